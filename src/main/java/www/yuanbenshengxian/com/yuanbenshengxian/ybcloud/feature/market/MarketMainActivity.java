/*
 * Shows a market home screen with a horizontal row of three goods placeholders, and a vertical
 * market list with sticky section headers and a footer. initView writes the hotline label and then
 * builds both lists. The generated binder routes clicks into onViewClicked. There, the add button
 * opens MarketEditActivity and the call button opens the dialer with phoneNum. A tap on a sticky
 * header opens MarketDetailActivity and then toasts header data, chosen by where the tapped row
 * sits on screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class MarketMainActivity extends BaseActivity {

    ImageView back;
    TextView tvLocationCity;
    ImageView btnAdd;
    LinearLayout layoutMarketTab;
    TextView tvFrom;
    RecyclerView rvGoods;
    RecyclerView rvMarket;
    RelativeLayout layoutSearch;
    TextView btnCall;
    LinearLayout layoutEmpty;
    LinearLayout layoutNormal;

    /**
     * Used both in the button label and in the tel: URI, so the shown number and the dialed number
     * always match.
     */
    private final String phoneNum = "4001234567";
    private ArrayList<String> goodsList;
    private ArrayList<String> marketList;

    private BaseQuickAdapter<String, BaseViewHolder> goodsAdapter;
    private MarketAdapter marketAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Needs btnCall already bound, since it is set before any list setup.
        btnCall.setText("推荐情报员 " + phoneNum);

        initRvGoods();
        initRvMarket();
    }

    private void initRvMarket() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(MarketMainActivity.this);
        rvMarket.setLayoutManager(mLayoutManager);
        marketList = new ArrayList<>();
        // Eleven entries: five empty strings followed by six "1" strings, all handed to
        // MarketAdapter.
        for (int i = 0; i < 5; i++) {
            marketList.add("");
        }
        for (int i = 0; i < 6; i++) {
            marketList.add("1");
        }
        marketAdapter = new MarketAdapter(R.layout.item_market_markets, marketList);
        rvMarket.setAdapter(marketAdapter);
        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(MarketMainActivity.this, "position:" + position, Toast.LENGTH_SHORT).show();
            }
        });
        // Inflated with a null parent and added as the adapter's footer, so it appears after the
        // last market row.
        marketAdapter.addFooterView(LayoutInflater.from(MarketMainActivity.this).inflate(R.layout.footer_market_markets, null));
        // The decoration draws the pinned headers from marketAdapter. The touch listener below is
        // given the same decoration so it can map a tap to the header drawn there.
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(marketAdapter);
        rvMarket.addItemDecoration(decoration);
        // Add touch listeners
        StickyRecyclerHeadersTouchListener marketTouchListener = new StickyRecyclerHeadersTouchListener(rvMarket, decoration);
        marketTouchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                        // The detail screen is opened before the data lookup below, so the toast
                        // appears while it launches.
                        startActivity(new Intent(MarketMainActivity.this, MarketDetailActivity.class));
                        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                        View firstView = mLayoutManager.findViewByPosition(firstPosition);
                        View otherView = mLayoutManager.findViewByPosition(position);
                        String firstData = marketAdapter.getHeaderViewDatas(firstPosition);
                        String otherData = marketAdapter.getHeaderViewDatas(position);
                        // Picks which header text to report. If the tapped row is on screen and
                        // its top is at or above 0, for example top = -20, it has scrolled under
                        // the pinned header, so the first visible row's data is shown. A positive
                        // top shows the tapped row's own data. If the row is off screen (null
                        // view), the first visible row's data is used.
                        if (otherView != null) {
                            if (otherView.getTop() <= 0) {
                                Toast.makeText(MarketMainActivity.this, "firstData1: " + firstData + "position：" + position, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MarketMainActivity.this, "otherData: " + otherData + "position：" + position, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MarketMainActivity.this, "firstData2: " + firstData + "position：" + position, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

        rvMarket.addOnItemTouchListener(marketTouchListener);
    }

    /**
     * Horizontal list of three blank goods cells; convert binds nothing, so each cell shows
     * item_market_goods as inflated.
     */
    private void initRvGoods() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            goodsList.add("");
        }
        goodsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_market_goods, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {

    }

    /**
     * Only btn_add and btn_call have cases; clicks forwarded from tv_location_city and
     * layout_search match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(new Intent(MarketMainActivity.this, MarketEditActivity.class));
                break;
            case R.id.btn_call:
                call(phoneNum);
                break;
        }
    }

    /**
     * Asks for CALL_PHONE through RxPermissions, then opens the dialer. Both branches start an
     * ACTION_DIAL intent with the same tel: URI, so the dialer opens whether or not the permission
     * is granted. ACTION_DIAL only pre-fills the number; it does not place the call.
     */
    private void call(final String phoneNum) {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经获取权限
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Builds the URI as tel: followed by the digits, for example
                            // tel:4001234567.
                            Uri data = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            // 未获取权限
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
                        }
                    }
                });
    }
}
