/*
 * Drives a floating playback window built on the FloatWindow library, with its state kept in
 * static fields for the whole app. initFloatWindow must run first: it inflates the view, wires the
 * buttons and builds the window hidden. setVoiceInfo and setPlay update the cover, course id and
 * play state from outside, and skip the view when init has not run. setFloatWindowVisible shows
 * the window only while the media service player is playing. closeFloatWindow hides the window
 * and, through the app's media binder, ends playback.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import net.cachapa.expandablelayout.ExpandableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ScreenUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseVodIndexAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.MediaService;

public class FloatWindowManager {
    private static View contentView;
    private static SimpleDraweeView img;
    /**
     * Course id opened by the detail button. It stays empty until setVoiceInfo stores one.
     */
    private static String courseGuid = "";
    /**
     * Last state passed to setPlay. It starts as true.
     */
    private static boolean isPlay = true;
    private static ImageView btnPlay;

    public static void initFloatWindow(final Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.horizontal_expand_menu, null);
        img = (SimpleDraweeView) contentView.findViewById(R.id.img);
        final ExpandableLayout expandableLayout = (ExpandableLayout) contentView.findViewById(R.id.expandable_layout);
        // Tapping the window body toggles the expandable menu open or closed.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout.isExpanded()) {
                    expandableLayout.expand();
                } else {
                    expandableLayout.collapse();
                }
            }
        });
        btnPlay = (ImageView) contentView.findViewById(R.id.btn_play);
        contentView.findViewById(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseIndexAc.class);
                intent.putExtra("CourseGuid", courseGuid);
                intent.putExtra("isWholeStation", true);
                // courseGuid is read at click time, so it reflects the latest setVoiceInfo call.
                // NEW_TASK lets a context that is not an Activity start the page.
                context.startActivity(intent
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatWindow(context);
            }
        });
        // x is a raw 20 px, while width, height and y are converted from dp.
        FloatWindow
                .with(context)
                .setView(contentView)
                .setWidth(DP2PX.dip2px(context, 150))  //设置控件宽高
                .setHeight(DP2PX.dip2px(context, 42))
                .setX(20)                   //设置控件初始位置
                .setY(DP2PX.dip2px(context, 300))
                .setDesktopShow(false)        //桌面显示
                .setFilter(false, CourseIndexAc.class, CourseVodIndexAc.class) //设置可显示及不可显示的页面
                .setMoveType(3, 20, 20)
                .setMoveStyle(200, new AccelerateInterpolator())
                .setViewStateListener(new ViewStateListener() { //监听FloatWindow的状态
                    @Override
                    public void onPositionUpdate(int x, int y) {
                        // After every move, x snaps back to 20 and y is clamped between 70 dp from
                        // the top and 120 dp above the screen bottom. For example, if 70 dp is 210
                        // px, 120 dp is 360 px and ScreenUtil reports 1920, y is kept within 210
                        // to 1560, so a drop at y 100 moves to 210.
                        FloatWindow.get().updateX(20);
                        int top = DP2PX.dip2px(context, 70);
                        int ButtonHeight = DP2PX.dip2px(context, 120);
                        int heightInPx = ScreenUtil.getHeightInPx(context) - ButtonHeight;
                        if (y < top) {
                            FloatWindow.get().updateY(top);
                        }
                        if (y > heightInPx) {
                            FloatWindow.get().updateY(heightInPx);
                        }
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onHide() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onMoveAnimStart() {

                    }

                    @Override
                    public void onMoveAnimEnd() {

                    }

                    @Override
                    public void onBackToDesktop() {

                    }
                })
                .setPermissionListener(new PermissionListener() {   //用于监听权限相关状态
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {
                        // Shown when the library reports a permission failure.
                        ToastUtils.getInstance(context).showToast("悬浮窗显示失败，请开启权限");
                    }
                })
                .build();

        // The window is built hidden, so nothing shows until showFloatWindow or
        // setFloatWindowVisible runs.
        FloatWindow.get().hide();
    }

    /**
     * 设置悬浮窗是否可见
     */
    public static void setFloatWindowVisible() {
        MediaService.MyBinder mMyBinder = AppContext.getmMyBinder();
        // Shows the window only when a binder and a player exist and the player is playing. If any
        // of these is missing, the window is hidden.
        if (mMyBinder != null
                && mMyBinder.getPlayer() != null
                && mMyBinder.getPlayer().isPlaying()) {
            FloatWindowManager.showFloatWindow();
        } else {
            FloatWindowManager.hideFloatWindow();
        }
    }

    public static void closeFloatWindow(Context context) {
        FloatWindow.get().hide();//隐藏悬浮窗
        MediaService.MyBinder mMyBinder = AppContext.getmMyBinder();
        // Without a binder, only the hide happens. With one, the course pages are finished before
        // the media is released. The context's application must be AppContext, or the cast throws
        // ClassCastException.
        if (mMyBinder != null) {
            ((AppContext) context.getApplicationContext()).finshCourseActivity();//关闭课程界面
            mMyBinder.closeMedia();//释放播放
        }
    }

    /**
     * 打开悬浮窗
     */
    public static void showFloatWindow() {
        IFloatWindow iFloatWindow = FloatWindow.get();
        // A null result from FloatWindow.get() makes this a no-op.
        if (iFloatWindow != null) {
            iFloatWindow.show();
        }
    }

    /**
     * 关闭悬浮窗
     */
    public static void hideFloatWindow() {
        IFloatWindow iFloatWindow = FloatWindow.get();
        if (iFloatWindow != null) {
            iFloatWindow.hide();
        }
    }

    public static void setVoiceInfo(String coverImgUrl, String gradeSubjectGuid) {
        // The image is skipped before initFloatWindow runs, but courseGuid is always stored.
        if (img != null) {
            img.setImageURI(coverImgUrl);
        }
        courseGuid = gradeSubjectGuid;
    }

    public static void setPlay(boolean play) {
        // Nothing happens, not even storing isPlay, until initFloatWindow has created the button.
        if (btnPlay != null) {
            isPlay = play;
            // Playing shows the stop icon and paused shows the play icon. The player is then
            // started or paused to match, when the binder has one.
            btnPlay.setImageResource(play ? R.drawable.ic_float_stop : R.drawable.ic_float_play);
            if (AppContext.getmMyBinder() != null && AppContext.getmMyBinder().getPlayer() != null) {
                if (isPlay) {
                    AppContext.getmMyBinder().getPlayer().start();
                } else {
                    AppContext.getmMyBinder().getPlayer().pause();
                }
            }
        }
    }

    /**
     * Null until initFloatWindow runs.
     */
    public static ImageView getBtnPlay() {
        return btnPlay;
    }
}
