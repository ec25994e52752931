/*
 * Runs an Alipay payment off the UI thread and reports the outcome on the UI thread.
 * doInBackground passes the order string to PayTask.pay, wraps the raw result in PayResult and
 * reduces it to SUCCESS or FAIL. onPostExecute then either calls the IPaySuccess callback or shows
 * a toast. The activity given to the constructor is handed to PayTask, and the callback is the
 * only way success reaches the caller.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.activity.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import www.yuanbenshengxian.com.yuanbenshengxian.activity.pay.model.PayResult;
import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;

/**
 * 支付任务
 */

public class MPayTask extends AsyncTask<Void, Integer, Integer> {
    private Activity activity;
    private String msg;

    private static final int SUCCESS = 1;
    private static final int FAIL = 0;
    private IPaySuccess iPaySuccess;

    public MPayTask(Activity activity, String msg, IPaySuccess iPaySuccess) {
        this.activity = activity;
        this.msg = msg;
        this.iPaySuccess = iPaySuccess;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // 构造PayTask 对象

            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(msg, true);
            // PayTask.pay blocks until the payment flow returns, which is why it runs here and not
            // on the main thread.
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" counts as success. Any other status, cancellation included,
            // becomes FAIL.
            if (resultStatus.equals("9000")) {
                return SUCCESS;
            }
            return FAIL;

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);

        // Runs on the UI thread, so the callback may start activities directly. A FAIL result
        // always shows the cancel toast, whatever the real status was.
        switch (i) {

            case SUCCESS:
                iPaySuccess.paySuccess();
                break;
            case FAIL:
                Toast.makeText(AppContext.getAppContext(), "取消支付", Toast.LENGTH_LONG).show();
                break;
        }
    }

    public interface IPaySuccess {
        void paySuccess();
    }
}
