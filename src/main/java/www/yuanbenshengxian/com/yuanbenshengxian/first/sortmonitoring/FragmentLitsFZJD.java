/*
 * Lists the sorting groups for one date, each with a progress bar of done versus total items.
 * doNetWork calls getList(false), which sends the group request for the date set through
 * setDlrDate1. A non-empty response replaces the adapter's contents, and an empty first load shows
 * the empty-state text instead. Tapping a row opens FzSortDetailAc with that group's id and name
 * and the same date.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.FzBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 分拣进度——分组列表
 */

public class FragmentLitsFZJD extends BaseFragment {
    @Bind(R.id.re)
    RecyclerView re;
    @Bind(R.id.no_listData)
    CustomFontTextView noListData;
    private QuickAdapter<FzBean> adapter;
    /**
     * Starts at 1 and only goes up in getList when loadMore is true.
     */
    private int pageNum = 1;
    /**
     * Holds the most recent non-null response.
     */
    private BaseResult<List<FzBean>> messageBean = null;
    /**
     * Empty until setDlrDate1 is called; used as the group request argument and as the "dlrDate"
     * extra for the detail screen.
     */
    private String dlrDate = "";

    public static FragmentLitsFZJD newInstance(Handler handler) {
        return new FragmentLitsFZJD();
    }

    public void setDlrDate1(String dlrDate1) {
        this.dlrDate = dlrDate1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_phfx;
    }

    @Override
    protected void initView() {
        // The empty-state message is set before any request, so it is ready if the first load
        // returns no groups.
        noListData.setText("暂没有分组分拣任务~~");
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
        getList(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view); //一定要在初始化所有View之后调用
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRecyclerView() {
        re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });





        adapter = new QuickAdapter<FzBean>(getContext(), R.layout.item_jd_list_fragment) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final FzBean item, final int position) {

                helper.setImageResource(R.id.flag_iv, R.drawable.item_fz);
                helper.setText(R.id.name, item.getGroupName());

                // The done count is shown as-is and the total gets a "/" prefix. For example, done
                // "3" and total "10" display as 3 and /10.
                helper.setText(R.id.jd_done, item.getDoneCnt());
                helper.setText(R.id.jd_total, "/"+item.getTotalCnt());

                ProgressBar progressBar = helper.getView(R.id.progress_bar);
                // Both counts are strings and are parsed as ints, so a non-numeric value throws
                // here. The max is set before the progress because ProgressBar clamps progress to
                // the current max. With total 10 and done 3, the bar is 30% full.
                progressBar.setMax(Integer.parseInt(item.getTotalCnt()));//总数
                progressBar.setProgress(Integer.parseInt(item.getDoneCnt()));//完成数量

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the extras "guid" (the group id), "name" and
                        // "dlrDate".
                        startActivity(new Intent(getContext(), FzSortDetailAc.class).putExtra("guid",item.getGroupId()).putExtra("name",item.getGroupName()).putExtra("dlrDate", dlrDate));
                    }
                });
            }
        };

        re.clearFocus();
        // Lets this list's scrolls be passed to a nested-scrolling parent.
        re.setNestedScrollingEnabled(true);
        re.setAdapter(adapter);
    }




    private void getList(final boolean loadMore) {
        // Only a load-more call advances the page counter.
        if (loadMore) {
            pageNum++;
        }

        ApiServiceManager.getLcbApiService().group(dlrDate)
                .compose(RxTransformers.<BaseResult<List<FzBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<FzBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResult<List<FzBean>> result) {
                        // A null result leaves the list and the empty text unchanged.
                        if (result != null) {
                            messageBean = result;
                            // An empty page during load-more keeps the existing rows visible. An
                            // empty first load hides the list and shows the empty-state text.
                            if ((messageBean.getData().size() == 0)) {

                                if (loadMore) {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                }else {

                                    re.setVisibility(View.GONE);
                                    noListData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Load-more appends to the rows already shown, while a first load
                                // replaces them and makes sure the list is visible.
                                if (loadMore) {
                                    adapter.addAll(result.getData());
                                } else {
                                    re.setVisibility(View.VISIBLE);
                                    noListData.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            }

                        }
                    }
                });
    }

}
