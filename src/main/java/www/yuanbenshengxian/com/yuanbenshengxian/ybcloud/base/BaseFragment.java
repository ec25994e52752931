package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base fragment of the ybcloud portal. onCreateView inflates getLayoutId() and binds the
 * ButterKnife fields; once the view exists (after a subclass's own onCreateView, which may bind
 * again) it runs initView, initData, setEvent and doNetWork in that order. It is an RxFragment so
 * that requests can be bound to its lifecycle (RxTransformers.transform(this)).
 */
public abstract class BaseFragment extends RxFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        setEvent();
        doNetWork();
    }

    /**
     * 布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听
     */
    protected abstract void setEvent();

    /**
     * 网络请求
     */
    protected abstract void doNetWork();
}
