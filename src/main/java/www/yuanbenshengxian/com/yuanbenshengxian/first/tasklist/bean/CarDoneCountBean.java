/*
 * Holds a state flag and one data object with values named ISFALSE and ISTRUE, an order identifier
 * string and a list of image records. Each image record ties a picture URL and identifier to a
 * record identifier, an order identifier and a dispatch status, all strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.util.List;

public class CarDoneCountBean {
    private boolean state;
    private DataEntity data;

    public boolean isState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The upper-case field names are matched by getISFALSE and getISTRUE rather than by
         * Java-style accessor names.
         */
        private String ISFALSE;
        private String ISTRUE;
        private String orderGuids;
        /**
         * Null while unset, so any caller that loops over it needs a null check first.
         */
        private List<CarDoneCountBean.DataEntity.ImageListBean> imageList;

        public String getISFALSE() {
            return ISFALSE;
        }

        public String getISTRUE() {
            return ISTRUE;
        }

        public String getOrderGuids() {
            return orderGuids;
        }

        public List<CarDoneCountBean.DataEntity.ImageListBean> getImageList() {
            return imageList;
        }

        public static class ImageListBean {
            private String pictureUrl;
            private String pictureId;
            private String guid;
            private String orderGuid;
            private String dispatchStatus;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPictureId() {
                return pictureId;
            }

            public String getGuid() {
                return guid;
            }

            public String getOrderGuid() {
                return orderGuid;
            }

            public String getDispatchStatus() {
                return dispatchStatus;
            }
        }
    }
}
