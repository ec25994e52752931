/*
 * Connects the CaiMaiModifyActivity view fields to the views of its layout and releases them
 * again. bind looks up nineteen ids in the given source through the ButterKnife finder, casts each
 * found view to the field's type and stores it on the target. unbind sets the same nineteen fields
 * back to null. bind must run before any of those fields is read, and after unbind each of them
 * stays null until bind runs again.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;

/**
 * T is bounded by CaiMaiModifyActivity so the binder can write that activity's package-private
 * view fields directly, without reflection on an unknown type.
 */
public class CaiMaiModifyActivity$$ViewBinder<T extends CaiMaiModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line is a required lookup. findRequiredView throws when the id is absent from
        // source, and the quoted field name is the text that identifies the field in that error.
        // castView then casts to the declared type, so a layout view of another class also fails
        // here instead of at first use.
        target.headView = (HeaderBarView)finder.castView((View) finder.findRequiredView(source, R.id.headView, "field 'headView'"), R.id.headView, "field 'headView'");
        target.itemDianpucaimaiHeadCard = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.item_dianpucaimai_head_card, "field 'itemDianpucaimaiHeadCard'"), R.id.item_dianpucaimai_head_card, "field 'itemDianpucaimaiHeadCard'");
        target.itemDianpiCaimaiName = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.item_dianpi_caimai_name, "field 'itemDianpiCaimaiName'"), R.id.item_dianpi_caimai_name, "field 'itemDianpiCaimaiName'");
        target.caimaiBaizhuChakanLl = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.caimai_baizhu_chakan_ll, "field 'caimaiBaizhuChakanLl'"), R.id.caimai_baizhu_chakan_ll, "field 'caimaiBaizhuChakanLl'");
        target.prizeEt = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.prize_et, "field 'prizeEt'"), R.id.prize_et, "field 'prizeEt'");
        target.priceUnit = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.price_unit, "field 'priceUnit'"), R.id.price_unit, "field 'priceUnit'");
        target.numEt = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.num_et, "field 'numEt'"), R.id.num_et, "field 'numEt'");
        target.numUnit = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.num_unit, "field 'numUnit'"), R.id.num_unit, "field 'numUnit'");
        target.gonghuoshangLl = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.gonghuoshang_ll, "field 'gonghuoshangLl'"), R.id.gonghuoshang_ll, "field 'gonghuoshangLl'");
        target.payTv = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.pay_tv, "field 'payTv'"), R.id.pay_tv, "field 'payTv'");
        target.paySwitch = (SwitchCompat)finder.castView((View) finder.findRequiredView(source, R.id.pay_switch, "field 'paySwitch'"), R.id.pay_switch, "field 'paySwitch'");
        target.payLl = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.pay_ll, "field 'payLl'"), R.id.pay_ll, "field 'payLl'");
        target.addressTv = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
        target.addressLl = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'"), R.id.address_ll, "field 'addressLl'");
        target.rcPic = (RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.rc_pic, "field 'rcPic'"), R.id.rc_pic, "field 'rcPic'");
        target.picAdd = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.pic_add, "field 'picAdd'"), R.id.pic_add, "field 'picAdd'");
        target.picLl = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.pic_ll, "field 'picLl'"), R.id.pic_ll, "field 'picLl'");
        target.commitTv = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv'"), R.id.commit_tv, "field 'commitTv'");
        // gonghuoshangTv is assigned last, but the order of these assignments has no effect
        // because each lookup is independent of the others.
        target.gonghuoshangTv = (CustomFontTextView)finder.castView((View) finder.findRequiredView(source, R.id.gonghuoshang_tv, "field 'gonghuoshangTv'"), R.id.gonghuoshang_tv, "field 'gonghuoshangTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field set in bind drops the activity's references to the view tree. This
        // list must stay in step with bind, since a field added there but not here keeps its view
        // after unbind.
        target.headView = null;
        target.itemDianpucaimaiHeadCard = null;
        target.itemDianpiCaimaiName = null;
        target.caimaiBaizhuChakanLl = null;
        target.prizeEt = null;
        target.priceUnit = null;
        target.numEt = null;
        target.numUnit = null;
        target.gonghuoshangLl = null;
        target.payTv = null;
        target.paySwitch = null;
        target.payLl = null;
        target.addressTv = null;
        target.addressLl = null;
        target.rcPic = null;
        target.picAdd = null;
        target.picLl = null;
        target.commitTv = null;
        target.gonghuoshangTv = null;
    }
}
