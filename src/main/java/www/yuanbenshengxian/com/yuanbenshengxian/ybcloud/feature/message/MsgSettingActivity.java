/*
 * Push-notification settings screen with one switch per message category. The adapter is created
 * over an empty list when the view is set up. The network step fetches the user's settings,
 * appends them to that same list and refreshes the adapter, so the view must be set up before the
 * fetch succeeds. When a switch is toggled, the row's item is updated, the new state for that
 * category is sent to the server, and the category name is added to or removed from the device's
 * JPush tags. The tag change happens right away and does not wait for the server's reply.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class MsgSettingActivity extends BaseActivity {
    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    SwitchButton switchBtnAll;
    RecyclerView recyclerView;

    /**
     * This is the same list object the adapter was given, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private ArrayList<MsgSettingBean> list;
    private BaseQuickAdapter<MsgSettingBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvLargeTitle.setText("推送消息");
        tvSmallTitle.setVisibility(View.INVISIBLE);

        initRecyclerView();
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void doNetWork() {
        getUserSetting();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<MsgSettingBean, BaseViewHolder>(R.layout.item_msg_setting, list) {
            @Override
            protected void convert(BaseViewHolder helper, final MsgSettingBean item) {
                // Maps server category names to display labels. A name that matches none of the
                // cases leaves the row's text unchanged.
                switch(item.getName()) {
                    case "ARTICLE":
                        helper.setText(R.id.text_view, "资讯消息");
                        break;
                    case "INTERACT":
                        helper.setText(R.id.text_view, "互动消息");
                        break;
                    case "COMPANY":
                        helper.setText(R.id.text_view, "企业消息");
                        break;
                    case "SYSTEM":
                        helper.setText(R.id.text_view, "系统消息");
                        break;
                }

                SwitchButton switchButton = helper.getView(R.id.switch_btn);
                // The listener is removed before the checked state is restored. Otherwise a
                // recycled row's previous listener would fire during setChecked and send a setting
                // change for the wrong item.
                switchButton.setOnCheckedChangeListener(null);
                // Only the exact value "OPEN" counts as on. Any other state, including null, shows
                // the switch as off.
                switchButton.setChecked("OPEN".equals(item.getState()));
                switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The item is updated first, so when the row is rebound after scrolling it
                        // shows the new state instead of the stale one.
                        item.setState(isChecked ? "OPEN" : "CLOSE");
                        messageSetting(item.getState(), item.getName());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取用户消息推送设置
     * */
    private void getUserSetting() {
        ApiServiceManager.getApiService().getUserSetting()
                .compose(RxTransformers.<BaseResult<ArrayList<MsgSettingBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<MsgSettingBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<MsgSettingBean>> result) {
                        // Rows are appended, not replaced, so the list grows by whatever the
                        // server returns on each successful fetch.
                        list.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 设置用户消息推送
     * */
    private void messageSetting(String state, String name) {
        // This local list shadows the field and holds a single category name. Each toggle
        // therefore uploads the state for just that one category.
        ArrayList<String> list = new ArrayList<>();
        list.add(name);
        UploadMsgSettingBean originBean = new UploadMsgSettingBean(state, list);
        String gsonYtmZqPointEntity = new Gson().toJson(originBean);
        // The bean is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonYtmZqPointEntity);
        ApiServiceManager.getApiService().messageSetting(body)
                .compose(RxTransformers.<BaseResult>transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, false) {
                    // The server's reply is ignored. If the request fails, the switch and the
                    // local item keep the new state anyway.
                    @Override
                    public void onSuccess(BaseResult result) {

                    }
                });


        HashSet<String> tags = new HashSet<>();
        tags.add(name);

        // The tags are inverted relative to the switch. Turning a category on removes its tag, and
        // turning it off adds it, so a tag marks a category the user has opted out of. The shared
        // sequence number is post-incremented, so each tag call gets a new value.
        if ("OPEN".equals(state))
            JPushInterface.deleteTags(this, YbCloudConfig.JPUSH_SEQUENCE ++, tags);
        else
            JPushInterface.addTags(this, YbCloudConfig.JPUSH_SEQUENCE ++, tags);
    }
}
