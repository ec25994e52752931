/*
 * Shows the product lines of one history record, identified by the "guid" extra, in a list filled
 * by a single POST request. The response fills dataList and sets the shared
 * SystemState.panDianReadPermission flag before the adapter is refreshed, and each row's convert
 * reads that flag to decide whether to show the amount. A failed request leaves the list empty
 * without any message.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.HistoryDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianHistoryDetailActivity extends BaseActivity {

    private ArrayList<HistoryDetailBean.DataEntity.PdtListEntity> dataList;
    private BaseQuickAdapter<HistoryDetailBean.DataEntity.PdtListEntity, BaseViewHolder> adapter;
    private HistoryDetailBean historyDetailBean;

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_history_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("盘点详情");
        // This screen has no date picker, so the third operate icon is hidden.
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        // The back icon gets its own listener because this screen's view binder attaches no click
        // handlers.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HistoryDetailBean.DataEntity.PdtListEntity, BaseViewHolder>(R.layout.item_pandian_history_detail, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, HistoryDetailBean.DataEntity.PdtListEntity item) {
                // The spec is appended in brackets only when it is non-empty; name X with spec Y
                // shows "X【Y】", and an empty spec shows just "X".
                if (item.getSpec() != null && !"".equals(item.getSpec())) {
                    helper.setText(R.id.tv_name, item.getPdtName() + "【" + item.getSpec() + "】");
                } else {
                    helper.setText(R.id.tv_name, item.getPdtName());
                }
                helper.setText(R.id.tv_unit, "（单位：" + item.getUnit() + "）");
                helper.setText(R.id.tv_kucun, "库存量：" + TextFormatUtil.keepPriceFormat(item.getStockWeight()));
                helper.setText(R.id.tv_shiji_kucun, "盘点量：" + TextFormatUtil.keepPriceFormat(item.getCheckWeight()));
                helper.setText(R.id.tv_yingkuishu, "盈亏数："+TextFormatUtil.keepPriceFormat(item.getCurWeight()));
                // The flag is a static value on SystemState, set from this screen's response and
                // kept across screens; when it is "1" the amount is replaced by dashes.
                if ("1".equals(SystemState.panDianReadPermission)) {
                    helper.setText(R.id.tv_yingkuie, "盈亏额："+"--  ");
                } else {
                    helper.setText(R.id.tv_yingkuie, "盈亏额："+TextFormatUtil.keepPriceFormat(item.getCurAmount()));
                }
                String deviateReasonText = item.getDeviateReasonText();
                String moreRemarks = item.getMoreRemarks();
                // The deviation reason takes precedence over the extra remarks, and the else
                // branch hides the line so a recycled row cannot keep text from an earlier item.
                if (deviateReasonText != null && !"".equals(deviateReasonText)) {
                    helper.setVisible(R.id.tv_reason, true);
                    helper.setText(R.id.tv_reason, "偏差原因：" + deviateReasonText);
                }else if(moreRemarks != null && !"".equals(moreRemarks)){
                    helper.setVisible(R.id.tv_reason, true);
                    helper.setText(R.id.tv_reason, "盘盈原因：" + moreRemarks);
                } else {
                    helper.setVisible(R.id.tv_reason, false);
                }
            }
        };
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void loadNetData() {
        // The guid is appended straight to the URL path; if the extra is missing, Java string
        // concatenation appends the text "null".
        XUtilsHelper<HistoryDetailBean> xUtilsHelper = new XUtilsHelper<>(this,
                SystemState.Root_Url_new + SystemState.CHECK_LIST_DETAIL + getIntent().getStringExtra("guid"),
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Non-success messages and failed states fall through without touching the
                        // list, so the screen stays empty.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            historyDetailBean = (HistoryDetailBean) msg.obj;
                            if (historyDetailBean != null && historyDetailBean.isState() && historyDetailBean.getData() != null) {
                                // Rows are appended without clearing, so the list shows one
                                // response's lines only while this load runs once per screen.
                                dataList.addAll(historyDetailBean.getData().getPdtList());
                                // The permission flag is set before notifyDataSetChanged, so every
                                // row drawn from this data already sees the new value.
                                SystemState.panDianReadPermission = historyDetailBean.getData().getSpecialPermission();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        return false;
                    }
                }));
        // The request body carries only the openBatch value taken from SystemState.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"openBatch", SystemState.OPEN_BATH}
        });
        xUtilsHelper.sendPostAutoPaserReal(historyDetailBean, HistoryDetailBean.class);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

}
