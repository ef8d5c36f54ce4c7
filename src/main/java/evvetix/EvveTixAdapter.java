/*
 * Binds each lock-history entry to an evve_tix_item row through a view binding made once per
 * holder. updateItems swaps the whole list and redraws every row, and getItemCount reads the same
 * list that onBindViewHolder indexes.
 */
package evvetix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.EvveTixDTO;

import java.util.ArrayList;
import java.util.List;

import app.binding.EvveTixItemBinding;

/**
 * Rows of a vehicle's lock history: vehicle, date, what was done and a locked/unlocked icon.
 */
public final class EvveTixAdapter extends RecyclerView.Adapter<EvveTixAdapter.ItemHolder> {
    /**
     * The adapter keeps the list it is given and shows whatever list it was last handed.
     */
    private List<EvveTixDTO> items;

    public EvveTixAdapter(List<EvveTixDTO> items) {
        this.items = items;
    }

    /** Replaces the rows; a null list shows none. */
    public void updateItems(List<EvveTixDTO> newItems) {
        // The empty fallback keeps getItemCount and onBindViewHolder from dereferencing null.
        items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evve_tix_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        EvveTixDTO item = items.get(position);
        holder.binding.vehicleNoText.setText(item.getVehicleNo());
        holder.binding.dateText.setText(item.getAdded());
        holder.binding.conditionText.setText(item.getStatus());
        // equals is called on the constant, so a null request type does not throw; like any value
        // other than LOCK, it shows the unlocked icon.
        holder.binding.stateIcon.setImageResource("LOCK".equals(item.getRequestType())
                ? R.drawable.lock_state_locked : R.drawable.lock_state_unlocked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final EvveTixItemBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            // Binding once here keeps the view lookups out of every bind.
            binding = EvveTixItemBinding.bind(itemView);
        }
    }
}
