/*
 * Declares no members, so all its behaviour comes from BaseActivity.
 */
package app.fuel.report;

import com.renlavel.gps.tracker.home.BaseActivity;

public class FuelScreenFragment extends BaseActivity {
}
