/*
 * Shows suppliers in two swipeable pages, effective and disabled, each a SupplierListFragment,
 * with tabs tied to the pager. loadLayout sets the layout and binds the header, tab and pager
 * fields. initViews then builds the pages from those bound views. The header's left icon closes
 * the screen, and its right text opens AddSupplierActivity to add a supplier. One Handler is
 * handed to both pages; its handleMessage reads the message code and does nothing else with it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.NormalViewPagerFragmentAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.MyTabLayout;

public class SupplierListActivity extends BaseActivity {
    HeaderBarView headView;
    MyTabLayout tablayout;
    ViewPager viewPage;

    private ArrayList<Fragment> fragmentList = null;
    private ArrayList<String> list_Title = null;
    private CopaTimePickerView pvTime;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        headView.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加供货商
                Intent intent = new Intent(SupplierListActivity.this,AddSupplierActivity.class);
                // The list fragment's edit button sends "modify" together with the supplier's
                // fields instead; this extra is what tells the two cases apart.
                intent.putExtra("modifyType","add");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initViews() {
        initViewPagerAndTabLayout();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_supplier_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    /**
     * Titles and fragments are paired by index, so both lists must keep the same order. Index 0 is
     * the effective list (true) and index 1 is the disabled list (false).
     */
    private void initViewPagerAndTabLayout() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("有效");
        list_Title.add("无效");

        fragmentList.add(SupplierListFragment.newInstance(handler,true));
        fragmentList.add(SupplierListFragment.newInstance(handler,false));
        NormalViewPagerFragmentAdapter fragmentPagerAdapter = new NormalViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, list_Title);
        // Needs viewPage and tablayout to be bound already, which loadLayout does through
        // ButterKnife.bind.
        viewPage.setAdapter(fragmentPagerAdapter);
        tablayout.setViewPager(viewPage);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
