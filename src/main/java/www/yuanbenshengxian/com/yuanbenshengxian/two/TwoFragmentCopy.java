/*
 * Shows a paged message feed in a pull-to-refresh list. onResume and pull-down call getMsg with
 * the current time as the cursor, which reloads the first page. Pull-up calls it with the last
 * message's time to append the next page, but only while the previous page came back full. getMsg
 * posts the request, and its Handler callback keeps the raw page, drops BOSS_STAT items, feeds the
 * rest to the adapter and ends the refresh or load-more animation. The adapter picks a row layout
 * for each message type and binds its text and clicks.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.two;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.baseadapterhelper.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.baseadapterhelper.MultiItemTypeSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.common.baseadapterhelper.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiJihua2Activity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderDetailActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.two.bean.AppMessage;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class TwoFragmentCopy extends BaseFragment {
    @Bind(R.id.title_bar_common_iv_operate_3)
    CustomFontTextView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    CustomFontTextView titleBarCommonIvOperate1;
    @Bind(R.id.no_message)
    CustomFontTextView no_message;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.fragment_two_lv_message)
    ListView fragmentTwoLvMessage;
    @Bind(R.id.fragment_two_refresh)
    TwinklingRefreshLayout fragmentTwoRefresh;

    public static Fragment newInstance() {
        return new TwoFragmentCopy();
    }

    /**
     * Last parsed response. It is also the object handed to sendPostAutoPaserReal, so the first
     * request passes null.
     */
    private AppMessage appMessage;
    /**
     * Page size, also sent in getMsg's URL. onLoadMore treats a page of
     * exactly this many items as a sign that more may exist.
     */
    private int count = 15;
    /**
     * The last page as the server sent it, BOSS_STAT included: its size tells whether more may
     * exist, and its last message is the cursor of the next page.
     */
    private List<AppMessage.DataBean> page = new ArrayList<>();
    /**
     * Handed to the adapter at construction. getMsg reassigns it to each page's filtered list.
     */
    private ArrayList<AppMessage.DataBean> dataList = new ArrayList<>();
    private QuickAdapter<AppMessage.DataBean> adapter;
    /**
     * Cursor for the next load-more request, in epoch milliseconds as a string. It keeps its
     * previous value when the date fails to parse.
     */
    private String oldestTime = "";
    /**
     * Footer view inflated in initViews. process adds it to the list, so initViews must have run
     * first.
     */
    private View loadMoreView;

    @Override
    protected void process() {
        // Maps each message type to a view type and a row layout. Both switches below must list
        // the same types so that a view type always matches its layout.
        MultiItemTypeSupport<AppMessage.DataBean> mts = new MultiItemTypeSupport<AppMessage.DataBean>() {
            @Override
            public int getViewTypeCount() {
                // types 0 and 3..6 are used, so the count must cover 0..6
                return 7;
            }

            @Override
            public int getItemViewType(int position, AppMessage.DataBean msg) {
                // Any type not listed falls to view type 0, which also covers a type with no row
                // layout of its own.
                String s = msg.getType();
                switch (s) {
                    case "BOSS_STAT"://统计信息
                        return 3;
                    case "NEW_ORDER"://有新的采购单
                        return 4;
                    case "STOCK_TASK_ASSIGN_COMPLETE"://入库任务派单完成
                    case "BUY_TASK_FORWARDING"://货源转发成功
                        return 5;
                    case "WEATHER_INFO"://天气预报
                        return 6;

                }
                return 0;
            }

            @Override
            public int getLayoutId(int position, AppMessage.DataBean dataBean) {
                String s = dataBean.getType();
                switch (s) {
                    case "BOSS_STAT"://统计信息
                        return R.layout.gc;
                    case "NEW_ORDER"://有新的采购单
                        return R.layout.item_message_4;
                    case "STOCK_TASK_ASSIGN_COMPLETE"://入库任务派单完成
                    case "BUY_TASK_FORWARDING"://货源转发成功
                        return R.layout.item_message_5;
                    case "WEATHER_INFO"://天气预报
                        return R.layout.item_message_6;

                }
                return 0;
            }
        };
        adapter = new QuickAdapter<AppMessage.DataBean>(getActivity(), dataList, mts) {
            @Override
            protected void convert(BaseAdapterHelper helper, final AppMessage.DataBean item) {
                // Dispatches on the layout chosen by getLayoutId instead of the type string, so
                // types that share item_message_5 are bound the same way.
                switch (helper.layoutId) {
                    case R.layout.gc:
                        // Statistics rows are hidden. getMsg already strips BOSS_STAT items before
                        // they reach the adapter.
                        helper.getView().setVisibility(View.GONE);
                        break;
                    case R.layout.item_message_4:
                        helper.setText(R.id.item_message_4_tv_info, item.getBuyername());
                        helper.setText(R.id.item_message_4_tv_time, item.getGenDate());
                        helper.setText(R.id.item_message_4_tv_dingdanbianhao, "订单编号 : " + item.getOrdernum());
                        helper.setText(R.id.item_message_4_tv_dingdanjine, "订单金额 : " + item.getOrderamount());
                        helper.setText(R.id.item_message_4_tv_pinzhongshuliang, "品种数量 : " + item.getPdtnum());
                        helper.setText(R.id.item_message_4_tv_arrtime, "送达时间 : " + item.getArrivdate());
                        helper.setText(R.id.item_message_4_tv_lianxifangshi, "联系方式 : " + item.getRecver() + "/" + item.getRecvphone());
                        helper.setText(R.id.item_message_4_tv_songhuodizhi, "送货地址 : " + item.getRecvaddr());
                        // Tapping the order card opens the order detail screen, passing this
                        // message's order guid as orderGuid.
                        helper.setOnClickListener(R.id.item_message_4_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                                intent.putExtra("orderGuid", item.getOrderguid());
                                startActivity(intent);
                            }
                        });
                        break;
                    case R.layout.item_message_5:
                        helper.setText(R.id.item_message_5_tv_time, item.getGenDate());
                        helper.setText(R.id.item_message_5_tv_title, item.getBuyMessage());
                        // Only the title is clickable. It opens the purchase-plan screen with no
                        // extras.
                        helper.setOnClickListener(R.id.item_message_5_tv_title, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), CaimaiJihua2Activity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case R.layout.item_message_6:
                        helper.setText(R.id.item_message_6_tv_time, item.getGenDate());
                        helper.setText(R.id.item_message_6_tv_qihou, "气候 : " + item.getWeather());
                        helper.setText(R.id.item_message_6_tv_wendu, "温度 : " + item.getTemperature());
                        helper.setText(R.id.item_message_6_tv_pm, "PM2.5 : " + item.getPm());
                        helper.setText(R.id.item_message_6_tv_futrueweather, item.getFutrueweather());
                        break;
                }
            }
        };
        // The footer is added to the ListView before the adapter is set.
        fragmentTwoLvMessage.addFooterView(loadMoreView);
        fragmentTwoLvMessage.setAdapter(adapter);
    }

    @Override
    protected void initViews(View view) {
        // Sets the title text, hides the first operate view while keeping its space (INVISIBLE),
        // and removes the third from the layout (GONE).
        titleBarCommonTvTitle.setText("消 息");
        titleBarCommonIvOperate1.setVisibility(View.INVISIBLE);
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        loadMoreView = getActivity().getLayoutInflater().inflate(R.layout.layout_loadmore_ls, null);
        TwinklingRefreshLayoutUtil twinklingutil = new TwinklingRefreshLayoutUtil();
        // The util configures fragmentTwoRefresh for both pull-down refresh and pull-up load-more,
        // and returns the layout that gets the listener.
        TwinklingRefreshLayout refreshLayout = twinklingutil.getUpdateAndLoadMoreTwinkling(getActivity(), fragmentTwoRefresh);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down reloads from now: the cursor is the current time in milliseconds, and
                // what 0 makes getMsg replace the list.
                getMsg(0, "" + new Date().getTime());
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full page of 15 means more may exist, and a shorter one means the end was
                // reached. The size is the server's, taken before BOSS_STAT items were removed.
                if (page.size() == count) {
                    try {
                        // The cursor is the page's last message's genDate, parsed with pattern
                        // yyyy-MM-dd HH:mm:ss into epoch milliseconds and sent as a string. On
                        // ParseException the previous cursor is sent again.
                        oldestTime = "" + DateTime.stringToLong(page.get(page.size() - 1).getGenDate(), "yyyy-MM-dd HH:mm:ss");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    getMsg(1, oldestTime);
                } else {
                    // When no more pages exist, the bottom view is swapped to ViewView and the
                    // load-more animation ends after a 1000 ms delay, without any request. getMsg
                    // puts LoadMoreView back on the next refresh.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1 * 1000);

                }
            }
        });
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflates the layout and binds the @Bind fields to it. None of those fields can be used
        // before this returns.
        View view = inflater.inflate(R.layout.fragment_two_copy, null);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * what 0 loads the first page and replaces the list; what 1 loads the page before time and
     * appends it. For example, with a time of "1700000000000", the path ends in
     * "1700000000000/15".
     */
    public void getMsg(final int what, String time) {
        if (what == 0) {
            // Restores the load-more footer that onLoadMore may have replaced with ViewView once
            // the end was reached.
            fragmentTwoRefresh.setBottomView(new LoadMoreView(getContext()));
        }
        // The URL is root + Message_bf + time + "/" + count, since File.separator is "/" on Android.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.Message_bf + time + File.separator + count, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // A null obj, or a response whose state is false, skips all list changes but still
                // stops the animation below.
                if (message.obj != null) {
                    appMessage = (AppMessage) message.obj;
                    if (appMessage.isState()) {
                        List<AppMessage.DataBean> data = appMessage.getData();
                        // A null, failed or empty result changes nothing in the adapter.
                        page = data == null ? new ArrayList<AppMessage.DataBean>() : new ArrayList<>(data);
                        if (data != null && data.size() != 0) {
                            // Removes statistics items in place. After each removal i steps back
                            // so that the item shifted into slot i is checked too. With [A, S, S,
                            // B], where S is BOSS_STAT: at i=1, S is removed and i goes back to 0;
                            // at i=1 again, the second S is removed; at i=1, B stays.
                            for (int i = 0; i < data.size(); i++) {
                                if ("BOSS_STAT".equals(data.get(i).getType())) {
                                    data.remove(i);
                                    i--;
                                }
                            }
                            dataList = (ArrayList<AppMessage.DataBean>) data;
                            // A refresh clears the adapter and then adds the page, while load-more
                            // only appends. Any other what value leaves the adapter unchanged.
                            if (what == 0) {
                                adapter.clear();
                                adapter.addAll(dataList);
                            } else if (what == 1) {
                                adapter.addAll(dataList);
                            }
                        }
                    }
                }
                // Runs whatever the response was, so the spinner always stops once the callback
                // fires.
                if (what == 0) {
                    fragmentTwoRefresh.finishRefreshing();
                } else if (what == 1) {
                    fragmentTwoRefresh.finishLoadmore();
                }
                // Returns false, meaning the message is not marked as handled for the Handler.
                return false;
            }
        }));

        // Switches the request to POST before sending. The response is parsed into an AppMessage
        // and delivered to the Handler callback above.
        xUtilsHelper.setRequestParamsRealPost();
        xUtilsHelper.sendPostAutoPaserReal(appMessage, AppMessage.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it reloads the first page with the current time, so
        // returning to this tab discards pages loaded earlier.
        getMsg(0, "" + new Date().getTime());
    }
}
