/*
 * A per-order progress record with a code, buyer, identifier, and done and total counts, all kept
 * as strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class OrderBean {
    private String orderCode;
    private String buyerName;
    /**
     * Typed String, so "3" of "10" must be parsed before any ratio with totalCnt is computed.
     */
    private String doneCnt;
    private String totalCnt;
    private String orderGuid;

    public String getOrderCode() {
        return orderCode;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getDoneCnt() {
        return doneCnt;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getOrderGuid() {
        return orderGuid;
    }
}
