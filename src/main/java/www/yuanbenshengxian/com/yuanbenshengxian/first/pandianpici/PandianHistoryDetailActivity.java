/*
 * Shows the counted items of one stock-count record, named by the "guid" extra that
 * PandianHistoryActivity passes in. loadNetData posts to CHECK_LIST_DETAIL with the guid appended
 * and openBatch as a parameter. It then appends the returned rows to dataList, which backs the
 * adapter built in initViews. The first row's special-permission flag is copied into the shared
 * SystemState.panDianReadPermission, which each row binding reads to decide whether the amount is
 * shown. Tapping a row opens PandianPiciHisListAc with that row's guid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.content.Intent;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.HistoryDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianHistoryDetailActivity extends BaseActivity {

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;

    RecyclerView recyclerView;
    private HistoryDetailBean historyDetailBean;
    private BaseQuickAdapter<HistoryDetailBean.DataBean, BaseViewHolder> adapter;
    private ArrayList<HistoryDetailBean.DataBean> dataList;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_history_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

        // The guid is joined straight onto the URL. If the extra is missing, getStringExtra
        // returns null and the text null is appended.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.CHECK_LIST_DETAIL+getIntent().getStringExtra("guid"), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    historyDetailBean = (HistoryDetailBean) msg.obj;

                    // Only a successful reply with at least one row is used; otherwise the list
                    // stays as it was and no message is shown.
                    if(historyDetailBean != null && historyDetailBean.isState() && historyDetailBean.getData() != null && historyDetailBean.getData().size()>0 ){
                        // The flag comes from the first row only and is set before the adapter is
                        // notified, so every row binding sees the same value. Because it lives in
                        // SystemState, it outlives this screen.
                        SystemState.panDianReadPermission= historyDetailBean.getData().get(0).getSpecialPermission();
                        // Rows are appended to the list rather than replacing earlier ones.
                        dataList.addAll(historyDetailBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"openBatch",SystemState.OPEN_BATH}});
        helper.sendPostAutoPaserReal(historyDetailBean, HistoryDetailBean.class);
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("盘点详情");
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HistoryDetailBean.DataBean, BaseViewHolder>(R.layout.item_pandian_history_detail,dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final HistoryDetailBean.DataBean item) {

                // The spec is added in 【】 only when it is neither null nor empty. For example,
                // name X with spec 5kg shows X【5kg】, and with an empty spec just X.
                if(item.getSpec()!=null &&!"".equals(item.getSpec())){
                    helper.setText(R.id.tv_name,item.getPdtName()+"【"+item.getSpec()+"】");
                }else{
                    helper.setText(R.id.tv_name,item.getPdtName());
                }
                helper.setText(R.id.tv_unit,"（单位："+item.getUnit()+"）");
                helper.setText(R.id.tv_kucun,"库存量："+TextFormatUtil.keepPriceFormat(item.getStockWeight()));
                helper.setText(R.id.tv_shiji_kucun,"盘点量："+TextFormatUtil.keepPriceFormat(item.getCheckWeight()));
                helper.setText(R.id.tv_yingkuishu,"盈亏数："+TextFormatUtil.keepPriceFormat(item.getDeviateWeight()));
                // A permission value of "1" masks the profit/loss amount with dashes. Any other
                // value, including null, shows the formatted amount.
                if ("1".equals(SystemState.panDianReadPermission)){
                    helper.setText(R.id.tv_yingkuie,"盈亏额："+"--  ");
                }else{
                    helper.setText(R.id.tv_yingkuie,"盈亏额："+TextFormatUtil.keepPriceFormat(item.getAmount()));
                }
                    // The reason line is hidden on every row.
                    helper.setVisible(R.id.tv_reason,false);

                // The listener is replaced on each bind, so a recycled row opens the guid of the
                // item it currently shows.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(PandianHistoryDetailActivity.this, PandianPiciHisListAc.class);
                        i.putExtra("guid",item.getGuid());
                        startActivity(i);
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
    }

}
