/*
 * Hosts a single ZsxFragment in R.id.container under a title bar set to 找生鲜, and closes itself
 * when the back view is clicked; loadNetData and process do nothing here.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx;

import android.view.View;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseActivity;

/**
 * 找生鲜: the product search page (ZsxFragment) under a title bar with a back button.
 */
public class FoundFreshActivity extends BaseActivity {

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_found_fresh);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title)).setText("找生鲜");
        // Adds the fragment only when the container is empty: after a recreation the fragment
        // manager restores the old one there, and adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ZsxFragment()).commit();
        }
    }

    @Override
    protected void setAllClick() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadNetData() {
    }

    @Override
    protected void process() {
    }
}
