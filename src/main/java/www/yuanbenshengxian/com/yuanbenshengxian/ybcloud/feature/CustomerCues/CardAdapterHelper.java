package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;

/**
 * Sizes the cards of the gallery: each card is the list's width less room for a peek of its
 * neighbours (PEEK_DP) and the gaps (GAP_DP) on both sides; the first and last cards get a wide
 * outer margin so that they too can sit in the middle.
 */
public class CardAdapterHelper {
    /** visible part of the neighbouring cards, dp */
    public static final int PEEK_DP = 15;
    /** gap between two cards, dp */
    public static final int GAP_DP = 10;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        int width = parent.getWidth() - 2 * DensityUtil.dip2px(parent.getContext(), PEEK_DP + GAP_DP);
        if (width > 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.width = width;
            itemView.setLayoutParams(lp);
        }
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int halfGap = DensityUtil.dip2px(itemView.getContext(), GAP_DP) / 2;
        int outer = DensityUtil.dip2px(itemView.getContext(), PEEK_DP + GAP_DP);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.leftMargin = position == 0 ? outer : halfGap;
        lp.rightMargin = position == itemCount - 1 ? outer : halfGap;
        itemView.setLayoutParams(lp);
    }
}
