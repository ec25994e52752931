/*
 * Shows an order's overall remark and a numbered list of its line items, each with its own remark.
 * All of the data comes from intent extras; no network request is made. loadLayout binds the
 * views, initViews turns the title bar into a back-only bar, and setAllClick reads the extras and
 * attaches the adapter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.OrderDetailBean;

/**
 * 订单详情备注
 */

public class OderDetailMarkActivity extends BaseActivity {
    CustomFontTextView remark;
    ListView listView;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    ImageView titleBarCommonIvOperate3;
    RelativeLayout titleBarCommonRvViewGroup;
    CommonAdapter<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean> quickAdapter;
    /**
     * Replaced by the "data" parcelable extra in setAllClick. If that extra is missing, the
     * replacement is null.
     */
    ArrayList<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean> orderDetailListBeans = new ArrayList<>();

    @Override
    protected void initViews() {
        // The first operate icon closes the screen, acting as back.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonIvOperate2.setVisibility(View.GONE);
        titleBarCommonIvOperate3.setVisibility(View.GONE);
        titleBarCommonTvTitle.setText("商品备注");

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_oder_detail_mark);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        // Both the remark text and the item list are read from the intent here, before the adapter
        // is created.
        remark.setText(getIntent().getStringExtra("remark"));
        orderDetailListBeans = getIntent().getParcelableArrayListExtra("data");
        quickAdapter = new CommonAdapter<OrderDetailBean.DataBean.DatasBean.OrderDetailListBean>(this, orderDetailListBeans, R.layout.item_orderdetail_remark) {

            @Override
            public void convert(final ViewHolder holder, final OrderDetailBean.DataBean.DatasBean.OrderDetailListBean bean, int position) {
                // Names longer than 8 characters get size 12, others 14. Every bind sets one of
                // the two, so a recycled row never keeps the wrong size.
                if (bean.getPDTNAME().length() > 8) {
                    holder.setTextSize(R.id.name, 12);
                } else {
                    holder.setTextSize(R.id.name, 14);
                }
                // Rows are numbered from 1; for example, position 0 shows "1." followed by the
                // product name.
                holder.setText(R.id.name,(position+1)+"."+bean.getPDTNAME());
                holder.setText(R.id.remark,bean.getREMARK());
            }
        };
        listView.setAdapter(quickAdapter);
    }

    @Override
    protected void process() {

    }
}
