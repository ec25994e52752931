package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import static org.robolectric.Shadows.shadowOf;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.dialogView;
import static www.yuanbenshengxian.com.yuanbenshengxian.TestSupport.tap;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import www.yuanbenshengxian.com.yuanbenshengxian.TestServer;

/** What the order tests do beside the shared TestSupport: a list's rows, the latest dialog's texts, the soft keyboard. */
public final class OrderKit {
    private OrderKit() {
    }

    /** The rows a list holds (a BRVAH adapter's data, without its empty view). */
    public static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        if (a instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) a).getData().size();
        }
        return a == null ? 0 : a.getItemCount();
    }

    /** The text of the view with this id in the latest dialog, or null when that dialog has none. */
    public static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null ? null : d.getWindow().getDecorView().findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /**
     * The soft keyboard comes up (up) or goes down: the window's visible height shrinks or grows by 300 px, which is
     * what the app's keyboard listener watches.
     */
    public static void keyboard(android.app.Activity a, boolean up) {
        View decor = a.getWindow().getDecorView();
        android.graphics.Rect r = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(r);
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(r.height() + (up ? -300 : 300));
        decor.requestLayout();
        TestServer.await(() -> true);
    }

    /** Taps the view with this id in the latest dialog. */
    public static void tapInDialog(int id) {
        tap(dialogView(id));
    }
}
