/*
 * Lists stock-count history records for one month, a page at a time, from a POST to the CHECK_LIST
 * endpoint that carries the month (checkDate) and a 1-based page number. initViews picks the
 * current month and sets up the title icon, pull-up load-more, the list and a month picker;
 * loadNetData then issues the first request. Every load goes through loadHistory: a refresh resets
 * to page 1 and replaces dataList, while a load-more asks for the next page and appends to it.
 * Choosing a month triggers a refresh. The last parsed response, kept in historyBean, decides
 * whether more pages exist, and a row's view button opens PandianHistoryDetailActivity with that
 * record's guid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PandianHistoryBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianHistoryActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RelativeLayout empty_page_rl;
    RecyclerView recyclerView;
    TwinklingRefreshLayout tklLayout;

    /**
     * Holds the last successfully delivered response. onLoadMore reads its page info, so until the
     * first reply arrives, a pull only closes the indicator.
     */
    private PandianHistoryBean historyBean;
    private BaseQuickAdapter<PandianHistoryBean.DataEntity, BaseViewHolder> adapter;
    private List<PandianHistoryBean.DataEntity> dataList;

    /**
     * Page most recently requested, counted from 1. loadHistory moves it before sending and rolls
     * it back when a load-more fails.
     */
    private int pageNumber = 1;
    private TimePickerView pvTime;
    private String checkDate="";
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_history);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        loadHistory(true);
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews() {
        // The query starts at the current month as formatted by DateTime. Each picker selection
        // later writes a yyyy-MM string in its place.
        checkDate= DateTime.getCurrentDate_YYYYMM();
        titleBarCommonTvTitle.setText("盘点历史");
        // Shrinks the third title icon to 20dp square and gives it the date-picker image. Taps
        // reach the picker through its rl_operate_3 container.
        ViewGroup.LayoutParams layoutParams = titleBarCommonIvOperate3.getLayoutParams();
        layoutParams.height = DP2PX.dip2px(this,20);
        layoutParams.width= DP2PX.dip2px(this,20);
        titleBarCommonIvOperate3.setLayoutParams(layoutParams);
        titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.pandian_choose_date));

        new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout)
                .setOnRefreshListener(new RefreshListenerAdapter() {
                     @Override
                     public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                         // A next page is requested only while pageNumber is below the server's
                         // totalPages. For example, with totalPages 3, being on page 2 loads page
                         // 3, and being on page 3 takes the else branch. There the bottom view is
                         // replaced by a ViewView, and the indicator is closed after one second.
                         if (historyBean != null && historyBean.getPageObj() != null
                                 && pageNumber < historyBean.getPageObj().getTotalPages()) {
                             loadHistory(false);
                         } else {
                             refreshLayout.setBottomView(new ViewView(PandianHistoryActivity.this));
                             new Handler().postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     refreshLayout.finishLoadmore();
                                 }
                             }, 1000);
                         }
                     }
                 });

        initRecyclerView();
        initTimePicker();
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PandianHistoryBean.DataEntity, BaseViewHolder>(R.layout.item_pandian_history,dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final PandianHistoryBean.DataEntity item) {
                    // The row number is the layout position plus one, so the first row shows 1.
                    helper.setText(R.id.tv_num,(helper .getLayoutPosition() + 1)+"");
                    // Shows only the first ten characters of planTime, so that value must be at
                    // least ten characters long.
                    helper.setText(R.id.tv_date,item.getPlanTime().substring(0,10));
                    helper.setText(R.id.tv_count,item.getPdtNum());
                    // Registers the view button as a child click target; without it,
                    // onItemChildClick below would not fire.
                    helper.addOnClickListener(R.id.tv_chakan);

            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which works because the adapter was built on
                // this same list.
                Intent intent = new Intent(PandianHistoryActivity.this,PandianHistoryDetailActivity.class);
                intent.putExtra("guid" , dataList.get(position).getGuid());
                startActivity(intent);
            }
        });

    }


    /**
     * The page number moves before the request: a refresh sets it to 1 and a load-more adds one.
     * If the reply is not a success, or its state flag is false, a load-more undoes the increment
     * so the next pull asks for the same page. For example, page 2 becomes 3, the request fails,
     * and pageNumber returns to 2.
     */
    private void loadHistory(final boolean isRefresh) {
        if(isRefresh){
            pageNumber = 1;
        }else{
            pageNumber++;
        }
        // The callback runs on the looper of the thread that builds this Handler and writes the
        // activity's fields directly.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.CHECK_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                   historyBean = (PandianHistoryBean) msg.obj;

                    if(historyBean != null && historyBean.isState()){
                        // A refresh replaces the whole list and shows the empty page only when the
                        // new data is empty. A load-more appends and always hides the empty page.
                        if(isRefresh){
                            dataList.clear();
                            dataList.addAll(historyBean.getData());
                            if(dataList.size() == 0){
                                empty_page_rl.setVisibility(View.VISIBLE);
                            }else{
                                empty_page_rl.setVisibility(View.GONE);
                            }
                        }else{
                            dataList.addAll(historyBean.getData());
                            empty_page_rl.setVisibility(View.GONE);
                        }

                    }else if(!isRefresh){
                        pageNumber--;
                    }
                    // Runs for every success message, including one whose state flag is false.
                    adapter.notifyDataSetChanged();
                }else if(!isRefresh){
                    pageNumber--;
                }
                // Runs on every outcome, so the load-more indicator is closed after any reply.
                tklLayout.finishLoadmore();
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
               {"checkDate",checkDate},
               {"pageNumber",pageNumber+""}});
        helper.sendPostAutoPaserReal(historyBean, PandianHistoryBean.class);
    }

    /**
     * Handles the two clicks wired by the view binder. The back icon closes the screen, and the
     * rl_operate_3 container opens the month picker, which initTimePicker must already have built.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                finish();
                break;
            case R.id.title_bar_common_rl_operate_3:
                pvTime.show();
                break;
        }
    }

    private void initTimePicker() {
        // The picker starts on today and allows any day from the fixed startDate up to now;
        // Calendar months are zero-based.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016,0,23);
        Calendar endDate = Calendar.getInstance();
        // Only the year and month columns are shown, with blank labels. A selection is written to
        // checkDate as yyyy-MM and reloads the list from page 1. The picker attaches to the
        // RelativeLayout with id body, which the layout must provide.
        pvTime = new TimePickerView.Builder(this , new TimePickerView.OnTimeSelectListener(){
            @Override
            public void onTimeSelect(Date date, View v) {

                checkDate = DateTime.convertDateTime(date,"yyyy-MM");
                loadHistory(true);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("","","","","","")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setDate(nowCalendar)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setRangDate(startDate,endDate)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDecorView((RelativeLayout) findViewById(R.id.body))
                .build();

    }

}
