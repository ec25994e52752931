/*
 * Shows a fixed list of three insurance options under a title bar and opens InsuranceWebActivity
 * for the row that is tapped. BaseActivity's hooks supply the layout and call initView, which
 * reads the view fields, so those fields must already be bound. initView builds the list and sets
 * the titles, while initData, doNetWork and setEvent do nothing. A row's position selects both its
 * image and the "tag" extra passed to the next screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.insurance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

public class InsuranceActivity extends BaseActivity {
    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    RecyclerView recyclerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
        tvLargeTitle.setText("保险");
        // INVISIBLE hides the small title but, unlike GONE, keeps its space in the layout.
        tvSmallTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setEvent() {

    }
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("发票免费寄送  |  每人次限额20万");
        list.add("发票免费寄送  |  每人次限额30万");
        list.add("发票免费寄送  |  每人次限额50万");
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_insurance, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_description, item);
                SimpleDraweeView view = helper.getView(R.id.img);
                // The image is chosen by position, not by text: rows 0, 1 and 2 get the 20, 30 and
                // 50 images, matching the order of the strings added above, and any other position
                // sets no image.
                switch (helper.getLayoutPosition()) {
                    case 0:
                        view.setImageResource(R.drawable.insurance_food_20);
                        break;
                    case 1:
                        view.setImageResource(R.drawable.insurance_food_30);
                        break;
                    case 2:
                        view.setImageResource(R.drawable.insurance_food_50);
                        break;
                }
                // Each bind sets a new listener, replacing the one left on a recycled view by its
                // previous row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than when the row is
                        // bound, so tapping the third row sends tag 2.
                        startActivity(new Intent(InsuranceActivity.this,
                                InsuranceWebActivity.class)
                                .putExtra("tag", helper.getLayoutPosition()));
                    }
                });
            }
        });
    }
}
