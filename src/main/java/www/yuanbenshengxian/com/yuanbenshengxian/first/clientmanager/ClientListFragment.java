/*
 * Shows a paged list of clients filtered by enabled or disabled state, with row buttons to modify,
 * disable, enable or delete a client, and a header tap that opens the client's details. The state
 * from the arguments sets the button labels and the status query in switchOrderstate;
 * initTwinklingView and initRecyclerView then wire pull-to-refresh, load-more and the adapter.
 * Every fetch goes through getListData, which runs only while isViewInitFinished and
 * isVisibleToUser are both true, and its handler replaces or appends rows. A successful row action
 * reloads from page 1.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/******
 * 客户列表
 */
public class ClientListFragment extends BaseFragment {
    /**
     * Labels for the three row buttons, set by switchOrderstate; an empty btn2Text hides the
     * second button.
     */
    private String btn1Text, btn2Text, btn3Text;
    /**
     * Backing list handed to the adapter; rows change through adapter calls such as replaceAll and
     * addAll.
     */
    private ArrayList<ClientListBean.DataBean> arrayList;
    private QuickAdapter<ClientListBean.DataBean> adapter;
    /**
     * Sent as the status request parameter: FALSE for state 1, TRUE for every other state.
     */
    private String status;
    /**
     * Filled by the view binder and set to null by ButterKnife.unbind in onDestroyView.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    CustomFontTextView noData;
    /**
     * One-based page last requested; a refresh resets it to 1, and a load-more raises it before
     * the request is built.
     */
    private int pageNumber = 1;
    /**
     * Last reply's parsed body, or null after a reply without one; onLoadMore reads its total page
     * count.
     */
    private ClientListBean clientListBean;
    /**
     * Selects the list mode; read again from the arguments in initViews.
     */
    private int currentClientState = 0;
    private String keyWord = "";//搜索关键字

    public ClientListFragment() {
    }

    /**
     * The state picks the mode: 0 lists enabled clients, 1 lists disabled ones, and any other
     * value gets the state-0 labels and query in switchOrderstate. It travels in the arguments, so
     * a fragment the system re-creates with the empty constructor keeps it.
     */
    public ClientListFragment(int state) {
        this.currentClientState = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets getListData run; onDestroyView clears it again.
        isViewInitFinished = true;
    }


    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews(View view) {
        // Must come before switchOrderstate, which builds the labels and status from this value.
        currentClientState = getArguments().getInt("state");
        switchOrderstate();
        // Refresh layout first, then the list; both use views bound in loadLayout.
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_orderlist, null);
        // Fills recyclerView, refreshLayout and noData from the inflated layout through the view
        // binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields; clearing the flag keeps getListData away from
        // them until onActivityCreated runs again.
        ButterKnife.unbind(this);
        isViewInitFinished = false;
    }

    /**
     * Maps the state to labels and query status. For state 1, for example, btn1 enables the
     * client, btn2 opens the edit screen and btn3 deletes it.
     */
    private void switchOrderstate() {
        switch (currentClientState) {
            case 0:
                btn1Text = "修改";
                btn2Text = "";
                btn3Text = "禁用";
                status = "TRUE";
                break;
            case 1:
                btn1Text = "启用";
                btn2Text = "修改";
                btn3Text = "删除";
                status = "FALSE";
                break;
            default:
                btn1Text = "修改";
                btn2Text = "";
                btn3Text = "禁用";
                status = "TRUE";
                break;
        }
    }


    private void initRecyclerView() {
        arrayList = new ArrayList<>();

        // Each row shows buyer name, code, legal person and user name; btn1 and btn3 go through
        // doBtnTings with the row's guid, so what they do depends on currentClientState as well as
        // on the button.
        adapter = new QuickAdapter<ClientListBean.DataBean>(getContext(), R.layout.item_client_fragemnt, arrayList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ClientListBean.DataBean item, int position) {
                helper.setText(R.id.name, item.getBuyerName());
                helper.setText(R.id.client_no, item.getBuyerCode());
                helper.setText(R.id.chargeMan, item.getLegalPerson());
                helper.setText(R.id.time_num, item.getUserName());
                helper.setText(R.id.btn1, btn1Text);
                helper.setOnClickListener(R.id.btn1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBtnTings(item.getGuid(), R.id.btn1);
                    }
                });
                helper.setText(R.id.btn3, btn3Text);
                helper.setOnClickListener(R.id.btn3, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBtnTings(item.getGuid(), R.id.btn3);
                    }
                });
                helper.setText(R.id.btn3, btn3Text);
                helper.setOnClickListener(R.id.btn3, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doBtnTings(item.getGuid(), R.id.btn3);
                    }
                });
                // In state 0 btn2Text is empty, so btn2 is hidden and editing goes through btn1,
                // whose doBtnTings branch opens the same edit screen; in state 1 btn2 opens it
                // directly.
                if (TextUtils.isEmpty(btn2Text)) {
                    helper.setVisible(R.id.btn2, false);
                } else {
                    helper.setVisible(R.id.btn2, true);
                    helper.setText(R.id.btn2, btn2Text);
                    helper.setOnClickListener(R.id.btn2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), AddClientNewAc.class)
                                    .putExtra("which", "MODIFY_CLIENT")
                                    .putExtra("guid", item.getGuid())
                                    .putExtra("clientState", currentClientState)
                            );
                        }
                    });
                }


                //跳详情
                helper.setOnClickListener(R.id.item_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ClientDetailNewAc.class);
                        intent.putExtra("clientState", currentClientState);
                        intent.putExtra("guid", item.getGuid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }


    /**
     * 初始化刷新加载
     */
    private void initTwinklingView() {

        new TwinklingRefreshLayoutUtil().
                getUpdateAndLoadMoreTwinkling(getActivity(), refreshLayout).
                setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        // Reset here as well as in getListData, so the page stays at 1 even when
                        // the fetch is skipped because the fragment is hidden.
                        pageNumber = 1;
                        getListData(0);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // This uses the page count from the last response. Before the first one, or
                        // after a failed request, there is none and this stops as on the last page:
                        // the footer becomes ViewView and the spinner stops after 1000 ms.
                        if (clientListBean != null && clientListBean.getPageObj().getTotalPages() > pageNumber) {
                            // With totalPages 3, pageNumber 1 and 2 each fetch the next page; at 3
                            // the check fails and the else branch ends the list.
                            getListData(1);
                        } else {
                            refreshLayout.setBottomView(new ViewView(getContext()));
                            // The Handler is bound to the thread running this callback and posts
                            // the finish 1000 ms later.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.finishLoadmore();
                                }
                            }, 1000);
                        }
                    }
                });
    }

    private boolean isViewInitFinished;//fragemnt是否准备好
    private boolean isVisibleToUser;//fragemnt是否 可见

    /**
     * 获取列表数据
     *
     * @param loadMore 0-刷新 1-加载更多
     */
    private void getListData(final int loadMore) {
        // Both flags are needed: the views must exist and the page must be showing. A skipped call
        // changes nothing, not even pageNumber, so calls from onResume, setUserVisibleHint or
        // setKeyWord while hidden have no effect until a later call passes.
        if (isViewInitFinished && isVisibleToUser) {
            if (loadMore == 1) {
                // Raised before the request is sent, so a load-more that returns no rows still
                // moves to the next page.
                pageNumber++;
            } else {
                pageNumber = 1;
                // Restores the load-more footer that onLoadMore may have replaced with ViewView on
                // an earlier last page.
                refreshLayout.setBottomView(new LoadMoreView(getContext()));
            }
            //拼接请求参数
            String[][] strings = {{"status", status}, {"pageSize", SystemState.pageSize}, {"pageNumber", pageNumber + ""}, {"con", keyWord}};
            // The callback runs through a Handler on the calling thread, so the view updates below
            // happen on that thread.
            XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.clientList, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // A reply that lands after the view is gone (the user left or turned the
                    // screen while the list loaded) has no list to fill.
                    if (getView() == null)
                        return false;
                    // Stored even when null, which makes onLoadMore treat the list as finished
                    // until a later reply arrives.
                    clientListBean = (ClientListBean) msg.obj;
                    if (clientListBean != null) {
                        if (clientListBean.getData() == null || clientListBean.getData().size() == 0) {
                            // An empty first page clears the old rows and shows noData; an empty
                            // later page keeps the rows and shows a toast instead.
                            if (loadMore == 0) {
                                adapter.clear();
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(getContext(), "没有更多", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            noData.setVisibility(View.GONE);
                            if (loadMore == 0)
                                adapter.replaceAll(clientListBean.getData());
                            else
                                adapter.addAll(clientListBean.getData());
                        }
                    }
                    // Both spinners are stopped for every reply that reaches this point, whichever
                    // one started the request.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefreshing();
                    return false;
                }
            }));
            helper.setRequestParamsRealPost(strings);
            // The reply reaches the handler above, which casts msg.obj to ClientListBean.
            helper.sendPostAutoPaserReal(clientListBean, ClientListBean.class);
        }

    }

    /**
     * Runs a row button's action for the current mode. In state 0, btn3 disables the client and
     * any other button opens the edit screen; in state 1, btn3 deletes the client and any other
     * button enables it. Other states do nothing. Each network action posts the row's guid and, on
     * success, reloads from page 1.
     */
    private void doBtnTings(String guid, int which) {
        switch (currentClientState) {
            case 0:
                if (which == R.id.btn3) {//禁用
                    XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.clientState, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Only TAG_SUCCESS gives a toast and a reload from page 1; any other
                            // message, or one that lands after the user left the screen, is
                            // ignored without feedback.
                            if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                Utils.toast(getContext(), "禁用成功");
                                getListData(0);
                            }
                            return true;
                        }
                    }));
                    // Disabling posts status FALSE for the guid; the enable branch below posts
                    // TRUE to the same endpoint.
                    helper.setRequestParamsRealPost(new String[][]{{"guid", guid}, {"status", "FALSE"}});
                    helper.sendPostWithKeyRealPostNoDialog();
                } else
                    startActivity(new Intent(getContext(), AddClientNewAc.class)
                            .putExtra("which", "MODIFY_CLIENT")
                            .putExtra("guid", guid)
                            .putExtra("clientState", currentClientState)
                    );
                break;
            case 1:
                if (which == R.id.btn3) {//删除客户
                    XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.clientDelete, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Same rule as the disable handler: it acts only on TAG_SUCCESS while
                            // the fragment is added.
                            if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                Utils.toast(getContext(), "删除成功");
                                getListData(0);
                            }
                            return true;
                        }
                    }));
                    helper.setRequestParamsRealPost(new String[][]{{"guid", guid}});
                    helper.sendPostWithKeyRealPostNoDialog();
                } else {//启用
                    XUtilsHelper helper = new XUtilsHelper<>(getContext(), SystemState.Root_Url_new + SystemState.clientState, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == XUtilsHelper.TAG_SUCCESS && isAdded()) {
                                Utils.toast(getContext(), "启用成功");
                                getListData(0);
                            }
                            return true;
                        }
                    }));
                    helper.setRequestParamsRealPost(new String[][]{{"guid", guid}, {"status", "TRUE"}});
                    helper.sendPostWithKeyRealPostNoDialog();
                }
                break;
            case 2:
                break;
        }
    }

    /**
     * 设置搜索关键字并刷新列表
     */
    public void setKeyWord(String keyWord) {
        // Kept even when getListData is skipped, so the next allowed fetch uses it.
        this.keyWord = keyWord;
        getListData(0);
    }


    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cached for getListData, which then reloads page 1; a change to hidden also calls it, but
        // the gate stops that fetch.
        this.isVisibleToUser = isVisibleToUser;
        getListData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume when the view is ready and visible.
        getListData(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields onto the view the base class returns before handing it on.
        ButterKnife.bind(this, view);
        return view;
    }
}
