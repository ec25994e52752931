/*
 * Lists clients in two tabs, "有效" and "无效", each backed by a ClientListFragment constructed with
 * its tab index (0 or 1). fragmentArrayList is shared between the pager adapter and the search
 * handlers. The adapter keeps the list pointing at the live fragments, and the search handlers
 * push the keyword into both entries. A keyword is sent when the keyboard's search action fires
 * with non-empty text, and immediately when the box is cleared. The add icon either shows a notice
 * dialog or opens AddClientNewAc in ADD_CLIENT mode, depending on the "edition" extra.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.TabPageIndicator;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.ViewPagerCompat;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TabLayoutUtil;

/**
 * Des : 客户列表页
 **/

public class ClientListActivity extends BaseActivity {

    ImageView back;
    ImageView titleBarCommonIvOperate3;
    TabPageIndicator tabLayout;
    ClearEditText searchEt;
    ViewPagerCompat viewPager;
    /**
     * Holds exactly one fragment per title. The search handlers cast entries 0 and 1, so they rely
     * on there being two tabs.
     */
    private  ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private String[] titles={"有效","无效"};
    /**
     * Updated on every text change and read when the search action fires. It starts as "", so
     * pressing search before typing sends nothing.
     */
    private String currentKeyWord ="";

    /**
     * These values match the tab indexes given to the fragments. ClientDetialActivity compares its
     * "clientState" extra with CLIENT_HAS_EFFECT to choose between modifying and re-enabling.
     */
    public static final int CLIENT_HAS_EFFECT=0;
    public static final int CLIENT_LOSS_EFFECT=1;


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_cient_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //该版本不能自行添加客户，需联系平台客服
                if("TTSAQC".equals(getIntent().getStringExtra("edition"))){
                    DialogUtils.showSureDelDialog(ClientListActivity.this, "添加客户请联系平台客服", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // The extra "ADD_CLIENT" selects creation mode. The detail screen sends
                    // "MODIFY_CLIENT" together with a guid instead.
                    startActivity(new Intent(ClientListActivity.this,AddClientNewAc.class){{
                        putExtra("which","ADD_CLIENT");
                    }});
                }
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
        initSearchEt();
        initTabLayout();
    }


    private void initTabLayout() {
        // titles.length sets the number of fragments. For example, two titles give fragments 0 and
        // 1.
        for (int i = 0; i < titles.length; i++) {
            // The fragments are created once and kept in this list. The adapter and the search
            // handlers both reach them through it; after a recreation the adapter puts the
            // fragments the pager restored in their place.
            fragmentArrayList.add(new ClientListFragment(i));
        }

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()){

            @Override
            public Fragment getItem(int position) {
                // Returns the instance from the list rather than creating one, so the adapter and
                // the search handlers share the same objects.
                return fragmentArrayList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Overwriting the entry at the same index keeps the casts in the search handlers
                // aimed at the fragment actually shown.
                fragmentArrayList.set(position, (Fragment) item);
                return item;
            }

            @Override
            public int getCount() {
                // The page count follows the list size, which is kept equal to titles.length.
                return fragmentArrayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes titles by page position, which is safe only while the list and titles
                // have the same length.
                return titles[position];
            }
        });

        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
        //设置tabLayout显示内容
        tabLayoutUtil.getTabPageLayoutOrder(this,tabLayout,viewPager);
        //设置缓存界面数量
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initSearchEt() {

        // Starts without focus, so the keyboard is not raised as soon as the screen opens.
        searchEt.clearFocus();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here. Other actions return false so the
                // default editor behaviour still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before filtering, using the window token of the edited
                    // view.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // An empty keyword is skipped here because the text watcher already sends it.
                    // For example, typing "abc" sends nothing until search is pressed, while
                    // deleting back to "" sends it at once.
                    if (!TextUtils.isEmpty(currentKeyWord)) {
                        ((ClientListFragment)fragmentArrayList.get(0)).setKeyWord(currentKeyWord);
                        ((ClientListFragment)fragmentArrayList.get(1)).setKeyWord(currentKeyWord);
                    }
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after each edit and only records the text. Sending a non-empty keyword is
                // left to the search action.
                currentKeyWord = s.toString();
                // Clearing the box resets both tabs immediately, without waiting for the search
                // key.
                if (TextUtils.isEmpty(currentKeyWord)) {
                    ((ClientListFragment)fragmentArrayList.get(0)).setKeyWord(currentKeyWord);
                    ((ClientListFragment)fragmentArrayList.get(1)).setKeyWord(currentKeyWord);
                }

            }

        });

    }
}
