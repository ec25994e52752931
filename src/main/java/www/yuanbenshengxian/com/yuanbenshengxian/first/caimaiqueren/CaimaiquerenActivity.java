/*
 * Screen that shows one summary row of purchase data for a day picked from three tabs, fetched
 * from the server by date. initViews works out the three dates from the current hour and writes
 * them on the tabs. After that, tab taps, loadNetData and onRestart all go through
 * setDataByChoice, which highlights the chosen tab and calls requestData. requestData posts the
 * date and, when the reply arrives, fills the summary row only if the user is still on the same
 * date. tagNow, nowDate and the three date strings are shared by these steps, so the dates must be
 * set before the first request.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.CaimaiquerenBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 采买确认
 */
public class CaimaiquerenActivity extends BaseActivity {
    /**
     * Selected tab: 1 yesterday, 2 today, 3 tomorrow; starts on today.
     */
    int tagNow = 2;
    boolean isChanged = false;
    boolean isPullRefresh = false;

    /**
     * Dates in yyyy-MM-dd, filled by initViews and read by requestData to pick the posted date.
     */
    String yesterdayDate = "";
    String todayDate = "";
    String tomorrowDate = "";

    CustomFontTextView activityCaimaijihua2TvYesterday;
    CustomFontTextView activityCaimaijihua2TvGapYesterday;
    LinearLayout activityCaimaijihua2LlYesterday;
    CustomFontTextView activityCaimaijihua2TvToday;
    CustomFontTextView activityCaimaijihua2TvGapToday;
    LinearLayout activityCaimaijihua2LlToday;
    CustomFontTextView activityCaimaijihua2TvTomorrow;
    CustomFontTextView activityCaimaijihua2TvGapTomorrow;
    LinearLayout activityCaimaijihua2LlTomorrow;
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;

    //从子界面返回
    private boolean isOnResult = false;
    CustomFontTextView itemCaimaijihuaTvTime;
    ImageView imagePinzhong;
    CustomFontTextView itemCaimaijihuaTvPinzhongNum;
    CustomFontTextView tvPinzhong;
    CustomFontTextView itemCaimaijihuaTvPingzhong;
    ImageView imageTiaozhuan;
    CustomFontTextView itemCaimaijihuaTvCaigoupinzhong;
    RelativeLayout content;
    TextView itemCaimaijihuaTvCaitiao;
    LinearLayout itemCaimaijihuaLl;


    //采买主要数据
    String nowDate = "";
    /**
     * Passed to the request as the parse target and replaced by the parsed reply on each
     * successful response.
     */
    private CaimaiquerenBean caimaiquerenBean = new CaimaiquerenBean();


    @Override
    protected void setAllClick() {
        // Operate 1 in the title bar acts as back and closes the screen.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        selectorTag();
    }


    @Override
    protected void process() {

    }


    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("采买确认");
        titleBarCommonTvOperate3.setVisibility(View.GONE);

        // Before 06:00 the tabs show the current calendar date as today. From 06:00 on, everything
        // moves one day forward. For example, if the current date is D, at hour 3 the tabs read
        // D-1, D, D+1, while at hour 14 they read D, D+1, D+2.
        Date nowDate = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(nowDate);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour >= 00 && hour <= 5) {
            todayDate = printCalendar(calendar.getTime());

            // The calendar is changed in place, so the -1 here followed by +2 below leaves
            // tomorrow at the current date plus one.
            calendar.add(calendar.DATE, -1);
            yesterdayDate = printCalendar(calendar.getTime());

            calendar.add(calendar.DATE, 2);
            tomorrowDate = printCalendar(calendar.getTime());

            activityCaimaijihua2TvToday.setText(todayDate);
            activityCaimaijihua2TvYesterday.setText(yesterdayDate);
            activityCaimaijihua2TvTomorrow.setText(tomorrowDate);
        } else {

            // In this branch the "yesterday" tab is the current date itself; each add below builds
            // on the previous one.
            yesterdayDate = printCalendar(calendar.getTime());

            calendar.add(calendar.DATE, 1);
            todayDate = printCalendar(calendar.getTime());

            calendar.add(calendar.DATE, 1);
            tomorrowDate = printCalendar(calendar.getTime());

            activityCaimaijihua2TvToday.setText(todayDate);
            activityCaimaijihua2TvYesterday.setText(yesterdayDate);
            activityCaimaijihua2TvTomorrow.setText(tomorrowDate);
        }
    }

    /**
     * A new formatter is built on each call, using the device's default time zone and locale.
     */
    public static String printCalendar(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }


    /**
     * Coming back to this screen reloads whichever tab is selected, so edits made on the next
     * screen are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isPullRefresh = true;
        setDataByChoice(tagNow);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_caimaiqueren);
        ButterKnife.bind(this);
    }

    /**
     * The initial load always starts on today's tab, whatever tab was selected before.
     */
    @Override
    protected void loadNetData() {
        isPullRefresh = true;
        tagNow = 2;
        setDataByChoice(2);
    }


    /**
     * Tapping the tab that is already selected does nothing, so repeated taps don't send duplicate
     * requests.
     */
    public void selectorTag() {
        activityCaimaijihua2LlYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 1) {
                    tagNow = 1;
                    isChanged = true;
                    setDataByChoice(tagNow);
                }
            }
        });
        activityCaimaijihua2LlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 2) {
                    tagNow = 2;
                    isChanged = true;
                    setDataByChoice(tagNow);
                }
            }
        });
        activityCaimaijihua2LlTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 3) {
                    tagNow = 3;
                    isChanged = true;
                    setDataByChoice(tagNow);
                }
            }
        });
    }

    /**
     * Any tag other than 1 to 3 falls through with no highlight and no request. Clearing all tabs
     * first makes sure only one tab is ever highlighted.
     */
    public void setDataByChoice(int tag) {
        switch (tag) {
            case 1:
                clearAllState();
                activityCaimaijihua2TvYesterday.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihua2TvGapYesterday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
            case 2:
                clearAllState();
                activityCaimaijihua2TvToday.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihua2TvGapToday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
            case 3:
                clearAllState();
                activityCaimaijihua2TvTomorrow.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihua2TvGapTomorrow.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
        }
    }

    //请求数据
    public void requestData() {

        // Hidden before every request so data from the previous date never shows while the new one
        // is loading; it stays hidden if the request fails or returns no data.
        itemCaimaijihuaLl.setVisibility(View.GONE);

        if (tagNow == 1) {
            nowDate = yesterdayDate;
        } else if (tagNow == 2) {
            nowDate = todayDate;
        } else {
            nowDate = tomorrowDate;
        }
        // Captured so the reply can be matched against the date that is current when it arrives.
        final String requestDate = nowDate;

        XUtilsHelper xUtilsHelper = new XUtilsHelper<CaimaiquerenBean>(this, SystemState.Root_Url_new + SystemState.STOCK_SUREMAIN, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Drops stale replies. If the user taps yesterday and then today before the first
                // reply comes back, nowDate is already today's date, so yesterday's reply is
                // ignored. Replies that are not success messages are ignored as well.
                if (msg.what == XUtilsHelper.TAG_SUCCESS && requestDate.equals(nowDate)) {
                    caimaiquerenBean = (CaimaiquerenBean) msg.obj;
                    final CaimaiquerenBean.DataEntity data = caimaiquerenBean.getData();
                    if (data != null) {
                        itemCaimaijihuaLl.setVisibility(View.VISIBLE);
                        itemCaimaijihuaTvTime.setText(data.getDate());
                        itemCaimaijihuaTvPingzhong.setText(data.getNames());
                        // Wrapped in String.valueOf because setText with an int would be read as a
                        // string resource id.
                        itemCaimaijihuaTvPinzhongNum.setText(String.valueOf(data.getTotal()));

                        // The next screen gets the date this reply was requested for.
                        itemCaimaijihuaLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CaimaiquerenActivity.this, CaimaiPinzhongActivity.class);
                                intent.putExtra("date", requestDate);
                                startActivity(intent);
                            }
                        });
                    }

                }
                // Returning true marks the message as handled, whether it was used or not.
                return true;
            }
        }));
        // nowDate still equals requestDate at this point, so the date posted is the one the reply
        // is later checked against.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"date", nowDate}});
        xUtilsHelper.sendPostAutoPaserReal(caimaiquerenBean, CaimaiquerenBean.class);
    }

    /**
     * Sets all three tab labels and underlines back to their unselected colours; setDataByChoice
     * then highlights the chosen one.
     */
    public void clearAllState() {
        activityCaimaijihua2TvYesterday.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapYesterday.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaijihua2TvToday.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapToday.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaijihua2TvTomorrow.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapTomorrow.setBackgroundColor(getResources().getColor(R.color.TopBar));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the request code and the returned intent are not used.
        switch (resultCode) {
            case Activity.RESULT_OK:
                isOnResult = true;
                break;
        }
    }
}
