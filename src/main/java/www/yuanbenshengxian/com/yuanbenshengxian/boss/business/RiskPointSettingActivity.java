/*
 * Screen that shows three warning values (spml, khml and khsyl), lets the user edit them and saves
 * them to the server. loadLayout inflates and binds the views, and loadNetData fetches the current
 * values through getRiskData, whose handler writes them into the three EditTexts. The sure button
 * parses and range-checks the first two values before calling setRiskData. setRiskData posts all
 * three values and closes the screen only on a successful response. Both requests use XUtilsHelper
 * and return their parsed bean to a Handler callback through msg.obj.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.business;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.RiskBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class RiskPointSettingActivity extends BaseActivity {
    CustomFontTextView title;
    RelativeLayout header;
    View horizontalDiv1;
    CustomFontTextView spmlTitle;
    CustomFontTextView spmlTv1;
    EditText spmlNum;
    CustomFontTextView spmlTv2;
    ConstraintLayout spmlCl;
    View horizontalDiv2;
    CustomFontTextView khmlTitle;
    CustomFontTextView khmlTv1;
    EditText khmlNum;
    CustomFontTextView khmlTv2;
    ConstraintLayout khmlCl;
    View horizontalDiv3;
    CustomFontTextView khsylTitle;
    CustomFontTextView khsylTv1;
    EditText khsylNum;
    CustomFontTextView khsylTv2;
    ConstraintLayout khsylCl;
    ImageView back;
    CustomFontTextView sure;
    /**
     * This holds the last response from getRiskData. It stays null until that response arrives,
     * and it is replaced on each fetch.
     */
    private RiskBean riskBean=null;//风险
    @Override
    protected void setAllClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // An empty or non-numeric field makes parseDouble throw NumberFormatException,
                    // which the catch below turns into a format-error toast.
                    double spml=Double.parseDouble(spmlNum.getText().toString().trim());
                    double khml=Double.parseDouble(khmlNum.getText().toString().trim());
                    // The bounds are inclusive: -999.9 and 999.9 pass, while 1000 or -1000 is
                    // rejected and nothing is sent.
                    if(spml<-999.9||spml>999.9){
                        Utils.toast(RiskPointSettingActivity.this,"请设置正确的商品毛利范围(-999.9 ~ 999.9)");
                        return;
                    }
                    if(khml<-999.9||khml>999.9){
                        Utils.toast(RiskPointSettingActivity.this,"请设置正确的客户毛利范围(-999.9 ~ 999.9)");
                        return;
                    }
                    // Each value goes back to text through its double, so an entry of "12" is sent
                    // as "12.0".
                    setRiskData(""+spml,""+khml);
                }catch (NumberFormatException e){
                    Utils.toast(RiskPointSettingActivity.this,"格式错误！请设置正确的毛利范围(-999.9 ~ 999.9)");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Dark status-bar icons, presumably for contrast with the screen's light header.
        StatusBarUtils.setDarkStatusIcon(true, this);//设置黑色的状态字体

    }

    @Override
    protected void process() {

    }

    @Override
    protected void loadLayout() {
        // The binding must follow setContentView, because the binder requires each view to exist
        // in the inflated layout.
        setContentView(R.layout.riskpoint_setting_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
    getRiskData();
    }
    /**
     * 获取风险值信息
     */
    private void getRiskData(){
        XUtilsHelper helper=new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.getRisks, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A null msg.obj leaves riskBean null, and the check below then leaves the fields
                // untouched.
                riskBean= (RiskBean) msg.obj;
                if(riskBean!=null&&riskBean.isState()&&riskBean.getData()!=null){
                    spmlNum.setText( riskBean.getData().getPdtMaoriWarning());
                    khmlNum.setText(riskBean.getData().getBuyerMaoriWarning());
                    // Appending "" turns the value into text whatever its type before it is handed
                    // to setText.
                    khsylNum.setText(riskBean.getData().getOrdersDayWarning()+"");
                }
                // Returning false lets the Handler's own handleMessage run, and this plain Handler
                // does nothing there.
                return false;
            }
        }));
        // The fetch sends an empty parameter set.
        helper.setRequestParamsRealPost(new String[][]{});
        helper.sendPostAutoPaserReal(riskBean, RiskBean.class);
    }

    /**
     * 设置风险值信息
     */
    private void setRiskData(String spml,String khml){
        XUtilsHelper helper=new XUtilsHelper<>(this, SystemState.Root_Url_new + SystemState.setRisks, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Success is shown and the screen closed only when the response state is true.
                BaseBean bean = msg.obj instanceof BaseBean ? (BaseBean) msg.obj : null;
                if (bean == null || !bean.isState()) {
                    // On failure the screen stays open with the user's input, so the save can be
                    // retried.
                    Toast.makeText(RiskPointSettingActivity.this, "设置失败!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                Toast.makeText(RiskPointSettingActivity.this, "设置成功!", Toast.LENGTH_SHORT).show();
                finish();
                return false;
            }
        }));
        // The first two parameters are the normalized values from the sure handler. The third is
        // the raw trimmed text of the khsyl field, read at the moment of sending.
        helper.setRequestParamsRealPost(new String[][]{
                {"pdtMaoriWarning",spml},
                {"buyerMaoriWarning",khml},
                {"ordersDayWarning",khsylNum.getText().toString().trim()},
        });
        // The response is parsed as a BaseBean, and only its state flag is used above.
        helper.sendPostAutoPaserReal(null, BaseBean.class);
    }
}
