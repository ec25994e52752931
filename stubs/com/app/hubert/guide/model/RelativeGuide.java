// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry serves: only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout placed beside a highlight: gravity LEFT, TOP, RIGHT or BOTTOM of it (any other value: below it),
 * padding px away. Subclasses may shift it in offsetMargin.
 */
public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin, topMargin, rightMargin, bottomMargin;
        public int gravity = Gravity.TOP | Gravity.START;
    }

    private final int layout, gravity, padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    View create(ViewGroup parent, RectF r) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        MarginInfo m = new MarginInfo();
        switch (gravity) {
            case Gravity.LEFT:
                m.gravity = Gravity.TOP | Gravity.END;
                m.rightMargin = (int) (parent.getWidth() - r.left + padding);
                m.topMargin = (int) r.top;
                break;
            case Gravity.TOP:
                m.gravity = Gravity.BOTTOM | Gravity.START;
                m.bottomMargin = (int) (parent.getHeight() - r.top + padding);
                m.leftMargin = (int) r.left;
                break;
            case Gravity.RIGHT:
                m.leftMargin = (int) (r.right + padding);
                m.topMargin = (int) r.top;
                break;
            default:
                m.leftMargin = (int) r.left;
                m.topMargin = (int) (r.bottom + padding);
                break;
        }
        offsetMargin(m, parent, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, m.gravity);
        lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        view.setLayoutParams(lp);
        return view;
    }
}
