package www.yuanbenshengxian.com.yuanbenshengxian.anims;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 条目动画：新加入的条目从放大、透明的状态“落”到原位 (scale 1.5 -> 1, alpha 0 -> 1)；
 * 移除、移动、变化沿用 DefaultItemAnimator。
 */
public class LandingAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> mAdding = new ArrayList<>();

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        view.setAlpha(0f);
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
        mAdding.add(holder);
        dispatchAddStarting(holder);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(getAddDuration())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finishAdd(holder);
                    }
                }).start();
        return false;
    }

    private void finishAdd(RecyclerView.ViewHolder holder) {
        if (!mAdding.remove(holder)) {
            return;
        }
        holder.itemView.setAlpha(1f);
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
        dispatchAddFinished(holder);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        finishAdd(item);
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAdding)) {
            holder.itemView.animate().cancel();
            finishAdd(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !mAdding.isEmpty() || super.isRunning();
    }
}
