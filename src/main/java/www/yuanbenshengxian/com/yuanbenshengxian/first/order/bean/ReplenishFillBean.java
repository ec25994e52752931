/*
 * Carries one replenishment line as mutable string properties with plain accessors. The fields
 * cover product identity, unit and spec, store, sale and report prices and weights, tax and
 * discount flags, loss, a remark, and status-like fields such as transferState, addState and
 * returnType. No method computes or checks anything, so each field is null until set, and numbers,
 * flags and times arrive as text that callers must parse. The camel-case names line up with
 * ReplenishConvertBean's line items, so values can be copied across by matching names.
 * ReplenishAddBean spells some of them in lower case and has no spec, customCode, initTime,
 * transferState or returnType.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class ReplenishFillBean {

    private String transferState;
    private String dis;
    private String pdtTax;
    private String taxOriginal;
    private String hasDis;
    private String hasTax;
    private String pdtRemark;
    private String  saleWeight;
    private String salePrice;
    /**
     * reportPrice, like reportWeight below, shares its name with ReplenishConvertBean's line
     * items. ReplenishAddBean has no field by either name.
     */
    private String reportPrice;
    private String pdtCode;
    private String pdtName;
    private String spec;
    private String customCode;
    private String loss;
    private String unit;
    private String storePrice;
    private String storeWeight;
    /**
     * guid and initTime are stored exactly as given; this class neither generates an identifier
     * nor formats or parses the time.
     */
    private String guid;
    private String initTime;
    /**
     * addState has the same spelling in ReplenishAddBean, so it can be copied directly.
     * transferState and returnType have no counterpart there.
     */
    private String addState;
    private String reportWeight;
    private String returnType;



    public String getPdtRemark() {
        return pdtRemark;
    }

    public void setPdtRemark(String pdtRemark) {
        this.pdtRemark = pdtRemark;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleWeight() {
        return saleWeight;
    }

    public void setSaleWeight(String saleWeight) {
        this.saleWeight = saleWeight;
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
    public String getTransferState() {
        return transferState;
    }

    public void setTransferState(String transferState) {
        this.transferState = transferState;
    }

    public String getReportPrice() {
        return reportPrice;
    }

    public void setReportPrice(String reportPrice) {
        this.reportPrice = reportPrice;
    }


    public String getPdtCode() {
        return pdtCode;
    }

    public void setPdtCode(String pdtCode) {
        this.pdtCode = pdtCode;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getStoreWeight() {
        return storeWeight;
    }

    public void setStoreWeight(String storeWeight) {
        this.storeWeight = storeWeight;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getInitTime() {
        return initTime;
    }

    public void setInitTime(String initTime) {
        this.initTime = initTime;
    }

    public String getAddState() {
        return addState;
    }

    public void setAddState(String addState) {
        this.addState = addState;
    }

    public String getReportWeight() {
        return reportWeight;
    }

    public void setReportWeight(String reportWeight) {
        this.reportWeight = reportWeight;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}
