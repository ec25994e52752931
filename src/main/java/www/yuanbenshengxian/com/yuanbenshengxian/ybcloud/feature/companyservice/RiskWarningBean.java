/*
 * Holds the seven risk-warning values that riskWarning copies into the fragment's TextViews, each
 * kept as a String with a getter and a setter. Because the values are strings, each one goes
 * straight to setText, and a field left null shows as empty text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

public class RiskWarningBean {

    /**
     * The values are shown exactly as stored, so any formatting such as units or separators must
     * already be part of the string.
     */
    private String arrived;
    private String notArrived;
    private String receivable;
    private String overdue;
    private String personNotBuy;
    private String personNum;
    private String productNum;

    public String getArrived() {
        return arrived;
    }

    public void setArrived(String arrived) {
        this.arrived = arrived;
    }

    public String getNotArrived() {
        return notArrived;
    }

    public void setNotArrived(String notArrived) {
        this.notArrived = notArrived;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getPersonNotBuy() {
        return personNotBuy;
    }

    public void setPersonNotBuy(String personNotBuy) {
        this.personNotBuy = personNotBuy;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getReceivable() {
        return receivable;
    }

    public void setReceivable(String receivable) {
        this.receivable = receivable;
    }
}
