/*
 * Shows a two-level list of groups and children read from the server's data array, with chosen
 * entries shown in a horizontal row, and returns those entries to the caller. onStart calls
 * httpData while no groups exist. The reply goes through handler, which parses it into groups,
 * builds both adapters, wires the confirm button and loads the caller's earlier selection into
 * selected. Confirm joins the row's entries into two comma-separated extras and returns them with
 * result code 6.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.common.layoutmanager.FullyLinearLayoutManager;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.Connection;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class jingyingpinzhongActivity extends BaseActivity {
    /**
     * Null until onStart creates it. A list left empty after a fetch makes the next onStart fetch
     * again.
     */
    ArrayList<www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.Group> groups;
    ArrayList<String> avData = new ArrayList<>();
    EListAdapter adapter;
    QuickAdapter<String> quickAdapter;
    String name = "";

    String lsguid = "";
    ExpandableListView activityJingyingPinzhongExlv;
    RecyclerView activityJingyingPinzhongRv;
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    /**
     * Names already chosen by the caller, used as keys. The same map instance goes to
     * EListAdapter, so clearing and refilling it in initSelected changes the map that adapter
     * holds.
     */
    Map<String, Connection> selected = new HashMap<>();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_jingyingpinzhong);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {
    }

    @Override
    protected void setAllClick() {
        // The back button works at once, also when the list fails to load; the confirm button is
        // wired once the list is built.
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs only after groups is parsed. It passes EListAdapter the very quickAdapter and selected
     * map used here, then attaches both adapters to their views.
     */
    protected void process1() {
        quickAdapter = new QuickAdapter<String>(jingyingpinzhongActivity.this, R.layout.jingyingpinzhong_choosed_card) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item, int position) {
                // Row items have the form name,guid, and only the part before the first comma is
                // shown, so A,g1 shows A.
                helper.setText(R.id.activity_jingying_pinzhong_choosedcard_tv, item.split(",")[0]);
            }
        };
        adapter = new EListAdapter(this, groups, quickAdapter, selected);
        activityJingyingPinzhongRv.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activityJingyingPinzhongRv.setAdapter(quickAdapter);
        quickAdapter.addAll(avData);
        activityJingyingPinzhongExlv.setAdapter(adapter);
        activityJingyingPinzhongExlv.setGroupIndicator(null);
        activityJingyingPinzhongExlv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                ImageView Groupimage = (ImageView) v.findViewById(R.id.ivGroup);
                TextView textViewStatus = (TextView) v.findViewById(R.id.tvtagGroup);
                if ("tiaozhuan".equals(textViewStatus.getText())) {
                    Groupimage.setImageResource(R.drawable.xiala);//箭頭向下的圖片
                    textViewStatus.setText("xiala");
                } else {
                    Groupimage.setImageResource(R.drawable.tiaozhuan);//箭頭向右的圖片
                    textViewStatus.setText("tiaozhuan");
                }
                // Returning false leaves the click unhandled, so the list still does its own
                // expand or collapse after the arrow image and tag text are swapped. Any tag text
                // other than tiaozhuan switches to tiaozhuan.
                return false;
            }
        });
    }

    protected void setAllClick1() {
        // The title and the confirm action are set only here, after the list is built, so a failed
        // fetch leaves them unset.
        titleBarCommonTvTitle.setText("经营品种");
        titleBarCommonTvOperate3.setText("确定");
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer lsname = new StringBuffer("");
                StringBuffer lsguid = new StringBuffer("");
                // Each row item must contain a comma, since index 1 is read. Items A,g1 and B,g2
                // give lsname A,B and lsguid g1,g2 once the trailing comma is deleted. With no
                // items, both extras are empty strings.
                if (quickAdapter.getItemCount() != 0) {
                    int size = quickAdapter.getItemCount();
                    for (int i = 0; i < size; i++) {
                        lsname.append(quickAdapter.getItem(i).split(",")[0] + ",");
                        lsguid.append(quickAdapter.getItem(i).split(",")[1] + ",");
                    }
                    lsname.deleteCharAt(lsname.length() - 1);
                    lsguid.deleteCharAt(lsguid.length() - 1);
                }
                Intent intent = new Intent(jingyingpinzhongActivity.this, AddGonghuoshangActivity.class);
                intent.putExtra("lsname", lsname.toString());
                intent.putExtra("lsguid", lsguid.toString());
                // Logs the field lsguid received from the launching intent, not the local builder
                // of the same name.
                Log.i("guid", ">>" + jingyingpinzhongActivity.this.lsguid);
                // The intent only carries the result. setResult does not start the named activity,
                // and the caller must check for code 6.
                setResult(6, intent);
                finish();
            }
        });
    }

    private void httpData() {
        // Posts with no parameters. On success a non-empty body is forwarded to handler; a failure
        // or empty body does nothing, so no list, title or confirm action is set up.
        XUtilsHelper httpData = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.ghs_pdttype, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    String result = (String) msg.obj;

                    if (!TextUtils.isEmpty(result)) {
                        Message resultMsg = Message.obtain();
                        resultMsg.obj = result;
                        handler.sendMessage(resultMsg);
                    }
                }

                return false;
            }
        }));
        httpData.setRequestParamsRealPost(new String[0][]);
        httpData.sendPostWithKeyRealPost();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Order matters. groups must be parsed before process1 builds adapters on it, and
            // initSelected must fill selected before refreshSeleted passes it on.
            getJSONObject((String) msg.obj);
            process1();
            setAllClick1();
            initSelected();
            adapter.refreshSeleted(selected);
        }
    };


    /*
          * 数据处理
      */
    private void getJSONObject(String data) {
        // A JSONException stops parsing and is only logged. Groups added before it stay, but the
        // group being built when it fails is dropped, because a group is added only after all its
        // children.
        try {
            JSONObject jsonDatas = new JSONObject(data);
            JSONArray arr = jsonDatas.getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonObject = (JSONObject) arr.get(i);
                //创建一维列表对象
                Group group = new Group("" + i, jsonObject.getString("PDTTYPENAME"));
                JSONArray ls = jsonObject.getJSONArray("son");
                for (int j = 0; j < ls.length(); j++) {
                    JSONObject childjsonObject = (JSONObject) ls.get(j);
                    //将商品添加到一维列表中
                    Child child = new Child("" + j, childjsonObject.getString("PDTTYPENAME"), childjsonObject.getString("PDTTYPENAME"));
                    child.setGuid(childjsonObject.getString("GUID"));
                    group.addChildrenItem(child);
                }
                groups.add(group);
            }
        } catch (JSONException e) {
            Log.d("allenj", e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Replaces the selection with the names in the lsname extra. The extra must be present,
     * because getStringExtra returns null for a missing key and isEmpty then throws. A,B,A gives
     * the keys A and B, since duplicates collapse in the map.
     */
    public void initSelected() {
        Intent intent = getIntent();
        if (intent != null) {
            selected.clear();
            name = intent.getStringExtra("lsname");
            lsguid = intent.getStringExtra("lsguid");
            Log.i("guid", ">>" + lsguid);
            if (!name.isEmpty()) {
                String[] names = name.split(",");
                for (String s : names) {
                    selected.put(s, new Connection(0, 0));
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityJingyingPinzhongExlv.setGroupIndicator(null);//去掉默认带的箭头
        // Fetches until a list has been built, so returning to the screen keeps the built list and
        // the user's current selection, and tries again after a load that failed.
        if (groups == null || groups.isEmpty()) {
            groups = new ArrayList<>();
            httpData();
        }
    }
}
