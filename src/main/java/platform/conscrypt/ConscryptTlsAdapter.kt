package platform.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import platform.conscrypt.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt

class ConscryptTlsAdapter : TlsPlatform {
    override fun configureTls(sslSocket: SSLSocket, hostname: String?,
                                     protocols: List<Protocol>) {
        // Non-Conscrypt sockets are left untouched.
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // okhttp Protocol values become ALPN names, e.g. [HTTP_2, HTTP_1_1] becomes ["h2",
            // "http/1.1"].
            Conscrypt.setApplicationProtocols(sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isAvailable(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null for non-Conscrypt sockets, or when no protocol was negotiated.
        return if (isConscrypt(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null
    }

    override fun isConscrypt(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    companion object Companion {

        /**
         * Returns null when Conscrypt is unsupported.
         */
        fun createPlatform(): TlsPlatform? {
            if (ConscryptPlatform.isSupported) {
                return ConscryptTlsAdapter()
            }
            return null
        }
    }
}
