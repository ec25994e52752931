/*
 * Summarizes one product as thirteen String properties with plain accessors. It adds typeName and
 * groupName to the product, count and weight fields found in the other detail beans. Counts and
 * weights stay as text, and unset values read as null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class PljdDetailMoreHeadBean {
    private String pdtName;
    /**
     * Reachable only through getPdtCustomCode and setPdtCustomCode, which read and write this
     * field directly.
     */
    private String pickCode;
    private String orderWeight;
    private String doneCnt;
    private String totalCnt;
    private String unit;
    private String spec;
    private String pickWeight;
    private String pickWeightAlias;
    private String pdtGuid;
    private String typeName;
    private String groupName;
    private String pdtNameFormat;

    public String getPdtNameFormat() {
        return pdtNameFormat;
    }

    public void setPdtNameFormat(String pdtNameFormat) {
        this.pdtNameFormat = pdtNameFormat;
    }

    public String getPickWeightAlias() {
        return pickWeightAlias;
    }

    public void setPickWeightAlias(String pickWeightAlias) {
        this.pickWeightAlias = pickWeightAlias;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * totalCnt and doneCnt are both strings, so any progress ratio requires parsing, and nothing
     * bounds one by the other.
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

    /**
     * Returns pickCode, the same field setPdtCustomCode writes.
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

    public String getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    public String getPickWeight() {
        return pickWeight;
    }

    public void setPickWeight(String pickWeight) {
        this.pickWeight = pickWeight;
    }

    /**
     * groupName and typeName are free text. Nothing here checks that they match each other or the
     * product.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
