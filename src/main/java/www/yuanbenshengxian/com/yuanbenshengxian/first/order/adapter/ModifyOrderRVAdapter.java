/*
 * Displays the original lines of a customer's order on the modify-order screen. Each row shows the
 * name, the ordered and stocked quantities and prices with their units, and a remark, with each
 * label prefix tinted gray. A batch entry area is shown only when LoginManager reports stock
 * batches as enabled. Its icon follows the item's batchStatus. Clicks on delete, the row content
 * and the batch area all go to the adapter's child-click listener, which the host screen tells
 * apart by view id.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ModifyOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * 客户修改订单的原始商品的adapter
 */

public class ModifyOrderRVAdapter extends BaseQuickAdapter<ModifyOrderBean.DataEntity.DetailsEntity, BaseViewHolder> {


    public ModifyOrderRVAdapter(int layoutResId, List<ModifyOrderBean.DataEntity.DetailsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyOrderBean.DataEntity.DetailsEntity item) {
        // Span 0..4 covers only the four-character label and its colon. The quantity and unit that
        // follow keep the view's default color.
        TextView tvXiadanCount = helper.getView(R.id.tv_xiadan_count);
        SpannableString xiadanCountStr = new SpannableString("下单量：" + item.getOrderWeight() + " " + item.getSALEFORMAT());
        xiadanCountStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvXiadanCount.setText(xiadanCountStr);

        TextView tvXiadanPrice = helper.getView(R.id.tv_xiadan_price);
        SpannableString xiadanPriceStr = new SpannableString("下单价：" + item.getOrderPrice() + " 元/" + item.getSALEFORMAT());
        xiadanPriceStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvXiadanPrice.setText(xiadanPriceStr);

        TextView tvChukuCount = helper.getView(R.id.tv_chuku_count);
        // Stock lines use FORMAT for the unit, while the order lines above use SALEFORMAT, so the
        // two units can differ.
        SpannableString chukuCountStr = new SpannableString("出库量：" + item.getStoreWeight() + " " + item.getFORMAT());
        chukuCountStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvChukuCount.setText(chukuCountStr);

        TextView tvChukuPrice = helper.getView(R.id.tv_chuku_price);
        SpannableString chukuPriceStr = new SpannableString("出库价：" + item.getStorePrice() + " 元/" + item.getFORMAT());
        chukuPriceStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvChukuPrice.setText(chukuPriceStr);

        TextView tvRemark = helper.getView(R.id.tv_remark);
        SpannableString remarkStr = new SpannableString("备注：" + item.getRemark());
        // This label is one character shorter, so its span ends at 3.
        remarkStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvRemark.setText(remarkStr);

        //实时改单界面批次号入口
        if ("TRUE".equals(LoginManager.getOpenStockBatch())) {//判断是否开启批次号
            helper.setGone(R.id.pi_ci_num_layout, true);
            TextView tv_pi_ci_num = helper.getView(R.id.tv_pi_ci_num);
            boolean status = "TRUE".equals(item.getBatchStatus());
            // A batchStatus of exactly "TRUE" picks icon_pici_batch_false, and anything else,
            // including null, picks icon_pici_batch_true.
            Drawable drawable = mContext.getResources().getDrawable(status ? R.drawable.icon_pici_batch_false : R.drawable.icon_pici_batch_true);
            // setCompoundDrawables uses the drawable's bounds as given. Without these bounds the
            // icon would have zero size and not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_pi_ci_num.setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setGone(R.id.pi_ci_num_layout, false);
        }

        helper.setText(R.id.tv_name, item.getPdtName());
        // setVisible toggles between visible and invisible, so the new marker keeps its space even
        // when it is hidden.
        helper.setVisible(R.id.add_new, "TRUE".equals(item.getIsAdd()));
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.content);
        //实时改单点击批次号
        helper.addOnClickListener(R.id.pi_ci_num_layout);
    }
}
