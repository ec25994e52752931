/*
 * Shows remark entries fetched from the server for the value passed in the intent extra "guids".
 * process builds the adapter over an empty dataList and attaches it to the ListView. onStart posts
 * the guid to SystemState.Root_Url_new plus caimaibeizhunew through XUtilsHelper and, on success,
 * hands the returned list to the adapter. If the reply also carries a top-level remark, one extra
 * entry holding only that remark is appended, and convert renders it as a single remark line
 * instead of weight, buyer name and note. The success handler uses the adapter field, so process
 * must have created it before a reply is handled.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.Beizhu;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class CaimaiBeizhuActivity extends BaseActivity {
    ImageView titleBarCommonIvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ListView activityCbLvBeizhu;
    /**
     * This is the prefix for the error tag logged when a row's weight cannot be formatted.
     */
    public final String TAG=getClass().getName();

    CommonAdapter<Beizhu.DataBeanX.DataBean> adapter;
    /**
     * The adapter starts on this empty list. Replies are passed to setmDatas as a new list, so
     * this list itself is never filled.
     */
    ArrayList<Beizhu.DataBeanX.DataBean> dataList=new ArrayList();

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_caimai_beizhu);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonTvTitle.setText("备 注");
        // INVISIBLE hides the icon but keeps its space in the title bar layout, unlike GONE.
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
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
        adapter = new CommonAdapter<Beizhu.DataBeanX.DataBean>(this, dataList, R.layout.item_caimaibeizhu) {

            @Override
            public void convert(ViewHolder viewHolder, Beizhu.DataBeanX.DataBean bean, int position) {
                // An entry with a non-empty myRemark, such as the one onStart appends, shows only
                // the remark text, with the flag and order-number views gone.
                if (!TextUtils.isEmpty(bean.getMyRemark())) {
                    viewHolder.setGone(R.id.flag);
                    viewHolder.setGone(R.id.item_caimaibeizhu_danhao);
                    viewHolder.setVivisble(R.id.item_remarks);
                    viewHolder.setText(R.id.item_remarks, bean.getMyRemark());//留言
                } else {
                    // Each branch sets visibility both ways because ListView rows are recycled.
                    // Without this, a row last used for a remark entry would keep flag and danhao
                    // hidden, and would keep item_remarks visible.
                    viewHolder.setVivisble(R.id.flag);
                    viewHolder.setVivisble(R.id.item_caimaibeizhu_danhao);
                    viewHolder.setGone(R.id.item_remarks);
                    // WEIGHT is parsed as a double, printed with two decimals, and PDTFORMAT is
                    // appended; for example "3.5" with "kg" gives "3.50kg". A null or non-numeric
                    // weight throws, and the exception is logged while the row shows 数据有误.
                    try {
                        viewHolder.setText(R.id.item_caimaibeizhu_zhongliang, String.format("%.2f", Double.valueOf(bean.getWEIGHT())) + bean.getPDTFORMAT());
                    }catch (Exception e){
                        Log.e(TAG+"查看备注数量出错",Log.getStackTraceString(e));
                        viewHolder.setText(R.id.item_caimaibeizhu_zhongliang, "数据有误");
                    }
                    viewHolder.setText(R.id.item_caimaibeizhu_didian, bean.getBUYERNAME());
                    // A null or empty REMARK still sets an empty text, so a recycled row never
                    // keeps the previous row's note.
                    if (bean.getREMARK() == null || "".equals(bean.getREMARK())) {
                        viewHolder.setText(R.id.item_caimaibeizhu_danhao, "");
                    } else {
                        viewHolder.setText(R.id.item_caimaibeizhu_danhao, bean.getREMARK());
                    }
                }
            }
        };
        activityCbLvBeizhu.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        // onStart runs every time the screen becomes visible, so the request is sent again and the
        // list is refreshed on each return.
        super.onStart();
        // If the extra is absent, guid is null and is still sent as the "guid" parameter.
        String guid= getIntent().getStringExtra("guids");
        // The Handler is created in onStart on the main thread, so its callback runs on the UI
        // thread and may update the adapter directly.
        XUtilsHelper helper=new XUtilsHelper(this, SystemState.Root_Url_new+SystemState.caimaibeizhunew, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Only TAG_SUCCESS is handled. Any other message is ignored but still reported as
                // handled, because the method returns true.
                if(message.what==XUtilsHelper.TAG_SUCCESS){
                    Beizhu beizhu= (Beizhu) message.obj;
                    ArrayList<Beizhu.DataBeanX.DataBean> list= (ArrayList<Beizhu.DataBeanX.DataBean>)beizhu.getData().getData();
                    // The overall remark arrives as a separate field, so it is wrapped in an
                    // otherwise empty DataBean and added last, making it the final row.
                    if(!TextUtils.isEmpty(beizhu.getData().getRemark())){
                        Beizhu.DataBeanX.DataBean dataBean=new Beizhu.DataBeanX.DataBean();
                        dataBean.setMyRemark(beizhu.getData().getRemark());
                        list.add(dataBean);
                    }
                    adapter.setmDatas(list);
                }
                return true;
            }
        }));
        String[][] params=new String[][]{
                {"guid",guid}
        };
        // Parameters must be set before sendPostAutoPaserReal sends the request. The reply reaches
        // the handler as a Beizhu in message.obj, as the cast there expects.
        helper.setRequestParamsRealPost(params);
        helper.sendPostAutoPaserReal(new Beizhu(),Beizhu.class);
    }
}
