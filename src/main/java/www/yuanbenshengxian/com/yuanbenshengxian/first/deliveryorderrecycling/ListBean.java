/*
 * A flat record of a buyer name, order and custom codes, a reported amount, counts, a time value,
 * a guid and a dlrGuid, all held as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

public class ListBean {
    private String buyerName;
    private String orderCode;
    private String customCode;
    private String reportAmount;
    private String num;
    private String dltime;
    /**
     * Counts here, like num and noRecycle_num, are strings, so parse them before comparing. Expect
     * null when a value was not filled.
     */
    private String chilid_num;
    private String guid;
    private String dlrGuid;
    private String noRecycle_num;

    public String getBuyerName() {
        return buyerName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCustomCode() {
        return customCode;
    }

    public String getReportAmount() {
        return reportAmount;
    }

    public String getNum() {
        return num;
    }

    public String getDltime() {
        return dltime;
    }

    public String getChilid_num() {
        return chilid_num;
    }

    public String getGuid() {
        return guid;
    }

    public String getDlrGuid() {
        return dlrGuid;
    }

    public String getNoRecycle_num() {
        return noRecycle_num;
    }
}
