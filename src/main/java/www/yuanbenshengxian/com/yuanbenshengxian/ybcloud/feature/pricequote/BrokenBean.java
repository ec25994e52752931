/*
 * Holds two string lists, isDataArr and ismaoliArr, each read and written only through its own
 * getter and setter, with no checks or copying in this class.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import java.util.List;

public class BrokenBean {
    private List<String> isDataArr;
    private List<String> ismaoliArr;

    public List<String> getIsmaoliArr() {
        return ismaoliArr;
    }

    public void setIsmaoliArr(List<String> ismaoliArr) {
        this.ismaoliArr = ismaoliArr;
    }

    public List<String> getIsDataArr() {
        return isDataArr;
    }

    public void setIsDataArr(List<String> isDataArr) {
        this.isDataArr = isDataArr;
    }

}
