/*
 * Shows one purchase record for viewing only. The record's id (pdtGuid) comes from the launching
 * intent and is posted to the buy-detail endpoint. The reply fills a one-row product list, the
 * supplier name, a paid or unpaid switch, and a grid of images. Each image is downloaded, saved to
 * a local file, added to chooesdPics and to the static Bimp.tempSelectBitmap, and then the grid is
 * re-measured. The grid adapter and the bitmap cache are created in process, and onStart and
 * onDestroy call them, so both rely on process having run first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.GridAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.GoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.ImageItem;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.PublicWay;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class NoPlanHisChakanActivity extends BaseActivity {
    /**
     * The tag is the runtime class name, so a subclass logs under its own name.
     */
    public final String TAG = this.getClass().getName();

    ImageView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;

    ListView activityDianpuCaimaiListview;
    /**
     * Each loaded model is added both here and to listviewadapter through its own add methods.
     */
    ArrayList<SortModel> dataList = new ArrayList<>();
    CommonAdapter<SortModel> listviewadapter;
    CustomFontTextView activityDianpuCaimaiTvGonghuoshang;
    LinearLayout activityDianpuCaimaiLlGonghuoshang;

    CustomFontTextView activityDianpuCaimaiAddress;
    GridView activityDianpuCaimaiNoScrollgridview;
    CustomFontTextView activityLuruSumbit;
    LinearLayout activityDianpuCaimaiUpll;
    CustomFontTextView payTv;
    SwitchCompat paySwitch;
    LinearLayout activityDianpuCaimaiLlPay;

    private String location;
    GridAdapter adapter;
    BitmapCache bc;
    private int from;
    private String pdtGuid="";
    private String taskGuid = "";
    private String suppid = "";
    private String sourcename = "";

    boolean isOnresult = false;
    private Camera camera;
    private boolean isopent = false;

    boolean isChoosedResult = false;
    /**
     * Set in onDestroy; image-load callbacks check it so a download that finishes after the screen
     * is gone saves no file and touches no adapter.
     */
    private boolean destroyed = false;

    /**
     * Local files for the images shown in the grid; the same list is given to GridAdapter, so
     * adding to it and calling update changes what the grid shows.
     */
    ArrayList<File> chooesdPics = new ArrayList<>();
    /**
     * Request codes matched in onActivityResult together with REQUEST_IMAGE.
     */
    public int CODE_ADDDATA = 101;
    public int CODE_CHOOSEGHS = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity held in PublicWay.activityList, skipping null entries, then
        // this one, and returns true so the event goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            finish();
            return true;
        }
        // Keys other than back go on to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the shared state is cleared, so pending image callbacks stop instead of
        // adding to cleared collections.
        destroyed = true;
        bc.clearCache();
        // The bitmap cache singleton and Bimp's static selection outlive this activity, so they
        // are emptied here to avoid leaving this record's images for the next screen.
        Bimp.recycleAll();
        Bimp.tempSelectBitmap.clear();
        adapter.update();
        Log.i("DianpuActivity", "Destory!!!");
    }

    @Override
    protected void loadNetData() {

    }


    @Override
    protected void process() {
        // The address shown comes from the app-wide SystemState, not from the fetched record.
        location = SystemState.Address;
        // Clears selections left by earlier screens before this record's images are added.
        Bimp.tempSelectBitmap.clear();
        bc = BitmapCache.getInstance();
        bc.clearCache();
        activityDianpuCaimaiAddress.setText(location);

        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);


        // getStringExtra returns null when the extra is missing, and that value is then sent as
        // the guid parameter.
        pdtGuid = intent.getStringExtra("pdtGuid");

        //商品信息listview
        listviewadapter = new CommonAdapter<SortModel>(NoPlanHisChakanActivity.this, dataList, R.layout.item_dianpu_caimai_chakan) {
            @Override
            public void convert(ViewHolder helper, SortModel item, int position) {
                helper.setText(R.id.item_dianpi_caimai_name, item.getName());
                try {
                    helper.setText(R.id.item_dianpi_caimai_prize, String.format("%.2f", Double.parseDouble(item.getBuyRealPrice())));
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    helper.setText(R.id.item_dianpi_caimai_prize, "数据有误");
                }

                try {
                    helper.setText(R.id.item_dianpi_caimai_num, String.format("%.2f", Double.parseDouble(item.getBuyRealWeight())));
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    helper.setText(R.id.item_dianpi_caimai_num, "数据有误");
                }

                helper.setGone(R.id.item_dianpi_caimai_beizhu);
                helper.setText(R.id.item_dianpi_caimai_danjia, "元/" + item.getBuyUnit());
                helper.setText(R.id.item_dianpi_caimai_danwei, item.getBuyUnit());

                // Card colours cycle with the row position: 0 is red, 1 gold, 2 green. Position 4
                // gives a remainder of 1, so it is gold.
                int yushu = position % 3;

                switch (yushu) {
                    case 0:
                        helper.setBackgroundResource(R.id.item_dianpucaimai_head_card, R.color.cardRed);
                        break;

                    case 2:
                        helper.setBackgroundResource(R.id.item_dianpucaimai_head_card, R.color.cardGreen);
                        break;
                    case 1:
                        helper.setBackgroundResource(R.id.item_dianpucaimai_head_card, R.color.cardGold);
                        break;

                }
            }
        };
        activityDianpuCaimaiListview.setAdapter(listviewadapter);


        //gridview
        activityDianpuCaimaiNoScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The grid's data is chooesdPics, which starts empty and fills as downloads complete.
        adapter = new GridAdapter(this, bc, chooesdPics, false);
        adapter.update();
        activityDianpuCaimaiNoScrollgridview.setAdapter(adapter);
        // Sizes the grid to its content right away; it is sized again after each image is added.
        NoPlanHisChakanActivity.setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);

        //目前数据
        initGoodsData();
    }


    @Override
    protected void setAllClick() {

        //回退
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("查 看");
        titleBarCommonTvOperate3.setVisibility(View.INVISIBLE);
        // The switch only displays the payment status set from server data; the user cannot toggle
        // it.
        paySwitch.setClickable(false);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_his_chakan);
        ButterKnife.bind(this);
    }


    private void initGoodsData() {
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.buyDetail, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful reply is handled; any other message is still reported as
                // handled by the return below.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    GoodsBean data = (GoodsBean) msg.obj;
                    SortModel model = new SortModel();
                    // The product's GUID is set to the requested pdtGuid before the product is
                    // wrapped, so the row carries the id that was asked for.
                    data.getData().getPDTDATA().setGUID(pdtGuid);
                    model.setData(data.getData().getPDTDATA());
                    dataList.add(model);
                    listviewadapter.addSingle(model);

                    activityDianpuCaimaiTvGonghuoshang.setText(data.getData().getSUPPNAME());

                    // Only the exact, case-sensitive string "TRUE" counts as paid. Any other
                    // value, including null, shows unpaid.
                    if ("TRUE".equals(data.getData().getPDTDATA().getPayStatus())) {
                        paySwitch.setChecked(true);
                        payTv.setText("已付款");
                    } else {
                        paySwitch.setChecked(false);
                        payTv.setText("未付款");
                    }

                    //加载图片
                    if (data.getData().getIMAGES() != null) {
                        for (int i = 0; i < data.getData().getIMAGES().size(); i++) {
                            String url = data.getData().getIMAGES().get(i);
                            // Loads are asynchronous, so images join the grid in the order they
                            // finish, which can differ from the list order.
                            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    if (destroyed) return;
                                    try {
                                        ImageItem item = new ImageItem();
                                        String path = null;
                                        // The timestamp and the count of files so far give each
                                        // saved copy its own name.
                                        String fileName = System.currentTimeMillis() + "image" + chooesdPics.size() + ".jpg";
                                        // If saving throws IOException, the catch skips this
                                        // image, so no file or item is added for it.
                                        path = Utils.saveFile(loadedImage, fileName);//保存图片到本地
                                        item.setImagePath(path);

                                        File file = new File(path);
                                        chooesdPics.add(file);

                                        Bimp.tempSelectBitmap.add(item);
                                        Bimp.max = 0;
                                        adapter.update();
                                        // Re-measured after every image, since the grid height is
                                        // fixed by setListViewHeightBasedOnChildren and would not
                                        // grow on its own.
                                        setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
                return true;
            }


        }));
        // The single request parameter is guid, set to pdtGuid.
        helper.setRequestParamsRealPost(new String[][]{
                {"guid", pdtGuid}
        });
        helper.sendPostAutoPaserNoDialogReal(new GoodsBean(), GoodsBean.class);
    }


    public String getString(String s) {
        if (s == null) return "";
        int index = s.length() - 1;
        for (; index > 0; ) {
            char ch = s.charAt(index);
            index--;
        }

        return null;

    }

    /**
     * The grid is refreshed and re-measured every time the activity becomes visible, so images
     * added while it was hidden appear.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isChoosedResult) {
            Log.v("Fabu生命周期：", "----------->onStart");
            adapter.update();
            setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);
            isChoosedResult = false;
        } else {
            adapter.update();
            setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);

        }
    }

    /**
     * 压缩本地相片
     *
     * @param photoPath 图片路径
     */
    private Bitmap compressImageFromFile(String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 只解码图片边沿,放回宽高到options中
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
        // Without this reset the second decode would also return only the bounds, with no pixels.
        options.inJustDecodeBounds = false;

        float reqHight = 800;
        float reqWidth = 480;

        int width = options.outWidth;
        int height = options.outHeight;

        int be = 1;
        // The sampling factor comes from the longer side. A 1920x1080 image gives 1920/480 = 4,
        // and a 1080x1920 image gives (int) 2.4 = 2. A square image is sampled by its width.
        if (width >= height && width > reqWidth) {
            be = (int) (options.outWidth / reqWidth);
        } else if (width < height && height > reqHight) {
            be = (int) (options.outHeight / reqHight);
        }
        // Keeps the sampling factor at least 1.
        if (be <= 0) be = 1;
        options.inSampleSize = be;

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // decodeFile returns null if the file cannot be decoded.
        bitmap = BitmapFactory.decodeFile(photoPath, options);// 解码文件

        return bitmap;
    }

    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isOnresult = true;
        // New rows arrive as a parcelable list under "datas" and are appended to both the list and
        // the adapter.
        if (resultCode == RESULT_OK && requestCode == CODE_ADDDATA) {
            ArrayList<SortModel> lists = data.getExtras().getParcelableArrayList("datas");
            dataList.addAll(lists);
            listviewadapter.addmDatas(lists);
        } else if (requestCode == CODE_CHOOSEGHS && resultCode == RESULT_OK) {
            // The supplier id is kept in a field, and the supplier name is also shown.
            suppid = data.getExtras().getString("SUPPID");
            sourcename = data.getExtras().getString("SOURCENAME");
            activityDianpuCaimaiTvGonghuoshang.setText(sourcename);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            bc.clearCache();
            mSelectPath = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            Bimp.max = 0;
            int index = 0;
            // Empty paths are skipped; every other path becomes one ImageItem.
            for (; index < mSelectPath.size(); index++) {
                String path = mSelectPath.get(index);
                if (!path.equals("")) {
                    ImageItem item = new ImageItem();
                    item.setImagePath(path);

                    // A compressed copy is saved and its file is added to the grid's list. The
                    // item keeps the original path and is added even when saving throws.
                    try {
                        Bitmap bitmap = compressImageFromFile(path);
                        path = Utils.saveFile(bitmap, System.currentTimeMillis() + "image.jpg");//保存压缩数据
                        File file = new File(path);
                        chooesdPics.add(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bimp.tempSelectBitmap.add(item);
                }
            }
        }
    }

    /**
     * Measures only the items at indices 0, 3, 6 and so on and adds up their heights. This treats
     * the grid as three columns whose rows are all the same height. For example, 7 items measure
     * indices 0, 3 and 6, so the height is three rows. With no adapter nothing changes, and with
     * no items the height is 0.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int i1 = 0;
        for (; i1 < listAdapter.getCount(); ) {
            View listItem = listAdapter.getView(i1, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            i1 += 3; //隔三个加上这个,因为都一样
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }
}
