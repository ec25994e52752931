/*
 * Shows a recycling screen with two tabs, unrecycled and recycled, each a FragmentDelivery in a
 * ViewPager. A title-bar button opens a scanner, another opens a year-month picker, and a search
 * box sets a keyword. Every filter change writes static strings and sets the static needRefresh
 * flag, then posts message 1 to a Handler. The Handler calls doRefresh, which restarts both
 * fragments' refresh once per raised flag. onResume posts the same message, so the first resume
 * after creation always refreshes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;

/**
 * 配送单回收
 */
public class DeliveryOrderRecyclingAc extends BaseActivity {

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind in loadLayout. They are null
     * before that call and after unbind.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    MyTabLayout tablayout;
    ClearEditText searchTv;
    ViewPager viewPage;
    /**
     * The filter strings are static, so every instance shares them and they outlive the activity.
     * initViews clears them, so a new screen starts without the previous search and date filter.
     */
    public static String dateStr = "";
    public static String startDateStr = "";
    public static String endDateStr = "";
    public static String searchWord = "";
    /**
     * Index 0 holds the unrecycled fragment and index 1 the recycled one. doRefresh casts both
     * entries by index, so the order must stay in step with list_Title.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    private CopaTimePickerView pvTime;
    /**
     * A shared gate that turns several refresh requests into one refresh. It starts true, so the
     * first doRefresh after class load runs.
     */
    public static boolean needRefresh = true;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_delivery_order_recycling);
        // Must follow setContentView, because binding looks up the view ids in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliveryOrderRecyclingAc.this.finish();
            }
        });
        titleBarCommonIvOperate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scanner with choice set to 1 and isDeliveryOrder set to true. This
                // screen does not wait for a result, because it is launched with startActivity.
                Intent intent = new Intent(DeliveryOrderRecyclingAc.this, ScanActivity.class);
                intent.putExtra("choice", 1);
                intent.putExtra("isDeliveryOrder", true);
                DeliveryOrderRecyclingAc.this.startActivity(intent);
            }
        });
        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pvTime is built in initTimePicker, which runs from initViews.
                pvTime.show();
            }
        });
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action stores the keyword and triggers a refresh;
                // other editor actions are ignored. Returning false leaves the default editor
                // handling in place, while the keyboard is hidden explicitly.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchWord = searchTv.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(DeliveryOrderRecyclingAc.this);
                    needRefresh = true;
                    handler.sendEmptyMessage(1);
                }
                return false;
            }
        });
        searchTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes only when an active keyword exists and the box has just become empty.
                // For example, with searchWord "abc" and the text cleared, the keyword resets to
                // "" and the list reloads. Ordinary typing does nothing until the search action
                // fires.
                if (!TextUtils.isEmpty(searchWord) && TextUtils.isEmpty(s)) {
                    searchWord = "";
                    needRefresh = true;
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        dateStr = "";
        startDateStr = "";
        endDateStr = "";
        searchWord = "";
        titleBarCommonTvTitle.setText("配送单回收");
        titleBarCommonIvOperate3.setImageResource(R.drawable.date_white);
        titleBarCommonIvOperate2.setImageResource(R.drawable.sacn_white);
        initViewPagerAndTabLayout();
        initTimePicker();
    }

    @Override
    protected void process() {

    }

    /**
     * Each title is added in the same order as its fragment, so tab i labels fragment i. The
     * boolean passed to newInstance picks recycled (true) or unrecycled (false).
     */
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        //设置Tab标题
        list_Title.add("未回收");
        list_Title.add("已回收");
        fragmentList.add(FragmentDelivery.newInstance(handler, false));
        fragmentList.add(FragmentDelivery.newInstance(handler, true));
        //设置适配器
        NormalViewPagerFragmentAdapter myViewPageAdapter = new NormalViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList,list_Title);
        viewPage.setAdapter(myViewPageAdapter);
        tablayout.setViewPager(viewPage);
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 0 here is the first month. This date is the
        // earliest the picker allows, and the range ends at the current time taken above.
        startDate.set(2016, 0, 23);
        pvTime = new CopaTimePickerView
                .Builder(this, new CopaTimePickerView.OnTimeSelectListener() {

            @Override
            public void onDayTimeSelect(String startTime, String endTime, View v) {//选中事件回调
                // Choosing a day range clears the month filter, and choosing a month clears the
                // range. Only one of the two filter modes is ever non-empty after a selection.
                startDateStr = startTime;
                endDateStr = endTime;
                dateStr = "";
                needRefresh = true;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onMothTimeSelect(String dateStr, View v) {//选中事件回调
                // The parameter shadows the static field, so the class name is needed to assign
                // the field rather than the parameter.
                DeliveryOrderRecyclingAc.dateStr = dateStr;
                startDateStr = "";
                endDateStr = "";
                needRefresh = true;
                handler.sendEmptyMessage(1);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setRangDate(startDate, selectedDate)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))//分割线颜色
                .setContentSize(21)//设置选中项字体大小
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setBackgroundId(0)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((RelativeLayout) findViewById(R.id.titlebar))
                .build();
    }

    /**
     * Clears the flag before starting the refreshes, so repeated messages, such as one from
     * onResume plus one from a search, run at most one refresh. If either fragment call throws,
     * the error is only logged. The flag is already false by then, so no retry happens until a new
     * filter change or onDestroy sets it again.
     */
    private void doRefresh() {
        try {
            if (needRefresh) {
                needRefresh = false;
                ((FragmentDelivery) fragmentList.get(0)).refresh.startRefresh();
                ((FragmentDelivery) fragmentList.get(1)).refresh.startRefresh();
            }
        } catch (Exception e) {
            Log.e("配送单回收", "doRefresh: 错误" + e.getMessage());
        }
    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the thread that built
     * the activity. Message 1 is the only code it acts on; any other is passed to the superclass
     * and ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                doRefresh();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume refreshes because needRefresh starts true. Later resumes send the
        // message too, but doRefresh does nothing unless needRefresh has been set true again.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set back to true so the next instance refreshes on its first resume. The static filter
        // strings are cleared by the next instance in initViews.
        needRefresh = true;
    }
}
