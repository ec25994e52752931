/*
 * Connects the four view fields of FragmentSingleJZGX to views in its inflated layout and later
 * disconnects them. The fragment calls bind from onCreateView and unbind from onDestroyView, so
 * the fields are valid only between those calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class FragmentSingleJZGX$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.first.kehufenxi.FragmentSingleJZGX> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // Each lookup requires the view to exist and then checks that it has the field's type. The
      // quoted description names the field in the failure message.
      view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
      target.webView = (WebView)finder.castView(view, R.id.web_view, "field 'webView'");
      view = finder.findRequiredView(source, R.id.no_listData, "field 'noListData'");
      target.noListData = (CustomFontTextView)finder.castView(view, R.id.no_listData, "field 'noListData'");
      view = finder.findRequiredView(source, R.id.re, "field 're'");
      target.re = (RecyclerView)finder.castView(view, R.id.re, "field 're'");
      // This view is found by a raw numeric id rather than an R.id constant, so the layout must
      // contain a TwinklingRefreshLayout with exactly that id.
      view = finder.findRequiredView(source, 2131298509, "field 'refreshLayout'");
      target.refreshLayout = (TwinklingRefreshLayout)finder.castView(view, 2131298509, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
      // Dropping all four references lets the old view tree be collected while the fragment itself
      // stays alive.
      target.webView = null;
      target.noListData = null;
      target.re = null;
      target.refreshLayout = null;
    }
}
