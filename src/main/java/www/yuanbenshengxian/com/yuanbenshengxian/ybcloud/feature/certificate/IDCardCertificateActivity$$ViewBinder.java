/*
 * Binds three views from the identity-certificate layout onto fields of IDCardCertificateActivity
 * and clears them again. bind looks up each id with findRequiredView and casts the view to the
 * field's declared type. unbind nulls the same three fields so the activity stops holding those
 * views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.certificate;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class IDCardCertificateActivity$$ViewBinder<T extends IDCardCertificateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field and appears in the error the Finder raises
        // when the id is absent or the cast fails.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
        target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
        target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.tvLargeTitle = null;
        target.tvSmallTitle = null;
    }
}
