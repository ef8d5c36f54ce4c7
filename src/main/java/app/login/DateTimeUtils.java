/*
 * Converts between date strings, Date objects and readable durations, and formats decimals. The
 * helpers use static SimpleDateFormat and DecimalFormat instances created once and shared by every
 * caller, so changing a pattern here changes every place that uses it. Parsers catch their own
 * exceptions and report failure by returning null, an empty string or the current date, depending
 * on the method. The two server date-time methods reset the time zone of one shared formatter
 * before each use.
 */
package app.login;

import android.annotation.SuppressLint;
import android.content.Context;

import com.hybrid.gps.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SimpleDateFormat")
public final class DateTimeUtils {

    public static final DateTimeUtils instance = new DateTimeUtils();

    private static SimpleDateFormat dateFormat;
    /**
     * This formatter and the other two built without a locale use the device default locale; the
     * formatters built in the static block are pinned to Locale.US.
     */
    private static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Has the same pattern as dateTimeSecFormat, but only this instance gets its zone reset to the
     * user's, so dateTimeSecFormat keeps the device zone.
     */
    private static SimpleDateFormat serverDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    private static SimpleDateFormat timeFormat;

    private static SimpleDateFormat time12hFormat;
    private static SimpleDateFormat dateTime12hFormat;
    private static SimpleDateFormat dateTimeSecFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    private static SimpleDateFormat dateTime12hSecFormat;

    private static DecimalFormat decimalFormat;

    private DateTimeUtils() {

    }

    static {

        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        time12hFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        new SimpleDateFormat("hh:mm:ss a", Locale.US);
        dateTime12hFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
        dateTime12hSecFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);

        // Keeps at least one integer digit and exactly two decimals, without grouping: 0.5 formats
        // as 0.50 and 1234.567 as 1234.57.
        decimalFormat = new DecimalFormat("####0.00");
    }

    /**
     * Returns endDate minus startDate, truncated toward zero in the chosen unit: dates 90 seconds
     * apart give 1 in MINUTES and 90 in SECONDS. A null date, or any unit other than the four
     * handled, gives 0. An end before the start gives a negative count.
     */
    public final long diffInUnit(
        Date startDate,
        Date endDate,
        TimeUnit unit
    ) {
        long diffInLong = 0;
        if (endDate != null && startDate != null) {
            long diffTime = endDate.getTime() - startDate.getTime();

            if (unit == TimeUnit.MINUTES) {
                diffInLong = TimeUnit.MILLISECONDS.toMinutes(diffTime);
            } else if (unit == TimeUnit.SECONDS) {
                diffInLong = TimeUnit.MILLISECONDS.toSeconds(diffTime);
            } else if (unit == TimeUnit.HOURS) {
                diffInLong = TimeUnit.MILLISECONDS.toHours(diffTime);
            } else if (unit == TimeUnit.DAYS) {
                diffInLong = TimeUnit.MILLISECONDS.toDays(diffTime);
            }

        }
        return diffInLong;
    }

    public final String timeAgo(
        String txtDate,
        Context context
    ) {
        long time;
        // A null or unparseable timestamp leaves time at 0, so the gap is measured from the epoch.
        long now = (new Date()).getTime();
        Date date = parseServerDateTime(txtDate);
        if (date != null) {
            time = date.getTime();
        } else {
            time = 0;
        }
        long diff = now - time;
        String txt;
        // A timestamp later than the device clock gives a negative gap, which is reported as a
        // device-time problem and not as a duration.
        if (diff < 0) {
            txt = "Wrong device time";
        } else {
            // Minutes and hours wrap at their next unit, but days do not: a gap of 26 h 5 min
            // gives 1 day, 2 hours and 5 minutes, each followed by its string resource.
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if (diffDays == 0L && diffHours == 0L && diffMinutes == 0L) {
                txt = "Just Now";
            } else if (diffDays > 0L) {
                txt = (diffDays + context.getResources().getString(R.string.date_day)
                    + diffHours + context.getResources().getString(R.string.date_hours)
                    + diffMinutes + context.getResources().getString(R.string.date_min));

            } else if (diffHours > 0L) {
                txt = (diffHours + context.getResources().getString(R.string.date_hours)
                    + diffMinutes + context.getResources().getString(R.string.date_min));
            } else if (diffMinutes > 0L) {
                txt = ("" + diffMinutes + context.getResources().getString(R.string.date_min));
            } else {
                txt = "";
            }
        }
        return txt;
    }

    /**
     * Drops leftover seconds and prints only the non-zero parts. For 90061 s: 1501 min, which is
     * 25 h plus 1 min, which is 1 day plus 1 h, so the result is 1D 1H 1M. 7200 s gives 2H, and
     * anything under 60 s gives 0H 0M.
     */
    public final String formatDaysHoursMinutes(long seconds) {
        String txt = null;
        long diffMinutes = seconds / 60;
        long diffHours = diffMinutes / 60;
        diffMinutes = diffMinutes % 60;
        long diffDays = diffHours / 24;
        diffHours = diffHours % 24;

        if (diffDays == 0L && diffHours == 0L && diffMinutes == 0L) {
            return "0H 0M";
        }
        if (diffDays == 0L && diffHours == 0L) {
            txt = (diffMinutes + "M");
        } else if (diffDays == 0L && diffMinutes == 0L) {
            txt = (diffHours + "H");
        } else if (diffDays == 0L) {
            txt = (diffHours + "H " + diffMinutes + "M");
        } else if (diffHours == 0L && diffMinutes == 0L) {
            txt = (diffDays + "D");
        } else if (diffHours == 0L) {
            txt = (diffDays + "D " + diffMinutes + "M");
        } else if (diffMinutes == 0L) {
            txt = (diffDays + "D " + diffHours + "H");
        } else {
            txt = (diffDays + "D " + diffHours + "H " + diffMinutes + "M");
        }
        return txt;
    }

    /**
     * Like formatDaysHoursMinutes, but it keeps seconds: 3661 s gives 1H 1M 1S and 120 s gives 2M.
     * Each combination of zero parts has its own branch, so a change to the layout must be
     * repeated in each branch.
     */
    public final String formatHmsDuration(long seconds) {
        String txt;
        long sec = seconds % 60;
        long diffMinutes = seconds / 60;
        long diffHours = diffMinutes / 60;
        diffMinutes = diffMinutes % 60;
        long diffDays = diffHours / 24;
        diffHours = diffHours % 24;

        if (diffDays == 0L && diffHours == 0L && diffMinutes == 0L && sec == 0L) {
            return "0H 0M 0S";
        }
        if (diffDays == 0L && diffHours == 0L && diffMinutes == 0L) {
            txt = (sec + "S");
        } else if (diffDays == 0L && diffHours == 0L && sec == 0L) {
            txt = (diffMinutes + "M");
        } else if (diffDays == 0L && diffHours == 0L) {
            txt = (diffMinutes + "M " + sec + "S");
        } else if (diffDays == 0L && diffMinutes == 0L && sec == 0L) {
            txt = (diffHours + "H");
        } else if (diffDays == 0L && diffMinutes == 0L) {
            txt = (diffHours + "H " + sec + 'S');
        } else if (diffDays == 0L && sec == 0L) {
            txt = (diffHours + "H " + diffMinutes + 'M');
        } else if (diffDays == 0L) {
            txt = (diffHours + "H " + diffMinutes + "M " + sec + 'S');
        } else if (diffHours == 0L && diffMinutes == 0L) {
            txt = (diffDays + "D");
        } else if (diffHours == 0L) {
            txt = (diffDays + "D " + diffMinutes + "M " + sec + 'S');
        } else if (diffMinutes != 0L) {
            if (sec == 0L) {
                txt = (diffDays + "D " + diffHours + "H " + diffMinutes + "M");
            } else {
                txt = (diffDays + "D " + diffHours + "H " + diffMinutes + "M " + sec + 'S');
            }

        } else {
            txt = (diffDays + "D " + diffHours + "H " + sec + 'S');
        }
        return txt;
    }

    /**
     * Splits seconds into hours, minutes and seconds with no day part, each padded with spaces to
     * width two. 3605 has zero minutes, so the minutes are left out: ' 1H  5S'. 3725 gives ' 1H
     * 2M  5S'.
     */
    public final String formatElapsed(long mSeconds) {
        long diffHours = mSeconds / 3600;
        long diffMinutes = mSeconds % 3600 / 60;
        long diffSeconds = mSeconds % 60;
        String stime = "";
        String format;
        if (diffMinutes == 0L) {
            format = "%2dH %2dS";
            Object[] objects = new Object[]{diffHours, diffSeconds};
            String formatted = String.format(format, Arrays.copyOf(objects, objects.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            stime = formatted;
        } else {
            format = "%2dH %2dM %2dS";
            Object[] objects = new Object[]{diffHours, diffMinutes, diffSeconds};
            String formatted = String.format(format, Arrays.copyOf(objects, objects.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            stime = formatted;
        }
        return stime;
    }

    /**
     * Reformats a 24-hour date-time as 12-hour time with AM/PM, dropping seconds: input ending
     * 14:30:15 or 14:30 comes back ending 02:30 PM. The seconds pattern is tried first and the
     * minutes pattern second. The first exception is logged even when the second attempt succeeds.
     */
    public final String convertDateTime12h(String date) {
        String txtDate = null;
        if (date != null && date.length() > 0) {
            try {
                Date newDate = dateTimeSecFormat.parse(date);
                txtDate = newDate != null ? dateTime12hFormat.format(newDate) : null;
            } catch (Exception e) {
                try {
                    Date newDate = dateMinuteFormat.parse(date);
                    txtDate = newDate != null ? dateTime12hFormat.format(newDate) : null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                GpsLog.instance.logInfo("date is ----" + e);
            }
        }
        return txtDate;
    }

    /**
     * Requires seconds in the input and keeps them in the output; without the minutes fallback,
     * input lacking seconds returns null.
     */
    public final String convertDateTimeSec12h(String date) {
        String txtDate = null;
        if (date != null && date.length() > 0) {
            try {
                Date newDate = dateTimeSecFormat.parse(date);
                txtDate = newDate != null ? dateTime12hSecFormat.format(newDate) : null;
            } catch (Exception e) {
                GpsLog.instance.logInfo("date is ----" + e);
            }
        }
        return txtDate;
    }

    /**
     * Parses and reformats through the HH:mm formatter, so 9:5 becomes 09:05; empty or unparseable
     * input returns null.
     */
    public final String normalizeTime(String date) {
        String txtDate = null;
        if (date != null && date.length() > 0) {
            try {
                Date newDate = timeFormat.parse(date);
                txtDate = newDate != null ? timeFormat.format(newDate) : null;
            } catch (Exception e) {
                GpsLog.instance.logInfo("date is ----" + e);
            }
        }
        return txtDate;
    }


    /**
     * Today's date as dd/MM/yyyy in the device time zone, or an empty string if formatting throws.
     */
    public final String getCurrentDate() {
        String date = "";
        try {
            date = dateFormat.format(new Date());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Never returns null: null, empty or unparseable input gives the current moment.
     */
    public final Date parseDateOrNow(String date) {
        Date newDate = null;
        if (date != null && date.length() > 0) {
            try {
                newDate = dateFormat.parse(date);
            } catch (Exception e) {
                GpsLog.instance.logInfo("date is ----" + e);
            }
        }
        return newDate != null ? newDate : new Date();
    }

    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public final Date parseDateMinute(String date) {
        if (date != null && date.length() > 0) {
            try {
                return dateMinuteFormat.parse(date);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Widens two day strings to whole days: X and Y become X 00:00 - Y 23:59; neither input is
     * checked.
     */
    public final String buildDateRange(String fromDate, String toDate) {
        return fromDate + " 00:00 - " + toDate + " 23:59";
    }

    public final Date parseDateTimeSec(String date) {
        if (date != null && date.length() > 0) {
            try {
                return dateTimeSecFormat.parse(date);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public final String formatDecimal(double value) {
        return decimalFormat.format(value);
    }

    /**
     * 1234.5 m divides to 1.2345, which formatDecimal rounds to 1.23.
     */
    public final String formatMetersAsKm(double meters) {
        return this.formatDecimal(meters / 1000);
    }

    public final Date parseServerDateTime(String date) {
        // Applies the stored user time zone on every call, so a changed preference takes effect at
        // the next parse; an ID that TimeZone does not recognise falls back to GMT.
        serverDateTimeFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.accessor.getUserTimezone()));
        if (date != null && date.length() > 0) {
            try {
                return serverDateTimeFormat.parse(date);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public final String formatCurrentServerDateTime() {
        serverDateTimeFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.accessor.getUserTimezone()));
        return serverDateTimeFormat.format(new Date());
    }

    /**
     * Parses HH:mm into a Date on the epoch day, or returns null; unlike normalizeTime it returns
     * the Date itself.
     */
    public final Date parseTime(String date) {
        Date newDate = null;
        if (date != null && date.length() > 0) {
            try {
                newDate = timeFormat.parse(date);
            } catch (Exception e) {
                GpsLog.instance.logInfo("date is ----" + e);
            }
        }
        return newDate;
    }

    public final SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    public final SimpleDateFormat getTime12hFormat() {
        return time12hFormat;
    }
}
