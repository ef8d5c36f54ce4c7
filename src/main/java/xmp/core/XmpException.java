/*
 * Checked exception for the XMP core that carries an integer error code alongside the message and
 * an optional cause. Callers read the code through getErrorCode.
 */
package xmp.core;

/**
 * <p>Exception of the XMP core.</p>
 * <p>Each failure carries an error code.</p>
 */
public class XmpException extends Exception {

    private int errorCode;

    public XmpException(
            final String message,
            final int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public XmpException(
            final String message,
            final int errorCode,
            final Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
