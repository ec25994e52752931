/*
 * Collects a new client's details in a form and posts them to the server's add-client endpoint. On
 * start, loadNetData requests client types, client properties and sellers. Each reply builds an
 * OptionsPickerView whose selection sets a visible label and a hidden key field (buyertype,
 * buyerProperty, saleRoleUser). Focus and text listeners check the login name when it loses focus
 * and copy the main phone, name and address into empty receive fields. An 11-character phone is
 * looked up on the server, which can prefill and lock fields. Saving re-checks the login name,
 * then save() reads the flags those replies set (isUserNameExist, isTelAdded, isTelExist) to
 * decide whether to send and what to send.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.BuyerTypeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.CheckTelBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.CheckUserNameBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientPropertyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SellerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * The screen's lifecycle hooks (loadLayout, initViews, loadNetData) are overrides of BaseActivity,
 * which decides when each is called.
 */
public class AddClientActivity extends BaseActivity {


    /**
     * The view fields are package-visible because the binder assigns them directly. They hold
     * views only between ButterKnife.bind and unbind.
     */
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    EditText etLoginName;
    EditText etMainTel;
    EditText etClientName;
    EditText etClientShortName;
    EditText etLegalPerson;
    EditText etClientCode;
    TextView tvClientType;
    LinearLayout layoutClientType;
    EditText etAddressManage;
    EditText etClientPeriod;
    EditText etReceivePerson;
    EditText etReceiveTel;
    TextView tvBelongAddress;
    LinearLayout layoutBelongAddress;
    EditText etReceiveDetailAddress;
    LinearLayout layoutReceiveInfo;
    TextView btnSave;
    RelativeLayout bottomBar;
    TwinklingRefreshLayout tklLayout;
    RelativeLayout titleBarCommonRlOperate3;
    TextView tvClientProperty;
    LinearLayout layoutClientProperty;
    TextView tvSeller;
    LinearLayout layoutSeller;

    /**
     * Request code for the address picker; onActivityResult handles a result only when it carries
     * this code.
     */
    private static final int CODE_CHOOSE_CITY = 1;//选择所在地

    /**
     * Stays null until the client-type request succeeds, which is why onViewClicked checks it for
     * null before showing it.
     */
    private OptionsPickerView pvOptions;//类型选择窗口
    private OptionsPickerView propertyOptions;//属性选择
    private BaseBean saveBean;
    private BuyerTypeBean buyerTypeBean;
    /**
     * Set from the login-name check replies; while true, save() refuses to send.
     */
    private boolean isUserNameExist = false;//判断登入名是否存在
    private CheckUserNameBean checkUserNameBean;
    /**
     * True when the phone lookup returned an existing client. save() then skips the required-field
     * checks and fills in the receive fields itself.
     */
    private boolean isTelExist = false;//判断电话号码是否存在
    /**
     * Set when the phone lookup returned no client data but did return a message. It blocks saving
     * and is cleared only when the phone text stops being 11 characters long.
     */
    private boolean isTelAdded = false;
    private CheckTelBean checkTelBean;
    /**
     * Filled either by the address picker's cityCode or by the phone lookup. save() requires it to
     * be non-empty for a new client.
     */
    private String areaId = "";//所在地代码
    /**
     * Key of the chosen client type, as opposed to the name shown in tvClientType. It is set by
     * the type picker or by the phone lookup.
     */
    private String buyertype = "";
    private ClientPropertyBean propertyBean;
    /**
     * Defaults to the "GROUP" key when the property list contains it, otherwise it stays empty
     * until the user picks one.
     */
    private String buyerProperty = "";//客户属性
    private SellerBean sellerBean;//业务员列表
    /**
     * Sent as "id_name" of the chosen seller, built in initSellerPick.
     */
    private String saleRoleUser = "";
    private OptionsPickerView sellerOptions;//业务员选择
    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_add_client);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("添加客户");
        // Applies the shared refresh-layout setup to tklLayout; this screen has no refresh or load
        // handlers of its own.
        new TwinklingRefreshLayoutUtil().getPureTwinkling(this,tklLayout);
        etLoginName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The login-name check runs only when the field loses focus, so one request is
                // sent per edit instead of one per keystroke.
                if (!hasFocus){
                    checkUserName();
                }
            }
        });
        etMainTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String tel = etMainTel.getText().toString().trim();
                if (!hasFocus){
                    // The main phone is copied only when the receive phone is empty, so a value
                    // the user typed there is never overwritten.
                    if (!"".equals(tel) && "".equals(etReceiveTel.getText().toString().trim())){
                        etReceiveTel.setText(tel);
                    }
                }
            }
        });
        etClientName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = etClientName.getText().toString().trim();
                if (!hasFocus){
                    // Same rule as the phone: the client name fills the receive person only if
                    // that field is still empty.
                    if (!"".equals(name) && "".equals(etReceivePerson.getText().toString().trim())){
                        etReceivePerson.setText(name);
                    }
                }
            }
        });
        etAddressManage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String address = etAddressManage.getText().toString().trim();
                if (!hasFocus){
                    if (!"".equals(address) && "".equals(etReceiveDetailAddress.getText().toString().trim())){
                        etReceiveDetailAddress.setText(address);
                    }
                }
            }
        });
        //检查电话号码是否存在，根据电话号码预填
        etMainTel.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 11 triggers the server lookup. Typing the 11th character
                // sends it, and deleting one character takes the else branch. That branch clears
                // both phone flags and re-enables the fields a lookup may have locked, but leaves
                // their prefilled text in place.
                if (s.length() == 11){
                    checkTel(s.toString().trim());
                }else {
                    isTelExist = false;
                    isTelAdded = false;
                    etClientName.setEnabled(true);
                    etAddressManage.setEnabled(true);
                    etLegalPerson.setEnabled(true);
                    layoutClientType.setClickable(true);
                    layoutReceiveInfo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadNetData() {
        // The three requests are independent and may complete in any order, since each reply only
        // fills its own picker.
        getBuyerType();
        getBuyerProperty();
        getSellerList();
    }

    @Override
    protected void setAllClick() {

    }

    @Override
    protected void process() {

    }

    /**
     * One handler serves every bound click, branching on the id. A picker row tapped before its
     * list has loaded does nothing, because the picker is still null.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_common_iv_operate_1://返回
                finish();
                break;
            case R.id.layout_client_type://类型选择
                // The soft keyboard is hidden first, so it does not cover the picker that slides
                // up from the bottom.
                KeyboardUtils.hideSoftInput(this);
                if (pvOptions !=null){
                    pvOptions.show();
                }
                break;
            case R.id.layout_belong_address://地址
                KeyboardUtils.hideSoftInput(this);
                // The DoTask screen's result comes back to onActivityResult with this request
                // code.
                startActivityForResult(new Intent(this, DoTask.class),CODE_CHOOSE_CITY);
                break;
            case R.id.btn_save://保存
                // Save does not go straight to save(); it re-checks the login name first.
                checkAndSave();
                break;
            case R.id.layout_client_property://属性
                KeyboardUtils.hideSoftInput(this);
                if (propertyOptions != null){
                    propertyOptions.show();
                }
                break;
            case R.id.layout_seller://业务员
                KeyboardUtils.hideSoftInput(this);
                if (sellerOptions != null){
                    sellerOptions.show();
                }
                break;
        }
    }

    /**
     * 检查登入名是否可用
     */
    private void checkUserName() {
        // Sends the trimmed login name to the check endpoint. An empty name sends nothing. In a
        // reply with state true, a non-null msg means the name is taken: the message is shown and
        // the flag is set. A null msg clears the flag. A reply with state false, or no reply
        // object, leaves the flag unchanged.
        String loginName = etLoginName.getText().toString().trim();
        if (!"".equals(loginName)){
            XUtilsHelper<CheckUserNameBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new+ SystemState.CHECK_USER_NAME, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    checkUserNameBean = (CheckUserNameBean) msg.obj;
                    if (checkUserNameBean != null && checkUserNameBean.isState()){
                        if (checkUserNameBean.getMsg() != null){
                            isUserNameExist = true;
                            Toast.makeText(AddClientActivity.this,checkUserNameBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }else {
                            isUserNameExist = false;
                        }
                    }
                    return false;
                }
            }));
            helper.setRequestParamsRealPost(new String[][]{
                    {"userName",loginName}
            });
            // The current bean field and the class are passed together; the parsed result comes
            // back as msg.obj in the handler above, not as a return value.
            helper.sendPostAutoPaserReal(checkUserNameBean, CheckUserNameBean.class);
        }
    }

    /**
     * 再次检查登入名后保存
     */
    private void checkAndSave(){
        // Runs the same login-name check again, so a name typed without leaving the field is still
        // checked before saving. save() is called only from a reply with state true. If the reply
        // has state false or is empty, tapping save has no visible effect. An empty login name
        // skips the request and saves directly.
        final String loginName = etLoginName.getText().toString().trim();
        if (!"".equals(loginName)){
            XUtilsHelper<CheckUserNameBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new+ SystemState.CHECK_USER_NAME, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    checkUserNameBean = (CheckUserNameBean) msg.obj;
                    if (checkUserNameBean != null && checkUserNameBean.isState()){
                        // The flag is rewritten from this reply alone: a non-null msg means the
                        // name is taken.
                        isUserNameExist = (checkUserNameBean.getMsg() != null);
                        save();
                    }
                    return false;
                }
            }));
            helper.setRequestParamsRealPost(new String[][]{
                    {"userName",loginName}
            });
            helper.sendPostAutoPaserReal(checkUserNameBean, CheckUserNameBean.class);
        }else {
            save();
        }
    }

    /**
     * 检查电话号码是否存在，存在则预填客户信息
     * @param tel 电话号码
     */
    private void checkTel(String tel){
        // Looks up the phone. When data comes back, the client already exists: its name, address,
        // legal person and type are copied in and those fields are locked. Locking the type row
        // works by making it unclickable. The receive section is hidden, because save() derives
        // those values itself. When data is null, the fields unlock and areaId is cleared. A
        // message in that case means the phone has already been added.
        XUtilsHelper<CheckTelBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new+ SystemState.CHECK_TEL, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                checkTelBean = (CheckTelBean) msg.obj;
                if (checkTelBean != null && checkTelBean.isState()){
                    CheckTelBean.DataEntity data = checkTelBean.getData();
                    if (data != null){
                        isTelExist = true;
                        // areaId and buyertype come from the lookup, so the save request carries
                        // them even though neither picker was used.
                        areaId = checkTelBean.getData().getAreaId();
                        buyertype = checkTelBean.getData().getBuyertype();
                        etClientName.setText(data.getBuyername());
                        etReceivePerson.setText(data.getBuyername());
                        etClientName.setEnabled(false);
                        etAddressManage.setText(data.getAddress());
                        etReceiveDetailAddress.setText(data.getAddress());
                        etAddressManage.setEnabled(false);
                        etLegalPerson.setText(data.getLegalperson());
                        etLegalPerson.setEnabled(false);
                        tvClientType.setText(data.getBuyertypename());
                        layoutClientType.setClickable(false);
                        layoutReceiveInfo.setVisibility(View.GONE);
                    }else {
                        isTelExist = false;
                        areaId = "";
                        etClientName.setEnabled(true);
                        etAddressManage.setEnabled(true);
                        etLegalPerson.setEnabled(true);
                        layoutClientType.setClickable(true);
                        layoutReceiveInfo.setVisibility(View.VISIBLE);
                        String tip = checkTelBean.getMsg();
                        if (tip != null){
                            Toast.makeText(AddClientActivity.this,tip,Toast.LENGTH_SHORT).show();
                            // The message is shown and the flag is set; from here save() refuses
                            // until the phone text changes length.
                            isTelAdded = true;
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"tel",tel}
        });
        helper.sendPostAutoPaserReal(checkTelBean, CheckTelBean.class);
    }

    /**
     * 真正保存逻辑
     */
    private void save() {
        // The guards run in a fixed order: a login name or phone is required, then isTelAdded
        // blocks, then isUserNameExist blocks. After that come the field checks, which depend on
        // isTelExist.
        String loginName = etLoginName.getText().toString().trim();
        String mainTel = etMainTel.getText().toString().trim();
        // Either value alone is enough. Only when both are empty does saving stop here.
        if ("".equals(loginName)&& "".equals(mainTel)){
            Toast.makeText(AddClientActivity.this,"请输入登录名或联系电话",Toast.LENGTH_SHORT).show();
            return;
        }
        if (isTelAdded){
            Toast.makeText(AddClientActivity.this,"该电话已存在，无需再次添加",Toast.LENGTH_SHORT).show();
            return;
        }
        if (isUserNameExist){
            Toast.makeText(AddClientActivity.this,"登录名已存在，请重新输入",Toast.LENGTH_SHORT).show();
            return;
        }
        String clientName = etClientName.getText().toString().trim();
        String legalPerson = etLegalPerson.getText().toString().trim();
        String address = etAddressManage.getText().toString().trim();
        String shortName = etClientShortName.getText().toString().trim();
        String code = etClientCode.getText().toString().trim();
        String period = etClientPeriod.getText().toString().trim();
        String receivePerson = etReceivePerson.getText().toString().trim();
        String receiveTel = etReceiveTel.getText().toString().trim();
        String receiveAddress = etReceiveDetailAddress.getText().toString().trim();
        // For a known phone the receive fields are hidden, so the receive person is sent as a
        // fixed string, the receive phone as the main phone and the receive address as the client
        // address. Required-field validation is skipped.
        if (isTelExist){
            receivePerson = "占位";
            receiveTel = mainTel;
            receiveAddress = address;
        }else {
            // Required for a new client: name, legal person, type key, address, the three receive
            // fields, and areaId. Short name, code, billing period, seller and property may be
            // empty.
            if ("".equals(clientName) || "".equals(legalPerson) || "".equals(buyertype) || "".equals(address)
                    || "".equals(receivePerson) || "".equals(receiveTel)
                    || "".equals(receiveAddress) || "".equals(areaId)){
                Toast.makeText(AddClientActivity.this,"请完善信息（带\"*\"的为必填项）",Toast.LENGTH_SHORT).show();
                return;
            }
            // The receive phone must be exactly 11 characters after trimming. A 10-character entry
            // is rejected here even when every required field is filled.
            if (receiveTel.length() != 11){
                Toast.makeText(AddClientActivity.this,"请正确输入11位收货联系电话",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        XUtilsHelper<BaseBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.ADD_CLIENT, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                saveBean = (BaseBean) msg.obj;
                // On success the screen closes; on failure the server's message is shown. If no
                // reply object arrives, nothing happens.
                if (saveBean != null){
                    if (saveBean.isState()){
                        Toast.makeText(AddClientActivity.this,"添加客户成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(AddClientActivity.this,saveBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        // Every value is sent, empty or not, including the optional fields and the seller and
        // property keys chosen through the pickers.
        helper.setRequestParamsRealPost(new String[][]{
                {"userName",loginName},
                {"tel",mainTel},
                {"buyerName",clientName},
                {"buyerAlias",shortName},
                {"buyerCode",code},
                {"buyerType",buyertype},
                {"address",address},
                {"legalPerson",legalPerson},
                {"billDay",period},
                {"rcvPerson",receivePerson},
                {"rcvPersonTel",receiveTel},
                {"rcvaddress",receiveAddress},
                {"areaId",areaId},
                {"saleRoleUser",saleRoleUser},
                {"buyerProperty",buyerProperty}
        });
        helper.sendPostAutoPaserReal(saveBean, BaseBean.class);
    }

    /**
     * 获取客户类型
     */
    private void getBuyerType(){
        XUtilsHelper<BuyerTypeBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new+ SystemState.GET_BUYER_TYPE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                buyerTypeBean = (BuyerTypeBean) msg.obj;
                if (buyerTypeBean != null){
                    BuyerTypeBean.DataBean data = buyerTypeBean.getData();
                    // Builds two parallel lists from the same entries, so index i in names and in
                    // values always refers to one type. The picker's selected index is later used
                    // in both.
                    if (buyerTypeBean.isState() && data != null){
                        List<String> names = new ArrayList<>();
                        final List<String> values = new ArrayList<>();
                        List<BuyerTypeBean.DataBean.BuyerTypeSelectBean> buyerTypeSelect = data.getBuyerTypeSelect();
                        for (int i = 0; i < buyerTypeSelect.size(); i++) {
                            names.add(buyerTypeSelect.get(i).getListValue());
                            values.add(buyerTypeSelect.get(i).getListKey());
                        }
                        initTypePick(names,values);
                    }else {
                        Toast.makeText(AddClientActivity.this,buyerTypeBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        // This request sends no parameters.
        helper.setRequestParamsRealPost(new String[][]{

        });
        helper.sendPostAutoPaserReal(buyerTypeBean,BuyerTypeBean.class);
    }

    /**
     * 初始化类型选择器
     * @param names 显示名称
     * @param values 对应的类型值
     */
    private void initTypePick(final List<String> names, final List<String> values) {
         // The picker shows names; the selection handler maps the chosen index back to the type
         // key kept in values.
         pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in the single-level list. For example, picking the second
                // entry shows names[1] and stores values[1] as buyertype.
                tvClientType.setText(names.get(options1));
                buyertype = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
         pvOptions.setPicker(names);

    }

    /**
     * Fetches the client property options. The list's "GROUP" entry is selected by default, and
     * the picker is built from the full list.
     */
    private void getBuyerProperty(){
        XUtilsHelper<ClientPropertyBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new+ SystemState.GET_CLIENT_PROPERTY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                propertyBean = (ClientPropertyBean) msg.obj;
                if (propertyBean != null){
                    ClientPropertyBean.DataEntity data = propertyBean.getData();
                    if (propertyBean.isState() && data != null){
                        List<String> names = new ArrayList<>();
                        final List<String> values = new ArrayList<>();
                        List<ClientPropertyBean.DataEntity.BpropertySelectEntity> propertySelect = data.getBpropertySelect();
                        // A reply without a list returns before any picker is built, so
                        // propertyOptions stays null and tapping the row does nothing.
                        if (propertySelect == null){
                            return false;
                        }
                        for (int i = 0; i < propertySelect.size(); i++) {
                            String name = propertySelect.get(i).getListValue();
                            String key = propertySelect.get(i).getListKey();
                            names.add(name);
                            values.add(key);
                            // The "GROUP" entry is preselected: its label is shown and its key
                            // stored, so save sends it even if the user never opens the picker.
                            if ("GROUP".equals(key)){
                                tvClientProperty.setText(name);
                                buyerProperty = key;
                            }
                        }
                        initPropertyPick(names,values);
                    }else {
                        Toast.makeText(AddClientActivity.this,propertyBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{

        });
        helper.sendPostAutoPaserRealNoDialog(propertyBean,ClientPropertyBean.class);
    }

    private void initPropertyPick(final List<String> names, final List<String> values){
        propertyOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Overwrites the preselected "GROUP" default with whatever the user picks.
                tvClientProperty.setText(names.get(options1));
                buyerProperty = values.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        propertyOptions.setPicker(names);
    }

    /**
     * 获取业务员列表
     */
    private void getSellerList() {
        XUtilsHelper<SellerBean> helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.GET_SALE_ROLE_USER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Unlike the other requests, this handler reads the reply only when msg.what is
                // TAG_SUCCESS; other message codes are ignored.
                if (msg.what == XUtilsHelper.TAG_SUCCESS){
                    sellerBean = (SellerBean) msg.obj;
                    if (sellerBean != null && sellerBean.isState()){
                        List<SellerBean.DataEntity> data = sellerBean.getData();
                        if (data != null) {
                            List<String> names = new ArrayList<>();
                            final List<String> values = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                names.add(data.get(i).getSaleRoleUserName());
                                values.add(data.get(i).getSaleRoleUserID());
                            }
                            initSellerPick(names,values);
                        }
                    }
                }
                // Returning true tells the Handler the message was handled, unlike the other
                // callbacks here, which return false.
                return true;
            }
        }));

        helper.setRequestParamsRealPost(new String[][]{

        });
        helper.sendPostAutoPaserRealNoDialog(sellerBean, SellerBean.class);
    }

    private void initSellerPick(final List<String> names, final List<String> values) {
        sellerOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSeller.setText(names.get(options1));
                // Stores the seller as id and name joined by an underscore. For example, id "12"
                // with name "Sales A" gives "12_Sales A".
                saleRoleUser = values.get(options1) + "_" +names.get(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("类型")//标题
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextGray))//取消按钮文字颜色
                .setGravity(Gravity.BOTTOM)
                .build();
        sellerOptions.setPicker(names);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == CODE_CHOOSE_CITY){
                Bundle bundle = data.getExtras();
                // The label joins province, city and district with single spaces, while only
                // cityCode is kept as areaId for the save request.
                tvBelongAddress.setText(bundle.getString("province") + " " + bundle.getString("city") + " " + bundle.getString("district"));
                areaId = bundle.getString("cityCode");
            }
        }
    }
}
