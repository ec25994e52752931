// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), which no registry serves: only the members this app calls.
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/** Entry point: NewbieGuide.with(activity or fragment).setLabel(..).addGuidePage(..).show(). */
public class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
