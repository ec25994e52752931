/*
 * Holds one product progress row as twelve String properties, the same set of fields as
 * FzDetailBean, each with plain accessors. Counts and weights are text and unset values are null,
 * so callers parse and null-check before doing arithmetic.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class PljdDetailBean {
    private String spec;
    private String doneCnt;
    private String pickWeightAlias;
    private String pdtName;
    private String unit;
    private String pickCode;
    private String orderWeight;
    private String totalCnt;
    private String pickWeight;
    private String sortingType;
    private String pdtGuid;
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

    /**
     * This getter and getPdtCustomCode both read pickCode. For example, setPickCode("B2") followed
     * by getPdtCustomCode() yields "B2".
     */
    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getPickWeightAlias() {
        return pickWeightAlias;
    }

    public void setPickWeightAlias(String pickWeightAlias) {
        this.pickWeightAlias = pickWeightAlias;
    }

    /**
     * totalCnt and doneCnt are unrelated strings here, so no rule keeps doneCnt within totalCnt.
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

    public String getPdtCustomCode() {
        return pickCode;
    }

    /**
     * Overwrites the same pickCode field that setPickCode writes; the last call of either wins.
     */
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

    public String getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    /**
     * pickWeightAlias is a separate field, so changing pickWeight does not update it.
     */
    public String getPickWeight() {
        return pickWeight;
    }

    public void setPickWeight(String pickWeight) {
        this.pickWeight = pickWeight;
    }
}
