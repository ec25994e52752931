/*
 * Carries one edited order line: its guid, order weight and price, outbound weight and price, a
 * remark, and the tax and discount strings also found in the other order beans. All values are
 * Strings with plain accessors, so the bean does no number parsing or checking, and toString
 * prints every field for logging.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class EditGoodsBean {
    /**
     * Plain string identifier; the bean does not check that it is set.
     */
    private String guid;
    /**
     * Weights and prices are text, so values like "2.50" keep their trailing zeros exactly as
     * given.
     */
    private String orderweight;//下单量
    private String orderprice;//下单价
    private String storeweight;// 出库量
    private String storeprice;//出库价
    private String remark; //备注
    /**
     * taxOriginal, dis, pdtTax, hasDis and hasTax are independent strings; nothing here derives
     * one from another.
     */
    private String taxOriginal;//原始税
    private String dis; //折扣
    private String pdtTax;// 税率
    private String hasDis;//折扣
    private String hasTax;//税

    public String getTaxOriginal() {
        return taxOriginal;
    }

    public void setTaxOriginal(String taxOriginal) {
        this.taxOriginal = taxOriginal;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getPdtTax() {
        return pdtTax;
    }

    public void setPdtTax(String pdtTax) {
        this.pdtTax = pdtTax;
    }

    public String getHasDis() {
        return hasDis;
    }

    public void setHasDis(String hasDis) {
        this.hasDis = hasDis;
    }

    public String getHasTax() {
        return hasTax;
    }

    public void setHasTax(String hasTax) {
        this.hasTax = hasTax;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOrderweight() {
        return orderweight;
    }

    public void setOrderweight(String orderweight) {
        this.orderweight = orderweight;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getStoreweight() {
        return storeweight;
    }

    public void setStoreweight(String storeweight) {
        this.storeweight = storeweight;
    }

    public String getStoreprice() {
        return storeprice;
    }

    public void setStoreprice(String storeprice) {
        this.storeprice = storeprice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as 'null', the same as
        // the string "null". With guid null and remark "ok" the output starts
        // EditGoodsBean{guid='null', and later shows remark='ok'.
        return "EditGoodsBean{" +
                "guid='" + guid + '\'' +
                ", orderweight='" + orderweight + '\'' +
                ", orderprice='" + orderprice + '\'' +
                ", storeweight='" + storeweight + '\'' +
                ", storeprice='" + storeprice + '\'' +
                ", remark='" + remark + '\'' +
                ", taxOriginal='" + taxOriginal + '\'' +
                ", dis='" + dis + '\'' +
                ", pdtTax='" + pdtTax + '\'' +
                ", hasDis='" + hasDis + '\'' +
                ", hasTax='" + hasTax + '\'' +
                '}';
    }
}
