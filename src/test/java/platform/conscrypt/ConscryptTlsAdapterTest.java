/*
 * Checks the socket adapter that ConscryptTlsAdapter.Companion.createPlatform returns. The adapter
 * must recognise a socket made by a Conscrypt provider's TLS context and write the requested ALPN
 * protocols onto it. It must also report no selected protocol, because that socket never did a
 * handshake.
 */
package platform.conscrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;
import org.conscrypt.Conscrypt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric: Conscrypt reads the Android SDK level, which only the sandbox can give.
@RunWith(RobolectricTestRunner.class)
public class ConscryptTlsAdapterTest {
    @Test
    public void configuresConscryptSocket() throws Exception {
        // OkHttp sets up its Platform before any socket adapter.
        Platform.Companion.get();
        SocketAdapter adapter = ConscryptTlsAdapter.Companion.createPlatform();
        assertNotNull(adapter);

        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        // Null key managers, trust managers and random source select the provider's defaults; the
        // socket created below is unconnected.
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        assertTrue(adapter.matchesSocket(socket));
        adapter.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // HTTP_2 and HTTP_1_1 are set under their ALPN names, in the order they were passed.
        assertArrayEquals(new String[] {"h2", "http/1.1"}, Conscrypt.getApplicationProtocols(socket));
        // No handshake has run, so no protocol has been negotiated.
        assertNull(adapter.getSelectedProtocol(socket));
    }
}
