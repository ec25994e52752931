/*
 * Flips the activity's isOnlyFukucun flag and shows the matching checked or unchecked square icon
 * to the left of the check_fukucun text.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry

import android.view.View
import android.widget.TextView

import www.yuanbenshengxian.com.yuanbenshengxian.R

/**
 * 切换isOnlyFukucun并更新勾选图标
 */

internal class FukucunToggleClickListener(private val activity:OrderEntryMenuDetailAc) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag is only stored here; this listener starts no search.
        activity.isOnlyFukucun = !activity.isOnlyFukucun
        val drawable = if(activity.isOnlyFukucun){
            activity.resources.getDrawable(R.drawable.check_fang)
        } else{
            activity.resources.getDrawable(R.drawable.uncheck_fang)
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        activity.findViewById<TextView>(R.id.check_fukucun).setCompoundDrawables(drawable, null, null, null)
    }
}
