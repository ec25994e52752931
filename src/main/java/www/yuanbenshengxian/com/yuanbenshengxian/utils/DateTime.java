package www.yuanbenshengxian.com.yuanbenshengxian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Day strings are yyyy-MM-dd, months yyyy-MM, times yyyy-MM-dd HH:mm[:ss]. The compare
 * methods look at the day only (a longer string such as "2019-05-06 10:00" is read up to its day).
 */
public class DateTime {

    private static final String YYYYMMDD = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** Formats the date with the given pattern, e.g. convertDateTime(date, "yyyy年MM月"). */
    public static String convertDateTime(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /** The date as yyyy-MM-dd. */
    public static String convertDateTime_YYYYMMDD(Date date) {
        return convertDateTime(date, YYYYMMDD);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate_YYYYMMDD() {
        return convertDateTime(new Date(), YYYYMMDD);
    }

    /** Today as yyyy-MM-dd. */
    public static String getToday_YYYYMMDD() {
        return getCurrentDate_YYYYMMDD();
    }

    /** This month as yyyy-MM. */
    public static String getCurrentDate_YYYYMM() {
        return convertDateTime(new Date(), "yyyy-MM");
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDate_YYYYMMDDHHMMSS() {
        return convertDateTime(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Now as yyyy-MM-dd HH:mm. */
    public static String getCurrentDate_YYYYMMDDHHMM() {
        return convertDateTime(new Date(), "yyyy-MM-dd HH:mm");
    }

    /** The date moved by days (negative goes back). */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Today plus days, as yyyy-MM-dd. */
    public static String nowAddDaysYYYYMMDD(int days) {
        return convertDateTime(addDays(new Date(), days), YYYYMMDD);
    }

    /** The yyyy-MM-dd day date plus n days, as yyyy-MM-dd (e.g. ("2019-05-31", 1) → "2019-06-01"). */
    public static String getnBfNow_YYYYMMDD(String date, int n) {
        return convertDateTime(addDays(parseDateTime_YYYYMMDD(date), n), YYYYMMDD);
    }

    /** Parses a yyyy-MM-dd day; null when the text is not a date. */
    public static Date parseDateTime_YYYYMMDD(String date) {
        try {
            return format(YYYYMMDD).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Whole days between the two dates, whichever comes first. */
    public static long getDays(Date date1, Date date2) {
        return Math.abs(date2.getTime() - date1.getTime()) / DAY_MILLIS;
    }

    /** First day of the month (month 1-12) at 00:00:00. */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /** Last day of the month (month 1-12) at 23:59:59. */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    private static long day(String date) throws ParseException {
        return format(YYYYMMDD).parse(date).getTime();
    }

    /** True when day date1 is before day date2. */
    public static boolean compare(String date1, String date2) throws ParseException {
        return day(date1) < day(date2);
    }

    /** True when day date1 is before day date2. */
    public static boolean compare1(String date1, String date2) throws ParseException {
        return day(date1) < day(date2);
    }

    /** True when day date1 is before day date2 (e.g. a list date before today is history). */
    public static boolean compare2(String date1, String date2) throws ParseException {
        return day(date1) < day(date2);
    }

    /** True when day date1 is not after day date2. */
    public static boolean compareEqual(String date1, String date2) throws ParseException {
        return day(date1) <= day(date2);
    }

    /** True when day date1 is not after day date2. */
    public static boolean compareEqual1(String date1, String date2) throws ParseException {
        return day(date1) <= day(date2);
    }

    /** yyyy-MM-dd HH:mm:ss text as epoch milliseconds. */
    public static long getDateLong(String date) throws ParseException {
        return stringToLong(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** Text in the given pattern as epoch milliseconds. */
    public static long stringToLong(String date, String pattern) throws ParseException {
        return format(pattern).parse(date).getTime();
    }

    /**
     * A count of seconds in Chinese units, leading zero units left out: 90061 → "1天1小时1分1秒",
     * 65 → "1分5秒".
     */
    public static String formatLongToTimeStrZn(long seconds) {
        long days = seconds / (24 * 3600);
        long hours = seconds % (24 * 3600) / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }
}
