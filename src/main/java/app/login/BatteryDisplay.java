/*
 * Fills a vehicle row's battery slot with either a percentage text or an icon, choosing from the
 * vehicle type and the device type of a VehicleData. Assets and a fixed set of device types show
 * text built from the terminal packet meta, and other device types show the icon resource the data
 * supplies. In each branch one of the two views is made visible and the other hidden.
 */
package app.login;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.VehicleData;

public final class BatteryDisplay {
    public static final BatteryDisplay instance = new BatteryDisplay();

    private BatteryDisplay() {
    }

    public final void bindBattery(
            ImageView ivBtry,
            TextView tvBtry,
            VehicleData data
    ) {
        VehicleType vehicleType =
                VehicleType.Companion.getBytype(data.getVehicleType());

        DeviceTypes deviceType =
                DeviceTypes.Companion.getByUiValue(data.getDeviceType());

        VehicleData.TerminalPacketMeta meta =
                data.getTerminalPacketMeta();

        // Asset
        if (vehicleType == VehicleType.Asset) {
            // Assets always show the internal battery text whatever their device type, and the
            // return skips the device switch.
            setBatteryText(meta, tvBtry, ivBtry, false);
            return;
        }

        // Vehicle
        switch (deviceType) {

            // These three device types show the external battery reading taken from getEBattery.
            case HHD:
            case JT_701_D:
            case TRAQLOCK01:
                setBatteryText(meta, tvBtry, ivBtry, true);
                break;

            // These device types show the internal battery reading taken from getBattery.
            case BW602:
            case EV18:
            case SHE_01:
            case GT_300:
            case MAPOUT_CARD:
            case ATLANTA_PORTABLE:
            case AT06:
            case CANTRACK_PORTABLE:
                // same as false
                setBatteryText(meta, tvBtry, ivBtry, false);

                break;

            // Every other device type shows the battery icon from the data and hides the text.
            default:
                ivBtry.setVisibility(View.VISIBLE);
                tvBtry.setVisibility(View.GONE);
                ivBtry.setImageResource(data.getBatteryIcon());
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setBatteryText(
            VehicleData.TerminalPacketMeta meta,
            TextView batteryText,
            ImageView batteryIcon,
            boolean external
    ) {
        // Hides the icon and shows the text; a battery value of 85 becomes "85%", and a null meta
        // clears the text to an empty string.
        batteryIcon.setVisibility(View.GONE);
        batteryText.setVisibility(View.VISIBLE);

        String value = meta != null
                ? external
                ? meta.getEBattery() + "%"
                : meta.getBattery() + "%"
                : "";

        batteryText.setText(value);
    }
}
