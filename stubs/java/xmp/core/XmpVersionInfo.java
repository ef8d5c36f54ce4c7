/*
 * Stands for XMP Core's XMPVersionInfo, as xmp.core.XmpMetaFactory uses it: the version text only.
 */
package xmp.core;

public interface XmpVersionInfo {
    String getVersion();
}
