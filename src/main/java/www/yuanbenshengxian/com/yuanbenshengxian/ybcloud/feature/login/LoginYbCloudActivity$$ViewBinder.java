/*
 * Connects the login layout to LoginYbCloudActivity. bind looks up each required view by resource
 * id, casts it into the matching activity field, and gives each clickable view a listener that
 * forwards to the activity's single onViewClicked handler. unbind clears the view fields, so the
 * two calls pair up around the activity's view lifetime.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;

/**
 * Fields are assigned directly on the target, so every bound field in the activity must stay
 * accessible from this package, and T may be any subclass of LoginYbCloudActivity.
 */
public class LoginYbCloudActivity$$ViewBinder<T extends LoginYbCloudActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is missing, and
     * castView fails the same way when the view has another type. A layout change that drops or
     * retypes one of these views therefore breaks binding at once instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field takes its value before the next lookup
        // overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
        target.etAccount = (ClearEditText) finder.castView(view, R.id.et_account, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = (ClearEditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
        // The message names both a field and a method because this view is stored and also
        // receives the click listener attached just below.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same onViewClicked, which tells them apart by
                // view id. The debouncing base class ignores clicks that come in quick succession,
                // so a double tap leads to one call.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_login_account, "field 'layoutLoginAccount'");
        target.layoutLoginAccount = (LinearLayout) finder.castView(view, R.id.layout_login_account, "field 'layoutLoginAccount'");
        view = finder.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone'");
        target.layoutPhone = (LinearLayout) finder.castView(view, R.id.layout_phone, "field 'layoutPhone'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (ClearEditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = (TextView) finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
        target.btnExchange = (TextView) finder.castView(view, R.id.btn_exchange, "field 'btnExchange'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_agreement_service, "field 'btnAgreementService' and method 'onViewClicked'");
        target.btnAgreementService = (TextView) finder.castView(view, R.id.btn_agreement_service, "field 'btnAgreementService'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_agreement_privacy, "field 'btnAgreementPrivacy' and method 'onViewClicked'");
        target.btnAgreementPrivacy = (TextView) finder.castView(view, R.id.btn_agreement_privacy, "field 'btnAgreementPrivacy'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // test is bound only as a field here; the activity attaches its own long-click listener to
        // it.
        view = finder.findRequiredView(source, R.id.test, "field 'test'");
        target.test = (TextView) finder.castView(view, R.id.test, "field 'test'");
        // btn_qq, btn_wechat and btn_weibo must exist in the layout, but they are stored in no
        // field and are only wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_weibo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Resets each field set in bind to null so the activity no longer holds the views. The click
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.etAccount = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.layoutLoginAccount = null;
        target.layoutPhone = null;
        target.etPhone = null;
        target.btnGetCode = null;
        target.btnExchange = null;
        target.btnAgreementService = null;
        target.btnAgreementPrivacy = null;
        target.test = null;
    }
}
