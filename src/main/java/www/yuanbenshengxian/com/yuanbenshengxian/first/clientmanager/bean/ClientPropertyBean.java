/*
 * Holds a success flag, a message and a data object with one option list of key and value strings
 * for property selection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

import java.util.List;

public class ClientPropertyBean {
    private ClientPropertyBean.DataEntity data;
    private boolean state;
    private String msg;

    public ClientPropertyBean.DataEntity getData() {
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
         * Null unless it is filled. Entries keep key and value apart, so mapping a shown value
         * back to its key means finding the same entry.
         */
        private List<ClientPropertyBean.DataEntity.BpropertySelectEntity> bpropertySelect;

        public List<ClientPropertyBean.DataEntity.BpropertySelectEntity> getBpropertySelect() {
            return bpropertySelect;
        }

        public static class BpropertySelectEntity {
            private String listValue;
            private String listKey;

            public String getListValue() {
                return listValue;
            }

            public String getListKey() {
                return listKey;
            }
        }
    }
}
