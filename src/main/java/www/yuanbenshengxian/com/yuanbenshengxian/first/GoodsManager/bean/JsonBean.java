/*
 * Holds a product code and a price, both as strings, set through the constructor or the setters;
 * toString renders them as braces holding single-quoted keys and values.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean;

public class JsonBean {
    private String pdtCode;
    private String price;

    public String getPdtCode() {
        return pdtCode;
    }

    public void setPdtCode(String pdtCode) {
        this.pdtCode = pdtCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public JsonBean(String pdtCode, String price) {
        this.pdtCode = pdtCode;
        this.price = price;
    }

    /**
     * For code A1 and price 9.5 this returns {'pdtCode':'A1', 'price':'9.5'}; a null field prints
     * as null inside its quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "'pdtCode':'" + pdtCode + '\'' +
                ", 'price':'" + price + '\'' +
                '}';
    }
}
