/*
 * Holds one product line to submit: product code, weight, price and remark, plus two optional
 * values, isGroupedMa and addNo.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

public class PdtSubmitBean {

    /**
     * The four-argument form leaves isGroupedMa and addNo null.
     */
    public PdtSubmitBean(String pdtCode, String weight, String price, String remark) {
        this.pdtCode = pdtCode;
        this.weight = weight;
        this.price = price;
        this.remark = remark;
    }

    String pdtCode;//产品Code
    String weight;
    String price;
    String remark;

    String isGroupedMa;
    String addNo;

    public PdtSubmitBean(String pdtCode, String weight, String price, String remark,
                         String isGroupedMa, String addNo) {
        this.pdtCode = pdtCode;
        this.weight = weight;
        this.price = price;
        this.remark = remark;
        this.isGroupedMa = isGroupedMa;
        this.addNo = addNo;
    }

    /**
     * Only addNo has accessors. The other fields are package-visible and are read or written
     * directly.
     */
    public String getAddNo() {
        return addNo;
    }

    public void setAddNo(String addNo) {
        this.addNo = addNo;
    }
}
