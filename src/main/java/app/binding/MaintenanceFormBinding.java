/*
 * Holds direct references to the views of an already inflated maintenance form whose root is a
 * RelativeLayout, so callers need no repeated view lookups. The static bind method searches the
 * given root for each required child ID in a fixed order and stops at the first one it cannot
 * find. If every view is found, bind passes them all to the private constructor, which keeps the
 * root and fifteen public views and drops the rest. When a view is missing, bind throws with that
 * view's resource name instead of returning a partial object. Instances never change after
 * construction, and the root is reached only through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * Every public field is final and marked non-null, and bind constructs an instance only after each
 * lookup has returned a view, so callers can use the fields without null checks.
 */
public final class MaintenanceFormBinding {
    /**
     * Text view found under filter_date_from_date; the neighbouring filter_date_from view is
     * looked up only to confirm it exists and is not kept.
     */
    @NonNull
    public final TextView filterDateFromDate;

    /**
     * Text view found under filter_date_to_date, carried through bind in a local named dateFrom;
     * the filter_date_to view beside it is checked but not stored.
     */
    @NonNull
    public final TextView filterDateToDate;

    /**
     * Image view found under filter_report_cancel; this class sets no listener on it or on the OK
     * icon below, so click handling belongs to the caller.
     */
    @NonNull
    public final ImageView filterReportCancel;

    @NonNull
    public final ImageView filterReportOk;

    @NonNull
    public final TextView title;

    /**
     * Row containers found under rl_date, rl_odometer, rl_service and rl_type are kept whole, so a
     * caller can act on an entire row rather than only the widget inside it.
     */
    @NonNull
    public final RelativeLayout dateLayout;

    @NonNull
    public final RelativeLayout odometerLayout;

    @NonNull
    public final RelativeLayout serviceLayout;

    @NonNull
    public final RelativeLayout typeLayout;

    /**
     * Spinner found under spnr_type; bind attaches no adapter or selection listener to it.
     */
    @NonNull
    public final Spinner typeSpinner;

    /**
     * Text view found under tv_expiry_date; the tx_expiry_date text view is only checked for
     * presence and then dropped.
     */
    @NonNull
    public final TextView tvExpiryDate;

    /**
     * Text view found under tv_last_date; as with the expiry date, the matching tx_last_date view
     * is not kept.
     */
    @NonNull
    public final TextView tvLastDate;
    /**
     * An EditText despite its tv prefix, found under tv_next_odometer; its text comes back as a
     * raw string, and any numeric parsing is up to the caller.
     */
    @NonNull
    public final EditText tvNextOdometer;
    /**
     * Editable field found under tv_odometer; the tx_odometer text view beside it is verified but
     * not stored.
     */
    @NonNull
    public final EditText tvOdometer;
    /**
     * Editable field found under tv_remark; the tx_remark view is only a presence check in bind.
     */
    @NonNull
    public final EditText tvRemark;
    /**
     * The view passed to bind, cast to RelativeLayout; it is private and exposed only through
     * getRoot.
     */
    private final RelativeLayout root;

    /**
     * Receives every view bind found, in lookup order. Parameters without a matching field are
     * accepted and then dropped, so their only effect is to make bind fail early when the layout
     * lacks them. Adding a stored view means changing the lookup, the parameter, the assignment
     * and the argument list at the end of bind together.
     */
    private MaintenanceFormBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull TextView dateFromView,
            @NonNull TextView dateFromLabel, @NonNull TextView dateToView,
            @NonNull TextView dateFrom, @NonNull ImageView cancelButton,
            @NonNull ImageView okButton, @NonNull TextView title, @NonNull View titleSeparator,
            @NonNull LinearLayout titleLayout, @NonNull ImageView middleView,
            @NonNull ImageView middleRemark, @NonNull ImageView middleService,
            @NonNull ImageView middleType, @NonNull RelativeLayout dateLayout,
            @NonNull RelativeLayout odometerLayout, @NonNull RelativeLayout serviceLayout,
            @NonNull LinearLayout rlTop, @NonNull RelativeLayout typeLayout,
            @NonNull Spinner typeSpinner, @NonNull TextView expiryDateLabel,
            @NonNull TextView lastDateLabel, @NonNull EditText nextOdometer,
            @NonNull EditText odometer, @NonNull EditText remark, @NonNull TextView typeView,
            @NonNull TextView expiryDateView, @NonNull TextView lastDateView,
            @NonNull TextView nextOdometerView, @NonNull TextView odometerView,
            @NonNull TextView remarkView) {
        this.root = rootView;
        // Each field takes the argument of the same role; for instance, the dateFrom parameter
        // carries the filter_date_to_date view and ends up in filterDateToDate.
        this.filterDateFromDate = dateFromLabel;
        this.filterDateToDate = dateFrom;
        this.filterReportCancel = cancelButton;
        this.filterReportOk = okButton;
        this.title = title;
        this.dateLayout = dateLayout;
        this.odometerLayout = odometerLayout;
        this.serviceLayout = serviceLayout;
        this.typeLayout = typeLayout;
        this.typeSpinner = typeSpinner;
        this.tvExpiryDate = expiryDateLabel;
        this.tvLastDate = lastDateLabel;
        this.tvNextOdometer = nextOdometer;
        this.tvOdometer = odometer;
        this.tvRemark = remark;
    }

    /**
     * Looks for each ID among rootView's descendants with ViewBindings.findChildViewById, which
     * returns null when no descendant carries that ID. No views are created or changed, so binding
     * the same root twice yields two wrappers over the same views. The root itself must be a
     * RelativeLayout, or the final cast throws ClassCastException.
     */
    @NonNull public static MaintenanceFormBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when control leaves the nested
        // block it names exactly the first view that was not found.
        int id;
        // No break ever targets this label. A failed null check simply falls out of the block to
        // the throw below, and the only successful path returns from the innermost branch.
        missingId:
        {
            id = R.id.filter_button_layout;
            // Each cast assumes the view under that ID has the stated class; a view of another
            // class throws ClassCastException here rather than producing the missing-view message.
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout != null) {
                id = R.id.filter_date_from;
                TextView dateFromView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dateFromView != null) {
                    id = R.id.filter_date_from_date;
                    TextView dateFromLabel = (TextView) ViewBindings.findChildViewById(rootView, id );
                    if (dateFromLabel != null) {
                        id = R.id.filter_date_to;
                        TextView dateToView = (TextView) ViewBindings.findChildViewById(rootView, id );
                        if (dateToView != null) {
                            id = R.id.filter_date_to_date;
                            TextView dateFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (dateFrom != null) {
                                id = R.id.filter_report_cancel;
                                ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id );
                                if (cancelButton != null) {
                                    id = R.id.filter_report_ok;
                                    ImageView okButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (okButton != null) {
                                        id = R.id.filter_title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id );
                                        if (title != null) {
                                            id = R.id.filter_title_separator;
                                            // Fetched as a plain View, so any kind of widget under
                                            // filter_title_separator passes the check.
                                            View titleSeparator = ViewBindings.findChildViewById(rootView, id );
                                            if (titleSeparator != null) {
                                                id = R.id.ll_title;
                                                LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id );
                                                if (titleLayout != null) {
                                                    id = R.id.middle;
                                                    ImageView middleView = (ImageView) ViewBindings.findChildViewById(rootView, id );
                                                    if (middleView != null) {
                                                        id = R.id.middle_remark;
                                                        ImageView middleRemark = (ImageView) ViewBindings.findChildViewById(rootView, id );
                                                        if (middleRemark != null) {
                                                            id = R.id.middle_service;
                                                            ImageView middleService = (ImageView) ViewBindings.findChildViewById(rootView, id );
                                                            if (middleService != null) {
                                                                id = R.id.middle_type;
                                                                ImageView middleType = (ImageView) ViewBindings.findChildViewById(rootView, id );
                                                                if (middleType != null) {
                                                                    id = R.id.rl_date;
                                                                    RelativeLayout dateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id );
                                                                    if (dateLayout != null) {
                                                                        id = R.id.rl_odometer;
                                                                        RelativeLayout odometerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id );
                                                                        if (odometerLayout != null) {
                                                                            id = R.id.rl_service;
                                                                            RelativeLayout serviceLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id );
                                                                            if (serviceLayout != null) {
                                                                                id = R.id.rl_top;
                                                                                // rl_top is cast to LinearLayout here, while the
                                                                                // other rl_ lookups in this method expect
                                                                                // RelativeLayout.
                                                                                LinearLayout rlTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rlTop != null) {
                                                                                    id = R.id.rl_type;
                                                                                    RelativeLayout typeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id );
                                                                                    if (typeLayout != null) {
                                                                                        id = R.id.spnr_type;
                                                                                        Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (typeSpinner != null) {
                                                                                            id = R.id.tv_expiry_date;
                                                                                            TextView expiryDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (expiryDateLabel != null) {
                                                                                                id = R.id.tv_last_date;
                                                                                                TextView lastDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id );
                                                                                                if (lastDateLabel != null) {
                                                                                                    id = R.id.tv_next_odometer;
                                                                                                    // The order of checks decides which absence is
                                                                                                    // reported: if both tv_next_odometer and tx_remark
                                                                                                    // were missing, the message names tv_next_odometer
                                                                                                    // because it is tested first.
                                                                                                    EditText nextOdometer = (EditText) ViewBindings.findChildViewById(rootView, id );
                                                                                                    if (nextOdometer != null) {
                                                                                                        id = R.id.tv_odometer;
                                                                                                        EditText odometer = (EditText) ViewBindings.findChildViewById(rootView, id );
                                                                                                        if (odometer != null) {
                                                                                                            id = R.id.tv_remark;
                                                                                                            EditText remark = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (remark != null) {
                                                                                                                id = R.id.tv_type;
                                                                                                                TextView typeView = (TextView) ViewBindings.findChildViewById(rootView, id );
                                                                                                                if (typeView != null) {
                                                                                                                    id = R.id.tx_expiry_date;
                                                                                                                    TextView expiryDateView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (expiryDateView != null) {
                                                                                                                        id = R.id.tx_last_date;
                                                                                                                        TextView lastDateView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (lastDateView != null) {
                                                                                                                            id = R.id.tx_next_odometer;
                                                                                                                            TextView nextOdometerView = (TextView) ViewBindings.findChildViewById(rootView, id );
                                                                                                                            if (nextOdometerView != null) {
                                                                                                                                id = R.id.tx_odometer;
                                                                                                                                TextView odometerView = (TextView) ViewBindings.findChildViewById(rootView, id );
                                                                                                                                if (odometerView != null) {
                                                                                                                                    id = R.id.tx_remark;
                                                                                                                                    TextView remarkView = (TextView) ViewBindings.findChildViewById(rootView, id );
                                                                                                                                    if (remarkView != null) {
                                                                                                                                        // Reached only when every lookup succeeded. The
                                                                                                                                        // arguments must follow the constructor's parameter
                                                                                                                                        // order exactly, because many share a type, and a
                                                                                                                                        // swap would still compile but wire the wrong view
                                                                                                                                        // into a field.
                                                                                                                                        return new MaintenanceFormBinding((RelativeLayout) rootView, buttonLayout, dateFromView, dateFromLabel, dateToView, dateFrom, cancelButton, okButton, title, titleSeparator, titleLayout, middleView, middleRemark, middleService, middleType, dateLayout, odometerLayout, serviceLayout, rlTop, typeLayout, typeSpinner, expiryDateLabel, lastDateLabel, nextOdometer, odometer, remark, typeView, expiryDateView, lastDateView, nextOdometerView, odometerView, remarkView);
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
        // getResourceName turns the numeric ID into its full name in the form package:id/entry, so
        // a missing service row produces a name ending in id/rl_service.
        String missingId = rootView.getResources().getResourceName(id);
        // This method does not catch the exception, so binding a layout that lacks a required view
        // stops the caller with this message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the RelativeLayout that was passed to bind; it cannot be null, because the
     * constructor stores it before any caller can see the instance.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
