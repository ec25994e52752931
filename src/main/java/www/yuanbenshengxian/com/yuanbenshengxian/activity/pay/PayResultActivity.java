/*
 * Shows the payment result screen. Its only action, triggered by the play view, posts a logout
 * request and opens the login screen when the server reports success. The Handler callback
 * receives the parsed ExitBean as message.obj, stores it in exitBean, and checks isState() before
 * navigating.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.LoginActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.model.ExitBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

public class PayResultActivity extends AppCompatActivity {
    ExitBean exitBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // The Handler is created on the UI thread, so handleMessage runs there and may start
        // activities.
        XUtilsHelper<ExitBean> xUtilsHelper = new XUtilsHelper<>(this, SystemState.Root_Url_new + "app/user/logout", new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                exitBean = (ExitBean) message.obj;
                // Navigation happens only when the response state is true; otherwise the user
                // stays on this screen with no message.
                if (exitBean.isState()) {
                    startActivity(new Intent(PayResultActivity.this, LoginActivity.class));
                }
                return true;
            }
        }));
        // The logout POST is sent with an empty parameter array.
        xUtilsHelper.setRequestParamsRealPost(new String[][]{});
        // Passes the current exitBean together with the class for parsing; the field is replaced
        // by each response in handleMessage.
        xUtilsHelper.sendPostAutoPaserNoDialogReal(exitBean, ExitBean.class);
    }
}
