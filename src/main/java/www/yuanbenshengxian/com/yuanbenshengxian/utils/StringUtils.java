package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Decimal arithmetic on number strings (BigDecimal, so no binary rounding errors) and a few string
 * checks. Unless the name says otherwise a result is rounded half up to 2 places ("98.00"); the
 * NoHandScale variants keep the exact result, divideScale20 keeps 20 places and multiplyROUND_DOWN
 * cuts to 2 places. The arguments must be numbers.
 */
public class StringUtils {

    private static final int SCALE = 2;

    private static String scale2(BigDecimal value) {
        return value.setScale(SCALE, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** v1 + v2, 2 places. */
    public static String add(String v1, String v2) {
        return scale2(new BigDecimal(v1).add(new BigDecimal(v2)));
    }

    /** v1 + v2, exact. */
    public static String addNoHandScale(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    /** v1 - v2, 2 places. */
    public static String subtract(String v1, String v2) {
        return scale2(new BigDecimal(v1).subtract(new BigDecimal(v2)));
    }

    /** v1 - v2, exact. */
    public static String subtractNoHandScale(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    /**
     * v1 × v2, 2 places. A missing (null or empty) factor counts as 0: the done-detail goods rows and the
     * turnover dialog before an item is chosen pass one.
     */
    public static String multiply(String v1, String v2) {
        return scale2(orZero(v1).multiply(orZero(v2)));
    }

    private static BigDecimal orZero(String v) {
        return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** v1 × v2 × v3, 2 places. */
    public static String multiply(String v1, String v2, String v3) {
        return scale2(new BigDecimal(v1).multiply(new BigDecimal(v2)).multiply(new BigDecimal(v3)));
    }

    /** v1 × v2 × v3, cut (not rounded) to 2 places. */
    public static String multiplyROUND_DOWN(String v1, String v2, String v3) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).multiply(new BigDecimal(v3))
                .setScale(SCALE, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /** v1 × v2, exact. */
    public static String multiplyNoHandScale(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /** v1 ÷ v2, 2 places. */
    public static String divide(String v1, String v2) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), SCALE, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** v1 ÷ v2, 20 places, for intermediate results. */
    public static String divideScale20(String v1, String v2) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), 20, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The number rounded half up to 2 places: "3.456" → "3.46", "5" → "5.00". */
    public static String setScale2(String value) {
        return scale2(new BigDecimal(value));
    }

    /** Joins the parts: con("a", ",", "b") → "a,b". */
    public static String con(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean isPhoneNumber(String text) {
        return text != null && Pattern.matches("^1[3-9]\\d{9}$", text);
    }

    /** Only digits (a whole number without sign), at least one. */
    public static boolean isNumeric(String text) {
        return text != null && Pattern.matches("^[0-9]+$", text);
    }

    /** A plain decimal number such as "12", "12.50" or "-3.5". */
    public static boolean isPriceNumber(String text) {
        return text != null && Pattern.matches("^-?[0-9]+(\\.[0-9]+)?$", text);
    }

    /**
     * Kind of a one-character string for print-width counting: 0 digit, 1 Latin letter, 2 Chinese
     * or other full-width character, 3 anything else.
     */
    public static int getKinds(String ch) {
        char c = ch.charAt(0);
        if (c >= '0' && c <= '9') {
            return 0;
        }
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return 1;
        }
        if ((c >= 0x4E00 && c <= 0x9FA5) || (c >= 0xFF01 && c <= 0xFF5E) || (c >= 0x3000 && c <= 0x303F)) {
            return 2;
        }
        return 3;
    }

    /**
     * Keeps typed numbers tidy: more than two decimals are cut ("12.345" → "12.34"), a lone "."
     * becomes "0." and a leading 0 not followed by "." stays alone ("05" → "0").
     */
    public static void limitNum(CharSequence s, EditText editText) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }
}
