package www.yuanbenshengxian.com.yuanbenshengxian.first.orderinput;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 对数字输入进行过滤，限制小数位数
 */
public class MyInputFilter  implements InputFilter {
    int dotLength;

    public MyInputFilter(int dotLength) {
        this.dotLength = dotLength;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        // 空内容时输入小数点补成 "0."，小数位数达到 dotLength 后拒绝输入
        // kept is the text before the edit without the replaced range i2..i3.
        String kept = spanned.subSequence(0, i2).toString() + spanned.subSequence(i3, spanned.length());
        if (kept.length() == 0 && charSequence.equals("."))
            return "0.";
        String[] ss = kept.split("\\.");
        // Once the kept text already has dotLength decimals, any insertion after the dot is
        // rejected; the part before the dot stays editable.
        if (ss.length > 1 && ss[1].length() == dotLength && i2 > kept.indexOf('.'))
            return "";
        return null;
    }
}
