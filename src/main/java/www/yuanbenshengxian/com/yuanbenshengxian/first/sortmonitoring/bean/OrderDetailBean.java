/*
 * Holds one order line of the sorting view as fourteen String properties with plain getters and
 * setters. It covers product identity and naming, the ordered and picked weights, pick status, the
 * picking person and an upload time. Every value, including weights and the time, stays as
 * unparsed text and defaults to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class OrderDetailBean {
    private String spec;
    private String pickCode;
    private String pickWeight;
    /**
     * pickStatusName is stored separately from pickStatus. Nothing here derives the name from the
     * status, so a caller must set both to keep them consistent.
     */
    private String pickStatusName;
    private String pdtName;
    private String pickStatus;
    private String unit;
    private String pickPerson;
    private String orderWeight;
    /**
     * Held as a String, not a date type, so sorting or formatting by time needs parsing by the
     * caller.
     */
    private String uploadTime;
    /**
     * Both the order guid and the product guid are held on the same row, and neither is checked
     * for presence.
     */
    private String orderGuid;
    private String pdtGuid;
    private String pickWeightAlias;
    private String pdtNameFormat;

    public String getPickWeightAlias() {
        return pickWeightAlias;
    }

    public void setPickWeightAlias(String pickWeightAlias) {
        this.pickWeightAlias = pickWeightAlias;
    }

    public String getPdtNameFormat() {
        return pdtNameFormat;
    }

    public void setPdtNameFormat(String pdtNameFormat) {
        this.pdtNameFormat = pdtNameFormat;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Unlike the other beans here that have pickCode, this one exposes the field only through
     * getPickCode and setPickCode, with no getPdtCustomCode alias.
     */
    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getPdtGuid() {
        return pdtGuid;
    }

    public void setPdtGuid(String pdtGuid) {
        this.pdtGuid = pdtGuid;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getPickStatus() {
        return pickStatus;
    }

    public void setPickStatus(String pickStatus) {
        this.pickStatus = pickStatus;
    }

    public String getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    /**
     * pickWeight and orderWeight are independent text values; any difference between ordered and
     * picked weight must be computed by the caller after parsing.
     */
    public String getPickWeight() {
        return pickWeight;
    }

    public void setPickWeight(String pickWeight) {
        this.pickWeight = pickWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPickPerson() {
        return pickPerson;
    }

    public void setPickPerson(String pickPerson) {
        this.pickPerson = pickPerson;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getPickStatusName() {
        return pickStatusName;
    }

    public void setPickStatusName(String pickStatusName) {
        this.pickStatusName = pickStatusName;
    }
}
