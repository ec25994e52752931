/*
 * Shows a paged, pull-to-refresh list fetched from getListHistory for one behavior type, with an
 * edit mode for selecting and removing rows. doNetWork starts a refresh, whose listener resets to
 * page 1 and calls getList. Load-more asks for the next page only while the last result reports
 * more pages. Each row is bound by relation type into a layout chosen by CollectionMultiItemType,
 * and tapping a row opens the matching detail page. Selection lives on the beans, each change in
 * the selected count goes to the host through the static handler, and a list left empty sends
 * LIST_EMPTY.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.MultiItemTypeSupport;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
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

public class CollectionListFragment extends BaseListFragment {
    /**
     * The generated binder fills these in onCreateView and nulls them in onDestroyView, so they
     * are usable only between those two calls.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;
    RelativeLayout emptyPage;

    /**
     * Created in initRecyclerView. Every selection and emptiness query below reads its data, so
     * those methods need initView to have run first.
     */
    private QuickAdapter<CollectionListBean> adapter;
    /**
     * Last page that loaded successfully. A refresh sets it back to 1, and a load-more advances it
     * only when the next page arrives.
     */
    private int pageNum = 1;
    /**
     * Sent as the first argument of getListHistory, and restored from the arguments in
     * onCreateView.
     */
    private String behaviorType = "";
    /**
     * Static, so edit mode is shared by every instance of this fragment. convert reads it to show
     * the checkboxes and to decide what a row tap does.
     */
    private static boolean isOpenEdit = false;
    /**
     * Host handler. It receives what 1 with arg1 set to the selected count, and what LIST_EMPTY when the
     * list becomes empty.
     */
    private static Handler mHandler;
    /**
     * Result of the last successful request. onLoadMore reads its total page count, and it stays
     * null until the first page arrives.
     */
    private BaseResult<List<CollectionListBean>> commentBean = null;

    /**
     * Kept in the arguments too, so a fragment that the fragment manager restores (after a
     * rotation) gets it back in onCreateView.
     */
    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
        Bundle args = new Bundle();
        args.putString("behaviorType", behaviorType);
        setArguments(args);
    }

    /**
     * The handler goes into a static field, so each call replaces the handler used by every
     * existing instance. setBehaviorType must still be called, because onCreateView reads the
     * argument it sets.
     */
    public static CollectionListFragment newInstance(Handler handler) {
        CollectionListFragment indexFragment = new CollectionListFragment();
        mHandler = handler;
        return indexFragment;
    }

    private void initTwinklingView() {
        // Pull-down reloads from page 1. Pull-up either fetches the next page or closes the footer
        // when no more pages exist.
        new TwinklingRefreshLayoutUtil().getUpdateAndLoadMoreTwinkling(getActivity(), refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // For example, with totalPages 3 and pageNum 2 this loads page 3. At pageNum 3, or
                // before any page has arrived, no request is made; the footer becomes ViewView and
                // the spinner closes after 1000 ms.
                if (commentBean != null && commentBean.getPageObj().getTotalPages() > pageNum) {
                    getList(true);
                } else {
                    refreshLayout.setBottomView(new ViewView(getContext()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Picks the row layout from the item's relation type. convert below must fill only views
        // that exist in the layout chosen there.
        MultiItemTypeSupport multiItemTypeSupport = new CollectionMultiItemType();
        adapter = new QuickAdapter<CollectionListBean>(getContext(), multiItemTypeSupport) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CollectionListBean item, int position) {
                final CheckBox checkBox = helper.getView(R.id.check_box);

                helper.setVisible(R.id.check_box, isOpenEdit);
                // Rows are recycled, so the old listener is detached before this item's state is
                // restored. Otherwise setChecked would fire it for the previous item and send a
                // stray count message.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isSelected());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The selection is stored on the bean, and the host gets the new total.
                        // For example, checking a third box sends what 1 with arg1 3.
                        item.setSelected(isChecked);
                        Message message = Message.obtain();
                        message.arg1 = getNowSelected_num();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                });
                if ("NEWS".equals(item.getRelationType())) {
                    helper.setText(R.id.writer_name, item.getAuthor());
                    // Reads as created time, a middle dot, then source type.
                    helper.setText(R.id.time, item.getCreateTime() + "·" + item.getSourceType());
                    helper.setText(R.id.news_description, item.getTitle());
                    String[] pics = item.getImg();
                    // Only the first image is shown. Without one the picture is cleared.
                    if (pics != null && pics.length != 0) {
                        SimpleDraweeView imageView = helper.getView(R.id.pic);
                        imageView.setImageURI(Uri.parse(pics[0]));

                    } else {
                        ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI((Uri) null);
                    }
                } else if ("PROBLEM".equals(item.getRelationType())) {

                } else if ("ANSWER".equals(item.getRelationType())) {
                    helper.setText(R.id.title, item.getTitle());
                    helper.setText(R.id.author, item.getAuthor());
                    helper.setText(R.id.description, item.getContent());
                    // Reads as the like count followed by 赞, a dot, then the comment count
                    // followed by 评论.
                    helper.setText(R.id.like_comment, item.getLikeNum() + "赞·" + item.getCommentNum() + "评论");
                    if (item.getImg() == null || item.getImg().length == 0) {
                        //没有图片回答
                        ((RecyclerView) helper.getView(R.id.recycler)).setVisibility(View.GONE);
                    } else {
                        //有图片回答
                        QuickAdapter<String> quickAdapter = new QuickAdapter<String>(getContext(), R.layout.c_item_news_question_list) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, final String url, int pos) {
                                final SimpleDraweeView simpleDraweeView = helper.getView(R.id.img_pic);
                                ViewGroup.LayoutParams vp = simpleDraweeView.getLayoutParams();
                                // Each thumbnail is forced to 114 by 78 dp, converted to pixels
                                // for the device.
                                vp.height = DensityUtil.dip2px(getContext(), 78);
                                vp.width = DensityUtil.dip2px(getContext(), 114);
                                simpleDraweeView.setLayoutParams(vp);
                                simpleDraweeView.setImageURI(Uri.parse(url));
                                // Tapping a thumbnail opens the same answer detail as tapping the
                                // row, using the parent item's guid.
                                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), DiscussDetailNewAc.class);
                                        intent.putExtra("prosId", item.getGuid());
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        ((RecyclerView) helper.getView(R.id.recycler)).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(quickAdapter);


                        for (String s : item.getImg()) {
                            quickAdapter.add(s);
                        }

                        ((RecyclerView) helper.getView(R.id.recycler)).setVisibility(View.VISIBLE);


                    }
                } else if ("ATTIC".equals(item.getRelationType())) {
                    // Views are recycled, so the views that the TEXT case hides are made visible
                    // again at the start of every bind.
                    helper.setVisible(R.id.writer_name, true);
                    helper.setVisible(R.id.measure_num, true);
                    helper.setVisible(R.id.measure_icon, true);
                    helper.setVisible(R.id.time, false);

                    // These defaults give AUDIO, and any unrecognised file type, the red tag. An
                    // unrecognised type also gets an empty label.
                    String fileType = "";
                    int tagTextColorId = R.color.color_text_red_light_cloud;
                    int tagBgId = R.drawable.bg_cloud_red_light_r4;

                    if ("AUDIO".equals(item.getFileType())) {
                        fileType = "音频";
                    } else if ("VIDEO".equals(item.getFileType())) {
                        fileType = "视频";
                        tagTextColorId = R.color.color_text_green_light_cloud;
                        tagBgId = R.drawable.bg_cloud_green_light_r4;
                    } else if ("TEXT".equals(item.getFileType())) {
                        fileType = "图文";
                        tagTextColorId = R.color.color_text_blue_light_cloud;
                        tagBgId = R.drawable.bg_cloud_blue_light_r4;

                        helper.setVisible(R.id.writer_name, false);
                        helper.setVisible(R.id.measure_num, false);
                        helper.setVisible(R.id.measure_icon, false);
                        helper.setText(R.id.time, item.getCreateTime());
                        helper.setVisible(R.id.time, true);
                    }
                    helper.setText(R.id.tag, fileType);
                    helper.setTextColorM(R.id.tag, getResources().getColor(tagTextColorId));
                    helper.setBackgroundRes(R.id.tag, tagBgId);


                    // Share, comment and like counts are hidden for every attic row.
                    helper.setVisible(R.id.share_num, false);
                    helper.setVisible(R.id.comment_num, false);
                    helper.setVisible(R.id.heart_num, false);
                    helper.setText(R.id.writer_name, item.getAuthor());
                    helper.setText(R.id.course_name, item.getTitle());
                    helper.setText(R.id.news_description, item.getContent());
                    helper.setText(R.id.measure_num, item.getVideoNum());
                    String[] pics = item.getImg();
                    if (pics != null && pics.length != 0) {
                        SimpleDraweeView imageView = helper.getView(R.id.pic);
                        imageView.setImageURI(Uri.parse(pics[0]));
                    } else {
                        ((SimpleDraweeView) helper.getView(R.id.pic)).setImageURI((Uri) null);
                    }
                }

                // In edit mode a tap toggles the checkbox. Otherwise the target is chosen by
                // relation type first. Any other relation type is routed by file type, and an
                // unknown file type opens the text course page.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isOpenEdit) {
                            checkBox.setChecked(!checkBox.isChecked());
                            return;
                        }
                        Intent intent = new Intent();
                        if ("NEWS".equals(item.getRelationType())) {
                            intent.setClass(getContext(), WatchNewsDetailAc.class);
                            intent.putExtra("newsId", item.getGuid());
                        } else if ("PROBLEM".equals(item.getRelationType())) {
                            intent.setClass(getContext(), DiscussDetailAc.class);
                            intent.putExtra("prosId", item.getGuid());
                        } else if ("ANSWER".equals(item.getRelationType())) {
                            intent.setClass(getContext(), DiscussDetailNewAc.class);
                            intent.putExtra("prosId", item.getGuid());
                        } else if ("VIDEO".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseVodIndexAc.class);
                            intent.putExtra("CourseGuid", item.getGuid());
                        } else if ("AUDIO".equals(item.getFileType())) {
                            intent.setClass(getContext(), CourseIndexAc.class);
                            intent.putExtra("CourseGuid", item.getGuid());
                            // isWholeStation is set only when the audio binder held by AppContext
                            // is already on this same course guid.
                            if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getGuid().equals(item.getGuid())) {
                                intent.putExtra("isWholeStation", true);
                            }
                        } else {
                            intent.setClass(getContext(), CourseTextIndexAc.class);
                            intent.putExtra("CourseGuid", item.getGuid());
                        }
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerView.clearFocus();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank_list_fragment;
    }

    @Override
    protected void initView() {
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {
        // Starting the refresh runs the onRefresh listener, which resets pageNum to 1 and loads
        // the first page.
        refresh.startRefresh();
    }

    /**
     * A load-more request asks for the page after pageNum, and pageNum advances only when that page
     * arrives. A fresh load puts the LoadMoreView footer back, replacing the ViewView set when the
     * last page was reached.
     */
    private void getList(final boolean isLoadMore) {
        final int page;
        if (isLoadMore) {
            page = pageNum + 1;
        } else {
            page = pageNum;
            refresh.setBottomView(new LoadMoreView(getContext()));
        }

        // Page number and page size are sent as strings, and the transformer is given this
        // fragment.
        ApiServiceManager.getApiService().getListHistory(behaviorType, page + "", SystemState.pageSize + "")
                .compose(RxTransformers.<BaseResult<List<CollectionListBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<CollectionListBean>>>(getActivity(), refresh, false) {
                    @Override
                    public void onSuccess(BaseResult<List<CollectionListBean>> t) {
                        // Any non-null result is stored and moves pageNum to the requested page,
                        // even when it holds no items.
                        if (t != null) {
                            commentBean = t;
                            pageNum = page;
                            // A non-empty load-more appends. A non-empty fresh load replaces the
                            // whole list, makes it visible and reports the selected count of the
                            // new data to the host.
                            if (t.getData().size() != 0) {
                                if (isLoadMore) {
                                    adapter.addAll(t.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);
                                    adapter.replaceAll(t.getData());
                                    Message message = Message.obtain();
                                    message.arg1 = getNowSelected_num();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }
                            } else {
                                // An empty load-more keeps the current rows on screen. An empty
                                // fresh load swaps in the empty page.
                                if (isLoadMore) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyPage.setVisibility(View.GONE);

                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyPage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }


    public void editOpen(boolean isOpen) {
        isOpenEdit = isOpen;
        // Rebinding every row makes convert show or hide the checkboxes at once.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearAll() {
        adapter.removeAllWithAnims();
        // The empty page and LIST_EMPTY follow only if the adapter really holds no items
        // afterwards.
        if (adapter.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(MineListAc.LIST_EMPTY);
        }
    }

    @Override
    public boolean getNowListIsEmpty() {
        return adapter.getData().size() == 0;
    }

    @Override
    public int getNowSelected_num() {
        // Counts the selected beans across all loaded pages. An empty list gives 0.
        int selectNum = 0;
        if (adapter.getData().size() != 0) {
            for (CollectionListBean collectionListBean : adapter.getData()) {
                if (collectionListBean.isSelected()) {
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    @Override
    public String getSelect_ids() {
        // Joins the behavior ids of the selected beans with commas. With beans 5 and 9 selected,
        // the buffer holds "5,9," and cutting the last character gives "5,9". No selection or no
        // data returns an empty string.
        if (adapter.getData().size() != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (CollectionListBean collectionListBean : adapter.getData()) {
                if (collectionListBean.isSelected()) {
                    stringBuffer.append(collectionListBean.getBehaviorId());
                    stringBuffer.append(",");
                    stringBuffer.toString();
                }
            }
            if (stringBuffer.length() == 0) {
                return "";
            }
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return "";
    }

    @Override
    public void del() {
        // Removing index i shifts the later items down by one, so i is stepped back to examine the
        // item that moved into that slot. For example, with items 0 and 1 both selected, removing
        // 0 brings the old item 1 to index 0, which is checked next. The host gets the reduced
        // count after each removal.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelected()) {
                adapter.removeWithAnims(i);
                i--;
                Message message = Message.obtain();
                message.arg1 = getNowSelected_num();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }
        // When nothing remains, the empty page is shown and LIST_EMPTY is sent.
        if (adapter.getData().size() == 0) {
            emptyPage.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessage(MineListAc.LIST_EMPTY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recyclerView, refresh and emptyPage from the returned view.
        ButterKnife.bind(this, view);
        // Only setBehaviorType sets these arguments, so it must run before the view is created.
        behaviorType = getArguments().getString("behaviorType");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields, so no callback may touch them after this point.
        ButterKnife.unbind(this);
    }
}
