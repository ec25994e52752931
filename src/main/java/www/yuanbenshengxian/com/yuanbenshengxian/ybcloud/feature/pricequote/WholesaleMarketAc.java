/*
 * Lists one wholesale market's varieties with their average price and change rate, filters them by
 * typed text, sorts them by price or by rise, and opens a detail screen when a row is tapped.
 * initView reads the market id and name from the launching intent and builds the row adapter,
 * setEvent wires the back button, search field and sort headers, and doNetWork starts the first
 * load. Every text change, search-key press and sort tap ends in getList. getList sends the shared
 * fields bazaarId, searchWord, sort and type to findVaries and replaces all rows with the result.
 * getList relies on adapter and bazaarId, so initView must have run before it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class WholesaleMarketAc extends BaseActivity {
    CustomFontTextView rightMenuTv;
    CustomFontTextView title;
    TextView prizeSortTv;
    ImageView prizeSortIv;
    TextView riseSortTv;
    TextView updateDate;
    ImageView riseSortIv;
    ImageButton back;
    ImageButton rightMenu;
    RecyclerView recycler;
    ClearEditText searchTv;
    LinearLayout prizeSortLl;
    private QuickAdapter<VariesSimpleBean> adapter;
    /**
     * Null until the first sortMeth call, then only "asc" or "desc", and sent as-is to findVaries.
     */
    private String sort;
    /**
     * Set to "price" when the price column is sorted and to an empty string when the rise column
     * is sorted.
     */
    private String type;
    /**
     * Starts as an empty string in initView, so the first request sends "" rather than null.
     */
    private String searchWord;
    /**
     * Taken from the intent extra "id"; it stays null if the launching intent lacks that extra,
     * and it is passed both to findVaries and to the detail screen.
     */
    private String bazaarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wholesale_market ;
    }

    @Override
    protected void initView() {
        rightMenu.setVisibility(View.GONE);
        // Focus is moved off the search field and onto the list, then cleared from the search
        // field again, so the screen does not open with the search field focused.
        searchTv.clearFocus();
        recycler.requestFocus();
        searchTv.clearFocus();
        // 接收上个页面传过来的 市场id 和title
        bazaarId = getIntent().getStringExtra("id");
        title.setText(getIntent().getStringExtra("name"));
        searchWord = "";
        adapter = new QuickAdapter<VariesSimpleBean>(this, R.layout.item_whomark_rv) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final VariesSimpleBean item, final int position) {
                helper.setText(R.id.name, item.getBreed());
                helper.setText(R.id.prize_sort_tv,  item.getAve_price());

                // A null or empty rate counts as 0, and its sign picks the badge: "0" gives blue,
                // "1.5" gives red and "-0.3" gives green, while the rate text is shown unchanged.
                double temp = 0;
                if (item.getRate() != null && !TextUtils.isEmpty(item.getRate())) {
                    temp = Double.parseDouble(item.getRate());
                }
                helper.setText(R.id.dif_price, item.getRate());
                if (temp == 0) {
                    helper.setBackgroundRes(R.id.dif_price, R.drawable.bg_blue_r4_whomark);
                } else if (temp > 0) {
                    helper.setBackgroundRes(R.id.dif_price, R.drawable.bg_red_r4_whomark);
                } else {
                    helper.setBackgroundRes(R.id.dif_price, R.drawable.bg_green_r4_whomark);
                }

                // A new listener is set on each bind and captures this row's item, so a recycled
                // row view opens the item it currently shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the whole current list, the tapped item's
                        // breed value under posId, and this market's id and name copied from this
                        // screen's intent.
                        Intent intent = new Intent(WholesaleMarketAc.this, WholeMarketDetailAc.class);
                        //将列表传过去
                        intent.putParcelableArrayListExtra("goodsList", (ArrayList<? extends Parcelable>) adapter.getData());
                        //品种id
                        intent.putExtra("posId", item.getBreed());
                        //传递市场id 和title
                        intent.putExtra("id", bazaarId);
                        intent.putExtra("name",getIntent().getStringExtra("name"));
                        startActivity(intent);
                    }
                });
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each character change stores the new text and sends a request at once, with no
                // delay between keystrokes.
                searchWord = charSequence.toString();
                getList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {    //输入完后按键盘上的搜索键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: the keyboard is hidden and the list is
                // reloaded with the field's text. Other actions return false, so default handling
                // goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchTv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchWord = v.getText().toString();
                    getList();
                    return true;
                }
                return false;
            }
        });
        // The price header toggles the price sort, while the rise column has separate listeners on
        // its icon and its text that both toggle the rise sort.
        prizeSortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortMeth(true);
            }
        });
        riseSortIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortMeth(false);
            }
        });
        riseSortTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortMeth(false);
            }
        });
    }

    /**
     * Both columns share one sort field, so switching columns keeps toggling from the last
     * direction: after price "desc", a rise tap gives "asc". The first call, with sort null, gives
     * "desc". The other column's icon is reset to the unsorted image.
     */
    private void sortMeth(boolean isPrize) {
        if (isPrize) { //定义 价格变化升降序
            type = "price";
            riseSortIv.setImageResource(R.drawable.pfsc_sort_null);
            if ("desc".equals(sort)) {
                sort = "asc";
                prizeSortIv.setImageResource(R.drawable.pfsc_sort_acs);
            } else {
                sort = "desc";
                prizeSortIv.setImageResource(R.drawable.pfsc_sort_des);
            }
        } else {
            type = "";
            prizeSortIv.setImageResource(R.drawable.pfsc_sort_null);
            if ("desc".equals(sort)) {
                sort = "asc";
                riseSortIv.setImageResource(R.drawable.pfsc_sort_acs);
            } else {
                sort = "desc";
                riseSortIv.setImageResource(R.drawable.pfsc_sort_des);
            }
        }

        // The reload keeps the current search word, so the new sort applies to the filtered list.
        getList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {
        // The first load goes through sortMeth(true): with sort still null it sets type "price"
        // and sort "desc", so the screen opens sorted by price descending with the price icon
        // showing descending.
        sortMeth(true);
    }


    /**
     * Queries this market's varieties using whatever search word, sort direction and sort type the
     * fields hold at call time.
     */
    private void getList() {
        ApiServiceManager.getApiService()
                .findVaries(bazaarId, searchWord, sort, type)
                .compose(RxTransformers.<BaseResult<List<VariesSimpleBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<VariesSimpleBean>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResult<List<VariesSimpleBean>> baseResult) {
                        // A null result or list leaves the rows and date unchanged. An empty list (a
                        // search with no matches) empties the rows and keeps the date.
                        if (baseResult != null && baseResult.getData() != null) {
                            adapter.replaceAll(baseResult.getData());
                            if (baseResult.getData().size() != 0 && baseResult.getData().get(0) != null) {
                                // The update time shown comes from the first row's offer date
                                // only.
                                updateDate.setText("*更新时间：" + baseResult.getData().get(0).getOffer_date());
                            }
                        }

                    }
                });
    }
}
