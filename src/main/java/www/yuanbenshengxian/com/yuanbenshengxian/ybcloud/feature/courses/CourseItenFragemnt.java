/*
 * Shows a paged list of courses for the id set through setId, with pull-to-refresh colors and a
 * load-more action. doNetWork loads the first page. Each load-more call fetches the next page
 * while pages remain and appends the results to the same adapter. A first page with no items swaps
 * the list for the empty page, and a failed load-more steps the page counter back so the same page
 * is requested again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class CourseItenFragemnt extends BaseFragment {

    RefreshRecyclerView recyclerView;
    RelativeLayout emptyPage;
    private CourseAdapter adapter;
    private String id = "";
    /**
     * pageNum is the last requested page, counting from 1; totalPage starts at 1 and is replaced
     * by each response.
     */
    private int pageNum = 1;
    private int totalPage = 1;

    public void setId(String id){
        this.id = id;
    }

    public static CourseItenFragemnt newInstance() {
        return new CourseItenFragemnt();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_item_list;
    }

    private void initRecyclerView(){
        adapter = new CourseAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setSwipeRefreshColors(0xff437845,0xffe44f98,0xff2fac21);
        recyclerView.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // Example: with totalPage 3, load-more moves pageNum from 1 to 2 and then to 3; at
                // 3 the check fails and the adapter shows no more.
                if(totalPage > pageNum){
                    pageNum++;
                    getCourseList(true);
                }else{
                    adapter.showNoMore();
                }
            }
        });
    }

    @Override
    protected void initView() {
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
        getCourseList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields set by the view binder, so code that runs after this
        // must not use them.
        ButterKnife.unbind(this);
    }

    /**
     * 获取课程列表
     */
    private void getCourseList(final boolean isLoadMore){
        ApiServiceManager.getApiService()
                .findListAttic(id,SystemState.pageSize,pageNum + "")
                .compose(RxTransformers.transform((RxAppCompatActivity)getActivity()))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CourseItemBean>>>(getActivity(), false) {

                    @Override
                    public void onSuccess(BaseResult<ArrayList<CourseItemBean>> result) {
                        // getView() is null once the view is gone, so a late response changes
                        // nothing, not even totalPage.
                        if(result != null && getView() != null){
                            totalPage = result.getPageObj().getTotalPages();
                            if(result.getData().size() != 0){
                                adapter.addAll(result.getData());
                            }else{
                                // An empty first page shows the empty view; an empty later page
                                // only ends load-more.
                                if(!isLoadMore){
                                    emptyPage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }else{
                                    adapter.showNoMore();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isLoadMore){
                            // Undoes the increment made before the request, so the next load-more
                            // asks for the same page again.
                            pageNum--;
                        }
                        super.onError(e);
                    }
                });
    }
}
