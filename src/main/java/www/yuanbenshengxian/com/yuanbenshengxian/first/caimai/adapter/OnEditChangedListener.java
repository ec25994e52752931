/*
 * Single no-argument callback the list adapter invokes after each weight or price edit.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter;

public interface OnEditChangedListener {

    public void setOnEditChangedListener();
}
