/*
 * Wires each view field of a FirstFragment1 to its view in an inflated layout, then clears those
 * fields again. bind looks up every id through the ButterKnife Finder on the given source, casts
 * the found view to the field's declared type and stores it on the target. unbind sets the same 23
 * fields back to null. bind must finish before the fragment reads any of these fields, and after
 * unbind they stay null until bind runs again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyGridView;

/**
 * The type parameter lets one binder serve FirstFragment1 or any subclass of it. The binder writes
 * the target's package-visible fields directly, which is why it sits in the same package as the
 * fragment.
 */
public class FirstFragment1$$ViewBinder<T extends FirstFragment1> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, rather than returning null, when an id is absent from source, and
     * the third argument names the field in that error. So every id below must exist in the
     * layout. castView then converts the result to the field type; for example, the view behind
     * btn_back is stored as the TextView btnBack.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each castView call consumes it before
        // the next findRequiredView overwrites it, so the pairs must stay adjacent.
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.fragment_first_sdv_head, "field 'fragmentFirstSdvHead'");
        target.fragmentFirstSdvHead = finder.castView(view, R.id.fragment_first_sdv_head, "field 'fragmentFirstSdvHead'");
        view = finder.findRequiredView(source, R.id.fragment_first1_sdv_head_bg, "field 'fragment_first1_sdv_head_bg'");
        target.fragment_first1_sdv_head_bg = finder.castView(view, R.id.fragment_first1_sdv_head_bg, "field 'fragment_first1_sdv_head_bg'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_username, "field 'fragmentFirstTvUsername'");
        target.fragmentFirstTvUsername = finder.castView(view, R.id.fragment_first_tv_username, "field 'fragmentFirstTvUsername'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_sign, "field 'fragmentFirstTvSign'");
        target.fragmentFirstTvSign = finder.castView(view, R.id.fragment_first_tv_sign, "field 'fragmentFirstTvSign'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_city, "field 'fragmentFirstTvCity'");
        target.fragmentFirstTvCity = finder.castView(view, R.id.fragment_first_tv_city, "field 'fragmentFirstTvCity'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_tmp, "field 'fragmentFirstTvTmp'");
        target.fragmentFirstTvTmp = finder.castView(view, R.id.fragment_first_tv_tmp, "field 'fragmentFirstTvTmp'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_weather, "field 'fragmentFirstTvWeather'");
        target.fragmentFirstTvWeather = finder.castView(view, R.id.fragment_first_tv_weather, "field 'fragmentFirstTvWeather'");
        view = finder.findRequiredView(source, R.id.fragment_first_rv_personal, "field 'fragmentFirstRvPersonal'");
        target.fragmentFirstRvPersonal = finder.castView(view, R.id.fragment_first_rv_personal, "field 'fragmentFirstRvPersonal'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_money_num, "field 'fragmentFirstTvMoneyNum'");
        target.fragmentFirstTvMoneyNum = finder.castView(view, R.id.fragment_first_tv_money_num, "field 'fragmentFirstTvMoneyNum'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_money, "field 'fragmentFirstTvMoney'");
        target.fragmentFirstTvMoney = finder.castView(view, R.id.fragment_first_tv_money, "field 'fragmentFirstTvMoney'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_order_num, "field 'fragmentFirstTvOrderNum'");
        target.fragmentFirstTvOrderNum = finder.castView(view, R.id.fragment_first_tv_order_num, "field 'fragmentFirstTvOrderNum'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_order, "field 'fragmentFirstTvOrder'");
        target.fragmentFirstTvOrder = finder.castView(view, R.id.fragment_first_tv_order, "field 'fragmentFirstTvOrder'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_pinzhong_num, "field 'fragmentFirstTvPinzhongNum'");
        target.fragmentFirstTvPinzhongNum = finder.castView(view, R.id.fragment_first_tv_pinzhong_num, "field 'fragmentFirstTvPinzhongNum'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_pinzhong, "field 'fragmentFirstTvPinzhong'");
        target.fragmentFirstTvPinzhong = finder.castView(view, R.id.fragment_first_tv_pinzhong, "field 'fragmentFirstTvPinzhong'");
        // The grid is stored as the custom MyGridView type. The layout element with this id must
        // therefore be that class, or the cast fails.
        view = finder.findRequiredView(source, R.id.fragment_first_mgv, "field 'fragmentFirstMgv'");
        target.fragmentFirstMgv = finder.castView(view, R.id.fragment_first_mgv, "field 'fragmentFirstMgv'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_start_location, "field 'fragment_first_tv_start_location'");
        target.fragment_first_tv_start_location = finder.castView(view, R.id.fragment_first_tv_start_location, "field 'fragment_first_tv_start_location'");
        view = finder.findRequiredView(source, R.id.fragment_first_tv_start_query, "field 'fragment_first_tv_start_query'");
        target.fragment_first_tv_start_query = finder.castView(view, R.id.fragment_first_tv_start_query, "field 'fragment_first_tv_start_query'");
        view = finder.findRequiredView(source, R.id.fragment_first_sdv_tianqi, "field 'fragment_first_sdv_tianqi'");
        target.fragment_first_sdv_tianqi = finder.castView(view, R.id.fragment_first_sdv_tianqi, "field 'fragment_first_sdv_tianqi'");
        // FirstFragment1 attaches its refresh header and handler to this layout. That setup
        // dereferences the field, so it can only run after this assignment.
        view = finder.findRequiredView(source, R.id.fragment_first_ptr_refresh, "field 'fragment_first_ptr_refresh'");
        target.fragment_first_ptr_refresh = finder.castView(view, R.id.fragment_first_ptr_refresh, "field 'fragment_first_ptr_refresh'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
        target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
        // This is the last field bound. The fragment's index reply toggles its visibility through
        // the showDeliver flag.
        view = finder.findRequiredView(source, R.id.deliver_info_layout, "field 'deliverInfoLayout'");
        target.deliverInfoLayout = finder.castView(view, R.id.deliver_info_layout, "field 'deliverInfoLayout'");
    }

    /**
     * Clears every field that bind set, in the same order, and drops the references into the view
     * tree. Code that reaches a field afterwards sees null, which is why the fragment's failure
     * path checks the refresh layout for null before completing it.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.fragmentFirstSdvHead = null;
        target.fragment_first1_sdv_head_bg = null;
        target.fragmentFirstTvUsername = null;
        target.fragmentFirstTvSign = null;
        target.fragmentFirstTvCity = null;
        target.fragmentFirstTvTmp = null;
        target.fragmentFirstTvWeather = null;
        target.fragmentFirstRvPersonal = null;
        target.fragmentFirstTvMoneyNum = null;
        target.fragmentFirstTvMoney = null;
        target.fragmentFirstTvOrderNum = null;
        target.fragmentFirstTvOrder = null;
        target.fragmentFirstTvPinzhongNum = null;
        target.fragmentFirstTvPinzhong = null;
        target.fragmentFirstMgv = null;
        target.fragment_first_tv_start_location = null;
        target.fragment_first_tv_start_query = null;
        target.fragment_first_sdv_tianqi = null;
        target.fragment_first_ptr_refresh = null;
        target.banner = null;
        target.btnSetting = null;
        target.deliverInfoLayout = null;
    }
}
