/*
 * Two static functions that undo each other: a Date becomes its getTime() milliseconds, and a Long
 * becomes new Date(value). A round trip therefore keeps the exact millisecond.
 */
package common;

import java.util.Date;

/**
 * Room type converter for the Date columns: a Date is stored as milliseconds since the epoch, and
 * null stays null both ways.
 */
public final class DateConverter {

    private DateConverter() {
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : Long.valueOf(date.getTime());
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value.longValue());
    }
}
