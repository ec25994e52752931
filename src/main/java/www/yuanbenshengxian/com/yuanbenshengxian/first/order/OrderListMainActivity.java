/*
 * Shows orders in five tabbed pages, one OrderListFragment per status, with a title-bar date
 * picker, a search field and a menu of batch actions. initViews builds the picker, the pager and
 * its fragments, the search handling, the arrow rotation and the popup, and setAllClick wires the
 * title-bar buttons. The date picker and the search field both fan their values out to every
 * fragment held in fragmentArrayList, which the adapter keeps in step with the fragment instances
 * it actually attaches. Each onResume asks the server whether batch modification is allowed and
 * shows or hides that menu entry to match.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.MyTimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.ViewPagerCompat;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TabLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

public class OrderListMainActivity extends BaseActivity {

    // 订单列表中的状态
    public static final int OODER_DSL = 0;
    /**
     * The first five codes, 0 to 4, equal the tab indexes that initTabLayout passes to
     * OrderListFragment, in the order of titles; 10 and 20 fall outside that range.
     */
    public static final int OODER_DCK = 1;
    public static final int OODER_DSH = 2;
    public static final int OODER_DTB = 3;
    public static final int OODER_YWC = 4;
    public static final int OODER_HS = 10;
    public static final int OODER_XSZS = 20;

    //控件
    View viewHeadBg;
    /**
     * These fields, with viewHeadBg above, are set by ButterKnife.bind in loadLayout; any use
     * before that call sees null.
     */
    ImageView back;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView jiantouIv;
    ImageView titleBarCommonIvOperate3;
    ImageView btnMore;
    TabPageIndicator tabLayout;
    ClearEditText searchEt;
    ViewPagerCompat viewPager;
    ConstraintLayout layoutTitle;

    // 时间选择的控件
    private MyTimePickerView pvTime;
    // tab数据源
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    // tab标题
    private String[] titles = {"受理", "出库", "收货", "填报", "已完成"};
    /**
     * Latest text of the search field, rewritten on every edit in afterTextChanged; the search
     * action reads this value rather than the field itself.
     */
    private String currentKeyWord = "";

    // 动画
    private Animation animation;

    // 更多的弹窗
    private PopupWindow mPopupWindow;
    /**
     * Holds the most recent successful response of the batch-modify check; it is also passed as
     * the first argument of the request call.
     */
    private BaseCallBack baseBean;


    @Override
    protected void loadLayout() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the inflated content.
        setContentView(R.layout.activity_order_list_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        // The init calls that follow only build objects and register listeners, so
        // fragmentArrayList is read only later from callbacks, after initTabLayout has filled it.
        searchEt.clearFocus();
        initTimePicker();
        initTabLayout();
        initSearchEt();
        initRotateAnim();
        // initPopupWindow creates mPopupWindow, which both the more button and the batch-modify
        // response handler dereference.
        initPopupWindow();
    }


    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderListMainActivity.this, ScanActivity.class);
                intent.putExtra("choice", 1);
                startActivity(intent);
            }
        });
        titleBarCommonTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the picker is open only dismisses it; the dismiss listener set in
                // initTimePicker then flips fillAfter and replays the arrow animation, so opening
                // and closing each run it once.
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    // Toggling fillAfter before each start alternates between keeping the
                    // rotation's end state and snapping back after it, so the arrow's pose tracks
                    // whether the picker is open or closed.
                    animation.setFillAfter(!animation.getFillAfter());
                    jiantouIv.startAnimation(animation);
                    pvTime.show();
                    // The keyboard is hidden when the picker opens, if the input method reports
                    // itself active.
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
            }
        });
        jiantouIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the title text, so tapping either the title or its arrow opens or
                // closes the picker.
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                } else {
                    animation.setFillAfter(!animation.getFillAfter());
                    jiantouIv.startAnimation(animation);
                    pvTime.show();
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the popup below the title layout, shifted 30 pixels to the left with no
                // vertical offset; the last argument is the gravity handed to PopupWindow.
                mPopupWindow.showAsDropDown(layoutTitle, -30, 0, 5);
            }
        });
    }

    // 进入批量受理主界面/合并单/批量修改 的点击事件
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_order_more, null);
        // The popup sizes itself to its content in both directions.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // the popup, or the back key, dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Each of the three entries starts its own screen and then dismisses the popup, so the
        // menu is already closed when the user comes back.
        final TextView btnSort1 = (TextView) contentView.findViewById(R.id.btn_sort_amount);
        btnSort1.setText("批量受理");
        btnSort1.setPadding(25, 12, 25, 6);
        btnSort1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderListMainActivity.this, BatchAcceptActivity.class));
                mPopupWindow.dismiss();
            }
        });
        final TextView btnSort2 = (TextView) contentView.findViewById(R.id.btn_sort_time);
        btnSort2.setText("合并订单");
        btnSort2.setPadding(25, 9, 25, 9);
        btnSort2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderListMainActivity.this, MergeOrderActivity.class));
                mPopupWindow.dismiss();
            }
        });
        // This entry and its divider line are shown or hidden by getIsBatchUpdateOrder on each
        // resume; until a successful response arrives, they keep the visibility set in the layout.
        final TextView btnSort3 = (TextView) contentView.findViewById(R.id.btn_batch_modify);
        btnSort3.setText("批量修改");
        btnSort3.setPadding(25, 9, 25, 9);
        btnSort3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderListMainActivity.this, BatchModifyMainActivity.class));
                mPopupWindow.dismiss();
            }
        });
    }

    // 旋转动画
    private void initRotateAnim() {
        // The linear interpolator gives the arrow a constant rotation speed.
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }

    // 搜索
    private void initSearchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // A non-empty keyword is pushed to all five fragments, indexes 0 to 4, which
                    // assumes the list holds exactly one OrderListFragment per title; an empty
                    // field sends nothing from here.
                    if (!TextUtils.isEmpty(currentKeyWord)) {
                        ((OrderListFragment) fragmentArrayList.get(0)).setKeyWord(currentKeyWord);
                        ((OrderListFragment) fragmentArrayList.get(1)).setKeyWord(currentKeyWord);
                        ((OrderListFragment) fragmentArrayList.get(2)).setKeyWord(currentKeyWord);
                        ((OrderListFragment) fragmentArrayList.get(3)).setKeyWord(currentKeyWord);
                        ((OrderListFragment) fragmentArrayList.get(4)).setKeyWord(currentKeyWord);
                    }
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only records the text, and the keyword reaches the fragments here only
                // when the field becomes empty, for example after clearing it. The lists therefore
                // reset at once, while new text waits for the search key.
                currentKeyWord = s.toString();
                if (TextUtils.isEmpty(currentKeyWord)) {
                    ((OrderListFragment) fragmentArrayList.get(0)).setKeyWord(currentKeyWord);
                    ((OrderListFragment) fragmentArrayList.get(1)).setKeyWord(currentKeyWord);
                    ((OrderListFragment) fragmentArrayList.get(2)).setKeyWord(currentKeyWord);
                    ((OrderListFragment) fragmentArrayList.get(3)).setKeyWord(currentKeyWord);
                    ((OrderListFragment) fragmentArrayList.get(4)).setKeyWord(currentKeyWord);

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The batch-modify permission is checked again on every resume, not only at creation.
        getIsBatchUpdateOrder();

    }

    /**
     * 是否可以使用批量修改的功能
     */
    private void getIsBatchUpdateOrder() {
        // The callback runs through a Handler, and only TAG_SUCCESS messages change anything, so a
        // failed request leaves the menu as it was.
        XUtilsHelper<BaseCallBack> instance = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.isBatchUpdateOrder, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseCallBack) msg.obj;
                    // Only the exact string TRUE shows the entry; any other value, including
                    // lowercase true or null data, hides both the entry and its divider.
                    if ("TRUE".equals(baseBean.getData())) {
                        mPopupWindow.getContentView().findViewById(R.id.btn_batch_modify).setVisibility(View.VISIBLE);
                        mPopupWindow.getContentView().findViewById(R.id.btn_batch_modify_line).setVisibility(View.VISIBLE);
                    } else {
                        mPopupWindow.getContentView().findViewById(R.id.btn_batch_modify).setVisibility(View.GONE);
                        mPopupWindow.getContentView().findViewById(R.id.btn_batch_modify_line).setVisibility(View.GONE);
                    }
                }
                return false;
            }
        }));
        // The request is posted with an empty parameter array.
        instance.setRequestParamsRealPost(new String[][]{});
        instance.sendPostAutoPaserRealNoDialog(baseBean, BaseCallBack.class);
    }


    //设置tab
    private void initTabLayout() {
        // The title shows the no-date-limit label until a date is picked.
        titleBarCommonTvTitle.setText("不限配送日期");
        // One fragment is created per title, with its index i as the argument, so titles fixes
        // both the page count and the indexes that the listeners use.
        for (int i = 0; i < titles.length; i++) {
            fragmentArrayList.add(new OrderListFragment(i));
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem may return a fragment restored from saved state instead of
                // the one from getItem; writing it back into fragmentArrayList keeps the keyword
                // and date calls aimed at the attached instances.
                Object item = super.instantiateItem(container, position);
                fragmentArrayList.set(position, (Fragment) item);
                return item;
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }

            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit of 5 is at least the page count minus one, so all five pages stay alive beside
        // the current one and none is destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(5);
        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
        // The indicator is linked to the pager only after the adapter is set, so it can read the
        // page count and titles.
        tabLayoutUtil.getTabPageLayoutOrder(this, tabLayout, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // 设置datePicker
    private void initTimePicker() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        //时间选择器
        pvTime = new MyTimePickerView.Builder(this, new MyTimePickerView.OnTimeSelectListener() {
            // The picked date string is sent to all five fragments before the title is updated,
            // using the same fixed indexes as the search handling.
            @Override
            public void onTimeSelect(String date, View v) {//选中事件回调
                ((OrderListFragment) fragmentArrayList.get(0)).setDate(date);
                ((OrderListFragment) fragmentArrayList.get(1)).setDate(date);
                ((OrderListFragment) fragmentArrayList.get(2)).setDate(date);
                ((OrderListFragment) fragmentArrayList.get(3)).setDate(date);
                ((OrderListFragment) fragmentArrayList.get(4)).setDate(date);
                // An empty date string restores the no-limit label; otherwise the title shows the
                // date exactly as the picker returned it.
                if (TextUtils.isEmpty(date)) {
                    titleBarCommonTvTitle.setText("不限配送日期");
                } else {
                    titleBarCommonTvTitle.setText(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRange(2016, 2030)//最小年份和最大年份
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)//滚轮文字大小
                .setDate(calendar)
                .setSubmitColor(getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_light_gray))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.bg_wheel))
                .setBackgroundId(0x00000000) // 通过设置透明度来实现设置透明
                .setDecorView((RelativeLayout) findViewById(2131299451))
                .build();
        // Every dismissal, whether from a title tap, the arrow or the picker itself, flips
        // fillAfter and replays the rotation, pairing with the toggle done before show.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                animation.setFillAfter(!animation.getFillAfter());
                jiantouIv.startAnimation(animation);
            }
        });
    }
}
