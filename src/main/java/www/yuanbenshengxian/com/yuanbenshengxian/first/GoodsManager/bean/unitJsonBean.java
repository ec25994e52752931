package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

import com.google.gson.Gson;

public class unitJsonBean {
    private String unit;
    private String price;
    private String spec;

    public unitJsonBean(String unit, String price, String spec) {
        this.unit = unit;
        this.price = price;
        this.spec = spec;
    }

    /** The unit as a JSON object: AddGoodsActivity sends the list's toString() as unitJson. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
