/*
 * Stands for XMP Core's XMPMetaImpl: xmp.core.XmpMeta over a metadata tree of the served XMP Core
 * (com.adobe.xmp:xmpcore), whose signatures differ from the tree's. XMPException becomes XmpException
 * with the same message and code.
 */
package xmpimpl;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPUtils;
import com.adobe.internal.xmp.options.PropertyOptions;
import com.adobe.internal.xmp.properties.XMPProperty;

import xmp.core.XmpException;
import xmp.core.XmpMeta;
import xmpoptions.XmpPropertyOptions;
import xmpproperties.XmpPropertyValue;

public class XmpMetaImpl implements XmpMeta {
    final XMPMeta meta;

    public XmpMetaImpl() {
        this(XMPMetaFactory.create());
    }

    XmpMetaImpl(XMPMeta meta) {
        this.meta = meta;
    }

    static XmpException toXmpException(XMPException e) {
        return new XmpException(e.getMessage(), e.getErrorCode(), e);
    }

    private static PropertyOptions toOptions(XmpPropertyOptions options) {
        return options == null ? null : options.getPropertyOptions();
    }

    private static XmpPropertyValue toValue(XMPProperty property) {
        return property == null ? null : new XmpPropertyValue(property);
    }

    @Override
    public void setQualifier(String schemaNs, String propName, String qualNs, String qualName, String qualValue) throws XmpException {
        try {
            meta.setQualifier(schemaNs, propName, qualNs, qualName, qualValue);
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    @Override
    public XmpPropertyValue getProperty(String schemaNs, String propName) throws XmpException {
        try {
            return toValue(meta.getProperty(schemaNs, propName));
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    /**
     * The tree's signature keeps one text: it is written as the x-default item of the alt-text array,
     * with specificLang as that item's options.
     */
    @Override
    public void setLocalizedProperty(String schemaNs, String altArrayName, XmpPropertyOptions option, String genericLang, XmpPropertyOptions specificLang) throws XmpException {
        try {
            meta.setLocalizedText(schemaNs, altArrayName, null, XMPConst.X_DEFAULT, genericLang, toOptions(specificLang));
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    @Override
    public void setStructField(String schemaNs, String structName, String fieldNs, String fieldName, String fieldValue, XmpPropertyOptions option) throws XmpException {
        try {
            meta.setStructField(schemaNs, structName, fieldNs, fieldName, fieldValue, toOptions(option));
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    @Override
    public void setProperty(String schemaNs, String propName, Object propValue) throws XmpException {
        try {
            meta.setProperty(schemaNs, propName, propValue);
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    @Override
    public XmpPropertyValue getArrayItem(String schemaNs, String arrayName, int itemIndex) throws XmpException {
        try {
            return toValue(meta.getArrayItem(schemaNs, arrayName, itemIndex));
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    /**
     * The tree's signature names only the schema: every property of that schema is deleted. As in
     * XMP Core's deleteProperty, failures are ignored.
     */
    @Override
    public void deleteProperty(String schemaNs) {
        try {
            XMPUtils.removeProperties(meta, schemaNs, null, false, false);
        } catch (XMPException e) {
            // ignored, as in XMP Core's deleteProperty
        }
    }

    /**
     * The tree's signature carries no value: the item is set with no value, as a struct or array
     * item is.
     */
    @Override
    public void setArrayItem(String schemaNs, String arrayName, int itemIndex, XmpPropertyOptions opt) throws XmpException {
        try {
            meta.setArrayItem(schemaNs, arrayName, itemIndex, null, toOptions(opt));
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }

    @Override
    public int countArrayItems(String schemaNs, String arrayName) throws XmpException {
        try {
            return meta.countArrayItems(schemaNs, arrayName);
        } catch (XMPException e) {
            throw toXmpException(e);
        }
    }
}
