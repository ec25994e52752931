/*
 * Static, process-wide values shared across screens: a number defaulting to 3 and a list of
 * activities.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	public static int num = 3;
	public static List<Activity> activityList = new ArrayList<Activity>();
}
