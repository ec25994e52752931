/*
 * Shows the groups returned by the groupList API in a vertical list and lets the user pick one.
 * Picking a row sends the group's name and id back to the caller under result code 400 and closes
 * the screen. The layout hooks create the views and bind them, initViews builds the adapter, and
 * loadNetData fetches the data that fills it. The success callback writes into the adapter, so it
 * must exist before the response arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.ChooseGroupBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class ChooseGroupAc extends BaseActivity {

    /**
     * Filled by ChooseGroupAc$$ViewBinder, which assigns these package-visible fields directly.
     */
    RecyclerView recycler;

    RelativeLayout titleBarCommonRlOperate3;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    RelativeLayout titleBarCommonRvViewGroup;

    private QuickAdapter<ChooseGroupBean> adapter;
    /**
     * Holds the last non-null response from getList.
     */
    private BaseResult<List<ChooseGroupBean>> messageBean = null;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_choose_group);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        getList();
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first title-bar icon acts as back, closing without setting a result.
                finish();
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row uses item_search and shows the group name in its name view.
        adapter = new QuickAdapter<ChooseGroupBean>(this, R.layout.item_search) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ChooseGroupBean item, int pos) {
                helper.setText(R.id.name, item.getGroupName());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Intent only carries the extras; Android delivers the result to
                        // whichever activity started this one for a result, and the caller reads
                        // name and code from it.
                        setResult(400, new Intent(ChooseGroupAc.this, FzSortDetailAc.class)
                                .putExtra("name", item.getGroupName())
                                .putExtra("code", item.getGroupId()));
                        finish();
                    }
                });
            }
        };
        recycler.clearFocus();
        recycler.setAdapter(adapter);
    }

    /**
     * 没有分页 - 分组列表
     */
    private void getList() {
        // Fetches the full group list in one request, with no paging; DefaultObserver hands the
        // parsed result to onSuccess.
        ApiServiceManager
                .getLcbApiService()
                .groupList()
                .compose(RxTransformers.<BaseResult<List<ChooseGroupBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<ChooseGroupBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResult<List<ChooseGroupBean>> result) {
                        // A null result is ignored, leaving the list as it was.
                        if (result != null) {
                            messageBean = result;
                            // An empty list leaves the current rows in place rather than clearing
                            // them; replaceAll swaps in all rows otherwise.
                            if (result.getData().size() != 0) {
                                adapter.replaceAll(result.getData());
                            }
                        }
                    }
                });
    }
}
