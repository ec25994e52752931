/*
 * Screen for adding a new buyer account or editing an existing one, chosen by the "which" intent
 * extra. Every input and picker writes its value into the SaveBean held in saveBean. The final
 * request is built from that bean plus a few live widget values. Option lists come from several
 * independent background requests; their handlers build the pickers or hide the rows. The bottom
 * button runs save(0), a chain that checks the phone, login alias and buyer code with the server
 * one after another. Each check's callback calls the next step, and commit validates the bean and
 * posts it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.chooseaddress.dellclass.DoTask;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.BuyerTypeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.CheckTelNewBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientDetailNewBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.ClientPropertyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.CusGroupBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.NewInitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean.SaveBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.DateBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.MyInputFilter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SellerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.NormalPopupWindow;

/**
 * Fills in the BaseActivity hooks. loadLayout binds the views, initViews sets the mode and the
 * default values, setAllClick wires the listeners, and loadNetData starts the option-list
 * requests. Every handler in this class is a Handler built on the calling thread's looper, so
 * replies are processed one at a time on that thread.
 */
public class AddClientNewAc extends BaseActivity {
    /**
     * Request code for the area chooser opened from the area row. onActivityResult matches it to
     * fill the area label and areaId.
     */
    private static final int CODE_CHOOSE_CITY = 1;
    /**
     * Used as the log tag when parsing the credit line in commit throws.
     */
    public final String TAG = getClass().getName();
    /**
     * Expected values of the "which" extra. now_status is compared against them to pick the title,
     * the button wiring, the endpoint and the parameter set.
     */
    public static final String STATUS_ADD = "ADD_CLIENT";
    public static final String STATUS_MODIFY = "MODIFY_CLIENT";
    /**
     * Request codes for PositionMarkActivity. 1001 returns the business address and 2002 the
     * receiving address. Both differ from CODE_CHOOSE_CITY (1), so onActivityResult can tell the
     * three results apart.
     */
    private static final int ADDRESS_JINGYIN = 1001;
    private static final int ADDRESS_SHOUHUO = 2002;
    /**
     * initViews replaces this with the "which" extra, so launching intents are expected to carry
     * one of the two status constants.
     */
    private String now_status = STATUS_ADD;

    /**
     * saveBean collects every field to submit. initViews creates it and nearly every listener
     * writes into it, so it has to exist before any listener fires. saveBeanComit only holds the
     * parsed reply of the final add or modify request.
     */
    private SaveBean saveBean = null, saveBeanComit = null;

    private BaseCallBackBean baseCallBackBean;
    /**
     * Last parsed replies of their requests. checkTelBean is shared by the phone, alias and code
     * checks, so it holds whichever of those replies arrived last.
     */
    private BuyerTypeBean buyerTypeBean;
    private CheckTelNewBean checkTelBean;
    private ClientPropertyBean propertyBean;
    private SellerBean sellerBean;

    /**
     * Flags that say whether each server uniqueness check runs. telNeed, alisNeed and codeNeed
     * start true in add mode and false in modify mode, and the text watchers turn them back on
     * after edits. alisHaveNeed is cleared when the phone belongs to an existing account, whose
     * alias is then reused and not checked again; any phone edit sets it once more.
     */
    private boolean telNeed = true, alisNeed = true, alisHaveNeed = true, codeNeed = true;

    /**
     * Change counter shared by the phone, alias and code watchers. Until it reaches 3, a change
     * only increments it and leaves the check flags alone. In modify mode the three setText calls
     * that load the record raise it 0→1→2→3 without turning checks on. A later user edit in one of
     * those fields then turns that field's check back on.
     */
    private int tagInt = 0;

    /**
     * Cached reply of the delivery-date request. Null means the next tap on delivery time fetches
     * it first. On that first fetch its day list gets a placeholder row at index 0 with day value
     * "-1".
     */
    private DateBean chooseTimeBean = null;  //数据源

    /**
     * Date value and time slot sent as arrveDate and arrveTime on commit. Picking the placeholder
     * day, or loading a default that does not match the offered slots, resets both to empty.
     */
    private String arrveDate = "", arrveTime = "";

    /**
     * Starts at 1 because index 0 of the day list is the placeholder row, so the first real day is
     * highlighted by default.
     */
    private int nowLeftChoosePos = 1;//当前左侧选中位置
    /**
     * -1 matches no row, so no time slot is highlighted until one is tapped.
     */
    private int nowRightChoosePos = -1;//当前右侧选中位置

    /**
     * Backing lists handed to the two QuickAdapters. The adapters are refilled with replaceAll
     * from chooseTimeBean rather than by editing these lists.
     */
    private ArrayList<String> rightList = new ArrayList<>();//时间类型列表
    private ArrayList<DateBean.DataBean.DaysBean> leftList = new ArrayList<>();

    /**
     * Recreated on every showTimePop call that gets past the already-showing guard, so their click
     * closures always point to the current PopImage.
     */
    private QuickAdapter<DateBean.DataBean.DaysBean> leftAdapter = null;
    private QuickAdapter<String> rightAdapter = null;
    /**
     * Reply of the detail request in modify mode. Only that request's handler reads it.
     */
    ClientDetailNewBean clientDetailNewBean = null;
    /**
     * Reply of the configuration request sent by init(). It decides which optional rows are shown
     * and what their pickers offer.
     */
    private NewInitBean newInitBean = null;

    /**
     * Views bound by ButterKnife from activity_add_client_new. Each ...Ll row is the container
     * whose click opens the matching picker, while the text view inside it shows the chosen label.
     */
    @BindView(R.id.title_bar_common_iv_operate1)
    ImageView titleBarCommonIvOperate1;
    @BindView(R.id.title_bar_common_iv_operate2)
    ImageView titleBarCommonIvOperate2;
    @BindView(R.id.title_bar_common_iv_operate3)
    ImageView titleBarCommonIvOperate3;
    @BindView(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @BindView(R.id.title_bar_common_rl_operate3)
    RelativeLayout titleBarCommonRlOperate3;
    @BindView(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * Phone input. Reaching exactly 11 characters, or leaving the field, triggers the account
     * lookup in checkTel.
     */
    @BindView(R.id.tel_et)
    EditText telET;
    /**
     * Login alias input. It must be at least 4 characters when filled, and it is checked for
     * uniqueness unless the phone matched an existing account.
     */
    @BindView(R.id.alis)
    EditText alis;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.simple_name)
    EditText simpleName;
    /**
     * Buyer code input. It is checked for uniqueness when focus leaves, or during the save chain
     * when non-empty.
     */
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.buyer_type)
    CustomFontTextView buyerType;
    @BindView(R.id.buyer_type_ll)
    LinearLayout buyerTypeLl;
    @BindView(R.id.school_type)
    CustomFontTextView schoolType;
    @BindView(R.id.school_ll)
    LinearLayout schoolLl;
    @BindView(R.id.client_attr)
    CustomFontTextView clientAttr;
    @BindView(R.id.client_attr_ll)
    LinearLayout clientAttrLl;
    /**
     * Business address input. It must hold 1 to 100 characters, and each accepted value is also
     * copied into the receiving address field shdz.
     */
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.map_logo)
    ImageView mapLogo;
    /**
     * Legal person input, written to legalPerson. It needs at least 2 characters when filled.
     */
    @BindView(R.id.person)
    EditText person;
    @BindView(R.id.person_ll)
    LinearLayout personLl;
    @BindView(R.id.area)
    CustomFontTextView area;
    @BindView(R.id.area_ll)
    LinearLayout areaLl;
    @BindView(R.id.show_price)
    CustomFontTextView showPrice;
    @BindView(R.id.show_price_ll)
    LinearLayout showPriceLl;
    @BindView(R.id.pay_way)
    CustomFontTextView payWay;
    @BindView(R.id.pay_way_ll)
    LinearLayout payWayLl;
    @BindView(R.id.money_show_mode)
    CustomFontTextView moneyShowMode;
    @BindView(R.id.money_show_mode_ll)
    LinearLayout moneyShowModeLl;
    @BindView(R.id.is_allow_receive_ll)
    LinearLayout isAllowReceiveLl;
    @BindView(R.id.is_allow_receive)
    CustomFontTextView isAllowReceive;
    @BindView(R.id.psd)
    CustomFontTextView psd;
    @BindView(R.id.psd_ll)
    LinearLayout psdLl;
    @BindView(R.id.no_off_money_tv)
    CustomFontTextView noOffMoneyTv;
    @BindView(R.id.no_off_money_ll)
    LinearLayout noOffMoneyLl;
    @BindView(R.id.quote)
    CustomFontTextView quote;
    @BindView(R.id.quote_ll)
    LinearLayout quoteLl;
    @BindView(R.id.seller)
    CustomFontTextView seller;
    @BindView(R.id.seller_ll)
    LinearLayout sellerLl;
    @BindView(R.id.community)
    CustomFontTextView community;
    @BindView(R.id.community_ll)
    LinearLayout communityLl;
    @BindView(R.id.customer_group)
    TextView customerGroup;
    @BindView(R.id.customer_group_ll)
    LinearLayout customerGroupLl;
    @BindView(R.id.credit_type)
    TextView creditType;
    @BindView(R.id.credit_type_ll)
    LinearLayout creditTypeLl;
    @BindView(R.id.credit_line_ll)
    LinearLayout creditLineLl;
    @BindView(R.id.freight_template)
    TextView freightTemplate;
    @BindView(R.id.freight_template_ll)
    LinearLayout freightTemplateLl;
    @BindView(R.id.receive_address_Ll)
    LinearLayout receiveAddressLl;

    /**
     * Receiving person, receiving address and receiving contact inputs. They map to rcvPerson,
     * rcvaddress and rcvPersonTel and are stored only when they lose focus. The whole block is
     * hidden in modify mode.
     */
    @BindView(R.id.shr)
    EditText shr;
    @BindView(R.id.shdz)
    EditText shdz;
    @BindView(R.id.lxfs)
    EditText lxfs;
    @BindView(R.id.btn)
    CustomFontTextView btn;
    /**
     * Landline-style contact input, stored as telBase and sent as telCt. It is saved on every
     * change and again when focus leaves.
     */
    @BindView(R.id.tel_base_et)
    EditText telBaseEt;
    /**
     * Day-count input stored as billDay. Its title, hint and reminder label change with the settle
     * reminder mode.
     */
    @BindView(R.id.zhangqi)
    EditText zhangqi;
    /**
     * Reminder switch. Its text only shows the on or off label; commit reads isChecked() directly
     * and sends "1" or "0".
     */
    @BindView(R.id.switch_btn)
    Switch switchBtn;
    /**
     * Credit line input, shown only when the credit type is not "NO". commit requires a value
     * greater than 0 for any other type.
     */
    @BindView(R.id.credit_line)
    EditText creditLine;
    @BindView(R.id.zhangqi_title)
    CustomFontTextView zhangqiTitle;
    @BindView(R.id.zhangqi_ll)
    LinearLayout zhangqiLl;
    @BindView(R.id.zhangqi_warn)
    CustomFontTextView zhangqiWarn;
    /**
     * Tap target that opens the delivery time popup and shows the chosen "day/ time" text.
     */
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.pay_cycle)
    CustomFontTextView payCycle;
    @BindView(R.id.pay_cycle_ll)
    LinearLayout payCycleLl;
    @BindView(R.id.settle_re_mode)
    CustomFontTextView settleReMode;
    @BindView(R.id.settle_re_mode_ll)
    LinearLayout settleReModeLl;
    @BindView(R.id.view_bottom_bg)
    View viewBottomBg;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.map_logo_shouhuo)
    ImageView mapLogoShouhuo;

    /**
     * Delivery time popup. A new instance is built on each showTimePop call unless the current one
     * is still showing.
     */
    private NormalPopupWindow PopImage;

    /**
     * Also the last number sent for checking. checkTel skips a non-committing lookup when the
     * number equals it, so the watcher and the focus listener do not both query the same number.
     */
    private String oldTel = "";//旧的手机号码

    /**
     * Index-aligned with the buyer type picker's labels. The entry at the chosen index decides
     * whether the school type row is shown.
     */
    private ArrayList<Boolean> isSchoolList = new ArrayList<>();
    /**
     * Each picker is built in its init...Pick method once its option list is ready, and is null
     * before that. The row click listeners in setAllClick only call show().
     */
    private OptionsPickerView pvOptions, schoolTypePick, showPricePick, priceModePick, quotationPick,
            payWayPick, psdPick, communityPick, customerGroupPIck, creditTypePIck, freightTemplatePIck,
            propertyOptions, sellerOptions, isAllowReceivePIck, payCyclePIck, settleReModePIck;

    /**
     * Reply of the customer group request. It feeds the customer group picker, whose first entry
     * is a placeholder with an empty id.
     */
    private CusGroupBean cusGroupBean;

    private void showCenterToast(String noticeInfo) {
        ToastUtil.showCenter(this, noticeInfo);
    }

    @Override
    protected void process() {
    }

    /**
     * 加载事件
     */
    @Override
    protected void setAllClick() {
        // The first title bar icon closes the screen without saving anything.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When a non-empty phone field loses focus, checkTel runs without committing. If the
        // watcher already checked the same 11 characters, the oldTel guard prevents a second
        // request.
        telET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String tel = telET.getText().toString();
                if (!hasFocus && !TextUtils.isEmpty(tel)) {
                    checkTel(tel, false);
                }
            }
        });
        // Every change sets alisHaveNeed again, so a new number's alias gets checked. Reaching
        // exactly 11 characters starts a lookup at once. Example: typing the eleventh digit sends
        // the request; deleting back to 10 characters does nothing until focus leaves, when
        // checkTel rejects the number and clears the field.
        telET.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //前几次文本变化只计数，之后才重新开启检测
                if (tagInt >= 3) {
                    telNeed = true;
                } else {
                    tagInt++;
                }
                alisHaveNeed = true;
                if (s.toString().length() == 11) {
                    checkTel(s.toString(), false);
                }
            }
        });
        // When the alias field loses focus, 1 to 3 characters only shows the minimum-length toast
        // and stores nothing. 4 or more characters runs checkAlis without committing. An empty
        // field is ignored.
        alis.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String alisStr = alis.getText().toString();
                if (!hasFocus && alisStr.length() != 0) {
                    if (alisStr.length() >= 4) {
                        checkAlis(alisStr, false);
                    } else {
                        showCenterToast("登录别名至少为4个字");
                    }
                }
            }
        });
        // Shares tagInt with the phone and code watchers, so the first three changes across all
        // three fields do not turn the alias check on.
        alis.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //前几次文本变化只计数，之后才重新开启检测
                if (tagInt >= 3) {
                    alisNeed = true;
                } else {
                    tagInt++;
                }
            }
        });
        // Same counting rule as the other two watchers. After that, any edit of the buyer code
        // makes the next checkBuyerCode call query the server.
        code.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tagInt >= 3) {
                    codeNeed = true;
                } else {
                    tagInt++;
                }
            }
        });
        // A non-empty code is checked when focus leaves. A rejected code is cleared in both the
        // field and saveBean by the check's handler.
        code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String codeStr = code.getText().toString();
                if (!hasFocus && codeStr.length() > 0) {
                    checkBuyerCode(codeStr, false);
                }
            }
        });
        // Stores the buyer name on every change. In add mode it also mirrors the name into the
        // receiving person field and rcvPerson, so typing "ABC" as the name fills the receiver
        // with "ABC" unless the user edits it afterwards.
        name.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String nameStr = name.getText().toString();
                AddClientNewAc.this.saveBean.getData().setBuyerName(nameStr);
                if (now_status.equals(STATUS_ADD)) {
                    shr.setText(nameStr);
                    AddClientNewAc.this.saveBean.getData().setRcvPerson(nameStr);
                }
            }
        });
        // Stores the short name as buyerAlias on every change, with no length rule.
        simpleName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String simpleNameStr = simpleName.getText().toString();
                AddClientNewAc.this.saveBean.getData().setBuyerAlias(simpleNameStr);
            }
        });
        //显示价格
        showPriceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPricePick.show();
            }
        });
        //结算模式
        payWayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWayPick.show();
            }
        });
        //显示金额模式
        moneyShowModeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceModePick.show();
            }
        });
        // The row clicks around here only open pickers. Each picker writes its selection into
        // saveBean and the row's text in its own init...Pick listener.
        psdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                psdPick.show();
            }
        });
        //报价单
        quoteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotationPick.show();
            }
        });
        //销售人员
        sellerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sellerOptions.show();
            }
        });

        // 类型
        buyerTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });
        // The school type row is shown only when the chosen buyer type is flagged as a school in
        // isSchoolList.
        schoolLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolTypePick.show();
            }
        });
        clientAttrLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propertyOptions.show();
            }
        });
        communityLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                communityPick.show();
            }
        });
        customerGroupLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerGroupPIck.show();
            }
        });
        freightTemplateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freightTemplatePIck.show();
            }
        });
        creditTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditTypePIck.show();
            }
        });
        settleReModeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settleReModePIck.show();
            }
        });
        payCycleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCyclePIck.show();
            }
        });
        isAllowReceiveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllowReceivePIck.show();
            }
        });
        //地址
        areaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the area chooser. Province, city, district and cityCode come back in
                // onActivityResult under CODE_CHOOSE_CITY.
                Intent i = new Intent(AddClientNewAc.this, DoTask.class);
                startActivityForResult(i, CODE_CHOOSE_CITY);
            }
        });

        // 账期
        zhangqi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This focus handler and the watcher below both store billDay, so the bean holds
                // the latest text whichever fires last. The value is stored as typed, with no
                // numeric check.
                if (!hasFocus) {
                    saveBean.getData().setBillDay(zhangqi.getText().toString());
                }
            }
        });
        zhangqi.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveBean.getData().setBillDay(zhangqi.getText().toString());
            }
        });

        shr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The receiving fields only store their value when focus leaves. clearAllFocus at
                // the start of save forces that flush, so a value typed without leaving the field
                // still reaches saveBean before validation.
                String shStr = shr.getText().toString();
                if (!hasFocus) {
                    saveBean.getData().setRcvPerson(shStr);
                }
            }
        });
        shdz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String dzStr = shdz.getText().toString();
                if (!hasFocus) {
                    saveBean.getData().setRcvaddress(dzStr);
                }
            }
        });
        lxfs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String lxfsStr = lxfs.getText().toString();
                if (!hasFocus) {
                    saveBean.getData().setRcvPersonTel(lxfsStr);
                }
            }
        });
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves, an address of 1 to 100 characters is stored and copied into
                // the receiving address field. An empty address or one over 100 characters only
                // shows a toast and leaves the previous stored value in place.
                String dzStr = address.getText().toString();
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(dzStr)) {
                        if (dzStr.length() <= 100) {
                            saveBean.getData().setAddress(dzStr);
                            shdz.setText(dzStr);
                        } else {
                            showCenterToast("经营地址最多100字");
                        }
                    } else {
                        showCenterToast("经营地址不能为空");
                    }
                }
            }
        });
        person.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A legal person of at least 2 characters is stored. Anything shorter, including
                // an empty field, shows the minimum-length toast and stores nothing.
                String dzStr = person.getText().toString();
                if (!hasFocus) {
                    if (dzStr.length() > 1) {
                        saveBean.getData().setLegalPerson(dzStr);
                    } else {
                        showCenterToast("法人/负责人至少为2个字");
                    }
                }
            }
        });
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the switch label changes here. The submitted reminder flag comes from
                // isChecked() in commit.
                if (isChecked) {
                    switchBtn.setText("开启");
                } else {
                    switchBtn.setText("关闭");
                }
            }
        });
        mapLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the trimmed business address so the map screen can start from it. The
                // chosen address returns under ADDRESS_JINGYIN.
                Intent i = new Intent(AddClientNewAc.this, PositionMarkActivity.class);
                i.putExtra("address", address.getText().toString().trim());
                startActivityForResult(i, ADDRESS_JINGYIN);
            }
        });
        mapLogoShouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same map screen for the receiving address. Its result returns under
                // ADDRESS_SHOUHUO and only updates the receiving fields.
                Intent i = new Intent(AddClientNewAc.this, PositionMarkActivity.class);
                i.putExtra("address", shdz.getText().toString().trim());
                startActivityForResult(i, ADDRESS_SHOUHUO);
            }
        });
        // Installs MyInputFilter(2) on the credit line before the watcher. Each change stores the
        // trimmed text, and checkNum shows a toast for a negative or unparseable value without
        // blocking the input.
        creditLine.setFilters(new MyInputFilter[]{new MyInputFilter(2)});
        creditLine.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = creditLine.getText().toString().trim();
                saveBean.getData().setCreditLine(num);
                if (!TextUtils.isEmpty(num)) {
                    checkNum(num);
                }
            }
        });
        telBaseEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored on every keystroke and again on focus loss, so telBase always matches the
                // field.
                String telBase = telBaseEt.getText().toString().trim();
                saveBean.getData().setTelBase(telBase);
            }
        });
        telBaseEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String telBase = telBaseEt.getText().toString().trim();
                    saveBean.getData().setTelBase(telBase);
                }
            }
        });
        deliveryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the delivery time popup. The first call fetches the date list before the
                // popup can appear.
                showTimePop();
            }
        });

    }

    @Override
    protected void initViews() {
        // Moves focus to the title so no input starts focused.
        titleBarCommonTvTitle.requestFocus();
        titleBarCommonRlOperate3.setVisibility(View.GONE);
        // The mode comes only from the intent. Everything below branches on it.
        now_status = getIntent().getStringExtra("which");
        // A fresh bean with an empty data object. Every listener and handler writes into
        // saveBean.getData(), so this has to run before any of them.
        saveBean = new SaveBean();
        saveBean.setData(new SaveBean.DataBean());

        //设置初始值
        creditType.setText("无");
        // Defaults for a new client: no credit (credit rows hidden and type "NO"), pay-after
        // settlement, and price shown. In modify mode getHttpData later overwrites these from the
        // stored record.
        creditLineLl.setVisibility(View.GONE);
        noOffMoneyLl.setVisibility(View.GONE);
        saveBean.getData().setCreditType("NO");

        payWay.setText("先货后款");
        saveBean.getData().setPaySettleType("PAYAFTER");

        showPrice.setText("是");
        saveBean.getData().setShowPrice("TRUE");


        // Add mode: all three uniqueness checks are active from the start, and the button runs the
        // full save chain.
        if (now_status.equals(STATUS_ADD)) {
            titleBarCommonTvTitle.setText("添加客户");
            btn.setText("保存");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(0);
                }
            });
            alisNeed = true;
            telNeed = true;
            codeNeed = true;
        } else if (now_status.equals(STATUS_MODIFY)) {
            // Modify mode: the loaded phone, alias and code already belong to this buyer, so their
            // checks start off. Only a user edit, after tagInt passes 3, turns a check back on.
            // The receiving address block is hidden, and getHttpData fills the form
            // asynchronously.
            alisNeed = false;
            telNeed = false;
            codeNeed = false;
            titleBarCommonTvTitle.setText("修改客户");
            getHttpData();
            receiveAddressLl.setVisibility(View.GONE);
            // clientState from the intent only changes the button label. Both branches run the
            // same save(0) chain.
            if (getIntent().getIntExtra("clientState", 0) == 0) {
                btn.setText("保存");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save(0);

                    }
                });
            } else {
                btn.setText("保存并启用");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save(0);

                    }
                });
            }
            receiveAddressLl.setVisibility(View.GONE);
        }
        // Applies the bundled font to the editable inputs and the switch.
        initEditViewFont();
    }

    @Override
    protected void loadLayout() {
        // Inflates the layout and binds every @BindView field. Listeners and initViews use those
        // fields, so this must come first.
        setContentView(R.layout.activity_add_client_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        // Starts four independent requests whose replies can arrive in any order, then builds the
        // three fixed-value pickers locally. In modify mode getHttpData also competes with these
        // replies. For example, the amount mode ends up as the record's value whether init() sets
        // the default "ALL" first or the detail reply fills the label first.
        init();
        getBuyerType();//得到当前客户类型
        getBuyerProperty();
        getSellerList();
        getCustomGroupList();
        initSettleReModePick();
        initIsAllowReceivePick();
        initPayCyclePick();
    }

    private void getHttpData() {
        // The record to load is identified by the "guid" extra. commit sends the same extra when
        // modifying.
        String[][] params = {
                {"guid", getIntent().getStringExtra("guid")}
        };
        XUtilsHelper<ClientDetailNewBean> xUtilsHelper = new XUtilsHelper<ClientDetailNewBean>(this, SystemState.Root_Url_new + SystemState.clientDetail,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Runs on the thread that called getHttpData, because the Handler is built
                        // without an explicit looper. A field is filled only when the reply has
                        // state true and a data object.
                        clientDetailNewBean = (ClientDetailNewBean) msg.obj;
                        if (clientDetailNewBean != null && clientDetailNewBean.isState()) {
                            ClientDetailNewBean.DataBean data = clientDetailNewBean.getData();
                            if (data != null) {
                                // A stored default delivery time is checked against the currently
                                // offered slots by getTimes(false, ...). That handler can only run
                                // after this one returns, so the arrveDate and arrveTime assigned
                                // below may still be cleared there if the slot is no longer
                                // offered.
                                if (data.getDayStr() != null && !TextUtils.isEmpty(data.getDayStr())) {
                                    getTimes(false, data.getDayStr());
                                    if (data.getArrveDate() != null && !TextUtils.isEmpty(data.getArrveDate())) {
                                        arrveDate = data.getArrveDate();
                                    }
                                    if (data.getArrveTime() != null && !TextUtils.isEmpty(data.getArrveTime())) {
                                        arrveTime = data.getArrveTime();
                                    }
                                }

                                // Outstanding amount label, shown as a dash placeholder when the
                                // record has no value.
                                if (data.getNoOffMoney() != null && !TextUtils.isEmpty(data.getNoOffMoney())) {
                                    noOffMoneyTv.setText(data.getNoOffMoney() + "元");
                                } else {
                                    noOffMoneyTv.setText(" -- 元");
                                }
                                customerGroup.setText(data.getCustGroupName());
                                // Setting oldTel first means leaving the phone field with the
                                // unchanged number triggers no lookup.
                                oldTel = data.getMobile();
                                telET.setText(data.getMobile());
                                saveBean.getData().setTel(data.getMobile());
                                // The loaded alias is stored as both loginAlias and userName, so
                                // commit's rule that the account needs a userName or tel passes
                                // without re-checking the alias.
                                alis.setText(data.getLoginAlias());
                                saveBean.getData().setLoginAlias(data.getLoginAlias());
                                saveBean.getData().setUserName(data.getLoginAlias());
                                name.setText(data.getBuyerName());
                                saveBean.getData().setBuyerName(data.getBuyerName());
                                simpleName.setText(data.getBuyeralias());
                                saveBean.getData().setBuyerAlias(data.getBuyeralias());
                                code.setText(data.getBuyercode());
                                saveBean.getData().setBuyerCode(data.getBuyercode());
                                buyerType.setText(data.getBuyertypename());
                                saveBean.getData().setBuyertypename(data.getBuyertypename());
                                saveBean.getData().setBuyerType(data.getBuyertype());

                                // The school type row and scType are only restored when the
                                // record's buyer type is a school. Otherwise the row is hidden and
                                // scType keeps the "PUBLIC" default set by getBuyerType.
                                if (data.isIsSchool()) {
                                    schoolLl.setVisibility(View.VISIBLE);
                                    schoolType.setText(data.getScTypeString());
                                    saveBean.getData().setScType(data.getScType());
                                } else {
                                    schoolLl.setVisibility(View.GONE);
                                }

                                clientAttr.setText(data.getBuyerPropertyname());
                                saveBean.getData().setBuyerProperty(data.getBuyerProperty());

                                address.setText(data.getAddress());
                                saveBean.getData().setAddress(data.getAddress());

                                person.setText(data.getLegalPerson());
                                saveBean.getData().setLegalPerson(data.getLegalPerson());

                                area.setText(data.getAreaFullName());
                                saveBean.getData().setAreaName(data.getAreaFullName());
                                saveBean.getData().setAreaId(data.getAreaId());
                                // The community row and id are only restored for community
                                // clients. Otherwise the row is hidden whatever init() decided.
                                if (data.isIsCommunity()) {
                                    communityLl.setVisibility(View.VISIBLE);
                                    community.setText(data.getCommunityName());
                                    saveBean.getData().setCommunityId(data.getCommunityId());
                                } else {
                                    communityLl.setVisibility(View.GONE);
                                }

                                //结算提醒模式：0 账期，1 付款周期
                                if (data.getSettleReMode() != null && !TextUtils.isEmpty(data.getSettleReMode())) {
                                    // Mode "0" shows only the day-count row, labelled as a bill
                                    // term. Mode "1" also shows the pay cycle row and relabels the
                                    // same input as allowed delay days. Any other non-empty value
                                    // leaves the rows as they are, and an empty value hides both.
                                    if ("0".equals(data.getSettleReMode())) {
                                        payCycleLl.setVisibility(View.GONE);
                                        zhangqiLl.setVisibility(View.VISIBLE);
                                        zhangqiTitle.setText("客户账期");
                                        zhangqi.setHint("请输入客户账期");
                                        zhangqiWarn.setText("账期下单提醒");
                                        settleReMode.setText("账期");
                                    } else if ("1".equals(data.getSettleReMode())) {
                                        payCycleLl.setVisibility(View.VISIBLE);
                                        zhangqiLl.setVisibility(View.VISIBLE);
                                        zhangqiTitle.setText("延期天数");
                                        zhangqi.setHint("请输入允许延期天数");
                                        zhangqiWarn.setText("到期下单提醒");
                                        settleReMode.setText("付款周期");
                                    }
                                } else {
                                    payCycleLl.setVisibility(View.GONE);
                                    zhangqiLl.setVisibility(View.GONE);
                                }
                                saveBean.getData().setSettleReMode(data.getSettleReMode());

                                // Pay cycle codes 0, 1 and 2 map to weekly, half-month and monthly
                                // labels. The raw code is stored even when it matches none of
                                // them.
                                if (data.getPayCycle() != null && !TextUtils.isEmpty(data.getPayCycle())) {
                                    if ("0".equals(data.getPayCycle())) {
                                        payCycle.setText("周结");
                                    }
                                    if ("1".equals(data.getPayCycle())) {
                                        payCycle.setText("半月结");
                                    }
                                    if ("2".equals(data.getPayCycle())) {
                                        payCycle.setText("月结");
                                    }
                                }
                                saveBean.getData().setPayCycle(data.getPayCycle());

                                //账期
                                zhangqi.setText(data.getBillDay());

                                // The watcher stores each setText. For a stored "-1" the bean goes
                                // "-1", then empty; the explicit setBillDay below restores "-1",
                                // which commit sends unless the user edits the field.
                                if ("-1".equals(data.getBillDay())) {
                                    zhangqi.setText("");
                                }

                                saveBean.getData().setBillDay(data.getBillDay());
                                // "1" turns the reminder switch on and any other value turns it
                                // off. The raw value is stored in both cases, but commit sends the
                                // switch state instead.
                                if ("1".equals(data.getBillDayTip())) {
                                    switchBtn.setChecked(true);
                                    saveBean.getData().setBillDayTip(data.getBillDayTip());

                                } else {
                                    switchBtn.setChecked(false);
                                    saveBean.getData().setBillDayTip(data.getBillDayTip());
                                }

                                // The receipt permission row is shown only when the amount mode
                                // label equals the full-amount label. Otherwise the row is hidden
                                // and the permission is forced to "0".
                                if ("显示全部金额".equals(data.getAmountStatusString())) {
                                    isAllowReceiveLl.setVisibility(View.VISIBLE);
                                    if (data.getIsAllowReceive() != null && !TextUtils.isEmpty(data.getIsAllowReceive())) {
                                        if ("0".equals(data.getIsAllowReceive())) {
                                            isAllowReceive.setText("否");
                                        }
                                        if ("1".equals(data.getIsAllowReceive())) {
                                            isAllowReceive.setText("允许 可填报实收数");
                                        }
                                        if ("2".equals(data.getIsAllowReceive())) {
                                            isAllowReceive.setText("允许 不可填报实收数");
                                        }
                                    }
                                    saveBean.getData().setIsAllowReceive(data.getIsAllowReceive());
                                } else {
                                    isAllowReceiveLl.setVisibility(View.GONE);
                                    isAllowReceive.setText("否");
                                    saveBean.getData().setIsAllowReceive("0");
                                }

                                //保存销售人员
                                seller.setText(data.getSaleRoleUserName());
                                // The seller is stored as "id_name". When both parts are empty the
                                // result is "_", which is replaced with "null_null", the same
                                // string produced when both are null.
                                saveBean.getData().setSaleRoleUser(data.getSaleRoleUserID() + "_" + data.getSaleRoleUserName());
                                if ("_".equals(saveBean.getData().getSaleRoleUser())) {
                                    saveBean.getData().setSaleRoleUser("null_null");
                                }

                                payWay.setText(data.getPaySettleTypeString());
                                saveBean.getData().setPaySettleType(data.getPaySettleType());

                                moneyShowMode.setText(data.getAmountStatusString());//显示金额
                                saveBean.getData().setAmountStatus(data.getAmountStatus());

                                showPrice.setText(data.getShowPriceString());//显示价格
                                saveBean.getData().setShowPrice(data.getShowPrice());

                                psd.setText(data.getPrStringName());//配送单
                                saveBean.getData().setPrintConfigGuid(data.getPrintConfigGuid());

                                quote.setText(data.getQuotationName());//报价单
                                saveBean.getData().setPriceGuid(data.getPriceGuid());
                                saveBean.getData().setQuotationName(data.getQuotationName());

                                // The freight template text and the stored value are both filled
                                // from the template name, and only when the record has one.
                                if (data.getCarriageMouldName() != null && !TextUtils.isEmpty(data.getCarriageMouldName())) {
                                    freightTemplate.setText(data.getCarriageMouldName());
                                    saveBean.getData().setFreightTemplate(data.getCarriageMouldName());
                                }
                                creditType.setText(data.getCreditTypename());
                                saveBean.getData().setCreditType(data.getCreditType());
                                // A "NO" credit type hides the credit line and outstanding rows.
                                // Any other type shows them and loads the credit value when
                                // present.
                                if ("NO".equals(data.getCreditType())) {
                                    creditLineLl.setVisibility(View.GONE);
                                    noOffMoneyLl.setVisibility(View.GONE);
                                } else {
                                    creditLineLl.setVisibility(View.VISIBLE);
                                    noOffMoneyLl.setVisibility(View.VISIBLE);
                                    if (data.getCreditVal() != null && !TextUtils.isEmpty(data.getCreditVal())) {
                                        creditLine.setText(data.getCreditVal());
                                        saveBean.getData().setCreditLine(data.getCreditVal());
                                    }

                                }
                                telBaseEt.setText(data.getTelCt());
                                saveBean.getData().setTelBase(data.getTelCt());
                                // Creators can edit identity fields. Everyone else gets the phone,
                                // alias, name, address and legal person inputs locked, the type,
                                // school, property and area rows made unclickable, and the map
                                // shortcut hidden.
                                if (data.isIsCreator()) {
                                    setEditTextMode(true, telET);
                                    setEditTextMode(true, alis);
                                    setEditTextMode(true, name);
                                    buyerType.setEnabled(true); // 类型
                                    schoolType.setEnabled(true); // 学校类型
                                    clientAttr.setEnabled(true); // 客户属性
                                    setEditTextMode(true, address);
                                    setEditTextMode(true, person);
                                    area.setEnabled(true);
                                    mapLogo.setVisibility(View.VISIBLE);
                                } else {
                                    setEditTextMode(false, telET);
                                    setEditTextMode(false, alis);
                                    setEditTextMode(false, name);
                                    buyerType.setEnabled(false); // 类型
                                    buyerTypeLl.setEnabled(false);
                                    schoolType.setEnabled(false); // 学校类型
                                    schoolLl.setEnabled(false);
                                    clientAttr.setEnabled(false); // 客户属性
                                    clientAttrLl.setEnabled(false);
                                    setEditTextMode(false, address);
                                    setEditTextMode(false, person);
                                    area.setEnabled(false);
                                    areaLl.setEnabled(false);
                                    mapLogo.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Returning false leaves the Handler free to run its own handleMessage. A
                        // plain Handler has none, so this has no further effect.
                        return false;
                    }
                }));
        // Posts the guid. The reply is handled by the callback above.
        xUtilsHelper.setRequestParamsRealPost(params);
        xUtilsHelper.sendPostAutoPaserReal(clientDetailNewBean, ClientDetailNewBean.class);
    }

    private void init() {
        // Loads the per-account configuration that decides which optional rows exist and what
        // their pickers offer.
        XUtilsHelper<NewInitBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.check, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                newInitBean = (NewInitBean) msg.obj;
                if (newInitBean != null && newInitBean.isState()) {
                    NewInitBean.DataBean data = newInitBean.getData();
                    if (data != null) {
                        // Each is...() flag chooses between building a picker from the server's
                        // key and value pairs and hiding the row. Labels come from getListValue
                        // and stored codes from getListKey, so each init...Pick gets labels first
                        // and codes second.
                        if (data.isIsShowPrice()) {//显示价格
                            List<NewInitBean.DataBean.ShowPriceBean> showPrice = data.getShowPrice();
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            for (NewInitBean.DataBean.ShowPriceBean showPriceBean : showPrice) {
                                keyList.add(showPriceBean.getListKey());
                                valueList.add(showPriceBean.getListValue());
                            }
                            initPricePick(valueList, keyList);
                        } else {
                            showPriceLl.setVisibility(View.GONE);
                        }
                        if (data.isIsAmountStatus()) {//显示金额模式
                            List<NewInitBean.DataBean.AmountStatusBean> amountStatusBeans = data.getAmountStatus();
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            for (NewInitBean.DataBean.AmountStatusBean amountStatusBean : amountStatusBeans) {
                                keyList.add(amountStatusBean.getListKey());
                                valueList.add(amountStatusBean.getListValue());
                            }
                            initPriceModePick(valueList, keyList);

                            // Sets the full-amount default only if nothing has filled the label
                            // yet, so a record loaded first in modify mode keeps its own amount
                            // mode.
                            if (TextUtils.isEmpty(moneyShowMode.getText().toString())) {//显示金额模式
                                moneyShowMode.setText("显示全部金额");
                                saveBean.getData().setAmountStatus("ALL");
                            }
                        } else {
                            // Without the amount mode option, the receipt permission row is hidden
                            // too, because it depends on the full-amount mode.
                            moneyShowModeLl.setVisibility(View.GONE);
                            isAllowReceiveLl.setVisibility(View.GONE);
                        }
                        if (data.isIsQuotation()) {
                            List<NewInitBean.DataBean.QuotationBean> quotations = data.getQuotation();
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            // The quotation list starts with a placeholder label paired with an
                            // empty key. Choosing it stores an empty priceGuid and greys the text.
                            keyList.add("");
                            valueList.add("请选择");
                            for (NewInitBean.DataBean.QuotationBean quotationsTmp : quotations) {
                                keyList.add(quotationsTmp.getListKey());
                                valueList.add(quotationsTmp.getListValue());
                            }
                            initQuotationPick(valueList, keyList);
                        } else {
                            quoteLl.setVisibility(View.GONE);
                        }
                        if (data.isIsSettleType()) {
                            List<NewInitBean.DataBean.SettleTypeBean> settleTypes = data.getSettleType();
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            for (NewInitBean.DataBean.SettleTypeBean settleTypeTmp : settleTypes) {
                                keyList.add(settleTypeTmp.getListKey());
                                valueList.add(settleTypeTmp.getListValue());
                            }
                            initPayWayPick(valueList, keyList);
                        } else {
                            payWayLl.setVisibility(View.GONE);
                        }
                        if (data.isIsPrint()) {
                            List<NewInitBean.DataBean.PrintBean> prints = data.getPrint();
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            // Same placeholder rule for the print configuration: index 0 stores an
                            // empty printConfigGuid.
                            keyList.add("");
                            valueList.add("请选择");
                            for (NewInitBean.DataBean.PrintBean printTmp : prints) {
                                keyList.add(printTmp.getListKey());
                                valueList.add(printTmp.getListValue());
                            }
                            initPsdPick(valueList, keyList);
                        } else {
                            psdLl.setVisibility(View.GONE);
                        }
                        if (data.isIsCommunity()) {
                            List<NewInitBean.DataBean.CommunityBean> communitys = data.getCommunity();
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            for (NewInitBean.DataBean.CommunityBean communityTmp : communitys) {
                                keyList.add(communityTmp.getListKey());
                                valueList.add(communityTmp.getListValue());
                            }
                            initCommunityPick(valueList, keyList);
                        } else {
                            communityLl.setVisibility(View.GONE);
                        }
                        // Here keyList collects the labels and valueList the keys, the reverse of
                        // the blocks above. initCreditTypePick still receives labels first and
                        // codes second. An empty or missing list leaves the picker null.
                        List<NewInitBean.DataBean.CreditTypeBean> creditTypes = data.getCreditType();
                        if (creditTypes != null && creditTypes.size() > 0) {
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            for (int i = 0; i < creditTypes.size(); i++) {
                                keyList.add(creditTypes.get(i).getListValue());
                                valueList.add(creditTypes.get(i).getListKey());
                            }
                            initCreditTypePick(keyList, valueList);
                        }
                        // Same reversed local naming as the credit types. The picker gets template
                        // labels and their keys, and is only built when the list is non-empty.
                        List<NewInitBean.DataBean.CarriageMouldBean> carriageMouldBeens = data.getCarriageMould();
                        if (carriageMouldBeens != null && carriageMouldBeens.size() > 0) {
                            ArrayList<String> keyList = new ArrayList<>();
                            ArrayList<String> valueList = new ArrayList<>();
                            for (int i = 0; i < carriageMouldBeens.size(); i++) {
                                keyList.add(carriageMouldBeens.get(i).getListValue());
                                valueList.add(carriageMouldBeens.get(i).getListKey());
                            }
                            initFreightTemplatePick(keyList, valueList);
                        }
                    }
                } else {
                    // A reply with state false shows the server message. A missing reply shows
                    // nothing.
                    if (newInitBean != null) {
                        showCenterToast(newInitBean.getMsg());
                    }
                }
                return false;
            }
        }));
        // Posts no parameters, using the helper's no-dialog variant so this background load shows
        // no progress dialog.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(newInitBean, NewInitBean.class);
    }

    /**
     * @param which true 设置可编辑，false 设置不可编辑
     * @param e     设置的edittext
     */
    public void setEditTextMode(boolean which, EditText e) {
        // Both focus flags and the enabled flag change together, so a locked field can neither
        // take focus by touch or keys nor accept input. Unlocking restores all three.
        if (which) {
            e.setFocusableInTouchMode(true);
            e.setFocusable(true);
            e.setEnabled(true);
        } else {
            e.setFocusable(false);
            e.setFocusableInTouchMode(false);
            e.setEnabled(false);
        }
    }

    /**
     * 设置edittext字体
     */
    private void initEditViewFont() {
        // The typeface is loaded from assets on each call and shared by all the listed views.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/pingfangregular.ttf");
        telET.setTypeface(typeFace);
        alis.setTypeface(typeFace);
        name.setTypeface(typeFace);
        simpleName.setTypeface(typeFace);
        code.setTypeface(typeFace);
        address.setTypeface(typeFace);
        person.setTypeface(typeFace);
        telBaseEt.setTypeface(typeFace);
        zhangqi.setTypeface(typeFace);
        switchBtn.setTypeface(typeFace);
        creditLine.setTypeface(typeFace);
        shr.setTypeface(typeFace);
        shdz.setTypeface(typeFace);
        lxfs.setTypeface(typeFace);
    }

    /**
     * 配送时间选择
     */
    private void showTimePop() {
        // Returns early while the popup is showing, so a double tap cannot build a second popup or
        // new adapters.
        if (PopImage != null && PopImage.isShowing()) {
            return;
        }
        // Left column of day labels. The highlighted row is nowLeftChoosePos, which starts at 1,
        // the first real day after the placeholder.
        leftAdapter = new QuickAdapter<DateBean.DataBean.DaysBean>(this, R.layout.item_choose_time_left, leftList) {
            @Override
            protected void convert(BaseAdapterHelper helper, DateBean.DataBean.DaysBean item, int position) {
                helper.setText(R.id.time_father, item.getDayStr());
                // Colours are chosen again on every bind, so notifyDataSetChanged after a day tap
                // moves the highlight.
                if (position == nowLeftChoosePos) {
                    helper.setBackgroundColor(R.id.time_father, getResources().getColor(
                            R.color.colorWhite));
                    helper.setTextColor(R.id.time_father, getResources().getColor(
                            R.color.colorPrimary));
                } else {
                    helper.setBackgroundColor(R.id.time_father, getResources().getColor(
                            R.color.background));
                    helper.setTextColor(R.id.time_father, getResources().getColor(
                            R.color.text_black));
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the placeholder day clears the shown time and both submit values
                        // and closes the popup. Tapping any other day switches the selected day
                        // and refreshes the time column.
                        if ("-1".equals(item.getDayValStr())) {
                            deliveryTime.setText("");
                            deliveryTime.setHint("请选择默认配送时间");
                            arrveDate = "";
                            arrveTime = "";
                            PopImage.dismiss();
                        } else {
                            nowLeftChoosePos = position;
                            // Every day shows the same slot list from chooseTimeBean, so this only
                            // refreshes the bindings.
                            rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                            notifyDataSetChanged();
                        }

                    }
                });
            }
        };

        // Right column of time slots for the selected day. The highlighted slot is
        // nowRightChoosePos.
        rightAdapter = new QuickAdapter<String>(this, R.layout.item_choose_time_right,
                rightList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item, int position) {
                if (position == nowRightChoosePos) {
                    helper.setBackgroundRes(R.id.time_son, R.drawable.bg_blue_r0_without_bk);

                } else {
                    helper.setBackgroundRes(R.id.time_son,
                            R.drawable.bg_corner_f0f1f1_2dp);
                }
                helper.setText(R.id.time_son, item);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a slot composes the label from the current day and slot. For a
                        // day labelled A and slot 08:00-10:00 the text reads "A/ 08:00-10:00";
                        // arrveDate gets that day's value string and arrveTime the slot, then the
                        // popup closes.
                        nowRightChoosePos = position;
                        String str = chooseTimeBean.getData().getDays().get(nowLeftChoosePos).getDayStr() + "/ " + chooseTimeBean.getData().getTimes().get(nowRightChoosePos);
                        deliveryTime.setText(str);

                        arrveDate = chooseTimeBean.getData().getDays().get(nowLeftChoosePos).getDayValStr();
                        arrveTime = chooseTimeBean.getData().getTimes().get(nowRightChoosePos);
                        PopImage.dismiss();
                    }
                });
            }
        };

        // The popup's child views are wired in getChildView, attaching the adapters built above to
        // the two lists and the close button.
        PopImage = new NormalPopupWindow.Builder(this)
                .setView(R.layout.time_pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(new NormalPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_left);
                        RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_right);
                        rvLeft.setNestedScrollingEnabled(false);
                        rvLeft.setLayoutManager(new LinearLayoutManager(AddClientNewAc.this, LinearLayoutManager.VERTICAL, false));
                        rvLeft.setAdapter(leftAdapter);
                        rvRight.setLayoutManager(new LinearLayoutManager(AddClientNewAc.this, LinearLayoutManager.VERTICAL, false));
                        rvRight.setAdapter(rightAdapter);
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Closing empties the slot list and the time adapter but keeps
                                // chooseTimeBean. The next opening refills the slots from the
                                // cache.
                                rightList.clear();
                                rightAdapter.clear();
                                PopImage.dismiss();
                            }
                        });
                    }
                }).create();


        // The first opening fetches the dates and shows the popup from getTimes' handler. Later
        // openings reuse the cache, so the placeholder day is inserted only once.
        if (chooseTimeBean == null) {
            getTimes(true, "");
        } else {
            rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
            leftAdapter.notifyDataSetChanged();

            PopImage.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * 获取时间列表
     *
     * @param isShowPop
     * @param defaultDeliveryTime
     */
    private void getTimes(final boolean isShowPop, final String defaultDeliveryTime) {
        // isShowPop selects between the two modes. true fills and shows the picker popup. false
        // only checks a stored default against the offered slots.
        XUtilsHelper<DateBean> xUtilsHelper = new XUtilsHelper<DateBean>(this, SystemState.Root_Url_new + SystemState.delivery_date, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful reply is handled. Any other outcome leaves chooseTimeBean
                // null, so the next tap retries.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    if (isShowPop) {
                        chooseTimeBean = (DateBean) msg.obj;
                        if (chooseTimeBean != null) {
                            if (chooseTimeBean != null && chooseTimeBean.getData().getDays() != null && chooseTimeBean.getData().getDays().size() != 0) {
                                // Prepends the placeholder day with value "-1". The left adapter's
                                // click handler treats that value as "no delivery time".
                                DateBean.DataBean.DaysBean daysBeanTmp = new DateBean.DataBean.DaysBean();
                                daysBeanTmp.setDayStr("请选择");
                                daysBeanTmp.setDayValStr("-1");
                                chooseTimeBean.getData().getDays().add(0, daysBeanTmp);
                                leftAdapter.replaceAll(chooseTimeBean.getData().getDays());
                                if (chooseTimeBean != null && chooseTimeBean.getData().getTimes() != null) {
                                    rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                                }
                                // The popup is shown when the list holds the placeholder plus at
                                // least one day. Otherwise the cache is dropped so the next tap
                                // fetches again, and a toast says no times are available.
                                if (leftAdapter.getData().size() > 1) {
                                    PopImage.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                                } else {
                                    chooseTimeBean = null;
                                    ToastUtil.show(AddClientNewAc.this, "无可选配送时间！", 1000);
                                }
                            }
                        }
                    } else {
                        DateBean dateBean = (DateBean) msg.obj;
                        // The part after the first "/" of the stored default must equal one of the
                        // offered slots for the default to be shown. A default without a slash
                        // throws inside the try, and the exception is only printed.
                        if (dateBean != null && dateBean.getData() != null && dateBean.getData().getDays().size() > 0 && dateBean.getData().getTimes().size() > 0) {
                            try {
                                String dayStr = defaultDeliveryTime.split("/")[1];
                                List<String> times = dateBean.getData().getTimes();
                                for (String s : times) {
                                    if (dayStr.equals(s)) {
                                        deliveryTime.setText(defaultDeliveryTime);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // When nothing matched, the field stays empty and both submit values
                            // are cleared. This runs after getHttpData's handler has assigned
                            // them, so an expired slot is never submitted.
                            if (TextUtils.isEmpty(deliveryTime.getText().toString())) {
                                arrveDate = "";
                                arrveTime = "";
                            }

                        }
                    }
                }
                return false;
            }

        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        xUtilsHelper.sendPostAutoPaserReal(chooseTimeBean, DateBean.class);
    }


    /**
     * 检测登录别名
     *
     * @param alis
     * @param needCommit 是否需要提交
     */
    private void checkAlis(final String alis, final boolean needCommit) {
        // Three outcomes. The check is skipped when alisNeed is off or the phone matched an
        // existing account (alisHaveNeed false); otherwise the server is queried. When skipping
        // with needCommit the chain moves straight to save(2); otherwise that happens only after
        // the alias is accepted.
        if (alisNeed) {
            if (alisHaveNeed) {
                XUtilsHelper<CheckTelNewBean> xUtilsHelper = new XUtilsHelper<CheckTelNewBean>(this, SystemState.Root_Url_new + SystemState.CHECK_alis, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        checkTelBean = (CheckTelNewBean) msg.obj;
                        // userName takes the alias only once it is accepted. commit accepts
                        // either userName or tel as the account.
                        if (checkTelBean != null) {
                            // A non-null message means the alias was rejected. The toast is shown
                            // and the save chain stops there. A missing reply also stops the chain
                            // silently.
                            if (checkTelBean.getMsg() != null) {
                                showCenterToast(checkTelBean.getMsg());
                            } else {
                                AddClientNewAc.this.saveBean.getData().setUserName(alis);
                                saveBean.getData().setCheckedAlis(true);
                                if (needCommit) {
                                    save(2);
                                }
                            }
                        }
                        return false;
                    }
                }));
                xUtilsHelper.setRequestParamsRealPost(new String[][]{
                        {"loginAlias", alis}
                });
                xUtilsHelper.sendPostAutoPaserNoDialogReal(checkTelBean, CheckTelNewBean.class);
            } else {
                // The alias belongs to the account found by phone, so it is reused without a
                // uniqueness query.
                if (needCommit) {
                    save(2);
                }
            }

        } else {
            if (needCommit) {
                save(2);
            }
        }
    }

    /**
     * 检测客户编号
     *
     * @param c          客户编号
     * @param needCommit 是否需要提交
     */
    private void checkBuyerCode(final String c, final boolean needCommit) {
        // Like checkAlis but without an existing-account bypass. When codeNeed is off, the chain
        // simply continues to the address step.
        if (codeNeed) {
            XUtilsHelper<CheckTelNewBean> xUtilsHelper = new XUtilsHelper<CheckTelNewBean>(this, SystemState.Root_Url_new + SystemState.CHECK_buyerCode, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    checkTelBean = (CheckTelNewBean) msg.obj;
                    // A missing reply or an empty message counts as acceptance, so the code is
                    // stored and marked checked. Any message rejects it: the field and the stored
                    // code are cleared and the chain stops.
                    if (checkTelBean == null || TextUtils.isEmpty(checkTelBean.getMsg())) {
                        saveBean.getData().setBuyerCode(c);
                        saveBean.getData().setCheckedCode(true);
                        if (needCommit) {
                            save(3);
                        }
                    } else {
                        showCenterToast(checkTelBean.getMsg());
                        code.setText("");
                        saveBean.getData().setBuyerCode("");
                    }
                    return false;
                }
            }));
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"buyerCode", c}
            });
            xUtilsHelper.sendPostAutoPaserReal(checkTelBean, CheckTelNewBean.class);
        } else {
            if (needCommit) {
                save(3);
            }
        }
    }

    /**
     * 检测手机号
     *
     * @param saveCommit 是否用于保存的检测
     */
    private void checkTel(final String tel, final boolean saveCommit) {
        // With telNeed off, no check runs and only a committing call continues the chain.
        // Otherwise the number must be exactly 11 characters; shorter or longer input is cleared
        // with a toast and resets the identity fields.
        if (telNeed) {
            if (tel.length() == 11) {
                // A lookup is skipped only for a non-committing call with an unchanged number.
                // Saving always re-queries, so the committed number is checked even if a blur
                // already checked it.
                if (!tel.equals(oldTel) || saveCommit) {//如果当前的不等于原先的手机号码时
                    XUtilsHelper<CheckTelNewBean> xUtilsHelper = new XUtilsHelper<CheckTelNewBean>(this, SystemState.Root_Url_new + SystemState.CHECK_TEL, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            checkTelBean = (CheckTelNewBean) msg.obj;
                            // A reply with state false, or no reply, does nothing, so a committing
                            // call stops the save chain here.
                            if (checkTelBean != null && checkTelBean.isState()) {
                                CheckTelNewBean.DataBean data = checkTelBean.getData();
                                if (data != null) {//有数据返回。表示已存在
                                    // The found account's identity fields are copied into the form
                                    // and saveBean, then locked. The user can only keep them or
                                    // change the phone.
                                    alisHaveNeed = false;//判断完后设置，用于检验别名时不用检验唯一性
                                    alis.setText(TextUtils.isEmpty(data.getLoginAlias()) ? "" : data.getLoginAlias());
                                    saveBean.getData().setLoginAlias(data.getLoginAlias());
                                    name.setText(TextUtils.isEmpty(data.getBuyername()) ? "" : data.getBuyername());
                                    saveBean.getData().setBuyerName(data.getBuyername());
                                    if (!TextUtils.isEmpty(data.getBuyertype())) {
                                        saveBean.getData().setBuyerType(data.getBuyertype());
                                        saveBean.getData().setBuyertypename(data.getBuyertypename());
                                        buyerType.setText(data.getBuyertypename());
                                    } else {
                                        buyerType.setText("");
                                    }
                                    if (data.isIsSchool()) {
                                        schoolType.setText(data.getScTypeString());
                                        saveBean.getData().setScType(data.getScType());
                                        schoolLl.setVisibility(View.VISIBLE);
                                    } else {
                                        schoolLl.setVisibility(View.GONE);
                                    }
                                    address.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
                                    saveBean.getData().setAddress(data.getAddress());
                                    person.setText(data.getLegalperson());
                                    saveBean.getData().setLegalPerson(data.getLegalperson());
                                    area.setText(data.getAreaName());
                                    saveBean.getData().setAreaId(data.getAreaId());
                                    saveBean.getData().setAreaName(data.getAreaName());
                                    setEditTextMode(false, alis);
                                    setEditTextMode(false, name);
                                    buyerTypeLl.setEnabled(false);
                                    schoolLl.setEnabled(false);
                                    setEditTextMode(false, address);
                                    setEditTextMode(false, person);
                                    areaLl.setEnabled(false);
                                    lxfs.setText(tel);
                                    saveBean.getData().setRcvPersonTel(tel);
                                    // The number is recorded as both oldTel and tel. tel alone is
                                    // enough for commit's account rule even when the alias is
                                    // empty.
                                    oldTel = tel;
                                    saveBean.getData().setTel(tel);
                                    if (saveCommit) {
                                        save(1);
                                    }

                                } else {//为空表示这个手机号没注册
                                    // Unlocking and clearing the identity fields is skipped during
                                    // a save, so the values the user typed for a new account
                                    // survive the committing check.
                                    if (!saveCommit) {//重置可编辑状态
                                        reSetEnable();
                                    }

                                    // An unregistered number with no message is accepted and
                                    // copied into the receiving contact field. Any message rejects
                                    // it, clearing the phone, the contact and oldTel so the same
                                    // number can be checked again.
                                    if (TextUtils.isEmpty(checkTelBean.getMsg())) {
                                        lxfs.setText(tel);
                                        saveBean.getData().setRcvPersonTel(tel);
                                        oldTel = tel;
                                        saveBean.getData().setTel(tel);
                                        saveBean.getData().setCheckedTel(true);
                                        if (saveCommit) {
                                            save(1);
                                        }
                                    } else {
                                        lxfs.setText("");
                                        showCenterToast(checkTelBean.getMsg());
                                        telET.setText("");
                                        oldTel = "";
                                    }
                                    titleBarCommonTvTitle.requestFocus();//隐藏键盘
                                }
                            }
                            return false;
                        }
                    }));
                    xUtilsHelper.setRequestParamsRealPost(new String[][]{
                            {"tel", tel}
                    });
                    xUtilsHelper.sendPostAutoPaserNoDialogReal(checkTelBean, CheckTelNewBean.class);
                }
                // Set before the reply arrives, so a second non-committing call with the same
                // number makes no request while the first is in flight.
                this.oldTel = tel;//当前的tel
            } else {
                showCenterToast("请输入11位手机号码");
                telET.setText("");
                reSetEnable();
                lxfs.setText("");
                titleBarCommonTvTitle.requestFocus();//隐藏键盘
            }
        } else {
            if (saveCommit) {
                save(1);
            }
        }

    }

    /**
     * 重置：可编辑
     */
    private void reSetEnable() {
        // Unlocks and clears every field that an existing-account match fills, in both the widgets
        // and saveBean. This keeps stale data from a previous number from being submitted.
        setEditTextMode(true, name);
        name.setText("");
        saveBean.getData().setBuyerName("");
        setEditTextMode(true, alis);
        saveBean.getData().setLoginAlias("");
        alis.setText("");
        setEditTextMode(true, name);
        saveBean.getData().setBuyerName("");
        buyerType.setText("");
        buyerTypeLl.setEnabled(true);
        saveBean.getData().setBuyerType("");
        saveBean.getData().setBuyertypename("");
        schoolLl.setEnabled(true);
        saveBean.getData().setScType("");
        schoolType.setText("");
        setEditTextMode(true, address);
        saveBean.getData().setAddress("");
        address.setText("");
        setEditTextMode(true, person);
        saveBean.getData().setLegalPerson("");
        person.setText("");
        areaLl.setEnabled(true);
        saveBean.getData().setAreaName("");
        saveBean.getData().setAreaId("");
        area.setText("");
    }

    /**
     * 获取客户类型列表
     */
    private void getBuyerType() {
        // Builds the buyer type and school type pickers from one reply and sets the school type
        // default to "PUBLIC".
        XUtilsHelper<BuyerTypeBean> xUtilsHelper = new XUtilsHelper<BuyerTypeBean>(this, SystemState.Root_Url_new + SystemState.GET_BUYER_TYPE, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                buyerTypeBean = (BuyerTypeBean) msg.obj;
                if (buyerTypeBean != null) {
                    BuyerTypeBean.DataBean data = buyerTypeBean.getData();
                    if (buyerTypeBean.isState() && data != null) {
                        final ArrayList<String> names = new ArrayList<>();
                        ArrayList<String> schoolTypes = new ArrayList<>();
                        final ArrayList<String> keyList = new ArrayList<>();
                        ArrayList<String> schoolKeys = new ArrayList<>();
                        List<BuyerTypeBean.DataBean.BuyerTypeSelectBean> bl = data.getBuyerTypeSelect();
                        List<BuyerTypeBean.DataBean.SchoolTypeSelectBean> schoolTypeSelectBeans = data.getSchoolTypeSelect();
                        // Labels, keys and school flags are appended in the same order, so an
                        // index picked in pvOptions reads the matching key and flag.
                        for (int i = 0; i < bl.size(); i++) {
                            names.add(bl.get(i).getListValue());
                            keyList.add(bl.get(i).getListKey());
                            isSchoolList.add(bl.get(i).isIsSchool());
                        }
                        for (int i = 0; i < schoolTypeSelectBeans.size(); i++) {
                            schoolTypes.add(schoolTypeSelectBeans.get(i).getListValue());
                            schoolKeys.add(schoolTypeSelectBeans.get(i).getListKey());
                        }
                        initTypePick(names, keyList);
                        initSchoolTypePick(schoolTypes, schoolKeys);
                        // The default school type is set even when the school row stays hidden, so
                        // scType is never empty on a first save. In modify mode the record may
                        // overwrite it, depending on which reply arrives later.
                        schoolType.setText("公立");
                        saveBean.getData().setScType("PUBLIC");
                    } else {
                        showCenterToast(buyerTypeBean.getMsg());
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        xUtilsHelper.sendPostAutoPaserReal(buyerTypeBean, BuyerTypeBean.class);
    }

    /**
     * 初始化类型选择
     *
     * @param names
     */
    private void initTypePick(final List<String> names, final List<String> values) {
        // Selecting a type stores its key and label and shows or hides the school row from the
        // index-aligned isSchoolList. The previously chosen school type stays stored either way.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                buyerType.setText(names.get(options1));
                saveBean.getData().setBuyerType(values.get(options1));
                saveBean.getData().setBuyertypename(names.get(options1));
                if (isSchoolList.get(options1)) {
                    schoolLl.setVisibility(View.VISIBLE);
                } else {
                    schoolLl.setVisibility(View.GONE);
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("类型")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        pvOptions.setPicker(names);
    }

    private void initSchoolTypePick(final List<String> names, final List<String> values) {
        // Stores the school type key for the chosen label. The row is only reachable while it is
        // visible.
        schoolTypePick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                schoolType.setText(names.get(options1));
                saveBean.getData().setScType(values.get(options1));
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("学校类型")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        schoolTypePick.setPicker(names);
    }

    private void initPricePick(final List<String> names, final List<String> values) {
        // Stores the show-price code for the chosen label. initViews' "TRUE" default stays until a
        // pick is made.
        showPricePick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showPrice.setText(names.get(options1));
                saveBean.getData().setShowPrice(values.get(options1));
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("是否显示价格")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        showPricePick.setPicker(names);
    }

    private void initPriceModePick(final List<String> names, final List<String> values) {
        priceModePick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                moneyShowMode.setText(names.get(options1));
                saveBean.getData().setAmountStatus(values.get(options1));
                // Only the "ALL" amount mode keeps the receipt permission row. Any other mode
                // hides it and forces the permission back to "0".
                if ("ALL".equals(values.get(options1))) {//显示全部金额
                    isAllowReceiveLl.setVisibility(View.VISIBLE);
                } else {
                    isAllowReceiveLl.setVisibility(View.GONE);
                    isAllowReceive.setText("否");
                    saveBean.getData().setIsAllowReceive("0");
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("显示金额模式")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        priceModePick.setPicker(names);
    }

    private void initQuotationPick(final List<String> names, final List<String> values) {
        quotationPick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                quote.setText(names.get(options1));
                // The placeholder label is drawn grey and real choices dark, a pattern repeated in
                // the later pickers.
                quote.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                saveBean.getData().setPriceGuid(values.get(options1));
                saveBean.getData().setQuotationName(names.get(options1));
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("报价单")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        quotationPick.setPicker(names);
    }

    private void initPayWayPick(final List<String> names, final List<String> values) {
        // Stores the settlement type key. commit requires it only while the row is visible.
        payWayPick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                payWay.setText(names.get(options1));
                saveBean.getData().setPaySettleType(values.get(options1));
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("结算模式")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        payWayPick.setPicker(names);
    }

    private void initPsdPick(final List<String> names, final List<String> values) {
        // The placeholder at index 0 stores an empty print configuration guid.
        psdPick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                psd.setText(names.get(options1));
                psd.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                saveBean.getData().setPrintConfigGuid(values.get(options1));
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("配送单版本")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        psdPick.setPicker(names);
    }

    private void initCommunityPick(final List<String> names, final List<String> values) {
        communityPick = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The size check keeps an empty community list from throwing on get(0) when the
                // picker is confirmed.
                if (names.size() > 0) {
                    community.setText(names.get(options1));
                    saveBean.getData().setCommunityId(values.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("所属社区")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        communityPick.setPicker(names);
    }


    private void initCreditTypePick(final List<String> names, final List<String> values) {
        creditTypePIck = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    creditType.setText(names.get(options1));
                    // A "NO" type only hides the credit rows. A typed credit line stays in
                    // saveBean, and commit clears it when the type is "NO".
                    if ("NO".equals(values.get(options1))) {//无授信隐藏
                        creditLineLl.setVisibility(View.GONE);
                        noOffMoneyLl.setVisibility(View.GONE);
                    } else {//有授信显示
                        creditLineLl.setVisibility(View.VISIBLE);
                        noOffMoneyLl.setVisibility(View.VISIBLE);
                    }
                    saveBean.getData().setCreditType(values.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("授信类型")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        creditTypePIck.setPicker(names);
    }

    private void initFreightTemplatePick(final List<String> names, final List<String> values) {
        freightTemplatePIck = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the template key, which commit sends as carriageMouldGuid.
                if (names.size() > 0) {
                    freightTemplate.setText(names.get(options1));
                    freightTemplate.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                    saveBean.getData().setFreightTemplate(values.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("运费模板")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        freightTemplatePIck.setPicker(names);
    }

    private void initCustomerGroupPick(final List<String> names, final List<String> values) {
        customerGroupPIck = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 is the placeholder with an empty id, so choosing it clears custGroupId.
                if (names.size() > 0) {
                    customerGroup.setText(names.get(options1));
                    customerGroup.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                    saveBean.getData().setCustGroupId(values.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("客户分组")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        customerGroupPIck.setPicker(names);
    }

    /**
     * 是否允许收货
     */
    private void initIsAllowReceivePick() {
        // Fixed options: codes "0", "1" and "2" for the three receipt permission labels. These
        // match the codes getHttpData maps back to labels.
        final List<String> names = new ArrayList<>();
        names.add("否");
        names.add("允许 可填报实收数");
        names.add("允许 不可填报实收数");
        final List<String> values = new ArrayList<>();
        values.add("0");
        values.add("1");
        values.add("2");
        isAllowReceivePIck = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    isAllowReceive.setText(names.get(options1));
                    isAllowReceive.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                    saveBean.getData().setIsAllowReceive(values.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("是否允许收货")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        isAllowReceivePIck.setPicker(names);
    }

    /**
     * 初始化提醒模式
     */
    private void initSettleReModePick() {
        // Fixed options: "0" for bill term and "1" for pay cycle. The listener below compares
        // labels, not codes, to choose the row layout.
        final List<String> names = new ArrayList<>();
        names.add("账期");
        names.add("付款周期");
        final List<String> values = new ArrayList<>();
        values.add("0");
        values.add("1");

        settleReModePIck = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    settleReMode.setText(names.get(options1));
                    settleReMode.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                    saveBean.getData().setSettleReMode(values.get(options1));
                    // Switching to bill term hides the pay cycle row but keeps any stored
                    // payCycle. Switching to pay cycle shows both rows and relabels the day-count
                    // input as delay days.
                    if ("账期".equals(names.get(options1))) {
                        payCycleLl.setVisibility(View.GONE);
                        zhangqiLl.setVisibility(View.VISIBLE);
                        zhangqiTitle.setText("客户账期");
                        zhangqi.setHint("请输入客户账期");
                        zhangqiWarn.setText("账期下单提醒");
                    } else if ("付款周期".equals(names.get(options1))) {
                        payCycleLl.setVisibility(View.VISIBLE);
                        zhangqiLl.setVisibility(View.VISIBLE);
                        zhangqiTitle.setText("延期天数");
                        zhangqi.setHint("请输入允许延期天数");
                        zhangqiWarn.setText("到期下单提醒");
                    } else {
                        payCycleLl.setVisibility(View.GONE);
                        zhangqiLl.setVisibility(View.GONE);
                    }
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("结算提醒模式")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        settleReModePIck.setPicker(names);
    }

    /**
     * 付款周期
     */
    private void initPayCyclePick() {
        // Fixed options: "0", "1" and "2" for weekly, half-month and monthly settlement, the same
        // codes getHttpData reads.
        final List<String> names = new ArrayList<>();
        names.add("周结");
        names.add("半月结");
        names.add("月结");

        final List<String> values = new ArrayList<>();
        values.add("0");
        values.add("1");
        values.add("2");

        payCyclePIck = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (names.size() > 0) {
                    payCycle.setText(names.get(options1));
                    payCycle.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                    saveBean.getData().setPayCycle(values.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("付款周期")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        payCyclePIck.setPicker(names);
    }


    private void getBuyerProperty() {
        // Builds the client property picker and preselects the option whose key is "GROUP".
        XUtilsHelper<ClientPropertyBean> xUtilsHelper = new XUtilsHelper<ClientPropertyBean>(this, SystemState.Root_Url_new + SystemState.GET_CLIENT_PROPERTY, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                propertyBean = (ClientPropertyBean) msg.obj;
                if (propertyBean != null) {
                    ClientPropertyBean.DataEntity data = propertyBean.getData();
                    if (propertyBean.isState() && data != null) {
                        final ArrayList<String> names = new ArrayList<>();
                        final ArrayList<String> keyList = new ArrayList<>();
                        List<ClientPropertyBean.DataEntity.BpropertySelectEntity> bl = data.getBpropertySelect();
                        // A reply without a property list returns early, leaving the picker
                        // unbuilt.
                        if (bl == null) {
                            return false;
                        }
                        for (int i = 0; i < bl.size(); i++) {
                            String value = bl.get(i).getListValue();
                            String key = bl.get(i).getListKey();
                            names.add(value);
                            keyList.add(key);
                            // The "GROUP" option becomes the default label and buyerProperty.
                            // Without it, commit asks the user to pick one.
                            if ("GROUP".equals(key)) {
                                clientAttr.setText(value);
                                saveBean.getData().setBuyerProperty(key);
                            }
                        }
                        initPropertyPick(names, keyList);
                    } else {
                        showCenterToast(propertyBean.getMsg());
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(propertyBean, ClientPropertyBean.class);
    }

    /**
     * 初始化客户属性选择
     *
     * @param names
     */
    private void initPropertyPick(final List<String> names, final List<String> values) {
        // Stores the property key for the chosen label, replacing the "GROUP" default.
        propertyOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                clientAttr.setText(names.get(options1));
                saveBean.getData().setBuyerProperty(values.get(options1));
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("类型")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        propertyOptions.setPicker(names);
    }

    /**
     * 获取销售人员列表
     */
    private void getSellerList() {
        XUtilsHelper<SellerBean> xUtilsHelper = new XUtilsHelper<SellerBean>(this, SystemState.Root_Url_new + SystemState.GET_SALE_ROLE_USER, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only a successful reply builds the seller picker. Index 0 is a placeholder with
                // an empty id.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    sellerBean = (SellerBean) msg.obj;
                    if (sellerBean != null && sellerBean.isState()) {
                        List<SellerBean.DataEntity> data = sellerBean.getData();
                        if (data != null) {
                            ArrayList<String> names = new ArrayList<>();
                            ArrayList<String> values = new ArrayList<>();
                            names.add("请选择");
                            values.add("");
                            for (int i = 0; i < data.size(); i++) {
                                names.add(data.get(i).getSaleRoleUserName());
                                values.add(data.get(i).getSaleRoleUserID());
                            }
                            initSellerPick(names, values);
                        }
                    }
                }
                // Returning true marks the message as handled, so the Handler's own handleMessage
                // is skipped. A plain Handler has none, so this behaves like returning false.
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(sellerBean, SellerBean.class);
    }

    private void getCustomGroupList() {
        // Same pattern as the seller list: a placeholder with an empty guid, then one entry per
        // group name.
        XUtilsHelper<CusGroupBean> xUtilsHelper = new XUtilsHelper<CusGroupBean>(this, SystemState.Root_Url_new + SystemState.GET_CUSTOM_GROUP, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    cusGroupBean = (CusGroupBean) msg.obj;
                    if (cusGroupBean != null && cusGroupBean.isState()) {
                        List<CusGroupBean.DataBean> data = cusGroupBean.getData();
                        if (data != null) {
                            ArrayList<String> names = new ArrayList<>();
                            ArrayList<String> values = new ArrayList<>();
                            names.add("请选择");
                            values.add("");
                            for (int i = 0; i < data.size(); i++) {
                                names.add(data.get(i).getGroupName());
                                values.add(data.get(i).getGuid());
                            }
                            initCustomerGroupPick(names, values);
                        }
                    }
                }
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        xUtilsHelper.sendPostAutoPaserRealNoDialog(cusGroupBean, CusGroupBean.class);
    }


    /**
     * 初始化销售人员选择
     *
     * @param names
     */
    private void initSellerPick(final List<String> names, final List<String> values) {

        sellerOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                seller.setText(names.get(options1));
                seller.setTextColor(Color.parseColor("请选择".equals(names.get(options1)) ? "#ffa3a5a7" : "#222222"));
                // The placeholder clears saleRoleUser. A real pick stores "id_name", the same
                // format getHttpData builds from the record.
                if ("请选择".equals(names.get(options1))) {
                    saveBean.getData().setSaleRoleUser("");
                } else {
                    saveBean.getData().setSaleRoleUser(values.get(options1) + "_" + names.get(options1));
                }
            }    //返回的分别是三个级别的选中位置
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("销售人员")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTextGray))
                .setGravity(Gravity.BOTTOM)
                .build();
        sellerOptions.setPicker(names);
    }

    /**
     * Clearing focus fires the focus listeners of these fields, which flush the receiving and
     * contact values into saveBean before the save chain reads it.
     */
    public void clearAllFocus() {
        if (name.hasFocus()) {
            name.clearFocus();
        }
        if (simpleName.hasFocus()) {
            simpleName.clearFocus();
        }
        if (seller.hasFocus()) {
            seller.clearFocus();
        }

        if (shr.hasFocus()) {
            shr.clearFocus();
        }
        if (shdz.hasFocus()) {
            shdz.clearFocus();
        }
        if (lxfs.hasFocus()) {
            lxfs.clearFocus();
        }

        if (creditLine.hasFocus()) {
            creditLine.clearFocus();
        }
        if (telBaseEt.hasFocus()) {
            telBaseEt.clearFocus();
        }
    }

    /**
     * 提交，逐步校验
     *
     * @param type :0:从保存按钮开始（校验手机号），1别名，2编号，3经营地址，4法人/负责人
     */
    private void save(int type) {
        // Hides the keyboard, clears focus and moves focus to the button first, so every
        // focus-loss listener writes its field into saveBean before any step reads it.
        KeyboardUtils.hideSoftInput(this);
        clearAllFocus();
        btn.requestFocus();
        // Each case validates one field and calls the next case directly, or from a server check's
        // reply. A failed step shows a toast and ends the chain, so the user must press save
        // again. Empty phone, alias and code are optional and skip straight to the next step.
        switch (type) {
            case 0:
                String phone = telET.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    checkTel(phone, true);
                } else {
                    save(1);
                }
                break;
            case 1:
                String alisStr = alis.getText().toString();
                if (!TextUtils.isEmpty(alisStr)) {
                    // An alias of 1 to 3 characters stops the chain here, without querying the
                    // server.
                    if (alisStr.length() >= 4) {
                        checkAlis(alisStr, true);
                    } else {
                        showCenterToast("登录别名至少为4个字");
                    }
                } else {
                    save(2);
                }
                break;
            case 2:
                String codeStr = code.getText().toString();
                if (!TextUtils.isEmpty(codeStr)) {
                    checkBuyerCode(codeStr, true);
                } else {
                    save(3);
                }
                break;
            case 3:
                // The address is trimmed here, unlike in the focus listener. "  x  " is stored as
                // "x" and copied to the receiving address before the chain moves to the legal
                // person step.
                String dzStr = address.getText().toString().trim();
                if (!TextUtils.isEmpty(dzStr)) {
                    if (dzStr.length() <= 100) {
                        saveBean.getData().setAddress(dzStr);
                        shdz.setText(dzStr);
                        save(4);
                    } else {
                        showCenterToast("经营地址最多100字");
                    }
                } else {
                    showCenterToast("经营地址不能为空");
                }
                break;
            case 4:
                String personStr = person.getText().toString();

                // Two or more characters are stored before commit. An empty field goes straight to
                // commit, which then reports the missing legal person. Exactly one character shows
                // the length toast and stops.
                if (personStr.length() > 1) {
                    saveBean.getData().setLegalPerson(personStr);
                    commit();
                } else {
                    if (personStr.length() == 1) {
                        showCenterToast("法人/负责人至少为2个字");
                    } else {
                        commit();
                    }
                }
                break;
        }
    }

    /**
     * 最终提交
     */
    private void commit() {
        // The account needs at least one of userName or tel. userName is set only by an accepted
        // alias check or a loaded record, and tel only by an accepted phone check or a loaded
        // record.
        if (TextUtils.isEmpty(saveBean.getData().getUserName()) && TextUtils.isEmpty(saveBean.getData().getTel())) {
            showCenterToast("请完善账号信息!");
            return;
        }
        // Required fields are checked in a fixed order, and each failure returns with one toast.
        // The settlement type is required only while its row is visible.
        if (TextUtils.isEmpty(saveBean.getData().getBuyerName())) {
            showCenterToast("请输入客户名称!");
            return;
        }
        if (TextUtils.isEmpty(saveBean.getData().getBuyerType())) {
            showCenterToast("请选择客户类型!");
            return;
        }
        if (TextUtils.isEmpty(saveBean.getData().getBuyerProperty())) {
            showCenterToast("请选择客户属性!");
            return;
        }
        if (TextUtils.isEmpty(saveBean.getData().getAddress())) {
            showCenterToast("请输入经营地址!");
            return;
        }

        if (TextUtils.isEmpty(saveBean.getData().getLegalPerson())) {
            showCenterToast("请输入法人/负责人!");
            return;
        }

        if (payWayLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(saveBean.getData().getPaySettleType())) {
                showCenterToast("请选择结算模式!");
                return;
            }
        }
        //检测授信额度
        if ("NO".equals(saveBean.getData().getCreditType())) {//无需授信额度设置为空
            saveBean.getData().setCreditLine("");
        } else {
            try {
                double credit = Double.parseDouble(creditLine.getText().toString().trim());
                if (credit <= 0) {
                    showCenterToast("授信额度必须 > 0");
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                showCenterToast("请输入授信额度");
                return;
            }
        }

        // Starts with the add endpoint, and modify mode switches it. Any other status keeps the
        // add endpoint, but then no parameters are set below.
        String str = SystemState.Root_Url_new + SystemState.ADD_CLIENT_V2;
        if (now_status.equals(STATUS_ADD)) {
            str = SystemState.Root_Url_new + SystemState.ADD_CLIENT_V2;
        } else if (now_status.equals(STATUS_MODIFY)) {
            str = SystemState.Root_Url_new + SystemState.MODIFY_CLIENT_V2;
        }
        XUtilsHelper<SaveBean> xUtilsHelper = new XUtilsHelper<SaveBean>(this, str, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // state true with an empty message shows the success toast and closes the screen.
                // state true with a message shows it, sets result code 666 and closes. state false
                // shows the message and keeps the form open for correction.
                saveBeanComit = (SaveBean) msg.obj;
                if (saveBeanComit != null) {
                    if (saveBeanComit.isState()) {
                        if (TextUtils.isEmpty(saveBeanComit.getMsg())) {
                            showCenterToast(now_status.equals(STATUS_ADD) ? "客户添加成功" : "客户修改成功");
                            finish();
                        } else {
                            showCenterToast(saveBeanComit.getMsg());
                            setResult(666);
                            finish();
                        }
                    } else {
                        showCenterToast(saveBeanComit.getMsg());
                    }
                }
                return false;
            }
        }));

        if (now_status.equals(STATUS_ADD)) {

            // buyerName is read from the input rather than saveBean, and billDayTip from the
            // switch. arrveDate and arrveTime come from the delivery time fields. Everything else
            // comes from saveBean as filled by the listeners and checks.
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"address", saveBean.getData().getAddress()},
                    {"amountStatus", saveBean.getData().getAmountStatus()},
                    {"areaId", saveBean.getData().getAreaId()},
                    {"areaName", saveBean.getData().getAreaName()},
                    {"billDay", saveBean.getData().getBillDay()},
                    {"buyerAlias", saveBean.getData().getBuyerAlias()},
                    {"buyerCode", saveBean.getData().getBuyerCode()},
                    {"buyerName", name.getText().toString()},
                    {"buyerProperty", saveBean.getData().getBuyerProperty()},
                    {"buyerType", saveBean.getData().getBuyerType()},
                    {"communityId", saveBean.getData().getCommunityId()},
                    {"isShowPrice", saveBean.getData().getShowPrice()},
                    {"legalPerson", saveBean.getData().getLegalPerson()},
                    {"loginAlias", saveBean.getData().getLoginAlias()},
                    {"paySettleType", saveBean.getData().getPaySettleType()},
                    {"priceGuid", saveBean.getData().getPriceGuid()},
                    {"printConfigGuid", saveBean.getData().getPrintConfigGuid()},
                    {"rcvaddress", saveBean.getData().getRcvaddress()},
                    {"rcvPerson", saveBean.getData().getRcvPerson()},
                    {"rcvPersonTel", saveBean.getData().getRcvPersonTel()},
                    {"saleRoleUser", saveBean.getData().getSaleRoleUser()},
                    {"scType", saveBean.getData().getScType()},
                    {"tel", saveBean.getData().getTel()},
                    {"userName", saveBean.getData().getUserName()},
                    {"billDayTip", switchBtn.isChecked() ? "1" : "0"},
                    {"creditType", saveBean.getData().getCreditType()},
                    {"creditVal", saveBean.getData().getCreditLine()},
                    {"carriageMouldGuid", saveBean.getData().getFreightTemplate()},
                    {"telCt", saveBean.getData().getTelBase()},
                    {"arrveDate", arrveDate},
                    {"arrveTime", arrveTime},
                    {"custGroupId", saveBean.getData().getCustGroupId()},
                    {"settleReMode", saveBean.getData().getSettleReMode()},
                    {"payCycle", saveBean.getData().getPayCycle()},
                    {"isAllowReceive", saveBean.getData().getIsAllowReceive()},
            });
        } else if (now_status.equals(STATUS_MODIFY)) {

            // Same parameters as add mode, with the record's guid from the intent first so the
            // server updates that buyer.
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"guid", getIntent().getStringExtra("guid")},
                    {"address", saveBean.getData().getAddress()},
                    {"amountStatus", saveBean.getData().getAmountStatus()},
                    {"areaId", saveBean.getData().getAreaId()},
                    {"areaName", saveBean.getData().getAreaName()},
                    {"billDay", saveBean.getData().getBillDay()},
                    {"buyerAlias", saveBean.getData().getBuyerAlias()},
                    {"buyerCode", saveBean.getData().getBuyerCode()},
                    {"buyerName", name.getText().toString()},
                    {"buyerProperty", saveBean.getData().getBuyerProperty()},
                    {"buyerType", saveBean.getData().getBuyerType()},
                    {"communityId", saveBean.getData().getCommunityId()},
                    {"isShowPrice", saveBean.getData().getShowPrice()},
                    {"legalPerson", saveBean.getData().getLegalPerson()},
                    {"loginAlias", saveBean.getData().getLoginAlias()},
                    {"paySettleType", saveBean.getData().getPaySettleType()},
                    {"priceGuid", saveBean.getData().getPriceGuid()},
                    {"printConfigGuid", saveBean.getData().getPrintConfigGuid()},
                    {"rcvaddress", saveBean.getData().getRcvaddress()},
                    {"rcvPerson", saveBean.getData().getRcvPerson()},
                    {"rcvPersonTel", saveBean.getData().getRcvPersonTel()},
                    {"saleRoleUser", saveBean.getData().getSaleRoleUser()},
                    {"scType", saveBean.getData().getScType()},
                    {"tel", saveBean.getData().getTel()},
                    {"userName", saveBean.getData().getUserName()},
                    {"billDayTip", switchBtn.isChecked() ? "1" : "0"},
                    {"creditType", saveBean.getData().getCreditType()},
                    {"creditVal", saveBean.getData().getCreditLine()},
                    {"carriageMouldGuid", saveBean.getData().getFreightTemplate()},
                    {"telCt", saveBean.getData().getTelBase()},
                    {"arrveDate", arrveDate},
                    {"arrveTime", arrveTime},
                    {"custGroupId", saveBean.getData().getCustGroupId()},
                    {"settleReMode", saveBean.getData().getSettleReMode()},
                    {"payCycle", saveBean.getData().getPayCycle()},
                    {"isAllowReceive", saveBean.getData().getIsAllowReceive()},
            });
        }

        xUtilsHelper.sendPostAutoPaserReal(saveBeanComit, SaveBean.class);
    }

    /**
     * Returns true for empty text or a parseable number of 0 or more. Example: "-1" shows the
     * greater-than-zero toast and "1.2.3" the invalid-number toast, both returning false.
     */
    private boolean checkNum(CharSequence text) {
        if (text != null && text.length() != 0) {

            try {
                double num = Double.parseDouble(text.toString());
                if (num < 0) {

                    Toast.makeText(AddClientNewAc.this, "请输入大于0的数字", Toast.LENGTH_SHORT).show();

                    return false;
                }

            } catch (Exception e) {
                Toast.makeText(AddClientNewAc.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area label joins province, city and district with spaces, and areaId takes the
        // returned cityCode. For example, P, C and D give "P C D" as both the shown text and
        // areaName.
        if (resultCode == RESULT_OK && requestCode == CODE_CHOOSE_CITY) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                area.setText(bundle.getString("province") + " " + bundle.getString("city") + " " + bundle.getString("district"));
                saveBean.getData().setAreaId(bundle.getString("cityCode"));
                saveBean.getData().setAreaName(area.getText().toString());
            }
        }
        if (resultCode == RESULT_OK && requestCode == ADDRESS_JINGYIN) {
            Bundle bundle = data.getExtras();
            // In add mode a picked business address also fills the receiving address and
            // rcvaddress. In modify mode, where the receiving block is hidden, only the business
            // address changes.
            if (now_status.equals(STATUS_ADD)) {
                if (bundle != null) {
                    address.setText(bundle.getString("address"));
                    saveBean.getData().setAddress(bundle.getString("address"));
                    shdz.setText(bundle.getString("address"));
                    saveBean.getData().setRcvaddress(bundle.getString("address"));
                }
            } else {
                if (bundle != null) {
                    address.setText(bundle.getString("address"));
                    saveBean.getData().setAddress(bundle.getString("address"));
                }
            }
        }
        // Only the receiving address is updated. The business address stays as it was.
        if (resultCode == RESULT_OK && requestCode == ADDRESS_SHOUHUO) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                shdz.setText(bundle.getString("address"));
                saveBean.getData().setRcvaddress(bundle.getString("address"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views again after the base class has finished its onCreate work.
        ButterKnife.bind(this);
    }
}
