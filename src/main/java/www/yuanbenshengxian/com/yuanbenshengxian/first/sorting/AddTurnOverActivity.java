/*
 * Shows a searchable list of turnover items fetched from the server and lets the user pick one to
 * add. initViews builds the list, loads it with an empty term and registers for EventBus events,
 * and each edit of the search box sends a new request. Tapping a row's check button opens
 * AddTurnOverDetailActivity with that item's name, unit and guid. When the detail screen posts the
 * "addZzwFinish" string, this screen closes as well. Responses are matched against requestSeq, so
 * only the newest request can change what is shown.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.TurnOverListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddTurnOverActivity extends BaseActivity {

    // Views are bound by AddTurnOverActivity$$ViewBinder
    HeaderBarView headView;
    ClearEditText searchTv;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    CustomFontTextView emptyPage;


    /**
     * Holds the newest accepted reply; it is also passed to each new request as the object to
     * parse into.
     */
    private TurnOverListBean listBean;
    /**
     * Built by initRecyclerView; getList's handler uses it, so it has to exist before any reply
     * arrives.
     */
    private BaseQuickAdapter<TurnOverListBean.DataBean, BaseViewHolder> adapter;
    /**
     * The empty starting list backs the adapter until the first reply's list replaces it.
     */
    private ArrayList<TurnOverListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Counts the requests sent so far; each getList call raises it before sending, and a reply is
     * used only if its own number still equals this value.
     */
    private int requestSeq;

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every text change sends its own request with the trimmed text. Only the response to the
        // most recent request decides the list shown.
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the box itself and trims it, so input made only of spaces searches with an
                // empty term, the same as the first load.
                String trim = searchTv.getText().toString().trim();
                getList(trim);
            }
        });
    }

    @Override
    protected void initViews() {
        // The recycler and adapter must exist before getList, because its reply handler calls
        // adapter.setNewData and changes the recycler's visibility.
        initRecyclerView();
        getList("");
        // Registers after the first request is sent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    // Closes this list once the detail screen has added a turnover item
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinish(String s) {
        // EventBus hands every posted String to this method; the constant goes first in equals, so
        // a null is safe, and any other text is ignored.
        if ("addZzwFinish".equals(s)) {
            finish();
        }
    }


    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_turn_over);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds each row from the current data; once setNewData runs, rows come from the reply's
        // list, not dataList.
        adapter = new BaseQuickAdapter<TurnOverListBean.DataBean, BaseViewHolder>(R.layout.item_sort_add_zzw, dataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final TurnOverListBean.DataBean item) {
                helper.setText(R.id.name_tv, item.getPdtName());
                // A new listener is set each time a row binds, and it captures that row's item, so
                // a recycled view always opens the item now shown in it.
                helper.getView(R.id.checkButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the item by its extras zzwName, zzwUnit and zzwGuid, which the
                        // detail screen reads back under the same keys.
                        Intent intent = new Intent(AddTurnOverActivity.this, AddTurnOverDetailActivity.class);
                        intent.putExtra("zzwName", item.getPdtName());
                        intent.putExtra("zzwUnit", item.getUnit());
                        intent.putExtra("zzwGuid", item.getGuid());
                        startActivity(intent);
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
    }


    private void getList(String name) {
        // For example, typing "a" then "ab" gives seq 1 and then seq 2; if the reply for "a" comes
        // last, 1 does not equal requestSeq 2 and it is dropped.
        final int seq = ++requestSeq;

        XUtilsHelper<TurnOverListBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.searchZZw,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Failed replies and stale ones both fall through, leaving the list and
                        // its visibility as they were.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS && seq == requestSeq) {
                            listBean = (TurnOverListBean) msg.obj;
                            if (listBean != null) {
                                // A reply with state false changes nothing on screen.
                                if (listBean.isState()) {
                                    if (listBean.getData() != null && listBean.getData().size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        emptyPage.setVisibility(View.GONE);
                                        // Replaces the adapter's data with the reply's list and
                                        // redraws it.
                                        adapter.setNewData(listBean.getData());
                                    } else {
                                        // An empty or missing list hides the recycler and shows
                                        // the empty page; the adapter keeps its old rows until the
                                        // next non-empty reply.
                                        recyclerView.setVisibility(View.GONE);
                                        emptyPage.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // Returning true marks the message as handled for each message, used or
                        // dropped.
                        return true;
                    }
                }));
        // The search text is sent as the single term parameter; the first load sends "".
        String[][] params = {{"term", name}};
        xUtilsHelper.setRequestParamsRealPost(params);
        xUtilsHelper.sendPostAutoPaserRealNoDialog(listBean, TurnOverListBean.class);
    }

}
