/*
 * Shows task cards for one chosen day in a list, under five date tabs that are one day apart. The
 * list reloads through a POST request whenever a tab is picked, the list is pulled down, the
 * screen first loads or the activity restarts. initViews computes the five yyyy-MM-dd dates once.
 * tagNow, from 1 to 5, records the selected tab, and requestData turns it into both the request
 * URL and nowDate. The reply handler builds one or two rows: an optional plan row first, then
 * either a real or a placeholder non-plan row. The adapter's convert picks each card's style from
 * the row's type string. tagNow must be set before setDataByChoice is called, because requestData
 * reads the field and not the argument.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.Jihua2Bean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Relies on the BaseActivity hooks that are overridden here. The shown code needs initViews to
 * have filled the dates, and process to have created adapter, before any reply arrives. The URL
 * needs the dates, and the reply handler uses adapter.
 */
public class CaimaiJihua2Activity extends BaseActivity {
    /**
     * Row type tags. Only the reply handler writes them into DataBean.type, and convert reads them
     * to choose the card style. A row with any other type gets only the shared styling at the top
     * of convert.
     */
    private static final String NO_PLAN_CAIMAI = "noplan";
    private static final String PLAN_CAIMAI = "plan";
    private static final String NO_PLAN_CAIMAI_ADD = "noplan_add";

    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityCaimaijihua2TvYesterday;
    CustomFontTextView activityCaimaijihua2TvGapYesterday;
    LinearLayout activityCaimaijihua2LlYesterday;
    CustomFontTextView activityCaimaijihua2TvToday;
    CustomFontTextView activityCaimaijihua2TvGapToday;
    LinearLayout activityCaimaijihua2LlToday;
    CustomFontTextView activityCaimaijihua2TvTomorrow;
    CustomFontTextView activityCaimaijihua2TvGapTomorrow;
    LinearLayout activityCaimaijihua2LlTomorrow;
    ListView activityCaimaijihua2LvContent;

    PtrFrameLayout activityCaimaijiahuaPtrRefresh;

    CustomFontTextView activityCaimaijihua2TvHouTian;
    CustomFontTextView activityCaimaijihua2TvGapHouTian;
    LinearLayout activityCaimaijihua2LlHouTian;
    CustomFontTextView activityCaimaijihua2TvWanTian;
    CustomFontTextView activityCaimaijihua2TvGapWanTian;
    LinearLayout activityCaimaijihua2LlWanTian;

    /**
     * The selected tab: 1 yesterday, 2 today, 3 tomorrow, 4 houTian, 5 wanTian. This numbering
     * matches setDataByChoice, selectorTag and requestData. It starts at 2.
     */
    int tagNow = 2;
    /**
     * isChanged is raised by tab taps. isPullRefresh is raised by loadNetData, onRestart and
     * pulls. The reply handler clears at most one of them per successful, current reply, checking
     * isChanged first.
     */
    boolean isChanged = false;
    boolean isPullRefresh = false;
    /**
     * initViews fills these once as yyyy-MM-dd strings. Until then each is empty, and a request
     * built from one would end its URL with no date.
     */
    String yesterdayDate = "";
    String todayDate = "";
    String tomorrowDate = "";
    String houTianDate = "";
    String wanTianDate = "";

    /**
     * Handed to the sender with every request, and replaced by the parsed reply object when a
     * current reply succeeds.
     */
    Jihua2Bean jihuaBean = new Jihua2Bean();
    ArrayList<Jihua2Bean.DataBean> nowDatas = new ArrayList<>();
    CommonAdapter<Jihua2Bean.DataBean> adapter;
    private boolean isOnResult = false;
    /**
     * The date of the most recent request. The reply handler compares it with the date captured
     * when that request was sent, and also uses it to date the placeholder row.
     */
    String nowDate = "";

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_caimai_jihua2);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        isPullRefresh = true;
        tagNow = 2;
        setDataByChoice(2);
    }

    @Override
    protected void initViews() {
        //设置标题
        titleBarCommonTvTitle.setText("采买任务");
        titleBarCommonTvOperate3.setText("历史");
        Date dNow = new Date();   //当前时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dNow);  //把当前时间赋给日历
        // Hours 0 to 5 still belong to the current calendar date. At 03:00, today is the current
        // date and yesterday is the day before. From 06:00 onward every tab shifts forward one
        // day: yesterday shows the current date, today shows the next day, and so on.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour <= 5) {
            todayDate = printCalendar(calendar.getTime());
            // Going back one day and then forward two ends on the day after the current date, so
            // the rest of this branch continues from there.
            calendar.add(Calendar.DATE, -1);
            yesterdayDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 2);
            tomorrowDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            houTianDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            wanTianDate = printCalendar(calendar.getTime());

            activityCaimaijihua2TvToday.setText(todayDate);
            activityCaimaijihua2TvYesterday.setText(yesterdayDate);
            activityCaimaijihua2TvTomorrow.setText(tomorrowDate);
            activityCaimaijihua2TvHouTian.setText(houTianDate);
            activityCaimaijihua2TvWanTian.setText(wanTianDate);
        } else {
            // Here the current date becomes the yesterday tab, and each later add moves one day
            // further on.
            yesterdayDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            todayDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            tomorrowDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            houTianDate = printCalendar(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            wanTianDate = printCalendar(calendar.getTime());

            activityCaimaijihua2TvToday.setText(todayDate);
            activityCaimaijihua2TvYesterday.setText(yesterdayDate);
            activityCaimaijihua2TvTomorrow.setText(tomorrowDate);
            activityCaimaijihua2TvHouTian.setText(houTianDate);
            activityCaimaijihua2TvWanTian.setText(wanTianDate);
        }
    }

    /**
     * Uses a new SimpleDateFormat on each call in the default time zone. It produces a zero-padded
     * yyyy-MM-dd string, which is the same form that requestData appends to the request URL.
     */
    public static String printCalendar(Date dNow) {        //创建一个显示日期的方法
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(dNow);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        selectorTag();
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaimaiJihua2Activity.this, HisJihuaActivity.class));
            }
        });
    }

    @Override
    protected void process() {
        // The adapter starts on the empty nowDatas list. The actual rows are handed over later
        // through setmDatas in the reply handler.
        adapter = new CommonAdapter<Jihua2Bean.DataBean>(this, nowDatas, R.layout.item_caimaijihua_card) {
            @Override
            public void convert(ViewHolder holder, final Jihua2Bean.DataBean s, int position) {
                holder.setBackgroundResource(R.id.item_caimaijihua_ll, R.drawable.kapian_bg);
                holder.setBackgroundResource(R.id.item_caimaijihua_tv_caitiao, R.color.colorPrimary);
                holder.setImageResource(R.id.image_pinzhong, R.drawable.tags);
                holder.setImageResource(R.id.image_jingdu, R.drawable.create);
                holder.setImageResource(R.id.image_tiaozhuan, R.drawable.come_icon);
                holder.setTextColor(R.id.item_caimaijihua_tv_pinzhong_num, R.color.colorPrimary);
                holder.setTextColor(R.id.item_caimaijihua_tv_jingdu_num, R.color.colorPrimary);
                holder.setTextColor(R.id.item_caimaijihua_tv_caigoupinzhong, R.color.colorPrimary);

                // Placeholder row. Only buyMore.date is set on it, so the card hides the content
                // block and shows the add area instead. Its click opens
                // AddNoPlanCaiMaiRenwuActivity with tag 1 and that date.
                if (NO_PLAN_CAIMAI_ADD.equals(s.getType())) {
                    holder.setText(R.id.item_caimaijihua_tv_time, s.getBuyMore().getDate() + " 非计划采买任务");
                    holder.setBackgroundRes(R.id.item_caimaijihua_ll, R.drawable.kapian_no_plan_nodivier);
                    holder.setGone(R.id.content);
                    holder.setVivisble(R.id.add_no_plan_ll);
                    holder.setBackgroundRes(R.id.item_caimaijihua_tv_caitiao, R.color.cardOrange);

                    holder.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CaimaiJihua2Activity.this, AddNoPlanCaiMaiRenwuActivity.class);
                            intent.putExtra("tag", 1);
                            intent.putExtra("date", s.getBuyMore().getDate());
                            startActivity(intent);
                        }
                    });
                } else if (NO_PLAN_CAIMAI.equals(s.getType())) {
                    final Jihua2Bean.DataBean.BuyMoreBean buyMoreBean = s.getBuyMore();
                    holder.setText(R.id.item_caimaijihua_tv_time, buyMoreBean.getDate() + " 非计划采买任务");
                    holder.setBackgroundRes(R.id.item_caimaijihua_ll, R.drawable.kapian_no_plan);
                    holder.setBackgroundRes(R.id.item_caimaijihua_tv_caitiao, R.color.cardOrange);


                    holder.setVivisble(R.id.content);
                    holder.setGone(R.id.add_no_plan_ll);
                    holder.setText(R.id.item_caimaijihua_tv_pinzhong_num, buyMoreBean.getNum());
                    holder.setText(R.id.item_caimaijihua_tv_pingzhong, buyMoreBean.getPdtName());
                    holder.setGone(R.id.item_caimaijihua_task_jindu_rl);

                    holder.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CaimaiJihua2Activity.this, AddNoPlanCaiMaiRenwuActivity.class);
                            intent.putExtra("tag", 2);
                            intent.putExtra("date", buyMoreBean.getDate());
                            startActivity(intent);
                        }
                    });
                } else if (PLAN_CAIMAI.equals(s.getType())) {
                    final Jihua2Bean.DataBean.BuyBean buyBean = s.getBuy();
                    holder.setText(R.id.item_caimaijihua_tv_time, buyBean.getDate() + " 计划采买任务");
                    holder.setVivisble(R.id.content);
                    holder.setGone(R.id.add_no_plan_ll);
                    holder.setVivisble(R.id.item_caimaijihua_task_jindu_rl);
                    holder.setText(R.id.item_caimaijihua_tv_pinzhong_num, buyBean.getTotal());
                    holder.setText(R.id.item_caimaijihua_tv_jingdu_num, buyBean.getProgress() + "/" + buyBean.getTotal());
                    holder.setText(R.id.item_caimaijihua_tv_pingzhong, buyBean.getNames());
                    holder.setViewClick(R.id.item_caimaijihua_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CaimaiJihua2Activity.this, CaimaiRenwuActivity.class);
                            intent.putExtra("target", 0);
                            intent.putExtra("taskGuid", buyBean.getGuid());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        activityCaimaijihua2LvContent.setAdapter(adapter);

        PtrClassicDefaultHeader pcdh = new PtrClassicDefaultHeader(this);
        activityCaimaijiahuaPtrRefresh.setHeaderView(pcdh);
        activityCaimaijiahuaPtrRefresh.addPtrUIHandler(pcdh);
        // A pull reloads the date of whichever tab is selected and leaves tagNow unchanged. A pull
        // is only allowed while the list cannot scroll any further up.
        activityCaimaijiahuaPtrRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isPullRefresh = true;
                requestData();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Resistance 4 makes the header move more slowly than the finger. A refresh needs the
        // header pulled to 1.2 times its height. The close animations take 200 ms for the frame
        // and 2000 ms for the header.
        activityCaimaijiahuaPtrRefresh.setResistance(4.0f);
        activityCaimaijiahuaPtrRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
        activityCaimaijiahuaPtrRefresh.setDurationToClose(200);
        activityCaimaijiahuaPtrRefresh.setDurationToCloseHeader(2000);
        // With pull-to-refresh off, the refresh starts when the finger is released, not when the
        // threshold is crossed. The header stays visible until the reply handler calls
        // refreshComplete.
        activityCaimaijiahuaPtrRefresh.setPullToRefresh(false);
        activityCaimaijiahuaPtrRefresh.setKeepHeaderWhenRefresh(true);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        isPullRefresh = true;
        setDataByChoice(tagNow);
    }

    /**
     * Tapping the tab that is already selected does nothing. Otherwise tagNow is set before
     * setDataByChoice is called, because requestData reads tagNow and ignores the argument.
     */
    public void selectorTag() {
        activityCaimaijihua2LlYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 1) {
                    tagNow = 1;
                    isChanged = true;
                    setDataByChoice(1);
                }
            }
        });
        activityCaimaijihua2LlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 2) {
                    tagNow = 2;
                    isChanged = true;
                    setDataByChoice(2);
                }
            }
        });
        activityCaimaijihua2LlTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 3) {
                    tagNow = 3;
                    isChanged = true;
                    setDataByChoice(3);
                }
            }
        });
        activityCaimaijihua2LlHouTian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 4) {
                    tagNow = 4;
                    isChanged = true;
                    setDataByChoice(4);
                }
            }
        });
        activityCaimaijihua2LlWanTian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagNow != 5) {
                    tagNow = 5;
                    isChanged = true;
                    setDataByChoice(5);
                }
            }
        });
    }

    /**
     * Resets every tab to the unselected look, colours the chosen tab's date text and gap view
     * with colorPrimary, and then sends the request. A tag outside 1 to 5 matches no case, so
     * nothing changes and nothing is sent.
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
            case 4:
                clearAllState();
                activityCaimaijihua2TvHouTian.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihua2TvGapHouTian.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
            case 5:
                clearAllState();
                activityCaimaijihua2TvWanTian.setTextColor(getResources().getColor(R.color.colorPrimary));
                activityCaimaijihua2TvGapWanTian.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                requestData();
                break;
        }
    }

    /**
     * 网络获取数据
     */
    public void requestData() {
        // If tagNow is outside 1 to 5, url stays empty and nowDate keeps its previous value.
        String url = "";
        if (tagNow == 1) {
            url = SystemState.Root_Url_new + SystemState.caimai_renwu_by_date_v1 + yesterdayDate;
            nowDate = yesterdayDate;
        } else if (tagNow == 2) {
            url = SystemState.Root_Url_new + SystemState.caimai_renwu_by_date_v1 + todayDate;
            nowDate = todayDate;
        } else if (tagNow == 3) {
            url = SystemState.Root_Url_new + SystemState.caimai_renwu_by_date_v1 + tomorrowDate;
            nowDate = tomorrowDate;
        } else if (tagNow == 4) {
            url = SystemState.Root_Url_new + SystemState.caimai_renwu_by_date_v1 + houTianDate;
            nowDate = houTianDate;
        } else if (tagNow == 5) {
            url = SystemState.Root_Url_new + SystemState.caimai_renwu_by_date_v1 + wanTianDate;
            nowDate = wanTianDate;
        }
        // Captured so the handler can tell whether the selected date changed while this request
        // was pending. Two requests for the same date both pass the check.
        final String requestDate = nowDate;

        XUtilsHelper helper = new XUtilsHelper<>(CaimaiJihua2Activity.this, url,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The response replaces jihuaBean. Every list row is rebuilt from it. A
                        // reply for a tab left before it arrived is ignored.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS && requestDate.equals(nowDate)) {
                            jihuaBean = (Jihua2Bean) msg.obj;
                            ArrayList<Jihua2Bean.DataBean> dataListNew = new ArrayList<Jihua2Bean.DataBean>();
                            Jihua2Bean.DataBean dataBean = jihuaBean.getData();
                            // Only one flag is cleared per reply. If both are raised,
                            // isPullRefresh stays set until the next successful reply.
                            if (isChanged) {
                                isChanged = false;
                            } else if (isPullRefresh) {
                                isPullRefresh = false;
                            }
                            // A plan row is added only when buy carries a guid. Since it is added
                            // first, the list ends up with one row or two, and any plan row comes
                            // first.
                            if (dataBean.getBuy().getGuid() != null) {
                                Jihua2Bean.DataBean data = new Jihua2Bean.DataBean();
                                data.setType(PLAN_CAIMAI);
                                data.setBuy(dataBean.getBuy());
                                dataListNew.add(data);
                            }
                            // A missing buyMore, or one without num, gives a fresh placeholder
                            // dated nowDate.
                            if (jihuaBean.getData().getBuyMore() == null || jihuaBean.getData().getBuyMore().getNum() == null) {
                                Jihua2Bean.DataBean data1 = new Jihua2Bean.DataBean();
                                data1.setType(NO_PLAN_CAIMAI_ADD);
                                Jihua2Bean.DataBean.BuyMoreBean buyMoreBean = new Jihua2Bean.DataBean.BuyMoreBean();
                                buyMoreBean.setDate(nowDate);
                                data1.setBuyMore(buyMoreBean);
                                dataListNew.add(data1);
                            } else {
                                // The reply's own data object is reused as the non-plan row, and
                                // convert reads its buyMore.
                                dataBean.setType(NO_PLAN_CAIMAI);
                                dataListNew.add(dataBean);
                            }

                            adapter.setmDatas(dataListNew);
                        }

                        // This runs for failed and ignored replies too, so the pull header closes
                        // after every reply that reaches this handler.
                        activityCaimaijiahuaPtrRefresh.refreshComplete();
                        return true;
                    }
                }));

        // The POST carries no form parameters. The date is sent only as the end of the URL.
        helper.setRequestParamsRealPost(new String[][]{});
        // The reply is parsed as a Jihua2Bean and comes back through the handler above as msg.obj.
        helper.sendPostAutoPaserNoDialogReal(jihuaBean, Jihua2Bean.class);
    }

    /**
     * The unselected look for all five tabs: colorTextBlank for the date text and TopBar for the
     * gap view's background.
     */
    public void clearAllState() {
        activityCaimaijihua2TvYesterday.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapYesterday.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaijihua2TvToday.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapToday.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaijihua2TvTomorrow.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapTomorrow.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaijihua2TvHouTian.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapHouTian.setBackgroundColor(getResources().getColor(R.color.TopBar));

        activityCaimaijihua2TvWanTian.setTextColor(getResources().getColor(R.color.colorTextBlank));
        activityCaimaijihua2TvGapWanTian.setBackgroundColor(getResources().getColor(R.color.TopBar));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                isOnResult = true;
                break;
        }
    }

}
