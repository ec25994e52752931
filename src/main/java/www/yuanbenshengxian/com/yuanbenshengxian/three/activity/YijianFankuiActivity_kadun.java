/*
 * Feedback screen for reporting lag: it shows a checkable list of GuzhangBean locations, a picker
 * for when the fault appeared, a phone field and a link to a screen for extra content. Checkbox
 * taps change the flags on the same GuzhangBean objects held in guzhangBeans, and the submit
 * handler reads those flags back. On submit, the checked locations are joined with commas and
 * posted together with the time, phone and stored content; the screen closes only when the JSON
 * reply has "state" true. The views come from ButterKnife.bind in loadLayout. The list, adapter
 * and pvTime are created in process, and the click handlers use them only when a click arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
 * 卡顿界面
 */
public class YijianFankuiActivity_kadun extends BaseActivity {


    /**
     * These view fields have default access so the same-package binder can assign them. They stay
     * null until ButterKnife.bind runs.
     */
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    ListView activityyijianfankui1LvItem;
    CustomFontTextView activityyijianfankui1TvTime;
    LinearLayout activityyijianfankui1LlTime;
    CustomFontTextView activityyijianfankui1TvBuchong;
    LinearLayout activityyijianfankui1LlBuchong;
    EditText activityyijianfankui1EtPhone;
    LinearLayout activityyijianfankui1LlPhone;
    CustomFontTextView activity_yijianfankui1_tv_commit;

    /**
     * The adapter is built over the same list object held in guzhangBeans, so a checked row and
     * the submit loop see the same isChoosed value.
     */
    CommonAdapter<GuzhangBean> adapter;
    ArrayList<GuzhangBean> guzhangBeans;

    /**
     * pvTime stays null until initTimePicker runs from process; the time field's click handler
     * calls show on it.
     */
    TimePickerView pvTime;


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_yijian_fankui1);
        // This bind must come after setContentView, because the binder searches the inflated
        // layout and fails if a required id is absent.
        ButterKnife.bind(this);
    }


    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("意见反馈");
        // INVISIBLE hides the third title icon but keeps its space in the title bar layout.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        guzhangBeans = GuzhangBean.getDatas();
        adapter = new CommonAdapter<GuzhangBean>(this, guzhangBeans, R.layout.item_guzhang) {
            @Override
            public void convert(final ViewHolder helper, final GuzhangBean item, int i) {
                helper.setText(R.id.item_guzhang_tv_location, item.getLocation());
                // The box is set from the item's stored flag every time a row is converted, so a
                // redrawn row shows that item's current choice.
                helper.setCheckBox(R.id.item_guzhang_cb_choose, item.isChoosed());
                helper.setLayoutClick(R.id.item_guzhang_viewgroup, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The new box state is computed from the old flag before the flag is
                        // flipped, so the box and the flag end at the same new value.
                        helper.setCheckBox(R.id.item_guzhang_cb_choose, !item.isChoosed());
                        item.setIsChoosed(!item.isChoosed());
                    }

                });
            }
        };
        activityyijianfankui1LvItem.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(activityyijianfankui1LvItem);
        initTimePicker();
    }

    public void initTimePicker() {
        // 故障出现时间：年月日时分，选中后按 getTime 的格式显示
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written as display text, and the submit handler later sends
                // that text with its spaces removed.
                activityyijianfankui1TvTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    @Override
    protected void setAllClick() {


        activityyijianfankui1TvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });

        activity_yijianfankui1_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // hasChoosed is a field, so it is reset on every click; this keeps a previous
                // click's result from carrying over.
                hasChoosed = false;
                for (int i = 0; i < guzhangBeans.size(); i++) {
                    if (guzhangBeans.get(i).isChoosed()) {
                        hasChoosed = true;
                        break;
                    }
                }
                if (hasChoosed) {

                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < guzhangBeans.size(); i++) {
                        if (guzhangBeans.get(i).isChoosed()) {
                            // Each checked location gets a trailing comma. For example, checked A
                            // and B give "A,B,", which becomes "A,B" after the delete below.
                            // Because hasChoosed guarantees at least one comma, the delete never
                            // runs on an empty builder.
                            stringBuilder.append(guzhangBeans.get(i).getLocation() + ",");
                        }
                    }

                    // drop the trailing comma
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

                    Logger.i("当前已选择的故障：" + stringBuilder.toString());

                    // The Handler is created inside a click handler, so it uses the main thread's
                    // Looper, and the reply callback runs on the UI thread.
                    XUtilsHelper xUtilsHelper = new XUtilsHelper(YijianFankuiActivity_kadun.this, SystemState.Root_Url_new + SystemState.Feed_back, new Handler(new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message message) {
                            // Only success messages are handled; any other message.what falls
                            // through without user feedback.
                            if (message.what == XUtilsHelper.TAG_SUCCESS) {
                                String result = (String) message.obj;
                                Log.i("意见反馈", "意见反馈" + result);


                                if (!TextUtils.isEmpty(result)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // getBoolean throws JSONException if "state" is missing or
                                        // not a boolean. That is caught below, and the screen then
                                        // stays open.
                                        boolean flag = jsonObject.getBoolean("state");

                                        if (flag) {
                                            // Disabling the submit view before finish keeps a
                                            // second tap from posting the feedback again while the
                                            // screen closes.
                                            activity_yijianfankui1_tv_commit.setClickable(false);
                                            Toast.makeText(YijianFankuiActivity_kadun.this, "提交成功！", Toast.LENGTH_SHORT).show();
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

                            // Returning false lets the Handler's own handleMessage run as well;
                            // this Handler does not override it.
                            return false;
                        }
                    }));

                    //        problem	问题选项
                    //        problemPage	问题页面
                    //        problemTime	故障出现时间
                    //        tel	提交手机号
                    //        content	提交内容
                    xUtilsHelper.setRequestParamsRealPost(new String[][]{
                            {"problem", "卡顿"},
                            {"problemPage", stringBuilder.toString()},
                            {"problemTime", activityyijianfankui1TvTime.getText().toString().replace(" ", "")},
                            {"tel", activityyijianfankui1EtPhone.getText().toString().replace(" ", "")},
                            {"content", getContent()}
                    });

                    // The parameters set just above must be set before this send. problemTime has
                    // its spaces removed, so the "yyyy年MM月dd日 HH:mm" text becomes
                    // "yyyy年MM月dd日HH:mm".
                    xUtilsHelper.sendPostWithKeyNoDialog();
                } else {
                    // If nothing is checked, no request is built or sent and only a prompt is
                    // shown.
                    Toast.makeText(YijianFankuiActivity_kadun.this, "请选择你遇到的故障", Toast.LENGTH_SHORT).show();
                }

            }
        });


        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        activityyijianfankui1LlBuchong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the extra-content screen with extra "code" 1 and request code 1. Its
                // outcome is handled only through onActivityResult's resultCode check.
                Intent intent = new Intent(YijianFankuiActivity_kadun.this, YijianFankuiActivity_content.class);
                intent.putExtra("code", 1);

                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Only the submit click handler uses this, and it always resets it before scanning the list.
     */
    private boolean hasChoosed = false;

    /**
     * A new SimpleDateFormat is built on each call with the default locale and time zone. Its
     * pattern gives year, month, day, then hour and minute separated by one space.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This checks resultCode instead of requestCode, so any activity returning 1 marks the
        // content as filled. A cancelled return gives RESULT_CANCELED (0) and leaves the label
        // unchanged. The content itself is not read from data; getContent reads it at submit time.
        if (resultCode == 1) {
            activityyijianfankui1TvBuchong.setText("已填写");
        }
    }

    public String getContent() {
        // Reads key "content" from the private preferences file "yijianfankui_content" and returns
        // "未填写" when the key is absent, so the request always carries a content value.
        return getSharedPreferences("yijianfankui_content", MODE_PRIVATE).getString("content", "未填写");
    }

}
