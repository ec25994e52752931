/*
 * Builds the whole dialog in code, with no layout file: a white rounded card holding the question,
 * a thin rule, and a row of two equal buttons split by a thin line. Sizes in dp are turned into
 * pixels with the screen density and rounded. The three text views are made once in the
 * constructor, so the getters never return null and the caller fills and wires up the same views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Yes/no confirmation: a question (getTextViewHint) above "取消" (getTextViewNo) and "确定"
 * (getTextViewYes). The caller sets the question and the buttons' click listeners; the buttons do
 * nothing else, so the listeners dismiss the dialog themselves.
 */
public class SureDialog extends Dialog {

    private final TextView textViewHint;
    private final TextView textViewYes;
    private final TextView textViewNo;

    public SureDialog(Context context) {
        super(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px, rounding to the nearest pixel: at density 3, 20 dp gives 60.5, which
        // the cast cuts to 60.
        int pad = (int) (20 * density + 0.5f);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        textViewHint = new TextView(context);
        textViewHint.setGravity(Gravity.CENTER);
        textViewHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewHint.setTextColor(Color.parseColor("#333333"));
        textViewHint.setPadding(pad, pad, pad, pad);
        root.addView(textViewHint, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The rule is 1 px high, not 1 dp, so it stays a hairline on every density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        textViewNo = button(context, "取消", Color.parseColor("#999999"));
        textViewYes = button(context, "确定", Color.parseColor("#45C4C4"));
        int buttonHeight = (int) (46 * density + 0.5f);
        // Width 0 with weight 1 on both buttons makes them split the row evenly whatever their
        // text. The 1 px divider between them takes its width first.
        buttons.addView(textViewNo, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(textViewYes, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The card asks for 280 dp across and only as much height as its content needs.
        int width = (int) (280 * density + 0.5f);
        setContentView(root, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Plain centred 16 sp label used as a button. It gets no click handling here.
     */
    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        return tv;
    }

    public TextView getTextViewHint() {
        return textViewHint;
    }

    public TextView getTextViewYes() {
        return textViewYes;
    }

    public TextView getTextViewNo() {
        return textViewNo;
    }
}
