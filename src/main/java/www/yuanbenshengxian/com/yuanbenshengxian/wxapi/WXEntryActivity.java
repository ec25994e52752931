/*
 * Adds nothing of its own; all WeChat callback handling comes from Umeng's WXCallbackActivity.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity
        extends WXCallbackActivity
{
}
