/*
 * Shows a single switch for a market setting and saves it to the server. onCreate shows a loading
 * dialog and calls save() once with an empty isUsed value to read the current state. That reply,
 * "TRUE" or "FALSE", sets the switch, and the switch listener keeps isUsed in step with it.
 * Tapping share posts isUsed again, and a reply of "1" or "0" toasts the outcome and closes the
 * screen. The flagFirst field decides whether a reply is the initial read or a save.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.market;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.customview.LoadingDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class SetteingAc extends AppCompatActivity {

    /**
     * This is the value posted as the isUsed parameter. It is empty on the first request, "TRUE"
     * or "FALSE" once loaded, and it holds the server's "1" or "0" after a save reply.
     */
    String isUsed = "";

    ImageButton back;

    CustomFontTextView title;

    CustomFontTextView share;

    ConstraintLayout head;

    CustomFontTextView tag;

    Switch swNeed;

    /***加载框***/
    private LoadingDialog loadingDialog;

    CheckBean baseBean = null;

    /**
     * Stays true until the first reply with state true, so "1" or "0" before that neither toasts
     * nor finishes.
     */
    boolean flagFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setteing);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(SetteingAc.this);
        loadingDialog.getTextView().setText("正在加载");
        // Only this show exists, and every reply in save() dismisses the dialog.
        loadingDialog.show();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        // The mapping is inverted: checked gives "FALSE" and unchecked gives "TRUE". For example,
        // a server reply of "FALSE" checks the switch, which stores "FALSE" again.
        swNeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    isUsed = "FALSE";
                }else{
                    isUsed = "TRUE";
                }
            }
        });
        // The initial call sends isUsed as "" to fetch the stored setting rather than change it.
        save();
    }

    public void save(){
        XUtilsHelper xUtilsHelper = new XUtilsHelper<CheckBean>(this, SystemState.Root_Url_new + SystemState.MarketCheck, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (CheckBean) msg.obj;
                    // A reply whose state is false changes nothing: flagFirst keeps its value and
                    // the switch stays as it was.
                    if(baseBean.isState()) {
                        // The server's res value replaces isUsed before the switch below, so
                        // isUsed is right even when setChecked does not fire the listener.
                        isUsed = baseBean.getData().getRes();
                        switch (isUsed){
                            case "1":
                                if(!flagFirst){
                                    Utils.toast(getApplicationContext(),"保存成功！");
                                    finish();
                                }
                                break;
                            case "0":
                                if(!flagFirst){
                                    Utils.toast(getApplicationContext(),"保存失败！");
                                    finish();
                                }
                                break;
                            case "TRUE":
                                // setChecked fires the listener only when the checked state really
                                // changes; otherwise isUsed keeps the "TRUE" set above.
                                swNeed.setChecked(false);
                                break;
                            case "FALSE":
                                swNeed.setChecked(true);
                                break;
                        }
                        // This runs for any reply with state true, including a res matching no
                        // case, so later replies count as saves.
                        flagFirst = false;
                        swNeed.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every message, success or failure.
                loadingDialog.dismiss();
                return true;
            }
        }));
        // The parameters read isUsed when save() is called, so a tap sends the switch's current
        // value.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{
                {"isUsed", isUsed}
        });
        xUtilsHelper.sendPostAutoPaserNoDialogReal(baseBean, CheckBean.class);
    }
}
