/*
 * Screen that lets the user pick up to three days out of the next ten and post them to the sorting
 * server as the authorized dates. initViews reads the currently granted dates from the intent as a
 * JSON string list, and initRecyclerView builds ten date rows that start checked when they match
 * one of those dates. Tapping a row toggles it, capped by checkIsCanCheck. The bottom button
 * gathers the checked dates in list order and passes them to setGrantDate. On a successful reply,
 * the handler saves the dates to the "sort" preferences and closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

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
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 设置授权营业时间
 */
public class SortSetGrantDateActivity extends BaseActivity {
    /**
     * Holds the parsed server reply; it is assigned only inside the request handler.
     */
    private SortAuthorizationBean authorizationBean;
    private BaseBean baseBean;
    private String isSortManager = "";
    /**
     * Starts as today's date and is overwritten by the joined selection before every request.
     */
    private String sortDateStr = DateTime.getCurrentDate_YYYYMMDD();

    /**
     * Shared "sort" preferences; userId and dlrGuid are read from here as request parameters.
     */
    private SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", Activity.MODE_PRIVATE);
    /**
     * Always ten rows after setDateList, ordered from today onward, so list order is
     * chronological.
     */
    private ArrayList<DateCheckBean> dateList = new ArrayList<>();
    private QuickAdapter<DateCheckBean> dateAdapter = null;
    /**
     * Starts as the dates passed in through the intent, then is rebuilt from the checked rows each
     * time the bottom button is pressed.
     */
    private List<String> grantDateList = new ArrayList<>();
    HeaderBarView headView;
    CardView layoutBottom;
    LinearLayout layoutPuTong;
    RecyclerView rvDateList;
    LinearLayout layoutManager;
    CustomFontTextView btnRefresh;

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt from scratch so that unchecked dates do not carry over from the intent
                // or an earlier press.
                grantDateList.clear();
                StringBuffer sTime = new StringBuffer("");
                for (int i = 0; i < dateList.size(); i++) {
                    if (dateList.get(i).isChecked()) {
                        sTime.append(dateList.get(i).getDateStr());
                        sTime.append(";");

                        grantDateList.add(dateList.get(i).getDateStr());
                    }
                }
                // For example, with the rows for today and the day after checked, sTime is
                // "d0;d2;". The trailing semicolon is deleted to give "d0;d2". An empty buffer
                // means nothing is checked, and no request is sent.
                if (sTime.length() != 0) {
                    sTime.deleteCharAt(sTime.length() - 1);
                    sortDateStr = sTime.toString();
                    setGrantDate(sortDateStr);
                } else {
                    ToastUtil.showCenter(SortSetGrantDateActivity.this, "请选择时间");
                }

            }
        });
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();

        // The caller must supply a JSON string array under this key. Gson returns null for a
        // missing extra, and setDateList would then fail on grantDateList.size().
        String gson = intent.getStringExtra("grantDateList");
        grantDateList = new Gson().fromJson(gson, new TypeToken<List<String>>() {
        }.getType());

        initRecyclerView();
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_sort_set_grant_date);
        ButterKnife.bind(this);
    }


    private void initRecyclerView() {
        // Fills dateList before the adapter is created, because the adapter is built over that
        // same list instance.
        setDateList();

        rvDateList.setLayoutManager(new LinearLayoutManager(this));
        dateAdapter = new QuickAdapter<DateCheckBean>(this, R.layout.item_choose_time_unauthorized, dateList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final DateCheckBean item, final int position) {

                //时间父列表
                TextView timeF = (TextView) helper.getView(R.id.time_father);
                // The checked state picks both the text color and the left icon. setBounds is
                // required because setCompoundDrawables draws nothing for a drawable without
                // bounds.
                if (item.isChecked()) {
                    timeF.setTextColor(getResources().getColor(R.color.colorPrimaryD));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_date_checked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    timeF.setCompoundDrawables(drawable, null, null, null);
                } else {
                    timeF.setTextColor(getResources().getColor(R.color.alivc_gesture_text_color));

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_date_unchecked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    timeF.setCompoundDrawables(drawable, null, null, null);
                }
                // Rows 0 to 2 get the today, tomorrow and day-after labels because setDateList
                // builds row i as today plus i days.
                if (position == 0) {
                    helper.setText(R.id.time_father, item.getDateStr() + "(今天)");
                } else if (position == 1) {
                    helper.setText(R.id.time_father, item.getDateStr() + "(明天)");
                } else if (position == 2) {
                    helper.setText(R.id.time_father, item.getDateStr() + "(后天)");
                } else {
                    helper.setText(R.id.time_father, item.getDateStr());
                }

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unchecking is always allowed. Checking only happens while fewer than
                        // three rows are checked; otherwise the tap returns without changing
                        // anything or refreshing the list.
                        if (item.isChecked()) {
                            item.setChecked(false);
                        } else {
                            if (checkIsCanCheck()) {
                                item.setChecked(true);
                            } else {
                                return;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });


            }
        };

        rvDateList.setAdapter(dateAdapter);
    }


    /**
     * Counts the checked rows and allows another check only below three. For example, two checked
     * gives true and three gives false. An empty list also gives false.
     */
    private boolean checkIsCanCheck() {
        if (dateList.size() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).isChecked()) {
                count++;
            }
        }
        return count < 3;
    }

    private void setDateList() {
        dateList.clear();
        // Row i holds today plus i days, for i from 0 to 9.
        for (int i = 0; i < 10; i++) {
            DateCheckBean dateCheckBean = new DateCheckBean();
            dateCheckBean.setDateStr(DateTime.nowAddDaysYYYYMMDD(i));
            dateCheckBean.setChecked(false);

            // A row is checked when its date string equals any granted date. Granted dates outside
            // the ten-day window match no row and are dropped from the next submission.
            if (grantDateList.size() > 0) {
                for (int j = 0; j < grantDateList.size(); j++) {
                    if (dateCheckBean.getDateStr().equals(grantDateList.get(j))) {
                        dateCheckBean.setChecked(true);
                    }
                }
            }

            dateList.add(dateCheckBean);
        }
    }

    /**
     * 修改授权营业时间
     */
    private void setGrantDate(String sortDateStr) {
        // The target URL is the sorting root URL with the set-grant-date path appended. Replies
        // come back through this Handler on the thread it was created on.
        XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<BaseBean>(SortSetGrantDateActivity.this, SystemState.Root_Url_Sort + SystemState.setSortGrantDate, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Anything other than a success message with a true state leaves the screen open
                // and saves nothing. Returning true marks the message as handled.
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) message.obj;
                    if (baseBean.isState()) {
                        SharedPreferences.Editor myEdit = AppContext.getAppContext().getSharedPreferences("sort", Activity.MODE_PRIVATE).edit();
                        // Index 0 is the earliest checked date, since grantDateList is filled in
                        // the ascending order of dateList. The click handler only sends a request
                        // when at least one date is checked, so the list is never empty here.
                        myEdit.putString("grantDate", grantDateList.get(0));
                        myEdit.putString("grantDateList", new Gson().toJson(grantDateList));
                        myEdit.commit();
                        ToastUtil.showCenter(SortSetGrantDateActivity.this, "设置成功");
                        finish();
                    }
                }
                return true;
            }
        }));
        // dlrDate carries the semicolon-joined dates. An empty string is sent when userId or
        // dlrGuid is missing from preferences.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"userId", sp.getString("userId", "")}, {"dlrDate", sortDateStr}, {"dlrGuid", sp.getString("dlrGuid", "")}});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(baseBean, BaseBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
