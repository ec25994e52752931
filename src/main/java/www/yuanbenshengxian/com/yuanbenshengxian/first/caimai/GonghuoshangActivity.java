/*
 * Supplier picker. Each onResume fetches suppliers grouped by pinyin, flattens them into
 * GHSModelBean rows, keeps the full set in allGhsModelBeans and shows it. The search box filters
 * that full set by name or pinyin prefix and re-sorts it. The side bar jumps to a letter section.
 * Tapping a row returns its SUPPID and SOURCENAME as RESULT_OK. ghsModelBeans is shared by the
 * adapter refresh and the click handler, so it is kept equal to whatever list the adapter was last
 * given.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.CharacterParser;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.PinyinComparator;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.SideBar;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.GHSBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.sortghs.GHSModelBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.sortghs.SortAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.AddGonghuoshangActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class GonghuoshangActivity extends BaseActivity {
    ListView activityGonghuoshangLvGonghuoshang;
    EditText activity_gonghuoshang_et_search;
    CustomFontTextView dialog;
    SideBar activity_gonghuoshang_siderbar;
    private CharacterParser characterParser;
    private SortAdapter sortAdapter;
    private PinyinComparator pinyinComparator;
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * Rows currently shown; the item-click handler indexes into it by position, so it must match
     * the adapter's contents.
     */
    ArrayList<GHSModelBean> ghsModelBeans = new ArrayList<>();
    // Full unfiltered supplier list, the source for search filtering
    ArrayList<GHSModelBean> allGhsModelBeans = new ArrayList<>();
    /**
     * Product guid from the intent; it is sent as "pdtguid" when loading and passed as "guid" to
     * the add-supplier screen.
     */
    String pdtGuid = "";
    GHSBean ghsBean = new GHSBean();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_gonghuoshang);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("供货商");
        titleBarCommonTvOperate3.setText("添加供货商");
    }

    @Override
    protected void process() {
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        pdtGuid = getIntent().getStringExtra("pdtGuid");
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        activity_gonghuoshang_siderbar.setTextView(dialog);
        activity_gonghuoshang_siderbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no section
                // starts with it, and the list is left where it is. sortAdapter is read at touch
                // time, after it is assigned below.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    activityGonghuoshangLvGonghuoshang.setSelection(position);
                }
            }
        });


        sortAdapter = new SortAdapter(this, ghsModelBeans);
        activityGonghuoshangLvGonghuoshang.setAdapter(sortAdapter);
        activityGonghuoshangLvGonghuoshang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes ghsModelBeans, which filterData refills after each filter so it
                // stays aligned with the rows on screen.
                bundle.putString("SUPPID", ghsModelBeans.get(position).getSUPPID());
                bundle.putString("SOURCENAME", ghsModelBeans.get(position).getSOURCENAME());
                intent.putExtras(bundle);
                // The chosen supplier goes back to the activity that started this one for a
                // result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        activity_gonghuoshang_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, including deletions back to empty, which
                // restores the full list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds the shown list from allGhsModelBeans: an empty filter keeps every supplier, otherwise
     * a supplier stays if its name contains the text or its pinyin from getSelling starts with it,
     * both case-sensitive. For a filter "zh", a name whose getSelling result begins with "zh" is
     * kept even if the name itself lacks "zh". The result is sorted with pinyinComparator, handed
     * to the adapter, then copied into ghsModelBeans.
     */
    private void filterData(String filterStr) {
        ArrayList<GHSModelBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // A fresh copy, not ghsModelBeans itself, so clearing ghsModelBeans below cannot empty
            // the list just handed to the adapter.
            filterDateList = new ArrayList<>(allGhsModelBeans);
        } else {
            filterDateList.clear();
            for (GHSModelBean sortModel : allGhsModelBeans) {
                String name = sortModel.getSOURCENAME();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // Only filtered results are sorted here; the list built in onResume keeps the server's
        // order until the first search.
        Collections.sort(filterDateList, pinyinComparator);
        sortAdapter.updateListView(filterDateList);
        // Cleared and refilled after the adapter update so item-click positions match the new
        // rows.
        ghsModelBeans.clear();
        ghsModelBeans.addAll(filterDateList);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without expecting a result; the new supplier shows up because onResume
                // reloads the list on return.
                Intent intent = new Intent(GonghuoshangActivity.this, AddGonghuoshangActivity.class);
                intent.putExtra("guid",pdtGuid);
                startActivity(intent);

            }
        });

    }

    /**
     * Loading happens in onResume, so it repeats every time the screen comes back.
     */
    @Override
    protected void loadNetData() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request is made on each resume, including the return from the add-supplier screen.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.gonghuoshang, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    ghsBean = (GHSBean) msg.obj;
                    if (ghsBean.isState()) {
                        // Each result group carries one pinyin value and an array of suppliers; a
                        // group with two entries yields two GHSModelBean rows sharing that group's
                        // pinyin.
                        ArrayList<GHSBean.DataBean.ResultBean> result = ghsBean.getData().getResult();
                        ghsModelBeans.clear();
                        for (int i = 0; i < result.size(); i++) {
                            String pinyin = result.get(i).getPinyin();
                            ArrayList<GHSBean.DataBean.ResultBean.ArrayBean> array = result.get(i).getArray();
                            for (int j = 0; j < array.size(); j++) {
                                ghsModelBeans.add(new GHSModelBean(array.get(j).getSUPPID(), array.get(j).getSOURCENAME(), pinyin));
                            }
                        }
                        // The full copy is replaced as well, so later searches filter the fresh
                        // data rather than the previous load.
                        allGhsModelBeans.clear();
                        allGhsModelBeans.addAll(ghsModelBeans);
                        sortAdapter.updateListView(ghsModelBeans);
                    } else {
                        // A false state shows the server message centred and leaves the current
                        // list unchanged.
                        ToastUtil.showCenter(GonghuoshangActivity.this, ghsBean.getMsg());
                    }
                }
                return true;
            }
        }));
        Logger.e("供货商pdtguid" + pdtGuid);
        String[][] params = {{"pdtguid", pdtGuid}};
        xUtilsHelper.setRequestParamsRealPost(params);
        // A new GHSBean is passed along with the class to parse into; the parsed result arrives as
        // msg.obj.
        xUtilsHelper.sendPostAutoPaserReal(new GHSBean(), GHSBean.class);
    }
}
