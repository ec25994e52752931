/*
 * Shows one parent order with its child orders. On each resume it posts a request, fills the
 * header text views from the response's order object and lists the children in a RecyclerView. The
 * launching intent supplies orderGuid and orderState, and for orderState 10 also dlrGuid.
 * orderState 10 selects the deliverList detail endpoint with orderId and dlrGuid as parameters.
 * Any other value appends the guid to the childList URL. The reply reaches a Handler callback as
 * an OrderSonBean, held in bean; tapping a child row opens OrderDetailActivity, and the call icon
 * dials the receiver.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderSonBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.FullLinearLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class OrderSonDetailActivity extends BaseActivity {
	@Bind(R.id.title_bar_common_tv_operate_3)
	CustomFontTextView titleBarCommonTvOperate3;
	@Bind(R.id.title_bar_common_tv_title)
	CustomFontTextView titleBarCommonTvTitle;
	@Bind(R.id.title_bar_common_iv_operate_1)
	ImageView titleBarCommonIvOperate1;
	@Bind(R.id.title_bar_common_iv_operate_2)
	ImageView titleBarCommonIvOperate2;
	@Bind(R.id.title_bar_common_rv_viewGroup)
	RelativeLayout titleBarCommonRvViewGroup;

	@Bind(R.id.activity_order_detail_tv_orderAmount)
	CustomFontTextView activityOrderDetailTvOrderAmount;//订单金额

	@Bind(R.id.activity_order_detail_tv_storeAmount)
	CustomFontTextView activityOrderDetailTvStoreAmount;//出库金额

	@Bind(R.id.activity_order_detail_tv_reportAmount)
	CustomFontTextView activityOrderDetailTvReportAmount;//填报金额(用于填写实际交易的数值)

	@Bind(R.id.activity_order_detail_tv_order_num)
	CustomFontTextView activityOrderDetailTvOrderNum;//订单编号

	@Bind(R.id.activity_order_detail_tv_status)
	CustomFontTextView activityOrderDetailTvStatus;//状态

	@Bind(R.id.activity_order_detail_tv_xiadanshijian)
	CustomFontTextView activityOrderDetailTvXiadanshijian;//下单时间

	@Bind(R.id.activity_order_detail_tv_goods_num)
	CustomFontTextView activityOrderDetailTvGoodsNum;//商品数量

	@Bind(R.id.activity_order_detail_tv_pingzhong)
	CustomFontTextView activityOrderDetailTvPingzhong;//品种

	@Bind(R.id.activity_order_detail_tv_peisongshijian)
	CustomFontTextView activityOrderDetailTvPeisongshijian;//配送时间

	@Bind(R.id.activity_order_detail_tv_kehumingcheng)
	CustomFontTextView activityOrderDetailTvKehumingcheng;//客户名称

	@Bind(R.id.activity_order_detail_tv_shouhuodizhi)
	CustomFontTextView activityOrderDetailTvShouhuodizhi;//收货地址

	@Bind(R.id.activity_order_detail_tv_lianxidianhua)
	CustomFontTextView activityOrderDetailTvLianxidianhua;//联系电话

	@Bind(R.id.activity_order_detail_ll_call)
	SimpleDraweeView activityOrderDetailLlCall;

	@Bind(R.id.recycler)
	RecyclerView recycler;
	/**
	 * Filled by replaceAll on every successful response, so each reload replaces the rows instead
	 * of appending to them.
	 */
	private QuickAdapter<OrderSonBean.DataBean.ChildListBean> adapter;
	private boolean isPay;


	@Override
	protected void setAllClick() {
		// The back icon ends the screen with result RESULT_OK and an empty intent.
		titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private int tagNow ;

	@Override
	protected void initViews() {
		// Publishes this instance in the public static field until onDestroy sets it back to null.
		mActivity = this;
		titleBarCommonTvTitle.setText("订单详情");
		titleBarCommonTvOperate3.setVisibility(View.GONE);
		// Both extras default to 0 when absent, and an orderState of 0 makes getDataHttp use the
		// childList URL.
		tagNow = getIntent().getIntExtra("tagNow",0);
		OrderState = getIntent().getIntExtra("orderState",0);
		recycler.setLayoutManager(new FullLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// convert runs for each bound row, so every label, value and visibility is set again each
		// time rather than assumed from a fresh view.
		adapter = new QuickAdapter<OrderSonBean.DataBean.ChildListBean>(this, R.layout.item_rv_son_orderl) {
			@Override
			protected void convert(BaseAdapterHelper helper, OrderSonBean.DataBean.ChildListBean item, int position) {
				helper.setText(R.id.key_1,"子订单编号：");
				helper.setText(R.id.key_2,"配送商家：");
				helper.setText(R.id.key_3,"下单金额：");
				helper.setText(R.id.key_4,"出库金额：");
				helper.setText(R.id.vaule_1,item.getOrderCode());
				helper.setText(R.id.vaule_2,item.getDlrName());
				helper.setText(R.id.vaule_3,item.getOrderAmount());
				helper.setText(R.id.vaule_4,item.getStoreAmount());
				helper.setText(R.id.flag_tv,item.getStatus());
				// Views are recycled between rows, so the fifth key/value pair is hidden on every
				// bind and only shown again for DONE items. Without this, a recycled row would
				// keep showing another order's report amount.
				helper.setVisible(R.id.vaule_5,false);
				helper.setVisible(R.id.key_5,false);

				// The label color follows the child status, e.g. a status equal to
				// OrderStatusEnum.DONE's value gets #1FC0A4 and reveals the report-amount row.
				// getStatus must not be null here or equals throws.
				if(item.getStatus().equals(OrderStatusEnum.ACPT.getValue())){
					helper.setTextColor(R.id.flag_tv,"#E8C020");
				}else if(item.getStatus().equals(OrderStatusEnum.DELIVER.getValue())){
					helper.setTextColor(R.id.flag_tv,"#7BCF48");
				}else if(item.getStatus().equals(OrderStatusEnum.RECEIVE.getValue())){
					helper.setTextColor(R.id.flag_tv,"#2ECD5F");
				}else if(item.getStatus().equals(OrderStatusEnum.DONE.getValue())){
					helper.setTextColor(R.id.flag_tv,"#1FC0A4");
					helper.setVisible(R.id.vaule_5,true);
					helper.setVisible(R.id.key_5,true);
					helper.setText(R.id.key_5,"填报金额：");
					helper.setText(R.id.vaule_5,item.getReportAmount());
				}
				// The row click passes the child's guid and dlrGuid with sonOrFather "son", isDone
				// true and orderState 10 to OrderDetailActivity.
				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent =	new Intent(OrderSonDetailActivity.this,OrderDetailActivity.class);
						intent.putExtra("orderGuid",item.getGuid());
						intent.putExtra("dlrGuid",item.getDlrGuid());
						intent.putExtra("sonOrFather","son");
						intent.putExtra("isDone",true);
						intent.putExtra("orderState", 10);
						startActivity(intent);
					}
				});
			}
		};

		recycler.setAdapter(adapter);
	}

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_son_order_detail);
		// Binding comes right after setContentView because the views only exist once the layout
		// has been inflated.
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting in onResume reloads the order each time the screen returns to the foreground,
		// e.g. after coming back from a child's detail screen.
		getDataHttp();
	}

	/**
	 * Set from the "orderState" extra in initViews; getDataHttp reads it to choose the endpoint,
	 * so initViews must have run first.
	 */
	private int OrderState = 0;
	OrderSonBean bean = null;

	//实际发送请求
	private void getDataHttp() {
		// The guid is read from the intent again on every request, so each reload asks for the
		// same order.
		orderGuid = getIntent().getStringExtra("orderGuid");
		String url = "";
		// The childList branch keeps this empty array and carries the guid in the URL path, so the
		// POST is sent with no parameters.
		String[][] params = new String[][]{};
		// Example: orderState 10 posts orderId=<guid> and dlrGuid to Root_Url_new +
		// "app/deliverList/detail"; orderState 0 posts to Root_Url_new + order_detail_childList +
		// <guid>.
		if (OrderState == 10) {
			params = new String[][]{{"orderId", orderGuid},{"dlrGuid",getIntent().getStringExtra("dlrGuid")}};
			url = SystemState.Root_Url_new + "app/deliverList/detail";
		} else {
			url = SystemState.Root_Url_new + SystemState.order_detail_childList + orderGuid;
		}
		XUtilsHelper mHelper = new XUtilsHelper<OrderSonBean>(OrderSonDetailActivity.this,
				url, new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
					// Only TAG_SUCCESS is acted on; any other message code returns true without
					// touching the views.
					if (msg.what == XUtilsHelper.TAG_SUCCESS) {
						bean = (OrderSonBean) msg.obj;
						// The header is filled only when at least one child exists, so an empty
						// child list leaves both the list and the header showing their previous
						// contents.
						if(bean.getData().getChildList().size() > 0){
							adapter.replaceAll(bean.getData().getChildList());
							final OrderSonBean.DataBean.OrderBean datasBean = bean.getData().getOrder();
							if (datasBean.getOrderAmount() != null && !TextUtils.isEmpty(datasBean.getOrderAmount())) {
								activityOrderDetailTvOrderAmount.setText("订单金额：" + datasBean.getOrderAmount() + " 元");
								activityOrderDetailTvOrderAmount.setVisibility(View.VISIBLE);
							} else {
								activityOrderDetailTvOrderAmount.setVisibility(View.GONE);
							}
							if (datasBean.getStoreAmount() != null && !TextUtils.isEmpty(datasBean.getStoreAmount())) {
								activityOrderDetailTvStoreAmount.setText("出库金额：" + datasBean.getStoreAmount() + " 元");
								activityOrderDetailTvStoreAmount.setVisibility(View.VISIBLE);
							} else {
								activityOrderDetailTvStoreAmount.setVisibility(View.GONE);
							}

							// The report amount is shown only when the status text equals the
							// literal "已完成" and the amount is non-empty; otherwise the view is
							// hidden.
							if ("已完成".equals(datasBean.getStatus()) && !TextUtils.isEmpty(datasBean.getReportAmount())) {
								activityOrderDetailTvReportAmount.setText("实际成交金额：" + datasBean.getReportAmount() + " 元");
								activityOrderDetailTvReportAmount.setVisibility(View.VISIBLE);
							} else {
								activityOrderDetailTvReportAmount.setVisibility(View.GONE);
							}

							activityOrderDetailTvOrderNum.setText("订单编号：" + datasBean.getOrderCode());
							activityOrderDetailTvStatus.setText("订单状态：" + datasBean.getStatus());
							activityOrderDetailTvXiadanshijian.setText("下单时间：" + datasBean.getInitTime());
							activityOrderDetailTvPeisongshijian.setText("配送日期：" + datasBean.getArrvstime());
							activityOrderDetailTvKehumingcheng.setText("客户名称：" + datasBean.getRcvadd().getRcvname());
							activityOrderDetailTvShouhuodizhi.setText("收货地址：" + datasBean.getRcvadd().getAddr());
							activityOrderDetailTvLianxidianhua.setText("联系电话：" + datasBean.getRcvadd().getRcvphone());
							// The listener captures this response's order object, so a later
							// reload replaces it with one bound to the new phone number.
							activityOrderDetailLlCall.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(Intent.ACTION_CALL,
											Uri.parse("tel:" + datasBean.getRcvadd().getRcvphone()));
									// When CALL_PHONE is not granted, the tap returns here without
									// starting the call.
									if (ActivityCompat.checkSelfPermission(OrderSonDetailActivity.this,
											Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
										return;
									}
									startActivity(intent);
								}
							});
						}
					}

				} catch (Exception e) {
					// Any exception while reading the response, such as a null receiver object,
					// ends here with a toast and a stack trace, leaving earlier content on screen.
					Utils.toast(OrderSonDetailActivity.this, "数据异常，请联系业务人员协助处理");
					e.printStackTrace();
				}
				// Returning true marks the message as handled by this callback.
				return true;
			}
		}));
		// Parameters must be set before the send call, since the request is built from them.
		mHelper.setRequestParamsRealPost(params);
		mHelper.sendPostAutoPaserReal(bean, OrderSonBean.class);
	}

	public static OrderSonDetailActivity mActivity;

	/**
	 * Clearing the static field here keeps it from pointing at a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivity = null;
	}

	ArrayList<OrderDetailBean.DataBean.DatasBean.OrderLifeListBean> orderLifeListBeans = new ArrayList<OrderDetailBean.DataBean.DatasBean.OrderLifeListBean>();
	ArrayList<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean> orderDetailListBeans = new ArrayList<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean>();

	@Override
	protected void process() {

	}

	@Override
	protected void loadNetData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Written by getDataHttp before each request is built, then used as the URL suffix or as the
	 * orderId parameter.
	 */
	private String orderGuid;



}
