/*
 * Binds one vehicle row of a vehicle list, using its own holder and row layout in place of the
 * parent adapter's. For each position it takes the displayed vehicle and tags the row container
 * with it. It then fills the icon, the number with highlighting, alias, AC icon, address, last
 * update time in the chosen clock format, and parked time. It also fills the point of interest,
 * speed, today's distance, battery, signal, satellites, ignition, lock, park, panic, the inactive
 * overlay and fuel. Row clicks are wired through the parent's bindClickListener on that tagged
 * container.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VehicleItemBinding;
import app.login.AppPreferences;
import app.login.BatteryDisplay;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.vehicleList.VehicleIconResolver;

import java.util.Arrays;
import java.util.Objects;

public final class VehicleListAdapter extends com.renlavel.gps.tracker.vehicleList.VehicleListAdapter {

    public VehicleListAdapter(FragmentActivity fragment, boolean isTabLayout) {
        // requireNonNull throws a NullPointerException at once when no activity is given, before
        // the parent receives it.
        super(Objects.requireNonNull(fragment), isTabLayout);
    }


    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once in the constructor, so each rebind reuses the same view references.
         */
        private VehicleItemBinding binding;

        public VehicleViewHolder(View view) {
            super(Objects.requireNonNull(view));
            VehicleItemBinding binding = VehicleItemBinding.bind(view);
            this.binding = binding;
        }

        public VehicleItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed so
        // the XML layout params take effect.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_item, viewGroup, false);
        return new VehicleViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
        VehicleData vehicleData = getDisplayedVehicles().get(i);
        VehicleData vehicleData2 = vehicleData;
        // The container keeps the vehicle as its tag. It is the same view later passed to
        // bindClickListener, so click handling can read the vehicle from the view.
        vehicleViewHolder.getBinding().itemViewsContainer.setTag(vehicleData2);

        VehicleStatus vehicleStatus = vehicleData2.getVehicleStatusEnum();

        // The icon is chosen from both the status and the vehicle type.
        vehicleViewHolder.getBinding().ivVehicle.setImageResource(VehicleIconResolver.INSTANCE.getVehicleIcon(vehicleStatus,
                vehicleData2.getVehicleTypeEnum()));

        TextView tvVehicleNumber = vehicleViewHolder.getBinding().tvVehicleNumber;
        String vehicleNo = vehicleData2.getVehicleNo();
        // A vehicle with no number fails here with a NullPointerException rather than inside
        // highlightText.
        Objects.requireNonNull(vehicleNo);
        highlightText(tvVehicleNumber, vehicleNo);
        TextView textView = vehicleViewHolder.getBinding().tvVehicleAlias;
        String alias = vehicleData2.getAlias();
        String str = "";
        // The alias is wrapped in parentheses with a leading space so it reads after the number,
        // so "Truck" gives " (Truck)". A null or empty alias sets empty text, which clears a
        // recycled row's old alias.
        if (alias != null && alias.length() > 0) {
            str = " (" + vehicleData2.getAlias() + ")";
        }

        textView.setText(str);
        int aCDrawable = vehicleData2.getACDrawable();
        // An AC drawable id of 0 means no AC icon. Android never assigns 0 as a resource id, so
        // the view is hidden instead of given that id.
        if (aCDrawable == 0) {
            vehicleViewHolder.getBinding().ivVehicleAc.setVisibility(View.GONE);
        } else {
            vehicleViewHolder.getBinding().ivVehicleAc.setVisibility(View.VISIBLE);
            vehicleViewHolder.getBinding().ivVehicleAc.setImageResource(aCDrawable);
        }
        TextView tvVehicleAddress = vehicleViewHolder.getBinding().tvVehicleAddress;
        bindAddress(vehicleData2, tvVehicleAddress);
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            String convertDateTime12h = DateTimeUtils.instance.convertDateTime12h(vehicleData2.getLastUpdated());
            vehicleViewHolder.getBinding().tvVehicleUpdatedTime.setText(convertDateTime12h);
        } else {
            vehicleViewHolder.getBinding().tvVehicleUpdatedTime.setText(vehicleData2.getLastUpdated());
        }
        vehicleViewHolder.getBinding().tvVehicleParked.setText(vehicleData2.getSinceText());
        // When there is no point of interest, its text is cleared as well as hidden, so a recycled
        // row shows no stale value.
        if (vehicleData2.getPoi() != null) {
            vehicleViewHolder.getBinding().tvVehiclePoi.setVisibility(View.VISIBLE);
            vehicleViewHolder.getBinding().ivVehiclePoi.setVisibility(View.VISIBLE);
            vehicleViewHolder.getBinding().tvVehiclePoi.setText(vehicleData2.getPoi());
        } else {
            vehicleViewHolder.getBinding().tvVehiclePoi.setVisibility(View.GONE);
            vehicleViewHolder.getBinding().ivVehiclePoi.setVisibility(View.GONE);
            vehicleViewHolder.getBinding().tvVehiclePoi.setText("");
        }

        // Runs before the speed text is built, so any change it makes to the vehicle is what the
        // row shows.
        resetStaleSpeed(vehicleData2, VehicleStatus.Companion.getByUiValue(vehicleData2.getState()));

        // Speed and distance are the raw numbers followed by a space and a unit string. For
        // example, speed 42 becomes "42 " plus the km_per_hour text.
        vehicleViewHolder.getBinding().tvVehicleSpeed.setText(vehicleData2.getSpeed() + " " + getContext().getResources().getText(R.string.km_per_hour));
        vehicleViewHolder.getBinding().tvVehicleDistance.setText(vehicleData2.getTodayKm() + " " + getContext().getResources().getText(R.string.km));


        BatteryDisplay.instance.bindBattery(vehicleViewHolder.getBinding().ivBtry, vehicleViewHolder.getBinding().tvBtry, vehicleData2);

        vehicleViewHolder.getBinding().ivGsmSignal.setImageResource(vehicleData2.getGSMSignalIcon());

        vehicleViewHolder.getBinding().tvSatellite.setText(vehicleData2.getSatelliteText());

        // The key image follows the ignition flag, with one drawable for on and one for off.
        if (vehicleData2.isIgnition()) {
            vehicleViewHolder.getBinding().ivKey.setImageResource(R.drawable.ignition_on);
        } else {
            vehicleViewHolder.getBinding().ivKey.setImageResource(R.drawable.ignition_off);
        }

        // A TextView must be selected for marquee ellipsizing to scroll, so this lets a long
        // vehicle number scroll when the layout uses marquee.
        vehicleViewHolder.getBinding().tvVehicleNumber.setSelected(true);

        bindClickListener(vehicleViewHolder.getBinding().itemViewsContainer);

        VehicleData.TerminalPacketMeta terminalPacketMeta = vehicleData2.getTerminalPacketMeta();

        //set Lock Icon on the screen.
        boolean lockStatus = vehicleData2.isLock();
        ImageView imageView = vehicleViewHolder.getBinding().lblLock;

        // The lock icon is set both ways, so a recycled row never keeps a previous vehicle's lock
        // state.
        if (lockStatus) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }


        // Park and panic icons are hidden when packet metadata is absent.
        if (terminalPacketMeta != null) {
            if (terminalPacketMeta.isParked()) vehicleViewHolder.getBinding().ivPark.setVisibility(View.VISIBLE);
            else  vehicleViewHolder.getBinding().ivPark.setVisibility(View.GONE);

        }

        // The block above acts only when metadata exists. With no metadata, this block's else
        // branch hides both the park and panic icons.
        if (terminalPacketMeta != null) {
            if (terminalPacketMeta.isPanic()) vehicleViewHolder.getBinding().ivPanic.setVisibility (View.VISIBLE);
            else vehicleViewHolder.getBinding().ivPanic.setVisibility(View.GONE);
        } else {
            vehicleViewHolder.getBinding().ivPark.setVisibility(View.GONE);
            vehicleViewHolder.getBinding().ivPanic.setVisibility(View.GONE);
        }
        // An inactive vehicle gets the overlay frame on top of its row, and active vehicles have
        // it hidden.
        if (!vehicleData2.isActive()){
            vehicleViewHolder.getBinding().flInactiveVehicle.setVisibility(View.VISIBLE);
        } else {
            vehicleViewHolder.getBinding().flInactiveVehicle.setVisibility(View.GONE);
        }

        // The fuel container is hidden on every bind.
        vehicleViewHolder.getBinding().fuelViewsLnl.setVisibility(View.GONE);
        // When mileage is above 1.1, today's fuel goes into tvUsedFuel with two decimals and an L
        // suffix, so 3.456 gives "3.46L". String.format uses the default locale, so the decimal
        // separator may be a comma.
        if (vehicleData2.getMileage() > 1.1) {
            TextView textView1 = vehicleViewHolder.getBinding().tvUsedFuel;
            Object[] objArr = {Double.valueOf(vehicleData2.getTodayFuelConsumed())};
            String format = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
            textView1.setText(format + "L");
        }
    }


}
