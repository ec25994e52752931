/*
 * Pads short text with filler characters and hides them, so two- to five-character labels take up
 * extra width. formatStr inserts one filler between each pair of characters and stores the input
 * length in the static textLength. formatText calls formatStr and then reads textLength to pick
 * the filler size, so the two share that static state and must run in that order.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class AlignedTextUtils {
    /**
     * Scale for each filler character, set in formatText only for lengths 2 to 5.
     */
    private static double multiple;
    private static int textLength;
    private static SpannableString spannableString;

    /**
     * 对字数为2、3、4、5的文本进行”正”字填充
     */
    public static String formatStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        textLength = str.length();
        if (textLength >= 6) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        // Inserting from the last gap down keeps the earlier indices valid: "abc" becomes "ab正c",
        // then "a正b正c", so every filler lands on an odd index.
        for (int i = textLength - 1; i > 0; i--) {
            sb.insert(i, "正");
        }
        return sb.toString();
    }

    /**
     * 对字数为2、3、4、5的文本进行”正”字填充并设置字体大小和颜色
     */
    public static SpannableString formatText(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String textStr = formatStr(str);
        // Only inputs of two or more characters get past this check. One character stays at 1,
        // so it returns null.
        if (textStr.length() < 3) {
            return null;
        }
        // 确定放大倍数
        spannableString = new SpannableString(textStr);
        // Six or more characters come back unpadded and with no spans.
        if (textLength >= 6) {
            return spannableString;
        }
        switch (textLength) {
            case 5:
                multiple = 0.25;
                break;
            case 4:
                multiple = 1.0 / 1.5;
                break;
            case 3:
                multiple = 1.5;
                break;
            case 2:
                multiple = 4;
                break;
        }
        // 将填充的”正”字调整大小并设为透明
        for (int i = 1; i < textStr.length(); i += 2) {
            spannableString.setSpan(new RelativeSizeSpan((float) multiple), i,
                    i + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), i,
                    i + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
