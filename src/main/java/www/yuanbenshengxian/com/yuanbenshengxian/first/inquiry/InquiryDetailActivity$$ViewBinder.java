/*
 * Binds every view field of an InquiryDetailActivity to its layout view by resource id, and clears
 * those fields again. For each field, bind looks up the view with findRequiredView and then casts
 * it with castView to the field's declared type before storing it on the target. The quoted string
 * passed with each call names the field, so the finder's error can point to the binding that
 * failed when a view is missing or has the wrong type. Lookups go through the given source, so
 * bind needs the activity's layout to be set first. unbind sets to null each field that bind
 * filled.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

/**
 * The type parameter accepts InquiryDetailActivity or any subclass. Fields are written directly on
 * the target, so every field listed here must stay visible to this package and must not become
 * private.
 */
public class InquiryDetailActivity$$ViewBinder<T extends InquiryDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view variable is reused for every lookup. Each field takes two calls: the required
     * lookup by id, then the checked cast to the field's concrete type. A missing or mismatched
     * view stops binding at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The header bar comes first. Its left icon click is wired later by the activity to
        // onBackPressed.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (HeaderBarView) finder.castView(view, R.id.head_view, "field 'headView'");
        // timeTv holds the countdown text that the activity's handler rewrites once a second.
        view = (View) finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = (CustomFontTextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_code, "field 'inquiryCode'");
        target.inquiryCode = (CustomFontTextView) finder.castView(view, R.id.inquiry_code, "field 'inquiryCode'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_code_tv, "field 'inquiryCodeTv'");
        target.inquiryCodeTv = (CustomFontTextView) finder.castView(view, R.id.inquiry_code_tv, "field 'inquiryCodeTv'");
        // The tv_* tags are the status badges in the header. The activity shows the badge that
        // matches the inquiry's status and hides the others.
        view = (View) finder.findRequiredView(source, R.id.tv_dbj, "field 'tvDbj'");
        target.tvDbj = (CustomFontTextView) finder.castView(view, R.id.tv_dbj, "field 'tvDbj'");
        view = (View) finder.findRequiredView(source, R.id.tv_ybj, "field 'tvYbj'");
        target.tvYbj = (CustomFontTextView) finder.castView(view, R.id.tv_ybj, "field 'tvYbj'");
        view = (View) finder.findRequiredView(source, R.id.tv_ygq, "field 'tvYgq'");
        target.tvYgq = (CustomFontTextView) finder.castView(view, R.id.tv_ygq, "field 'tvYgq'");
        view = (View) finder.findRequiredView(source, R.id.tv_yzb, "field 'tvYzb'");
        target.tvYzb = (CustomFontTextView) finder.castView(view, R.id.tv_yzb, "field 'tvYzb'");
        view = (View) finder.findRequiredView(source, R.id.tv_wzb, "field 'tvWzb'");
        target.tvWzb = (CustomFontTextView) finder.castView(view, R.id.tv_wzb, "field 'tvWzb'");
        view = (View) finder.findRequiredView(source, R.id.tv_yzz, "field 'tvYzz'");
        target.tvYzz = (CustomFontTextView) finder.castView(view, R.id.tv_yzz, "field 'tvYzz'");
        // stateLl is cast to LinearLayout rather than a text view, so the layout element with this
        // id must be a LinearLayout or the cast check fails.
        view = (View) finder.findRequiredView(source, R.id.state_ll, "field 'stateLl'");
        target.stateLl = (LinearLayout) finder.castView(view, R.id.state_ll, "field 'stateLl'");
        view = (View) finder.findRequiredView(source, R.id.distributor_name, "field 'distributorName'");
        target.distributorName = (CustomFontTextView) finder.castView(view, R.id.distributor_name, "field 'distributorName'");
        view = (View) finder.findRequiredView(source, R.id.distributor_name_tv, "field 'distributorNameTv'");
        target.distributorNameTv = (CustomFontTextView) finder.castView(view, R.id.distributor_name_tv, "field 'distributorNameTv'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_name, "field 'inquiryName'");
        target.inquiryName = (CustomFontTextView) finder.castView(view, R.id.inquiry_name, "field 'inquiryName'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_name_tv, "field 'inquiryNameTv'");
        target.inquiryNameTv = (CustomFontTextView) finder.castView(view, R.id.inquiry_name_tv, "field 'inquiryNameTv'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_time, "field 'inquiryTime'");
        target.inquiryTime = (CustomFontTextView) finder.castView(view, R.id.inquiry_time, "field 'inquiryTime'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_time_tv, "field 'inquiryTimeTv'");
        target.inquiryTimeTv = (CustomFontTextView) finder.castView(view, R.id.inquiry_time_tv, "field 'inquiryTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_marks, "field 'inquiryMarks'");
        target.inquiryMarks = (CustomFontTextView) finder.castView(view, R.id.inquiry_marks, "field 'inquiryMarks'");
        view = (View) finder.findRequiredView(source, R.id.inquiry_marks_tv, "field 'inquiryMarksTv'");
        target.inquiryMarksTv = (CustomFontTextView) finder.castView(view, R.id.inquiry_marks_tv, "field 'inquiryMarksTv'");
        // A CollapsingToolbarLayout is bound here, although the activity shown never reads it
        // after binding.
        view = (View) finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
        target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
        // The offer_* fields form the offer summary block. The activity fills and hides them
        // according to the header status.
        view = (View) finder.findRequiredView(source, R.id.offer_time, "field 'offerTime'");
        target.offerTime = (CustomFontTextView) finder.castView(view, R.id.offer_time, "field 'offerTime'");
        view = (View) finder.findRequiredView(source, R.id.offer_time_tv, "field 'offerTimeTv'");
        target.offerTimeTv = (CustomFontTextView) finder.castView(view, R.id.offer_time_tv, "field 'offerTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.offer_progress, "field 'offerProgress'");
        target.offerProgress = (CustomFontTextView) finder.castView(view, R.id.offer_progress, "field 'offerProgress'");
        view = (View) finder.findRequiredView(source, R.id.offer_progress_have, "field 'offerProgressHave'");
        target.offerProgressHave = (CustomFontTextView) finder.castView(view, R.id.offer_progress_have, "field 'offerProgressHave'");
        view = (View) finder.findRequiredView(source, R.id.offer_progress_all, "field 'offerProgressAll'");
        target.offerProgressAll = (CustomFontTextView) finder.castView(view, R.id.offer_progress_all, "field 'offerProgressAll'");
        view = (View) finder.findRequiredView(source, R.id.offer_amount, "field 'offerAmount'");
        target.offerAmount = (CustomFontTextView) finder.castView(view, R.id.offer_amount, "field 'offerAmount'");
        view = (View) finder.findRequiredView(source, R.id.offer_amount_tv, "field 'offerAmountTv'");
        target.offerAmountTv = (CustomFontTextView) finder.castView(view, R.id.offer_amount_tv, "field 'offerAmountTv'");
        view = (View) finder.findRequiredView(source, R.id.offer_bid, "field 'offerBid'");
        target.offerBid = (CustomFontTextView) finder.castView(view, R.id.offer_bid, "field 'offerBid'");
        view = (View) finder.findRequiredView(source, R.id.offer_bid_tv, "field 'offerBidTv'");
        target.offerBidTv = (CustomFontTextView) finder.castView(view, R.id.offer_bid_tv, "field 'offerBidTv'");
        view = (View) finder.findRequiredView(source, R.id.offer_bid_amount, "field 'offerBidAmount'");
        target.offerBidAmount = (CustomFontTextView) finder.castView(view, R.id.offer_bid_amount, "field 'offerBidAmount'");
        view = (View) finder.findRequiredView(source, R.id.offer_bid_amount_tv, "field 'offerBidAmountTv'");
        target.offerBidAmountTv = (CustomFontTextView) finder.castView(view, R.id.offer_bid_amount_tv, "field 'offerBidAmountTv'");
        // line1 is typed as FrameLayout, and the layout view must match that type for the cast to
        // pass.
        view = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = (FrameLayout) finder.castView(view, R.id.line1, "field 'line1'");
        // btnChoose opens the filter drawer. The *_bottom fields make up the bottom bar that holds
        // the priced count, the amount and the save and submit buttons.
        view = (View) finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
        target.btnChoose = (CustomFontTextView) finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
        view = (View) finder.findRequiredView(source, R.id.offer_progress_bottom, "field 'offerProgressBottom'");
        target.offerProgressBottom = (CustomFontTextView) finder.castView(view, R.id.offer_progress_bottom, "field 'offerProgressBottom'");
        view = (View) finder.findRequiredView(source, R.id.offer_progress_have_bottom, "field 'offerProgressHaveBottom'");
        target.offerProgressHaveBottom = (CustomFontTextView) finder.castView(view, R.id.offer_progress_have_bottom, "field 'offerProgressHaveBottom'");
        view = (View) finder.findRequiredView(source, R.id.offer_progress_all_bottom, "field 'offerProgressAllBottom'");
        target.offerProgressAllBottom = (CustomFontTextView) finder.castView(view, R.id.offer_progress_all_bottom, "field 'offerProgressAllBottom'");
        view = (View) finder.findRequiredView(source, R.id.offer_amount_bottom, "field 'offerAmountBottom'");
        target.offerAmountBottom = (CustomFontTextView) finder.castView(view, R.id.offer_amount_bottom, "field 'offerAmountBottom'");
        view = (View) finder.findRequiredView(source, R.id.offer_amount_tv_bottom, "field 'offerAmountTvBottom'");
        target.offerAmountTvBottom = (CustomFontTextView) finder.castView(view, R.id.offer_amount_tv_bottom, "field 'offerAmountTvBottom'");
        view = (View) finder.findRequiredView(source, R.id.btn_sure_bottom, "field 'btnSureBottom'");
        target.btnSureBottom = (CustomFontTextView) finder.castView(view, R.id.btn_sure_bottom, "field 'btnSureBottom'");
        view = (View) finder.findRequiredView(source, R.id.btn_commit_bottom, "field 'btnCommitBottom'");
        target.btnCommitBottom = (CustomFontTextView) finder.castView(view, R.id.btn_commit_bottom, "field 'btnCommitBottom'");
        // layoutBottom is the CardView wrapping the bottom bar. The activity shows it only while
        // quoting is open.
        view = (View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = (CardView) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        // The state_* views belong to the filter drawer: its title, a cancel button and a confirm
        // button.
        view = (View) finder.findRequiredView(source, R.id.state_title, "field 'stateTitle'");
        target.stateTitle = (CustomFontTextView) finder.castView(view, R.id.state_title, "field 'stateTitle'");
        view = (View) finder.findRequiredView(source, R.id.state_cancel, "field 'stateCancel'");
        target.stateCancel = (CustomFontTextView) finder.castView(view, R.id.state_cancel, "field 'stateCancel'");
        view = (View) finder.findRequiredView(source, R.id.state_sure, "field 'stateSure'");
        target.stateSure = (CustomFontTextView) finder.castView(view, R.id.state_sure, "field 'stateSure'");
        // rightLayout is the drawer pane that openDrawer and closeDrawer target, so it must be a
        // direct drawer child inside drawer_layout.
        view = (View) finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
        target.rightLayout = (RelativeLayout) finder.castView(view, R.id.right_layout, "field 'rightLayout'");
        // recyclerView, refresh and emptyTv handle the product rows, load-more paging and the
        // empty-result message.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
        target.emptyTv = (CustomFontTextView) finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
        // The rb_* radio buttons are the filter options. The activity maps each checked id to a
        // status string.
        view = (View) finder.findRequiredView(source, R.id.rb_ybj, "field 'rbYbj'");
        target.rbYbj = (RadioButton) finder.castView(view, R.id.rb_ybj, "field 'rbYbj'");
        view = (View) finder.findRequiredView(source, R.id.rb_ygq, "field 'rbYgq'");
        target.rbYgq = (RadioButton) finder.castView(view, R.id.rb_ygq, "field 'rbYgq'");
        view = (View) finder.findRequiredView(source, R.id.rb_yzb, "field 'rbYzb'");
        target.rbYzb = (RadioButton) finder.castView(view, R.id.rb_yzb, "field 'rbYzb'");
        view = (View) finder.findRequiredView(source, R.id.rb_wzb, "field 'rbWzb'");
        target.rbWzb = (RadioButton) finder.castView(view, R.id.rb_wzb, "field 'rbWzb'");
        view = (View) finder.findRequiredView(source, R.id.rb_yzz, "field 'rbYzz'");
        target.rbYzz = (RadioButton) finder.castView(view, R.id.rb_yzz, "field 'rbYzz'");
        // viewGroup is the RadioGroup whose checked-change listener records the chosen filter
        // status.
        view = (View) finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
        target.viewGroup = (RadioGroup) finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
        view = (View) finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
        target.rbAll = (RadioButton) finder.castView(view, R.id.rb_all, "field 'rbAll'");
        view = (View) finder.findRequiredView(source, R.id.rb_wbj, "field 'rbWbj'");
        target.rbWbj = (RadioButton) finder.castView(view, R.id.rb_wbj, "field 'rbWbj'");
    }

    /**
     * Releases the activity's references to its views after binding ends. Every field assigned in
     * bind is cleared here in the same order, so a field added to one method must be added to the
     * other.
     */
    @Override
    public void unbind(T target) {
        target.headView = null;
        target.timeTv = null;
        target.inquiryCode = null;
        target.inquiryCodeTv = null;
        target.tvDbj = null;
        target.tvYbj = null;
        target.tvYgq = null;
        target.tvYzb = null;
        target.tvWzb = null;
        target.tvYzz = null;
        target.stateLl = null;
        target.distributorName = null;
        target.distributorNameTv = null;
        target.inquiryName = null;
        target.inquiryNameTv = null;
        target.inquiryTime = null;
        target.inquiryTimeTv = null;
        target.inquiryMarks = null;
        target.inquiryMarksTv = null;
        target.collapsingToolbarLayout = null;
        target.offerTime = null;
        target.offerTimeTv = null;
        target.offerProgress = null;
        target.offerProgressHave = null;
        target.offerProgressAll = null;
        target.offerAmount = null;
        target.offerAmountTv = null;
        target.offerBid = null;
        target.offerBidTv = null;
        target.offerBidAmount = null;
        target.offerBidAmountTv = null;
        target.line1 = null;
        target.btnChoose = null;
        target.offerProgressBottom = null;
        target.offerProgressHaveBottom = null;
        target.offerProgressAllBottom = null;
        target.offerAmountBottom = null;
        target.offerAmountTvBottom = null;
        target.btnSureBottom = null;
        target.btnCommitBottom = null;
        target.layoutBottom = null;
        target.stateTitle = null;
        target.stateCancel = null;
        target.stateSure = null;
        target.rightLayout = null;
        target.recyclerView = null;
        target.refresh = null;
        target.drawerLayout = null;
        target.emptyTv = null;
        target.rbYbj = null;
        target.rbYgq = null;
        target.rbYzb = null;
        target.rbWzb = null;
        target.rbYzz = null;
        target.viewGroup = null;
        target.rbAll = null;
        target.rbWbj = null;
    }
}
