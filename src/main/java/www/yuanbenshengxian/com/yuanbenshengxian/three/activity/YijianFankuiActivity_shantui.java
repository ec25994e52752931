/*
 * Crash-feedback screen that shows a checkable list of places where a crash happened, lets the
 * user pick when it happened and enter a phone number, and posts this to the feedback endpoint.
 * loadLayout inflates the layout and binds the views, which initViews and process then use, so it
 * has to run before them. process builds the guzhangBeans list; row clicks toggle its isChoosed
 * flags and the submit handler reads them back into a comma-joined string. The submit handler
 * sends the form through XUtilsHelper and closes the screen only when the JSON reply has a true
 * state.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
 * 描述：意见反馈（闪退）
 */
public class YijianFankuiActivity_shantui extends BaseActivity {
    /**
     * These fields are left package-private because the generated ViewBinder assigns them
     * directly. They are null before binding and after unbind.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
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
     * 标题提示
     */
    CustomFontTextView activityYijianfankui1TvTitle;
    /**
     * 故障数据源
     */
    ArrayList<GuzhangBean> guzhangBeans;

    /**
     * Renders rows from the beans' own isChoosed values, so the list and the submit handler share
     * one selection state.
     */
    CommonAdapter<GuzhangBean> adapter;

    /**
     * 日期选择弹出框
     */
    TimePickerView pvTime;

    @Override
    protected void loadLayout() {
        // setContentView must come before ButterKnife.bind, since binding looks up every view ID
        // in the layout just set.
        setContentView(R.layout.activity_yijian_fankui1);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("意见反馈");
        // INVISIBLE keeps the icon's space in the title bar, unlike GONE.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);

        activityYijianfankui1TvTitle.setText("请选择您在何处发生闪退");
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // The same list object is handed to the adapter and later read by the submit handler.
        guzhangBeans = GuzhangBean.getDatas();

        //初始化适配器
        adapter = new CommonAdapter<GuzhangBean>(YijianFankuiActivity_shantui.this, guzhangBeans, R.layout.item_guzhang) {
            // Called for each row. It reads the location and checked state from the bean, so a
            // recycled row shows its own item's state.
            @Override
            public void convert(ViewHolder helper, final GuzhangBean item, int position) {
                helper.setText(R.id.item_guzhang_tv_location, item.getLocation());
                helper.setCheckBox(R.id.item_guzhang_cb_choose, item.isChoosed());
                helper.setLayoutClick(R.id.item_guzhang_viewgroup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both lines read the pre-toggle value. For an unchosen item, the checkbox
                        // is set true and then the bean is set true, keeping view and model equal.
                        helper.setCheckBox(R.id.item_guzhang_cb_choose, !item.isChoosed());
                        item.setIsChoosed(!item.isChoosed());
                    }
                });


            }
        };
        activityyijianfankui1LvItem.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(activityyijianfankui1LvItem);
        // pvTime stays null until this runs, and the time row's click handler calls show on it.
        initTimePicker();
    }

    /**
     * Builds the picker once and keeps it in pvTime. A selected date is written to the time text
     * through getTime, and the submit handler reads it from there.
     */
    public void initTimePicker() {
        // 闪退出现时间：年月日时分，选中后按 getTime 的格式显示
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
            public void onClick(View v) {
                pvTime.show();
            }
        });
        //提交
        activity_yijianfankui1_tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the location of each chosen bean in list order, each followed by a
                // comma.
                StringBuilder sb = new StringBuilder();
                //增加数据项
                for (int i = 0; i < guzhangBeans.size(); i++) {
                    if (guzhangBeans.get(i).isChoosed()) {
                        sb.append(guzhangBeans.get(i).getLocation()+",");
                    }
                }

                //去掉末尾的逗号
                if (sb.length() > 0) {
                    // Drops only the last comma. With A and B chosen, the builder holds "A,B," and
                    // becomes "A,B". With nothing chosen it stays empty, and an empty problemPage
                    // is sent.
                    sb.delete(sb.length()-1,sb.length());
                }

                Logger.i("当前已选择的故障：" + sb.toString());


                // A Handler built without a Looper argument uses the current thread's looper, here
                // the UI thread's. That is why the callback can show a Toast and call finish.
                XUtilsHelper<String> request = new XUtilsHelper<String>(YijianFankuiActivity_shantui.this, SystemState.Root_Url_new+SystemState.Feed_back, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The screen stays open with no message in every other case: a non-success
                        // what, an empty reply, a false state, or a reply that fails to parse. A
                        // missing state key throws JSONException, which is only printed.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            String result = (String) msg.obj;
                            Logger.i("意见反馈","意见反馈"+result);
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getBoolean("state")){
                                        Toast.makeText(YijianFankuiActivity_shantui.this, "提交成功！", Toast.LENGTH_SHORT).show();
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
                        // Returning false lets the Handler's own handleMessage also run, which for
                        // a plain Handler does nothing.
                        return false;
                    }
                }));
                // Spaces are stripped from the time and phone texts. The picker's "yyyy年MM月dd日
                // HH:mm" is therefore sent as "yyyy年MM月dd日HH:mm". problem is fixed to the crash
                // category and content is sent empty.
                request.setRequestParamsRealPost(new String[][]{
                        {"problem", "闪退"},
                        {"problemPage", sb.toString()},
                        {"problemTime", activityyijianfankui1TvTime.getText().toString().replace(" ", "")},
                        {"tel", activityyijianfankui1EtPhone.getText().toString().replace(" ", "")},
                        {"content", ""},
                });

                request.sendPostWithKeyNoDialog();
            }
        });
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //补充
        activityyijianfankui1LlBuchong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the supplementary content screen without waiting for a result.
                Intent intent = new Intent(YijianFankuiActivity_shantui.this, YijianFankuiActivity_content.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 把日期格式化成字符串
     *
     * @param date 日期
     * @return 日期(yyyy年MM月dd日 HH:mm)
     */
    public static String getTime(Date date) {
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone.
        // Fields are zero-padded, so hour 9 and minute 5 print as 09:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        return format.format(date);
    }
}
