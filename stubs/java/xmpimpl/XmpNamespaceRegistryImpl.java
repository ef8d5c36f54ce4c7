/*
 * Stands for XMP Core's XMPSchemaRegistryImpl: xmp.core.XmpNamespaceRegistry over the served XMP Core's
 * (com.adobe.xmp:xmpcore) one registry, the one its parser and serializer use.
 */
package xmpimpl;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;

import xmp.core.XmpException;
import xmp.core.XmpNamespaceRegistry;
import xmpproperties.XmpNamespaceInfo;

public class XmpNamespaceRegistryImpl implements XmpNamespaceRegistry {
    private final XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();

    @Override
    public XmpNamespaceInfo getNamespaceInfo(String namespaceUri) {
        String prefix = registry.getNamespacePrefix(namespaceUri);
        // An unregistered URI gives null here rather than an info object, because the prefix
        // lookup finds nothing for it.
        return prefix == null ? null : new XmpNamespaceInfo(namespaceUri, prefix);
    }

    @Override
    public String getNamespaceUri(String prefix) {
        return registry.getNamespaceURI(prefix);
    }

    @Override
    public String getNamespacePrefix(String namespaceUri) {
        return registry.getNamespacePrefix(namespaceUri);
    }

    @Override
    public String registerNamespace(String namespaceUri, String suggestedPrefix) throws XmpException {
        try {
            return registry.registerNamespace(namespaceUri, suggestedPrefix);
        } catch (XMPException e) {
            throw XmpMetaImpl.toXmpException(e);
        }
    }
}
