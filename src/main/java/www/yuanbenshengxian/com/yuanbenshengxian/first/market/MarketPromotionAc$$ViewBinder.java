/*
 * ButterKnife.bind(this) in MarketPromotionAc uses this binder to fill the activity's six view
 * fields from its layout, and unbind clears them again. Each field is looked up by its view id and
 * cast to the field's declared type.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

import android.view.View;

public class MarketPromotionAc$$ViewBinder<T extends MarketPromotionAc> implements butterknife.ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView requires the view to exist in the source and names the field in its
		// error. This one lookup uses a literal id rather than an R.id field, and both calls for
		// back must use the same id.
		view = finder.findRequiredView(source, 2131296651, "field 'back'");
		target.back = finder.castView(view, 2131296651, "field 'back'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title, "field 'title'");
		target.title = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title, "field 'title'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.webView, "field 'webView'");
		target.webView = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.webView, "field 'webView'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.setting, "field 'setting'");
		target.setting = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.setting, "field 'setting'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.share, "field 'share'");
		target.share = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.share, "field 'share'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.head, "field 'head'");
		target.head = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.head, "field 'head'");
	}

	@Override
	public void unbind(T target) {
		// Nulling every bound field drops the target's references to the old views, so a later
		// bind starts clean.
		target.back = null;
		target.title = null;
		target.webView = null;
		target.setting = null;
		target.share = null;
		target.head = null;
	}
}
