/*
 * Binds FragmentSingleGK's single refreshLayout field by id on bind and clears it on unbind. The
 * id is required, so its absence fails binding.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class FragmentSingleGK$$ViewBinder<T extends FragmentSingleGK> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
    }
}
