/*
 * Checks the DateTime and StringUtils helpers as plain JUnit, with expected values worked out by
 * hand. The date checks cover shifts across month ends and leap years, day-only comparisons, month
 * bounds and duration text. The money checks cover decimal string arithmetic, its rounding modes,
 * and the format validators.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The date and money arithmetic the screens rest on (no Android needed). */
public class ArithmeticTest {

    @Test
    public void dateArithmetic() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Shifting by n days crosses month ends and leap Februaries: one day after the 31st gives
        // the 1st, and one day before a leap-year March 1st gives the 29th.
        assertEquals("2019-06-01", DateTime.getnBfNow_YYYYMMDD("2019-05-31", 1));
        assertEquals("2020-02-29", DateTime.getnBfNow_YYYYMMDD("2020-03-01", -1));
        // The two times are 49 hours apart, with the later one passed first, and this gives 2.
        assertEquals(2, DateTime.getDays(f.parse("2024-05-03 12:00:00"), f.parse("2024-05-01 11:00:00")));
        assertEquals("2024-02-01 00:00:00", f.format(DateTime.getSupportBeginDayofMonth(2024, 2)));
        assertEquals("2024-02-29 23:59:59", f.format(DateTime.getSupportEndDayofMonth(2024, 2)));
        assertEquals("2023-02-28 23:59:59", f.format(DateTime.getSupportEndDayofMonth(2023, 2)));
        // compare* look at the day only
        assertTrue(DateTime.compare("2024-05-01", "2024-05-02 00:00"));
        assertFalse(DateTime.compare2("2024-05-02 23:00", "2024-05-02"));
        assertTrue(DateTime.compareEqual("2024-05-02 23:00", "2024-05-02"));
        assertFalse(DateTime.compareEqual1("2024-05-03", "2024-05-02"));
        assertEquals(f.parse("2024-05-02 10:45:00").getTime(), DateTime.stringToLong("2024-05-02 10:45:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("2024年05月", DateTime.convertDateTime(f.parse("2024-05-02 10:45:00"), "yyyy年MM月"));
        // 90061 seconds is 86400 + 3600 + 60 + 1, one of each unit. With 3605, the zero minute is
        // kept once a larger unit appears; with 5, the empty leading units are dropped.
        assertEquals("1天1小时1分1秒", DateTime.formatLongToTimeStrZn(90061));
        assertEquals("1小时0分5秒", DateTime.formatLongToTimeStrZn(3605));
        assertEquals("5秒", DateTime.formatLongToTimeStrZn(5));
        // Both sides read the current clock, so the expected value is derived, not fixed.
        assertEquals(DateTime.convertDateTime_YYYYMMDD(DateTime.addDays(new Date(), 3)), DateTime.nowAddDaysYYYYMMDD(3));
    }

    @Test
    public void moneyArithmetic() {
        // add rounds to two places, so 0.1 + 0.2 gives 0.30, while the NoHandScale variants keep
        // the exact decimal scale, as 0.3 and 0.9999 show.
        assertEquals("0.30", StringUtils.add("0.1", "0.2"));
        assertEquals("0.3", StringUtils.addNoHandScale("0.1", "0.2"));
        // 1.1 - 2.245 is -1.145, shown as -1.15, so a half here moves away from zero.
        assertEquals("-1.15", StringUtils.subtract("1.1", "2.245"));
        assertEquals("0.9999", StringUtils.subtractNoHandScale("1", "0.0001"));
        assertEquals("3.70", StringUtils.multiply("1.234", "3"));
        // 1.5 * 0.6 * 2.99 is 2.691 and rounds to 2.69. With 2.999 the product is 2.6991, which
        // ROUND_DOWN truncates to 2.69.
        assertEquals("2.69", StringUtils.multiply("1.5", "0.6", "2.99"));
        assertEquals("2.69", StringUtils.multiplyROUND_DOWN("1.5", "0.6", "2.999"));
        assertEquals("0.075", StringUtils.multiplyNoHandScale("0.25", "0.3"));
        // Division keeps two places, so 10/3 gives 3.33 and 2/3 gives 0.67; divideScale20 keeps
        // twenty places.
        assertEquals("3.33", StringUtils.divide("10", "3"));
        assertEquals("0.67", StringUtils.divide("2", "3"));
        assertEquals("0.33333333333333333333", StringUtils.divideScale20("1", "3"));
        // 3.455 becomes 3.46, so a half rounds up, and 5 gains two zeros.
        assertEquals("3.46", StringUtils.setScale2("3.455"));
        assertEquals("5.00", StringUtils.setScale2("5"));
        // A sign is allowed but a trailing dot with no digits is not; a phone number starting 12
        // fails where one starting 13 passes.
        assertTrue(StringUtils.isPriceNumber("-3.5"));
        assertFalse(StringUtils.isPriceNumber("3."));
        assertTrue(StringUtils.isPhoneNumber("13812345678"));
        assertFalse(StringUtils.isPhoneNumber("12812345678"));
        assertFalse(StringUtils.isNumeric("12a"));
    }
}
