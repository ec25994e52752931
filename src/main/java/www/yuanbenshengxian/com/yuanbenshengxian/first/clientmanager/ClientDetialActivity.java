/*
 * Shows one client's details and lets the user either modify an active client or re-enable an
 * inactive one. loadLayout inflates the layout and binds the fields. initViews reads the
 * "clientState" extra to choose the button's label and action. Each onResume posts the "guid"
 * extra to the detail endpoint, and the Handler callback fills the text views from the parsed
 * ClientDetailBean. Because the refresh runs on every resume, coming back from the modify screen
 * shows the edited values.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.OverScrollView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ClientDetialActivity extends BaseActivity {

    /**
     * These fields are assigned directly by ClientDetialActivity$$ViewBinder through target.field,
     * so they cannot be made private.
     */
    View viewHeadBg;
    ImageView back;
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView mianInfo;
    CustomFontTextView clientName;
    CustomFontTextView clientSimpleName;
    CustomFontTextView chargeMan;
    CustomFontTextView phone;
    CustomFontTextView clientNo;
    CustomFontTextView clientType;
    CustomFontTextView clientAddress;
    CustomFontTextView clientPaymentDays;
    CustomFontTextView receiveGoodsInfo;
    CustomFontTextView receiveMan;
    CustomFontTextView receivePhone;
    CustomFontTextView receiveAddress;
    CustomFontTextView receiveDetailAddress;
    OverScrollView scrollView;
    View viewBottomBg;
    CustomFontTextView btn;
    ConstraintLayout head;
    CustomFontTextView clientProperty;
    ConstraintLayout bottom;
    CustomFontTextView sellerName;
    /**
     * Replaced with the parsed response each time the detail request answers. It is also passed,
     * as it stands at that moment, into the next request.
     */
    private ClientDetailBean clientDetailBean;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_client_detial);
        // Must follow setContentView, because the binder searches the inflated layout for each id.
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViews() {

        // The default 0 equals ClientListActivity.CLIENT_HAS_EFFECT. So when the extra is missing,
        // the screen treats the client as active and offers "修改".
        int clientState=getIntent().getIntExtra("clientState",0);

        if(clientState==ClientListActivity.CLIENT_HAS_EFFECT){
            btn.setText("修改");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent is built as an anonymous subclass, so its extras are put inside
                    // the initializer. The guid is forwarded from this screen's own intent, so
                    // AddClientNewAc opens in MODIFY_CLIENT mode for the same client.
                    startActivity(new Intent(ClientDetialActivity.this,AddClientNewAc.class){{
                        putExtra("which","MODIFY_CLIENT");
                        putExtra("guid",ClientDetialActivity.this.getIntent().getStringExtra("guid"));
                    }});
                }
            });
        }else{
            // Taken for any other value, for example CLIENT_LOSS_EFFECT (1). The button then
            // re-enables the client instead of editing it.
            btn.setText("启用");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the guid with status "TRUE" to the clientState endpoint without a
                    // progress dialog. Only a TAG_SUCCESS message closes the screen and shows the
                    // toast. Any other message is consumed and the user stays on this screen.
                    XUtilsHelper xUtilsHelper=new XUtilsHelper(ClientDetialActivity.this,SystemState.Root_Url_new+SystemState.clientState,
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if(msg.what==XUtilsHelper.TAG_SUCCESS){
                                        finish();
                                        Utils.toast(ClientDetialActivity.this,"启用成功");
                                    }
                                    return true;
                                }
                            }));
                    xUtilsHelper.setRequestParamsRealPost(new String[][]{{"guid",getIntent().getStringExtra("guid")},{"status","TRUE"}});
                    xUtilsHelper.sendPostWithKeyRealPostNoDialog();
                }
            });
        }

    }

    private void getHttpData() {
        // Only the guid from the launching intent identifies which client to load.
        String[][] request_params = new String[][]{{"guid", getIntent().getStringExtra("guid")}};
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.clientDetail,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // The response arrives already parsed into a ClientDetailBean in msg.obj.
                        // If it is null, nothing on screen changes.
                        clientDetailBean = (ClientDetailBean) msg.obj;
                        if (clientDetailBean != null) {
                            // When the state flag is false, the server's message is shown as a
                            // toast. When the flag is true but data is null, the views keep their
                            // previous text.
                            if (clientDetailBean.isState()) {
                                if(clientDetailBean.getData()!=null){
                                    ClientDetailBean.DataBean dataBean=clientDetailBean.getData();
                                    // Each label is concatenated with the getter's result as it
                                    // stands. A null field therefore shows as the text "null"
                                    // after the label.
                                    clientName.setText("客户名称："+dataBean.getBuyerName());
                                    clientSimpleName.setText("客户简称："+dataBean.getBuyeralias());
                                    chargeMan.setText("法人/负责人："+dataBean.getLegalPerson());
                                    phone.setText("联系电话："+dataBean.getTel());
                                    clientNo.setText("客户编号："+dataBean.getBuyercode());
                                    clientType.setText("客户类型："+dataBean.getBuyertypename());
                                    clientAddress.setText("经营地址："+dataBean.getAddress());
                                    clientPaymentDays.setText("客户账期："+dataBean.getBillDay());
                                    receiveMan.setText("收货人："+dataBean.getRcvPerson());
                                    receivePhone.setText("联系电话："+dataBean.getRcvPersonTel());
                                    receiveAddress.setText("收货地址："+dataBean.getRcvAddress());
                                    receiveDetailAddress.setText("详细地址："+dataBean.getDetailAddress());
                                    clientProperty.setText("客户属性："+dataBean.getBuyerPropertyname());
                                    String username = dataBean.getSaleRoleUserName();
                                    // The salesperson row appears only for a non-empty name. For
                                    // example, null or "" hides it with GONE, so the row takes no
                                    // space in the layout.
                                    if(username != null && !"".equals(username)){
                                        sellerName.setText("销售人员：" + username);
                                        sellerName.setVisibility(View.VISIBLE);
                                    }else{
                                        sellerName.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                Toast.makeText(ClientDetialActivity.this, clientDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Returning false lets the Handler's own handleMessage run afterwards. The
                        // plain Handler created here does nothing in it.
                        return false;
                    }
                }));
        xUtilsHelper.setRequestParamsRealPost(request_params);
        xUtilsHelper.sendPostAutoPaserReal(clientDetailBean, ClientDetailBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once at creation, refreshes the details each time the screen
        // returns to the foreground.
        getHttpData();
    }
}
