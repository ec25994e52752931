/*
 * Holds one menu function entry: its code, display name and an auth value kept as text, plus a
 * local isOn flag for whether the current role shows this function.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.bean;

public class FunctionBean {

    /**
     * auth : false
     * menuCode : UPDORDERAMOUNT
     * menuName : 订单改单
     */

    boolean isOn=false;//当前的角色有没有这个功能的权限  false 没有出现这个功能
    String auth="";
    String menuCode="";
    String menuName="";

    public FunctionBean() {
    }

    /**
     * Leaves isOn at false; only setIsOn turns the function on, and nothing here ties it to the
     * auth string.
     */
    public FunctionBean(String auth, String menuCode, String menuName) {
        this.auth = auth;
        this.menuCode = menuCode;
        this.menuName = menuName;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
