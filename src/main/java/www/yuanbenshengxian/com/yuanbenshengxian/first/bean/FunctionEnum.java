/*
 * Declares one constant, Dingdan, as this enum's only value.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.bean;

public enum FunctionEnum {
    Dingdan
}
