/*
 * Holds only a success flag, which stays false unless it is filled through reflection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean;

public class SureStockBean {
    private boolean state;

    public boolean isState() {
        return state;
    }
}
