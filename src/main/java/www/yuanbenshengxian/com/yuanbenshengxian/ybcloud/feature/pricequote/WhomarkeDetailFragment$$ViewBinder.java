/*
 * Ties the detail fragment's bound view fields to the views in its layout, and lets go of them
 * again. bind looks up each id in the source, requires it to be present, casts it to the field's
 * type and stores it in the target. unbind sets the same thirteen fields back to null. bind has to
 * run before the fragment reads any of these fields, and after unbind they stay null until the
 * next bind.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class WhomarkeDetailFragment$$ViewBinder<T extends WhomarkeDetailFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails
     * right here, with the quoted field name in the error. castView then converts the plain View
     * to the field's declared type, such as TextView, WebView, RecyclerView, ImageView or
     * LinearLayout, so a view of the wrong class also fails at bind time.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.todayAvgTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.today_avg_title, "field 'todayAvgTitle'"),R.id.today_avg_title,"field 'todayAvgTitle'");
        target.todayAvgTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.today_avg_tv, "field 'todayAvgTv'"),R.id.today_avg_tv,"field 'todayAvgTv'");
        target.compareYesterdayTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.compare_yesterday_tv, "field 'compareYesterdayTv'"),R.id.compare_yesterday_tv,"field 'compareYesterdayTv'");
        target.chartTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.chart_title, "field 'chartTitle'"),R.id.chart_title,"field 'chartTitle'");
        target.webView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.webView, "field 'webView'"),R.id.webView,"field 'webView'");
        target.recycler = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"),R.id.recycler,"field 'recycler'");
        target.compareYesterdayNum = finder.castView((android.view.View) finder.findRequiredView(source, R.id.compare_yesterday_num, "field 'compareYesterdayNum'"),R.id.compare_yesterday_num,"field 'compareYesterdayNum'");
        target.compareYesterdayIv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.compare_yesterday_iv, "field 'compareYesterdayIv'"),R.id.compare_yesterday_iv,"field 'compareYesterdayIv'");
        target.compareYesterdayRate = finder.castView((android.view.View) finder.findRequiredView(source, R.id.compare_yesterday_rate, "field 'compareYesterdayRate'"),R.id.compare_yesterday_rate,"field 'compareYesterdayRate'");
        target.compareYesterdayLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.compare_yesterday_ll, "field 'compareYesterdayLl'"),R.id.compare_yesterday_ll,"field 'compareYesterdayLl'");
        target.followIv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.follow_iv, "field 'followIv'"),R.id.follow_iv,"field 'followIv'");
        target.followTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.follow_tv, "field 'followTv'"),R.id.follow_tv,"field 'followTv'");
        target.followLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.follow_ll, "field 'followLl'"),R.id.follow_ll,"field 'followLl'");
    }

    /**
     * Clears each field that bind set, so the target keeps no view references once its view is
     * gone. Any code that runs later, such as a network callback, finds these fields null and has
     * to check before use.
     */
    @Override
    public void unbind(T target) {
        target.todayAvgTitle = null;
        target.todayAvgTv = null;
        target.compareYesterdayTv = null;
        target.chartTitle = null;
        target.webView = null;
        target.recycler = null;
        target.compareYesterdayNum = null;
        target.compareYesterdayIv = null;
        target.compareYesterdayRate = null;
        target.compareYesterdayLl = null;
        target.followIv = null;
        target.followTv = null;
        target.followLl = null;
    }
}
