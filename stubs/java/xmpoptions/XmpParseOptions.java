/*
 * Stands for XMP Core's ParseOptions: xmp.core hands parsing on to the served XMP Core
 * (com.adobe.xmp:xmpcore), whose ParseOptions is final, so this one carries it.
 */
package xmpoptions;

import com.adobe.internal.xmp.options.ParseOptions;

public final class XmpParseOptions {
    private final ParseOptions options = new ParseOptions();

    public ParseOptions getParseOptions() {
        return options;
    }
}
