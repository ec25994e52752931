/*
 * Binds the fragment's layout views to its fields and releases them again. bind finds each view by
 * id in the source through the finder, requires it to exist, casts it to the field's type and
 * stores it on the target. unbind sets the same sixteen fields back to null. The fragment binds in
 * loadLayout and onCreateView and unbinds in onDestroyView, and its list callback treats a null
 * refreshLayout as the sign that the views are gone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * T is bounded to the fragment so that bind and unbind can write its package-private view fields
 * directly.
 */
public class CustomerDetailFragmentSecond$$ViewBinder<T extends CustomerDetailFragmentSecond> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error; castView then checks the view against the field's declared type.
        target.WebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.WebView, "field 'WebView'"), R.id.WebView, "field 'WebView'");
        target.webViewFather = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.webView_father, "field 'webViewFather'"), R.id.webView_father, "field 'webViewFather'");
        target.tag1Tv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tag1_tv, "field 'tag1Tv'"), R.id.tag1_tv, "field 'tag1Tv'");
        target.tag1Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tag1_iv, "field 'tag1Iv'"), R.id.tag1_iv, "field 'tag1Iv'");
        target.tag1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
        target.tag2Tv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2Tv'"), R.id.tag2_tv, "field 'tag2Tv'");
        target.tag2Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tag2_iv, "field 'tag2Iv'"), R.id.tag2_iv, "field 'tag2Iv'");
        target.tag2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
        target.tag3Tv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'"), R.id.tag3_tv, "field 'tag3Tv'");
        target.amount = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
        target.tag3Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tag3_iv, "field 'tag3Iv'"), R.id.tag3_iv, "field 'tag3Iv'");
        target.tag3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
        target.tagsFatherLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tags_father_ll, "field 'tagsFatherLl'"), R.id.tags_father_ll, "field 'tagsFatherLl'");
        target.noListData = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_listData, "field 'noListData'"), R.id.no_listData, "field 'noListData'");
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        // refreshLayout is found by a literal id number, so the inflated layout must contain a
        // TwinklingRefreshLayout with that id or binding fails.
        target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131298509, "field 'refreshLayout'"), 2131298509, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the view tree, so any code that
        // runs afterwards has to check for null, as the list callback and loadCharts do.
        target.WebView = null;
        target.webViewFather = null;
        target.tag1Tv = null;
        target.tag1Iv = null;
        target.tag1 = null;
        target.tag2Tv = null;
        target.tag2Iv = null;
        target.tag2 = null;
        target.tag3Tv = null;
        target.amount = null;
        target.tag3Iv = null;
        target.tag3 = null;
        target.tagsFatherLl = null;
        target.noListData = null;
        target.listview = null;
        target.refreshLayout = null;
    }
}
