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
        if (spanned.length() == 0 && charSequence.equals("."))
            return "0.";
        String[] ss = spanned.toString().split("\\.");
        // spanned is the text before the edit. Once it already has dotLength decimals, any
        // insertion after the dot is rejected; the part before the dot stays editable.
        if (ss.length > 1 && ss[1].length() == dotLength && i2 > spanned.toString().indexOf('.'))
            return "";
        return null;
    }
}
