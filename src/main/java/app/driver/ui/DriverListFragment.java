/*
 * Shows the drivers of one vehicle and lets the user open the driver list screen to assign one.
 * onCreateView inflates the binding and keeps it in a field. onViewCreated then sets up the
 * RecyclerView with the adapter from getDriverAdapter, the title with the vehicle number, and a
 * progress overlay that is shown at once. The assign button starts DriverListActivity with an
 * assigning flag of true plus the vehicle id and number. The companion's newInstance builds an
 * instance with both values in its arguments.
 */
package app.driver.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.VehicleDriverBinding;
import app.login.AppConstants;
import app.login.ProgressOverlay;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.driver.DriverListActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverListFragment extends VehicleDriverFragment {

    public VehicleDriverBinding binding;

    public VehicleDriverBinding getBinding() {
        return binding;
    }

    public void setBinding(VehicleDriverBinding binding) {
        this.binding = binding;
    }

    public static final DriverListFragment.Companion companion = new DriverListFragment.Companion(null);

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setBinding(VehicleDriverBinding.inflate(inflater));
        RelativeLayout view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @SuppressLint("SetTextI18n")
    protected void updateTitle() {
        // binding stays null until onCreateView has run, so the title is only set once the view
        // exists.
        VehicleDriverBinding binding = getBinding();
        TextView title = null;
        if (binding != null) {
            title = binding.reportFilterTitle;
        }

        if (null != title) {
            // Joins the localized label with the vehicle number, which is why the lint warning is
            // suppressed above.
            title.setText(getString(R.string.drivers_dialog) + " " + getVehicleNo());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both setup calls use the binding created in onCreateView, so this must run after it.
        getBinding().vehicleDriverRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        getBinding().vehicleDriverRecyclerView.setAdapter(getDriverAdapter());

        updateTitle();

        // The window background is only changed when getDialog returns a dialog that has a window.
        Dialog it = getDialog();
        if (it != null) {
            Window window = it.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }
        // A new overlay over this view replaces any earlier one and is shown as soon as the view
        // is set up.
        setProgressOverlay(new ProgressOverlay(this.getActivity(), view));
        ProgressOverlay progressOverlay = getProgressOverlay();
        if (progressOverlay != null) {
            progressOverlay.showInFragment();
        }

        /*========== UI Listeners ==========*/
        DriverListFragment this_ = this;
        // Passes this fragment to a static handler so the handler can read its activity and
        // vehicle fields.
        getBinding().btnAssignDriver.setOnClickListener(v -> onLaunchDriverListClick(this_, v));
    }

    private static final void onLaunchDriverListClick(DriverListFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0.getActivity(), DriverListActivity.class);
        // The extra keys come from AppConstants, and the started activity has to read the same
        // keys.
        intent.putExtra(AppConstants.instance.getAssigningFlag(), true);
        intent.putExtra(AppConstants.vehicleIdKey, this$0.getVehicleOuid());
        intent.putExtra(AppConstants.vehicleNoKey, this$0.getVehicleNo());
        this$0.startActivity(intent);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores both strings in the arguments bundle under the keys vehicleOuid and vehicleNo, so
         * they survive the system recreating the fragment.
         */
        public final DriverListFragment newInstance(String vehicleOuid, String vehicleNo) {
            DriverListFragment fragment = new DriverListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("vehicleOuid", vehicleOuid);
            bundle.putString("vehicleNo", vehicleNo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
