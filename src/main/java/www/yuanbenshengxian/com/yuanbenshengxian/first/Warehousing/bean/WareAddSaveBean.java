/*
 * Collects the fields of one stock-in entry as strings: product name and unit, amount, several
 * prices and weights, reason, remark, codes and sort time. Each field has a setter and none has a
 * getter, so values leave the object only through reflective reading, such as a JSON serializer
 * walking the fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

public class WareAddSaveBean {
    private String qweight;
    private String wareCode;
    private String reason;
    private String pdtName;
    private String amount;
    private String price;
    private String buyprice;
    private String weight;
    private String buyweight;
    private String mweight;
    private String unit;
    private String remark;
    private String customCode;
    private String sortTime;

    /**
     * Fields never set stay null. Whether a serializer writes them as null or drops them depends
     * on that serializer, so a caller must set every field the receiver requires.
     */
    public void setQweight(String qweight) {
        this.qweight = qweight;
    }

    public void setWareCode(String wareCode) {
        this.wareCode = wareCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBuyweight(String buyweight) {
        this.buyweight = buyweight;
    }

    public void setMweight(String mweight) {
        this.mweight = mweight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }
}
