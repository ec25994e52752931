/*
 * Drives an order-entry screen: the user picks a buyer, receiving address, quote and delivery
 * slot, adds products, edits each row's quantity, price and remark, and submits. Picking a buyer
 * in onActivityResult starts getAddressList and getQuoteList, and a successful quote fetch starts
 * getTimes(false), which may prefill the delivery slot. Products come back from a picker as ids;
 * getPdtList resolves them and appends them to adapter, whose beans the row editors update in
 * place. Saving runs check, a server range check on addressId, submit, checkQuota and finally
 * submitFinal, whose success calls clearData. buyerId, quoGuid, nowQuotePos and chooseTimeBean are
 * read and reset across all of these steps.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.BaseCallBackBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.BaseCallBack;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EPSoftKeyBoardListener;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.EventUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.NormalPopupWindow;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * Fills in the BaseActivity hooks loadLayout, initViews, setAllClick, loadNetData and process.
 * process and the listeners use the bound view fields, so they depend on loadLayout having bound
 * them first.
 */
public class OrderInputAc extends BaseActivity {
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    TextView buyer;
    TextView receiveAddress;
    TextView quoteList;
    TextView dileverTime;
    TextView pdtNum;
    TextView emptyList;
    RecyclerView pdtRv;
    TextView btnSavePici;
    CardView layoutBottom;

    /**
     * Holds the product rows. Its beans are the single store of quantity, price and remark that
     * check, submit and addPdt read back.
     */
    private QuickAdapter<OrderPdtBeans.DataBean> adapter = null;
    private OrderPdtBeans orderPdtBeans = null;
    private AddressBean addressBean = null;
    private QuteBean quteBean = null;
    /**
     * Index of the highlighted day in the time popup. It is reset to 0 on every delivery-time
     * response and by clearData.
     */
    private int nowLeftChoosePos = 0;
    /**
     * Index of the chosen time slot in the popup; -1 means no slot is highlighted.
     */
    private int nowRightChoosePos = -1;
    /**
     * Cached delivery-time response. null means it must be fetched again, so changing buyer or
     * quote sets it to null and the next showTimePop calls getTimes(true).
     */
    private DateBean chooseTimeBean = null;
    /**
     * 时间选择时间段容器
     */
    private ArrayList<String> rightList = new ArrayList<>();
    /**
     * 时间选择天数容器
     */
    private ArrayList<DateBean.DataBean
            .DaysBean> leftList = new ArrayList<>();
    private QuickAdapter<DateBean.DataBean.DaysBean> leftAdapter = null;
    private QuickAdapter<String> rightAdapter = null;
    private QuickAdapter<QuteBean.DataBean> quoteAdapter = null;
    /**
     * Popup for choosing day and slot, rebuilt on each showTimePop call.
     */
    private NormalPopupWindow PopImage;
    /**
     * Popup for choosing a quote. onActivityResult uses whether it exists to choose between
     * refetching quotes directly and building the popup first.
     */
    private NormalPopupWindow PopQuote;
    private BaseCallBack baseCallBack;

    /**
     * The three request codes tell the buyer, address and goods pickers apart in onActivityResult.
     */
    public static int request_code_buyer = 666;
    public static int request_code_address = 777;
    public static int request_code_goods = 888;
    /**
     * Index into quteBean's list of the selected quote, with -1 when none is selected. getTimes
     * reads it to pick which quote's date range filters the days.
     */
    private int nowQuotePos = -1;
    private String buyerName = "";
    private String buyerId = "";
    private String address = "";
    private String addressId = "";
    private String rcvname = "";
    private String rcvphone = "";
    /**
     * An empty string means no quote has been chosen yet, and check rejects that. "NONE" is the
     * guid of the catch-all entry that getQuoteList appends.
     */
    private String quoGuid = "";
    /**
     * Ids returned by the goods picker, sent as saleCodes in getPdtList.
     */
    private String pdtIds = "";
    /**
     * Kept up to date by the keyboard listener in setAllClick. Row watchers act only while it is
     * true, so text set from code while the keyboard is hidden is not written back into the beans.
     */
    private boolean isShowBoard;

    /**
     * 额度校验结果
     */
    private BaseCallBackBean baseCallBackBean;
    BaseBean baseBean = null;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_order_input);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The title and the right-hand title-bar action (which opens the goods picker) are set in
        // code rather than in the layout.
        titleBarCommonTvTitle.setText("订单录入");
        titleBarCommonTvOperate3.setText("添加商品");
        buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a buyer already chosen, a confirmation comes first, because the products,
                // quote and delivery time all depend on the buyer. Confirming clears them before
                // the chooser opens; with no buyer yet, the chooser opens at once.
                if (!TextUtils.isEmpty(buyerId)) {
                    DialogUtils.showAlertDialog2(OrderInputAc.this, "修改客户信息将清空已录入的商品信息", new DialogUtils.OnCommitListener() {
                        @Override
                        public void onCommit() {
                            adapter.clear();
                            chooseTimeBean = null;
                            dileverTime.setText("");
                            quoGuid = "";
                            quoteList.setText("无");
                            startActivityForResult(new Intent(OrderInputAc.this, ChooseBuyerAc.class), request_code_buyer);
                        }
                    });
                } else {
                    startActivityForResult(new Intent(OrderInputAc.this, ChooseBuyerAc.class), request_code_buyer);
                }
            }
        });
        quoteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuotePop(true);
            }
        });
        dileverTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePop();
            }
        });
        // Passes the current buyer so the address list belongs to that buyer. updateUi keeps this
        // view disabled while buyerId is empty.
        receiveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInputAc.this, ReceiveAddressListAc.class);
                intent.putExtra("buyerguid", buyerId);
                intent.putExtra("buyerName", buyerName);
                startActivityForResult(intent, request_code_address);
            }
        });
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderInputAc.this.finish();
            }
        });
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPdt();
            }
        });
        btnSavePici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that EventUtil.isFastClick reports as too quick is ignored, so repeated
                // taps do not start several validations and submissions.
                if (!EventUtil.isFastClick()) {
                    check();
                }
            }
        });
        // Tracks keyboard visibility only to fill isShowBoard, the gate on the row watchers in
        // initRv.
        EPSoftKeyBoardListener.setListener(this, new EPSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowBoard = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isShowBoard = false;
            }
        });
    }


    @Override
    protected void loadNetData() {

    }


    /**
     * 初始化报价单
     */
    private void initQuoteRv() {
        // Built again on every showQuotePop call. Rows compare their position with nowQuotePos to
        // draw the selected one in blue and the rest in gray.
        quoteAdapter = new QuickAdapter<QuteBean.DataBean>(this, R.layout.item_quote) {
            @Override
            protected void convert(BaseAdapterHelper helper, final QuteBean.DataBean item, final int position) {
                if (nowQuotePos == position) {
                    helper.setBackgroundRes(R.id.bg, R.drawable.bg_blue_r0);
                    TextView name = helper.getView(R.id.name);
                    name.setTextColor(getResources().getColor(R.color.quoteBlueColor));
                    TextView time = helper.getView(R.id.time);
                    time.setTextColor(getResources().getColor(R.color.quoteBlueColor));
                } else {
                    helper.setBackgroundRes(R.id.bg, R.drawable.bg_gray_r0);
                    TextView name = helper.getView(R.id.name);
                    name.setTextColor(getResources().getColor(R.color.quoteGrayColor));
                    TextView time = helper.getView(R.id.time);
                    time.setTextColor(getResources().getColor(R.color.quoteGrayColor));
                }
                helper.setText(R.id.name, "报价单名称：" + item.getName());
                // A quote without a validity text hides that line instead of showing an empty
                // label.
                if (item.getTimes() != null) {
                    helper.setText(R.id.time, "有效期：" + item.getTimes());
                    helper.setVisible(R.id.time, true);
                } else {
                    helper.setVisible(R.id.time, false);
                }
                // A tap closes the popup, makes this row the selected quote, and sets
                // chooseTimeBean to null so delivery days are refetched against the new quote's
                // range.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != PopQuote && PopQuote.isShowing()) {
                            PopQuote.dismiss();
                        }
                        // Confirmation is needed only when products exist and the current quote is
                        // not the catch-all. Confirming clears the rows, because they were priced
                        // under the old quote.
                        if (!("NONE".equals(quoGuid)) && adapter.getData().size() != 0) {
                            DialogUtils.showAlertDialog2(OrderInputAc.this, "修改报价单将清空已录入的商品信息", new DialogUtils.OnCommitListener() {
                                @Override
                                public void onCommit() {
                                    adapter.clear();
                                    nowQuotePos = position;
                                    // A list of size 1 holds only the appended "NONE" entry, so
                                    // the label shows the no-quote text rather than that entry's
                                    // long name.
                                    if (quoteAdapter.getData() != null && quoteAdapter.getData().size() == 1) {
                                        quoteList.setText("无");

                                    } else {
                                        quoteList.setText(item.getName());
                                    }
                                    dileverTime.setText("");
                                    quoGuid = item.getGuid();
                                    chooseTimeBean = null;
                                    // Refreshes the row count and empty hint after the rows were
                                    // cleared. The branch without confirmation leaves the rows
                                    // alone and so skips this.
                                    updateUi();
                                }
                            });
                        } else {
                            nowQuotePos = position;
                            if (quoteAdapter.getData() != null && quoteAdapter.getData().size() == 1) {
                                quoteList.setText("无");

                            } else {
                                quoteList.setText(item.getName());
                            }
                            quoGuid = item.getGuid();
                            chooseTimeBean = null;
                            dileverTime.setText("");
                        }
                    }
                });
            }
        };
    }

    private void initRv() {
        // Rows hold EditTexts whose views are recycled, so each convert first detaches the
        // previous row's watchers, then fills the fields, then attaches watchers that close over
        // this row's bean.
        adapter = new QuickAdapter<OrderPdtBeans.DataBean>(this, R.layout.item_order_input) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final OrderPdtBeans.DataBean item, final int pos) {

                final EditText amountEdit = helper.getView(R.id.tv_order_amount);
                final EditText priceEdit = helper.getView(R.id.tv_order_price);
                final EditText remarksEdit = helper.getView(R.id.tv_order_remarks);
                final ImageView iv = helper.getView(R.id.dxbj_icon);
                // Without this, the setText calls below would fire watchers still bound to the
                // bean of the row this view showed before.
                removeOldWatcher(amountEdit);
                removeOldWatcher(priceEdit);
                removeOldWatcher(remarksEdit);

                helper.setText(R.id.tv_pdt_name, item.getPdtname());
                helper.setText(R.id.uint, item.getUnit());
                helper.setText(R.id.price_uint, "元/" + item.getUnit());

                // The sale-discount icon takes priority over the quote-price icon; a row with
                // neither flag hides the icon.
                if ("TRUE".equals(item.getIsSaleDis())) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_order_input_hui));

                } else {
                    if ("TRUE".equals(item.getIsQuoPrice())) {
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageDrawable(getResources().getDrawable(R.drawable.dxbj_icon));
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                }

                amountEdit.setText(item.getOrderWeight());
                // When the discount-price flag is set, the bean's quoPrice is overwritten with the
                // discount price before it is shown. That is the price check and submit read
                // later.
                if ("TRUE".equals(item.getIsSaleDisPrice())) {
                    item.setQuoPrice(item.getSaleDisPrice());
                }
                priceEdit.setText(item.getQuoPrice());
                remarksEdit.setText(item.getReMark());
                amountEdit.setFilters(new InputFilter[]{new MyInputFilter(2)});
                priceEdit.setFilters(new InputFilter[]{new MyInputFilter(2)});
                // Remarks are capped at 50 characters by the filter itself; the remark watcher
                // adds a toast on top of that.
                remarksEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // Acts only while the keyboard is up and this row holds the edit flag, so binding
                // and other rows' fields cannot write here. Example: typing "-3" fails checkNum
                // with a toast, and bean and field become "1.00". That setText re-enters the
                // watcher, and "1.00" then passes.
                addWatcher(amountEdit, new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (isShowBoard) {
                            /**
                             * 说明是用户手动输入的
                             */
                            if (item.isEditItem()) {
                                if (checkNum(s)) {
                                    item.setOrderWeight(s.toString());
                                } else {
                                    item.setOrderWeight("1.00");
                                    amountEdit.setText("1.00");
                                }
                                // For sale types "2" and "3" the price depends on quantity, so the
                                // server is asked for it with the trimmed quantity, and the reply
                                // lands in priceEdit and the bean.
                                if ("2".equals(item.getSaleType()) || "3".equals(item.getSaleType())) {
                                    getSalePriceAndSet(item, amountEdit.getText().toString().trim(), priceEdit);
                                }
                            }
                        }
                    }
                });
                // Same gate and reset-to-"1.00" rule as the quantity watcher, but storing into
                // quoPrice and with no server lookup.
                addWatcher(priceEdit, new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (isShowBoard) {
                            /**
                             * 说明是用户手动输入的
                             */
                            if (item.isEditItem()) {
                                if (checkNum(s)) {
                                    item.setQuoPrice(s.toString());
                                } else {
                                    item.setQuoPrice("1.00");
                                    priceEdit.setText("1.00");
                                }

                            }
                        }
                    }
                });

                addWatcher(remarksEdit, new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (isShowBoard) {
                            /**
                             * 说明是用户手动输入的
                             */
                            if (item.isEditItem()) {
                                // count is the number of characters this single change inserted,
                                // not the total length. The toast shows only when one change adds
                                // 50 or more; the text is stored either way.
                                if (count >= 50) {
                                    ToastUtil.show(OrderInputAc.this, "备注不能超过50个字！", 1000);
                                    item.setReMark(s.toString());
                                } else {
                                    item.setReMark(s.toString());
                                }
                                // Strips everything except letters, digits and the CJK range
                                // handled by stringFilter. If that changed the text, the field and
                                // bean are rewritten. The setText re-enters this watcher with text
                                // that is already clean, so it stops there. Example: "ab c!"
                                // becomes "abc".
                                String editable = remarksEdit.getText().toString();
                                String str = stringFilter(editable.toString());
                                if (!editable.equals(str)) {
                                    remarksEdit.setText(str);
                                    item.setReMark(str);
                                }
                            }
                        }
                    }
                });
                // Removes the position captured when this row was bound, then updateUi refreshes
                // the count and empty hint.
                helper.setOnClickListener(R.id.del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.remove(pos);
                        updateUi();
                    }
                });
                // Focusing any of the three editors makes this row the only one with the edit
                // flag, so only its watchers pass the isEditItem check.
                remarksEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
                amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
                priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            clearIsEditItem();
                            item.setEditItem(true);
                        }
                    }
                });
            }

            // Empty or null input is accepted, leaving an emptied field for check() to reject
            // later. Negative or unparseable input shows a toast and returns false. Zero passes
            // here, but check() rejects it.
            boolean checkNum(CharSequence s) {
                if (s == null || s.length() == 0) {
                    return true;
                }
                double dd = 0;
                try {
                    dd = Double.parseDouble(s.toString());
                    if (dd < 0) {
                        Toast.makeText(OrderInputAc.this, "请输入大于0的数字", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderInputAc.this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        };
        pdtRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pdtRv.setAdapter(adapter);
        pdtRv.setNestedScrollingEnabled(false);
    }

    private void clearIsEditItem() {
        // The cast assumes the adapter's data is an ArrayList. An empty or null list is left as
        // is.
        ArrayList<OrderPdtBeans.DataBean> data = (ArrayList<OrderPdtBeans.DataBean>) adapter.getData();
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setEditItem(false);
            }
        }
    }

    private void removeOldWatcher(EditText editText) {
        // R.id.tv_order_remarks is used only as the tag key under which addWatcher stores each
        // EditText's current watcher. It serves all three editors, because tags are kept per view.
        Object old = editText.getTag(R.id.tv_order_remarks);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    private void addWatcher(EditText editText, TextWatcher watcher) {
        // Storing the watcher as a tag is what lets removeOldWatcher find and detach it on the
        // next bind of this view.
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.tv_order_remarks, watcher);
    }

    public String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 添加商品
     */
    private void addPdt() {
        // A buyer, an address and a delivery time must all be filled before the goods picker
        // opens; the first missing one shows its toast and stops.
        if (TextUtils.isEmpty(buyer.getText().toString().trim())) {
            Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(receiveAddress.getText().toString().trim())) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dileverTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择配送时间", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, AddGoodsListAc.class);
        intent.putExtra("buyerguid", buyerId);
        intent.putExtra("quoGuid", quoGuid);
        // The current rows go along as Gson JSON so the picker knows what is already in the order.
        // The extra is left out when the list is empty.
        if (adapter.getData() != null && adapter.getData().size() != 0) {
            String s = new Gson().toJson(adapter.getData());
            intent.putExtra("json", s);
        }
        startActivityForResult(intent, request_code_goods);
    }

    private void updateUi() {
        // Example: with 3 rows the empty hint is hidden and the count reads 3; with none, the hint
        // shows and the count reads 0.
        emptyList.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
        pdtNum.setText(adapter.getData().size() > 0 ? "共" + adapter.getData().size() + "种" : "共0种");
        // Address, delivery time and quote stay disabled until a buyer is chosen, because every
        // one of their requests sends buyerId.
        if (TextUtils.isEmpty(buyerId)) {
            receiveAddress.setClickable(false);
            receiveAddress.setEnabled(false);
            dileverTime.setClickable(false);
            dileverTime.setEnabled(false);
            quoteList.setClickable(false);
            quoteList.setEnabled(false);
        } else {
            receiveAddress.setClickable(true);
            receiveAddress.setEnabled(true);
            dileverTime.setClickable(true);
            dileverTime.setEnabled(true);
            quoteList.setClickable(true);
            quoteList.setEnabled(true);
        }
    }

    /**
     * 获取地址
     */
    private void getAddressList() {
        // On success, the first address is taken as a fallback and then overwritten by any entry
        // flagged as default; with several defaults, the last one wins. An empty list leaves the
        // address blank, as onActivityResult cleared it.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.alladdress, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    addressBean = (AddressBean) msg.obj;
                    if (addressBean != null && addressBean.getData() != null) {
                        if (addressBean.getData().size() != 0) {
                            AddressBean.DataBean dataBean = addressBean.getData().get(0);
                            addressId = dataBean.getGuid();
                            address = dataBean.getAddress();
                            rcvname = dataBean.getRcvPerson();
                            rcvphone = dataBean.getRcvPersonTel();
                            receiveAddress.setText(rcvname + "  " + rcvphone + "\n" + address);
                        }
                        for (AddressBean.DataBean dataBean : addressBean.getData()) {
                            if ("TRUE".equals(dataBean.getIsDefaultAddress())) {
                                addressId = dataBean.getGuid();
                                address = dataBean.getAddress();
                                rcvname = dataBean.getRcvPerson();
                                rcvphone = dataBean.getRcvPersonTel();
                                receiveAddress.setText(rcvname + "  " + rcvphone + "\n" + address);
                            }
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"buyerguid", buyerId}});
        helper.sendPostAutoPaserReal(addressBean, AddressBean.class);
    }

    private void check() {
        // The checks run in screen order, and the first failure shows its toast and stops.
        if (TextUtils.isEmpty(buyer.getText().toString().trim())) {
            Toast.makeText(this, "请选择客户", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(receiveAddress.getText().toString().trim())) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dileverTime.getText().toString().trim())) {
            Toast.makeText(this, "请选择配送时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(quoGuid.trim())) {
            Toast.makeText(this, "请报价单", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            Toast.makeText(this, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Per row, an empty quantity or price scrolls the list to that row. Both values are then
        // parsed, and anything at or below 0 is rejected.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.isEmpty(adapter.getData().get(i).getOrderWeight())) {
                Toast.makeText(this, "请完善商品信息!", Toast.LENGTH_SHORT).show();
                pdtRv.scrollToPosition(i);
                return;
            }
            if (TextUtils.isEmpty(adapter.getData().get(i).getQuoPrice())) {
                Toast.makeText(this, "请完善商品信息!", Toast.LENGTH_SHORT).show();
                pdtRv.scrollToPosition(i);
                return;
            }
            double dd = Double.parseDouble(adapter.getData().get(i).getOrderWeight());
            double dd1 = Double.parseDouble(adapter.getData().get(i).getQuoPrice());
            if (dd <= 0) {
                Toast.makeText(this, "下单量必须大于 0", Toast.LENGTH_SHORT).show();
                return;
            }
            if (dd1 <= 0) {
                Toast.makeText(this, "下单价必须大于 0", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        // The server judges whether addressId lies within delivery range. true submits at once;
        // false asks the user whether to submit anyway; a null result does nothing.
        ApiServiceManager.getLcbApiService().checkOrderInput(addressId).compose(RxTransformers.<BaseResult<Boolean>>transform(this)).subscribe(new DefaultObserver<BaseResult<Boolean>>(this) {
            @Override
            public void onSuccess(BaseResult<Boolean> result) {
                if (result != null) {
                    if (result.getData()) {
                        submit();
                    } else {
                        DialogUtils.showAlertDialog2(OrderInputAc.this, "地址超出配送范围，是否继续提交订单？", new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                submit();
                            }
                        });
                    }
                }
            }
        });
    }

    private void getQuoteList() {
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.getQuoteList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    // getTimes(false) starts before nowQuotePos is reset below. Its reply is
                    // handled on the same looper once this callback has returned, so it reads the
                    // updated index.
                    quteBean = (QuteBean) msg.obj;

                    getTimes(false);
                    if (quteBean != null && quteBean.getData() != null) {
                        // Whether the quote field is enabled depends on the server list as it
                        // arrived, before the catch-all entry is added.
                        if (quteBean.getData().size() != 0) {
                            quoteList.setClickable(true);
                            quoteList.setEnabled(true);
                        } else {
                            quoteList.setClickable(false);
                            quoteList.setEnabled(false);
                        }

                        // The "NONE" entry is appended last, so after this the list is never
                        // empty, and a size of 1 means the server returned no quote.
                        QuteBean.DataBean dataBean = new QuteBean.DataBean();
                        dataBean.setGuid("NONE");
                        dataBean.setName("其他未报价周期，商品价格为商品库价格");
                        quteBean.getData().add(dataBean);
                        if (quteBean.getData().size() != 0 && quoteAdapter != null) {
                            // The first entry becomes the selection. When that is "NONE", because
                            // no real quote exists, the label shows the no-quote text.
                            quoteAdapter.replaceAll(quteBean.getData());
                            nowQuotePos = 0;
                            quoGuid = quteBean.getData().get(0).getGuid();
                            chooseTimeBean = null;
                            if ("NONE".equals(quoGuid)) {
                                quoteList.setText("无");
                            } else {
                                quoteList.setText(quteBean.getData().get(0).getName());
                            }
                        } else {
                            quoteList.setText("无");
                            quoGuid = "NONE";
                            chooseTimeBean = null;
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"byGuid", buyerId}});
        helper.sendPostAutoPaserReal(quteBean, QuteBean.class);
    }

    private void getSalePriceAndSet(final OrderPdtBeans.DataBean dataBean, final String weight, final EditText editText) {
        // Posts the product's saleCode, the buyer and the weight. Only a reply with state true and
        // non-null data overwrites the bean's price and the field. The field's setText also
        // reaches the price watcher.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.getPdtSaleDisPrice, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseCallBack = (BaseCallBack) msg.obj;
                    if (baseCallBack != null) {
                        if (baseCallBack.isState() && baseCallBack.getData() != null) {
                            dataBean.setQuoPrice(baseCallBack.getData());
                            editText.setText(baseCallBack.getData());
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"saleCode", dataBean.getSaleCode()}, {"byGuid", buyerId},
                {"weight", weight}
        });
        helper.sendPostAutoPaserRealNoDia(baseCallBack, BaseCallBack.class);
    }

    private void showTimePop() {
        // Returns while the popup is already open. Otherwise the adapters and popup are rebuilt,
        // wrapping the leftList and rightList fields.
        if (null != PopImage && PopImage.isShowing()) {
            return;
        }
        leftAdapter = new QuickAdapter<DateBean.DataBean.DaysBean>(this, R.layout.item_choose_time_left, leftList) {
            @Override
            protected void convert(BaseAdapterHelper helper, DateBean.DataBean.DaysBean item, final int position) {
                helper.setText(R.id.time_father, item.getDay() + "[" + item.getWeekday() + "]");
                if (position == nowLeftChoosePos) {
                    helper.setBackgroundColor(R.id.time_father, getResources().getColor(R.color.colorWhite));
                    helper.setTextColor(R.id.time_father, getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setBackgroundColor(R.id.time_father, getResources().getColor(R.color.background));
                    helper.setTextColor(R.id.time_father, getResources().getColor(R.color.text_black));
                }
                // Choosing a day only moves the highlight: the slot list is refilled with the same
                // times list for every day.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nowLeftChoosePos = position;
                        rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rightAdapter = new QuickAdapter<String>(this, R.layout.item_choose_time_right, rightList) {
            @Override
            protected void convert(BaseAdapterHelper helper, final String item, final int position) {
                if (position == nowRightChoosePos) {
                    helper.setBackgroundRes(R.id.time_son, R.drawable.bg_blue_r0_without_bk);
                } else {
                    helper.setBackgroundRes(R.id.time_son, R.drawable.bg_corner_f0f1f1_2dp);
                }
                helper.setText(R.id.time_son, item);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is built as the day's allday value, a space, then the slot.
                        // Example: day D and slot T give "D T", which submitFinal sends as "D_T".
                        nowRightChoosePos = position;
                        dileverTime.setText(chooseTimeBean.getData().getDays().get(nowLeftChoosePos).getAllday() + " " + chooseTimeBean.getData().getTimes().get(nowRightChoosePos));

                        PopImage.dismiss();

                    }
                });
            }
        };
        PopImage = new NormalPopupWindow.Builder(this)
                .setView(R.layout.time_pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(new NormalPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView leftRv = (RecyclerView) view.findViewById(R.id.rv_left);
                        RecyclerView rightRv = (RecyclerView) view.findViewById(R.id.rv_right);
                        leftRv.setNestedScrollingEnabled(false);
                        leftRv.setLayoutManager(new LinearLayoutManager(OrderInputAc.this, LinearLayoutManager.VERTICAL, false));
                        leftRv.setAdapter(leftAdapter);
                        rightRv.setLayoutManager(new LinearLayoutManager(OrderInputAc.this, LinearLayoutManager.VERTICAL, false));
                        rightRv.setAdapter(rightAdapter);
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without a choice empties the slot list, and dileverTime
                                // keeps whatever it held.
                                rightList.clear();
                                rightAdapter.clear();
                                PopImage.dismiss();
                            }
                        });
                    }
                })
                .create();

        // Without cached times, getTimes(true) fetches them and opens the popup only if some day
        // is left; otherwise the cache is shown straight away.
        if (chooseTimeBean == null) {
            getTimes(true);
        } else {
            rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
            leftAdapter.replaceAll(chooseTimeBean.getData().getDays());
            PopImage.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    private void getTimes(final boolean isShowPop) {
        // Fetches days and slots for the buyer, then narrows the days to the selected quote's
        // range. isShowPop chooses between opening the popup and silently prefilling a default
        // slot.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.getDeliveryTimeList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    chooseTimeBean = (DateBean) msg.obj;
                    nowLeftChoosePos = 0;
                    if (chooseTimeBean != null && chooseTimeBean.getData() != null && chooseTimeBean.getData().getDays() != null) {
                        if (chooseTimeBean.getData().getDays().size() != 0) {
                            String arrveDef = "";
                            // arrveDef has the form "day_time": index 0 is the default day and
                            // index 1 the default slot. isLegalT records whether that slot is
                            // among the offered times.
                            if (chooseTimeBean.getData().getArrveDef() != null) {
                                arrveDef = chooseTimeBean.getData().getArrveDef();
                            }
                            boolean isLegalT = false;
                            boolean isLegal = true;
                            if (!TextUtils.isEmpty(arrveDef)) {
                                String substring = arrveDef.split("_")[1];
                                if (chooseTimeBean.getData().getTimes().size() > 0) {
                                    for (String string : chooseTimeBean.getData().getTimes()) {
                                        if (substring.equals(string)) {
                                            isLegalT = true;
                                        }
                                    }
                                }
                            }
                            // Filtering runs only when at least one real quote sits before the
                            // appended "NONE"; with only "NONE" or no quotes, every day is kept.
                            if (quteBean != null && quteBean.getData() != null && quteBean.getData().size() != 1) {
                                /**
                                 * 说明勾选的是其他报价单，则只判断最后一个报价单的结束日期
                                 */
                                if (quteBean.getData().get(nowQuotePos).getGuid().equals("NONE")) {
                                    // For the catch-all, the end date comes from the last real
                                    // quote at size-2, and days for which
                                    // DateTime.compare(endTime, day) is false are removed. After a
                                    // removal, i-- keeps the index on the element that shifted in:
                                    // with days A, B, C and B removed at 1, the loop next checks C
                                    // at 1.
                                    String endTime = quteBean.getData().get(quteBean.getData().size() - 2).getEndTime();
                                    for (int i = 0; i < chooseTimeBean.getData().getDays().size(); i++) {
                                        try {
                                            if (!DateTime.compare(endTime, chooseTimeBean.getData().getDays().get(i).getAllday())) {
                                                chooseTimeBean.getData().getDays().remove(chooseTimeBean.getData().getDays().get(i));
                                                i--;
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    String startTiime = quteBean.getData().get(nowQuotePos).getStartTime();
                                    String endTime = quteBean.getData().get(nowQuotePos).getEndTime();
                                    if (!TextUtils.isEmpty(arrveDef)) {
                                        String startTimeApi = arrveDef.split("_")[0];
                                        try {

                                            // The default day counts as inside the quote only when
                                            // both compareEqual checks pass. A parse failure is
                                            // treated as inside, so it does not block the prefill.
                                            if (DateTime.compareEqual(startTiime, startTimeApi) && DateTime.compareEqual1(startTimeApi, endTime)) {
                                                isLegal = true;
                                            } else {
                                                isLegal = false;
                                            }
                                        } catch (Exception e) {
                                            isLegal = true;
                                        }
                                    } else {
                                        isLegal = true;
                                    }
                                    for (int i = 0; i < chooseTimeBean.getData().getDays().size(); i++) {
                                        try {
                                            String allTime = chooseTimeBean.getData().getDays().get(i).getAllday();
                                            // Days are removed when compare1(day, start) or
                                            // compare(end, day) holds, with the same i-- step as
                                            // above.
                                            if (DateTime.compare1(allTime, startTiime)) {
                                                chooseTimeBean.getData().getDays().remove(chooseTimeBean.getData().getDays().get(i));
                                                i--;
                                            } else if (DateTime.compare(endTime, allTime)) {
                                                chooseTimeBean.getData().getDays().remove(chooseTimeBean.getData().getDays().get(i));
                                                i--;
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            if (isShowPop) {
                                leftAdapter.replaceAll(chooseTimeBean.getData().getDays());
                                if (chooseTimeBean != null && chooseTimeBean.getData().getTimes() != null) {
                                    rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                                }
                                // If filtering left no day, the cache is dropped and a toast says
                                // no delivery time is available, instead of opening an empty
                                // popup.
                                if (leftAdapter.getData().size() != 0) {
                                    PopImage.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                                } else {
                                    chooseTimeBean = null;
                                    ToastUtil.show(OrderInputAc.this, "无可选配送时间！", 1000);
                                }
                            } else {
                                /**
                                 * 若用户选择报价单后发现其中无商品可选配送时间则将时间变量置空、再次弹窗选择配送时间会显示提示无可选
                                 */
                                if (chooseTimeBean.getData().getDays().size() == 0) {
                                    chooseTimeBean = null;
                                } else {
                                    // The prefill needs a default, a default slot that is offered,
                                    // and a default day inside the quote. The underscore becomes a
                                    // space, matching the text the popup writes.
                                    if (chooseTimeBean.getData().getDays().size() > 0 && !TextUtils.isEmpty(arrveDef) && isLegalT && isLegal) {
                                        dileverTime.setText(arrveDef.replace("_", " "));
                                    }
                                }
                            }
                        } else {
                            chooseTimeBean = null;
                        }
                    } else {
                        chooseTimeBean = null;
                    }
                }

                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"buyerGuid", buyerId}});
        helper.sendPostAutoPaserReal(chooseTimeBean, DateBean.class);
    }

    private void showQuotePop(final boolean isShow) {
        // Returns while the quote popup is already open. The adapter and popup are rebuilt on
        // every call.
        if (null != PopQuote && PopQuote.isShowing()) {
            return;
        }
        initQuoteRv();
        PopQuote = new NormalPopupWindow.Builder(this)
                .setView(R.layout.quote_pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(new NormalPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView quoteRv = (RecyclerView) view.findViewById(R.id.rv_quote);
                        quoteRv.setLayoutManager(new LinearLayoutManager(OrderInputAc.this, LinearLayoutManager.VERTICAL, false));
                        quoteRv.setAdapter(quoteAdapter);
                    }
                })
                .create();

        // Without loaded quotes, this call only fetches them and getQuoteList does not open the
        // popup. isShow false lets onActivityResult build the popup without showing it.
        if (quteBean == null) {
            getQuoteList();
        } else {
            quoteAdapter.replaceAll(quteBean.getData());
            if (isShow)
                PopQuote.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    private void getPdtList() {
        // Sends the picked ids, the buyer, the current quote and lastSalesPrice "TRUE", so prices
        // follow that quote.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.searchPdtsForOrder, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    orderPdtBeans = (OrderPdtBeans) msg.obj;
                    if (orderPdtBeans != null && orderPdtBeans.isState() && orderPdtBeans.getData() != null) {
                        // Appends only beans not already in the list, compared by DataBean.equals.
                        // Example: rows A and B plus a reply of B and C adds only C. With no rows
                        // yet, the reply replaces the list. updateUi then sets the final count and
                        // empty hint.
                        if (adapter.getData().size() != 0) {
                            ArrayList<OrderPdtBeans.DataBean> list = new ArrayList<>();
                            list.addAll(orderPdtBeans.getData());
                            list.removeAll(adapter.getData());
                            adapter.addAll(list);
                        } else {
                            adapter.replaceAll(orderPdtBeans.getData());
                        }
                    }
                    if (adapter.getData().size() == 0) {
                        emptyList.setVisibility(View.GONE);
                    } else {
                        emptyList.setVisibility(View.GONE);
                    }
                    updateUi();
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"saleCodes", pdtIds}, {"byguid", buyerId}, {"lastSalesPrice", "TRUE"}, {"quoGuid", quoGuid},});
        helper.sendPostAutoPaserReal(orderPdtBeans, OrderPdtBeans.class);
    }


    private void submit() {
        ArrayList<PdtSubmitBean> list = new ArrayList<>();
        double moneyInOrder = 0.00;
        // Total = sum of weight × price. Example: 2 × 3.5 + 1 × 10 gives 17.0, sent as "17.0".
        // Parsing relies on check() having rejected empty values.
        for (int i = 0; i < adapter.getData().size(); i++) {
            moneyInOrder += Double.parseDouble(adapter.getData().get(i).getOrderWeight()) * Double.parseDouble(adapter.getData().get(i).getQuoPrice());
            list.add(new PdtSubmitBean(adapter.getData().get(i).getSaleCode(), adapter.getData().get(i).getOrderWeight(), adapter.getData().get(i).getQuoPrice(), adapter.getData().get(i).getReMark()));
        }
        checkQuota(String.valueOf(moneyInOrder), list);
    }

    /**
     * 真正提交订单
     */
    private void submitFinal(final ArrayList<PdtSubmitBean> list) {
        // Posts the rows as Gson JSON along with buyer, address and receiver fields and the quote.
        // On state true, it clears rows and every choice via clearData and reports the order moved
        // to pending stock-out; otherwise it shows the server message.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.submit, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean.isState()) {
                        adapter.clear();
                        clearData();
                        Toast.makeText(OrderInputAc.this, "该订单已移至待出库中,请及时备货!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderInputAc.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"pdts", new Gson().toJson(list)}, {"byguid", buyerId}, {"address", addressId}, {"rcvname", rcvname}
                , {"times", "[\"" + dileverTime.getText().toString().trim().replace(" ", "_") + "\"]"}, {"rcvphone", rcvphone}, {"addr", address}, {"quoGuid", quoGuid}
        });
        helper.sendPostAutoPaserReal(baseBean, BaseBean.class);
    }

    private void checkQuota(final String money, final ArrayList<PdtSubmitBean> list) {
        // Asks the server about the buyer's limit for this total and slot; unlike submitFinal, the
        // slot keeps its space here.
        XUtilsHelper helper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.checkQuota, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseCallBackBean = (BaseCallBackBean) msg.obj;
                    if (baseCallBackBean != null) {
                        // With state true, non-empty data is shown in a dialog where confirming
                        // submits and cancelling does nothing. Empty data submits directly. State
                        // false or a failed request stops the flow silently.
                        if (baseCallBackBean.isState()) {
                            String data = baseCallBackBean.getData();
                            if (data != null && !TextUtils.isEmpty(data)) {
                                DialogUtils.dealOrder(OrderInputAc.this, data, new DialogUtils.OnCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        submitFinal(list);
                                    }
                                }, new DialogUtils.OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                submitFinal(list);
                            }
                        }
                    }
                }
                return false;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{{"money", money}, {"byGuid", buyerId}, {"times", dileverTime.getText().toString().trim()}});
        helper.sendPostAutoPaserNoDialogReal(baseCallBackBean, BaseCallBackBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, and each then reads extras from data.
        if (requestCode == request_code_buyer && resultCode == RESULT_OK) {
            buyerName = data.getStringExtra("buyerName");
            buyerId = data.getStringExtra("buyerId");
            buyer.setText(buyerName);
            // A new buyer invalidates the old address, so it is cleared before getAddressList
            // refills it.
            address = "";
            addressId = "";
            rcvname = "";
            rcvphone = "";
            receiveAddress.setText("");
            getAddressList();
            // With the popup built, quoteAdapter exists and the quotes can be refetched into it.
            // Otherwise showQuotePop(false) builds the adapter first, and quteBean being null
            // makes it fetch.
            if (null != PopQuote) {
                getQuoteList();
            } else {
                showQuotePop(false);
            }
        } else if (requestCode == request_code_address && resultCode == RESULT_OK) {
            address = data.getStringExtra("address");
            addressId = data.getStringExtra("addGuid");
            rcvname = data.getStringExtra("rcvname");
            rcvphone = data.getStringExtra("rcvphone");
            receiveAddress.setText(rcvname + "  " + rcvphone + "\n" + address);
        } else if (requestCode == request_code_goods && resultCode == RESULT_OK) {
            pdtIds = data.getStringExtra("ids");
            getPdtList();
        }
        // Runs for every result, including cancelled ones, so the enabled state follows buyerId.
        updateUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void clearData() {
        // Resets the views and every field to their initial values so the next order starts empty.
        // quteBean and chooseTimeBean become null, so quotes and times are fetched again.
        buyer.setText("");
        receiveAddress.setText("");
        quoteList.setText("");
        dileverTime.setText("");
        buyerName = "";
        buyerId = "";
        address = "";
        addressId = "";
        rcvname = "";
        rcvphone = "";
        quoGuid = "";
        pdtIds = "";
        nowQuotePos = -1;
        addressBean = null;
        orderPdtBeans = null;
        quteBean = null;
        nowLeftChoosePos = 0;
        nowRightChoosePos = -1;
        chooseTimeBean = null;
        rightList.clear();
        leftList.clear();
        updateUi();
    }

    @Override
    protected void process() {
        // initRv must come first, because updateUi reads adapter's data and would fail on a null
        // adapter.
        initRv();
        updateUi();
    }
}
