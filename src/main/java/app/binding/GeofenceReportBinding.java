/*
 * Binds the activity_geofence_report layout: inflate and inflateWithParent build the view tree and
 * pass its root to bind. bind finds the toolbar under id tl, wraps it with ToolbarBinding.bind as
 * dateRange, then finds the RecyclerView under vehicle_goefence_report_recycler_view. A missing
 * view ends in a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class GeofenceReportBinding {
    private final FrameLayout root;

    public final ToolbarBinding dateRange;

    public final RecyclerView geofenceRecycler;

    private GeofenceReportBinding(@NonNull FrameLayout rootView,
            @NonNull ToolbarBinding dateRange, @NonNull RecyclerView geofenceRecycler) {
        this.root = rootView;
        this.dateRange = dateRange;
        this.geofenceRecycler = geofenceRecycler;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GeofenceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GeofenceReportBinding inflateWithParent(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout parameters but never attaches the view itself.
        // Attaching is done by addView, so bind always receives the inflated root rather than
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_geofence_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeofenceReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tl;
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl != null) {
                // ToolbarBinding.bind runs before the recycler is checked, so the toolbar is bound
                // even when bind then throws for a missing recycler.
                ToolbarBinding binding = ToolbarBinding.bind(tl);
                id = R.id.vehicle_goefence_report_recycler_view;
                RecyclerView geofenceRecycler = ViewBindings.findChildViewById(rootView, id);
                if (geofenceRecycler != null) {
                    return new GeofenceReportBinding((FrameLayout) rootView, binding, geofenceRecycler);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
