/*
 * Shows one course's items as a paged, pull-to-refresh list and controls which item plays. Pages
 * come from getCourseList, which numbers items from 1 across the whole list and may start an item.
 * Clicks, nextOne and lastOne move the shared currentPlayPos and call getAuth. getAuth fetches a
 * play auth, posts it as message 120 to the handler set by setmHandler, and then redraws the list
 * so the row at currentPlayPos shows as playing. The caller must set the handler, course id and
 * any start guid before the fragment resumes, because onResume triggers the first load unless
 * whole-station mode is set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class MearsureItemFragemnt extends BaseFragment {
    RefreshRecyclerView recyclerView;
    RelativeLayout emptyPage;
    private CourseAdapter adapter;
    private String courseId = "";
    private String startVId = "";
    private String startPos = "";
    /**
     * pageNum is the 1-based page to request next. totalPage comes from each response and limits
     * load-more.
     */
    private int pageNum = 1;
    private int totalPage = 1;
    private Handler mHandler = null;
    private int FileType = 0;
    /**
     * Set to false only after a non-empty load has reached the start logic.
     */
    private boolean isFirstIn = true;
    private boolean isWholeStation = false;
    /**
     * 1-based position of the playing item, and 0 before anything plays. Rows compare their pos to
     * it to draw the playing state, and nextOne and lastOne step from it.
     */
    public  int currentPlayPos = 0;

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    /**
     * Must be set before playback starts, because every successful getAuth sends its message
     * through this handler.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public String getStartVId() {
        return startVId;
    }

    public void setStartVId(String startVId) {
        this.startVId = startVId;
    }

    public String getStartPos() {
        return startPos;
    }

    public void setStartPos(String startPos) {
        this.startPos = startPos;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setWholeStation(boolean wholeStation) {
        isWholeStation = wholeStation;
    }

    public static MearsureItemFragemnt newInstance() {
        return new MearsureItemFragemnt();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_item_list;
    }

    @Override
    protected void initView() {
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

    }

    /**
     * Rows are CourseHolder views. The adapter owns the list that getCourseList fills and that
     * nextOne and lastOne index into, so position p sits at index p - 1.
     */
    public class CourseAdapter extends RecyclerAdapter<CourseDetailBean> {
        private Context mContext;

        public CourseAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<CourseDetailBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            return new CourseHolder(parent);
        }

        class CourseHolder extends BaseViewHolder<CourseDetailBean> {
            CustomFontTextView number;
            CustomFontTextView measureTitle;
            ImageView courseTypeIv;
            CustomFontTextView playNum;
            ImageView timeIv;
            CustomFontTextView timeTv;
            CustomFontTextView dateTv;
            SimpleDraweeView draweeView;
            ConstraintLayout constraintLayout;

            public CourseHolder(ViewGroup parent) {
                super(parent, R.layout.c_item_measure_list);
            }

            @Override
            public void setData(CourseDetailBean item) {
                super.setData(item);
                number.setText(item.getPos() + "");
                playNum.setText(item.getDetailPayNum());
                measureTitle.setText(item.getAtticTitle());
                timeTv.setText(item.getVideoTime());
                dateTv.setText(item.getCreateTime());

                if (item.getPos() == currentPlayPos) {
                    measureTitle.setTextColor(getResources().getColor(R.color.color_primary_cloud));

                    // A Fresco request for the local playing drawable with animations auto-played,
                    // so the icon animates as soon as it is shown.
                    ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.cloud_music_playing)
                            .build();
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setAutoPlayAnimations(true)
                            .build();
                    draweeView.setController(controller);
                    number.setVisibility(View.INVISIBLE);
                    draweeView.setVisibility(View.VISIBLE);
                } else {
                    measureTitle.setTextColor(getResources().getColor(R.color.color_text_cloud));
                    draweeView.setVisibility(View.GONE);
                    number.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                number = (CustomFontTextView) findViewById(R.id.number);
                measureTitle = (CustomFontTextView) findViewById(R.id.measure_title);
                courseTypeIv = (ImageView) findViewById(R.id.course_type_iv);
                playNum = (CustomFontTextView) findViewById(R.id.play_num);
                timeIv = (ImageView) findViewById(R.id.time_iv);
                timeTv = (CustomFontTextView) findViewById(R.id.time_tv);
                dateTv = (CustomFontTextView) findViewById(R.id.date_tv);
                constraintLayout = (ConstraintLayout) findViewById(R.id.container);
                draweeView = (SimpleDraweeView) findViewById(R.id.my_image_view);

            }

            @Override
            public void onItemViewClick(CourseDetailBean courseDetailBean) {
                super.onItemViewClick(courseDetailBean);
                currentPlayPos = courseDetailBean.getPos();
                getAuth(courseDetailBean.getVideoId(), courseDetailBean.getGuid());
            }
        }
    }

    /**
     * Sets up a vertical list with the adapter and two actions. The load-more action fetches the
     * next page while any remain. The refresh action reloads from page 1 and replaces the list.
     */
    private void initRecyclerView() {
        adapter = new CourseAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Pages are fetched only while totalPage exceeds pageNum. pageNum is advanced
                // before the request and taken back if the request fails.
                if (totalPage > pageNum) {
                    // Example: with totalPage 3 and pageNum 1, the first load-more requests page 2
                    // and the second requests page 3. A third load-more only shows the no-more
                    // footer.
                    pageNum++;
                    getCourseList(true);
                } else {
                    adapter.showNoMore();
                }
            }
        });
        recyclerView.addRefreshAction(new Action() {
            @Override
            public void onAction() {
                // Resetting paging makes the response replace the adapter's data instead of
                // appending to it.
                pageNum = 1;
                getCourseList(false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // In whole-station mode the list is not reloaded on resume. Otherwise every resume reloads
        // from page 1 and replaces the list.
        if (!isWholeStation) {
            pageNum = 1;
            getCourseList(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets recyclerView and emptyPage to null.
        ButterKnife.unbind(this);
    }

    /**
     * Plays the item after the current one and advances currentPlayPos. Example: with 5 items and
     * currentPlayPos 3, index 3 (position 4) is requested and currentPlayPos becomes 4. At
     * currentPlayPos 5 nothing happens.
     */
    public void nextOne() {
        // currentPlayPos is 1-based, so it is also the index of the next item
        if (adapter.getData().size() == 0 || currentPlayPos >= adapter.getData().size())
            return;
        getAuth(adapter.getData().get(currentPlayPos).getVideoId(), adapter.getData().get(currentPlayPos).getGuid());
        this.currentPlayPos++;
    }

    /**
     * Plays the item before the current one, since position currentPlayPos - 1 sits at index
     * currentPlayPos - 2. Example: currentPlayPos 3 requests index 1 (position 2) and becomes 2.
     * At currentPlayPos 1 or 0 nothing happens.
     */
    public void lastOne() {
        if (adapter.getData().size() == 0 || currentPlayPos - 2 < 0)
            return;
        getAuth(adapter.getData().get(currentPlayPos - 2).getVideoId(), adapter.getData().get(currentPlayPos - 2).getGuid());
        this.currentPlayPos--;
    }

    /**
     * Fetches page pageNum of the course's items. When loadMore is false the page replaces the
     * list, and when it is true the page is appended.
     */
    private void getCourseList(boolean loadMore) {
        ApiServiceManager.getApiService().getAtticDetails(courseId, SystemState.pageSize, pageNum + "")
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CourseDetailBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CourseDetailBean>> data) {
                        // Both views are null once the fragment's view is destroyed, so a response
                        // that arrives after that is ignored.
                        if (recyclerView == null || emptyPage == null)
                            return;
                        if (data != null) {
                            // totalPage is refreshed from every response, so load-more follows the
                            // server's current page count.
                            totalPage = data.getPageObj().getTotalPages();
                            if (data.getData().size() != 0) {
                                emptyPage.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                if (!loadMore) {
                                    // A fresh load clears the list first, so the numbering below
                                    // restarts at 1, while an appended page continues from the
                                    // current size. Example: with 10 items listed, a new page of
                                    // 10 gets positions 11 to 20.
                                    adapter.clear();
                                }
                                for (int i = 0; i < data.getData().size(); i++) {
                                    // Positions are numbered from 1 across the whole list. setPos
                                    // returns the bean, so it can be passed straight to add.
                                    adapter.add(data.getData().get(i).setPos(adapter.getData().size() + 1));
                                }
                                // Whole-station mode starts playback only on the first load.
                                // Otherwise a non-empty load starts the start item once it is
                                // listed; with none left, a first page starts its first item and
                                // a later page keeps what is playing.
                                if (isFirstIn || !isWholeStation) {
                                    if (!TextUtils.isEmpty(startVId)) {
                                        for (int i = 0; i < adapter.getData().size(); i++) {
                                            // startVId holds a guid. It is cleared once matched,
                                            // so a later refresh starts at the first item. If no
                                            // guid matches, nothing starts.
                                            if (startVId.equals(adapter.getData().get(i).getGuid())) {
                                                getAuth(adapter.getData().get(i).getVideoId(), adapter.getData().get(i).getGuid());
                                                startVId = "";
                                                // Positions are 1-based, so the match at index i is
                                                // position i + 1.
                                                currentPlayPos = i + 1;
                                                break;
                                            }
                                        }

                                    } else if (!loadMore) {
                                        getAuth(adapter.getData().get(0).getVideoId(), adapter.getData().get(0).getGuid());
                                        currentPlayPos=1;
                                    }
                                    // Cleared after any pass through the start logic, even when no
                                    // guid matched and nothing started.
                                    isFirstIn = false;
                                }

                            } else {
                                // An empty first page swaps the list for the empty page. An empty
                                // later page keeps the list and shows the no-more footer.
                                if (!loadMore) {
                                    emptyPage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    adapter.showNoMore();
                                }
                            }
                        }

                        // Also reached for a null response, so the refresh spinner stops whenever
                        // onSuccess gets past the view check.
                        recyclerView.dismissSwipeRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            pageNum--;
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests a play auth for vid. When the result reports success, it sends message what 120 to
     * mHandler with the bundle keys vid, guid and auth, then redraws every row so the highlight
     * follows currentPlayPos. A result that is null or reports failure sends nothing.
     */
    private void getAuth(String vid, String guid) {
        ApiServiceManager.getApiService().getVideoPlayAuth(vid)
                .compose(RxTransformers.transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<VideoAuthBean>>(getActivity(), true) {
                    @Override
                    public void onSuccess(BaseResult<VideoAuthBean> data) {
                        if (data != null && data.isState()) {
                            Message msg = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putString("vid", vid);
                            bundle.putString("guid", guid);
                            bundle.putString("auth", data.getData().getPlayAuth());
                            msg.setData(bundle);
                            msg.what = 120;
                            mHandler.sendMessage(msg);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
