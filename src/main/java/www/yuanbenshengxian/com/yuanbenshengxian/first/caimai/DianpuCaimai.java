/*
 * Runs a purchase-entry screen where the user fills in goods rows with price and weight, a
 * supplier, the current location, a paid flag and up to three photos, then posts them as one
 * multipart upload. The screen starts with one product taken from the launching intent. Products
 * added in another screen, a supplier chosen in another screen, and photos picked through a
 * permission check all return through onActivityResult. Server lookups fill in the supplier and
 * prices, and the edit-changed callback recomputes the running total. Photo state lives in the
 * shared Bimp list and BitmapCache singleton, which are cleared on create and destroy, and
 * PublicWay.activityList lets the back key finish every registered screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.GridAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter.MyListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter.OnEditChangedListener;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.GoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.ImageItem;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.PublicWay;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Res;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * @descripton 采卖信息录入界面
 */
@RuntimePermissions
public class DianpuCaimai extends Activity implements OnEditChangedListener {

    /**
     * Request codes used to tell apart the results in onActivityResult: product rows added,
     * supplier chosen, and images picked (REQUEST_IMAGE).
     */
    public int CODE_ADDDATA = 101;
    public int CODE_CHOOSEGHS = 102;
    /**
     * Static add-picture bitmap, decoded again on each onCreate and shared by every instance.
     */
    public static Bitmap bimap;
    BitmapCache bitmapCache;
    GridAdapter adapter;
    private View parentView;//当前的容器    布局的根view
    private TextView titileText;
    private ImageView oparate3, oparate2, back;// 功能按钮三，二.返回按钮
    private ListView listView;
    ArrayList<SortModel> dataList = new ArrayList<>();
    private LinearLayout gonghuoshangLl;
    private CustomFontTextView gonghuoshangTv;
    /**
     * Product guid sent to the supplier lookup and to GonghuoshangActivity; the intent value is
     * replaced by the initial goods bean's GUID in initGoodsData.
     */
    private String pdtGuid = "";
    /**
     * Supplier id; commit refuses to submit while it is empty. Set by supplier lookups or by the
     * supplier-picker result, whichever arrives last.
     */
    private String suppid = "";
    private String sourcename = "";
    boolean isOnresult = false;

    private GridView noScrollgridview;

    private LoadingDialog loadingDialog;

    private ArrayList<String> mSelectPath;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Files uploaded with the record, kept in the same order as Bimp.tempSelectBitmap and rebuilt
     * on each image-picker result.
     */
    ArrayList<File> chooesdPics = new ArrayList<>();
    private CustomFontTextView activity_dianpu_caimai_address;
    private String location;
    private CustomFontTextView activity_luru_sumbit, activity_dianpu_caimai_tv_total;
    private Camera camera;//定义系统摄相对象
    /**
     * True while the torch holds the camera open, so that the next tap or onDestroy releases it.
     */
    private boolean isopent = false;

    private CustomFontTextView activity_dianpu_caimai_tv_gonghuoshang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Res.init(this);
        // Res.init runs before anything reads resources through Res.
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.icon_addpic_unfocused);
        // Registers this screen so the back key can finish the whole chain; onDestroy removes it
        // again.
        PublicWay.activityList.add(this);
        parentView = getLayoutInflater().inflate(R.layout.activity_dianpu_caimai, null);
        setContentView(parentView);
        activity_dianpu_caimai_tv_total = (CustomFontTextView) parentView.findViewById(R.id.activity_dianpu_caimai_tv_total);
        titileText = (TextView) parentView.findViewById(R.id.title_bar_common_tv_title);
        oparate3 = (ImageView) parentView.findViewById(R.id.title_bar_common_iv_operate_3);
        oparate2 = (ImageView) parentView.findViewById(R.id.title_bar_common_iv_operate_2);
        back = (ImageView) parentView.findViewById(R.id.title_bar_common_iv_operate_1);

        activity_dianpu_caimai_tv_gonghuoshang = (CustomFontTextView) findViewById(R.id.activity_dianpu_caimai_tv_gonghuoshang);
        activity_dianpu_caimai_address = (CustomFontTextView) findViewById(R.id.activity_dianpu_caimai_address);
        activity_luru_sumbit = (CustomFontTextView) findViewById(R.id.activity_luru_sumbit);
        gonghuoshangLl = (LinearLayout) parentView.findViewById(R.id.activity_dianpu_caimai_ll_gonghuoshang);
        gonghuoshangTv = (CustomFontTextView) parentView.findViewById(R.id.activity_dianpu_caimai_tv_gonghuoshang);

        pay_switvh = (SwitchCompat) parentView.findViewById(R.id.pay_switch);//用来显示录入信息是否支付
        pay_tv = (CustomFontTextView) parentView.findViewById(R.id.pay_tv);

        // The switch turns the text flag payStatus into "TRUE" or "FALSE", which commit sends
        // as-is.
        pay_switvh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    pay_tv.setText("已付款");
                    payStatus = "TRUE";
                }else {
                    pay_tv.setText("未付款");
                    payStatus = "FALSE";
                }
            }
        });

        // Opens the supplier picker for the current product guid; its answer comes back under
        // CODE_CHOOSEGHS.
        gonghuoshangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DianpuCaimai.this, GonghuoshangActivity.class);
                i.putExtra("pdtGuid", pdtGuid);
                startActivityForResult(i, CODE_CHOOSEGHS);
            }
        });

        // The location is read once here; both the label and the submitted LOCATION use this
        // snapshot.
        location = SystemState.Address;

        // The shared selection and bitmap cache may still hold images from an earlier screen, so
        // they are emptied before the grid adapter first reads them.
        Bimp.tempSelectBitmap.clear();
        bitmapCache = BitmapCache.getInstance();
        bitmapCache.clearCache();

        activity_dianpu_caimai_address.setText(location);
        titileText.setText("录 入");
        // 手电筒
        oparate2.setImageResource(R.drawable.light_dump);
        // 商品录入
        oparate3.setImageResource(R.drawable.add);
        // 返回键
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        oparate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before Camera.open is tried, so a failed open still shows it
                // but leaves isopent false.
                if (!isopent) {
                    Utils.toast(getApplicationContext(), "您已经打开了手电筒");
                    try {
                        // Camera.open throws RuntimeException when the camera is busy or missing;
                        // the null check then abandons the torch request.
                        camera = Camera.open();
                    } catch (RuntimeException e) {
                        camera = null;
                    }
                    if (camera == null) {
                        return;
                    }
                    Camera.Parameters parameter = camera.getParameters();//拿到
                    parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//设置打开
                    camera.setParameters(parameter);//设置
                    camera.startPreview();//打开
                    isopent = true;
                } else {
                    // Closing stops preview and releases the camera, so another tap must open it
                    // again.
                    Utils.toast(getApplicationContext(), "关闭了手电筒");
                    camera.stopPreview();//关闭
                    camera.release();//关闭释放了
                    isopent = false;
                }
            }
        });
        oparate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DianpuCaimai.this, CaimaiTianjiaActivity.class);
                ArrayList<String> guids = new ArrayList<String>();
                // Collects the guids of rows already listed and passes them to the add screen.
                for (int j = 0; j < dataList.size(); j++) {
                    guids.add(dataList.get(j).getGuid());
                }
                if (!guids.toString().equals("")) {
                    i.putExtra("guids", guids);
                } else {
                    i.putExtra("guid", "");
                }
                startActivityForResult(i, CODE_ADDDATA);
            }
        });

        listView = (ListView) findViewById(R.id.activity_dianpu_caimai_listview);

        // The intent's pdtGuid is overwritten shortly after by initGoodsData.
        pdtGuid = getIntent().getStringExtra("pdtGuid");
        // The adapter must exist before initGoodsData runs, because that method calls
        // notifyDataSetChanged on it.
        listviewadapter = new MyListAdapter(dataList, DianpuCaimai.this);
        listView.setAdapter(listviewadapter);
        listviewadapter.setOnEditChangedListener(this);

        // setOnEditChangedListener never writes the label when there are no rows, so an empty list
        // is reset to zero here after layout.
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                if (listviewadapter.getDataList().size() == 0) {
                    activity_dianpu_caimai_tv_total.setText("总计：0.0");
                }
            }
        });

        activity_luru_sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Requires a non-null "goodsBean" parcelable extra; initGoodsData dereferences it without
        // a check.
        initGoodsData();

        noScrollgridview = (GridView) findViewById(R.id.activity_dianpu_caimai_noScrollgridview);
        // A transparent selector hides the default highlight on tapped cells.
        noScrollgridview.setSelector(new ColorDrawable(0));
        loadingDialog = new LoadingDialog(this);

        // The grid adapter reads the shared bitmap cache and the file list; update() refreshes it
        // from the current selection.
        adapter = new GridAdapter(this, bitmapCache, chooesdPics, true);
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        setListViewHeightBasedOnChildren(noScrollgridview);

        //照片选择监听事件
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only a tap on the position just past the selected images starts photo picking;
                // taps on existing images do nothing.
                if (position == Bimp.tempSelectBitmap.size()) {
                    Log.i("ddddddd", "----------");
                    // The generated dispatcher calls showCamera once the camera and storage
                    // permissions are granted.
                    DianpuCaimaiPermissionsDispatcher.showCameraWithCheck(DianpuCaimai.this);
                }
            }
        });
    }

    /**
     * Launches the multi-image selector with at most three images and the camera tile shown; the
     * result returns under REQUEST_IMAGE.
     */
    public void choicePics(int mode) {
        Intent intent = new Intent(DianpuCaimai.this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 3);
        // 选择模式
        if (mode == 1) {
            // Mode 1 or 0 is passed through; any other value leaves select_count_mode unset, so
            // the selector's own default applies.
            intent.putExtra("select_count_mode", 1);
        } else if (mode == 0) {
            intent.putExtra("select_count_mode", 0);
        }

        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            // Passing the earlier paths back keeps the previous choice ticked when the selector
            // reopens.
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    MyListAdapter listviewadapter;

    /**
     * Seeds the list with the product from the intent, shows its total, then asks the server for
     * its supplier and price.
     */
    private void initGoodsData() {
        GoodsBean.DataBean.GoodBean goodBean = getIntent().getParcelableExtra("goodsBean");
        SortModel model = new SortModel();
        model.setData(goodBean);
        dataList.add(model);
        pdtGuid = goodBean.getGUID();
        double total = 0;
        for (int i = 0; i < dataList.size(); i++) {
            String price = dataList.get(i).getPrice();
            String weight = dataList.get(i).getTotalWeight();
            // The loop stops at the first row whose price is empty or "null", or whose weight is
            // empty. The label keeps the sum so far, or stays unset if the first row stops it.
            if (price.equals("null") || price.equals("") || weight.equals("")) {
                break;
            }
            total += Double.parseDouble(price) * Double.parseDouble(weight);
            activity_dianpu_caimai_tv_total.setText("总计：" + Utils.baoliuliangweixiaoshu(total));
        }
        // Refreshes the list so the seeded row appears before the supplier response arrives.
        listviewadapter.notifyDataSetChanged();
        initSuppName();


    }

    /**
     * Posts pdtGuid to the product lookup without a dialog. On success it stores the supplier id
     * and name and copies the returned PDTDATA price into every row with the same guid. Failures
     * and empty data leave state unchanged.
     */
    private void initSuppName() {
        XUtilsHelper helper = new XUtilsHelper<GoodsBean>(DianpuCaimai.this, SystemState.Root_Url_new + SystemState.yuzhishangpin, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    GoodsBean bean = (GoodsBean) message.obj;
                    if (bean == null || bean.getData() == null) {
                        return true;
                    }
                    GoodsBean.DataBean dataBean = bean.getData();
                    suppid = dataBean.getSUPPID();
                    sourcename = dataBean.getSUPPNAME();
                    activity_dianpu_caimai_tv_gonghuoshang.setText(sourcename);
                    // Each row is compared with the single product in the response; only matching
                    // rows get the server price.
                    for (int i = 0; i < dataList.size(); i++) {
                        SortModel sortModel = dataList.get(i);
                        GoodsBean.DataBean.GoodBean pdtdata = dataBean.getPDTDATA();
                        if (sortModel.getGuid().equals(pdtdata.getGUID())) {
                            sortModel.setPrice(pdtdata.getPRICE());
                        }
                    }
                    listviewadapter.notifyDataSetChanged();
                }
                return true;
            }
        }));
        // The request body has one field, pdtGuid, taken when the request is built.
        helper.setRequestParamsRealPost(new String[][]{
                {"pdtGuid", pdtGuid},
        });
        helper.sendPostAutoPaserNoDialogReal(new GoodsBean(), GoodsBean.class);
    }

    /**
     * Same lookup for a given guid, used once per newly added row. Each response overwrites suppid
     * and sourcename, so the last response to arrive decides the supplier shown.
     */
    private void initSuppName(String guid) {
        XUtilsHelper helper = new XUtilsHelper<GoodsBean>(DianpuCaimai.this, SystemState.Root_Url_new + SystemState.yuzhishangpin, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    GoodsBean bean = (GoodsBean) message.obj;
                    if (bean == null || bean.getData() == null) {
                        return true;
                    }
                    GoodsBean.DataBean dataBean = bean.getData();
                    suppid = dataBean.getSUPPID();
                    sourcename = dataBean.getSUPPNAME();
                    activity_dianpu_caimai_tv_gonghuoshang.setText(sourcename);
                    for (int i = 0; i < dataList.size(); i++) {
                        SortModel sortModel = dataList.get(i);
                        GoodsBean.DataBean.GoodBean pdtdata = dataBean.getPDTDATA();
                        if (sortModel.getGuid().equals(pdtdata.getGUID())) {
                            sortModel.setPrice(pdtdata.getPRICE());
                        }
                    }
                    listviewadapter.notifyDataSetChanged();
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"pdtGuid", guid},
        });
        helper.sendPostAutoPaserNoDialogReal(new GoodsBean(), GoodsBean.class);
    }

    public String getString(String s) {
        if (s == null) return "";
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return null;
    }

    /**
     * On every start the grid is rebuilt from the current selection and resized, so photos picked
     * in the selector show up after returning.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isChoosedResult) {
            Log.v("Fabu生命周期：", "----------->onStart");
            adapter.update();
            setListViewHeightBasedOnChildren(noScrollgridview);
            isChoosedResult = false;
        } else {
            adapter.update();
            setListViewHeightBasedOnChildren(noScrollgridview);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every registered activity, including this one. Other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the shared image state so the next screen starts empty, removes this screen from the
     * registry, and releases the camera if the torch is still on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bitmapCache.clearCache();
        Bimp.recycleAll();
        Bimp.tempSelectBitmap.clear();
        adapter.update();
        PublicWay.activityList.remove(this);
        Log.i("DianpuActivity", "Destory!!!");
        if (isopent) {
            camera.stopPreview();//关闭
            camera.release();//关闭释放了
            isopent = false;
        }
    }

    /**
     * Sorts results by request code; results that are cancelled or unmatched change only
     * isOnresult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isOnresult = true;
        if (resultCode == RESULT_OK && requestCode == CODE_ADDDATA) {
            // The added rows arrive as a parcelable list under "datas"; a RESULT_OK without it
            // would throw here.
            ArrayList<SortModel> modelList = data.getExtras().getParcelableArrayList("datas");
            Logger.i("onActivityResult" + modelList.toString());
            dataList.addAll(modelList);
            listviewadapter.notifyDataSetChanged();
            // Recomputes the total straight away, because the new rows did not come through an
            // edit.
            setOnEditChangedListener();
            // One supplier lookup per new guid; their responses can arrive in any order.
            for (int i = 0; i < modelList.size(); i++) {
                String guid = modelList.get(i).getGuid();
                initSuppName(guid);
            }
        } else if (requestCode == CODE_CHOOSEGHS && resultCode == RESULT_OK) {
            suppid = data.getExtras().getString("SUPPID");
            sourcename = data.getExtras().getString("SOURCENAME");
            activity_dianpu_caimai_tv_gonghuoshang.setText(sourcename);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The new selection replaces the old one: cache, files and Bimp list are all rebuilt
            // from select_result.
            bitmapCache.clearCache();
            chooesdPics.clear();
            mSelectPath = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            Bimp.tempSelectBitmap.clear();
            // Empty paths are skipped, so chooesdPics and Bimp.tempSelectBitmap stay equal in
            // length and order.
            for (int i = 0; i < mSelectPath.size(); i++) {
                String mselectpath = mSelectPath.get(i);
                if (!mselectpath.equals("")) {
                    ImageItem item = new ImageItem();
                    item.setImagePath(mselectpath);
                    chooesdPics.add(new File(mselectpath));
                    Bimp.tempSelectBitmap.add(item);
                }
            }

            Log.i("sb.toString()", sb.toString());
            Log.i("chooesdPics", chooesdPics.toString());
            Log.i("mSelectPath", mSelectPath.toString());
        }
    }

    /**
     * Validates the rows and sends them as one multipart POST with the photos; success clears the
     * shared images and closes the screen.
     */
    public void commit() {
        if(dataList.size() == 0){
            Utils.toast(this,"请添加商品");
            return;
        }
        // The adapter's isEmptyStr check decides the "price and quantity cannot be empty" message;
        // when isEmptyPrize returns false, the final branch shows "price cannot be 0".
        if (listviewadapter.isEmptyStr()) {
            Utils.toast(DianpuCaimai.this,"价格和数量不能为空");
        } else if (listviewadapter.isEmptyPrize()) {
            StringBuilder sb =new StringBuilder() ;
            sb.append("[");
            int priceflag = 1;
            int weightflag = 1;
            String errorName = "";
            ArrayList<String> weights = listviewadapter.getWeightList();
            // Stops at the first row missing a price or weight and records its name for the
            // message.
            for (int i = 0;i<dataList.size();i++) {
                if (dataList.get(i).getPrice().equals("")) {
                    priceflag = 0;
                    errorName = dataList.get(i).getName();
                    break;
                }
                if (dataList.get(i).getTotalWeight().equals("")) {
                    weightflag = 0;
                    errorName = dataList.get(i).getName();
                    break;
                }
                // Each row is written as a JSON object. For guid g1, price 3, total weight 2 and
                // list weight 1 this appends {"GUIDS": "g1","PRICE":
                // "3","totalWeight":"2","WEIGHT":"1"} followed by a comma; WEIGHT comes from the
                // adapter's weight list at the same index.
                sb.append("{\"GUIDS\": \"" + dataList.get(i).getGuid() + "\",\"PRICE\": \"" + dataList.get(i).getPrice() + "\",\"totalWeight\":\""
                        + dataList.get(i).getTotalWeight() + "\",\"WEIGHT\":\"" + weights.get(i) + "\"},");

            }

            // Dropping the last character removes the trailing comma before the closing bracket,
            // so one row gives [{...}].
            String paramStr = sb.substring(0, sb.length() - 1) + "]";
            Logger.i("paramStr>" + paramStr);
            // The supplier is checked before the row flags, so a missing supplier is reported
            // first.
            if(suppid.equals("")){
                Utils.toast(DianpuCaimai.this,"请选择供货商");
            }else if (priceflag == 0) {
                Utils.toast(DianpuCaimai.this,"请输入" + errorName + "价格");
            } else if (weightflag == 0) {
                Utils.toast(DianpuCaimai.this,"请输入" + errorName + "重量");
            } else {
                // Only a success message acts; other outcomes keep the screen open with its data.
                XUtilsHelper helper2 = new XUtilsHelper<String>(this, SystemState.Root_Url_new + SystemState.caimai_input_modify, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        if (message.what == XUtilsHelper.TAG_SUCCESS) {
                            Utils.toast(DianpuCaimai.this,"录入成功");
                            // Clears and recycles the shared images before finishing, so the next
                            // entry screen starts with no photos.
                            Bimp.tempSelectBitmap.clear();
                            Bimp.recycleAll();
                            finish();
                        }
                        return true;
                    }
                }));
                // WEATHER is read from SystemState at submit time, while LOCATION is the value
                // captured in onCreate; unPlanned is always sent as "FALSE".
                helper2.setRequestParamsRealPost(new String[][] {
                        { "SUPPID", suppid },
                        { "WEATHER", SystemState.nowWeather },
                        { "LOCATION", location },
                        { "paramStr", paramStr },
                        {"payStatus",payStatus},
                        {"unPlanned","FALSE"}
                });
                // The selected files go out as file parts of the same upload request.
                helper2.setFileRequestParamesWithName(chooesdPics);
                helper2.sendPostWithKeyRealPostUpload();
            }
        }else{
            Utils.toast(DianpuCaimai.this,"价格不能为0!");
        }
    }

    /**
     * Sizes the grid to its full content height so it does not scroll inside the page.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // Rows are three items wide, so only indices 0, 3, 6 and so on are measured. Seven images
        // give three rows. measure(0,0) measures each row unconstrained.
        int totalHeight = 0;
        // 每行三项，只取每行第一项的高度
        for (int i = 0, len = listAdapter.getCount(); i < len; i = i + 3) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }

        // The params must be MarginLayoutParams, or the cast below throws ClassCastException; the
        // margins are raw pixels, not dp.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;

        //设置子项margin的高度
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        mlp.setMargins(10, 10, 10, 10);//（左，上，右，下）
        listView.setLayoutParams(params);
    }

    private CustomFontTextView pay_tv;
    private SwitchCompat pay_switvh;
    /**
     * Sent as-is in commit; stays "FALSE" until the switch is turned on.
     */
    private String payStatus = "FALSE";
    boolean isChoosedResult = false;

    // 根据EditText内容的变化，EditText是编辑状态，是通过监听器来实现的。

    @Override
    public void setOnEditChangedListener() {
        // Recomputes the total from the start on each call and rewrites the label after each row,
        // so the final label shows the sum up to the row that ended the loop.
        double total = 0;
        for (int i = 0; i < dataList.size(); i++) {
            String price = dataList.get(i).getPrice();
            String weight ;
            ArrayList<String> weights = listviewadapter.getWeightList();
            Logger.i("dataList.size > " + dataList.size());
            Logger.i("weights.size > " + weights.size());
            Logger.i("weights > ");
            // The adapter's weight list is used only when it has one entry per row; otherwise each
            // row's own total weight is used. For example, price 2.5 and weight 4 add 10.0.
            if(weights.size()!= dataList.size() || weights.size() == 0) {
                weight = dataList.get(i).getTotalWeight();
            }else{
                weight = weights.get(i);
            }
            // An empty price, "null" or any prefix of it, an empty weight, or text that is not a
            // number ends the sum. The label keeps its previous total.
            if (price.equals("null") || price.equals("nul") || price.equals("nu") || price.equals("n") || price.equals("")
                    || weight.equals("")) {
                return;
            }
            try {
                total += Double.parseDouble(price) * Double.parseDouble(weight);
            } catch (NumberFormatException e) {
                return;
            }
            activity_dianpu_caimai_tv_total.setText("总计：" + Utils.baoliuliangweixiaoshu(total));
        }
    }

    /**
     * The PermissionsDispatcher annotation generates the showCameraWithCheck wrapper; this body
     * runs only with both permissions granted and opens the selector in mode 1.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})//申请摄影机权限
    void showCamera() {
        choicePics(1);
    }

    /**
     * Denial is accepted silently; the grid and selection stay as they were.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void permissionDenied() {

    }

    /**
     * The result is forwarded to the generated dispatcher, which calls showCamera or
     * permissionDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        DianpuCaimaiPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
