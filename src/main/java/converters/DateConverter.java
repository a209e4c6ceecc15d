package converters;

import java.util.Date;

/**
 * Room type converter for the DAOs' date columns: a Date is stored as epoch milliseconds, and a
 * NULL column reads back as a null Date.
 */
public final class DateConverter {

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
