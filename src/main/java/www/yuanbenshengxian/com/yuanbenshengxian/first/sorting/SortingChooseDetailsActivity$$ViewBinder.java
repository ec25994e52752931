/*
 * Connects each view field of SortingChooseDetailsActivity to the view with the matching id in its
 * layout, and later clears those fields. bind looks up every id under the given source, casts the
 * view to the field's declared type and assigns it. unbind sets the same fields back to null.
 * Every lookup is required, so bind only works once the activity's content view is set, and it
 * must run before anything reads these fields. Both methods list the same fields, so a field added
 * to the activity needs a line in each.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Assigns directly into the activity's package-private fields, which works only because this class
 * shares the activity's package; making one of those fields private would stop this class
 * compiling.
 */
public class SortingChooseDetailsActivity$$ViewBinder<T extends SortingChooseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line finds the view by id under source and fails with an error naming the field if the
    // id is absent, then casts it to the field's type; the quoted description only feeds that
    // error text. A layout that drops or renames an id therefore fails at bind time instead of
    // leaving a null field.
    target.headView = finder.castView((View)finder.findRequiredView(source, R.id.head_view, "field 'headView'"), R.id.head_view, "field 'headView'");
    target.name = finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.sortProgressTitle = finder.castView((View)finder.findRequiredView(source, R.id.sortProgressTitle, "field 'sortProgressTitle'"), R.id.sortProgressTitle, "field 'sortProgressTitle'");
    target.sortProgressTv = finder.castView((View)finder.findRequiredView(source, R.id.sortProgress_tv, "field 'sortProgressTv'"), R.id.sortProgress_tv, "field 'sortProgressTv'");
    target.selectIv = finder.castView((View)finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'"), R.id.select_iv, "field 'selectIv'");
    // The activity's initRecyclerView dereferences recyclerView without a null check, so this
    // binding has to succeed before that call.
    target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    // The id keeps its mixed case as no_Data_Tv and must match the layout resource exactly.
    target.noDataTv = finder.castView((View)finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
    target.layoutBottomSort = finder.castView((View)finder.findRequiredView(source, R.id.layout_bottom_sort, "field 'layoutBottomSort'"), R.id.layout_bottom_sort, "field 'layoutBottomSort'");
    target.notSort = finder.castView((View)finder.findRequiredView(source, R.id.not_sort, "field 'notSort'"), R.id.not_sort, "field 'notSort'");
    target.haveSorted = finder.castView((View)finder.findRequiredView(source, R.id.have_sorted, "field 'haveSorted'"), R.id.have_sorted, "field 'haveSorted'");
    target.sortTitle = finder.castView((View)finder.findRequiredView(source, R.id.sort_title, "field 'sortTitle'"), R.id.sort_title, "field 'sortTitle'");
    target.sortLayout = finder.castView((View)finder.findRequiredView(source, R.id.sort_layout, "field 'sortLayout'"), R.id.sort_layout, "field 'sortLayout'");
    target.sortNumUp = finder.castView((View)finder.findRequiredView(source, R.id.sort_num_up, "field 'sortNumUp'"), R.id.sort_num_up, "field 'sortNumUp'");
    target.sortNumDown = finder.castView((View)finder.findRequiredView(source, R.id.sort_num_down, "field 'sortNumDown'"), R.id.sort_num_down, "field 'sortNumDown'");
    target.sortProductCodeUp = finder.castView((View)finder.findRequiredView(source, R.id.sort_product_code_up, "field 'sortProductCodeUp'"), R.id.sort_product_code_up, "field 'sortProductCodeUp'");
    target.sortProductCodeDown = finder.castView((View)finder.findRequiredView(source, R.id.sort_product_code_down, "field 'sortProductCodeDown'"), R.id.sort_product_code_down, "field 'sortProductCodeDown'");
    target.sortCategoryCodeUp = finder.castView((View)finder.findRequiredView(source, R.id.sort_category_code_up, "field 'sortCategoryCodeUp'"), R.id.sort_category_code_up, "field 'sortCategoryCodeUp'");
    target.sortCategoryCodeDown = finder.castView((View)finder.findRequiredView(source, R.id.sort_category_code_down, "field 'sortCategoryCodeDown'"), R.id.sort_category_code_down, "field 'sortCategoryCodeDown'");
    target.sortProductLayout = finder.castView((View)finder.findRequiredView(source, R.id.sort_product_layout, "field 'sortProductLayout'"), R.id.sort_product_layout, "field 'sortProductLayout'");
    target.sortClientCharacterUp = finder.castView((View)finder.findRequiredView(source, R.id.sort_client_character_up, "field 'sortClientCharacterUp'"), R.id.sort_client_character_up, "field 'sortClientCharacterUp'");
    target.sortClientCharacterDown = finder.castView((View)finder.findRequiredView(source, R.id.sort_client_character_down, "field 'sortClientCharacterDown'"), R.id.sort_client_character_down, "field 'sortClientCharacterDown'");
    target.sortClientCodeUp = finder.castView((View)finder.findRequiredView(source, R.id.sort_client_code_up, "field 'sortClientCodeUp'"), R.id.sort_client_code_up, "field 'sortClientCodeUp'");
    target.sortClientCodeDown = finder.castView((View)finder.findRequiredView(source, R.id.sort_client_code_down, "field 'sortClientCodeDown'"), R.id.sort_client_code_down, "field 'sortClientCodeDown'");
    target.sortClientLayout = finder.castView((View)finder.findRequiredView(source, R.id.sort_client_layout, "field 'sortClientLayout'"), R.id.sort_client_layout, "field 'sortClientLayout'");
    target.allReset = finder.castView((View)finder.findRequiredView(source, R.id.all_reset, "field 'allReset'"), R.id.all_reset, "field 'allReset'");
    target.allSure = finder.castView((View)finder.findRequiredView(source, R.id.all_sure, "field 'allSure'"), R.id.all_sure, "field 'allSure'");
    target.layoutBottom = finder.castView((View)finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutAll = finder.castView((View)finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
    target.rightLayout = finder.castView((View)finder.findRequiredView(source, R.id.rightLayout, "field 'rightLayout'"), R.id.rightLayout, "field 'rightLayout'");
    // rightLayout and drawerLayout work as a pair: the activity opens and closes rightLayout as
    // the drawer inside drawerLayout.
    target.drawerLayout = finder.castView((View)finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
    // sortNumUp1 and sortNumDown2 are different views from sortNumUp and sortNumDown; the suffixed
    // pair sets sortTypeClient in the activity, while the plain pair sets sortTypeGoods.
    target.sortNumUp1 = finder.castView((View)finder.findRequiredView(source, R.id.sort_num_up1, "field 'sortNumUp1'"), R.id.sort_num_up1, "field 'sortNumUp1'");
    target.sortNumDown2 = finder.castView((View)finder.findRequiredView(source, R.id.sort_num_down2, "field 'sortNumDown2'"), R.id.sort_num_down2, "field 'sortNumDown2'");
    // emptyPage is shown in place of recyclerView when a successful list response has no rows.
    target.emptyPage = finder.castView((View)finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any activity code that reads a view field sees null, so nothing may
    // touch the views once unbind has run.
    target.headView = null;
    target.name = null;
    target.sortProgressTitle = null;
    target.sortProgressTv = null;
    target.selectIv = null;
    target.recyclerView = null;
    target.noDataTv = null;
    target.layoutBottomSort = null;
    target.notSort = null;
    target.haveSorted = null;
    target.sortTitle = null;
    target.sortLayout = null;
    target.sortNumUp = null;
    target.sortNumDown = null;
    target.sortProductCodeUp = null;
    target.sortProductCodeDown = null;
    target.sortCategoryCodeUp = null;
    target.sortCategoryCodeDown = null;
    target.sortProductLayout = null;
    target.sortClientCharacterUp = null;
    target.sortClientCharacterDown = null;
    target.sortClientCodeUp = null;
    target.sortClientCodeDown = null;
    target.sortClientLayout = null;
    target.allReset = null;
    target.allSure = null;
    target.layoutBottom = null;
    target.layoutAll = null;
    target.rightLayout = null;
    target.drawerLayout = null;
    target.sortNumUp1 = null;
    target.sortNumDown2 = null;
    target.emptyPage = null;
  }
}
