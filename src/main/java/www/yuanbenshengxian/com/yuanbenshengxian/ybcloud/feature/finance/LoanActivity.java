/*
 * Shows a loan screen whose title bar hides the small title and sets fixed large text, with a
 * counter that animates to a set value when the view is initialised. The two action buttons report
 * their clicks through onViewClicked, which the binder wires up.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.CountView;

public class LoanActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    TextView btnMyLoan;
    CountView countView;
    TextView tvDescription;
    TextView btnLoan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan;
    }

    @Override
    protected void initView() {
        tvSmallTitle.setVisibility(View.GONE);
        tvLargeTitle.setText("金融服务");
        countView.showNumberWithAnimation(1000000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {

    }


    /**
     * Public so that the binder's listeners, which live in another class, can call it; it branches
     * on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_loan:
                break;
            case R.id.btn_loan:
                break;
        }
    }
}
