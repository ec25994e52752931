/*
 * Runs the screen for entering an unplanned store purchase: a list of goods rows whose price times
 * weight totals are shown live, a chosen supplier, a paid/unpaid switch, a torch toggle and up to
 * three attached photos. onCreate wires the views and seeds the list with the "initBean" row from
 * the launching intent, then asks the server for that product's last supplier. Other screens
 * return added goods, a supplier or picked photos through onActivityResult. The photos fill
 * chooesdPics and Bimp.tempSelectBitmap in the same order. commit validates everything, then posts
 * the rows as a JSON-style string together with the photo files.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.GridAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter.NoPlanInputAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter.OnEditChangedListener;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.GoodsBean2;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.HadBuyListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.ImageItem;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.PublicWay;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Res;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class NoPlanDianpuCaimai extends Activity implements OnEditChangedListener {

    /**
     * Request code for the goods-adding screen; onActivityResult appends the returned "datas" list
     * to the adapter.
     */
    public int CODE_ADDDATA = 101;
    /**
     * Request code for the supplier screen; its result replaces suppid and sourcename.
     */
    public int CODE_CHOOSEGHS = 102;

    private Camera camera;
    private ArrayList<HadBuyListBean.DataBean> dataList = new ArrayList<>();
    private NoPlanInputAdapter listviewadapter;
    private ListView listView;
    private ImageView oparate3;
    private ImageView oparate2;
    private ImageView back;
    private TextView titileText;
    private CustomFontTextView activity_dianpu_caimai_tv_gonghuoshang;
    private CustomFontTextView activity_dianpu_caimai_address;
    private CustomFontTextView activity_dianpu_caimai_tv_total;
    private CustomFontTextView activity_luru_sumbit;
    private CustomFontTextView pay_tv;
    private SwitchCompat pay_switvh;
    /**
     * Supplier id sent as SUPPID; it stays empty until initSuppName or the supplier screen fills
     * it, and commit refuses to send while it is empty.
     */
    private String suppid = "";
    private String sourcename = "";
    boolean isOnresult = false;
    private boolean isopent = false;
    /**
     * Sent as payStatus; the switch keeps it at "TRUE" or "FALSE".
     */
    private String payStatus = "FALSE";
    /**
     * Read from the intent extra "initBean" before initGoodsData runs; its guid is sent as pdtCode
     * and pdtGuid, so both depend on this extra being present.
     */
    private HadBuyListBean.DataBean initBean; // 接收初始数据对象

    /**
     * Request code for the image picker, separate from the goods and supplier codes.
     */
    private static final int REQUEST_IMAGE = 2;
    private LinearLayout gonghuoshangLl;
    private ArrayList<String> mSelectPath;
    private String location;
    private GridView noScrollgridview;
    GridAdapter adapter;
    private View parentView;
    private LoadingDialog loadingDialog;
    boolean isChoosedResult = false;
    BitmapCache bitmapCache;
    public static Bitmap bimap;
    /**
     * Files attached to the upload; the same list is handed to GridAdapter, so clearing or
     * refilling it changes what the grid shows.
     */
    ArrayList<File> chooesdPics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Res.init(this);
        bimap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_addpic_unfocused);

        // Registers this activity so onKeyDown can finish every registered activity; onDestroy
        // removes it again.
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

        // The switch starts unpaid because payStatus starts at "FALSE" until the first change.
        pay_switvh = (SwitchCompat) parentView.findViewById(R.id.pay_switch);
        pay_tv = (CustomFontTextView) parentView.findViewById(R.id.pay_tv);
        pay_switvh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {//已付款
                    pay_tv.setText("已付款");
                    payStatus = "TRUE";
                } else {//未付款
                    pay_tv.setText("未付款");
                    payStatus = "FALSE";
                }
            }
        });

        gonghuoshangLl = (LinearLayout) parentView.findViewById(R.id.activity_dianpu_caimai_ll_gonghuoshang);
        // Opens the supplier picker for the initial product; the result comes back under
        // CODE_CHOOSEGHS.
        gonghuoshangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoPlanDianpuCaimai.this, GonghuoshangActivity.class);
                intent.putExtra("pdtGuid", initBean.getGuid());
                startActivityForResult(intent, CODE_CHOOSEGHS);
            }
        });

        location = SystemState.Address;
        // Picture selection is static and shared, so it is reset here along with the bitmap cache
        // before GridAdapter is built from them.
        Bimp.tempSelectBitmap.clear();
        bitmapCache = BitmapCache.getInstance();
        bitmapCache.clearCache();
        activity_dianpu_caimai_address.setText(location);
        titileText.setText("录 入");
        oparate2.setImageResource(R.drawable.light_dump);
        oparate3.setImageResource(R.drawable.add);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        oparate2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The camera stays open while the torch is on and is released on the next tap
                    // or in onDestroy. If opening or setting parameters throws, the error is
                    // logged, isopent stays false and any camera opened here is released.
                    if (!isopent) {
                        camera = Camera.open();
                        Camera.Parameters parameter = camera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameter);
                        camera.startPreview();
                        isopent = true;
                        Utils.toast(getApplicationContext(), "您已经打开了手电筒");
                    } else {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        isopent = false;
                        Utils.toast(getApplicationContext(), "关闭了手电筒");
                    }
                } catch (Exception e) {
                    Log.e("NoPlanDianpuCaimai", Log.getStackTraceString(e));
                    if (!isopent && camera != null) {
                        camera.release();
                        camera = null;
                    }
                }

            }
        });

        // Opens the goods-adding screen and passes the sale codes of the rows already listed under
        // "guids".
        oparate3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoPlanDianpuCaimai.this, NoPlanCaimaiTianjiaActivity.class);
                ArrayList<String> guids = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    guids.add(dataList.get(i).getSaleCode());
                }
                if (!guids.toString().equals("")) {
                    intent.putExtra("guids", guids);
                } else {
                    intent.putExtra("guid", "");
                }
                startActivityForResult(intent, CODE_ADDDATA);
            }
        });

        listView = (ListView) findViewById(R.id.activity_dianpu_caimai_listview);

        // Must run before initGoodsData below, which adds initBean as the first row and sends its
        // guid.
        initBean = getIntent().getParcelableExtra("initBean");
        listviewadapter = new NoPlanInputAdapter(dataList, NoPlanDianpuCaimai.this);
        listView.setAdapter(listviewadapter);

        listviewadapter.setOnEditChangedListener(this);

        // The total is written only while summing valid rows, so an emptied list would otherwise
        // keep its last total; each relayout with no rows resets it to 0.0.
        listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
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

        // The adapter must already exist here, because initGoodsData notifies it after adding the
        // row.
        initGoodsData();

        // 添加本地照片
        noScrollgridview = (GridView) findViewById(R.id.activity_dianpu_caimai_noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog = new LoadingDialog(this);
        adapter = new GridAdapter(this, bitmapCache, chooesdPics, true);
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        // The grid height is fixed by hand from its items; it is recomputed in onStart after the
        // selection may have changed.
        setListViewHeightBasedOnChildren(noScrollgridview);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only a tap at position Bimp.tempSelectBitmap.size(), one past the last selected
                // picture, starts picking; it goes through the permission dispatcher, which calls
                // showCamera once camera and storage access are held.
                if (position == Bimp.tempSelectBitmap.size()) {
                    Log.i("ddddddd", "----------");
                    NoPlanDianpuCaimaiPermissionsDispatcher.showCameraWithCheck(NoPlanDianpuCaimai.this);
                }
            }
        });

    }


    /**
     * Posts pdtCode with initBean's guid to the last-supplier endpoint. The Handler is built on
     * the UI thread, so the label update runs there. On success with non-null data it fills
     * suppid, sourcename and the supplier label. Any other outcome leaves suppid empty, so commit
     * will ask for a supplier.
     */
    private void initSuppName() {
        XUtilsHelper httpService = new XUtilsHelper<GoodsBean2>(this, SystemState.Root_Url_new + SystemState.lastsupp,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            GoodsBean2 goodsBean2 = (GoodsBean2) msg.obj;
                            if (goodsBean2 != null && goodsBean2.getData() != null) {
                                GoodsBean2.DataEntity data = goodsBean2.getData();
                                suppid = data.getSupplierGuid();
                                sourcename = data.getSupplierName();
                                activity_dianpu_caimai_tv_gonghuoshang.setText(sourcename);
                            }
                        }
                        return true;
                    }
                }));
        httpService.setRequestParamsRealPost(new String[][]{{"pdtCode", initBean.getGuid()}});
        httpService.sendPostAutoPaserNoDialogReal(new GoodsBean2(), GoodsBean2.class);
    }

    /**
     * 选择图片 type 1多选    0单选
     */
    public void choicePics(int type) {
        // Opens the picker with the camera shown and at most three pictures; mode 1 is
        // multi-select, 0 single, and any other type leaves the mode extra unset.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 3);
        // 选择模式
        if (type == 1) {
            intent.putExtra("select_count_mode", 1);
        } else if (type == 0) {
            intent.putExtra("select_count_mode", 0);
        }
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    /**
     * Adds the initial row, refreshes the list and then fetches its last supplier.
     */
    private void initGoodsData() {
        dataList.add(initBean);
        listviewadapter.notifyDataSetChanged();
        initSuppName();
    }

    public String getString(String s) {
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i++) {
            s.charAt(i);
        }
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both branches refresh the grid and its height, so every return to this screen redraws
        // the photos.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity in PublicWay.activityList, including this one, and returns
        // true so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            NoPlanDianpuCaimai.this.finish();
            return true;
        }
        // Keys other than back go to default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases shared picture state so the next screen using Bimp or the cache starts empty.
        bitmapCache.clearCache();
        Bimp.recycleAll();
        Bimp.tempSelectBitmap.clear();
        adapter.update();
        PublicWay.activityList.remove(this);
        Log.i("DianpuActivity", "Destory!!!");
        // Releases the camera only when the torch is on, because the torch handler already
        // releases it when it turns off.
        if (isopent) {
            camera.stopPreview();
            camera.release();
            isopent = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result marks isOnresult; each branch then acts only on RESULT_OK for its own request
        // code.
        isOnresult = true;
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_ADDDATA) {
            // getExtras on the returned intent, and the "datas" list inside it, are used without
            // null checks.
            ArrayList<HadBuyListBean.DataBean> datas = data.getExtras().getParcelableArrayList("datas");
            Logger.i("onActivityResult" + datas.toString());
            listviewadapter.addmDatas(datas);
            Logger.i("onActivityResult" + listviewadapter.getDataList().size());
        } else if (requestCode == CODE_CHOOSEGHS && resultCode == RESULT_OK) {
            suppid = data.getExtras().getString("SUPPID");
            sourcename = data.getExtras().getString("SOURCENAME");
            activity_dianpu_caimai_tv_gonghuoshang.setText(sourcename);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            bitmapCache.clearCache();
            // A new pick replaces the whole selection rather than adding to it.
            chooesdPics.clear();
            mSelectPath = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            Bimp.tempSelectBitmap.clear();
            // Empty paths are skipped, and each file and image item is added in the same step.
            // This keeps chooesdPics and Bimp.tempSelectBitmap the same length and order, e.g.
            // paths ["a.jpg", "", "b.jpg"] give two entries in each.
            for (int i = 0; i < mSelectPath.size(); i++) {
                String str = mSelectPath.get(i);
                if (!str.equals("")) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImagePath(str);
                    File f = new File(str);
                    chooesdPics.add(f);
                    Bimp.tempSelectBitmap.add(imageItem);
                }
            }

            Log.i("sb.toString()", sb.toString());
            Log.i("chooesdPics", chooesdPics.toString());
            Log.i("mSelectPath", mSelectPath.toString());

        }
    }


    /**
     * Checks run in order: the list is not empty, then listviewadapter.isEmptyStr() is false, then
     * listviewadapter.isEmptyPrize() is true. Next each row needs a price and a weight, then a
     * supplier must be set. The first failing check shows its toast and nothing is sent.
     */
    public void commit() {
        ArrayList<HadBuyListBean.DataBean> dataList = listviewadapter.getDataList();
        if (dataList.size() == 0) {
            Utils.toast(this, "请添加商品");
        } else {
            if (!listviewadapter.isEmptyStr()) {
                if (listviewadapter.isEmptyPrize()) {
                    StringBuilder sb = new StringBuilder("[");
                    String name = "";
                    String paramStr;
                    boolean priceIsPass = true;
                    boolean weightIsPass = true;
                    // The loop stops at the first row missing a price or weight and records that
                    // row's name for the toast.
                    for (int i = 0; i < dataList.size(); i++) {

                        if (dataList.get(i).getPrice().equals("")) {
                            name = dataList.get(i).getPdtName();
                            priceIsPass = false;
                            break;
                        }
                        if (dataList.get(i).getInputWeight().equals("")) {
                            name = dataList.get(i).getPdtName();
                            weightIsPass = false;
                            break;
                        }

                        // Each row becomes an object with GUIDS, PRICE, totalWeight, WEIGHT,
                        // buyType, saleCode and saleSpec. The input weight fills both weight keys,
                        // and each object ends in a comma.
                        sb.append("{\"GUIDS\": \"");
                        sb.append(dataList.get(i).getGuid() + "\",\"PRICE\": \"");
                        sb.append(dataList.get(i).getPrice() + "\",\"totalWeight\":\"");
                        sb.append(dataList.get(i).getInputWeight() + "\",\"WEIGHT\":\"");
                        sb.append(dataList.get(i).getInputWeight() + "\",\"buyType\":\"");
                        sb.append(dataList.get(i).getBuyType() + "\",\"saleCode\":\"");
                        sb.append(dataList.get(i).getSaleCode() + "\",\"saleSpec\":\"");
                        sb.append(dataList.get(i).getSaleSpec() + "\"},");
                    }
                    // Drops the last comma and closes the array, e.g. two rows give
                    // "[{...},{...}]". If the loop broke at the first row, sb is only "[" and the
                    // result is "]", but that case is never sent.
                    paramStr = sb.substring(0, sb.length() - 1) + "]";
                    Logger.i("paramStr>" + paramStr);
                    if (!suppid.equals("")) {

                        if (priceIsPass) {
                            if (weightIsPass) {
                                // On TAG_SUCCESS it clears and recycles the shared pictures and
                                // finishes. Other message codes leave the screen open for another
                                // try.
                                XUtilsHelper httpService = new XUtilsHelper<String>(this, SystemState.Root_Url_new + SystemState.caimai_input_modify,
                                        new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(Message msg) {
                                                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                                    Utils.toast(NoPlanDianpuCaimai.this, "录入成功");
                                                    Bimp.tempSelectBitmap.clear();
                                                    Bimp.recycleAll();
                                                    finish();
                                                }
                                                return true;
                                            }
                                        }));
                                // deliverTime comes from the launching intent's "date" extra;
                                // unPlanned is always "TRUE" here.
                                httpService.setRequestParamsRealPost(new String[][]{{"SUPPID", suppid}, {"WEATHER", SystemState.nowWeather}, {"LOCATION", location}, {"paramStr", paramStr}, {"unPlanned", "TRUE"}, {"payStatus", payStatus}, {"deliverTime", getIntent().getStringExtra("date")}});
                                // The picked photo files travel with the form fields in the same
                                // upload request.
                                httpService.setFileRequestParamesWithName(chooesdPics);
                                httpService.sendPostWithKeyRealPostUpload();
                            } else {
                                Utils.toast(this, "请输入" + name + "重量");
                            }
                        } else {
                            Utils.toast(this, "请输入" + name + "价格");
                        }
                    } else {
                        Utils.toast(this, "请选择供货商");
                    }
                } else {
                    Utils.toast(this, "价格不能为0!");
                }
            } else {
                Utils.toast(this, "价格和数量不可为空!");
            }
        }
    }


    /**
     * Measures one item from each group of three and sums their heights. For example, 7 items
     * measure positions 0, 3 and 6, giving three item heights. It then sets that as the grid
     * height with 10-pixel margins. The grid's layout params must be MarginLayoutParams, or the
     * cast throws.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += 3) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    /**
     * Called by the dispatcher once permissions are held; it always opens the picker in
     * multi-select mode.
     */
    void showCamera() {
        choicePics(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the grant result to the dispatcher, which calls showCamera or permissionDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        NoPlanDianpuCaimaiPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Denial has no handling, so the tap simply does nothing.
     */
    void permissionDenied() {
    }

    @Override
    public void setOnEditChangedListener() {
        ArrayList<HadBuyListBean.DataBean> dataList = listviewadapter.getDataList();
        double allPrice = 0.0;
        String price, weights;
        for (int i = 0; i < dataList.size(); i++) {
            price = dataList.get(i).getPrice();
            weights = dataList.get(i).getInputWeight();
            Logger.i("price > " + price);
            Logger.i("weights > " + weights);
            // A row needs non-null, non-empty weight and price, and the price must not be "null"
            // or any of its prefixes "nul", "nu" and "n". The first row that fails stops the sum.
            if (weights != null && price != null && !price.equals("null") && !price.equals("nul") && !price.equals("nu") && !price.equals("n") && !price.equals("") && !weights.equals("")) {

                // Text that passes the checks but is not numeric counts as missing.
                try {
                    allPrice = allPrice + (Double.parseDouble(price) * Double.parseDouble(weights));
                } catch (NumberFormatException e) {
                    break;
                }

                // The label is written after each added row, so it shows the sum of the leading
                // valid rows. For example, rows (2.5, 4) then (3, 2) show 10 and then 16. A first
                // row that fails leaves the previous text.
                activity_dianpu_caimai_tv_total.setText("总计：" + Utils.baoliuliangweixiaoshu(allPrice));
            } else {
                break;
            }
        }
    }
}
