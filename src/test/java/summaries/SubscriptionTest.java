package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.renlavel.gps.tracker.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testing.StandIn;

/** Subscription due dates from the drawer: one table row per vehicle, blank dates first, then by date. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void dueDatesSortedBlankFirst() {
        Screens.signIn("transporter1");
        SubscriptionActivity a = Robolectric.buildActivity(SubscriptionActivity.class, new Intent()).setup().get();
        StandIn.await(() -> a.listOfRowList.size() == 3);
        List<String> shown = Screens.texts(a.getBinding().subscriptionList);
        assertTrue(shown.toString(), shown.contains("Subscription Due Date"));
        int noDate = shown.indexOf("MH14CD2003"), lapsed = shown.indexOf("MH12AB1002"), due = shown.indexOf("MH12AB1001");
        assertTrue(shown.toString(), noDate >= 0 && noDate < lapsed && lapsed < due);
        assertEquals("", shown.get(noDate + 1));
        // Each column gets its share of the line: the last heading is not squeezed to nothing.
        ArrayList<View> cell = new ArrayList<>();
        a.getBinding().subscriptionList.findViewsWithText(cell, "Subscription Due Date", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(cell.get(0).getWidth() > 0);
    }
}
