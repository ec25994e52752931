/*
 * Read-only holder for a search result: one list of entries, each with a title, a list of
 * surfaceImg strings, a payNum, a guid and a fileType, all kept as strings. Only getters exist, so
 * nothing in this class fills the fields, and getList gives back the held list itself, or null if
 * it was never set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import java.util.List;

public class SearchResultBean {
    private List<SearchResultBean.ListEntity> list;

    public List<SearchResultBean.ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String title;
        private List<String> surfaceImg;
        private String payNum;
        private String guid;
        private String fileType;

        public String getTitle() {
            return title;
        }

        public List<String> getSurfaceImg() {
            return surfaceImg;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getGuid() {
            return guid;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
