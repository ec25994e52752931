/*
 * Collects the quantity for one turnover item picked on AddTurnOverActivity, whose name, unit and
 * guid arrive as Intent extras. initViews shows the labelled name and the unit and registers with
 * EventBus. On confirm, the input must be non-empty, pass StringUtils.isNumeric and be above zero.
 * It then posts "addZzwFinish", which closes the list screen, and an Intent holding the guid,
 * name, unit and quantity for any Intent subscriber, and finishes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;

public class AddTurnOverDetailActivity extends BaseActivity {

    // Views are bound by AddTurnOverDetailActivity$$ViewBinder
    HeaderBarView headView;
    CustomFontTextView turnoverName;
    CustomFontTextView tvContent;
    EditText turnoverNum;
    CustomFontTextView turnoverUnit;
    CustomFontTextView plCancel;
    CustomFontTextView plSure;
    LinearLayout plBottom;

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        plCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        plSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so input made only of spaces counts as empty.
                String num = turnoverNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showCenter(AddTurnOverDetailActivity.this, "请输入周转物借出数量");
                    return;
                }
                // Only input that passes StringUtils.isNumeric gets through; the prompt asks for
                // an integer.
                if (!StringUtils.isNumeric(num)) {
                    ToastUtil.showCenter(AddTurnOverDetailActivity.this, "请输入整数");
                    return;
                }
                // Catches zero that passed the earlier check: "0" parses to 0.0, which is not
                // above 0, so the prompt repeats.
                if (Double.parseDouble(num) <= 0) {
                    ToastUtil.showCenter(AddTurnOverDetailActivity.this, "请输入大于 0 的整数");
                    return;
                }

                // This Intent is never started; it only carries the chosen item and quantity to
                // subscribers through EventBus.
                Intent intent = new Intent();
                // The guid, name and unit are copied from the extras this screen was opened with,
                // under the same keys.
                intent.putExtra("zzwGuid", getIntent().getStringExtra("zzwGuid"));
                intent.putExtra("zzwName", getIntent().getStringExtra("zzwName"));
                intent.putExtra("zzwUnit", getIntent().getStringExtra("zzwUnit"));
                intent.putExtra("zzwNum", num);
                // The string goes out first, so the list screen closes, and the Intent carrying
                // the data follows.
                EventBus.getDefault().post("addZzwFinish");
                EventBus.getDefault().post(intent);
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("zzwName");
        String unit = intent.getStringExtra("zzwUnit");

        SpannableString spannableStr = new SpannableString("周转物名称：" + name);
        // The span covers characters 0 to 6, the six-character label, so only the label takes
        // TextColor666; if the name extra is missing, concatenation shows the text null.
        spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.TextColor666)), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        turnoverName.setText(spannableStr);
        turnoverUnit.setText(unit);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinish(String s) {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_turn_over_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus drops its reference to this screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }
}
