/*
 * Describes a date-time value with a getter and setter for each field, flags for whether a time, a
 * time zone or local time applies, and a Calendar view. It extends raw Comparable, so comparisons
 * are unchecked.
 */
package xmp.core;

import java.util.Calendar;
import java.util.TimeZone;

public interface XmpDateTime extends Comparable {
    int getNanoSecond();

    void setTimeZone(TimeZone timezone);

    boolean hasTimeZone();

    void setNanoSecond(int nanoSecond);

    Calendar getCalendar();

    int getMinute();

    int getSecond();

    boolean hasTime();

    void setMinute(int minute);

    void setSecond(int second);

    int getHour();

    void setHour(int hour);

    int getDay();

    int getMonth();

    void setDay(int day);

    int getYear();

    boolean isLocalTime();

    TimeZone getTimeZone();

    void setYear(int year);

    void setMonth(int month);
}
