/*
 * Shows drivers in a RecyclerView, one row per DriverData, with the full name and two buttons.
 * Rows are inflated from a layout, and their views are reached through a binding kept in each
 * holder. Button clicks go to an optional DriverActionListener set by the host. The list starts
 * empty and is replaced as a whole by setDrivers.
 */
package app.driver.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DriverRowBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.ArrayList;
import java.util.List;

public final class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.DriverViewHolder> {

    private List<? extends DriverData> drivers;
    private Context context;
    private DriverActionListener listener;

    public DriverListAdapter(Context context){
        this.context = context;
        this.drivers = new ArrayList<DriverData>();
    }

    @NonNull
    @Override
    public DriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vehicle_driver_item, parent, false);
        return new DriverViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DriverViewHolder holder, int position) {
        // The click lambdas below capture this row's data, so rebinding the holder for another
        // position replaces them with listeners for that item.
        DriverData data = drivers.get(position);
        holder.getBinding().driverName.setText(data.getFirstName() + " " + data.getLastName());

        holder.getBinding().btnCall.setOnClickListener(view -> {
            // If no listener has been set, clicks do nothing.
            if (listener != null) listener.onCall(data.getPhoneNo());
        });


        holder.getBinding().btnRemove.setOnClickListener(view -> {
            if (listener != null) listener.onEdit(data);
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    public void setListener(DriverActionListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the given list itself rather than a copy and redraws every row. The list must not be
     * null, because getItemCount reads its size.
     */
    public void setDrivers(List<? extends DriverData> list){
        this.drivers = list;
        notifyDataSetChanged();
    }

    public interface DriverActionListener {
        /**
         * Receives the driver's phone number, as passed from the call button.
         */
        void onCall(String driverDetails);
        void onEdit(DriverData driver);
    }

    public final class DriverViewHolder extends RecyclerView.ViewHolder {
        private DriverRowBinding binding;
        public DriverViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = DriverRowBinding.bind(itemView);
        }

        public DriverRowBinding getBinding() {
            return binding;
        }
    }
}
