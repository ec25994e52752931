/*
 * Shows the counted batches of one product in a read-only list. After loadLayout binds the views,
 * initViews hides the empty page, the save bar and the third title button, wires the back button
 * and builds the adapter over dataList. loadNetData then posts the guid from the starting intent,
 * and on success the reply replaces the adapter's rows and sets the title from the first row. The
 * adapter must exist before the response arrives, because the callback writes straight into it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.HistoryPicBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianPiciHisListAc extends BaseActivity {


    CustomFontTextView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView piciRecycler;
    TextView btnSave;
    TextView tvEmptyInfo;
    RelativeLayout layoutEmpty;
    RelativeLayout saveLl;

    /**
     * Row list the adapter is built on; it starts empty and changes only through the adapter.
     */
    ArrayList<HistoryPicBean.DataBean> dataList = new ArrayList<>();
    BaseQuickAdapter adapter = null;
    /**
     * Last parsed response; it is null until the first successful reply and is also handed to the
     * request call.
     */
    HistoryPicBean p = null;

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    /**
     * Relies on loadLayout having run first, because every view field used here is set only by the
     * binding.
     */
    @Override
    protected void initViews() {
        layoutEmpty.setVisibility(View.GONE);
        saveLl.setVisibility(View.GONE);
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_pici_list);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadNetData() {

        loadList();
    }



    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Turning nested scrolling off stops the list from passing its scroll events to an
        // enclosing scrolling parent.
        piciRecycler.setNestedScrollingEnabled(false);
        piciRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HistoryPicBean.DataBean, BaseViewHolder>(R.layout.item_pici_his, dataList) {

            @Override
            protected void convert(BaseViewHolder holder, HistoryPicBean.DataBean item) {
                // Both headers carry the row's unit in full-width brackets; for unit kg the stock
                // column reads 库存量（kg） and the counted column reads 盘点量（kg）.
                holder.setText(R.id.tv_kucun_unit, "库存量（" + item.getUnit() + "）");
                holder.setText(R.id.tv_pandian_unit, "盘点量（" + item.getUnit() + "）");

                holder.setText(R.id.tv_pici, item.getBatchCode());
                holder.setText(R.id.tv_kucun_count, item.getBeforeStock());
                holder.setText(R.id.et_pandian_count, item.getActualStock());
                // The result text picks which reason block shows and the result color. 盘盈
                // (surplus) shows the free-text remark block, 盘亏 (shortage) shows the chosen
                // reason, and 盘平 (balanced) shows neither. setGone shows a view when passed true
                // and hides it with GONE when passed false. Any other text matches no case, so
                // those views keep the state of the recycled holder.
                switch (item.getCheckResultText()) {
                    case "盘盈":
                        holder.setGone(R.id.layout_choose_reason, false);
                        holder.setGone(R.id.layout_panying_reason, true);
                        holder.setText(R.id.et_panying_reason, item.getMoreRemarks());
                        holder.setTextColor(R.id.tv_result, getResources().getColor(R.color.colorYing));
                        break;
                    case "盘亏":
                        holder.setGone(R.id.layout_choose_reason, true);
                        holder.setGone(R.id.layout_panying_reason, false);
                        holder.setText(R.id.tv_choose_reason, item.getReason());
                        holder.setTextColor(R.id.tv_result, getResources().getColor(R.color.colorKui));
                        break;
                    case "盘平":
                        holder.setGone(R.id.layout_choose_reason, false);
                        holder.setGone(R.id.layout_panying_reason, false);
                        holder.setTextColor(R.id.tv_result, getResources().getColor(R.color.colorPing));
                        break;
                }
                // The result label is written after the switch, so every row gets it whether or
                // not a case matched.
                holder.setText(R.id.tv_result, item.getCheckResultText());
            }
        };
        piciRecycler.setAdapter(adapter);
    }

    private void loadList() {
        // The Handler takes the current thread's looper, so the callback runs on the main thread,
        // where the adapter and title may be changed.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.batchdetail, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    p = (HistoryPicBean) msg.obj;
                    if (p != null && p.getData() != null) {
                        // Rows are replaced only when the reply carries a data list; a null list
                        // leaves the previous rows on screen.
                        adapter.replaceData(p.getData());
                    }
                    // The title uses only the first row, and a spec is appended in 【】 when
                    // present. For example, name Pear with spec 5kg becomes Pear【5kg】, while a
                    // null or empty spec leaves just Pear.
                    if (p != null && p.getData() != null && p.getData().size() != 0) {
                        String spec = p.getData().get(0).getSpec();
                        if (null == spec || "".equals(spec)) {
                            titleBarCommonTvTitle.setText(p.getData().get(0).getPdtName());
                        } else {
                            titleBarCommonTvTitle.setText(p.getData().get(0).getPdtName() + "【" + spec + "】");
                        }

                    }
                }
                // Returning false leaves the message unconsumed, so the Handler's own
                // handleMessage still runs afterwards.
                return false;
            }
        }));
        // The guid extra from the starting intent is the only POST parameter and selects which
        // record's batches come back.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"guid", getIntent().getStringExtra("guid")}});
        xUtilsHelper.sendPostAutoPaserReal(p, HistoryPicBean.class);

    }
}
