/*
 * Lets the user tick one or more GuzhangBean rows, pick a time down to the minute, enter a phone
 * number and optionally add content, then posts all of it as one feedback request. loadLayout must
 * run before any hook that touches views, because ButterKnife.bind there fills the view fields.
 * The adapter and the commit handler share guzhangBeans: row clicks flip each bean's chosen flag,
 * and commit reads those flags back. The extra content does not come back through the result
 * Intent but from SharedPreferences when the request is built. A response whose state is true
 * disables commit and closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.three.bean.GuzhangBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 意见反馈-功能不全
 */
public class YijianFankuiActivity_gongnengbuquan extends BaseActivity {
    /**
     * These are package-private so the binder can assign them; they stay null until loadLayout
     * binds them.
     */
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.activity_yijianfankui1_lv_item)
    ListView activityyijianfankui1LvItem;
    @Bind(R.id.activity_yijianfankui1_tv_time)
    CustomFontTextView activityyijianfankui1TvTime;
    @Bind(R.id.activity_yijianfankui1_ll_time)
    LinearLayout activityyijianfankui1LlTime;
    @Bind(R.id.activity_yijianfankui1_tv_buchong)
    CustomFontTextView activityyijianfankui1TvBuchong;
    @Bind(R.id.activity_yijianfankui1_ll_buchong)
    LinearLayout activityyijianfankui1LlBuchong;
    @Bind(R.id.activity_yijianfankui1_et_phone)
    EditText activityyijianfankui1EtPhone;
    @Bind(R.id.activity_yijianfankui1_ll_phone)
    LinearLayout activityyijianfankui1LlPhone;
    @Bind(R.id.activity_yijianfankui1_tv_commit)
    CustomFontTextView activity_yijianfankui1_tv_commit;
    @Bind(R.id.activity_yijianfankui1_tv_title)
    CustomFontTextView activityYijianfankui1TvTitle;
    DatePicker datePicker;
    /**
     * Created once in initTimePicker during process; clicking the time text before then would hit
     * null.
     */
    TimePickerView pvTime;
    CommonAdapter<GuzhangBean> adapter;
    ArrayList<GuzhangBean> guzhangBeans;
    private boolean hasChoosed = false;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_yijian_fankui1);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
        // The adapter and the commit handler hold this same list, so flags toggled in rows are the
        // ones commit reads.
        guzhangBeans = GuzhangBean.getDatas();
        adapter = new CommonAdapter<GuzhangBean>(this, guzhangBeans, R.layout.item_guzhang) {
            @Override
            public void convert(final ViewHolder helper, final GuzhangBean item, int position) {
                helper.setText(R.id.item_guzhang_tv_location, item.getLocation());
                // Rows are recycled, so the checkbox is reset from the bean each time a row is
                // filled.
                helper.setCheckBox(R.id.item_guzhang_cb_choose, item.isChoosed());
                helper.setLayoutClick(R.id.item_guzhang_viewgroup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both lines read the old flag before the bean is updated, so the checkbox
                        // and the bean move to the same new value.
                        helper.setCheckBox(R.id.item_guzhang_cb_choose, !item.isChoosed());
                        item.setIsChoosed(!item.isChoosed());
                    }
                });
            }
        };
        activityyijianfankui1LvItem.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(activityyijianfankui1LvItem);
        // Builds the picker here so it exists before any click on the time text.
        initTimePicker();
    }

    @Override
    protected void setAllClick() {
        activity_yijianfankui1_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on each click so a choice from an earlier click cannot count now.
                hasChoosed = false;
                // This pass only checks whether anything is chosen and stops at the first hit.
                for (int i = 0; i < guzhangBeans.size(); i++) {
                    if (guzhangBeans.get(i).isChoosed()) {
                        hasChoosed = true;
                        break;
                    }
                }
                if (hasChoosed) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the locations of the chosen beans, each followed by a comma; with rows
                    // A and C ticked this gives "A,C,".
                    for (int i = 0; i < guzhangBeans.size(); i++) {
                        if (guzhangBeans.get(i).isChoosed()) {
                            stringBuilder.append(guzhangBeans.get(i).getLocation() + ",");
                        }
                    }
                    // Drops the trailing comma, so "A,C," becomes "A,C". The buffer is never empty
                    // here because hasChoosed guarantees at least one append.
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    Logger.i("当前已选择的故障：" + stringBuilder.toString());
                    // The Handler is created on the click's UI thread, so the callback runs there
                    // and can touch views and finish.
                    XUtilsHelper xUtilsHelper = new XUtilsHelper(YijianFankuiActivity_gongnengbuquan.this, SystemState.Root_Url_new + SystemState.Feed_back, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Only success messages are handled; any other what value is ignored.
                            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                String result = (String) msg.obj;
                                Log.i("意见反馈", "意见反馈" + result);
                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        // A missing or non-boolean state throws JSONException,
                                        // which is caught below; a false state shows nothing and
                                        // keeps the screen open.
                                        if (object.getBoolean("state")) {
                                            // Makes commit unclickable so it cannot be submitted
                                            // again before the activity closes.
                                            activity_yijianfankui1_tv_commit.setClickable(false);
                                            Toast.makeText(YijianFankuiActivity_gongnengbuquan.this, "提交成功！", Toast.LENGTH_SHORT).show();
                                            Thread.sleep(100);
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Returning false lets the Handler's own handleMessage run too, and
                            // this Handler does not override it.
                            return false;
                        }
                    }));
                    // problemTime strips spaces, so the getTime text loses the space between its
                    // date part and HH:mm; tel strips spaces as well. content comes from
                    // getContent.
                    xUtilsHelper.setRequestParamsRealPost(new String[][]{
                            {"problem", "功能不全"},
                            {"problemPage", stringBuilder.toString()},
                            {"problemTime", activityyijianfankui1TvTime.getText().toString().replace(" ", "")},
                            {"tel", activityyijianfankui1EtPhone.getText().toString().replace(" ", "")},
                            {"content", getContent()}
                    });
                    xUtilsHelper.sendPostWithKeyNoDialog();
                } else {
                    // With nothing ticked, no request is sent.
                    Toast.makeText(YijianFankuiActivity_gongnengbuquan.this, "请选择你遇到的故障", Toast.LENGTH_SHORT).show();
                }
            }
        });
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityyijianfankui1LlBuchong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //补充内容
                Intent intent = new Intent(YijianFankuiActivity_gongnengbuquan.this, YijianFankuiActivity_content.class);
                // The extra code 1 and request code 1 go to the content screen; the returned
                // resultCode is checked in onActivityResult.
                intent.putExtra("code", 1);
                startActivityForResult(intent, 1);
            }
        });
        activityyijianfankui1TvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("意见反馈");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        activityYijianfankui1TvTitle.setText("请选择哪个页面您觉得功能不全");
    }

    @Override
    protected void loadNetData() {
    }

    /**
     * Builds a new formatter on each call with the pattern year, month, day, then HH:mm, and is
     * used for the time label.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode; the label changes, and the content itself
        // is read later by getContent.
        if (resultCode == 1) {
            activityyijianfankui1TvBuchong.setText("已填写");
        }
    }

    public String getContent() {
        // Falls back to the literal default when the content key has never been stored; it is read
        // at commit time, not when returning from the content screen.
        SharedPreferences preferences = getSharedPreferences("yijianfankui_content", MODE_PRIVATE);
        return preferences.getString("content", "未填写");
    }

    public void initTimePicker() {
        // 故障出现时间：年月日时分，选中后按 getTime 的格式显示
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Overwrites the time label, and commit later sends that text as problemTime.
                activityyijianfankui1TvTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }
}
