/*
 * Stands for XMP Core's PropertyOptions: xmp.core hands setting properties on to the served XMP Core
 * (com.adobe.xmp:xmpcore), whose PropertyOptions is final, so this one carries it.
 */
package xmpoptions;

import com.adobe.internal.xmp.options.PropertyOptions;

public final class XmpPropertyOptions {
    private final PropertyOptions options = new PropertyOptions();

    public PropertyOptions getPropertyOptions() {
        return options;
    }
}
