/*
 * Looks up recycler_view, refresh and empty_page in the source with findRequiredView, which
 * requires each id to be present, and casts them into MsgListFragmentXt's fields; unbind sets the
 * same three fields back to null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

public class MsgListFragmentXt$$ViewBinder<T extends MsgListFragmentXt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.emptyPage = finder.castView(finder.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the fragment's onDestroyView leads here, so the fragment keeps no
        // reference to a destroyed view.
        target.recyclerView = null;
        target.refresh = null;
        target.emptyPage = null;
    }
}
