/*
 * Carries the identifiers of an enquiry, its detail, an offer and a record, along with a price,
 * all as strings behind plain getters and setters that do no checks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.bean;

public class InquiryCommitBean {

    private String guid;
    private String enquiryGuid;
    private String enquiryDetailGuid;
    private String offerGuid;
    /**
     * The price stays a String, so no parsing or rounding happens here and null stays null.
     */
    private String price;

    /**
     * Every setter simply overwrites the field; a null argument clears it.
     */
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEnquiryGuid() {
        return enquiryGuid;
    }

    public void setEnquiryGuid(String enquiryGuid) {
        this.enquiryGuid = enquiryGuid;
    }

    public String getEnquiryDetailGuid() {
        return enquiryDetailGuid;
    }

    public void setEnquiryDetailGuid(String enquiryDetailGuid) {
        this.enquiryDetailGuid = enquiryDetailGuid;
    }

    public String getOfferGuid() {
        return offerGuid;
    }

    public void setOfferGuid(String offerGuid) {
        this.offerGuid = offerGuid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
