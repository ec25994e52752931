/*
 * Shows a course detail web page in a full-window web view and lays the content under a
 * transparent status bar. The page address is built from the API server URL, a fixed path and the
 * guid intent extra.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.widget.ProgressWebView;

public class CourseTextImgH5Ac extends AppCompatActivity {

    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new ProgressWebView(this);
        setContentView(webView);
        // Runs after setContentView because initToolbar reads the web view back as the first child
        // of the content frame.
        initToolbar();
        webView.loadUrl(ApiServiceManager.API_SERVER_URL + "html/getAtticDetail/" + getIntent().getStringExtra("guid"));
    }

    private void initToolbar(){
        // From KitKat the status bar is translucent and the web view stops fitting system windows,
        // so it draws beneath the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //填充内容到状态栏
            ViewGroup contentFrameLayout = (ViewGroup) this.findViewById(android.R.id.content);
            ViewGroup parentView = (ViewGroup) contentFrameLayout.getChildAt(0);
            ViewCompat.setFitsSystemWindows(parentView, false);
            parentView.setClipToPadding(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent flags are cleared again and replaced by layout
            // flags plus a transparent bar color.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容全屏显示，显示在状态栏和导航栏之下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏的颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
