/*
 * Builds a dark translucent rounded box in code, with a spinner above a white caption, padded 20
 * dp (rounded to whole pixels) on every side.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Non-cancelable progress dialog shown while the vehicle's position is being sent ("正在上传位置...").
 */
public class UploadGPSDialog extends Dialog {

    public UploadGPSDialog(Activity activity) {
        super(activity, R.style.dialog);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density + 0.5f);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("正在上传位置...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Half the outer padding separates the caption from the spinner.
        text.setPadding(0, pad / 2, 0, 0);
        root.addView(text);
        setContentView(root);
        // With cancel off, neither the back key nor a tap outside closes it, so the code that
        // shows it must dismiss it when the upload ends.
        setCancelable(false);
    }
}
