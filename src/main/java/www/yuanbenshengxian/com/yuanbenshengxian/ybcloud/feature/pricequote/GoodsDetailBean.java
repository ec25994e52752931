/*
 * Holds one goods price record as plain mutable fields, plus a nested list of lighter per-market
 * entries. Every getter returns its field exactly as stored, and every setter overwrites it with
 * no parsing, validation or cross-field updates. All values except follow and list are kept as
 * String, so any numeric use of the price or rate fields needs parsing by the caller.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String field and the
 * list null, and follow false, until a setter runs.
 */
public class GoodsDetailBean {

    private String guid;
    /**
     * Primitive boolean, so an instance that never had setFollow called reports false from
     * isFollow rather than null.
     */
    private boolean follow;
    private String id;
    /**
     * offer_date and offer_date_DateFormat are stored independently, and setting one never changes
     * the other, so code that shows a date must read the variant it needs.
     */
    private String offer_date;
    private String offer_date_DateFormat;
    private String area_id;
    private String area;
    private String bazaar_id;
    private String bazaar;
    private String varieties_id;
    private String varieties;
    /**
     * The four price fields are text, not numbers; an empty or non-numeric value is stored as
     * given and only fails when some caller parses it.
     */
    private String low_price;
    private String top_price;
    private String ave_price;
    private String dif_price;
    private String unit;
    /**
     * Same pairing as the offer date: gmt_modifyed and gmt_create each have a separate _DateFormat
     * field, and none of the four is derived from another.
     */
    private String gmt_modifyed;
    private String gmt_modifyed_DateFormat;
    private String gmt_create;
    private String gmt_create_DateFormat;
    private String creator;
    private String modifier;
    private String state;
    private String url_id;
    private String breed_id;
    private String breed;
    private String place;
    private String v_type;
    /**
     * rate and lifting are plain strings with no format enforced here.
     */
    private String rate;
    private String lifting;
    /**
     * Null until setList is called; an empty list and a null list are different states to callers.
     */
    private List<ListBean> list;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOffer_date() {
        return offer_date;
    }

    public void setOffer_date(String offer_date) {
        this.offer_date = offer_date;
    }

    public String getOffer_date_DateFormat() {
        return offer_date_DateFormat;
    }

    public void setOffer_date_DateFormat(String offer_date_DateFormat) {
        this.offer_date_DateFormat = offer_date_DateFormat;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBazaar_id() {
        return bazaar_id;
    }

    public void setBazaar_id(String bazaar_id) {
        this.bazaar_id = bazaar_id;
    }

    public String getBazaar() {
        return bazaar;
    }

    public void setBazaar(String bazaar) {
        this.bazaar = bazaar;
    }

    public String getVarieties_id() {
        return varieties_id;
    }

    public void setVarieties_id(String varieties_id) {
        this.varieties_id = varieties_id;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getTop_price() {
        return top_price;
    }

    public void setTop_price(String top_price) {
        this.top_price = top_price;
    }

    public String getAve_price() {
        return ave_price;
    }

    public void setAve_price(String ave_price) {
        this.ave_price = ave_price;
    }

    public String getDif_price() {
        return dif_price;
    }

    public void setDif_price(String dif_price) {
        this.dif_price = dif_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGmt_modifyed() {
        return gmt_modifyed;
    }

    public void setGmt_modifyed(String gmt_modifyed) {
        this.gmt_modifyed = gmt_modifyed;
    }

    public String getGmt_modifyed_DateFormat() {
        return gmt_modifyed_DateFormat;
    }

    public void setGmt_modifyed_DateFormat(String gmt_modifyed_DateFormat) {
        this.gmt_modifyed_DateFormat = gmt_modifyed_DateFormat;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getGmt_create_DateFormat() {
        return gmt_create_DateFormat;
    }

    public void setGmt_create_DateFormat(String gmt_create_DateFormat) {
        this.gmt_create_DateFormat = gmt_create_DateFormat;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUrl_id() {
        return url_id;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public String getBreed_id() {
        return breed_id;
    }

    public void setBreed_id(String breed_id) {
        this.breed_id = breed_id;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getV_type() {
        return v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLifting() {
        return lifting;
    }

    public void setLifting(String lifting) {
        this.lifting = lifting;
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible in this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an outer GoodsDetailBean; it repeats
     * six outer field names (guid, bazaar, bazaar_id, breed, ave_price, unit) but shares no state
     * with the outer instance.
     */
    public static class ListBean {

        private String guid;
        private String bazaar;
        private String bazaar_id;
        private String breed;
        /**
         * ave_price and unit are separate strings and nothing here joins them, so any display of a
         * price with its unit has to concatenate them.
         */
        private String ave_price;
        private String unit;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getBazaar() {
            return bazaar;
        }

        public void setBazaar(String bazaar) {
            this.bazaar = bazaar;
        }

        public String getBazaar_id() {
            return bazaar_id;
        }

        public void setBazaar_id(String bazaar_id) {
            this.bazaar_id = bazaar_id;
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
    }
}
