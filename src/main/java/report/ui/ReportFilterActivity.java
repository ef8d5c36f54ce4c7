/*
 * Base activity that takes the user through report filtering in steps. showReportDialog opens a
 * GeoFenceSelectionFragment; its onSee callback stores the two chosen values and opens a
 * SensorReportFilterFragment; onFilterApplied hides the loading animation and hands the stored
 * name, date range and report types to the registered ReportFilterTarget. If onSee has not run
 * before the filter is applied, name is passed as null.
 */
package report.ui;

import com.renlavel.gps.tracker.feofence.GeoFenceSelectionFragment;
import com.renlavel.gps.tracker.feofence.VehicleSelectDialog;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ReportFilterObject;

import androidx.fragment.app.FragmentManager;

import app.reports.ReportFilterDialogFragment;
import app.reports.SensorReportFilterFragment;

public class ReportFilterActivity extends BaseActivity implements VehicleSelectDialog.OnSeeListener, ReportFilterDialogFragment.FilterActionListener {
    private String name;
    private String newName;
    private ReportFilterTarget listener;

    public final String getNewName() {
        return this.newName;
    }
    public final void setListener(ReportFilterTarget reportTarget) {
        this.listener = reportTarget;
    }

    public final void showReportDialog() {
        GeoFenceSelectionFragment fragment = GeoFenceSelectionFragment.Companion.newInstance();
        fragment.setListeners(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.show(fragmentManager, "report");
    }

    @Override
    public void onSee(String newName, String name) { // the picker hands (vehicle number, ouid)
        // The second argument is kept as name and goes to applyFilter; the first is kept as
        // newName and seeds the filter dialog.
        this.name = name;
        this.newName = newName;
        showEditNameDialog();
    }

    public final void showEditNameDialog() {
        SensorReportFilterFragment.Companion companion = SensorReportFilterFragment.Companion;
        String str = this.newName;
        companion.newInstance(str).show(getSupportFragmentManager(), "fragment_edit_name");
    }

    @Override
    public void onFilterApplied(ReportFilterObject reportFilterObject) {
            // The loading animation is hidden even when no listener is set.
            getLoadingAnimation().hide();
                ReportFilterTarget reportFilterTarget = this.listener;
                if (reportFilterTarget != null) {
                    String str = this.name;
                    // A null filter object passes null for both the date range and the report
                    // types.
                    String dateRange = reportFilterObject != null ? reportFilterObject.getDateRange() : null;
                    reportFilterTarget.applyFilter(str, dateRange, reportFilterObject != null ? reportFilterObject.getReportTypes() : null);
                }
    }
}
