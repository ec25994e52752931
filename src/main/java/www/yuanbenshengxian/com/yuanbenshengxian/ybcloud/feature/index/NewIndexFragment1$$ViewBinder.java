/*
 * Connects the fragment's view fields to the views of its inflated layout, and later detaches
 * them. bind runs one lookup per field: findRequiredView finds the view under source by resource
 * id, and castView converts it to the field's declared type. The quoted field name goes into the
 * error ButterKnife raises when a required view is missing or has the wrong type. unbind sets the
 * same fifteen fields back to null, so the fragment stops holding views once its layout is torn
 * down.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type bound lets one binder fill the fields of the fragment or any subclass of it. The fields
 * are package-visible, so this class in the same package can assign them directly.
 */
public class NewIndexFragment1$$ViewBinder<T extends NewIndexFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first finds the view and then
        // stores the cast result in the matching field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = (RelativeLayout) finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = (View) finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg'");
        target.btnMsg = (ImageView) finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
        view = (View) finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
        target.redPoint = (ImageView) finder.castView(view, R.id.red_point, "field 'redPoint'");
        view = (View) finder.findRequiredView(source, R.id.img_new_msg, "field 'imgNewMsg'");
        target.imgNewMsg = (SimpleDraweeView) finder.castView(view, R.id.img_new_msg, "field 'imgNewMsg'");
        view = (View) finder.findRequiredView(source, R.id.btn_new_msg, "field 'btnNewMsg'");
        target.btnNewMsg = (LinearLayout) finder.castView(view, R.id.btn_new_msg, "field 'btnNewMsg'");
        view = (View) finder.findRequiredView(source, R.id.layout_new_msg, "field 'layoutNewMsg'");
        target.layoutNewMsg = (RelativeLayout) finder.castView(view, R.id.layout_new_msg, "field 'layoutNewMsg'");
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'");
        target.rvTop = (RecyclerView) finder.castView(view, R.id.rv_top, "field 'rvTop'");
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = (View) finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'");
        target.tklLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.tkl_layout, "field 'tklLayout'");
        view = (View) finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
        // The stub is bound like any other view. Once the fragment inflates it, this field still
        // refers to the stub, not to the inflated card.
        view = (View) finder.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
        target.viewStub = (ViewStub) finder.castView(view, R.id.view_stub, "field 'viewStub'");
        view = (View) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
        target.seekBar = (SeekBar) finder.castView(view, R.id.seekBar, "field 'seekBar'");
        view = (View) finder.findRequiredView(source, R.id.rv_price_quote, "field 'rvPriceQuote'");
        target.rvPriceQuote = (RecyclerView) finder.castView(view, R.id.rv_price_quote, "field 'rvPriceQuote'");
        view = (View) finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
        target.viewFlipper = (ViewFlipper) finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, in the same order. A field added to bind needs a
        // matching line here, or the fragment keeps a reference to a detached view.
        target.layoutSearch = null;
        target.btnMsg = null;
        target.redPoint = null;
        target.imgNewMsg = null;
        target.btnNewMsg = null;
        target.layoutNewMsg = null;
        target.banner = null;
        target.rvTop = null;
        target.rvContent = null;
        target.tklLayout = null;
        target.frameLayout = null;
        target.viewStub = null;
        target.seekBar = null;
        target.rvPriceQuote = null;
        target.viewFlipper = null;
    }
}
