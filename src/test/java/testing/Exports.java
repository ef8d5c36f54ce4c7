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

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;

/** A report screen's export, as the user makes it: the menu item, then the file picked in the save dialog; and a PDF's text read back. */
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

    /** The text of an exported PDF, as pdfbox-android reads it back. */
    public static String pdfText(Context context, File file) throws Exception {
        PDFBoxResourceLoader.init(context);
        try (PDDocument document = PDDocument.load(file)) {
            return new PDFTextStripper().getText(document);
        }
    }
}
