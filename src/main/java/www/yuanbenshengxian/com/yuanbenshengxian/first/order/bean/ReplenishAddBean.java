/*
 * Holds one replenishment line item as a mutable set of string fields, read and written only
 * through plain getters and setters with no checks or derived values. Every field is null until it
 * is set. Quantities, prices, and the tax and discount flags are all kept as text, so a caller
 * doing arithmetic has to parse them and handle null or non-numeric input.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class ReplenishAddBean {

    /**
     * Field names here mix all-lower-case spellings such as orderweight and storeprice with camel
     * case such as pdtRemark and hasTax. Any mapping that works by field name sees these exact
     * spellings.
     */
    private String addState;
    private String guid;
    private String name;
    private String unit;
    private String orderweight;
    private String orderprice;
    private String storeweight;
    private String storeprice;
    private String loss;
    private String pdtcode;
    private String hasTax;
    private String hasDis;
    private String pdtTax;
    private String dis;
    private String taxOriginal;
    private String saleprice;
    private String saleweight;
    private String pdtRemark;



    public String getPdtRemark() {
        return pdtRemark;
    }

    public void setPdtRemark(String pdtRemark) {
        this.pdtRemark = pdtRemark;
    }

    /**
     * The accessor is named in camel case but reads the all-lower-case field saleprice. A
     * field-based mapping therefore uses the key saleprice, while an accessor-based one uses
     * salePrice.
     */
    public String getSalePrice() {
        return saleprice;
    }

    public void setSalePrice(String saleprice) {
        this.saleprice = saleprice;
    }

    /**
     * This has the same split as the sale price: the field is saleweight, but the accessors say
     * SaleWeight.
     */
    public String getSaleWeight() {
        return saleweight;
    }

    public void setSaleWeight(String saleweight) {
        this.saleweight = saleweight;
    }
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

    public String getAddState() {
        return addState;
    }

    public void setAddState(String addState) {
        this.addState = addState;
    }

    /**
     * pdtcode is lower case here, whereas ReplenishConvertBean's line items and ReplenishFillBean
     * spell it pdtCode. Copying values between them has to be done field by field rather than by
     * matching names.
     */
    public String getPdtcode() {
        return pdtcode;
    }

    public void setPdtcode(String pdtcode) {
        this.pdtcode = pdtcode;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }
}
