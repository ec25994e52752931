/*
 * Compound label of three text views (left, right and last) inflated from a layout into this
 * ConstraintLayout. The constructor inflates, looks up the children, then applies XML attributes
 * by styleable index, so the lookups must come before the attribute loop. The setters return this
 * for chaining and skip empty text. setDiffPriceText splits a price so the part before the dot
 * goes to the right view and the part after it to the last view.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;

/**
 * 自定义不同大小字体控件
 */
public class DifferentSizeTextView extends ConstraintLayout {


    private CustomFontTextView leftTv;
    private CustomFontTextView rightTv;
    private CustomFontTextView lastTv;

    public DifferentSizeTextView(Context context) {
        this(context, null);
    }

    public DifferentSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, passing null attrs and a 0 style.
     */
    public DifferentSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载布局
        View.inflate(context, R.layout.layout_different_size_text, this);

        initView();

        //初始化自定义属性，index 为 R.styleable.DifferentSizeTextView 中属性的下标
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DifferentSizeTextView, defStyleAttr, 0);
        // getIndexCount covers only the attributes actually given, so the child views keep their
        // layout values for any attribute left out.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 4:
                    float size = typedArray.getDimension(index, 0);
                    // getDimension already returns pixels, so the size is applied in px units; the
                    // default sp unit would scale it a second time.
                    leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    break;
                case 7:
                    float dimension = typedArray.getDimension(index, 0);
                    rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
                    break;
                case 5:
                    String text = typedArray.getString(index);
                    leftTv.setText(text);
                    break;
                case 8:
                    String right = typedArray.getString(index);
                    rightTv.setText(right);
                    break;
                case 2:
                    String last = typedArray.getString(index);
                    lastTv.setText(last);
                    break;
                case 1:
                    float lastSize = typedArray.getDimension(index, 0);
                    lastTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastSize);
                    break;
                case 3:
                    int leftColor = typedArray.getColor(index, Color.BLACK);
                    leftTv.setTextColor(leftColor);
                    break;
                case 6:
                    int rightColor = typedArray.getColor(index, Color.BLACK);
                    rightTv.setTextColor(rightColor);
                    break;
                case 0:
                    int lastColor = typedArray.getColor(index, Color.BLACK);
                    lastTv.setTextColor(lastColor);
                    break;
                case 9:
                    // The default of 1 means a missing value gives normal text; only 0 makes all
                    // three views bold, and any other value sets all three back to normal.
                    int boldStyle = typedArray.getInt(index, 1);
                    if (boldStyle == 0) {
                        leftTv.setTypeface(null, Typeface.BOLD);
                        rightTv.setTypeface(null, Typeface.BOLD);
                        lastTv.setTypeface(null, Typeface.BOLD);
                    } else {
                        leftTv.setTypeface(null, Typeface.NORMAL);
                        rightTv.setTypeface(null, Typeface.NORMAL);
                        lastTv.setTypeface(null, Typeface.NORMAL);
                    }
                    break;
            }
        }
        // The TypedArray goes back to the system once recycled and must not be read after this
        // call.
        typedArray.recycle();
    }

    private void initView() {
        leftTv = (CustomFontTextView) findViewById(R.id.left_text);
        rightTv = (CustomFontTextView) findViewById(R.id.right_text);
        lastTv = (CustomFontTextView) findViewById(R.id.last_text);
    }

    /**
     * 设置右边文字
     *
     * @param text
     * @return
     */
    public DifferentSizeTextView setText(String text) {
        // Null or empty input leaves the current right text unchanged, so this setter cannot clear
        // it.
        if (!TextUtils.isEmpty(text)) {
            rightTv.setText(text);
        }
        return this;
    }

    /**
     * 设置左边文字
     *
     * @param text
     * @return
     */
    public DifferentSizeTextView setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            leftTv.setText(text);
        }
        return this;
    }

    /**
     * 设置末尾文字
     *
     * @param text
     * @return
     */
    public DifferentSizeTextView setLsatText(String text) {
        // Applies the same empty check as the other setters, here to the last view.
        if (!TextUtils.isEmpty(text)) {
            lastTv.setText(text);
        }
        return this;
    }

    /**
     * 设置不同大小的金额
     *
     * @param text
     * @return
     */
    public DifferentSizeTextView setDiffPriceText(String text) {
        // Input that fails StringUtils.isPriceNumber leaves both views unchanged.
        if (StringUtils.isPriceNumber(text)) {
            boolean contains = text.contains(".");
            if (contains) {
                // split takes a regex, so the dot is bracketed to match a literal dot. For "12.50"
                // the right view gets "12", and "50" is passed with "." to StringUtils.con to
                // build the last view's text.
                String[] splitText = text.split("[.]");
                rightTv.setText(splitText[0]);
                lastTv.setText(StringUtils.con(".", splitText[1]));
            } else {
                // With no dot, as in "12", the whole value goes to the right view and the last
                // view is cleared, so no earlier fraction remains.
                rightTv.setText(text);
                lastTv.setText("");
            }
        }
        return this;
    }
}
