/*
 * Plugs Conscrypt into OkHttp's platform layer as a SocketAdapter that acts only on sockets
 * Conscrypt created. For those sockets it turns on TLS session tickets and offers the ALPN names
 * of the given protocols. After the handshake it reports the protocol the server picked.
 * createPlatform returns an adapter only when OkHttp reports Conscrypt as supported.
 */
package platform.conscrypt

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptTlsAdapter : SocketAdapter {
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?,
                                     protocols: List<Protocol>) {
        // Other sockets are left untouched, and hostname is not used.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket,
                Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    companion object Companion {

        fun createPlatform(): SocketAdapter? {
            if (ConscryptPlatform.isSupported) {
                return ConscryptTlsAdapter()
            }
            return null
        }
    }
}
