/*
 * Static helpers for formatting times, dates and prices and for truncating a date to the start of
 * its day, using shared static SimpleDateFormat instances fixed to US formatting.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static Date currentDate;

    static {
        new SimpleDateFormat("dd_MM_yyyy_hh_mm_aa", Locale.US);
        // Set once when the class loads; none of these methods refresh it.
        currentDate = new Date();
    }

    public static final SimpleDateFormat customFormat = new SimpleDateFormat();

    public static String formatWithPattern(String pattern, long date)
    {
        // The pattern is applied to the shared formatter on every call, replacing the one the
        // previous caller set.
        customFormat.applyPattern(pattern);
        String format;
        try
        {
            // Only the format call is guarded; if it throws, an empty string is returned.
            format = customFormat.format(date);
        } catch (Exception e)
        {
            format = "";
        }
        return format;
    }

    public static String formatPrice(Integer price)
    {
        // Null is treated as 0; grouping uses US symbols, so 1234567 gives "1,234,567" and -1500
        // gives "-1,500".
        String format = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US))
                .format(Integer.valueOf(price == null ? 0 : price.intValue()));
        return format;
    }

    public static Date truncateToDay(Date $this$truncateToDay)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime($this$truncateToDay);
        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the date is
        // cut to midnight in the default time zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date time = calendar.getTime();
        return time;
    }
}
