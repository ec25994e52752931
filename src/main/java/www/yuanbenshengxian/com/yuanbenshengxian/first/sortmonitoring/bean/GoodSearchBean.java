/*
 * Carries one product search result as seven String properties with plain accessors and no
 * validation.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class GoodSearchBean {
    private String pickCode;
    private String unit;
    private String spec;
    private String pdtGuid;
    private String sortingType;
    private String pdtName;
    /**
     * Kept apart from pdtName, so the two can differ and neither is derived from the other.
     */
    private String pdtNameFormat;

    public String getPdtNameFormat() {
        return pdtNameFormat;
    }

    public void setPdtNameFormat(String pdtNameFormat) {
        this.pdtNameFormat = pdtNameFormat;
    }

    /**
     * This getter and getPdtCustomCode read the same pickCode field, so either setter changes what
     * both return. For example, after setPdtCustomCode("A1"), getPickCode() returns "A1".
     */
    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getSortingType() {
        return sortingType;
    }

    public void setSortingType(String sortingType) {
        this.sortingType = sortingType;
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

    public String getPdtCustomCode() {
        return pickCode;
    }

    /**
     * Writes pickCode, overwriting any value set through setPickCode.
     */
    public void setPdtCustomCode(String pickCode) {
        this.pickCode = pickCode;
    }
}
