package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

public class unitJsonBean {
    private String unit;
    private String price;
    private String spec;

    public unitJsonBean(String unit, String price, String spec) {
        this.unit = unit;
        this.price = price;
        this.spec = spec;
    }
}
