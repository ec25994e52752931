/*
 * Connects the views of the screen layout to the matching fields of a SortingChooseActivity, or of
 * any subclass, and later detaches them. bind runs top to bottom. For each resource id it asks the
 * finder for the view under the given source, casts that view to the type of the field it goes
 * into, and writes it straight into that field. unbind sets each of those same fields back to
 * null, in the same order, so the activity no longer holds the views. bind must run after the
 * layout exists and before the activity reads any of these fields, and after unbind they are null
 * again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The fields are written directly from this class, so every target field must be visible within
 * the package and none can be private. The type parameter lets the same binder serve subclasses of
 * the activity without change.
 */
public class SortingChooseActivity$$ViewBinder<T extends SortingChooseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each statement follows one pattern. findRequiredView looks up the id under source and throws
     * an exception carrying the description when no such view exists. The (View) cast fixes the
     * lookup result's type, and castView converts it to the field's declared type, failing with
     * the same description if the view is of another kind. The statements run in sequence, so a
     * failure ends the method with earlier fields set and later ones untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Example: if the layout has no view with id headView, the lookup throws before this
        // assignment, the error names field 'headView', and none of the fields below are filled.
        target.headView = finder.castView((View) finder.findRequiredView(source, R.id.headView, "field 'headView'"), R.id.headView, "field 'headView'");
        target.grantDateTitle = finder.castView((View) finder.findRequiredView(source, R.id.grantDateTitle, "field 'grantDateTitle'"), R.id.grantDateTitle, "field 'grantDateTitle'");

        // Id and field names need not match: the id here is grantDate_tv while the field is
        // grantDateTv. Each description string in this method uses the field name, so a failure
        // points at the Java field rather than at the layout entry.
        target.grantDateTv = finder.castView((View) finder.findRequiredView(source, R.id.grantDate_tv, "field 'grantDateTv'"), R.id.grantDate_tv, "field 'grantDateTv'");
        target.sortProgressTitle = finder.castView((View) finder.findRequiredView(source, R.id.sortProgressTitle, "field 'sortProgressTitle'"), R.id.sortProgressTitle, "field 'sortProgressTitle'");
        target.typesTitle = finder.castView((View) finder.findRequiredView(source, R.id.typesTitle, "field 'typesTitle'"), R.id.typesTitle, "field 'typesTitle'");
        target.typeNumFinishedTv = finder.castView((View) finder.findRequiredView(source, R.id.typeNumFinished_tv, "field 'typeNumFinishedTv'"), R.id.typeNumFinished_tv, "field 'typeNumFinishedTv'");
        target.typeNumAllTv = finder.castView((View) finder.findRequiredView(source, R.id.typeNumAll_tv, "field 'typeNumAllTv'"), R.id.typeNumAll_tv, "field 'typeNumAllTv'");
        target.clientNumTitle = finder.castView((View) finder.findRequiredView(source, R.id.clientNumTitle, "field 'clientNumTitle'"), R.id.clientNumTitle, "field 'clientNumTitle'");
        target.clientNumFinishedTv = finder.castView((View) finder.findRequiredView(source, R.id.clientNumFinished_tv, "field 'clientNumFinishedTv'"), R.id.clientNumFinished_tv, "field 'clientNumFinishedTv'");
        target.clientNumAllTv = finder.castView((View) finder.findRequiredView(source, R.id.clientNumAll_tv, "field 'clientNumAllTv'"), R.id.clientNumAll_tv, "field 'clientNumAllTv'");
        target.selectIv = finder.castView((View) finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'"), R.id.select_iv, "field 'selectIv'");
        // The concrete widget types come from the field declarations, not from this code. If the
        // layout swaps a widget for another class, the cast fails here at bind time instead of at
        // first use.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.typeProduct = finder.castView((View) finder.findRequiredView(source, R.id.type_product, "field 'typeProduct'"), R.id.type_product, "field 'typeProduct'");
        target.typeClient = finder.castView((View) finder.findRequiredView(source, R.id.type_client, "field 'typeClient'"), R.id.type_client, "field 'typeClient'");

        target.notSort = finder.castView((View) finder.findRequiredView(source, R.id.not_sort, "field 'notSort'"), R.id.not_sort, "field 'notSort'");
        target.haveSorted = finder.castView((View) finder.findRequiredView(source, R.id.have_sorted, "field 'haveSorted'"), R.id.have_sorted, "field 'haveSorted'");
        target.categoryTitle = finder.castView((View) finder.findRequiredView(source, R.id.category_title, "field 'categoryTitle'"), R.id.category_title, "field 'categoryTitle'");
        target.categoryTv = finder.castView((View) finder.findRequiredView(source, R.id.category_tv, "field 'categoryTv'"), R.id.category_tv, "field 'categoryTv'");

        target.categoryLine = finder.castView((View) finder.findRequiredView(source, R.id.category_line, "field 'categoryLine'"), R.id.category_line, "field 'categoryLine'");
        target.categoryLayout = finder.castView((View) finder.findRequiredView(source, R.id.category_layout, "field 'categoryLayout'"), R.id.category_layout, "field 'categoryLayout'");
        target.sortTitle = finder.castView((View) finder.findRequiredView(source, R.id.sort_title, "field 'sortTitle'"), R.id.sort_title, "field 'sortTitle'");
        target.sortArrow = finder.castView((View) finder.findRequiredView(source, R.id.sort_arrow, "field 'sortArrow'"), R.id.sort_arrow, "field 'sortArrow'");

        target.sortLayout = finder.castView((View) finder.findRequiredView(source, R.id.sort_layout, "field 'sortLayout'"), R.id.sort_layout, "field 'sortLayout'");
        // Every lookup in this method is required and none is optional. The up and down variants
        // therefore each need their own view in the layout, even when the screen only uses one of
        // a pair at a time.
        target.sortNumUp = finder.castView((View) finder.findRequiredView(source, R.id.sort_num_up, "field 'sortNumUp'"), R.id.sort_num_up, "field 'sortNumUp'");
        target.sortNumDown = finder.castView((View) finder.findRequiredView(source, R.id.sort_num_down, "field 'sortNumDown'"), R.id.sort_num_down, "field 'sortNumDown'");
        target.sortProductCodeUp = finder.castView((View) finder.findRequiredView(source, R.id.sort_product_code_up, "field 'sortProductCodeUp'"), R.id.sort_product_code_up, "field 'sortProductCodeUp'");

        target.sortProductCodeDown = finder.castView((View) finder.findRequiredView(source, R.id.sort_product_code_down, "field 'sortProductCodeDown'"), R.id.sort_product_code_down, "field 'sortProductCodeDown'");
        target.sortCategoryCodeUp = finder.castView((View) finder.findRequiredView(source, R.id.sort_category_code_up, "field 'sortCategoryCodeUp'"), R.id.sort_category_code_up, "field 'sortCategoryCodeUp'");
        target.sortCategoryCodeDown = finder.castView((View) finder.findRequiredView(source, R.id.sort_category_code_down, "field 'sortCategoryCodeDown'"), R.id.sort_category_code_down, "field 'sortCategoryCodeDown'");
        target.sortProductLayout = finder.castView((View) finder.findRequiredView(source, R.id.sort_product_layout, "field 'sortProductLayout'"), R.id.sort_product_layout, "field 'sortProductLayout'");

        // The client ordering views follow the same up/down and layout scheme as the product group
        // just above. Both groups must be present together for bind to finish.
        target.sortClientCharacterUp = finder.castView((View) finder.findRequiredView(source, R.id.sort_client_character_up, "field 'sortClientCharacterUp'"), R.id.sort_client_character_up, "field 'sortClientCharacterUp'");
        target.sortClientCharacterDown = finder.castView((View) finder.findRequiredView(source, R.id.sort_client_character_down, "field 'sortClientCharacterDown'"), R.id.sort_client_character_down, "field 'sortClientCharacterDown'");
        target.sortClientCodeUp = finder.castView((View) finder.findRequiredView(source, R.id.sort_client_code_up, "field 'sortClientCodeUp'"), R.id.sort_client_code_up, "field 'sortClientCodeUp'");
        target.sortClientCodeDown = finder.castView((View) finder.findRequiredView(source, R.id.sort_client_code_down, "field 'sortClientCodeDown'"), R.id.sort_client_code_down, "field 'sortClientCodeDown'");
        target.sortClientLayout = finder.castView((View) finder.findRequiredView(source, R.id.sort_client_layout, "field 'sortClientLayout'"), R.id.sort_client_layout, "field 'sortClientLayout'");


        // The delivery time, group and car code sections each bind five fields ending in Title,
        // Arrow, Layout, Rc and Line. A new section added the same way needs five matching lines
        // here and five in unbind.
        target.sortLine = finder.castView((View) finder.findRequiredView(source, R.id.sort_line, "field 'sortLine'"), R.id.sort_line, "field 'sortLine'");
        target.deliveryTimeTitle = finder.castView((View) finder.findRequiredView(source, R.id.delivery_time_title, "field 'deliveryTimeTitle'"), R.id.delivery_time_title, "field 'deliveryTimeTitle'");
        target.deliveryTimeArrow = finder.castView((View) finder.findRequiredView(source, R.id.delivery_time_arrow, "field 'deliveryTimeArrow'"), R.id.delivery_time_arrow, "field 'deliveryTimeArrow'");
        target.deliveryTimeLayout = finder.castView((View) finder.findRequiredView(source, R.id.delivery_time_layout, "field 'deliveryTimeLayout'"), R.id.delivery_time_layout, "field 'deliveryTimeLayout'");
        target.deliveryTimeRc = finder.castView((View) finder.findRequiredView(source, R.id.delivery_time_rc, "field 'deliveryTimeRc'"), R.id.delivery_time_rc, "field 'deliveryTimeRc'");
        target.deliveryTimeLine = finder.castView((View) finder.findRequiredView(source, R.id.delivery_time_line, "field 'deliveryTimeLine'"), R.id.delivery_time_line, "field 'deliveryTimeLine'");

        target.sortGroupTitle = finder.castView((View) finder.findRequiredView(source, R.id.sort_group_title, "field 'sortGroupTitle'"), R.id.sort_group_title, "field 'sortGroupTitle'");
        target.groupArrow = finder.castView((View) finder.findRequiredView(source, R.id.group_arrow, "field 'groupArrow'"), R.id.group_arrow, "field 'groupArrow'");
        target.groupLayout = finder.castView((View) finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'"), R.id.group_layout, "field 'groupLayout'");
        target.groupRc = finder.castView((View) finder.findRequiredView(source, R.id.group_rc, "field 'groupRc'"), R.id.group_rc, "field 'groupRc'");
        target.groupLine = finder.castView((View) finder.findRequiredView(source, R.id.group_line, "field 'groupLine'"), R.id.group_line, "field 'groupLine'");


        target.carCodeTitle = finder.castView((View) finder.findRequiredView(source, R.id.car_code_title, "field 'carCodeTitle'"), R.id.car_code_title, "field 'carCodeTitle'");
        target.carCodeArrow = finder.castView((View) finder.findRequiredView(source, R.id.car_code_arrow, "field 'carCodeArrow'"), R.id.car_code_arrow, "field 'carCodeArrow'");
        target.carCodeLayout = finder.castView((View) finder.findRequiredView(source, R.id.car_code_layout, "field 'carCodeLayout'"), R.id.car_code_layout, "field 'carCodeLayout'");
        target.carCodeRc = finder.castView((View) finder.findRequiredView(source, R.id.car_code_rc, "field 'carCodeRc'"), R.id.car_code_rc, "field 'carCodeRc'");
        target.carCodeLine = finder.castView((View) finder.findRequiredView(source, R.id.car_code_line, "field 'carCodeLine'"), R.id.car_code_line, "field 'carCodeLine'");

        // Views such as rightLayout and the pl group are found through the same source as the main
        // content. Each must already be inside the hierarchy when bind runs; a view inflated or
        // attached later would make its lookup fail here.
        target.allReset = finder.castView((View) finder.findRequiredView(source, R.id.all_reset, "field 'allReset'"), R.id.all_reset, "field 'allReset'");
        target.allSure = finder.castView((View) finder.findRequiredView(source, R.id.all_sure, "field 'allSure'"), R.id.all_sure, "field 'allSure'");
        target.layoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
        target.rightLayout = finder.castView((View) finder.findRequiredView(source, R.id.rightLayout, "field 'rightLayout'"), R.id.rightLayout, "field 'rightLayout'");

        target.checkFukucun = finder.castView((View) finder.findRequiredView(source, R.id.check_fukucun, "field 'checkFukucun'"), R.id.check_fukucun, "field 'checkFukucun'");
        target.layoutTop = finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
        target.plFatherRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.pl_father_recycler_view, "field 'plFatherRecyclerView'"), R.id.pl_father_recycler_view, "field 'plFatherRecyclerView'");
        target.plSonListView = finder.castView((View) finder.findRequiredView(source, R.id.pl_son_list_view, "field 'plSonListView'"), R.id.pl_son_list_view, "field 'plSonListView'");

        target.plReset = finder.castView((View) finder.findRequiredView(source, R.id.pl_reset, "field 'plReset'"), R.id.pl_reset, "field 'plReset'");
        target.plSure = finder.castView((View) finder.findRequiredView(source, R.id.pl_sure, "field 'plSure'"), R.id.pl_sure, "field 'plSure'");
        target.plBottom = finder.castView((View) finder.findRequiredView(source, R.id.pl_bottom, "field 'plBottom'"), R.id.pl_bottom, "field 'plBottom'");
        // drawerLayout is bound after views that may sit inside it. Order has no effect on the
        // result, because each lookup is by id against the whole source and does not depend on
        // earlier assignments.
        target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
        target.layoutAll = finder.castView((View) finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
        target.layoutPl = finder.castView((View) finder.findRequiredView(source, R.id.layout_pl, "field 'layoutPl'"), R.id.layout_pl, "field 'layoutPl'");
        target.noDataTv = finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
        target.emptyPage = finder.castView((View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");

        // These are the last assignments, so any earlier lookup failure leaves changeGrantDateBtn
        // and llEmpty unset.
        target.changeGrantDateBtn = finder.castView((View) finder.findRequiredView(source, R.id.change_grantDate_btn, "field 'changeGrantDateBtn'"), R.id.change_grantDate_btn, "field 'changeGrantDateBtn'");
        target.llEmpty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");

    }

    /**
     * Clears each field that bind assigned, dropping the activity's references to the views
     * without changing the views themselves. Afterwards, code that still reads these fields gets
     * null and fails on first use, so callers must stop touching them once this has run.
     */
    @Override
    public void unbind(T target) {
        // The clearing list mirrors bind field for field and in the same order. A binding added to
        // bind but not here would keep that view referenced after unbind.
        target.headView = null;
        target.grantDateTitle = null;
        target.grantDateTv = null;
        target.sortProgressTitle = null;
        target.typesTitle = null;
        target.typeNumFinishedTv = null;
        target.typeNumAllTv = null;
        target.clientNumTitle = null;
        target.clientNumFinishedTv = null;
        target.clientNumAllTv = null;
        target.selectIv = null;
        target.recyclerView = null;
        target.refresh = null;
        target.typeProduct = null;
        target.typeClient = null;
        target.notSort = null;
        target.haveSorted = null;
        target.categoryTitle = null;
        target.categoryTv = null;
        target.categoryLine = null;
        target.categoryLayout = null;
        target.sortTitle = null;
        target.sortArrow = null;
        target.sortLayout = null;
        target.sortNumUp = null;
        target.sortNumDown = null;
        target.sortProductCodeUp = null;
        target.sortProductCodeDown = null;
        target.sortCategoryCodeUp = null;
        target.sortCategoryCodeDown = null;
        target.sortProductLayout = null;

        // The client ordering fields are cleared as a block, matching their block in bind.
        target.sortClientCharacterUp = null;
        target.sortClientCharacterDown = null;
        target.sortClientCodeUp = null;
        target.sortClientCodeDown = null;
        target.sortClientLayout = null;

        // The three five-field sections, delivery time, group and car code, are cleared in the
        // order they were bound.
        target.sortLine = null;
        target.deliveryTimeTitle = null;
        target.deliveryTimeArrow = null;
        target.deliveryTimeLayout = null;
        target.deliveryTimeRc = null;
        target.deliveryTimeLine = null;

        target.sortGroupTitle = null;
        target.groupArrow = null;
        target.groupLayout = null;
        target.groupRc = null;
        target.groupLine = null;

        target.carCodeTitle = null;
        target.carCodeArrow = null;
        target.carCodeLayout = null;
        target.carCodeRc = null;
        target.carCodeLine = null;

        target.allReset = null;
        target.allSure = null;
        target.layoutBottom = null;
        target.rightLayout = null;

        // The pl fields and the wider containers are nulled like any other field. Clearing a
        // container does not clear its children's fields, which is why each child also has its own
        // line here.
        target.checkFukucun = null;
        target.layoutTop = null;
        target.plFatherRecyclerView = null;
        target.plSonListView = null;

        target.plReset = null;
        target.plSure = null;
        target.plBottom = null;
        target.drawerLayout = null;
        target.layoutAll = null;
        target.layoutPl = null;

        // The empty-state fields come last here, just as they do in bind. Any field added to the
        // activity and bound above needs its own null assignment in this list.
        target.noDataTv = null;
        target.emptyPage = null;
        target.changeGrantDateBtn = null;
        target.llEmpty = null;
    }
}
