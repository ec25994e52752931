/*
 * Collects written feedback with up to three attached pictures and posts the text to the server.
 * Tapping the grid's trailing cell goes through the permissions dispatcher to showCamera, which
 * opens the multi-image picker. onActivityResult then downsamples each chosen picture and saves a
 * copy. It records the copy in chooesdPics, the list the grid's adapter was built on, and an
 * ImageItem in the shared Bimp.tempSelectBitmap list. The commit button posts the text and,
 * depending on the code extra read at start, either just closes or returns result 1 and stores the
 * text. onDestroy empties the shared selection list and the bitmap cache.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BitmapCache;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.GridAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.ImageItem;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class YijianFankuiActivity_content extends BaseActivity{

    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    EditText activityYijianfankui2EtDetail;
    CustomFontTextView activityYijianfankui2TvCommit;
    GridView activity_yijianfankui2_choose_pic;

    /**
     * Shared instance from BitmapCache.getInstance(); it is handed to the adapter and cleared on
     * each new pick and on destroy.
     */
    BitmapCache bitmapCache;
    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("意见反馈");
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
        bitmapCache = BitmapCache.getInstance();
         // 0 when the caller passes no extra, as YijianFankuiActivity does; this value picks what
         // a successful submit does below.
         code = getIntent().getIntExtra("code",0);

        Log.i("code",""+code);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_yijian_fankui2);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // A transparent selector, so tapped cells show no highlight.
        activity_yijianfankui2_choose_pic.setSelector(new ColorDrawable(0));
        // Built on chooesdPics and the shared cache. update() is called before the adapter is
        // attached, and again on every onStart and onDestroy.
        adapter = new GridAdapter(this,bitmapCache,chooesdPics,true);
        adapter.update();
        activity_yijianfankui2_choose_pic.setAdapter(adapter);
        // Must follow setAdapter, since the height is computed from the adapter's views; without
        // an adapter the method returns at once.
        setListViewHeightBasedOnChildren(activity_yijianfankui2_choose_pic);
        activity_yijianfankui2_choose_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only the cell whose index equals the number of selected images reacts. For
                // example, with two pictures chosen only position 2 opens the picker, and taps on
                // the pictures themselves do nothing.
                if (position == Bimp.tempSelectBitmap.size()) {
                    // Checks camera and storage permissions first. showCamera runs now if both are
                    // granted, or later from onRequestPermissionsResult.
                    YijianFankuiActivity_contentPermissionsDispatcher.showCameraWithCheck(YijianFankuiActivity_content.this);
                }
            }
        });
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityYijianfankui2TvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = activityYijianfankui2EtDetail.getText().toString();
                // Empty or null text only shows a toast; nothing is sent.
                if (TextUtils.isEmpty(content)){
                    Toast.makeText(YijianFankuiActivity_content.this, "输入为空！请输入您遇到的问题..", Toast.LENGTH_SHORT).show();
                }else {
                    // The Handler callback runs when XUtilsHelper reports back. Only TAG_SUCCESS
                    // is handled; any other message is ignored.
                    XUtilsHelper xUtilsHelper = new XUtilsHelper<>(YijianFankuiActivity_content.this, SystemState.Root_Url_new+SystemState.Feed_back, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == XUtilsHelper.TAG_SUCCESS){
                                String result = (String)msg.obj;
                                Logger.i("意见反馈","意见反馈"+result);

                                // The body must be a JSON object with a boolean state. A missing
                                // key or malformed JSON throws JSONException, which is only
                                // printed, so the screen stays open.
                                if (!TextUtils.isEmpty(result)){
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        if (jsonObject.getBoolean("state")){
                                            // code 0 closes after a toast, and code 1 hands result
                                            // 1 back to the caller and keeps the text. Any other
                                            // code does nothing after success.
                                            if (code == 0) {
                                                // Disabled first, so further taps cannot send again
                                                // during the short pause before finish().
                                                activityYijianfankui2TvCommit.setClickable(false);
                                                Toast.makeText(YijianFankuiActivity_content.this, "提交成功！", Toast.LENGTH_SHORT).show();
                                                Thread.sleep(100);
                                                finish();
                                            }else if (code == 1){
                                                // 返回结果并保存提交的内容
                                                setResult(1);
                                                // Stored under key content in the private
                                                // preferences file yijianfankui_content. commit
                                                // writes synchronously, so the text is saved before
                                                // finish().
                                                SharedPreferences.Editor editor  = getSharedPreferences("yijianfankui_content",MODE_PRIVATE).edit();
                                                editor.putString("content",content);
                                                editor.commit();
                                                finish();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            return false;
                        }
                    }));
                    // The request carries a single parameter, content, holding the raw text.
                    xUtilsHelper.setRequestParamsRealPost(new String[][]{
                            {"content",content},
                    });
                    xUtilsHelper.sendPostWithKeyNoDialog();
                }
            }
        });
    }


    /**
     * Request code matched in onActivityResult to recognise the picker's reply.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths returned by the last pick, passed back as default_list so earlier choices come
     * preselected.
     */
    private ArrayList<String> mSelectPath;
    GridAdapter adapter;
    boolean isOnresult = false;
    boolean isChoosedResult = false;

    /**
     * Files of the downsampled copies saved in onActivityResult, rebuilt from scratch on every
     * successful pick.
     */
    ArrayList<File> chooesdPics = new ArrayList<>();

    /**
     * selectCount 1 or 0 is passed through as select_count_mode, and any other value adds no mode
     * extra. The picker always shows a camera entry and allows at most 3 pictures.
     */
    public void choicePics(int selectCount) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 3);
        // 选择模式
        if (selectCount == 1) {
            intent.putExtra("select_count_mode", 1);
        } else if (selectCount == 0) {
            intent.putExtra("select_count_mode", 0);
        }
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            // An earlier selection is sent only when it is non-empty, so the first pick starts
            // with nothing selected.
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both branches refresh the adapter and the grid height, so each return to the screen
        // shows the current selection. The adapter must already exist from process().
        if (!isChoosedResult) {
            Log.v("Fabu生命周期：", "----------->onStart");
            adapter.update();
            setListViewHeightBasedOnChildren(activity_yijianfankui2_choose_pic);
            isChoosedResult = false;
        } else {
            adapter.update();
            setListViewHeightBasedOnChildren(activity_yijianfankui2_choose_pic);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the cached bitmaps and recycles those Bimp holds. It then empties the static
        // selection list, which outlives this activity, and refreshes the adapter to match.
        bitmapCache.clearCache();
        Bimp.recycleAll();
        /**
         * 清空临时选中集合
         */
        Bimp.tempSelectBitmap.clear();
        adapter.update();
        Log.i("DianpuActivity","Destory!!!");
    }

    private int code =0 ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set for every result, including cancelled ones and other request codes.
        isOnresult = true;
        // A cancelled or failed pick leaves the current pictures untouched.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {

            // Old files and cached bitmaps are dropped first, so the list mirrors only the latest
            // pick, not a union with earlier ones.
            bitmapCache.clearCache();
            chooesdPics.clear();

            // Needs data carrying a select_result list from the picker.
            mSelectPath = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            // Rebuilt in the same order as mSelectPath; empty path strings are skipped in both
            // lists.
            Bimp.tempSelectBitmap.clear();
            for (int i = 0; i < mSelectPath.size(); i++) {
                String path = mSelectPath.get(i);
                if (!path.equals("")) {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setImagePath(path);
                    try {
                        Bitmap bitmap = compressImageFromFile(path);
                        // The name is the date as yyyy-MM-dd, then image plus the index; for i = 1
                        // it ends in image1.jpg. The index keeps names within one pick distinct.
                        String imgPath = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+"image"+i+".jpg";
                        String imagePath = Utils.saveFile(bitmap,imgPath);
                        File file = new File(imagePath);
                        chooesdPics.add(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Bimp.tempSelectBitmap.add(takePhoto);
                    Log.i("sb.toString()", ""+path);
                }
            }
        }
    }

    /**
     * Decodes the image at srcPath shrunk by an integer sample factor tied to 480 px for landscape
     * or 800 px for portrait. A first pass reads only the size and a second pass decodes the
     * pixels. For 3000×2000, w > h and w > 480, so be = (int)(3000/480) = 6. For 1200×1600, be =
     * (int)(1600/800) = 2. A square image matches neither branch and keeps be = 1.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
        // filled in.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;//设置采样率

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;//该模式是默认的,可不设
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;//当系统内存不够时候图片自动被回收

        // The second pass decodes the real pixels at the chosen sample size; onActivityResult
        // saves this result.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Sets the grid's height to the sum of its row heights, so the grid is as tall as all its
     * rows. Rows are three cells wide, so only items 0, 3, 6 and so on are measured; with 4 items,
     * items 0 and 3 are measured and their heights added. The params must be MarginLayoutParams,
     * and each margin is set to 10 px.
     */
    public void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // 每行三项，只取每行第一项的高度
        for (int i = 0, len = listAdapter.getCount(); i < len; i += 3) {
            // A fresh view is built for each row rather than a recycled one. measure(0, 0) sizes
            // it with no constraint, so the height is the item's natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 累加每行的高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    /**
     * Reached only through the dispatcher once permissions are held; opens the picker with
     * select_count_mode 1.
     */
    void showCamera() {
        choicePics(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        YijianFankuiActivity_contentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResult);
    }

    /**
     * Called by the dispatcher on denial; since it does nothing, the picker simply does not open.
     */
    void permissionDenied() {
        //用户拒绝了权限
    }
}
