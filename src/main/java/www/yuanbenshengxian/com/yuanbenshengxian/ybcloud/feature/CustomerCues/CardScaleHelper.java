package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes a horizontal RecyclerView a card gallery: a CardLinearSnapHelper settles the nearest card
 * in the middle, and the cards shrink (down to SIDE_SCALE) as they move away from the middle.
 * getCurrentItemPos is the position of the card in the middle.
 */
public class CardScaleHelper {
    /** scale of a card one card-width away from the middle */
    private static final float SIDE_SCALE = 0.9f;
    private RecyclerView mRecyclerView;
    private final CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();
    private int mCurrentItemPos = 0;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateCards();
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateCards();
            }
        });
        mLinearSnapHelper.attachToRecyclerView(recyclerView);
    }

    public int getCurrentItemPos() {
        updateCards();
        return mCurrentItemPos;
    }

    /**
     * Scales every card by its distance from the middle and takes the nearest one as current.
     */
    private void updateCards() {
        if (mRecyclerView == null || mRecyclerView.getChildCount() == 0) {
            return;
        }
        float center = mRecyclerView.getWidth() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int width = child.getWidth();
            float distance = Math.abs(child.getLeft() + width / 2f - center);
            float ratio = width == 0 ? 0 : Math.min(1f, distance / width);
            float scale = 1f - (1f - SIDE_SCALE) * ratio;
            child.setScaleX(scale);
            child.setScaleY(scale);
            int pos = mRecyclerView.getChildAdapterPosition(child);
            if (distance < nearest && pos != RecyclerView.NO_POSITION) {
                nearest = distance;
                mCurrentItemPos = pos;
            }
        }
    }
}
