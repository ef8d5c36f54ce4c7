/*
 * Gives typed access to one status report item: a checkbox, an icon and a text view that bind
 * finds under a RelativeLayout root. bind checks the three IDs in turn and throws with the name of
 * the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

public final class StatusReportItemBinding {

    public final ImageView statusIcon;

    public final CheckBox checkBox;

    public final TextView statusText;

    /**
     * rootView is only used by bind, through its RelativeLayout cast; no root field or getRoot
     * exists, so callers must keep the item view themselves.
     */
    private StatusReportItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView statusIcon, @NonNull
            TextView statusText) {
        this.checkBox = checkBox;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @NonNull public static StatusReportItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cb_status_report_item;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = R.id.iv_status_report_item;
                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (statusIcon != null) {
                    id = R.id.tv_status_Report_item;
                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        return new StatusReportItemBinding((RelativeLayout) rootView, checkBox, statusIcon, statusText);
                    }
                }
            }
        }
        // The message names the first missing ID; for example, iv_status_report_item when the
        // checkbox exists but the icon does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
