/*
 * Message screen that shows a list of six rows inflated from item_message_2. loadLayout sets the
 * layout and binds the views, and initViews builds the adapter and attaches it to the message list
 * view, so the views must be bound before initViews runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.wode;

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

public class MessageActivity extends BaseActivity {

    CustomFontTextView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    CustomFontTextView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;

    @Override
    protected void initViews() {
        // The six empty strings only set the row count; no row reads its string.
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        adapter = new CommonAdapter<String>(this, dataList, R.layout.item_message_2) {

            @Override
            public void convert(ViewHolder holder, String s, int i) {
            }
        };
        activityMessageLvMessage.setAdapter(adapter);
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {

    }

    /**
     * Null until ButterKnife.bind in loadLayout assigns it.
     */
    ListView activityMessageLvMessage;

    ArrayList<String> dataList = new ArrayList<>();

    CommonAdapter<String> adapter;
}
