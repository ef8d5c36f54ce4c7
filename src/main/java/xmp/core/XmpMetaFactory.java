/*
 * Entry point of the XMP core: it creates metadata objects, parses them from bytes, serializes
 * them back, and hands out the single namespace registry and a lazily built version info. Parsing
 * delegates to XmpMetaParser and serializing to XmpSerializerHelper. Serializing accepts only this
 * library's XmpMetaImpl.
 */
package xmp.core;

import xmpimpl.XmpMetaImpl;
import xmpimpl.XmpMetaParser;
import xmpimpl.XmpNamespaceRegistryImpl;
import xmpimpl.XmpSerializerHelper;
import xmpoptions.XmpParseOptions;
import xmpoptions.XmpSerializeOptions;

public final class XmpMetaFactory {

    /**
     * There is only one instance of the schema registry.
     */
    private static XmpNamespaceRegistry schemaRegistry = new XmpNamespaceRegistryImpl();



    /**
     * There is only one VersionInfo instance.
     */
    private static XmpVersionInfo versionInfo = null;

    /**
     * There is only one instance of the Lock used to synchronize multiple accesses.
     */
    private static final Object LOCK = new Object();

    private static void checkXmpMeta(XmpMeta xmp) {
        // serialize casts to XmpMetaImpl next, so a foreign implementation is turned into
        // UnsupportedOperationException here instead of a ClassCastException.
        if (!(xmp instanceof XmpMetaImpl)) {
            throw new UnsupportedOperationException("The serializing service works only"
                    + "with the XMPMeta implementation of this library");
        }
    }

    public static XmpMeta createXmpMeta() {
        // Returns a new instance on every call.
        return new XmpMetaImpl();
    }

    public static XmpNamespaceRegistry getSchemaRegistry() {
        return schemaRegistry;
    }

    public static XmpVersionInfo getVersionInfo() {
        // The lock makes concurrent first calls build a single instance. If construction throws,
        // the error is printed, null is returned, and the next call tries again.
        synchronized (LOCK) {
            if (versionInfo == null) {
                try {
                    versionInfo = new XmpVersionInfo() {

                        @Override
                        public String getVersion() {
                            return "Adobe XMP Core 5.1.0-jc003";
                        }

                        @Override
                        public String toString() {
                            return "Adobe XMP Core 5.1.0-jc003";
                        }
                    };
                } catch (Throwable e) {
                    System.out.println(e);
                }
            }
            return versionInfo;
        }
    }

    public static XmpMeta parse(final byte[] input) throws XmpException {
        // Same as parseWithOptions with null options.
        return parseWithOptions(input, null);
    }

    public static XmpMeta parseWithOptions(final byte[] input, final XmpParseOptions options)
            throws XmpException {
        return XmpMetaParser.parse(input, options);
    }

    public static byte[] serialize(
            final XmpMeta xmp,
            final XmpSerializeOptions options)
            throws XmpException {

        // Must run before the cast below.
        checkXmpMeta(xmp);

        return XmpSerializerHelper.serialize(((XmpMetaImpl) xmp), options);
    }
}
