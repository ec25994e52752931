/*
 * A read-only record that links a buyer name to an order code and an order identifier; the class
 * never assigns its three strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class CustomerSearchBean {
    private String buyerName;
    private String orderCode;
    private String orderGuid;

    public String getBuyerName() {
        return buyerName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderGuid() {
        return orderGuid;
    }
}
