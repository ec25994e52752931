/*
 * Shows a sorting authorization screen in two modes, chosen by the "isSortManager" intent extra.
 * In manager mode the user ticks up to three of ten upcoming dates, and the bottom card sends
 * them, joined by semicolons, to the set endpoint through startSort. On success that call chains
 * into refresh. In normal mode the card calls refresh directly. refresh posts the user id to the
 * authorization endpoint; on a full success with a grant date it writes the returned fields to the
 * "sort" preferences file and replaces this screen with SortingChooseActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.DateCheckBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortAuthorizationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * 用于分拣授权的界面
 */
public class UnauthorizedActivity extends BaseActivity {
    /**
     * These view fields are package-private because the generated ViewBinder in this package
     * assigns and clears them directly; they stay null until binding runs.
     */
    HeaderBarView headView;
    CardView layoutBottom;
    LinearLayout layoutPuTong;
    RecyclerView rvDateList;
    LinearLayout layoutManager;
    CustomFontTextView btnRefresh;

    private SortAuthorizationBean authorizationBean;
    private BaseBean baseBean;

    /**
     * Holds the raw extra. Only the exact string "TRUE" selects manager mode, so a missing extra
     * (null) or any other value, such as "true", falls to normal mode.
     */
    private String isSortManager = "";//判断是否是分拣权限的标识
    /**
     * Starts as today's date, but it is replaced and sent only in the manager path, where it
     * becomes the semicolon-joined checked dates.
     */
    private String sortDateStr = DateTime.getCurrentDate_YYYYMMDD();//分拣的时间字符串
    /**
     * Backing list shared by the adapter, the selection limit check and the submit click; it is
     * refilled in place rather than replaced.
     */
    private ArrayList<DateCheckBean> dateList = new ArrayList<>();
    private QuickAdapter<DateCheckBean> dateAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_unauthorized);
        ButterKnife.bind(this);
    }


    @Override
    protected void setAllClick() {
        // Closing returns without sending any request.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnauthorizedActivity.this.finish();
            }
        });

        //刷新按钮
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是高级分拣权限
                if ("TRUE".equals(isSortManager)){
                    // Collects the checked dates in list order, each followed by ";", and counts
                    // them; with dates A and B checked the buffer is "A;B;".
                    StringBuffer stringBuffer = new StringBuffer("");
                    int count = 0;
                    for (int i=0;i<dateList.size();i++){
                        if (dateList.get(i).isChecked()){
                            count++;
                            stringBuffer.append(dateList.get(i).getDateStr() + ";");
                        }
                    }
                    // An empty buffer means nothing is checked, so the user is asked to pick a
                    // date and no request is sent.
                    if (stringBuffer.length() == 0){
                        ToastUtil.showCenter(UnauthorizedActivity.this,"请选择时间");
                        return;
                    }

                    // Drops the trailing separator, so "A;B;" becomes "A;B"; this relies on the
                    // empty case having returned above, since deleteCharAt(-1) would throw.
                    stringBuffer = stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    sortDateStr = stringBuffer.toString();
                    // Two or three dates bring up a confirmation dialog warning that the scales
                    // will show several days of tasks, and startSort runs only on commit. A single
                    // date is submitted at once.
                    if (count > 1){
                        DialogUtils.showAlertDialog2(UnauthorizedActivity.this,
                                "选择多个分拣日期后，分拣秤可查看多天分拣任务，请规范员工分拣行为，做好任务分配!",
                                new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        //通知接口 提交分拣时间，然后再重新请求分拣授权
                                        startSort();
                                    }
                                });
                    }else {
                        startSort();
                    }
                }else {//普通分拣权限
                    // Normal users choose no dates; the card only re-requests the authorization.
                    refresh();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        //判断是 高级分拣权限 还是 普通分拣权限，然后显示不同的布局
        isSortManager = getIntent().getStringExtra("isSortManager");
        // The button text and the visible layout follow the same "TRUE" test the click handler
        // uses, so the two must stay in step.
        if ("TRUE".equals(isSortManager)){
            btnRefresh.setText("开始分拣");
            layoutManager.setVisibility(View.VISIBLE);
            layoutPuTong.setVisibility(View.GONE);
        }else {
            btnRefresh.setText("刷新");
            layoutManager.setVisibility(View.GONE);
            layoutPuTong.setVisibility(View.VISIBLE);
        }

        // The date list is built whichever mode is shown.
        initRecyclerView();
    }

    @Override
    protected void process() {

    }


    /**
     * 初始化日期列表
     */
    private void initRecyclerView(){
        // The list is filled before it is handed to the adapter.
        setDateList();
        rvDateList.setLayoutManager(new LinearLayoutManager(UnauthorizedActivity.this));
        dateAdapter = new QuickAdapter<DateCheckBean>(UnauthorizedActivity.this, R.layout.item_choose_time_unauthorized, dateList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final DateCheckBean item, int position) {
                TextView time_father = (TextView) helper.getView(R.id.time_father);

                //给日期设置左边的图标
                if (item.isChecked()){
                    // Checked and unchecked rows differ in text color and left icon.
                    time_father.setTextColor(getResources().getColor(R.color.colorPrimaryD));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_date_checked);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without bounds the icon would not show.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    time_father.setCompoundDrawables(drawable,null,null,null);
                }else {
                    time_father.setTextColor(getResources().getColor(R.color.alivc_gesture_text_color));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_date_unchecked);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    time_father.setCompoundDrawables(drawable,null,null,null);
                }

                //给日期设置 今天 明天 后天的tag
                if (position == 0){
                    // Positions 0 to 2 get today, tomorrow and day-after labels; this is correct
                    // only because setDateList puts today first, followed by consecutive days.
                    helper.setText(R.id.time_father, item.getDateStr() + "(今天)");
                }else if (position == 1) {
                    helper.setText(R.id.time_father, item.getDateStr() + "(明天)");
                }else if (position == 2) {
                    helper.setText(R.id.time_father, item.getDateStr() + "(后天)");
                }else {
                    helper.setText(R.id.time_father, item.getDateStr());
                }

                //设置日期的点击事件
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is re-attached on every bind and captures the item bound to
                        // that row, so a recycled row toggles the item it currently shows.
                        if (item.isChecked()) {
                            item.setChecked(false);
                        } else {
                            // Checking is refused when three dates are already checked, while
                            // unchecking is always allowed, so no more than three are ever
                            // checked.
                            if (!checkIsCanCheck()) {
                                return;
                            }
                            item.setChecked(true);
                        }
                        // Redraws every row so the icons and colors match the new state.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvDateList.setAdapter(dateAdapter);
    }


    /**
     * 检查是否可以选中（最多选中3个日期）
     * @return
     */
    private boolean checkIsCanCheck(){
        // Returns true only when the list is non-empty and fewer than three items are checked;
        // with two checked it returns true, with three it returns false.
        boolean isCan = false;
        if(dateList.size()==0){
            isCan = false;
            return isCan;
        }
        int size = 0;

        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).isChecked()) {
                size++;
            }
        }
        if (size < 3) {
            isCan = true;
        }
        return isCan;
    }

    /**
     * 给列表赋值
     * 现在是第一个日期默认选中  后面9天不选中
     */
    private void setDateList() {
        // Clearing first keeps the list at exactly ten entries if this runs again.
        dateList.clear();

        DateCheckBean dateCheckBean0 = new DateCheckBean();
        dateCheckBean0.setDateStr(DateTime.getCurrentDate_YYYYMMDD());
        dateCheckBean0.setChecked(true);
        dateList.add(dateCheckBean0);
        // Adds the nine following days, offsets 1 to 9, all unchecked, giving ten entries with
        // only today checked.
        for (int i = 1; i < 10; i++) {
            DateCheckBean dateCheckBean = new DateCheckBean();

            dateCheckBean.setDateStr(DateTime.nowAddDaysYYYYMMDD(i));
            dateCheckBean.setChecked(false);

            dateList.add(dateCheckBean);
        }
    }


    /**
     * 请求授权接口，授权成功后存本地 授权的所有信息；然后进入分拣界面
     */
    private void refresh(){
        //授权接口
        XUtilsHelper<SortAuthorizationBean> authorizationXUtilsHelper = new XUtilsHelper<SortAuthorizationBean>(UnauthorizedActivity.this,
                SystemState.Root_Url_Sort + SystemState.checkSortAuthorization,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only the success message is handled; any other what value or a null bean
                        // leaves the screen open with no feedback.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            authorizationBean = (SortAuthorizationBean) msg.obj;
                            if (authorizationBean != null) {
                                // Two flags must pass: the outer state, then the data's success
                                // string, which must be exactly lower-case "true". A false state
                                // shows the outer message, and a failed success shows the data
                                // message.
                                if (authorizationBean.isState()) {
                                    SortAuthorizationBean.DataBean dataBean = authorizationBean.getData();
                                    if (dataBean != null) {
                                        if ("true".equals(dataBean.getSuccess())) {
                                            // When success has no grant date nothing happens: no
                                            // save, no toast and no navigation.
                                            if (dataBean.getGrantDate() != null && !TextUtils.isEmpty(dataBean.getGrantDate())){

                                                //存授权信息
                                                SharedPreferences.Editor sharedPreferences = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE).edit();
                                                // Stores each authorization field in the private
                                                // "sort" preferences file; the grant date list is
                                                // kept as a Gson JSON string, so readers must parse
                                                // it back.
                                                sharedPreferences.putString("dlrGuid", dataBean.getDlrGuid());
                                                sharedPreferences.putString("realName", dataBean.getRealName());
                                                sharedPreferences.putString("groupName", dataBean.getGroupName());
                                                sharedPreferences.putString("grantDate", dataBean.getGrantDate());
                                                sharedPreferences.putString("userId", dataBean.getUserId());
                                                sharedPreferences.putString("isSort", dataBean.getIsSort());
                                                sharedPreferences.putString("isStock", dataBean.getIsStock());
                                                sharedPreferences.putString("userName", dataBean.getUserName());
                                                sharedPreferences.putBoolean("showSBuyerName", dataBean.isShowSBuyerName());
                                                sharedPreferences.putString("showGrantDateSetting", dataBean.getShowGrantDateSetting());
                                                sharedPreferences.putString("grantDateList", new Gson().toJson(dataBean.getGrantDateList()));
                                                // commit writes synchronously, so the values are
                                                // stored before the next screen starts and reads
                                                // them.
                                                sharedPreferences.commit();

                                                // Only the toast text differs between the two modes.
                                                if ("TRUE".equals(isSortManager)){
                                                    ToastUtil.showCenter(UnauthorizedActivity.this,"授权成功");
                                                }else {
                                                    ToastUtil.showCenter(UnauthorizedActivity.this,"刷新成功");
                                                }

                                                //进入分拣界面
                                                Intent intent = new Intent(UnauthorizedActivity.this, SortingChooseActivity.class);
                                                startActivity(intent);
                                                // Finishing removes this screen from the back stack,
                                                // so going back from the sorting screen does not
                                                // return here.
                                                finish();
                                            }
                                        } else {
                                            ToastUtil.showCenter(UnauthorizedActivity.this,dataBean.getMsg());
                                        }
                                    }
                                } else {
                                    ToastUtil.showCenter(UnauthorizedActivity.this,authorizationBean.getMsg());
                                }
                            }
                        }
                        return false;
                    }
                }));
        // The only parameter is the logged-in user's id taken from LoginManager.
        authorizationXUtilsHelper.setRequestParamsRealPost(new String[][]{{"userId", LoginManager.getUserId()}});
        authorizationXUtilsHelper.sendPostAutoPaserReal(authorizationBean, SortAuthorizationBean.class);
    }

    /**
     * 开始分拣
     */
    private void startSort(){
        // Posts the chosen dates to a different base URL than refresh uses, and shows no progress
        // dialog.
        XUtilsHelper<BaseBean> setXUtilsHelper = new XUtilsHelper<BaseBean>(UnauthorizedActivity.this,
                SystemState.Root_Url_new + SystemState.setSortAuthorization,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only a successful response with a true state continues to refresh; any
                        // failure is dropped silently and the user stays on this screen.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            baseBean = (BaseBean) msg.obj;
                            if (baseBean != null) {
                                if (baseBean.isState()) {
                                    //重新请求授权接口
                                    refresh();
                                }
                            }
                        }
                        return false;
                    }
                }));
        // dlrDate carries the semicolon-joined checked dates built by the click handler, such as
        // "A;B".
        setXUtilsHelper.setRequestParamsRealPost(new String[][]{{"dlrDate", sortDateStr}});
        setXUtilsHelper.sendPostAutoPaserRealNoDialog(baseBean, BaseBean.class);
    }

}
