/*
 * Receives WeChat Pay results. Each launch intent or new intent is handed to the WeChat API, which
 * calls back onResp on this activity. A pay response shows a toast, posts its error code on the
 * default EventBus, and closes the activity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Set only in onCreate, so onNewIntent relies on onCreate having run first.
	 */
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() in step with the intent being handled now, not the one that first
		// launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are accepted but not acted on.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored and leave the activity open.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
		{
			// Every code other than success and user cancel counts as failure.
			if(resp.errCode == BaseResp.ErrCode.ERR_OK){
				Toast.makeText(this, "支付成功",Toast.LENGTH_LONG).show();
			}else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
				Toast.makeText(this, "取消支付",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(this, "支付失败",Toast.LENGTH_LONG).show();
			}
			// The int is boxed to an Integer, so subscribers receive the raw code, for example
			// ERR_OK on success, whichever toast was shown.
			EventBus.getDefault().post(resp.errCode);
			finish();
		}
	}
}
