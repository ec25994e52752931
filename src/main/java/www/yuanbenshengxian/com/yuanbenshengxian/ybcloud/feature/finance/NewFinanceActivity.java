/*
 * Shows a finance entry screen: the shared title bar gets fixed large text with its small title
 * hidden, and tapping the finance image opens NewFinanceDetailActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class NewFinanceActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    ImageView btnFinance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_finance;
    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("金融服务");
        tvSmallTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        // The listener is attached here because the binder only fills the field and adds no click
        // handling.
        btnFinance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An explicit intent, so the detail screen opens inside this app, stacked above
                // this one.
                startActivity(new Intent(NewFinanceActivity.this,NewFinanceDetailActivity.class));
            }
        });
    }

}
