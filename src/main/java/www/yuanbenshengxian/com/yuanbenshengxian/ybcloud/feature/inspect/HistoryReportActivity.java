/*
 * Shows a paged list of health report PDFs and opens the chosen one in PdfLookActivity, carrying a
 * VisitRecordEntity through the trip. After the views are bound, the list and pull-to-refresh are
 * set up, and autoRefresh triggers getList, which loads page 1. Each pull-up calls getListMore for
 * the next page, and the shared page counter tracks which page that is. A tap opens the item's URL
 * directly or, when it has none, first fetches the URL by guid. The record goes to the viewer
 * under request code 11, comes back through onActivityResult, and is returned to the caller when
 * the screen is left.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.PdfLookActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

//历史报告
public class HistoryReportActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate through the generated binder, and left package-private
     * so that binder can assign them.
     */
    HeaderBarView headBar;
    RecyclerView rcPdf;
    SmartRefreshLayout refresh;
    RelativeLayout emptyPage;

    /**
     * Read from the launching Intent, updated on each report tap, replaced by whatever the viewer
     * returns, and handed back to the caller on exit.
     */
    private VisitRecordEntity visitRecordEntity;
    private HistoryReportBean reportBean;
    private ReportDetailBean detailBean;
    /**
     * Backing list first given to the adapter; getList later points this field at the server's
     * list and passes that to setNewData.
     */
    private ArrayList<HistoryReportBean.DataBean> list = new ArrayList<>();
    private BaseQuickAdapter<HistoryReportBean.DataBean, BaseViewHolder> adapter;
    /**
     * Next page number to request on load more. getList always fetches page 1, so this starts at 2
     * and is reset to 2 on every refresh.
     */
    private int page = 2;
    private BaseCallBackBean bean, baseCallBackBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        initRefresh();

        //获取埋点信息
        visitRecordEntity = (VisitRecordEntity) getIntent().getSerializableExtra("visitRecordEntity");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_report;
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        // The left icon acts like the back key: it hands the tracking record back with RESULT_OK,
        // then closes the screen.
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("visitRecordEntity", visitRecordEntity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    //拦截物理返回键
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("visitRecordEntity", visitRecordEntity);
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(Activity.RESULT_OK, intent);

        super.onBackPressed();
    }


    private void initRecyclerView() {
        rcPdf.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HistoryReportBean.DataBean, BaseViewHolder>(R.layout.item_history_report_health, list) {
            @Override
            protected void convert(BaseViewHolder helper, HistoryReportBean.DataBean item) {
                // Each row shows the file number, report name and check date of one DataBean.
                helper.setText(R.id.tv_code, item.getFileNum())     //文件编号
                        .setText(R.id.tv_name, item.getCheckBody())       //报告名称
                        .setText(R.id.tv_time, item.getCheckDate());
            }
        };
        //item点击跳转查看pdf
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryReportBean.DataBean item = (HistoryReportBean.DataBean) adapter.getData().get(position);
                // Items with a file URL open straight away; items without one go through downPdf,
                // which asks the server for the URL by guid.
                if (item.getFileUrl() != null && !TextUtils.isEmpty(item.getFileUrl())) {
                    // The record carries the tapped report's guid and fromNext false into the
                    // viewer, which may send it back changed.
                    visitRecordEntity.setReportGuid(item.getGuid());
                    visitRecordEntity.setFromNext(false);
                    Intent intent = new Intent(HistoryReportActivity.this, PdfLookActivity.class);
                    intent.putExtra("pdf_url", item.getFileUrl());
                    intent.putExtra("file_num", item.getFileNum());
                    intent.putExtra("fromPos", "HistoryReportActivity");
                    intent.putExtra("visitRecordEntity", visitRecordEntity);
                    // Request code 11 is the code onActivityResult checks before it takes the
                    // returned record.
                    startActivityForResult(intent, 11);
                } else {
                    //如果FileUrl为空
                    downPdf(item.getGuid());
                }
            }
        });


        rcPdf.setAdapter(adapter);
    }

    private void initRefresh() {
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
                // Closes the header right after the request is sent, without waiting for the
                // reply.
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes when the reply arrives, so no second pull asks for the same
                // page.
                getListMore();
            }
        });

        // Shows the header and fires onRefresh, so the first page loads as soon as the screen
        // opens.
        refresh.autoRefresh();
    }

    private void getList() {
        // Resetting before the request means the next load more asks for page 2, and any
        // no-more-data footer left from the last list is cleared.
        page = 2;
        refresh.resetNoMoreData();
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_history_pdf, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS:
                        reportBean = (HistoryReportBean) msg.obj;
                        // A missing or empty list hides the refresh layout, along with the list
                        // inside it, and shows the empty page instead.
                        if (reportBean != null && reportBean.getData() != null && reportBean.getData().size() > 0) {
                            refresh.setVisibility(View.VISIBLE);
                            emptyPage.setVisibility(View.GONE);
                            list = (ArrayList<HistoryReportBean.DataBean>) reportBean.getData();
                            adapter.setNewData(list);
                            // With only one page in total, the footer is set to no more data so a
                            // pull-up never requests page 2.
                            if (reportBean.getPageObj() != null && reportBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refresh.setVisibility(View.GONE);
                            emptyPage.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"pageSize", SystemState.pageSize},
                {"pageNumber", "1"},       //列表都从第一页开始
        });
        // The reply comes back on the Handler, with what set to TAG_SUCCESS and the parsed
        // HistoryReportBean in msg.obj.
        helper.sendPostAutoPaserNoDialogReal(reportBean, HistoryReportBean.class);
    }


    private void getListMore() {
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_history_pdf, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The footer is closed for every reply, successful or not, before the result is
                // checked.
                refresh.finishLoadMore();
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS:
                        // The counter advances after each successful reply: once page 2 has been
                        // sent and answered, the next pull asks for page 3.
                        page++;
                        reportBean = (HistoryReportBean) msg.obj;
                        if (reportBean != null && reportBean.getData() != null && reportBean.getData().size() > 0) {
                            // Appends the new rows to those already shown instead of replacing
                            // them.
                            adapter.addData(reportBean.getData());

                        } else {
                            // An empty page is read as the end of the list, so the footer stops
                            // further pull-ups.
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                        break;
                }

                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"pageSize", SystemState.pageSize},
                {"pageNumber", page + ""},
        });
        helper.sendPostAutoPaserNoDialogReal(reportBean, HistoryReportBean.class);
    }


    //通过guid查看报告
    private void downPdf(final String guid) {
        // The report guid goes into the URL path, and the request body carries no parameters.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_detail_pdf + guid, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case XUtilsHelper.TAG_SUCCESS:
                        detailBean = (ReportDetailBean) msg.obj;
                        // Opens the viewer only when the server reports success and returns a
                        // non-empty URL; otherwise a toast tells the user no report has been
                        // generated.
                        if (detailBean != null && detailBean.isState() && detailBean.getData() != null && !TextUtils.isEmpty(detailBean.getData().getUrl())) {
                            visitRecordEntity.setReportGuid(guid);
                            visitRecordEntity.setFromNext(false);
                            Intent intent = new Intent(HistoryReportActivity.this, PdfLookActivity.class);
                            intent.putExtra("pdf_url", detailBean.getData().getUrl());
                            intent.putExtra("fromPos", "HistoryReportActivity");
                            intent.putExtra("file_num", detailBean.getData().getFileNum());
                            intent.putExtra("visitRecordEntity", visitRecordEntity);
                            startActivityForResult(intent, 11);
                        } else {
                            ToastUtil.showShort(HistoryReportActivity.this, "没有生成报告");
                        }
                        break;
                }

                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
        });
        helper.sendPostAutoPaserReal(detailBean, ReportDetailBean.class);
    }

    //点击报告进行埋点后台更新数据
    private void maiDianVisit() {
        if (LoginManager.isLcbLogin()) {
            if (visitRecordEntity != null && !visitRecordEntity.isFromNext()) {
                XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.health_visit_record, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case XUtilsHelper.TAG_SUCCESS:
                                bean = (BaseCallBackBean) msg.obj;
                                if (bean != null && bean.isState()) {
                                } else {
                                    Log.i("visitRecord", bean.getMsg());
                                }
                                break;
                        }
                        return true;
                    }
                }));
                helper.setRequestParamsRealPost(new String[][]{
                        {"guid", visitRecordEntity.getGuid()},           //主键id
                        {"enterPlace", visitRecordEntity.getEnterPlace()},     //进入途径
                        {"visitType", visitRecordEntity.getVisitType()},      //到院方式
                        {"checkType", visitRecordEntity.getCheckType()},     ///选择体检
                        {"reportGuid", visitRecordEntity.getReportGuid()},    //选择报告
                        {"shareIf", visitRecordEntity.getShareIf()},        //是否分享
                        {"shareType", visitRecordEntity.getShareType()},      //分享方式
                });
                helper.sendPostAutoPaserRealNoDia(bean, BaseCallBackBean.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //接收查看报告页面返回的埋点信息
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // Replaces the current record with the one the viewer sent back, so later taps and the
            // exit result carry its changes.
            visitRecordEntity = (VisitRecordEntity) data.getSerializableExtra("visitRecordEntity");
        }
    }

}
