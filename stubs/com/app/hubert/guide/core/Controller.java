// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry serves: only the members this app calls.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.app.hubert.guide.model.GuidePage;

/** Shows a guide's pages one after another over the activity's decor view. */
public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private ViewGroup decor;
    private View current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", 0);
    }

    /** Shows the first page, unless this label has been shown showCounts times already (and alwaysShow is off). */
    public void show() {
        final int count = prefs.getInt(builder.label, 0);
        if ((!builder.alwaysShow && count >= builder.showCounts) || builder.pages.isEmpty() || current != null) return;
        decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            prefs.edit().putInt(builder.label, count + 1).apply();
            showPage(0);
        });
    }

    /** Removes the guide (all remaining pages). */
    public void remove() {
        removeCurrent();
        index = builder.pages.size();
    }

    private void showPage(int i) {
        index = i;
        if (i >= builder.pages.size() || builder.activity.isFinishing()) return;
        GuidePage page = builder.pages.get(i);
        final View layout = page.createLayout(builder.activity, decor, this);
        layout.setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) {
                removeCurrent();
                showPage(index + 1);
            }
        });
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
        if (page.getEnterAnimation() != null) layout.startAnimation(page.getEnterAnimation());
    }

    private void removeCurrent() {
        final View layout = current;
        if (layout == null) return;
        current = null;
        Animation exit = index < builder.pages.size() ? builder.pages.get(index).getExitAnimation() : null;
        if (exit == null) {
            decor.removeView(layout);
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                decor.post(() -> decor.removeView(layout));
            }
        });
        layout.startAnimation(exit);
    }
}
