/*
 * Category screen with two lists: a title list of eight fixed category names and a content list
 * for the selected one. loadLayout sets the layout and binds the views, and loadNetData calls
 * requestTitleData, which builds both adapters and selects the first category. The views must be
 * bound before requestTitleData runs, since it calls setAdapter on both list views. Tapping a
 * title calls setDataByChoice, which refills the shared dataListContent list and hands it to the
 * content adapter.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.wode;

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

public class FenLeiActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_fen_lei);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {
        requestTitleData();
    }

    @Override
    protected void setAllClick() {

    }


    /**
     * Both list views stay null until ButterKnife.bind in loadLayout assigns them.
     */
    ListView activityFenLeiLvTitle;
    ListView activityFenLeiLvFenlei;

    ArrayList<String> dataListTitle = new ArrayList<>();
    ArrayList<String> dataListContent = new ArrayList<>();

    CommonAdapter<String> titleAdapter;
    CommonAdapter<String> contentAdapter;

    public void requestTitleData() {

        dataListTitle.add("蔬菜类");
        dataListTitle.add("肉禽类");
        dataListTitle.add("粮油类");
        dataListTitle.add("干杂类");
        dataListTitle.add("水果类");
        dataListTitle.add("海鲜类");
        dataListTitle.add("酒水类");
        dataListTitle.add("成品类");
        // Each title row shows its category name, and its click handler reports that same name.
        titleAdapter = new CommonAdapter<String>(this, dataListTitle, R.layout.item_fenlei_title) {

            @Override
            public void convert(final ViewHolder holder, final String s, int i) {
                holder.setText(R.id.item_fenlei_title_tv_name, s);
                holder.setFontTextViewClick(R.id.item_fenlei_title_tv_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The string captured here is the row's own name, so the click selects
                        // exactly the category shown on that row.
                        FenLeiActivity.this.setDataByChoice(s);
                    }
                });

            }
        };
        activityFenLeiLvTitle.setAdapter(titleAdapter);
        // Backed by dataListContent, the same list that setDataByChoice clears and refills.
        contentAdapter = new CommonAdapter<String>(this, dataListContent, R.layout.item_fenlei) {

            @Override
            public void convert(ViewHolder holder, String s, int i) {
                holder.setText(R.id.item_fenlei_tv_name, s);

            }
        };
        activityFenLeiLvFenlei.setAdapter(contentAdapter);
        // Must follow the assignment of contentAdapter, which setDataByChoice uses; index 0 is
        // present because eight titles were just added, so the screen opens on "蔬菜类".
        setDataByChoice(dataListTitle.get(0));

    }

    /**
     * Replaces the content with five copies of the chosen name, e.g. choosing "水果类" leaves five
     * entries that all read "水果类", then passes the same list object to the adapter.
     */
    public void setDataByChoice(String s) {
        dataListContent.clear();
        dataListContent.add(s);
        dataListContent.add(s);
        dataListContent.add(s);
        dataListContent.add(s);
        dataListContent.add(s);
        contentAdapter.setmDatas(dataListContent);
    }
}
