/*
 * Keeps LinearSnapHelper's snapping for the card list but lets outside code switch the final snap
 * offset off.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper {

    /**
     * Public and mutable so callers can toggle it at any time; it defaults to false, which leaves
     * normal snapping on.
     */
    public boolean mNoNeedToScroll = false;

    // While mNoNeedToScroll is set, no snap distance is applied.
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        return mNoNeedToScroll ?
                new int[]{0,0}:
                super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
