/*
 * Stands for XMP Core's XMPSerializerHelper: hands serializing on to the served XMP Core
 * (com.adobe.xmp:xmpcore).
 */
package xmpimpl;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;

import xmp.core.XmpException;
import xmpoptions.XmpSerializeOptions;

public final class XmpSerializerHelper {
    private XmpSerializerHelper() {
    }

    public static byte[] serialize(XmpMetaImpl xmp, XmpSerializeOptions options) throws XmpException {
        try {
            return XMPMetaFactory.serializeToBuffer(xmp.meta, options == null ? null : options.getSerializeOptions());
        } catch (XMPException e) {
            throw XmpMetaImpl.toXmpException(e);
        }
    }
}
