/*
 * Shows the stock batches of one product during a stock count and returns the edited batches to
 * the caller as JSON. The screen is filled in one of two ways. Coming from a product, it reads a
 * product bean and fetches the product's batches from the server. Coming back from the batch-add
 * screen, it uses the batch list passed in. Batches added later arrive as an Intent over EventBus
 * and are appended to the list. Each row compares the typed count with the stock amount to mark
 * the row as equal, surplus or shortage, and that result drives which reason fields appear and
 * what gets saved. Deviation reasons are loaded once into two parallel lists for the picker. On
 * save, the rows are checked, rows with no count are dropped, and the result is set before the
 * screen finishes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.PandianCheckBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PdtPiciBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * 盘点批次列表
 */
public class PandianPiciListAc extends BaseActivity {

    CustomFontTextView titleBarCommonIvOperate3;//右下角添加批次
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView titleBarCommonIvOperate1;//返回
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView piciRecycler;
    TextView btnSave;
    TextView tvEmptyInfo;
    RelativeLayout layoutEmpty;

    /**
     * This is one field for the whole screen, not one per row; the row binding and the picker
     * overwrite it. A row judged 盘亏 keeps the reason the picker or the edit screen gave it.
     */
    private String deviateReason = "";//偏差原因code

    private String wareCode = "";//仓库id
    private String pdtCode = "";//品类名称Code
    private PandianCheckBean pandianCheckBean;//偏差原因bean
    private OptionsPickerView pvOptions;//选择框
    private PdtPiciBean.DataBean pandianBean;//传递过来商品的bean
    private PdtPiciBean pdtPiciBean;//盘点批次的请求结果bean
    private String specialPermission = "";
    /**
     * The adapter is built on this same list object, and every refresh passes this object again,
     * so adapter.remove and the clear/addAll calls all change the rows that checkEnable and
     * checkSave read.
     */
    private ArrayList<PdtPiciBean.DataBean> dataList = new ArrayList<>();//数据集合
    /**
     * Holds rows the user deleted, each reset to its stock weight with the result fields cleared.
     * In the product entry path this list is sent to the add screen, and getCommit drops a row
     * from it once that row is re-added.
     */
    private ArrayList<PdtPiciBean.DataBean> removeList = new ArrayList<>();//被移除的数据集合
    BaseQuickAdapter<PdtPiciBean.DataBean, BaseViewHolder> adapter = null;
    private boolean isFromNet = false;//是否有网络请求

    @Override
    protected void setAllClick() {
        btnSave.setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View v) {
                checkSave();
            }
        });

    }

    @Override
    protected void initViews() {
        initRecyclerView();//后面会用到adapter，所以要先初始化
        // Gson returns null when the extra is missing, which is why the code below checks for null
        // before using this bean.
        pandianBean = new Gson().fromJson(getIntent().getStringExtra("json"), PdtPiciBean.DataBean.class);//前一个界面传递过来的值

        pdtPiciBean = new Gson().fromJson(getIntent().getStringExtra("dataList"), PdtPiciBean.class);//批次添加页面传递过来的值


        // The path is chosen by the batch list passed back from the add screen. Without one, the
        // title and codes come from the product bean and the batches are fetched from the server.
        if (pdtPiciBean == null || pdtPiciBean.getData() == null || pdtPiciBean.getData().get(0) == null) {//第一次跳进来的时候


            // A fresh bean is made so that checkSave can still call setData on it if the fetch in
            // getList fails or never replaces it.
            pdtPiciBean = new PdtPiciBean();
            if (pandianBean != null) {
                if (pandianBean.getSpec() != null && !"".equals(pandianBean.getSpec())) {
                    // For example, a product named Apple with spec 5kg shows the title
                    // "Apple【5kg】", cut to 9 ems with an ellipsis at the end.
                    titleBarCommonTvTitle.setText(pandianBean.getPdtName() + "【" + pandianBean.getSpec() + "】");
                    titleBarCommonTvTitle.setMaxEms(9);
                    titleBarCommonTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    titleBarCommonTvTitle.setText(pandianBean.getPdtName());
                }

                wareCode = pandianBean.getWareCode();
                pdtCode = pandianBean.getPdtCode();
            }


            titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {//左上角返回
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // In this path the add screen gets the deleted rows and needRequest false. The other
            // path sends the current rows and needRequest true.
            titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {//添加批次
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PandianPiciListAc.this, PiciAddAc.class);
                    intent.putExtra("title", titleBarCommonTvTitle.getText().toString());
                    intent.putExtra("json", new Gson().toJson(removeList));//已经添加过的集合传递过去
                    intent.putExtra("wareCode", wareCode);//仓库id
                    intent.putExtra("pdtCode", pdtCode);
                    intent.putExtra("needRequest", false);//是否需要请求网络
                    startActivity(intent);
                }
            });

            isFromNet = true;
            // The rows arrive asynchronously, and the callback fills dataList and updates the
            // empty state.
            getList();//网络请求批次列表，方便一进去就有批次

        } else {

            // The title and product code come from the first passed batch, while the warehouse
            // code comes from its own extra.
            if (pdtPiciBean.getData() != null && pdtPiciBean.getData().get(0) != null) {
                PdtPiciBean.DataBean tempBean = pdtPiciBean.getData().get(0);
                pdtCode = tempBean.getPdtCode();
                wareCode = getIntent().getStringExtra("wareCode");

                if (tempBean.getSpec() != null && !"".equals(tempBean.getSpec())) {
                    titleBarCommonTvTitle.setText(tempBean.getPdtName() + "【" + tempBean.getSpec() + "】");
                    titleBarCommonTvTitle.setMaxEms(9);
                    titleBarCommonTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    titleBarCommonTvTitle.setText(tempBean.getPdtName());
                }
            }

            titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {//左上角返回
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleBarCommonIvOperate3.setOnClickListener(new View.OnClickListener() {//添加批次
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PandianPiciListAc.this, PiciAddAc.class);
                    intent.putExtra("json", new Gson().toJson(dataList));//已经添加过的集合传递过去
                    intent.putExtra("title", titleBarCommonTvTitle.getText().toString());
                    intent.putExtra("wareCode", wareCode);  //仓库id
                    intent.putExtra("pdtCode", pdtCode);
                    intent.putExtra("needRequest", true);  //是否需要网络请求
                    startActivity(intent);
                }
            });

            isFromNet = false;
            // Clearing and refilling the list, instead of assigning a new one, keeps the object
            // the adapter already holds.
            dataList.clear();
            dataList.addAll(pdtPiciBean.getData());
            adapter.setNewData(dataList);

            checkEnable();//判断是否有数据,盘点批次有没有商品

        }

        // Registration comes after the adapter exists, because getCommit uses it. onDestroy
        // removes the registration.
        EventBus.getDefault().register(this);  //注册，这个类销毁时记得要解注册哦

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接收批次添加页面的值
    public void getCommit(Intent intent) {
        if (isFinishing()) return;  //避免界面销毁后响应再次引发崩溃
        String json = intent.getStringExtra("json");
        PdtPiciBean.DataBean model = new Gson().fromJson(json, PdtPiciBean.DataBean.class);

        if (dataList != null) {
            dataList.add(model);
            adapter.setNewData(dataList);
            checkEnable();
        }
        if (removeList != null && removeList.size() > 0) {//这个集合里面移除了已经添加到dataList里面的数据
            for (int i = 0; i < removeList.size(); i++) {
                // Matching depends on DataBean.equals. Only the first equal entry is removed, and
                // the break stops the loop before the index shift could skip an element.
                if (model.equals(removeList.get(i))) {
                    removeList.remove(i);
                    break;
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //解注册
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian_pici_list);
        // The layout must be set first so the binder can find each id and fill the view fields.
        ButterKnife.bind(this);//绑定到butterknife
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        // Fills names and values, which every later picker uses.
        loadReason();
    }

    private void initRecyclerView() {
        piciRecycler.setNestedScrollingEnabled(false); //这2个属性是防止嵌套scrollview出现滑动卡顿的
        piciRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PdtPiciBean.DataBean, BaseViewHolder>(R.layout.item_pici_list, dataList) {
            @Override
            protected void convert(final BaseViewHolder helper, final PdtPiciBean.DataBean item) {
                final EditText etPandianCount = helper.getView(R.id.et_pandian_count);//盘点量
                final EditText etPanyingReason = helper.getView(R.id.et_panying_reason);//盘盈原因
                final LinearLayout layoutChooseReason = helper.getView(R.id.layout_choose_reason);//选择偏差原因
                final LinearLayout layoutPanyingReason = helper.getView(R.id.layout_panying_reason);//盘盈原因部分
                final CustomFontTextView tvChooseReason = helper.getView(R.id.tv_choose_reason);//选择原因结果
                final CustomFontTextView tvKucunCount = helper.getView(R.id.tv_kucun_count);//库存量
                final TextView tvPandianResult = helper.getView(R.id.tv_result);//盘点结果
                // A recycled row's EditTexts still hold watchers bound to the previous item. They
                // are found through the tag stored under each view's own id and removed before new
                // text is set, so watchers do not pile up on the same field.
                removeOldWatcher(etPandianCount);
                removeOldWatcher(etPanyingReason);

                String weight = item.getBatchWeight();
                helper.setText(R.id.tv_pici, item.getBatchCode());//批次
                helper.setText(R.id.tv_kucun_unit, "库存量（" + item.getUnit() + "）");//单位
                helper.setText(R.id.tv_kucun_count, weight);//库存量
                helper.setText(R.id.tv_pandian_unit, "盘点量（" + item.getUnit() + "）");
                helper.setText(R.id.tv_kq, item.getName1());//区
                helper.setText(R.id.tv_kw, item.getName2());//位

                // Order matters here: the stock text is set just above and the count here, because
                // checkResult reads both from the views.
                etPandianCount.setText(item.getWeight());//盘点量，修改的bean
                checkResult(tvKucunCount, etPandianCount, layoutChooseReason, layoutPanyingReason, tvPandianResult);//盈亏相等不显示按钮
                if (item.getMoreRemarks() != null && !"".equals(item.getMoreRemarks())) {
                    etPanyingReason.setText(item.getMoreRemarks());//设置内容
                }
                // save reads the label that checkResult just wrote, and for a surplus it copies
                // the remark text set above into the item.
                save(item, etPandianCount, tvPandianResult, layoutChooseReason, tvChooseReason, layoutPanyingReason, etPanyingReason);//盈亏相等不显示按钮

                helper.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it stays correct after earlier rows are removed.
                        adapter.remove(helper.getLayoutPosition());//删除
                        item.setWeight(item.getBatchWeight());
                        item.setMoreRemarks("");
                        item.setCheckResult("");
                        item.setDeviateReason("");
                        item.setDeviateReasonName("");
                        removeList.add(item);
                        checkEnable();//判断是否有数据,盘点批次有没有商品
                    }
                });
                SimpleTextWatcher remarkWatcher = new SimpleTextWatcher() { //盘盈原因
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only typing in the focused field updates the item. Text set in code
                        // while the field has no focus is ignored.
                        if (etPanyingReason.hasFocus()) {
                            item.setMoreRemarks(s.toString());
                        }
                    }
                };
                etPanyingReason.addTextChangedListener(remarkWatcher);
                etPanyingReason.setTag(etPanyingReason.getId(), remarkWatcher);
                SimpleTextWatcher countWatcher = new SimpleTextWatcher() { //盘点量
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (etPandianCount.hasFocus()) {
                            TextFormatUtil.limitNum(s, etPandianCount);
                            // Each keystroke recomputes the result and writes the count, result
                            // and reason fields back into the item.
                            checkResult(tvKucunCount, etPandianCount, layoutChooseReason, layoutPanyingReason, tvPandianResult);//盘盈和盘亏时判断根据输入的字符的输入情况判断是否展示部分
                            save(item, etPandianCount, tvPandianResult, layoutChooseReason, tvChooseReason, layoutPanyingReason, etPanyingReason);
                        }
                    }
                };
                etPandianCount.addTextChangedListener(countWatcher);
                etPandianCount.setTag(etPandianCount.getId(), countWatcher);
                String reasonName = item.getDeviateReasonName();//偏差原因名称
                if (reasonName != null && !"".equals(reasonName)) {
                    helper.setText(R.id.tv_choose_reason, reasonName);//设置名称
                    deviateReason = item.getDeviateReason();//偏差原因
                }
                helper.setOnClickListener(R.id.layout_choose_reason, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden first so it does not cover the picker at the
                        // bottom.
                        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null && inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                        }


                        // A new picker is built on each click, bound to this row's reason view and
                        // its current position, and it replaces the shared pvOptions.
                        initTypePick(tvChooseReason, helper.getLayoutPosition());//偏差原因选择框
                        pvOptions.show();
                    }
                });
            }
        };

        piciRecycler.setAdapter(adapter);
    }

    /**
     * With no rows, the empty page shows and the save button is disabled and turned gray.
     * Otherwise the page hides and the button is enabled.
     */
    private void checkEnable() {//判断是否有数据,盘点批次有没有商品
        if (dataList.size() == 0) {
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
        // The tag key is the view's own id, which matches the setTag calls made in convert.
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher)
            et.removeTextChangedListener((TextWatcher) old);
    }

    /**
     * Parses both texts as doubles and uses the sign of count minus stock. For example, stock "10"
     * and count "12.5" give 2.5, which is a surplus: the remark box shows and the reason picker
     * hides. A count of "8" gives -2, which is a shortage: only the reason picker shows. An empty
     * count clears the label and hides both.
     */
    private void checkResult(TextView tvKucuncount, EditText etPandianCount, LinearLayout layoutChooseReason, LinearLayout layoutPanyingReason, TextView tvPandianResult) {//盘点量和库存量进行判断
        String kucunCount = tvKucuncount.getText().toString();//库存量
        String pandianCount = etPandianCount.getText().toString().trim();

        if (!"".equals(pandianCount)) {
            double c = Double.valueOf(pandianCount) - Double.valueOf(kucunCount);
            layoutChooseReason.setVisibility(c < 0 ? View.VISIBLE : View.GONE);
            layoutPanyingReason.setVisibility(c > 0 ? View.VISIBLE : View.GONE);
            String resultStr = c == 0 ? "盘平" : (c > 0 ? "盘盈" : "盘亏");
            int colorId = c == 0 ? R.color.colorPing : (c > 0 ? R.color.colorYing : R.color.colorKui);
            tvPandianResult.setText(resultStr);
            tvPandianResult.setTextColor(getResources().getColor(colorId));
        } else {
            tvPandianResult.setText("");
            layoutChooseReason.setVisibility(View.GONE);
            layoutPanyingReason.setVisibility(View.GONE);
        }
    }


    //保存到实体类中
    private void save(PdtPiciBean.DataBean model, EditText etPandianCount, TextView tvPandianResult, LinearLayout layoutChooseReason, TextView tvChooseReason, LinearLayout layoutPanyingReason, EditText etPanyingReason) {
        model.setWeight(TextFormatUtil.keepPriceFormat(etPandianCount.getText().toString().trim()));//盘点量
        String result = "";
        //盘盈和盘亏时需要填充
        int resultCode = -1;
        // The result comes from the label text that checkResult set, so save must run after it. An
        // empty label leaves the code at -1, which stores an empty result and leaves the other
        // fields unchanged.
        String trim = tvPandianResult.getText().toString();
        switch (trim) {
            case "盘平":
                resultCode = 0;
                break;
            case "盘盈":
                resultCode = 1;
                break;
            case "盘亏":
                resultCode = 2;
                break;
        }
        switch (resultCode) {
            case 0:
                result = "CHECKEQUAL";
                model.setMoreRemarks("");
                model.setDeviateReason("");
                model.setDeviateReasonName("");
                break;
            case 1:
                result = "CHECKMORE";
                model.setMoreRemarks(etPanyingReason.getText().toString());//盘盈原因
                model.setDeviateReason("");
                model.setDeviateReasonName("");
                break;
            case 2:
                // A shortage keeps whatever deviation reason the item already has, because that
                // reason comes from the picker.
                result = "CHECKLESS";
                model.setMoreRemarks("");
                break;
        }


        model.setCheckResult(result);//盘点结果
    }


    /**
     * names and values are parallel lists, and the selected index picks the display name and the
     * key from each. The key is stored in the row at the position given.
     */
    private void initTypePick(final TextView tvChooseReason, final int position) {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvChooseReason.setText(names.get(options1));
                deviateReason = values.get(options1);
                dataList.get(position).setDeviateReason(values.get(options1));
                dataList.get(position).setDeviateReasonName(names.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择偏差原因")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();

        pvOptions.setPicker(names);
    }

    /**
     * The display names shown in the picker and the keys that are saved, kept at the same index.
     */
    List<String> names = new ArrayList<>();
    List<String> values = new ArrayList<>();

    /**
     * Posts the request for reason types. On a success whose state is true, it appends each
     * entry's value to names and its key to values. Nothing is cleared first, so another call
     * would add the entries again.
     */
    private void loadReason() {
        XUtilsHelper<PandianCheckBean> helper = new XUtilsHelper<>(PandianPiciListAc.this, SystemState.Root_Url_new + SystemState.LOSS_TYPE_LIST,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pandianCheckBean = (PandianCheckBean) msg.obj;
                            if (pandianCheckBean != null && pandianCheckBean.isState()) {
                                List<PandianCheckBean.DataEntity> dataEntityList = pandianCheckBean.getData();
                                for (int j = 0; j < dataEntityList.size(); j++) {
                                    names.add(dataEntityList.get(j).getListValue());
                                    values.add(dataEntityList.get(j).getListKey());
                                }
                            }
                        }
                        return false;
                    }
                }));
        helper.sendPostAutoPaserReal(pandianCheckBean, PandianCheckBean.class);
    }

    /**
     * Posts pdtCode and wareCode. An empty result shows the server message and leaves the rows as
     * they were. checkEnable runs for every message, including failures.
     */
    private void getList() {
        XUtilsHelper<PdtPiciBean> helper = new XUtilsHelper<>(PandianPiciListAc.this, SystemState.Root_Url_new + SystemState.batchLi,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            pdtPiciBean = (PdtPiciBean) msg.obj;

                            if (pdtPiciBean.getData() == null || pdtPiciBean.getData().size() == 0) {
                                ToastUtil.show(PandianPiciListAc.this, pdtPiciBean.getMsg(), 1200);
                            } else {
                                String spec = "";
                                // Takes the first non-empty spec. For example, specs [null, "",
                                // "5kg"] give "5kg". If none is non-empty, the last batch's spec
                                // is used.
                                for (int i = 0; i < pdtPiciBean.getData().size(); i++) {//下面既为规格赋值，又为批次赋值，
                                    spec = pdtPiciBean.getData().get(i).getSpec();
                                    if (spec != null && !"".equals(spec)) {
                                        break;
                                    }
                                }
                                for (PdtPiciBean.DataBean model : pdtPiciBean.getData()) {
                                    model.setSpec(spec); //统一设置规格
                                    // Each count starts at the stock weight, with the result set
                                    // to equal, so rows the user never touches save as equal.
                                    model.setWeight(model.getBatchWeight());
                                    model.setCheckResult("CHECKEQUAL");
                                }

                                dataList.clear();
                                dataList.addAll(pdtPiciBean.getData());
                            }
                            adapter.setNewData(dataList);
                        }
                        checkEnable();
                        return false;
                    }
                }));
        helper.setRequestParamsRealPost(new String[][]{
                {"pdtCode", pdtCode},
                {"wareCode", wareCode},
        });
        helper.sendPostAutoPaserReal(pdtPiciBean, PdtPiciBean.class);
    }

    /**
     * If any row has a count, rows without one are dropped on save, and a shortage row with no
     * reason blocks the save. If no row has a count, the first row fails at once with the count
     * prompt. An empty list passes and returns no rows, but checkEnable keeps the button disabled
     * in that case.
     */
    private void checkSave() {
        ArrayList<Integer> deleteList = new ArrayList<>();
        //判断盘点输入框有没有填写内容，如果有内容，当盘亏的输入框没有填写原因，就提示
        boolean canSave = true;
        boolean keywayHasWeight = false;//是否关键位有盘点量

        for (PdtPiciBean.DataBean model : dataList) {
            if (model.getWeight() != null && !"".equals(model.getWeight()) && !TextUtils.isEmpty(model.getWeight())) {
                keywayHasWeight = true;
            }
        }
        outFor:
        for (int i = 0; i < dataList.size(); i++) {
            PdtPiciBean.DataBean model = dataList.get(i);

            if (keywayHasWeight) {
                if (model.getWeight() == null || "".equals(model.getWeight()) || TextUtils.isEmpty(model.getWeight())) {

                    // Only the index is recorded here. Removing the row now would shift the
                    // indices the loop is still walking.
                    deleteList.add(i);
                } else if ("CHECKLESS".equals(model.getCheckResult())) {
                    if (TextUtils.isEmpty(model.getDeviateReason())) {
                        Toast.makeText(this, "请选择偏差原因", Toast.LENGTH_SHORT).show();
                        canSave = false;
                        break outFor;
                    }
                }
            } else {
                if (model.getWeight() == null || "".equals(model.getWeight()) ||//所有的盘点量都有值
                        TextUtils.isEmpty(model.getWeight())) {
                    Toast.makeText(this, "请输入盘点量", Toast.LENGTH_SHORT).show();
                    canSave = false;
                    break outFor;
                } else if ("CHECKLESS".equals(model.getCheckResult())) {
                    if (TextUtils.isEmpty(model.getDeviateReason())) {
                        Toast.makeText(this, "请选择偏差原因", Toast.LENGTH_SHORT).show();
                        canSave = false;
                        break outFor;
                    }
                }
            }
        }

        if (canSave) {
            //从后往前删除，避免下标错位
            for (int j = deleteList.size() - 1; j >= 0; j--) {
                // The int cast selects remove by index rather than remove by object. For example,
                // indices [1, 3] are removed as 3 and then 1.
                dataList.remove((int) deleteList.get(j));
            }
            Intent intent = new Intent();
            // The rows left after the drops, which are also the adapter's rows, are returned under
            // "json" with RESULT_OK.
            pdtPiciBean.setData(dataList);
            intent.putExtra("json", new Gson().toJson(pdtPiciBean));

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
