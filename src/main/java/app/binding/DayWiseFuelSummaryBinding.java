/*
 * Holds typed references to the recycler list and the nested toolbar binding of the day-wise fuel
 * summary layout, and confirms both exist when the binding is built. The inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each required
 * child by ID and either builds the binding or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * ViewBinding for the activity_day_wise_fuel_summary layout.
 */
public final class DayWiseFuelSummaryBinding {
    public final RecyclerView recyclerView;

    /**
     * Nested binding built from the child with ID tl, so toolbar views are reached through this
     * object rather than as direct fields.
     */
    public final ToolbarBinding tlLayout;

    private final RelativeLayout rootView;

    private DayWiseFuelSummaryBinding(RelativeLayout rootView, RecyclerView recyclerView,
            ToolbarBinding tlLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tlLayout = tlLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DayWiseFuelSummaryBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is detached, and the
        // caller must place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static DayWiseFuelSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view by hand afterward, so the returned
        // root is the layout's own root and not the parent. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_day_wise_fuel_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DayWiseFuelSummaryBinding bind(View rootView) {
        // Declared outside the labeled block so that after any break it still holds the ID whose
        // lookup returned null, which the error message then names.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tl;
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            ToolbarBinding tlLayout = ToolbarBinding.bind(tl);

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new DayWiseFuelSummaryBinding((RelativeLayout) rootView, recyclerView, tlLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
