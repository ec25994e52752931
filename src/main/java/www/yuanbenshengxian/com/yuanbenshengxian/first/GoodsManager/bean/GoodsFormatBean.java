/*
 * Holds a state flag, a msg and a list of units. Each DataBean is one unit with its price, spec,
 * showSpec and a checked flag that setChecked can flip. The setters let a unit be edited in place
 * before toString turns it into JSON.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class GoodsFormatBean {
    private ArrayList<GoodsFormatBean.DataBean> data;
    private boolean state;
    private String msg;

    public ArrayList<GoodsFormatBean.DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String unit;
        private boolean checked;
        private String price;
        private String spec;
        private String showSpec;

        public DataBean() {
        }

        /**
         * The arguments come in a different order from the fields (showSpec second, price last),
         * so check each one when calling.
         */
        public DataBean(String unit, String showSpec, boolean checked, String spec, String price) {
            this.unit = unit;
            this.showSpec = showSpec;
            this.checked = checked;
            this.spec = spec;
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getShowSpec() {
            return showSpec;
        }

        /** The unit as a JSON object: GoodsFormatAdapter.getString() joins these into the unitStr JSON. */
        @Override
        public String toString() {
            // Gson writes every field, including checked, and by default leaves out any that are
            // null. With showSpec null, the object has only unit, checked, price and spec.
            return new Gson().toJson(this);
        }
    }
}
