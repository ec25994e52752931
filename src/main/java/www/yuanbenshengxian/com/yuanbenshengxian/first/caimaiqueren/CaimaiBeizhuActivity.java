/*
 * Shows a read-only list of remark rows fetched for one record, named by the intent's guid.
 * loadLayout binds the views, initViews sets the title bar, setAllClick makes the first title icon
 * close the screen, and process attaches an adapter over an empty list. onStart posts guid and
 * isSure to the server and, on success, swaps the parsed rows into the adapter. When an overall
 * remark is present, it is added as one extra row. Each row renders either as that free-text
 * remark or as weight with unit, buyer name and item remark.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean.BeizhuBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CaimaiBeizhuActivity extends BaseActivity {

	@Bind(R.id.title_bar_common_iv_operate_3) ImageView titleBarCommonIvOperate3;
	@Bind(R.id.title_bar_common_tv_title) CustomFontTextView titleBarCommonTvTitle;
	@Bind(R.id.title_bar_common_iv_operate_1) ImageView titleBarCommonIvOperate1;
	@Bind(R.id.title_bar_common_iv_operate_2) ImageView titleBarCommonIvOperate2;
	@Bind(R.id.title_bar_common_rv_viewGroup) RelativeLayout titleBarCommonRvViewGroup;
	@Bind(R.id.activity_cb_lv_beizhu) ListView activityCbLvBeizhu;


	@Override
	protected void loadLayout() {
		this.setContentView(R.layout.activity_caimai_beizhu);
		ButterKnife.bind(this);
	}

	@Override
	protected void initViews() {
		this.titleBarCommonTvTitle.setText("备 注");
		// INVISIBLE keeps the icon's space, so the title bar layout doesn't shift as it would with
		// GONE.
		this.titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);


	}

	@Override
	protected void setAllClick() {
		this.titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				CaimaiBeizhuActivity.this.finish();
			}
		});
	}

	@Override
	protected void loadNetData() {

	}
    /**
     * Starts empty; rows arrive only through adapter.setmDatas in onStart.
     */
    ArrayList<BeizhuBean.DataBeanX.DataBean> dataList=new ArrayList<>();
	CommonAdapter<BeizhuBean.DataBeanX.DataBean> adapter;
	@Override
	protected void process() {
		adapter=new CommonAdapter<BeizhuBean.DataBeanX.DataBean>(CaimaiBeizhuActivity.this, dataList, R.layout.item_caimaibeizhu) {
			@Override
			public void convert(ViewHolder viewHolder, BeizhuBean.DataBeanX.DataBean dto, int position) {
				if(!TextUtils.isEmpty(dto.getMyRemarks())){
					viewHolder.setGone(R.id.flag);
					viewHolder.setGone(R.id.item_caimaibeizhu_danhao);
					viewHolder.setVivisble(R.id.item_remarks);
					viewHolder.setText(R.id.item_remarks,dto.getMyRemarks());
				}else {
					viewHolder.setVivisble(R.id.flag);
					viewHolder.setVivisble(R.id.item_caimaibeizhu_danhao);
					viewHolder.setGone(R.id.item_remarks);
					// Weight and unit are joined with no separator, so 2.5 and kg show as 2.5kg.
					viewHolder.setText(R.id.item_caimaibeizhu_zhongliang,dto.getOrderWeight()+dto.getUnit());
					viewHolder.setText(R.id.item_caimaibeizhu_didian,dto.getBuyerName());
					// A null or empty REMARK sets empty text rather than skipping the call, so a
					// recycled row doesn't keep another row's remark.
					if (dto.getREMARK() != null && !"".equals(dto.getREMARK())) {
						viewHolder.setText(R.id.item_caimaibeizhu_danhao,dto.getREMARK());
					}else {
						viewHolder.setText(R.id.item_caimaibeizhu_danhao,"");
					}

				}
			}
		};
		activityCbLvBeizhu.setAdapter(adapter);
	}
	private BeizhuBean beizhuBean;
	/**
	 * Runs on every start, so coming back to this screen fetches the list again and replaces it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Intent intent=getIntent();
		String guid=intent.getStringExtra("guid");
		String isSure=intent.getStringExtra("isSure");
		// The Handler is created in onStart on the main thread, so its callback runs there and can
		// update the adapter directly.
		XUtilsHelper<BeizhuBean> helper=new XUtilsHelper<BeizhuBean>(this,SystemState.Root_Url_new+SystemState.STOCK_UREPDTLIST_new,new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Messages other than success are ignored and the previous rows stay; the callback
				// returns true in every case.
				if(msg.what==XUtilsHelper.TAG_SUCCESS){
					beizhuBean= (BeizhuBean) msg.obj;
				// The cast needs the parsed list to be an ArrayList, or it throws
				// ClassCastException.
				ArrayList<BeizhuBean.DataBeanX.DataBean>  data= (ArrayList<BeizhuBean.DataBeanX.DataBean>) beizhuBean.getData().getData();
					// The overall remark is appended as a last row that carries only myRemarks,
					// which convert detects so it can render that row differently.
					if(!TextUtils.isEmpty(beizhuBean.getData().getRemark())){
						BeizhuBean.DataBeanX.DataBean dataBean=new BeizhuBean.DataBeanX.DataBean();
						dataBean.setMyRemarks(beizhuBean.getData().getRemark());
						data.add(dataBean);
					}
					adapter.setmDatas(data);
				}
				return true;


			}
		}));
		// Both values come straight from the intent extras and are null when an extra is absent.
		helper.setRequestParamsRealPost(new String[][]{{"guid",guid},{"isSure",isSure}});
		// The callback takes the parsed result from msg.obj and assigns beizhuBean itself, so the
		// value passed here can still be null on the first start.
		helper.sendPostAutoPaserReal(beizhuBean,BeizhuBean.class);
	}
}
