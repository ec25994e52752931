/*
 * Lists the entries of one course, chosen by the id set through setId, as numbered rows that page
 * in as the user scrolls to the end; tapping a row opens an H5 page. Each onResume reloads page
 * one for that id, replacing the list, and the load-more action then fetches following pages until
 * pageNum reaches totalPage. Rows get running 1-based positions, so numbering continues across
 * pages. A failed load-more rolls pageNum back so the same page is asked for again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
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

public class TextImgItemFragment extends BaseFragment {

    RefreshRecyclerView recyclerView;
    RelativeLayout emptyPage;
    private CourseAdapter adapter;
    private String id = "";
    private int pageNum = 1;
    private int totalPage = 1;
    private Handler mHandler = null;

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public TextImgItemFragment() {

    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a fragment with no id yet; the caller sets it with setId before the fragment
     * resumes.
     */
    public static TextImgItemFragment newInstance() {
        return new TextImgItemFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_item_list;
    }

    @Override
    protected void doNetWork() {


    }

    /**
     * Installs the adapter and the scroll-to-end action that requests the next page.
     */
    private void initRecyclerView() {

        adapter = new CourseAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Example: with totalPage 2 and pageNum 2, no request is made, and the list shows
                // its no-more footer.
                if (totalPage > pageNum) {
                    pageNum++;
                    getCourseList(true);
                } else {
                    adapter.showNoMore();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void setEvent() {

    }

    /**
     * Every time the fragment becomes visible it reloads from page one, so returning to it
     * refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        getCourseList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView and emptyPage through the view binder. The getView() check in
        // getCourseList skips any response that arrives after this.
        ButterKnife.unbind(this);
    }

    private void getCourseList(final boolean isLoadMore) {
        // getActivity() is cast to RxAppCompatActivity, so the host activity must be one, or a
        // ClassCastException is thrown.
        ApiServiceManager.getApiService().getAtticDetails(id, SystemState.pageSize, pageNum + "")
                .compose(RxTransformers.<BaseResult<ArrayList<CourseDetailBean>>>transform((RxAppCompatActivity) getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CourseDetailBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<CourseDetailBean>> result) {
                        // Nothing happens when the result is null or the fragment's view is
                        // already gone.
                        if (result != null && getView() != null) {
                            totalPage = result.getPageObj().getTotalPages();
                            if (result.getData().size() != 0) {
                                emptyPage.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // A refresh clears the adapter first, so the positions below
                                // restart at 1.
                                if (!isLoadMore) {
                                    adapter.clear();
                                }
                                // setPos returns the bean, so it can be passed straight to add.
                                // With 20 rows already loaded, the first new row gets 21 and the
                                // next gets 22.
                                for (int i = 0; i < result.getData().size(); i++) {
                                    // Positions are numbered 1-based across the whole list.
                                    adapter.add(result.getData().get(i).setPos(adapter.getData().size() + 1));
                                }
                            } else {
                                // An empty first page shows the empty view. An empty later page
                                // keeps the rows and shows the no-more footer instead.
                                if (!isLoadMore) {
                                    emptyPage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    adapter.showNoMore();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment made by load-more. Example: if the request for page
                        // 3 fails, pageNum goes back to 2, and the next load-more asks for page 3
                        // again.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        super.onError(e);
                    }
                });
    }

    public class CourseAdapter extends RecyclerAdapter<CourseDetailBean> {

        private Context mContext;

        public CourseAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<CourseDetailBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
            return new CourseHolder(parent);
        }

        /**
         * Views are looked up in onInitializeView and filled in setData, which always shows the
         * number and hides the image and time views.
         */
        class CourseHolder extends BaseViewHolder<CourseDetailBean> {
            CustomFontTextView number;
            CustomFontTextView measureTitle;
            ImageView courseTypeIv;
            CustomFontTextView playNum;
            ImageView timeIv;
            CustomFontTextView timeTv;
            CustomFontTextView dateTv;
            ConstraintLayout constraintLayout;
            SimpleDraweeView draweeView;


            public CourseHolder(ViewGroup parent) {
                super(parent, R.layout.c_item_measure_list);
            }

            @Override
            public void setData(CourseDetailBean data) {
                super.setData(data);
                number.setText(data.getPos() + "");
                playNum.setText(data.getDetailPayNum());
                measureTitle.setText(data.getAtticTitle());
                timeTv.setText(data.getVideoTime());
                dateTv.setText(data.getCreateTime());
                measureTitle.setTextColor(getResources().getColor(R.color.color_text_cloud));
                courseTypeIv.setImageResource(R.drawable.ic_cloud_search_read);
                draweeView.setVisibility(View.GONE);
                number.setVisibility(View.VISIBLE);
                timeIv.setVisibility(View.GONE);
                timeTv.setVisibility(View.GONE);
            }

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                number = findViewById(R.id.number);
                measureTitle = findViewById(R.id.measure_title);
                courseTypeIv = findViewById(R.id.course_type_iv);
                playNum = findViewById(R.id.play_num);
                timeIv = findViewById(R.id.time_iv);
                timeTv = findViewById(R.id.time_tv);
                dateTv = findViewById(R.id.date_tv);
                constraintLayout = findViewById(R.id.container);
                draweeView = findViewById(R.id.my_image_view);
            }

            @Override
            public void onItemViewClick(CourseDetailBean data) {
                Intent intent = new Intent(CourseAdapter.this.getContext(), CourseTextImgH5Ac.class);
                intent.putExtra("guid", data.getVideoId());
                startActivity(intent);
            }

        }
    }

}
