/*
 * Read-only user profile: head image, nickname, mobile, department, main role, apply and rights
 * status, and expiry time. Every value, including both statuses and expireTime, is a raw string
 * with no parsing or validation in this class, so comparisons against a status or date need
 * converting first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class LoginUserInfoBean {
    private String headImg;
    private String nickName;
    private String applyStatus;
    private String mobile;
    private String rightsStatus;
    private String deptId;
    private String mainRole;
    private String expireTime;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRightsStatus() {
        return rightsStatus;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getMainRole() {
        return mainRole;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
