/*
 * Defines ten order states. Each one carries a string key and four Chinese display texts: a label,
 * two status messages and a short label. Callers read them only through the plain getters below
 * and choose which text to show.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

public enum OrderStatusEnum {

    /**
     * 待支付
     */
    WAITPAY("WAITPAY", "待支付", "订单已提交，请前去支付。", "订单已提交，请及时查看。", "待支付"),
    /**
     * 待审核
     */
    WAITCHK("WAITCHK", "待审核", "订单已提交，请等待受理。", "订单已提交，请及时审核。", "待审核"),
    /**
     * 审核失败
     */
    CHKFAIL("CHKFAIL", "审核失败", "订单审核失败。", "订单审核失败，请及时查看。", "审核失败"),
    /**
     * 等待受理
     */
    WAITACPT("WAITACPT", "等待受理", "订单已提交，请等待受理。", "订单已提交，请及时受理。", "待受理"),
    /**
     * 拒绝受理
     */
    REFUSE("REFUSE", "拒绝受理", "订单被拒绝。", "订单被拒绝。", "拒绝受理"),
    /**
     * 已取消
     */
    CANCEL("CANCEL", "已取消", "订单已取消。", "订单已取消。", "已取消"),
    /**
     * 等待发货
     */
    ACPT("ACPT", "等待发货", "订单已受理，卖家正在备货中。", "订单已受理，请及时备货。", "待出库"),
    /**
     * 已发货
     */
    DELIVER("DELIVER", "已发货", "订单已发货。", "订单已发货。", "待收货"),
    /**
     * 已收货
     */
    RECEIVE("RECEIVE", "已收货", "订单已收货。", "订单已收货。", "待填报"),
    /**
     * 已完成
     */
    DONE("DONE", "已完成", "订单已完成。", "订单已完成。", "已完成");

    /**
     * Every constant's key is spelled exactly like its own name, so OrderStatusEnum.valueOf(key)
     * maps a stored key back to its constant.
     */
    private String key;
    private String value;
    private String mark;
    private String dlr_mark_;
    private String sales_Report_mark;

    /**
     * Argument order matters here. The third argument goes to mark, the fourth to dlr_mark_ and
     * the fifth to sales_Report_mark. Swapping the two message arguments in a constant would swap
     * which getter returns each text.
     */
    OrderStatusEnum(String key, String value, String mark_customer, String mark_dlr, String sales_Report_mark) {
        this.key = key;
        this.value = value;
        this.mark = mark_customer;
        this.dlr_mark_ = mark_dlr;
        this.sales_Report_mark = sales_Report_mark;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getMark() {
        return mark;
    }

    public String getDlr_mark_() {
        return dlr_mark_;
    }

    public String getSales_Report_mark() {
        return sales_Report_mark;
    }
}
