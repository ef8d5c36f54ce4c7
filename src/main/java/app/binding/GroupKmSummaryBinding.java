/*
 * Binds the group_km_summary layout, which holds a RecyclerView, a horizontal bar chart, a
 * floating action menu with four action buttons, a date TextView and the toolbar. inflate
 * delegates to inflateWithParent with no parent. inflateWithParent inflates the layout, optionally
 * attaches it, and passes the root to bind. bind finds nine ids in order and throws a
 * NullPointerException naming any missing one; otherwise it stores every found view in a public
 * final field, with the toolbar stored as a ToolbarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.hybrid.gps.R;

public final class GroupKmSummaryBinding {
    private final RelativeLayout root;

    public final RecyclerView kmSummaryRecycler;

    /**
     * The four action buttons come from ids group_summary_action_custom, _today, _week and
     * _yesterday. bind looks each one up directly under the root, not through fabMenu, so each
     * must have its own id in the layout.
     */
    public final FloatingActionButton actionCustom;

    public final FloatingActionButton actionToday;

    public final FloatingActionButton actionWeek;

    public final FloatingActionButton actionYesterday;

    public final FloatingActionsMenu fabMenu;

    public final HorizontalBarChart barChart;

    /**
     * Not the toolbar view itself but the ToolbarBinding built from the view found under id tl.
     */
    public final ToolbarBinding dateRange;

    public final TextView dateText;

    private GroupKmSummaryBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView kmSummaryRecycler, @NonNull FloatingActionButton actionCustom,
            @NonNull FloatingActionButton actionToday, @NonNull FloatingActionButton actionWeek,
            @NonNull FloatingActionButton actionYesterday, @NonNull FloatingActionsMenu fabMenu,
            @NonNull HorizontalBarChart barChart, @NonNull ToolbarBinding dateRange,
            @NonNull TextView dateText) {
        this.root = rootView;
        this.kmSummaryRecycler = kmSummaryRecycler;
        this.actionCustom = actionCustom;
        this.actionToday = actionToday;
        this.actionWeek = actionWeek;
        this.actionYesterday = actionYesterday;
        this.fabMenu = fabMenu;
        this.barChart = barChart;
        this.dateRange = dateRange;
        this.dateText = dateText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GroupKmSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root takes no layout parameters from a
        // parent and is attached to nothing.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GroupKmSummaryBinding inflateWithParent(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root, which
        // bind needs. Attaching is left to addView below, and when attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.group_km_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupKmSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group_kmsummary_recycler_view;
            RecyclerView kmSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (kmSummaryRecycler != null) {
                id = R.id.group_summary_action_custom;
                FloatingActionButton actionCustom = ViewBindings.findChildViewById(rootView, id);
                if (actionCustom != null) {
                    id = R.id.group_summary_action_today;
                    FloatingActionButton actionToday = ViewBindings.findChildViewById(rootView, id);
                    if (actionToday != null) {
                        id = R.id.group_summary_action_week;
                        FloatingActionButton actionWeek = ViewBindings.findChildViewById(rootView, id);
                        if (actionWeek != null) {
                            id = R.id.group_summary_action_yesterday;
                            FloatingActionButton actionYesterday = ViewBindings.findChildViewById(rootView, id);
                            if (actionYesterday != null) {
                                id = R.id.group_summary_fab_menu;
                                FloatingActionsMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
                                if (fabMenu != null) {
                                    id = R.id.hzntl_bar_chart_view;
                                    HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
                                    if (barChart != null) {
                                        // The toolbar subtree is handed to ToolbarBinding.bind as
                                        // soon as it is found, before tv_date is checked.
                                        id = R.id.tl;
                                        View tl = ViewBindings.findChildViewById(rootView, id);
                                        if (tl != null) {
                                            ToolbarBinding binding = ToolbarBinding.bind(tl);
                                            id = R.id.tv_date;
                                            TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                            if (dateText != null) {
                                                // The cast requires the layout's top view to be a
                                                // RelativeLayout. A different root class throws
                                                // ClassCastException here, only after all nine
                                                // lookups have succeeded.
                                                return new GroupKmSummaryBinding((RelativeLayout) rootView,
                                                        kmSummaryRecycler, actionCustom, actionToday, actionWeek,
                                                        actionYesterday, fabMenu, barChart, binding, dateText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, with hzntl_bar_chart_view missing,
        // the message ends with a resource name of the form package:id/hzntl_bar_chart_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
