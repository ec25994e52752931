/*
 * Carries one customer lead as plain strings and three boolean flags, each field with a plain
 * getter and setter and no checks or conversion. Times, counts and amounts stay as strings, so
 * CardAdapter shows them as given, adding only fixed text such as the "人" suffix or the
 * registration deadline label. Boolean flags read false until they are set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

public class CustomerCuesBean {
    /**
     * Shown directly after purchaseVolume, with no separator, in the card's cgje text.
     */
    private String volume;
    /**
     * The exact value "无" hides the jctx label in CardAdapter; any other value, null included, is
     * shown.
     */
    private String testing;
    /**
     * Same rule as testing, for the sytx label.
     */
    private String tracing;
    /**
     * Passed to showPop when the user taps the bid button while logged in.
     */
    private String guid;
    private String customerName;
    private String contactsName;
    private String mobile;
    private String address;
    /**
     * Shown with "人" appended, so "12" reads "12人".
     */
    private String eatNum;
    private String purchaseVolume;
    private String settlement;
    private String procurement;
    private String requirement;
    /**
     * Displayed after the deadline label text and not parsed, so any format passes through
     * unchanged.
     */
    private String registrationTime;
    private String notificationTime;
    /**
     * Parsed with Uri.parse and handed to the card's image view.
     */
    private String imgUrl;
    private String enterpriseNum;
    private String deliveryTime;
    private String enterprise;
    private boolean status;
    private boolean win;
    /**
     * True switches the card's button to the disabled grey state, with no click handler attached
     * in that bind.
     */
    private boolean overdue;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getTesting() {
        return testing;
    }

    public void setTesting(String testing) {
        this.testing = testing;
    }

    public String getTracing() {
        return tracing;
    }

    public void setTracing(String tracing) {
        this.tracing = tracing;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEatNum() {
        return eatNum;
    }

    public void setEatNum(String eatNum) {
        this.eatNum = eatNum;
    }

    public String getPurchaseVolume() {
        return purchaseVolume;
    }

    public void setPurchaseVolume(String purchaseVolume) {
        this.purchaseVolume = purchaseVolume;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getProcurement() {
        return procurement;
    }

    public void setProcurement(String procurement) {
        this.procurement = procurement;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEnterpriseNum() {
        return enterpriseNum;
    }

    public void setEnterpriseNum(String enterpriseNum) {
        this.enterpriseNum = enterpriseNum;
    }

    /**
     * Read once per bind, so a change made afterwards reaches the card only when it is bound
     * again.
     */
    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }
}
