/*
 * ButterKnife.bind(this) in SetteingAc uses this binder to assign that activity's six view fields,
 * and unbind clears them. The lookups run in declaration order, so a missing view stops binding at
 * that field.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

import android.view.View;

public class SetteingAc$$ViewBinder<T extends SetteingAc> implements butterknife.ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// This lookup uses the same literal id as the promotion screen's back button, and both
		// calls for back must match it.
		view = finder.findRequiredView(source, 2131296651, "field 'back'");
		target.back = finder.castView(view, 2131296651, "field 'back'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title, "field 'title'");
		target.title = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.title, "field 'title'");
		// The share field here is cast to the target's declared CustomFontTextView type, not to a
		// button.
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.share, "field 'share'");
		target.share = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.share, "field 'share'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.head, "field 'head'");
		target.head = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.head, "field 'head'");
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag, "field 'tag'");
		target.tag = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.tag, "field 'tag'");
		// The layout id sw_need is bound to the field named swNeed; the quoted name in the message
		// is the field's name.
		view = finder.findRequiredView(source, www.yuanbenshengxian.com.yuanbenshengxian.R.id.sw_need, "field 'swNeed'");
		target.swNeed = finder.castView(view, www.yuanbenshengxian.com.yuanbenshengxian.R.id.sw_need, "field 'swNeed'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields lets the unbound views be released by the activity.
		target.back = null;
		target.title = null;
		target.share = null;
		target.head = null;
		target.tag = null;
		target.swNeed = null;
	}
}
