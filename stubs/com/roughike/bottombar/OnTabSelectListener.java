// Stand-in for OnTabSelectListener (com.roughike:bottom-bar), which no registry serves.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
