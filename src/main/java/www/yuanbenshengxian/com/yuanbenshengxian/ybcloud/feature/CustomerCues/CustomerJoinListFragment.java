/*
 * Shows a pull-to-refresh list of customer leads loaded from the server for one mode string, and
 * switches to an empty page when the server returns no rows. onCreateView binds the views and
 * reloads t_mode from the arguments. initView sets up the refresh layout and the adapter, and
 * doNetWork starts a refresh whose listener calls getList. The same t_mode is sent with each
 * request and is also read by the row binder to pick between two row layouts. onDestroyView
 * releases the bound views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class CustomerJoinListFragment extends BaseFragment {

    /**
     * Created once in initRecyclerView; getList swaps its whole item list on each non-empty
     * result.
     */
    private QuickAdapter<CustomerCuesBean> adapter;
    /**
     * Sent as the request parameter and tested for emptiness each time a row is drawn.
     */
    private String t_mode;

    /**
     * Package-private so the generated view binder can assign these in onCreateView; they are null
     * before binding and after onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    ImageView noDataIv;
    CustomFontTextView noDataTv;
    RelativeLayout emptyPage;


    public static CustomerJoinListFragment newInstance() {
        return new CustomerJoinListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }


    /**
     * Set this before the first refresh, because getList and convert both read t_mode. If it is
     * null or empty, rows use the win/lose icon branch. It is kept in the arguments too, so a
     * fragment that the fragment manager restores (after a rotation) gets it back in onCreateView.
     */
    public void setT_mode(String t_mode) {
        this.t_mode = t_mode;
        Bundle args = new Bundle();
        args.putString("t_mode", t_mode);
        setArguments(args);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Relies on setT_mode having supplied the arguments. The stored value overwrites the
        // field, so a restored fragment requests and draws the same mode it had before.
        t_mode = getArguments().getString("t_mode");
        return view;
    }

    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void doNetWork() {
        // This does not call getList itself: startRefresh shows the header and fires the onRefresh
        // listener attached in initTwinklingView, so the refresh layout must already be set up.
        refresh.startRefresh();
    }

    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil relUtil = new TwinklingRefreshLayoutUtil();
        TwinklingRefreshLayout myRefreshView = relUtil.getUpdateTwinkling(getActivity(), refresh);

        // Every refresh, whether the user pulls it or doNetWork starts it, goes through this one
        // listener.
        myRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList();
            }

        });
    }


    private void initRecyclerView() {
        adapter = new QuickAdapter<CustomerCuesBean>(getContext(), R.layout.item_customer_list_join) {
            @Override
            protected void convert(BaseAdapterHelper helper, CustomerCuesBean item, int position) {
                SimpleDraweeView imgPic = helper.getView(R.id.pic);
                imgPic.setImageURI(Uri.parse(item.getImgUrl()));
                helper.setText(R.id.name, item.getCustomerName());
                helper.setText(R.id.cgpz, "采购品种：" + item.getProcurement());
                // The amount and the second value are joined with no separator, so the values 50
                // and X give 采购金额：50X.
                helper.setText(R.id.cgje, "采购金额：" + item.getPurchaseVolume() + item.getVolume());
                helper.setText(R.id.jsfs, "结算方式：" + item.getSettlement());
                helper.setText(R.id.shdz, "收货地址：" + item.getAddress());
                // Both branches set the visibility of all four optional views, so a recycled row
                // drawn in one mode never keeps a view state from the other.
                if (TextUtils.isEmpty(t_mode)) {
                    helper.setVisible(R.id.zbsj, true);
                    helper.setVisible(R.id.zbsj_title, true);
                    helper.setVisible(R.id.zbyh_iv, true);
                    // When isWin is true the winning-customer line is hidden; otherwise it shows
                    // the enterprise name. The icon also differs between the two cases.
                    if (item.isWin()) {//本人未中标
                        helper.setVisible(R.id.zbkh, false);//中标客户
                        helper.setImageResource(R.id.zbyh_iv, R.drawable.icon_customer_wzb);
                    } else {
                        helper.setVisible(R.id.zbkh, true);
                        helper.setText(R.id.zbkh, "中标用户：" + item.getEnterprise());
                        helper.setImageResource(R.id.zbyh_iv, R.drawable.icon_customer_zb);
                    }
                } else {
                    // With a mode set, rows show the notification time and hide the icon.
                    helper.setText(R.id.zbsj, item.getNotificationTime());//中标时间
                    helper.setVisible(R.id.zbsj, true);
                    helper.setVisible(R.id.zbsj_title, true);
                    helper.setVisible(R.id.zbkh, true);
                    helper.setVisible(R.id.zbyh_iv, false);
                }
            }
        };
        // Vertical and not reversed, so the first item in the data sits at the top.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void setEvent() {

    }


    private void getList() {
        ApiServiceManager.getApiService().getClueListApp(t_mode)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CustomerCuesBean>>>(getActivity(), refresh) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CustomerCuesBean>> baseResult) {
                        // A null result or null data returns early, which leaves the previous rows
                        // and the empty-page state on screen.
                        if (baseResult == null || baseResult.getData() == null) {
                            return;
                        }
                        if (baseResult.getData().size() != 0) {
                            adapter.replaceAll(baseResult.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyPage.setVisibility(View.GONE);
                        } else {
                            // On an empty list the adapter keeps its old items. They are only
                            // hidden behind the empty page until a non-empty result replaces them.
                            recyclerView.setVisibility(View.GONE);
                            emptyPage.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets every bound view field to null.
        ButterKnife.unbind(this);

    }
}
