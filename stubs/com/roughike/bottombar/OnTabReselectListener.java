// Stand-in for OnTabReselectListener (com.roughike:bottom-bar), which no registry serves.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
