/*
 * Shows the college privilege screen: a fixed list of four privilege descriptions, the signed-in
 * user's avatar and nickname, and a bottom button whose label and action depend on the user's
 * application status. Each onResume fetches the user info and stores the nickname and status in
 * fields, and changePrivilegeState then updates the button text and shows the invite-code entry
 * only for PASS. The code-entry listener keeps the typed code in a field. The button click reads
 * the same status field to open CollegeApplyActivity, show a waiting toast, or submit the code
 * through applyConfirm, which opens CollegeDetailActivity and closes this screen on success.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.KeyboardUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.verifycodeview.VerifyCodeView2;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.LoginUserInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class CollegePrivilegeActivity extends BaseActivity {

    /**
     * Set to the current instance in initView and reset to null in onDestroy.
     */
    public static CollegePrivilegeActivity mActivity;

    ImageButton back;
    TextView tvLargeTitle;
    TextView tvSmallTitle;
    ConstraintLayout layoutCommonTitleBar;
    SimpleDraweeView imgHead;
    TextView tvNickname;
    LinearLayout layoutPrivilegeTitle;
    RecyclerView rvPrivilege;
    TextView btn;
    VerifyCodeView2 verifyCodeView;
    LinearLayout layoutVerify;
    RelativeLayout layoutBottomBtn;

    /**
     * Starts as an empty string rather than null and is only overwritten with non-null values, so
     * the String switches on it never see null; until the first fetch succeeds, no case matches.
     */
    private String applyStatus = "";//申请状态
    private String nickName = "";//昵称
    /**
     * Holds the last complete invite code from verifyCodeView, or empty when the input is
     * incomplete or invalid; applyConfirm refuses to submit while it is empty.
     */
    private String code = "";//验证码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_college_privilege;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mActivity = this;

        setStatusBarColor(R.color.color_privilege_college);
        layoutCommonTitleBar.setBackgroundColor(getResources().getColor(R.color.color_privilege_college));
        tvLargeTitle.setText("学院特权");
        tvSmallTitle.setVisibility(View.INVISIBLE);

        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in initView refreshes the status each time the screen returns
        // to the foreground, for example after coming back from CollegeApplyActivity.
        getLoginUserInfo();
    }

    @Override
    protected void setEvent() {
        //输入验证码的事件回调
        verifyCodeView.setInputCompleteListener(new VerifyCodeView2.InputCompleteListener() {
            @Override
            public void inputComplete(String s) {
                code = s;
            }

            @Override
            public void invalidContent() {
                // Clearing the code here makes applyConfirm show the prompt instead of submitting
                // a stale code after the entry becomes invalid.
                code = "";
            }
        });

        //底部按钮点击事件
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(CollegePrivilegeActivity.this, CollegeApplyActivity.class);
                intent.putExtra("nickName", nickName);
                // Both NOAPPLY and UNPASS open the application form with the nickname; any other
                // value, including the initial empty string, makes the click do nothing.
                switch (applyStatus) {
                    case "NOAPPLY":
                        //未申请
                        startActivity(intent);
                        break;

                    case "WAIT":
                        //申请中，等待审核
                        ToastUtils.getInstance(CollegePrivilegeActivity.this).showToast("正在审核中，请耐心等待");
                        break;

                    case "UNPASS":
                        //审核未通过
                        startActivity(intent);
                        break;

                    case "PASS":
                        //审核通过
                        applyConfirm();
                        break;
                }
            }
        });
    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mActivity = null;
    }

    /**
     * 初始化特权说明RecyclerView
     */
    private void initRecyclerView() {
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        // Stops the list from taking part in nested scrolling with its parent.
        rvPrivilege.setNestedScrollingEnabled(false);

        List<PrivilegeItemBean> list = new ArrayList<>();
        list.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231552"), "大师课程", "您将有机会聆听行业大佬、业界专家的线上线下课程"));
        list.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231554"), "精华资讯", "给您最新鲜最有价值的资讯内容"));
        list.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231555"), "线下讲座", "定期开办线下讲座、沙龙，邀请大家名师分享智慧经验"));
        list.add(new PrivilegeItemBean(Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231553"), "司董会服务", "邀请同行，现场问诊，共享经验与资源，共筑行业壁垒"));
        BaseQuickAdapter adapter = new BaseQuickAdapter<PrivilegeItemBean, BaseViewHolder>(R.layout.item_privilege, list) {
            @Override
            protected void convert(BaseViewHolder helper, PrivilegeItemBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_intro, item.getIntro());
                ((SimpleDraweeView) helper.getView(R.id.img)).setImageURI(item.getImgUrl());
            }
        };
        rvPrivilege.setAdapter(adapter);
    }

    /**
     * 获取登录用户信息
     */
    private void getLoginUserInfo() {
        // The request is composed with this activity's transformer and handled by DefaultObserver,
        // whose onSuccess below receives the wrapped user info.
        ApiServiceManager.getApiService().getLoginUserInfo()
                .compose(RxTransformers.<BaseResult<LoginUserInfoBean>>transform(CollegePrivilegeActivity.this))
                .subscribe(new DefaultObserver<BaseResult<LoginUserInfoBean>>(CollegePrivilegeActivity.this) {
                    @Override
                    public void onSuccess(BaseResult<LoginUserInfoBean> data) {
                        LoginUserInfoBean bean = data.getData();
                        // A missing payload leaves the avatar, nickname, status and button as they
                        // were.
                        if (bean == null) return;

                        //头像
                        imgHead.setImageURI(bean.getHeadImg());

                        //昵称
                        nickName = bean.getNickName();
                        tvNickname.setText(nickName);

                        //申请状态
                        String status = bean.getApplyStatus();
                        // A null status keeps the previous value, so applyStatus never becomes
                        // null.
                        if (status != null) {
                            applyStatus = status;
                        }

                        //根据申请状态设置底部按钮
                        changePrivilegeState();
                    }
                });
    }

    /**
     * 根据申请状态设置底部按钮文字和邀请码输入框的显示
     */
    private void changePrivilegeState() {
        // Statuses outside the four cases leave the button text and the code entry unchanged.
        switch (applyStatus) {
            case "NOAPPLY":
                //未申请
                btn.setText("申请开通");
                layoutVerify.setVisibility(View.GONE);
                break;

            case "WAIT":
                //申请中，等待审核
                btn.setText("正在审核");
                layoutVerify.setVisibility(View.GONE);
                break;

            case "UNPASS":
                //审核未通过
                btn.setText("申请开通");
                layoutVerify.setVisibility(View.GONE);
                break;

            case "PASS":
                //审核通过
                btn.setText("确认开通");
                layoutVerify.setVisibility(View.VISIBLE);

                // The keyboard request is posted 300 ms later, giving the newly visible code entry
                // time to be laid out before its et_verify_code field is asked for input.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(verifyCodeView.findViewById(R.id.et_verify_code));
                    }
                }, 300);
                break;
        }

        // The bottom bar is shown after every successful fetch with a payload, whichever case
        // matched.
        layoutBottomBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 确认开通学院特权
     */
    private void applyConfirm() {
        // Without a complete code, the request is not sent and the user is asked for one.
        if ("".equals(code)) {
            ToastUtils.getInstance(CollegePrivilegeActivity.this).showToast("请输入邀请码");
            return;
        }

        ApiServiceManager.getApiService().collegeApplyConfirm(code)
                .compose(RxTransformers.<BaseResult>transform(CollegePrivilegeActivity.this))
                .subscribe(new DefaultObserver<BaseResult>(CollegePrivilegeActivity.this) {
                    @Override
                    public void onSuccess(BaseResult data) {
                        Intent intent = new Intent(CollegePrivilegeActivity.this, CollegeDetailActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the detail screen does not return here.
                        finish();
                    }
                });
    }
}
