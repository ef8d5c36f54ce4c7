/*
 * Shows a seconds count as hours and minutes, dropping leftover seconds and never rolling over
 * into days: 3725 gives 1H2M, and 59 or less gives 0H0M.
 */
package app.login;

public final class TimeFormatter {

    public static final TimeFormatter instance = new TimeFormatter();

    private TimeFormatter() {
    }

    public final String formatHourMinute(long seconds) {
        long minutes = 0;
        if (seconds > 59) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }
        long hours = 0;
        if (minutes > 59) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }

        return hours + "H" + minutes + "M";
    }
}
