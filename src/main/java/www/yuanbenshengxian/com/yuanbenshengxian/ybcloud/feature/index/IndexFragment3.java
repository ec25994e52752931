/*
 * Shows exactly one of two child fragments inside a frame, chosen by the LCB login state, and
 * reuses children that the child FragmentManager already holds after re-creation. initView looks
 * each child up by tag and hides any it finds. doNetWork and onResume both call showByLogin.
 * switchFragment hides the visible child and then adds or shows the chosen one in a single
 * transaction. currentFragment records which child is visible, so a repeated call with the same
 * target does nothing.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.IndexFragment3Child1;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.IndexFragment3Child2;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;

/**
 * 首页第三个标签（企业服务）：理菜宝（LCB）已登录时显示经营看板 IndexFragment3Child2，
 * 否则显示企业服务介绍页 IndexFragment3Child1。每次回到本页时按登录状态切换。
 */
public class IndexFragment3 extends BaseFragment {

    /**
     * Tags let initView find children the FragmentManager restored, so a re-created page reuses
     * them instead of adding a second copy.
     */
    private static final String TAG_CHILD1 = "index3_child1";
    private static final String TAG_CHILD2 = "index3_child2";

    private IndexFragment3Child1 child1;
    private IndexFragment3Child2 child2;
    /**
     * Null until the first switch, and null again after re-creation, because it is not saved with
     * instance state.
     */
    private BaseFragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index3;
    }

    @Override
    protected void initView() {
        FragmentManager fm = getChildFragmentManager();
        // Non-null only when these children were added earlier and restored with the fragment's
        // state.
        child1 = (IndexFragment3Child1) fm.findFragmentByTag(TAG_CHILD1);
        child2 = (IndexFragment3Child2) fm.findFragmentByTag(TAG_CHILD2);
        FragmentTransaction transaction = fm.beginTransaction();
        if (child1 == null) {
            child1 = new IndexFragment3Child1();
        } else {
            // A restored child starts hidden because currentFragment is null at this point;
            // showByLogin then shows the one the login state calls for.
            transaction.hide(child1);
        }
        if (child2 == null) {
            // A new child is only created here; it is added to the frame on its first switch.
            child2 = new IndexFragment3Child2();
        } else {
            transaction.hide(child2);
        }
        // Committed even when nothing was hidden; an empty transaction has no effect.
        transaction.commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void doNetWork() {
        showByLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        showByLogin();
    }

    private void showByLogin() {
        // child1 is set in initView, so null here means initView has not run yet and there is
        // nothing to switch.
        if (child1 == null) {
            return;
        }
        // Logged in to LCB selects child2, otherwise child1; the check runs again on every resume,
        // so logging in or out elsewhere takes effect when the user returns.
        switchFragment(LoginManager.isLcbLogin() ? child2 : child1);
    }

    private void switchFragment(BaseFragment fragment) {
        // Same target as the visible child: return early, so each resume does not open and commit
        // an empty transaction.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // First display adds the child under the tag matching which child it is, so initView can
        // find it after re-creation; afterwards it is only shown.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.frame_layout, fragment, fragment == child1 ? TAG_CHILD1 : TAG_CHILD2).commit();
        } else {
            fragmentTransaction.show(fragment).commit();
        }
        // Updated after the commit call so the next switch hides this child.
        currentFragment = fragment;
    }
}
