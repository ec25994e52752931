/*
 * Plain data holder for the login response; LoginHelper reads its account id, department type and
 * main role after a successful login.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

/**
 * 登录返回
 */
public class LoginResultBean {

    // 账号id
    private String accountId;

    /**
     * Values "30", "31" and "33" make LoginHelper log in to the second service before opening the
     * next screen.
     */
    private String deptType;
    // 主数据账号角色
    private String mainRole;

    public String getMainRole() {
        return mainRole;
    }

    public void setMainRole(String mainRole) {
        this.mainRole = mainRole;
    }


    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }
}
