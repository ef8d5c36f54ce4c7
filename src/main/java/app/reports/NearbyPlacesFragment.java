/*
 * Shows a dialog of buttons that open Google Maps around a fixed position, either searching for
 * places of one kind near it or routing from it to the nearest match. Two further buttons hand a
 * vehicle choice back to the caller instead. The position comes from the arguments bundle in
 * onCreate, so instances should come from newInstance. Every button routes through onClick; place
 * buttons go to searchNearby with a search term and a route flag, and each button path ends by
 * dismissing the dialog.
 */
package app.reports;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.binding.NearbyFilterBinding;
import app.login.GpsLog;

import com.hybrid.gps.R;

public final class NearbyPlacesFragment extends DialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    /**
     * Read once in onCreate and used for every search URI.
     */
    private double latitude;
    private double longitude;
    public NearbyFilterBinding binding;
    /**
     * Set by the host through setListener; while null, the vehicle buttons only close the dialog.
     */
    private OnVehicleSelectListener listener;

    public final NearbyFilterBinding getBinding() {
        return binding;
    }

    public final void setBinding(NearbyFilterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle was set; a missing key
        // reads as 0.0.
        latitude = requireArguments().getDouble("lat");
        longitude = requireArguments().getDouble("lng");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.nearby_dialog_fragment, container, false);

        setBinding(NearbyFilterBinding.bind(inflatedView));

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the dialog window's own background transparent; the null checks cover a
                // fragment with no dialog or window.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Every button shares onClick, so wiring a new button here also needs a branch there.
        getBinding().btnAllAtms.setOnClickListener(this);
        getBinding().cancelIcon.setOnClickListener(this);
        getBinding().btnNearestAtm.setOnClickListener(this);
        getBinding().btnAllPetrolPumps.setOnClickListener(this);
        getBinding().btnNearestPetrolPump.setOnClickListener(this);
        getBinding().btnAllHospitals.setOnClickListener(this);
        getBinding().btnNearestHospital.setOnClickListener(this);
        getBinding().btnAllPoliceStations.setOnClickListener(this);
        getBinding().btnNearestPoliceStation.setOnClickListener(this);
        getBinding().btnAllServicePoints.setOnClickListener(this);
        getBinding().btnNearestServicePoint.setOnClickListener(this);
        getBinding().btnAllShoppingMalls.setOnClickListener(this);
        getBinding().btnNearestShappingMall.setOnClickListener(this);
        getBinding().btnAllRestaurants.setOnClickListener(this);
        getBinding().btnNearestRestaurant.setOnClickListener(this);
        getBinding().btnAllVehicles.setOnClickListener(this);
        getBinding().btnNearestVehicle.setOnClickListener(this);
        getBinding().btnNearestCngStations.setOnClickListener(this);
        getBinding().btnAllCngStations.setOnClickListener(this);
    }

    public final void setListener(OnVehicleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view != null ? view.getId() : View.NO_ID;

        // Place buttons pass a search term that goes unchanged into the map URI, and true for the
        // variant that asks Maps for directions to the closest match.
        if (id == R.id.btn_all_atms) searchNearby("atm", false);
        else if (id == R.id.btn_nearest_atm) searchNearby("atm", true);
        else if (id == R.id.btn_all_petrol_pumps) searchNearby("petrol pump", false);
        else if (id == R.id.btn_nearest_petrol_pump) searchNearby("gas+station", true);
        else if (id == R.id.btn_nearest_cng_stations) searchNearby("cng pump", true);
        else if (id == R.id.btn_all_cng_stations) searchNearby(
                "CompressedNaturalGas+Station",
                false
        );
        else if (id == R.id.btn_all_service_points) searchNearby("car+repair", false);
        else if (id == R.id.btn_nearest_service_point) searchNearby("car+repair", true);
        else if (id == R.id.btn_all_hospitals) searchNearby("hospital", false);
        else if (id == R.id.btn_nearest_hospital) searchNearby("hospital", true);
        else if (id == R.id.btn_all_police_stations) searchNearby("police", false);
        else if (id == R.id.btn_nearest_police_station) searchNearby("police", true);
        else if (id == R.id.btn_all_restaurants) searchNearby("restaurant", false);
        else if (id == R.id.btn_nearest_restaurant) searchNearby("restaurant", true);
        else if (id == R.id.btn_all_shopping_malls) searchNearby("shopping+mall", false);
        else if (id == R.id.btn_nearest_shapping_mall) searchNearby("shopping+mall", true);
        else if (id == R.id.btn_all_vehicles) {
            // Vehicle buttons open no map; they only report whether the nearest vehicle (true) or
            // all vehicles (false) were chosen.
            if (listener != null) listener.onVehicleSelected(false);
            dismiss();
        } else if (id == R.id.btn_nearest_vehicle) {
            if (listener != null) listener.onVehicleSelected(true);
            dismiss();
        } else if (id == R.id.cancel_icon) dismiss();
    }

    private void searchNearby(String poi, boolean needRoute) {
        String query;
        Uri mapUri;
        if (needRoute) {
            String currentPoint = latitude + "," + longitude;
            query = currentPoint;
            mapUri = Uri.parse("https://www.google.com/maps/dir/" + currentPoint + "/" + poi + "/@" + currentPoint + ",15z");
        } else {
            query = "geo:" + latitude + "," + longitude;
            mapUri = Uri.parse(query + "?z=16&q=" + poi);
        }
        // Only the position part is logged, not the full URI.
        GpsLog.instance.logInfo("uri--" + query);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
        // Limits the intent to the Maps app package, so no other map app or browser handles it.
        mapIntent.setPackage("com.google.android.apps.maps");

        // resolveActivity returns null when no installed activity accepts the intent; then a toast
        // is shown and startActivity is skipped, avoiding ActivityNotFoundException.
        if (mapIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            Toast.makeText(
                    getActivity(),
                    getResources().getString(R.string.Google_Map_application_not_found),
                    Toast.LENGTH_LONG
            ).show();
        }
        // Closes the dialog on both outcomes.
        dismiss();
    }

    public interface OnVehicleSelectListener {
        void onVehicleSelected(boolean nearestVehicle);
    }

    /**
     * Static shortcut to Companion.newInstance.
     */
    public static NearbyPlacesFragment newInstance(double lat, double lng) {
        return Companion.newInstance(lat, lng);
    }

    public static final class Companion {
        private Companion() {
        }

        public final NearbyPlacesFragment newInstance(double lat, double lng) {
            NearbyPlacesFragment fragment = new NearbyPlacesFragment();
            Bundle args = new Bundle();
            // Keys must match those read in onCreate.
            args.putDouble("lat", lat);
            args.putDouble("lng", lng);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
