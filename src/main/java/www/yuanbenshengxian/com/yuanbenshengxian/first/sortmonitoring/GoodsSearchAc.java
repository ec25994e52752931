/*
 * Product search screen: the user types a keyword and presses the keyboard's search key, and
 * matching products are loaded from searchPdt page by page into a RecyclerView inside a
 * pull-to-refresh layout. A pull-down or a new search resets pageNum to 1 and replaces the rows; a
 * pull-up advances pageNum and appends. getList reads the keyword, grantDate and pageNum fields at
 * request time, so every path shares that state. Tapping a row opens one of three detail screens
 * chosen by the from extra and passes along the product's guid, unit and sorting type. It then
 * closes this screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.LoadMoreView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.GoodSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 检测---商品搜索
 */
public class GoodsSearchAc extends BaseActivity {
    /**
     * The view binder assigns these view fields when loadLayout calls ButterKnife.bind. They are
     * null before that call.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText searchTv;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refresh;

    /**
     * One-based page index sent to the server. It is reset to 1 for each fresh or refreshed search
     * and incremented inside getList before each load-more request.
     */
    private int pageNum = 1;
    private QuickAdapter<GoodSearchBean> adapter;
    private BaseResult<List<GoodSearchBean>> messageBean = null;
    /**
     * Taken from the caller's from extra, with 1 as the default. The row click switch reads it to
     * pick the detail screen.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hides the third operation area of the shared title bar on this screen.
        titleBarCommonRlOperate3.setVisibility(View.GONE);

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. The keyword is copied into searchWord
                // now, so later load-more pages reuse this text even if the field is edited in the
                // meantime.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchWord = searchTv.getText().toString();
                    pageNum = 1;
                    getList(false);
                    KeyboardUtils.hideSoftInput(GoodsSearchAc.this);
                    // Both branches return false, so this listener never marks the editor action
                    // as consumed.
                    return false;
                }

                return false;
            }
        });


    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("商品搜索");
        // If the caller sent no from extra, the value is 1, which selects SortMonitMoreDetailAc in
        // the row click switch.
        from = getIntent().getIntExtra("from", 1);
        // getStringExtra returns null when the caller sent no grantDate, and that null replaces
        // the field's empty default. The value goes as it is to the API call and to every detail
        // screen.
        grantDate = getIntent().getStringExtra("grantDate");
        initTwinklingView();
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_goods_customer_search);
        ButterKnife.bind(this);
    }

    private String searchWord = "";
    private String grantDate = "";

    @Override
    protected void loadNetData() {
        // Starting the refresh fires the listener's onRefresh, so the first load takes the same
        // getList(false) path as a pull-down. It uses whatever searchWord holds at that moment.
        refresh.startRefresh();
    }

    @Override
    protected void process() {
    }


    private void initTwinklingView() {
        TwinklingRefreshLayoutUtil refreshLayoutUtil = new TwinklingRefreshLayoutUtil();
        refreshLayoutUtil.getUpdateTwinkling(this, refresh).setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts from page 1 with the current keyword and replaces the rows
                // already shown.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is not changed here, because getList(true) increments it itself before
                // it sends the request.
                getList(true);
            }
        });
        // getUpdateTwinkling turns pulling up off; this screen pages by pulling up.
        refresh.setEnableLoadmore(true);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<GoodSearchBean>(this, R.layout.item_search_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GoodSearchBean item, int position) {
                // Each row shows the formatted product name, the custom code and the unit from the
                // bean.
                helper.setText(R.id.name, item.getPdtNameFormat());
                helper.setText(R.id.code, item.getPdtCustomCode());
                helper.setText(R.id.unit, item.getUnit());


                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the detail screen depends on the "from" extra of the caller
                        switch (from) {
                            // A from value other than 1, 2 or 3 matches no case, so tapping a row
                            // then does nothing.
                            case 1:
                                startActivity(new Intent(GoodsSearchAc.this, SortMonitMoreDetailAc.class)
                                        .putExtra("guid", item.getPdtGuid())
                                        .putExtra("grantDate", grantDate)
                                        .putExtra("sortingType", item.getSortingType())
                                        .putExtra("unit", item.getUnit()));
                                // Finishing removes the search screen, so going back from the
                                // detail screen does not return here.
                                finish();
                                break;
                            case 2:
                                startActivity(new Intent(GoodsSearchAc.this, PlSortDetailMoreAc.class)
                                        .putExtra("guid", item.getPdtGuid())
                                        .putExtra("grantDate", grantDate)
                                        .putExtra("sortingType", item.getSortingType())
                                        .putExtra("unit", item.getUnit()));
                                finish();
                                break;
                            // Only this branch forwards groupId, and it reads it from this
                            // activity's own intent rather than from the tapped item.
                            case 3:
                                startActivity(new Intent(GoodsSearchAc.this, FzSortDetailMoreAc.class)
                                        .putExtra("guid", item.getPdtGuid())
                                        .putExtra("groupId", getIntent().getStringExtra("groupId"))
                                        .putExtra("grantDate", grantDate)
                                        .putExtra("sortingType", item.getSortingType())
                                        .putExtra("unit", item.getUnit()));
                                finish();
                                break;
                        }


                    }
                });
            }
        };

        recyclerView.clearFocus();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The parameter refresh means "append the next page", and it hides the layout field of the
     * same name, so the layout is reached as this.refresh. Example: with page 1 shown, a pull-up
     * sets pageNum to 2 and sends page "2" with SystemState.pageSize. A new search sets pageNum to
     * 1 beforehand and sends "1".
     */
    private void getList(final boolean refresh) {

        if (refresh) {
            pageNum++;
        } else {
            // Before a fresh load, the layout's bottom view is replaced with a new LoadMoreView.
            // Load-more calls keep the existing footer.
            this.refresh.setBottomView(new LoadMoreView(this));
        }
        // Page size and page number are passed to the API as strings, and the refresh layout is
        // handed to the observer along with the activity.
        ApiServiceManager.getLcbApiService().searchPdt(
                searchWord, grantDate,
                SystemState.pageSize + "", pageNum + "")
                .compose(RxTransformers.<BaseResult<List<GoodSearchBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<GoodSearchBean>>>(this, this.refresh) {
                    @Override
                    public void onSuccess(BaseResult<List<GoodSearchBean>> result) {
                        // A null result leaves the list and its visibility unchanged.
                        if (result != null) {
                            messageBean = result;
                            // Non-empty data is appended on load-more and replaces the rows on a
                            // fresh load. A fresh load with no data hides the list, while an empty
                            // load-more keeps the existing rows visible.
                            if (result.getData().size() != 0) {
                                if (refresh) {
                                    adapter.addAll(result.getData());
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.replaceAll(result.getData());
                                }
                            } else {
                                if (refresh) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }


                    }
                });

    }
}
