/*
 * Shows a two-level expandable list of orders and their line items. Order rows show the code, the
 * date, an amount labelled by mark as a refund or deal total, and a count of kinds. They also show
 * a colored tag only when the status given at construction is "notArrived", and an arrow turned by
 * the expand state. Tapping an order without sub items fetches them through loadDetailList, which
 * adds a header row plus the items and expands the order. Later taps only toggle expand and
 * collapse. Item rows render either the header labels, chosen by mark, or an item's weight, price
 * and amount.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.ReceiveDetailListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.bean.ReceiveDetailListItemBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ReceiveDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type values matched against each entity's getItemType and tied to their layouts in the
     * constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Holds the latest detail response, shared by every order's request.
     */
    private ReceiveDetailListItemBean detailListBean;
    /**
     * Fixed for the adapter's life; it decides whether order rows show the colored tag.
     */
    private String status;

    public ReceiveDetailAdapter(List<MultiItemEntity> data, String status) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_receive_detail_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_receive_detail_level_1);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An entity of type 0 must be a ReceiveDetailListBean.DataEntity and one of type 1 a
        // ReceiveDetailListItemBean.DataEntity, or the casts below throw.
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                ReceiveDetailListBean.DataEntity dataEntity = (ReceiveDetailListBean.DataEntity) item;
                helper.setText(R.id.tv_code, dataEntity.getOrderCode());
                helper.setText(R.id.tv_date, dataEntity.getDeliveryTime());
                // "成交总金额:¥2000"
                if ("RETURN".equals(dataEntity.getMark())) {
                    // The span 0..4 covers the four characters of "退款金额" in gray; the colon,
                    // currency sign and amount keep the view's color.
                    SpannableString spannableString = new SpannableString("退款金额:¥" + dataEntity.getReportAmount());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#757575"));
                    spannableString.setSpan(colorSpan, 0, 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_amount,spannableString);
                } else if ("ORDER".equals(dataEntity.getMark())) {
                    // "成交总金额" is five characters, so the gray span ends at 5; with any other mark
                    // tv_amount is not set here.
                    SpannableString spannableString = new SpannableString("成交总金额:¥" + dataEntity.getReportAmount());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#757575"));
                    spannableString.setSpan(colorSpan, 0, 5, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_amount, spannableString);
                }
                // For example pdtNum 5 gives "品种数:5种", with only the three characters of "品种数" in
                // gray.
                SpannableString spannableString = new SpannableString("品种数:" + dataEntity.getPdtNum() + "种");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#757575"));
                spannableString.setSpan(colorSpan, 0, 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_type, spannableString);
                View tagView = helper.getView(R.id.tag_view);
                TextView tvCode = helper.getView(R.id.tv_code);
                if ("notArrived".equals(status)) {
                    tagView.setVisibility(View.VISIBLE);
                    // Color values other than these three leave the tag's background as it was.
                    switch (dataEntity.getColor()){
                        case "c1green":
                            tagView.setBackgroundColor(Color.parseColor("#0CC45E"));
                            break;
                        case "c2yellow":
                            tagView.setBackgroundColor(Color.parseColor("#EF7024"));
                            break;
                        case "c3red":
                            tagView.setBackgroundColor(Color.parseColor("#ED5158"));
                            break;
                    }
                } else {
                    // INVISIBLE keeps the tag's space, so rows line up the same whatever the
                    // status.
                    tagView.setVisibility(View.INVISIBLE);
                }
                // 点击事件
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so rows inserted or removed above
                        // since binding do not make it stale.
                        int pos = helper.getLayoutPosition();
                        // Null sub items means the order has not been loaded; taps before the
                        // response arrives each send a request, and loadDetailList adds the items
                        // only once.
                        if (dataEntity.getSubItems() == null) {
                            loadDetailList(dataEntity.getOrderGuid(), dataEntity.getMark(), pos);
                        } else {
                            if (dataEntity.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }

                        }
                    }
                });

                ImageView imgJianTou = helper.getView(R.id.img_jiantou);
                if (dataEntity.isExpanded()) {
                    // 180 turns the arrow over for an expanded order, and 360 is the same as no
                    // turn; both are set on every bind because row views are reused.
                    imgJianTou.setRotation(180);
                } else {
                    imgJianTou.setRotation(360);
                }
                break;
            case TYPE_LEVEL_1:
                ReceiveDetailListItemBean.DataEntity itemEntity = (ReceiveDetailListItemBean.DataEntity) item;
                // 第一行为表头
                boolean isFirst = itemEntity.getPosition() == 0;
                View rootView = helper.getView(R.id.root_view);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rootView.getLayoutParams());
                rootView.setLayoutParams(layoutParams);
                // Even positions, the header at 0 included, get the tint and odd ones stay white;
                // for example header 0 is tinted, item 1 white and item 2 tinted.
                rootView.setBackgroundColor(Color.parseColor(itemEntity.getPosition() % 2 == 0 ? "#F3FBFA" : "#FFFFFF"));
                String name = isFirst ? "商品名" : itemEntity.getPdtName();
                String weight =null;
                String price = null;
                String amount = null;
                // The mark picks the header labels; for a mark other than ORDER or RETURN the
                // header row is blank, name included.
                if ("ORDER".equals(itemEntity.getMark())) {
                    weight = "成交量";
                    price = "成交价";
                    amount = "成交金额";
                } else if ("RETURN".equals(itemEntity.getMark())) {
                    weight = "退货量";
                    price = "退货单价";
                    amount = "退货金额";
                } else {
                    weight ="";
                    price = "";
                    amount = "";
                    name = "";
                }
                helper.setText(R.id.tv_name, isFirst ? name : itemEntity.getPdtName());
                // Item rows append the unit to the weight, for example weight 12.5 with unit "kg"
                // shows "12.5kg".
                helper.setText(R.id.tv_count, isFirst ? weight : itemEntity.getReportWeight() + itemEntity.getUnit());
                helper.setText(R.id.tv_price, isFirst ? price : itemEntity.getReportPrice() + "元");
                helper.setText(R.id.tv_amount, isFirst ? amount : itemEntity.getReportAmount() + "元");

                // The header is drawn in a lighter gray than item rows.
                helper.setTextColor(R.id.tv_name, Color.parseColor(isFirst ? "#888888" : "#454545"));
                helper.setTextColor(R.id.tv_count, Color.parseColor(isFirst ? "#888888" : "#454545"));
                helper.setTextColor(R.id.tv_price, Color.parseColor(isFirst ? "#888888" : "#454545"));
                helper.setTextColor(R.id.tv_amount, Color.parseColor(isFirst ? "#888888" : "#454545"));
                break;
        }
    }

    /**
     * 加载二级列表数据
     */
    private void loadDetailList(String guid, final String mark, final int position1) {
        // The order entity is taken at request time so the response attaches to that order even if
        // its position changes meanwhile.
        final ReceiveDetailListBean.DataEntity dataEntity = (ReceiveDetailListBean.DataEntity) getData().get(position1);
        // The path ends with guid, then "/", then mark, for example ".../abc/ORDER" for guid "abc"
        // and mark "ORDER".
        String url = SystemState.Root_Url_new + SystemState.OVERDUEDEBT_LIST_ORDER_DETAIL + guid + "/" + mark;
        XUtilsHelper<ReceiveDetailListItemBean> helper = new XUtilsHelper<>(mContext, url, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                if (what == XUtilsHelper.TAG_SUCCESS) {
                    detailListBean = (ReceiveDetailListItemBean) msg.obj;
                    List<ReceiveDetailListItemBean.DataEntity> data = detailListBean.getData();
                    // On a false state or null data nothing is added, so sub items stay null and
                    // the next tap sends the request again.
                    if (detailListBean.isState() && data != null) {

                            // The order's current position is looked up when the response
                            // arrives. If its items were already added, nothing is added again.
                            int pos = getData().indexOf(dataEntity);
                            if (pos < 0 || dataEntity.getSubItems() != null) {
                                return true;
                            }
                            // The loop runs size + 1 times. For example, 3 items give 4 sub items:
                            // a header at 0 with the tapped row's mark, then the items at 1..3.
                            for (int i = 0; i < data.size() + 1; i++) {
                                ReceiveDetailListItemBean.DataEntity itemEntity = null;
                                if (i == 0) {
                                    itemEntity = new ReceiveDetailListItemBean.DataEntity();
                                    // The header entity carries only its mark and position, which
                                    // is all convert reads for a header row.
                                    itemEntity.setMark(mark);
                                } else {
                                    itemEntity = data.get(i - 1);
                                }
                                // The position set here overwrites each item's own value; convert
                                // uses it to spot the header and to pick the stripe color.
                                itemEntity.setPosition(i);
                                dataEntity.addSubItem(itemEntity);
                            }
                            // Expanding rebinds the order row, so its arrow turns to match.
                            expand(pos);
                    }
                }
                return true;
            }
        }));
        // An empty parameter array means the POST has no body parameters; guid and mark travel
        // only in the URL.
        helper.setRequestParamsRealPost(new String[0][]);
        helper.sendPostAutoPaserReal(detailListBean, ReceiveDetailListItemBean.class);


    }
}
