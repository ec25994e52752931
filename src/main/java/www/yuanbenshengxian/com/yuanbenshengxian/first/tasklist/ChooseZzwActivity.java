/*
 * Lets the user pick a turnover item from a server-side list and hands the choice back to the
 * calling screen as activity-result extras. On start the list is fetched with an empty term, and
 * every edit of the search box fetches it again with the trimmed text. Each successful non-empty
 * response replaces the adapter's rows, while an empty one swaps the list for an empty-page label.
 * Tapping a row returns that item's name, unit, guid, price and deposit with RESULT_OK, while the
 * header's back icon returns the same five keys blanked, with "--" as the deposit.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.TurnOverListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ChooseZzwActivity extends BaseActivity {

    HeaderBarView headView;
    ClearEditText searchTv;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    CustomFontTextView emptyPage;

    /**
     * Last parsed search response, overwritten by each successful reply and also passed to the
     * request helper as the parse target.
     */
    private TurnOverListBean listBean;

    private BaseQuickAdapter<TurnOverListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Starting backing list for the adapter. Nothing in this class adds to it, and setNewData
     * later swaps in the list from each response.
     */
    private ArrayList<TurnOverListBean.DataBean> dataList = new ArrayList<>();


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_turn_over);
        ButterKnife.bind(this);
    }


    @Override
    protected void process() {

    }


    @Override
    protected void setAllClick() {
        // The back icon still answers RESULT_OK, with empty strings for name, unit, guid and price
        // and "--" for the deposit. That is the same deposit placeholder a row with deposit type
        // "0" sends.
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("zzwName", "");
                intent.putExtra("zzwUnit", "");
                intent.putExtra("zzwGuid", "");
                intent.putExtra("zzwPrice", "");
                intent.putExtra("zzwYaJin", "--");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        headView.setTitleText("选择周转物");

        /**
         * 搜索
         */
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires after every change, including clearing the box, which sends an empty term and
            // reloads the full list just as initViews does. Typing "abc" one letter at a time
            // therefore issues three requests.
            @Override
            public void afterTextChanged(Editable s) {
                String str = searchTv.getText().toString().trim();
                getList(str);
            }
        });
    }

    @Override
    protected void initViews() {
        initRecyclerView();

        // Initial load with no keyword. The recycler view and adapter must already exist, because
        // the response handler writes into them.
        getList("");
    }

    @Override
    protected void loadNetData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        Intent intent = new Intent();
        intent.putExtra("zzwName", "");
        intent.putExtra("zzwUnit", "");
        intent.putExtra("zzwGuid", "");
        intent.putExtra("zzwPrice", "");
        intent.putExtra("zzwYaJin", "--");
        setResult(RESULT_OK, intent);
        finish();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseZzwActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<TurnOverListBean.DataBean, BaseViewHolder>(R.layout.item_sort_add_zzw, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final TurnOverListBean.DataBean item) {
                // Each row shows only the product name, and the whole ll_container row is the tap
                // target.
                helper.setText(R.id.name_tv, item.getPdtName());
                helper.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("zzwName", item.getPdtName());
                        intent.putExtra("zzwUnit", item.getUnit());
                        intent.putExtra("zzwGuid", item.getGuid());
                        intent.putExtra("zzwPrice", item.getPrice());
                        // Deposit type "0" yields "--". Any other value, including null, yields
                        // the price multiplied by "1" through StringUtils.multiply.
                        if ("0".equals(item.getDepositType())) {
                            intent.putExtra("zzwYaJin", "--");
                        } else {
                            intent.putExtra("zzwYaJin", StringUtils.multiply(item.getPrice(), "1"));
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }


    /**
     * 通过关键字在服务器筛选周转物
     *
     * @param term 搜索关键字
     */
    private void getList(String term) {
        XUtilsHelper<TurnOverListBean> helper = new XUtilsHelper<>(ChooseZzwActivity.this,
                SystemState.Root_Url_new + SystemState.searchZZw,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only a success message whose body is non-null with state true changes
                        // the screen. A failure, a null body or state false leaves the previous
                        // list and visibility as they were.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            listBean = (TurnOverListBean) msg.obj;
                            if (listBean != null) {
                                if (listBean.isState()) {
                                    // Non-empty data shows the list and replaces the adapter's
                                    // rows. Null or empty data hides the list and shows the empty
                                    // page, but leaves the old rows in the adapter.
                                    if (listBean.getData() != null && listBean.getData().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        emptyPage.setVisibility(View.GONE);

                                        adapter.setNewData(listBean.getData());
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        emptyPage.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        return true;
                    }
                }));

        // The keyword travels as the single POST parameter "term".
        helper.setRequestParamsRealPost(new String[][]{
                {"term", term}
        });
        helper.sendPostAutoPaserRealNoDialog(listBean, TurnOverListBean.class);


    }
}
