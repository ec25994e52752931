/*
 * Connects the home-screen fragment's fields to views in an inflated layout and sends taps on some
 * of those views to the fragment. bind must run after the layout exists. For each id, it looks the
 * view up through the finder, casts it to the field's type and stores it on the target. For
 * clickable ids, it also installs a listener that forwards the tapped view to the target's single
 * onViewClicked method. unbind later nulls each field that bind stored, using only field writes
 * and no finder.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The bound T extends IndexFragment1 lets the binder write the fragment's view fields directly, so
 * those fields must stay non-private and this class must stay in the same package.
 */
public class IndexFragment1$$ViewBinder<T extends IndexFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every clickable view so its listener can be attached after the
    // field is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    // The debouncing listener suppresses a repeat click that lands before the previous one has
    // been handled, then passes the view on. Every listener here calls the same onViewClicked, so
    // that method must tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one expression and get no listener.
    target.layoutNewMsg = finder.castView(finder.findRequiredView(source, R.id.layout_new_msg, "field 'layoutNewMsg'"), R.id.layout_new_msg, "field 'layoutNewMsg'");
    view = finder.findRequiredView(source, R.id.btn_new_msg, "field 'btnNewMsg' and method 'onViewClicked'");
    target.btnNewMsg = finder.castView(view, R.id.btn_new_msg, "field 'btnNewMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNewMsg = finder.castView(finder.findRequiredView(source, R.id.img_new_msg, "field 'imgNewMsg'"), R.id.img_new_msg, "field 'imgNewMsg'");
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onViewClicked'");
    target.btnMsg = finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icNmz = finder.castView(finder.findRequiredView(source, R.id.ic_nmz, "field 'icNmz'"), R.id.ic_nmz, "field 'icNmz'");
    // The first news entry binds to the generic ids tv_title and img, while the second and third
    // use item_nmz ids, so renaming those two layout ids means updating these lines.
    target.itemNmzTvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'itemNmzTvTitle1'"), R.id.tv_title, "field 'itemNmzTvTitle1'");
    target.itemNmzImg = finder.castView(finder.findRequiredView(source, R.id.img, "field 'itemNmzImg'"), R.id.img, "field 'itemNmzImg'");
    target.itemNmzTvFb1 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_fb1, "field 'itemNmzTvFb1'"), R.id.item_nmz_tv_fb1, "field 'itemNmzTvFb1'");
    target.itemNmzTvTime1 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_time1, "field 'itemNmzTvTime1'"), R.id.item_nmz_tv_time1, "field 'itemNmzTvTime1'");
    target.itemNmzTvTitle2 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_title2, "field 'itemNmzTvTitle2'"), R.id.item_nmz_tv_title2, "field 'itemNmzTvTitle2'");
    target.itemNmzTvFb2 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_fb2, "field 'itemNmzTvFb2'"), R.id.item_nmz_tv_fb2, "field 'itemNmzTvFb2'");
    target.itemNmzTvTime2 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_time2, "field 'itemNmzTvTime2'"), R.id.item_nmz_tv_time2, "field 'itemNmzTvTime2'");
    target.itemNmzTvTitle3 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_title3, "field 'itemNmzTvTitle3'"), R.id.item_nmz_tv_title3, "field 'itemNmzTvTitle3'");
    target.itemNmzTvFb3 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_fb3, "field 'itemNmzTvFb3'"), R.id.item_nmz_tv_fb3, "field 'itemNmzTvFb3'");
    target.itemNmzTvTime3 = finder.castView(finder.findRequiredView(source, R.id.item_nmz_tv_time3, "field 'itemNmzTvTime3'"), R.id.item_nmz_tv_time3, "field 'itemNmzTvTime3'");
    // castView checks the found view against the field's declared refresh-layout type, so
    // replacing this widget in the layout with another class fails here.
    target.tklLayout = finder.castView(finder.findRequiredView(source, R.id.tkl_layout, "field 'tklLayout'"), R.id.tkl_layout, "field 'tklLayout'");
    target.tvDaka = finder.castView(finder.findRequiredView(source, R.id.tv_daka, "field 'tvDaka'"), R.id.tv_daka, "field 'tvDaka'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.btn_lwt, "field 'btnLwt' and method 'onViewClicked'");
    target.btnLwt = finder.castView(view, R.id.btn_lwt, "field 'btnLwt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sxw, "field 'btnSxw' and method 'onViewClicked'");
    target.btnSxw = finder.castView(view, R.id.btn_sxw, "field 'btnSxw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJrhq = finder.castView(finder.findRequiredView(source, R.id.tv_jrhq, "field 'tvJrhq'"), R.id.tv_jrhq, "field 'tvJrhq'");
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are cast to RecyclerView; the fragment attaches their adapters and layout
    // managers elsewhere.
    target.rvHorizontal = finder.castView(finder.findRequiredView(source, R.id.recycler_view_horizontal, "field 'rvHorizontal'"), R.id.recycler_view_horizontal, "field 'rvHorizontal'");
    target.rvVertical = finder.castView(finder.findRequiredView(source, R.id.recycler_view_vertical, "field 'rvVertical'"), R.id.recycler_view_vertical, "field 'rvVertical'");
    view = finder.findRequiredView(source, R.id.layout_news0, "field 'layoutNews0' and method 'onViewClicked'");
    // The three news rows are stored as plain View with no castView, so the layout may use any
    // view class for them.
    target.layoutNews0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_news1, "field 'layoutNews1' and method 'onViewClicked'");
    target.layoutNews1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_news2, "field 'layoutNews2' and method 'onViewClicked'");
    target.layoutNews2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPoint = finder.castView(finder.findRequiredView(source, R.id.red_point, "field 'redPoint'"), R.id.red_point, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.btn_lcb, "field 'btnLcb' and method 'onViewClicked'");
    target.btnLcb = finder.castView(view, R.id.btn_lcb, "field 'btnLcb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_xcws and btn_zsx get only a click listener and no field, so the fragment sees them only
    // as the view passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_xcws, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zsx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutSearch = null;
    target.layoutNewMsg = null;
    target.btnNewMsg = null;
    target.imgNewMsg = null;
    target.btnMsg = null;
    target.icNmz = null;
    target.itemNmzTvTitle1 = null;
    target.itemNmzImg = null;
    target.itemNmzTvFb1 = null;
    target.itemNmzTvTime1 = null;
    target.itemNmzTvTitle2 = null;
    target.itemNmzTvFb2 = null;
    target.itemNmzTvTime2 = null;
    target.itemNmzTvTitle3 = null;
    target.itemNmzTvFb3 = null;
    target.itemNmzTvTime3 = null;
    target.tklLayout = null;
    target.tvDaka = null;
    target.banner = null;
    target.btnLwt = null;
    target.btnSxw = null;
    target.tvJrhq = null;
    target.btnLocation = null;
    target.rvHorizontal = null;
    target.rvVertical = null;
    target.layoutNews0 = null;
    target.layoutNews1 = null;
    target.layoutNews2 = null;
    target.redPoint = null;
    target.btnLcb = null;
  }
}
