// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry serves: only the members this app calls.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called when a guide page's layout is shown, to wire up its views (view contains the page layout). */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
