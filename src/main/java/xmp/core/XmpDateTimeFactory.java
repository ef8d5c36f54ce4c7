package xmp.core;

import xmpimpl.XmpDateTimeImpl;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Creates {@link XmpDateTime} instances from a {@link Calendar}.
 */
public final class XmpDateTimeFactory {

    static {
        TimeZone.getTimeZone("UTC");
    }

    /**
     * Every call wraps the given calendar in a new XmpDateTimeImpl.
     */
    public static XmpDateTime createDateTime(final Calendar calendar) {
        return new XmpDateTimeImpl(calendar);
    }
}
