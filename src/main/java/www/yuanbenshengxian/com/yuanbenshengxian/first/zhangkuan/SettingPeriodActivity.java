/*
 * Lets the user enter an account period reminder day count and save it to the server for the
 * record named by the launching intent's guid. The save text sends the trimmed input as a POST
 * parameter with the guid appended to the URL. A response with a true state closes the screen and
 * confirms. Otherwise the server's message is shown if there is one. The back icon closes the
 * screen without saving.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.UpdateRemindDayBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SettingPeriodActivity extends BaseActivity {
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    EditText editText;
    private UpdateRemindDayBean remindDayBean;
    private String guid;

    @Override
    protected void initViews() {
        // The guid is appended to the save URL in updateRemindDay.
        guid = getIntent().getStringExtra("guid");
        titleBarCommonTvTitle.setText("账期提醒设置");
        titleBarCommonTvOperate3.setText("保存");
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_setting_period);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }


    /**
     * Only the two views given listeners at binding reach here; any other id matches no case and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_tv_operate_3:
                updateRemindDay();
                break;
        }
    }

    /**
     * 修改应提醒天数
     */
    private void updateRemindDay() {
        // Trimming makes input of only spaces count as empty, so it shows the prompt and sends no
        // request.
        String remindDay = editText.getText().toString().trim();
        if ("".equals(remindDay)) {
            Toast.makeText(SettingPeriodActivity.this, "请输入账期", Toast.LENGTH_SHORT).show();
            return;
        }
        // A Handler built with a Callback uses the current thread's looper, so handleMessage runs
        // on the main thread and may finish the screen and show toasts.
        XUtilsHelper<UpdateRemindDayBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.UPDATE_REMINDDAY + guid, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                // Any result other than TAG_SUCCESS is ignored here, which leaves the screen open
                // with no message.
                if (what == XUtilsHelper.TAG_SUCCESS) {
                    remindDayBean = (UpdateRemindDayBean) msg.obj;
                    if (remindDayBean.isState()) {
                        SettingPeriodActivity.this.finish();
                            Toast.makeText(SettingPeriodActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        String msg1 = remindDayBean.getMsg();
                        // A false state with a null or empty message gives the user no feedback.
                        if (msg1 != null && !"".equals(msg1)) {
                            Toast.makeText(SettingPeriodActivity.this, msg1, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning true marks the message as handled.
                return true;
            }
        }));
        // Each row is a name and value pair, for example {{"remindDay", "30"}} for input "30".
        String[][] strs = {{"remindDay", remindDay}};
        helper.setRequestParamsRealPost(strs);
        helper.sendPostAutoPaserReal(remindDayBean, UpdateRemindDayBean.class);
    }
}
