/*
 * Hosts three tabbed news pages in a ViewPager, plus a bottom popup for choosing themes that
 * filter the first page. setEvent wires the search bar, which opens SearchActivity with tab 1, and
 * the menu button that shows the popup, and then builds the popup. Its grid is filled by
 * getThemes. Confirming passes the checked theme guids, joined by commas, to
 * tipListFragment.setSortValue. MyPagerAdapter keeps tipListFragment pointing at the fragment
 * actually placed at position 0, and FlowAdapter holds the themes along with the checked flag that
 * each tap toggles.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.SpaceItemDecoration;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ThemeListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class WatchNewsMainAc extends BaseActivity {
    ImageView back;
    RelativeLayout header;
    MyTabLayout tablayout;
    ViewPager viewPager;
    RelativeLayout searchRl;
    ImageView rightMenu;

    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    private EasyPopup sortPop = null;
    /**
     * The first page's fragment, which the sort popup targets. instantiateItem reassigns it to the
     * instance that was really attached.
     */
    private TipListFragment tipListFragment;
    private FlowAdapter flowAdapter;
    /**
     * Starts as an empty list handed to FlowAdapter. getThemes replaces both this field and the
     * adapter's list with the response data.
     */
    private List<ThemeListBean> list =new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        searchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WatchNewsMainAc.this, SearchActivity.class);
                // Opens search with the int extra "tab" set to 1.
                intent.putExtra("tab",1);
                startActivity(intent);
            }
        });
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // The popup is built once, along with its theme request, when events are set.
        initVipPop();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_news_main;
    }
    @Override
    protected void initView() {
        initViewPagerAndTabLayout();
    }
    @Override
    protected void doNetWork() {
    }

    /**
     * Titles and fragments are added in the same order, and the pager count comes from the titles,
     * so the two lists must have the same length.
     */
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("推荐");
        list_Title.add("热榜");
        list_Title.add("最近阅读");
        tipListFragment = TipListFragment.newInstance();
        fragmentList.add(tipListFragment);
        fragmentList.add(HotRankListFragment.newInstance());
        fragmentList.add(RecentlyReadHistoryFragment.newInstance());
        // A limit of 3 keeps all three pages alive, so the first fragment keeps its bound views
        // while another tab is showing.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
        tablayout.setViewPager(viewPager);
    }

    private void initVipPop() {
        // Outside taps neither dismiss this popup nor reach the screen behind it. It closes
        // through the cancel and confirm buttons below, which call dismiss.
        sortPop=EasyPopup.create()
                .setContentView(this, R.layout.news_sort_pop)
                //设置动画
                .setAnimationStyle(R.style.BottomPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                //开启背景颜色
                .setBackgroundDimEnable(true)
                //控制背景颜色深浅
                .setDimValue(0.4f)
                //控制背景颜色色值
                .setDimColor(Color.BLACK)
                //是否允许点击外部
                .setOutsideTouchable(false)
                //变暗背景所覆盖的ViewGroup
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                .apply();
        View cancel_btn= sortPop.findViewById(R.id.cancel);
        View sure_btn= sortPop.findViewById(R.id.sure);
        final RecyclerView recyclerView=(RecyclerView) sortPop.findViewById(R.id.recycler_view);
        // The grid gets its adapter before the request is sent, so the response always has a
        // flowAdapter to fill.
        initRecyclerv(recyclerView);
        getThemes();

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPop.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the checked guids from the grid's adapter, which is flowAdapter, and
                // restarts the first page with them. If nothing is checked, it sends an empty
                // string.
                tipListFragment.setSortValue(((FlowAdapter)recyclerView.getAdapter()).getIds());
                sortPop.dismiss();
            }
        });
    }

    private void initRecyclerv(RecyclerView recyclerView) {
        // Ten dp of spacing, converted to pixels for this screen, between cells of a three-column
        // grid.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this,10)));
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        flowAdapter=new FlowAdapter(list);
        recyclerView.setAdapter(flowAdapter);
    }

    /**
     * 获取主题列表
     */
    private void getThemes() {
        ApiServiceManager.getApiService().getThemes()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<ThemeListBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<ThemeListBean>> data) {
                        // A null response or null data leaves the grid unchanged.
                        if (data != null && data.getData() != null) {
                            list= data.getData();
                            flowAdapter.addAll(list);
                        }
                    }
                });
    }
    private void showPop() {
        // Anchors the popup on the activity's content view.
        sortPop.showAtAnchorView(findViewById(android.R.id.content), 4, 0, 0, 0);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;
        public MyPagerAdapter(FragmentManager manager, List<Fragment> fragmentList, List<String> list_Title) {
            super(manager);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * When the FragmentManager already holds a fragment for this position, the superclass
         * returns that instance instead of calling getItem. Saving it here keeps tipListFragment
         * pointing at the fragment that is actually on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                tipListFragment = (TipListFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // The page count comes from the titles list.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }


    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<ThemeListBean> list;
        private FlowAdapter(List<ThemeListBean> list) {
            this.list = list;
        }

        /**
         * Replaces the backing list rather than appending to it, then redraws every cell.
         */
        public void addAll(List<ThemeListBean> list){
            this.list=list;
            notifyDataSetChanged();
        }

        /**
         * Joins the guids of checked items in list order. Example: if g1 and g3 are checked, the
         * StringBuffer holds "g1,g3," and the method returns "g1,g3". If none are checked, it
         * returns "".
         */
        public String getIds(){
            StringBuffer ids=new StringBuffer();
            for (ThemeListBean item : list){
                if(item.isCheck()) {
                    ids.append(item.getGuid());
                    ids.append(",");
                }
            }
            if(ids.length()==0){
                return "";
            }
            // Drops the trailing comma added after the last guid.
            return ids.substring(0,ids.length()-1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return (new MyHolder(View.inflate(WatchNewsMainAc.this, R.layout.flow_news_item,null)));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final TextView text=((MyHolder) holder).text;
            text.setText(list.get(position).getThemeName());
            // Checked themes get white text on the blue background, and unchecked ones get dark
            // text on the gray background.
            if(list.get(position).isCheck()){
                text.setTextColor(WatchNewsMainAc.this.getResources().getColor(R.color.white));
                text.setBackground(WatchNewsMainAc.this.getResources().getDrawable(R.drawable.bg_cloud_blue_r8));
            }else{
                text.setTextColor(WatchNewsMainAc.this.getResources().getColor(R.color.LittleBlack));
                text.setBackground(WatchNewsMainAc.this.getResources().getDrawable(R.drawable.bg_gray_flow_news_r6));
            }
            // A tap flips the checked flag of the item at the bound position and redraws the grid
            // with the new styling. Only getIds reads the flags, when confirm is pressed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.get(position).setCheck(!list.get(position).isCheck());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        /**
         * Holds the single flow_text view of each cell.
         */
        class MyHolder extends RecyclerView.ViewHolder{
            private TextView text;
            public MyHolder(View itemView){
                super(itemView);
                text=(TextView) itemView.findViewById(R.id.flow_text);
            }
        }
    }
}
