/*
 * Holds one product's stock row: warehouse, product, unit, spec, price, weight and two name
 * fields. Every field has a setter and none has a getter, so values set here can be read back only
 * through reflection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean;

public class PandianBean {
    private String wareCode;
    private String pdtName;
    private String pdtCode;
    private String unit;
    private String spec;
    /**
     * Price and weight are kept as strings. This class does no parsing or range check, so any text
     * is accepted, including empty text and null.
     */
    private String stockPrice;
    private String stockWeight;
    private String wareName;
    private String name1;
    private String name2;

    public void setWareCode(String wareCode) {
        this.wareCode = wareCode;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public void setPdtCode(String pdtCode) {
        this.pdtCode = pdtCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStockPrice(String stockPrice) {
        this.stockPrice = stockPrice;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
}
