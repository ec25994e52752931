/*
 * Shows one purchase record for editing and sends the edited price, quantity, supplier, payment
 * state and photos back to the server. The record arrives as a CaiMaiModifyBean intent extra.
 * loadNetData fills price and quantity from it and, depending on the unPlanned extra, fetches the
 * remaining details from one of two endpoints. The reply sets the supplier, payment switch and
 * address, and each image URL is downloaded by Glide, saved to a local file and added to picList.
 * picList also takes photos chosen in the album picker and feeds the horizontal picture list.
 * suppid and sourcename may be replaced by the supplier screen's result, and commit validates the
 * input and uploads the parameters together with the picture files.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.CaiMaiModifyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.GoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util.Bimp;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CaiMaiModifyActivity extends BaseActivity {
    private static final String TAG = "NoPlanModifyActivity";
    @Bind(R.id.headView)
    HeaderBarView headView;
    @Bind(R.id.item_dianpucaimai_head_card)
    TextView itemDianpucaimaiHeadCard;
    @Bind(R.id.item_dianpi_caimai_name)
    CustomFontTextView itemDianpiCaimaiName;
    @Bind(R.id.caimai_baizhu_chakan_ll)
    LinearLayout caimaiBaizhuChakanLl;
    @Bind(R.id.prize_et)
    EditText prizeEt;
    @Bind(R.id.price_unit)
    CustomFontTextView priceUnit;
    @Bind(R.id.num_et)
    EditText numEt;
    @Bind(R.id.num_unit)
    CustomFontTextView numUnit;
    @Bind(R.id.gonghuoshang_tv)
    CustomFontTextView gonghuoshangTv;
    @Bind(R.id.gonghuoshang_ll)
    LinearLayout gonghuoshangLl;
    @Bind(R.id.pay_tv)
    CustomFontTextView payTv;
    @Bind(R.id.pay_switch)
    SwitchCompat paySwitch;
    @Bind(R.id.pay_ll)
    LinearLayout payLl;
    @Bind(R.id.address_tv)
    CustomFontTextView addressTv;
    @Bind(R.id.address_ll)
    LinearLayout addressLl;
    @Bind(R.id.rc_pic)
    RecyclerView rcPic;
    @Bind(R.id.pic_add)
    ImageView picAdd;
    @Bind(R.id.pic_ll)
    LinearLayout picLl;
    @Bind(R.id.commit_tv)
    CustomFontTextView commitTv;

    /**
     * Request code for the supplier screen; onActivityResult reads the supplier extras only when
     * the returned code equals this value.
     */
    public int CODE_CHOOSEGHS = 102;
    /**
     * Supplier id sent as supplierId. commit refuses to send while it is null or empty, so it must
     * come from the detail reply or from the supplier picker.
     */
    private String suppid = "";
    /**
     * Set from the detail reply and replaced by the supplier picker result, like suppid.
     */
    private String sourcename = "";
    /**
     * Kept as the string "TRUE" or "FALSE" because commit sends it unchanged as payStatus. The
     * switch listener and both detail handlers keep it equal to the switch state.
     */
    private String payStatus = "FALSE";
    /**
     * Local file paths of the photos, shared by the picture adapter, the downloads, the album
     * picker and commit. The add button hides once it holds three entries, and the picker is asked
     * for at most 3 minus its size.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * The record passed in by the caller, read by loadNetData, the supplier button and commit.
     */
    private CaiMaiModifyBean modifyBean;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * The unPlanned intent extra. Only the exact string "TRUE" selects the unplanned endpoint in
     * loadNetData and the guid field in commit; any other value, including null, selects the
     * planned path.
     */
    private String unPlanned = "";

    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        picAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for up to 3 minus the current count, so with one picture already present
                // the picker allows two more.
                requestPermission(3 - picList.size());
            }
        });
        gonghuoshangLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(CaiMaiModifyActivity.this, GonghuoshangActivity.class);
                // Passes the record's guid as pdtGuid; the chosen supplier comes back through
                // onActivityResult under CODE_CHOOSEGHS.
                intent1.putExtra("pdtGuid", modifyBean.getGuid());
                startActivityForResult(intent1, CODE_CHOOSEGHS);
            }
        });
        paySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Keeps the label and the payStatus value in step with the switch. The detail
                // handlers call setChecked, which runs this listener too whenever the state
                // actually changes.
                if (checked) {
                    payTv.setText("已付款");
                    payStatus = "TRUE";
                } else {
                    payTv.setText("未付款");
                    payStatus = "FALSE";
                }
            }
        });

        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    @Override
    protected void initViews() {
        // SOFT_INPUT_ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so
        // the layout keeps its size while the price and quantity fields are edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_no_plan_modify);
        // Fills the @Bind fields from the layout just set; onCreate binds once more after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        Intent intent = getIntent();
        unPlanned = intent.getStringExtra("unPlanned");
        modifyBean = (CaiMaiModifyBean) intent.getSerializableExtra("CaiMaiModifyBean");
        // Without the record nothing is filled and no detail request is sent, so the screen stays
        // empty.
        if (modifyBean != null) {
            prizeEt.setText(modifyBean.getPrice());
            // For a buy unit of kg the price label reads 元/kg, while the quantity label shows the
            // bare unit.
            priceUnit.setText("元/" + modifyBean.getBuyUnit());
            // The weight is formatted through StringUtils.setScale2 before being shown, whereas
            // the price is shown exactly as received.
            numEt.setText(StringUtils.setScale2(modifyBean.getWeight()));
            numUnit.setText(modifyBean.getBuyUnit());
            if ("TRUE".equals(unPlanned)) {
                initNoPlanGoodsData(modifyBean.getGuid());
            } else {
                initPlanGoodsData(modifyBean.getGuid());
            }
        }

    }

    /**
     * Fetches the unplanned record's details from buyDetail, posting the record's guid under the
     * key guid. The reply is parsed into GoodsBean without a dialog and handled by the handler
     * below.
     */
    private void initNoPlanGoodsData(String guid) {
        XUtilsHelper util = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.buyDetail, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Only a success message is handled, and any other message leaves the fields as
                // they are. The handler returns true in every case, so the message counts as
                // consumed.
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    GoodsBean bean = (GoodsBean) message.obj;
                    if (bean != null && bean.getData() != null) {
                        addressTv.setText(bean.getData().getLOCATION());
                        itemDianpiCaimaiName.setText(bean.getData().getPDTDATA().getPDTNAME());
                        gonghuoshangTv.setText(bean.getData().getSUPPNAME());
                        // sourcename and suppid are taken from the reply so that commit can send
                        // the current supplier even when the user never opens the supplier screen.
                        sourcename = bean.getData().getSUPPNAME();
                        suppid = bean.getData().getSUPPID();
                        // The label is set here as well as in the switch listener, because
                        // setChecked does not call the listener when the switch already has that
                        // state.
                        if ("TRUE".equals(bean.getData().getPDTDATA().getPayStatus())) {
                            paySwitch.setChecked(true);
                            payTv.setText("已付款");
                            payStatus = "TRUE";
                        } else {
                            paySwitch.setChecked(false);
                            payTv.setText("未付款");
                            payStatus = "FALSE";
                        }
                        // Each image URL is downloaded separately. Because the loads run
                        // asynchronously, paths reach picList as each load finishes, so their
                        // order can differ from the reply's order.
                        ArrayList<String> images = bean.getData().getIMAGES();
                        if (images != null && images.size() > 0) {

                            for (int i = 0; i < images.size(); i++) {
                                downLoadPic(images.get(i));
                            }
                        }
                    }
                }
                return true;
            }
        }));
        util.setRequestParamsRealPost(new String[][]{{"guid", guid}});
        util.sendPostAutoPaserNoDialogReal(new GoodsBean(), GoodsBean.class);
    }

    /**
     * Same reply handling as initNoPlanGoodsData, but against the yuzhishangpin endpoint and with
     * the id posted under the key pdtGuid.
     */
    private void initPlanGoodsData(String pdtGuid) {
        XUtilsHelper util = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.yuzhishangpin, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    GoodsBean bean = (GoodsBean) message.obj;
                    if (bean != null && bean.getData() != null) {
                        addressTv.setText(bean.getData().getLOCATION());
                        itemDianpiCaimaiName.setText(bean.getData().getPDTDATA().getPDTNAME());
                        gonghuoshangTv.setText(bean.getData().getSUPPNAME());
                        sourcename = bean.getData().getSUPPNAME();
                        suppid = bean.getData().getSUPPID();
                        if ("TRUE".equals(bean.getData().getPDTDATA().getPayStatus())) {
                            paySwitch.setChecked(true);
                            payTv.setText("已付款");
                            payStatus = "TRUE";
                        } else {
                            paySwitch.setChecked(false);
                            payTv.setText("未付款");
                            payStatus = "FALSE";
                        }
                        ArrayList<String> images = bean.getData().getIMAGES();
                        if (images != null && images.size() > 0) {

                            for (int i = 0; i < images.size(); i++) {
                                downLoadPic(images.get(i));
                            }
                        }
                    }
                }
                return true;
            }
        }));
        util.setRequestParamsRealPost(new String[][]{{"pdtGuid", pdtGuid}});
        util.sendPostAutoPaserNoDialogReal(new GoodsBean(), GoodsBean.class);
    }

    /**
     * Turns a remote image into a local file, because commit uploads File objects built from
     * picList paths. The bitmap is saved by BitmapUtil.saveImage and the returned path is
     * appended.
     */
    private void downLoadPic(String uri) {
        try {
            // Using the application context ties the load to the app instead of this activity, so
            // a load can still complete after the activity has finished.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(uri).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    //从bitmap到file文件
                    String bitmapPath = BitmapUtil.saveImage(resource);
                    picList.add(bitmapPath);
                    // Hides the add button once three or more pictures are present and shows it
                    // otherwise, then hands the whole list to the adapter again.
                    if (picList.size() >= 3) {
                        picAdd.setVisibility(View.GONE);
                    } else {
                        picAdd.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(picList);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed download only logs, so that picture is missing from picList and
                    // from the upload.
                    Log.e("bitmap", "图片下载失败");
                    super.onLoadFailed(errorDrawable);
                }
            });
        } catch (Exception ex) {
            // An exception thrown while starting the load is logged, and the screen continues
            // without that picture.
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    /**
     * Click positions are used directly as indexes into picList. This matches the adapter as long
     * as every change to picList is followed by setNewData(picList).
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView的方向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置RecyclerView为此布局
        rcPic.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cai_mai_modify_pic, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView view = helper.getView(R.id.img_pic);
                GlideUtil.setImage(CaiMaiModifyActivity.this, item, view);
                // Registers both child views so the child click listener below receives their
                // clicks together with the item position.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        previewImage(picList, position);
                        break;
                    case R.id.btn_delete:
                        // After a delete the add button is shown again, whatever the remaining
                        // count.
                        picList.remove(position);
                        picAdd.setVisibility(View.VISIBLE);
                        adapter.setNewData(picList);
                        break;
                }
            }
        });
    }

    /**
     * @Description: 请求权限
     * @params: 最多选择的照片的数量
     */
    private void requestPermission(int maxSize) {
        // RxPermissions.request emits one Boolean that is true only when all three permissions are
        // granted, so a single refusal shows the toast instead of opening the picker.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA,

                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            selectImage(maxSize);
                        } else {
                            ToastUtil.showCenter(CaiMaiModifyActivity.this, "请授权查询相册");
                        }
                    }
                });
    }

    /**
     * Opens the album picker with multiple choice, a camera entry and two columns, limited to
     * maxSize selections. The paths of the picked files are appended to picList.
     */
    private void selectImage(int maxSize) {
        Album.image(this) // 选择图片。
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(maxSize)
                .afterFilterVisibility(false)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("请选择照片")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        for (AlbumFile mFile : result) {
                            picList.add(mFile.getPath());
                        }
                        // This callback only hides the add button at three or more entries and
                        // leaves its visibility unchanged otherwise.
                        if (picList.size() >= 3) {
                            picAdd.setVisibility(View.GONE);
                        }
                        adapter.setNewData(picList);
                    }
                })
                .start();
    }

    /**
     * Shows the given paths in the album gallery, starting at the tapped position, with a dark
     * toolbar.
     */
    private void previewImage(ArrayList<String> filePathList, int position) {
        Album.gallery(this) // 相册功能。
                .checkedList(filePathList)
                .currentPosition(position)  // 当前显示的图片位置。
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                                .build()
                )
                .start();
    }

    /**
     * Validates, then uploads. Price, quantity and supplier are checked in that order, and the
     * first missing one shows a toast and returns without sending anything.
     */
    public void commit() {
        if (TextUtils.isEmpty(prizeEt.getText().toString())) {
            ToastUtil.showCenter(this, "请输入商品价格");
            return;
        }
        if (TextUtils.isEmpty(numEt.getText().toString())) {
            ToastUtil.showCenter(this, "请输入商品数量");
            return;
        }
        // suppid is empty or null when neither the detail reply nor the supplier screen supplied a
        // value.
        if (TextUtils.isEmpty(suppid)) {
            ToastUtil.showCenter(this, "请选择供货商");
            return;
        }
        ArrayList<File> files = new ArrayList<>();

        // Empty paths are skipped, so only real entries become upload files. The logged size is
        // each file's length in kilobytes by integer division; for example, 2048 bytes logs 2.
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                if (!TextUtils.isEmpty(picList.get(i))) {
                    Log.d(TAG, "picList.get(i)=" + picList.get(i));

                    files.add(new File(picList.get(i)));
                    Log.d(TAG, "new File(picList.get(i))" + new File(picList.get(i)).length() / 1024);
                }
            }
        }
        // The unplanned path identifies the record by its guid and the planned path by its buy
        // record id. Price and weight are sent exactly as typed.
        String[][] requestParameters = new String[][]{
                {"guid", "TRUE".equals(unPlanned)?modifyBean.getGuid():modifyBean.getBuyRecordId()},
                {"price", prizeEt.getText().toString()},
                {"weight", numEt.getText().toString()},
                {"supplierName", sourcename},//供货公司名称
                {"supplierId", suppid},//供货公司Id
                {"payStatus", payStatus},
        };
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.caimai_modify, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // On success the shared Bimp selection is cleared and its bitmaps recycled before
                // the screen finishes. On any other message the screen stays open with its input
                // intact.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    Utils.toast(CaiMaiModifyActivity.this, "保存成功");
                    Bimp.tempSelectBitmap.clear();// 清理掉选中的图片
                    Bimp.recycleAll();
                    finish();
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(requestParameters);
        // The picture files are attached alongside the form parameters and sent in one upload
        // request.
        xUtilsHelper.setFileRequestParamesWithName(files);
        xUtilsHelper.sendPostWithKeyRealPostUpload();
    }

    @Override
    protected void process() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the supplier screen replaces suppid and sourcename; a cancelled
        // pick keeps the values from the detail reply.
        if (requestCode == CODE_CHOOSEGHS) {
            if (resultCode == RESULT_OK) {
                suppid = data.getExtras().getString("SUPPID");
                sourcename = data.getExtras().getString("SOURCENAME");
                gonghuoshangTv.setText(sourcename);
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again after super.onCreate, assigning the same fields from the current
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the folder at BitmapUtil.file's path when that field is set, and logs whether
        // FileUtils.deleteFolder reported success.
        if (BitmapUtil.file != null) {
            Log.d(TAG, " 照片文件是否 栓除" + FileUtils.deleteFolder(BitmapUtil.file.getAbsolutePath()));
        }
    }
}
