package summaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.login.AppConstants;
import app.reports.DrivingBehaviourFilterFragment;
import testing.StandIn;

/** Driving behaviour as a vehicle's report menu opens it: the filter first, then today's violations. */
@RunWith(RobolectricTestRunner.class)
public class DrivingBehaviourTest {

    private static DrivingBehaviourFilterFragment filter(DrivingBehaviourActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DrivingBehaviourFilterFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
    }

    @Test
    public void todaysViolationsThenOnlyTheCheckedType() {
        Screens.signIn("transporter1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingBehaviourActivity.class)
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101");
        DrivingBehaviourActivity a = Robolectric.buildActivity(DrivingBehaviourActivity.class, intent).setup().get();
        assertEquals("DB MH12AB1001", a.getSupportActionBar().getTitle().toString());

        filter(a).getBinding().submitIcon.performClick();
        StandIn.await(() -> a.getBinding().recyclerView.getAdapter().getItemCount() == 2);
        List<String> row = Screens.texts(a.getBinding().recyclerView.getChildAt(0));
        assertTrue(row.toString(), row.contains("Harsh Breaking") && row.contains("Swargate, Pune"));

        a.getBinding().addButton.performClick();
        DrivingBehaviourFilterFragment f = filter(a);
        f.getBinding().cbCornering.setChecked(true);
        f.getBinding().submitIcon.performClick();
        StandIn.await(() -> a.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Harsh Cornering", a.getReportDataList().get(0).getViolationType());
    }
}
