/*
 * Drives a two-level expandable sales list: level-0 rows show an order summary and level-1 rows
 * show one product line of that order. The first tap on an order whose sub-items are still null
 * fetches its detail lines over HTTP, attaches them to the order entity and expands it; later taps
 * toggle collapse and expand. Each bind redraws the arrow from the entity's expanded flag, and
 * detailListBean keeps the last parsed response across requests.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleDetailListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleOrderListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SellDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Overwritten by each successful detail response and passed back into the next request call.
     */
    private SaleDetailListBean detailListBean;
    public SellDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_sell_detail_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_sell_detail_level_1);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity typeEntity) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final View rootView = helper.getView(R.id.root_view);
                // Copies the existing params so only the top margin changes; the first row gets 0
                // and every other level-0 row gets 14dp, separating order groups even when
                // expanded children sit between them.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rootView.getLayoutParams());
                int position = helper.getLayoutPosition();
                layoutParams.setMargins(0 , position == 0 ? 0 : DP2PX.dip2px(mContext, 14), 0, 0);
                rootView.setLayoutParams(layoutParams);

                final SaleOrderListBean.DataEntity orderEntity = (SaleOrderListBean.DataEntity) typeEntity;
                helper.setText(R.id.tv_id, orderEntity.getOrderCode());
                helper.setText(R.id.tv_date, orderEntity.getDeliveryTime());
                helper.setText(R.id.tv_type_cnt, "品种：" + orderEntity.getPdtNum());
                SpannableString spannableString = new SpannableString("销售金额：" + orderEntity.getReportAmount() + "元");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                // Only the amount is coloured: the prefix "销售金额：" is 5 characters, so an amount
                // "120.50" spans indexes 5 to 11, leaving the trailing 元 unstyled.
                spannableString.setSpan(foregroundColorSpan, 5, 5 + orderEntity.getReportAmount().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_sale_cnt, spannableString);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getLayoutPosition();
                        // Null means details were never loaded; once a list is set, even an empty
                        // one, taps only toggle.
                        if(orderEntity.getSubItems() == null) {
                            loadDetailList(orderEntity.getOrderGuid(), pos);
                        } else if(orderEntity.isExpanded()){
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                ImageView btnJiantou = (ImageView) helper.getView(R.id.img_jiantou);
                // 180 degrees flips the arrow while expanded; 360 is the same orientation as 0.
                if(orderEntity.isExpanded()) {
                    btnJiantou.setRotation(180F);
                } else {
                    btnJiantou.setRotation(360F);
                }
                break;
            case TYPE_LEVEL_1:
                SaleDetailListBean.DataEntity detailEntity = (SaleDetailListBean.DataEntity) typeEntity;
                helper.setText(R.id.tv_name, detailEntity.getPdtName());
                // For example weight "5", unit "kg" and price "3" render as "5kg  3元/kg".
                helper.setText(R.id.tv_cnt,detailEntity.getReportWeight() + detailEntity.getUnit() + "  " + detailEntity.getReportPrice() + "元/" + detailEntity.getUnit() );
                helper.setText(R.id.tv_amount, detailEntity.getReportAmount());
                break;
        }
    }

    private void loadDetailList(String orderGuid, final int position) {
        // The entity is captured now because its position can shift before the response arrives.
        final SaleOrderListBean.DataEntity orderEntity = (SaleOrderListBean.DataEntity) getData().get(position);
        XUtilsHelper helper = new XUtilsHelper(mContext, SystemState.Root_Url_new + SystemState.LIST_ORDER_DETAIL + orderGuid,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            detailListBean = (SaleDetailListBean) msg.obj;
                            List<SaleDetailListBean.DataEntity> dataEntities = detailListBean.getData();
                            if (detailListBean.isState() && null != dataEntities) {
                                orderEntity.setSubItems(dataEntities);
                                // The index is looked up again since rows above may have expanded
                                // or collapsed meanwhile; -1 means the order left the list, so
                                // nothing expands.
                                int pos = getData().indexOf(orderEntity);
                                if (pos >= 0) {
                                    expand(pos);
                                }
                            }
                        }
                        // Any message is consumed; on failure or an unsuccessful state, sub-items
                        // stay null, so the next tap retries the request.
                        return true;
                    }
                }));
        // The order guid travels in the URL path, so no body parameters are sent.
        helper.setRequestParamsRealPost(new String[][]{});
        // The response is parsed into SaleDetailListBean and delivered as msg.obj to the handler
        // above.
        helper.sendPostAutoPaserReal(detailListBean, SaleDetailListBean.class);
    }
}
