/*
 * Connects RiskPointFragment's view fields to the views of an inflated layout and disconnects them
 * again. bind looks up each of thirteen ids in source through the Finder, requires the view to be
 * present, casts it to the field's declared type and stores it on the target. unbind sets the same
 * thirteen fields back to null, so the fragment's views can be dropped while the fragment object
 * lives on.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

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

public class RiskPointFragment$$ViewBinder<T extends RiskPointFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails for a missing id instead of returning null, and the quoted field
        // name is the text used in that failure; castView then checks the view against the field's
        // type, so a layout whose R.id.WebView is some other kind of view fails here.
        target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.WebView, "field 'mWebView'"), R.id.WebView, "field 'mWebView'");
        target.linearLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.webView_father, "field 'linearLayout'"), R.id.webView_father, "field 'linearLayout'");
        target.tag1 = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
        target.tag2Tv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2Tv'"), R.id.tag2_tv, "field 'tag2Tv'");
        target.tag2Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tag2_iv, "field 'tag2Iv'"), R.id.tag2_iv, "field 'tag2Iv'");
        target.tag2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
        target.tag3Tv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'"), R.id.tag3_tv, "field 'tag3Tv'");
        target.tag3Iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tag3_iv, "field 'tag3Iv'"), R.id.tag3_iv, "field 'tag3Iv'");
        target.tag3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
        target.tagsFatherLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tags_father_ll, "field 'tagsFatherLl'"), R.id.tags_father_ll, "field 'tagsFatherLl'");
        target.noListData = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_listData, "field 'noListData'"), R.id.no_listData, "field 'noListData'");
        target.listviewRiskpoint = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_riskpoint, "field 'listviewRiskpoint'"), R.id.listview_riskpoint, "field 'listviewRiskpoint'");
        target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference releases the views after the fragment's view is destroyed;
        // fragment code that runs later, such as network callbacks, has to check these fields for
        // null.
        target.mWebView = null;
        target.linearLayout = null;
        target.tag1 = null;
        target.tag2Tv = null;
        target.tag2Iv = null;
        target.tag2 = null;
        target.tag3Tv = null;
        target.tag3Iv = null;
        target.tag3 = null;
        target.tagsFatherLl = null;
        target.noListData = null;
        target.listviewRiskpoint = null;
        target.refreshLayout = null;
    }
}
