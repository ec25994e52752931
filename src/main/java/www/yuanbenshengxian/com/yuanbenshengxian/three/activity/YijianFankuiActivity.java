/*
 * Shows a feedback menu: a title bar with a back icon and three tappable rows, each opening its
 * own follow-up screen. BaseActivity's hooks do the work: loadLayout inflates the layout and binds
 * the views, initViews fills the title bar, and setAllClick attaches the listeners. loadNetData
 * and process do nothing. The bound fields are usable only after loadLayout has run.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class YijianFankuiActivity extends BaseActivity{

    /**
     * Package-private so the binder class in this package can assign it; the same holds for the
     * fields below.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    LinearLayout activityYijianfankuiLlKadun;
    LinearLayout activityYijianfankuiLlGongnengbuquan;
    LinearLayout activityYijianfankuiLlQita;


    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("意见反馈");
        // INVISIBLE rather than GONE, so the hidden icon still keeps its space in the title bar.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadLayout() {
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setContentView(R.layout.activity_yijian_fankui);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        // The left title icon acts as back: it closes this screen and returns to whatever started
        // it.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row starts a separate activity with no extras. The last row opens
        // YijianFankuiActivity_content, so that screen's code falls back to 0.
        activityYijianfankuiLlKadun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YijianFankuiActivity.this,YijianFankuiActivity_kadun.class);
                startActivity(intent);
            }
        });
        activityYijianfankuiLlGongnengbuquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YijianFankuiActivity.this,YijianFankuiActivity_gongnengbuquan.class);
                startActivity(intent);
            }
        });
        activityYijianfankuiLlQita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YijianFankuiActivity.this,YijianFankuiActivity_content.class);
                startActivity(intent);
            }
        });
    }

}
