/*
 * Shows a checklist of goods the user can add and returns the ticked ones to the caller. process
 * builds an empty list and its adapter. loadNetData then fills that list from TempDataList, minus
 * the items whose guid the caller passed in. The click handlers keep the row checkboxes, the
 * select-all checkbox and each SortModel's chosen flag in step. Tapping the confirm text sends the
 * chosen models back with RESULT_OK. goodsBeans and adapter are shared by all steps, so process
 * must run before loadNetData.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.TempDataList;

public class CaimaiTianjiaActivity extends BaseActivity {

    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activityCaimaitianjiaTv;
    ListView activityCaimaitianjiaLvPinzhong;

    CheckBox checkCb;
    CustomFontTextView name;
    LinearLayout layoutChooseAll;

    /**
     * Guids of goods the caller already has, read from the launching intent; the extra must be
     * present, because requestGoodsDatas calls size() on it.
     */
    private ArrayList<String> guids;

    ArrayList<SortModel> goodsBeans ;

    CommonAdapter<SortModel> adapter ;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_caimai_tianjia);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("添 加");
        titleBarCommonTvOperate3.setText("确定");
    }

    @Override
    protected void loadNetData() {
        guids = getIntent().getStringArrayListExtra("guids");
        requestGoodsDatas();
    }

    private void requestGoodsDatas() {
        // Starts from every entry of the shared temp list, then removes those whose guid matches a
        // passed guid. Removal uses the same SortModel objects that were just added. Example: temp
        // list A, B, C with guids [B] leaves A, C.
        goodsBeans.addAll(TempDataList.tempDataList);

        // Drop the items whose guid was passed in
        for(int i = 0 ; i< guids.size();i++){
            for (int j =0;j<TempDataList.tempDataList.size();j++){
                if(TempDataList.tempDataList.get(j).getGuid().equals(guids.get(i))){
                    goodsBeans.remove(TempDataList.tempDataList.get(j));
                }
            }
        }

        // Hands the filtered list to the adapter so the ListView shows only goods not already
        // passed in.
        adapter.setmDatas(goodsBeans);
    }

    @Override
    protected void setAllClick() {
        layoutChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the header checkbox first, then copies its new state onto every item. A
                // tap on a partly ticked list therefore selects all, since the header was
                // unticked.
                checkCb.setChecked(!checkCb.isChecked());
                for (int i = 0; i < goodsBeans.size(); i++) {
                    goodsBeans.get(i).setIsChoosed(checkCb.isChecked());
                }
                adapter.notifyDataSetChanged();
            }
        });

        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SortModel> temPinzhongModels = new ArrayList<>();
                // Reads the list back from the adapter, so the scan sees the same models whose
                // flags the row taps toggled.
                goodsBeans = adapter.mDatas;
                for (int i = 0; i < goodsBeans.size(); i++) {
                    if (goodsBeans.get(i).isChoosed()) {
                        temPinzhongModels.add(goodsBeans.get(i));
                    }
                }
                Logger.i("CaimaiTianjiaActivity >"+temPinzhongModels.toString());
                Intent resultData = new Intent();
                Bundle data = new Bundle();
                // The caller reads the selection under the "datas" key. When nothing is ticked, an
                // empty list is still returned with RESULT_OK.
                data.putParcelableArrayList("datas",temPinzhongModels);
                resultData.putExtras(data);
                setResult(RESULT_OK, resultData);
                finish();
            }
        });
    }

    @Override
    protected void process() {
        goodsBeans = new ArrayList<>();
        // Each row is redrawn from its SortModel's name and chosen flag, so the flag, not the
        // checkbox view, decides what a recycled row shows.
        adapter = new CommonAdapter<SortModel>(this, goodsBeans, R.layout.item_caimaitianjia) {
            @Override
            public void convert(final ViewHolder helper, final SortModel item, int i) {
                helper.setText(R.id.item_caimaitianjia_tv_name, item.getName());
                helper.setCheckBox(R.id.item_caimaitianjia_cb_choose, item.isChoosed());
                helper.setLayoutClick(R.id.item_caimaitianjia_viewgroup, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox view is set to the flipped value before the model flag is
                        // flipped, so both end in the same state.
                        helper.setCheckBox(R.id.item_caimaitianjia_cb_choose, !item.isChoosed());
                        item.setIsChoosed(!item.isChoosed());
                        // The header is ticked only if every item is chosen. With three items and
                        // one unticked, the loop breaks and checkCb clears; an empty list leaves
                        // it ticked.
                        boolean isallchoosed = true;
                        for (int i = 0; i < goodsBeans.size(); i++) {
                            if (!goodsBeans.get(i).isChoosed()) {
                                isallchoosed = false;
                                break;
                            }
                        }
                        checkCb.setChecked(isallchoosed);
                    }
                });
            }
        };
        activityCaimaitianjiaLvPinzhong.setAdapter(adapter);
    }
}
