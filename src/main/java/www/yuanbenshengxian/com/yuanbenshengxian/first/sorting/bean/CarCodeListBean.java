/*
 * Wraps a list of car entries inside a DataBean, with no state flag. Each entry has a checked
 * flag, a car code and a car guid, and all three have setters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import java.util.List;

public class CarCodeListBean {
    private DataBean data;

    public DataBean getData() {
        // This may return null, and calling getCarlist on a null DataBean throws a
        // NullPointerException.
        return data;
    }

    public static class DataBean {
        private List<CarCodeListBean.DataBean.CarlistBean> carlist;

        public List<CarCodeListBean.DataBean.CarlistBean> getCarlist() {
            return carlist;
        }

        public static class CarlistBean {
            /**
             * checked defaults to false. It and the other entry fields can be changed in place on
             * rows obtained through getCarlist.
             */
            private boolean checked;
            private String carCode;
            private String carGuid;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getCarCode() {
                return carCode;
            }

            public void setCarCode(String carCode) {
                this.carCode = carCode;
            }

            public String getCarGuid() {
                return carGuid;
            }

            public void setCarGuid(String carGuid) {
                this.carGuid = carGuid;
            }
        }
    }
}
