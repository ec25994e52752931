/*
 * Builds one child per adapter item and places them in rows, with 8 dp (rounded to pixels) between
 * tags and between rows. onMeasure and onLayout run the same wrapping walk over the children, one
 * to size the view and one to place them. The two must stay in step, or tags are placed outside
 * the height that was measured.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Tags laid out like words in a paragraph: left to right, wrapping to a new line when the next tag
 * does not fit. The tags are the adapter's views (rebuilt whenever the adapter's data changes); a
 * tap reports the tag's position and its view.
 */
public class TagCloudLayout extends ViewGroup {

    public interface TagItemClickListener {
        void itemClick(int position, View view);
    }

    private BaseAdapter adapter;
    private TagItemClickListener itemClickListener;
    private final int spacing;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(BaseAdapter adapter) {
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // rebuilds this layout. A null adapter just leaves the layout empty.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(i, null, this);
            // No convert view is passed, so each rebuild makes fresh views. This listener replaces
            // any click listener the adapter put on a view, and the position and view are captured
            // per tag.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(position, view);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // addView uses these params for a tag whose view carries none, so that tag is measured at
        // its own size.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag starts a new row only when the row already holds a tag and this one would pass
            // the edge. With 300 px and 8 px spacing, tags 100, 120 and 90 wide sit at x 0 and
            // 108, then 236 + 90 = 326 > 300 pushes the third down. A tag wider than the row gets
            // a row to itself.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the last row's top plus its tallest tag, plus padding. With no tags it is just
        // the padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // The width is taken from the spec as given, so the layout fills what its parent offers
        // rather than shrinking to its tags.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
