/*
 * Holds a state flag and a data payload kept as an untyped Gson JsonObject, so callers read its
 * members by name.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import com.google.gson.JsonObject;

public class OrderBatchModifyPriceBean {
    private boolean state;
    private JsonObject data;

    public boolean isState() {
        return state;
    }

    public JsonObject getData() {
        return data;
    }
}
