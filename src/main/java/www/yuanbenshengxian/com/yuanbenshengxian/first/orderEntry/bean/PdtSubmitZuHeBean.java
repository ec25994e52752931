/*
 * Holds a product code, a weight and a grouped guid as three strings, filled in through the
 * constructor and changeable afterwards through setters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean;

public class PdtSubmitZuHeBean {
            private String pdtCode;
            private String weight;
            private String groupedguid;

    /**
     * Declaring this constructor removes Java's default no-argument one, so every instance must be
     * built with all three values; nulls pass through unchecked.
     */
    public PdtSubmitZuHeBean(String pdtCode, String weight, String groupedguid) {
        this.pdtCode = pdtCode;
        this.weight = weight;
        this.groupedguid = groupedguid;
    }

    public String getPdtCode() {
        return pdtCode;
    }

    public void setPdtCode(String pdtCode) {
        this.pdtCode = pdtCode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGroupedguid() {
        return groupedguid;
    }

    public void setGroupedguid(String groupedguid) {
        this.groupedguid = groupedguid;
    }
}
