/*
 * Read-only user details: real name, department name and mobile number, each null when absent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

public class LcbUserInfoBean {
    private String realName;
    private String deptName;
    private String mobile;

    public String getRealName() {
        return realName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMobile() {
        return mobile;
    }
}
