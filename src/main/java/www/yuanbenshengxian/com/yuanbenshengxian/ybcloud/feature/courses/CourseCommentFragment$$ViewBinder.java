/*
 * Connects the course comment fragment's view fields to the views in its inflated layout, and
 * detaches them again. bind looks up each of the nine views by resource id in source through the
 * finder, casts it to the field's type and stores it on the target. unbind sets the same nine
 * fields back to null, so the two calls bracket the lifetime of one view tree.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

/**
 * Generic over T so the same binder also serves subclasses of CourseCommentFragment, whose
 * inherited fields it fills the same way.
 */
public class CourseCommentFragment$$ViewBinder<T extends CourseCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // findRequiredView is ButterKnife's required lookup, so a layout that lacks one of these
        // ids makes the bind fail rather than leave a null field. The quoted field name labels
        // that failure's message, and castView checks the found view against the field's type.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refresh = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.commentWord = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comment_word, "field 'commentWord'"), R.id.comment_word, "field 'commentWord'");
        target.commit = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.commit, "field 'commit'"), R.id.commit, "field 'commit'");
        target.bottomPl = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_pl, "field 'bottomPl'"), R.id.bottom_pl, "field 'bottomPl'");
        target.discussTitle = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'"), R.id.discuss_title, "field 'discussTitle'");
        target.noDataIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Iv, "field 'noDataIv'"), R.id.no_Data_Iv, "field 'noDataIv'");
        target.noDataTv = (CustomFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.no_Data_Tv, "field 'noDataTv'"), R.id.no_Data_Tv, "field 'noDataTv'");
        target.emptyPage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the fragment's references to the old view tree; until
        // the next bind these fields read null.
        target.recyclerView = null;
        target.refresh = null;
        target.commentWord = null;
        target.commit = null;
        target.bottomPl = null;
        target.discussTitle = null;
        target.noDataIv = null;
        target.noDataTv = null;
        target.emptyPage = null;
    }
}
