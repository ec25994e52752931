/*
 * Shows the bill screen by filling in the BaseActivity hooks. loadLayout sets the layout and binds
 * the view fields. initViews sets the title and the share label. setAllClick makes the first title
 * icon close the screen, and process fills the list. Every hook after loadLayout touches bound
 * fields, so they depend on loadLayout having run first.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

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

public class BaozhangdanActivity extends BaseActivity {


    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityBaozhangdanTvBaozhangren;
    CustomFontTextView activityBaozhangdanTvBaozhangshijian;
    CustomFontTextView activityBaozhangdanTvPinzhongshuliang;
    CustomFontTextView activityBaozhangdanTvZongjine;
    ListView activityBaozhangdanLvZhangdan;
    CustomFontTextView activityBaozhangdanTvHeji;
    CustomFontTextView activityBaozhangdanTvYulan;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_baozhangdan);
        // This must come after setContentView, because binding searches the layout that was just
        // set; before that the required views are not found.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("报账单");
        titleBarCommonTvOperate3.setText("分享");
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
    protected void loadNetData() {

    }

    @Override
    protected void process() {
        // The list holds five empty strings and convert writes nothing into the rows. As a result,
        // the ListView shows five identical item_baozhangdan rows with whatever the layout itself
        // contains.
        ArrayList dataList = new ArrayList();
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        CommonAdapter adapter = new CommonAdapter<String>(this, dataList, R.layout.item_baozhangdan) {

            @Override
            public void convert(ViewHolder viewHolder, String s, int position) {

            }
        };
        activityBaozhangdanLvZhangdan.setAdapter(adapter);
    }
}
