/*
 * Holds one visit-tracking record that screens pass to each other as a Serializable Intent extra
 * and read back with getSerializableExtra. HistoryReportActivity fills in reportGuid and sets
 * isFromNext to false whenever a report is opened from its list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import java.io.Serializable;

//埋点信息
public class VisitRecordEntity implements Serializable {
    /**
     * Every string starts as an empty string, so its getter returns a non-null value unless a
     * setter was given null.
     */
    private String guid = "";//唯一标志
    private String enterPlace = "";//进入途径
    private String visitType = "";//到院方式
    private String checkType = "";//选择的体检项目
    private String reportGuid = "";//选择的报告guid
    private String shareIf = "";//是否分享
    private String shareType = "";//分享方式
    private boolean isFromNext = false;//false埋点，true不埋点

    public boolean isFromNext() {
        return isFromNext;
    }

    /**
     * The accessor pair drops the "is" prefix of the field name, so callers use setFromNext and
     * isFromNext.
     */
    public void setFromNext(boolean fromNext) {
        isFromNext = fromNext;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEnterPlace() {
        return enterPlace;
    }

    public void setEnterPlace(String enterPlace) {
        this.enterPlace = enterPlace;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getReportGuid() {
        return reportGuid;
    }

    /**
     * Set to the tapped report's guid just before the record is sent to the PDF viewer.
     */
    public void setReportGuid(String reportGuid) {
        this.reportGuid = reportGuid;
    }

    public String getShareIf() {
        return shareIf;
    }

    public void setShareIf(String shareIf) {
        this.shareIf = shareIf;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
