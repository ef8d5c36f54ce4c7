/*
 * Stands for XMP Core's XMPMetaParser: hands parsing on to the served XMP Core (com.adobe.xmp:xmpcore).
 */
package xmpimpl;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;

import xmp.core.XmpException;
import xmp.core.XmpMeta;
import xmpoptions.XmpParseOptions;

public final class XmpMetaParser {
    private XmpMetaParser() {
    }

    public static XmpMeta parse(byte[] input, XmpParseOptions options) throws XmpException {
        try {
            return new XmpMetaImpl(XMPMetaFactory.parseFromBuffer(input, options == null ? null : options.getParseOptions()));
        } catch (XMPException e) {
            throw XmpMetaImpl.toXmpException(e);
        }
    }
}
