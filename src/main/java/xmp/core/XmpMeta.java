/*
 * Interface to an XMP metadata tree whose properties are addressed by a schema namespace and a
 * name. It covers simple properties, array items by index and their count, struct fields,
 * qualifiers and localized values. Every method except deleteProperty declares XmpException. It
 * extends Cloneable.
 */
package xmp.core;

import xmpoptions.XmpPropertyOptions;
import xmpproperties.XmpPropertyValue;

public interface XmpMeta extends Cloneable {
    void setQualifier(String schemaNs, String propName, String qualNs, String qualName, String qualValue) throws XmpException;

    XmpPropertyValue getProperty(String schemaNs, String propName) throws XmpException;

    void setLocalizedProperty(String schemaNs, String altArrayName, XmpPropertyOptions option, String genericLang, XmpPropertyOptions specificLang) throws XmpException;

    void setStructField(String schemaNs, String structName, String fieldNs, String fieldName, String fieldValue, XmpPropertyOptions option) throws XmpException;

    void setProperty(String schemaNs, String propName, Object propValue) throws XmpException;

    XmpPropertyValue getArrayItem(String schemaNs, String arrayName, int itemIndex) throws XmpException;

    void deleteProperty(String schemaNs);

    void setArrayItem(String schemaNs, String arrayName, int itemIndex, XmpPropertyOptions opt) throws XmpException;

    int countArrayItems(String schemaNs, String arrayName) throws XmpException;
}
