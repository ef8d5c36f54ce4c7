package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

/** A report screen's export, as the user makes it: the menu item, then the file picked in the save dialog. */
public final class Exports {
    private Exports() {
    }

    /** Picks the menu item, answers the create-document request with the test's file, awaits the notification. */
    public static void export(Activity a, int item, File file, int done) {
        shadowOf(a).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        NotificationManager manager = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        StandIn.await(() -> shadowOf(manager).getAllNotifications().stream().filter(n ->
                "Downloading Completed".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT))).count() >= done
                && file.length() > 0);
    }
}
