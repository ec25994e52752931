/*
 * Shows a ListView of two fixed supplier names under a title bar with a back button. process fills
 * dataList and hands it to a CommonAdapter that inflates item_caimai_supplier for each row.
 * Tapping a row flips the visibility of that row's image.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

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
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class SupplierActivity extends BaseActivity {

    @Bind(R.id.activity_supplier_listview)
    ListView activitySupplierListview;
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * Backing list for the adapter; it starts empty and is filled only in process.
     */
    ArrayList<String> dataList = new ArrayList<String>();
    CommonAdapter<String> adapter;


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_supplier);
        ButterKnife.bind(this);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("供货商");
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // Each call to process appends these two names again and builds a new adapter, so after
        // two calls the list holds four entries.
        dataList.add("天府蔬菜");
        dataList.add("天府农场");
        adapter = new CommonAdapter<String>(SupplierActivity.this,dataList,R.layout.item_caimai_supplier) {
            @Override
            public void convert(final ViewHolder helper, final String item, int position) {
                helper.setText(R.id.item_caimai_supplier_text,item);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image is fetched through the helper captured for this row at the
                        // moment of the tap, not when convert runs.
                        ImageView image = (ImageView) helper.getView(R.id.item_caimai_supplier_image);
                        // Only VISIBLE counts as shown: an image that starts GONE becomes VISIBLE
                        // on the first tap and GONE on the second, and an INVISIBLE image becomes
                        // VISIBLE.
                        if (image.getVisibility() == View.VISIBLE){
                            image.setVisibility(View.GONE);
                        }else{
                            image.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
        activitySupplierListview.setAdapter(adapter);
    }
}
