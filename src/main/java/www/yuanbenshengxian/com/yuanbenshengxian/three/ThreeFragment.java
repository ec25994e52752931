/*
 * Shows a panel with a user header, rows that open other screens, a row that places a phone call,
 * and a GPS row with a red dot. loadLayout inflates and binds the views, and the other
 * BaseFragment hooks hide rows and attach the row clicks. Every onStart posts an index request
 * whose reply fills the name text, SystemState.openSplit, isAuth and isGPS. That reply then
 * decides whether the GPS row and dot show and reports the dot state to the handler given to
 * newInstance. When GPS is already set, a second request fills the row with the saved address.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.bean.IndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.GuanyuActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.SetGPSActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.SettingActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.activity.YijianFankuiActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.three.wode.FenLeiActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class ThreeFragment extends BaseFragment {

    /**
     * Views are package-private and non-final because ThreeFragment$$ViewBinder assigns them on
     * bind and nulls them on unbind; they hold views only from loadLayout until onDestroyView.
     */
    SimpleDraweeView activityVersionIvLogo;
    ImageView          titleBarCommonIvOperate3;
    RelativeLayout     titleBarCommonRvViewGroup;
    CustomFontTextView fragment_three_tv_username;
    SimpleDraweeView fragment_three_head_bg;
    SimpleDraweeView fragmentThreeSdvCaigoupinzhong;
    CustomFontTextView fragmentThreeTvCaigoupinzhong;
    LinearLayout fragmentThreeCaigoupinzhongLl;
    SimpleDraweeView fragmentThreeSdvYijianfankui;
    CustomFontTextView fragmentThreeTvYijianfankui;
    LinearLayout fragmentThreeYijianfankuiLl;
    SimpleDraweeView fragmentThreeSdvKefudianhua;
    CustomFontTextView fragmentThreeTvKefudianhua;
    LinearLayout fragmentThreeKefudianhuaLl;
    SimpleDraweeView fragmentThreeSdvXinxuqiu;
    CustomFontTextView fragmentThreeTvXinxuqiu;
    LinearLayout fragmentThreeXinxuqiu;
    SimpleDraweeView fragmentThreeSdvShezhi;
    CustomFontTextView fragmentThreeTvShezhi;
    LinearLayout fragmentThreeShezhiLl;
    SimpleDraweeView fragmentThreeSdvGuanyu;
    CustomFontTextView fragmentThreeTvGuanyu;
    LinearLayout fragmentThreeGuanyuLl;
    SimpleDraweeView fragmentThreeSdvGps;
    CustomFontTextView fragmentThreeTvGps;
    LinearLayout fragmentThreeGpsLl;

    /**
     * Both start false and are overwritten by each successful index reply; only the reply callback
     * reads them, right after setting them.
     */
    boolean isAuth = false;
    boolean isGPS  = false;
    View fragment_three_red_dot;
    /**
     * Receives message 0x71 after each handled index reply, with obj 1 when the red dot is shown
     * and 0 when it is hidden.
     */
    private Handler mHandler;

    /** Used by the system when it restores the tab (the handler is then not set). */
    public ThreeFragment() {
    }

    public ThreeFragment(Handler handler) {
        this.mHandler = handler;
    }

    public static Fragment newInstance(Handler handler){
        return new ThreeFragment(handler);
    }

    /**
     * Left empty; the data request runs in onStart instead, so it repeats each time the fragment
     * starts.
     */
    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {
        Uri uri = Uri.parse("res://www.yuanbenshengxian.com.yuanbenshengxian/2131231910");
        fragment_three_head_bg.setImageURI(uri);

        // Settings, About and GPS rows start hidden. In this class only the GPS row is made
        // visible again, when an index reply reports isAuth; a GONE row cannot receive the clicks
        // wired in setAllClick.
        fragmentThreeShezhiLl.setVisibility(View.GONE);
        fragmentThreeGuanyuLl.setVisibility(View.GONE);
        fragmentThreeGpsLl.setVisibility(View.GONE);

    }

    @Override
    protected void setAllClick() {
        fragmentThreeCaigoupinzhongLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FenLeiActivity.class));
            }
        });
        fragmentThreeShezhiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });

        fragmentThreeYijianfankuiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YijianFankuiActivity.class));
            }
        });

        fragmentThreeKefudianhuaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call row goes through the dispatcher, not requestCall directly, so the call
                // starts only once CALL_PHONE is held or granted.
                ThreeFragmentPermissionsDispatcher.requestCallWithCheck(ThreeFragment.this);
            }
        });

        fragmentThreeGuanyuLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GuanyuActivity.class));
            }
        });

        fragmentThreeGpsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), SetGPSActivity.class);
                // Sends the trimmed GPS label as locationStr unless it is the placeholder set when
                // GPS is not configured; for example " Road 5 " is sent as "Road 5", while "去设置"
                // becomes "".
                intent.putExtra("locationStr",fragmentThreeTvGps.getText().toString().trim().equals("去设置")?"":fragmentThreeTvGps.getText().toString().trim());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initViews(View view) {
        titleBarCommonIvOperate3.setVisibility(View.INVISIBLE);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fragment_three, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, including when the user returns from a screen opened by one of
        // the rows, so name, auth and GPS state are refreshed then.
        requestIndexData();

        if (Utils.isSaveUserHead(getContext())) {
            Uri uri = Uri.parse("file://" + Utils.getSavedUserHead(getContext()));
            activityVersionIvLogo.setImageURI(uri);
        } else {
            activityVersionIvLogo.getHierarchy().setPlaceholderImage(R.drawable.headpic);
        }
    }

    private void requestIndexData() {
        // The reply handler is created on the thread calling requestIndexData, the main thread
        // when called from onStart, so handleMessage runs there and may update views. Only
        // TAG_SUCCESS is handled; any other result leaves the UI as it was.
        XUtilsHelper util = new XUtilsHelper<IndexBean>(context, SystemState.Root_Url_new + SystemState.index, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    IndexBean info = (IndexBean) msg.obj;
                    if (info != null) {
                        // An exception anywhere in this block, for example getData() returning
                        // null, stops the update there; assignments made before it stay and later
                        // ones are skipped.
                        try {
                            SystemState.openSplit = info.getData().getOpenSplit();

                            // Real name and dlr name go on two lines, e.g. "A" and "B" give A, a
                            // line break, then B; a null part is written as the text null.
                            fragment_three_tv_username.setText(info.getData().getRealName()+"\n"+info.getData().getDlrName());
                            isAuth = info.getData().isAuth();
                            isGPS = info.getData().isGps();

                            // Three outcomes: authorised with GPS shows the row with the saved
                            // address (getGPSAddress) and no dot.
                            // Authorised without GPS shows the row, the placeholder text and the
                            // dot. Not authorised hides both. Each case also tells mHandler the
                            // dot state.
                            if (isAuth) {
                                fragmentThreeGpsLl.setVisibility(View.VISIBLE);

                                if (isGPS){
                                    // Starts a second, asynchronous request; the GPS label is
                                    // filled when that reply arrives, after the dot and handler
                                    // message below have run.
                                    getGPSAddress();
                                    fragment_three_red_dot.setVisibility(View.GONE);
                                    mHandler.sendMessage(mHandler.obtainMessage(0x71,0)); //不红点
                                }else{
                                    fragmentThreeTvGps.setText("去设置");
                                    fragment_three_red_dot.setVisibility(View.VISIBLE);
                                    mHandler.sendMessage(mHandler.obtainMessage(0x71,1)); //红点
                                }

                            } else {
                                fragmentThreeGpsLl.setVisibility(View.GONE);
                                fragment_three_red_dot.setVisibility(View.GONE);
                                mHandler.sendMessage(mHandler.obtainMessage(0x71,0));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return true;
            }
        }));
        util.setRequestParamsRealPost(new String[][]{
                {"appUniqueCodes", "AP006"}
        });
        // The reply reaches the handler above as msg.obj, which is cast to IndexBean, so the class
        // passed here must match that cast.
        util.sendPostAutoPaserNoDialogReal(new IndexBean(), IndexBean.class);
    }

    /**
     * Posts to SystemState.Root_Url plus get_gps, a different base than the index request, with no
     * parameters. The reply's gps string replaces the label; a null bean, null data or an already
     * unbound label leaves it unchanged.
     */
    public   void  getGPSAddress(){
        XUtilsHelper   utilsHelper=new XUtilsHelper(getActivity(),SystemState.Root_Url+SystemState.get_gps,new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what==XUtilsHelper.TAG_SUCCESS){
                  getGpsBean  bean= (getGpsBean) msg.obj;
                    if (bean != null && bean.getData() != null && fragmentThreeTvGps != null) {
                        fragmentThreeTvGps.setText(bean.getData().getGps());
                    }
                }
                return  true;
            }
        }));
        utilsHelper.setRequestParamsRealPost(new String[][]{
        });
        utilsHelper.sendPostAutoPaserNoDialogReal(new Object(),getGpsBean.class);
    }

    /**
     * Shape the GPS reply is parsed into: data holds lng, lat and gps strings, of which only gps
     * is read here.
     */
    class getGpsBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        class DataBean {

            String lng = "";
            String lat = "";
            String gps = "";

            public DataBean(String lng, String lat, String gps) {
                this.lng = lng;
                this.lat = lat;
                this.gps = gps;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getGps() {
                return gps;
            }

            public void setGps(String gps) {
                this.gps = gps;
            }
        }
    }


    /**
     * ACTION_CALL places the call straight away without the dialer screen, which is why CALL_PHONE
     * is needed; in this code it runs only from ThreeFragmentPermissionsDispatcher.
     */
    void requestCall() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
        startActivity(intent);
    }

    void onDeniedCall() {
        Toast.makeText(getContext(), "您拒绝了相关权限，可能导致某些功能无法正常使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its own request code and either place
        // the call or show the denial toast.
        ThreeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
