/*
 * Category picker. The left expandable list shows first-level categories with their children,
 * loaded by httpData. Tapping a child sets fatherType and fetches that child's subcategories into
 * rightRv. Typing in the search box hides topLl and fills searchRv from a search request. A tap on
 * a row in either right-hand list makes it the single selection and stores its code and name in
 * typeCode and typeName. The confirm button returns typeCode, typeName and fatherType with result
 * code 111 and finishes. The view fields are null until loadLayout binds them, so that must happen
 * before any other setup touches them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.anims.LandingAnimator;
import www.yuanbenshengxian.com.yuanbenshengxian.anims.ScaleInAnimationAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.layoutmanager.FullyLinearLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.FirstPlBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.PlSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.SeconedBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 品类选择
 */

public class PinLeiActivity extends BaseActivity {

    /**
     * Filled by PinLeiActivity$$ViewBinder.bind and set back to null by its unbind.
     */
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ClearEditText search;
    ExpandableListView leftLv;
    RecyclerView rightRv;
    LinearLayout topLl;
    RecyclerView searchRv;
    /**
     * Stays null until the first-level request succeeds with state true; only then does leftLv get
     * an adapter and rows.
     */
    private BaseExpandableListAdapter adapter;
    /**
     * Holds the last parsed first-level response. The child click listener indexes into it, which
     * only works because clickable rows exist only after this bean has been set.
     */
    private FirstPlBean firstPlBean;
    private QuickAdapter<SeconedBean.DataBean> quickAdapter;
    private SeconedBean seconedBean;
    /**
     * Replaced by the list from each successful subcategory response. quickAdapter is refilled
     * from it with clear and addAll rather than by reassigning the adapter's data.
     */
    private ArrayList<SeconedBean.DataBean> scList = new ArrayList<>();
    private PlSearchBean plSearchBean;
    private ArrayList<PlSearchBean.DataBean> searchList = new ArrayList<>();
    private QuickAdapter<PlSearchBean.DataBean> searchAdapter;

    /**
     * Builds the adapters for both right-hand lists and wires the left list's group and child
     * clicks. Data arrives later through the network callbacks.
     */
    @Override
    protected void process() {
        //添加数据
        quickAdapter = new QuickAdapter<SeconedBean.DataBean>(PinLeiActivity.this, R.layout.item_pl_son, scList) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final SeconedBean.DataBean item, int position) {
                helper.setText(R.id.name, item.getListValue());
                final CheckBox checkBox = helper.getView(R.id.check);
                // Rows are recycled, so the checkbox is set from the item's checked flag on every
                // bind rather than kept from an earlier item.
                if (item.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                // Single selection. Any tap first clears every item's flag. Example: rows A, B and
                // C with B checked; tapping C unchecks B, checks C and stores C's listKey and
                // listValue. Tapping a checked row only unchecks it, and typeCode and typeName
                // keep their last values.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isChecked()) {
                            clearAll();
                            checkBox.setChecked(false);
                            item.setChecked(false);
                        } else {
                            clearAll();
                            checkBox.setChecked(true);
                            item.setChecked(true);
                            typeCode = item.getListKey();
                            typeName = item.getListValue();
                        }
                    }
                });
            }

            // Walks the adapter's own data list. notifyDataSetChanged then redraws every visible
            // row, so the old row's checkbox loses its tick too.
            void clearAll() {
                for (int i = 0, max = data.size(); i < max; i++) {
                    data.get(i).setChecked(false);
                }
                notifyDataSetChanged();
            }
        };
        // A one-column vertical staggered grid lays the rows out like a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        rightRv.setLayoutManager(staggeredGridLayoutManager);
        rightRv.setItemAnimator(new LandingAnimator());
        // The animation wrapper is what rightRv displays. Data changes still go through
        // quickAdapter.
        rightRv.setAdapter(new ScaleInAnimationAdapter(quickAdapter));

        // Same selection pattern for search hits, but the flag is isCheck and typeCode and
        // typeName come from the hit itself.
        searchAdapter = new QuickAdapter<PlSearchBean.DataBean>(PinLeiActivity.this, R.layout.item_pl_son, searchList) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final PlSearchBean.DataBean item, int position) {
                helper.setText(R.id.name, item.getLabel());
                // The type name is appended after a ">", so a hit whose typeName is "X" shows ">X"
                // next to its label. Because name_add may be hidden in this row layout, it is made
                // visible each time.
                helper.setText(R.id.name_add,">"+item.getTypeName());
                helper.setVisible(R.id.name_add,true);
                final CheckBox checkBox = helper.getView(R.id.check);
                if (item.isCheck()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isCheck()) {
                            clearAll();
                            checkBox.setChecked(false);
                            item.setCheck(false);
                        } else {
                            clearAll();
                            checkBox.setChecked(true);
                            item.setCheck(true);
                            // fatherType is not touched here. A search pick is returned with
                            // whatever fatherType the last left-list child click set, or "" if
                            // there was none.
                            typeCode = item.getTypeCode();
                            typeName = item.getTypeName();
                        }
                    }
                });
            }

            void clearAll() {
                for (int i = 0, max = data.size(); i < max; i++) {
                    data.get(i).setCheck(false);
                }
                notifyDataSetChanged();
            }
        };
        // searchRv uses the project's FullyLinearLayoutManager, while rightRv uses the staggered
        // grid set above.
        searchRv.setLayoutManager(new FullyLinearLayoutManager(PinLeiActivity.this, LinearLayoutManager.VERTICAL, false));
        searchRv.setAdapter(searchAdapter);

        //一级点击展开
        leftLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                ImageView jiantou = (ImageView) view.findViewById(R.id.jiantou);
                if (expandableListView.isGroupExpanded(i)) {
                    jiantou.setImageResource(R.drawable.tiaozhuan);
                } else {
                    jiantou.setImageResource(R.drawable.xiala);
                }
                return false;
            }
        });
        //二级点击事件
        leftLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                fatherType = firstPlBean.getData().get(i).getGUID();
                getChildData(firstPlBean.getData().get(i).getSon().get(i1).getGUID());
                return false;
            }
        });
    }

    @Override
    protected void setAllClick() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Input that is empty or only spaces brings topLl back. Any other change hides it
                // and sends a new search on every keystroke. Each successful response for the text
                // currently typed replaces the search rows.
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    topLl.setVisibility(View.VISIBLE);
                } else {
                    topLl.setVisibility(View.GONE);
                    SearchHttp(charSequence.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sends back the current selection fields, which are "" when nothing has been picked yet.
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PinLeiActivity.this, AddGoodsActivity.class);
                intent.putExtra("typeCode", typeCode);
                intent.putExtra("typeName", typeName);
                intent.putExtra("fatherType", fatherType);
                // The caller must check for result code 111 to read the extras.
                setResult(111, intent);
                finish();
            }
        });
    }

    /**
     * Initialised to "" rather than null, so the extras are always strings.
     */
    String fatherType = "";
    String typeCode = "";
    String typeName = "";

    /**
     * The back icon finishes without calling setResult, so the caller gets no 111 result.
     */
    @Override
    protected void initViews() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarCommonTvTitle.setText("选择品类");
        titleBarCommonTvOperate3.setText("确定");
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pinlei);
        // Binding runs after setContentView because findRequiredView needs the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        httpData();
    }

    /**
     * 获取品类一级目录
     */
    private void httpData() {
        // Requests the first-level categories. The adapter is built only on TAG_SUCCESS with state
        // true; any other reply leaves leftLv empty.
        XUtilsHelper<FirstPlBean> xUtilsHelper = new XUtilsHelper<FirstPlBean>(PinLeiActivity.this, SystemState.Root_Url_new + SystemState.ghs_pdttype,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            firstPlBean = (FirstPlBean) msg.obj;
                            if (firstPlBean.isState()) {
                                adapter = new PlExpandableListAdapter(firstPlBean, PinLeiActivity.this);
                                leftLv.setAdapter(adapter);
                                // Removes the list's default expand indicator, since the arrow
                                // inside each group row plays that role.
                                leftLv.setGroupIndicator(null);
                            }
                        }
                        return false;
                    }
                }));
        // The first-level request has no parameters, so it is given an empty two-dimensional
        // array.
        xUtilsHelper.setRequestParamsRealPost(new String[0][0]);
        xUtilsHelper.sendPostAutoPaserSmallDialogReal(firstPlBean, FirstPlBean.class);
    }

    /**
     * 获取子数据
     *
     * @param guid
     */
    private void getChildData(String guid) {
        // Fetches the subcategories whose parent is guid. A failure, or a reply whose state is
        // false, leaves the current right-hand rows as they were.
        XUtilsHelper<SeconedBean> xUtilsHelper = new XUtilsHelper<SeconedBean>(PinLeiActivity.this, SystemState.Root_Url_new + SystemState.thirdlist,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            seconedBean = (SeconedBean) msg.obj;
                            if (seconedBean.isState()) {
                                scList = (ArrayList<SeconedBean.DataBean>) seconedBean.getData();
                                quickAdapter.clear();
                                quickAdapter.addAll(scList);
                            }
                        }
                        return false;
                    }
                }));
        // Each inner array is one name-value pair, here parentCode set to the tapped child's GUID.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"parentCode", guid}});
        xUtilsHelper.sendPostAutoPaserSmallDialogReal(seconedBean, SeconedBean.class);
    }

    /**
     * A request is sent for every text change. The handler keeps a reply only if searchWord still
     * equals the trimmed text in the box. Example: typing "a" then "ab" sends two requests; if the
     * reply for "a" arrives last, the text is "ab", so it is dropped. After the box is cleared, no
     * earlier reply matches "".
     */
    private void SearchHttp(final String searchWord) {
        XUtilsHelper<PlSearchBean> xUtilsHelper = new XUtilsHelper<PlSearchBean>(PinLeiActivity.this, SystemState.Root_Url_new + SystemState.solrsearch,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS
                                && searchWord.equals(search.getText().toString().trim())) {
                            plSearchBean = (PlSearchBean) msg.obj;
                            if (plSearchBean.isState()) {
                                // The new list replaces the previous results completely. A
                                // successful response with state false leaves the old rows in
                                // place.
                                searchList = (ArrayList<PlSearchBean.DataBean>) plSearchBean.getData();
                                searchAdapter.clear();
                                searchAdapter.addAll(searchList);
                            }
                        }
                        return false;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"searchWord", searchWord}});
        xUtilsHelper.sendPostAutoPaserSmallDialogReal(plSearchBean, PlSearchBean.class);
    }

}
