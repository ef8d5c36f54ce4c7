/*
 * Decodes a Base64 string as UTF-8 text, splits it at each ampersand and returns the first piece.
 */
package app.login

import android.util.Base64

class EncodedConfig(encodedString: String) {
    private val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
    private val decodedText = String(decodedBytes, Charsets.UTF_8)
    private val parts: Array<String> =
        Regex("&").split(decodedText, 0).toTypedArray()

    fun getFirstPart(): String {
        return parts[0]
    }
}
