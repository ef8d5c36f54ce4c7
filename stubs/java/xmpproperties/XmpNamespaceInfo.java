/*
 * Stand-in for what xmp.core.XmpNamespaceRegistry.getNamespaceInfo returns (XMP Core has no such
 * class): a registered namespace URI with its prefix.
 */
package xmpproperties;

public final class XmpNamespaceInfo {
    private final String namespaceUri;
    private final String prefix;

    public XmpNamespaceInfo(String namespaceUri, String prefix) {
        this.namespaceUri = namespaceUri;
        this.prefix = prefix;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getPrefix() {
        return prefix;
    }
}
