/*
 * Screen for forwarding a purchasing task to another buyer. loadNetData fetches the candidate
 * buyers and appends them to the adapter created in process, or shows the empty-list text. Tapping
 * the title-bar confirm button, once a buyer is chosen in the adapter, opens a SureDialog naming
 * the task from the "title" extra and the buyer. Choosing yes calls CommitForWord, which posts the
 * task's "guid" extra and the chosen buyer, then closes the screen on success.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.adapter.ForWordListAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.buyerListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ForWordListActivity extends BaseActivity {
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    ListView goodsFomatLv;
    TextView noPerson;
    /**
     * Last parsed buyer-list response; the confirm button reads it to decide whether there was
     * anyone to choose from.
     */
    private buyerListBean buyerListBean;
    /**
     * Empty list handed to the adapter at creation; rows arrive later through addmDatas.
     */
    private ArrayList<buyerListBean.DataBean> arrayList = new ArrayList<>();
    private ForWordListAdapter adapter;
    private BaseBean baseBean;
    @Override
    protected void loadLayout() {
        setContentView(R.layout.goods_format_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Title reads "Forward purchasing task to"; the third title-bar action becomes a visible
        // "Confirm" button.
        titleBarCommonTvTitle.setText("转发采买任务给");
        titleBarCommonTvOperate3.setVisibility(View.VISIBLE);
        titleBarCommonTvOperate3.setText("确定");
    }

    @Override
    protected void process() {
        // The adapter must exist before the buyer-list reply is handled, because the handler calls
        // addmDatas on it.
        adapter = new ForWordListAdapter(this,arrayList,R.layout.item_pl_son);
        goodsFomatLv.setAdapter(adapter);
    }

    @Override
    protected void loadNetData() {
        // Handler built with the no-looper constructor uses the creating thread's looper, so the
        // reply is handled on the UI thread where views can be touched.
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.forword_person_list, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Messages other than TAG_SUCCESS are consumed without any change to the screen.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    buyerListBean = (buyerListBean) msg.obj;
                    if (buyerListBean.isState()) {
                        // An empty buyer list shows the noPerson text instead of adding rows.
                        if (buyerListBean.getData().size()!= 0){
                            adapter.addmDatas((ArrayList) buyerListBean.getData());
                        }else {
                            noPerson.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null to the toast.
                        Utils.toast(getApplicationContext(),""+buyerListBean.getMsg());
                    }
                }
                return true;
            }
        }));
        // The buyer-list request carries no parameters.
        String[][] params={};
        xUtilsHelper.setRequestParamsRealPost(params);
        // The parsed response is delivered back as msg.obj, which the handler above casts to
        // buyerListBean.
        xUtilsHelper.sendPostAutoPaserNoDialogReal(buyerListBean, buyerListBean.class);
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
                // With no loaded buyers, or an empty list, confirm simply closes the screen.
                if (buyerListBean != null && buyerListBean.getData() != null && buyerListBean.getData().size() != 0){
                    if (adapter.isHaveChoosed()){
                        final SureDialog dialog = new SureDialog(ForWordListActivity.this);
                        // Prompt reads "Confirm forwarding [title] to [buyer]?", using the
                        // intent's "title" extra and the adapter's chosen name.
                        dialog.getTextViewHint().setText("确定转发【"+getIntent().getStringExtra("title")+"】给【"+adapter.getBuyPersonName()+"】吗？");
                        dialog.show();
                        dialog.getTextViewNo().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getTextViewYes().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent before the dialog closes; the dialog does
                                // not wait for the reply.
                                CommitForWord();
                                dialog.dismiss();
                            }
                        });

                    }else {
                        // Toast asks the user to select a purchaser first.
                        Toast.makeText(ForWordListActivity.this, "请选择采买人员!", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    finish();
                }
            }
        });
    }

    /**
     * Posts the forward request; on a true state it toasts "forwarded successfully" and finishes,
     * otherwise it shows the server message and stays open.
     */
    private void CommitForWord() {
        XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url_new + SystemState.toOther, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;
                    if (baseBean.isState()) {
                        Utils.toast(getApplicationContext(),"转发成功!");
                        finish();
                    }else {
                        Utils.toast(getApplicationContext(),""+baseBean.getMsg());
                    }
                }
                return true;
            }
        }));
        // "guid" comes from the launching intent and "buyPerson" from the adapter's current
        // selection.
        String[][] params={{"guid",getIntent().getStringExtra("guid")},{"buyPerson",adapter.getBuyPerson()}};
        xUtilsHelper.setRequestParamsRealPost(params);
        xUtilsHelper.sendPostAutoPaserSmallDialogReal(baseBean, BaseBean.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
