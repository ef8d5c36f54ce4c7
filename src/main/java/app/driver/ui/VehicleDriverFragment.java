/*
 * Base for a fragment listing a vehicle's drivers. onCreate reads the vehicle arguments and
 * creates the presenter, with this fragment as its view, and the adapter, with this fragment as
 * its row listener; both must exist before onResume asks the presenter for drivers. Results come
 * back through onVehicleDriversLoaded and onDriverRemoved. A successful removal triggers another
 * getDrivers, so the list shown after a removal is always freshly loaded.
 */
package app.driver.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.List;

import app.base.BaseFragment;
import app.errors.ApiError;
import app.login.ProgressOverlay;

import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;

/**
 * Base of a vehicle's drivers dialog: reads the vehicle from the "vehicleOuid"/"vehicleNo"
 * arguments, loads its drivers each time it resumes (getDrivers) and removes one (removeDriver),
 * then shows the list again.
 */
public abstract class VehicleDriverFragment extends BaseFragment
        implements VehicleDriverView, DriverListAdapter.DriverActionListener {

    private String vehicleOuid;
    private String vehicleNo;
    private VehicleDriverPresenter presenter;
    private DriverListAdapter driverAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getString returns null when the key is absent, and the fields then stay null.
            vehicleOuid = args.getString("vehicleOuid");
            vehicleNo = args.getString("vehicleNo");
        }
        presenter = new VehicleDriverPresenter(this);
        // requireContext throws IllegalStateException if the fragment has no context, so the
        // adapter must be created from onCreate or later.
        driverAdapter = new DriverListAdapter(requireContext());
        driverAdapter.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDrivers();
    }

    public String getVehicleOuid() {
        return vehicleOuid;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public DriverListAdapter getDriverAdapter() {
        return driverAdapter;
    }

    public void getDrivers() {
        // String.valueOf turns a null vehicleOuid into the text "null", which is what the
        // presenter then receives.
        presenter.assignVehicleDriver(String.valueOf(vehicleOuid));
    }

    public void removeDriver(DriverData driver) {
        // Progress is shown only for a removal; hideProgress in both callbacks also runs after a
        // plain reload, where the overlay was never shown.
        showProgress();
        presenter.removeVehicleDriver(String.valueOf(vehicleOuid), String.valueOf(driver.getId()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVehicleDriversLoaded(ApiResponseModel<?> responseModel, ApiError apiError) {
        hideProgress();
        if (apiError != null) {
            showError(apiError);
        } else if (responseModel != null && responseModel.getData() != null) {
            // The cast is unchecked, so data whose elements are not DriverData is only caught
            // later, when the adapter reads them.
            driverAdapter.setDrivers((List<? extends DriverData>) responseModel.getData());
        }
    }

    @Override
    public void onDriverRemoved(ApiResponseModel<?> responseModel, ApiError apiError) {
        hideProgress();
        if (apiError != null) {
            showError(apiError);
            // On error the list is not reloaded, so it still shows the driver that could not be
            // removed.
            return;
        }
        // getContext is null once the fragment is detached, and then the message is skipped rather
        // than shown.
        if (responseModel != null && responseModel.getMessage() != null && getContext() != null) {
            Toast.makeText(getContext(), responseModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
        getDrivers();
    }

    @Override
    public void onCall(String number) {
        // The call is silently dropped when the host activity is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).callPhone(number);
    }

    /** The row's remove button. */
    @Override
    public void onEdit(DriverData driver) {
        removeDriver(driver);
    }

    private void showProgress() {
        ProgressOverlay overlay = getProgressOverlay();
        // getProgressOverlay may return null, and then nothing is shown; hideProgress makes the
        // same check.
        if (overlay != null) overlay.showInFragment();
    }

    private void hideProgress() {
        ProgressOverlay overlay = getProgressOverlay();
        if (overlay != null) overlay.hide();
    }

    private void showError(ApiError apiError) {
        // As with onCall, errors are passed to handleError only when the host is a BaseActivity;
        // otherwise they are not shown.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).handleError(apiError);
    }
}
