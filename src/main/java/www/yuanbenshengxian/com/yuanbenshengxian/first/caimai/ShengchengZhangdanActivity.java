/*
 * Shows a titled screen with a back button. loadLayout inflates the layout and binds the twelve
 * annotated views, initViews sets the title text and hides the third title-bar icon, and tapping
 * the first title-bar icon closes the activity. loadNetData and process are empty, so the
 * remaining text views keep whatever the layout gives them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;

public class ShengchengZhangdanActivity extends BaseActivity{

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
    @Bind(R.id.activity_sz_tv_pingzhongshuliang)
    CustomFontTextView activitySzTvPingzhongshuliang;
    @Bind(R.id.activity_sz_tv_xuqiujiashu)
    CustomFontTextView activitySzTvXuqiujiashu;
    @Bind(R.id.item_caimaijihua_tv_goods_num)
    CustomFontTextView itemCaimaijihuaTvGoodsNum;
    @Bind(R.id.activity_sz_tv_caigoupinzhong)
    CustomFontTextView activitySzTvCaigoupinzhong;
    @Bind(R.id.activity_sz_tv_shangpinzongjia)
    CustomFontTextView activitySzTvShangpinzongjia;
    @Bind(R.id.activity_sz_tv_caimaishijian)
    CustomFontTextView activitySzTvCaimaishijian;
    @Bind(R.id.activity_yijianfankui1_tv_commit)
    CustomFontTextView activityYijianfankui1TvCommit;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_shengcheng_zhangdan);
        // Binding has to follow setContentView because the views are looked up in the content that
        // was just set; setAllClick and initViews dereference these fields and throw
        // NullPointerException if they run before this.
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
        titleBarCommonTvTitle.setText("生成账单");
        // INVISIBLE, unlike GONE, keeps the icon's space in the title bar, so the other title-bar
        // views stay where the layout puts them.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void process() {

    }

}
