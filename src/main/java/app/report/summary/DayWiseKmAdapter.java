/*
 * Shows one row per DayWiseKm entry with its date, total distance, optional fuel and duration.
 * Rows are inflated from a layout and filled through a generated binding that each holder keeps.
 */
package app.report.summary;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.GroupSummaryBinding;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.DayWiseKm;
import java.util.ArrayList;

public final class DayWiseKmAdapter extends BaseDayWiseKmAdapter {
    public DayWiseKmAdapter(ArrayList<DayWiseKm> myDataset) {
        super(myDataset);
    }

    @Override
    public KmSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_km_summary_row, viewGroup, false);
        return new KmSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only KmSummaryViewHolder instances.
        KmSummaryViewHolder holder = (KmSummaryViewHolder) viewHolder;
        ArrayList items = getItems();
        // With a null backing list the item is null and each field below receives null.
        DayWiseKm item = items != null ? (DayWiseKm) items.get(position) : null;
        // Attaches the bound item to the row's root view as its tag.
        holder.getBinding().root.setTag(item);
        // The date goes into the view named tvVehicleNumber.
        holder.getBinding().tvVehicleNumber.setText(item != null ? item.getDate() : null);
        // The distance double is boxed and turned to text, so 12.5 shows as "12.5".
        holder.getBinding().groupSummaryTotalKm.setText(String.valueOf(item != null ? Double.valueOf(item.getTotalDistance()) : null));
        // A null or empty fuel value hides the whole fuel row (View.GONE) instead of showing a
        // blank.
        if (TextUtils.isEmpty(item != null ? item.getTotalFuelConsumed() : null)) {
            holder.getBinding().summaryFuelRow.setVisibility(View.GONE);
        } else {
            // Visibility has to be set back to View.VISIBLE, because a recycled holder may
            // have been hidden by an earlier item.
            holder.getBinding().summaryFuelRow.setVisibility(View.VISIBLE);
            holder.getBinding().groupSummaryTotalFuel.setText(item != null ? item.getTotalFuelConsumed() : null);
        }
        holder.getBinding().groupSummaryTotalDuration.setText(item != null ? item.getHhmmss() : null);
    }

    public static final class KmSummaryViewHolder extends RecyclerView.ViewHolder {
        private GroupSummaryBinding binding;

        /**
         * Binds the views once per holder, so each later bind reuses the looked-up references.
         */
        public KmSummaryViewHolder(View view) {
            super(view);
            GroupSummaryBinding itemBinding = GroupSummaryBinding.bind(view);
            this.binding = itemBinding;
        }

        public final GroupSummaryBinding getBinding() {
            return this.binding;
        }
    }
}
