/*
 * Holds a reduced set of order-line values: identifiers, store and sale price and weight text,
 * spec, sale code, settle type and two change flags, with plain accessors and a toString. Its
 * field names match a subset of OrderBatchModifyBean.DetailBean's, but saleSpec is a String here
 * where DetailBean holds a double. Unlike that class it doesn't implement Serializable and carries
 * no fastjson annotations.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class OrderBatchModifySaveBean {

    private String PDTCODE;
    private String TYPECODE;
    private String batchStatus;
    private String ORDERGUID;
    private String GUID;
    private String ORDERCODE;
    private String STOREPRICE;
    private String STOREWEIGHT;
    private String saleStoreWeight;
    private String saleStorePrice;
    /**
     * Text here, while DetailBean keeps saleSpec as a double, so a value such as 2.5 must be
     * turned into "2.5" when copied in.
     */
    private String saleSpec;
    private String saleCode;
    private String settleType;
    /**
     * Both flags default to false, so a bean built without setting them reports no weight or price
     * change.
     */
    private boolean weightChange;
    private boolean priceChange;

    public boolean isPriceChange() {
        return priceChange;
    }

    public void setPriceChange(boolean priceChange) {
        this.priceChange = priceChange;
    }

    public String getPDTCODE() {
        return PDTCODE;
    }

    public void setPDTCODE(String PDTCODE) {
        this.PDTCODE = PDTCODE;
    }

    public String getTYPECODE() {
        return TYPECODE;
    }

    public void setTYPECODE(String TYPECODE) {
        this.TYPECODE = TYPECODE;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public String getORDERGUID() {
        return ORDERGUID;
    }

    public void setORDERGUID(String ORDERGUID) {
        this.ORDERGUID = ORDERGUID;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getORDERCODE() {
        return ORDERCODE;
    }

    public void setORDERCODE(String ORDERCODE) {
        this.ORDERCODE = ORDERCODE;
    }

    public String getSTOREPRICE() {
        return STOREPRICE;
    }

    public void setSTOREPRICE(String STOREPRICE) {
        this.STOREPRICE = STOREPRICE;
    }

    public String getSTOREWEIGHT() {
        return STOREWEIGHT;
    }

    public void setSTOREWEIGHT(String STOREWEIGHT) {
        this.STOREWEIGHT = STOREWEIGHT;
    }

    public String getSaleStoreWeight() {
        return saleStoreWeight;
    }

    public void setSaleStoreWeight(String saleStoreWeight) {
        this.saleStoreWeight = saleStoreWeight;
    }

    public String getSaleStorePrice() {
        return saleStorePrice;
    }

    public void setSaleStorePrice(String saleStorePrice) {
        this.saleStorePrice = saleStorePrice;
    }

    public String getSaleSpec() {
        return saleSpec;
    }

    public void setSaleSpec(String saleSpec) {
        this.saleSpec = saleSpec;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public boolean isWeightChange() {
        return weightChange;
    }

    public void setWeightChange(boolean weightChange) {
        this.weightChange = weightChange;
    }

    @Override
    public String toString() {
        // Null string fields print quoted, as PDTCODE='null', so an unset field looks like the
        // text null; the two flags print as true or false.
        return "OrderBatchModifySaveBean{" +
                "PDTCODE='" + PDTCODE + '\'' +
                ", TYPECODE='" + TYPECODE + '\'' +
                ", batchStatus='" + batchStatus + '\'' +
                ", ORDERGUID='" + ORDERGUID + '\'' +
                ", GUID='" + GUID + '\'' +
                ", ORDERCODE='" + ORDERCODE + '\'' +
                ", STOREPRICE='" + STOREPRICE + '\'' +
                ", STOREWEIGHT='" + STOREWEIGHT + '\'' +
                ", saleStoreWeight='" + saleStoreWeight + '\'' +
                ", saleStorePrice='" + saleStorePrice + '\'' +
                ", saleSpec='" + saleSpec + '\'' +
                ", saleCode='" + saleCode + '\'' +
                ", settleType='" + settleType + '\'' +
                ", weightChange=" + weightChange +
                ", priceChange=" + priceChange +
                '}';
    }
}
