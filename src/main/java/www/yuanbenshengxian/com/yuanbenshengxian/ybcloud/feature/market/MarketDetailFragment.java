/*
 * Fragment for one market detail tab that fills its recycler view with ten rows in a vertical
 * list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;

public class MarketDetailFragment extends BaseFragment {

    WebView webView;
    TextView textView;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_detail;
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

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The ten empty strings only set the row count. convert does nothing with them, so every
        // row shows item_market_detail exactly as inflated.
        List<String> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            list.add("");
        }

        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_market_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });
    }
}
