/*
 * Stands for XMP Core's XMPDateTimeImpl: the served one (com.adobe.xmp:xmpcore) as xmp.core.XmpDateTime.
 */
package xmpimpl;

import com.adobe.internal.xmp.impl.XMPDateTimeImpl;

import java.util.Calendar;

import xmp.core.XmpDateTime;

public class XmpDateTimeImpl extends XMPDateTimeImpl implements XmpDateTime {
    public XmpDateTimeImpl(Calendar calendar) {
        super(calendar);
    }

    /**
     * An XMP time without a time zone is local time.
     */
    @Override
    public boolean isLocalTime() {
        return !hasTimeZone();
    }
}
