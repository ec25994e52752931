/*
 * Binds GoodsDetailAc's view fields to views found in the source by resource id, and clears them
 * again. bind looks up each required view and casts it to the field's declared type. The quoted
 * description names the field in the exception raised when a view is absent or has another type.
 * unbind sets the same eighteen fields to null, so the activity stops holding its views. bind must
 * run after the layout exists and before any field is used, and the fields must not be read after
 * unbind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class GoodsDetailAc$$ViewBinder<T extends GoodsDetailAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is needed only long enough to cast
        // and assign it.
        View view;
        // This id is a numeric literal rather than an R constant. The same value goes to both the
        // lookup and the cast, so the check and the message refer to the same view.
        view = finder.findRequiredView(source, 2131296651, "field 'back'");
        target.back = (ImageButton) finder.castView(view, 2131296651, "field 'back'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (CustomFontTextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
        target.rightMenu = (ImageButton) finder.castView(view, R.id.right_menu, "field 'rightMenu'");
        view = finder.findRequiredView(source, R.id.right_menu_tv, "field 'rightMenuTv'");
        target.rightMenuTv = (CustomFontTextView) finder.castView(view, R.id.right_menu_tv, "field 'rightMenuTv'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = (RelativeLayout) finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.today_avg_title, "field 'todayAvgTitle'");
        target.todayAvgTitle = (TextView) finder.castView(view, R.id.today_avg_title, "field 'todayAvgTitle'");
        view = finder.findRequiredView(source, R.id.today_avg_tv, "field 'todayAvgTv'");
        target.todayAvgTv = (TextView) finder.castView(view, R.id.today_avg_tv, "field 'todayAvgTv'");
        view = finder.findRequiredView(source, R.id.compare_yesterday_tv, "field 'compareYesterdayTv'");
        target.compareYesterdayTv = (TextView) finder.castView(view, R.id.compare_yesterday_tv, "field 'compareYesterdayTv'");
        view = finder.findRequiredView(source, R.id.compare_yesterday_num, "field 'compareYesterdayNum'");
        target.compareYesterdayNum = (TextView) finder.castView(view, R.id.compare_yesterday_num, "field 'compareYesterdayNum'");
        view = finder.findRequiredView(source, R.id.compare_yesterday_iv, "field 'compareYesterdayIv'");
        target.compareYesterdayIv = (ImageView) finder.castView(view, R.id.compare_yesterday_iv, "field 'compareYesterdayIv'");
        view = finder.findRequiredView(source, R.id.compare_yesterday_rate, "field 'compareYesterdayRate'");
        target.compareYesterdayRate = (TextView) finder.castView(view, R.id.compare_yesterday_rate, "field 'compareYesterdayRate'");
        view = finder.findRequiredView(source, R.id.compare_yesterday_ll, "field 'compareYesterdayLl'");
        target.compareYesterdayLl = (LinearLayout) finder.castView(view, R.id.compare_yesterday_ll, "field 'compareYesterdayLl'");
        view = finder.findRequiredView(source, R.id.chart_title, "field 'chartTitle'");
        target.chartTitle = (TextView) finder.castView(view, R.id.chart_title, "field 'chartTitle'");
        // The layout must contain this WebView, because GoodsDetailAc.initWebView configures it
        // and loads a page as soon as the view is set up.
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        // Bound as required, so a missing view throws here even though
        // GoodsDetailAc.initRecyclerView also checks recycler for null.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.follow_iv, "field 'followIv'");
        target.followIv = (ImageView) finder.castView(view, R.id.follow_iv, "field 'followIv'");
        view = finder.findRequiredView(source, R.id.follow_tv, "field 'followTv'");
        target.followTv = (TextView) finder.castView(view, R.id.follow_tv, "field 'followTv'");
        // followLl is bound now, but it only gets a click listener once GoodsDetailAc.fetchData
        // receives its first response.
        view = finder.findRequiredView(source, R.id.follow_ll, "field 'followLl'");
        target.followLl = (LinearLayout) finder.castView(view, R.id.follow_ll, "field 'followLl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing order does not matter. Each assignment releases one view reference held by the
        // target.
        target.back = null;
        target.title = null;
        target.rightMenu = null;
        target.rightMenuTv = null;
        target.header = null;
        target.todayAvgTitle = null;
        target.todayAvgTv = null;
        target.compareYesterdayTv = null;
        target.compareYesterdayNum = null;
        target.compareYesterdayIv = null;
        target.compareYesterdayRate = null;
        target.compareYesterdayLl = null;
        target.chartTitle = null;
        target.webView = null;
        target.recycler = null;
        target.followIv = null;
        target.followTv = null;
        target.followLl = null;
    }
}
