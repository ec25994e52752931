/*
 * Binds the four views that EnterpriseInspectionActivity uses by looking each one up by resource
 * id, casting it and storing it in the activity's package-private field; unbind clears the same
 * fields again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.inspect;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class EnterpriseInspectionActivity$$ViewBinder<T extends EnterpriseInspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its error if the layout lacks
    // the id, so a renamed id in the layout surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (CustomFontTextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.layout_bao_gao, "field 'layoutBaoGao'");
    target.layoutBaoGao = (RelativeLayout) finder.castView(view, R.id.layout_bao_gao, "field 'layoutBaoGao'");
    view = finder.findRequiredView(source, R.id.layout_xiang_mu, "field 'layoutXiangMu'");
    target.layoutXiangMu = (RelativeLayout) finder.castView(view, R.id.layout_xiang_mu, "field 'layoutXiangMu'");
    view = finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
    target.headBar = (HeaderBarView) finder.castView(view, R.id.headBar, "field 'headBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity's views be released once it is unbound.
    target.userName = null;
    target.layoutBaoGao = null;
    target.layoutXiangMu = null;
    target.headBar = null;
  }
}
