/*
 * Holds one activity entry as plain string properties, with a getter and a setter for each.
 * AlreadyBuyActivity fills its rows from activityName, activityTime, companyName, money, buyNum
 * and imgUrl. It uses activityGuid and money to choose and feed the screen that a tap opens; the
 * other fields are not read there.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy;

public class MyActivityBean {
    /**
     * Kept as text, so it is concatenated into the count label exactly as received, with no
     * numeric parsing.
     */
    private String buyNum;
    private String guid;
    /**
     * This, not guid, is what the list screen passes on under the "guid" intent extra.
     */
    private String activityGuid;
    private String companyName;
    private String enterName;
    private String enterTel;
    private String applyGuid;
    private String applyTime;
    /**
     * Passed straight to the SimpleDraweeView in the list row.
     */
    private String imgUrl;
    private String activityAddr;
    private String activityName;
    private String activityTime;
    /**
     * Shown as-is in the row. The exact value "免费" marks a free activity and changes both the
     * count text and the screen that opens on a tap.
     */
    private String money;

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getActivityGuid() {
        return activityGuid;
    }

    public void setActivityGuid(String activityGuid) {
        this.activityGuid = activityGuid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public String getEnterTel() {
        return enterTel;
    }

    public void setEnterTel(String enterTel) {
        this.enterTel = enterTel;
    }

    public String getApplyGuid() {
        return applyGuid;
    }

    public void setApplyGuid(String applyGuid) {
        this.applyGuid = applyGuid;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActivityAddr() {
        return activityAddr;
    }

    public void setActivityAddr(String activityAddr) {
        this.activityAddr = activityAddr;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
