/*
 * Read-only clue record: a boolean status plus time, image, customer name, purchase volume, volume
 * and enterprise count. status is false when never set; every other value is a string that stays
 * null until filled, so volumes and counts need parsing before any arithmetic.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class NewIndex1ClueBean {
    private boolean status;
    private String time;
    private String imgUrl;
    private String customerName;
    private String purchaseVolume;
    private String volume;
    private String enterpriseNum;

    public boolean isStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPurchaseVolume() {
        return purchaseVolume;
    }

    public String getVolume() {
        return volume;
    }

    public String getEnterpriseNum() {
        return enterpriseNum;
    }
}
