// Stand-in for FloatWindow (com.github.yhaolpz:FloatWindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

/**
 * A draggable view floating over the app's activities: it is added to the resumed activity's window (no overlay
 * permission needed), except on the activities the filter excludes. Move type 3 slides it to the nearer side
 * after a drag.
 */
public class FloatWindow {
    private static Window current;

    private FloatWindow() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The last window built, or null before any. */
    public static IFloatWindow get() {
        return current;
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT, x, y;
        private boolean filterShow = true;
        private List<Class<?>> filterActivities;
        private int moveType, slideLeftMargin, slideRightMargin;
        private long duration = 300;
        private TimeInterpolator interpolator;
        private ViewStateListener viewStateListener;
        private PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setView(View view) { this.view = view; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setX(int x) { this.x = x; return this; }
        public Builder setY(int y) { this.y = y; return this; }

        /** Showing over other apps' screens is not offered: the window lives in this app's activities. */
        public Builder setDesktopShow(boolean show) { return this; }

        /** show true: only on these activities; false: on every activity but these. */
        public Builder setFilter(boolean show, Class<?>... activities) {
            filterShow = show;
            filterActivities = Arrays.asList(activities);
            return this;
        }

        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) { viewStateListener = listener; return this; }
        public Builder setPermissionListener(PermissionListener listener) { permissionListener = listener; return this; }

        /** Builds the window (shown), replacing any earlier one. */
        public void build() {
            // The library refuses a second window with the same tag by throwing; this stub instead
            // destroys the earlier window, firing its onDismiss, and keeps only the new one.
            if (current != null) current.destroy();
            current = new Window(this);
            // onSuccess is called at once and onFail never, because no overlay permission is
            // requested here, whereas the library reports the outcome of its permission check.
            if (permissionListener != null) permissionListener.onSuccess();
        }
    }

    private static class Window implements IFloatWindow, Application.ActivityLifecycleCallbacks {
        private final Builder b;
        private final Application app;
        private Activity activity;
        private boolean wanted = true;
        private int x, y;

        Window(Builder b) {
            this.b = b;
            x = b.x;
            y = b.y;
            app = (Application) b.context;
            app.registerActivityLifecycleCallbacks(this);
            b.view.setOnTouchListener(new Drag());
        }

        void destroy() {
            app.unregisterActivityLifecycleCallbacks(this);
            detach();
            if (b.viewStateListener != null) b.viewStateListener.onDismiss();
        }

        private boolean allowed(Activity a) {
            return b.filterActivities == null || b.filterActivities.contains(a.getClass()) == b.filterShow;
        }

        private void attach() {
            if (!wanted || activity == null || !allowed(activity) || b.view.getParent() != null) return;
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(b.view, new FrameLayout.LayoutParams(b.width, b.height, Gravity.TOP | Gravity.START));
            b.view.setTranslationX(x);
            b.view.setTranslationY(y);
            if (b.viewStateListener != null) b.viewStateListener.onShow();
        }

        private void detach() {
            if (b.view.getParent() != null) ((ViewGroup) b.view.getParent()).removeView(b.view);
        }

        @Override
        public void show() {
            wanted = true;
            attach();
        }

        @Override
        public void hide() {
            wanted = false;
            detach();
            if (b.viewStateListener != null) b.viewStateListener.onHide();
        }

        @Override
        public void updateX(int x) {
            this.x = x;
            b.view.setTranslationX(x);
        }

        @Override
        public void updateY(int y) {
            this.y = y;
            b.view.setTranslationY(y);
        }

        private void moved() {
            if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(x, y);
        }

        @Override
        public void onActivityResumed(Activity a) {
            activity = a;
            attach();
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                detach();
                activity = null;
            }
        }

        @Override public void onActivityCreated(Activity a, Bundle s) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle s) { }
        @Override public void onActivityDestroyed(Activity a) { }

        /** Moves the view with the finger once it has moved past the touch slop; taps still reach the view. */
        private class Drag implements View.OnTouchListener {
            private float downX, downY;
            private int startX, startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startX = x;
                        startY = y;
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                        if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) return false;
                        if (!dragging) v.setPressed(false);
                        dragging = true;
                        updateX(startX + (int) dx);
                        updateY(startY + (int) dy);
                        moved();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!dragging) return false;
                        // Only move type 3 is acted on in this stub: under any other type,
                        // including the library's fixed type 0, which does not let the window be
                        // dragged, the view drags freely and stays where it is dropped.
                        if (b.moveType == 3) slide(v);
                        return true;
                    default:
                        return dragging;
                }
            }

            private void slide(View v) {
                int screen = v.getResources().getDisplayMetrics().widthPixels;
                int target = x + v.getWidth() / 2 < screen / 2 ? b.slideLeftMargin : screen - v.getWidth() - b.slideRightMargin;
                ValueAnimator animator = ValueAnimator.ofInt(x, target).setDuration(b.duration);
                if (b.interpolator != null) animator.setInterpolator(b.interpolator);
                animator.addUpdateListener(a -> {
                    updateX((Integer) a.getAnimatedValue());
                    moved();
                });
                if (b.viewStateListener != null) b.viewStateListener.onMoveAnimStart();
                animator.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        if (b.viewStateListener != null) b.viewStateListener.onMoveAnimEnd();
                    }
                });
                animator.start();
            }
        }
    }
}
