/*
 * Runs for up to forty rounds. Each round advances the main looper, sleeps briefly, and then
 * either submits the login form once or builds the next activity the current one started. Each new
 * activity replaces current, so the report describes whichever activity started last. report draws
 * that activity's decor view into a bitmap. It uses collect to walk the view tree for visible,
 * non-empty, non-password texts.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.login2.LoginActivity2;
import testing.StandIn;

/**
 * Starts the app from its launcher intent with the server stand-in running, follows the activities
 * that the app itself starts, signs in when -Dgps.user and -Dgps.password are given, and writes
 * where it landed: the activity, the texts on screen, and target/app-run.png (the report in target/app-run.txt). The README's start
 * command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws IOException {
        StandIn.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // -Dgps.launcher names another launcher entry, e.g. com.lantetro.gps.tracker.TbLiteLoginActivity.
        if (System.getProperty("gps.launcher") != null) launch.setClassName(app, System.getProperty("gps.launcher"));
        Activity current = start(launch);
        String user = System.getProperty("gps.user");
        String password = System.getProperty("gps.password");
        boolean signedIn = false;
        // One round is 500 ms of looper time plus 250 ms of real sleep, so the loop runs at most
        // 20 s of looper time and 10 s of sleep. After round 20, the first round with no new
        // activity stops it.
        for (int step = 0; step < 40; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                // The real sleep gives work outside the main looper, such as network replies, time
                // to post results before the next round idles the looper.
                Thread.sleep(250);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed, and the loop carries on.
                Thread.currentThread().interrupt();
            }
            // Sign-in runs only once, and only when gps.user is set. continue skips the
            // started-activity check, so the login request gets a full round before the next
            // intent is looked for.
            if (!signedIn && user != null && current instanceof LoginActivity2) {
                LoginActivity2 login = (LoginActivity2) current;
                login.binding.edtUserName.setText(user);
                login.binding.edtPassword.setText(password);
                login.binding.btnSubmit.performClick();
                signedIn = true;
                continue;
            }
            // Only intents with an explicit component can be built here; one without a component
            // counts as no new activity.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
            } else if (step > 20) {
                break;
            }
        }
        report(current);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, and the intent itself, extras included,
            // is what the built activity receives.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component naming a class not on the test classpath aborts the run.
            throw new IllegalStateException(e);
        }
    }

    private static void report(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        File png = new File("target/app-run.png");
        // A view that was never laid out reports 0 by 0; clamping to 1 keeps createBitmap from
        // rejecting a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String where = "Landed on: " + activity.getClass().getName() + "\nTexts on screen: " + texts
                + "\nScreenshot: " + png.getAbsolutePath() + "\n";
        try (OutputStream out = new FileOutputStream("target/app-run.txt")) {
            out.write(where.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with all its descendants.
        if (view.getVisibility() != View.VISIBLE) return;
        // Fields whose input type has the password variation bit set are left out, so the typed
        // password never reaches the report file.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (((TextView) view).getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) == 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in index order, which gives the order of the texts
            // in the report.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
