/*
 * Builds a list of counted products in a chosen warehouse and posts it to the server as one batch.
 * Three server lists fill the keeper, counter and warehouse pickers, and their keys become
 * managerType, managerPdyType and wareCode. Barcode scans go to a check endpoint that reports
 * either a product or a warehouse-level location. Product scans open PandianPiciListAc, and
 * location scans may switch the warehouse before opening ChoosePandianActivity. Each child screen
 * returns JSON that onActivityResult merges into dataList, the list the adapter shows. After each
 * change, updateCount and adapterNotify redraw the totals and the save button. initViews must run
 * before loadNetData, because it creates dataList and the adapter that everything else uses.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.ScanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.ScanCheckBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.adapter.PandianAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.CommitJsonBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.ManagerListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean.PdtPiciBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PandianActivity extends BaseActivity {

    /**
     * Log tag used when opening the app-settings screen fails.
     */
    public static final String TAG = "PandianActivity";
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView btnSaoma;
    CustomFontTextView btnPandian;
    CustomFontTextView chooseKGY;
    LinearLayout chooseKGYLl;
    CustomFontTextView choosePDY;
    LinearLayout choosePDYLl;
    CustomFontTextView chooseCK;
    LinearLayout chooseCKLl;
    CollapsingToolbarLayout collapsingToolbarLayout;
    CustomFontTextView itemTvYipandian;
    CustomFontTextView itemTvPankui;
    CustomFontTextView itemTvYingkui;
    TextView tvEmptyInfo;
    LinearLayout layoutEmpty;
    RelativeLayout emptyPageRl;
    RecyclerView recyclerView;
    CustomFontTextView btnSavePici;

    /**
     * One PdtPiciBean per product. Each entry's getData() holds its batches, and the pdtCode of
     * batch 0 is the key used to find an existing entry. Created in initRecyclerView; every other
     * method assumes it is non-null.
     */
    private ArrayList<PdtPiciBean> dataList;
    private PandianAdapter adapter;
    /**
     * Last responses of the keeper, counter and warehouse list requests, kept in fields and also
     * handed to the request helper.
     */
    private ManagerListBean managerListBean;
    private BaseBean baseBean;
    private BaseBean callBack;
    private ManagerListBean managerListBeanPd;
    private ManagerListBean ckListBean;
    /**
     * Pickers stay null until their list request succeeds, so every click that opens one checks
     * for null first.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionsPd;
    private OptionsPickerView pvOptionsCk;
    /**
     * Keys of the chosen counter, keeper and warehouse. They start as "" and save() refuses to
     * post while any of them is empty. wareCode is also sent with every scan request.
     */
    private String managerPdyType = "";
    private String managerType = "";
    private String wareCode = "";
    /**
     * Latest scan-check response. The confirm callbacks in scanCheckFirst read this field when the
     * user confirms, not when the dialog opens.
     */
    private ScanCheckBean scanCheckBean;
    private PdtPiciBean pdtPiciBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("盘点");
        // Shrinks the history icon to 22dp square, converted to pixels for this screen's density.
        ViewGroup.LayoutParams layoutParams = titleBarCommonIvOperate3.getLayoutParams();
        layoutParams.height = DP2PX.dip2px(this, 22);
        layoutParams.width = DP2PX.dip2px(this, 22);
        titleBarCommonIvOperate3.setLayoutParams(layoutParams);
        titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.clock_history));
        // Save starts unclickable because the list is empty; updateCount and adapterNotify turn it
        // on once entries exist.
        btnSavePici.setClickable(false);
        btnSavePici.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    @Override
    protected void setAllClick() {
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // The three list requests run independently and finish later through their handlers.
        // adapterNotify runs immediately on the still-empty list, which shows the empty layout and
        // disables save.
        loadManagerList();
        loadPdyManagerList();
        loadCkList();
        adapterNotify();
    }

    @Override
    protected void process() {
    }

    @Override
    public void onBackPressed() {
        // With unsaved entries, back opens a confirm dialog instead of leaving; the dialog's save
        // button is the one that calls finish().
        if (dataList.size() > 0) {
            showSaveDialog("您还有盘点数据没有保存\n确认退出后数据将丢失\n是否确认退出？");
        } else {
            finish();
        }
    }

    /**
     * Single click handler for every listener the binder attaches; the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_saoma:
                //权限
                setPermission();
                break;
            case R.id.btn_pandian:
                // Sends the current list as JSON, along with the warehouse key and name, so the
                // next screen can extend it. The list that comes back under request code 308
                // replaces dataList in onActivityResult.
                if (!TextUtils.isEmpty(wareCode)) {
                    Intent intent = new Intent(this, ChoosePandianActivity.class);
                    intent.putExtra("json", new Gson().toJson(dataList));
                    intent.putExtra("wareCode", wareCode);
                    intent.putExtra("wareName", chooseCK.getText().toString().trim());
                    startActivityForResult(intent, 308);
                } else {
                    ToastUtil.showCenter(this, "请选择盘点仓库");
                }
                break;
            case R.id.chooseCK_Ll:
                // Entries belong to the current warehouse, so changing it with a non-empty list
                // first asks for confirmation, then clears the list and totals before showing the
                // picker. The clear happens even if the user then closes the picker without
                // picking.
                if (dataList.size() > 0) {
                    DialogUtils.showAlertDialog3(this, "修改盘点仓库将清空已录入的商品信息", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            dataList.clear();
                            updateCount();
                            adapter.notifyDataSetChanged();
                            if (pvOptionsCk != null) {
                                pvOptionsCk.show();
                            }
                        }
                    });
                } else {
                    if (pvOptionsCk != null) {
                        pvOptionsCk.show();
                    }
                }
                break;
            case R.id.chooseKGY_Ll:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.choosePDY_Ll:
                if (pvOptionsPd != null) {
                    pvOptionsPd.show();
                }
                break;
            case R.id.btn_save_pici:
                //保存
                save();
                break;
            case R.id.title_bar_common_iv_operate_1:
                onBackPressed();
                break;
            case R.id.title_bar_common_rl_operate_3:
                // The history icon opens the history screen without a result code.
                startActivity(new Intent(PandianActivity.this, PandianHistoryActivity.class));
                break;
            default:
                break;
        }
    }

    public void setPermission() {
        // requestEachCombined emits one Permission summing up the camera request. Granted opens
        // the scanner for request 201 with choice 21. A rationale case only shows a toast.
        // Otherwise the dialog offers to open this app's system settings page.
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Intent intent = new Intent(PandianActivity.this, ScanActivity.class);
                    intent.putExtra("choice", 21);
                    startActivityForResult(intent, 201);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showCenter(getApplicationContext(), "请授权<相机权限>，否则不能使用扫一扫功能");
                } else {
                    DialogUtils.grantPermissions(PandianActivity.this, "去授权", "我们需要这些权限", "         <相机权限>\r\n请在 设置-应用-权限管理 里设置，否则不能使用扫一扫功能", new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm(String reason) {
                            // Starting the settings screen can throw if no activity handles the
                            // intent; the error is only logged.
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception ex) {
                                Log.d(TAG, Log.getStackTraceString(ex));
                            }
                        }
                    }, new DialogUtils.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            ToastUtil.showCenter(getApplicationContext(), "请授权<相机权限>，否则不能使用扫一扫功能");
                        }
                    });
                }
            }
        });
    }

    /**
     * Derives the empty layout and the save button's enabled and clickable state from the list
     * size, then redraws the list. updateCount also sets the save background, using different
     * drawables, so whichever of the two runs last decides the look.
     */
    private void adapterNotify() {
        if (dataList.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
            btnSavePici.setClickable(false);
            btnSavePici.setEnabled(false);
            btnSavePici.setBackgroundResource(R.drawable.button_gray_r10);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            btnSavePici.setClickable(true);
            btnSavePici.setEnabled(true);
            btnSavePici.setBackgroundResource(R.drawable.selector_button_primary_r10);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 308: the full list returned by ChoosePandianActivity replaces dataList. Both the totals
        // and the button state are recomputed.
        if (requestCode == 308 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            ArrayList<PdtPiciBean> pdtPiciBeen = new Gson().fromJson(json, new TypeToken<ArrayList<PdtPiciBean>>() {
            }.getType());
            dataList.clear();
            dataList.addAll(pdtPiciBeen);
            adapter.notifyDataSetChanged();
            updateCount();
            adapterNotify();
        }
        // 408: one newly counted product. Any entry whose batch-0 pdtCode matches is replaced, and
        // otherwise the product is appended. For example, with codes [A, B], a returned B
        // overwrites index 1 and a returned C becomes index 2.
        if (requestCode == 408 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            PdtPiciBean sBean = new Gson().fromJson(json, new TypeToken<PdtPiciBean>() {
            }.getType());
            boolean replaced = false;
            for (int i = 0; i < dataList.size(); i++) {
                if (sBean.getData().get(0).getPdtCode().equals(dataList.get(i).getData().get(0).getPdtCode())) {
                    dataList.set(i, sBean);
                    adapter.notifyItemChanged(i);
                    replaced = true;
                }
            }
            if (!replaced) {
                dataList.add(sBean);
            }
            adapterNotify();
            updateCount();
        }
        // 110: an edit of an existing entry. Only a matching entry is replaced and nothing is
        // appended. adapterNotify isn't called, since the list size can't change here.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            PdtPiciBean sBean = new Gson().fromJson(json, new TypeToken<PdtPiciBean>() {
            }.getType());
            for (int i = 0; i < dataList.size(); i++) {
                if (sBean.getData().get(0).getPdtCode().equals(dataList.get(i).getData().get(0).getPdtCode())) {
                    dataList.set(i, sBean);
                    adapter.notifyItemChanged(i);
                }
            }
            updateCount();
        }
        // 201: the scanner's barcode arrives under "result". An empty or missing code is ignored;
        // otherwise it is sent for checking.
        if (201 == requestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String barCode = bundle.getString("result");
            if (barCode != null && !TextUtils.isEmpty(barCode)) {
                scanCheckFirst(barCode);
            }
        }
    }

    /**
     * Posts the barcode with the current wareCode and branches on the response. Type "pdt" goes on
     * to scanCheck. For type "warehouse", getCurrentLevel "1", "2" or "3" decides whether the
     * current, parent or grand ware code is compared with wareCode. Any other type or level does
     * nothing.
     */
    private void scanCheckFirst(final String barCode) {
        XUtilsHelper<ScanCheckBean> scanCheckXUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.scanCheckPanDian, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    scanCheckBean = (ScanCheckBean) msg.obj;
                    if (scanCheckBean != null && scanCheckBean.isState()) {
                        if ("pdt".equals(scanCheckBean.getData().getType())) {
                            scanCheck(barCode);
                        } else if ("warehouse".equals(scanCheckBean.getData().getType())) {
                            // Level 1: the scanned code is itself a warehouse. The same warehouse
                            // only gets a toast. A different one is switched to at once when the
                            // list is empty, and otherwise only after the user confirms clearing
                            // the list.
                            if ("1".equals(scanCheckBean.getData().getCurrentLevel())) {
                                //仓库
                                if (wareCode.equals(scanCheckBean.getData().getCurrentWareCode())) {
                                    ToastUtil.showCenter(PandianActivity.this, "当前仓库已选中");
                                } else {
                                    if (dataList.size() == 0) {
                                        ToastUtil.showCenter(PandianActivity.this, "已切换至对应的仓库，请进行盘点");
                                        chooseCK.setText(scanCheckBean.getData().getCurrentName());
                                        wareCode = scanCheckBean.getData().getCurrentWareCode();
                                    } else {
                                        String tip = "确认盘点" + scanCheckBean.getData().getCurrentName() + "商品，修改盘点仓库将清空已录入的商品信息";
                                        DialogUtils.showAlertDialog2(PandianActivity.this, tip, new DialogUtils.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                ToastUtil.showCenter(PandianActivity.this, "操作成功");
                                                chooseCK.setText(scanCheckBean.getData().getCurrentName());
                                                wareCode = scanCheckBean.getData().getCurrentWareCode();
                                                dataList.clear();
                                                updateCount();
                                                adapterNotify();
                                            }
                                        });
                                    }
                                }
                            } else if ("2".equals(scanCheckBean.getData().getCurrentLevel())) {
                                //库区
                                if (wareCode.equals(scanCheckBean.getData().getParentWareCode())) {
                                    String tip = scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                    ToastUtil.showCenter(PandianActivity.this, tip);
                                    //设置kuquCode,kuquName(库区)
                                    Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                    intent.putExtra("json", new Gson().toJson(dataList));
                                    intent.putExtra("wareCode", wareCode);
                                    intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                    intent.putExtra("kuQuCode", scanCheckBean.getData().getCurrentWareCode());
                                    intent.putExtra("kuQuName", scanCheckBean.getData().getCurrentName());
                                    startActivityForResult(intent, 308);
                                } else {
                                    if (dataList.size() == 0) {
                                        String tip = scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                        ToastUtil.showCenter(PandianActivity.this, tip);
                                        //设置仓库 ， kuquCode,kuquName(库区)
                                        chooseCK.setText(scanCheckBean.getData().getParentName());
                                        wareCode = scanCheckBean.getData().getParentWareCode();
                                        Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                        intent.putExtra("json", new Gson().toJson(dataList));
                                        intent.putExtra("wareCode", wareCode);
                                        intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                        intent.putExtra("kuQuCode", scanCheckBean.getData().getCurrentWareCode());
                                        intent.putExtra("kuQuName", scanCheckBean.getData().getCurrentName());
                                        startActivityForResult(intent, 308);
                                    } else {
                                        String tip = "确认盘点" + scanCheckBean.getData().getParentName() + "商品，修改盘点仓库将清空已录入的商品信息";
                                        DialogUtils.showAlertDialog2(PandianActivity.this, tip, new DialogUtils.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                chooseCK.setText(scanCheckBean.getData().getParentName());
                                                wareCode = scanCheckBean.getData().getParentWareCode();
                                                // The list is cleared before it is serialized, so
                                                // the opened screen starts from an empty list in the
                                                // new warehouse.
                                                dataList.clear();
                                                updateCount();
                                                adapterNotify();
                                                String tip = scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                                ToastUtil.showCenter(PandianActivity.this, tip);
                                                //设置仓库 ， kuquCode,kuquName(库区)
                                                Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                                intent.putExtra("json", new Gson().toJson(dataList));
                                                intent.putExtra("wareCode", wareCode);
                                                intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                                intent.putExtra("kuQuCode", scanCheckBean.getData().getCurrentWareCode());
                                                intent.putExtra("kuQuName", scanCheckBean.getData().getCurrentName());
                                                startActivityForResult(intent, 308);
                                            }
                                        });
                                    }
                                }
                            } else if ("3".equals(scanCheckBean.getData().getCurrentLevel())) {
                                //库位
                                if (wareCode.equals(scanCheckBean.getData().getGrandWareCode())) {
                                    String tip = scanCheckBean.getData().getGrandName() + "-" + scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                    ToastUtil.showCenter(PandianActivity.this, tip);
                                    //设置仓库，库区，库位
                                    Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                    intent.putExtra("json", new Gson().toJson(dataList));
                                    intent.putExtra("wareCode", wareCode);
                                    intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                    intent.putExtra("kuQuCode", scanCheckBean.getData().getParentWareCode());
                                    intent.putExtra("kuQuName", scanCheckBean.getData().getParentName());
                                    intent.putExtra("kuWeiName", scanCheckBean.getData().getCurrentName());
                                    intent.putExtra("kuWeiCode", scanCheckBean.getData().getCurrentWareCode());
                                    startActivityForResult(intent, 308);
                                } else {
                                    if (dataList.size() == 0) {
                                        String tip = scanCheckBean.getData().getGrandName() + "-" + scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                        ToastUtil.showCenter(PandianActivity.this, tip);

                                        chooseCK.setText(scanCheckBean.getData().getGrandName());
                                        wareCode = scanCheckBean.getData().getGrandWareCode();
                                        //设置仓库，库区，库位
                                        Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                        intent.putExtra("json", new Gson().toJson(dataList));
                                        intent.putExtra("wareCode", wareCode);
                                        intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                        intent.putExtra("kuQuCode", scanCheckBean.getData().getParentWareCode());
                                        intent.putExtra("kuQuName", scanCheckBean.getData().getParentName());
                                        intent.putExtra("kuWeiName", scanCheckBean.getData().getCurrentName());
                                        intent.putExtra("kuWeiCode", scanCheckBean.getData().getCurrentWareCode());
                                        startActivityForResult(intent, 308);
                                    } else {
                                        String tip = "确认盘点" + scanCheckBean.getData().getGrandName() + "商品，修改盘点仓库将清空已录入的商品信息";
                                        DialogUtils.showAlertDialog2(PandianActivity.this, tip, new DialogUtils.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                chooseCK.setText(scanCheckBean.getData().getGrandName());
                                                wareCode = scanCheckBean.getData().getGrandWareCode();
                                                dataList.clear();
                                                updateCount();
                                                adapterNotify();
                                                String tip = scanCheckBean.getData().getGrandName() + "-" + scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                                ToastUtil.showCenter(PandianActivity.this, tip);
                                                //设置仓库，库区，库位
                                                Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                                intent.putExtra("json", new Gson().toJson(dataList));
                                                intent.putExtra("wareCode", wareCode);
                                                intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                                intent.putExtra("kuQuCode", scanCheckBean.getData().getParentWareCode());
                                                intent.putExtra("kuQuName", scanCheckBean.getData().getParentName());
                                                intent.putExtra("kuWeiName", scanCheckBean.getData().getCurrentName());
                                                intent.putExtra("kuWeiCode", scanCheckBean.getData().getCurrentWareCode());
                                                startActivityForResult(intent, 308);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
                // Returning true marks the message as handled by this callback.
                return true;
            }
        }));
        // wareCode may still be "" if the warehouse list hasn't arrived yet; it is sent as it
        // stands.
        scanCheckXUtilsHelper.setRequestParamsRealPost(new String[][]{{"barCode", barCode}, {"wareCode", wareCode}});
        scanCheckXUtilsHelper.sendPostAutoPaserRealNoDialog(scanCheckBean, ScanCheckBean.class);
    }

    /**
     * Posts the product code with wareCode and looks for the first returned batch's pdtCode in
     * dataList. If found, j is the index of the last match, and that entry goes to
     * PandianPiciListAc under "dataList" for editing (request 110). If not, the new product goes
     * under "json" for adding (request 408). Empty or null data is ignored.
     */
    private void scanCheck(String pdtCode) {
        XUtilsHelper<PdtPiciBean> pdtPiciBeanXUtilsHelper = new XUtilsHelper<PdtPiciBean>(this, SystemState.Root_Url_new + SystemState.scanPdByPiCi, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pdtPiciBean = (PdtPiciBean) msg.obj;
                    if (pdtPiciBean != null && pdtPiciBean.getData() != null && pdtPiciBean.getData().size() > 0) {
                        boolean hasAddList = false;
                        PdtPiciBean.DataBean dataBean = pdtPiciBean.getData().get(0);
                        int j = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataBean.getPdtCode().equals(dataList.get(i).getData().get(0).getPdtCode())) {
                                j = i;
                                hasAddList = true;
                            }
                        }
                        if (hasAddList) {
                            //包含,进pici界面, json对象dataList.get(j)
                            Intent intent = new Intent(PandianActivity.this, PandianPiciListAc.class);
                            intent.putExtra("dataList", new Gson().toJson(dataList.get(j)));
                            intent.putExtra("wareCode", wareCode);
                            startActivityForResult(intent, 110);
                        } else {
                            //不包含
                            Intent intent = new Intent(PandianActivity.this, PandianPiciListAc.class);
                            // Stamps the current warehouse on the new product's first batch;
                            // packJson later reads each batch's wareCode from this field.
                            pdtPiciBean.getData().get(0).setWareCode(wareCode);
                            intent.putExtra("json", new Gson().toJson(pdtPiciBean.getData().get(0)));
                            startActivityForResult(intent, 408);
                        }
                    }
                }
                return true;
            }
        }));
        pdtPiciBeanXUtilsHelper.setRequestParamsRealPost(new String[][]{{"pdtCode", pdtCode}, {"wareCode", wareCode}});
        pdtPiciBeanXUtilsHelper.sendPostAutoPaserRealNoDialog(pdtPiciBean, PdtPiciBean.class);
    }

    /**
     * For each entry, sums price × (counted weight − book weight) over its batches, and an entry
     * whose sum is negative counts as one loss in pankuiTotal. For example, a batch at price 5
     * with weight 8 against batchWeight 10 gives 5 × (8 − 10) = −10, so pankui goes up by 1 and
     * the total by −10. Double.valueOf throws on a null or non-numeric string.
     */
    private void updateCount() {
        int pankuiTotal = 0;
        double yinkuiTotal = 0;
        for (PdtPiciBean pdtPiciBean : dataList) {
            double yinkuiJinE = 0;
            for (PdtPiciBean.DataBean dataBean : pdtPiciBean.getData()) {
                yinkuiJinE = yinkuiJinE + (Double.valueOf(dataBean.getBatchPrice()) * (Double.valueOf(dataBean.getWeight()) - Double.valueOf(dataBean.getBatchWeight())));
            }
            if (yinkuiJinE < 0) {
                pankuiTotal++;
            }
            yinkuiTotal = yinkuiTotal + yinkuiJinE;
        }
        // Shows the entry count, the loss count and the net amount. When panDianReadPermission is
        // "1", the amount is hidden as "--".
        itemTvYipandian.setText(String.valueOf(dataList.size()));
        itemTvPankui.setText(String.valueOf(pankuiTotal));
        if ("1".equals(SystemState.panDianReadPermission)) {
            itemTvYingkui.setText("--");
        } else {
            itemTvYingkui.setText(TextFormatUtil.keepPriceFormat(String.valueOf(yinkuiTotal)));
        }
        // Save is clickable exactly when the list has entries.
        btnSavePici.setBackground(getResources().getDrawable(dataList.size() > 0 ? R.drawable.selector_button_primary_r3 : R.drawable.button_gray_r3));
        btnSavePici.setClickable(dataList.size() > 0);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        // Nested scrolling is off on the list, and the layout manager stacks rows vertically.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PandianAdapter(R.layout.item_pandian, dataList);
        recyclerView.setAdapter(adapter);
        // Row children: delete removes the row through the adapter and recomputes the totals and
        // the save button, but leaves the empty layout alone. Tapping a row's content opens that
        // entry for editing under request 110.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        adapter.remove(position);
                        updateCount();
                        break;
                    case R.id.content:
                        Intent intent = new Intent(PandianActivity.this, PandianPiciListAc.class);
                        intent.putExtra("dataList", new Gson().toJson(dataList.get(position)));
                        intent.putExtra("wareCode", wareCode);
                        startActivityForResult(intent, 110);
                        break;
                }
            }
        });
    }

    public void showSaveDialog(String tip) {
        // The window's content is set after show(), because the dialog installs its own layout
        // when first shown and would replace one set earlier.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialogU).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_save);
            // Only the buttons close the dialog. Close and btn_not_save just dismiss it and stay
            // on the screen, while btn_save dismisses it and finishes the activity, dropping the
            // entries.
            alertDialog.setCanceledOnTouchOutside(false);
            TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
            TextView btnNot = (TextView) window.findViewById(R.id.btn_not_save);
            TextView btnSave = (TextView) window.findViewById(R.id.btn_save);
            RelativeLayout btnClose = (RelativeLayout) window.findViewById(R.id.btn_close);
            tv_content.setText(tip);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btnNot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * 获取库管员
     */
    private void loadManagerList() {
        // Splits the response into parallel lists: display values for the picker and keys for
        // managerType. Index i in both lists is the same person, which the picker's select
        // listener relies on.
        new XUtilsHelper<ManagerListBean>(this, SystemState.Root_Url_new + SystemState.GET_MANAGER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    managerListBean = (ManagerListBean) msg.obj;
                    if (managerListBean != null && managerListBean.isState()) {
                        List<ManagerListBean.DataEntity> list = managerListBean.getData();
                        List<String> mlistV = new ArrayList<>();
                        List<String> mlistK = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            mlistV.add(list.get(i).getListValue());
                            mlistK.add(list.get(i).getListKey());
                        }
                        initTypePick(mlistV, mlistK);
                    }
                }
                // Returning false also lets the Handler's own handleMessage run, which does
                // nothing here.
                return false;
            }
        })).sendPostAutoPaserReal(managerListBean, ManagerListBean.class);
    }

    /**
     * 获取盘点员
     */
    private void loadPdyManagerList() {
        new XUtilsHelper<ManagerListBean>(this, SystemState.Root_Url_new + SystemState.GET_MANAGER_PDY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    managerListBeanPd = (ManagerListBean) msg.obj;
                    if (managerListBeanPd != null && managerListBeanPd.isState()) {
                        List<ManagerListBean.DataEntity> list = managerListBeanPd.getData();
                        List<String> mlistV = new ArrayList<>();
                        List<String> mlistK = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            mlistV.add(list.get(i).getListValue());
                            mlistK.add(list.get(i).getListKey());
                        }
                        initPdyTypePick(mlistV, mlistK);
                    }
                }
                return false;
            }
        })).sendPostAutoPaserReal(managerListBeanPd, ManagerListBean.class);
    }

    /**
     * 获取仓库
     */
    private void loadCkList() {
        // Same value and key split as the other lists; the warehouse keys feed wareCode.
        XUtilsHelper<ManagerListBean> ckListBeanXUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.GET_CANG_KU, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    ckListBean = (ManagerListBean) msg.obj;
                    if (ckListBean != null && ckListBean.isState()) {
                        List<ManagerListBean.DataEntity> list = ckListBean.getData();
                        List<String> mlistV = new ArrayList<>();
                        List<String> mlistK = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            mlistV.add(list.get(i).getListValue());
                            mlistK.add(list.get(i).getListKey());
                        }
                        initCkTypePick(mlistV, mlistK);
                        // Preselects the first warehouse so scans and the pandian button work
                        // without opening the picker. An empty list leaves wareCode at "".
                        if (mlistV.size() > 0) {      //设置默认值
                            chooseCK.setText(mlistV.get(0));
                            wareCode = mlistK.get(0);
                        }
                    }
                }
                return false;
            }
        }));
        // Asks the warehouse endpoint for entries filtered by the "STOCK_LIST" permission code.
        ckListBeanXUtilsHelper.setRequestParamsRealPost(new String[][]{{"permissionCode", "STOCK_LIST"}});
        ckListBeanXUtilsHelper.sendPostAutoPaserReal(ckListBean, ManagerListBean.class);
    }

    /**
     * 封装json
     */
    private String packJson() {
        // Builds one detail per entry from its batches. The product name, unit, spec and code come
        // from batch 0, while customCode and the summed weights come from the entry. The deviation
        // reason depends on checkResult: "CHECKMORE" uses moreRemarks, "CHECKLESS" uses
        // deviateReason, and anything else sends "". A null checkResult makes the switch throw.
        CommitJsonBean commitJsonBean = new CommitJsonBean();
        ArrayList<CommitJsonBean.DetailJsonBean> detailJsonBeen = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CommitJsonBean.DetailJsonBean detail = new CommitJsonBean.DetailJsonBean();
            ArrayList<CommitJsonBean.DetailJsonBean.BatchBean> batchBeanList = new ArrayList<>();
            for (int j = 0; j < dataList.get(i).getData().size(); j++) {
                CommitJsonBean.DetailJsonBean.BatchBean batchBean = new CommitJsonBean.DetailJsonBean.BatchBean();
                PdtPiciBean.DataBean dataBean = dataList.get(i).getData().get(j);
                batchBean.setBatchCode(dataBean.getBatchCode());
                batchBean.setBatchGuid(dataBean.getGuid());
                // beforeStock is the book weight (batchWeight) and actualStock the counted weight,
                // the same pair updateCount subtracts.
                batchBean.setBeforeStock(dataBean.getBatchWeight());
                batchBean.setActualStock(dataBean.getWeight());
                batchBean.setWareCode(dataBean.getWareCode());
                switch (dataBean.getCheckResult()) {
                    case "CHECKEQUAL":
                        batchBean.setDeviateReason("");
                        break;
                    case "CHECKMORE":
                        batchBean.setDeviateReason(dataBean.getMoreRemarks());
                        break;
                    case "CHECKLESS":
                        batchBean.setDeviateReason(dataBean.getDeviateReason());
                        break;
                    default:
                        batchBean.setDeviateReason("");
                        break;
                }
                batchBean.setCheckResult(dataBean.getCheckResult());
                batchBeanList.add(batchBean);
            }
            detail.setBatch(batchBeanList);
            detail.setPdtName(dataList.get(i).getData().get(0).getPdtName());
            detail.setUnit(dataList.get(i).getData().get(0).getUnit());
            detail.setSpec(dataList.get(i).getData().get(0).getSpec());
            detail.setPdtCode(dataList.get(i).getData().get(0).getPdtCode());
            detail.setCustomCode(dataList.get(i).getCustomCode());
            detail.setCheckWeight(dataList.get(i).getCheckWeight());
            detail.setStockWeight(dataList.get(i).getStockWeight());
            detail.setDeviateWeight(dataList.get(i).getDeviateWeight());
            detailJsonBeen.add(detail);
        }
        commitJsonBean.setDetailJson(detailJsonBeen);
        // Only the detail list is serialized, so detailJson is a JSON array rather than an object.
        return new Gson().toJson(commitJsonBean.getDetailJson());
    }

    /**
     * 初始化选择仓库
     */
    private void initCkTypePick(final List<String> mlistV, final List<String> mlistK) {
        // Picking sets the label and wareCode by the same index in both lists. It never clears
        // dataList itself; the chooseCK_Ll click handles that before showing the picker.
        pvOptionsCk = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                chooseCK.setText(mlistV.get(options1));
                wareCode = mlistK.get(options1);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择盘点仓库")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsCk.setPicker(mlistV);//添加数据源
    }

    /**
     * 提交
     */
    private void save() {
        // Checks the counter, then the keeper, then the warehouse, and toasts only the first one
        // missing. The list size isn't checked here, because the button is made unclickable while
        // the list is empty.
        if (TextUtils.isEmpty(managerPdyType)) {
            Toast.makeText(this, "请选择盘点员", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(managerType)) {
            Toast.makeText(this, "请选择库管员", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(wareCode)) {
            Toast.makeText(this, "请选择仓库", Toast.LENGTH_SHORT).show();
        } else {
            XUtilsHelper<BaseBean> callBackXUtilsHelper = new XUtilsHelper<>(PandianActivity.this, SystemState.Root_Url_new + SystemState.addBatch, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        callBack = (BaseBean) msg.obj;
                        // On success, the list is cleared and the screen returns to its empty
                        // state. On a failed state the server's msg is shown, and a null response
                        // is silently ignored.
                        if (callBack != null && callBack.isState()) {
                            Toast.makeText(PandianActivity.this, "盘点结果保存成功", Toast.LENGTH_SHORT).show();
                            dataList.clear();
                            adapterNotify();
                            updateCount();
                        } else if (callBack != null) {
                            Toast.makeText(PandianActivity.this, callBack.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return false;
                }
            }));
            // Ids come from the picker keys and names from the labels, so a name is whatever the
            // label currently shows.
            callBackXUtilsHelper.setRequestParamsRealPost(new String[][]{{"keeperId", managerType}, {"wareCode", wareCode}, {"keeperName", chooseKGY.getText().toString()}, {"checkPersonId", managerPdyType}, {"checkPersonName", choosePDY.getText().toString()}, {"detailJson", packJson()}});
            callBackXUtilsHelper.sendPostAutoPaserReal(callBack, BaseBean.class);
        }
    }

    /**
     * 初始化库管员选择器
     */
    private void initTypePick(final List<String> mlistV, final List<String> mlistK) {
        // Same pattern as the warehouse picker, with the selection setting the keeper label and
        // managerType.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                chooseKGY.setText(mlistV.get(options1));
                managerType = mlistK.get(options1);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("库管员")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptions.setPicker(mlistV);//添加数据源
    }

    /**
     * 初始化盘点员选择器
     */
    private void initPdyTypePick(final List<String> mlistV, final List<String> mlistK) {
        // Same pattern again, with the selection setting the counter label and managerPdyType.
        pvOptionsPd = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                choosePDY.setText(mlistV.get(options1));
                managerPdyType = mlistK.get(options1);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("盘点员")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsPd.setPicker(mlistV);//添加数据源
    }

}
