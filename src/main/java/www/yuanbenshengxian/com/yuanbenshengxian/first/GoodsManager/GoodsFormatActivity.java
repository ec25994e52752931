/*
 * Screen for picking units of measure and entering a price, and optionally a spec quantity, per
 * unit, then returning the choice to the caller. process restores earlier selections from the
 * unitStr extra into the list adapter. loadNetData posts unitStrSimple to the unit-list endpoint
 * and appends the returned units to that adapter. The confirm button asks the adapter for the
 * checked rows and finishes with them. All three paths share the adapter field, so it must exist
 * before a network response or a click arrives.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.GoodsFormatBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class GoodsFormatActivity extends BaseActivity {
    private GoodsFormatAdapter adapter;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    ListView goodsFomatLv;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView titleBarCommonTvOperate3;
    /**
     * Rows handed to the adapter; replaced by the parsed extra when unitStr is present, otherwise
     * the empty list is used.
     */
    private ArrayList<GoodsFormatBean.DataBean> arrayList = new ArrayList<>();
    private String unitStr;
    /**
     * Defaults to empty, but process overwrites it with getStringExtra, which yields null when the
     * caller sent no such extra.
     */
    private String unitStrSimple = "";
    private GoodsFormatBean goodsFormatBean;

    @Override
    protected void process() {
        if (getIntent() != null) {
            unitStr = getIntent().getStringExtra("unitStr");
            unitStrSimple = getIntent().getStringExtra("unitStrSimple");
            if (!TextUtils.isEmpty(unitStr)) {
                // Parsed with the same envelope shape that GoodsFormatAdapter.getString builds, so
                // a string of that form can be read back here with its checked flags, prices and
                // specs.
                arrayList = new Gson().fromJson(unitStr, GoodsFormatBean.class).getData();
            }
        }
        adapter = new GoodsFormatAdapter(GoodsFormatActivity.this, arrayList, R.layout.item_goods_format_card);
        goodsFomatLv.setAdapter(adapter);
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // Confirms only when no checked row lacks a price. With nothing checked this
                // passes and returns an empty data list and an empty simple string.
                if (!adapter.isPrizeEmpty()) {

                    unitStr = adapter.getString();
                    unitStrSimple = adapter.simpleStr();
                    intent.putExtra("unitStr", unitStr);
                    intent.putExtra("unitStrSimple", unitStrSimple);  //商品规格简单拼接
                    // Result code 200 carries both strings: the full JSON-like list in unitStr and
                    // the comma-joined unit names in unitStrSimple.
                    setResult(200, intent);
                    finish();
                } else {
                    Utils.toast(getApplicationContext(), "价格不能为空!");
                }

            }


        });
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("选择计量单位");
        titleBarCommonTvOperate3.setVisibility(View.VISIBLE);
        titleBarCommonTvOperate3.setText("确定");
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.goods_format_activity);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        //规格
        XUtilsHelper<GoodsFormatBean> xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.unitlist, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Non-success messages are dropped without any notice; on success, a state of
                // false shows the server's msg as a toast.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    goodsFormatBean = (GoodsFormatBean) msg.obj;
                    if (goodsFormatBean.isState()) {
                        if (goodsFormatBean.getData().size() != 0) {
                            // Appends to the rows restored from unitStr instead of replacing them;
                            // an empty data list adds nothing.
                            adapter.addmDatas(goodsFormatBean.getData());
                        }
                    } else {
                        Utils.toast(getApplicationContext(), "" + goodsFormatBean.getMsg());
                    }
                }
                return true;
            }
        }));
        // The only request parameter is unitStr, set to the unitStrSimple value read from the
        // intent, which may be null.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{{"unitStr", unitStrSimple}});
        xUtilsHelper.sendPostAutoPaserNoDialogReal(goodsFormatBean, GoodsFormatBean.class);
    }
}
