/*
 * Displays one product record read-only: its name, price, weight and unit in a list row, plus its
 * supplier, its paid status and its photos. process reads the product GUID from the launching
 * Intent, builds the list and photo-grid adapters, then calls initGoodsData. initGoodsData posts
 * the GUID to the server and fills the views from the parsed GoodsBean. Each photo URL is
 * downloaded, written to a local file, and appended to both chooesdPics (the grid's data) and the
 * static Bimp.tempSelectBitmap, after which the grid height is recomputed. The static Bimp list
 * and the BitmapCache singleton are shared state, cleared when the screen is set up and again in
 * onDestroy.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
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

public class HisChakanActivity extends BaseActivity {
    // Views are bound by HisChakanActivity$$ViewBinder
    ImageView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ListView activityDianpuCaimaiListview;
    CustomFontTextView activityDianpuCaimaiTvGonghuoshang;
    LinearLayout activityDianpuCaimaiLlGonghuoshang;
    CustomFontTextView activityDianpuCaimaiAddress;
    GridView activityDianpuCaimaiNoScrollgridview;
    CustomFontTextView activityLuruSumbit;
    LinearLayout activityDianpuCaimaiUpll;
    CustomFontTextView payTv;
    SwitchCompat paySwitch;
    LinearLayout activityDianpuCaimaiLlPay;

    private Camera camera;
    CommonAdapter<SortModel> listviewadapter;
    ArrayList<SortModel> dataList = new ArrayList<>();//商品信息集合
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath ;
    BitmapCache bitmapCache;
    GridAdapter adapter;
    private int from ;
    /**
     * Overwritten in process with the "pdtGuid" extra, which is null if the launcher did not
     * supply it. It is sent as the request parameter and also set as the GUID on the returned
     * product data.
     */
    private String pdtGuid="" ;
    private String taskGuid="" ;
    private String suppid="";
    private String sourcename="";
    boolean isOnresult = false;
    private boolean isopent = false;
    private String location;

    boolean isChoosedResult = false;
    /**
     * Set in onDestroy and read by image-load callbacks, which can complete after the activity is
     * gone.
     */
    private boolean destroyed = false;
    /**
     * Local files for the shown photos. This list is passed to GridAdapter in process, and every
     * add to it is followed by adapter.update().
     */
    ArrayList<File> chooesdPics = new ArrayList<>();


    /**
     * Request codes matched in onActivityResult; they must differ from each other and from
     * REQUEST_IMAGE (2).
     */
    public int CODE_ADDDATA = 101;
    public int CODE_CHOOSEGHS = 102;

    @Override
    protected void process() {
        location = SystemState.Address;
        // Both shared holders are cleared before anything else, so photos left over from another
        // screen do not appear in this grid.
        Bimp.tempSelectBitmap.clear();
        bitmapCache =  BitmapCache.getInstance();
        bitmapCache.clearCache();
        activityDianpuCaimaiAddress.setText(location);
        //返回键关闭
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();

        // Defaults to 0 when the extra is absent.
        from = intent.getIntExtra("from", 0);
        pdtGuid = intent.getStringExtra("pdtGuid");

        listviewadapter = new CommonAdapter<SortModel>(this, dataList, R.layout.item_dianpu_caimai_chakan) {
            @Override
            public void convert(ViewHolder holder, final SortModel item, int position) {

                holder.setText(R.id.item_dianpi_caimai_name, item.getName());
                holder.setText(R.id.item_dianpi_caimai_prize,""+item.getPrice());
                holder.setText(R.id.item_dianpi_caimai_num,""+item.getTotalWeight());

                // Tapping the note area of a row opens CaimaiBeizhuActivity, passing that row's
                // GUID under "guids".
                holder.setLayoutClick(R.id.caimai_baizhu_chakan_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HisChakanActivity.this, CaimaiBeizhuActivity.class);
                        intent.putExtra("guids",item.getGuid());
                        startActivity(intent);

                    }
                });

                // The unit-price label is the currency character, a slash and the unit, e.g. unit
                // kg gives 元/kg.
                holder.setText(R.id.item_dianpi_caimai_danjia,"元"+"/"+item.getUnit());
                holder.setText(R.id.item_dianpi_caimai_danwei,item.getUnit());
                // The head card colour cycles by row: positions 0, 3 and 6 are red, 1 and 4 are
                // gold, 2 and 5 are green.
                if(position%3==0) {
                    holder.setBackgroundResource(R.id.item_dianpucaimai_head_card, R.color.cardRed);
                }else if(position%3==1){
                    holder.setBackgroundResource(R.id.item_dianpucaimai_head_card, R.color.cardGold);
                }else if(position%3==2){
                    holder.setBackgroundResource(R.id.item_dianpucaimai_head_card, R.color.cardGreen);
                }

            }
        };
        activityDianpuCaimaiListview.setAdapter(listviewadapter);
        // A ColorDrawable of colour 0 is fully transparent, so tapping a photo cell shows no
        // selector highlight.
        activityDianpuCaimaiNoScrollgridview.setSelector(new ColorDrawable(0));
        adapter =new GridAdapter(HisChakanActivity.this,bitmapCache,chooesdPics,false);
        adapter.update();
        activityDianpuCaimaiNoScrollgridview.setAdapter(adapter);
        // The grid is sized to its content rather than scrolling by itself. Its height has to be
        // recomputed after every change to its data, here and in each image callback.
        setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);

        // Must run last: the response handler writes into listviewadapter, adapter and the grid,
        // and sends pdtGuid, so all of these must already be set.
        initGoodsData();

    }

    @Override
    protected void setAllClick() {
        //返回键关闭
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
        // INVISIBLE hides the icon but keeps its space in the title bar.
        titleBarCommonTvOperate3.setVisibility(View.INVISIBLE);
        // With clicks disabled, the switch only shows the pay status that initGoodsData sets from
        // the response.
        paySwitch.setClickable(false);//不可点击

    }

    @Override
    protected void loadLayout() {
        // The content view must be set before binding, because the binder finds each view inside
        // that content.
        setContentView(R.layout.activity_his_chakan);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Intentionally empty; the network request starts from process through initGoodsData.
     */
    @Override
    protected void loadNetData() {

    }

    private void initGoodsData(){
        // The Handler belongs to the thread that calls initGoodsData, so the callback and its view
        // updates run on that thread. Only TAG_SUCCESS messages are acted on; any other message is
        // consumed with no effect.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new+ SystemState.yuzhishangpin, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    GoodsBean goodsBean = (GoodsBean) msg.obj;

                    SortModel sortModel = new SortModel();
                    // The product data from the response gets the GUID this screen was opened with
                    // before it is wrapped in a SortModel.
                    goodsBean.getData().getPDTDATA().setGUID(pdtGuid);
                    sortModel.setData(goodsBean.getData().getPDTDATA());
                    //判断单位
                    String unit = getIntent().getStringExtra("unit");
                    // A non-empty "unit" extra overrides the unit that came from the response.
                    if(unit !=null &&!TextUtils.isEmpty(unit) ){
                        sortModel.setUnit(unit);
                    }

                     dataList.add(sortModel);
                     listviewadapter.addSingle(sortModel);
                     //供货商
                     activityDianpuCaimaiTvGonghuoshang.setText(goodsBean.getData().getSUPPNAME());
                    //是否付款
                    if("TRUE".equals(goodsBean.getData().getPDTDATA().getPayStatus())){
                        paySwitch.setChecked(true);
                        payTv.setText("已付款");
                    }else {
                        paySwitch.setChecked(false);
                        payTv.setText("未付款");
                    }

                    //图片
                    if(goodsBean.getData().getIMAGES()!=null){
                        for(int i =0;i<goodsBean.getData().getIMAGES().size();i++){
                            String url = goodsBean.getData().getIMAGES().get(i);

                            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    if (destroyed) return;
                                    try {


                                        ImageItem imageItem = new ImageItem();
                                        // The current photo count is part of the name, so two
                                        // photos saved in the same millisecond get different
                                        // files, e.g. at time T with two photos already saved the
                                        // name ends in image2.jpg.
                                        String savePath= Utils.saveFile(loadedImage, System.currentTimeMillis() +
                                                "image" + chooesdPics.size() + ".jpg");
                                        imageItem.setImagePath(savePath);
                                        chooesdPics.add(new File(savePath));
                                        Bimp.tempSelectBitmap.add(imageItem);
                                        Bimp.max =0 ;
                                        adapter.update();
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



        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"pdtGuid", pdtGuid}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(new GoodsBean(), GoodsBean.class);


    }
    public String   getString(String s) {
        if(s==null){
            return "";
        }
        for (int i = s.length()-1; i > 0; i--) {
            s.charAt(i);
        }
        return null;
    }

    @Override
    protected void onStart() {
        // Each time the activity becomes visible, both branches refresh the grid and recompute its
        // height.
        super.onStart();
        if(!isChoosedResult){

            Log.v("Fabu生命周期：" ,"----------->onStart");
            adapter.update();
            setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);
            isChoosedResult = false;
        }else{
            adapter.update();
            setListViewHeightBasedOnChildren(activityDianpuCaimaiNoScrollgridview);
        }
    }
    /**
     * Decodes twice: the first pass reads only the dimensions, then a whole-number sample factor
     * is chosen from the longer side against 480 wide or 800 high. For example, 2000x1500 gives
     * 2000/480 = 4, 1000x3000 gives 3000/800 = 3, and a square or small image keeps 1. The second
     * pass decodes the file with that factor.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;

        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity in PublicWay.activityList, then this one, and returns true.
        // Other keys go to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for(int i=0;i<PublicWay.activityList.size();i++){
                // Null entries in the shared list are skipped instead of dereferenced.
                if(null!=PublicWay.activityList.get(i)){
                    PublicWay.activityList.get(i).finish();
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the shared state is cleared, so any image callback that finishes
        // afterwards returns early instead of refilling the cleared list.
        destroyed = true;
        bitmapCache.clearCache();
        Bimp.recycleAll();
        Bimp.tempSelectBitmap.clear();
        adapter.update();
        Log.i("DianpuActivity", "Destory!!!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        isOnresult = true;
        // Three results are handled. CODE_ADDDATA appends SortModels from the "datas" list.
        // CODE_CHOOSEGHS records and shows the chosen supplier. REQUEST_IMAGE imports picked
        // photos. Any other code, or a result other than RESULT_OK, changes nothing except
        // isOnresult.
        if(resultCode==RESULT_OK&&requestCode==CODE_ADDDATA)
        {
            // Each branch assumes that a RESULT_OK result carries a non-null Intent with the
            // expected extras.
            Bundle bundle = data.getExtras();
            ArrayList<SortModel> sortModels = bundle.getParcelableArrayList("datas");
            dataList.addAll(sortModels);
            listviewadapter.addmDatas(sortModels);
        } else if(requestCode==CODE_CHOOSEGHS&&resultCode==RESULT_OK){

            suppid = data.getExtras().getString("SUPPID");
            sourcename = data.getExtras().getString("SOURCENAME");
            activityDianpuCaimaiTvGonghuoshang.setText(sourcename);

        }else if(requestCode==REQUEST_IMAGE&& resultCode == RESULT_OK){



            bitmapCache.clearCache();//返回重新加载所有图片
            mSelectPath = data.getStringArrayListExtra("select_result");

            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            Bimp.max =0 ;
            // Empty paths are skipped. Each picked file is downsampled and saved as a new JPEG,
            // and that saved file is added to chooesdPics. The ImageItem added to
            // Bimp.tempSelectBitmap keeps the originally picked path, not the saved copy.
            for (int i=0; i<mSelectPath.size(); i++){
                String savePath="";
                Bitmap bm=null;
                if(!mSelectPath.get(i).equals(""))
                {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setImagePath(mSelectPath.get(i));
                    try {

                        bm= compressImageFromFile(mSelectPath.get(i));

                        savePath= Utils.saveFile(bm, System.currentTimeMillis() +
                                "image.jpg");
                        chooesdPics.add(new File(savePath));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Bimp.tempSelectBitmap.add(takePhoto);

                }
            }


        }



    }
    /**
     * 计算gridview显示的高度
     * @param gridView
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }


        int totalHeight = 0;
        // Measures only the first item of each row, assuming three columns and equal heights
        // within a row. For example, 7 items measure positions 0, 3 and 6 and sum three heights.
        int columnNumber=3;
        for (int i = 0; i < listAdapter.getCount(); i += columnNumber) {
            // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, gridView);
            // Passing 0 for both specs means UNSPECIFIED with size 0, so each item reports its
            // natural height.
            listItem.measure(0, 0);
            // 计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        params.height = totalHeight;
        // The cast requires the grid's parent to supply MarginLayoutParams. The margins are raw
        // pixels, 10 on each side, and are not scaled for screen density.
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
        mp.setMargins(10, 10, 10, 10);

        gridView.setLayoutParams(params);
    }
}
