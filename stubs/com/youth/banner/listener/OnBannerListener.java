// Stand-in for Banner 1.4.x (com.youth.banner:banner), which no registry serves: only the members this app calls.
package com.youth.banner.listener;

/** Told which page (0-based, in the order of setImages/update) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
