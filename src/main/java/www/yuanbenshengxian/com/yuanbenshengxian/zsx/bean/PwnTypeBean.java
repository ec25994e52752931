/*
 * Holds a code and a list of type entries, each with a name, code, icon and a checked flag.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean;

import java.util.List;

public class PwnTypeBean {
    private List<PwnTypeBean.TypedataEntity> typedata;
    private String code;

    public List<PwnTypeBean.TypedataEntity> getTypedata() {
        return typedata;
    }

    public String getCode() {
        return code;
    }

    public static class TypedataEntity {
        /**
         * checked is the only field with a setter, so it is the one value code here can change
         * after the object is filled.
         */
        private boolean checked;
        private String typeName;
        private String code;
        private String icon;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }
    }
}
