/*
 * Title bar with left and right text and image slots plus two title lines, inflated from a layout
 * into this ConstraintLayout. Construction runs in a fixed order: inflate, look up the children,
 * apply XML attributes by styleable index, recycle, then attach click forwarders. Each forwarder
 * reads its listener field at click time, so the click setters can be called at any point after
 * construction and take effect on the next click. The other public setters change the text,
 * visibility, colors and drawables of the child views directly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class HeaderBarView extends ConstraintLayout {
    private CustomFontTextView tv_left;
    private CustomFontTextView tv_title2;
    private CustomFontTextView tv_title;
    private CustomFontTextView tv_right;
    private ImageView iv_left;
    private ImageView iv_right2;
    private ImageView iv_right;
    private LinearLayout layout_left;
    private LinearLayout layout_right;
    private ConstraintLayout layout_title;
    /**
     * These listener fields start null; the forwarders from initClick ignore clicks until a setter
     * fills them.
     */
    private OnClickListener mLeftTvOnClickListener;
    private OnClickListener mLeftIvOnClickListener;
    private OnClickListener mRightTvOnClickListener;
    private OnClickListener mRightIvOnClickListener;
    private OnClickListener mRightIv2OnClickListener;



    public HeaderBarView(Context context) {
        this(context, null);
    }

    public HeaderBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before the attribute loop because every case writes to a child view field.
     */
    public HeaderBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_header_bar, this);

        //初始化控件
        initView();

        //初始化自定义属性，index 为 R.styleable.HeaderBarView 中属性的下标
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBarView, defStyleAttr, 0);
        // Only attributes given in XML are visited, so any left out keep what the inflated layout
        // defines.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    int color = typedArray.getColor(index, Color.WHITE);
                    layout_title.setBackgroundColor(color);
                    break;
                // Cases 1 to 3 pass a string through setVisibility, so "invisible" or "gone" hides
                // the image and any other value shows it.
                case 1:
                    String text0 = typedArray.getString(index);
                    setVisibility(iv_left, text0);
                    break;
                case 2:
                    String text1 = typedArray.getString(index);
                    setVisibility(iv_right2, text1);
                    break;
                case 3:
                    String text2 = typedArray.getString(index);
                    setVisibility(iv_right, text2);
                    break;
                case 4:
                    int color2 = typedArray.getColor(index, Color.WHITE);
                    tv_title2.setTextColor(color2);
                    break;
                case 5:
                    int size2 = typedArray.getDimensionPixelSize(index, 0);
                    // getDimensionPixelSize gives whole pixels, which are applied in px units so
                    // they are not scaled again as sp.
                    tv_title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size2);
                    break;
                case 6:
                    int color3 = typedArray.getColor(index, Color.WHITE);
                    tv_title.setTextColor(color3);
                    break;
                case 7:
                    int size = typedArray.getDimensionPixelSize(index, 0);
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    break;
                case 8:
                    String title = typedArray.getString(index);
                    tv_title.setText(title);
                    break;
                case 9:
                    String title2 = typedArray.getString(index);
                    tv_title2.setText(title2);
                    break;
                case 10:
                    Drawable drawable = typedArray.getDrawable(index);
                    // A drawable shown through setCompoundDrawables is drawn only within its
                    // bounds, so the bounds are set to its minimum width and height. Cases 10 and
                    // 11 each pass only one side and null for the rest, so whichever comes later
                    // in the loop removes the other's drawable.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_title2.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 11:
                    Drawable drawable2 = typedArray.getDrawable(index);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tv_title2.setCompoundDrawables(null, null, drawable2, null);

                    break;
                case 12:
                    // Uses the same string mapping for tv_title2 as cases 1 to 3.
                    String visibility = typedArray.getString(index);
                    setVisibility(tv_title2, visibility);
                    break;
                case 13:
                    int resourceId = typedArray.getResourceId(index, 0);
                    iv_left.setImageResource(resourceId);
                    break;
                case 14:
                    String text = typedArray.getString(index);
                    tv_left.setText(text);
                    break;
                case 15:
                    int leftTextColor = typedArray.getColor(index, Color.WHITE);
                    tv_left.setTextColor(leftTextColor);
                    break;
                case 16:
                    int leftTextSize = typedArray.getDimensionPixelSize(index, 0);
                    tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
                    break;
                case 17:
                    int rightIv2Drawable = typedArray.getResourceId(index, 0);
                    iv_right2.setImageResource(rightIv2Drawable);
                    break;
                case 18:
                    int rightIvDrawable = typedArray.getResourceId(index, 0);
                    iv_right.setImageResource(rightIvDrawable);
                    break;

                case 19:
                    String rightText = typedArray.getString(index);
                    tv_right.setText(rightText);
                    break;
                case 20:
                    // This color falls back to black, while the other color cases fall back to
                    // white.
                    int rightTextColor = typedArray.getColor(index, Color.BLACK);
                    tv_right.setTextColor(rightTextColor);
                    break;
                case 21:
                    int rightTextSize = typedArray.getDimensionPixelSize(index, 0);
                    tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
                    break;
            }
        }
        typedArray.recycle();
        // initClick runs last, once every child view has been found.
        initClick();
    }

    /**
     * 初始化所有view的点击事件
     */
    private void initClick() {
        // Each child gets a fixed forwarding listener that checks its field on every click, so a
        // null field makes the click do nothing.
        iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLeftIvOnClickListener != null)
                    mLeftIvOnClickListener.onClick(view);
            }
        });
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLeftTvOnClickListener != null)
                    mLeftTvOnClickListener.onClick(view);
            }
        });
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightIvOnClickListener != null)
                    mRightIvOnClickListener.onClick(view);
            }
        });
        iv_right2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightIv2OnClickListener != null)
                    mRightIv2OnClickListener.onClick(view);
            }
        });
        tv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightTvOnClickListener != null)
                    mRightTvOnClickListener.onClick(view);
            }
        });
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitleText(String text) {
        // Empty or null text is ignored and the current title stays.
        if (!TextUtils.isEmpty(text))
            tv_title.setText(text);
    }

    /**
     * 设置标题长度和避免文字过长问题
     *
     * @param text
     * @param count
     */
    public void setTitleTextMaxLength(String text, int count) {
        // setMaxEms caps the width at count ems, and the END ellipsis cuts off overflow at the
        // end; with empty text neither limit is applied.
        if (!TextUtils.isEmpty(text)) {
            tv_title.setText(text);
            tv_title.setMaxEms(count);
            tv_title.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * 获取标题文字数据
     *
     * @return
     */
    public String getTitleText() {
        // Returns the text on screen, whether it came from XML or from a setter.
        return tv_title.getText().toString();
    }

    /**
     * 设置标题2文字
     *
     * @param text
     */
    public void setTitle2Text(String text) {
        if (!TextUtils.isEmpty(text))
            tv_title2.setText(text);
    }

    /**
     * 设置左边文字
     *
     * @param text
     */
    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text))
            tv_left.setText(text);
    }

    /**
     * 设置右边文字
     *
     * @param text
     */
    public void setRightText(String text) {
        // This setter has no empty check, unlike the others, so null or "" clears the right text.
        tv_right.setText(text);
    }

    /**
     * 设置headbar背景色
     *
     * @param color
     */
    public void setHeadBarBackground(@ColorInt int color) {
        layout_title.setBackgroundColor(color);
    }

    /**
     * 设置左边Iv点击事件
     *
     * @param onClickListener
     */
    public HeaderBarView setLeftIvOnClick(OnClickListener onClickListener) {
        // Besides storing the field, this puts the given listener straight on iv_left in place of
        // the forwarder from initClick. The return value allows chaining.
        mLeftIvOnClickListener = onClickListener;
        iv_left.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置左边Tv的点击事假
     *
     * @param onClickListener
     */
    public void setLeftTvOnClick(OnClickListener onClickListener) {
        // Only the field changes; the forwarder already on tv_left picks it up on the next click.
        this.mLeftTvOnClickListener = onClickListener;
    }

    public void setRightIvOnClick(OnClickListener onClickListener) {
        mRightIvOnClickListener = onClickListener;
    }

    public void setRightIv2OnClick(OnClickListener onClickListener) {
        mRightIv2OnClickListener = onClickListener;
    }

    /**
     * 设置右边Tv的点击事假
     *
     * @param onClickListener
     */
    public void setRightTvOnClick(OnClickListener onClickListener) {
        mRightTvOnClickListener = onClickListener;
    }

    /**
     * 设置左边Tv是否显示
     *
     * @param visible
     */
    public void setLeftTvVisible(boolean visible) {
        // A hidden view is set to GONE, so it takes no space and its neighbours in the layout may
        // shift.
        tv_left.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleTvVisible(boolean visible) {
        tv_title.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleTv2Visible(boolean visible) {
        tv_title2.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右边Tv是否显示
     *
     * @param visible
     */
    public void setRightTvVisible(boolean visible) {
        tv_right.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右边Iv是否显示
     *
     * @param visible
     */
    public void setRightIvVisible(boolean visible) {
        iv_right.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右边Iv2是否显示
     *
     * @param visible
     */
    public void setRightIv2Visible(boolean visible) {
        iv_right2.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置左边是否显示
     *
     * @param visible
     */
    public void setLeftIvVisible(boolean visible) {
        iv_left.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置标题右边DrawbLeft
     *
     * @param drawableRight
     */
    public void setTitleRightDrawable(Drawable drawableRight) {
        Drawable d = drawableRight;
        // Bounds are set to the minimum size for the same reason as in the XML cases; the call
        // also removes any left drawable from tv_title2.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv_title2.setCompoundDrawables(null, null, d, null);
    }

    /**
     * 设置标题左边DrawbLeft
     *
     * @param drawableLeft
     */
    public void setTitleLeftDrawable(Drawable drawableLeft) {
        Drawable d = drawableLeft;
        // The call also removes any right drawable from tv_title2.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv_title2.setCompoundDrawables(d, null, null, null);
    }

    /**
     * 为Iv2设置图片
     *
     * @param drawable2
     */
    public void setRightIv2Drawable(Drawable drawable2) {
        // Here the image comes from a Drawable rather than a resource id as in the XML cases.
        iv_right2.setImageDrawable(drawable2);
    }

    private void initView() {
        tv_left = (CustomFontTextView) findViewById(R.id.tv_left);
        tv_title = (CustomFontTextView) findViewById(R.id.tv_title);
        tv_title2 = (CustomFontTextView) findViewById(R.id.tv_title2);
        tv_right = (CustomFontTextView) findViewById(R.id.tv_right);

        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right2 = (ImageView) findViewById(R.id.iv_right2);
        iv_right = (ImageView) findViewById(R.id.iv_right);

        layout_left = (LinearLayout) findViewById(R.id.layout_left);
        layout_right = (LinearLayout) findViewById(R.id.layout_right);
        layout_title = (ConstraintLayout) findViewById(R.id.layout_title);
    }

    /**
     * Maps "visible", "invisible" and "gone"; null, empty and any other string all give VISIBLE.
     * Matching is case-sensitive, so "GONE" shows the view.
     */
    private void setVisibility(View view, String visibility) {
        // Null or empty input is replaced with "visible" before the switch, so a null string never
        // reaches it.
        switch (TextUtils.isEmpty(visibility) ? "visible" : visibility) {
            case "visible":
                view.setVisibility(VISIBLE);
                break;
            case "invisible":
                view.setVisibility(INVISIBLE);
                break;
            case "gone":
                view.setVisibility(GONE);
                break;
            default:
                view.setVisibility(VISIBLE);
                break;
        }
    }
}
