/*
 * Lists merged orders fetched page by page from the server, filtered by a search keyword and a
 * delivery date range, and opens a detail screen for a tapped row. Each filter change, and every
 * onResume, calls loadList(false), which resets to page one and empties the list before posting.
 * Pulling up for more calls loadList(true) for the next page while the last response says more
 * pages remain. The keys, startDate and endDate fields hold the current filters and feed both the
 * request and the detail intent, and requestSeq lets only the newest request's reply change the
 * list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.MyTimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.MergeOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 合单列表
 */

public class MergeOrderActivity extends BaseActivity {
    ImageView back;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView jiantouIv;
    LinearLayout titleBarLayoutDate;
    ClearEditText etSearch;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;
    private BaseQuickAdapter<MergeOrderBean.DataEntity, BaseViewHolder> adapter;
    private ArrayList<MergeOrderBean.DataEntity> list;
    private MergeOrderBean orderBean;
    private Animation animation;
    private MyTimePickerView pvTime;
    private String keys = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Page last requested; loadList raises it before a load-more request and lowers it again when
     * that request fails.
     */
    private int pageNumber = 1;
    /**
     * Counts requests so that a reply can tell whether a newer request was started after it.
     */
    private int requestSeq = 0;

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 时间选择
        titleBarLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text replaces the keyword filter and the list reloads from page
                    // one; returning false leaves the event unconsumed.
                    keys = etSearch.getText().toString().trim();
                    loadList(false);
                    KeyboardUtils.hideSoftInput(MergeOrderActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        // initRecyclerView creates list and adapter, which loadList clears and fills, so it has to
        // run before any load.
        initRecyclerView();
        initRotateAnim();
        initTimePicker();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_merge_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one each time the screen comes back into view, for example after
        // returning from the detail screen.
        loadList(false);
    }

    private void loadList(final boolean isMore) {
        // A fresh load clears the rows at once, so old results disappear while the new request
        // runs.
        if (isMore == false) {
            pageNumber = 1;
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            pageNumber++;
        }
        String[][] params = {
                {"keys", keys},
                {"startDate", startDate},
                {"endDate", endDate},
                {"pageSize", SystemState.pageSize},
                {"pageNumber", pageNumber + ""}
        };
        // Each request captures its own number. If the user searches twice quickly, the reply to
        // request 1 arrives with requestSeq already at 2 and is dropped.
        final int seq = ++requestSeq;
        XUtilsHelper<MergeOrderBean> helper = new XUtilsHelper<MergeOrderBean>(this, SystemState.Root_Url_new + SystemState.MERGE_PAGE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The load-more spinner is stopped for every reply, stale or not.
                tklLayout.finishLoadmore();
                if (seq != requestSeq) {
                    return false;
                }
                orderBean = (MergeOrderBean) msg.obj;
                if (orderBean != null && orderBean.isState()) {
                        // Rows are appended, so a fresh load relies on the clear above, and each
                        // later page adds to the earlier ones.
                        list.addAll(orderBean.getData());
                        adapter.notifyDataSetChanged();
                } else if (isMore) {
                    // Undoes the increment for a failed page: if the request for page 3 fails,
                    // pageNumber goes back to 2, so the next pull retries page 3.
                    pageNumber--;
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserReal(orderBean, MergeOrderBean.class);
    }


    /**
     * 箭头旋转动画
     */
    private void initRotateAnim() {
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }


    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2016, 0, 23);
        pvTime = new MyTimePickerView.Builder(this, new MyTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String string, View v) {
                // An empty selection removes the date filter.
                if (TextUtils.isEmpty(string)) {
                    titleBarCommonTvTitle.setText("不限配送日期");
                    startDate = "";
                    endDate = "";
                } else {
                    titleBarCommonTvTitle.setText(string);
                    // A non-empty selection must contain a '-' between two dates, and dots become
                    // dashes, so 'a.b.c - d.e.f' gives startDate 'a-b-c' and endDate 'd-e-f'.
                    startDate = string.split("-")[0].trim().replaceAll("\\.", "-");
                    endDate = string.split("-")[1].trim().replaceAll("\\.", "-");
                }
                loadList(false);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setRange(2016, 2030)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setContentSize(21)
                .setDate(calendar)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_light_gray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.bg_wheel))
                .setBackgroundId(0) //设置外部遮罩颜色
                .setDecorView((RelativeLayout) findViewById(R.id.rela_time))
                .build();

        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Flipping fillAfter on each dismissal makes the arrow alternately hold the
                // animation's end state and fall back to its start.
                animation.setFillAfter(!animation.getFillAfter());
                jiantouIv.startAnimation(animation);
            }
        });

    }


    private void initRecyclerView() {
        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout);
        tklLayout.setEnableOverScroll(false);
        tklLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The next page is requested only while pageNumber is below the totalPages
                // reported by the last reply; otherwise a ViewView becomes the bottom view and the
                // spinner is stopped after 1000 ms.
                if (orderBean != null && orderBean.getPageObj() != null
                        && pageNumber < orderBean.getPageObj().getTotalPages()) {
                    loadList(true);
                } else {
                    refreshLayout.setBottomView(new ViewView(MergeOrderActivity.this));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tklLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });


        list = new ArrayList<MergeOrderBean.DataEntity>();
        // The adapter is built over list itself, so changes to list appear after
        // notifyDataSetChanged.
        adapter = new BaseQuickAdapter<MergeOrderBean.DataEntity, BaseViewHolder>(R.layout.item_order_merge, list) {
            @Override
            protected void convert(BaseViewHolder helper, MergeOrderBean.DataEntity item) {

                // Fills the row's five text views from the entity's getters.
                helper.setText(R.id.name, item.getBuyerName());
                helper.setText(R.id.code_num, item.getAddress());
                helper.setText(R.id.money_num, item.getRcvPerson());
                helper.setText(R.id.types_num, item.getArrvstTime());
                helper.setText(R.id.time_num, item.getNum());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MergeOrderActivity.this, MergeOrderDetailActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                // The tapped row's entity supplies the guids and the arrival time, and the current
                // date range goes along with them.
                MergeOrderBean.DataEntity entity = list.get(position);
                intent.putExtra("byGuid", entity.getByGuid());
                intent.putExtra("addrGuid", entity.getAddrGuid());
                intent.putExtra("arrvstTime", entity.getArrvstTime());
                startActivity(intent);
            }
        });

    }
}
