/*
 * Groups page content into five lists (news, activities, sessions, discussion questions and
 * speaks), each holding a nested read-only entity type. Nothing here sets a list, so a section
 * absent from the source stays null rather than empty, and callers should check each list before
 * iterating. Counts such as payNum and commentNum, and times such as createTime, are kept as raw
 * strings with no parsing.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import java.util.List;

public class Index1DataBean {
    private List<Index1DataBean.NewsEntity> news;
    private List<Index1DataBean.ActivityEntity> activity;
    private List<Index1DataBean.SessionEntity> session;
    private List<Index1DataBean.DiscussEntity> discuss;
    private List<Index1DataBean.SpeakEntity> speak;

    public List<Index1DataBean.NewsEntity> getNews() {
        return news;
    }

    public List<Index1DataBean.ActivityEntity> getActivity() {
        return activity;
    }

    public List<Index1DataBean.SessionEntity> getSession() {
        return session;
    }

    public List<Index1DataBean.DiscussEntity> getDiscuss() {
        return discuss;
    }

    public List<Index1DataBean.SpeakEntity> getSpeak() {
        return speak;
    }

    /**
     * Activity entry carrying only an id and an image URL, with no title or text.
     */
    public static class ActivityEntity {
        private String guid;
        private String imgUrl;

        public String getGuid() {
            return guid;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Question summary; problemImg is a list, so one question can carry several images or none,
     * and commentNum is text.
     */
    public static class DiscussEntity {
        private List<String> problemImg;
        private String problemTitle;
        private String problemContent;
        private String commentNum;
        private String guid;

        /**
         * Returns the stored list itself, which may be null when the question has no image list.
         */
        public List<String> getProblemImg() {
            return problemImg;
        }

        public String getProblemTitle() {
            return problemTitle;
        }

        public String getProblemContent() {
            return problemContent;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getGuid() {
            return guid;
        }
    }

    /**
     * News summary; createTime is kept exactly as read, with no date parsing or formatting in this
     * class.
     */
    public static class NewsEntity {
        private String guid;
        private String newsImg;
        private String newsTitle;
        private String newsAuthor;
        private String createTime;

        public String getGuid() {
            return guid;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsAuthor() {
            return newsAuthor;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * SessionEntity and SpeakEntity declare the same seven fields but are separate types, so a
     * field added or renamed in one must be repeated in the other to keep them aligned.
     */
    public static class SessionEntity {
        private List<String> surfaceImg;
        private String title;
        private String intro;
        private String payNum;
        /**
         * privilegeLevel and fileType are free strings; no allowed values are defined in this
         * class.
         */
        private String privilegeLevel;
        private String fileType;
        private String guid;

        /**
         * surfaceImg is a list even though the field name is singular, so callers must pick an
         * element, and an empty or null list means no cover image.
         */
        public List<String> getSurfaceImg() {
            return surfaceImg;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getPrivilegeLevel() {
            return privilegeLevel;
        }

        public String getFileType() {
            return fileType;
        }

        public String getGuid() {
            return guid;
        }
    }

    /**
     * Same shape as SessionEntity but a distinct type, so neither can be passed where the other is
     * expected without copying fields across.
     */
    public static class SpeakEntity {
        private List<String> surfaceImg;
        private String title;
        private String intro;
        private String payNum;
        private String privilegeLevel;
        private String fileType;
        private String guid;

        public List<String> getSurfaceImg() {
            return surfaceImg;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getPrivilegeLevel() {
            return privilegeLevel;
        }

        public String getFileType() {
            return fileType;
        }

        public String getGuid() {
            return guid;
        }
    }
}
