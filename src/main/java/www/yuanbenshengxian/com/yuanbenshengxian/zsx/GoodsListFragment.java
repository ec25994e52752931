package www.yuanbenshengxian.com.yuanbenshengxian.zsx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager2;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FullGridLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FullLinearLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.adapter.GoodsListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.SearchInitBean;

/**
 * 商品列表页 (one category tab of ZsxFragment). ZsxFragment fills its adapter and switches its
 * layout manager between list and grid; the page registers its view with the pager so the pager
 * takes its height, and a dark cover (viewDark) is shown over it while a popup is open.
 * The adapter and both layout managers exist from construction, before the view is created. A page
 * the system re-creates with the empty constructor takes its position from the arguments, its
 * pager from the container and makes them when its view is created.
 */
@SuppressLint("ValidFragment")
public class GoodsListFragment extends Fragment {

    private CustomViewPager2 viewPager;
    private int position;
    private GoodsListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private View viewDark;

    public GoodsListFragment() {
    }

    public GoodsListFragment(CustomViewPager2 viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
        makeLists();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        if (viewPager == null) {
            viewPager = (CustomViewPager2) container;
            position = getArguments().getInt("position");
            makeLists();
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        viewDark = view.findViewById(R.id.view_dark);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(adapter.isList() ? linearLayoutManager : gridLayoutManager);
        recyclerView.setAdapter(adapter);
        viewPager.setObjectForPosition(view, position);
        return view;
    }

    /** Makes the adapter and both layout managers on the pager's context. */
    private void makeLists() {
        adapter = new GoodsListAdapter(new ArrayList<SearchInitBean.PdtpageEntity.DataEntity>(), viewPager.getContext(), true);
        linearLayoutManager = new FullLinearLayoutManager(viewPager.getContext(), LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new FullGridLayoutManager(viewPager.getContext(), 2);
    }

    public GoodsListAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    public View getViewDark() {
        return viewDark;
    }
}
