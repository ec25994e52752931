// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

/** Told about the floating window's position and visibility. */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
