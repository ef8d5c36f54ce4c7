package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stub.server.TrackingServer;

/**
 * Starts the tracking-server stand-in once for the tests and points the app at it through the
 * gps.server.url setting. The VM is named as Android's, so that Retrofit and OkHttp take their
 * Android paths and deliver results on the main looper, as on a device.
 */
public final class StandIn {
    private static TrackingServer server;

    private StandIn() {
    }

    public static synchronized TrackingServer server() {
        // Once for each test's fresh application (its settings start without a device id): a device has an id
        // of its own, and Android creates the manifest's content providers (Picasso's among them) as the app
        // starts, where Robolectric creates one only when its authority is first asked for.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ContentResolver resolver = app.getContentResolver();
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5f2c9a1e7b3d4c60");
            try {
                ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) resolver.acquireContentProviderClient(p.authority);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (server == null) {
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = new TrackingServer(0);
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Each Robolectric sandbox (one per graphics mode) keeps its own server, and the setting is the JVM's: a
        // sign-in builds its service from it, so it names the server of the test that runs.
        System.setProperty("gps.server.url", server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
