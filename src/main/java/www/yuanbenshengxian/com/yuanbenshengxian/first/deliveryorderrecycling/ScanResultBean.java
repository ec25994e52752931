/*
 * Plain data holder for a scan result, with a string guid, an integer child count and two flags
 * kept as strings, and no logic beyond its getters and setters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

public class ScanResultBean {

    private String dlrGuid;
    /**
     * childNum is a primitive int, so it reads 0 when never set, whereas the String fields read
     * null.
     */
    private int childNum;
    private String isRecycle;
    private String isParent;

    public String getDlrGuid() {
        return dlrGuid;
    }

    public void setDlrGuid(String dlrGuid) {
        this.dlrGuid = dlrGuid;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getIsRecycle() {
        return isRecycle;
    }

    public void setIsRecycle(String isRecycle) {
        this.isRecycle = isRecycle;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }
}
