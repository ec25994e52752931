/*
 * Read-only shape of a prepay answer, nested as parameters, then data, then the payment values.
 * With no setters or constructors, values arrive only through reflection, as a JSON parser fills
 * private fields. Any level is null when the answer lacks it, so callers must check
 * getParameters() and getData() before reading.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.wxapi;

public class WXPrepayBean {
    private WXPrepayBean.ParametersEntity parameters;

    public WXPrepayBean.ParametersEntity getParameters() {
        return parameters;
    }

    public static class ParametersEntity {
        private WXPrepayBean.ParametersEntity.DataEntity data;

        public WXPrepayBean.ParametersEntity.DataEntity getData() {
            return data;
        }

        public static class DataEntity {
            /**
             * All eight values are strings, timestamp included, and each getter returns its value
             * exactly as parsed.
             */
            private String activityGuid;
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String packagevalue;
            private String sign;

            public String getActivityGuid() {
                return activityGuid;
            }

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackagevalue() {
                return packagevalue;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
