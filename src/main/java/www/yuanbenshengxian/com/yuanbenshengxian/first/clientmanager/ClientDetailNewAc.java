/*
 * Shows one client's details and lets the user enable, disable or edit that client. Two intent
 * extras drive the screen: guid identifies the client in every request, and clientState decides
 * whether the first button disables or enables the client. Each time the activity resumes,
 * getHttpData posts the guid to the client detail endpoint, and its Handler callback copies the
 * parsed ClientDetailNewBean into the views, showing or hiding rows according to codes in the
 * response. The toggle buttons post a status change and close the screen on success, and the edit
 * button opens AddClientNewAc for the same guid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientDetailNewBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

/**
 * Overrides BaseActivity's loadLayout, initViews, setAllClick, process and loadNetData; loading
 * happens in onResume, and loadNetData stays empty.
 */
public class ClientDetailNewAc extends BaseActivity {

    /**
     * The view fields are package-private so that the binder in this package can assign them; they
     * are null before binding and after unbind.
     */
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView btn1;
    CustomFontTextView btn2;
    CustomFontTextView tel;
    CustomFontTextView loginAlias;
    CustomFontTextView buyerName;
    CustomFontTextView buyeralias;
    CustomFontTextView buyercode;
    CustomFontTextView buyertypename;
    CustomFontTextView schoolType;
    RelativeLayout schoolTypeLl;
    RelativeLayout communityNameRl;
    CustomFontTextView buyerPropertyname;
    CustomFontTextView address;
    CustomFontTextView legalPerson;
    CustomFontTextView areaFullName;
    CustomFontTextView communityName;
    CustomFontTextView billDay;
    CustomFontTextView billDayT;
    CustomFontTextView saleRoleUserName;
    CustomFontTextView paySettleTypeString;
    CustomFontTextView amountStatusString;
    CustomFontTextView isShowPriceString;
    CustomFontTextView printName; //客户打印配置名称
    CustomFontTextView quotationName; //客户报价单配置  QuotationName
    CustomFontTextView cusGroupName; //客户分组名称  CustGroupName
    CustomFontTextView telBase; //客户客服电话
    RelativeLayout telBaseRl;
    CustomFontTextView freightTemplate; //运费模板  CarriageMouldName
    CustomFontTextView creditType; //信用额度类型
    CustomFontTextView creditLine; //信用额度
    RelativeLayout creditLineRl; //信用额度
    CustomFontTextView registerMode;
    RelativeLayout registerModeRl; //注册方式
    CustomFontTextView registerTime;
    RelativeLayout registerTimeRl; //邀请注册时间
    CustomFontTextView orderOrNot;
    RelativeLayout orderOrNotRl; //邀请后是否下单
    CustomFontTextView deliveryTime;
    RelativeLayout deliveryRl; //配送让利

    CustomFontTextView settleReMode; // 类型
    CustomFontTextView payCycle; //  周期
    RelativeLayout payCycleRl; //  周期 RL
    RelativeLayout billDayRl; //  账期 RL
    RelativeLayout billDayTRl; //  账期提醒 RL
    CustomFontTextView isAllowReceive; // 账单是否允许填报实收
    CustomFontTextView billDayTitle; // 账期标题
    CustomFontTextView billDayTipTitle; // 账期提醒标题

    /**
     * Holds the last parsed detail response; each callback replaces it, and it is passed back into
     * the next request, starting as null on the first load.
     */
    ClientDetailNewBean clientDetailNewBean = null;

    @Override
    protected void loadLayout() {
        // The content view must be set before binding, because every lookup in the binder is
        // required and fails on a missing id.
        setContentView(R.layout.activity_client_detail_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This second bind reassigns each field from the activity's current views and succeeds
        // only if the content view has already been set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("客户详情 ");
        // Hides the third title bar action, which this screen does not use.
        titleBarCommonRlOperate3.setVisibility(View.GONE);
    }

    @Override
    protected void setAllClick() {
        // The first title bar icon closes the screen.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // clientState defaults to 0 when the extra is absent, so a caller that omits it gets the
        // disable button. A value of 1 gives the enable button, and any other value hides both
        // buttons, including edit.
        if (getIntent().getIntExtra("clientState", 0) == 0) {
            btn1.setText("禁用");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new request helper with its own Handler. On TAG_SUCCESS
                    // the screen closes and a toast confirms; any other message is consumed with
                    // no change, so the user can tap again.
                    XUtilsHelper xUtilsHelper = new XUtilsHelper<>(ClientDetailNewAc.this, SystemState.Root_Url_new + SystemState.clientState, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                finish();
                                Utils.toast(ClientDetailNewAc.this, "禁用成功");
                            }
                            return true;
                        }
                    }));
                    // Sends status FALSE for this client; the guid extra is read when the button
                    // is tapped, not when the listener is attached.
                    String[][] strings = new String[][]{
                            {"guid", getIntent().getStringExtra("guid")},
                            {"status", "FALSE"}
                    };
                    xUtilsHelper.setRequestParamsRealPost(strings);
                    xUtilsHelper.sendPostWithKeyRealPostNoDialog();
                }
            });
        } else if (getIntent().getIntExtra("clientState", 0) == 1) {
            btn1.setText("启用");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the disable branch but sends status TRUE and shows the enable
                    // success toast.
                    XUtilsHelper xUtilsHelper = new XUtilsHelper<>(ClientDetailNewAc.this, SystemState.Root_Url_new + SystemState.clientState, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                finish();
                                Utils.toast(ClientDetailNewAc.this, "启用成功");
                            }
                            return true;
                        }
                    }));
                    String[][] strings = new String[][]{
                            {"guid", getIntent().getStringExtra("guid")},
                            {"status", "TRUE"}
                    };
                    xUtilsHelper.setRequestParamsRealPost(strings);
                    xUtilsHelper.sendPostWithKeyRealPostNoDialog();
                }
            });
        } else {
            // For any other state both actions are hidden; btn2 still gets a listener below, but
            // it cannot be tapped while it is gone.
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
        }

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes which=MODIFY_CLIENT, the same guid and the same clientState to the edit
                // screen; when the user comes back, onResume reloads the details so the edits
                // appear.
                startActivity(new Intent(ClientDetailNewAc.this, AddClientNewAc.class).putExtra("which", "MODIFY_CLIENT").putExtra("guid", getIntent().getStringExtra("guid")).putExtra("clientState", getIntent().getIntExtra("clientState", 0)));
            }
        });
    }

    /**
     * Left empty; the detail request runs from onResume instead.
     */
    @Override
    protected void process() {
    }

    @Override
    protected void loadNetData() {
    }

    /**
     * Builds a single guid parameter, posts it to the client detail endpoint and fills every view
     * from the reply in the callback.
     */
    private void getHttpData() {
        String[][] strings = new String[][]{
                {"guid", getIntent().getStringExtra("guid")}
        };
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.clientDetail, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The callback does not check msg.what; it takes msg.obj as the parsed bean, and a
                // null bean, a false state or missing data leaves all views unchanged.
                clientDetailNewBean = (ClientDetailNewBean) msg.obj;
                if (clientDetailNewBean != null) {
                    if (clientDetailNewBean.isState()) {
                        ClientDetailNewBean.DataBean dataBean = clientDetailNewBean.getData();
                        if (dataBean!= null) {
                            tel.setText(dataBean.getMobile());
                            loginAlias.setText(dataBean.getLoginAlias());
                            buyerName.setText(dataBean.getBuyerName());
                            buyeralias.setText(dataBean.getBuyeralias());
                            buyercode.setText(dataBean.getBuyercode());
                            buyertypename.setText(dataBean.getBuyertypename());
                            // The school and community rows appear only when their flags are true;
                            // their text is set only in the visible case, so a hidden row keeps
                            // its earlier text.
                            if (dataBean.isIsSchool()) {
                                schoolTypeLl.setVisibility(View.VISIBLE);
                                schoolType.setText(dataBean.getScTypeString());
                            } else {
                                schoolTypeLl.setVisibility(View.GONE);
                            }
                            buyerPropertyname.setText(dataBean.getBuyerPropertyname());
                            address.setText(dataBean.getAddress());
                            legalPerson.setText(dataBean.getLegalPerson());
                            areaFullName.setText(dataBean.getAreaFullName());
                            if (dataBean.isIsCommunity()) {
                                communityNameRl.setVisibility(View.VISIBLE);
                                communityName.setText(dataBean.getCommunityName());
                            } else {
                                communityNameRl.setVisibility(View.GONE);
                            }
                            // With "0", the pay cycle row is hidden, both billing rows are shown
                            // and the period-billing titles are used. With "1", all three rows are
                            // shown and the titles switch to delay days and due reminder. A null
                            // or empty mode hides all three and shows 无. Any other non-empty code
                            // leaves the rows and titles as they were.
                            if (dataBean.getSettleReMode() != null && !TextUtils.isEmpty(dataBean.getSettleReMode())) {
                                if ("0".equals(dataBean.getSettleReMode())) {
                                    payCycleRl.setVisibility(View.GONE);
                                    billDayRl.setVisibility(View.VISIBLE);
                                    billDayTRl.setVisibility(View.VISIBLE);
                                    billDayTitle.setText("客户账期");
                                    billDayTipTitle.setText("账期下单提醒");
                                    settleReMode.setText("账期");
                                } else if ("1".equals(dataBean.getSettleReMode())) {
                                    payCycleRl.setVisibility(View.VISIBLE);
                                    billDayRl.setVisibility(View.VISIBLE);
                                    billDayTRl.setVisibility(View.VISIBLE);
                                    billDayTitle.setText("延期天数");
                                    billDayTipTitle.setText("到期下单提醒");
                                    settleReMode.setText("付款周期");
                                }
                            } else {
                                payCycleRl.setVisibility(View.GONE);
                                billDayRl.setVisibility(View.GONE);
                                billDayTRl.setVisibility(View.GONE);
                                settleReMode.setText("无");
                            }
                            // Pay cycle codes 0, 1 and 2 map to weekly, half-monthly and monthly;
                            // other values leave the previous text in place.
                            if (dataBean.getPayCycle() != null && !TextUtils.isEmpty(dataBean.getPayCycle())) {
                                if ("0".equals(dataBean.getPayCycle())) {
                                    payCycle.setText("周结");
                                }
                                if ("1".equals(dataBean.getPayCycle())) {
                                    payCycle.setText("半月结");
                                }
                                if ("2".equals(dataBean.getPayCycle())) {
                                    payCycle.setText("月结");
                                }
                            }
                            // A bill day of "15" is shown as "15天"; a missing value clears the
                            // text.
                            if (dataBean.getBillDay() != null && !TextUtils.isEmpty(dataBean.getBillDay())) {
                                billDay.setText(dataBean.getBillDay()+"天");
                            } else {
                                billDay.setText("");
                            }
                            // Only "1" counts as on; null or any other value shows the off text.
                            if ("1".equals(dataBean.getBillDayTip())) {
                                billDayT.setText("开启");
                            } else {
                                billDayT.setText("关闭");
                            }

                            // This works in two passes: first "1" gives 是 and anything else gives
                            // 否, then codes 0, 1 and 2 overwrite that. So "1" ends as the
                            // allowed-and-fillable text, "2" goes from 否 to the
                            // allowed-but-not-fillable text, and a null value or an unknown code
                            // such as "3" stays 否.
                            if ("1".equals(dataBean.getIsAllowReceive())) {
                                isAllowReceive.setText("是");
                            } else {
                                isAllowReceive.setText("否");
                            }
                            if (dataBean.getIsAllowReceive() != null && !TextUtils.isEmpty(dataBean.getIsAllowReceive())) {
                                if ("0".equals(dataBean.getIsAllowReceive())) {
                                    isAllowReceive.setText("否");
                                }

                                if ("1".equals(dataBean.getIsAllowReceive())) {
                                    isAllowReceive.setText("允许 可填报实收数");
                                }

                                if ("2".equals(dataBean.getIsAllowReceive())) {
                                    isAllowReceive.setText("允许 不可填报实收数");
                                }
                            }
                            saleRoleUserName.setText(dataBean.getSaleRoleUserName());
                            paySettleTypeString.setText(dataBean.getPaySettleTypeString());
                            amountStatusString.setText(dataBean.getAmountStatusString());
                            isShowPriceString.setText(dataBean.getShowPriceString());

                            printName.setText(dataBean.getPrStringName());
                            quotationName.setText(dataBean.getQuotationName());
                            cusGroupName.setText(dataBean.getCustGroupName());
                            telBase.setText(dataBean.getTelCt());

                            // The delivery text is only set when present; a null keeps the
                            // previous text rather than clearing it.
                            if (dataBean.getDayStr() !=null) {
                                deliveryTime.setText(dataBean.getDayStr());
                            }
                            if (dataBean.getCarriageMouldName() != null && !TextUtils.isEmpty(dataBean.getCarriageMouldName())) {
                                freightTemplate.setText(dataBean.getCarriageMouldName());
                            } else {
                                freightTemplate.setText("");
                            }
                            creditType.setText(dataBean.getCreditTypename());
                            // Only the exact code NO hides the credit line row; a null code shows
                            // it. A value of "500" is shown as "500元", and an empty value leaves
                            // the previous text in the visible row.
                            if ("NO".equals(dataBean.getCreditType())) {
                                creditLineRl.setVisibility(View.GONE);
                            } else {
                                creditLineRl.setVisibility(View.VISIBLE);
                                if (dataBean.getCreditVal() != null && !TextUtils.isEmpty(dataBean.getCreditVal())) {
                                    creditLine.setText(dataBean.getCreditVal()+"元");
                                }
                            }

                            registerMode.setText(dataBean.getRelationTypeText());
                            registerTime.setText(dataBean.getBindTime());
                            orderOrNot.setText(dataBean.getIsOrder());
                        }
                    }
                }
                // Returning false passes the message on to the Handler's own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(strings);
        // Hands the current bean and the target class to the helper; the callback above expects
        // the parsed result in msg.obj.
        xUtilsHelper.sendPostAutoPaserReal(clientDetailNewBean, ClientDetailNewBean.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the screen current after returning from the edit screen,
        // at the cost of one request per resume.
        getHttpData();
    }
}
