/*
 * Shows one order's details, fetched again from the server on every onResume, and offers the
 * actions its state allows. The detail reply fills the page and sets bean, orderGuid, buyerId and
 * OrderState. switchOrderstate then uses OrderState to set up the bottom buttons, and each button
 * posts to an endpoint and finishes the activity on success. Sharing first requests share info,
 * builds url_pdf and then opens a popup to share, download or copy it. The delivery-time picker
 * keeps day and time positions, preselects them from the order's delivery time and posts the
 * chosen pair. All these flows read bean and orderGuid, so they assume a detail reply has arrived.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.DeliveryOrderRecyclingAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.ShareInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput.DateBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DialogUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.PDFUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ScreenUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.bt_print_util.NormalPopupWindow;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

/** 订单详情界面 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * The view fields below are assigned by the ViewBinder in bind and set back to null in unbind.
     * They stay non-private because the binder writes them directly.
     */
    CustomFontTextView activityOrderDetailTvOrderNum;
    CustomFontTextView activityOrderDetailTvCustomOrderNum;
    CustomFontTextView activityOrderDetailTvStatus;
    CustomFontTextView activityOrderDetailTvXiadanshijian;
    CustomFontTextView activityOrderDetailTvGoodsNum;
    CustomFontTextView activityOrderDetailTvPingzhong;
    CustomFontTextView activityOrderDetailTvPeisongshijian;
    CustomFontTextView activityOrderDetailTvKehumingcheng;
    CustomFontTextView activityOrderDetailTvShouhuodizhi;
    CustomFontTextView activityOrderDetailTvLianxidianhua;
    CustomFontTextView tvPayInfo;
    CustomFontTextView tvTitleCount;
    /**
     * Despite its name this is a ListView. It shows the goods rows through quickAdapter, and its
     * height is set by hand after the data arrives.
     */
    ListView activityOrderDetailRvGoods;
    /**
     * This RecyclerView shows the order's life-list entries through lifeListBeanCommonAdapter,
     * whose layout manager is set on each detail reply.
     */
    RecyclerView activityOrderDetailLvZhuizong;
    /**
     * Serves only as the dial button. Its click listener is set once the receiver's phone number
     * is known.
     */
    SimpleDraweeView activity_order_detail_ll_call;
    LinearLayout remarkLl;

    LinearLayout bottomBar;
    TextView plhsTv;
    CustomFontTextView btnPeisongshijianModify;
    LinearLayout viewGroup;
    CustomFontTextView btn3;
    CustomFontTextView btn2;
    CustomFontTextView btn1;
    CustomFontTextView activityOrderDetailTvOrderAmount;
    CustomFontTextView activityOrderDetailTvStoreAmount;
    CustomFontTextView activityOrderDetailTvReportAmount;
    CustomFontTextView activityOrderDetailTvPayAmount;
    CustomFontTextView activityOrderDetailTvPayTime;
    CustomFontTextView activityOrderDetailTvZhuizong;
    TextView divider;
    CustomFontTextView btnGotoSon;
    CustomFontTextView activityOrderDetailTvDifferMoney;
    CustomFontTextView activityOrderDetailTvDifferTime;
    CustomFontTextView activityOrderDetailTvFreight;
    CustomFontTextView activityOrderDetailTvRefundMoney;
    CustomFontTextView activityOrderDetailTvRefundTime;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView tvCoupon;
    LinearLayout llCoupon;
    /**
     * Copied from datas.isPay() on each detail reply. In state 0, btn2 shows an alert instead of
     * the reject dialog when this is true.
     */
    private boolean isPay;
    /**
     * Shared by the out-store, receive, re-report and delivery-time replies. Each reply overwrites
     * it before reading it.
     */
    BaseBean baseBean = null;
    /**
     * The last detail reply. Sharing, recycling, the time preselection and commitDeliveryTime all
     * dereference it, so it is null until the first successful fetch.
     */
    OrderDetailBean bean = null;
    /**
     * leftList and rightList are only the adapters' starting lists. Later content arrives through
     * replaceAll from chooseTimeBean.
     */
    private ArrayList<String> rightList = new ArrayList<>();
    private ArrayList<DateBean.DataBean.DaysBean> leftList = new ArrayList<>();
    private QuickAdapter<DateBean.DataBean.DaysBean> leftAdapter = null;
    private QuickAdapter<String> rightAdapter = null;
    /**
     * Indices into the day list and the time list. convert uses them to highlight rows, and
     * commitDeliveryTime uses them to pick the values it posts. Choosing a new day resets
     * nowRightChoosePos to 0.
     */
    private int nowLeftChoosePos = 0, nowRightChoosePos = 0;
    /**
     * Cached delivery-time reply. null means showTimePop must fetch it again, and it is cleared
     * when a reply has no days.
     */
    private DateBean chooseTimeBean = null;
    /**
     * Stays empty until the detail reply sets it. getTimes sends it as buyerGuid.
     */
    private String buyerId = "";
    ArrayList<OrderDetailBean.DataBean.DatasBean.OrderLifeListBean> orderLifeListBeans = new ArrayList<>();
    private BaseQuickAdapter<OrderDetailBean.DataBean.DatasBean.OrderLifeListBean, BaseViewHolder> lifeListBeanCommonAdapter;
    /**
     * Starts from the "orderState" extra and is then overwritten from the status text in each
     * detail reply. It picks the branch in switchOrderstate. The value 10 selects the
     * delivery-list detail endpoint.
     */
    private int OrderState = 0;
    private String orderNum = "";
    /**
     * Read from the intent at the start of each fetch, then replaced by the server guid when the
     * reply carries a non-empty one.
     */
    private String orderGuid;
    ArrayList<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean> orderDetailListBeans = new ArrayList<>();
    CommonAdapter<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean> quickAdapter;
    /**
     * Static reference to the live instance. It is set in initViews and cleared in onDestroy.
     */
    public static OrderDetailActivity mActivity;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRlOperate3;

    /**
     * Left empty because the data is fetched in onResume instead.
     */
    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // Goods rows. convert reads orderDetailListBeans.size() to find the last row, so that
        // field must refer to the list the adapter shows.
        quickAdapter = new CommonAdapter<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean>(this, orderDetailListBeans, R.layout.item_detail_goods) {
            @Override
            public void convert(ViewHolder holder, OrderDetailBean.DataBean.DatasBean.OrderDetailListBean orderDetailListBean, int position) {
                holder.setText(R.id.item_detail_goods_name, orderDetailListBean.getPDTNAME());
                // Price and unit form one label. For example, PRICE 12.5 with FORMAT "kg" shows
                // "12.5元/kg".
                holder.setText(R.id.item_detail_goods_unitPrice, orderDetailListBean.getPRICE() + "元/" + orderDetailListBean.getFORMAT());
                // The leading "" makes the whole expression string concatenation, whatever type
                // WEIGHT has.
                holder.setText(R.id.item_detail_goods_weight, "" + orderDetailListBean.getWEIGHT() + orderDetailListBean.getFORMAT());
                holder.setText(R.id.item_detail_goods_total, orderDetailListBean.getTOTALPRICE() + "");
                // Positions are 0-based, so the first row is numbered "1.".
                holder.setText(R.id.item_detail_goods_number, (position + 1) + ".");
                // Only the last row gets the bordered drawable, which closes the list's frame.
                // With 3 items, position 2 gives 3 == size.
                if (position + 1 == orderDetailListBeans.size()) {
                    holder.setConvertViewBacground(R.drawable.white_bg_with_gray_bolder_corner_3);
                } else {
                    holder.setConvertViewBacground(R.color.white);

                }

            }

        };

        // Starts with null data. setNewData fills it from the order's life list in the detail
        // reply.
        lifeListBeanCommonAdapter = new BaseQuickAdapter<OrderDetailBean.DataBean.DatasBean.OrderLifeListBean, BaseViewHolder>(R.layout.item_zhuizong, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final OrderDetailBean.DataBean.DatasBean.OrderLifeListBean orderLifeListBean) {
                baseViewHolder.setText(R.id.item_zhuizong_time, orderLifeListBean.getAFTTIME());
                baseViewHolder.setText(R.id.item_zhuizong_status, orderLifeListBean.getOPTYPE());
            }
        };
        // Keeps the goods list from taking focus.
        activityOrderDetailRvGoods.setFocusable(false);
    }

    @Override
    protected void setAllClick() {

        // The back icon returns RESULT_OK with an empty intent before finishing.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Sharing starts with a server request. The popup opens only from that reply, once url_pdf
        // is known.
        titleBarCommonRlOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
        // This button is visible only in states 0 and 1, as set by switchOrderstate.
        btnPeisongshijianModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePop();
            }
        });
    }

    @Override
    protected void initViews() {
        mActivity = this;
        titleBarCommonTvTitle.setText("订单详情");
        // Stored in tagNow. Nothing else in this class reads it.
        tagNow = getIntent().getIntExtra("tagNow", 0);
        OrderState = getIntent().getIntExtra("orderState", 0);
        titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.share_pic));
        // State 20 hides the whole bottom bar. switchOrderstate repeats this check at its end,
        // because cases 4 and 10 may set the bar visible again.
        if(getIntent().getIntExtra("orderState",0)==20){
            bottomBar.setVisibility(View.GONE);
        }
        // Builds the two adapters and popTime once. showTimePop and getTimes assume all three
        // exist.
        initTimePop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivity = null;

    }

    @Override
    protected void loadLayout() {
        // Binding has to follow setContentView, because findRequiredView searches the content just
        // set and throws on any missing id.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
    }

    /**
     * Built in getShareInfo as ossUrl followed by zhFileId. The WeChat share, the PDF download and
     * the copy action all use it.
     */
    private String url_pdf;
    private ShareInfoBean shareInfoBean;
    private int tagNow;

    /**
     * fileName is the server-supplied name for the downloaded PDF. A null or empty value falls
     * back to "订单详情" plus orderCode.
     */
    private void showSharePopWindow(final String fileName) {
        final View popView = getLayoutInflater().inflate(R.layout.popwindow_share, null);
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The height is the screen height plus the status bar height. Together with
        // setClippingEnabled(false) below, this lets the popup cover the status bar as well. The
        // true flag makes the window focusable.
        final PopupWindow shareWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getHeightInPx(this) + ScreenUtil.getStatusHeight(this), true);

        ImageView iv_weiXin = (ImageView) popView.findViewById(R.id.iv_weiXin);
        ImageView iv_downPdf = (ImageView) popView.findViewById(R.id.iv_downLoad_pdf);
        ImageView iv_copy = (ImageView) popView.findViewById(R.id.iv_copy_link);

        CustomFontTextView cancel = (CustomFontTextView) popView.findViewById(R.id.cancel);

        shareWindow.setOutsideTouchable(true);
        shareWindow.setTouchable(true);
        shareWindow.setClippingEnabled(false);
        // Anchored to the bound viewGroup at the top with no offset.
        shareWindow.showAtLocation((View) findViewById(R.id.viewGroup), Gravity.TOP, 0, 0);

        iv_weiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.yuanben_logo);
                    OrderDetailBean.DataBean.DatasBean datas = bean.getData().getDatas();
                    // With no datas the share text is just "点击查看详情". Otherwise it lists the buyer
                    // name and the delivery time on two lines.
                    String content = datas!=null?"客户名称："+datas.getBUYERNAME()+"\n配送日期："+datas.getDltime():"点击查看详情";

                    // orderCode is set from the detail reply, so the title reads "订单编号" followed
                    // by whatever that reply carried. Before any reply it holds null.
                    UMengShareUtils.shareOrder(OrderDetailActivity.this, url_pdf, "订单编号"+orderCode, b2,content, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtil.showShort(OrderDetailActivity.this, "分享成功!");

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtil.showShort(OrderDetailActivity.this, "分享失败!");

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });

                } catch (Exception e) {
                    // A failure, for example bean still being null, is only logged. dismiss below
                    // still runs because it is outside the try block.
                    Log.e("orderShare",Log.getStackTraceString(e));
                }
                shareWindow.dismiss();
            }
        });
        iv_downPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission answer arrives asynchronously. The popup is dismissed on the next
                // statement, without waiting for it.
                new RxPermissions(OrderDetailActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (fileName != null && !TextUtils.isEmpty(fileName)) {
                                PDFUtil.downLoadPdf(OrderDetailActivity.this, url_pdf, fileName);
                            } else {
                                PDFUtil.downLoadPdf(OrderDetailActivity.this, url_pdf, "订单详情" + orderCode);

                            }
                        } else {
                            // When permission is refused the download is skipped and only a toast
                            // is shown.
                            ToastUtils.getInstance(OrderDetailActivity.this).showToast("需要存储权限");
                        }
                    }
                });
                shareWindow.dismiss();

            }
        });
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies url_pdf as plain text labelled "clip".
                cm.setPrimaryClip(ClipData.newPlainText("clip", url_pdf));
                ToastUtil.showShort(OrderDetailActivity.this, "已复制到剪切板");
                shareWindow.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWindow.dismiss();

            }
        });
    }

    private String orderCode;

    /**
     * b is the order's isUpdateOrder flag. Only the exact string "TRUE" shows btn3 in state 1.
     * Each case sets visibilities, labels and fresh listeners, and the method runs on every detail
     * reply, so listeners are replaced each time. A state with no case only gets the state-20
     * check at the end.
     */
    private void switchOrderstate(String b) {
        //0代表受理，1代表发货，2代表收货
        switch (OrderState) {
            case 0:
                btnPeisongshijianModify.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.VISIBLE);
                tvTitleCount.setText("下单量");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acceptance asks for confirmation, then posts orderGuid. On TAG_SUCCESS
                        // it toasts and finishes without reading the reply body; any other message
                        // code leaves the page as it is.
                        DialogUtils.dealOrder(OrderDetailActivity.this, getResources().getString(R.string.acceptOrder), new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                XUtilsHelper xUtilsHelper = new XUtilsHelper(OrderDetailActivity.this, SystemState.Root_Url_new + SystemState.order_shouli, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                            Utils.toast(OrderDetailActivity.this, "受理成功");
                                            finish();
                                        }
                                        return true;
                                    }
                                }));
                                String[][] map = new String[][]{{"orderGuid", orderGuid}};
                                xUtilsHelper.setRequestParamsRealPost(map);
                                xUtilsHelper.sendPostWithKeyRealPostNoDialog();
                            }
                        }, null);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A paid order cannot be rejected, so only the alert is shown.
                        if (isPay) {
                            DialogUtils.showOrderAlertDialog(OrderDetailActivity.this, "该订单已支付，无法拒绝订单");
                        } else {
                            // The reject dialog returns the reason typed by the user. It is posted
                            // with the order id under "orderId", a different key from the
                            // "orderGuid" used by accept.
                            DialogUtils.dealOrder(OrderDetailActivity.this, "拒绝订单", getResources().getString(R.string.refuseOrder_with_reason), new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirm(String reason) {
                                    XUtilsHelper xUtilsHelper = new XUtilsHelper(OrderDetailActivity.this, SystemState.Root_Url_new + SystemState.orderRefuseOrder, new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                                Utils.toast(OrderDetailActivity.this, "已拒绝");
                                                finish();
                                            }
                                            return true;
                                        }
                                    }));
                                    String[][] map = new String[][]{{"orderId", orderGuid}, {"refuseReason", reason}};
                                    xUtilsHelper.setRequestParamsRealPost(map);
                                    xUtilsHelper.sendPostWithKeyRealPostNoDialog();
                                }
                            }, null);
                        }
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the order editor for a pending-acceptance order. Case 1 passes
                        // "待出库" instead.
                        Intent intent = new Intent(OrderDetailActivity.this, ModifyOrderActivity.class);
                        intent.putExtra("orderId", orderGuid);
                        intent.putExtra("status","待受理");
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                btnPeisongshijianModify.setVisibility(View.VISIBLE);
                btn1.setText("出库");
                tvTitleCount.setText("出库量");
                // The literal comes first, so a null flag simply leaves btn3 hidden.
                if("TRUE".equals(b)){
                    btn3.setVisibility(View.VISIBLE);
                }
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dealOrder(OrderDetailActivity.this, getResources().getString(R.string.outStore), new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                // The reply is parsed into BaseBean. A true state finishes the
                                // activity, a false state toasts the server's message, and a null
                                // reply does nothing.
                                XUtilsHelper xUtilsHelper = new XUtilsHelper(OrderDetailActivity.this, SystemState.Root_Url_new + SystemState.order_chuku, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                            baseBean = (BaseBean) msg.obj;
                                            if (baseBean != null) {
                                                if (baseBean.isState()) {
                                                    Utils.toast(OrderDetailActivity.this, "出库成功！");
                                                    finish();
                                                } else {
                                                    Utils.toast(OrderDetailActivity.this, baseBean.getMsg());
                                                }
                                            }
                                        }
                                        return true;
                                    }
                                }));
                                String[][] map = new String[][]{{"orderGuid", orderGuid}};
                                xUtilsHelper.setRequestParamsRealPost(map);
                                xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
                            }
                        }, null);
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailActivity.this, ModifyOrderActivity.class);
                        intent.putExtra("orderId", orderGuid);
                        intent.putExtra("status","待出库");
                        startActivity(intent);
                    }
                });
                break;
            case 2:
                // From state 2 onward the delivery time can no longer be changed.
                btnPeisongshijianModify.setVisibility(View.GONE);
                tvTitleCount.setText("出库量");
                btn1.setText("确认收货");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dealOrder(OrderDetailActivity.this, getResources().getString(R.string.receiveGoods), new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                // Confirming receipt posts the order id under "orderId" and
                                // handles the reply the same way as out-store.
                                XUtilsHelper xUtilsHelper = new XUtilsHelper(OrderDetailActivity.this, SystemState.Root_Url_new + SystemState.orderSureReceive, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                            baseBean = (BaseBean) msg.obj;
                                            if (baseBean != null) {
                                                if (baseBean.isState()) {
                                                    Utils.toast(OrderDetailActivity.this, "收货成功！");
                                                    finish();
                                                } else {
                                                    Utils.toast(OrderDetailActivity.this, baseBean.getMsg());
                                                }
                                            }
                                        }
                                        return true;
                                    }
                                }));
                                String[][] map = new String[][]{{"orderId", orderGuid}};
                                xUtilsHelper.setRequestParamsRealPost(map);
                                xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
                            }
                        }, null);
                    }
                });
                break;
            case 3:
                btnPeisongshijianModify.setVisibility(View.GONE);

                tvTitleCount.setText("出库量");
                btn1.setText("填报");
                // State 3 opens the report screen directly, with no server call.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, SubmitOrderActivity.class);
                        intent.putExtra("orderId", orderGuid);
                        startActivity(intent);
                    }
                });
                break;
            case 4:
                btnPeisongshijianModify.setVisibility(View.GONE);
                //   一条按钮，重新填报，跳转填报接口
                bottomBar.setVisibility(getIntent().getBooleanExtra("isReport",true) ? View.VISIBLE : View.GONE);
                btn1.setText("重新填报");
                tvTitleCount.setText("成交量");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dealOrder(OrderDetailActivity.this, getResources().getString(R.string.reTb), new DialogUtils.OnCommitListener() {
                            @Override
                            public void onCommit() {
                                // Re-reporting first posts to orderBacktoprev. The report screen
                                // opens only when that reply's state is true, and this activity
                                // then finishes.
                                XUtilsHelper xUtilsHelper = new XUtilsHelper(OrderDetailActivity.this, SystemState.Root_Url_new + SystemState.orderBacktoprev, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                                            baseBean = (BaseBean) msg.obj;
                                            if (baseBean != null) {
                                                if (baseBean.isState()) {
                                                    Intent intent = new Intent(OrderDetailActivity.this, SubmitOrderActivity.class);
                                                    intent.putExtra("orderId", orderGuid);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Utils.toast(OrderDetailActivity.this, baseBean.getMsg());
                                                }
                                            }
                                        }
                                        return true;
                                    }
                                }));
                                String[][] map = new String[][]{{"orderId", orderGuid}};
                                xUtilsHelper.setRequestParamsRealPost(map);
                                xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, BaseBean.class);
                            }
                        }, null);

                    }
                });
                break;
            // State 10 replaces btn1 with plhsTv. The "isDone" extra defaults to true, which hides
            // the bar unless the caller passes false.
            case 10:
                btnPeisongshijianModify.setVisibility(View.GONE);
                tvTitleCount.setText("成交量");
                btn1.setVisibility(View.GONE);
                plhsTv.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(getIntent().getBooleanExtra("isDone",true) ? View.GONE : View.VISIBLE);
                plhsTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reads bean's guid when clicked. bean is always set by then, because this
                        // listener is only installed from the detail reply.
                        recycleHttp(bean.getData().getDatas().getGuid());
                    }
                });
                break;


        }
        // Applied after the switch so it overrides any visibility the cases set.
        if(getIntent().getIntExtra("orderState",0)==20){
            bottomBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataHttp();
    }

    private void getDataHttp() {
        // Reset from the intent on each fetch, which discards any guid taken from an earlier
        // reply.
        orderGuid = getIntent().getStringExtra("orderGuid");
        String url;
        String[][] map;
        // State 10 uses the delivery-list detail endpoint with the extra dlrGuid. The state is
        // restored to 10 after each reply, so later fetches keep using it.
        if (OrderState == 10) {
            url = SystemState.Root_Url_new + "app/deliverList/detail";
            map = new String[][]{{"orderId", orderGuid}, {"dlrGuid", getIntent().getStringExtra("dlrGuid")}};
        } else {
            url = SystemState.Root_Url_new + SystemState.order_detail;
            map = new String[][]{{"orderId", orderGuid}};
        }
        //传递guid至服务端，解析返回值，更新界面，更新操作按钮，点击后发送参数，按订单状态区分
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, url, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Any exception while filling the page, such as a missing data object or a null
                // status, ends in the single "数据异常" toast. The page is then left partly filled.
                try {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    bean = (OrderDetailBean) msg.obj;
                    final OrderDetailBean.DataBean.DatasBean datas = bean.getData().getDatas();
                    // Set before getTimes below, because that request sends buyerId.
                    buyerId = datas.getByGuid();
                    // The times request asks for the order's buyer. Its reply reads bean's
                    // delivery time to preselect the picker. Only states 0 and 1 show the
                    // time-modify button.
                    if (OrderState == 0 || OrderState == 1) {
                        getTimes(false);
                    }
                    //优惠券
                    if (datas.getOrderCouponAmount() != null && !TextUtils.isEmpty(datas.getOrderCouponAmount())) {
                        llCoupon.setVisibility(View.VISIBLE);
                        tvCoupon.setText(datas.getOrderCouponAmount() + "元");
                    }
                    //获取guid值，方便查询
                    if (!TextUtils.isEmpty(datas.getGuid())) {
                        orderGuid = datas.getGuid();
                    }
                    // Maps the status text to OrderState: "等待受理" 0, "等待发货" 1, "已发货" 2, "已收货" 3 and
                    // "已完成" 4. Any other text keeps the previous value.
                    if (datas.getSTATUS().equals("等待受理")) {
                        OrderState = 0;
                    } else if (datas.getSTATUS().equals("等待发货")) {
                        OrderState = 1;
                    }
                    if (datas.getSTATUS().equals("已发货")) {
                        OrderState = 2;
                    }
                    if (datas.getSTATUS().equals("已收货")) {
                        OrderState = 3;
                    }
                    if (datas.getSTATUS().equals("已完成")) {
                        OrderState = 4;
                        // Differences show only for completed orders. Status "WAITPAY" shows the
                        // amount still due with an empty time; any other status shows the amount
                        // and its time.
                        if ("TRUE".equals(datas.getIsDiffer())) {
                            activityOrderDetailTvDifferMoney.setVisibility(View.VISIBLE);
                            activityOrderDetailTvDifferTime.setVisibility(View.VISIBLE);
                            if ("WAITPAY".equals(datas.getDifferStatus())){
                                activityOrderDetailTvDifferMoney.setText("待补交金额: " + datas.getDifferMoney());
                                activityOrderDetailTvDifferTime.setText("补交时间: ");
                            }
                            else {
                                activityOrderDetailTvDifferMoney.setText("补交金额: " + datas.getDifferMoney());
                                activityOrderDetailTvDifferTime.setText("补交时间: " + datas.getDifferTime());
                            }
                        }
                    }
                    // Refund lines show whenever isRefund is "TRUE". refunded "TRUE" shows the
                    // refunded amount and its time; otherwise the pending amount with an empty
                    // time.
                    if ("TRUE".equals(datas.getIsRefund())) {
                        activityOrderDetailTvRefundMoney.setVisibility(View.VISIBLE);
                        activityOrderDetailTvRefundTime.setVisibility(View.VISIBLE);
                        if ("TRUE".equals(datas.getRefunded())){
                            activityOrderDetailTvRefundMoney.setText("退款金额：" + datas.getRefundMoney());
                            activityOrderDetailTvRefundTime.setText("退款时间：" + datas.getRefundTime());
                        }
                        else{
                            activityOrderDetailTvRefundMoney.setText("待退款金额：" + datas.getRefundMoney());
                            activityOrderDetailTvRefundTime.setText("退款时间：");
                        }

                    }
                    // Everything from here on runs only when the goods list is non-empty. With no
                    // goods, the amounts, numbers, life list and buttons are not filled, and
                    // switchOrderstate is not called.
                    if (datas.getOrderDetailList().size() > 0) {
                        ArrayList<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean> orderDetailList = datas.getOrderDetailList();
                        // Reassigned before the adapter gets the list, so convert's last-row check
                        // compares against the same list it renders.
                        orderDetailListBeans = orderDetailList;
                        activityOrderDetailRvGoods.setAdapter(quickAdapter);
                        quickAdapter.setmDatas(orderDetailList);
                        // Sizes the ListView from its rows. It must run after setmDatas, or it
                        // would measure the old rows.
                        Utils.setListViewHeightBasedOnChildren(activityOrderDetailRvGoods);
                        remarkLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrderDetailActivity.this, OderDetailMarkActivity.class);
                                intent.putExtra("data", bean.getData().getDatas().getOrderDetailList());
                                intent.putExtra("remark", bean.getData().getDatas().getRemark());
                                startActivity(intent);
                            }
                        });
                        activityOrderDetailLvZhuizong.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                        activityOrderDetailLvZhuizong.setAdapter(lifeListBeanCommonAdapter);
                        ArrayList<OrderDetailBean.DataBean.DatasBean.OrderLifeListBean> orderLifeList = bean.getData().getDatas().getOrderLifeList();
                        lifeListBeanCommonAdapter.setNewData(orderLifeList);

                        orderNum = datas.getORDERNUM();
                        //本订单各项金额
                        if (datas.getOrderAmount() != null && !TextUtils.isEmpty(datas.getOrderAmount())) {
                            // IsCarriage "0" means no freight suffix. Any other value, including
                            // null, appends "(含运费)". For example, OrderAmount "120.00" with
                            // IsCarriage "1" shows "下单金额：120.00 元(含运费)".
                            if ("0".equals(datas.getIsCarriage())) {
                                activityOrderDetailTvOrderAmount.setText("下单金额：" + datas.getOrderAmount() + " 元");
                            } else {
                                activityOrderDetailTvOrderAmount.setText("下单金额：" + datas.getOrderAmount() + " 元(含运费)");
                            }
                            activityOrderDetailTvOrderAmount.setVisibility(View.VISIBLE);
                        } else {
                            activityOrderDetailTvOrderAmount.setVisibility(View.GONE);
                        }
                        if (datas.getStoreAmount() != null && !TextUtils.isEmpty(datas.getStoreAmount())) {
                            if ("0".equals(datas.getIsCarriage())) {
                                activityOrderDetailTvStoreAmount.setText("出库金额：" + datas.getStoreAmount() + " 元");
                            } else {
                                activityOrderDetailTvStoreAmount.setText("出库金额：" + datas.getStoreAmount() + " 元(含运费)");
                            }

                            activityOrderDetailTvStoreAmount.setVisibility(View.VISIBLE);
                        } else {
                            activityOrderDetailTvStoreAmount.setVisibility(View.GONE);
                        }
                        if (datas.getReportAmount() != null && !TextUtils.isEmpty(datas.getReportAmount())) {
                            if ("0".equals(datas.getIsCarriage())) {
                                activityOrderDetailTvReportAmount.setText("成交金额：" + datas.getReportAmount() + " 元");
                            } else {
                                activityOrderDetailTvReportAmount.setText("成交金额：" + datas.getReportAmount() + " 元(含运费)");
                            }
                            activityOrderDetailTvReportAmount.setVisibility(View.VISIBLE);
                        } else {
                            activityOrderDetailTvReportAmount.setVisibility(View.GONE);
                        }
                        //0不加运费，1加运费
                        if ("1".equals(datas.getIsCarriage()) && !TextUtils.isEmpty(datas.getCarriagePrice())) {
                            activityOrderDetailTvFreight.setText("运费金额：" + datas.getCarriagePrice() + " 元");
                            activityOrderDetailTvFreight.setVisibility(View.VISIBLE);
                        } else {
                            activityOrderDetailTvFreight.setVisibility(View.GONE);
                        }
                        // When the order is unpaid, all four payment views are hidden, including
                        // the divider.
                        isPay = datas.isPay();
                        if (isPay) {
                            activityOrderDetailTvPayAmount.setVisibility(View.VISIBLE);
                            if ("0".equals(datas.getIsCarriage()))
                                activityOrderDetailTvPayAmount.setText("支付金额：" + datas.getPayAmount());
                            else
                                activityOrderDetailTvPayAmount.setText("支付金额：" + datas.getPayAmount() + "(含运费)");
                            divider.setVisibility(View.VISIBLE);
                            activityOrderDetailTvPayTime.setVisibility(View.VISIBLE);
                            tvPayInfo.setVisibility(View.VISIBLE);
                            activityOrderDetailTvPayTime.setText("支付时间：" + datas.getPayTime());
                        } else {
                            activityOrderDetailTvPayAmount.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                            activityOrderDetailTvPayTime.setVisibility(View.GONE);
                            tvPayInfo.setVisibility(View.GONE);
                        }
                        if (datas.getCustomCode() != null && !TextUtils.isEmpty(datas.getCustomCode())) {
                            activityOrderDetailTvCustomOrderNum.setVisibility(View.VISIBLE);
                        } else {
                            activityOrderDetailTvCustomOrderNum.setVisibility(View.GONE);
                        }
                        // orderCode feeds the share title and the fallback PDF file name.
                        orderCode = datas.getORDERNUM();
                        activityOrderDetailTvOrderNum.setText("订单编号：" + datas.getORDERNUM());
                        activityOrderDetailTvCustomOrderNum.setText("自定义编号：" + datas.getCustomCode());
                        activityOrderDetailTvStatus.setText("订单状态：" + datas.getSTATUS());
                        activityOrderDetailTvXiadanshijian.setText("下单时间：" + datas.getInittime());
                        activityOrderDetailTvPeisongshijian.setText("配送日期：" + datas.getDltime());
                        activityOrderDetailTvKehumingcheng.setText("客户名称：" + datas.getBUYERNAME());
                        activityOrderDetailTvShouhuodizhi.setText("收货地址：" + datas.getAddr());
                        activityOrderDetailTvLianxidianhua.setText("联系电话：" + datas.getRcvphone());
                        activity_order_detail_ll_call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // places no call. The receiver phone is captured from this reply's
                                // datas.
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + datas.getRcvphone()));
                                startActivity(phoneIntent);
                                if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                            }
                        });
                        // Restores state 10 after the status mapping may have changed it. This
                        // keeps the delivery-list endpoint and the case-10 buttons.
                        if (getIntent().getIntExtra("orderState", 0) == 10) {
                            OrderState = getIntent().getIntExtra("orderState", 0);
                        }
                        // Called only after OrderState has reached its final value for this reply.
                        switchOrderstate(datas.getIsUpdateOrder());
                        if(datas.getChildNum() > 0){
                            btnGotoSon.setVisibility(View.VISIBLE);
                            btnGotoSon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The child-order screen gets the server guid, the current
                                    // OrderState and the caller's "isReport" flag, defaulting to
                                    // true.
                                    Intent intent = new Intent(OrderDetailActivity.this,OrderSonDetailActivity.class);
                                    intent.putExtra("orderGuid",datas.getGuid());
                                    intent.putExtra("orderState",OrderState);
                                    intent.putExtra("isReport",getIntent().getBooleanExtra("isReport",true));
                                    startActivity(intent);
                                }
                            });
                        }else{
                            btnGotoSon.setVisibility(View.GONE);
                        }
                    }
                }
                }catch (Exception e){
                    Utils.toast(OrderDetailActivity.this, "数据异常，请联系业务人员协助处理");
                    e.printStackTrace();
                }
                return true;
            }
        }));
        // Both endpoints take the order id under "orderId". The state-10 map also adds dlrGuid.
        xUtilsHelper.setRequestParamsRealPost(map);
        xUtilsHelper.sendPostAutoPaserReal(bean, OrderDetailBean.class);

    }

    private void getShareInfo() {

        // Unlike the other handlers this one does not check msg.what. It treats any message whose
        // obj is not a ShareInfoBean as null and shows "数据异常,无法分享".
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.order_share_new, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                shareInfoBean = (ShareInfoBean) msg.obj;
                if (shareInfoBean != null) {
                    if (shareInfoBean.isState()) {
                        ShareInfoBean.DataBean data = shareInfoBean.getData();
                        if (data != null) {
                            // The URL is plain concatenation: an ossUrl of "base/" and a zhFileId
                            // of "f1" give "base/f1". A null data object shows nothing at all.
                            url_pdf = data.getOssUrl() + data.getZhFileId();
                            showSharePopWindow(data.getFilename());
                        }
                    } else {
                        ToastUtil.showShort(OrderDetailActivity.this, shareInfoBean.getMsg());
                    }
                } else {
                    ToastUtil.showShort(OrderDetailActivity.this, "数据异常,无法分享");
                }

                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"orderId", orderGuid}});
        xUtilsHelper.sendPostAutoPaserReal(shareInfoBean, ShareInfoBean.class);
    }

    private void recycleHttp(final String id) {
        // The server call runs only after the user confirms in the dialog.
        DialogUtils.showAlertDialog2(OrderDetailActivity.this, "确定配送单已回收", new DialogUtils.OnCommitListener() {
            @Override
            public void onCommit() {
                // With "sonOrFather" set to "son", the call sends father "FALSE" and the id as the
                // third argument. With "father" it sends "TRUE" and the id as the second argument.
                // With any other value or no extra it sends "TRUE" and two empty ids.
                String father = "son".equals(getIntent().getStringExtra("sonOrFather"))?"FALSE":"TRUE";
                ApiServiceManager.getLcbApiService().accept(father,"father".equals(getIntent().getStringExtra("sonOrFather"))? id :"",
                        "son".equals(getIntent().getStringExtra("sonOrFather"))? id :"")
                        .compose(RxTransformers.transform(OrderDetailActivity.this))
                        .subscribe(new DefaultObserver<BaseResult>(OrderDetailActivity.this,false) {
                            @Override
                            public void onSuccess(BaseResult result) {
                                // Only a non-null result whose state is true flags
                                // DeliveryOrderRecyclingAc.needRefresh, toasts and finishes. Other
                                // results leave the page open with no message from this method.
                                if (result!=null&&result.isState()){
                                    DeliveryOrderRecyclingAc.needRefresh=true;
                                    ToastUtil.showCenter(OrderDetailActivity.this,"操作成功");
                                    finish();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Clicks are ignored while the popup is showing. A cached chooseTimeBean opens it straight
     * away; otherwise getTimes fetches the times and opens it.
     */
    private void showTimePop() {
        if (popTime != null && !popTime.isShowing()) {
            if (chooseTimeBean == null) {
                getTimes(true);
            } else {
                // Refills both lists from the cache before showing, so the highlighted rows match
                // the kept positions.
                rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                leftAdapter.replaceAll(chooseTimeBean.getData().getDays());
                popTime.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    private NormalPopupWindow popTime;

    /**
     * Builds the day adapter, the time adapter and the popup. popTime holds both adapters, and
     * their clicks update the shared positions.
     */
    private void initTimePop() {
        leftAdapter = new QuickAdapter<DateBean.DataBean.DaysBean>(this, R.layout.item_choose_time_left, leftList) {
            @Override
            protected void convert(BaseAdapterHelper helper, DateBean.DataBean.DaysBean item, final int position) {
                // The row label is the day followed by its weekday in brackets. Matching against
                // the delivery time uses getAllday instead.
                helper.setText(R.id.time_father, item.getDay() + "[" + item.getWeekday() + "]");
                if (position == nowLeftChoosePos) {
                    helper.setBackgroundColor(R.id.time_father, getResources().getColor(R.color.colorWhite));
                    helper.setTextColor(R.id.time_father, getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setBackgroundColor(R.id.time_father, getResources().getColor(R.color.background));
                    helper.setTextColor(R.id.time_father, getResources().getColor(R.color.text_black));
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a day resets the time to the first entry. The times list does
                        // not depend on the chosen day, so the same list is loaded again.
                        nowLeftChoosePos = position;
                        nowRightChoosePos = 0;
                        rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                        // Redraws the day list so that the highlight moves to the tapped row.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rightAdapter = new QuickAdapter<String>(this, R.layout.item_choose_time_right, rightList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item, final int position) {
                if (position == nowRightChoosePos) {
                    helper.setBackgroundRes(R.id.time_son, R.drawable.bg_blue_r0_without_bk);
                } else {
                    helper.setBackgroundRes(R.id.time_son, R.drawable.bg_corner_f0f1f1_2dp);
                }
                helper.setText(R.id.time_son, item);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nowRightChoosePos = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Touches outside the popup do not close it, so only the cancel and confirm buttons
        // dismiss it.
        popTime = new NormalPopupWindow.Builder(this)
                .setView(R.layout.time_pop_modify)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setOutsideTouchable(false)
                .setViewOnclickListener(new NormalPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_left);
                        RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_right);
                        rvLeft.setNestedScrollingEnabled(false);
                        rvLeft.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                        rvLeft.setAdapter(leftAdapter);
                        rvRight.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                        rvRight.setAdapter(rightAdapter);
                        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popTime.dismiss();
                            }
                        });
                        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The commit runs before dismissing, while the chosen positions
                                // are still those shown. The commit reads the positions
                                // synchronously when it builds its request.
                                commitDeliveryTime();
                                popTime.dismiss();
                            }
                        });
                    }
                })
                .create();


    }

    /**
     * With isShowPop false, called from the detail reply, it only caches the times and preselects
     * positions. With true, called from showTimePop, it also fills the lists and opens the popup.
     */
    private void getTimes(final boolean isShowPop) {

        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.getDeliveryTimeList, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {

                    chooseTimeBean = (DateBean) msg.obj;
                    // Only a reply with at least one day goes further. Otherwise chooseTimeBean
                    // is cleared, so showTimePop fetches the times again.
                    if (chooseTimeBean != null && chooseTimeBean.getData() != null && chooseTimeBean.getData().getDays() != null && chooseTimeBean.getData().getDays().size() != 0) {
                        try {
                            // 配送时间的日期和时刻以空格分隔，用于定位当前选中项
                            String s = bean.getData().getDatas().getDltime();
                            // If Dltime is "A B", allDay becomes "A" and time becomes "B". A value
                            // without a space throws at index 1, and the positions keep their
                            // previous values.
                            String allDay = s.split(" ")[0];
                            String time = s.split(" ")[1];
                            for (int i = 0; i < chooseTimeBean.getData().getDays().size(); i++) {
                                DateBean.DataBean.DaysBean item = chooseTimeBean.getData().getDays().get(i);
                                // No matching day leaves nowLeftChoosePos unchanged. The loop
                                // stops at the first match.
                                if (allDay.equals(item.getAllday())) {
                                    nowLeftChoosePos = i;
                                    break;
                                }
                            }
                            for (int i = 0; i < chooseTimeBean.getData().getTimes().size(); i++) {
                                String times = chooseTimeBean.getData().getTimes().get(i);
                                // No matching time leaves nowRightChoosePos unchanged, as for the
                                // day.
                                if (time.equals(times)) {
                                    nowRightChoosePos = i;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (isShowPop) {
                            leftAdapter.replaceAll(chooseTimeBean.getData().getDays());
                            if (chooseTimeBean != null && chooseTimeBean.getData().getTimes() != null) {
                                rightAdapter.replaceAll(chooseTimeBean.getData().getTimes());
                            }
                            // The size is checked after replaceAll, on the list the popup would
                            // show.
                            if (leftAdapter.getData().size() != 0) {
                                popTime.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                            } else {
                                chooseTimeBean = null;
                                ToastUtil.showCenter(OrderDetailActivity.this, "无可选配送时间！");
                            }
                        } else {
                            if (chooseTimeBean.getData().getDays().size() == 0) {
                                chooseTimeBean = null;
                            }
                        }

                    } else {
                        chooseTimeBean = null;
                    }

                }
                return false;
            }
        }));
        // buyerId is empty until a detail reply has set it.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"buyerGuid", buyerId}
        });
        xUtilsHelper.sendPostAutoPaserRealNoDialog(chooseTimeBean, DateBean.class);


    }

    private void commitDeliveryTime() {
        // On success the delivery label is updated locally from the two chosen entries, without
        // refetching. A false state shows the server's message instead.
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.commitDeliveryTime, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = null;
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean != null) {
                        if (baseBean.isState()) {
                            // For example, an allday of "A" and a time of "B" show "配送日期：A B".
                            activityOrderDetailTvPeisongshijian.setText("配送日期：" + leftAdapter.getData().get(nowLeftChoosePos).getAllday() + " " + rightAdapter.getData().get(nowRightChoosePos));
                            ToastUtil.showCenter(OrderDetailActivity.this, "配送时间修改成功");
                        } else {
                            ToastUtil.showCenter(OrderDetailActivity.this, baseBean.getMsg());
                        }
                    }
                }
                return false;
            }
        }));
        // The request needs bean and both adapter lists to be filled. The positions must index
        // into those lists, or building the request throws.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"guid", bean.getData().getDatas().getGuid()},
                {"day", leftAdapter.getData().get(nowLeftChoosePos).getAllday()},
                {"time", rightAdapter.getData().get(nowRightChoosePos)},
        });
        xUtilsHelper.sendPostAutoPaserReal(baseBean, BaseBean.class);

    }

}
