/*
 * Binds the two views that the PDF-generation screen uses, by looking them up in the inflated
 * layout and storing them on the activity's package-visible fields, and releases them again on
 * unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class DownLoadHealthPdfActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect.DownLoadHealthPdfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
    target.headBar = finder.castView(view, R.id.headBar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.btn_li_kai, "field 'btnLiKai'");
    target.btnLiKai = finder.castView(view, R.id.btn_li_kai, "field 'btnLiKai'");
  }

  @Override
  public void unbind(T target) {
    target.headBar = null;
    target.btnLiKai = null;
  }
}
