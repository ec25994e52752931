/*
 * Runs an inventory count screen: the user picks a keeper, a counting person and a warehouse from
 * three pickers filled by network requests, builds a list of counted products by scanning codes or
 * through ChoosePandianActivity, and posts the whole list in one save request. dataList is the
 * shared state; results from child activities under request codes 308, 408 and 110 all land in it,
 * and updateCount recomputes the summary labels and the save button after each change. ckType, the
 * chosen warehouse code, is sent with every scan and product lookup. Switching it from the screen
 * while dataList has items first asks for confirmation and clears the list.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.adapter.PandianAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.ManagerListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.PandianSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean.ScanCheckBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TextFormatUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Lifecycle hooks loadLayout, initViews and loadNetData come from BaseActivity; initViews creates
 * dataList and adapter in initRecyclerView, so any code that reads them depends on that call
 * having run.
 */
public class PandianActivity extends BaseActivity {

    public static final String TAG = "PandianActivity";

    /**
     * View fields are package-private, not private, so the binder in this package can assign them;
     * they stay null until ButterKnife.bind runs.
     */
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
     * Last parsed response from the product lookup in scanCheck; it is overwritten on each reply.
     */
    private PandianSearchBean pandianSearchBean;
    private ManagerListBean managerListBeanPd;
    /**
     * Selected keeper key from the first picker; an empty string means none chosen, and save
     * refuses to post until it is set.
     */
    private String managerType = "";
    /**
     * Selected counting person key from the second picker; it is checked first in save.
     */
    private String managerPdyType = "";

    /**
     * Each element holds one product, and the code reads its getData().get(0).getPdtCode() as the
     * identity when matching scans and edits.
     */
    private ArrayList<PandianSearchBean> dataList;
    private PandianAdapter adapter;
    private OptionsPickerView pvOptions;               //库管员
    private OptionsPickerView pvOptionsPd;             //盘点员
    private OptionsPickerView pvOptionsCk;             //盘点仓库
    private ManagerListBean managerListBean;
    private BaseBean baseBean;
    private BaseBean callBack;
    /**
     * Selected warehouse code, empty until loadCkList replies or the user chooses; it is sent as
     * wareCode with scans, lookups and the save request.
     */
    private String ckType = "";
    private ManagerListBean ckListBean;
    /**
     * Last reply from scanCheckFirst; the confirm-dialog callbacks read it later, so a newer scan
     * reply arriving before the user confirms changes what they apply.
     */
    private ScanCheckBean scanCheckBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pandian);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("盘点");
        // Resizes the right-hand title icon to 22dp square, converted to pixels for this display,
        // before swapping in the history drawable.
        ViewGroup.LayoutParams layoutParams1 = titleBarCommonIvOperate3.getLayoutParams();
        layoutParams1.height = DP2PX.dip2px(this, 22);
        layoutParams1.width = DP2PX.dip2px(this, 22);
        titleBarCommonIvOperate3.setLayoutParams(layoutParams1);
        Drawable imagePress = getResources().getDrawable(R.drawable.clock_history);
        titleBarCommonIvOperate3.setImageDrawable(imagePress);
        // The binder's setOnClickListener makes the save button clickable, so it is switched off
        // here after binding; updateCount turns it back on once dataList has items.
        btnSavePici.setClickable(false);
        initRecyclerView();
    }

    @Override
    protected void loadNetData() {
        // The three list requests are independent; each one builds its own picker when its reply
        // arrives, and until then the matching row click does nothing because the picker is still
        // null.
        loadManagerList();
        loadPdyManagerList();
        loadCkList();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {

    }

    /**
     * With unsaved items the save dialog is shown instead of closing; with an empty list the
     * screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if (dataList.size() > 0) {
            showSaveDialog("您还有盘点数据没有保存\n确认退出后数据将丢失\n是否确认退出？");
        } else {
            finish();
        }
    }

    /**
     * Single click handler for every view the binder wires, distinguished by id; ids without a
     * case fall through to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1:
                onBackPressed();
                break;
            case R.id.title_bar_common_rl_operate_3:
                startActivity(new Intent(this, PandianHistoryActivity.class));
                break;
            case R.id.btn_saoma:
                setPermission();
                break;
            case R.id.btn_pandian:
                // A warehouse must be chosen before picking products, because
                // ChoosePandianActivity receives its code and name as extras.
                if (!TextUtils.isEmpty(ckType)) {
                    Intent intent = new Intent(this, ChoosePandianActivity.class);
                    // The current list goes out as JSON, and the result under 308 replaces
                    // dataList wholesale with the returned list, so items already chosen must be
                    // passed in to survive the round trip.
                    intent.putExtra("json", new Gson().toJson(dataList));
                    intent.putExtra("wareCode", ckType);
                    intent.putExtra("wareName", chooseCK.getText().toString().trim());
                    startActivityForResult(intent, 308);
                } else {
                    ToastUtil.showCenter(this, "请选择盘点仓库");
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
            case R.id.chooseCK_Ll:
                // When items exist, confirming the dialog clears them before the picker opens, so
                // the list is emptied even if the user then cancels the picker.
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
            case R.id.btn_save_pici:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the camera permission before scanning; RxPermissions emits one combined Permission,
     * and its fields choose among opening the scanner, a rationale toast, or a dialog that leads
     * to system settings.
     */
    public void setPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                //当同意权限时，跳转到扫码页面
                if (permission.granted) {
                    // The extra choice=20 goes to ScanActivity; the scanned text comes back under
                    // request code 200 in the result extra "result".
                    Intent intent = new Intent(PandianActivity.this, ScanActivity.class);
                    intent.putExtra("choice", 20);
                    startActivityForResult(intent, 200);
                }
                //当只有拒绝权限时，toast提示权限的重要性
                else if (permission.shouldShowRequestPermissionRationale) {
                    // shouldShowRequestPermissionRationale is true when the user denied without
                    // choosing never to be asked again, so a toast is enough and the next tap asks
                    // again.
                    ToastUtil.showCenter(getApplicationContext(), "请授权<相机权限>，否则不能使用扫一扫功能");
                }
                //拒绝权限同时勾选不再提醒，则提示手动开启权限 dialog
                else {
                    //拒绝权限并勾选不再提醒， 跳转应用设置页面
                    DialogUtils.grantPermissions(PandianActivity.this, "去授权", "我们需要这些权限", "         <相机权限>\r\n请在 设置-应用-权限管理 里设置，否则不能使用扫一扫功能", new DialogUtils.OnConfirmListener() {
                        // Only reached after a permanent denial: the system will not show the
                        // request again, so the user is sent to this app's details page in system
                        // settings.
                        @Override
                        public void onConfirm(String type) {
                            // startActivity can throw if no settings activity handles the intent;
                            // the error is only logged and the dialog simply closes.
                            try {
                                // 跳转到应用设置界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d(TAG, Log.getStackTraceString(e));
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
     * Request codes: 308 returns a full replacement list from ChoosePandianActivity, 408 a newly
     * counted product, 110 an edited product, and 200 a scanned code; each branch checks
     * RESULT_OK, so a cancelled child leaves dataList as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 308 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            // The TypeToken keeps the generic element type so Gson builds PandianSearchBean
            // objects, not maps; the raw cast on addAll only satisfies the compiler.
            List<PandianSearchBean> chooseList = new Gson().fromJson(json, new TypeToken<ArrayList<PandianSearchBean>>() {
            }.getType());
            //设置当前选中数据
            dataList.clear();
            dataList.addAll((ArrayList) chooseList);
            adapter.notifyDataSetChanged();
            updateCount();
        }
        // A new count is merged by product code: every existing item whose first entry has the
        // same pdtCode is replaced in place, and the item is appended only when none matched, so
        // repeat scans do not create duplicates.
        if (requestCode == 408 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            PandianSearchBean newChooseList = new Gson().fromJson(json, new TypeToken<PandianSearchBean>() {
            }.getType());
            boolean isEqualsScan = false;
            for (int i = 0; i < dataList.size(); i++) {
                // Only the first DataEntity of each item is compared; an item whose data list is
                // empty would throw here.
                if (newChooseList.getData().get(0).getPdtCode().equals(dataList.get(i).getData().get(0).getPdtCode())) {
                    dataList.set(i, newChooseList);
                    adapter.notifyItemChanged(i);
                    isEqualsScan = true;
                }
            }
            if (!isEqualsScan) {
                dataList.add(newChooseList);
                adapter.notifyDataSetChanged();
            }
            updateCount();
        }
        // An edited item replaces every item with the same pdtCode; unlike 408, nothing is
        // appended when no item matches.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("json");
            PandianSearchBean editBean = new Gson().fromJson(json, new TypeToken<PandianSearchBean>() {
            }.getType());
            for (int i = 0; i < dataList.size(); i++) {
                if (editBean.getData().get(0).getPdtCode().equals(dataList.get(i).getData().get(0).getPdtCode())) {
                    dataList.set(i, editBean);
                    adapter.notifyItemChanged(i);
                }
            }
            updateCount();
        }
        // An empty or null scan result is ignored; otherwise the code is classified by the server
        // before anything is looked up.
        if (200 == requestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String barCode = bundle.getString("result");
            Log.e("ht", "barcode=" + barCode);
            if (barCode != null && !TextUtils.isEmpty(barCode)) {
                scanCheckFirst(barCode);
            }
        }
    }

    private void loadQrOrderDetailCode(String tel) {

    }

    /**
     * Posts the scanned code with the current ckType, and the reply's type decides the path: "pdt"
     * goes on to scanCheck, while "warehouse" switches the chosen warehouse or opens
     * ChoosePandianActivity, depending on getCurrentLevel and on whether dataList is empty.
     */
    private void scanCheckFirst(final String barCode) {
        XUtilsHelper xUtilsScan = new XUtilsHelper<BaseBean>(this, SystemState.Root_Url_new + SystemState.scanCheckPanDian, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The callback runs on the looper of the thread that created the Handler, so the
                // UI is updated directly; replies other than TAG_SUCCESS are dropped without
                // notice.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    scanCheckBean = (ScanCheckBean) msg.obj;
                    if (scanCheckBean != null && scanCheckBean.isState()) {
                        if ("pdt".equals(scanCheckBean.getData().getType())) {
                            scanCheck(barCode);
                        } else if ("warehouse".equals(scanCheckBean.getData().getType())) {
                            // Level "1": the scanned code is itself a warehouse and is compared
                            // directly with ckType; no product screen opens on this level.
                            if ("1".equals(scanCheckBean.getData().getCurrentLevel())) {
                                if (ckType.equals(scanCheckBean.getData().getCurrentWareCode())) {
                                    ToastUtil.showCenter(PandianActivity.this, "当前仓库已选中");
                                } else {
                                    // With nothing counted yet, the switch happens at once without
                                    // a dialog, since there is nothing to lose.
                                    if (dataList.size() == 0) {
                                        ToastUtil.showCenter(PandianActivity.this, "已切换至对应的仓库，请进行盘点");
                                        chooseCK.setText(scanCheckBean.getData().getCurrentName());
                                        ckType = scanCheckBean.getData().getCurrentWareCode();
                                    } else {
                                        // With items already counted, the switch waits for
                                        // confirmation; the commit clears dataList and recounts,
                                        // so the summary shows zero.
                                        String mess = "确认盘点" + scanCheckBean.getData().getCurrentName() + "商品，修改盘点仓库将清空已录入的商品信息";
                                        DialogUtils.showAlertDialog2(PandianActivity.this, mess, new DialogUtils.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                ToastUtil.showCenter(PandianActivity.this, "操作成功");
                                                chooseCK.setText(scanCheckBean.getData().getCurrentName());
                                                ckType = scanCheckBean.getData().getCurrentWareCode();
                                                dataList.clear();
                                                adapter.notifyDataSetChanged();
                                                updateCount();
                                            }
                                        });
                                    }
                                }
                            } else if ("2".equals(scanCheckBean.getData().getCurrentLevel())) {
                                // When the parent is the warehouse already chosen,
                                // ChoosePandianActivity opens straight away with the existing
                                // list, and its 308 result replaces dataList as usual.
                                if (ckType.equals(scanCheckBean.getData().getParentWareCode())) {
                                    String mess = scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                    ToastUtil.showCenter(PandianActivity.this, mess);
                                    Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                    intent.putExtra("json", new Gson().toJson(dataList));
                                    intent.putExtra("wareCode", ckType);
                                    intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                    intent.putExtra("kuQuCode", scanCheckBean.getData().getCurrentWareCode());
                                    intent.putExtra("kuQuName", scanCheckBean.getData().getCurrentName());
                                    startActivityForResult(intent, 308);
                                } else {
                                    // Otherwise ckType becomes the parent code before the intent
                                    // is built, so wareCode in the extras is the new warehouse.
                                    if (dataList.size() == 0) {
                                        String mess2 = scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                        ToastUtil.showCenter(PandianActivity.this, mess2);
                                        chooseCK.setText(scanCheckBean.getData().getParentName());
                                        ckType = scanCheckBean.getData().getParentWareCode();
                                        Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                        intent.putExtra("json", new Gson().toJson(dataList));
                                        intent.putExtra("wareCode", ckType);
                                        intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                        intent.putExtra("kuQuCode", scanCheckBean.getData().getCurrentWareCode());
                                        intent.putExtra("kuQuName", scanCheckBean.getData().getCurrentName());
                                        startActivityForResult(intent, 308);
                                    } else {
                                        // The dialog callback clears dataList before serialising
                                        // it, so ChoosePandianActivity starts from an empty list
                                        // under the new warehouse.
                                        String mess = "确认盘点" + scanCheckBean.getData().getParentName() + "商品，修改盘点仓库将清空已录入的商品信息";
                                        DialogUtils.showAlertDialog2(PandianActivity.this, mess, new DialogUtils.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                chooseCK.setText(scanCheckBean.getData().getParentName());
                                                ckType = scanCheckBean.getData().getParentWareCode();
                                                dataList.clear();
                                                adapter.notifyDataSetChanged();
                                                updateCount();
                                                String mess2 = scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                                ToastUtil.showCenter(PandianActivity.this, mess2);
                                                Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                                intent.putExtra("json", new Gson().toJson(dataList));
                                                intent.putExtra("wareCode", ckType);
                                                intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                                intent.putExtra("kuQuCode", scanCheckBean.getData().getCurrentWareCode());
                                                intent.putExtra("kuQuName", scanCheckBean.getData().getCurrentName());
                                                startActivityForResult(intent, 308);
                                            }
                                        });
                                    }
                                }
                            } else if ("3".equals(scanCheckBean.getData().getCurrentLevel())) {
                                if (ckType.equals(scanCheckBean.getData().getGrandWareCode())) {
                                    String mess = scanCheckBean.getData().getGrandName() + "-" + scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                    ToastUtil.showCenter(PandianActivity.this, mess);
                                    Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                    intent.putExtra("json", new Gson().toJson(dataList));
                                    intent.putExtra("wareCode", ckType);
                                    intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                    intent.putExtra("kuQuCode", scanCheckBean.getData().getParentWareCode());
                                    intent.putExtra("kuQuName", scanCheckBean.getData().getParentName());
                                    intent.putExtra("kuWeiName", scanCheckBean.getData().getCurrentName());
                                    intent.putExtra("kuWeiCode", scanCheckBean.getData().getCurrentWareCode());
                                    startActivityForResult(intent, 308);
                                } else {
                                    // Same three outcomes as level 2, keyed on the grand code:
                                    // open directly, switch and open, or confirm, clear, then
                                    // open.
                                    if (dataList.size() == 0) {
                                        String mess2 = scanCheckBean.getData().getGrandName() + "-" + scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                        ToastUtil.showCenter(PandianActivity.this, mess2);
                                        chooseCK.setText(scanCheckBean.getData().getGrandName());
                                        ckType = scanCheckBean.getData().getGrandWareCode();
                                        Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                        intent.putExtra("json", new Gson().toJson(dataList));
                                        intent.putExtra("wareCode", ckType);
                                        intent.putExtra("wareName", chooseCK.getText().toString().trim());
                                        intent.putExtra("kuQuCode", scanCheckBean.getData().getParentWareCode());
                                        intent.putExtra("kuQuName", scanCheckBean.getData().getParentName());
                                        intent.putExtra("kuWeiName", scanCheckBean.getData().getCurrentName());
                                        intent.putExtra("kuWeiCode", scanCheckBean.getData().getCurrentWareCode());
                                        startActivityForResult(intent, 308);
                                    } else {
                                        String mess = "确认盘点" + scanCheckBean.getData().getGrandName() + "商品，修改盘点仓库将清空已录入的商品信息";
                                        DialogUtils.showAlertDialog2(PandianActivity.this, mess, new DialogUtils.OnCommitListener() {
                                            @Override
                                            public void onCommit() {
                                                chooseCK.setText(scanCheckBean.getData().getGrandName());
                                                ckType = scanCheckBean.getData().getGrandWareCode();
                                                dataList.clear();
                                                adapter.notifyDataSetChanged();
                                                updateCount();
                                                String mess2 = scanCheckBean.getData().getGrandName() + "-" + scanCheckBean.getData().getParentName() + "-" + scanCheckBean.getData().getCurrentName() + ",请盘点商品";
                                                ToastUtil.showCenter(PandianActivity.this, mess2);
                                                Intent intent = new Intent(PandianActivity.this, ChoosePandianActivity.class);
                                                intent.putExtra("json", new Gson().toJson(dataList));
                                                intent.putExtra("wareCode", ckType);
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
                return true;
            }
        }));
        // wareCode is sent as the current ckType, which may still be empty if the warehouse list
        // has not arrived yet.
        String[][] paramsss = new String[][]{{"barCode", barCode}, {"wareCode", ckType}};
        xUtilsScan.setRequestParamsRealPost(paramsss);
        xUtilsScan.sendPostAutoPaserRealNoDialog(scanCheckBean, ScanCheckBean.class);
    }

    //扫描
    private void scanCheck(final String code) {
        // Looks up one product by code in the current warehouse, then opens
        // PandianEditListActivity either to edit the matching item (request 110) or to count a new
        // one (request 408).
        XUtilsHelper xUtilsScan = new XUtilsHelper<BaseBean>(this, SystemState.Root_Url_new + SystemState.scanPdByPuTong, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pandianSearchBean = (PandianSearchBean) msg.obj;
                    // A null reply, a missing data list or an empty one leaves the screen
                    // unchanged without any message.
                    if (pandianSearchBean != null && pandianSearchBean.getData() != null && pandianSearchBean.getData().size() > 0) {
                        PandianSearchBean.DataEntity newBean = pandianSearchBean.getData().get(0);
                        int pos = 0;
                        boolean isEqualsScan = false;
                        // If several items share the code, pos ends at the last match, and that
                        // item is sent for editing.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (newBean.getPdtCode().equals(dataList.get(i).getData().get(0).getPdtCode())) {
                                pos = i;
                                isEqualsScan = true;
                            }
                        }
                        if (isEqualsScan) {
                            // fromPos and wareCode are passed only on the edit path; the
                            // new-product path below sends just the looked-up entry.
                            Intent intent = new Intent(PandianActivity.this, PandianEditListActivity.class);
                            intent.putExtra("json", new Gson().toJson(dataList.get(pos)));
                            intent.putExtra("fromPos", "panDianActivity");
                            intent.putExtra("wareCode", ckType);
                            startActivityForResult(intent, 110);
                        } else {
                            PandianBean pandianBean = new PandianBean();
                            pandianBean.setPdtName(newBean.getPdtName());
                            pandianBean.setPdtCode(newBean.getPdtCode());
                            pandianBean.setUnit(newBean.getUnit());
                            pandianBean.setSpec(newBean.getSpec());
                            pandianBean.setStockPrice(newBean.getStockPrice());
                            pandianBean.setStockWeight(newBean.getStockWeight());
                            pandianBean.setWareCode(newBean.getWareCode());
                            pandianBean.setWareName(newBean.getWareName());
                            pandianBean.setName1(newBean.getName1());
                            pandianBean.setName2(newBean.getName2());
                            Intent intent = new Intent(PandianActivity.this, PandianEditListActivity.class);
                            // The intent carries the raw DataEntity as JSON; the PandianBean
                            // filled just above is not put in the intent.
                            intent.putExtra("json", new Gson().toJson(newBean));
                            startActivityForResult(intent, 408);
                        }
                    }
                }
                return true;
            }
        }));
        // The product code goes as pdtCode together with ckType, so the lookup is scoped to the
        // chosen warehouse.
        String[][] paramsss = new String[][]{{"pdtCode", code}, {"wareCode", ckType}};
        xUtilsScan.setRequestParamsRealPost(paramsss);
        xUtilsScan.sendPostAutoPaserRealNoDialog(pandianSearchBean, PandianSearchBean.class);
    }

    /**
     * Recomputes the three summary labels and the save button from dataList. Each item's gain or
     * loss is the sum over its entries of price × (checkWeight − stockWeight); for example price
     * 10, checked 8, stock 10 gives −20, which counts as one loss item and adds −20 to the total.
     */
    private void updateCount() {
        try {
            double yingkuiSum = 0;
            int pankuiSum = 0;
            for (PandianSearchBean pandianBean : dataList) {
                // tempSum is per item, so an item whose entries net out to zero or more is not
                // counted as a loss even if one entry is negative.
                double tempSum = 0;
                for (PandianSearchBean.DataEntity dataBean : pandianBean.getData()) {
                    // parseDouble throws on a null or non-numeric value; the outer catch then only
                    // logs, so none of the labels or the button state below are updated for that
                    // call.
                    double price = Double.parseDouble(dataBean.getStockPrice());
                    double current = Double.parseDouble(dataBean.getCheckWeight());
                    double xiankuo = Double.parseDouble(dataBean.getStockWeight());
                    tempSum += price * (current - xiankuo);
                }
                if (tempSum < 0) {
                    pankuiSum += 1;
                }
                yingkuiSum += tempSum;
            }
            // The first label is the number of items, not the number of entries inside them.
            itemTvYipandian.setText(String.valueOf(dataList.size()));
            itemTvPankui.setText(String.valueOf(pankuiSum));
            try {
                // When panDianReadPermission is "1" the money total is hidden behind "--"; any
                // failure while formatting falls back to showing the formatted total.
                if ("1".equals(SystemState.panDianReadPermission)) {
                    itemTvYingkui.setText("--");
                } else {
                    itemTvYingkui.setText(TextFormatUtil.keepPriceFormat(String.valueOf(yingkuiSum)));
                }
            } catch (Exception e) {
                itemTvYingkui.setText(TextFormatUtil.keepPriceFormat(String.valueOf(yingkuiSum)));
            }
            // The background and clickability follow the same test, so an empty list greys out and
            // disables saving and any item re-enables it.
            btnSavePici.setBackground(dataList.size() > 0 ? getResources().getDrawable(R.drawable.selector_button_primary_r3) : getResources().getDrawable(R.drawable.button_gray_r3));
            btnSavePici.setClickable(dataList.size() > 0 ? true : false);
        } catch (Exception e) {
            Log.e("PiandianAc", Log.getStackTraceString(e));
        }
    }

    /**
     * 初始化Recycler列表
     */
    private void initRecyclerView() {
        // Creates dataList here, so onBackPressed, the click handler and every result branch rely
        // on initViews having run first.
        dataList = new ArrayList<>();
        // Nested scrolling is off so the list scrolls together with the collapsing toolbar layout
        // it sits in rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PandianAdapter(R.layout.item_pandian, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Deleting goes through the adapter's remove so the row animates out, then the
                    // summary is recounted from dataList.
                    case R.id.btn_delete:
                        adapter.remove(position);
                        updateCount();
                        break;
                    case R.id.content:
                        // Tapping a row opens it for editing under request 110, which replaces the
                        // item by product code on return.
                        Intent intent = new Intent(PandianActivity.this, PandianEditListActivity.class);
                        intent.putExtra("json", new Gson().toJson(dataList.get(position)));
                        intent.putExtra("fromPos", "panDianActivity");
                        intent.putExtra("wareCode", ckType);
                        startActivityForResult(intent, 110);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 退出时提示是否保存
     */
    public void showSaveDialog(String content) {
        // The dialog is shown before its content view is set, because the window is only ready
        // after show.
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialogU).create();
        dlg.show();
        final Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_save);
            // Outside taps cannot dismiss it, so one of the three buttons must be used.
            dlg.setCanceledOnTouchOutside(false);
            TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
            TextView btnNotSave = (TextView) window.findViewById(R.id.btn_not_save);
            TextView btnSave = (TextView) window.findViewById(R.id.btn_save);
            RelativeLayout btnClose = (RelativeLayout) window.findViewById(R.id.btn_close);
            tvContent.setText(content);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            // The close icon and this button only dismiss, keeping the screen and its list; the
            // other button closes the screen.
            btnNotSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            // Dismisses and then finishes the activity without posting anything, so the unsaved
            // items are dropped.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * 保存
     */
    private void save() {
        // The checks run in a fixed order: counting person, keeper, then warehouse, and only the
        // first missing one is reported.
        if (TextUtils.isEmpty(managerPdyType)) {
            Toast.makeText(this, "请选择盘点员", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(managerType)) {
            Toast.makeText(this, "请选择库管员", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(ckType)) {
            Toast.makeText(this, "请选择仓库", Toast.LENGTH_SHORT).show();
        } else {
            // Flattens every item's entries into one list; e.g. two items with 1 and 2 entries
            // give 3 detail rows, while pdtNum below is still 2.
            ArrayList<PandianSearchBean.DataEntity> detailData = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                ArrayList<PandianSearchBean.DataEntity> checkData = dataList.get(i).getData();
                for (int j = 0; j < checkData.size(); j++) {
                    detailData.add(checkData.get(j));
                }
            }
            XUtilsHelper xUtilsScan = new XUtilsHelper<BaseBean>(this, SystemState.Root_Url_new + SystemState.CHECK_ADD, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                        // Only a successful reply clears the list; a failed state shows the
                        // server's message and keeps the items for another try.
                        callBack = (BaseBean) msg.obj;
                        if (callBack != null && callBack.isState()) {
                            Toast.makeText(PandianActivity.this, "盘点结果保存成功", Toast.LENGTH_SHORT).show();
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            updateCount();
                        } else if (callBack != null) {
                            Toast.makeText(PandianActivity.this, callBack.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return false;
                }
            }));
            // Names are sent from the on-screen text of the two selectors, and ids from the keys
            // the pickers stored.
            String[][] paramsss = new String[][]{{"keeperId", managerType}, {"keeperName", chooseKGY.getText().toString()}, {"checkPersonId", managerPdyType}, {"wareCode", ckType}, {"checkPersonName", choosePDY.getText().toString()}, {"pdtNum", dataList.size() + ""}, {"detailJson", new Gson().toJson(detailData)}};
            xUtilsScan.setRequestParamsRealPost(paramsss);
            xUtilsScan.sendPostAutoPaserReal(callBack, BaseBean.class);
        }
    }

    //加载库管员列表
    private void loadManagerList() {
        // Builds the keeper picker from the reply: getListValue fills the shown names and
        // getListKey the parallel keys, so index i in each list refers to the same person.
        XUtilsHelper xUtilsManger = new XUtilsHelper<ManagerListBean>(this, SystemState.Root_Url_new + SystemState.GET_MANAGER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A failed or refused reply leaves pvOptions null, so tapping the keeper row does
                // nothing.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    managerListBean = (ManagerListBean) msg.obj;
                    if (managerListBean != null && managerListBean.isState()) {
                        List<ManagerListBean.DataEntity> keepers = managerListBean.getData();
                        final List<String> names = new ArrayList<>();
                        final List<String> types = new ArrayList<>();
                        for (int i = 0; i < keepers.size(); i++) {
                            names.add(keepers.get(i).getListValue());
                            types.add(keepers.get(i).getListKey());
                        }
                        initTypePick(names, types);
                    }
                }
                return false;
            }
        }));
        xUtilsManger.sendPostAutoPaserReal(managerListBean, ManagerListBean.class);
    }

    //加载盘点员列表
    private void loadPdyManagerList() {
        XUtilsHelper xUtilsManger = new XUtilsHelper<ManagerListBean>(this, SystemState.Root_Url_new + SystemState.GET_MANAGER_PDY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    managerListBeanPd = (ManagerListBean) msg.obj;
                    if (managerListBeanPd != null && managerListBeanPd.isState()) {
                        List<ManagerListBean.DataEntity> checkers = managerListBeanPd.getData();
                        final List<String> names = new ArrayList<>();
                        final List<String> types = new ArrayList<>();
                        for (int i = 0; i < checkers.size(); i++) {
                            names.add(checkers.get(i).getListValue());
                            types.add(checkers.get(i).getListKey());
                        }
                        initPdyTypePick(names, types);
                    }
                }
                return false;
            }
        }));
        xUtilsManger.sendPostAutoPaserReal(managerListBeanPd, ManagerListBean.class);
    }

    //加载仓库列表
    private void loadCkList() {
        // Unlike the two staff lists, this request sends a permission code and preselects the
        // first warehouse, so ckType is set as soon as the list arrives.
        XUtilsHelper xUtilsManger = new XUtilsHelper<ManagerListBean>(this, SystemState.Root_Url_new + SystemState.GET_CANG_KU, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    ckListBean = (ManagerListBean) msg.obj;
                    if (ckListBean != null && ckListBean.isState()) {
                        List<ManagerListBean.DataEntity> checkers = ckListBean.getData();
                        final List<String> names = new ArrayList<>();
                        final List<String> types = new ArrayList<>();
                        for (int i = 0; i < checkers.size(); i++) {
                            names.add(checkers.get(i).getListValue());
                            types.add(checkers.get(i).getListKey());
                        }
                        initCkTypePick(names, types);
                        // An empty list leaves ckType empty, and save and product picking then ask
                        // the user to choose a warehouse.
                        if (names.size() > 0) {
                            chooseCK.setText(names.get(0));
                            ckType = types.get(0);
                        }
                    }
                }
                return false;
            }
        }));
        String[][] paramsss = new String[][]{{"permissionCode", "STOCK_LIST"}};
        xUtilsManger.setRequestParamsRealPost(paramsss);
        xUtilsManger.sendPostAutoPaserRealNoDia(ckListBean, ManagerListBean.class);
    }

    //库管员列表
    private void initTypePick(final List<String> names, final List<String> types) {
        // options1 indexes both lists, so names and types must stay the same length and order as
        // built in loadManagerList.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                chooseKGY.setText(names.get(options1));
                managerType = types.get(options1);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("库管员")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//显示位置
                .build();
        // One level of options is enough here; options2 and options3 in the callback are ignored.
        pvOptions.setPicker(names);
    }

    //盘点员列表
    private void initPdyTypePick(final List<String> names, final List<String> types) {
        // Same picker shape as the keeper one, but the selection goes into choosePDY and
        // managerPdyType.
        pvOptionsPd = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                choosePDY.setText(names.get(options1));
                managerPdyType = types.get(options1);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("盘点员")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//显示位置
                .build();
        pvOptionsPd.setPicker(names);
    }

    //仓库列表
    private void initCkTypePick(final List<String> names, final List<String> types) {
        // Selecting here sets ckType directly and does not clear dataList; the clearing happens in
        // the chooseCK_Ll click before this picker opens.
        pvOptionsCk = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                chooseCK.setText(names.get(options1));
                ckType = types.get(options1);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择盘点仓库")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//显示位置
                .build();
        pvOptionsCk.setPicker(names);
    }

}
