/*
 * Shows a paged list of interaction messages with pull-to-refresh and load-more. The refresh
 * listener calls getList, which fetches one page of "INTERACT" messages and stores the reply and
 * page number in shared fields. It then replaces or appends rows and switches between the list and
 * the empty page. onLoadMore reads those same fields to decide whether another page exists.
 * Tapping a row opens a detail screen chosen by the message's relation type or file type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseTextIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussDetailNewAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 评论消息
 */
public class MsgListFragmentHd extends BaseFragment {
    /**
     * Set by the view binder on bind and set back to null on unbind.
     */
    RecyclerView recyclerView;

    TwinklingRefreshLayout refresh;

    RelativeLayout emptyPage;

    /**
     * Every row uses one layout; convert fills each row and attaches its click handler.
     */
    private QuickAdapter<MessageListBean> adapter;

    /**
     * This is a 1-based page index. A refresh resets it to 1, and a load-more increments it once
     * the next page arrives.
     */
    private int pageNum=1;

    /**
     * Holds the latest non-null reply, and onLoadMore reads its total page count. It stays null
     * until the first reply arrives, so load-more stops until then.
     */
    private BaseResult<List<MessageListBean>> messageBean=null;

    /**
     * Each call returns a new fragment with no arguments set.
     */
    public static MsgListFragmentHd newInstance(Handler uiThreadHandler) {
        return new MsgListFragmentHd();
    }
    /**
     * Sets up the refresh layout's pull-down and pull-up gestures so that both lead into getList.
     */
    private void initTwinklingView() {

        TwinklingRefreshLayout twinkling = new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refresh);
        twinkling.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts at the first page, so a later load-more continues from
                // page 2.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // More pages remain while totalPages is above the current page. For example,
                // totalPages 3 and pageNum 3 stops paging, and so does having no reply yet.
                if (messageBean!=null && messageBean.getPageObj().getTotalPages()>pageNum){
                    getList(true);
                }else{
                    // With no further page, the load-more footer is replaced by a plain view, and
                    // loading is finished one second later instead of at once.
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    },1000);
                }
            }
        });
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // convert binds the avatar, nickname, time and message text for the row at this position.
        adapter = new QuickAdapter<MessageListBean>(getContext(), R.layout.c_item_msg_hd) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MessageListBean item, int position) {
                SimpleDraweeView headImgView= (SimpleDraweeView) helper.getView(R.id.img_head);
                headImgView.setImageURI(Uri.parse(item.getHeadImg()));
                helper.setText(R.id.username,item.getNickName());
                helper.setText(R.id.time,item.getCreateTime());
                helper.setText(R.id.comment_tv,item.getMessage());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Relation types are checked first, so NEWS, PROBLEM and ANSWER messages
                        // open their own detail screens whatever their file type. Only other
                        // messages reach the course checks on file type.
                        if("NEWS".equals(item.getRelationType())){
                            intent.setClass(getContext(), WatchNewsDetailAc.class);
                            intent.putExtra("newsId", item.getRelationId());
                        }else if("PROBLEM".equals(item.getRelationType())){
                            intent.setClass(getContext(), DiscussDetailAc.class);
                            // Questions and answers both pass the id under the key prosId, but
                            // they open different screens.
                            intent.putExtra("prosId", item.getRelationId());
                        } else if ("ANSWER".equals(item.getRelationType())) {
                            intent.setClass(getContext(), DiscussDetailNewAc.class);
                            intent.putExtra("prosId", item.getRelationId());
                        } else if ("VIDEO".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseVodIndexAc.class);
                            intent.putExtra("CourseGuid", item.getRelationId());
                        } else if ("AUDIO".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseIndexAc.class);
                            intent.putExtra("CourseGuid", item.getRelationId());
                            // isWholeStation is added only when AppContext holds a binder and that
                            // binder's guid equals this message's relation id.
                            if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(item.getRelationId())) {
                                intent.putExtra("isWholeStation", true);
                            }
                        } else if ("TEXT".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseTextIndexAc.class);
                            intent.putExtra("CourseGuid", item.getRelationId());
                        }

                        // A message of none of these types has no screen to open.
                        if (intent.getComponent() != null) {
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
    }

	/**
	 * The listeners only touch the adapter inside a reply callback, so they can be set before the
	 * adapter is created.
	 */
	@Override
	protected void initView() {
	    initTwinklingView();
	    initRecyclerView();
    }

	@Override
	protected void doNetWork() {
        // Starting a refresh runs the onRefresh callback above, which resets pageNum to 1 and
        // loads that page.
        refresh.startRefresh();
    }

	@Override
	protected void initData() {

	}

	@Override
	protected void setEvent() {

	}

	@Override
	protected int getLayoutId() {
		// This layout must contain the recycler_view, empty_page and refresh views that the binder
		// looks up.
		return R.layout.activity_hot_rank_list_fragment;
	}


    /**
     * When loadMore is true, the next page is appended. Otherwise page 1 replaces the list, and the
     * load-more footer is restored in place of the no-more view.
     */
    private void getList(final boolean loadMore){
        final int page;
	    if (loadMore){
            // The next page is requested; pageNum advances only when it arrives.
            page = pageNum + 1;
        }else{
            // A refresh requests pageNum, which onRefresh has just set to 1.
            page = pageNum;
            // Puts the load-more footer back, because an earlier end of list may have replaced it
            // with a plain view.
            refresh.setBottomView(new LoadMoreView(getContext()));
        }

        ApiServiceManager.getApiService().getUserMessage("INTERACT",SystemState.pageSize+"",page+"")
                        .compose(RxTransformers.<BaseResult<List<MessageListBean>>>transform(MsgListFragmentHd.this))
                .subscribe(new DefaultObserver<BaseResult<List<MessageListBean>>>(getActivity(),refresh,false) {
                    @Override
                    public void onSuccess(BaseResult<List<MessageListBean>> result) {
                        if (result!=null){
                            // The reply is stored before the data is checked, so even an empty
                            // page updates the total page count that onLoadMore reads.
                            messageBean=result;
                            // pageNum changes only on success. For example, if a load-more for
                            // page 3 fails, pageNum stays at 2 and the next pull asks for page 3
                            // again.
                            pageNum = page;
                            if (result.getData().size()!=0){
                                if (loadMore) {
                                    adapter.addAll(result.getData());
                                }else{
                                    // A non-empty first page also hides any empty page left over
                                    // from an earlier refresh.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(result.getData());
                                }
                            }else{
                                // An empty extra page keeps the existing rows on screen; only an
                                // empty first page shows the empty page.
                                if (loadMore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                }else{
                                    recyclerView.setVisibility(View.GONE);
                                    emptyPage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are filled only after the base class has inflated the view, so they
        // cannot be used before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null so they do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }
}
