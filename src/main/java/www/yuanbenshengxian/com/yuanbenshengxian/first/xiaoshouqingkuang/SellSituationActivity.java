/*
 * Shows a paged list of per-buyer sales amounts for either a month or a chosen day range, with a
 * total amount above it and a side drawer that filters the list by salesperson and by customer
 * group. loadNetData fires four separate POSTs: the total, the two filter lists and page one of
 * the list; each reply comes back on its own Handler and updates its own views. The date selection
 * (flag, date, startDate, endDate) and the filter ids (saleRoleUserID, custGroupID) are shared
 * fields read by every list request, so they must be set before getList runs. Tapping a row opens
 * SellDetailActivity with that buyer and the current date selection.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.CopaTimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.ViewView;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SaleTotalBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.xiaoshouqingkuang.bean.SellerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DP2PX;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.TwinklingRefreshLayoutUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SellSituationActivity extends BaseActivity {

	/**
	 * Filled in by SellSituationActivity$$ViewBinder, which writes these fields directly, so they
	 * must stay non-private.
	 */
	ImageView titleBarCommonIvOperate3;
	CustomFontTextView titleBarCommonTvTitle;
	ImageView titleBarCommonIvOperate1;
	ImageView titleBarCommonIvOperate2;
	RelativeLayout titleBarCommonRvViewGroup;
	CustomFontTextView tvDate;
	CustomFontTextView tvTotal;
	CustomFontTextView tvEmpty;
	RecyclerView recyclerView;
	TwinklingRefreshLayout tklLayout;
	RelativeLayout titleBarCommonRlOperate3;
	LinearLayout layoutSelectSeller;
	RelativeLayout btnDate;
	RecyclerView drawerRecyclerView;
	CustomFontTextView btnSure;
	ConstraintLayout layoutRight;
	DrawerLayout drawerLayout;
	RecyclerView groupRecyclerView;
	CustomFontTextView plReset;

	/**
	 * Main list adapter; getList replaces its rows on a fresh load and appends to them on
	 * load-more.
	 */
	private BaseQuickAdapter<SaleListBean.DataEntity, BaseViewHolder> adapter;
	private CopaTimePickerView pvTime;//日期选择器
	/**
	 * startDate and endDate are set only by the day-range picker, and date by initViews or the
	 * month picker. All three go out on every list and total request, whatever flag says.
	 */
	private String startDate = "";
	private String endDate = "";
	private String date = "";
	private String flag = "1";//1为月份  0为日期
	/**
	 * Most recent list reply, kept so onLoadMore can read its totalPages.
	 */
	private SaleListBean saleListBean;
	/**
	 * One-based number of the page last requested; getList moves it before sending.
	 */
	private int pageNumber = 1;
	private SaleTotalBean totalBean;
	private BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder> drawerAdapter;
	/**
	 * drawerList and groupList are the backing lists of drawerAdapter and groupAdapter, so they
	 * are changed in place and followed by notifyDataSetChanged rather than being reassigned.
	 */
	private ArrayList<SellerBean.DataEntity> drawerList = new ArrayList<>();
	private SellerBean sellerBean;
	private CheckBox headerCheckBox;
	private ArrayList<SellerBean.DataEntity> groupList = new ArrayList<>();
	private BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder> groupAdapter;
	private SellerBean groupBean;
	private CheckBox headerCheckBoxGroup;
	/**
	 * Comma-joined ids built by the confirm button, empty when nothing is ticked; the reset button
	 * clears both.
	 */
	private String saleRoleUserID = "";
	private String custGroupID = "";

	@Override
	protected void setAllClick() {

	}

	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_sell_situation);
		ButterKnife.bind(this);
	}

	@Override
	protected void initViews() {
		// Shrinks the third title-bar icon to 22dp square before giving it its drawable.
		ViewGroup.LayoutParams params = titleBarCommonIvOperate3.getLayoutParams();
		params.height = DP2PX.dip2px(this, 22);
		params.width = DP2PX.dip2px(this, 22);
		titleBarCommonIvOperate3.setLayoutParams(params);
		titleBarCommonIvOperate3.setImageDrawable(getResources().getDrawable(R.drawable.icon_tongji));
		titleBarCommonTvTitle.setText("销售情况");
		// The screen opens on the current month as yyyy-MM, which fits flag's starting value of 1.
		date = DateTime.convertDateTime(new Date(System.currentTimeMillis()), "yyyy-MM");
		tvDate.setText(date);
		new TwinklingRefreshLayoutUtil().getLoadMoreTwinkling(this, tklLayout)
				.setOnRefreshListener(new RefreshListenerAdapter() {
					@Override
					public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
						// pageNumber is compared with totalPages from the most recent list
						// response. With 3 total pages, loading page 3 leaves pageNumber at 3, so
						// no further request is sent. With no response yet, or a refused one
						// without a page count, the spinner just closes.
						if (saleListBean == null || saleListBean.getPageObj() == null) {
							refreshLayout.finishLoadmore();
						} else if (pageNumber < saleListBean.getPageObj().getTotalPages()) {
							getList(false);
						} else {
							// On the last page the footer is swapped for a ViewView and the
							// load-more closes one second later instead of at once.
							refreshLayout.setBottomView(new ViewView(SellSituationActivity.this));
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									tklLayout.finishLoadmore();
								}
							}, 1000);
						}
					}
				});
		initRecyclerView();
		initTimePicker();
		initDrawerRecycler();
	}

	private void initDrawerRecycler() {
		// Locked closed so a swipe cannot open it; it opens only through openDrawer from
		// layout_select_seller, which is made visible once either filter list comes back
		// non-empty.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//关闭
		drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		drawerAdapter = new BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder>(R.layout.item_drawer_seller, drawerList) {
			@Override
			protected void convert(BaseViewHolder helper, SellerBean.DataEntity item) {
				helper.setText(R.id.name, item.getSaleRoleUserName());
				CheckBox checkBox = helper.getView(R.id.check_cb);
				checkBox.setChecked(item.isChecked());
			}
		};
		drawerRecyclerView.setAdapter(drawerAdapter);
		// The header reuses the row layout, so its checkbox works as select-all: a tap flips it
		// and copies its new state onto every seller. On an empty list only the header flips.
		View headerView = LayoutInflater.from(this).inflate(R.layout.item_drawer_seller, null);
		headerCheckBox = (CheckBox) headerView.findViewById(R.id.check_cb);
		headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//如果勾上就全部勾
				headerCheckBox.setChecked(!headerCheckBox.isChecked());
				for (int i = 0; i < drawerList.size(); i++) {
					drawerList.get(i).setChecked(headerCheckBox.isChecked());
				}
				drawerAdapter.notifyDataSetChanged();
			}
		});
		drawerAdapter.addHeaderView(headerView);
		drawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position is used directly as an index into drawerList. After the toggle the
				// header is ticked only if every seller is ticked, e.g. unticking one of three
				// sellers clears it.
				SellerBean.DataEntity entity = drawerList.get(position);
				entity.setChecked(!entity.isChecked());
				drawerAdapter.notifyDataSetChanged();
				boolean all = true;
				for (int i = 0; i < drawerList.size(); i++) {
					if (!drawerList.get(i).isChecked()) {
						all = false;
						break;
					}
				}
				headerCheckBox.setChecked(all);
			}
		});
		groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Same row layout and bean as the seller list, but rows show the group name, and the
		// confirm button reads getGuid from these rows instead of getSaleRoleUserID.
		groupAdapter = new BaseQuickAdapter<SellerBean.DataEntity, BaseViewHolder>(R.layout.item_drawer_seller, groupList) {
			@Override
			protected void convert(BaseViewHolder helper, SellerBean.DataEntity item) {
				helper.setText(R.id.name, item.getGroupName());
				CheckBox checkBox = helper.getView(R.id.check_cb);
				checkBox.setChecked(item.isChecked());
			}
		};
		groupRecyclerView.setAdapter(groupAdapter);
		View groupHeaderView = LayoutInflater.from(this).inflate(R.layout.item_drawer_seller, null);
		headerCheckBoxGroup = (CheckBox) groupHeaderView.findViewById(R.id.check_cb);
		groupHeaderView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//如果勾上就全部勾
				headerCheckBoxGroup.setChecked(!headerCheckBoxGroup.isChecked());
				for (int i = 0; i < groupList.size(); i++) {
					groupList.get(i).setChecked(headerCheckBoxGroup.isChecked());
				}
				groupAdapter.notifyDataSetChanged();
			}
		});
		groupAdapter.addHeaderView(groupHeaderView);
		groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				SellerBean.DataEntity entity = groupList.get(position);
				entity.setChecked(!entity.isChecked());
				groupAdapter.notifyDataSetChanged();
				boolean all = true;
				for (int i = 0; i < groupList.size(); i++) {
					if (!groupList.get(i).isChecked()) {
						all = false;
						break;
					}
				}
				headerCheckBoxGroup.setChecked(all);
			}
		});
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Starts on its own empty list; rows arrive only through replaceData and addData in
		// getList.
		adapter = new BaseQuickAdapter<SaleListBean.DataEntity, BaseViewHolder>(R.layout.item_sell_situation, new ArrayList<SaleListBean.DataEntity>()) {
			@Override
			protected void convert(BaseViewHolder helper, SaleListBean.DataEntity item) {
				helper.setText(R.id.tv_name, item.getBuyerName());
				helper.setText(R.id.tv_address, item.getAddress());
				helper.setText(R.id.tv_price, item.getTotal());
				String saleRoleUserName = item.getSaleRoleUserName();
				// setGone with false hides the seller name when it is null or empty, and true
				// shows it again, which matters because rows are reused.
				if (saleRoleUserName == null || "".equals(saleRoleUserName)) {
					helper.setGone(R.id.tv_seller_name, false);
				} else {
					helper.setGone(R.id.tv_seller_name, true);
					helper.setText(R.id.tv_seller_name, saleRoleUserName);
				}
			}
		};
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(SellSituationActivity.this, SellDetailActivity.class);
				SaleListBean.DataEntity entity = (SaleListBean.DataEntity) adapter.getData().get(position);
				intent.putExtra("name", entity.getBuyerName());
				intent.putExtra("buyerGuid", entity.getBuyerGuid());
				intent.putExtra("saleAmount", entity.getTotal());
				// The date extra is the shown text, either a yyyy-MM month or the range the day
				// picker wrote, and flag tells the detail screen which of the two it is.
				intent.putExtra("date", tvDate.getText().toString().trim());
				intent.putExtra("flag", flag);
				startActivity(intent);
			}
		});
		recyclerView.setAdapter(adapter);
	}

	private void initTimePicker() {
		Calendar calendar = Calendar.getInstance();
		Calendar calendarRange = Calendar.getInstance();
		// Calendar months count from zero, so 0 here is January; this is the earliest date the
		// picker allows, while today is both the upper bound and the preset value.
		calendarRange.set(2016, 0, 23);
		pvTime = new CopaTimePickerView.Builder(this, new CopaTimePickerView.OnTimeSelectListener() {
			@Override
			public void onDayTimeSelect(String starts, String ends, View v) {
				// A day range sets flag to 0 and leaves the old month in date; the month callback
				// below sets flag to 1 and leaves the range fields untouched. Both reload the
				// total and restart the list at page 1, keeping the current seller and group
				// filters.
				flag = "0";
				startDate = starts;
				endDate = ends;
				tvDate.setText(starts + " 至 " + ends);
				loadTotal();
				getList(true);
			}

			@Override
			public void onMothTimeSelect(String month, View v) {
				flag = "1";
				date = month;
				tvDate.setText(month);
				loadTotal();
				getList(true);
			}
		}).setType(new boolean[]{true, true, false, false, false, false})
				.setLabel("", "", "", "", "", "")
				.isCenterLabel(false)
				.setOutSideCancelable(false)
				.setRangDate(calendarRange, calendar)
				.setDividerColor(getResources().getColor(R.color.text_light_gray))
				.setContentSize(21)
				.setDate(calendar)
				.setSubmitColor(getResources().getColor(R.color.black))
				.setCancelColor(getResources().getColor(R.color.text_light_gray))
				.setTitleBgColor(getResources().getColor(R.color.white))
				.setBgColor(getResources().getColor(R.color.white))
				.setBackgroundId(0)
				.setLabel("年", "月", "日", "", "", "")
				.setDecorView((RelativeLayout) findViewById(R.id.pv_bottom_decor_view))
				.build();
	}

	@Override
	protected void loadNetData() {
		// The four requests do not wait on each other, and their handlers share nothing except
		// both filter-list replies showing layoutSelectSeller.
		loadTotal();
		getDrawerList();
		getGroupList();
		getList(true);
	}

	private void getDrawerList() {
		XUtilsHelper httpHelper = new XUtilsHelper<SellerBean>(this,
				SystemState.Root_Url_new + SystemState.GET_SALE_ROLE_USER,
				new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						if (msg.what == XUtilsHelper.TAG_SUCCESS) {
							sellerBean = (SellerBean) msg.obj;
							// A failed, refused or empty reply leaves the previous sellers and the
							// selector's visibility as they were. A non-empty reply replaces the
							// list, which drops any ticks on the old entries.
							if (sellerBean != null && sellerBean.isState()) {
								List<SellerBean.DataEntity> data = sellerBean.getData();
								if (data != null && data.size() > 0) {
									drawerList.clear();
									drawerList.addAll(data);
									drawerAdapter.notifyDataSetChanged();
									layoutSelectSeller.setVisibility(View.VISIBLE);
								}
							}
						}
						return true;
					}
				}));
		// An empty parameter array, so this POST carries no form fields.
		httpHelper.setRequestParamsRealPost(new String[0][]);
		httpHelper.sendPostAutoPaserRealNoDialog(sellerBean, SellerBean.class);
	}

	private void getGroupList() {
		XUtilsHelper httpHelper = new XUtilsHelper<SellerBean>(this,
				SystemState.Root_Url_new + SystemState.GET_CUSTOMER_GROUP,
				new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						if (msg.what == XUtilsHelper.TAG_SUCCESS) {
							groupBean = (SellerBean) msg.obj;
							// Handled the same way as the seller list: only a non-empty reply with
							// state true replaces groupList.
							if (groupBean != null && groupBean.isState()) {
								List<SellerBean.DataEntity> data = groupBean.getData();
								if (data != null && data.size() > 0) {
									groupList.clear();
									groupList.addAll(data);
									groupAdapter.notifyDataSetChanged();
									layoutSelectSeller.setVisibility(View.VISIBLE);
								}
							}
						}
						return true;
					}
				}));
		httpHelper.setRequestParamsRealPost(new String[0][]);
		httpHelper.sendPostAutoPaserRealNoDialog(groupBean, SellerBean.class);
	}

	@Override
	protected void process() {

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.title_bar_common_iv_operate_1:
			finish();
			break;
		case R.id.title_bar_common_rl_operate_3:
			startActivity(new Intent(this, SellTongjiActivity.class));
			break;
		case R.id.btn_date:
			pvTime.show();
			break;
		case R.id.layout_select_seller:
			drawerLayout.openDrawer(layoutRight);
			break;
		case R.id.btn_sure:
			// Joins the ids of ticked sellers with commas and strips the trailing comma, e.g.
			// ticked ids 7 and 9 give "7,9"; with nothing ticked the filter is an empty string.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < drawerList.size(); i++) {
				SellerBean.DataEntity entity = drawerList.get(i);
				if (entity.isChecked()) {
					builder.append(entity.getSaleRoleUserID() + ",");
				}
			}
			if (builder.length() != 0) {
				builder.deleteCharAt(builder.length() - 1);
				saleRoleUserID = builder.toString();
			} else {
				saleRoleUserID = "";
			}
			// Groups are joined the same way, from getGuid.
			StringBuilder builder1 = new StringBuilder();
			for (int i = 0; i < groupList.size(); i++) {
				SellerBean.DataEntity entity = groupList.get(i);
				if (entity.isChecked()) {
					builder1.append(entity.getGuid() + ",");
				}
			}
			if (builder1.length() != 0) {
				builder1.deleteCharAt(builder1.length() - 1);
				custGroupID = builder1.toString();
			} else {
				custGroupID = "";
			}
			// Only the list reloads here; loadTotal sends no seller or group ids, so the total
			// stays as it was.
			getList(true);
			drawerLayout.closeDrawer(layoutRight);
			break;
		case R.id.pl_reset:
			// Reset unticks every seller and group and both headers, clears both filter strings,
			// then reloads the list from page 1 without filters.
			for (int i = 0; i < drawerList.size(); i++) {
				SellerBean.DataEntity entity = drawerList.get(i);
				if (entity.isChecked()) {
					entity.setChecked(false);
				}
			}
			for (int i = 0; i < groupList.size(); i++) {
				SellerBean.DataEntity entity = groupList.get(i);
				if (entity.isChecked()) {
					entity.setChecked(false);
				}
			}
			saleRoleUserID = "";
			custGroupID = "";
			headerCheckBoxGroup.setChecked(false);
			headerCheckBox.setChecked(false);
			groupAdapter.notifyDataSetChanged();
			drawerAdapter.notifyDataSetChanged();
			getList(true);
			drawerLayout.closeDrawer(layoutRight);
			break;
		}
	}

	private void loadTotal() {
		XUtilsHelper httpHelper = new XUtilsHelper<SaleTotalBean>(this,
				SystemState.Root_Url_new + SystemState.LOAD_TOTALMONEY,
				new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						if (msg.what == XUtilsHelper.TAG_SUCCESS) {
							totalBean = (SaleTotalBean) msg.obj;
							// The total text changes only when state is true and data is present;
							// any other reply keeps the last total on screen.
							if (totalBean.isState()) {
								if (totalBean.getData() != null) {
									tvTotal.setText("销售合计：" + totalBean.getData().getTotal() + "元");
								}
							}
						}
						return true;
					}
				}));
		// Both date forms are sent together; flag is the only field that marks which one applies.
		httpHelper.setRequestParamsRealPost(new String[][]{
				{"flag", flag}, {"sDate", startDate}, {"eDate", endDate}, {"sMonth", date}
		});
		httpHelper.sendPostAutoPaserRealNoDialog(totalBean, SaleTotalBean.class);
	}

	private void getList(final boolean clear) {
		// clear restarts at page 1; load-more advances first, e.g. from 2 to 3, and a failed reply
		// moves it back.
		if (clear) {
			pageNumber = 1;
		} else {
			pageNumber++;
		}
		XUtilsHelper httpHelper = new XUtilsHelper<SaleListBean>(this,
				SystemState.Root_Url_new + SystemState.SALESTATISTICS_LIST,
				new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						if (msg.what == XUtilsHelper.TAG_SUCCESS) {
							saleListBean = (SaleListBean) msg.obj;
							List<SaleListBean.DataEntity> data = saleListBean.getData();
							if (saleListBean.isState() && data != null) {
								// A fresh load replaces the rows and shows tvEmpty when there are
								// zero of them; an appended page never changes tvEmpty.
								if (clear) {
									adapter.replaceData(data);
									tvEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
								} else {
									adapter.addData(data);
								}
							}
							// The load-more spinner is closed on every success reply, including
							// one refused by state or with null data.
							tklLayout.finishLoadmore();
						} else {
							// A failed load-more gives its page back, so the next pull asks
							// for it again.
							if (!clear) pageNumber--;
							tklLayout.finishLoadmore();
						}
						return true;
					}
				}));
		httpHelper.setRequestParamsRealPost(new String[][]{
				{"flag", flag}, {"sDate", startDate}, {"eDate", endDate}, {"sMonth", date},
				{"saleRoleUserID", saleRoleUserID}, {"custGroupID", custGroupID},
				{"pageNumber", pageNumber + ""},
				{"pageSize", "20"},
		});
		httpHelper.sendPostAutoPaserReal(saleListBean, SaleListBean.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Binds the views again after the base onCreate; findRequiredView throws if the layout has
		// not been set by this point.
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

}
