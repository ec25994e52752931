/*
 * Lists suppliers of one status, effective or disabled, as a paged and searchable list with
 * pull-to-refresh and load-more. Each row lets the user call, edit, disable or enable that
 * supplier. requestData is the single path to the server: a refresh asks for page 1 and replaces
 * the rows, and a load-more asks for the next page and appends them. onResume, the pull gesture,
 * each search keystroke and each successful disable or enable all trigger a refresh, so requests
 * can overlap. refreshSeq and page, shared between each request and its reply, keep the rows in
 * order.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.GHSBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;

public class SupplierListFragment extends BaseFragment {
    CustomFontTextView discussTitle;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;
    ClearEditText searchTv;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    /**
     * Handed to the adapter when it is built; each successful reply then points this field at that
     * reply's rows.
     */
    ArrayList<GHSBean.RowsBean> dataList = new ArrayList<>();
    private boolean isEffective;
    private QuickAdapter<GHSBean.RowsBean> adapter;
    /**
     * The page the next load-more will ask for. Page 1 always comes from a refresh, so a refresh
     * resets this to 2. It rises only when a load-more reply succeeds, so a failed load-more asks
     * for the same page again.
     */
    private int page = 2;
    /**
     * Counts page-1 requests, so only the response to the latest one replaces the rows.
     */
    private int refreshSeq;
    private GHSBean ghsBean;
    private String inputStr = "";
    /**
     * Static, so every instance shares it, and it holds the handler from the most recent
     * newInstance call.
     */
    private static Handler mHandler;

    /**
     * The status is stored in the arguments bundle, and initView reads it back with getArguments.
     */
    public static SupplierListFragment newInstance(Handler handler,boolean isEffective) {
        SupplierListFragment supplierListFragment = new SupplierListFragment();
        mHandler = handler;
        Bundle args = new Bundle();
        args.putBoolean("isEffective", isEffective);
        supplierListFragment.setArguments(args);
        return supplierListFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must be read before the adapter is built, because the row buttons and every request
        // depend on this value.
        isEffective = getArguments().getBoolean("isEffective");
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the page becomes visible again, for example after coming back
        // from AddSupplierActivity.
        requestData(true);
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {
        searchTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {
                // Every change, including clearing the box, starts a fresh page-1 search with the
                // trimmed text. Replies to older keystrokes that are still in flight are dropped
                // by the refreshSeq check.
                inputStr = searchTv.getText().toString().trim();
                requestData(true);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuickAdapter<GHSBean.RowsBean>(getContext(), R.layout.item_ghs_card, dataList) {
            @Override
            protected void convert(BaseAdapterHelper helper, GHSBean.RowsBean item, int position) {
                helper.setText(R.id.item_ghs_tv_name, item.getSOURCENAME());
                helper.setText(R.id.item_ghs_tv_suoshu, "");
                helper.setText(R.id.item_ghs_tv_leixing, item.getSOURCETYPENAME());
                helper.setText(R.id.item_ghs_tv_suoshu, item.getMARKETNAME());
                helper.setText(R.id.item_ghs_tv_phonenum, "" + item.getTEL());
                helper.setText(R.id.item_ghs_tv_quyu, "" + item.getSOURCEADDRESS());

                // Effective suppliers show only the disable button and disabled ones only the
                // enable button, so each row offers just the action that changes its status.
                helper.getView(R.id.btn_jinYong).setVisibility(isEffective ? View.VISIBLE : View.GONE);
                helper.getView(R.id.btn_qiYong).setVisibility(isEffective ? View.GONE : View.VISIBLE);

                //拨打电话
                helper.getView(R.id.tel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + item.getTEL());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

                //禁用
                helper.getView(R.id.btn_jinYong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The server call runs only after the user confirms in the dialog;
                        // dismissing it sends nothing.
                        DialogUtils.showSureDelDialog((AppCompatActivity) getActivity(), "确定禁用该供货商",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        requestJinYong(item.getGUID());
                                    }
                                });
                    }
                });

                //启用
                helper.getView(R.id.btn_qiYong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.showSureDelDialog((AppCompatActivity) getActivity(), "确定启用该供货商",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        requestQiYong(item.getGUID());
                                    }
                                });
                    }
                });

                helper.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //编辑
                        Intent intent = new Intent(getActivity(), AddSupplierActivity.class);
                        // Each display name is sent together with its id (type, market, area,
                        // scope and supply types), along with the guid and image fields of this
                        // row.
                        intent.putExtra("modifyType", "modify");
                        intent.putExtra("guid", item.getGUID());
                        intent.putExtra("supplierType", item.getSOURCETYPENAME());
                        intent.putExtra("supplierTypeId", item.getSOURCETYPE());
                        intent.putExtra("market", item.getMARKETNAME());
                        intent.putExtra("marketId", item.getMARKETGUID());
                        intent.putExtra("supplierName", item.getSOURCENAME());

                        intent.putExtra("supplierCode", item.getSUPPLIERCODE());
                        intent.putExtra("chargePerson", item.getLINKMAN());
                        intent.putExtra("iDNumber", item.getLEGALIDCARD());
                        intent.putExtra("tel", item.getTEL());

                        intent.putExtra("area", item.getAREANAME());
                        intent.putExtra("areaId", item.getAREAID());
                        intent.putExtra("address", item.getADDRESS());

                        intent.putExtra("businessScope", item.getPDTNAMES());
                        intent.putExtra("businessScopeId", item.getPDTIDS());
                        intent.putExtra("supplyType", item.getSUPTYPENAME());
                        intent.putExtra("supplyTypeId", item.getSUPTYPE());
                        intent.putExtra("appSupplyType", item.getAPPSUPPTYPENAME());
                        intent.putExtra("appSupplyTypeId", item.getAPPSUPPTYPE());

                        intent.putExtra("businessImg", item.getBusinessImg());
                        intent.putExtra("licenseImg", item.getLicenseImg());
                        intent.putExtra("appendImgs", item.getAppendImgs());
                        intent.putExtra("appendixPdf", item.getAppendixPdf());
                        intent.putExtra("lng", item.getLNG());
                        intent.putExtra("lat", item.getLAT());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        //设置 Header 为 MaterialHeader
        refresh.setRefreshHeader(new MaterialHeader(getContext()));

        // autoRefresh at the end of this method also fires this listener. Together with onResume,
        // page 1 can therefore be requested twice, and refreshSeq keeps only the later reply.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
                // Closes the header at once, before the reply arrives; the rows change only when
                // the reply is handled.
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes when the reply arrives, so no second pull asks for the same
                // page.
                requestData(false);
            }
        });
        // 自动刷新
        refresh.autoRefresh();
    }

    /**
     * Posts the guid to disable that supplier. On success it shows a toast and reloads page 1 of
     * this list; on failure it does nothing.
     */
    private void requestJinYong(String guid) {
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.ghs_jin_yong, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                if (what == XUtilsHelper.TAG_SUCCESS) {
                    ToastUtil.showCenter(getContext(), "禁用成功");
                    requestData(true);
                }
                return true;
            }
        }));
        // 配置请求参数
        String[][] nameValuePairs = new String[][]{{"guid", guid}};
        helper.setRequestParamsRealPost(nameValuePairs);
        // 设置接受参数的实体
        helper.sendPostAutoPaserNoDialogReal(ghsBean, GHSBean.class);
    }

    /**
     * Same flow as requestJinYong, but posts to the enable endpoint and shows the enable toast.
     */
    private void requestQiYong(String guid) {
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.ghs_qi_yong, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                if (what == XUtilsHelper.TAG_SUCCESS) {
                    ToastUtil.showCenter(getContext(), "启用成功");
                    requestData(true);
                }
                return true;
            }
        }));
        // 配置请求参数
        String[][] nameValuePairs = new String[][]{
                {"guid", guid}
        };
        helper.setRequestParamsRealPost(nameValuePairs);
        // 设置接受参数的实体
        helper.sendPostAutoPaserNoDialogReal(ghsBean, GHSBean.class);
    }

    /**
     * Sends the search text, the status ("TRUE" or "FALSE" from isEffective), the page number and
     * the shared page size. It then applies the parsed GHSBean reply on the handler.
     */
    public void requestData(final boolean isRefresh) {
        // A refresh re-enables load-more, resets page to 2 and takes a new sequence number.
        // Example: typing "a" then "ab" quickly gives seq 1 and then 2. If the "a" reply arrives
        // last, 1 != 2, so it is ignored.
        if (isRefresh) {
            refresh.resetNoMoreData();
            page = 2;
            refreshSeq++;
        }
        // Captured per request, so the reply can compare it with the counter's value at the time
        // it arrives.
        final int seq = refreshSeq;
        XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.ghs_list, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                // refresh is null once unbind has run, hence the check. The footer closes on
                // failure too.
                if (!isRefresh && refresh != null) {
                    refresh.finishLoadMore();
                }
                if (what == XUtilsHelper.TAG_SUCCESS) {
                    try {
                        // Only refresh replies are checked against the sequence; load-more replies
                        // are always applied.
                        if (isRefresh && seq != refreshSeq)
                            return true;
                        ghsBean = (GHSBean) msg.obj;
                        // A null body or a false state flag leaves the list unchanged.
                        if (ghsBean == null || !ghsBean.isState())
                            return true;

                        if (dataList != null) {
                            dataList.clear();
                        }
                        dataList = ghsBean.getRows();
                        if (isRefresh) {
                            if (dataList != null && dataList.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyPage.setVisibility(View.GONE);
                                adapter.replaceAll(dataList);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyPage.setVisibility(View.VISIBLE);
                            }
                            // When there is only one page in total, load-more is turned off at
                            // once.
                            if (ghsBean.getPageObj().getTotalPages() == 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Raised only on success. Example: after a refresh page is 2, this
                            // request sent 2, and the next load-more will send 3.
                            page++;
                            if (dataList != null && dataList.size() > 0) {
                                adapter.addAll(dataList);
                            } else {
                                // An empty next page marks the end of the list. The footer stays
                                // in no-more-data until a refresh calls resetNoMoreData.
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while applying the reply, such as a view already cleared
                        // by unbind, is logged instead of crashing the app.
                        Log.e("SupplierListFragment", Log.getStackTraceString(e));
                    }
                }
                return true;
            }
        }));
        // 配置请求参数
        String[][] nameValuePairs = new String[][]{
                {"sourcename", inputStr},
                {"status", isEffective ? "TRUE" : "FALSE"},//false是无效的
                {"pageNumber", isRefresh ? "1" : "" + page},
                {"pageSize", SystemState.pageSize},
        };
        helper.setRequestParamsRealPost(nameValuePairs);
        // 设置接受参数的实体
        helper.sendPostAutoPaserNoDialogReal(ghsBean, GHSBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the eight view fields to the view returned by the base class.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields once the view is gone. This is why the request callback checks
        // refresh for null.
        ButterKnife.unbind(this);
    }
}
