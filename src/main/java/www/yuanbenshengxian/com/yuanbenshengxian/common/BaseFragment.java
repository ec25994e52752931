package www.yuanbenshengxian.com.yuanbenshengxian.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 业务模块的基类 Fragment。onCreateView takes the view from loadLayout (the subclass inflates and
 * binds it there); onViewCreated then runs initViews, setAllClick, loadNetData and process, in that
 * order (Kotlin synthetic views and views bound after super.onCreateView are ready by then).
 */
public abstract class BaseFragment extends Fragment {
    /** 所在的 Activity (set when the view is created) */
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        return loadLayout(inflater);
    }

    /** Runs after onCreateView has returned (and a subclass has bound its views), so getView() is set. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setAllClick();
        loadNetData();
        process();
    }

    /** 加载布局 (inflate, then bind the views) */
    protected abstract View loadLayout(LayoutInflater inflater);

    /** 初始化界面 */
    protected abstract void initViews(View view);

    /** 设置点击事件 */
    protected abstract void setAllClick();

    /** 请求网络数据 */
    protected abstract void loadNetData();

    /** 执行业务逻辑 */
    protected abstract void process();

    /** 应用对象 */
    public AppContext getApplication() {
        return (AppContext) getActivity().getApplication();
    }
}
