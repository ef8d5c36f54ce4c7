/*
 * Binds a layout holding close and pay buttons, a message text and several title and container
 * views, and requires all seven child IDs to be present. Callers inflate the layout themselves and
 * hand its root to bind. bind walks the IDs in a fixed order and stops at the first missing one,
 * throwing with its resource name. The constructor stores the two buttons, the message text and
 * the root, while the other four views are still required to exist.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * ViewBinding for a layout with close and pay buttons and a message.
 */
public final class FilterButtonsBinding {
    public final Button closeButton;

    public final TextView messageText;

    public final Button payButton;

    private final LinearLayout rootView;

    /**
     * Takes every looked-up view so that bind can pass its full result set, but assigns only the
     * fields declared above.
     */
    private FilterButtonsBinding(LinearLayout rootView, Button closeButton, Button payButton,
            LinearLayout filterButtonLayout, TextView filterTitle, View filterTitleSeparator,
            TextView tvInfo, TextView messageText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.payButton = payButton;
        this.messageText = messageText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FilterButtonsBinding bind(View rootView) {
        int id;
        // Lookups run in this order, so when several views are absent the exception names the
        // first one in the sequence, btn_close before btn_pay and so on.
        missingId: {
            id = R.id.btn_close;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.filter_button_layout;
            LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterButtonLayout == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.filter_title_separator;
            // Fetched as a plain View with no cast; its non-null check still makes it mandatory.
            View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (filterTitleSeparator == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a LinearLayout or the
            // cast throws.
            return new FilterButtonsBinding((LinearLayout) rootView, closeButton, payButton,
                    filterButtonLayout, filterTitle, filterTitleSeparator, tvInfo, messageText);
        }
        // getResourceName turns the integer ID into its full name of the form package:id/entry, so
        // the message points at the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
