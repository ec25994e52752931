/*
 * Shows price details as swipeable pages, one WhomarkeDetailFragment per variety, with each tab
 * titled by that variety's breed. initView reads the launching intent: goodsList for the
 * varieties, name for the header text, id for the fragments and the fetch, and posId for the breed
 * to open first. When goodsList is absent or empty, the varieties are fetched with findVaries and
 * the pager is built in the response callback. Otherwise the pager is built at once. Both paths
 * fill the shared fragmentList and list_Title, which the adapter reads directly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class WholeMarketDetailAc extends BaseActivity{

    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    CustomFontTextView rightMenuTv;
    RelativeLayout header;
    MyTabLayout tablayout;
    ViewPager viewPager;



    /**
     * The two lists stay index-aligned: the fragment at index i shows the variety at index i of
     * list_Title.
     */
    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<VariesSimpleBean> list_Title = null;
    /**
     * 创建MyPagerAdapter适配器
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<VariesSimpleBean> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<VariesSimpleBean> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title =list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the variety's breed, the same value that posId is matched against.
            return list_Title.get(position).getBreed();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_whole_market_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // This is null or empty when the caller passes no goodsList, and initViewPagerAndTabLayout
        // then falls back to the server fetch.
        list_Title = getIntent().getParcelableArrayListExtra("goodsList");
        title.setText(getIntent().getStringExtra("name"));
        rightMenu.setVisibility(View.GONE);
        initViewPagerAndTabLayout();
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {

    }

    private void initViewPagerAndTabLayout() {
        // Stays 0 when no breed matches posId, so the first tab opens. For example, with breeds A,
        // B, C and posId "B", the loop sets it to 1 and the second page is shown.
        int curPosition = 0;
        fragmentList = new ArrayList<>();
        // No list passed in: load the varieties from the server
        if (list_Title==null || list_Title.size() == 0){
            getTitleList(getIntent().getStringExtra("id"));
        }else {
            for (int i = 0; i < list_Title.size(); i++) {
                fragmentList.add(WhomarkeDetailFragment.newInstance(getIntent().getStringExtra("id"), list_Title.get(i).getId()));
                // posId is compared with the breed text, not with the guid. If several breeds
                // match, the last match wins because the loop does not stop early.
                if (getIntent().getStringExtra("posId").equals(list_Title.get(i).getBreed())) {
                    curPosition = i;
                }
            }
            viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
            // The adapter is set before the tabs are bound to the pager, and the selection is made
            // last. The fetch callback follows the same order.
            tablayout.setViewPager(viewPager);
            viewPager.setCurrentItem(curPosition);
        }
    }


    private void getTitleList(final String varieties_id){

        ApiServiceManager.getApiService()
                .findVaries(varieties_id,"", "desc","price")
                .compose(RxTransformers.<BaseResult<List<VariesSimpleBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<VariesSimpleBean>>>(this,true) {
                    @Override
                    public void onSuccess(BaseResult<List<VariesSimpleBean>> result) {
                        int curPosition = 0;
                        // The response replaces list_Title, which the new adapter then uses for
                        // its count and its titles.
                        list_Title = (ArrayList<VariesSimpleBean>) result.getData();
                        for (int i = 0; i < list_Title.size(); i++) {
                            // Repeats the loop from initViewPagerAndTabLayout. It appends to the
                            // fragmentList created there, which is still empty on this path.
                            fragmentList.add(WhomarkeDetailFragment.newInstance(getIntent().getStringExtra("id"), list_Title.get(i).getId()));
                            if(getIntent().getStringExtra("posId").equals(list_Title.get(i).getBreed())){
                                curPosition = i;
                            }
                        }
                        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list_Title));
                        tablayout.setViewPager(viewPager);
                        viewPager.setCurrentItem(curPosition);
                    }
                });
    }
}
