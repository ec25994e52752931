/*
 * Builds a purchase stock-in record and posts it to the server. At start it requests buyer,
 * keeper, supplier and warehouse lists and turns each successful response into a bottom picker,
 * while the pay status and both dates get fixed or current defaults. Goods arrive as Intents
 * posted on the EventBus and are kept in dataList, which backs the goods list and the running
 * total. Photos are picked from the album and uploaded one by one as soon as they are chosen, and
 * their server paths collect in picMap. save checks every selection, joins the uploaded paths and
 * posts the header fields plus a JSON object holding the goods.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.widget.HeaderBarView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareAddGoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareAddSaveBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingManagerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean.WareHousingSupplierBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.BitmapUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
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
 * 采购入库单主界面
 */
public class AddWareHousingMainActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields from the layout; they stay null until ButterKnife.bind(this)
     * has run.
     */
    @Bind(R.id.headView)
    HeaderBarView headView;
    @Bind(R.id.buyer_name_tv)
    CustomFontTextView buyerNameTv;
    @Bind(R.id.buyer_name_ll)
    LinearLayout buyerNameLl;
    @Bind(R.id.buy_time_tv)
    CustomFontTextView buyTimeTv;
    @Bind(R.id.buy_time_ll)
    LinearLayout buyTimeLl;
    @Bind(R.id.supplier_name_tv)
    CustomFontTextView supplierNameTv;
    @Bind(R.id.supplier_name_ll)
    LinearLayout supplierNameLl;
    @Bind(R.id.warehouse_keeper_tv)
    CustomFontTextView warehouseKeeperTv;
    @Bind(R.id.warehouse_keeper_ll)
    LinearLayout warehouseKeeperLl;
    @Bind(R.id.warehouse_time_tv)
    CustomFontTextView warehouseTimeTv;
    @Bind(R.id.warehouse_time_ll)
    LinearLayout warehouseTimeLl;
    @Bind(R.id.warehouse_name_tv)
    CustomFontTextView warehouseNameTv;
    @Bind(R.id.warehouse_name_ll)
    LinearLayout warehouseNameLl;
    @Bind(R.id.pay_status_tv)
    CustomFontTextView payStatusTv;
    @Bind(R.id.pay_status_ll)
    LinearLayout payStatusLl;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.rc_pic)
    RecyclerView rcPic;
    @Bind(R.id.rc_pdt_info)
    RecyclerView rcPdtInfo;
    @Bind(R.id.amount_all_tip)
    CustomFontTextView amountAllTip;
    @Bind(R.id.amount_all_tv)
    CustomFontTextView amountAllTv;
    @Bind(R.id.btn_save)
    CustomFontTextView btnSave;
    @Bind(R.id.layout_bottom)
    ConstraintLayout layoutBottom;
    @Bind(R.id.pic_add)
    ImageView picAdd;
    /**
     * The buyer, supplier, keeper and warehouse pickers stay null until their list request
     * succeeds with data. That is why each row's click handler checks for null before calling
     * show().
     */
    private OptionsPickerView pvOptionsBuyerName;//采购员
    private OptionsPickerView pvOptionsSupplierName;//供应商
    private OptionsPickerView pvOptionsKeeperName;//库管员
    private OptionsPickerView pvOptionsWareName;//仓库
    /**
     * Built locally in initPickPayStatus with two fixed options, so it exists once initViews has
     * run.
     */
    private OptionsPickerView pvOptionsPayStatus;//付款状态
    //时间选择器
    private TimePickerView pvOptionsBuyerTime;
    /**
     * Both time pickers are built in initViews with the current date preselected.
     */
    private TimePickerView pvOptionsWareTime;

    /**
     * Backed directly by dataList. Changes made to dataList appear after notifyDataSetChanged, and
     * adapter.remove changes dataList itself.
     */
    private BaseQuickAdapter<WareAddGoodsBean.DataBean, BaseViewHolder> dataAdapter;
    /**
     * Backed by picDataList, which is passed again through setNewData after each change.
     */
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;


    /**
     * Local file paths of the chosen photos, in display order. selectImage asks the album for at
     * most three minus the current count, and the add button hides once three are held.
     */
    private ArrayList<String> picDataList = new ArrayList<>();//图片集合
    /**
     * Gets an entry only when an upload succeeds, so save sends just the photos whose upload has
     * answered by then. A photo still uploading, or whose upload failed, is left out.
     */
    private HashMap<String, String> picMap = new HashMap<>();//本地图片路径 -> 上传后的图片路径
    /**
     * Values picked in the pickers. An empty string means nothing has been chosen yet, and save
     * rejects it with a toast. Each display name is paired with the id or code taken from the same
     * picker index.
     */
    private String buyNameStr = "", buyerIdStr = "",
            buyTimeStr = "", keepNameStr = "", keepIdStr = "",
            supplierNameStr = "", supplierIdStr = "",
            wareTimeStr = "", wareNameStr = "", wareCodeStr = "", payStatusStr = "";
    /**
     * Goods rows of the record: they back dataAdapter, feed the total in calculate and are
     * serialized in upLoadData.
     */
    private ArrayList<WareAddGoodsBean.DataBean> dataList = new ArrayList<>();
    /**
     * Shared by the buyer, keeper and warehouse requests. Each successful response overwrites it,
     * so it holds whichever of those three was handled last.
     */
    private WareHousingManagerBean managerBean;
    /**
     * Holds the save response. It is also passed to sendPostAutoPaserReal before the request, when
     * it is still null or holds the previous save response.
     */
    private BaseBean callBack;
    private WareHousingSupplierBean supplierBean;
    /**
     * Request code used when the header's second right icon opens the goods detail screen.
     */
    public static int request_code_add = 666;
    public static int request_code_modify = 777;

    @Override
    protected void onCreate(Bundle bundle) {
        // Binds the views right after super.onCreate; loadLayout binds again after setting the
        // content view.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {
    }


    /**
     * Wires every click on the screen. The picker rows only open a picker that has already been
     * built, so a row whose list has not loaded ignores taps.
     */
    @Override
    protected void setAllClick() {
        headView.setLeftIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                onBackPressed();
            }
        })
                .setRightIv2OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加商品
                        Intent intent = new Intent(AddWareHousingMainActivity.this, AddWareDetailActivity.class);
                        // Sends the current goods as a JSON string under "json" so the detail
                        // screen can see what the record already holds.
                        Gson gson = new Gson();
                        String strJson = gson.toJson(dataList);
                        intent.putExtra("json", strJson);
                        startActivityForResult(intent, request_code_add);

                    }
                });
        buyerNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择制单人
                if (pvOptionsBuyerName != null) pvOptionsBuyerName.show();
            }
        });
        buyTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择制单时间
                if (pvOptionsBuyerTime != null) pvOptionsBuyerTime.show();
            }
        });
        supplierNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择供应商
                if (pvOptionsSupplierName != null) pvOptionsSupplierName.show();
            }
        });
        warehouseKeeperLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择仓库管理员
                if (pvOptionsKeeperName != null) pvOptionsKeeperName.show();
            }
        });

        warehouseTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择入库时间
                if (pvOptionsWareTime != null) pvOptionsWareTime.show();
            }
        });
        warehouseNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择仓库名称
                if (pvOptionsWareName != null) pvOptionsWareName.show();
            }
        });
        payStatusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择付款状态
                if (pvOptionsPayStatus != null) pvOptionsPayStatus.show();
            }
        });
        // save validates first, and nothing is sent while a required value is empty.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击保存
                save();
            }
        });
        picAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加图片按钮
                // Adding photos starts with the permission request; the album opens only after it
                // is granted.
                requestPermission();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Only goods trigger the confirm dialog, because nothing is kept once the screen finishes.
        // Photos alone do not prompt, and with no goods the screen finishes directly.
        if (dataList.size() > 0) {
            DialogUtils.showAlertDialog2(this, "退出界面,会清空当前数据。\n确定退出?", new DialogUtils.OnCommitListener() {
                @Override
                public void onCommit() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }


    @Override
    protected void initViews() {
        // Sets up both lists, the two date pickers and the pay-status picker, then registers for
        // EventBus events. onDestroy unregisters, so the two calls must stay paired.
        initRecyclerView();
        initPickBuyerTime();//制单时间
        initPickWareTime();//入库时间
        initPickPayStatus();
        EventBus.getDefault().register(this);

    }

    /**
     * 获取eventbus数据
     *
     * @param intent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWareAddEvent(Intent intent) {
        // Runs on the main thread for each posted Intent. A "reSet" flag clears every checked
        // mark, which ends a pending modify without replacing anything. If the same Intent also
        // carries a dataBean, that row is then appended rather than swapped in.
        String flag = intent.getStringExtra("reSet");
        if ("reSet".equals(flag)) {//将选中状态置为false
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChecked()) dataList.get(i).setChecked(false);
                }
            }
        }
        // dataBean carries one goods row; an Intent without it only does the reset above.
        WareAddGoodsBean.DataBean eventBus = (WareAddGoodsBean.DataBean) intent.getSerializableExtra("dataBean");
        if (eventBus != null) {
            // The incoming row is unchecked before insertion so a later event does not take it for
            // the row being modified.
            eventBus.setChecked(false);
            // A checked row is the one the modify button opened, and every checked row is replaced
            // by the incoming one; if none is checked, the row is appended. With [A, B checked]
            // and incoming C the list becomes [A, C]; with nothing checked it becomes [A, B, C].
            if (dataList.size() > 0) {//修改后的数据,替换之前的商品
                boolean isCanAdd = false;//是否已替换
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChecked()) {//先判断列表中存不存在
                        dataList.set(i, eventBus);
                        dataAdapter.notifyDataSetChanged();
                        isCanAdd = true;//已替换
                    }
                }
                if (!isCanAdd) {//未替换则加入列表中
                    dataList.add(eventBus);
                    dataAdapter.notifyDataSetChanged();
                }
            } else {//第一次添加
                dataList.add(eventBus);
                dataAdapter.notifyDataSetChanged();
            }
            // The total is recomputed after any insert or replacement.
            calculate();

        }

    }


    @Override
    protected void onDestroy() {
        // Unregisters first so EventBus keeps no reference to the finished screen. If the static
        // BitmapUtil.file is set, the folder at its path is deleted and the result of the deletion
        // is logged.
        EventBus.getDefault().unregister(this);
        if (BitmapUtil.file != null) {
            boolean isDelete = FileUtils.deleteFolder(BitmapUtil.file.getAbsolutePath());//删除存储的图片
            Log.d("", " 照片文件是否 栓除" + isDelete);
        }

        super.onDestroy();
    }


    @Override
    protected void loadLayout() {
        // Sets the layout, then binds the @Bind fields to it.
        setContentView(R.layout.activity_add_ware_housing_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Starts four independent requests. Each one builds its picker only when its own response
        // succeeds with data, in whatever order the responses arrive.
        loadBuyerData();
        loadManagerData();
        loadSupplierData();
        loadWareNameList();

    }

    /**
     * 初始化商品信息列表
     */
    private void initRecyclerView() {
        //选择商品
        rcPdtInfo.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows name, net weight, price, amount, remarks and unit, and the price unit is
        // 元/ followed by the row's unit. The delete and modify buttons are registered as child
        // clicks so the listener below receives them with the row position.
        dataAdapter = new BaseQuickAdapter<WareAddGoodsBean.DataBean, BaseViewHolder>(R.layout.item_warehousing_add, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, WareAddGoodsBean.DataBean item) {
                helper.setText(R.id.goods_name, item.getPdtName());
                helper.setText(R.id.net_weight_tv, item.getNetWeight());
                helper.setText(R.id.price_tv, item.getPriceStr());
                helper.setText(R.id.amount_tv, item.getAmountStr());
                helper.setText(R.id.remark, item.getRemarks());
                helper.setText(R.id.net_weight_unit, item.getUnit());
                helper.setText(R.id.price_unit, "元/" + item.getUnit());
                helper.addOnClickListener(R.id.btn_delete);//删除
                helper.addOnClickListener(R.id.modify_btn);//修改
            }
        };
        rcPdtInfo.setAdapter(dataAdapter);
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.modify_btn://修改商品
                        Intent intent = new Intent(AddWareHousingMainActivity.this, AddWarePdtActivity.class);
                        // The row is flagged checked before the modify screen opens.
                        // getWareAddEvent later replaces the flagged row with the edited one that
                        // screen posts back.
                        WareAddGoodsBean.DataBean dataBean = (WareAddGoodsBean.DataBean) adapter.getData().get(position);
                        dataBean.setChecked(true);
                        intent.putExtra("inputKind", "modify");
                        intent.putExtra("pdtBean", dataBean);
                        startActivity(intent);
                        break;
                    case R.id.btn_delete://删除数据
                        // Removes the row from dataList as well, since the adapter holds that
                        // list, then refreshes the total.
                        adapter.remove(position);
                        calculate();
                        break;
                }
            }
        });
        //选择图片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Photos scroll in a horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPic.setLayoutManager(linearLayoutManager);
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_warehousing_detail_pic, picDataList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivPic = helper.getView(R.id.img_pic);
                // Items are local file paths, loaded into the thumbnail through GlideUtil.
                GlideUtil.setImage(AddWareHousingMainActivity.this, item, ivPic);
                helper.addOnClickListener(R.id.btn_delete);
                helper.addOnClickListener(R.id.item_layout);
            }
        };
        rcPic.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_delete://删除数据
                        DialogUtils.showAlertDialog2(AddWareHousingMainActivity.this, "确定删除该照片", new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                // The map entry is removed first because its key is read from
                                // picDataList at this position. Swapping the two lines would
                                // remove the wrong key or none. The add button shows again because
                                // the count is now below three.
                                picMap.remove(picDataList.get(position));
                                picDataList.remove(position);
                                picAdd.setVisibility(View.VISIBLE);
                                picAdapter.setNewData(picDataList);
                            }
                        });
                        break;
                    case R.id.item_layout://预览图片
                        // Preview opens the album gallery over all current paths, starting at the
                        // tapped one.
                        if (picDataList.size() > 0) {
                            previewImage(picDataList, position);
                        }
                        break;
                }
            }
        });
    }

    private void requestPermission() {
        // Asks for camera, read storage and write storage together. The Boolean is true only when
        // all three are granted; a refusal shows a toast instead of opening the album.
        RxPermissions rxPermissions = new RxPermissions(AddWareHousingMainActivity.this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//已授权
                            selectImage();
                        } else {//未授权
                            ToastUtil.showCenter(AddWareHousingMainActivity.this, "请授权查询相册");
                        }
                    }
                });
    }

    /**
     * 选择图片,并上传
     */
    private void selectImage() {
        // Opens the album in multi-select mode with the camera allowed. The user may pick up to
        // three minus the photos already held: with one photo held, at most two more can be
        // chosen.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(3 - picDataList.size())
                .afterFilterVisibility(false)
                .widget(
                        Widget.newDarkBuilder(AddWareHousingMainActivity.this)
                                .title("请选择照片")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        for (AlbumFile albumFile : result) {
                            // 5 * 1024 * 1024 is 5,242,880 bytes. Larger files are skipped with a
                            // toast, and the rest are added and uploaded at once, one upload per
                            // file.
                            if (albumFile.getSize() > 5 * 1024 * 1024) {
                                ToastUtil.showCenter(AddWareHousingMainActivity.this, "图片超过5M，请重新上传图片");
                            } else {
                                picDataList.add(albumFile.getPath());
                                uploadImgOne(albumFile.getPath());//上传图片
                            }
                        }
                        // The add button hides once three photos are held; deleting one shows it
                        // again.
                        if (picDataList.size() >= 3) {
                            picAdd.setVisibility(View.GONE);
                        }
                        picAdapter.setNewData(picDataList);
                    }
                })
                .start();
    }

    private void previewImage(ArrayList<String> dataList, int position) {
        // Shows the given paths in the album gallery starting at position. No result action is
        // set, so the list is not changed.
        Album.gallery(this)
                .checkedList(dataList)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(this)
                                .title("查看图片")
                                .toolBarColor(ContextCompat.getColor(this, R.color.albumColorPrimaryBlack))
                                .build()
                )
                .start();
    }


    /**
     * names and values are parallel lists. The picker shows names, and the chosen index options1
     * picks both the shown name and the id stored in buyerIdStr. A later call replaces the picker.
     */
    private void initPickBuyerName(final List<String> names, final List<String> values) {
        //选择采购员
        pvOptionsBuyerName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                buyerNameTv.setText(names.get(options1));
                buyNameStr = names.get(options1);
                buyerIdStr = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择采购员")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsBuyerName.setPicker(names);//添加数据源
    }

    private void initPickBuyerTime() {
        //选择采购时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();
        //时间选择器

        buyTimeTv.setText(DateTime.getCurrentDate_YYYYMMDD());//默认时间
        // buyTimeStr is read back from the label so the stored value matches what is shown. The
        // default comes from DateTime.getCurrentDate_YYYYMMDD, so buyTimeStr is set before any
        // choice.
        buyTimeStr = buyTimeTv.getText().toString();
        // The picker shows year, month and day only, and a choice is written as yyyy-MM-dd to both
        // the label and buyTimeStr.
        pvOptionsBuyerTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                buyTimeTv.setText(DateTime.convertDateTime(date, "yyyy-MM-dd"));
                buyTimeStr = buyTimeTv.getText().toString();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setDate(selectedDate)
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();
    }

    /**
     * Same pattern as the buyer picker, storing the supplier name and its guid from the same
     * index.
     */
    private void initPickSupplierName(final List<String> names, final List<String> values) {
        //选择供应商
        pvOptionsSupplierName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                supplierNameTv.setText(names.get(options1));
                supplierNameStr = names.get(options1);
                supplierIdStr = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择供货商")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsSupplierName.setPicker(names);//添加数据源
    }

    /**
     * Same pattern as the buyer picker, storing the keeper's name and list key from the same
     * index.
     */
    private void initPickKeeperName(final List<String> names, final List<String> values) {
        //选择库管员
        pvOptionsKeeperName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                warehouseKeeperTv.setText(names.get(options1));
                keepNameStr = names.get(options1);
                keepIdStr = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择库管员")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsKeeperName.setPicker(names);//添加数据源
    }

    private void initPickWareName(final List<String> names, final List<String> values) {
        //选择仓库
        warehouseNameTv.setText(names.get(0));//默认仓库
        wareNameStr = names.get(0);
        wareCodeStr = values.get(0);//仓库号
        pvOptionsWareName = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                warehouseNameTv.setText(names.get(options1));
                wareNameStr = names.get(options1);
                wareCodeStr = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择仓库")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsWareName.setPicker(names);//添加数据源
    }

    private void initPickPayStatus() {
        //选择付款状态
        final List<String> names = new ArrayList<>();
        final List<String> values = new ArrayList<>();
        // The labels map by index to the values sent to the server: 未付款 to FALSE and 已付款 to TRUE.
        // Since the default is FALSE and both values are non-empty, payStatusStr is never empty
        // once this has run.
        names.add("未付款");
        names.add("已付款");
        values.add("FALSE");
        values.add("TRUE");
        payStatusTv.setText("未付款");//默认显示
        payStatusStr = "FALSE";
        pvOptionsPayStatus = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                payStatusTv.setText(names.get(options1));
                payStatusStr = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择付款状态")//标题
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))//设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptionsPayStatus.setPicker(names);//添加数据源
    }

    private void initPickWareTime() {
        //选择入库时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 23);
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        warehouseTimeTv.setText(DateTime.getCurrentDate_YYYYMMDDHHMM());//默认时间
        // The default comes from DateTime.getCurrentDate_YYYYMMDDHHMM and is copied into
        // wareTimeStr, so that value is set before any choice.
        wareTimeStr = warehouseTimeTv.getText().toString();
        // Adds hours and minutes to the date columns. A choice is stored as yyyy-MM-dd HH:mm, so a
        // choice of 2:05 pm gets the time part 14:05.
        pvOptionsWareTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                warehouseTimeTv.setText(DateTime.convertDateTime(date, "yyyy-MM-dd HH:mm"));
                wareTimeStr = DateTime.convertDateTime(date, "yyyy-MM-dd HH:mm");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setDate(selectedDate)
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();
    }

    /**
     * 获取采购员列表
     */
    public void loadBuyerData() {
        // Posts with no parameters. On success with a non-empty list it drops the first entry
        // before building the picker: with three entries only the last two are offered, and with
        // one no picker is built and the buyer row ignores taps.
        XUtilsHelper helper = new XUtilsHelper<WareHousingManagerBean>(
                this, SystemState.Root_Url_new + SystemState.wareHousingBuyerList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            managerBean = (WareHousingManagerBean) msg.obj;
                            if (managerBean != null && managerBean.isState() && managerBean.getData() != null && managerBean.getData().size() > 0) {
                                List<WareHousingManagerBean.DataBean> data = managerBean.getData();
                                // This removes the entry from the response object itself, which
                                // managerBean also references.
                                data.remove(0);//移除第一项
                                if (data.size() > 0) {
                                    List<String> names = new ArrayList<>();
                                    List<String> values = new ArrayList<>();
                                    for (int i = 0; i < data.size(); i++) {
                                        names.add(data.get(i).getListValue());
                                        values.add(data.get(i).getListKey());
                                    }
                                    initPickBuyerName(names, values);
                                }
                            }
                        }
                        // Returning false lets the message fall through to the Handler's own
                        // handleMessage, which this anonymous Handler does not override.
                        return false;
                    }
                }));
        helper.setRequestParamsRealPost(new String[0][]);
        // managerBean is passed as it stands at call time, null or a previous response; the parsed
        // result comes back in msg.obj.
        helper.sendPostAutoPaserRealNoDia(managerBean, WareHousingManagerBean.class);
    }

    /**
     * 获取库管员列表
     */
    public void loadManagerData() {
        // Same request shape as loadBuyerData but keeps every entry, so the keeper picker lists
        // all of them.
        XUtilsHelper helper = new XUtilsHelper<WareHousingManagerBean>(
                this, SystemState.Root_Url_new + SystemState.wareHousingManagerList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            managerBean = (WareHousingManagerBean) msg.obj;
                            if (managerBean != null && managerBean.isState() && managerBean.getData() != null && managerBean.getData().size() > 0) {
                                List<WareHousingManagerBean.DataBean> data = managerBean.getData();
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    names.add(data.get(i).getListValue());
                                    values.add(data.get(i).getListKey());
                                }
                                initPickKeeperName(names, values);
                            }
                        }
                        return false;
                    }
                }));
        helper.setRequestParamsRealPost(new String[0][]);
        helper.sendPostAutoPaserRealNoDia(managerBean, WareHousingManagerBean.class);
    }

    /**
     * 获取供应商列表
     */
    public void loadSupplierData() {
        XUtilsHelper helper = new XUtilsHelper<WareHousingSupplierBean>(
                this, SystemState.Root_Url_new + SystemState.wareHousingSupplierList,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            supplierBean = (WareHousingSupplierBean) msg.obj;
                            if (supplierBean != null && supplierBean.isState() && supplierBean.getData() != null && supplierBean.getData().size() > 0) {
                                List<WareHousingSupplierBean.DataBean> data = supplierBean.getData();
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    // Suppliers use supplierName as the label and guid as the id,
                                    // unlike the list value and key used by the other loaders.
                                    names.add(data.get(i).getSupplierName());
                                    values.add(data.get(i).getGuid());
                                }
                                initPickSupplierName(names, values);
                            }
                        }
                        return false;
                    }
                }));
        // pageSize 100000 asks for the suppliers in one large page, since only one page is ever
        // requested here.
        helper.setRequestParamsRealPost(new String[][]{
                {"pageSize", "100000"},
        });
        helper.sendPostAutoPaserRealNoDia(supplierBean, WareHousingSupplierBean.class);
    }

    /**
     * 获取仓库列表
     */
    private void loadWareNameList() {
        XUtilsHelper helper = new XUtilsHelper<WareHousingManagerBean>(
                this, SystemState.Root_Url_new + SystemState.GET_CANG_KU,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            // Overwrites managerBean, as the buyer and keeper loaders do.
                            managerBean = (WareHousingManagerBean) msg.obj;
                            if (managerBean != null && managerBean.isState() && managerBean.getData() != null && managerBean.getData().size() > 0) {
                                List<WareHousingManagerBean.DataBean> data = managerBean.getData();
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    names.add(data.get(i).getListValue());
                                    values.add(data.get(i).getListKey());
                                }
                                initPickWareName(names, values);
                            }
                        }
                        return false;
                    }
                }));
        // permissionCode STOCK_LIST is sent with the warehouse request; the result feeds the
        // default warehouse and the warehouse picker.
        helper.setRequestParamsRealPost(new String[][]{
                {"permissionCode", "STOCK_LIST"},
        });
        helper.sendPostAutoPaserRealNoDia(managerBean, WareHousingManagerBean.class);
    }

    private void save() {
        // Checks run in screen order and stop at the first missing value with a toast naming it.
        // Goods come first, so an empty list is reported even when every other field is blank.
        if (dataList.size() == 0) {
            ToastUtil.showCenter(this, "请添加商品");
            return;
        } else if (TextUtils.isEmpty(buyNameStr)) {
            ToastUtil.showCenter(this, "请选择采购员");
            return;
        } else if (TextUtils.isEmpty(buyTimeStr)) {
            ToastUtil.showCenter(this, "请选择采购日期");
            return;
        } else if (TextUtils.isEmpty(supplierNameStr)) {
            ToastUtil.showCenter(this, "请选择供货商");
            return;
        } else if (TextUtils.isEmpty(keepNameStr)) {
            ToastUtil.showCenter(this, "请选择库管员");
            return;
        } else if (TextUtils.isEmpty(wareTimeStr)) {
            ToastUtil.showCenter(this, "请选择入库时间");
            return;
        } else if (TextUtils.isEmpty(wareNameStr)) {
            ToastUtil.showCenter(this, "请选择入库仓库");
            return;
        } else if (TextUtils.isEmpty(payStatusStr)) {
            ToastUtil.showCenter(this, "请选择付款状态");
            return;
        } else {//拼接已上传的图片路径并保存
            // Uploaded paths are joined with commas and the trailing comma cut off: values a.jpg
            // and b.jpg give "a.jpg,b.jpg". HashMap iteration order sets the sequence, which need
            // not match the on-screen order. With no uploaded photo an empty string is sent.
            StringBuilder builder = new StringBuilder();
            if (picMap.size() > 0) {
                for (String value : picMap.values()) {
                    builder.append(value);
                    builder.append(",");
                }
                upLoadData(builder.substring(0, builder.length() - 1));
            } else {//直接保存数据(无图片)
                upLoadData(builder.toString());
            }
        }

    }

    /**
     * 上传文件
     */
    private void uploadImgOne(final String path) {
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (path != null && FileUtils.isImageFile(path)) {
                String filePath = BitmapUtil.compressImageToNew(path);
                Uri uri = Uri
                        .parse("file://" + filePath);
                // The compressed path becomes a file: URI and is turned back into a File through
                // java.net.URI, with no fragment.
                File file = new File(new URI(uri.getScheme(), uri.getHost(),
                        uri.getPath(), uri.getQuery(), null));
                multipartBuilder.addFormDataPart("stockImgFile", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }

            MultipartBody formBody = multipartBuilder.build();
            ApiServiceManager.getLcbApiService()
                    .uploadWareAddPdtPic(formBody)
                    .compose(RxTransformers.<BaseResult<List<String>>>transform(this))
                    .subscribe(new DefaultObserver<BaseResult<List<String>>>(AddWareHousingMainActivity.this, false) {
                        @Override
                        public void onSuccess(BaseResult<List<String>> result) {
                            // Only the first returned URL is used, and the text after its first
                            // "com/" is kept: a URL ending in com/stock/a.jpg is stored as
                            // stock/a.jpg.
                            List<String> data = result.getData();
                            StringBuilder builder = new StringBuilder();
                            String split="";
                            if (data != null && data.size() > 0) {
                                split = data.get(0).split("com/")[1];//切割后的url

                                Log.i("addWarePic path->", path);
                                Log.i("addWarePic split->", split);
                                // The mapping is stored only if the photo is still listed, so a
                                // photo deleted before its upload answered is not saved.
                                if (picDataList.contains(path)) picMap.put(path, split);
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("AddWareMainAc", Log.getStackTraceString(e));
            ToastUtils.getInstance(this).showToast("糟糕，出错了(^_^)");
        }

    }

    /**
     * 上传数据
     */
    private void upLoadData(String imgUrls) {
        // Each goods row becomes a WareAddSaveBean serialized to a JSON string and added as a
        // string property, so pdtObj is a JSON object whose values are themselves JSON text. Keys
        // are the row's sale code plus its 1-based position. Two rows with sale code S1 give S1-1
        // and S1-2, which stay distinct even when sale codes repeat.
        JsonObject jsonObject = new JsonObject();
        for (int i = 0; i < dataList.size(); i++) {
            WareAddGoodsBean.DataBean bean = dataList.get(i);
            WareAddSaveBean saveBean = new WareAddSaveBean();
            saveBean.setPdtName(bean.getPdtName());
            saveBean.setAmount(bean.getAmountStr());
            saveBean.setPrice(bean.getPriceStr());
            saveBean.setBuyprice(bean.getPriceStr());
            // Net weight fills weight, buyweight and mweight alike, price fills both price and
            // buyprice, and qweight is always "0".
            saveBean.setWeight(bean.getNetWeight());
            saveBean.setBuyweight(bean.getNetWeight());
            saveBean.setMweight(bean.getNetWeight());
            saveBean.setQweight("0");
            saveBean.setUnit(bean.getUnit());
            // Every row carries the single warehouse code chosen on this screen.
            saveBean.setWareCode(wareCodeStr);//仓库号
            saveBean.setRemark(bean.getRemarks());
            saveBean.setReason("");
            saveBean.setCustomCode(bean.getCustomCode());//客户code
            saveBean.setSortTime(bean.getSortTime());
            int index = i + 1;
            String s = bean.getSaleCode() + "-" + index;
            jsonObject.addProperty(s, new Gson().toJson(saveBean));
        }
        final String pdtObjStr = jsonObject.toString();
        Log.d("pdtObjStr->", pdtObjStr);
        XUtilsHelper helper = new XUtilsHelper<BaseBean>(
                this, SystemState.Root_Url_new + SystemState.wareHousingAddSave,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // On success with state true the screen shows a toast and finishes. With
                        // state false the server's message is shown and the data stays for another
                        // try, and a null body does nothing.
                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                            callBack = (BaseBean) msg.obj;
                            if (callBack != null) {
                                if (callBack.isState()) {
                                    ToastUtil.showCenter(AddWareHousingMainActivity.this, "保存成功");
                                    finish();
                                } else {
                                    ToastUtil.showCenter(AddWareHousingMainActivity.this, callBack.getMsg());
                                }
                            }
                        }
                        return false;
                    }
                }));
        // Header fields go as form parameters. stockInType BUYIN and supMode 0 are fixed, the
        // remark is trimmed, and pdtObj carries the goods JSON built above.
        helper.setRequestParamsRealPost(new String[][]{
                {"type", "save"},
                {"stockInType", "BUYIN"},
                {"handlerId", buyerIdStr},//采购员id
                {"handlerName", buyNameStr},//采购员名字
                {"buyTime", buyTimeStr},//采购时间
                {"supplierName", supplierNameStr},//供货商
                {"supplierId", supplierIdStr},//供货商id
                {"keeperId", keepIdStr},//库管员id
                {"keeperName", keepNameStr},//库管理名字
                {"stockInTime", wareTimeStr},//入库时间
                {"payStatus", payStatusStr},//付款状态
                {"imgUrls", imgUrls},
                {"remark", etRemark.getText().toString().trim()},
                {"supMode", "0"},
                {"pdtObj", pdtObjStr},
        });
        helper.sendPostAutoPaserReal(callBack, BaseBean.class);
    }

    private void calculate() {
        // Adds each row's amount string to a running string total with StringUtils.add, starting
        // from "0", and shows it after ¥; with no rows the label reads ¥0. It reads dataList
        // directly, so it must run after every add, replace or delete.
        String amountAll = "0";
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                amountAll = StringUtils.add(amountAll, dataList.get(i).getAmountStr());
            }
        }
        amountAllTv.setText("¥" + amountAll);
    }
}
