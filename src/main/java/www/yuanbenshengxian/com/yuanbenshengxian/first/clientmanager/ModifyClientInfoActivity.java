/*
 * Shows and submits an edit form for one client, identified by the "guid" intent extra. Each
 * onResume fires three independent requests. One loads the client's current values and option
 * lists and wires the form. One loads client-property options into a picker, and one loads sellers
 * into a picker or hides the seller row. The keys behind the chosen type, amount mode, property
 * and seller live in string fields. The pickers update them and commit() posts them with the
 * trimmed text fields. Replies arrive in any order, so the property row, seller row and submit
 * button only act once their data has arrived.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientEditInitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientPropertyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SellerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Fields below are bound by ButterKnife in loadLayout; most *Rl row layouts serve as the tap
 * target for the field bound just before them.
 */
public class ModifyClientInfoActivity extends BaseActivity {

    @Bind(R.id.view_head_bg)
    View viewHeadBg;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.head)
    ConstraintLayout head;
    @Bind(R.id.client_name)
    EditText clientName;
    @Bind(R.id.client_name_rl)
    RelativeLayout clientNameRl;
    @Bind(R.id.client_simple_name)
    EditText clientSimpleName;
    @Bind(R.id.client_simple_name_rl)
    RelativeLayout clientSimpleNameRl;
    @Bind(R.id.client_no)
    EditText clientNo;
    @Bind(R.id.client_no_rl)
    RelativeLayout clientNoRl;
    @Bind(R.id.client_type)
    CustomFontTextView clientType;
    @Bind(R.id.client_type_rl)
    RelativeLayout clientTypeRl;
    @Bind(R.id.client_address)
    EditText clientAddress;
    @Bind(R.id.client_address_rl)
    RelativeLayout clientAddressRl;
    @Bind(R.id.chargeMan)
    EditText chargeMan;
    @Bind(R.id.chargeMan_rl)
    RelativeLayout chargeManRl;
    @Bind(R.id.money_show_mode)
    CustomFontTextView moneyShowMode;
    @Bind(R.id.money_show_mode_rl)
    RelativeLayout moneyShowModeRl;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.view_bottom_bg)
    View viewBottomBg;
    @Bind(R.id.btn)
    CustomFontTextView btn;
    @Bind(R.id.bottom)
    ConstraintLayout bottom;
    @Bind(R.id.tv_client_property)
    CustomFontTextView tvClientProperty;
    @Bind(R.id.client_property_rl)
    RelativeLayout clientPropertyRl;
    @Bind(R.id.tv_seller)
    CustomFontTextView tvSeller;
    @Bind(R.id.seller_rl)
    RelativeLayout sellerRl;


    /**
     * Holds the last parsed client-edit reply; it is replaced on each load and is also handed to
     * the send call.
     */
    private ClientEditInitBean clientEditInitBean = null;
    /**
     * pvOptions is shared by the type and amount-mode pickers and rebuilt on every tap of those
     * rows.
     */
    private OptionsPickerView pvOptions;
    /**
     * Holds the last parsed reply to commit().
     */
    private BaseBean baseBean = null;
    /**
     * Key sent as amountStatus on commit; it starts empty, is seeded from the loaded client
     * whenever tby is present and is replaced by the amount-mode picker.
     */
    private String amountStatus = "";
    /**
     * Client-type key; seeded from the server only when editing is allowed, otherwise it keeps its
     * previous value, which is empty on the first load.
     */
    private String buyerType = "";
    /**
     * Seller key; seeded only when the loaded client has a non-empty seller name, and set by the
     * seller picker in "id_name" form.
     */
    private String saleRoleUser = "";
    /**
     * Property key; seeded only when editing is allowed and replaced by the property picker.
     */
    private String buyerProperty = "";
    private ClientPropertyBean propertyBean;
    /**
     * propertyOptions and sellerOptions stay null until their own request succeeds; the row click
     * handlers check for this.
     */
    private OptionsPickerView propertyOptions;
    private SellerBean sellerBean;
    private OptionsPickerView sellerOptions;

    /**
     * Left empty, like loadNetData and process below: all loading happens in onResume so the form
     * is refreshed every time the activity returns to the front.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The property picker is built only after getBuyerProperty's reply arrives, so a tap
        // before then, or after a failed load, does nothing.
        clientPropertyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (propertyOptions != null) {
                    propertyOptions.show();
                }
            }
        });
        // Same guard for the seller picker, which is built by getSellerList.
        sellerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sellerOptions != null) {
                    sellerOptions.show();
                }
            }
        });
    }

    @Override
    protected void loadLayout() {
        // ButterKnife.bind must follow setContentView, because the binder looks up required views
        // in the inflated layout and throws if any is absent.
        setContentView(R.layout.activity_modify_client_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    /**
     * Loads the client's current values, wires the form's pickers and submit button, and fills the
     * fields, overwriting any unsaved edits on each resume.
     */
    private void getDataHttp() {
        // The client guid from the intent is appended to the URL; the reply is parsed and handed
        // back through this Handler callback.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(ModifyClientInfoActivity.this, SystemState.Root_Url_new + SystemState.clientEditInit + getIntent().getStringExtra("guid"), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    // Only success messages are handled; any other message is ignored without
                    // feedback.
                    if (message.what == XUtilsHelper.TAG_SUCCESS) {
                        clientEditInitBean = (ClientEditInitBean) message.obj;
                        // A reply with state false shows the server's msg; a reply whose data or
                        // tby is null is passed over without a message.
                        if (clientEditInitBean != null && clientEditInitBean.isState()) {
                            if (clientEditInitBean.getData() != null && clientEditInitBean.getData().getTby() != null) {
                                // With editAble true, the name, type, address, legal-person,
                                // property and seller fields are filled and their rows made
                                // visible. Otherwise those rows keep their existing visibility and
                                // buyerType and buyerProperty are not seeded, though commit still
                                // sends their current values.
                                final ClientEditInitBean.DataBean.TbyBean tby = clientEditInitBean.getData().getTby();
                                //判断是否有权限修改
                                boolean editAble = clientEditInitBean.getData().isEditAble();
                                //能修改
                                if (editAble) {
                                    //第一个  buyerName
                                    clientName.setText(tby.getBuyerName());
                                    //类型
                                    clientType.setText(tby.getBuyertypename());
                                    //选择类型
                                    final List<String> names = new ArrayList<>();
                                    // names and values are parallel lists: index i of each comes
                                    // from the same option, so the picker's selected index maps a
                                    // shown label to its key.
                                    final List<String> values = new ArrayList<>();
                                    List<ClientEditInitBean.DataBean.TbyBean.BuyerTypeSelectBean> buyerTypeSelect = clientEditInitBean.getData().getTby().getBuyerTypeSelect();
                                    if (buyerTypeSelect != null && buyerTypeSelect.size() != 0) {
                                        for (int i = 0; i < buyerTypeSelect.size(); i++) {
                                            names.add(buyerTypeSelect.get(i).getListValue());
                                            values.add(buyerTypeSelect.get(i).getListKey());
                                        }
                                    }
                                    // Each load replaces this listener with one holding freshly
                                    // built lists.
                                    clientTypeRl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showTypePick(names, values);
                                        }
                                    });
                                    //帮助存储 初始化
                                    buyerType = tby.getBuyertype();
                                    //地址
                                    clientAddress.setText(tby.getAddress());
                                    tvClientProperty.setText(tby.getBuyerPropertyname());
                                    buyerProperty = tby.getBuyerProperty();
                                    String saleRoleUserName = tby.getSaleRoleUserName();
                                    // With a null or empty seller name, both the seller label and
                                    // saleRoleUser keep whatever they already held.
                                    if (saleRoleUserName != null && !"".equals(saleRoleUserName)) {
                                        tvSeller.setText(saleRoleUserName);
                                        saleRoleUser = tby.getSaleRoleUser();
                                    }
                                    //法人
                                    chargeMan.setText(tby.getLegalPerson());
                                    // Rows are made visible only here, after their fields are
                                    // filled.
                                    clientNameRl.setVisibility(View.VISIBLE);
                                    clientTypeRl.setVisibility(View.VISIBLE);
                                    clientAddressRl.setVisibility(View.VISIBLE);
                                    chargeManRl.setVisibility(View.VISIBLE);
                                    clientPropertyRl.setVisibility(View.VISIBLE);
                                    sellerRl.setVisibility(View.VISIBLE);
                                }
                                // An empty or null alias is shown as two spaces; commit trims it
                                // back to an empty string.
                                clientSimpleName.setText(CheckEmpty(tby.getBuyeralias()));
                                // Tapping anywhere on the row moves focus into the field and
                                // toggles the soft keyboard.
                                clientSimpleNameRl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestFouse(clientSimpleName);
                                    }
                                });
                                clientNo.setText(CheckEmpty(tby.getBuyercode()));
                                clientNoRl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestFouse(clientNo);
                                    }
                                });
                                //金额模式
                                moneyShowMode.setText(tby.getAmountStatueName());
                                //选择金额模式
                                final List<String> names = new ArrayList<>();
                                final List<String> values = new ArrayList<>();
                                // The amount-mode lists are built whether or not editing is
                                // allowed, so every client can change this mode.
                                List<ClientEditInitBean.DataBean.TbyBean.BuyerAmountSelectBean> buyerAmountSelect = clientEditInitBean.getData().getTby().getBuyerAmountSelect();
                                if (buyerAmountSelect != null && buyerAmountSelect.size() != 0) {
                                    for (int i = 0; i < buyerAmountSelect.size(); i++) {
                                        names.add(buyerAmountSelect.get(i).getListValue());
                                        values.add(buyerAmountSelect.get(i).getListKey());
                                    }
                                }
                                moneyShowModeRl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // With no options the tap does nothing instead of opening
                                        // an empty picker.
                                        if (names.size() != 0) {
                                            showMoneyModePick(names, values);
                                        }
                                    }
                                });
                                // Seeded on every successful load, so a resume discards a mode
                                // chosen but not yet committed.
                                amountStatus = tby.getAmountStatus();
                                //提交
                                btn.setOnClickListener(new View.OnClickListener() {
                                    // The submit button gets its listener only here, so it is
                                    // inert until the client data has loaded.
                                    @Override
                                    public void onClick(View v) {
                                        commit();
                                    }
                                });
                            }
                        } else {
                            Utils.toast(ModifyClientInfoActivity.this, clientEditInitBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a wrong cast of message.obj,
                    // ends in this generic toast rather than a crash.
                    Utils.toast(ModifyClientInfoActivity.this, "数据异常，请联系业务人员协助处理");
                    e.printStackTrace();
                }
                // Returning true marks the message as handled, so the Handler does not also call
                // its own handleMessage.
                return true;
            }
        }));
        // The reply arrives later as message.obj and is cast to ClientEditInitBean in the callback
        // above.
        xUtilsHelper.sendPostAutoPaserReal(clientEditInitBean, ClientEditInitBean.class);
    }

    private void commit() {
        // Posts the form; a reply with state true shows a toast and closes the activity, and any
        // other reply shows the server's msg.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(ModifyClientInfoActivity.this, SystemState.Root_Url_new + SystemState.clientEditCommit, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                try {
                    baseBean = (BaseBean) message.obj;
                    if (baseBean != null && baseBean.isState()) {
                        Utils.toast(ModifyClientInfoActivity.this, "修改成功 ！");
                        finish();
                    } else {
                        Utils.toast(ModifyClientInfoActivity.this, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    Utils.toast(ModifyClientInfoActivity.this, "数据异常，请联系业务人员协助处理");
                    e.printStackTrace();
                }
                return true;
            }
        }));
        // Text fields are trimmed, so "  " from CheckEmpty is sent as "". Key fields are sent as
        // held: saleRoleUser is "7_Sales A" after picking seller id "7" named "Sales A", or the
        // server's own value otherwise.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guid", getIntent().getStringExtra("guid")},//客户id
                {"buyerName", clientName.getText().toString().trim()},// 客户名称
                {"buyerAlias", clientSimpleName.getText().toString().trim()},//简称
                {"buyerCode", clientNo.getText().toString().trim()},//编码
                {"buyerType", buyerType},//客户类型
                {"address", clientAddress.getText().toString().trim()},//地址
                {"legalPerson", chargeMan.getText().toString().trim()},//法人
                {"amountStatus", amountStatus},//金额显示模式
                {"saleRoleUser", saleRoleUser},
                {"buyerProperty", buyerProperty}
        });
        xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);
    }

    /**
     * Returns str unchanged unless it is null or empty, in which case it returns two spaces, e.g.
     * null gives "  " and "AB" gives "AB".
     */
    public String CheckEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "  ";
        }
        return str;
    }

    //让软键盘出现
    private void requestFouse(View view) {
        // Focus is requested first so the keyboard attaches to this field.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so tapping while it is already open can hide
        // it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //显示控件选择器类型
    private void showMoneyModePick(final List<String> names, final List<String> values) {

        // Builds a new picker on every tap; the selection listener keeps the displayed label and
        // the stored key in step.
        pvOptions = new OptionsPickerView.Builder(ModifyClientInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen index in names, and values holds the matching key at the
                // same index.
                moneyShowMode.setText(names.get(options1));
                amountStatus = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("模式")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//设置对齐方式
                .build();

        // Only a single level is given, so option2 and options3 are not used by the listener.
        pvOptions.setPicker(names);//一级选择器
        pvOptions.show();
    }

    //显示控件选择器类型
    private void showTypePick(final List<String> names, final List<String> values) {

        // Same pattern as the amount-mode picker, but it writes clientType and buyerType.
        pvOptions = new OptionsPickerView.Builder(ModifyClientInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                clientType.setText(names.get(options1));
                buyerType = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//设置对齐方式
                .build();

        pvOptions.setPicker(names);//一级选择器
        pvOptions.show();
    }


    /**
     * All three loads restart on every resume, each with its own Handler, and their replies may
     * arrive in any order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // getDataHttp resets the form and the seeded keys, so edits made before leaving the screen
        // are lost on return.
        getDataHttp();
        getBuyerProperty();
        getSellerList();
    }

    /**
     * Fetches the client-property options and builds the property picker from them, without a
     * request dialog.
     */
    private void getBuyerProperty() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(ModifyClientInfoActivity.this, SystemState.Root_Url_new + SystemState.GET_CLIENT_PROPERTY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // The callback reads message.obj whatever message.what is, and does nothing if it
                // is null.
                propertyBean = (ClientPropertyBean) message.obj;
                if (propertyBean != null) {
                    ClientPropertyBean.DataEntity data = propertyBean.getData();
                    if (propertyBean.isState() && data != null) {
                        final List<String> names = new ArrayList<>();
                        final List<String> values = new ArrayList<>();
                        List<ClientPropertyBean.DataEntity.BpropertySelectEntity> bpropertySelect = data.getBpropertySelect();
                        // A missing option list leaves propertyOptions as it was, so on the first
                        // load the property row stays inert.
                        if (bpropertySelect == null) {
                            return false;
                        }
                        for (int i = 0; i < bpropertySelect.size(); i++) {
                            String listValue = bpropertySelect.get(i).getListValue();
                            String listKey = bpropertySelect.get(i).getListKey();
                            names.add(listValue);
                            values.add(listKey);
                        }
                        initPropertyPick(names, values);
                    } else {
                        // A reply with state false or no data shows the server's msg as a short
                        // toast.
                        Toast.makeText(ModifyClientInfoActivity.this, propertyBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false lets the Handler run its own handleMessage as well.
                return false;
            }
        }));
        // The request carries no parameters.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(propertyBean, ClientPropertyBean.class);
    }

    /**
     * Builds the property picker but does not show it; it is shown when the property row is
     * tapped.
     */
    private void initPropertyPick(final List<String> names, final List<String> values) {
        //选项选择器
        propertyOptions = new OptionsPickerView.Builder(ModifyClientInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                tvClientProperty.setText(names.get(options1));
                // The chosen index selects both the label shown and the key later sent as
                // buyerProperty.
                buyerProperty = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//设置对齐方式
                .build();

        propertyOptions.setPicker(names);//一级选择器

    }

    /**
     * Fetches the seller list, builds the seller picker and hides the seller row when there is
     * nothing to pick.
     */
    private void getSellerList() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(ModifyClientInfoActivity.this, SystemState.Root_Url_new + SystemState.GET_SALE_ROLE_USER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Non-success messages change nothing, so the row keeps its current visibility.
                if (message.what == XUtilsHelper.TAG_SUCCESS) {
                    sellerBean = (SellerBean) message.obj;
                    if (sellerBean != null && sellerBean.isState()) {
                        List<SellerBean.DataEntity> data = sellerBean.getData();
                        if (data != null) {
                            final List<String> name = new ArrayList<>();
                            final List<String> value = new ArrayList<>();
                            // Each seller adds its name and id at the same index, keeping the two
                            // lists parallel for the picker.
                            for (int i = 0; i < data.size(); i++) {
                                String saleRoleUserName = data.get(i).getSaleRoleUserName();
                                name.add(saleRoleUserName);
                                String saleRoleUserID = data.get(i).getSaleRoleUserID();
                                value.add(saleRoleUserID);
                            }
                            initSellerPick(name, value);
                        }
                        // An empty list still gets a picker, but its row is hidden so it cannot be
                        // opened.
                        if (data == null || data.size() == 0) {
                            sellerRl.setVisibility(View.GONE);
                        }
                    } else {
                        // A null reply or one with state false hides the seller row.
                        sellerRl.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(sellerBean, SellerBean.class);
    }

    /**
     * Builds the seller picker; like the property picker it is shown only from the row's click
     * handler.
     */
    private void initSellerPick(final List<String> name, final List<String> value) {
        sellerOptions = new OptionsPickerView.Builder(ModifyClientInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSeller.setText(name.get(options1));
                // The key is the seller id and name joined by an underscore, e.g. id "7" and name
                // "Sales A" give "7_Sales A".
                saleRoleUser = value.get(options1) + "_" + name.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)//设置对齐方式
                .build();

        // A single-level picker whose labels come from name; the matching ids stay in value.
        sellerOptions.setPicker(name);//一级选择器

    }
}
