/*
 * Edits one batch's stock-count record, received as JSON in the launching Intent, and hands the
 * edited record back over EventBus. initViews decodes the record, fills the labels and prefills
 * the counted amount. A text watcher calls checkResult on each edit, which compares the counted
 * amount with the stock amount and shows surplus, loss or equal, along with the matching reason
 * row. loadReason fetches the loss-reason list and builds the picker that the reason row opens.
 * save copies the form back into the record, checks that an amount is present and that a loss has
 * a reason, then posts it and closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PdtPiciBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianEditActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView tvKucunUnit;
    TextView tvKucunCount;
    TextView tvPandianUnit;
    EditText etPandianCount;
    TextView tvResult;
    TextView tvChooseReason;
    LinearLayout layoutChooseReason;
    TextView btnSave;
    EditText etPanyingReason;
    LinearLayout layoutPanyingReason;
    LinearLayout sppc_ll;
    TextView tvPici;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView tvKq;
    LinearLayout spkqLl;
    CustomFontTextView tvKw;
    LinearLayout spkwLl;

    /**
     * Stays null until loadReason's request succeeds, which is why onViewClicked checks it before
     * showing.
     */
    private OptionsPickerView pvOptions; // 偏差原因选择器
    private PandianCheckBean pandianCheckBean;
    private String deviateReason = ""; // 亏损原因的Key（CHECKLESS）
    /**
     * The record being edited. It is decoded in initViews, changed in place by save and posted
     * back as JSON, and is null if the "json" extra cannot be decoded.
     */
    private PdtPiciBean.DataBean pandianBean;

    @Override
    protected void initViews() {
        // If the extra is missing, Gson returns null, and the whole branch below is skipped,
        // leaving only the title set.
        pandianBean = new Gson().fromJson(getIntent().getStringExtra("json"), PdtPiciBean.DataBean.class);
        titleBarCommonTvTitle.setText(getIntent().getStringExtra("title"));
        if (pandianBean != null) {
            tvKq.setText(pandianBean.getName1());
            tvKw.setText(pandianBean.getName2());
            sppc_ll.setVisibility(View.VISIBLE);

            tvPici.setText(pandianBean.getBatchCode());
            // The watcher is added before the amount is prefilled, so the setText calls below
            // already fire checkResult and the result label shows on open. tvKucunCount is filled
            // first for the same reason, since checkResult reads it.
            etPandianCount.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    TextFormatUtil.limitNum(s, etPandianCount);
                    checkResult();
                }
            });
            tvKucunUnit.setText("库存量" + "（" + pandianBean.getUnit() + "）");
            String mstockNum = pandianBean.getBatchWeight();
            tvKucunCount.setText(mstockNum);
            tvPandianUnit.setText("盘点量" + "（" + pandianBean.getUnit() + "）");
            String weight = pandianBean.getWeight();
            // A non-null check result means the record was edited before, so its saved weight is
            // restored. Otherwise the field starts at the stock amount: stock "12.5" gives text
            // "12.5" with the cursor at 4, while stock "-3" or "0" gives "0" with the cursor at 1.
            if (pandianBean.getCheckResult() != null) {
                etPandianCount.setText(weight);
                etPandianCount.setSelection(weight.length());
            } else {
                etPandianCount.setText(Double.valueOf(mstockNum) > 0 ? mstockNum : "0");
                etPandianCount.setSelection(Double.valueOf(mstockNum) > 0 ? mstockNum.length() : 1);
            }
            String reasonName = pandianBean.getDeviateReasonName();
            // A reason is restored only when its display name is non-empty, and its key is copied
            // into deviateReason so a later save keeps it.
            if (reasonName != null && !"".equals(reasonName)) {
                tvChooseReason.setText(reasonName);
                deviateReason = pandianBean.getDeviateReason();
            }
        }
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy. EventBus only accepts registration of a
        // class that has a @Subscribe method, which getCommit provides.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_edit);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        loadReason();
    }

    @Override
    protected void setAllClick() {

    }

    //自定义事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommit(String str) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * d is counted minus stock. With counted 10 and stock 12, d is -2, so the result is a loss,
     * the reason picker row shows and the surplus remark row hides. With counted 15, d is 5, so
     * the remark row shows instead. With equal amounts both rows hide. An empty entry clears the
     * label, and save then treats it as missing.
     */
    private void checkResult() {
        String kucunCount = tvKucunCount.getText().toString();
        String pandianCount = etPandianCount.getText().toString().trim();
        if (!"".equals(pandianCount)) {
            double d = Double.valueOf(pandianCount) - Double.valueOf(kucunCount);
            layoutChooseReason.setVisibility(d < 0 ? View.VISIBLE : View.GONE);
            layoutPanyingReason.setVisibility(d > 0 ? View.VISIBLE : View.GONE);
            tvResult.setText(d == 0 ? "盘平" : d > 0 ? "盘盈" : "盘亏");
            tvResult.setTextColor(getResources().getColor(d == 0 ? R.color.colorPing : d > 0 ? R.color.colorYing : R.color.colorKui));
        } else {
            tvResult.setText("");
            layoutChooseReason.setVisibility(View.GONE);
            layoutPanyingReason.setVisibility(View.GONE);
        }
    }

    /**
     * The result code comes from the label that checkResult set. An empty label leaves resultStr
     * empty.
     */
    private void save() {
        pandianBean.setWeight(TextFormatUtil.keepPriceFormat(etPandianCount.getText().toString().trim()));
        String resultStr = "";
        switch (tvResult.getText().toString()) {
            case "盘平":
                resultStr = "CHECKEQUAL";
                break;
            case "盘盈":
                resultStr = "CHECKMORE";
                break;
            case "盘亏":
                resultStr = "CHECKLESS";
                break;
        }
        pandianBean.setCheckResult(resultStr);
        // Only the visible reason row's data is kept and the other fields are cleared, so a record
        // switched from loss to surplus keeps no stale reason key.
        if (layoutChooseReason.getVisibility() == View.VISIBLE) {
            pandianBean.setDeviateReason(deviateReason);
            pandianBean.setDeviateReasonName(tvChooseReason.getText().toString());
            pandianBean.setMoreRemarks("");
        } else if (layoutPanyingReason.getVisibility() == View.VISIBLE) {
            pandianBean.setMoreRemarks(etPanyingReason.getText().toString());
            pandianBean.setDeviateReason("");
            pandianBean.setDeviateReasonName("");
        } else {
            pandianBean.setMoreRemarks("");
            pandianBean.setDeviateReason("");
            pandianBean.setDeviateReasonName("");
        }
        // The record is already changed before these checks, so a failed check leaves those edits
        // on pandianBean. Nothing is posted until both checks pass.
        if (pandianBean.getWeight() == null || "".equals(pandianBean.getWeight()) || TextUtils.isEmpty(pandianBean.getWeight())) {
            Toast.makeText(this, "请输入盘点量", Toast.LENGTH_SHORT).show();
        } else if ("CHECKLESS".equals(pandianBean.getCheckResult()) && TextUtils.isEmpty(pandianBean.getDeviateReason())) {
            Toast.makeText(this, "请选择偏差原因", Toast.LENGTH_SHORT).show();
        } else {
            // The edited record goes out as JSON under the same "json" key it arrived with,
            // wrapped in an Intent that is posted as an EventBus event instead of being returned
            // as an activity result.
            Intent intent = new Intent();
            intent.putExtra("json", new Gson().toJson(pandianBean));
            EventBus.getDefault().post(intent);
            ToastUtil.showShort(this, "提交成功");
            finish();
        }
    }

    /**
     * 装入数据
     */
    private void initTypePick(final List<String> names, final List<String> values) {
        // names and values are parallel lists, so the picked index options1 gives both the display
        // name shown and the key stored in deviateReason.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvChooseReason.setText(names.get(options1));
                deviateReason = values.get(options1);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setTitleText("偏差原因")
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM).build();
        // Only one column is set, so option2 and options3 in the listener above go unused.
        pvOptions.setPicker(names);
    }

    /**
     * On success, the display values and their keys are gathered in matching order and passed to
     * initTypePick. If the response is missing or its state is false, the picker is never built.
     */
    private void loadReason() {
        // 获取偏差原因列表
        new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.LOSS_TYPE_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pandianCheckBean = (PandianCheckBean) msg.obj;
                    if (pandianCheckBean != null && pandianCheckBean.isState()) {
                        List<PandianCheckBean.DataEntity> list = pandianCheckBean.getData();
                        List<String> listV = new ArrayList<>();
                        List<String> listK = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            listV.add(list.get(i).getListValue());
                            listK.add(list.get(i).getListKey());
                        }
                        initTypePick(listV, listK);
                    }
                }
                // Returning false marks the message as not consumed by this callback.
                return false;
            }
        })).sendPostAutoPaserReal(pandianCheckBean, PandianCheckBean.class);
    }

    /**
     * One handler serves the three views wired in the view binder, and it chooses what to do by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.layout_choose_reason:
                // The keyboard is hidden before the picker opens, since both would otherwise share
                // the bottom of the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // 原因列表未加载完成时选择器尚未创建
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }
}
