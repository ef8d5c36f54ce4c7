/*
 * Binds the SIM tracking report screen and exposes its toolbar and report list after confirming
 * both exist. inflate creates the layout's view tree and hands the root to bind. bind looks up
 * my_toolbar first and then recyclerView_sim_report, and throws with the name of whichever is
 * missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * ViewBinding for the activity_sim_tracking_report layout.
 */
public final class SimTrackingReportBinding {
    public final RecyclerView simReportList;

    /**
     * A toolbar looked up directly rather than through a nested binding, so its children have no
     * typed fields here.
     */
    public final Toolbar toolbar;

    private final RelativeLayout rootView;

    /**
     * Takes the toolbar and then the list, the order bind follows. The two have different types,
     * so swapping them fails to compile.
     */
    private SimTrackingReportBinding(RelativeLayout rootView, Toolbar toolbar,
                                     RecyclerView simReportList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.simReportList = simReportList;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SimTrackingReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimTrackingReportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. When attachToParent is true the root is added afterward, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sim_tracking_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimTrackingReportBinding bind(View rootView) {
        int id;
        missingId: {
            // The toolbar is checked first, so a layout missing both views reports my_toolbar.
            id = R.id.my_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView_sim_report;
            RecyclerView simReportList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (simReportList == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout for this cast to succeed.
            return new SimTrackingReportBinding((RelativeLayout) rootView, toolbar, simReportList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
