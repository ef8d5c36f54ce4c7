/*
 * Binds a violation detail item: seven value TextViews, each paired with a label TextView, inside
 * a RelativeLayout root exposed as a public field. bind looks up fourteen children by ID in a
 * fixed order: added, address and dvName, then the seven labels, then location, remark, vNo and
 * violationType. It throws with the name of the first missing ID. The labels are checked but not
 * stored, so only the value fields are reachable through the binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * ViewBinding for a layout showing the details of a violation.
 */
public final class ViolationListItemBinding {
    /**
     * Value views added, address, dvName, location, remark, vNo and violationType each have a lbl_
     * counterpart in the layout, looked up in bind.
     */
    public final TextView added;

    public final TextView address;

    public final TextView dvName;

    public final TextView location;

    public final TextView remark;

    /**
     * The same view passed to bind, cast to RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final TextView vNo;

    public final TextView violationType;

    /**
     * Holds the root twice and all fourteen looked-up views in bind's order. The field is assigned
     * from rootView1, not from the first parameter.
     */
    private ViolationListItemBinding(RelativeLayout rootView, TextView added, TextView address,
            RelativeLayout rootView1, TextView dvName, TextView lblAdded, TextView lblAddress,
            TextView lblDvName, TextView lblLocation, TextView lblRemark, TextView lblVNo,
            TextView lblViolationType, TextView location, TextView remark, TextView vNo,
            TextView violationType) {
        this.added = added;
        this.address = address;
        this.rootView = rootView1;
        this.dvName = dvName;
        this.location = location;
        this.remark = remark;
        this.vNo = vNo;
        this.violationType = violationType;
    }

    public static ViolationListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.added;
            TextView added = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (added == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.dvName;
            TextView dvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dvName == null) {
                break missingId;
            }

            // Label lookups begin here. Each label is required even though only its paired value
            // is kept, so a layout without a label makes bind throw.
            id = R.id.lbl_added;
            TextView lblAdded = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblAdded == null) {
                break missingId;
            }

            id = R.id.lbl_address;
            TextView lblAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblAddress == null) {
                break missingId;
            }

            id = R.id.lbl_dvName;
            TextView lblDvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblDvName == null) {
                break missingId;
            }

            id = R.id.lbl_location;
            TextView lblLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblLocation == null) {
                break missingId;
            }

            id = R.id.lbl_remark;
            TextView lblRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblRemark == null) {
                break missingId;
            }

            id = R.id.lbl_vNo;
            TextView lblVNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblVNo == null) {
                break missingId;
            }

            id = R.id.lbl_violationType;
            TextView lblViolationType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblViolationType == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.remark;
            TextView remark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            // vNo is checked before violationType, so if both are absent the error names vNo.
            id = R.id.vNo;
            TextView vNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vNo == null) {
                break missingId;
            }

            id = R.id.violationType;
            TextView violationType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (violationType == null) {
                break missingId;
            }

            // Sixteen arguments, fourteen of them TextViews. Their order must match the
            // constructor exactly, because same-typed views can be swapped without a compile
            // error.
            return new ViolationListItemBinding((RelativeLayout) rootView, added, address,
                    (RelativeLayout) rootView, dvName, lblAdded, lblAddress, lblDvName, lblLocation,
                    lblRemark, lblVNo, lblViolationType, location, remark, vNo, violationType);
        }
        // Here id holds the ID of the failed lookup, for example R.id.lbl_remark when only that
        // label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
