/*
 * Binds one row of order lines in a list, each built from a DataEntity. The store weight and price
 * are always shown. Below them sit a traded weight and price, which use the reported value when
 * present and fall back to the store value. Styled spans mark the label, the number and the unit.
 * Flags on the entity choose which views are visible and which icon is shown. Clicks on the delete
 * button and on the content view go back through the adapter's child-click listener.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.SubmitOrderShBean;

public class SubmitOrderRVAdapterSh extends BaseQuickAdapter<SubmitOrderShBean.DataEntity, BaseViewHolder> {

    public SubmitOrderRVAdapterSh(int layoutResId, List<SubmitOrderShBean.DataEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Every text line starts with a four-character label, which is why each label span runs over
     * 0–4. The same view holder is reused for other rows, so each view is set on every bind,
     * including the cleared text in the catch blocks.
     */
    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderShBean.DataEntity item) {

        TextView tv_xiadan_count = helper.getView(R.id.tv_xiadan_count);
        SpannableString ss2 = new SpannableString("出库量：" + item.getStoreWeight() + " " + item.getUnit());
        ss2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_xiadan_count.setText(ss2);

        TextView tv_xiadan_price = helper.getView(R.id.tv_xiadan_price);
        SpannableString ss = new SpannableString("出库价：" + item.getStorePrice() + " 元/" + item.getUnit());
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_xiadan_price.setText(ss);

        TextView tv_chuku_count = helper.getView(R.id.tv_chuku_count);
        try {
            String weight = "";
            // An empty or null reported weight falls back to the store weight, so the traded line
            // shows the stock figure when no report was made.
            if (TextUtils.isEmpty(item.getReportWeight())) {
                weight = item.getStoreWeight();
            } else {
                weight = item.getReportWeight();
            }
            SpannableString ss3 = new SpannableString("成交量：" + weight + " " + item.getUnit());
            ss3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The number span runs from 4 to 4 plus the value length, and the rest gets the plain
            // colour. For example, weight "12.5" with unit "kg" gives 11 characters: the label at
            // 0–4, the number at 4–8 and " kg" at 8–11.
            ss3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(item.isWeightChanged() ?
                            R.color.colorPrimary : R.color.TextColor44)),
                    0 + 4, weight.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor44)),
                    weight.length() + 4, ss3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_chuku_count.setText(ss3);
        } catch (Exception e) {
            // a missing weight clears the line
            tv_chuku_count.setText("");
        }

        TextView tv_chuku_price = helper.getView(R.id.tv_chuku_price);
        try {
            String pricee = "";
            // This follows the same fallback as the weight: the reported price if it is non-empty,
            // otherwise the store price.
            if (TextUtils.isEmpty(item.getReportPrice())) {
                pricee = item.getStorePrice();
            } else {
                pricee = item.getReportPrice();
            }
            SpannableString ss4 = new SpannableString("成交价：" + pricee + " 元/" + item.getUnit());
            ss4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor92)), 0, 4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(item.isPriceChanged() ?
                            R.color.colorPrimary : R.color.TextColor44)),
                    0 + 4, pricee.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.TextColor44)),
                    pricee.length() + 4, ss4.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_chuku_price.setText(ss4);
        } catch (Exception e) {
            // a missing price clears the line
            tv_chuku_price.setText("");
        }

        // In BaseViewHolder, setGone shows the view when the flag is true and sets GONE when it is
        // false, which frees the layout space.
        helper.setGone(R.id.bottom_bar, item.isAdd());
        // setVisible leaves the view INVISIBLE when false, so its space is kept. Only the exact
        // uppercase string matches, and a null state just hides the view.
        helper.setVisible(R.id.tv_add_new, "TRUE".equals(item.getAddState()));
        helper.setImageResource(R.id.img_fill, item.isFill() ? R.drawable.wenjianjia : R.drawable.wenjianjia_gray);
        helper.setText(R.id.tv_name, item.getPdtName());
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.content);

    }
}
