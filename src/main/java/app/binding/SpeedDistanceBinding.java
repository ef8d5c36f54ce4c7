/*
 * Binds the speed versus distance report layout: a pie chart, a recycler list and a nested toolbar
 * binding under a FrameLayout root. inflate turns the layout into views and delegates to bind.
 * bind resolves the three children in order and builds the nested ToolbarBinding from the tl view
 * before constructing this binding. A missing child stops binding with a NullPointerException
 * naming its resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hybrid.gps.R;

/**
 * ViewBinding for the activity_speed_vs_distance_reprot_layout layout.
 */
public final class SpeedDistanceBinding {
    /**
     * Chart view found under the ID pieChart_view; this binding only holds the reference.
     */
    public final PieChart pieChart;

    public final RecyclerView recyclerView;

    public final ToolbarBinding tlLayout;

    private final FrameLayout rootView;

    private SpeedDistanceBinding(FrameLayout rootView, PieChart pieChart,
            RecyclerView recyclerView, ToolbarBinding tlLayout) {
        this.rootView = rootView;
        this.pieChart = pieChart;
        this.recyclerView = recyclerView;
        this.tlLayout = tlLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SpeedDistanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedDistanceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root itself is returned; it is added to parent
        // only when requested.
        View root = inflater.inflate(R.layout.activity_speed_vs_distance_reprot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpeedDistanceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pieChart_view;
            PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.speed_distance_report_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tl;
            // tl is fetched as a plain View and handed to ToolbarBinding.bind, which builds the
            // nested binding. This method's error path reports only the absence of tl itself.
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            ToolbarBinding tlLayout = ToolbarBinding.bind(tl);

            // The root must be a FrameLayout or this cast throws.
            return new SpeedDistanceBinding((FrameLayout) rootView, pieChart, recyclerView, tlLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
