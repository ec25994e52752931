/*
 * Shows the home screen: the user header, weather, three summary counters, and a grid of feature
 * tiles that each open a screen or start a server check. Every onResume, and every pull on the
 * refresh layout, posts to the index endpoint. When the reply succeeds and the view still exists,
 * it updates shared SystemState fields, the counters and the tile list. The list is padded to
 * whole rows of three and handed to a CommonAdapter, which draws, enables and routes each tile by
 * its menu code. Each branch of the reply handler ends the refresh state. onDestroyView sets
 * isDestroy and releases the bound views, so replies that arrive later leave the views alone.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.just.library.AgentWebSettings;
import com.just.library.WebDefaultSettingsManager;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.TestActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.PayActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.AnalyzeDataActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.BossMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.business.RiskPointActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.MyGridView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.UploadGPSDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.GoodsMangerListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.WarehousingMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.FunctionBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.IndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia.RFQActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiJihua2Activity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.CaimaiquerenActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.ClientListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.DeliveryOrderRecyclingAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.SupplierListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.inquiry.InquiryActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.InventorySituationActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.market.MarketPromotionAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.OrderListMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.OrderEntryMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.PandianActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.PrepareGoodsAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.saleReturn.SaleReturnMainActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.SortingChooseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.UnauthorizedActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortAuthorizationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.SortingMonitoringAc;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.TaskListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.CarstatusBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.SellSituationActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouzhushou.SalesHelperActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.zhangkuan.ReceiveActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.ToastUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting.SettingActivity;

/**
 * 首页 fragment
 */
public class FirstFragment1 extends BaseFragment {


    /**
     * Static, so it is shared by every instance; process overwrites it with the application each
     * time it runs.
     */
    public static AppContext app;
    /**
     * Static flag shared by all instances. While it is true, requestIndexData may send message 112
     * to mHandler. It is cleared when that message is actually sent, when uploadGPS succeeds, and
     * when any instance stops.
     */
    public static boolean isFirst = true;

    //以下功能权限的编码
    private static final String BUY_CODE = "AP002";
    /**
     * Each code here is compared with FunctionBean.getMenuCode() in two switches inside the
     * adapter: one picks the screen to open, the other picks the icon. A new code needs a case in
     * both, or its tile opens nothing and keeps the placeholder its view already had.
     */
    private static final String SUPPLIER_MANAGE_CODE = "AP003";
    private static final String DINGDANLURU_CODE = "AP018";
    private static final String FENJIANJIANKONG_CODE = "AP019";
    private static final String GOOD_MANAGER_CODE = "AP004";
    private static final String CLIENT_MANAGER_CODE = "AP006";
    private static final String BOSS_CODE = "AP005";
    private static final String PANDIAN_CODE = "AP007";
    private static final String CAIMAIQUEREN_CODE = "AP008";
    private static final String XIAOSHOUTONGJI_CODE = "AP009";
    private static final String SONGHUO_CODE = "AP010";
    private static final String KUCUN_CODE = "AP011";
    //订单
    private static final String ORDER_CODE = "AP001";
    //待发货商品 (备货任务清单)
    private static final String BEIHUO_CODE = "SUP001";
    //待处理询价 (询价列表)
    private static final String INQUIRY_CODE = "SUP002";
    //快速采购询价
    private static final String CAIGOUXUNJIA_CODE = "AP016";
    //拣货
    private static final String SORT_CODE = "AP022";

    //数据分析
    private static final String SHUJU_CODE = "AP012";
    //风险预警
    private static final String FENGXIAN_CODE = "AP013";
    //账款管理
    private static final String ZHANGKUAN_CODE = "AP015";
    //营销推广
    private static final String YINGXIAOTUIGUANG_CODE = "AP017";
    //配送单回收
    private static final String PEISONGDANHUISHOU_CODE = "AP020";
    //销售助手
    private static final String XIAOSHOUZHUSHOU_CODE = "AP021";
    //销售退货（ AP024）
    private static final String SALERETURN_CODE = "AP024";
    //  装卸货（ AP023）
    private static final String WAREHOUSING_CODE = "AP023";

    /**
     * Each of the three editions handled in the index reply hides this view. Its click opens
     * PayActivity with PROFESSION as the current user type.
     */
    ImageView banner; //按钮

    ImageView btnSetting; //按钮
    TextView btnBack; //按钮
    SimpleDraweeView fragment_first1_sdv_head_bg; //头像背景
    SimpleDraweeView fragmentFirstSdvHead; //头像
    CustomFontTextView fragmentFirstTvUsername; //名字
    CustomFontTextView fragmentFirstTvSign;// 签名
    CustomFontTextView fragmentFirstTvCity; //城市
    CustomFontTextView fragmentFirstTvTmp; //温度
    CustomFontTextView fragmentFirstTvWeather; //天气
    RelativeLayout fragmentFirstRvPersonal; //个人信息--rv
    CustomFontTextView fragmentFirstTvMoneyNum; //预期营业额数字
    CustomFontTextView fragmentFirstTvMoney; //"预期营业额"文字
    CustomFontTextView fragmentFirstTvOrderNum; // 订单数量
    CustomFontTextView fragmentFirstTvOrder;//"订单"文字
    CustomFontTextView fragmentFirstTvPinzhongNum; //品种数量
    CustomFontTextView fragmentFirstTvPinzhong; //"品种"文字

    /**
     * A grid filled by the adapter built in process. Its row width of three is the basis for the
     * padding in requestIndexData.
     */
    MyGridView fragmentFirstMgv; //九宫格布局

    CustomFontTextView fragment_first_tv_start_location;    //开始定位
    CustomFontTextView fragment_first_tv_start_query;   //开始查询
    SimpleDraweeView fragment_first_sdv_tianqi;   //天气图标

    PtrFrameLayout fragment_first_ptr_refresh;

    /**
     * The list backing the adapter. Each successful index reply clears it, copies the reply's menu
     * into it and pads it, all in place.
     */
    ArrayList<FunctionBean> functionBeans = new ArrayList<FunctionBean>();    // 功能的数据

    private static final int SCANNIN_GREQUEST_CODE = 1; //扫描请求码
    private static final int START_CAR = 111;

    private CommonAdapter<FunctionBean> adapter; // 适配器

    private UploadGPSDialog dialog;
    /**
     * Starts as an empty bean, so the client-manager click and the first request can reference it
     * before any reply. Each successful reply replaces it with the parsed bean from msg.obj.
     */
    IndexBean indexBean = new IndexBean();
    /**
     * True between onDestroyView and the next onCreateView. The index reply handler checks it
     * before touching any bound view.
     */
    private boolean isDestroy = false;
    /**
     * Holds the application set in initViews; getCarInfo uses it to show its toast.
     */
    private AppContext mContext;
    LinearLayout deliverInfoLayout;

    /**
     * The handler passed here receives messages 112 and 113 from requestIndexData. A fragment
     * built without this method keeps mHandler null, and both sends are skipped.
     */
    public static FirstFragment1 newInstance(Handler handler) {
        FirstFragment1 fragment = new FirstFragment1();
        fragment.mHandler = handler;
        return fragment;
    }

    private Handler mHandler;


    /**
     * Edition names compared with getEdition() in the index reply. STANDARD sends the user to
     * PayActivity and stops that reply's processing.
     */
    public static final String PROFESSION = "PROFESSION";

    public static final String ENTERPRISE = "ENTERPRISE";

    public static final String STANDARD = "STANDARD";


    boolean isOn = false;

    /**
     * Reset to false on each successful reply, then set again if any menu entry is named 订单.
     */
    boolean isOwnOrder = false;

    //检验拣货权限返回内容
    private SortAuthorizationBean authorizationBean;
    //配送状态
    private CarstatusBean carstatusBean;

    /**
     * Only logs the message code. Returning false leaves the message unhandled, so Handler falls
     * through to its own handleMessage, which does nothing on a plain Handler.
     */
    Handler weatherHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Logger.i("weatherHandler---what=" + msg.what);
            int what = msg.what;
            return false;
        }
    });

    /**
     * Builds the grid adapter and configures pull-to-refresh. It dereferences the bound grid and
     * refresh layout, so it can only run once the binder has filled them.
     */
    @Override
    protected void process() {
        SystemState.isRequestStartCar = false;
        // Rewrites the shared static field with this fragment's application each time setup runs.
        app = getApplication();
        fragmentFirstMgv.setFocusable(false);//设置Gridview不获取焦点

        // convert runs once per cell. It sets the name, enables or disables the cell, colours it,
        // installs the click router, picks the icon, and finally shows or hides the cell according
        // to getAuth().
        adapter = new CommonAdapter<FunctionBean>(getContext(), functionBeans, R.layout.item_mode) {
            @Override
            public void convert(ViewHolder holder, final FunctionBean item, final int position) {
                holder.setText(R.id.item_mode_tv_mode, item.getMenuName());
                // A cell whose name is empty is made unclickable, so it only fills its slot in the
                // row. This call reads getMenuName(), so an entry whose name is null would throw
                // here.
                if (item.getMenuName().equals("")) {
                    holder.setLayoutCanNotClick(R.id.item_mode_ll);
                } else {
                    holder.setLayoutCanClick(R.id.item_mode_ll);
                }
                // Cells whose isOn() is true get the isON colour; all others get the griditems_bg
                // drawable.
                if (item.isOn()) {
                    holder.setBackgroundResource(R.id.item_mode_ll, R.color.isON);
                } else {
                    holder.setBackgroundResource(R.id.item_mode_ll, R.drawable.griditems_bg);
                }
                // The listener is set again on every convert, so a cell routes by the item it
                // currently shows. item is final, which lets the listener capture it.
                holder.setLayoutClick(R.id.item_mode_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A switch on a String compares with equals, so a null menu code throws
                        // here. Codes not listed fall to default and do nothing.
                        switch (item.getMenuCode()) {
                            case BEIHUO_CODE:
                                startActivity(new Intent(getContext(), PrepareGoodsAc.class));
                                break;
                            case INQUIRY_CODE:
                                startActivity(new Intent(getActivity(), InquiryActivity.class));
                                break;
                            case BUY_CODE:
                                startActivity(new Intent(getActivity(), CaimaiJihua2Activity.class));
                                break;
                            case SUPPLIER_MANAGE_CODE:
                                startActivity(new Intent(getActivity(), SupplierListActivity.class));
                                break;
                            case CLIENT_MANAGER_CODE:
                                Intent intent = new Intent((new Intent(getActivity(), ClientListActivity.class)));
                                // Passes the edition from the last reply, or an empty string when
                                // no reply data is present yet.
                                intent.putExtra("edition", (indexBean!=null&&indexBean.getData()!=null)?indexBean.getData().getEdition():"");
                                startActivity(intent);
                                break;
                            case CAIMAIQUEREN_CODE:
                                startActivity(new Intent(getActivity(), CaimaiquerenActivity.class));
                                break;
                            case XIAOSHOUTONGJI_CODE:
                                startActivity(new Intent(getActivity(), SellSituationActivity.class));
                                break;
                            case SONGHUO_CODE:
                                // Delivery opens no screen directly. getCarInfo asks the server
                                // first and opens TaskListActivity only if the reply allows it.
                                getCarInfo();
                                break;
                            case ORDER_CODE:
                                startActivity(new Intent(getActivity(), OrderListMainActivity.class));
                                break;
                            case GOOD_MANAGER_CODE:
                                startActivity(new Intent(getActivity(), GoodsMangerListActivity.class));
                                break;
                            case BOSS_CODE:
                                startActivity(new Intent(getActivity(), BossMainActivity.class));
                                break;
                            case PANDIAN_CODE:
                                //如果是True就调用新批次
                                if ("TRUE".equals(SystemState.OPEN_BATH)) {
                                    // The comparison is case-sensitive against the upper-case
                                    // string, so any other value opens the older pandian screen.
                                    // requestIndexData refreshes OPEN_BATH from each successful
                                    // reply.
                                    startActivity(new Intent(getContext(), PandianActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.PandianActivity.class));
                                }
                                break;
                            case KUCUN_CODE:
                                startActivity(new Intent(getActivity(), InventorySituationActivity.class));
                                break;
                            case SHUJU_CODE: // 数据分析
                                startActivity(new Intent(getContext(), AnalyzeDataActivity.class));
                                break;
                            case FENGXIAN_CODE: // 风险预警
                                startActivity(new Intent(getContext(), RiskPointActivity.class));
                                break;
                            case ZHANGKUAN_CODE: // 账款管理
                                startActivity(new Intent(getContext(), ReceiveActivity.class));
                                break;
                            case CAIGOUXUNJIA_CODE: // 快速采购询价
                                startActivity(new Intent(getContext(), RFQActivity.class));
                                break;
                            case YINGXIAOTUIGUANG_CODE: // 营销推广
                                startActivity(new Intent(getContext(), MarketPromotionAc.class));
                                break;
                            case DINGDANLURU_CODE: // 订单录入
                                startActivity(new Intent(getContext(), OrderEntryMainAc.class));
                                break;
                            case FENJIANJIANKONG_CODE: // 分拣监控
                                startActivity(new Intent(getContext(), SortingMonitoringAc.class));
                                break;
                            case PEISONGDANHUISHOU_CODE: // 配送单回收
                                startActivity(new Intent(getContext(), DeliveryOrderRecyclingAc.class));
                                break;
                            case XIAOSHOUZHUSHOU_CODE: // 销售助手
                                startActivity(new Intent(getContext(), SalesHelperActivity.class));
                                break;
                            case SORT_CODE: // 拣货
                                // Picking also asks the server first; checkSortAuthorized decides
                                // which screen, if any, opens.
                                checkSortAuthorized();
                                break;
                            case SALERETURN_CODE: //退货
                                startActivity(new Intent(getContext(), SaleReturnMainActivity.class));
                                break;
                            case WAREHOUSING_CODE: // 装卸货
                                startActivity(new Intent(getContext(), WarehousingMainActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                });


                // Only the placeholder image of the drawee hierarchy is set, chosen by menu code.
                // A code with no case leaves the hierarchy's existing placeholder unchanged.
                SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.item_mode_sdv_pic);
                GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();

                switch (item.getMenuCode()) {
                    case BEIHUO_CODE: // 备货任务清单
                        hierarchy.setPlaceholderImage(R.drawable.beihuorenwu);
                        break;
                    case ORDER_CODE: // 订单编码
                        hierarchy.setPlaceholderImage(R.drawable.menu_icon_dingdan);
                        break;
                    case BUY_CODE: // 采购计划编码
                        hierarchy.setPlaceholderImage(R.drawable.menu_icon_caimai);
                        break;
                    case SUPPLIER_MANAGE_CODE: // 供应商编码
                        hierarchy.setPlaceholderImage(R.drawable.menu_icon_gonghuoshang);
                        break;
                    case GOOD_MANAGER_CODE: // 商品管理编码
                        hierarchy.setPlaceholderImage(R.drawable.shangpin);
                        break;
                    case BOSS_CODE: // 老板编码
                        hierarchy.setPlaceholderImage(R.drawable.boss);
                        break;
                    case CLIENT_MANAGER_CODE: // 客户管理编码
                        hierarchy.setPlaceholderImage(R.drawable.clientmanager);
                        break;
                    case XIAOSHOUTONGJI_CODE: // 销售情况编码
                        hierarchy.setPlaceholderImage(R.drawable.xiaoshoutongji);
                        break;
                    case PANDIAN_CODE: // 批次售完编码
                        hierarchy.setPlaceholderImage(R.drawable.pandian);
                        break;
                    case CAIMAIQUEREN_CODE: // 采买确认编码
                        hierarchy.setPlaceholderImage(R.drawable.caimaiqueren);
                        break;
                    case SONGHUO_CODE: // 送货编码
                        hierarchy.setPlaceholderImage(R.drawable.songhuo);
                        break;
                    case KUCUN_CODE: // 库存编码
                        hierarchy.setPlaceholderImage(R.drawable.kucunguanli);
                        break;
                    case FENJIANJIANKONG_CODE: // 分拣监控编码
                        hierarchy.setPlaceholderImage(R.drawable.sorting);
                        break;
                    case INQUIRY_CODE: // 待处理询价编码
                        hierarchy.setPlaceholderImage(R.drawable.icon_inquiry_png);
                        break;
                    case SHUJU_CODE: // 数据分析编码
                        hierarchy.setPlaceholderImage(R.drawable.shujufenxi);
                        break;
                    case ZHANGKUAN_CODE: // 账款管理编码
                        hierarchy.setPlaceholderImage(R.drawable.zhangkuanguanli);
                        break;
                    case YINGXIAOTUIGUANG_CODE: // 营销推广编码
                        hierarchy.setPlaceholderImage(R.drawable.txtg_icon);
                        break;
                    case FENGXIAN_CODE: // 风险预警编码
                        hierarchy.setPlaceholderImage(R.drawable.fengxianyujing);
                        break;
                    case XIAOSHOUZHUSHOU_CODE: // 销售助手编码
                        hierarchy.setPlaceholderImage(R.drawable.xiaoshouzhushou);
                        break;
                    case CAIGOUXUNJIA_CODE: // 快速采购询价
                        hierarchy.setPlaceholderImage(R.drawable.caigouxunjia);
                        break;
                    case DINGDANLURU_CODE: // 订单录入
                        hierarchy.setPlaceholderImage(R.drawable.orderinput_icon);
                        break;
                    case SORT_CODE: // 拣货
                        hierarchy.setPlaceholderImage(R.drawable.icon_sort);
                        break;
                    case PEISONGDANHUISHOU_CODE: // 配送单回收
                        hierarchy.setPlaceholderImage(R.drawable.icon_ap20);
                        break;
                    case SALERETURN_CODE: // 退货
                        hierarchy.setPlaceholderImage(R.drawable.icon_sale_return);
                        break;

                    case WAREHOUSING_CODE: // 装卸货
                        hierarchy.setPlaceholderImage(R.drawable.warehousing_icon);
                        break;
                }

                // YES shows the cell and NO hides it. Any other value leaves visibility as it was,
                // and a null auth throws in this string switch.
                switch (item.getAuth()) {
                    case "YES":
                        holder.setItemVivisble();
                        break;
                    case "NO":
                        holder.setItemGone();
                        break;
                }

            }
        };
        // The adapter is attached while functionBeans may still be empty; tiles appear once a
        // reply fills the list.
        fragmentFirstMgv.setAdapter(adapter);

        // header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // The classic header is both the visible header view and a UI handler, so it is registered
        // both ways to animate with the pull.
        fragment_first_ptr_refresh.setHeaderView(header);
        fragment_first_ptr_refresh.addPtrUIHandler(header);

        // onRefreshBegin reuses requestIndexData. The indicator stays visible until that request's
        // handler calls refreshComplete.
        fragment_first_ptr_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestIndexData();//请求首页数据
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content cannot scroll further up, as decided
                // by the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

        });
        fragment_first_ptr_refresh.setResistance(4.0f); // 阻尼系数, 越大, 感觉下拉时越吃力
        fragment_first_ptr_refresh.setRatioOfHeaderHeightToRefresh(1.2f); // 移动达到头部高度1.2倍时可触发刷新操作
        fragment_first_ptr_refresh.setDurationToClose(200); // 回弹到刷新高度所用时间
        fragment_first_ptr_refresh.setDurationToCloseHeader(2000); // 头部回弹时间
        fragment_first_ptr_refresh.setPullToRefresh(false); // 释放后才刷新
        fragment_first_ptr_refresh.setKeepHeaderWhenRefresh(true); // 刷新时保持头部
    }

    /**
     * 首页请求数据
     */
    private void requestIndexData() {
        // Posts to Root_Url_new plus index. Because the Handler is created without a Looper, it is
        // bound to the calling thread; both callers, onResume and the refresh callback, run on the
        // main thread. On success the reply arrives with what equal to TAG_SUCCESS and msg.obj
        // cast to IndexBean.
        XUtilsHelper helper = new XUtilsHelper(context, SystemState.Root_Url_new + SystemState.index, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A success that arrives after onDestroyView is handled like a failure: no bound
                // view is touched, and only the refresh layout is completed, if it is still bound.
                if (msg.what == XUtilsHelper.TAG_SUCCESS && !isDestroy) {
                    // getData() is used from here on without a null check, so a successful reply
                    // must carry a data object.
                    indexBean = (IndexBean) msg.obj;

                    // The shared SystemState fields are written first, so they update even when
                    // the STANDARD branch below returns early.
                    SystemState.openSplit = indexBean.getData().getOpenSplit();
                    SystemState.groupState = indexBean.getData().getGroupState();
                    SystemState.driverDays = indexBean.getData().getDriverDays();

                    if (indexBean.getData().isShowDeliver()) {
                        deliverInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        deliverInfoLayout.setVisibility(View.GONE);
                    }

                    // A department type of 33 relabels the order counter caption as 客户. Because
                    // equals is called on the literal, a null id safely takes the else branch and
                    // shows 订单.
                    if ("33".equals(indexBean.getData().getDeptTypeId())) {
                        fragmentFirstTvOrder.setText("客户");
                    } else {
                        fragmentFirstTvOrder.setText("订单");
                    }

                    String type = indexBean.getData().getEdition();

                    // A null edition would throw in this string switch. An edition not listed
                    // leaves the banner as it was and continues with the menu rebuild.
                    switch (type) {
                        case STANDARD:
                            banner.setVisibility(View.GONE);
                            // STANDARD users are sent to PayActivity. Returning here skips the
                            // menu rebuild, the counters, OPEN_BATH and the user name below, so
                            // the refresh state is ended first.
                            Intent i = new Intent(getActivity(), PayActivity.class);
                            i.putExtra("currentUserType", STANDARD);
                            startActivity(i);

                            fragment_first_ptr_refresh.refreshComplete(); //结束刷新状态
                            return true;
                        case PROFESSION:
                            banner.setVisibility(View.GONE);
                            break;
                        case ENTERPRISE:
                            banner.setVisibility(View.GONE);
                            break;
                    }
                    // Rebuilds the tile list from scratch on each reply, so tiles removed on the
                    // server disappear here too.
                    isOwnOrder = false;
                    functionBeans.clear();

                    // getMenuList() must be non-null, and every entry must have a non-null name,
                    // because equals is called on each name.
                    ArrayList<FunctionBean> menuList = indexBean.getData().getMenuList();
                    for (int i = 0; i < menuList.size(); i++) {
                        functionBeans.add(menuList.get(i));
                        if (menuList.get(i).getMenuName().equals("订单")) {
                            isOwnOrder = true;
                        }
                    }
                    // The nested checks reduce to three conditions: gps false, auth true and
                    // isFirst true. Then 112 is sent and isFirst clears. Without mHandler nothing
                    // is sent and isFirst stays true, so later replies try again.
                    if (!indexBean.getData().isGps()) {
                        if (isFirst) {
                            if (indexBean.getData().isAuth()) {
                                if (!indexBean.getData().isGps()) {
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessage(112);
                                        isFirst = false;
                                    }
                                }
                            }
                        }
                    }
                    // Unlike 112, message 113 is sent on every reply where auth is true and gps
                    // false. This obtainMessage overload carries the Integer 1 as obj, not as
                    // arg1.
                    if (indexBean.getData().isAuth()) {
                        if (!indexBean.getData().isGps() && mHandler != null) {
                            mHandler.sendMessage(mHandler.obtainMessage(113, 1));
                        }
                    }
                    // 补齐空格子，使每行都是 3 个
                    if (functionBeans.size() % 3 == 1) {
                        functionBeans.add(new FunctionBean());
                        functionBeans.add(new FunctionBean());
                    } else if (functionBeans.size() % 3 == 2) {
                        functionBeans.add(new FunctionBean());
                    }
                    // Hands the rebuilt list to the adapter; functionBeans is the same list object
                    // the adapter was constructed with.
                    adapter.setmDatas(functionBeans);

                    // The three counters are shown exactly as the reply supplies them, with no
                    // formatting here.
                    fragmentFirstTvMoneyNum.setText(indexBean.getData().getOrderMoney());
                    fragmentFirstTvOrderNum.setText(indexBean.getData().getOrderNum());
                    fragmentFirstTvPinzhongNum.setText(indexBean.getData().getPdtNum());

                    // The batch switch is kept in SystemState for the pandian click and is also
                    // passed to LoginManager.saveOpenStockBatch.
                    SystemState.OPEN_BATH = indexBean.getData().getOpenBatch();
                    LoginManager.saveOpenStockBatch(indexBean.getData().getOpenBatch());

                    // getDlrName() must not be null, because its length is read next. Both
                    // branches show the name unchanged.
                    SystemState.userName = indexBean.getData().getDlrName();

                    if (SystemState.userName.length() > 10) {
                        fragmentFirstTvUsername.setText(SystemState.userName);
                    } else {
                        fragmentFirstTvUsername.setText(SystemState.userName);
                    }

                    // Ends the pull-to-refresh animation on the normal success path. The STANDARD
                    // branch and the failure branch each end it separately.
                    fragment_first_ptr_refresh.refreshComplete(); //结束刷新状态
                } else {
                    if (fragment_first_ptr_refresh != null) {
                        fragment_first_ptr_refresh.refreshComplete(); //结束刷新状态
                    }
                }
                return true;
            }
        }));
        // Sends nine codes, AP012 through AP024, which correspond to the constants from SHUJU_CODE
        // down to SALERETURN_CODE. These are the codes whose access the reply reports.
        helper.setRequestParamsRealPost(new String[][]{
                // 需要查询权限的功能编码
                {"appUniqueCodes", "AP012,AP013,AP015,AP016,AP017,AP021,AP022,AP023,AP024"},
        });
        // Passes indexBean together with the class to parse into. The parsed result comes back
        // through msg.obj and replaces the field.
        helper.sendPostAutoPaserNoDialogReal(indexBean, IndexBean.class);
    }

    /**
     * Returns the shared settings manager instance from the web library; it creates no
     * per-fragment state.
     */
    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }

    /**
     * Installs the header click listeners. Every field used here must already be bound, or the
     * first setOnClickListener call throws.
     */
    @Override
    protected void setAllClick() {

        //点击升级UI界面
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),
                        PayActivity.class);
                i.putExtra("currentUserType", PROFESSION);
                startActivity(i);
            }
        });

        /**
         * 开始定位
         */
        fragment_first_tv_start_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        /**
         * 开始查询
         */
        fragment_first_tv_start_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TestActivity with no extras.
                startActivity(new Intent(getActivity(), TestActivity.class));
            }
        });

        /**
         * 返回
         */
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() returns null once the fragment is detached, in which case
                // finishing is skipped.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
        /**
         * 设置
         */
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings is reachable only when the button is visible, which onResume allows in
                // easy mode.
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

    }

    @Override
    protected void initViews(View view) {
        // Stores the application as mContext for the toast in getCarInfo, and builds the GPS
        // dialog against the hosting activity.
        mContext = getApplication();
        dialog = new UploadGPSDialog(getActivity());

    }


    /**
     * @param inflater 加载布局
     * @return 布局
     */
    @Override
    protected View loadLayout(LayoutInflater inflater) {
        // Inflates the layout without a parent and binds it immediately, so the view fields exist
        // as soon as the layout is returned.
        View view = inflater.inflate(R.layout.fragment_first1, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 加载头像
     */
    @Override
    protected void loadNetData() {
        // Uses the saved head image file as a file URI when Utils reports one. Otherwise it falls
        // back to the bundled headpic placeholder.
        if (Utils.isSaveUserHead(getContext())) {
            Uri uri = Uri.parse("file://" + Utils.getSavedUserHead(getContext()));
            fragmentFirstSdvHead.setImageURI(uri);
        } else {
            fragmentFirstSdvHead.getHierarchy().setPlaceholderImage(R.drawable.headpic);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the head check on every start, so a head picture saved while another screen was
        // in front shows on return.
        if (Utils.isSaveUserHead(getContext())) {
            Uri uri = Uri.parse("file://" + Utils.getSavedUserHead(getContext()));
            fragmentFirstSdvHead.setImageURI(uri);
        } else {
            fragmentFirstSdvHead.getHierarchy().setPlaceholderImage(R.drawable.headpic);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Easy mode shows the settings button instead of back. The choice is read again on every
        // resume.
        if (LoginManager.getSwitchEasy()) {
            btnBack.setVisibility(View.GONE);
            btnSetting.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
        }
        // Every resume fetches the index again, so returning from any opened screen refreshes the
        // counters and tiles.
        requestIndexData();//请求首页数据
    }


    @Override
    public void onStop() {
        super.onStop();
        // Clears the static flag for all instances, so message 112 is no longer sent once any
        // instance has stopped.
        this.isFirst = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNIN_GREQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data.getExtras();
        }
    }


    /**
     * 更新天气
     */
    public void updataWeather() {
        // Shows weather values already stored in SystemState and fetches nothing itself, so
        // callers must fill those fields first. The temperature is followed by a degree sign and a
        // space.
        fragment_first_sdv_tianqi.getHierarchy().setPlaceholderImage(SystemState.weatherIconRes);
        fragmentFirstTvTmp.setText(SystemState.nowTmp + "° " + "");
        fragmentFirstTvWeather.setText(SystemState.nowWeather);
        fragmentFirstTvCity.setText(SystemState.city);
    }

    /**
     * 暂停行进
     */
    public void stopCar() {
        // Posts indexId to stop_car on Root_Url rather than Root_Url_new. Only a success shows a
        // toast; other replies are ignored.
        XUtilsHelper helper = new XUtilsHelper(getApplication(), SystemState.Root_Url + SystemState.stop_car, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    Utils.toast(getApplication(), "已停止行进");
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"indexId", SystemState.indexId},
        });
        helper.sendPostWithKeyRealPost();
    }

    /**
     * 上传GPS 和地址
     */
    public void uploadGPS() {
        // Sends longitude and latitude converted to strings, plus the stored address. A success
        // clears the static isFirst, which stops message 112 on later index replies.
        XUtilsHelper helper = new XUtilsHelper(getApplication(), SystemState.Root_Url + SystemState.set_gps, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    isFirst = false;
                }
                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{
                {"lng", "" + SystemState.longtitude},
                {"lat", "" + SystemState.latitude},
                {"gpsaddress", SystemState.Address},
        });
        helper.sendPostWithKeyRealPost();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set before unbinding, so index replies that arrive later skip all view updates.
        isDestroy = true;
        // After this call the bound fields are null until the next bind.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset before the base class builds the view, so replies to requests made for the new
        // view are accepted.
        isDestroy = false;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again to the view returned by the base class, so the fields point at the view that
        // is actually shown.
        ButterKnife.bind(this, view);
        return view;
    }


    //获取配送状态信息
    public void getCarInfo() {
        // Posts to the car status endpoint with no parameters. On success, if the state is true
        // and data is present, it opens TaskListActivity with the data as JSON in the data extra.
        // Otherwise it toasts the server message. A non-success reply does nothing.
        XUtilsHelper helper = new XUtilsHelper(getContext(), SystemState.Root_Url_new + SystemState.DRIVER_CARSTATUS, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    carstatusBean = (CarstatusBean) msg.obj;
                    CarstatusBean.DataEntity in = carstatusBean.getData();
                    if (carstatusBean.isState() && in != null) {
                        // The three static fields of TaskListActivity are set before
                        // startActivity, so they hold this reply's values when that screen starts.
                        TaskListActivity.CAR_DISPATCH_STATUS = in.getCarDispatchStatus();
                        TaskListActivity.CAR_GUID = in.getGuid();
                        TaskListActivity.CAR_NO = in.getCarNo();
                        Intent intent = new Intent(getContext(), TaskListActivity.class);
                        intent.putExtra("data", new Gson().toJson(in));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, carstatusBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                return true;
            }
        }));
        helper.setRequestParamsRealPost(new String[][]{});
        helper.sendPostAutoPaserRealNoDialog(carstatusBean, CarstatusBean.class);

    }


    //检验拣货权限
    private void checkSortAuthorized() {
        // Asks the sort endpoint about the current user and reduces the reply to one outcome.
        // isSort must equal TRUE and success must equal lower-case true. With a grant date, the
        // sort profile is stored and the choose screen opens. Without one, UnauthorizedActivity
        // opens with the isSortManager extra.
        XUtilsHelper helper = new XUtilsHelper(getContext(), SystemState.Root_Url_Sort + SystemState.checkSortAuthorization, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    authorizationBean = (SortAuthorizationBean) msg.obj;
                    if (authorizationBean != null) {
                        SortAuthorizationBean.DataBean data = authorizationBean.getData();
                        // A reply without a data object ends the handler with no message to the
                        // user.
                        if (data != null)
                            if ("TRUE".equals(data.getIsSort())) {
                                if ("true".equals(data.getSuccess())) {
                                    if (data.getGrantDate() != null && !TextUtils.isEmpty(data.getGrantDate())) {
                                        // Stores the profile in the sort preferences file. commit
                                        // writes synchronously, so the values are saved before
                                        // SortingChooseActivity starts.
                                        SharedPreferences appSharedPreferences = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = appSharedPreferences.edit();
                                        editor.putString("dlrGuid", data.getDlrGuid());
                                        editor.putString("realName", data.getRealName());
                                        editor.putString("groupName", data.getGroupName());
                                        editor.putString("grantDate", data.getGrantDate());
                                        editor.putString("userId", data.getUserId());
                                        editor.putString("isSort", data.getIsSort());
                                        editor.putString("isStock", data.getIsStock());
                                        editor.putString("userName", data.getUserName());
                                        editor.putString("showGrantDateSetting", data.getShowGrantDateSetting());
                                        editor.putBoolean("showSBuyerName", data.isShowSBuyerName());
                                        // The grant date list is stored as a Gson JSON string,
                                        // because SharedPreferences holds no lists.
                                        editor.putString("grantDateList", new Gson().toJson(data.getGrantDateList()));
                                        editor.commit();

                                        Intent i = new Intent(getContext(), SortingChooseActivity.class);
                                        startActivity(i);
                                    } else {
                                        Intent i = new Intent(getContext(), UnauthorizedActivity.class);
                                        i.putExtra("isSortManager", data.getIsSortManager());
                                        startActivity(i);
                                    }
                                } else {
                                    // success was not true, so the server's message is shown
                                    // centred and no screen opens.
                                    ToastUtil.showCenter(getContext(), data.getMsg());
                                }
                            } else {
                                // isSort was anything other than TRUE, so a fixed no-permission
                                // text is shown.
                                ToastUtil.showCenter(getContext(), "没有权限");
                            }
                    }
                }
                // Returning false leaves the message unhandled; on a plain Handler the fallback
                // handleMessage does nothing.
                return false;
            }
        }));
        // The only request parameter is the user id from LoginManager.
        helper.setRequestParamsRealPost(new String[][]{{"userId", LoginManager.getUserId()}});
        helper.sendPostAutoPaserRealNoDialog(authorizationBean, SortAuthorizationBean.class);
    }

}
