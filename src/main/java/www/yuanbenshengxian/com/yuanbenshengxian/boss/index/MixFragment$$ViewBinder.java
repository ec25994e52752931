/*
 * Connects each view in a MixFragment's inflated layout to its matching field, and releases those
 * references later. bind looks up one view per field in source by resource id through the
 * ButterKnife finder. It casts the view to the field's declared type and writes it straight into
 * the field, which works because MixFragment keeps these fields package-private and this class is
 * in the same package. unbind sets the same fields back to null. MixFragment's loadLayout calls
 * ButterKnife.bind(this, v), which reaches bind with the inflated view as source, and its
 * onDestroyView calls ButterKnife.unbind, which reaches unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.index;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter accepts MixFragment or any subclass of it, so the assignments below compile
 * against whichever subtype is being bound.
 */
public class MixFragment$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.boss.index.MixFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines follows one pattern. findRequiredView returns the view with that id under
   * source, or throws with the quoted field description in its message. castView then casts it to
   * the field's type and fails with the same description if the layout holds a different view
   * class. The steps run top to bottom, so a failure partway leaves the fields above it set and
   * the ones below it untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for each lookup; only its latest value is read.
    View view;
    // The third argument is only the text used in the error message; the lookup itself depends on
    // source and the id alone.
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    // castView takes its result type from the assignment target, so personName receives the view
    // as a CustomFontTextView without a cast written here.
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.business_bg, "field 'businessBg'");
    target.businessBg = finder.castView(view, R.id.business_bg, "field 'businessBg'");
    view = finder.findRequiredView(source, R.id.foodSafety_bg, "field 'foodSafetyBg'");
    target.foodSafetyBg = finder.castView(view, R.id.foodSafety_bg, "field 'foodSafetyBg'");
    // The field is declared as MyWebview, so the layout element with this id must be that class or
    // a subclass, or the cast throws.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.webView_father, "field 'webViewFather'");
    target.webViewFather = finder.castView(view, R.id.webView_father, "field 'webViewFather'");
    // ybbg is declared as a SimpleDraweeView, so the element with this id must be one.
    view = finder.findRequiredView(source, R.id.ybbg, "field 'ybbg'");
    target.ybbg = finder.castView(view, R.id.ybbg, "field 'ybbg'");
    // msg must be an ImageView, because fillData swaps its image between two drawables.
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
    view = finder.findRequiredView(source, R.id.gzt, "field 'gzt'");
    target.gzt = finder.castView(view, R.id.gzt, "field 'gzt'");
    view = finder.findRequiredView(source, R.id.fxyj, "field 'fxyj'");
    target.fxyj = finder.castView(view, R.id.fxyj, "field 'fxyj'");
    view = finder.findRequiredView(source, R.id.syjc, "field 'syjc'");
    target.syjc = finder.castView(view, R.id.syjc, "field 'syjc'");
    view = finder.findRequiredView(source, R.id.ybdk, "field 'ybdk'");
    target.ybdk = finder.castView(view, R.id.ybdk, "field 'ybdk'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.bxsc, "field 'bxsc'");
    target.bxsc = finder.castView(view, R.id.bxsc, "field 'bxsc'");
    view = finder.findRequiredView(source, R.id.grid_layout1, "field 'gridLayout1'");
    target.gridLayout1 = finder.castView(view, R.id.grid_layout1, "field 'gridLayout1'");
    // viewPager and viewPagerZsq are used together in MixFragment.initViewPager, which passes both
    // to its ViewPagerIndicator.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPager_zsq, "field 'viewPagerZsq'");
    target.viewPagerZsq = finder.castView(view, R.id.viewPager_zsq, "field 'viewPagerZsq'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ribaoView is declared as plain View, so the found view is stored as is, with no castView
    // step. The same holds for every divider field and for fxyjView, fwglView and ygccView below.
    view = finder.findRequiredView(source, R.id.ribao_view, "field 'ribaoView'");
    target.ribaoView = view;
    view = finder.findRequiredView(source, R.id.ribao_title, "field 'ribaoTitle'");
    target.ribaoTitle = finder.castView(view, R.id.ribao_title, "field 'ribaoTitle'");
    view = finder.findRequiredView(source, R.id.ribao_date, "field 'ribaoDate'");
    target.ribaoDate = finder.castView(view, R.id.ribao_date, "field 'ribaoDate'");
    view = finder.findRequiredView(source, R.id.ribao_time, "field 'ribaoTime'");
    target.ribaoTime = finder.castView(view, R.id.ribao_time, "field 'ribaoTime'");
    view = finder.findRequiredView(source, R.id.ribao_divider_horizontal1, "field 'ribaoDividerHorizontal1'");
    target.ribaoDividerHorizontal1 = view;
    view = finder.findRequiredView(source, R.id.ribao_ml_title, "field 'ribaoMlTitle'");
    target.ribaoMlTitle = finder.castView(view, R.id.ribao_ml_title, "field 'ribaoMlTitle'");
    view = finder.findRequiredView(source, R.id.ribao_ml_num, "field 'ribaoMlNum'");
    target.ribaoMlNum = finder.castView(view, R.id.ribao_ml_num, "field 'ribaoMlNum'");
    view = finder.findRequiredView(source, R.id.ribao_divider_vertical1, "field 'ribaoDividerVertical1'");
    target.ribaoDividerVertical1 = view;
    view = finder.findRequiredView(source, R.id.ribao_cg_title, "field 'ribaoCgTitle'");
    target.ribaoCgTitle = finder.castView(view, R.id.ribao_cg_title, "field 'ribaoCgTitle'");
    view = finder.findRequiredView(source, R.id.ribao_cg_num, "field 'ribaoCgNum'");
    target.ribaoCgNum = finder.castView(view, R.id.ribao_cg_num, "field 'ribaoCgNum'");
    view = finder.findRequiredView(source, R.id.ribao_divider_vertical2, "field 'ribaoDividerVertical2'");
    target.ribaoDividerVertical2 = view;
    view = finder.findRequiredView(source, R.id.ribao_xs_title, "field 'ribaoXsTitle'");
    target.ribaoXsTitle = finder.castView(view, R.id.ribao_xs_title, "field 'ribaoXsTitle'");
    view = finder.findRequiredView(source, R.id.ribao_xs_num, "field 'ribaoXsNum'");
    target.ribaoXsNum = finder.castView(view, R.id.ribao_xs_num, "field 'ribaoXsNum'");
    view = finder.findRequiredView(source, R.id.ribao_divider_horizontal2, "field 'ribaoDividerHorizontal2'");
    target.ribaoDividerHorizontal2 = view;
    view = finder.findRequiredView(source, R.id.ribao_sh_title, "field 'ribaoShTitle'");
    target.ribaoShTitle = finder.castView(view, R.id.ribao_sh_title, "field 'ribaoShTitle'");
    view = finder.findRequiredView(source, R.id.ribao_sh_num, "field 'ribaoShNum'");
    target.ribaoShNum = finder.castView(view, R.id.ribao_sh_num, "field 'ribaoShNum'");
    view = finder.findRequiredView(source, R.id.ribao_divider_vertical3, "field 'ribaoDividerVertical3'");
    target.ribaoDividerVertical3 = view;
    view = finder.findRequiredView(source, R.id.ribao_th_title, "field 'ribaoThTitle'");
    target.ribaoThTitle = finder.castView(view, R.id.ribao_th_title, "field 'ribaoThTitle'");
    view = finder.findRequiredView(source, R.id.ribao_th_num, "field 'ribaoThNum'");
    target.ribaoThNum = finder.castView(view, R.id.ribao_th_num, "field 'ribaoThNum'");
    view = finder.findRequiredView(source, R.id.ribao_empty_title, "field 'ribaoEmptyTitle'");
    target.ribaoEmptyTitle = finder.castView(view, R.id.ribao_empty_title, "field 'ribaoEmptyTitle'");
    // ribaoCl, fxyjCl, fwglCl and ygccCl are ConstraintLayout containers. Of these, only fxyjCl,
    // fwglCl and ygccCl get click listeners in MixFragment.initMenuClick.
    view = finder.findRequiredView(source, R.id.ribao_cl, "field 'ribaoCl'");
    target.ribaoCl = finder.castView(view, R.id.ribao_cl, "field 'ribaoCl'");
    view = finder.findRequiredView(source, R.id.fxyj_view, "field 'fxyjView'");
    target.fxyjView = view;
    view = finder.findRequiredView(source, R.id.fxyj_title, "field 'fxyjTitle'");
    target.fxyjTitle = finder.castView(view, R.id.fxyj_title, "field 'fxyjTitle'");
    view = finder.findRequiredView(source, R.id.fxyj_content, "field 'fxyjContent'");
    target.fxyjContent = finder.castView(view, R.id.fxyj_content, "field 'fxyjContent'");
    view = finder.findRequiredView(source, R.id.fxyj_iv, "field 'fxyjIv'");
    target.fxyjIv = finder.castView(view, R.id.fxyj_iv, "field 'fxyjIv'");
    view = finder.findRequiredView(source, R.id.fxyj_cl, "field 'fxyjCl'");
    target.fxyjCl = finder.castView(view, R.id.fxyj_cl, "field 'fxyjCl'");
    view = finder.findRequiredView(source, R.id.fwgl_view, "field 'fwglView'");
    target.fwglView = view;
    view = finder.findRequiredView(source, R.id.fwgl_title, "field 'fwglTitle'");
    target.fwglTitle = finder.castView(view, R.id.fwgl_title, "field 'fwglTitle'");
    view = finder.findRequiredView(source, R.id.ribao_divider_horizontal3, "field 'ribaoDividerHorizontal3'");
    target.ribaoDividerHorizontal3 = view;
    // Must be a ListView, since MixFragment sets a CommonAdapter on it and recomputes its height
    // from its children.
    view = finder.findRequiredView(source, R.id.fwgl_listview, "field 'fwglListview'");
    target.fwglListview = finder.castView(view, R.id.fwgl_listview, "field 'fwglListview'");
    view = finder.findRequiredView(source, R.id.fwgl_cl, "field 'fwglCl'");
    target.fwglCl = finder.castView(view, R.id.fwgl_cl, "field 'fwglCl'");
    view = finder.findRequiredView(source, R.id.ygcc_view, "field 'ygccView'");
    target.ygccView = view;
    view = finder.findRequiredView(source, R.id.ygcc_title, "field 'ygccTitle'");
    target.ygccTitle = finder.castView(view, R.id.ygcc_title, "field 'ygccTitle'");
    view = finder.findRequiredView(source, R.id.ribao_divider_horizontal4, "field 'ribaoDividerHorizontal4'");
    target.ribaoDividerHorizontal4 = view;
    // MixFragment.initRecyclerView gives this view a horizontal LinearLayoutManager and a
    // QuickAdapter.
    view = finder.findRequiredView(source, R.id.ygcc_recyclerView, "field 'ygccRecyclerView'");
    target.ygccRecyclerView = finder.castView(view, R.id.ygcc_recyclerView, "field 'ygccRecyclerView'");
    view = finder.findRequiredView(source, R.id.ygcc_cl, "field 'ygccCl'");
    target.ygccCl = finder.castView(view, R.id.ygcc_cl, "field 'ygccCl'");
    // Must be a TwinklingRefreshLayout, because MixFragment switches it to pure scroll mode and
    // turns over-scroll off.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Drops every view reference that bind set. MixFragment's later null checks on personName,
   * viewPager and webView rely on this, so callbacks that arrive after the view is destroyed
   * return early.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind sets them. A field added to one list needs a
    // matching line in the other.
    target.personName = null;
    target.companyName = null;
    target.businessBg = null;
    target.foodSafetyBg = null;
    target.webView = null;
    target.webViewFather = null;
    target.ybbg = null;
    target.msg = null;
    target.headerBg = null;
    target.gzt = null;
    target.fxyj = null;
    target.syjc = null;
    target.ybdk = null;
    target.gridLayout = null;
    target.imageView2 = null;
    target.bxsc = null;
    target.gridLayout1 = null;
    target.viewPager = null;
    target.viewPagerZsq = null;
    target.back = null;
    target.ribaoView = null;
    target.ribaoTitle = null;
    target.ribaoDate = null;
    target.ribaoTime = null;
    target.ribaoDividerHorizontal1 = null;
    target.ribaoMlTitle = null;
    target.ribaoMlNum = null;
    target.ribaoDividerVertical1 = null;
    target.ribaoCgTitle = null;
    target.ribaoCgNum = null;
    target.ribaoDividerVertical2 = null;
    target.ribaoXsTitle = null;
    target.ribaoXsNum = null;
    target.ribaoDividerHorizontal2 = null;
    target.ribaoShTitle = null;
    target.ribaoShNum = null;
    target.ribaoDividerVertical3 = null;
    target.ribaoThTitle = null;
    target.ribaoThNum = null;
    target.ribaoEmptyTitle = null;
    target.ribaoCl = null;
    target.fxyjView = null;
    target.fxyjTitle = null;
    target.fxyjContent = null;
    target.fxyjIv = null;
    target.fxyjCl = null;
    target.fwglView = null;
    target.fwglTitle = null;
    target.ribaoDividerHorizontal3 = null;
    target.fwglListview = null;
    target.fwglCl = null;
    target.ygccView = null;
    target.ygccTitle = null;
    target.ribaoDividerHorizontal4 = null;
    target.ygccRecyclerView = null;
    target.ygccCl = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
