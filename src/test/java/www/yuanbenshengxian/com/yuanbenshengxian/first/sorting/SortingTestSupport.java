package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

/** Shared setup for the sorting tests: the "sort" grant the home screen saves. */
public final class SortingTestSupport {
    private SortingTestSupport() {
    }

    /** What FirstFragment1.checkSortAuthorized saves after a granted check (and the user id LoginManager holds). */
    public static void grant(String grantDate) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login_config", Context.MODE_PRIVATE).edit()
                .putString("user_id", "u1").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("sort", Context.MODE_PRIVATE).edit()
                .putString("dlrGuid", "dlr1").putString("realName", "王五").putString("groupName", "A组")
                .putString("grantDate", grantDate).putString("userId", "u1").putString("isSort", "TRUE")
                .putString("showGrantDateSetting", "true")
                .putString("grantDateList", "[\"" + grantDate + "\"]").commit();
    }
}
