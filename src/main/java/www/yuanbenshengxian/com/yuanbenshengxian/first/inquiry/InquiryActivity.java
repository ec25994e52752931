/*
 * Shows inquiries in two tabs, pending and processed, each an InquiryFragment page in a ViewPager
 * under a tab strip. loadLayout inflates activity_inquiry and binds the header bar, tab strip and
 * pager. initViews and setAllClick use those bound fields, so they depend on loadLayout having run
 * first. The header's left icon closes the screen and its right icon opens the inquiry search.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

/**
 * 询价列表
 */
public class InquiryActivity extends BaseActivity {

    HeaderBarView inquiryHeaderBar;
    MyTabLayout tableLayout;
    ViewPager viewPage;
    /**
     * Pages and titles are kept index-aligned: entry 0 is the pending tab and entry 1 the
     * processed tab.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        inquiryHeaderBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InquiryActivity.this, InquirySearchActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initViews() {
        initViewPagerAndTabLayout();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_inquiry);
        ButterKnife.bind(this);
    }


    private void initViewPagerAndTabLayout() {
        list_Title.add("待处理");
        list_Title.add("已处理");

        // newInstance(false) gives the pending list (WAIT_PRICE) and newInstance(true) the
        // processed list. This order must match list_Title so each tab shows its own label.
        fragmentList.add(InquiryFragment.newInstance(false));
        fragmentList.add(InquiryFragment.newInstance(true));
        viewPage.setAdapter(new NormalViewPagerFragmentAdapter(getSupportFragmentManager(),
                fragmentList, list_Title));
        // The adapter is set first so the pager already holds both pages when the tab strip is
        // attached to it.
        tableLayout.setViewPager(viewPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
