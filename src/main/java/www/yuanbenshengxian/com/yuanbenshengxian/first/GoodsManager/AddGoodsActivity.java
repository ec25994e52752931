/*
 * Shows a form for adding a product and posts it, with at most one picture, to the server. The
 * category and the unit and price specification are picked on other screens started for a result.
 * onActivityResult stores what those screens return in fields and shows it, and commit later reads
 * those fields. Tapping the picture first goes through the permission dispatcher, which calls
 * showCamera once camera and storage access are held; that opens a multi-image picker whose first
 * pick becomes the upload file. commit checks that category, name and unit are filled in, sends
 * the post, and on a successful state returns result 222 with fatherType and closes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.GoodsFormatBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.unitJsonBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class AddGoodsActivity extends BaseActivity {


    /**
     * These view fields are package-private so AddGoodsActivity$$ViewBinder can assign them. They
     * stay null until ButterKnife.bind runs in loadLayout.
     */
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    LinearLayout choosePl;
    CustomFontTextView customFontTextView;
    EditText goodsNameEt;
    LinearLayout goodsNameLl;
    EditText goodsNameNormalEt;
    LinearLayout goodsNameNormalLl;
    CustomFontTextView customFontTextView2;
    EditText goodsNameSimplelEt;
    LinearLayout goodsNameSimplelLl;
    RadioButton yesCheck;
    RadioButton noCheck;
    RadioGroup groupCheck;
    LinearLayout pakageLl;
    LinearLayout chooseFormatLl;
    CustomFontTextView choosePlTv;
    CustomFontTextView chooseFormatTv;
    SimpleDraweeView picPackage;
    CustomFontTextView Commit;

    //已选择的图片路径
    private ArrayList<String> mSelectPath;

    /**
     * Files uploaded with the form. Each accepted picker result replaces it with its first selected path.
     */
    ArrayList<File> chooesdPics=new ArrayList<File>();
    /**
     * typeCode, typeName and fatherType come back from the category screen. typeCode is sent as
     * the product's category, and fatherType is handed back to this activity's caller on success.
     */
    private String typeCode;
    private String typeName;
    /**
     * unitStr holds the JSON the unit screen returns and is later parsed by getJSon. unitStrSimple
     * is its short display text; it starts empty, and both values are passed back to that screen
     * each time it opens.
     */
    private String unitStr;
    private String unitStrSimple = "";
    /**
     * Request codes for the unit and category screens; the image picker uses the literal 200
     * instead.
     */
    private static final int GOODSFORMAT = 100;
    private static final int PINLEI = 110;
    private String fatherType="";

    private LoadingDialog loadingDialog;
    /**
     * Holds the last parsed server response, and the success branch of the handler overwrites it.
     */
    BaseBean baseBean = null;

    @Override
    protected void setAllClick() {
        // Every listener here reads bound view fields, so this only works after loadLayout has
        // bound them.
        Commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher rather than calling showCamera directly, so the
                // picker only opens once camera and storage permissions are held.
                AddGoodsActivityPermissionsDispatcher.showCameraWithCheck(AddGoodsActivity.this);
            }
        });
        chooseFormatLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddGoodsActivity.this,GoodsFormatActivity.class);
                // On the first open, unitStr is still null and unitStrSimple is empty.
                intent.putExtra("unitStr",unitStr);
                intent.putExtra("unitStrSimple",unitStrSimple);
                startActivityForResult(intent, GOODSFORMAT);
            }
        });
        choosePl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddGoodsActivity.this,PinLeiActivity.class);
                startActivityForResult(intent, PINLEI);
            }
        });

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_goods);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        titleBarCommonTvTitle.setText("商品添加");
        titleBarCommonTvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    public void commit() {
        // Checks the shown texts in this order and stops at the first empty one: category, product
        // name, unit. Alias, short name and picture may be left blank.
        if (TextUtils.isEmpty(choosePlTv.getText())) {
            Utils.toast(getApplicationContext(), "请选择品类");
        } else if (TextUtils.isEmpty(goodsNameEt.getText())) {
            Utils.toast(getApplicationContext(), "请填写商品名称");
        } else if (TextUtils.isEmpty(chooseFormatTv.getText())) {
            Utils.toast(getApplicationContext(), "请选择计量单位");
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The Handler is created on the calling thread, which is the UI thread for a click, so
            // the callback may touch views and finish the activity.
            XUtilsHelper<BaseBean> xUtilsHelper = new XUtilsHelper<>(this,SystemState.Root_Url_new + SystemState.add,new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Only TAG_SUCCESS with a true state closes the screen. Any other message, or
                    // a false state, only dismisses the dialog below and leaves the form open for
                    // another try.
                    switch (message.what) {
                        case XUtilsHelper.TAG_SUCCESS:
                            baseBean = (BaseBean) message.obj;
                            if (baseBean.isState()) {
                                Utils.toast(getApplicationContext(), "添加成功！");
                                Intent intent = new Intent();
                                intent.putExtra("fatherType",fatherType);
                                // Returns result code 222 carrying the fatherType received from
                                // the category screen.
                                setResult(222, intent);
                                finish();
                            }
                            break;

                    }
                    loadingDialog.dismiss();
                    return true;
                }
            }));
            // isPackaged is sent as the string TRUE or FALSE according to the yes button, and
            // unitJson is rebuilt from unitStr by getJSon.
            String[][] param = {
                    {"typeCode", typeCode},
                    {"pdtName", goodsNameEt.getText().toString().trim()},
                    {"pdtAlias", goodsNameNormalEt.getText().toString().trim()},
                    {"shortName", goodsNameSimplelEt.getText().toString().trim()},
                    {"isPackaged", yesCheck.isChecked() ? "TRUE" : "FALSE"},
                    {"unitJson", getJSon(unitStr)}};
            xUtilsHelper.setRequestParamsRealPost(param);
            // chooesdPics holds zero or one file, so the post may carry no picture.
            xUtilsHelper.setFileRequestParamesSingle(chooesdPics);
            Logger.i("chooesdPics.size() "+chooesdPics.size());
            xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
        }
    }



    /**
     * 选择图片
     *
     * @param select : 选择模式
     */
    public void choicePics(int select) {
        // Opens the picker for up to three images with the camera option. A select value other
        // than 1 or 0 leaves select_count_mode unset.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 3);
        // 选择模式
        if (select == 1) {
            intent.putExtra("select_count_mode", 1);
        } else if (select == 0) {
            intent.putExtra("select_count_mode", 0);
        }
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            // Passing the previous selection back preselects it in the picker.
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch pairs a request code with the result code its screen returns: RESULT_OK for
        // the picker, 200 for units, 111 for categories. Any other pairing, such as a cancelled
        // screen, changes nothing.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            // 获取selectpath
            mSelectPath = data.getStringArrayListExtra("select_result");
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            Logger.i("已选择的图片路径---->"+sb.toString());
            Uri uri = Uri.parse("file://" + mSelectPath.get(0));
            picPackage.setImageURI(uri);
            // Clearing first keeps chooesdPics at a single file even after repeated picks.
            chooesdPics.clear();
            chooesdPics.add(new File(mSelectPath.get(0)));

        }
        else if(requestCode==GOODSFORMAT&&resultCode==200){

            unitStr = data.getStringExtra("unitStr");
            unitStrSimple=data.getStringExtra("unitStrSimple");
            chooseFormatTv.setText(unitStrSimple);
            Logger.i("unitStrSimple"+unitStrSimple);
        }
        else if(requestCode==PINLEI&&resultCode==111){
            typeCode = data.getStringExtra("typeCode");
            typeName = data.getStringExtra("typeName");
            fatherType = data.getStringExtra("fatherType");
            choosePlTv.setText(typeName);
        }
    }

    /**
     * Called by the dispatcher once permissions are held, and passes 0 as the selection mode.
     */
    void showCamera() {
        choicePics(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer so the dispatcher can open the picker or call permissionDenied.
        AddGoodsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Called by the dispatcher when permissions are refused; its empty body leaves the screen
     * unchanged.
     */
    void permissionDenied() {
    }
    /**
     * Turns the unit screen's JSON into the upload format: each DataBean's unit, price and spec
     * becomes a unitJsonBean. The result is the list's toString, so two beans give "[a, b]", where
     * a and b are each unitJsonBean's own toString.
     */
    private String getJSon(String s) {
        Gson gson = new Gson();
        GoodsFormatBean money = gson.fromJson(s, GoodsFormatBean.class);
        ArrayList<GoodsFormatBean.DataBean> listss = money.getData();
        ArrayList<unitJsonBean> unitJsonList = new ArrayList<>();
        for (int i = 0; i < listss.size(); i++) {
            unitJsonList.add(new unitJsonBean(listss.get(i).getUnit(),
                    listss.get(i).getPrice(),
                    listss.get(i).getSpec()));
        }
        Logger.i("getJSon"+unitJsonList.toString());
        return unitJsonList.toString();
    }
}
