/*
 * Shows a market edit screen with two areas. The top is a 3-column grid of nine placeholder cells
 * that can be reordered by dragging. The bottom is a tab strip over a pager of seven category
 * pages, each a 3-column grid of twenty placeholder cells. initView builds both areas once. It
 * relies on the view fields having been bound before it runs, since it calls methods on rvEdit,
 * viewPager and tabLayout directly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.market;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class MarketEditActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    TextView btnEdit;
    RecyclerView rvEdit;
    SmartTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Category titles; index i is the title of pager page i.
     */
    private ArrayList<String> tabs;
    /**
     * Kept as a field so the drag-enabled adapter lives as long as the activity.
     */
    private BaseItemDraggableAdapter<String, BaseViewHolder> editAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_edit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets up the draggable grid first, then the category pager and its tabs.
        initRvEdit();
        initTabLayoutAndViewPager();
    }

    /**
     * Builds seven titles and seven pages. getPageTitle indexes tabs by page position, so both
     * lists must stay the same length; a missing title would throw there.
     */
    private void initTabLayoutAndViewPager() {
        tabs = new ArrayList<>();
        tabs.add("蔬菜类");
        tabs.add("肉蛋禽");
        tabs.add("粮油类");
        tabs.add("水果类");
        tabs.add("冻品类");
        tabs.add("干杂类");
        tabs.add("海鲜类");

        // Every page is built up front and kept in this list, so the pager reuses the same
        // RecyclerView instances instead of inflating new ones.
        ArrayList<RecyclerView> rvList = new ArrayList<>();
        rvList.add(getRvAdd());
        rvList.add(getRvAdd());
        rvList.add(getRvAdd());
        rvList.add(getRvAdd());
        rvList.add(getRvAdd());
        rvList.add(getRvAdd());
        rvList.add(getRvAdd());

        // A view-based pager adapter over rvList. instantiateItem adds the stored view to the
        // container and returns that view as the page key. isViewFromObject can then compare by
        // identity, and destroyItem removes the same instance by position.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return rvList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(rvList.get(position));
                return rvList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(rvList.get(position));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // A limit equal to the page count (7) keeps every page attached, so pages are not
        // destroyed and re-added while swiping.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Called after the adapter is set, because the tab strip builds its tabs from the
        // adapter's page count and titles.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Creates one category page: a grid with a 15dp top inset holding twenty blank cells from
     * item_market_add.
     */
    private RecyclerView getRvAdd() {
        // Inflating with a null parent drops the root's layout_ attributes, so the size and top
        // gap are set in code below.
        RecyclerView rvAdd = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.layout_recycler, null, false);
        // Both dimensions are MATCH_PARENT so each page fills the pager.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Only the top padding changes to 15dp, converted to pixels for this screen; the left,
        // right and bottom padding are kept as inflated.
        rvAdd.setPadding(rvAdd.getPaddingLeft(), DP2PX.dip2px(this, 15), rvAdd.getPaddingRight(), rvAdd.getPaddingBottom());
        rvAdd.setLayoutParams(lp);
        // With clipping off, cells draw inside the 15dp top padding while scrolling instead of
        // being cut at its edge.
        rvAdd.setClipToPadding(false);
        rvAdd.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        List<String> addList = new ArrayList<>();
        // Twenty empty strings; convert binds nothing, so each cell shows item_market_add
        // unchanged, giving 7 rows in 3 columns (20 / 3 rounded up).
        for (int i = 0; i < 20; i++) {
            addList.add("");
        }
        BaseQuickAdapter<String, BaseViewHolder> addAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_market_add, addList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        rvAdd.setAdapter(addAdapter);
        return rvAdd;
    }

    /**
     * Nine placeholder cells in 3 columns make three full rows, and they can be reordered by
     * dragging.
     */
    private void initRvEdit() {
        rvEdit.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        List<String> editList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            editList.add("");
        }
        editAdapter = new BaseItemDraggableAdapter<String, BaseViewHolder>(R.layout.item_market_edit, editList) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        // The callback moves items in editAdapter's data when the touch helper reports a drag.
        // Attaching the helper to rvEdit makes it receive the touches.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(editAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvEdit);
        // Registers the helper with the adapter and names item_edit as the child view inside each
        // cell that starts a drag.
        editAdapter.enableDragItem(itemTouchHelper, R.id.item_edit, true);
        editAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });
        rvEdit.setAdapter(editAdapter);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {

    }
}
