/*
 * Gives typed access to the views of a layout rooted in a CoordinatorLayout. It holds eight groups
 * of status views sharing the suffixes all, idle, inactive, nodata, overspeed, running, stop and
 * unr. Each group has a LinearLayout, two TextViews and a plain View, and the binding also holds a
 * SwipeRefreshLayout and an EmptyRecyclerView. Only bind creates an instance: it looks up
 * thirty-eight ids, in alphabetical order, under a root the caller has already inflated. It throws
 * a NullPointerException naming the first missing id. Otherwise it passes all the views to the
 * private constructor, which keeps thirty-four of them as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;

public final class VehicleListBinding {
    /**
     * The CoordinatorLayout that bind received. bind casts rootView to this class, so a
     * CoordinatorLayout is the only root type the binding accepts.
     */
    private final CoordinatorLayout root;

    /**
     * Found under all_view. It and idleView, inactiveView, nodataView, overspeedView, runningView,
     * stopView and unrView are typed only as View, so any widget class in the layout satisfies
     * them and callers get only View methods.
     */
    public final View allView;

    /**
     * First of eight LinearLayouts, flAll through flUnr, taken from fl_all, fl_idle, fl_inactive,
     * fl_nodata, fl_overspeed, fl_running, fl_stop and fl_unr. Each suffix also names one lbl_,
     * one tv_ and one _view id, so each status needs four ids in the layout and four lookups in
     * bind.
     */
    public final LinearLayout flAll;

    public final LinearLayout flIdle;

    public final LinearLayout flInactive;

    public final LinearLayout flNodata;

    public final LinearLayout flOverspeed;

    public final LinearLayout flRunning;

    public final LinearLayout flStop;

    public final LinearLayout flUnr;

    /**
     * From idle_view. Like the other _view fields, it is looked up on its own rather than through
     * the fl_ layout with the same suffix, so bind does not require it to sit inside that layout.
     */
    public final View idleView;

    /**
     * From inactive_view. inactive and idle are separate suffixes with four ids each, so the idle
     * views cannot stand in for the inactive ones.
     */
    public final View inactiveView;

    /**
     * lblAll through lblUnr are eight label TextViews, read from lbl_all through lbl_unr. They are
     * separate from the tv_ TextViews with the same suffixes, so the layout must define both ids
     * for every status.
     */
    public final TextView lblAll;

    public final TextView lblIdle;

    public final TextView lblInactive;

    public final TextView lblNodata;

    public final TextView lblOverspeed;

    public final TextView lblRunning;

    public final TextView lblStop;

    public final TextView lblUnr;

    /**
     * Found under nodata_view. The nodata ids (fl_nodata, lbl_nodata, tv_nodata, nodata_view) are
     * spelled as one word, which the field names mirror as Nodata.
     */
    public final View nodataView;

    public final View overspeedView;

    public final View runningView;

    /**
     * Typed as EmptyRecyclerView and read from rv_vehicleList. The generic lookup casts on
     * assignment, so if that id names a plain RecyclerView or any other class, bind throws
     * ClassCastException instead of reporting a missing id.
     */
    public final EmptyRecyclerView vehicleList;

    public final View stopView;

    /**
     * Read from the id swipeRefreshLayout, which differs from the field name, so trace it in the
     * layout by that id.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * tvAll through tvUnr are eight TextViews from tv_all through tv_unr. bind looks them up after
     * swipeRefreshLayout and just before unr_view.
     */
    public final TextView tvAll;

    public final TextView tvIdle;

    public final TextView tvInactive;

    public final TextView tvNodata;

    public final TextView tvOverspeed;

    public final TextView tvRunning;

    public final TextView tvStop;

    public final TextView tvUnr;

    /**
     * From unr_view, the last id bind checks. If every other view is present and this one is not,
     * the error names unr_view.
     */
    public final View unrView;

    /**
     * Receives the root plus all thirty-eight views, in bind's lookup order. bottomMenu, hsFilter,
     * llFilter and recyclerView are accepted but not stored, so their only effect is that bind
     * fails without them. The other thirty-four go straight into fields with no checks, which
     * relies on bind having rejected every null.
     */
    private VehicleListBinding(@NonNull CoordinatorLayout rootView, @NonNull View allView,
            @NonNull LinearLayout bottomMenu, @NonNull LinearLayout flAll,
            @NonNull LinearLayout flIdle, @NonNull LinearLayout flInactive,
            @NonNull LinearLayout flNodata, @NonNull LinearLayout flOverspeed,
            @NonNull LinearLayout flRunning, @NonNull LinearLayout flStop,
            @NonNull LinearLayout flUnr, @NonNull HorizontalScrollView hsFilter,
            @NonNull View idleView, @NonNull View inactiveView, @NonNull TextView lblAll,
            @NonNull TextView lblIdle, @NonNull TextView lblInactive, @NonNull TextView lblNodata,
            @NonNull TextView lblOverspeed, @NonNull TextView lblRunning, @NonNull TextView lblStop,
            @NonNull TextView lblUnr, @NonNull LinearLayout llFilter, @NonNull View nodataView,
            @NonNull View overspeedView, @NonNull RecyclerView recyclerView,
            @NonNull View runningView, @NonNull EmptyRecyclerView vehicleList,
            @NonNull View stopView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvAll, @NonNull TextView tvIdle, @NonNull TextView tvInactive,
            @NonNull TextView tvNodata, @NonNull TextView tvOverspeed, @NonNull TextView tvRunning,
            @NonNull TextView tvStop, @NonNull TextView tvUnr, @NonNull View unrView) {
        // Adding a view means adding a field, a parameter, an assignment here and an argument in
        // bind's constructor call. Arguments are matched by position and many share the type View
        // or TextView, so two swapped arguments would compile and bind the wrong views.
        this.root = rootView;
        this.allView = allView;
        this.flAll = flAll;
        this.flIdle = flIdle;
        this.flInactive = flInactive;
        this.flNodata = flNodata;
        this.flOverspeed = flOverspeed;
        this.flRunning = flRunning;
        this.flStop = flStop;
        this.flUnr = flUnr;
        this.idleView = idleView;
        this.inactiveView = inactiveView;
        this.lblAll = lblAll;
        this.lblIdle = lblIdle;
        this.lblInactive = lblInactive;
        this.lblNodata = lblNodata;
        this.lblOverspeed = lblOverspeed;
        this.lblRunning = lblRunning;
        this.lblStop = lblStop;
        this.lblUnr = lblUnr;
        this.nodataView = nodataView;
        this.overspeedView = overspeedView;
        this.runningView = runningView;
        this.vehicleList = vehicleList;
        this.stopView = stopView;
        this.swipeRefresh = swipeRefresh;
        this.tvAll = tvAll;
        this.tvIdle = tvIdle;
        this.tvInactive = tvInactive;
        this.tvNodata = tvNodata;
        this.tvOverspeed = tvOverspeed;
        this.tvRunning = tvRunning;
        this.tvStop = tvStop;
        this.tvUnr = tvUnr;
        this.unrView = unrView;
    }

    /**
     * Returns the root typed as CoordinatorLayout rather than View, so callers can use
     * CoordinatorLayout methods without casting.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static VehicleListBinding bind(@NonNull View rootView) {
        int id;
        // No break names this label. A null result makes its if false, and every later lookup is
        // nested inside that if, so control skips the rest and leaves the block at its end,
        // reaching the throw with id set to the failed lookup.
        missingId: {
            // The order is alphabetical by id name, from all_view to unr_view, and it decides
            // which id is reported when more than one is missing. For example, with both fl_stop
            // and tv_idle absent, fl_stop is named because it comes first.
            id = R.id.all_view;
            View allView = ViewBindings.findChildViewById(rootView, id);
            if (allView != null) {
                // bottom_menu must exist even though the binding keeps no field for it. Removing
                // it from the layout makes every bind fail at this step.
                id = R.id.bottom_menu;
                LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
                if (bottomMenu != null) {
                    // The eight fl_ lookups run back to back, fl_all through fl_unr. If any of
                    // them is missing, bind stops before hs_filter or any label is checked.
                    id = R.id.fl_all;
                    LinearLayout flAll = ViewBindings.findChildViewById(rootView, id);
                    if (flAll != null) {
                        id = R.id.fl_idle;
                        LinearLayout flIdle = ViewBindings.findChildViewById(rootView, id);
                        if (flIdle != null) {
                            id = R.id.fl_inactive;
                            LinearLayout flInactive = ViewBindings.findChildViewById(rootView, id);
                            if (flInactive != null) {
                                id = R.id.fl_nodata;
                                LinearLayout flNodata = ViewBindings.findChildViewById(rootView, id);
                                if (flNodata != null) {
                                    id = R.id.fl_overspeed;
                                    LinearLayout flOverspeed = ViewBindings.findChildViewById(rootView, id);
                                    if (flOverspeed != null) {
                                        id = R.id.fl_running;
                                        LinearLayout flRunning = ViewBindings.findChildViewById(rootView, id);
                                        if (flRunning != null) {
                                            id = R.id.fl_stop;
                                            LinearLayout flStop = ViewBindings.findChildViewById(rootView, id);
                                            if (flStop != null) {
                                                id = R.id.fl_unr;
                                                LinearLayout flUnr = ViewBindings.findChildViewById(rootView, id);
                                                if (flUnr != null) {
                                                    // A required HorizontalScrollView that, like
                                                    // bottom_menu, is kept in no field. A view with this
                                                    // id but a different class throws ClassCastException
                                                    // on assignment instead of reporting a missing id.
                                                    id = R.id.hs_filter;
                                                    HorizontalScrollView hsFilter = ViewBindings.findChildViewById(rootView, id);
                                                    if (hsFilter != null) {
                                                        // The _view ids are not checked as one group.
                                                        // all_view comes first, idle_view and inactive_view
                                                        // come here, and nodata_view, overspeed_view,
                                                        // running_view and stop_view come later, with
                                                        // unr_view last.
                                                        id = R.id.idle_view;
                                                        View idleView = ViewBindings.findChildViewById(rootView, id);
                                                        if (idleView != null) {
                                                            id = R.id.inactive_view;
                                                            View inactiveView = ViewBindings.findChildViewById(rootView, id);
                                                            if (inactiveView != null) {
                                                                id = R.id.lbl_all;
                                                                TextView lblAll = ViewBindings.findChildViewById(rootView, id);
                                                                if (lblAll != null) {
                                                                    id = R.id.lbl_idle;
                                                                    TextView lblIdle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (lblIdle != null) {
                                                                        id = R.id.lbl_inactive;
                                                                        TextView lblInactive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lblInactive != null) {
                                                                            id = R.id.lbl_nodata;
                                                                            TextView lblNodata = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lblNodata != null) {
                                                                                id = R.id.lbl_overspeed;
                                                                                TextView lblOverspeed = ViewBindings.findChildViewById(rootView, id);
                                                                                if (lblOverspeed != null) {
                                                                                    id = R.id.lbl_running;
                                                                                    TextView lblRunning = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lblRunning != null) {
                                                                                        id = R.id.lbl_stop;
                                                                                        TextView lblStop = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lblStop != null) {
                                                                                            id = R.id.lbl_unr;
                                                                                            TextView lblUnr = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lblUnr != null) {
                                                                                                // A required LinearLayout with no field of its own.
                                                                                                // The search finds it anywhere under the root, not
                                                                                                // only as a direct child.
                                                                                                id = R.id.ll_filter;
                                                                                                LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llFilter != null) {
                                                                                                    id = R.id.nodata_view;
                                                                                                    View nodataView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (nodataView != null) {
                                                                                                        id = R.id.overspeed_view;
                                                                                                        View overspeedView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (overspeedView != null) {
                                                                                                            // A plain RecyclerView under id recyclerView,
                                                                                                            // distinct from rv_vehicleList further on. Both must
                                                                                                            // exist, but only the latter is exposed, as
                                                                                                            // vehicleList.
                                                                                                            id = R.id.recyclerView;
                                                                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (recyclerView != null) {
                                                                                                                id = R.id.running_view;
                                                                                                                View runningView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (runningView != null) {
                                                                                                                    id = R.id.rv_vehicleList;
                                                                                                                    EmptyRecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (vehicleList != null) {
                                                                                                                        id = R.id.stop_view;
                                                                                                                        View stopView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (stopView != null) {
                                                                                                                            id = R.id.swipeRefreshLayout;
                                                                                                                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (swipeRefresh != null) {
                                                                                                                                // The eight tv_ lookups, tv_all to tv_unr, form the
                                                                                                                                // last group. Once all of them are found, unr_view
                                                                                                                                // is the only remaining check.
                                                                                                                                id = R.id.tv_all;
                                                                                                                                TextView tvAll = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvAll != null) {
                                                                                                                                    id = R.id.tv_idle;
                                                                                                                                    TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvIdle != null) {
                                                                                                                                        id = R.id.tv_inactive;
                                                                                                                                        TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvInactive != null) {
                                                                                                                                            id = R.id.tv_nodata;
                                                                                                                                            TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvNodata != null) {
                                                                                                                                                id = R.id.tv_overspeed;
                                                                                                                                                TextView tvOverspeed = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvOverspeed != null) {
                                                                                                                                                    id = R.id.tv_running;
                                                                                                                                                    TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvRunning != null) {
                                                                                                                                                        id = R.id.tv_stop;
                                                                                                                                                        TextView tvStop = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvStop != null) {
                                                                                                                                                            id = R.id.tv_unr;
                                                                                                                                                            TextView tvUnr = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvUnr != null) {
                                                                                                                                                                id = R.id.unr_view;
                                                                                                                                                                View unrView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (unrView != null) {
                                                                                                                                                                    // The cast to CoordinatorLayout runs only after all
                                                                                                                                                                    // thirty-eight children were found. A root of
                                                                                                                                                                    // another class then throws ClassCastException, so
                                                                                                                                                                    // the missing-id message never reports a wrong root
                                                                                                                                                                    // type.
                                                                                                                                                                    return new VehicleListBinding((CoordinatorLayout) rootView,
                                                                                                                                                                            allView, bottomMenu, flAll, flIdle,
                                                                                                                                                                            flInactive, flNodata, flOverspeed, flRunning, flStop,
                                                                                                                                                                            flUnr, hsFilter, idleView, inactiveView, lblAll,
                                                                                                                                                                            lblIdle, lblInactive, lblNodata, lblOverspeed,
                                                                                                                                                                            lblRunning, lblStop, lblUnr, llFilter, nodataView,
                                                                                                                                                                            overspeedView, recyclerView, runningView,
                                                                                                                                                                            vehicleList, stopView, swipeRefresh, tvAll, tvIdle,
                                                                                                                                                                            tvInactive, tvNodata, tvOverspeed, tvRunning, tvStop,
                                                                                                                                                                            tvUnr, unrView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName maps id back to its entry name, so
        // with tv_running absent the message reads "Missing required view with ID: " followed by a
        // name of the form package:id/tv_running.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull promise: callers never receive a binding with null fields
        // and see the layout mismatch at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
