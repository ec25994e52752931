/*
 * Shows the price history for one product and lets the user add a new price through a dialog. The
 * product code, name and unit arrive as intent extras in initView: the code keys every list
 * request and save, the name titles the screen and the dialog, and the unit labels the dialog's
 * price. loadList pages through rfqPriceList the same way the search screen does, and a successful
 * savePrice reloads page one so the new entry appears. One AlertDialog is created in initView and
 * reused by every showDialog call.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class RFQDetailActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    RecyclerView recyclerView;
    TextView btn;

    private String pdtCode = "";
    private String pdtName = "";
    private String pdtUnit = "";

    private int pageSize = 15;
    private int pageNum = 1;

    private BaseQuickAdapter<RFQPriceBean, BaseViewHolder> adapter;

    /**
     * Created once in initView and reused; showDialog rebuilds its content on every opening.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rfqdetail;
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.color_primary);
        Intent intent = getIntent();
        // These extras come from RFQActivity's row click; pdtCode must be set before the first
        // loadList, because rfqPriceList and rfqSavePrice are both keyed by it.
        pdtName = intent.getStringExtra("pdtName");
        pdtCode = intent.getStringExtra("pdtCode");
        pdtUnit = intent.getStringExtra("pdtUnit");
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        titleBarCommonTvTitle.setText(pdtName);
        dialog = new AlertDialog.Builder(this, R.style.dialogU).create();
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    protected void doNetWork() {
        loadList(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RFQPriceBean, BaseViewHolder>(R.layout.item_rfq_detail, new ArrayList<RFQPriceBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, RFQPriceBean item) {
                helper.setText(R.id.tv_time, item.getAskTime());
                helper.setText(R.id.tv_price, "价格：" + item.getAskPrice() + "元/" + item.getUnit());
                // setGone takes a visibility flag here: the remark line is shown with its prefix
                // only for a non-empty remark and hidden otherwise, so a recycled row never keeps
                // an earlier row's remark.
                if (item.getRemark()!=null&&!TextUtils.isEmpty(item.getRemark())){
                    helper.setGone(R.id.tv_remark,true);
                    helper.setText(R.id.tv_remark,"备注："+item.getRemark());
                }else{
                    helper.setGone(R.id.tv_remark,false);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_page);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadList(false);
            }
        }, recyclerView);
    }

    private void loadList(final boolean isRefresh) {
        // Same paging as the search screen: page 1 on refresh, otherwise the next page, with the
        // reply replacing or extending the list.
        if (isRefresh){
            pageNum = 1;
        }else{
            pageNum++;
        }
        ApiServiceManager.getLcbApiService()
                .rfqPriceList(pdtCode,pageSize,pageNum)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<RFQPriceBean>>>(this,isRefresh) {
                    @Override
                    public void onSuccess(BaseResult<List<RFQPriceBean>> result) {
                        List<RFQPriceBean> data = result.getData();
                        if (isRefresh){
                            adapter.setNewData(data);
                        }else{
                            adapter.addData(data);
                        }
                        BaseResult.PageObjBean pageObj = result.getPageObj();
                        if (pageObj!=null){
                            // With totalPages 2, page 1 leaves loading open and page 2 ends it; a
                            // reply without a page object leaves the load-more state untouched.
                            if (pageNum>=pageObj.getTotalPages()) {
                                adapter.loadMoreEnd();
                            }else{
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                });
    }

    /**
     * Only code, price and remark are set on the bean before Gson turns it into the JSON request
     * body; the price is sent as the string typed into the dialog.
     */
    private void savePrice(String price,String remark){
        RFQPriceBean rfqPriceBean = new RFQPriceBean();
        rfqPriceBean.setPdtCode(pdtCode);
        rfqPriceBean.setAskPrice(price);
        rfqPriceBean.setRemark(remark);
        String s = new Gson().toJson(rfqPriceBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ApiServiceManager.getLcbApiService().rfqSavePrice(body)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, false) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        Toast.makeText(RFQDetailActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                        // Reloading from page one after a save shows the newly stored price and
                        // resets paging.
                        loadList(true);
                    }
                });
    }

    private void showDialog(){
        // Taps outside are ignored, so the dialog closes only through its close, cancel or confirm
        // controls.
        dialog.setCanceledOnTouchOutside(false);
        // show() runs first so the dialog's window has been set up; the custom layout then
        // replaces its content, and every view and listener is looked up anew on each opening.
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_rfq);
        ((TextView)window.findViewById(R.id.tv_name)).setText(pdtName);
        ((TextView)window.findViewById(R.id.tv_unit)).setText("元/"+pdtUnit);
        final EditText etPrice = (EditText) window.findViewById(R.id.et_price);
        final EditText etRemark = (EditText) window.findViewById(R.id.remark_et);
        // AlertDialog's window can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard away
        // from its fields; clearing it and asking for an always-visible input state lets the
        // keyboard appear for the price and remark fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Each keystroke passes through limitNum, which may rewrite the field while the user
        // types.
        etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitNum(s,etPrice);
            }
        });

        View btnClose = window.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View btnCancel = window.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View btnConfirm = window.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked in order: empty text shows a prompt, a value of zero or less is
                // refused (the "0." that limitNum produces parses as 0.0 and lands here), and only
                // a positive price is saved and the dialog closed.
                String price = etPrice.getText().toString().trim();
                if ("".equals(price)) {
                    Toast.makeText(RFQDetailActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
                } else if (Double.valueOf(price) <= 0) {
                    Toast.makeText(RFQDetailActivity.this, "价格不能为0", Toast.LENGTH_SHORT).show();
                } else {
                    savePrice(price,etRemark.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
    }

    // Keeps the price to two decimals, turns a lone "." into "0." and drops digits after a leading zero.
    private void limitNum(CharSequence s,EditText editText) {
        // Cuts anything past two decimals: for "12.345" the dot is at index 2 and 6-1-2 = 3 digits
        // follow it, so the text becomes subSequence(0, 5) = "12.34" and the cursor moves to its
        // end.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                // setText fires this watcher again with the rewritten text; that pass meets none
                // of the conditions, so the rewriting does not loop.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // substring(0) is the whole trimmed text, so this matches only a text that is exactly ".",
        // which becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // A leading zero may only be followed by a dot: "05" is cut back to "0", while "0.5" is
        // kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

}
