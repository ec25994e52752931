/*
 * Binds every view field of an IndexFragment to the view with the matching resource id inside the
 * given source, and clears those fields again on unbind. Each binding looks up a required view
 * with findRequiredView, then converts it to the field's declared type with castView; a missing id
 * or a wrong type makes bind throw instead of leaving a null field. IndexFragment calls
 * ButterKnife.bind from loadLayout and ButterKnife.unbind from onDestroyView, so its fields hold
 * views only between those two calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyWebview;

/**
 * The bound T may be IndexFragment or a subclass; the target fields are package-private, so this
 * binder must stay in the same package to assign them.
 */
public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view inflated in IndexFragment.loadLayout, and every id below is looked
     * up under it in this fixed order; the first id that fails stops the binding, leaving the
     * later fields unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from
        // findRequiredView to the cast that follows.
        View view;
        // The quoted field name is used only in the error message raised when the id is absent
        // from the layout or the view cannot be cast.
        view = finder.findRequiredView(source, R.id.ml_title_tv, "field 'mlTitleTv'");
        target.mlTitleTv = finder.castView(view, R.id.ml_title_tv, "field 'mlTitleTv'");
        // hidden is bound as an ImageView; the fragment uses it as the toggle that shows or hides
        // hiddenTv1 to hiddenTv10.
        view = finder.findRequiredView(source, R.id.hidden, "field 'hidden'");
        target.hidden = finder.castView(view, R.id.hidden, "field 'hidden'");
        view = finder.findRequiredView(source, R.id.hidden_tv1, "field 'hiddenTv1'");
        target.hiddenTv1 = finder.castView(view, R.id.hidden_tv1, "field 'hiddenTv1'");
        view = finder.findRequiredView(source, R.id.ml_num_tv, "field 'mlNumTv'");
        target.mlNumTv = finder.castView(view, R.id.ml_num_tv, "field 'mlNumTv'");
        view = finder.findRequiredView(source, R.id.hidden_tv2, "field 'hiddenTv2'");
        target.hiddenTv2 = finder.castView(view, R.id.hidden_tv2, "field 'hiddenTv2'");
        view = finder.findRequiredView(source, R.id.ml_ltitle_astMonth_tv, "field 'mlLtitleAstMonthTv'");
        target.mlLtitleAstMonthTv = finder.castView(view, R.id.ml_ltitle_astMonth_tv, "field 'mlLtitleAstMonthTv'");
        view = finder.findRequiredView(source, R.id.ml_upOrDown_iv, "field 'mlUpOrDownIv'");
        target.mlUpOrDownIv = finder.castView(view, R.id.ml_upOrDown_iv, "field 'mlUpOrDownIv'");
        view = finder.findRequiredView(source, R.id.ml_num_astMonth_tv, "field 'mlNumAstMonthTv'");
        target.mlNumAstMonthTv = finder.castView(view, R.id.ml_num_astMonth_tv, "field 'mlNumAstMonthTv'");
        // mlLl, xsLl, cgLl, shLl and thLl are the five row containers; the fragment passes each
        // one's id to BusinessStatusActivity when it is tapped.
        view = finder.findRequiredView(source, R.id.ml_ll, "field 'mlLl'");
        target.mlLl = finder.castView(view, R.id.ml_ll, "field 'mlLl'");
        view = finder.findRequiredView(source, R.id.hidden_tv3, "field 'hiddenTv3'");
        target.hiddenTv3 = finder.castView(view, R.id.hidden_tv3, "field 'hiddenTv3'");
        view = finder.findRequiredView(source, R.id.hidden_tv4, "field 'hiddenTv4'");
        target.hiddenTv4 = finder.castView(view, R.id.hidden_tv4, "field 'hiddenTv4'");
        view = finder.findRequiredView(source, R.id.xs_ll, "field 'xsLl'");
        target.xsLl = finder.castView(view, R.id.xs_ll, "field 'xsLl'");
        view = finder.findRequiredView(source, R.id.hidden_tv5, "field 'hiddenTv5'");
        target.hiddenTv5 = finder.castView(view, R.id.hidden_tv5, "field 'hiddenTv5'");
        view = finder.findRequiredView(source, R.id.hidden_tv6, "field 'hiddenTv6'");
        target.hiddenTv6 = finder.castView(view, R.id.hidden_tv6, "field 'hiddenTv6'");
        view = finder.findRequiredView(source, R.id.cg_ll, "field 'cgLl'");
        target.cgLl = finder.castView(view, R.id.cg_ll, "field 'cgLl'");
        view = finder.findRequiredView(source, R.id.hidden_tv7, "field 'hiddenTv7'");
        target.hiddenTv7 = finder.castView(view, R.id.hidden_tv7, "field 'hiddenTv7'");
        view = finder.findRequiredView(source, R.id.hidden_tv8, "field 'hiddenTv8'");
        target.hiddenTv8 = finder.castView(view, R.id.hidden_tv8, "field 'hiddenTv8'");
        view = finder.findRequiredView(source, R.id.sh_ll, "field 'shLl'");
        target.shLl = finder.castView(view, R.id.sh_ll, "field 'shLl'");
        view = finder.findRequiredView(source, R.id.hidden_tv9, "field 'hiddenTv9'");
        target.hiddenTv9 = finder.castView(view, R.id.hidden_tv9, "field 'hiddenTv9'");
        view = finder.findRequiredView(source, R.id.hidden_tv10, "field 'hiddenTv10'");
        target.hiddenTv10 = finder.castView(view, R.id.hidden_tv10, "field 'hiddenTv10'");
        view = finder.findRequiredView(source, R.id.th_ll, "field 'thLl'");
        target.thLl = finder.castView(view, R.id.th_ll, "field 'thLl'");
        // imageView is bound here but no code in the fragment reads it.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        // The cast targets MyWebview, the field's type, so the layout element with this id must be
        // that class or a subclass.
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.xs_num_tv, "field 'xsNumTv'");
        target.xsNumTv = finder.castView(view, R.id.xs_num_tv, "field 'xsNumTv'");
        view = finder.findRequiredView(source, R.id.xs_ltitle_astMonth_tv, "field 'xsLtitleAstMonthTv'");
        target.xsLtitleAstMonthTv = finder.castView(view, R.id.xs_ltitle_astMonth_tv, "field 'xsLtitleAstMonthTv'");
        view = finder.findRequiredView(source, R.id.xs_upOrDown_iv, "field 'xsUpOrDownIv'");
        target.xsUpOrDownIv = finder.castView(view, R.id.xs_upOrDown_iv, "field 'xsUpOrDownIv'");
        view = finder.findRequiredView(source, R.id.xs_num_astMonth_tv, "field 'xsNumAstMonthTv'");
        target.xsNumAstMonthTv = finder.castView(view, R.id.xs_num_astMonth_tv, "field 'xsNumAstMonthTv'");
        view = finder.findRequiredView(source, R.id.cg_num_tv, "field 'cgNumTv'");
        target.cgNumTv = finder.castView(view, R.id.cg_num_tv, "field 'cgNumTv'");
        view = finder.findRequiredView(source, R.id.cg_ltitle_astMonth_tv, "field 'cgLtitleAstMonthTv'");
        target.cgLtitleAstMonthTv = finder.castView(view, R.id.cg_ltitle_astMonth_tv, "field 'cgLtitleAstMonthTv'");
        view = finder.findRequiredView(source, R.id.cg_upOrDown_iv, "field 'cgUpOrDownIv'");
        target.cgUpOrDownIv = finder.castView(view, R.id.cg_upOrDown_iv, "field 'cgUpOrDownIv'");
        view = finder.findRequiredView(source, R.id.cg_num_astMonth_tv, "field 'cgNumAstMonthTv'");
        target.cgNumAstMonthTv = finder.castView(view, R.id.cg_num_astMonth_tv, "field 'cgNumAstMonthTv'");
        view = finder.findRequiredView(source, R.id.sh_num_tv, "field 'shNumTv'");
        target.shNumTv = finder.castView(view, R.id.sh_num_tv, "field 'shNumTv'");
        view = finder.findRequiredView(source, R.id.sh_ltitle_astMonth_tv, "field 'shLtitleAstMonthTv'");
        target.shLtitleAstMonthTv = finder.castView(view, R.id.sh_ltitle_astMonth_tv, "field 'shLtitleAstMonthTv'");
        view = finder.findRequiredView(source, R.id.sh_upOrDown_iv, "field 'shUpOrDownIv'");
        target.shUpOrDownIv = finder.castView(view, R.id.sh_upOrDown_iv, "field 'shUpOrDownIv'");
        view = finder.findRequiredView(source, R.id.sh_num_astMonth_tv, "field 'shNumAstMonthTv'");
        target.shNumAstMonthTv = finder.castView(view, R.id.sh_num_astMonth_tv, "field 'shNumAstMonthTv'");
        view = finder.findRequiredView(source, R.id.th_num_tv, "field 'thNumTv'");
        target.thNumTv = finder.castView(view, R.id.th_num_tv, "field 'thNumTv'");
        view = finder.findRequiredView(source, R.id.th_ltitle_astMonth_tv, "field 'thLtitleAstMonthTv'");
        target.thLtitleAstMonthTv = finder.castView(view, R.id.th_ltitle_astMonth_tv, "field 'thLtitleAstMonthTv'");
        view = finder.findRequiredView(source, R.id.th_upOrDown_iv, "field 'thUpOrDownIv'");
        target.thUpOrDownIv = finder.castView(view, R.id.th_upOrDown_iv, "field 'thUpOrDownIv'");
        view = finder.findRequiredView(source, R.id.th_num_astMonth_tv, "field 'thNumAstMonthTv'");
        target.thNumAstMonthTv = finder.castView(view, R.id.th_num_astMonth_tv, "field 'thNumAstMonthTv'");
        // kehuFxLl, fxdLl and kcqkLl are the three shortcut rows, each wired in setAllClick to
        // open its own activity.
        view = finder.findRequiredView(source, R.id.kehu_fx_ll, "field 'kehuFxLl'");
        target.kehuFxLl = finder.castView(view, R.id.kehu_fx_ll, "field 'kehuFxLl'");
        view = finder.findRequiredView(source, R.id.fxd_ll, "field 'fxdLl'");
        target.fxdLl = finder.castView(view, R.id.fxd_ll, "field 'fxdLl'");
        view = finder.findRequiredView(source, R.id.kcqk_ll, "field 'kcqkLl'");
        target.kcqkLl = finder.castView(view, R.id.kcqk_ll, "field 'kcqkLl'");
        // This field is declared as plain View, so the found view is assigned without a cast;
        // initWebView later requests focus on it.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    /**
     * Every field assigned in bind is set back to null here, in the same order; a field added to
     * bind but left out here would keep its view reachable after the fragment's view is destroyed.
     */
    @Override public void unbind(T target) {
        // After this runs, any fragment code that touches a bound field throws
        // NullPointerException until bind is called again.
        target.mlTitleTv = null;
        target.hidden = null;
        target.hiddenTv1 = null;
        target.mlNumTv = null;
        target.hiddenTv2 = null;
        target.mlLtitleAstMonthTv = null;
        target.mlUpOrDownIv = null;
        target.mlNumAstMonthTv = null;
        target.mlLl = null;
        target.hiddenTv3 = null;
        target.hiddenTv4 = null;
        target.xsLl = null;
        target.hiddenTv5 = null;
        target.hiddenTv6 = null;
        target.cgLl = null;
        target.hiddenTv7 = null;
        target.hiddenTv8 = null;
        target.shLl = null;
        target.hiddenTv9 = null;
        target.hiddenTv10 = null;
        target.thLl = null;
        target.imageView = null;
        target.webview = null;
        target.xsNumTv = null;
        target.xsLtitleAstMonthTv = null;
        target.xsUpOrDownIv = null;
        target.xsNumAstMonthTv = null;
        target.cgNumTv = null;
        target.cgLtitleAstMonthTv = null;
        target.cgUpOrDownIv = null;
        target.cgNumAstMonthTv = null;
        target.shNumTv = null;
        target.shLtitleAstMonthTv = null;
        target.shUpOrDownIv = null;
        target.shNumAstMonthTv = null;
        target.thNumTv = null;
        target.thLtitleAstMonthTv = null;
        target.thUpOrDownIv = null;
        target.thNumAstMonthTv = null;
        target.kehuFxLl = null;
        target.fxdLl = null;
        target.kcqkLl = null;
        // view is cleared last, mirroring its place at the end of bind.
        target.view = null;
    }
}
