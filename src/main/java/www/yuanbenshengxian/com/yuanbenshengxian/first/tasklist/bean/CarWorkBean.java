/*
 * Carries a state flag and one data object of three string identifiers, sid, tid and trid, which
 * can be read only through getters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class CarWorkBean {
    private boolean state;
    /**
     * Stays null unless it is filled from outside, because the class never creates it.
     */
    private CarWorkBean.DataEntity data;

    public boolean isState() {
        return state;
    }

    public CarWorkBean.DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String sid;
        private String tid;
        private String trid;

        public String getSid() {
            return sid;
        }

        public String getTid() {
            return tid;
        }

        public String getTrid() {
            return trid;
        }
    }
}
