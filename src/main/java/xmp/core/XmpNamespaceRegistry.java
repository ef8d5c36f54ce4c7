/*
 * Maps namespace URIs to prefixes and back, gives namespace info for a URI, and registers a URI
 * with a suggested prefix.
 */
package xmp.core;

import xmpproperties.XmpNamespaceInfo;

public interface XmpNamespaceRegistry {
    XmpNamespaceInfo getNamespaceInfo(String namespaceUri);

    String getNamespaceUri(String prefix);

    String getNamespacePrefix(String namespaceUri);

    String registerNamespace(String namespaceUri, String suggestedPrefix) throws XmpException;
}
