/*
 * Binds a time-range choice layout whose root is a RelativeLayout. bind checks for a title area, a
 * radio group with six preset buttons and OK and cancel icons, then keeps only the group, the two
 * icons and the share_title text. The preset buttons are not stored, so a caller works with the
 * choice through radioGroup. A missing child makes bind throw with that ID's resource name, as in
 * the other bindings here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * There is no root field or getRoot: the wrapper holds only four views, so the caller must keep
 * the root it passed to bind.
 */
public final class TimeRangeFilterBinding {
    /**
     * Image view found under share_report_cancel; this class attaches no click listener to it or
     * to the OK icon.
     */
    public final ImageView cancelButton;

    public final ImageView okButton;

    /**
     * Text view found under share_title; the tv_share_text view is only checked for presence.
     */
    public final TextView shareTitle;

    /**
     * Radio group found under radio_group; the radio_once, radio_one_hr, radio_twelve_hr,
     * radio_one_day, radio_one_week and radio_two_week buttons are looked up but not kept.
     */
    public final RadioGroup radioGroup;

    /**
     * Receives every found view in lookup order but stores only four; the rest exist only so that
     * bind fails when the layout lacks them.
     */
    private TimeRangeFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout titleLayout, @NonNull View titleSeparator,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOnce,
            @NonNull RadioButton radioOneDay, @NonNull RadioButton radioOneHr,
            @NonNull RadioButton radioOneWeek, @NonNull RadioButton radioTwelveHr,
            @NonNull RadioButton radioTwoWeek, @NonNull RelativeLayout rtTop,
            @NonNull LinearLayout shareButtonLayout, @NonNull ImageView cancelButton,
            @NonNull ImageView okButton, @NonNull TextView shareTitle,
            @NonNull TextView titleTextView) {
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.shareTitle = shareTitle;
        this.radioGroup = radioGroup;
    }

    /**
     * Searches rootView's descendants for each ID with ViewBindings.findChildViewById and casts
     * the root to RelativeLayout only after all lookups pass, so a root of another type throws
     * ClassCastException at the end.
     */
    @NonNull public static TimeRangeFilterBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after the block names the first absent
        // view.
        int id;
        missingId:
        {
            id = R.id.filter_title_layout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout != null) {
                id = R.id.filter_title_separator;
                // Fetched as a plain View, so any widget under filter_title_separator satisfies
                // the check.
                View titleSeparator = ViewBindings.findChildViewById(rootView, id);
                if (titleSeparator != null) {
                    id = R.id.radio_group;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                    if (radioGroup != null) {
                        id = R.id.radio_once;
                        RadioButton radioOnce = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (radioOnce != null) {
                            id = R.id.radio_one_day;
                            RadioButton radioOneDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (radioOneDay != null) {
                                id = R.id.radio_one_hr;
                                RadioButton radioOneHr = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (radioOneHr != null) {
                                    id = R.id.radio_one_week;
                                    RadioButton radioOneWeek = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (radioOneWeek != null) {
                                        id = R.id.radio_twelve_hr;
                                        RadioButton radioTwelveHr = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (radioTwelveHr != null) {
                                            id = R.id.radio_two_week;
                                            RadioButton radioTwoWeek = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (radioTwoWeek != null) {
                                                id = R.id.rl_top;
                                                // This method expects rl_top to be a RelativeLayout,
                                                // whereas MaintenanceFormBinding casts the same ID
                                                // to LinearLayout; each cast only has to hold within
                                                // its own layout.
                                                RelativeLayout rtTop = (RelativeLayout) ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (rtTop != null) {
                                                    id = R.id.share_button_layout;
                                                    LinearLayout shareButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (shareButtonLayout != null) {
                                                        id = R.id.share_report_cancel;
                                                        ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (cancelButton != null) {
                                                            id = R.id.share_report_ok;
                                                            ImageView okButton = (ImageView) ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (okButton != null) {
                                                                id = R.id.share_title;
                                                                TextView shareTitle = (TextView) ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (shareTitle != null) {
                                                                    id = R.id.tv_share_text;
                                                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleTextView != null) {
                                                                        // Reached only after all lookups succeed; the
                                                                        // arguments must follow the constructor's parameter
                                                                        // order, since a swap between same-typed views would
                                                                        // compile but store the wrong one.
                                                                        return new TimeRangeFilterBinding((RelativeLayout) rootView, titleLayout, titleSeparator, radioGroup, radioOnce, radioOneDay, radioOneHr, radioOneWeek, radioTwelveHr, radioTwoWeek, rtTop, shareButtonLayout, cancelButton, okButton, shareTitle, titleTextView);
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
        // Converts the remembered ID into its package:id/entry name, such as one ending in
        // id/radio_one_week when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so a layout missing any checked view makes bind fail
        // immediately rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
