/*
 * Binds a row layout showing a driver name, an assigned vehicle and a call control, all three as
 * TextViews. bind looks up btn_call, tv_asigned_vehicle and tv_driver_name in that order and
 * throws, naming the first one that is missing. The root RelativeLayout is exposed as the public
 * rootView field, since the class has no getRoot method.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.hybrid.gps.R;

/**
 * ViewBinding for a layout with a driver name, an assigned vehicle and a call button.
 */
public final class VehicleAssignBinding {
    /**
     * Typed as TextView, so the cast in bind only requires the layout's view to be a TextView or
     * one of its subclasses.
     */
    public final TextView btnCall;

    public final RelativeLayout rootView;

    public final TextView tvAssignedVehicle;

    public final TextView tvDriverName;

    /**
     * Receives the root twice. The field is set from rootView1, and bind passes the same cast root
     * for both parameters, so either gives the same value.
     */
    private VehicleAssignBinding(RelativeLayout rootView, TextView btnCall,
                                 RelativeLayout rootView1, TextView tvAssignedVehicle,
                                 TextView tvDriverName) {
        this.btnCall = btnCall;
        this.rootView = rootView1;
        this.tvAssignedVehicle = tvAssignedVehicle;
        this.tvDriverName = tvDriverName;
    }

    public static VehicleAssignBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_call;
            TextView btnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.tv_asigned_vehicle;
            TextView tvAssignedVehicle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssignedVehicle == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView tvDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout once for each root parameter; a different root
            // type fails at the first cast.
            return new VehicleAssignBinding((RelativeLayout) rootView, btnCall,
                    (RelativeLayout) rootView, tvAssignedVehicle, tvDriverName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
