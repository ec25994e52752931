/*
 * Shows sorting progress per category for one date as a list, where each row gives done and total
 * counts, a progress bar and a tap that opens PlSortDetailAc. The date stored by setDlrDate1 is
 * what getList sends to the pdttype request, so it must be set before doNetWork runs. onCreateView
 * binds the view fields through the generated binder, initRecyclerView builds the adapter, and the
 * success callback of getList switches between the list and the empty message. onDestroyView
 * clears the bound fields again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.layoutmanager.FullyLinearLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class FragmentLitsPLJD extends BaseFragment {

    // Bound by FragmentLitsPLJD$$ViewBinder
    RecyclerView re;
    CustomFontTextView noListData;

    /**
     * Holds the last non-null response; it is only written, in onSuccess.
     */
    private BaseResult<List<PljdBean>> messageBean = null;
    private QuickAdapter<PljdBean> adapter;
    /**
     * Starts empty and is sent as-is to pdttype and passed on to the detail screen.
     */
    private String dlrDate1 = "";

    public FragmentLitsPLJD() {
        // Required empty public constructor
    }

    public static FragmentLitsPLJD newInstance(Handler handler) {
        return new FragmentLitsPLJD();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_phfx;
    }

    public RecyclerView getRe() {
        return re;
    }

    public void setDlrDate1(String dlrDate1) {
        this.dlrDate1 = dlrDate1;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
    }

    private void initRecyclerView() {
        // The anonymous manager returns true from canScrollVertically, so the list keeps its own
        // vertical scrolling; together with nested scrolling this lets it scroll inside a parent.
        re.setLayoutManager(new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapter = new QuickAdapter<PljdBean>(getContext(), R.layout.item_jd_list_fragment) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PljdBean item, int position) {
                helper.setText(R.id.name, item.getTypeName());
                helper.setText(R.id.jd_done, item.getDoneCnt());
                // The "/" prefix makes the two count fields read together, for example "3" and
                // "/10" as 3/10.
                helper.setText(R.id.jd_total, "/" + item.getTotalCnt());
                ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress_bar);
                // Both counts arrive as strings and are parsed to ints: done "3" with total "10"
                // sets max 10 and progress 3, so the bar is 30% full.
                progressBar.setMax(Integer.parseInt(item.getTotalCnt()));
                progressBar.setProgress(Integer.parseInt(item.getDoneCnt()));
                // The listener is set again on every convert because row views are reused, so it
                // always captures the item now shown in that row.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dlrDate1 is read at click time, so a date set later through setDlrDate1
                        // is what the detail screen receives.
                        startActivity(new Intent(getContext(), PlSortDetailAc.class)
                                .putExtra("code", item.getTypeCode())
                                .putExtra("name", item.getTypeName())
                                .putExtra("dlrDate", dlrDate1));
                    }
                });
            }
        };
        re.setNestedScrollingEnabled(true);
        re.setAdapter(adapter);
    }

    @Override
    protected void initView() {
            noListData.setText("暂没有品类分拣任务~~");
        initRecyclerView();
    }

    @Override
    protected void doNetWork() {
            getList();
    }

    private void getList() {
        ApiServiceManager.getLcbApiService()
                .pdttype(dlrDate1)
                .compose(RxTransformers.transform(FragmentLitsPLJD.this))
                .subscribe(new DefaultObserver<BaseResult<List<PljdBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<List<PljdBean>> res) {
                        // A null response is ignored, which leaves the list and the empty message
                        // as they were.
                        if (res != null) {
                            messageBean = res;
                            // With rows, the list is shown and its contents fully replaced; with
                            // none, only visibility changes, so the adapter keeps its old rows
                            // hidden.
                            if (res.getData().size() != 0) {
                                re.setVisibility(View.VISIBLE);
                                noListData.setVisibility(View.GONE);
                                adapter.replaceAll(res.getData());
                            } else {
                                re.setVisibility(View.GONE);
                                noListData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, filling re and noListData through
        // FragmentLitsPLJD$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed sets both bound fields to null.
        ButterKnife.unbind(this);
    }
}
