/*
 * Holds a state flag, a message and a list of stock flow rows, each with type, time, weight and
 * guid as text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean;

import java.util.List;

public class PdtListBean {
    private boolean state;
    private List<PdtListBean.DataEntity> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<PdtListBean.DataEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataEntity {
        private String flowTypeStr;
        private String flowTimeStr;
        private String weight;
        /**
         * flowType and flowTypeStr are separate fields. The class does not derive one from the
         * other, so both must be read in.
         */
        private String flowGuid;
        private String flowType;

        public String getFlowTypeStr() {
            return flowTypeStr;
        }

        public String getFlowTimeStr() {
            return flowTimeStr;
        }

        public String getWeight() {
            return weight;
        }

        public String getFlowGuid() {
            return flowGuid;
        }

        public String getFlowType() {
            return flowType;
        }
    }
}
