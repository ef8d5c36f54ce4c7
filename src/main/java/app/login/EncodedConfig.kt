package app.login

import android.util.Base64
import rb.d_2
import rb.f_2

class EncodedConfig(encodedString: String) {
    private val decodedBytes = Base64.decode(encodedString, Base64.DEFAULT)
    private val decodedText = String(decodedBytes, d_2.b)
    private val parts: Array<String> =
        f_2("&").c(decodedText, 0).toTypedArray()

    fun getFirstPart(): String {
        return parts[0]
    }
}
