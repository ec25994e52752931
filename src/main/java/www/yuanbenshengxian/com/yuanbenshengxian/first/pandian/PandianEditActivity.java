/*
 * Lets the user enter a counted quantity for one stock item, classifies it against the recorded
 * stock and sends the edited item back. initViews reads the item from the intent's JSON extra,
 * fills the labels and pre-fills the count. A text watcher on the count reruns checkResult and
 * then checkSave, which toggle the reason rows and the save button. loadNetData fetches the
 * shortfall reasons and builds the option picker from them, while onViewClicked opens that picker,
 * closes the screen or calls save. save writes the count, result code and reason back into the
 * item, posts it as an Intent on EventBus and finishes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.PandianCheckBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianEditActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView tvKq;
    LinearLayout spkqLl;
    CustomFontTextView tvKw;
    LinearLayout spkwLl;
    CustomFontTextView tvPici;
    LinearLayout sppcLl;
    CustomFontTextView tvKucunUnit;
    CustomFontTextView tvKucunCount;
    CustomFontTextView tvPandianUnit;
    EditText etPandianCount;
    CustomFontTextView tvResult;
    CustomFontTextView tvChooseReason;
    LinearLayout layoutChooseReason;
    EditText etPanyingReason;
    LinearLayout layoutPanyingReason;
    CustomFontTextView btnSave;

    /**
     * Holds the item being edited, parsed from the intent extra. save mutates it and serialises it
     * back, so it must be non-null by the time save runs.
     */
    private PandianSearchBean.DataEntity pandianBean;
    /**
     * Built only after the reason list loads and null until then, which is why onViewClicked
     * checks it before showing.
     */
    private OptionsPickerView pvOptions;
    private PandianCheckBean pandianCheckBean;
    /**
     * Code of the chosen shortfall reason, paired with the display name shown in tvChooseReason.
     * It starts empty and is filled either from the item or from the picker.
     */
    private String deviateReason = "";

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews() {

        // When no json extra is passed, Gson returns null for the null string, and the null check
        // below then skips all item-specific setup.
        pandianBean = new Gson().fromJson(getIntent().getStringExtra("json"), PandianSearchBean.DataEntity.class);

        titleBarCommonIvOperate3.setVisibility(View.GONE);

        titleBarCommonTvTitle.setText(getIntent().getStringExtra("title"));

        if (pandianBean != null) {
            tvKq.setText(pandianBean.getName1());
            tvKw.setText(pandianBean.getName2());
            // The watcher is attached before the count is pre-filled, so the setText below already
            // runs limitNum, checkResult and checkSave once. checkResult must run before checkSave
            // because checkSave reads the row visibility that checkResult sets.
            etPandianCount.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    TextFormatUtil.limitNum(s, etPandianCount);
                    checkResult();
                    checkSave();
                }
            });

            tvKucunUnit.setText("库存量（" + pandianBean.getUnit() + "）");
            String kucunCount = pandianBean.getStockWeight();
            tvKucunCount.setText(kucunCount);
            tvPandianUnit.setText("盘点量（" + pandianBean.getUnit() + "）");

            // A saved count takes priority; otherwise the stock figure is offered, clamped to "0"
            // when it is zero or negative. For stock "12.5" the field shows "12.5" with the cursor
            // at 4, and for stock "-3" it shows "0" with the cursor at 1. The stock string must
            // parse as a number here.
            String panDianCount = pandianBean.getCheckWeight();
            if (panDianCount != null) {
                etPandianCount.setText(panDianCount);
                etPandianCount.setSelection(panDianCount.length());
            } else {
                etPandianCount.setText(Double.valueOf(kucunCount) > 0 ? kucunCount : "0");
                etPandianCount.setSelection(Double.valueOf(kucunCount) > 0 ? kucunCount.length() : 1);
            }

            String pyReason = pandianBean.getDeviateReasonName();

            // Restoring a previously chosen reason also restores its code. checkSave runs again
            // because the pre-fill above ran it while the reason row still showed the placeholder
            // text.
            if (pyReason != null && !"".equals(pyReason)) {
                tvChooseReason.setText(pyReason);
                deviateReason = pandianBean.getDeviateReason();
                checkSave();
            }
        }

        // Registration comes after all view setup, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {

        setContentView(R.layout.activity_pandian_edit);

        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        loadReason();
    }


    /**
     * Computes the difference as entered count minus stock, with both strings parsed by
     * Double.valueOf. With stock 10, entering 8 gives -2, a shortfall, which shows the
     * reason-picker row. Entering 12 gives +2, a surplus, which shows the free-text remark row,
     * and entering 10 gives 0 and hides both. An empty entry clears the result and hides both
     * rows.
     */
    private void checkResult() {
        String kucunCount = tvKucunCount.getText().toString();
        String pandianCount = etPandianCount.getText().toString().trim();
        if (!"".equals(pandianCount)) {
            double value = Double.valueOf(pandianCount) - Double.valueOf(kucunCount);

            layoutChooseReason.setVisibility(value < 0 ? View.VISIBLE : View.GONE);
            layoutPanyingReason.setVisibility(value > 0 ? View.VISIBLE : View.GONE);

            // These three labels are also the cases save switches on, so changing one here needs
            // the same change there.
            tvResult.setText(value == 0 ? "盘平" : (value > 0 ? "盘盈" : "盘亏"));
            tvResult.setTextColor(getResources().getColor(value == 0 ? R.color.colorPing : (value > 0 ? R.color.colorYing : R.color.colorKui)));
        } else {
            tvResult.setText("");
            layoutChooseReason.setVisibility(View.GONE);
            layoutPanyingReason.setVisibility(View.GONE);
        }

    }

    /**
     * Save stays disabled while the count is empty, or while the shortfall row is shown and still
     * holds the placeholder text. Every other state enables it. The method relies on checkResult
     * having already set the row visibility.
     */
    private void checkSave() {
        if ("".equals(etPandianCount.getText().toString().trim())) {
            btnSave.setClickable(false);
            btnSave.setBackgroundResource(R.drawable.button_gray_r10);
        } else if(layoutChooseReason.getVisibility() == View.VISIBLE && !"选择原因".equals(tvChooseReason.getText().toString())){
            btnSave.setClickable(true);
            btnSave.setBackgroundResource(R.drawable.selector_button_primary_r10);
        } else if(layoutChooseReason.getVisibility() == View.VISIBLE && "选择原因".equals(tvChooseReason.getText().toString())){
            btnSave.setClickable(false);
            btnSave.setBackgroundResource(R.drawable.button_gray_r10);
        } else {
            btnSave.setClickable(true);
            btnSave.setBackgroundResource(R.drawable.selector_button_primary_r10);
        }
    }

    private void save() {

        pandianBean.setCheckWeight(TextFormatUtil.keepPriceFormat(etPandianCount.getText().toString().trim()));

        String result = "";
        // The result label, not a fresh comparison, decides the code. An empty label would leave
        // the code empty, but checkSave keeps save disabled whenever the count, and so the label,
        // is empty.
        switch (tvResult.getText().toString()) {
            case "盘平":
                result = "CHECKEQUAL";
                break;
            case "盘盈":
                result = "CHECKMORE";
                break;
            case "盘亏":
                result = "CHECKLESS";
                break;
        }
        pandianBean.setCheckResult(result);

        // Only the reason matching the visible row is kept. The other reason fields are blanked so
        // that a reason left from an earlier edit is not sent back.
        if (layoutChooseReason.getVisibility() == View.VISIBLE) {
            // 盘亏原因
            pandianBean.setDeviateReason(deviateReason);
            pandianBean.setDeviateReasonName(tvChooseReason.getText().toString());
            pandianBean.setMoreRemarks("");
        } else if (layoutPanyingReason.getVisibility() == View.VISIBLE) {
            // 盘盈原因
            pandianBean.setMoreRemarks(etPanyingReason.getText().toString());
            pandianBean.setDeviateReason("");
            pandianBean.setDeviateReasonName("");
        } else {
            pandianBean.setMoreRemarks("");
            pandianBean.setDeviateReason("");
            pandianBean.setDeviateReasonName("");
        }
        // The item travels as JSON inside an Intent posted on EventBus, so it reaches subscribers
        // of Intent events rather than coming back as an activity result.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("json",new Gson().toJson(pandianBean));

        EventBus.getDefault().post(returnIntent);

        ToastUtil.showShort(this,"提交成功");

        finish();
    }

    /**
     * names and values are parallel lists built from the reason response. The picker reports a
     * position that indexes both lists, so they must keep the same length and order.
     */
    private void initTypePick(final List<String> names, final List<String> values) {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvChooseReason.setText(names.get(options1));
                deviateReason = values.get(options1);
                checkSave();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("偏差原因")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();

        pvOptions.setPicker(names);//一级选择器
    }

    private void loadReason() {
        // The Handler uses the calling thread's looper, so the callback runs on that thread. Only
        // a success message whose body reports a true state builds the picker; any other outcome
        // leaves pvOptions null and the reason row inert.
        XUtilsHelper<PandianCheckBean> getPrice = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.LOSS_TYPE_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pandianCheckBean = (PandianCheckBean) msg.obj;
                    if (pandianCheckBean != null && pandianCheckBean.isState()) {
                        List<PandianCheckBean.DataEntity> beanList = pandianCheckBean.getData();

                        List<String> names = new ArrayList<>();
                        List<String> values = new ArrayList<>();

                        for (int i = 0; i < beanList.size(); i++) {
                            names.add(beanList.get(i).getListValue());
                            values.add(beanList.get(i).getListKey());
                        }

                        initTypePick(names, values);
                    }
                }
                return false;
            }
        }));
        getPrice.sendPostAutoPaserReal(pandianCheckBean, PandianCheckBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommit(String json) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:// back
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.layout_choose_reason:
                // The soft keyboard is dismissed first so that it does not cover the picker, which
                // opens from the bottom.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The picker is built when the reasons arrive (as in pandianpici's copy).
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * Binding here repeats the lookup done in loadLayout, reassigning each field and replacing
     * each click listener. It succeeds only if the layout is already the content view at this
     * point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
