// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

/** Told whether the floating window could be shown. */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
