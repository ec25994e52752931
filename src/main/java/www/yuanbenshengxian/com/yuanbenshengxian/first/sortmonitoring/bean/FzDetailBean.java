/*
 * Holds one product row of sorting data as twelve String properties, each reached through a plain
 * getter and setter with no logic or checks between them. Counts (totalCnt, doneCnt) and weights
 * (orderWeight, pickWeight, pickWeightAlias) are kept as text, so any sum, comparison or progress
 * figure must parse them first. A property that was never set reads back as null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class FzDetailBean {
    private String spec;
    private String pickWeightAlias;
    private String pdtName;
    private String unit;
    private String pickWeight;
    /**
     * No accessor carries this field's own name; only getPdtCustomCode and setPdtCustomCode read
     * and write it.
     */
    private String pickCode;
    private String orderWeight;
    private String totalCnt;
    private String sortingType;
    private String pdtGuid;
    private String doneCnt;
    private String pdtNameFormat;

    public String getPdtNameFormat() {
        return pdtNameFormat;
    }

    public void setPdtNameFormat(String pdtNameFormat) {
        this.pdtNameFormat = pdtNameFormat;
    }

    public String getSortingType() {
        return sortingType;
    }

    public void setSortingType(String sortingType) {
        this.sortingType = sortingType;
    }

    public String getPickWeightAlias() {
        return pickWeightAlias;
    }

    public void setPickWeightAlias(String pickWeightAlias) {
        this.pickWeightAlias = pickWeightAlias;
    }

    public String getPdtGuid() {
        return pdtGuid;
    }

    public void setPdtGuid(String pdtGuid) {
        this.pdtGuid = pdtGuid;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    /**
     * Returns the pickCode field rather than a separate custom-code field, so the value given to
     * setPdtCustomCode is what comes back here.
     */
    public String getPdtCustomCode() {
        return pickCode;
    }

    public void setPdtCustomCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * totalCnt and doneCnt are independent strings, and nothing here keeps doneCnt at or below
     * totalCnt. A display such as "3 / 5" needs both values parsed by the caller.
     */
    public String getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }

    public String getDoneCnt() {
        return doneCnt;
    }

    public void setDoneCnt(String doneCnt) {
        this.doneCnt = doneCnt;
    }

    public String getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    /**
     * pickWeight and pickWeightAlias are stored separately, so setting one leaves the other
     * unchanged.
     */
    public String getPickWeight() {
        return pickWeight;
    }

    public void setPickWeight(String pickWeight) {
        this.pickWeight = pickWeight;
    }
}
