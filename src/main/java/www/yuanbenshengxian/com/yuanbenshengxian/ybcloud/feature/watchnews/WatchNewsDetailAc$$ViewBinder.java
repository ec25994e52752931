/*
 * Binds the views that WatchNewsDetailAc needs, using ButterKnife's Finder. bind looks up each of
 * the fifteen fields in source, casts it to the field's type and stores it on the target. unbind
 * sets the same fifteen fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.view.View;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * The type parameter accepts WatchNewsDetailAc or a subclass, so every field written below must
 * stay reachable from this package.
 */
public class WatchNewsDetailAc$$ViewBinder<T extends www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.WatchNewsDetailAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each lookup result only until castView assigns it to its field.
        View view;
        // findRequiredView fails when the view is absent from source, so a layout missing any of
        // these views stops binding rather than leaving a field null; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, 2131296651, "field 'back'");
        // castView converts the view to the field's declared type, taken from the assignment, so a
        // view of an incompatible class also fails here with the same field description.
        target.back = finder.castView(view, 2131296651, "field 'back'");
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
        view = finder.findRequiredView(source, 2131298508, "field 'refresh'");
        target.refresh = finder.castView(view, 2131298508, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        // Every reference that bind set is cleared in the same order, so the target keeps no views
        // after unbinding; a view field added to the activity needs a line in both methods.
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
