/*
 * Stands for XMP Core's SerializeOptions: xmp.core hands serializing on to the served XMP Core
 * (com.adobe.xmp:xmpcore), whose SerializeOptions is final, so this one carries it.
 */
package xmpoptions;

import com.adobe.internal.xmp.options.SerializeOptions;

public final class XmpSerializeOptions {
    private final SerializeOptions options = new SerializeOptions();

    public SerializeOptions getSerializeOptions() {
        return options;
    }
}
