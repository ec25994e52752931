/*
 * Copies the views of CollegePrivilegeActivity's layout into the activity's fields and clears them
 * again. bind looks up each of twelve ids in the given source through the Finder, casts the result
 * to the field's type and stores it on the target. unbind sets the same twelve fields back to
 * null. bind must run before the activity touches any of these fields, and after unbind every one
 * of them is null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview.VerifyCodeView2;

/**
 * Typed to CollegePrivilegeActivity or a subclass, so the activity's package-private view fields
 * can be reached from this class in the same package.
 */
public class CollegePrivilegeActivity$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value only lives until the next cast stores
        // it into the target.
        View view;
        // Each pair of lines follows the same pattern: findRequiredView fails with the quoted
        // field label if the id is absent from the source, and castView checks the found view
        // against the field's declared type.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_large_title, "field 'tvLargeTitle'");
        target.tvLargeTitle = finder.castView(view, R.id.tv_large_title, "field 'tvLargeTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
        target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
        view = finder.findRequiredView(source, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
        target.layoutCommonTitleBar = finder.castView(view, R.id.layout_common_title_bar, "field 'layoutCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.layout_privilege_title, "field 'layoutPrivilegeTitle'");
        target.layoutPrivilegeTitle = finder.castView(view, R.id.layout_privilege_title, "field 'layoutPrivilegeTitle'");
        view = finder.findRequiredView(source, R.id.rv_privilege, "field 'rvPrivilege'");
        target.rvPrivilege = finder.castView(view, R.id.rv_privilege, "field 'rvPrivilege'");
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
        target.verifyCodeView = finder.castView(view, R.id.verify_code_view, "field 'verifyCodeView'");
        view = finder.findRequiredView(source, R.id.layout_verify, "field 'layoutVerify'");
        target.layoutVerify = finder.castView(view, R.id.layout_verify, "field 'layoutVerify'");
        view = finder.findRequiredView(source, R.id.layout_bottom_btn, "field 'layoutBottomBtn'");
        target.layoutBottomBtn = finder.castView(view, R.id.layout_bottom_btn, "field 'layoutBottomBtn'");
    }

    /**
     * Nulls exactly the twelve fields that bind set, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.tvLargeTitle = null;
        target.tvSmallTitle = null;
        target.layoutCommonTitleBar = null;
        target.imgHead = null;
        target.tvNickname = null;
        target.layoutPrivilegeTitle = null;
        target.rvPrivilege = null;
        target.btn = null;
        target.verifyCodeView = null;
        target.layoutVerify = null;
        target.layoutBottomBtn = null;
    }
}
