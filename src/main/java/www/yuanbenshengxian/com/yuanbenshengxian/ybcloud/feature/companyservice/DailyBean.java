/*
 * Read-only holder for daily order figures: order money, order count, byNum and unit price. Each
 * value is kept as a string, not a number.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

public class DailyBean {
    private String orderMoney;
    private String orderNum;
    private String byNum;
    private String unitPrice;

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getByNum() {
        return byNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
