/*
 * Holds one order row under a product as fifteen String properties with plain getters and setters.
 * The row has buyer and order identifiers, pick status, the picking person, upload time and four
 * separate weight values, but no product name or guid. The product it belongs to therefore has to
 * be known from outside this object. Every value is unparsed text and defaults to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class PljdDetailMoreBean {
    private String pickPerson;
    private String buyerName;
    private String pickStatusName;
    /**
     * pickStatus and pickStatusName are set independently, and neither is derived from the other.
     */
    private String pickStatus;
    private String orderWeight;
    private String spec;
    private String pickWeight;
    private String uploadTime;
    private String orderGuid;
    private String buyerGuid;
    private String unit;
    private String sortingType;
    private String pickWeightAlias;
    /**
     * outPickWeight and outWeight sit alongside pickWeight and orderWeight as four independent
     * strings. Nothing here relates them, so a row can hold any mix of set and null weights.
     */
    private String outPickWeight;
    private String outWeight;

    /**
     * Returns the stored text unchanged; callers needing a number must parse it and handle null.
     */
    public String getOutPickWeight() {
        return outPickWeight;
    }

    public void setOutPickWeight(String outPickWeight) {
        this.outPickWeight = outPickWeight;
    }

    public String getOutWeight() {
        return outWeight;
    }

    public void setOutWeight(String outWeight) {
        this.outWeight = outWeight;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBuyerGuid() {
        return buyerGuid;
    }

    public void setBuyerGuid(String buyerGuid) {
        this.buyerGuid = buyerGuid;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * Returns the raw status string; pickStatusName is what holds a separately supplied name for
     * it.
     */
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

    /**
     * A plain String with no date parsing, so its format is whatever the setter received.
     */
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
