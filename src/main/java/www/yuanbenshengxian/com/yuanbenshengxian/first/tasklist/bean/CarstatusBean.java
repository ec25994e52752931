/*
 * Describes one car, with a dispatch status, an identifier and a car number, all strings, wrapped
 * together with a state flag and a message.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class CarstatusBean {
    private CarstatusBean.DataEntity data;
    private boolean state;
    private String msg;

    public CarstatusBean.DataEntity getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataEntity {
        /**
         * Kept as a raw string, so callers compare it as text rather than as a number or enum.
         */
        private String carDispatchStatus;
        private String guid;
        private String carNo;

        public String getCarDispatchStatus() {
            return carDispatchStatus;
        }

        public String getGuid() {
            return guid;
        }

        public String getCarNo() {
            return carNo;
        }
    }
}
