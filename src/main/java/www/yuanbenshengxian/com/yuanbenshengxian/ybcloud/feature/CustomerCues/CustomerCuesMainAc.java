/*
 * Shows procurement clues from the server as horizontally scrolling cards, lets the user share the
 * visible card, and offers a bottom popup form to submit a company name, contact and phone for one
 * clue. initView wires the header buttons, starts the asynchronous getList and builds the popup at
 * once with initVipPop. When the list arrives, initRecyclerView creates the adapter and
 * mCardScaleHelper, and the list is kept in alsit for share. showPop records a clue guid in mGuid
 * before showing the form, and commitInfo later sends that guid with the typed values.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.LcbUserInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.UMengShareUtils;

//采购信息
public class CustomerCuesMainAc extends BaseActivity {

    /**
     * These five views are assigned by the view binder before initView runs and are set to null
     * again on unbind.
     */
    SpeedRecyclerView recyclerView;
    ImageButton back;
    CustomFontTextView title;
    ImageButton rightMenu;
    CustomFontTextView rightMenuTv;
    /**
     * Built once in initVipPop and reused by every showPop call, so the form's field state carries
     * over between openings until commitInfo clears it.
     */
    private EasyPopup infoPop = null;
    /**
     * Stays null until getList succeeds; share only reaches it once alsit is non-empty, which
     * happens after this is set.
     */
    private CardScaleHelper mCardScaleHelper = null;
    private ArrayList<CustomerCuesBean> alsit = new ArrayList<CustomerCuesBean>();
    /**
     * Written by showPop and read by commitInfo, so a submission always goes to the clue the popup
     * was last opened for.
     */
    private String mGuid="";

    @Override protected int getLayoutId() {
        return R.layout.activity_customer_cues_main;
    }

    @Override protected void initData() {
    }

    @Override protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        title.setText("食材采购信息");
        rightMenuTv.setVisibility(View.VISIBLE);
        rightMenu.setImageResource(R.drawable.icon_share_white);

        // Logged-in users go to the list of clues they joined; everyone else is sent to the login
        // screen first.
        rightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(CustomerCuesMainAc.this,CustomerJoinListAc.class));

                }else{
                    startActivity(new Intent(CustomerCuesMainAc.this,LoginYbCloudActivity.class));
                }
            }
        });

        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                share();
            }
        });

        // getList returns before data arrives, so the popup is built while the card list is still
        // empty.
        getList();
        initVipPop();
    }

    private void share() {
        // alsit only becomes non-empty in onSuccess after initRecyclerView has created
        // mCardScaleHelper, so this check also keeps the helper from being read while null.
        if (alsit==null||alsit.size()==0)
            return;
        //当前的位置
        CustomerCuesBean bean=alsit.get(mCardScaleHelper.getCurrentItemPos());
        // The shared link is API_SERVER_URL followed by "html/getClue/" and the clue guid, with
        // the procurement item quoted in the message text.
        UMengShareUtils.share(CustomerCuesMainAc.this,ApiServiceManager.API_SERVER_URL+"html/getClue/"+ bean.getGuid(),
                "源本云正在寻找\""+bean.getProcurement()+"\"供应商，不要错过商机哦",bean.getImgUrl(),"点击查看", new UMShareListener() {
                    @Override public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.getInstance(CustomerCuesMainAc.this).showToast("分享成功!");
                    }

                    @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.getInstance(CustomerCuesMainAc.this).showToast("分享失败!");

                    }

                    @Override public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
    }

    @Override protected void setEvent() {
    }

    @Override protected void doNetWork() {
    }

    //初始化RecyclerView
    private void initRecyclerView(ArrayList<CustomerCuesBean> list) {
        LinearLayoutManager manager =
                new LinearLayoutManager(CustomerCuesMainAc.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        CardAdapter mCardAdapter = new CardAdapter(list,this);
        recyclerView.setAdapter(mCardAdapter);
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.attachToRecyclerView(recyclerView);
    }

    private void getList() {
        ApiServiceManager.getApiService().getClueAppList()
                .compose(RxTransformers.<BaseResult<ArrayList<CustomerCuesBean>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<CustomerCuesBean>>>(this) {
                    @Override public void onSuccess(BaseResult<ArrayList<CustomerCuesBean>> result) {
                        // If the result or its data is null, nothing is shown and alsit keeps its
                        // earlier value.
                        if (result != null && result.getData() != null) {
                                initRecyclerView(result.getData());
                                // Assigned after initRecyclerView so that share never sees a
                                // non-empty list before mCardScaleHelper exists.
                                alsit = result.getData();

                        }
                    }
                });
    }

    private void initVipPop() {
        // Full-width, content-height popup that cannot be dismissed by touching outside it; it
        // dims the activity's content view black at 0.4.
        infoPop = EasyPopup.create()
                .setContentView(this, R.layout.info_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                //改变背景的颜色
                .setDimColor(Color.BLACK)
                //弹窗外是否可点击
                .setOutsideTouchable(false)
                .setDimView((ViewGroup) findViewById(android.R.id.content))
                .apply();

       // These views come from the popup's own layout, not the activity's, which is why they are
       // looked up through infoPop.
       View cancel = infoPop.findViewById(R.id.cancel);
       final TextView sure = infoPop.findViewById(R.id.btn_commit);
       final EditText qymc = infoPop.findViewById(R.id.qymc);
       final EditText lxr = infoPop.findViewById(R.id.lxr);
       final EditText phone = infoPop.findViewById(R.id.phone);



        sure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                 String  qymcs = qymc.getText().toString().trim();
                 String lxrs = lxr.getText().toString().trim();
                 String phones = phone.getText().toString().trim();
                 // The type is sent as an empty string, and the three EditTexts are passed in the
                 // order company, contact, phone, which commitInfo clears by index.
                 commitInfo(qymcs,lxrs,phones,"",qymc,lxr,phone);
            }
        });
       // The submit button starts disabled until the three watchers find all fields filled (after
       // setOnClickListener, which would make it clickable again).
       setBtnClickale(sure,false);

        // All three watchers compute the same rule, so editing any field re-evaluates the button:
        // it is enabled only when every trimmed field is non-empty; for example, a phone of "   "
        // keeps it disabled.
        qymc.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isClick = !(qymc.getText().toString().trim().length()==0||lxr.getText().toString().trim().length()==0||
                        phone.getText().toString().trim().length()==0);
                setBtnClickale(sure,isClick);

            }
        });

        lxr.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isClick = !(qymc.getText().toString().trim().length()==0||lxr.getText().toString().trim().length()==0||
                        phone.getText().toString().trim().length()==0);
                setBtnClickale(sure,isClick);

            }
        });

        phone.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isClick = !(qymc.getText().toString().trim().length()==0||lxr.getText().toString().trim().length()==0||
                        phone.getText().toString().trim().length()==0);
                setBtnClickale(sure,isClick);

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                infoPop.dismiss();
            }
        });

        // For an Lcb login the form is prefilled asynchronously from that account's profile.
        if (LoginManager.isLcbLogin()){
            getLcbUserInfo(qymc,lxr,phone);
        }
    }

    /**
     * Fills company, contact and phone from the Lcb profile; setText fires the text watchers, so
     * the submit button becomes enabled when all three values are non-empty.
     */
    private void getLcbUserInfo(final EditText qymc, final EditText lxr, final EditText phone) {
        ApiServiceManager.getApiService().getLcbUserInfo()
                .compose(RxTransformers.<BaseResult<LcbUserInfoBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<LcbUserInfoBean>>(this,true) {
                    @Override public void onSuccess(BaseResult<LcbUserInfoBean> result) {
                        LcbUserInfoBean user = result.getData();
                        if (user!=null){
                            qymc.setText(user.getDeptName());
                            lxr.setText(user.getRealName());
                            phone.setText(user.getMobile());
                        }
                    }
                });
    }

    /**
     * Keeps the button's clickability and its look in step: blue background when enabled, the
     * unclickable variant when disabled.
     */
    void setBtnClickale(TextView btn,boolean ispermite){
        btn.setClickable(ispermite);
        btn.setBackground(getResources().getDrawable(ispermite?R.drawable.bg_cloud_blue_r8:R.drawable.bg_cloud_blue_unclick_r8));
    }

    public void showPop(String guid) {
        // Stored before the popup is shown so that a submit from this opening carries this guid.
        mGuid=guid;
        infoPop.showAtAnchorView(findViewById(android.R.id.content), 4, 0, 0, 0);
    }

    /**
     * Sends mGuid with the form values; on any non-null result it clears the first three varargs
     * fields, closes the popup and toasts the server's message. Clearing the fields triggers the
     * watchers, so the submit button is disabled again for the next opening.
     */
    private void commitInfo(String qymc, String name, String phone,String type,final EditText... etstr) {
        ApiServiceManager.getApiService().addclueDeli(mGuid,qymc,name,phone,type)
                .compose(RxTransformers.<BaseResult>transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this) {
                    @Override public void onSuccess(BaseResult result) {
                        if (result!=null){
                            etstr[0].setText("");
                            etstr[1].setText("");
                            etstr[2].setText("");
                            infoPop.dismiss();
                            Toast.makeText(CustomerCuesMainAc.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }


}
