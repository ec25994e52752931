/*
 * One price record with askTime, askPrice, unit, remark and pdtCode strings. pdtCode has a setter
 * but no getter, so it is written here to be read reflectively, such as by a serializer. askPrice
 * and remark can be both read and changed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia;

public class RFQPriceBean {
    private String askTime;
    private String askPrice;
    private String unit;
    private String remark;
    private String pdtCode;

    public String getAskTime() {
        return askTime;
    }

    public String getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(String askPrice) {
        this.askPrice = askPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPdtCode(String pdtCode) {
        this.pdtCode = pdtCode;
    }
}
