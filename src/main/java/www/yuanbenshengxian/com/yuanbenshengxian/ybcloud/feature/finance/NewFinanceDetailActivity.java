/*
 * Shows a finance detail screen with a fixed large title and a hidden small title, and its one
 * button hands a fixed web address to whichever installed app handles viewing it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.finance;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class NewFinanceDetailActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    TextView btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_finance_detail;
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
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit intent lets the system choose a browser or other handler, and
                // startActivity throws ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent();
                // The literal is the value of Intent.ACTION_VIEW.
                intent.setAction("android.intent.action.VIEW");
                String url ="https://ecard.citicbank.com/msmbweb/rest/creditInvertigation/redirect?TJBSM=credit&recommend=YOUR_RECOMMEND_CODE";
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

}
