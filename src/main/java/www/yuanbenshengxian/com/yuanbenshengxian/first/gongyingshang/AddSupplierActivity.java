/*
 * A form screen that creates or edits a supplier. initViews picks the mode from the "modifyType"
 * extra, fills the form from intent extras when editing, and starts three independent POSTs whose
 * handlers build the supplier-type, supply/App-type and market pickers; until a response arrives,
 * its picker stays null and taps on that field do nothing. Picker choices, results from the area,
 * map, scope and PDF screens, and picked or re-downloaded images all land in shared fields (ids,
 * flags, path lists) that commit() reads. commit() validates in a fixed order, builds a multipart
 * form with compressed image files and posts it to the edit or add endpoint, closing the screen on
 * success.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.PositionMarkActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.AppTypeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.GHSType;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.PifaBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FileUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.GlideUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StringUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * @Description : 添加供应商
 */
public class AddSupplierActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    /**
     * View fields are package-private rather than private so the generated binder in this package
     * can assign them.
     */
    HeaderBarView headView;
    /**
     * Each picker stays null until its network response brings at least one row; the click
     * listeners in setAllClick check for null before showing it.
     */
    private OptionsPickerView supplierTypePick;
    private OptionsPickerView supplyTypePick;
    private OptionsPickerView appTypePick;
    private OptionsPickerView marketPick;
    TextView supplierType;
    TextView market;
    EditText supplierName;
    EditText supplierCode;
    EditText chargePerson;
    EditText iDNumber;
    EditText tel;
    TextView area;
    EditText address;
    ImageView mapLogo;
    TextView businessScope;
    TextView supplyType;
    TextView appSupplyType;
    ImageView businessPermitsIv;
    ImageView permitOperationIv;
    TextView commit;
    RecyclerView rcPic;
    ImageView pdfIv;//PDF附件
    ImageView businessPermitsDel;//营业执照删除
    ImageView permitOperationDel;//食品经营许可证删除
    ImageView pdfDel;//PDF删除
    ImageView picAdd;
    RelativeLayout marketRl;
    RelativeLayout appSupplyTypeRl;
    /**
     * Displays picList; the code always passes the same picList object to setNewData after
     * changing it.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Request codes for the child screens; CODE_SUPPLY_TYPE (6) is also the result code the
     * business-scope screen must return for its result to be read.
     */
    private int CODE_CHOOSE_AREA = 1001;
    private int CODE_ADDRESS_DINGWEI = 1002;
    private int CODE_PDF_URL = 2002;
    private int CODE_SUPPLY_TYPE = 6;
    private boolean selectBusinessPermits = false; //营业执照是否已经选择了
    private boolean selectPermitOperation = false; //食品经营许可证是否选择了
    private boolean selectPdf = false; //PDF附件是否选择了
    private boolean state_modify = false;//状态是否为修改
    /**
     * Holds the last parsed supplier-type response and is passed back into the helper's send call;
     * appTypeBean and pifaBean play the same role for their requests.
     */
    private GHSType ghsType;
    private AppTypeBean appTypeBean;
    /**
     * When true, commit requires appSupplyTypeId and sends "appsupptype"; a supply type id of
     * "TRANSFER" sets it false, any other id sets it true.
     */
    private boolean needAppType = false;
    private PifaBean pifaBean;
    /**
     * When true, commit requires a market and sends "marketguid" and "marketname". The
     * supplier-type picker sets it, and so does the prefill of a supplier being edited.
     */
    private boolean needMarket = false;
    /**
     * The two licence lists hold at most one local path each, because every writer clears before
     * adding; picList holds the extra photos, normally up to five.
     */
    private ArrayList<String> businessPermitsList = new ArrayList<>();
    private ArrayList<String> permitOperationList = new ArrayList<>();
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Ids start as "" so commit's TextUtils.isEmpty checks catch anything not yet chosen; in edit
     * mode they come from extras and may be null, which isEmpty also treats as empty.
     */
    private String marketId = "";
    private String supplierId = "";
    private String areaId = "";
    private String lng = "";
    private String lat = "";
    private String appSupplyTypeId = "";
    private String supplyTypeId = "";
    private String businessScopeId = "";
    private String businessScopeName = "";
    private String guid = "";
    /**
     * pdfUrl is the value sent as "appendixpdf", while pdf_url_disk is the path handed to
     * PdfLookActivity for viewing.
     */
    private String pdfUrl = "";
    private String pdf_url_disk = "";


    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(v -> AddSupplierActivity.this.finish());

        supplierType.setOnClickListener(v -> {
            if (supplierTypePick != null) supplierTypePick.show();
        });

        supplyType.setOnClickListener(v -> {
            if (supplyTypePick != null) supplyTypePick.show();
        });

        appSupplyType.setOnClickListener(v -> {
            if (appTypePick != null) appTypePick.show();
        });

        market.setOnClickListener(v -> {
            if (marketPick != null) marketPick.show();
        });

        // Each of these watchers keeps typed text left-aligned and an empty field end-aligned;
        // setAllData and onActivityResult apply the same rule when they write text.
        supplierName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = supplierName.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    supplierName.setGravity(Gravity.LEFT);
                } else {
                    supplierName.setGravity(Gravity.END);
                }
            }
        });
        supplierCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = supplierCode.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    supplierCode.setGravity(Gravity.LEFT);
                } else {
                    supplierCode.setGravity(Gravity.END);
                }
            }
        });
        chargePerson.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = chargePerson.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    chargePerson.setGravity(Gravity.LEFT);
                } else {
                    chargePerson.setGravity(Gravity.END);
                }
            }
        });

        // On losing focus this only warns, for example for a one-character name; commit repeats
        // the two-character rule and is the check that blocks saving.
        chargePerson.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = AddSupplierActivity.this.chargePerson.getText().toString().trim();
                    if (text.length() < 2) {
                        ToastUtil.showCenter(AddSupplierActivity.this, "负责人至少需要2个字");
                    }

                }
            }
        });
        iDNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = iDNumber.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    iDNumber.setGravity(Gravity.LEFT);
                } else {
                    iDNumber.setGravity(Gravity.END);
                }
            }
        });
        tel.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = tel.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    tel.setGravity(Gravity.LEFT);
                } else {
                    tel.setGravity(Gravity.END);
                }
            }
        });
        // Like the name check, this only warns on focus loss; the blocking phone-number check is
        // in commit.
        tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String num = AddSupplierActivity.this.tel.getText().toString().trim();
                if (!hasFocus) {
                    boolean isPhoneNumber = StringUtils.isPhoneNumber(num);
                    if (!isPhoneNumber) {
                        ToastUtil.showCenter(AddSupplierActivity.this, "联系电话有误");
                    }
                }
            }
        });
        // The area screen answers under CODE_CHOOSE_AREA, and onActivityResult sets areaId, which
        // commit requires.
        area.setOnClickListener(v -> {
            Intent intent = new Intent(AddSupplierActivity.this, DoTask.class);
            startActivityForResult(intent, CODE_CHOOSE_AREA);
        });
        address.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = address.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    address.setGravity(Gravity.LEFT);
                } else {
                    address.setGravity(Gravity.END);
                }
            }
        });
        // The typed address is passed along so the map screen can start from it; its result
        // overwrites the address text and sets lng and lat.
        mapLogo.setOnClickListener(v -> {
            String add = AddSupplierActivity.this.address.getText().toString().trim();
            Intent intent = new Intent(AddSupplierActivity.this, PositionMarkActivity.class);
            intent.putExtra("address", add);
            startActivityForResult(intent, CODE_ADDRESS_DINGWEI);
        });
        // The current scope name and id are passed so the scope screen can start from the present
        // choice; its result is read only if the result code equals CODE_SUPPLY_TYPE.
        businessScope.setOnClickListener(v -> {
            Intent intent = new Intent(AddSupplierActivity.this, jingyingpinzhongActivity.class);
            intent.putExtra("lsname", businessScopeName);
            intent.putExtra("lsguid", businessScopeId);
            Log.i("guid", ">>" + businessScopeId);
            startActivityForResult(intent, CODE_SUPPLY_TYPE);
        });
        // The tile toggles: with an image chosen it previews that single image, otherwise it asks
        // for permissions and opens the album limited to one pick of kind "1".
        businessPermitsIv.setOnClickListener(v -> {
            if (selectBusinessPermits) {
                previewImage(businessPermitsList, 0);
            } else {
                requestPermission("1", 1);
            }
        });
        // Clearing the list as well as the flag keeps commit from uploading the removed image
        // under "licenseImg".
        businessPermitsDel.setOnClickListener(v -> {
            selectBusinessPermits = false;
            businessPermitsIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_ask_pic_add));
            businessPermitsDel.setVisibility(View.GONE);
            businessPermitsList.clear();

        });
        // Same toggle as the business licence tile, using kind "2" and permitOperationList.
        permitOperationIv.setOnClickListener(v -> {
            if (selectPermitOperation) {
                previewImage(permitOperationList, 0);
            } else {
                requestPermission("2", 1);
            }


        });
        // Clearing permitOperationList keeps commit from sending a "businessImg" part.
        permitOperationDel.setOnClickListener(v -> {
            selectPermitOperation = false;
            permitOperationIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_ask_pic_add));
            permitOperationDel.setVisibility(View.GONE);
            permitOperationList.clear();
        });

        // With a PDF chosen this opens the viewer on the local path; otherwise it opens the PDF
        // search screen, whose result arrives under CODE_PDF_URL.
        pdfIv.setOnClickListener(v -> {
            if (selectPdf) {
                Intent intent = new Intent(AddSupplierActivity.this, PdfLookActivity.class);
                intent.putExtra("pdf_url", pdf_url_disk);
                startActivity(intent);
            } else {
                Intent intent = new Intent(AddSupplierActivity.this, PdfSearchActivity.class);
                startActivityForResult(intent, CODE_PDF_URL);
            }


        });
        // Both PDF values are reset, so commit then sends an empty "appendixpdf".
        pdfDel.setOnClickListener(v -> {
            selectPdf = false;
            pdfDel.setVisibility(View.GONE);
            pdfIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_ask_pic_add));
            pdfUrl = "";
            pdf_url_disk = "";

        });
        // The pick limit is what is left of five: with 2 photos already in picList the album
        // allows 3 more.
        picAdd.setOnClickListener(v -> requestPermission("3", 5 - picList.size()));
        commit.setOnClickListener(v -> commit());
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        Intent intent = getIntent();
        String modifyType = intent.getStringExtra("modifyType");
        // commit checks the same extra again to choose between the edit and add endpoints.
        if ("modify".equals(modifyType)) {
            setAllData();
            state_modify = true;
            headView.setTitleText("修改供货商");
        } else {
            headView.setTitleText("添加供货商");
            state_modify = false;
        }

        getSupplierType();
        getMarketData();
        getAppType();
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_supplier);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        // A horizontal strip of photo thumbnails, each row inflated from item_add_supplier_pic.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPic.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_supplier_pic, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imgPicIcon = helper.getView(R.id.img_pic);
                GlideUtil.setImage(AddSupplierActivity.this, item, imgPicIcon);
                // Registering both child ids routes taps on the delete button and on the whole
                // item to the child-click listener below.
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.item_layout);
            }

        };
        rcPic.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A delete removes the path at that adapter position from picList and shows the
                // add tile again, since the count has dropped below five; tapping the item opens
                // the preview at that position.
                switch (view.getId()) {
                    case R.id.btn_delete:
                        picList.remove(position);
                        picAdd.setVisibility(View.VISIBLE);
                        adapter.setNewData(picList);
                        break;
                    case R.id.item_layout:
                        previewImage(picList, position);
                        break;
                }
            }
        });

    }


    private void requestPermission(final String picKind, final int selectNum) {
        // RxPermissions' request emits a single boolean that is true only when all three
        // permissions are granted; picKind and selectNum are only forwarded to selectImage.
        RxPermissions rxPermissions = new RxPermissions(AddSupplierActivity.this);
        rxPermissions.request  //弹出用户选择框，true表示同意权限申请，false表示拒绝申请
                (Manifest.permission.CAMERA,//相机权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读sd卡
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)//写sd卡
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        selectImage(picKind, selectNum);
                    } else {
                        ToastUtil.showCenter(AddSupplierActivity.this, "请授权查询相册");
                    }
                });
    }

    private void selectImage(final String pickKind, int selectNum) {
        // The kind string "1", "2" or "3" maps to 0, 1 or 2 only to choose the album title; any
        // other string leaves the title empty.
        int picKindInt = -1;
        switch (pickKind) {
            case "1":
                picKindInt = 0;
                break;
            case "2":
                picKindInt = 1;
                break;
            case "3":
                picKindInt = 2;
                break;
        }
        String title = "";
        switch (picKindInt) {
            case 0:
                title = "请选择营业执照";
                break;
            case 1:
                title = "请选择食品经营许可证";
                break;
            case 2:
                title = "请选择照片";
                break;
        }
        // Multiple choice with a count limit and the camera enabled; the licence tiles pass a
        // limit of 1, the photo tile whatever remains of five.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(selectNum)
                .afterFilterVisibility(false)
                .widget(
                        Widget.newDarkBuilder(AddSupplierActivity.this)
                                .title(title)
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The kind is mapped again inside the callback because the local from the
                        // enclosing method is not used here.
                        int picKindInt = -1;
                        switch (pickKind) {
                            case "1":
                                picKindInt = 0;
                                break;
                            case "2":
                                picKindInt = 1;
                                break;
                            case "3":
                                picKindInt = 2;
                                break;
                        }
                        switch (picKindInt) {
                            case 0:
                                // For a licence slot only the first result is kept and replaces
                                // any earlier image, which also sets the slot's selected flag and
                                // shows its delete button.
                                businessPermitsList.clear();
                                businessPermitsList.add(result.get(0).getPath());
                                selectBusinessPermits = true;
                                businessPermitsDel.setVisibility(View.VISIBLE);
                                GlideUtil.setImage(AddSupplierActivity.this, businessPermitsList.get(0), businessPermitsIv);
                                break;
                            case 1:
                                permitOperationList.clear();
                                permitOperationList.add(result.get(0).getPath());
                                selectPermitOperation = true;
                                permitOperationDel.setVisibility(View.VISIBLE);
                                GlideUtil.setImage(AddSupplierActivity.this, permitOperationList.get(0), permitOperationIv);
                                break;
                            case 2:

                                // Photos are appended rather than replacing the list, and the add
                                // tile hides once picList holds five or more.
                                for (AlbumFile albumFile : result) {
                                    picList.add(albumFile.getPath());
                                }
                                if (picList.size() >= 5) {
                                    picAdd.setVisibility(View.GONE);
                                }
                                adapter.setNewData(picList);
                                break;
                        }

                    }
                })
                .start();
    }

    /**
     * 预览
     */
    private void previewImage(ArrayList<String> list, int position) {
        // Opens the album gallery on the given paths, starting at the given index; single-image
        // slots always pass 0.
        Album.gallery(this)
                .checkedList(list)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack)
                                )
                                .build()
                )
                .start();
    }

    /**
     * names and ids are parallel lists: options1 indexes both, so the shown label and the stored
     * supplierId stay paired.
     */
    private void initSupplierTypePick(List<String> names, List<String> ids) {
        supplierTypePick = new OptionsPickerView.Builder(AddSupplierActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    supplierType.setGravity(Gravity.LEFT);
                    supplierType.setText(names.get(options1));
                    supplierId = ids.get(options1);
                    // Choosing the wholesale-market type also clears any earlier market, so commit
                    // demands a fresh market pick; any other type hides the market row.
                    if ("批发市场".equals(names.get(options1))) {
                        marketRl.setVisibility(View.VISIBLE);
                        market.setText("");
                        market.setGravity(Gravity.END);
                        marketId = "";
                        needMarket = true;
                    } else {
                        marketRl.setVisibility(View.GONE);
                        needMarket = false;
                    }

                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("供应商类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        supplierTypePick.setPicker(names);

    }

    /**
     * Same index pairing as the supplier-type picker; the chosen id alone decides whether the App
     * stocking row is shown and required.
     */
    private void initSupplyTypePick(List<String> names, List<String> ids) {
        supplyTypePick = new OptionsPickerView.Builder(AddSupplierActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    supplyType.setGravity(Gravity.LEFT);
                    supplyType.setText(names.get(options1));
                    supplyTypeId = ids.get(options1);
                    if ("TRANSFER".equals(supplyTypeId)) {
                        supplyType.setText(names.get(options1));
                        supplyType.setGravity(Gravity.LEFT);
                        appSupplyTypeRl.setVisibility(View.GONE);
                        needAppType = false;

                    } else {
                        needAppType = true;
                        appSupplyTypeRl.setVisibility(View.VISIBLE);
                    }
                }

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("供货类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        supplyTypePick.setPicker(names);
    }

    /**
     * Stores the chosen id in appSupplyTypeId, which commit sends only while needAppType is true.
     */
    private void initAppTypePick(List<String> names, List<String> ids) {
        appTypePick = new OptionsPickerView.Builder(AddSupplierActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    appSupplyType.setGravity(Gravity.LEFT);
                    appSupplyType.setText(names.get(options1));
                    appSupplyTypeId = ids.get(options1);
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("App备货")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        appTypePick.setPicker(names);
    }

    /**
     * 供应商类型
     */
    public void getSupplierType() {
        // The Handler uses the looper of the thread that calls this method, and its callback
        // returns true to mark the message handled whatever its outcome.
        XUtilsHelper<GHSType> pifaShiChangHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ghs_type, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a success message with a non-empty row list builds the picker; any other
                // result leaves supplierTypePick null, so tapping the field does nothing.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    ghsType = (GHSType) msg.obj;
                    if (ghsType != null) {
                        if (ghsType.getRows() != null) {
                            if (ghsType.getRows().size() > 0) {
                                List<String> names = new ArrayList<>();
                                List<String> ids = new ArrayList<>();
                                for (GHSType.RowsBean rowsBean : ghsType.getRows()) {
                                    names.add(rowsBean.getListKey());
                                    ids.add(rowsBean.getListValue());
                                }
                                // The listValue list goes in as the picker's names and the listKey
                                // list as its ids, so the picker shows each row's listValue and
                                // supplierId receives the chosen row's listKey.
                                initSupplierTypePick(ids, names);
                            }
                        }
                    }
                }
                return true;
            }
        }));
        pifaShiChangHelper.setRequestParamsRealPost();
        pifaShiChangHelper.sendPostAutoPaserNoDialogReal(ghsType, GHSType.class);

    }

    /**
     * 供货类型&App备货
     */
    public void getAppType() {
        // One response carries two lists: "app" feeds the App stocking picker and "bh" feeds the
        // supply-type picker.
        XUtilsHelper<AppTypeBean> appTypeHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ghs_app, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    appTypeBean = (AppTypeBean) msg.obj;
                    if (appTypeBean != null && appTypeBean.getData() != null) {
                        List<AppTypeBean.DataBean.AppBean> appList = appTypeBean.getData().getApp();
                        List<AppTypeBean.DataBean.BhBean> bhList = appTypeBean.getData().getBh();
                        if (appList != null && appList.size() > 0) {
                            List<String> names = new ArrayList<>();
                            List<String> ids = new ArrayList<>();
                            for (AppTypeBean.DataBean.AppBean appBean : appList) {
                                names.add(appBean.getListKey());
                                ids.add(appBean.getListValue());
                                // In add mode the entry whose listKey is "DETAIL" is preselected,
                                // with its listValue as the label and its listKey as the id,
                                // exactly what the picker would show and store.
                                if (!state_modify) { //如果不是修改，默认选中DETAIL
                                    String listKey = appBean.getListKey();
                                    if ("DETAIL".equals(listKey)) {
                                        appSupplyType.setText(appBean.getListValue());
                                        appSupplyType.setGravity(Gravity.LEFT);
                                        appSupplyTypeId = appBean.getListKey();
                                    }
                                }

                            }
                            // As with the supplier types, the picker shows listValue and stores
                            // listKey.
                            initAppTypePick(ids, names);
                        }
                        if (bhList != null && bhList.size() > 0) {
                            List<String> names = new ArrayList<>();
                            List<String> ids = new ArrayList<>();
                            for (AppTypeBean.DataBean.BhBean bhBean : bhList) {
                                names.add(bhBean.getListKey());
                                ids.add(bhBean.getListValue());
                                // In edit mode nothing is preselected; needAppType follows the
                                // prefilled supplyTypeId, giving the same result on every pass.
                                if (state_modify) {
                                    needAppType = !"TRANSFER".equals(supplyTypeId);
                                } else {
                                    // In add mode the "TRANSFER" entry is preselected and
                                    // needAppType is cleared, so App stocking is not required
                                    // until another supply type is picked.
                                    String listKey = bhBean.getListKey();
                                    if ("TRANSFER".equals(listKey)) {
                                        supplyType.setText(bhBean.getListValue());
                                        supplyType.setGravity(Gravity.LEFT);
                                        supplyTypeId = bhBean.getListKey();
                                        needAppType = false;
                                    }
                                }

                            }

                            // The supply-type picker is built from the same swapped lists, showing
                            // listValue and storing listKey as supplyTypeId.
                            initSupplyTypePick(ids, names);
                        }
                    }

                }
                return true;
            }
        }));
        appTypeHelper.setRequestParamsRealPost();
        appTypeHelper.sendPostAutoPaserNoDialogReal(appTypeBean, AppTypeBean.class);

    }

    private void initMarketPick(List<String> names, List<String> ids) {
        // Stores the chosen market's id in marketId; the visible text becomes "marketname" in
        // commit.
        marketPick = new OptionsPickerView.Builder(AddSupplierActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    market.setGravity(Gravity.LEFT);
                    market.setText(names.get(options1));
                    marketId = ids.get(options1);
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("批发市场")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        marketPick.setPicker(names);

    }

    /**
     * 得到批发信息
     */
    public void getMarketData() {
        XUtilsHelper<PifaBean> pifaShiChangHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ghs_pifashichang, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    pifaBean = (PifaBean) msg.obj;
                    // Besides a success message, the response's own state flag must be true before
                    // the market picker is built.
                    if (pifaBean != null && pifaBean.isState()) {
                        if (pifaBean.getData() != null) {
                            if (pifaBean.getData().size() > 0) {
                                List<String> names = new ArrayList<>();
                                List<String> ids = new ArrayList<>();
                                for (PifaBean.DataBean dataBean : pifaBean.getData()) {
                                    // MARKETGUID goes into names and MARKETNAME into ids, and the
                                    // call passes them the other way round, so the picker shows
                                    // MARKETNAME and marketId receives MARKETGUID.
                                    names.add(dataBean.getMARKETGUID());
                                    ids.add(dataBean.getMARKETNAME());
                                }
                                initMarketPick(ids, names);
                            }
                        }

                    }
                }
                return true;
            }
        }));
        pifaShiChangHelper.setRequestParamsRealPost(new String[]{"marketName", ""});
        pifaShiChangHelper.sendPostAutoPaserNoDialogReal(pifaBean, PifaBean.class);

    }

    private void setAllData() {
        // Copies ids and labels from the intent into fields and views; any missing extra leaves
        // its id null, which commit's isEmpty checks and its null-to-"" substitutions handle.
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        lng = intent.getStringExtra("lng");
        lat = intent.getStringExtra("lat");
        supplyTypeId = intent.getStringExtra("supplyTypeId");
        appSupplyTypeId = intent.getStringExtra("appSupplyTypeId");
        businessScopeId = intent.getStringExtra("businessScopeId");
        marketId = intent.getStringExtra("marketId");
        supplierId = intent.getStringExtra("supplierTypeId");
        areaId = intent.getStringExtra("areaId");
        // Both PDF fields take the same "appendixPdf" extra, so the viewer is given the same value
        // that would be sent.
        pdfUrl = intent.getStringExtra("appendixPdf");
        pdf_url_disk = intent.getStringExtra("appendixPdf");
        businessScopeName = intent.getStringExtra("businessScope");
        businessScopeId = intent.getStringExtra("businessScopeId");
        String supplierTypeText = intent.getStringExtra("supplierType");
        String marketText = intent.getStringExtra("market");
        intent.getStringExtra("marketId");
        String supplierNameText = intent.getStringExtra("supplierName");
        String supplierCodeText = intent.getStringExtra("supplierCode");
        String chargePersonText = intent.getStringExtra("chargePerson");
        String iDNumberText = intent.getStringExtra("iDNumber");
        String telText = intent.getStringExtra("tel");
        String areaText = intent.getStringExtra("area");
        intent.getStringExtra("areaId");
        String addressText = intent.getStringExtra("address");
        String businessScopeText = intent.getStringExtra("businessScope");
        intent.getStringExtra("businessScopeId");
        String supplyTypeText = intent.getStringExtra("supplyType");
        String appSupplyTypeText = intent.getStringExtra("appSupplyType");
        String businessImg = intent.getStringExtra("businessImg");
        String licenseImg  = intent.getStringExtra("licenseImg");
        String  appendImgs = intent.getStringExtra("appendImgs");

        // businessImg is loaded into kind 2 (permitOperationList) and licenseImg into kind 1
        // (businessPermitsList); commit sends permitOperationList as "businessImg" and
        // businessPermitsList as "licenseImg", so each image goes back under the part name it came
        // from.
        if (businessImg != null && !TextUtils.isEmpty(businessImg)){
            downLoadPic(businessImg,2);
        }
        if (licenseImg != null && !TextUtils.isEmpty(licenseImg)){
            downLoadPic(licenseImg,1);
        }
        if (appendImgs != null && !TextUtils.isEmpty(appendImgs)){
            // The extra photos arrive as one comma-separated string; picList is emptied first and
            // each URL is downloaded separately, appending its path when its download finishes.
            String[] appendPics = appendImgs.split(",");
            picList.clear();
            for (String appendPic:appendPics){
                downLoadPic(appendPic,3);
            }
            for (String appendPic:picList){


            }
        }
        String pdf = pdfUrl;
        // A prefilled PDF marks the slot as chosen, so tapping it opens the viewer instead of the
        // search screen.
        if (pdf != null && !TextUtils.isEmpty(pdf)){
            pdfIv.setImageDrawable(getResources().getDrawable(R.drawable.pdf));
            pdfDel.setVisibility(View.VISIBLE);
            selectPdf = true;
        }
        if (supplyTypeText != null && !TextUtils.isEmpty(supplyTypeText)) {
            supplyType.setText(supplyTypeText);
            supplyType.setGravity(Gravity.LEFT);
            // Mirrors the supply-type picker: a "TRANSFER" type hides the App stocking row.
            if ("TRANSFER".equals(supplyTypeId)) {
                appSupplyTypeRl.setVisibility(View.GONE);
            } else {
                appSupplyTypeRl.setVisibility(View.VISIBLE);
            }
        } else {
            supplyType.setGravity(Gravity.END);

        }
        if (appSupplyTypeText != null && !TextUtils.isEmpty(appSupplyTypeText)) {
            appSupplyType.setText(appSupplyTypeText);
            appSupplyType.setGravity(Gravity.LEFT);
        } else {
            appSupplyType.setGravity(Gravity.END);

        }
        if (iDNumberText != null && !TextUtils.isEmpty(iDNumberText)) {
            iDNumber.setText(iDNumberText);
            iDNumber.setGravity(Gravity.LEFT);
        } else {
            iDNumber.setGravity(Gravity.END);

        }
        if (businessScopeText != null && !TextUtils.isEmpty(businessScopeText)) {
            businessScope.setText(businessScopeText);
            businessScope.setGravity(Gravity.LEFT);
        } else {
            businessScope.setGravity(Gravity.END);
        }

        if (supplierTypeText != null && !TextUtils.isEmpty(supplierTypeText)) {
            supplierType.setText(supplierTypeText);
            supplierType.setGravity(Gravity.LEFT);
            // As the type picker does: a "批发市场" supplier shows its market and sends it again.
            needMarket = "批发市场".equals(supplierTypeText);
            marketRl.setVisibility(needMarket ? View.VISIBLE : View.GONE);
        } else {
            supplierType.setGravity(Gravity.END);
        }
        if (marketText != null && !TextUtils.isEmpty(marketText)) {
            market.setText(marketText);
            market.setGravity(Gravity.LEFT);
        } else {
            market.setGravity(Gravity.END);
        }
        if (supplierNameText != null && !TextUtils.isEmpty(supplierNameText)) {
            supplierName.setGravity(Gravity.LEFT);
            supplierName.setText(supplierNameText);
        } else {
            supplierName.setGravity(Gravity.END);
        }
        if (supplierCodeText != null && !TextUtils.isEmpty(supplierCodeText)) {
            supplierCode.setText(supplierCodeText);
            supplierCode.setGravity(Gravity.LEFT);
        } else {
            supplierCode.setGravity(Gravity.END);
        }
        if (chargePersonText != null && !TextUtils.isEmpty(chargePersonText)) {
            chargePerson.setText(chargePersonText);
            chargePerson.setGravity(Gravity.LEFT);
        } else {
            chargePerson.setGravity(Gravity.END);

        }
        if (iDNumberText != null && !TextUtils.isEmpty(iDNumberText)) {
            iDNumber.setText(iDNumberText);
            iDNumber.setGravity(Gravity.LEFT);
        } else {
            iDNumber.setGravity(Gravity.END);

        }
        if (telText != null && !TextUtils.isEmpty(telText)) {
            tel.setText(telText);
            tel.setGravity(Gravity.LEFT);
        } else {
            tel.setGravity(Gravity.END);

        }
        if (areaText != null && !TextUtils.isEmpty(areaText)) {
            area.setText(areaText);
            area.setGravity(Gravity.LEFT);
        } else {
            area.setGravity(Gravity.END);
        }
        if (addressText != null && !TextUtils.isEmpty(addressText)) {
            address.setText(addressText);
            address.setGravity(Gravity.LEFT);
        } else {
            address.setGravity(Gravity.END);
        }

        if (businessScopeText != null && !TextUtils.isEmpty(businessScopeText)) {
            businessScope.setText(businessScopeText);
            businessScope.setGravity(Gravity.LEFT);
        } else {
            businessScope.setGravity(Gravity.END);
        }
        if (supplyTypeText != null && !TextUtils.isEmpty(supplyTypeText)) {
            supplyType.setText(supplyTypeText);
            supplyType.setGravity(Gravity.LEFT);
        } else {
            supplyType.setGravity(Gravity.END);
        }
        if (appSupplyTypeText != null && !TextUtils.isEmpty(appSupplyTypeText)) {
            appSupplyType.setText(appSupplyTypeText);
            appSupplyType.setGravity(Gravity.LEFT);
        } else {
            appSupplyType.setGravity(Gravity.END);
        }

    }

    private void downLoadPic(String imgUrl,int picKind){
        // Glide fetches the URL as a bitmap and delivers it to the target on the main thread,
        // where it is saved to a local file so commit can upload it like a freshly picked image.
        try {
            Glide.with(getApplicationContext())
                    .asBitmap() //必须
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // BitmapUtil.saveImage returns the local path that the slot lists store.
                        String path=BitmapUtil.saveImage(resource);
                            // Kind 1 fills the business-licence slot, kind 2 the food-permit slot,
                            // kind 3 appends to the photo strip.
                            switch (picKind){
                                case 1:
                                    GlideUtil.setImage(AddSupplierActivity.this,path,businessPermitsIv);
                                    businessPermitsDel.setVisibility(View.VISIBLE);
                                    selectBusinessPermits = true;
                                    businessPermitsList.clear();
                                    businessPermitsList.add(path);
                                    break;

                                case 2:
                                    GlideUtil.setImage(AddSupplierActivity.this,path,permitOperationIv);
                                    permitOperationDel.setVisibility(View.VISIBLE);
                                    selectPermitOperation = true;
                                    permitOperationList.clear();
                                    permitOperationList.add(path);
                                    break;
                                case 3:
                                    picList.add(path);
                                    // Several prefilled URLs can fill the strip; the add tile
                                    // hides once it holds five or more.
                                    if (picList.size() >= 5) {
                                        picAdd.setVisibility(View.GONE);
                                    }
                                    adapter.setNewData(picList);
                                    break;
                            }
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Log.e("bitmap","图片下载失败");
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }


    private void commit() {
        // Validation checks the stored ids rather than the visible labels, because the ids are
        // what the form sends.
        String supplierTypeText = supplierType.getText().toString().trim();
        String marketText = market.getText().toString().trim();
        String nameText = supplierName.getText().toString().trim();
        String codeText = supplierCode.getText().toString().trim();
        String personText = chargePerson.getText().toString().trim();
        String numberText = iDNumber.getText().toString().trim();
        String telText = tel.getText().toString().trim();
        String areaText = area.getText().toString().trim();
        String addressText = address.getText().toString().trim();
        String businessScopeText = businessScope.getText().toString().trim();
        String supplyTypeText = supplyType.getText().toString().trim();
        String appSupplyTypeText = appSupplyType.getText().toString().trim();

        // The checks run in a fixed order (type, market, name, contact person, phone, area,
        // address, supply type, App type), and the first failure toasts and returns, so only one
        // message shows; supplier code, ID number, business scope, images and PDF are optional.
        if (TextUtils.isEmpty(supplierId)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请选择供应商类型");
            return;

        }
        // The market is required only while the chosen supplier type needs one.
        if (needMarket && TextUtils.isEmpty(marketId)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请选择所属批发市场");
            return;

        }
        if (TextUtils.isEmpty(nameText)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请输入供货商名称");
            return;

        }

        if (TextUtils.isEmpty(personText)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请输入负责人");
            return;

        }
        // Length counts characters, so a two-character name passes and a one-character name stops
        // here.
        if (personText.length() < 2) {
            ToastUtil.showCenter(AddSupplierActivity.this, "负责人至少2个字");
            return;

        }

        if (TextUtils.isEmpty(telText)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请输入联系方式");
            return;


        }
        // An empty number is caught above with its own message, so this check only sees non-empty
        // text.
        if (!StringUtils.isPhoneNumber(telText)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "联系方式有误");
            return;

        }

        if (TextUtils.isEmpty(areaId)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请选择区域");
            return;

        }

        if (TextUtils.isEmpty(addressText)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请输入经营地址");
            return;

        }
        if (TextUtils.isEmpty(supplyTypeId)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请选择供货类型");
            return;

        }
        if (needAppType && TextUtils.isEmpty(appSupplyTypeId)) {
            ToastUtil.showCenter(AddSupplierActivity.this, "请选择App备货");
            return;

        }
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // The address text goes out twice, as "address" and "sourceaddress"; guid stays "" in
            // add mode and comes from the extra in edit mode.
            builder
                    .addFormDataPart("sourcetype", supplierId)
                    .addFormDataPart("linkman", personText)
                    .addFormDataPart("tel", telText)
                    .addFormDataPart("areaid", areaId)
                    .addFormDataPart("address", addressText)
                    .addFormDataPart("sourceaddress", addressText)
                    .addFormDataPart("sourcename", nameText)
                    .addFormDataPart("pdttypeid", businessScopeId == null ? "" : businessScopeId)
                    .addFormDataPart("legalidcard", numberText)
                    .addFormDataPart("suppliercode", codeText)
                    .addFormDataPart("suptype", supplyTypeId)
                    .addFormDataPart("guid", guid == null ? "" : guid)
                    .addFormDataPart("lng", lng == null ? "" : lng)
                    .addFormDataPart("lat", lat == null ? "" : lat)
                    .addFormDataPart("appendixpdf", pdfUrl == null ? "" : pdfUrl)
            ;
            // The market parts are added only while needMarket is true; "marketname" is the label
            // currently shown in the market view.
            if (needMarket) {
                builder.addFormDataPart("marketguid", marketId);
                builder.addFormDataPart("marketname", marketText);

            }
            if (needAppType) {
                builder.addFormDataPart("appsupptype", appSupplyTypeId);
            }
            //食品经营许可证
            if (permitOperationList != null && permitOperationList.size() > 0) {
                // For each list, only paths FileUtils.isImageFile accepts are uploaded, and what
                // is sent is the compressed copy, not the original file.
                for (int i = 0; i < permitOperationList.size(); i++) {
                    String picForPath = permitOperationList.get(i);
                    if (picForPath != null) {
                        if (FileUtils.isImageFile(picForPath)) { //如果是图片
                            String newPath = BitmapUtil.compressImageToNew(picForPath);
                            // Uri.getPath returns a decoded path and the multi-argument URI
                            // constructor quotes it again, so File(URI) sees a valid file URI: a
                            // path with a space, for example, becomes %20 in the URI and decodes
                            // back to the space in the File.
                            Uri uri1 = Uri.parse("file://" + newPath);
                            String scheme = uri1.getScheme();
                            String host = uri1.getHost();
                            String path = uri1.getPath();
                            String query = uri1.getQuery();
                            URI uri2 = new URI(scheme, host, path, query, null);
                            File file = new File(uri2);
                            Logger.d("图片" + i + "uri:" + file.getAbsolutePath());
                            // The food-permit image goes out under the part name "businessImg".
                            builder.addFormDataPart("businessImg", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                            ;
                        }
                    }

                }
            }
            //营业执照
            if (businessPermitsList != null && businessPermitsList.size() > 0) {
                for (int i = 0; i < businessPermitsList.size(); i++) {
                    String picForPath = businessPermitsList.get(i);
                    if (picForPath != null) {
                        if (FileUtils.isImageFile(picForPath)) { //如果是图片
                            String newPath = BitmapUtil.compressImageToNew(picForPath);
                            Uri uri1 = Uri.parse("file://" + newPath);
                            String scheme = uri1.getScheme();
                            String host = uri1.getHost();
                            String path = uri1.getPath();
                            String query = uri1.getQuery();
                            URI uri2 = new URI(scheme, host, path, query, null);
                            File file = new File(uri2);
                            Logger.d("图片" + i + "uri:" + file.getAbsolutePath());
                            // The business-licence image goes out under the part name
                            // "licenseImg".
                            builder.addFormDataPart("licenseImg", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                            ;
                        }
                    }

                }
            }
            if (picList != null && picList.size() > 0) {
                for (int i = 0; i < picList.size(); i++) {
                    String picForPath = picList.get(i);
                    if (picForPath != null) {
                        if (FileUtils.isImageFile(picForPath)) { //如果是图片
                            String newPath = BitmapUtil.compressImageToNew(picForPath);
                            Uri uri1 = Uri.parse("file://" + newPath);
                            String scheme = uri1.getScheme();
                            String host = uri1.getHost();
                            String path = uri1.getPath();
                            String query = uri1.getQuery();
                            URI uri2 = new URI(scheme, host, path, query, null);
                            File file = new File(uri2);
                            Logger.d("图片" + i + "uri:" + file.getAbsolutePath());
                            // Every extra photo is its own part, all sharing the name
                            // "appendImgs".
                            builder.addFormDataPart("appendImgs", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                            ;
                        }
                    }

                }
            }
            RequestBody body = builder.build();
            try {
                // Integer division gives whole kilobytes, for example 2,560,000 bytes logs as
                // 2500kb; an IOException while measuring is only printed and the request still
                // goes out.
                Log.d("bitmap", "请求body的大小=" + body.contentLength()/1024+"kb");
                MediaType contentType = body.contentType();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The mode comes from the same extra initViews checked; on success both branches show
            // the same toast and close the screen.
            if ("modify".equals(getIntent().getStringExtra("modifyType"))) { //修改
                ApiServiceManager.getLcbApiService().editSupplier(body).compose(RxTransformers.transform(AddSupplierActivity.this)).subscribe(new DefaultObserver<BaseResult>(AddSupplierActivity.this) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        Toast.makeText(AddSupplierActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        AddSupplierActivity.this.finish();
                    }
                });
            } else {//添加
                // Calling builder.build() again yields a new body with the same parts as body.
                ApiServiceManager.getLcbApiService().addSupplier(builder.build()).compose(RxTransformers.transform(AddSupplierActivity.this)).subscribe(new DefaultObserver<BaseResult>(AddSupplierActivity.this) {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        Toast.makeText(AddSupplierActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        AddSupplierActivity.this.finish();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            ToastUtils.getInstance(this).showToast("糟糕，出错了(^_^)");
        }

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The RESULT_OK branches read data and its extras without a null check, so the child
        // screens must return an intent.
        if (resultCode == RESULT_OK && requestCode == CODE_CHOOSE_AREA) {//返回结果成功
            Bundle bundle = data.getExtras();

            String province = bundle.getString("province");
            String city = bundle.getString("city");
            String distract = bundle.getString("district");

            // The returned "cityCode" becomes areaId, the value commit requires and sends; the
            // label joins the three names with spaces, for example "province city district".
            areaId = bundle.getString("cityCode");
            area.setGravity(Gravity.LEFT);
            area.setText(province + " " + city + " " + distract);
        } else if (resultCode == RESULT_OK && requestCode == CODE_ADDRESS_DINGWEI) {

            Bundle bundle = data.getExtras();
            String address_s = bundle.getString("address");
            address.setText(address_s);
            // The map screen's coordinates replace lng and lat, which commit sends with "" in
            // place of null.
            lng = bundle.getString("lng");
            lat = bundle.getString("lat");
        } else if (resultCode == CODE_SUPPLY_TYPE && requestCode == CODE_SUPPLY_TYPE) { //经营品种


            // This branch is matched by a result code of 6 rather than RESULT_OK; an empty name
            // still replaces businessScopeId and only switches the label back to end alignment.
            businessScopeName = data.getStringExtra("lsname");
            businessScopeId = data.getStringExtra("lsguid");
            Log.i("guid", ">>" + businessScopeId);
            String name = businessScopeName;
            if (name != null && !TextUtils.isEmpty(name)) {
                businessScope.setGravity(Gravity.LEFT);
                businessScope.setText(name);
            } else {
                businessScope.setGravity(Gravity.END);
            }

        } else if (resultCode == RESULT_OK && requestCode == CODE_PDF_URL) { //返回结果成功
            // pdf_url is the value that will be sent and pdf_url_disk the one the viewer opens; an
            // empty pdf_url marks the slot as not chosen.
            String pdfUrl_s = data.getStringExtra("pdf_url");
            pdf_url_disk = data.getStringExtra("pdf_url_disk");


            if (pdfUrl_s != null && !TextUtils.isEmpty(pdfUrl_s)) {


                pdfUrl = pdfUrl_s;
                pdfIv.setImageDrawable(getResources().getDrawable(R.drawable.pdf));

                pdfDel.setVisibility(View.VISIBLE);
                selectPdf = true;
            } else {
                pdfIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_ask_pic_add));

                pdfDel.setVisibility(View.GONE);
                selectPdf = false;
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding again after super.onCreate reassigns the same view fields from the current
        // content view.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When BitmapUtil's static file is set, its folder is deleted and whether that succeeded
        // is logged.
        if (BitmapUtil.file != null) {
            Boolean delete = FileUtils.deleteFolder(BitmapUtil.file.getAbsolutePath());
            Log.d(TAG, " 照片文件是否 栓除" + delete);
        }
    }


}
