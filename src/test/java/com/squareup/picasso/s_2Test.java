/*
 * Serves a fixed three-byte body from a JDK HttpServer on a loopback port the system picks. It
 * then checks that load on the Downloader built from a plain OkHttpClient gives back that status
 * and body unchanged.
 */
package com.squareup.picasso;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric: after Robolectric tests in this JVM, OkHttp picks its Android platform, which needs the sandbox.
@RunWith(RobolectricTestRunner.class)
public class s_2Test {
    @Test
    public void loadsUrlFromServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress; a
        // backlog of 0 means the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/logo.png", exchange -> {
            byte[] body = "PNG".getBytes(StandardCharsets.UTF_8);
            // Sending the exact length gives a fixed-length response rather than a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Downloader downloader = new s_2(new OkHttpClient());
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
            // try-with-resources closes the Response and its body even when an assertion fails.
            try (Response response = downloader.load(new Request.Builder().url(url).build())) {
                assertEquals(200, response.code());
                assertEquals("PNG", response.body().string());
            }
        } finally {
            // Stopping with no delay, in finally, frees the port whether or not the test passed.
            server.stop(0);
        }
    }
}
