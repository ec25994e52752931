/*
 * Shows a list of categories loaded from the server and returns the one the user taps to the
 * calling screen. loadLayout inflates the layout and binds the view fields. initViews sets the
 * title and builds the list adapter, setAllClick wires the back button, and loadNetData starts the
 * request. The response handler fills the shared adapter. A row tap sets result code 400 with the
 * category's name and code as extras, then closes the activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.FirstTypeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class FirstPlChooseAc extends BaseActivity {
    @Bind(R.id.title_bar_common_iv_operate_3)
    ImageView titleBarCommonIvOperate3;
    @Bind(R.id.title_bar_common_rl_operate_3)
    RelativeLayout titleBarCommonRlOperate3;
    @Bind(R.id.title_bar_common_tv_title)
    CustomFontTextView titleBarCommonTvTitle;
    @Bind(R.id.title_bar_common_iv_operate_1)
    ImageView titleBarCommonIvOperate1;
    @Bind(R.id.title_bar_common_iv_operate_2)
    ImageView titleBarCommonIvOperate2;
    @Bind(R.id.title_bar_common_rv_viewGroup)
    RelativeLayout titleBarCommonRvViewGroup;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView. The response handler in httpData calls replaceAll on it, so it
     * must exist before the first successful response arrives.
     */
    private QuickAdapter<FirstTypeBean.DataBean> adapter;
    /**
     * Starts null and is overwritten with the parsed response each time a success message arrives.
     */
    FirstTypeBean data=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setAllClick() {
        // Operate slot 1 closes the screen without setting a result.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The third title-bar slot is hidden, so only the back button and the title show.
        titleBarCommonRlOperate3.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("品类选择");
        initRecyclerView();
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_first_pl_choose);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        httpData();
    }

    @Override
    protected void process() {

    }
    private void initRecyclerView() {
        // A vertical, non-reversed list; each row shows one category's typeName in the item_search
        // layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuickAdapter<FirstTypeBean.DataBean>(this, R.layout.item_search) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FirstTypeBean.DataBean item, int position) {
                helper.setText(R.id.name, item.getTypeName());
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The caller receives result code 400 with extras "name" (typeName) and
                        // "code" (typeCode). For example, tapping a row whose typeName is A and
                        // typeCode is 7 delivers name=A and code=7 to the caller's
                        // onActivityResult.
                        setResult(400,new Intent(FirstPlChooseAc.this, PlSortDetailAc.class).putExtra("name", item.getTypeName()).putExtra("code", item.getTypeCode()));
                        finish();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

    }
    private void httpData() {
        // The Handler takes the Looper of the calling thread, so when httpData runs from the
        // activity's lifecycle, the callback and its adapter update run on the main thread.
        XUtilsHelper<FirstTypeBean> xUtilsHelper = new XUtilsHelper<>(FirstPlChooseAc.this, SystemState.Root_Url_new + SystemState.firsttypelist, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only TAG_SUCCESS messages update the list. Other message kinds are ignored, and
                // returning true still marks them as handled.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    data = (FirstTypeBean) msg.obj;
                    // A null parsed object leaves the current list unchanged. Otherwise the whole
                    // list is replaced, not appended to.
                    if (data != null) {
                        data = (FirstTypeBean) msg.obj;
                    adapter.replaceAll(data.getData());
                    }
                }
                return true;
            }
        }));
        // An empty parameter array, so the POST carries no form fields.
        String[][] params = {};
        xUtilsHelper.setRequestParamsRealPost(params);//请求的参数
        xUtilsHelper.sendPostAutoPaserNoDialogReal(data, FirstTypeBean.class);
    }
}
