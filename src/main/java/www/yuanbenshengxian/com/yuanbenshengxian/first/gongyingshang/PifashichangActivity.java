/*
 * Shows a list of markets from the server, filtered by the search box, and returns the tapped
 * market's name and guid to the caller. process sends the first request, and every change to the
 * search text sends another POST with marketName set to the trimmed text. Each reply is accepted
 * only if the box still holds the text the request was sent for. An accepted reply replaces bean
 * and dataList and builds a new adapter. Tapping a row sets the extras "chooseTag" and
 * "marketguid" and finishes.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.anims.LandingAnimator;
import www.yuanbenshengxian.com.yuanbenshengxian.anims.ScaleInAnimationAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.PifaBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PifashichangActivity extends BaseActivity {
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;

    RecyclerView activityPifashichangRecyclerView;
    ClearEditText activityPfscSearch;
    CustomFontTextView emptyPage;

    /**
     * A new adapter is created for each accepted reply.
     */
    private QuickAdapter<PifaBean.DataBean> quickAdapter;
    ArrayList<PifaBean.DataBean> dataList = new ArrayList<>();

    /**
     * bean is passed to the request call together with PifaBean.class, and an accepted reply
     * replaces it.
     */
    PifaBean bean = new PifaBean();
    /**
     * These two fields are set from the tapped row just before the result is returned.
     */
    String  choosedTag="";
    String marketguid = "";

    @Override
    protected void process() {
        // The first load uses whatever text the search box holds at that moment.
        reQuestData();
    }

    @Override
    protected void setAllClick() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        activityPfscSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A request goes out after every edit, so typing sends one request per keystroke.
                // Replies to older text are dropped by the check in the handler.
                reQuestData();
            }
        });
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("批发市场");
        titleBarCommonTvOperate3.setVisibility(View.GONE);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_pifashichang);
        ButterKnife.bind(this);

    }

    public void reQuestData() {
        // The query is captured at send time so the reply can be matched against the text in the
        // box.
        final String query = activityPfscSearch.getText().toString().trim();
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(PifashichangActivity
                .this, SystemState.Root_Url_new + SystemState.ghs_pifashichang, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // For example, if the user types "a" and then "ab", a reply for "a" that arrives
                // while the box shows "ab" is ignored.
                if (msg.what == XUtilsHelper.TAG_SUCCESS && bean != null
                        && query.equals(activityPfscSearch.getText().toString().trim())){
                    bean = (PifaBean) msg.obj;
                    dataList = bean.getData();
                    // An empty or null list shows the empty-page text and hides the list.
                    if (dataList == null || dataList.size() == 0) {
                        emptyPage.setVisibility(View.VISIBLE);
                        activityPifashichangRecyclerView.setVisibility(View.GONE);
                    } else {
                        emptyPage.setVisibility(View.GONE);
                        //recyclerview
                        quickAdapter = new QuickAdapter<PifaBean.DataBean>(PifashichangActivity.this, R.layout.item_pfsc, dataList) {
                            @Override
                            protected void convert(BaseAdapterHelper convertHelper, final PifaBean.DataBean item, int position) {
                                convertHelper.setText(R.id.name, item.getMARKETNAME());
                                convertHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The tapped row's name and guid go back to the caller in
                                        // a Bundle as "chooseTag" and "marketguid".
                                        choosedTag = item.getMARKETNAME();
                                        marketguid = item.getMARKETGUID();

                                        Intent resultIntent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("chooseTag",choosedTag);
                                        bundle.putString("marketguid",marketguid);
                                        resultIntent.putExtras(bundle);
                                        setResult(RESULT_OK,resultIntent);
                                        finish();
                                    }
                                });
                            }
                        };
                        // A staggered grid with one span lays the items out as a single vertical
                        // column.
                        StaggeredGridLayoutManager staggeredGridLayoutManagerManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        staggeredGridLayoutManagerManager.setItemPrefetchEnabled(false);
                        activityPifashichangRecyclerView.setLayoutManager(staggeredGridLayoutManagerManager);
                        activityPifashichangRecyclerView.setItemAnimator(new LandingAnimator());
                        activityPifashichangRecyclerView.setAdapter(new ScaleInAnimationAdapter(quickAdapter));
                        // This call replaces the ScaleInAnimationAdapter set on the line before,
                        // so the rows are shown through quickAdapter directly.
                        activityPifashichangRecyclerView.setAdapter(quickAdapter);
                        activityPifashichangRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // Returning true marks every message as handled, including ignored and failed
                // ones.
                return true;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"marketName",activityPfscSearch.getText().toString().trim()},
        });
        // The reply is parsed as a PifaBean and sent to the handler, which acts only on
        // TAG_SUCCESS.
        xUtilsHelper.sendPostAutoPaserNoDialogReal(bean, PifaBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLayout also calls ButterKnife.bind, and both calls assign the same view fields.
        ButterKnife.bind(this);
    }
}
