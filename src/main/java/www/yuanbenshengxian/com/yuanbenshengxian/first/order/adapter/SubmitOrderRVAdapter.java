/*
 * Binds each submit-order detail row to its list item. BaseQuickAdapter calls convert once for
 * each bound position. convert fills four labelled figures, a remark, the product name and three
 * state indicators from the DetailBean, then registers two child-click targets. Labels get one
 * gray color and values another, through ForegroundColorSpans over character ranges computed from
 * the label length. The deal weight and price fall back to the outbound values when no reported
 * value is present, and they are drawn in colorPrimary when the row's matching changed flag is
 * set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SubmitOrderBean;

/**
 * Keeps no row state of its own; everything shown comes from the DetailBean list handed to the
 * constructor.
 */
public class SubmitOrderRVAdapter extends BaseQuickAdapter<SubmitOrderBean.DataBean.DetailBean, BaseViewHolder> {
    private static final String TAG = "SubmitOrderRVAdapter";

    /**
     * layoutResId must name a layout holding every view id that convert looks up, because each
     * lookup result is used without a null check.
     */
    public SubmitOrderRVAdapter(int layoutResId, List<SubmitOrderBean.DataBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderBean.DataBean.DetailBean item) {
        TextView tvXiadanCount = helper.getView(R.id.tv_xiadan_count);
        // The label 出库量： is four characters including the full-width colon, so the gray span 0..4
        // covers exactly the label and leaves the weight and unit in the default text color.
        SpannableString ss = new SpannableString("出库量：" + item.getStoreWeight() + " " + item.getUnit());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92));
        ss.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvXiadanCount.setText(ss);//出库量

        TextView tvXiadanPrice = helper.getView(R.id.tv_xiadan_price);
        // Same shape as the weight line: span 0..4 over 出库价：, then the price, a space, 元/ and the
        // unit.
        SpannableString spannableString2 = new SpannableString("出库价：" + item.getStorePrice() + " 元/" + item.getUnit());
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92));
        spannableString2.setSpan(colorSpan0, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvXiadanPrice.setText(spannableString2);  //出库价

        TextView tvChukuCount = helper.getView(R.id.tv_chuku_count);
        // Any exception while building this line is logged, and the view keeps the text it already
        // had while the remaining lines are still bound.
        try {
            // A non-empty reported weight wins; an empty or null report falls back to the outbound
            // weight, so a row without a report shows its outbound figure as the deal figure.
            String cjweight = String.valueOf(TextUtils.isEmpty(item.getReportWeight()) ? item.getStoreWeight() : item.getReportWeight());
            SpannableString spannableString1 = new SpannableString("成交量：" + cjweight + " " + item.getUnit());
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92));
            spannableString1.setSpan(colorSpan1, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The value is drawn in colorPrimary when isWeightChanged is true and in TextColor44
            // otherwise.
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(
                    item.isWeightChanged() ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.TextColor44));
            // The value span starts right after the 4-character label. With cjweight "12.5" it
            // covers 4..8, and the unit span covers 8..end. A null weight becomes the text "null",
            // as in the other labels, so the view is always rebound.
            spannableString1.setSpan(colorSpan2, 4, cjweight.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor44));
            // The tail from the end of the value to the end of the string is the space and unit,
            // always TextColor44 whatever the change flag says.
            spannableString1.setSpan(colorSpan3, cjweight.length() + 4, spannableString1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvChukuCount.setText(spannableString1);
        } catch (Exception e) {
            Log.e(TAG, "convert: " + e.getMessage());
        }

        TextView tvChukuPrice = helper.getView(R.id.tv_chuku_price);
        try {
            // Unlike the weight, this value is not passed through String.valueOf. If both prices
            // are null, the concatenation still yields "null", but cjprice.length() throws and the
            // catch below leaves the view unchanged.
            String cjprice = TextUtils.isEmpty(item.getReportPrice()) ? item.getStorePrice() : item.getReportPrice();
            SpannableString spannableString = new SpannableString("成交价：" + cjprice + " 元/" + item.getUnit());
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92));
            spannableString.setSpan(colorSpan1, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(
                    item.isPriceChanged() ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.TextColor44));
            // With cjprice "8.00" the value span covers 4..8, and the " 元/" plus unit tail is
            // colored from 8 to the end.
            spannableString.setSpan(colorSpan2, 4, cjprice.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor44));
            spannableString.setSpan(colorSpan3, cjprice.length() + 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tvChukuPrice.setText(spannableString);
        } catch (Exception e) {
            Log.e(TAG, "convert: " + e.getMessage());
        }

        TextView tvRemarks = helper.getView(R.id.tv_remarks);
        // A null remark shows as the text "null" through string concatenation.
        SpannableString spannableString3 = new SpannableString("备注：" + item.getPdtRemark());
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92));
        spannableString3.setSpan(colorSpan4, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRemarks.setText(spannableString3);//备注

        // setGone shows bottom_bar only when isAdd is true and removes it from layout otherwise.
        // setVisible on the next line hides with INVISIBLE instead, so tv_add_new keeps its space
        // when hidden.
        helper.setGone(R.id.bottom_bar, item.isAdd());
        // Case-sensitive match against "TRUE": null or any other spelling hides the view, and
        // calling equals on the literal avoids a null dereference.
        helper.setVisible(R.id.tv_add_new, "TRUE".equals(item.getAddState()));
        helper.setImageResource(R.id.img_fill, item.isFill() ? R.drawable.wenjianjia : R.drawable.wenjianjia_gray);
        helper.setText(R.id.tv_name, item.getPdtName());
        // Registering these ids sends their clicks to the adapter's item-child click listener,
        // which tells delete apart from a tap on the row content by view id.
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.content);
    }

}
