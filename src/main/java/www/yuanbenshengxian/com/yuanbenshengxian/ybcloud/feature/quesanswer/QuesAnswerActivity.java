/*
 * Hosts a two-tab pager. Its tabs, "提问" (questions) and "回答" (answers), are two QuesAnswerFragment
 * instances that differ only in their "title" argument, which the fragment reads to choose its
 * adapter and request. The title bar's large and small titles are hidden. initView dereferences
 * the bound view fields, so binding must happen before it runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class QuesAnswerActivity extends BaseActivity {

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;

    SmartTabLayout smartTabLayout;
    ViewPager viewPager;

    private ArrayList<String> titles;
    /**
     * Prebuilt pages, one per entry in titles, at the same index.
     */
    private ArrayList<QuesAnswerFragment> fragments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ques_answer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvLargeTitle.setVisibility(View.GONE);
        tvSmallTitle.setVisibility(View.GONE);

        // The titles feed both the fragments' arguments and getPageTitle, so a tab's label is the
        // same string the fragment compares against "提问".
        titles = new ArrayList<>();
        titles.add("提问");
        titles.add("回答");


        fragments = new ArrayList<>();
        QuesAnswerFragment tiwen = new QuesAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", titles.get(0));
        tiwen.setArguments(bundle);
        fragments.add(tiwen);

        QuesAnswerFragment huida = new QuesAnswerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", titles.get(1));
        huida.setArguments(bundle2);

        fragments.add(huida);


        // getItem returns the prebuilt instances instead of creating new ones, and the count
        // follows the fragments list, which has two entries.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewPager.setAdapter(adapter);

        // SmartTabLayout builds its tabs from the pager's adapter and page titles, so the adapter
        // is set first.
        smartTabLayout.setViewPager(viewPager);


    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void setEvent() {

    }


}
