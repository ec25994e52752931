/*
 * Models one row of a multi-type list: a DtoEntity payload plus an itemType that the
 * MultiItemEntity contract from the adapter library exposes, so the adapter can choose a row
 * layout. DtoEntity holds every section a row might use: attic items, questions, product listings,
 * news, a theme, later and hot lists, and a type string. Which sections are filled is not checked
 * here, so any getter on DtoEntity can return null. Nested entity types are read-only, with no
 * setters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class NewIndex1ListBean implements MultiItemEntity {
    /**
     * Stays null until filled reflectively; getDto() does not guard against that.
     */
    private DtoEntity dto;
    /**
     * Defaults to 0 until setItemType runs, so a row never given a type is treated as type 0 by
     * the adapter.
     */
    private int itemType;

    /** 0 to 4, set by NewIndexFragment1 from the row's kind; NewIndex1ListAdapter picks the layout by it. */
    @Override
    public int getItemType() {
        return itemType;
    }

    public DtoEntity getDto() {
        return dto;
    }

    /**
     * No range check: any int is stored as is, and the adapter alone decides what an unknown value
     * does.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Holds every section a row might need in one object, alongside a type string. Nothing here
     * links type to the outer itemType; the two are stored independently, and whoever sets
     * itemType must keep them consistent.
     */
    public static class DtoEntity {
        private List<NewIndex1ListBean.DtoEntity.AtticEntity> attic;
        private List<NewIndex1ListBean.DtoEntity.ProEntity> pro;
        private List<NewIndex1ListBean.DtoEntity.ZsxListEntity> zsxList;
        private List<NewIndex1ListBean.DtoEntity.NewsListEntity> newsList;
        /**
         * Theme title and id are single strings, not lists, unlike the sections declared around
         * them.
         */
        private String themeTitle;
        private String themeGuid;
        private List<NewIndex1ListBean.DtoEntity.LaterListEntity> laterList;
        private List<NewIndex1ListBean.DtoEntity.HotListEntity> hotList;
        /**
         * Free string with no allowed values defined in this class.
         */
        private String type;

        public List<NewIndex1ListBean.DtoEntity.AtticEntity> getAttic() {
            return attic;
        }

        public List<NewIndex1ListBean.DtoEntity.ProEntity> getPro() {
            return pro;
        }

        public List<NewIndex1ListBean.DtoEntity.ZsxListEntity> getZsxList() {
            return zsxList;
        }

        public List<NewIndex1ListBean.DtoEntity.NewsListEntity> getNewsList() {
            return newsList;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public String getThemeGuid() {
            return themeGuid;
        }

        public List<NewIndex1ListBean.DtoEntity.LaterListEntity> getLaterList() {
            return laterList;
        }

        public List<NewIndex1ListBean.DtoEntity.HotListEntity> getHotList() {
            return hotList;
        }

        public String getType() {
            return type;
        }

        /**
         * Attic item; surfaceImg is a single URL here, while NewsListEntity keeps surfaceImg as a
         * list, so the two cannot share image-binding code unchanged.
         */
        public static class AtticEntity {
            private String fileType;
            private String title;
            private String authorName;
            /**
             * Video count kept as text, not a number.
             */
            private String videoNum;
            private String surfaceImg;
            private String guid;

            public String getFileType() {
                return fileType;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getVideoNum() {
                return videoNum;
            }

            public String getSurfaceImg() {
                return surfaceImg;
            }

            public String getGuid() {
                return guid;
            }
        }

        /**
         * Hot list item carrying both a type and a fileType string; they are separate fields, and
         * no values for either are defined here.
         */
        public static class HotListEntity {
            private String title;
            private String num;
            private String imgUrl;
            private String type;
            private String fileType;
            private String guid;

            public String getTitle() {
                return title;
            }

            public String getNum() {
                return num;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getType() {
                return type;
            }

            public String getFileType() {
                return fileType;
            }

            public String getGuid() {
                return guid;
            }
        }

        /**
         * Same fields as HotListEntity plus author and time; it is a separate type, so a field
         * change in one is not reflected in the other.
         */
        public static class LaterListEntity {
            private String title;
            private String author;
            /**
             * Raw time string with no parsing here.
             */
            private String time;
            private String num;
            private String imgUrl;
            private String type;
            private String fileType;
            private String guid;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getTime() {
                return time;
            }

            public String getNum() {
                return num;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getType() {
                return type;
            }

            public String getFileType() {
                return fileType;
            }

            public String getGuid() {
                return guid;
            }
        }

        /**
         * surfaceImg is a list here, so a news row can carry several images or none; bind code
         * must handle null and empty lists.
         */
        public static class NewsListEntity {
            private List<String> surfaceImg;
            private String newsTitle;
            private String newsAuthor;
            /**
             * readNum and createTime stay raw strings as read.
             */
            private String readNum;
            private String createTime;
            private String guid;

            public List<String> getSurfaceImg() {
                return surfaceImg;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsAuthor() {
                return newsAuthor;
            }

            public String getReadNum() {
                return readNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGuid() {
                return guid;
            }
        }

        /**
         * Question summary with a single problemImg string, unlike Index1DataBean.DiscussEntity,
         * which holds a list of images.
         */
        public static class ProEntity {
            private String problemTitle;
            /**
             * Comment count kept as text, so numeric use needs parsing.
             */
            private String commentNum;
            private String problemImg;
            private String guid;

            public String getProblemTitle() {
                return problemTitle;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getProblemImg() {
                return problemImg;
            }

            public String getGuid() {
                return guid;
            }
        }

        /**
         * Product listing whose field names use underscores, unlike the camelCase elsewhere; if
         * these are filled by matching field names, renaming one would leave it null.
         */
        public static class ZsxListEntity {
            private String zsx_pdt_title;
            private String zsx_pdt_source_place;
            /**
             * Price and deal count are text, so sorting or summing them needs parsing first, and a
             * value that fails to parse must be handled by the caller.
             */
            private String zsx_pdt_price;
            private String zsx_pdt_deal_num;
            /**
             * Named img rather than imgUrl or surfaceImg as in the sibling entities.
             */
            private String img;

            public String getZsx_pdt_title() {
                return zsx_pdt_title;
            }

            public String getZsx_pdt_source_place() {
                return zsx_pdt_source_place;
            }

            public String getZsx_pdt_price() {
                return zsx_pdt_price;
            }

            public String getZsx_pdt_deal_num() {
                return zsx_pdt_deal_num;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
