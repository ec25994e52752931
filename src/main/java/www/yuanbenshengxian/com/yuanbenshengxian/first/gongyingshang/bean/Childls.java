/*
 * Declares an empty class with no fields, no methods and only the default constructor.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

public class Childls {
}
