/*
 * Shows the stock rows of one product and lets the user type a counted quantity for each row. Each
 * row is classified against its stock weight as equal, more or less, and asks for a deviation
 * reason or a remark to match. Rows come either from intent JSON when "fromPos" is present, or
 * from a request keyed by pdtCode and wareCode. Deleted rows move to removeList; the header's
 * right button opens PandianAddActivity, and rows it posts back through EventBus as an Intent are
 * appended and taken out of removeList. Save checks the rows and returns the whole bean as JSON
 * through setResult.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.PandianCheckBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianEditListActivity extends BaseActivity {

    HeaderBarView headBar;
    RecyclerView recyclerView;
    CustomFontTextView btnSave;
    LinearLayout layoutEmpty;


    /**
     * The adapter is built in initRecyclerView, so that method must run before loadData or
     * setNewData in initViews touches it.
     */
    private BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder> adapter;
    //获取到详情中的数据
    private PandianSearchBean pandianSearchBean;
    private PandianCheckBean pandianCheckBean;
    /**
     * The rows on screen. The adapter, the save checks and the delete and picker callbacks all
     * index into this list by position.
     */
    private ArrayList<PandianSearchBean.DataEntity> list = new ArrayList<>();
    private String pdtCode;
    /**
     * Rows the user deleted. They are kept so they can be offered again on the add screen, and
     * they leave this list when getCommit receives a matching row back.
     */
    private ArrayList<PandianSearchBean.DataEntity> removeList = new ArrayList<>();//删除列表
    private String wareCode;
    private String fromPos;
    /**
     * Parallel lists filled by loadReason: names holds the picker labels and values holds the
     * keys, so index i in one matches index i in the other.
     */
    List<String> names = new ArrayList<>();
    List<String> values = new ArrayList<>();

    @Override
    protected void setAllClick() {
        headBar.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击添加时重置删除列表中的数据
                if (removeList != null && removeList.size() > 0)
                    for (int i = 0; i < removeList.size(); i++) {
                        PandianSearchBean.DataEntity bean = removeList.get(i);
                        // A removed row is reset before it is handed to the add screen: its count
                        // goes back to the stock weight and its reason, remark and result are
                        // cleared.
                        bean.setCheckWeight(bean.getStockWeight());
                        bean.setDeviateReason("");
                        bean.setDeviateReasonName("");
                        bean.setMoreRemarks("");
                        bean.setCheckResult("");
                    }
                Intent intent = new Intent(PandianEditListActivity.this, PandianAddActivity.class);
                // When the rows came from the intent, the add screen gets the full current list;
                // when they were fetched here, it gets only the removed rows.
                if (addIsNeedRequest)
                    intent.putExtra("json", new Gson().toJson(list));
                else
                    intent.putExtra("json", new Gson().toJson(removeList));

                intent.putExtra("title", headBar.getTitleText());
                intent.putExtra("wareCode", wareCode);
                intent.putExtra("pdtCode", pdtCode);
                intent.putExtra("needRequest", addIsNeedRequest);
                startActivity(intent);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSave();
            }
        });
    }

    @Override
    protected void initViews() {

        initRecyclerView();
        EventBus.getDefault().register(this);

        // A present, non-empty "fromPos" chooses the intent-JSON path; otherwise the intent
        // carries a single row and the rows are fetched.
        fromPos = getIntent().getStringExtra("fromPos");
        if (fromPos == null || TextUtils.isEmpty(fromPos)) {
            // The single row only supplies the title, wareCode and pdtCode; the rows themselves
            // come from loadData.
            addIsNeedRequest = false;
            PandianSearchBean.DataEntity entity = new Gson().fromJson(getIntent().getStringExtra("json"), PandianSearchBean.DataEntity.class);
            String spec = entity.getSpec();//商品规格
            String pdtName = entity.getPdtName();//商品名称
            wareCode = entity.getWareCode();
            pdtCode = entity.getPdtCode();
            if (spec != null && !TextUtils.isEmpty(spec))
                headBar.setTitleTextMaxLength(pdtName + "【" + spec + "】", 9);
            else
                headBar.setTitleTextMaxLength(pdtName, 9);
            loadData();
        } else {
            // The intent already carries the whole bean; its first row supplies the title and
            // pdtCode, and wareCode comes from a separate extra.
            addIsNeedRequest = true;
            pandianSearchBean = new Gson().fromJson(getIntent().getStringExtra("json"), PandianSearchBean.class);
            PandianSearchBean.DataEntity entity = pandianSearchBean.getData().get(0);
            String spec = entity.getSpec();//商品规格
            String pdtName = entity.getPdtName();//商品名称
            wareCode = getIntent().getStringExtra("wareCode");
            pdtCode = entity.getPdtCode();
            if (spec != null && !TextUtils.isEmpty(spec))
                headBar.setTitleTextMaxLength(pdtName + "【" + spec + "】", 9);
            else
                headBar.setTitleTextMaxLength(pdtName, 9);
            list.clear();
            // The list field now points at the bean's own data list, so later edits change the
            // same objects that checkSave serialises.
            list = pandianSearchBean.getData();
            adapter.setNewData(list);
            checkEnable();
        }
        // Reason options are loaded on both paths, separately from the rows.
        loadReason();

    }

    /**
     * Set once in initViews. It decides which list the add screen receives.
     */
    private boolean addIsNeedRequest;

    /**
     * Receives rows added elsewhere, delivered on the main thread. The finishing check skips
     * events that arrive while the activity is closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommit(Intent intent) {
        if (!isFinishing()) {
            String json = intent.getStringExtra("json");
            PandianSearchBean.DataEntity entity = new Gson().fromJson(json, PandianSearchBean.DataEntity.class);
            // A removed row matches the incoming one only when pdtCode, name1 and name2 are all
            // equal, and only the first match is taken out.
            String removeCode = entity.getPdtCode();
            if (list != null) {
                list.add(entity);
                adapter.setNewData(list);
                checkEnable();
            }
            if (removeList != null && removeList.size() > 0)
                for (int i = 0; i < removeList.size(); i++) {
                    if (removeCode.equals(removeList.get(i).getPdtCode())
                            && TextUtils.equals(entity.getName1(), removeList.get(i).getName1())
                            && TextUtils.equals(entity.getName2(), removeList.get(i).getName2())) {
                        removeList.remove(i);
                        break;
                    }
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }


    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_edit_list);
        ButterKnife.bind(this);
    }

    private OptionsPickerView pvOptions;

    private void initRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are recycled, so convert rebinds every field and every listener each time; without
        // that, a reused view would show or edit the previous row's data.
        adapter = new BaseQuickAdapter<PandianSearchBean.DataEntity, BaseViewHolder>(R.layout.item_pandian_edit, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final PandianSearchBean.DataEntity item) {
                helper.addOnClickListener(R.id.btn_delete);
                // Old watchers are detached before setText below. Otherwise the programmatic text
                // would fire a watcher still bound to an earlier item and overwrite that item.
                removeOldWatcher((EditText) helper.getView(R.id.et_pandian_count));
                removeOldWatcher((EditText) helper.getView(R.id.et_panying_reason));
                helper.setText(R.id.tv_kq, item.getName1());
                helper.setText(R.id.tv_kw, item.getName2());
                helper.setText(R.id.tv_kucun_count, "" + item.getStockWeight());
                helper.setText(R.id.tv_kucun_unit, "库存量(" + item.getUnit() + ")");
                helper.setText(R.id.tv_pandian_unit, "盘点量(" + item.getUnit() + ")");
                helper.setText(R.id.et_pandian_count, item.getCheckWeight());
                helper.setText(R.id.tv_choose_reason, item.getDeviateReasonName());
                helper.setText(R.id.et_panying_reason, item.getMoreRemarks());
                final LinearLayout layoutChooseReason = helper.getView(R.id.layout_choose_reason);
                final LinearLayout layoutPanyingReason = helper.getView(R.id.layout_panying_reason);

                final CustomFontTextView tvResult = helper.getView(R.id.tv_result);
                final CustomFontTextView tvChooseReason = helper.getView(R.id.tv_choose_reason);
                final EditText etPYReason = helper.getView(R.id.et_panying_reason);
                final EditText etPDCount = helper.getView(R.id.et_pandian_count);
                // Sets the result label and the visibility of the reason and remark sections from
                // the stored count before any typing happens.
                reSetUI(item.getCheckWeight(), item, layoutChooseReason, layoutPanyingReason, tvResult);
                SimpleTextWatcher countWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only typing in the focused field counts, so the setText calls made
                        // during binding and inside limitNum do not rewrite the item.
                        if (etPDCount.hasFocus()) {
                            String result = limitNum(s, etPDCount);
                            item.setCheckWeight(result);
                            reSetUI(result, item, layoutChooseReason, layoutPanyingReason, tvResult);

                        }
                    }
                };
                etPDCount.addTextChangedListener(countWatcher);
                // The watcher is stored as a tag keyed by the field's own id, which is where
                // removeOldWatcher looks for it on the next bind.
                etPDCount.setTag(etPDCount.getId(), countWatcher);
                layoutChooseReason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //على الفور إغلاق لوحة المفاتيح
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        // A new picker is built on each tap, bound to this row's current layout
                        // position and label.
                        initTypePick(tvChooseReason, helper.getLayoutPosition());
                        pvOptions.show();
                    }
                });
                SimpleTextWatcher remarkWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (etPYReason.hasFocus()) {
                            item.setMoreRemarks(s.toString());
                            // Writes the remark to the list entry at this position as well as to
                            // the bound item.
                            list.get(helper.getLayoutPosition()).setMoreRemarks(s.toString());
                        }
                    }
                };
                etPYReason.addTextChangedListener(remarkWatcher);
                etPYReason.setTag(etPYReason.getId(), remarkWatcher);
            }
        };
        recyclerView.setAdapter(adapter);
        // Bound to the recycler so that child clicks, such as the btn_delete click registered in
        // convert, reach the listener below.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PandianSearchBean.DataEntity entity = list.get(position);
                // The deleted row is moved into removeList rather than discarded, then the adapter
                // gets the shortened list and the empty state is rechecked.
                removeList.add(entity);//放到删除列表
                list.remove(position);
                adapter.replaceData(list);
                checkEnable();
            }
        });

    }

    /**
     * 列表为空时显示空布局，且不能保存
     */
    private void checkEnable() {
        // Called after every change in the row count, so the save button is never active on an
        // empty list.
        if (list.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
            btnSave.setClickable(false);
            btnSave.setEnabled(false);
            btnSave.setBackgroundResource(R.drawable.button_gray_r10);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            btnSave.setClickable(true);
            btnSave.setEnabled(true);
            btnSave.setBackgroundResource(R.drawable.selector_button_primary_r10);
        }
    }

    private void removeOldWatcher(EditText et) {
        // Returns the watcher that convert stored under this field's id; a field never bound has
        // no such tag and is left as it is.
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher)
            et.removeTextChangedListener((TextWatcher) old);
    }

    private String limitNum(CharSequence s, EditText et) {
        if (s.toString().contains(".")) {
            // Keeps at most two decimals. For "12.345" the dot is at index 2 and 6-1-2=3 is more
            // than 2, so the text is cut to "12.34" and the cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                et.setText(s);
                et.setSelection(s.length()); //光标移到最后
            }
        }
        //如果第一个输入的是.则自动补0
        if (s.toString().trim().substring(0).equals(".")) {
            // A bare "." becomes "0." with the cursor after the dot.
            s = "0" + s;
            et.setText(s);
            et.setSelection(2);
        }

        // A leading zero may only be followed by a dot. For "05" the second character is not ".",
        // so the field is reset to "0".
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                et.setText(s.subSequence(0, 1));
                et.setSelection(1);
            }
        }
        // Returns the field's text instead of s, so that any correction made above is what the row
        // stores.
        return et.getText().toString();
    }


    private void reSetUI(String trim, PandianSearchBean.DataEntity item, LinearLayout layoutChooseReason, LinearLayout layoutPanyingReason, CustomFontTextView tvResult) {
        String result = "";
        if (!"".equals(trim)) {
            // Difference between the counted and the stock quantity. For count "8" and stock 10 it
            // is -2, which shows the reason selector and the label that maps to CHECKLESS.
            Double kucun = Double.valueOf(trim) - Double.valueOf(item.getStockWeight());
            //盘亏时显示偏差原因，盘盈时显示盘盈原因
            layoutChooseReason.setVisibility(kucun < 0 ? View.VISIBLE : View.GONE);
            layoutPanyingReason.setVisibility(kucun > 0 ? View.VISIBLE : View.GONE);
            result = kucun == 0 ? "盘平" : kucun > 0 ? "盘盈" : "盘亏";
            tvResult.setText(result);
            tvResult.setTextColor(getResources().getColor(kucun == 0 ? R.color.colorPing :
                    kucun > 0 ? R.color.colorYing : R.color.colorKui));
        } else {
            // An empty count clears the label and hides both sections, so the switch below matches
            // nothing and the stored result becomes "".
            tvResult.setText("");
            layoutChooseReason.setVisibility(View.GONE);
            layoutPanyingReason.setVisibility(View.GONE);
        }
        // Turns the shown label into the key saved on the row. checkSave compares against these
        // keys, CHECKLESS above all.
        switch (tvResult.getText().toString()) {
            case "盘平":
                result = "CHECKEQUAL";
                break;
            case "盘盈":
                result = "CHECKMORE";
                break;
            case "盘亏":
                result = "CHECKLESS";
                break;
        }
        item.setCheckResult(result);
    }

    private void loadData() {
        XUtilsHelper<PandianSearchBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.SINGE_PDTSTOCK_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // On success with state true, the fetched rows replace the list and each row's
                // count starts at its stock weight, so every row opens as equal.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pandianSearchBean = (PandianSearchBean) msg.obj;
                    if (pandianSearchBean != null) {
                        if (pandianSearchBean.isState()) {
                            list.clear();
                            if (pandianSearchBean.getData() != null) {
                                list = pandianSearchBean.getData();
                                if (list.size() > 0)
                                    for (int i = 0; i < list.size(); i++) {
                                        PandianSearchBean.DataEntity temp = list.get(i);
                                        temp.setCheckWeight(temp.getStockWeight());
                                    }
                                adapter.setNewData(list);
                            }
                        } else {
                            // A false state shows the server's message and leaves the list as it
                            // was.
                            ToastUtil.showCenter(PandianEditListActivity.this, pandianSearchBean.getMsg());
                        }
                    }
                }
                // Runs for every message, successful or not, so the empty layout and the save
                // button always match the list.
                checkEnable();
                return false;
            }
        }));
        // The request is keyed by the product and warehouse codes taken from the intent's row.
        helper.setRequestParamsRealPost(new String[][]{{"pdtCode", pdtCode}, {"wareCode", wareCode}});
        helper.sendPostAutoPaserReal(pandianSearchBean, PandianSearchBean.class);
    }

    /**
     * 盘点类型
     */
    private void loadReason() {
        XUtilsHelper<PandianCheckBean> helper = new XUtilsHelper<>(PandianEditListActivity.this, SystemState.Root_Url_new + SystemState.LOSS_TYPE_LIST, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pandianCheckBean = (PandianCheckBean) msg.obj;
                    if (pandianCheckBean != null && pandianCheckBean.isState()) {
                        List<PandianCheckBean.DataEntity> type = pandianCheckBean.getData();
                        // Adds each option's value to names and its key to values at the same
                        // index, which the picker callback relies on.
                        for (int i = 0; i < type.size(); i++) {
                            names.add(type.get(i).getListValue());
                            values.add(type.get(i).getListKey());
                        }
                    }
                }
                return false;
            }
        }));
        helper.sendPostAutoPaserReal(pandianCheckBean, PandianCheckBean.class);
    }

    /**
     * 保存判断
     */
    private void checkSave() {


        if (list.size() == 0) {
            ToastUtil.showShort(PandianEditListActivity.this, "没有数据,不能保存");
            return;
        }

        boolean allInClude = true;
        boolean allDelete = false;
        // allDelete becomes true as soon as any row has a count. In that case rows left blank are
        // allowed, and only counted rows that are short must have a reason.
        List<PandianSearchBean.DataEntity> saveList = new ArrayList<>();
        for (PandianSearchBean.DataEntity entity : list)
            if (entity.getCheckWeight() != null && !"".equals(entity.getCheckWeight()) && !TextUtils.isEmpty(entity.getCheckWeight()))
                allDelete = true;
        // When no row has a count, the first row fails with the enter-count toast. In every case
        // the loop stops at the first failing row, so only one toast appears.
        for (int i = 0; i < list.size(); i++) {
            PandianSearchBean.DataEntity entity = list.get(i);
            if (allDelete) {
                //        列表中有填写的
                //        1 列表中的盘点量和盘亏时的原因必填
                if (entity.getCheckWeight() != null && !"".equals(entity.getCheckWeight()) && !TextUtils.isEmpty(entity.getCheckWeight()))
                    if ("CHECKLESS".equals(entity.getCheckResult()) && TextUtils.isEmpty(entity.getDeviateReasonName())) {
                        allInClude = false;
                        Toast.makeText(PandianEditListActivity.this, "请选择偏差原因", Toast.LENGTH_SHORT).show();
                        break;
                    }
            } else {
                //        列表中没有填写的
                //        1 列表中的盘点量必填
                //        2 列表中的盘点量和盘亏时的原因必填
                if (entity.getCheckWeight() == null || "".equals(entity.getCheckWeight()) || TextUtils.isEmpty(entity.getCheckWeight())) {
                    allInClude = false;
                    Toast.makeText(PandianEditListActivity.this, "请输入盘点量", Toast.LENGTH_SHORT).show();
                    break;
                } else if ("CHECKLESS".equals(entity.getCheckResult()) && TextUtils.isEmpty(entity.getDeviateReasonName())) {
                    allInClude = false;
                    Toast.makeText(PandianEditListActivity.this, "请选择偏差原因", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }

        // On success the current list is written back into the bean, so removed rows are left out
        // and added rows go in, and the whole bean is returned as JSON.
        if (allInClude) {
            Intent intent = new Intent();
            pandianSearchBean.setData(list);
            intent.putExtra("json", new Gson().toJson(pandianSearchBean));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initTypePick(final CustomFontTextView tvChooseReason, final int position) {

        // Each selected index is looked up in the parallel values and names lists. The key and the
        // label are stored on the row at the given position, and the label is shown at once.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                list.get(position).setDeviateReason(values.get(options1));
                list.get(position).setDeviateReasonName(names.get(options1));
                tvChooseReason.setText(names.get(options1));
            }
        }).setSubmitText("确定").setCancelText("取消")
                .setTitleText("偏差原因")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        // The options are whatever loadReason has put into names by the time the picker is built.
        pvOptions.setPicker(names);

    }
}
