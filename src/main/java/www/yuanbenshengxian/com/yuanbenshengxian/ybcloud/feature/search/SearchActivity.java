/*
 * Global search screen that shows four result tabs and pushes every keyword change to all of them
 * at once. initView builds one SearchFragment per tab and attaches them to a non-swipeable pager
 * linked to the tab strip. It then opens the tab named by the "tab" intent extra. The text watcher
 * in setEvent compares the trimmed input with the stored keyword. When they differ it either hides
 * results in every fragment or asks every fragment to search. The fragments list is shared between
 * the adapter and the watcher, so both always address the same instances.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomViewPager;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

/**
 * 全局搜索
 */

public class SearchActivity extends BaseActivity {

    /**
     * These are pager indices, so they must match the order in which tabs and fragments are added
     * in initTabLayoutAndViewPager.
     */
    public static final int TAB_DISCUSS = 0; // 问题
    public static final int TAB_NEWS = 1; // 资讯
    public static final int TAB_QUOTE = 2; // 行情
    public static final int TAB_COURSE = 3; // 课程

    ClearEditText searchEt;
    TextView btnCancel;
    SmartTabLayout tabLayout;
    CustomViewPager viewPager;

    private ArrayList<String> tabs;
    private ArrayList<SearchFragment> fragments;
    /**
     * Starts empty so that clearing the box back to empty is not seen as a change.
     */
    private String keyword = ""; // 搜索关键字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        initTabLayoutAndViewPager();
        // Without the extra the screen opens on index 0; an extra of 2 opens the third page, 行情.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", TAB_DISCUSS));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is re-read and trimmed, so typing "ab " after "ab" leaves the
                // key unchanged and starts no new search.
                String key = searchEt.getText().toString().trim();
                // 关键字变化才搜索
                if (!keyword.equals(key)) {
                    // The keyword is stored before the loop, so every fragment receives the same
                    // value.
                    keyword = key;
                    for (int i = 0; i < fragments.size(); i++) {
                        SearchFragment fragment = fragments.get(i);
                        // An empty key only hides each fragment's results and sends no search.
                        if (keyword.length() == 0) {
                            fragment.setResultVisibility(false);
                        } else {
                            fragment.setResultVisibility(true);
                            // 不管第几个页面都要搜索
                            fragment.searchData(keyword);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void doNetWork() {
    }

    private void initTabLayoutAndViewPager() {
        tabs = new ArrayList<>();
        tabs.add("问题"); // 问题
        tabs.add("资讯"); // 资讯
        tabs.add("行情"); // 行情
        tabs.add("课程"); // 课程

        fragments = new ArrayList<>();
        // 问题
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        // Each fragment's "tab" argument is the same text that is shown as its tab label.
        bundle.putString("tab", "问题");
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 资讯
        fragment = new SearchFragment();
        bundle = new Bundle();
        bundle.putString("tab", "资讯");
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 行情
        fragment = new SearchFragment();
        bundle = new Bundle();
        bundle.putString("tab", "行情");
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 课程
        fragment = new SearchFragment();
        bundle = new Bundle();
        bundle.putString("tab", "课程");
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // getCount and getItem read the same list, so the number of pages always equals the number
        // of fragments added above.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a state restore the adapter may hand back a fragment it recreated rather
                // than the one built above. Writing that instance into the list lets the text
                // watcher reach the fragment that is actually attached.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (SearchFragment) item);
                return item;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        });
        // With the offscreen limit equal to the tab count (4), all pages stay alive, so hidden
        // tabs can still take searchData calls.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Pages change only through the tab strip, not by swiping.
        viewPager.setScanScroll(false); // 禁止滑动
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
    }
}
