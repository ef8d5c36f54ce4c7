/*
 * Stands for XMP Core's XMPProperty: a property read from xmp.core.XmpMeta, wrapping the one the
 * served XMP Core (com.adobe.xmp:xmpcore) returns.
 */
package xmpproperties;

import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPProperty;

public final class XmpPropertyValue implements XMPProperty {
    private final XMPProperty property;

    public XmpPropertyValue(XMPProperty property) {
        this.property = property;
    }

    @Override
    public String getValue() {
        return property.getValue();
    }

    @Override
    public PropertyOptions getOptions() {
        return property.getOptions();
    }

    @Override
    public String getLanguage() {
        return property.getLanguage();
    }
}
