package www.yuanbenshengxian.com.yuanbenshengxian.common;

/**
 * 旧版接口的公共返回头：{"code":200,"state":true,"msg":"..."}。
 * Response beans of the business module extend it and add their own data; Gson/fastjson fill the
 * three fields from the JSON of the same names.
 */
public class BaseBean {
    /** 业务是否成功 */
    private boolean state;
    /** 提示信息 (shown when state is false) */
    private String msg;
    /** 状态码 (901 = 登录失效) */
    private int code;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
