// Stand-in for WXCallbackActivity of the UMeng social SDK (WeChat entry point), which no registry serves. WeChat is not
// present here, so there is no response to hand on: the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
