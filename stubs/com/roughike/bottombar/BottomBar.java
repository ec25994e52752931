// Stand-in for BottomBar (com.roughike:bottom-bar), which no registry serves: only the members this app calls.
// A horizontal bar of tabs: its XML child views, plus one tab for each <tab id= icon= title=> of the XML resource
// named by app:bb_tabXmlResource. A tab's id is the id the listeners receive. Clicking a tab or
// selectTabAtPosition selects it; the first tab starts selected.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Turns every added child, including the tabs read from bb_tabXmlResource, into a clickable tab
 * whose click runs selectTabAtPosition, and tracks the selected tab by its child index.
 */
public class BottomBar extends LinearLayout {

    private int currentPosition;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabXml = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "bb_tabXmlResource", 0);
        if (tabXml != 0) {
            addTabsFromXml(tabXml);
        }
    }

    private void addTabsFromXml(int xmlRes) {
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                TextView tab = new TextView(getContext());
                tab.setId(parser.getAttributeResourceValue(null, "id", View.NO_ID));
                int title = parser.getAttributeResourceValue(null, "title", 0);
                tab.setText(title != 0 ? getResources().getText(title) : parser.getAttributeValue(null, "title"));
                int icon = parser.getAttributeResourceValue(null, "icon", 0);
                if (icon != 0) {
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                }
                tab.setGravity(Gravity.CENTER);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Bad BottomBar tab XML", e);
        } finally {
            parser.close();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTabAtPosition(indexOfChild(v));
            }
        });
        child.setSelected(indexOfChild(child) == currentPosition);
    }

    /** Sets the listener and tells it which tab is selected now. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        View current = getTabAtPosition(currentPosition);
        if (listener != null && current != null) {
            listener.onTabSelected(current.getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public View getTabAtPosition(int position) {
        return getChildAt(position);
    }

    public void selectTabAtPosition(int position) {
        selectTabAtPosition(position, false);
    }

    /**
     * The animate flag is ignored here, and an index with no tab returns silently, whereas the
     * library animates the change and throws IndexOutOfBoundsException for such an index.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        View tab = getTabAtPosition(position);
        if (tab == null) {
            return;
        }
        if (position == currentPosition) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(tab.getId());
            }
            return;
        }
        View old = getTabAtPosition(currentPosition);
        if (old != null) {
            old.setSelected(false);
        }
        tab.setSelected(true);
        currentPosition = position;
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }
}
