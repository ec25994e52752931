/*
 * Carries one edited purchase record as strings: identifiers, price, weight, unit, type, spec,
 * spec code and delivery time. It is Serializable, so a whole instance can go through Java
 * serialization. Setters store values unchecked, and toString prints every field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class CaiMaiModifyBean implements Serializable{

    /**
     * Every field is a String defaulting to null, so price and weight are text that a reader must
     * parse.
     */
    private String guid;
    private String buyRecordId;
    private String price;         //实际价格
    private String weight;   //实际重量
    private String buyUnit;    //实际单位
    private String buyType;    //实际类别
    private String saleSpec;    //实际规格
    private String saleCode;    //实际规格代码
    private String deliverTime; //送货时间

    public String getBuyRecordId() {
        return buyRecordId;
    }

    public void setBuyRecordId(String buyRecordId) {
        this.buyRecordId = buyRecordId;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getSaleSpec() {
        return saleSpec;
    }

    public void setSaleSpec(String saleSpec) {
        this.saleSpec = saleSpec;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example price='null'.
        return "CaiMaiModifyBean{" +
                "guid='" + guid + '\'' +
                ", buyRecordId='" + buyRecordId + '\'' +
                ", price='" + price + '\'' +
                ", weight='" + weight + '\'' +
                ", buyUnit='" + buyUnit + '\'' +
                ", buyType='" + buyType + '\'' +
                ", saleSpec='" + saleSpec + '\'' +
                ", saleCode='" + saleCode + '\'' +
                ", deliverTime='" + deliverTime + '\'' +
                '}';
    }
}
