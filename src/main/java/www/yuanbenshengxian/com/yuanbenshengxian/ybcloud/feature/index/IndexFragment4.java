/*
 * Runs a user screen that shows either a logged-out panel with register and login buttons, or the
 * logged-in user's avatar, name and shortcut rows, together with a VIP card pager and an
 * unread-message dot. The binder fills the view fields and routes clicks to onViewClicked, which
 * opens activities by id and sends users who are not logged in to the login activity. onResume and
 * setUserVisibleHint refresh the page: they check for unread messages and, when LoginManager
 * reports a login, fetch user info. On success that fetch caches headImg and nickName, swaps the
 * panels, updates the global config and updates the privilege card. A WeChat login through the
 * listener built in setEvent finishes with the same fetch.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config.YbCloudConfig;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy.AlreadyBuyActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.certificate.IDCardCertificateActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ChooseThmeAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MsgMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist.MineListAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.CollegePrivilegeActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer.QuesAnswerActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting.SettingActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

/**
 * 首页-我的页面
 */

public class IndexFragment4 extends BaseFragment {
    /**
     * These fields have package-private access because the ViewBinder assigns them directly, so
     * they must not become private.
     */
    ImageView btnPhone;
    ImageView btnQq;
    ImageView btnWechat;
    ImageView btnWeibo;
    ConstraintLayout layoutTop;
    ImageView btnMsg;
    RelativeLayout layoutTitle;
    TextView tvScore;
    LinearLayout layoutSetting1;
    RelativeLayout btnAlreadyBuy;
    RelativeLayout btnQuestionAnswer;
    RelativeLayout btnSetting;
    ImageView redPoint;
    LinearLayout btnBankCard;
    LinearLayout btnPerson;
    ViewPager viewPager;
    TextView btnRegister;
    LinearLayout btnCompany;
    ConstraintLayout layoutLogin;
    ConstraintLayout layoutAlreadyLogin;
    TextView btnCollection;
    TextView btnComment;
    TextView btnLike;
    TextView btnHistory;
    SimpleDraweeView imgUser;
    TextView tvMine;
    ImageView imgZuanshi;
    ImageView imgHuangguan;
    TextView tvUserName;
    /**
     * Built in setEvent and passed to UMShareAPI when the WeChat button is clicked.
     */
    private UMAuthListener authListener;
    /**
     * Pages backing the ViewPager adapter; a page's position is its index in this list.
     */
    private ArrayList<View> cardList;
    /**
     * btnBlack and tvDescibBlack come from the black card layout, and changePrivilegeState changes
     * their visibility and text.
     */
    private TextView btnBlack;
    private TextView tvDescibBlack;
    /**
     * headImg and nickName start empty, so the Settings extras are "" rather than null until a
     * user-info fetch succeeds.
     */
    private String headImg = "";
    private String nickName = "";
    /**
     * True only between onResume and onPause. setUserVisibleHint uses it so that a visibility
     * change acts only when the fragment is also resumed.
     */
    private boolean isResume = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_fragment4;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    /**
     * Building the pager here relies on the viewPager field already having been bound.
     */
    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        cardList = new ArrayList<>();

        // Inflating with a null parent and attachToRoot false returns a detached view; the adapter
        // attaches it later in instantiateItem.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_cloud_vip_card_black, null, false);
        tvDescibBlack = view1.findViewById(R.id.tv_vip_description);
        btnBlack = view1.findViewById(R.id.btn_vip_card);
        btnBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read at click time, so a card inflated while logged out still
                // opens the privilege screen after a later login.
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(getContext(), CollegePrivilegeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
            }
        });

        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_cloud_vip_card_yellow, null, false);
        view2.findViewById(R.id.btn_vip_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This card button only shows a coming-soon toast.
                ToastUtils.getInstance(getContext()).showToast("敬请期待");
            }
        });

        // 只有黄色卡片进入翻页列表
        cardList.add(view2);

        // Each page is a ready-made View from cardList. instantiateItem attaches it and returns
        // that same View as the page key, so isViewFromObject can compare by identity. destroyItem
        // detaches it but leaves it in the list, so the same View is reused when the page comes
        // back.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return cardList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(cardList.get(position));
                return cardList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(cardList.get(position));
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return (arg0 == arg1);
            }
        });
        // The limit equals the page count, so with one card it is 1 and every page stays attached
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(cardList.size());
    }

    @Override
    protected void setEvent() {
        // UMShareAPI calls these back after getPlatformInfo. Only a WEIXIN completion does
        // anything; other platforms fall into the empty default.
        authListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                // For WEIXIN, the iconurl, uid, gender and name entries of the returned map go to
                // LoginHelper.wxLogin. Its onNext then fetches user info, so the panel switches to
                // the logged-in state without waiting for the next onResume.
                switch (share_media) {
                    case WEIXIN:
                        //微信
                        LoginHelper.wxLogin((RxAppCompatActivity) getActivity(), map.get("iconurl"), map.get("uid"),
                                map.get("gender"), map.get("name"), new LoginHelper.OnLoginListener() {
                                    @Override
                                    public void onNext() {
                                        // 获取用户信息
                                        getLoginUserInfo();
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // An error with no message shows nothing, which avoids a toast with empty or
                // "null" text.
                if (throwable != null && throwable.getMessage() != null) {
                    ToastUtils.getInstance(getContext()).showToast(throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.getInstance(getContext()).showToast("已取消");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };
    }

    @Override
    public void onResume() {
        // Every resume rechecks the red dot. When logged in, the panels change only after the
        // user-info fetch succeeds; when logged out, the logged-out panel and the default card
        // text are applied at once through changePrivilegeState(null).
        super.onResume();
        isResume = true;
        readPushCkec();
        if (LoginManager.isLogin()) {
            getLoginUserInfo();
        } else {
            changeLoginState(false);
            changePrivilegeState(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * The guide highlights btnSetting and is registered under the label "IndexFragment4", which is
     * the key the guide library tracks it by. setEverywhereCancelable(false) means only the tip
     * view can close it. Any exception while building or showing the guide is swallowed, so the
     * page carries on without it.
     */
    private void initSwitchEasyGuide() {
        try {
            NewbieGuide.with(this)
                    .setLabel("IndexFragment4")
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_ybymainac_me)
                            .addHighLight(btnSetting)
                            .setEverywhereCancelable(false)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    view.findViewById(R.id.iv_tips).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The guide is removed first, then Settings opens with
                                            // the same nickname and headImg extras as the settings
                                            // row.
                                            controller.remove();
                                            Intent intent = new Intent(getContext(), SettingActivity.class);
                                            intent.putExtra("nickname", nickName);
                                            intent.putExtra("headImg", headImg);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }))
                    .show();
        } catch (Exception e) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResume) {
            readPushCkec();
            if (LoginManager.isLogin() && LoginManager.isLcbLogin()) {
                initSwitchEasyGuide();
            }
        }
    }

    /**
     * Single click handler for every view the binder wires. It branches on the clicked id, and
     * most branches repeat the same login check, opening the login activity instead of the target
     * screen when no one is logged in. Ids without a case fall into the empty default.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_phone:
                startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                break;
            case R.id.btn_wechat:
                // 微信登录
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.btn_msg:
                //消息
                startActivity(new Intent(getContext(), MsgMainAc.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                break;
            case R.id.btn_collection:
                if (LoginManager.isLogin()) {
                    Intent intent = new Intent(getContext(), MineListAc.class);
                    // The four list rows share MineListAc and differ only in the "type" extra:
                    // collection 0, comment 1, like 2, history 3.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            case R.id.btn_comment://评论
                if (LoginManager.isLogin()) {
                    Intent intent1 = new Intent(getContext(), MineListAc.class);
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            case R.id.btn_like:
                if (LoginManager.isLogin()) {
                    Intent intent2 = new Intent(getContext(), MineListAc.class);
                    intent2.putExtra("type", 2);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            case R.id.btn_history://历史
                if (LoginManager.isLogin()) {
                    Intent intent3 = new Intent(getContext(), MineListAc.class);
                    intent3.putExtra("type", 3);
                    startActivity(intent3);
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            case R.id.btn_already_buy://已购
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(getContext(), AlreadyBuyActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            case R.id.btn_question_answer://问答
                if (LoginManager.isLogin()) {
                    startActivity(new Intent(getContext(), QuesAnswerActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            case R.id.btn_setting://设置
                // This branch has no login check. It passes the cached nickName and headImg, which
                // are still "" if no user-info fetch has succeeded.
                Intent intent4 = new Intent(getContext(), SettingActivity.class);
                intent4.putExtra("nickname", nickName);
                intent4.putExtra("headImg", headImg);
                startActivity(intent4);
                break;
            case R.id.btn_person://个人身份认证
                startActivity(new Intent(getContext(), IDCardCertificateActivity.class));
                break;
            case R.id.btn_theme:
                if (LoginManager.isLogin()) {
                    Intent intent5 = new Intent(getContext(), ChooseThmeAc.class);
                    // The theme screen gets the extra "form" set to 2, but only when logged in.
                    intent5.putExtra("form", 2);
                    startActivity(intent5);
                } else {
                    startActivity(new Intent(getContext(), LoginYbCloudActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 改变已登录和未登录的显示
     *
     * @param isLogin 是否已经登录
     */
    private void changeLoginState(boolean isLogin) {
        // Each pair is set to opposite visibilities from the same flag, so exactly one of the
        // logged-out and logged-in panels is shown.
        btnRegister.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        layoutLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);

        tvMine.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        layoutAlreadyLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    // 获取用户信息
    private void getLoginUserInfo() {
        // The observer overrides only onSuccess, so the panels and the card change only when a
        // response with data arrives.
        ApiServiceManager.getApiService().getLoginUserInfo()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<LoginUserInfoBean>>(getActivity(), false) {
            @Override
            public void onSuccess(BaseResult<LoginUserInfoBean> result) {
                LoginUserInfoBean user = result.getData();
                // When data is null the whole callback does nothing, and the cached name and
                // avatar keep their previous values.
                if (user != null) {
                    headImg = user.getHeadImg();
                    nickName = user.getNickName();

                    imgUser.setImageURI(headImg);
                    tvUserName.setText(nickName);

                    changeLoginState(true);

                    //改变会员身份
                    YbCloudConfig.IS_COLLEGE_VIP = TextUtils.equals("TRUE", user.getRightsStatus());
                    //存储专业id
                    YbCloudConfig.TYPT_ID = user.getDeptId();
                    LoginManager.setTypeMainRole(user.getMainRole());
                    LoginManager.saveUserName(user.getNickName());

                    // The card is updated last, from the same user object that filled the global
                    // config above.
                    changePrivilegeState(user);
                }
            }
        });
    }

    //改变学院特权状态
    private void changePrivilegeState(LoginUserInfoBean user) {
        /**
         * <b>已认证必须满足两个条件</b>,既要申请状态为已通过，还有特权状态为已购买特权
         */

        if (user == null) {
            // A null user, as passed from onResume when logged out, shows the card button with the
            // default text.
            btnBlack.setVisibility(View.VISIBLE);
            tvDescibBlack.setText("畅享源本学院课程与内容");
            return;
        }

        String applyStatus = user.getApplyStatus();
        if (applyStatus == null) {
            // A null status returns early and leaves the card exactly as it was, just as an
            // unknown status does through the default branch.
            return;
        }

        switch (applyStatus) {
            case "WAIT":
                // 待审核
                btnBlack.setVisibility(View.VISIBLE);
                tvDescibBlack.setText("畅享源本学院课程与内容");
                break;
            case "UNPASS":
                btnBlack.setVisibility(View.VISIBLE);
                tvDescibBlack.setText("畅享源本学院课程与内容");
                break;
            case "PASS":
                // 已通过
                if ("TRUE".equals(user.getRightsStatus())) {
                    btnBlack.setVisibility(View.GONE);
                    tvDescibBlack.setText("将于 " + user.getExpireTime() + " 到期");
                } else {
                    btnBlack.setVisibility(View.VISIBLE);
                    tvDescibBlack.setText("畅享源本学院课程与内容");
                }
                break;
            case "NOAPPLY":
                // 未申请
                btnBlack.setVisibility(View.VISIBLE);
                tvDescibBlack.setText("畅享源本学院课程与内容");
                break;
            default:
                break;
        }
    }

    // 有未读的消息，显示红点
    private void readPushCkec() {
        // When logged out the dot is hidden without a request. When logged in its visibility
        // follows the Boolean the server returns: true shows it, false hides it.
        if (LoginManager.isLogin()) {
            ApiServiceManager.getApiService().readPushCkec()
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult<Boolean>>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseResult<Boolean> result) {
                            redPoint.setVisibility(result.getData() ? View.VISIBLE : View.GONE);
                        }
                    });
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

}
