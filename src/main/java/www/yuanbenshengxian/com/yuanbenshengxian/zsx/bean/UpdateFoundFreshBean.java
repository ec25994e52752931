/*
 * Has no fields or methods, so an instance carries only its type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean;

public class UpdateFoundFreshBean {
}
