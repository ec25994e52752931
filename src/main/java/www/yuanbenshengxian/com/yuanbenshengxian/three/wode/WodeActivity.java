/*
 * Screen built on BaseActivity. It sets the activity_wode layout, binds that layout's views into
 * the fields below, sets the title text and wires click listeners. A tap on the caigoupinzhong row
 * opens FenLeiActivity, and a tap on the third title-bar icon opens MessageActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.wode;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;

public class WodeActivity extends BaseActivity {

    /**
     * These fields are package-private, not private, so the binder in the same package can assign
     * and clear them; every one stays null until loadLayout has bound the layout.
     */
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView titleBarCommonTvTitle;
    SimpleDraweeView activityVersionIvLogo;
    LinearLayout activityWodeCaigoupinzhongLl;
    SimpleDraweeView activityWodeSdvKefudianhua;
    TextView activityWodeTvKefudianhua;
    LinearLayout activityWodeKefudianhuaLl;
    SimpleDraweeView activityWodeSdvCaigoupinzhong;
    TextView activityWodeTvCaigoupinzhong;
    SimpleDraweeView activityWodeSdvYijianfankui;
    TextView activityWodeTvYijianfankui;
    LinearLayout activityWodeYijianfankuiLl;
    SimpleDraweeView activityWodeSdvXinxuqiu;
    TextView activityWodeTvXinxuqiu;
    LinearLayout activityWodeXinxuqiu;
    SimpleDraweeView activityWodeSdvShezhi;
    TextView activityWodeTvShezhi;
    LinearLayout activityWodeShezhiLl;
    SimpleDraweeView activityWodeSdvGuanyu;
    TextView activityWodeTvGuanyu;
    LinearLayout activityWodeGuanyuLl;

    @Override
    protected void loadLayout() {
        // The layout must be set first, because the bind call on the next line searches it for
        // every required id.
        setContentView(R.layout.activity_wode);
        // Fills every field from the layout and throws if any required id is missing, so
        // setAllClick and initViews must only run after this method has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        // Each listener is an anonymous inner class that starts the next screen with an explicit
        // Intent built from WodeActivity.this.
        activityWodeCaigoupinzhongLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WodeActivity.this, FenLeiActivity.class));
            }
        });
        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {//右边消息
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WodeActivity.this, MessageActivity.class));
            }
        });


        activityVersionIvLogo.setOnClickListener(new View.OnClickListener() {   //点击头像
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        // Only the title text is set here; every other view keeps the content the layout gives it.
        titleBarCommonTvTitle.setText("我的");
    }
}
