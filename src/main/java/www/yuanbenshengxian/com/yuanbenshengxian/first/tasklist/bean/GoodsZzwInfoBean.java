/*
 * Holds one goods line's descriptive and turnover-item data entirely as text. Every field is a
 * String behind a public getter and setter with no logic, so values pass through unchanged and
 * each stays null until set. Many names also appear in OrderDetailBean.DataEntity.DetailEntity,
 * but there some of them, such as orderWeight and saleWeight, are doubles, so copying between the
 * two classes needs explicit parsing or formatting.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class GoodsZzwInfoBean {
    private String hasZzw;//表示是否有周转物

    /**
     * Kept as text rather than boolean, so callers must compare it against the exact flag string
     * they expect and treat null as never set.
     */
    private String isSaleDefault;

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    private String kinds;//分类id
    private String spec;//规格
    private String pdtName;//商品名称
    /**
     * This weight and saleWeight are Strings here, so an empty or non-numeric value is stored
     * without complaint and only fails where a caller parses it, for example with
     * Double.parseDouble.
     */
    private String orderWeight;//订单重量(运营员修改)
    private String unit;//单位名称(请注意是单位名称不是单位id)
    private String saleWeight;//销售规则
    private String saleUnit;//销售单位
    private String supType;//判断是泉州还是长泰
    private String remark;


    public String getHasZzw() {
        return hasZzw;
    }

    public void setHasZzw(String hasZzw) {
        this.hasZzw = hasZzw;
    }
    private String zzwName;//周转物名称


    /**
     * Stored apart from lendNum, and no method here relates the two counts, so any difference
     * between them is left to the caller to work out.
     */
    private String realLendNum;//实发周转物数量
    public String getZzwName() {
        return zzwName;
    }

    public void setZzwName(String zzwName) {
        this.zzwName = zzwName;
    }


    public String getRealLendNum() {
        return realLendNum;
    }

    public void setRealLendNum(String realLendNum) {
        this.realLendNum = realLendNum;
    }



    private String zzwUnit;//周转物计量单位单位名称
    private String lendNum;//借出数量(原周转物借出数量)

    public String getZzwUnit() {
        return zzwUnit;
    }

    public void setZzwUnit(String zzwUnit) {
        this.zzwUnit = zzwUnit;
    }

    public String getLendNum() {
        return lendNum;
    }

    public void setLendNum(String lendNum) {
        this.lendNum = lendNum;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupType() {
        return supType;
    }

    public void setSupType(String supType) {
        this.supType = supType;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPdtName() {
        return pdtName;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public String getIsSaleDefault() {
        return isSaleDefault;
    }

    public void setIsSaleDefault(String isSaleDefault) {
        this.isSaleDefault = isSaleDefault;
    }

    public String getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(String orderWeight) {
        this.orderWeight = orderWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSaleWeight() {
        return saleWeight;
    }

    public void setSaleWeight(String saleWeight) {
        this.saleWeight = saleWeight;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }
    /**
     * The trailing price, unit and deposit-type fields follow the same pattern: free text with no
     * conversion or range check in their setters.
     */
    private String zzwPrice;

    public String getZzwPrice() {
        return zzwPrice;
    }

    public void setZzwPrice(String zzwPrice) {
        this.zzwPrice = zzwPrice;
    }
    private String turnoverUnit;

    public String getTurnoverUnit() {
        return turnoverUnit;
    }

    public void setTurnoverUnit(String turnoverUnit) {
        this.turnoverUnit = turnoverUnit;
    }
    private String zzwDepositType;

    public String getZzwDepositType() {
        return zzwDepositType;
    }

    public void setZzwDepositType(String zzwDepositType) {
        this.zzwDepositType = zzwDepositType;
    }

}
