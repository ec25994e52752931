/*
 * Supplies the product cards of a looping carousel. For each ZsxPdtListBean.DataBean, getItemView
 * inflates a new card and fills its picture, name, price, count and pay text. It also wires the
 * buy button to open that product through ZsxUtils. getItemView is the per-item hook overridden
 * from LoopVPAdapter, which receives the list and the ViewPager.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.ZsxPdtListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.ZsxUtils;

/**
 * 商品轮播图适配器
 */

public class MixViewPagerAdapter extends LoopVPAdapter<ZsxPdtListBean.DataBean>{

	/**
	 * Kept from the constructor for the buy click, alongside the inherited mContext that is used
	 * for inflation.
	 */
	private Context context;

	public MixViewPagerAdapter(Context context, ArrayList<ZsxPdtListBean.DataBean> mData, ViewPager vp) {
		super(context, mData, vp);
		this.context = context;
	}

	@Override
	protected View getItemView(final ZsxPdtListBean.DataBean data) {
		// Inflated with no parent, so each call returns a new detached view.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_mix_goods, null);
		SimpleDraweeView pic = (SimpleDraweeView) view.findViewById(R.id.goods_pic);
		CustomFontTextView name = (CustomFontTextView) view.findViewById(R.id.goods_name);
		CustomFontTextView format = (CustomFontTextView) view.findViewById(R.id.goods_format);
		CustomFontTextView dealNum = (CustomFontTextView) view.findViewById(R.id.deal_num);
		CustomFontTextView offer = (CustomFontTextView) view.findViewById(R.id.offer_what);
		CustomFontTextView buy = (CustomFontTextView) view.findViewById(R.id.buy_now_tv);

		pic.setImageURI(data.getImg());
		name.setText(data.getPdtName());
		format.setText(data.getPrice());
		dealNum.setText(data.getNum());
		offer.setText(data.getPay());

		setTextMarquee(name);
		// data is final so the listener captures this card's product; a click passes its pdt code
		// to start2ZsxApp.
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳到 app详情页
				ZsxUtils.start2ZsxApp(context, data.getPdtCode());
			}
		});
		return view;
	}

	/**
	 * A TextView only scrolls in marquee mode when it is single-line and selected, so both are set
	 * here along with focusability. A null view is ignored.
	 */
	public static void setTextMarquee(TextView textview){
		if (textview != null){
			textview.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯
			textview.setSingleLine(true);
			textview.setSelected(true);
			textview.setFocusable(true);
			textview.setFocusableInTouchMode(true);
		}
	}

	/**
	 * Replaces the inherited list reference and then notifies the adapter so the pager refreshes
	 * from the new data.
	 */
	public void setData(ArrayList mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}
}
