/*
 * Binds MergeOrderActivity's seven view fields: bind finds each view by resource id in the source,
 * failing with the quoted field description if it is absent, casts it to the field's type and
 * assigns it, while unbind nulls the same fields. It relies on the activity calling
 * ButterKnife.bind after setContentView.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MergeOrderActivity$$ViewBinder<T extends MergeOrderActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.titleBarCommonTvTitle = finder.castView(finder.findRequiredView(source, R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'"), R.id.title_bar_common_tv_title, "field 'titleBarCommonTvTitle'");
    target.jiantouIv = finder.castView(finder.findRequiredView(source, R.id.jiantou_iv, "field 'jiantouIv'"), R.id.jiantou_iv, "field 'jiantouIv'");
    target.titleBarLayoutDate = finder.castView(finder.findRequiredView(source, R.id.title_bar_layout_date, "field 'titleBarLayoutDate'"), R.id.title_bar_layout_date, "field 'titleBarLayoutDate'");
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.tklLayout = finder.castView(finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling each field drops the activity's hold on the views once they are unbound.
    target.back = null;
    target.titleBarCommonTvTitle = null;
    target.jiantouIv = null;
    target.titleBarLayoutDate = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.tklLayout = null;
  }
}
