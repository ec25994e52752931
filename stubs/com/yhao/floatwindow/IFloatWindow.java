// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

/** The floating window built by FloatWindow.with(..).build(). */
public interface IFloatWindow {
    void show();

    void hide();

    void updateX(int x);

    void updateY(int y);
}
