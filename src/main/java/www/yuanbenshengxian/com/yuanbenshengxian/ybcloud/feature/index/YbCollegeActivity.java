/*
 * Shows the activity_yb_college layout with a transparent status bar. Its network, event and data
 * hooks from BaseActivity are empty, so it does nothing beyond display.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class YbCollegeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yb_college;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.colorTransparent);
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }
}
