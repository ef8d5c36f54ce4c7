/*
 * Shows one row per day of a km summary, with the day's date, total distance, duration and, only
 * when present, fuel consumed. The base adapter holds the list. onCreateViewHolder inflates the
 * row layout and wraps it in a holder that binds its views once. onBindViewHolder reads the item
 * at the given position and writes it into that binding.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupSummaryBinding;
import app.report.summary.BaseDayWiseKmAdapter;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.DayWiseKm;

import java.util.ArrayList;

public final class DayWiseKmAdapter extends BaseDayWiseKmAdapter {

    public DayWiseKmAdapter(ArrayList<DayWiseKm> list) {
        super(list);
    }

    @Override
    public DayWiseKmViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params from the row XML take effect.
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.group_km_summary_row,
                parent,
                false);

        return new DayWiseKmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final DayWiseKmViewHolder dayViewHolder = (DayWiseKmViewHolder) viewHolder;

        ArrayList<DayWiseKm> filteredList = getItems();

        DayWiseKm filteredModel = filteredList != null ? filteredList.get(position) : null;
        GroupSummaryBinding viewBinder = dayViewHolder.getBinding();
        // The root keeps its day model as its tag, so code that holds only the row view can get
        // the model back.
        viewBinder.root.setTag(filteredModel);
        viewBinder.tvVehicleNumber.setText(filteredModel != null ? filteredModel.getDate() : null);
        viewBinder.groupSummaryTotalKm.setText(String.valueOf(filteredModel != null ? filteredModel.getTotalDistance() : null));
        viewBinder.groupSummaryTotalDuration.setText(filteredModel != null ? filteredModel.getHhmmss() : null);
        // The fuel row shows only a day with a fuel value.
        String fuel = filteredModel != null ? filteredModel.getTotalFuelConsumed() : null;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank fuel value hides
        // the whole fuel row.
        viewBinder.summaryFuelRow.setVisibility(TextUtils.isEmpty(fuel) ? View.GONE : View.VISIBLE);
        viewBinder.groupSummaryTotalFuel.setText(fuel);

    }

    public static final class DayWiseKmViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per inflated view, so each rebind reuses the same view references instead
         * of looking them up again.
         */
        private GroupSummaryBinding binding;

        public DayWiseKmViewHolder(View view) {
            super(view);
            GroupSummaryBinding binding = GroupSummaryBinding.bind(view);
            this.binding = binding;
        }

        public GroupSummaryBinding getBinding() {
            return this.binding;
        }
    }
}
