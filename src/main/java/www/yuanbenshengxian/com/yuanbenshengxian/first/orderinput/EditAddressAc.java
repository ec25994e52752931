/*
 * Screen for adding or editing one delivery address of a buyer. initViews reads the intent: the
 * boolean extra "add" (true when absent) selects add mode; otherwise the "json" extra is parsed
 * into an AddressBean.DataBean, whose values prefill the form. Tapping area or the map icon starts
 * a chooser for a result, and onActivityResult writes the chosen region or street address back
 * into the form, currentCityCode and areaBean. saveAdd checks four fields, posts them with
 * buyerguid to one endpoint (adding the record's guid in edit mode), and closes the screen when
 * the reply reports success.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.PositionMarkActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.AreaBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class EditAddressAc extends BaseActivity {

    /**
     * Request codes for startActivityForResult. They must differ so onActivityResult can tell the
     * region result from the map result.
     */
    private int CODE_CHOOSE_CITY = 1;
    private int ADDRESS_NAME = 1001;

    private BaseBean baseBean = null;
    private AddressBean.DataBean dataBean = null;
    private String buyerguid = "";
    /**
     * Sent to the server as the text "TRUE" or "FALSE", the same form that edit mode reads back
     * from dataBean.
     */
    private String isDefaultAddress = "";
    private String currentProvince = "";
    private String currentCity = "";
    private String currentDistrict = "";
    /**
     * Area id sent as areaId. It is set from the edited record or from the region chooser's
     * cityCode.
     */
    private String currentCityCode = "";
    /**
     * Region details that saveAdd serializes with Gson into areaJson. Built from the chooser
     * result or parsed from the edited record.
     */
    private AreaBean areaBean = null;


    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    EditText name;
    EditText phone;
    TextView area;
    EditText detailAddress;
    Switch defaultAddress;
    TextView btnSave;
    ImageView mapLogo;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        if(getIntent().getBooleanExtra("add", true)) {
            titleBarCommonTvTitle.setText("添加收货地址");
        } else {
            titleBarCommonTvTitle.setText("编辑收货地址");
            // Edit mode needs the "json" extra. dataBean stays set for the life of the screen
            // because saveAdd reads its guid again.
            dataBean = new Gson().fromJson(getIntent().getStringExtra("json"), AddressBean.DataBean.class);
            name.setText(dataBean.getRcvPerson());
            // Puts the cursor after the prefilled name.
            name.setSelection(name.length());
            phone.setText(dataBean.getRcvPersonTel());
            area.setText(dataBean.getAreaName());
            detailAddress.setText(dataBean.getAddress());
            // Only the exact string "TRUE" turns the switch on; any other value, including null or
            // "true", leaves it off.
            defaultAddress.setChecked("TRUE".equals(dataBean.getIsDefaultAddress()));
            currentCityCode = dataBean.getAreaId();
            areaBean = new Gson().fromJson(dataBean.getAreaJson(), AreaBean.class);
        }
        // Read in both modes and sent as buyerGuid. It is null if the caller did not supply the
        // extra.
        buyerguid = getIntent().getStringExtra("buyerguid");
        titleBarCommonTvOperate3.setVisibility(View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAdd();
            }
        });
    }

    /**
     * Validation stops at the first field that is empty after trimming, checking name, phone, area
     * and detail address in that order, and shows one toast for it. Nothing is sent until all four
     * hold text.
     */
    private void saveAdd() {
        if(TextUtils.isEmpty(name.getText().toString().trim())) {
            Toast.makeText(EditAddressAc.this, "请输入收货人姓名!", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(phone.getText().toString().trim())) {
            Toast.makeText(EditAddressAc.this, "请输入手机号码!", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(area.getText().toString().trim())) {
            Toast.makeText(EditAddressAc.this, "请选择所属区域!", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(detailAddress.getText().toString().trim())) {
            Toast.makeText(EditAddressAc.this, "请输入详细地址!", Toast.LENGTH_SHORT).show();
        } else {
            if(defaultAddress.isChecked()) {
                isDefaultAddress = "TRUE";
            } else {
                isDefaultAddress = "FALSE";
            }
            // The callback runs on the thread that created the Handler, here the click's thread.
            // Only TAG_SUCCESS messages are handled; any other what value is ignored and the
            // screen stays open.
            XUtilsHelper xUtilsHelper = new XUtilsHelper<BaseBean>(EditAddressAc.this, SystemState.Root_Url_new+SystemState.addAddress, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    if(message.what == XUtilsHelper.TAG_SUCCESS) {
                        baseBean = (BaseBean) message.obj;
                        // A missing reply shows a generic failure text, and a reply with state
                        // false shows the server's msg. Both cases keep the screen open for
                        // another try.
                        if(baseBean == null || !baseBean.isState()) {
                            Toast.makeText(EditAddressAc.this, baseBean == null ? "保存失败!" : baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        Toast.makeText(EditAddressAc.this, "保存成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return false;
                }
            }));
            // Repeats the mode check from initViews, so both paths agree on whether a guid is
            // sent.
            if(getIntent().getBooleanExtra("add", true)) {
                xUtilsHelper.setRequestParamsRealPost(new String[][]{{"address", detailAddress.getText().toString().trim()},
                {"rcvPerson", name.getText().toString().trim()}, {"areaId", currentCityCode}, {"rcvPersonTel", phone.getText().toString().trim()},
                {"buyerGuid", buyerguid}, {"isDefaultAddress", isDefaultAddress}, {"areaJson", new Gson().toJson(areaBean)}});
            } else {
                // Edit mode sends guid from the parsed record as the first parameter. The other
                // seven keys match add mode.
                xUtilsHelper.setRequestParamsRealPost(new String[][]{{"guid", dataBean.getGuid()}, {"address", detailAddress.getText().toString().trim()},
                {"areaId", currentCityCode}, {"rcvPerson", name.getText().toString().trim()}, {"rcvPersonTel", phone.getText().toString().trim()},
                {"buyerGuid", buyerguid}, {"isDefaultAddress", isDefaultAddress}, {"areaJson", new Gson().toJson(areaBean)}});
            }
            xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);
        }

    }

    @Override
    protected void process() {

    }

    @Override
    protected void setAllClick() {
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The region chooser's result is handled in onActivityResult under
                // CODE_CHOOSE_CITY.
                startActivityForResult(new Intent(EditAddressAc.this, DoTask.class), CODE_CHOOSE_CITY);
            }
        });
        mapLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditAddressAc.this, PositionMarkActivity.class);
                // Passes the current detail text to the map screen. Its reply replaces
                // detailAddress.
                intent.putExtra("address", detailAddress.getText().toString().trim());
                startActivityForResult(intent, ADDRESS_NAME);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views again after the base class's setup. The binder reassigns the same fields
        // that loadLayout binds.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches require RESULT_OK and read extras from data. Example: province "A", city
        // "B" and district "C" show "A B C" and build an AreaBean whose first and third arguments
        // are empty.
        if (resultCode == RESULT_OK && requestCode == CODE_CHOOSE_CITY) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            currentProvince = b.getString("province");
            currentCity = b.getString("city");
            currentDistrict = b.getString("district");
            currentCityCode = b.getString("cityCode");
            area.setText(currentProvince+" "+currentCity+" "+currentDistrict);
            areaBean = new AreaBean("", currentProvince, "", currentCity, currentCityCode, currentDistrict);
        }
        if (resultCode == RESULT_OK && requestCode == ADDRESS_NAME) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            // Only the detail text changes here; the region values and areaBean keep what they
            // held.
            detailAddress.setText(b.getString("address"));
        }
    }
}
