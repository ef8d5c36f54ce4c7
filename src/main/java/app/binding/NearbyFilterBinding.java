/*
 * Binds the nearby filter panel: nine btn_all_* icons and nine btn_nearest_* icons paired by
 * category, plus a cancel icon and a title row. bind fetches twenty-one children by ID in
 * declaration order and requires each one, then passes them all to the private constructor. The
 * binding keeps the nineteen image views and the root, while the title text and title layout are
 * only checked for presence. Any absent child aborts binding with a NullPointerException that
 * names the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * ViewBinding for the nearby places filter layout.
 */
public final class NearbyFilterBinding {
    /**
     * Each btnAll field pairs with a btnNearest field of the same category. bind looks up all nine
     * btnAll views first, then the nine btnNearest views in the same category order.
     */
    public final ImageView btnAllAtms;

    public final ImageView btnAllCngStations;

    public final ImageView btnAllHospitals;

    public final ImageView btnAllPetrolPumps;

    public final ImageView btnAllPoliceStations;

    public final ImageView btnAllRestaurants;

    public final ImageView btnAllServicePoints;

    public final ImageView btnAllShoppingMalls;

    public final ImageView btnAllVehicles;

    public final ImageView btnNearestAtm;

    public final ImageView btnNearestCngStations;

    public final ImageView btnNearestHospital;

    public final ImageView btnNearestPetrolPump;

    public final ImageView btnNearestPoliceStation;

    public final ImageView btnNearestRestaurant;

    public final ImageView btnNearestServicePoint;

    /**
     * Bound from R.id.btn_nearest_shapping_mall, the ID bind looks up for this field.
     */
    public final ImageView btnNearestShappingMall;

    public final ImageView btnNearestVehicle;

    /**
     * The only image view outside the all/nearest pairs; it is looked up after all eighteen of
     * them.
     */
    public final ImageView cancelIcon;

    /**
     * Root of the bound hierarchy. bind casts the passed view to LinearLayout, so the filter
     * layout's top element must be one.
     */
    private final LinearLayout rootView;

    /**
     * Also receives the title text and title layout so the parameter list mirrors the lookups in
     * bind, but only the nineteen image views and the root are assigned to fields.
     */
    private NearbyFilterBinding(LinearLayout rootView, ImageView btnAllAtms, ImageView btnAllCngStations,
            ImageView btnAllHospitals, ImageView btnAllPetrolPumps, ImageView btnAllPoliceStations,
            ImageView btnAllRestaurants, ImageView btnAllServicePoints, ImageView btnAllShoppingMalls,
            ImageView btnAllVehicles, ImageView btnNearestAtm, ImageView btnNearestCngStations,
            ImageView btnNearestHospital, ImageView btnNearestPetrolPump, ImageView btnNearestPoliceStation,
            ImageView btnNearestRestaurant, ImageView btnNearestServicePoint, ImageView btnNearestShappingMall,
            ImageView btnNearestVehicle, ImageView cancelIcon, TextView filterTitle,
            RelativeLayout filterTitleLayout) {
        this.rootView = rootView;
        this.btnAllAtms = btnAllAtms;
        this.btnAllCngStations = btnAllCngStations;
        this.btnAllHospitals = btnAllHospitals;
        this.btnAllPetrolPumps = btnAllPetrolPumps;
        this.btnAllPoliceStations = btnAllPoliceStations;
        this.btnAllRestaurants = btnAllRestaurants;
        this.btnAllServicePoints = btnAllServicePoints;
        this.btnAllShoppingMalls = btnAllShoppingMalls;
        this.btnAllVehicles = btnAllVehicles;
        this.btnNearestAtm = btnNearestAtm;
        this.btnNearestCngStations = btnNearestCngStations;
        this.btnNearestHospital = btnNearestHospital;
        this.btnNearestPetrolPump = btnNearestPetrolPump;
        this.btnNearestPoliceStation = btnNearestPoliceStation;
        this.btnNearestRestaurant = btnNearestRestaurant;
        this.btnNearestServicePoint = btnNearestServicePoint;
        this.btnNearestShappingMall = btnNearestShappingMall;
        this.btnNearestVehicle = btnNearestVehicle;
        this.cancelIcon = cancelIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root of a layout the caller has already inflated.
     */
    public static NearbyFilterBinding bind(View rootView) {
        // Holds the ID currently being looked up, so every break leaves it pointing at the lookup
        // that failed.
        int id;
        // Each null check breaks out of this labeled block to the shared error path below. The
        // success return at the end is therefore reached only when all twenty-one lookups find a
        // view.
        missingId: {
            id = R.id.btn_all_atms;
            // findChildViewById searches the descendants of rootView for the ID. If a view with
            // the ID exists but has another type, the cast throws ClassCastException instead of
            // reaching the null check.
            ImageView btnAllAtms = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllAtms == null) {
                break missingId;
            }

            id = R.id.btn_all_cng_stations;
            ImageView btnAllCngStations = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllCngStations == null) {
                break missingId;
            }

            id = R.id.btn_all_hospitals;
            ImageView btnAllHospitals = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllHospitals == null) {
                break missingId;
            }

            id = R.id.btn_all_petrol_pumps;
            ImageView btnAllPetrolPumps = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllPetrolPumps == null) {
                break missingId;
            }

            id = R.id.btn_all_police_stations;
            ImageView btnAllPoliceStations = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllPoliceStations == null) {
                break missingId;
            }

            id = R.id.btn_all_restaurants;
            ImageView btnAllRestaurants = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllRestaurants == null) {
                break missingId;
            }

            id = R.id.btn_all_service_points;
            ImageView btnAllServicePoints = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllServicePoints == null) {
                break missingId;
            }

            id = R.id.btn_all_shopping_malls;
            ImageView btnAllShoppingMalls = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllShoppingMalls == null) {
                break missingId;
            }

            id = R.id.btn_all_vehicles;
            ImageView btnAllVehicles = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllVehicles == null) {
                break missingId;
            }

            // The nearest-category lookups start here, in the same category order as the
            // all-category ones above.
            id = R.id.btn_nearest_atm;
            ImageView btnNearestAtm = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestAtm == null) {
                break missingId;
            }

            id = R.id.btn_nearest_cng_stations;
            ImageView btnNearestCngStations = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestCngStations == null) {
                break missingId;
            }

            id = R.id.btn_nearest_hospital;
            ImageView btnNearestHospital = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestHospital == null) {
                break missingId;
            }

            id = R.id.btn_nearest_petrol_pump;
            ImageView btnNearestPetrolPump = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestPetrolPump == null) {
                break missingId;
            }

            id = R.id.btn_nearest_police_station;
            ImageView btnNearestPoliceStation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestPoliceStation == null) {
                break missingId;
            }

            id = R.id.btn_nearest_restaurant;
            ImageView btnNearestRestaurant = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestRestaurant == null) {
                break missingId;
            }

            id = R.id.btn_nearest_service_point;
            ImageView btnNearestServicePoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestServicePoint == null) {
                break missingId;
            }

            id = R.id.btn_nearest_shapping_mall;
            ImageView btnNearestShappingMall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestShappingMall == null) {
                break missingId;
            }

            id = R.id.btn_nearest_vehicle;
            ImageView btnNearestVehicle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearestVehicle == null) {
                break missingId;
            }

            // Checked after every category icon, so a layout missing both a category icon and
            // cancel_icon reports the category icon.
            id = R.id.cancel_icon;
            ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelIcon == null) {
                break missingId;
            }

            // The title views are required like the icons, even though the binding does not keep
            // them.
            id = R.id.filter_title;
            TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.filter_title_layout;
            RelativeLayout filterTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterTitleLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. Twenty-two views, most of them
            // ImageViews, would compile in any order, so a swap would silently bind the wrong
            // icons.
            return new NearbyFilterBinding((LinearLayout) rootView, btnAllAtms, btnAllCngStations,
                    btnAllHospitals, btnAllPetrolPumps, btnAllPoliceStations, btnAllRestaurants,
                    btnAllServicePoints, btnAllShoppingMalls, btnAllVehicles, btnNearestAtm,
                    btnNearestCngStations, btnNearestHospital, btnNearestPetrolPump,
                    btnNearestPoliceStation, btnNearestRestaurant, btnNearestServicePoint,
                    btnNearestShappingMall, btnNearestVehicle, cancelIcon, filterTitle,
                    filterTitleLayout);
        }
        // Example: if btn_all_hospitals is absent, id still equals R.id.btn_all_hospitals here and
        // the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
