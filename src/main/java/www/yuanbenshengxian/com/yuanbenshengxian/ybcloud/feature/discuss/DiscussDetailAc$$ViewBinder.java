/*
 * Fills the view fields of a DiscussDetailAc from a layout and clears them again, for the
 * ButterKnife binder mechanism. bind runs one lookup-and-cast pair per field against the given
 * source. unbind sets the same fifteen fields back to null, so the activity no longer holds those
 * views.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * T is bounded by DiscussDetailAc so the binder can write the activity's package-private view
 * fields directly. This only works because the binder sits in the same package.
 */
public class DiscussDetailAc$$ViewBinder<T extends DiscussDetailAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id here is required: findRequiredView fails when the source lacks it, and the
        // quoted string names the field in that error. castView then converts the found View to
        // the field's declared type, so a layout widget of another type fails at bind time rather
        // than at first use.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu'");
        target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.bottom_menu, "field 'bottomMenu'");
        target.bottomMenu = finder.castView(view, R.id.bottom_menu, "field 'bottomMenu'");
        view = finder.findRequiredView(source, R.id.star_ib, "field 'starIb'");
        target.starIb = finder.castView(view, R.id.star_ib, "field 'starIb'");
        view = finder.findRequiredView(source, R.id.love_ib, "field 'loveIb'");
        target.loveIb = finder.castView(view, R.id.love_ib, "field 'loveIb'");
        view = finder.findRequiredView(source, R.id.share_ib, "field 'shareIb'");
        target.shareIb = finder.castView(view, R.id.share_ib, "field 'shareIb'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view = finder.findRequiredView(source, R.id.bottom_pl, "field 'bottomPl'");
        target.bottomPl = finder.castView(view, R.id.bottom_pl, "field 'bottomPl'");
        view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
        target.commentBtn = finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
        view = finder.findRequiredView(source, R.id.comment_word, "field 'commentWord'");
        target.commentWord = finder.castView(view, R.id.comment_word, "field 'commentWord'");
        view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned and leaves the target object itself in place.
        target.back = null;
        target.title = null;
        target.rightMenu = null;
        target.header = null;
        target.recyclerView = null;
        target.bottomMenu = null;
        target.starIb = null;
        target.loveIb = null;
        target.shareIb = null;
        target.commit = null;
        target.bottomPl = null;
        target.commentBtn = null;
        target.commentWord = null;
        target.contentView = null;
        target.refresh = null;
    }
}
