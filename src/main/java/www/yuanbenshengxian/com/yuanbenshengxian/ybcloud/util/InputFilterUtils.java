/*
 * Two EditText input filters: one strips spaces, and one caps a weighted length at 12.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterUtils {

    /**
     * 过滤非法输入字符，仅限制是否可以输入空格
     */
    public static class SpaceFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //判断是否含有空格，并将空格直接过滤掉
            String typed = source.subSequence(start, end).toString();
            // Only ASCII spaces are removed. Returning null keeps the typed text unchanged.
            if (typed.contains(" ")) {
                return typed.replace(" ", "");
            }
            return null;
        }
    }

    /**
     * 每个汉字为2个单位，字母以及半角符号为1个单位
     * 限制总长度
     */
    public static class LengthFilter implements InputFilter {


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This counts the dest without the replaced range from dstart to dend, plus the source.
            String str = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()) + source.subSequence(start, end);
            int index, totalLength;
            // Counts 1 for each char up to 128 and 2 for each char above it, and stops as soon as
            // the total passes 12.
            for (index = 0, totalLength = 0; totalLength <= 12 && index < str.length(); index++) {
                if(str.charAt(index)<=128){
                    totalLength++;
                }else {
                    totalLength+=2;
                }
            }
            //限制输入最大长度
            if (totalLength > 12) {
                // Keeps only the source characters that fit before the overflow. Example: with 11
                // units already in dest, typing one Chinese character gives index 12, so 12-1-11 =
                // 0 characters are kept.
                return source.subSequence(start, start + index-1-(dest.length()-(dend-dstart)));
            }
            return null;
        }

    }
}
