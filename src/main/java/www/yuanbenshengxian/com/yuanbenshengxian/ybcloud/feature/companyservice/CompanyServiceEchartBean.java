/*
 * A plain data holder for five string lists, each with a getter and setter that store or return
 * the list reference as is, with no copying, checks or logic. Every field stays null until its
 * setter runs, so readers must handle a missing list, and the class has no rule tying the lists'
 * lengths or order together.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice;

import java.util.List;

public class CompanyServiceEchartBean {
    private List<String> maoriRateArr;
    private List<String> maoriArr;
    private List<String> amountArr;
    private List<String> dateArr;
    private List<String> costArr;

    public List<String> getMaoriRateArr() {
        return maoriRateArr;
    }

    public void setMaoriRateArr(List<String> maoriRateArr) {
        this.maoriRateArr = maoriRateArr;
    }

    public List<String> getMaoriArr() {
        return maoriArr;
    }

    public void setMaoriArr(List<String> maoriArr) {
        this.maoriArr = maoriArr;
    }

    public List<String> getAmountArr() {
        return amountArr;
    }

    public void setAmountArr(List<String> amountArr) {
        this.amountArr = amountArr;
    }

    public List<String> getDateArr() {
        return dateArr;
    }

    public void setDateArr(List<String> dateArr) {
        this.dateArr = dateArr;
    }

    public List<String> getCostArr() {
        return costArr;
    }

    public void setCostArr(List<String> costArr) {
        this.costArr = costArr;
    }


}
