/*
 * Holds one parameters string, null when absent; there is no setter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

public class YearBillBean {
    private String parameters;

    public String getParameters() {
        return parameters;
    }
}
