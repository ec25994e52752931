/*
 * Grid view that measures itself tall enough to show every row, for use inside a scrolling parent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 高度按内容完全展开，不在自身内部滚动
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses AT_MOST with the largest size a MeasureSpec can carry, because its top two bits
		// hold the mode, so GridView reports its full content height.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
