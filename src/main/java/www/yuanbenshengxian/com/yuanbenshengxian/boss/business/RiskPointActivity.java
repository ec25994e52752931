/*
 * Risk point screen: a ViewPager of three RiskPointFragment tabs, with a back button that finishes
 * and a setting button that opens RiskPointSettingActivity. initViews and setAllClick read fields
 * that ButterKnife.bind sets in loadLayout. initViews calls setSm, which builds the fragments and
 * tells each its list kind through the which argument. setSm then wires the pager adapter and the
 * tab indicator and opens the tab given by the curPage extra.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.content.Intent;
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

public class RiskPointActivity extends BaseActivity {
    ImageView back;
    CustomFontTextView title;
    ImageView setting;
    TabPageIndicator TabPageIndicator;
    ViewPager riskPointViewPager;
    RelativeLayout body;
    RelativeLayout titleLayout;
    private RiskPointFragment fragment1;
    private RiskPointFragment fragment2;
    private RiskPointFragment fragment3;

    /**
     * Filled once in setSm; the adapter serves these same instances, so its count is 3.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Tab titles are read by position, so their order must match fragmentArrayList: index 0 pairs
     * with the PDT fragment, 1 with BUYER and 2 with NO_ORDER.
     */
    public String[] titles = {"低毛利商品", "低毛利客户", "长时间未下单客户"};
    /**
     * Passed as the "which" argument: fragment1 gets PDT, fragment2 BUYER, fragment3 NO_ORDER.
     */
    public static final int PDT = 1;
    public static final int BUYER = 2;
    public static final int NO_ORDER = 3;


    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the settings screen without finishing this one, so going back from
                // settings returns here.
                startActivity(new Intent(RiskPointActivity.this,RiskPointSettingActivity.class));
            }
        });
    }


    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {
        setSm();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_risk_point);
        ButterKnife.bind(RiskPointActivity.this);
    }

    private void setSm() {
        //设置状态栏深色图标
        StatusBarUtils.setDarkStatusIcon(true, RiskPointActivity.this);

        fragment1 = new RiskPointFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("which", PDT);
        fragment1.setArguments(bundle1);
        fragment2 = new RiskPointFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("which", BUYER);
        fragment2.setArguments(bundle2);
        fragment3 = new RiskPointFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("which", NO_ORDER);
        fragment3.setArguments(bundle3);

        fragmentArrayList.add(fragment1);
        fragmentArrayList.add(fragment2);
        fragmentArrayList.add(fragment3);

        //设置viewpager的适配器
        riskPointViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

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

        new TabLayoutUtil().getTabPageLayout(RiskPointActivity.this, TabPageIndicator, riskPointViewPager);
        // curPage picks the starting tab and defaults to 0; for example, curPage 2 opens 长时间未下单客户
        // with the NO_ORDER fragment.
        riskPointViewPager.setCurrentItem(getIntent().getIntExtra("curPage", 0));
    }

}
