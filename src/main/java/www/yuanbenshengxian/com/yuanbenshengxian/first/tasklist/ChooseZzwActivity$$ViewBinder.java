/*
 * Binds the five views ChooseZzwActivity uses (header bar, search box, search row, list and
 * empty-page label) from the inflated layout into the activity's fields, and clears them again on
 * unbind. Two of the views are looked up by literal integer ids and the other three through R.id
 * constants.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

public class ChooseZzwActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.ChooseZzwActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each view goes through findRequiredView, which fails with an error naming the field when the
     * id is absent. It then goes through castView, which fails the same way when the view is not
     * of the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297490, "field 'headView'");
        target.headView = finder.<HeaderBarView>castView(view, 2131297490, "field 'headView'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
        target.searchTv = finder.<ClearEditText>castView(view, R.id.search_tv, "field 'searchTv'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.<LinearLayout>castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, 2131298490, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, 2131298490, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'");
        target.emptyPage = finder.<CustomFontTextView>castView(view, R.id.empty_page, "field 'emptyPage'");
    }

    /**
     * Nulls every field bound above so the activity no longer holds references to the views.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.searchTv = null;
        target.llSearch = null;
        target.recyclerView = null;
        target.emptyPage = null;
    }
}
