/*
 * Splash screen: it waits 1.5 s on a worker thread and then opens the next screen. On first run
 * that is YbCloudGuidActivity. Otherwise, when LoginManager.getSwitchEasy requires login, it opens
 * MainActivity or LoginYbCloudActivity, and when it does not, it opens YbCloudMainAc. In that last
 * case it copies "share_news" and "id" from a VIEW intent's URI, plus the incoming "tag", into the
 * next intent. goToMainAc reads isFirstIn and tag, which initViews sets.
 */
package www.yuanbenshengxian.com.yuanbenshengxian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import butterknife.ButterKnife;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Read from the "config" preferences in initViews; the code shown never writes it.
     */
    boolean isFirstIn = false;
    private SharedPreferences preferences;

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadNetData() {
        goToMainAc();
    }

    @Override
    protected void setAllClick() {
    }

    /**
     * Chosen by the worker thread and then passed to startActivity.
     */
    Intent intent;

    private void goToMainAc() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isFirstIn) {
                    intent = new Intent(SplashActivity.this, YbCloudGuidActivity.class);
                } else {
                    if (LoginManager.getSwitchEasy()) {
                        //需要登陆
                        if (LoginManager.isLogin() && LoginManager.isLcbLogin()) {
                            //已经登陆
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                        } else {
                            //没有登陆
                            intent = new Intent(SplashActivity.this, LoginYbCloudActivity.class);
                        }
                    } else {
                        //不需要登陆
                        intent = new Intent(SplashActivity.this, YbCloudMainAc.class);

                        //判断当前的URI 是否为活的数据跳入界面
                        Intent intent_jiexi = getIntent();
                        if ("android.intent.action.VIEW".equals(intent_jiexi.getAction())) {
                            Uri uri_data = intent_jiexi.getData();
                            if (uri_data != null) {
                                // Example: a link ending in "?share_news=x&id=7" puts type "x" and
                                // id "7" into the next intent. A parameter that is absent yields a
                                // null extra.
                                String type = uri_data.getQueryParameter("share_news");
                                String id_yb = uri_data.getQueryParameter("id");
                                intent.putExtra("type", type);
                                intent.putExtra("id", id_yb);
                            }
                        }

                        intent.putExtra("tag", tag);
                    }
                }
                try {
                    // Fixed display time before the splash hands over, unless the user has left it
                    // (Back) meanwhile.
                    Thread.sleep(1500);
                    // isFinishing is checked after the sleep, so Back pressed during the wait
                    // stops the hand-over.
                    if (isFinishing())
                        return;
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void initViews() {
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        // The default of true makes a missing entry count as the first run.
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getIntExtra("tag", 0);
        }
    }

    @Override
    protected void process() {

    }

    /**
     * The launching intent's "tag" extra, 0 if absent; it is forwarded only on the path that needs
     * no login.
     */
    private int tag = 0;
}
