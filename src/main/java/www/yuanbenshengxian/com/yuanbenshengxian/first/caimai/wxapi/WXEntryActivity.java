package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享回调需要的activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
