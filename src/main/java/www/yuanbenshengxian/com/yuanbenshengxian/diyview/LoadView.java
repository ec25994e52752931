package www.yuanbenshengxian.com.yuanbenshengxian.diyview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer under a scrolled list: a spinner with "正在加载..." while more can load, "没有更多了" once
 * the end is reached.
 */
public class LoadView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (18 * density + 0.5f);
        int padding = (int) (10 * density + 0.5f);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density + 0.5f);
        addView(textView, textParams);
        isLoadable(true);
    }

    /** true: more pages may come (spinner, "正在加载..."); false: the end ("没有更多了"). */
    public void isLoadable(boolean loadable) {
        progressBar.setVisibility(loadable ? View.VISIBLE : View.GONE);
        textView.setText(loadable ? "正在加载..." : "没有更多了");
    }
}
