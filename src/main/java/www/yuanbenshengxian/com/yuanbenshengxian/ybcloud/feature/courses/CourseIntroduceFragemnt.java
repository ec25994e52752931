package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;

/**
 * 课程简介: the course's introduction page (html/getAttic/{guid}) in a web view. A new course guid
 * loads its page; in whole-station mode (the course already playing) the page shown is kept.
 */
public class CourseIntroduceFragemnt extends BaseFragment {
    private WebView webView;
    private String CourseGuid = "";
    private boolean isWholeStation = false;
    /** guid of the page in the web view, null before the first load */
    private String loadedGuid = null;

    public static CourseIntroduceFragemnt newInstance() {
        return new CourseIntroduceFragemnt();
    }

    public void setCourseGuid(String courseGuid) {
        CourseGuid = courseGuid;
        loadIntroduce();
    }

    public void setWholeStation(boolean wholeStation) {
        isWholeStation = wholeStation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_introduce;
    }

    @Override
    protected void initView() {
        webView = (WebView) getView().findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        loadIntroduce();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {

    }

    private void loadIntroduce() {
        if (webView == null || TextUtils.isEmpty(CourseGuid) || CourseGuid.equals(loadedGuid)) {
            return;
        }
        if (isWholeStation && loadedGuid != null) {
            return;
        }
        loadedGuid = CourseGuid;
        webView.loadUrl(ApiServiceManager.API_SERVER_URL + "html/getAttic/" + CourseGuid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        loadedGuid = null;
    }
}
