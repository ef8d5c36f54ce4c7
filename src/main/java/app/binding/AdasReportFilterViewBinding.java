/*
 * Holds public final references to sixteen views of one layout: nine check boxes, two date text
 * views, cancel and submit images, and three labels. The only way to create an instance is bind,
 * which takes an already built view tree, as no inflate helper exists here. bind looks up
 * twenty-two ids under that tree in a fixed order. If any id is absent, it throws and names the
 * first missing one. Otherwise it calls the private constructor, which stores the views callers
 * can reach.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class AdasReportFilterViewBinding {
    /**
     * The view passed to bind, which bind casts to RelativeLayout and getRoot returns. A layout
     * whose top view is any other class fails at that cast, and only after every child lookup has
     * succeeded.
     */
    private final RelativeLayout root;

    /**
     * cbCameraBlocking through cbSda are the nine check boxes, found under ids cb_camera_blocking
     * through cb_sda. They are public final fields, so callers read or change their checked state
     * directly on the instances shown on screen.
     */
    public final CheckBox cbCameraBlocking;

    public final CheckBox cbErrorCode;

    public final CheckBox cbFrdColli;

    public final CheckBox cbFrdProxi;

    public final CheckBox cbLdwLeft;

    public final CheckBox cbLdwRight;

    public final CheckBox cbLowVisibility;

    public final CheckBox cbPedesColli;

    public final CheckBox cbSda;

    /**
     * Read from filter_date_from_time, not from an id shaped like the field name. dateToTime
     * likewise comes from filter_date_to_time.
     */
    public final TextView dateFromTime;

    public final TextView dateToTime;

    /**
     * An ImageView found under filter_report_cancel, while submitButton comes from the id submit.
     * Renaming either id in the layout means editing bind, not the field.
     */
    public final ImageView cancelButton;

    public final ImageView submitButton;

    /**
     * tvFrom, tvTitle and tvTo come from tv_from, tv_title and tv_to, the last three ids that bind
     * checks.
     */
    public final TextView tvFrom;

    public final TextView tvTitle;

    public final TextView tvTo;

    /**
     * Takes every view bind found, in bind's lookup order, but keeps fields only for sixteen of
     * them. filterButtonLayout, llCb, llFrom, llTo, middle and rlTop are received and not stored,
     * so they matter only as views bind requires. llFrom and llTo are typed as TextView. Arguments
     * are matched by position, and many share a type, so swapping two of them would still compile.
     */
    private AdasReportFilterViewBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbCameraBlocking, @NonNull CheckBox cbErrorCode,
            @NonNull CheckBox cbFrdColli, @NonNull CheckBox cbFrdProxi,
            @NonNull CheckBox cbLdwLeft, @NonNull CheckBox cbLdwRight,
            @NonNull CheckBox cbLowVisibility, @NonNull CheckBox cbPedesColli,
            @NonNull CheckBox cbSda, @NonNull LinearLayout filterButtonLayout,
            @NonNull TextView dateFromTime, @NonNull TextView dateToTime,
            @NonNull ImageView cancelButton, @NonNull LinearLayout llCb, @NonNull TextView llFrom,
            @NonNull TextView llTo, @NonNull ImageView middle, @NonNull RelativeLayout rlTop,
            @NonNull ImageView submitButton, @NonNull TextView tvFrom, @NonNull TextView tvTitle,
            @NonNull TextView tvTo) {
        this.root = rootView;
        this.cbCameraBlocking = cbCameraBlocking;
        this.cbErrorCode = cbErrorCode;
        this.cbFrdColli = cbFrdColli;
        this.cbFrdProxi = cbFrdProxi;
        this.cbLdwLeft = cbLdwLeft;
        this.cbLdwRight = cbLdwRight;
        this.cbLowVisibility = cbLowVisibility;
        this.cbPedesColli = cbPedesColli;
        this.cbSda = cbSda;
        this.dateFromTime = dateFromTime;
        this.dateToTime = dateToTime;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.tvFrom = tvFrom;
        this.tvTitle = tvTitle;
        this.tvTo = tvTo;
    }

    /**
     * Returns the RelativeLayout that bind received, the top of the bound tree.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdasReportFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // No break names this label. A null result makes its if false, and every later lookup is
        // nested inside that if, so control skips the rest and leaves the block with id still
        // holding the id that failed.
        missingId: {
            // Ids are tried in alphabetical order of their names, from cb_camera_blocking to
            // tv_to. If several are missing, only the first in this order is reported; for
            // example, with both cb_sda and tv_title absent, cb_sda is named.
            id = R.id.cb_camera_blocking;
            CheckBox cbCameraBlocking = ViewBindings.findChildViewById(rootView, id);
            if (cbCameraBlocking != null) {
                id = R.id.cb_error_code;
                CheckBox cbErrorCode = ViewBindings.findChildViewById(rootView, id);
                if (cbErrorCode != null) {
                    id = R.id.cb_frd_colli;
                    CheckBox cbFrdColli = ViewBindings.findChildViewById(rootView, id);
                    if (cbFrdColli != null) {
                        id = R.id.cb_frd_proxi;
                        CheckBox cbFrdProxi = ViewBindings.findChildViewById(rootView, id);
                        if (cbFrdProxi != null) {
                            id = R.id.cb_ldw_left;
                            CheckBox cbLdwLeft = ViewBindings.findChildViewById(rootView, id);
                            if (cbLdwLeft != null) {
                                id = R.id.cb_ldw_right;
                                CheckBox cbLdwRight = ViewBindings.findChildViewById(rootView, id);
                                if (cbLdwRight != null) {
                                    id = R.id.cb_low_visibility;
                                    CheckBox cbLowVisibility = ViewBindings.findChildViewById(rootView, id);
                                    if (cbLowVisibility != null) {
                                        id = R.id.cb_pedes_colli;
                                        CheckBox cbPedesColli = ViewBindings.findChildViewById(rootView, id);
                                        if (cbPedesColli != null) {
                                            id = R.id.cb_sda;
                                            CheckBox cbSda = ViewBindings.findChildViewById(rootView, id);
                                            if (cbSda != null) {
                                                // filter_button_layout, and further down ll_cb,
                                                // ll_from, ll_to, middle and rl_top, must exist even
                                                // though the binding keeps no field for them.
                                                // Removing any of them from the layout makes bind
                                                // throw.
                                                id = R.id.filter_button_layout;
                                                LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (filterButtonLayout != null) {
                                                    id = R.id.filter_date_from_time;
                                                    TextView dateFromTime = ViewBindings.findChildViewById(rootView, id);
                                                    if (dateFromTime != null) {
                                                        id = R.id.filter_date_to_time;
                                                        TextView dateToTime = ViewBindings.findChildViewById(rootView, id);
                                                        if (dateToTime != null) {
                                                            id = R.id.filter_report_cancel;
                                                            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (cancelButton != null) {
                                                                id = R.id.ll_cb;
                                                                LinearLayout llCb = ViewBindings.findChildViewById(rootView, id);
                                                                if (llCb != null) {
                                                                    id = R.id.ll_from;
                                                                    TextView llFrom = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llFrom != null) {
                                                                        id = R.id.ll_to;
                                                                        TextView llTo = ViewBindings.findChildViewById(rootView, id);
                                                                        if (llTo != null) {
                                                                            id = R.id.middle;
                                                                            ImageView middle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (middle != null) {
                                                                                id = R.id.rl_top;
                                                                                RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rlTop != null) {
                                                                                    id = R.id.submit;
                                                                                    ImageView submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (submitButton != null) {
                                                                                        id = R.id.tv_from;
                                                                                        TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvFrom != null) {
                                                                                            id = R.id.tv_title;
                                                                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvTitle != null) {
                                                                                                id = R.id.tv_to;
                                                                                                TextView tvTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTo != null) {
                                                                                                    // The cast requires the layout's top view to be a
                                                                                                    // RelativeLayout. Any other root class throws
                                                                                                    // ClassCastException here, after every child was
                                                                                                    // found.
                                                                                                    return new AdasReportFilterViewBinding((RelativeLayout) rootView,
                                                                                                            cbCameraBlocking, cbErrorCode, cbFrdColli,
                                                                                                            cbFrdProxi, cbLdwLeft, cbLdwRight,
                                                                                                            cbLowVisibility, cbPedesColli, cbSda,
                                                                                                            filterButtonLayout, dateFromTime,
                                                                                                            dateToTime, cancelButton, llCb, llFrom,
                                                                                                            llTo, middle, rlTop, submitButton, tvFrom,
                                                                                                            tvTitle, tvTo);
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
        // Reached only after a lookup returned null. getResourceName turns the int id back into
        // its resource name, so the error names the view rather than a number. For example, when
        // cb_sda is the first missing id, the message ends in a name of the form
        // package:id/cb_sda.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull promise: bind never returns null, and a layout lacking a
        // view fails here rather than at a later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
