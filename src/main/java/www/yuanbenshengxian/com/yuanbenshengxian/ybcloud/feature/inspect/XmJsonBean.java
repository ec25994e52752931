/*
 * Write-only request body: callers set menu and the start and end check dates, and nothing here
 * reads them back, so they only matter to whatever serializes the object.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

public class XmJsonBean {
    private String menu;
    private String checkEndDate;
    private String checkStartDate;

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setCheckEndDate(String checkEndDate) {
        this.checkEndDate = checkEndDate;
    }

    public void setCheckStartDate(String checkStartDate) {
        this.checkStartDate = checkStartDate;
    }
}
