/*
 * Plain label data with a getter and setter per field. Nothing is checked or converted, so each
 * field stays null until it is set and then holds exactly the string the caller gave.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util;

/**
 * One stock label for the Bluetooth printer: product, customer, ordered and real weight with their
 * unit, remark and print time.
 */
public class PrintModel {
    private String pdtName;
    private String buyerName;
    /**
     * Both weights are text, so they print as the caller formatted them (e.g. "2.50"), and no
     * arithmetic happens here.
     */
    private String orderWeight;
    private String realWeight;
    private String remark;
    private String unit;
    /**
     * The print time is text as well, and the caller sets its format.
     */
    private String time;

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    public String getRealWeight() {
        return realWeight;
    }

    public void setRealWeight(String realWeight) {
        this.realWeight = realWeight;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
