package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Text formatting: two-place amounts, typed-number tidying and line breaking with a hanging
 * indent.
 */
public class TextFormatUtil {

    /** The number with two places, half up: "8" → "8.00", "-2.345" → "-2.35". */
    public static String keepPriceFormat(String number) {
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Same tidying of a typed number as {@link StringUtils#limitNum}. */
    public static void limitNum(CharSequence s, EditText editText) {
        StringUtils.limitNum(s, editText);
    }

    /**
     * Breaks the text view's text into lines that fit its width. A paragraph that begins with
     * indent (e.g. "· ") gets its following lines indented by spaces as wide as indent, so they
     * line up under the first character after it. The view must have been laid out; before that
     * the text is returned unchanged.
     */
    public static String autoSplitText(TextView tv, String indent) {
        String rawText = tv.getText().toString();
        Paint paint = tv.getPaint();
        float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (width <= 0) {
            return rawText;
        }
        String indentSpace = "";
        if (!TextUtils.isEmpty(indent)) {
            float indentWidth = paint.measureText(indent);
            float spaceWidth = paint.measureText(" ");
            StringBuilder spaces = new StringBuilder();
            for (float w = 0; w + spaceWidth / 2 < indentWidth; w += spaceWidth) {
                spaces.append(' ');
            }
            indentSpace = spaces.toString();
        }
        String[] lines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            if (paint.measureText(line) <= width) {
                sb.append(line);
            } else {
                String hang = !TextUtils.isEmpty(indent) && line.startsWith(indent) ? indentSpace : "";
                float lineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    char ch = line.charAt(i);
                    float chWidth = paint.measureText(String.valueOf(ch));
                    if (lineWidth + chWidth > width) {
                        sb.append('\n').append(hang);
                        lineWidth = paint.measureText(hang);
                    }
                    sb.append(ch);
                    lineWidth += chWidth;
                }
            }
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        if (rawText.endsWith("\n")) {
            sb.append('\n');
        }
        return sb.toString();
    }
}
