/*
 * Shows a business address passed in through the intent and lets the user refresh it from the
 * location held in SystemState, after a confirmation dialog. It then posts the stored longitude,
 * latitude and address to the set_gps endpoint. The BaseActivity hooks split the work: loadLayout
 * binds the views, initViews and setAllClick wire the title bar and buttons, and process fills the
 * address and builds the shared SureDialog. The screen closes itself once the server answers with
 * XUtilsHelper.TAG_SUCCESS.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.three.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SetGPSActivity extends BaseActivity {


    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_set_gps);
        // The view fields stay null until this bind runs, so every hook that touches them depends
        // on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        titleBarCommonIvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The operate-3 title view gets an empty text, but setAllClick still attaches commit to it
        // as a submit action.
        titleBarCommonTvOperate3.setText("");
        titleBarCommonTvTitle.setText("经营地址");
    }

    /**
     * Built once in process and reused on every tap of the location image; the click handler
     * assumes it is already non-null.
     */
    SureDialog sureDialog;
    @Override
    protected void process() {
        // The displayed address comes from the "locationStr" extra. If the extra is missing,
        // getStringExtra returns null and the text view shows nothing, so commit will refuse to
        // send.
        String address = getIntent().getStringExtra("locationStr");
        activitySetGpsLocationTv.setText(address);
        sureDialog = new SureDialog(this);
        sureDialog.getTextViewHint().setText("我们需要的是经营地址的定位信息，请确定后提交？");
    }

    @Override
    protected void loadNetData() {

    }

    @Override
    protected void setAllClick() {
        titleBarCommonTvOperate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        activitySetGpsLocationSdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureDialog.show();
                // The yes and no listeners are set again on each tap. Each call replaces the
                // previous listener, so only one commit handler is ever attached.
                sureDialog.getTextViewYes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sureDialog.dismiss();
                        commit();
                    }
                });
                sureDialog.getTextViewNo().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sureDialog.dismiss();
                    }
                });
                // The text is replaced with SystemState.Address as soon as the dialog opens,
                // before the user answers, so choosing "no" still leaves the refreshed address on
                // screen.
                activitySetGpsLocationTv.setText(SystemState.Address);
            }
        });
    }

    /**
     * The displayed text only gates the request. An empty or whitespace-only text shows a toast,
     * and anything else sends the request. The posted values are read from SystemState, not from
     * the text view.
     */
    private void commit() {
        if("".equals(activitySetGpsLocationTv.getText().toString().trim())){
            Utils.toast(this, "请点击定位按钮获取位置");
        }else{
            // The callback acts on TAG_SUCCESS only, by finishing the screen. Every other message
            // code is ignored but still reported as handled by returning true.
            XUtilsHelper xUtilsHelper = new XUtilsHelper(this, SystemState.Root_Url + SystemState.set_gps, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what){
                        case XUtilsHelper.TAG_SUCCESS:
                            finish();
                            break;
                    }
                    return true;
                }
            }));
            // Parameters are key/value pairs. For example, longtitude 120.5 and latitude 30.2
            // become "120.5" and "30.2" through String.valueOf.
            xUtilsHelper.setRequestParamsRealPost(new String[][]{
                    {"lng", String.valueOf(SystemState.longtitude)},
                    {"lat", String.valueOf(SystemState.latitude)},
                    {"gpsaddress", SystemState.Address}
            });
            xUtilsHelper.sendPostWithKeyRealPostDialog();
        }
    }

    /**
     * These fields are package-private because the generated binder in this package assigns them
     * directly; making them private would break binding.
     */
    CustomFontTextView titleBarCommonTvOperate3;
    CustomFontTextView titleBarCommonTvTitle;
    ImageView titleBarCommonIvOperate1;
    ImageView titleBarCommonIvOperate2;
    RelativeLayout titleBarCommonRvViewGroup;
    CustomFontTextView activitySetGpsLocationTv;
    SimpleDraweeView activitySetGpsLocationSdv;
    LinearLayout activitySetGPSLl;
}
