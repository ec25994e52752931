/*
 * Shows one customer's details as three swipeable pages with tabs. The first page is an overview
 * fragment; the other two are instances of a second fragment class, told apart by a "which"
 * argument of 1 or 2. The customer name and id come from the launching Intent's "buyerName" and
 * "byGuid" extras, and each fragment receives the id as its "id" argument. All setup happens in
 * initViews; the other hooks are empty.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.CustomerAnalysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TabLayoutUtil;

public class CustomerDetailActivity extends BaseActivity {

    ImageView back;
    CustomFontTextView title;
    ImageView setting;
    TabPageIndicator customerDetailTabPageIndicator;
    ViewPager customerDetailViewPager;
    RelativeLayout body;
    /**
     * Tab titles, matched by index to fragmentArrayList: entry 0 goes to the overview page, and
     * entries 1 and 2 go to the which=1 and which=2 pages. Both must stay the same length, because
     * getPageTitle indexes this array with positions counted from the list.
     */
    public String[] titles = new String[]{"概况", "交易商品", "退货商品"};
    private CustomerDetailFragmentFirst fragment1;
    private CustomerDetailFragmentSecond fragment2;
    private CustomerDetailFragmentSecond fragment3;
    /**
     * Page order for the pager, filled once in initViews.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void initViews() {
        if (getIntent() != null) title.setText(getIntent().getStringExtra("buyerName"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtils.setDarkStatusIcon(true, this);
        fragment1=new CustomerDetailFragmentFirst();
        Bundle bundle1=new Bundle();
        bundle1.putString("id",getIntent().getStringExtra("byGuid"));
        fragment1.setArguments(bundle1);

        fragment2=new CustomerDetailFragmentSecond();
        Bundle bundle2=new Bundle();
        // The value 1 sets this page apart from the third one, which uses the same fragment class
        // with 2.
        bundle2.putInt("which",1);
        bundle2.putString("id",getIntent().getStringExtra("byGuid"));
        fragment2.setArguments(bundle2);

        fragment3=new CustomerDetailFragmentSecond();
        Bundle bundle3=new Bundle();
        bundle3.putInt("which",2);
        bundle3.putString("id",getIntent().getStringExtra("byGuid"));
        fragment3.setArguments(bundle3);
         fragmentArrayList.add(fragment1);
        fragmentArrayList.add(fragment2);
        fragmentArrayList.add(fragment3);
        // The adapter returns the same prebuilt fragments, so each page keeps the arguments set
        // above; getCount follows the size of the list.
        customerDetailViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Runs after setAdapter, so the pager already has its pages and titles when the indicator
        // is linked to it.
        new TabLayoutUtil().getTabPageLayout(CustomerDetailActivity.this, customerDetailTabPageIndicator, customerDetailViewPager);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }


}
