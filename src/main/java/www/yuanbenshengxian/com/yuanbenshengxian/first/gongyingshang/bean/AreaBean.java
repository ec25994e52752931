/*
 * Holds six strings as three K and V pairs (pro, city, dis), set all at once by the constructor or
 * one at a time by the setters. Nothing is checked or derived, so any value may be null or empty.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

public class AreaBean {

    private String proK;
    private String proV;
    private String cityK;
    private String cityV;
    private String disK;
    private String disV;

    /**
     * Arguments follow field order. All six are strings, so swapping a K with its V compiles
     * without any warning.
     */
    public AreaBean(String proK, String proV, String cityK, String cityV, String disK, String disV) {
        this.proK = proK;
        this.proV = proV;
        this.cityK = cityK;
        this.cityV = cityV;
        this.disK = disK;
        this.disV = disV;
    }

    public String getProK() {
        return proK;
    }

    public void setProK(String proK) {
        this.proK = proK;
    }

    public String getProV() {
        return proV;
    }

    public void setProV(String proV) {
        this.proV = proV;
    }

    public String getCityK() {
        return cityK;
    }

    public void setCityK(String cityK) {
        this.cityK = cityK;
    }

    public String getCityV() {
        return cityV;
    }

    public void setCityV(String cityV) {
        this.cityV = cityV;
    }

    public String getDisK() {
        return disK;
    }

    public void setDisK(String disK) {
        this.disK = disK;
    }

    public String getDisV() {
        return disV;
    }

    public void setDisV(String disV) {
        this.disV = disV;
    }
}
