/*
 * Carries one sale-return entry as nine String fields: reason, current price, price, weight,
 * settle type, sale spec, amount, sort time and remark. Prices, weight and amount are kept as
 * text, so callers format and parse them and no check is done here. Unlike SaleReturnAddBean it is
 * not Serializable and has no @JSONField marks, so it cannot go into an Intent as Serializable and
 * none of its fields is hidden from fastjson.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.beans;

public class SaleReturnSaveBean {

    /**
     * Free text; null until set.
     */
    private String reason;
    /**
     * Kept apart from price, so a current price and another price can be held side by side without
     * either one overwriting the other.
     */
    private String curPrice;
    private String price;
    private String weight;
    private String settleType;
    private String saleSpec;
    /**
     * Stored as given; nothing here checks that it matches price times weight.
     */
    private String amount;
    /**
     * Included in this bean and in toString, where SaleReturnAddBean.DataBean leaves its sortTime
     * out of serialization.
     */
    private String sortTime;
    private String remark;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getSaleSpec() {
        return saleSpec;
    }

    public void setSaleSpec(String saleSpec) {
        this.saleSpec = saleSpec;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prints all nine fields in order, and null ones as the text null.
     */
    @Override
    public String toString() {
        return "SaleReturnSaveBean{" +
                "reason='" + reason + '\'' +
                ", curPrice='" + curPrice + '\'' +
                ", price='" + price + '\'' +
                ", weight='" + weight + '\'' +
                ", settleType='" + settleType + '\'' +
                ", saleSpec='" + saleSpec + '\'' +
                ", amount='" + amount + '\'' +
                ", sortTime='" + sortTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
