/*
 * A per-type progress record with a type name and code plus done and total counts, all strings; a
 * total of "0" would make a done/total ratio divide by zero.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

public class PljdBean {
    private String typeName;
    private String doneCnt;
    private String totalCnt;
    private String typeCode;

    public String getTypeName() {
        return typeName;
    }

    public String getDoneCnt() {
        return doneCnt;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
