/*
 * A mutable holder for one price entry whose six values are all kept as strings, with one getter
 * and setter per field. Nothing is parsed, checked or converted, so prices and rates go in and out
 * as text. The snake_case accessor names follow the field names exactly, which matters wherever a
 * tool maps them by name.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

/**
 * 价格数据对象
 */
public class PriceBean {
    private String guid;
    private String breed;
    /**
     * Held as text like the rest; a caller that needs a number has to parse it and handle null.
     */
    private String ave_price;
    private String unit;
    private String dif_price;
    private String rate;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getAve_price() {
        return ave_price;
    }

    public void setAve_price(String ave_price) {
        this.ave_price = ave_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDif_price() {
        return dif_price;
    }

    public void setDif_price(String dif_price) {
        this.dif_price = dif_price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
