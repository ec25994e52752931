/*
 * Binds eleven views from a layout source into MarketMainActivity fields. Four of them also get
 * click listeners: tv_location_city, btn_add, layout_search and btn_call. Each lookup uses
 * findRequiredView, which fails with the quoted description if the id is absent, then casts to the
 * field type. Every listener forwards the clicked view to target.onViewClicked, which tells the
 * sources apart by view id. unbind nulls all eleven fields.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MarketMainActivity$$ViewBinder<T extends MarketMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The description names both the field and the method, because this view fills a field and
        // also forwards clicks.
        view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
        target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view itself is passed on, so onViewClicked's switch on getId decides what
                // this click does.
                target.onViewClicked(v);
            }
        });
        // Same pattern for the add button: its clicks also route to onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_market_tab, "field 'layoutMarketTab'");
        target.layoutMarketTab = finder.castView(view, R.id.layout_market_tab, "field 'layoutMarketTab'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
        view = finder.findRequiredView(source, R.id.rv_market, "field 'rvMarket'");
        target.rvMarket = finder.castView(view, R.id.rv_market, "field 'rvMarket'");
        // The search area gets the same listener; onViewClicked has no case for its id.
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks here reach the btn_call case, which starts the phone dialer flow.
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
        target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
        view = finder.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'");
        target.layoutNormal = finder.castView(view, R.id.layout_normal, "field 'layoutNormal'");
    }

    @Override
    public void unbind(T target) {
        // Clears all eleven bound fields; the listeners installed in bind are not touched here.
        target.back = null;
        target.tvLocationCity = null;
        target.btnAdd = null;
        target.layoutMarketTab = null;
        target.tvFrom = null;
        target.rvGoods = null;
        target.rvMarket = null;
        target.layoutSearch = null;
        target.btnCall = null;
        target.layoutEmpty = null;
        target.layoutNormal = null;
    }
}
