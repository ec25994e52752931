/*
 * Shows the app's About screen: a title bar, the app label with the installed version name, and
 * two rows that open other screens. BaseActivity calls the overridden hooks. loadLayout sets the
 * layout and binds the view fields, so it has to run before initViews and setAllClick, which both
 * dereference those fields. loadNetData and process do nothing here.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class GuanyuActivity extends BaseActivity {
    /**
     * These fields are package-private so that GuanyuActivity$$ViewBinder can assign and clear
     * them.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    SimpleDraweeView fragmentThreeIvLogo;
    CustomFontTextView fragmentThreeTvUsername;
    CustomFontTextView activityGuanyuTvHuanying;
    LinearLayout activityGuanyuLlHuanying;
    CustomFontTextView activityGuanyuTvGongneng;
    LinearLayout activityGuanyuLlGongneng;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_guanyu);
        // Binding must come after setContentView, because the binder finds each view by id in the
        // layout that is already set.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        // The first title-bar icon acts as a back button and only finishes this screen.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuanyuActivity.this.finish();
            }
        });
        // The two rows open Guide2Activity and AboutUsActivity on top of this screen, which stays
        // on the back stack.
        activityGuanyuLlHuanying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuanyuActivity.this, Guide2Activity.class));
            }
        });
        activityGuanyuLlGongneng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(GuanyuActivity.this, AboutUsActivity.class));
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("关 于");
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift position.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        try {
            PackageManager pkg = getPackageManager();
            String packageName = getPackageName();

            // Reads this app's own package info to get versionName. The result goes into the view
            // bound as fragmentThreeTvUsername, for example the label followed by two spaces and
            // the version.
            PackageInfo packageInfo = pkg.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            fragmentThreeTvUsername.setText("源本云  " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void process() {

    }
}
