/*
 * SmartTabLayout whose default tab titles use the plain default typeface. The constructors only
 * pass their arguments through.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyTabLayout extends SmartTabLayout {


    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected TextView createDefaultTabView(CharSequence title) {
        // The parent builds and styles the tab first.
        TextView textView = super.createDefaultTabView(title);

        // Replaces only the typeface the parent set and keeps the rest of its styling.
        textView.setTypeface(Typeface.DEFAULT);

        return textView;
    }
}
