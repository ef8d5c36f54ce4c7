/*
 * Binds group km summary rows, each showing a vehicle's number, total distance, total time and,
 * when a mileage is set, fuel used. getItemCount and onBindViewHolder both read the parent's
 * filtered list, so positions stay in step. Each bound row stores its GroupSummaryKM as the view
 * tag, and a tap reads it back and passes it to the listener held in KmSummaryAdapter.Companion.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupSummaryBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.GroupSummaryKM;

import java.util.ArrayList;
import java.util.Arrays;

import app.login.DateTimeUtils;

public final class GroupKmSummaryAdapter extends KmSummaryAdapter {

    public GroupKmSummaryAdapter(ArrayList<GroupSummaryKM> myDataset) {
        super(myDataset);
    }

    /**
     * The listener is looked up at tap time, so one registered after binding still gets taps; with
     * none registered the tap is ignored.
     */
    private static final void onItemClick(View view) {
        KmSummaryAdapter.SummaryListener summaryListener = KmSummaryAdapter.Companion.getSummaryListener();
        if (summaryListener != null) {
            summaryListener.onVehicleSelected((GroupSummaryKM) (view != null ? view.getTag() : null));
        }
    }

    @Override
    public GroupKmSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_km_summary_row, parent, false);
        return new GroupKmSummaryViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return getFilteredVehicles().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerView, int position) {
        GroupKmSummaryViewHolder groupKmSummaryViewHolder = (GroupKmSummaryViewHolder) recyclerView;
        Object item = getFilteredVehicles().get(position);
        GroupSummaryKM groupSummaryKM = (GroupSummaryKM) item;
        groupKmSummaryViewHolder.getBinding().root.setTag(groupSummaryKM);
        groupKmSummaryViewHolder.getBinding().tvVehicleNumber.setText(groupSummaryKM.getVehicleNo());

        groupKmSummaryViewHolder.getBinding().groupSummaryTotalKm.setText(String.valueOf(groupSummaryKM.getTotalDistance()));

        groupKmSummaryViewHolder.getBinding().groupSummaryTotalDuration
                .setText(DateTimeUtils.instance.formatHmsDuration(groupSummaryKM.getTotalTime()));

        // Fuel is shown only when the vehicle has a mileage set
        if (groupSummaryKM.getMilage() > 1.1) {
            // Visibility is set in both branches because holders are recycled; a row reused from a
            // vehicle with mileage would otherwise keep its fuel line.
            groupKmSummaryViewHolder.getBinding().summaryFuelRow.setVisibility(View.VISIBLE);
            TextView textView = groupKmSummaryViewHolder.getBinding().groupSummaryTotalFuel;
            // For 250 km at mileage 12.5 the row shows "20.00"; a mileage of 0 or 1 hides the row
            // instead.
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{groupSummaryKM.getTotalDistance() / groupSummaryKM.getMilage()}, 1));
            textView.setText(format);
        } else groupKmSummaryViewHolder.getBinding().summaryFuelRow.setVisibility(View.GONE);

        groupKmSummaryViewHolder.getBinding().root.setOnClickListener(v -> onItemClick(v));
    }

    public static final class GroupKmSummaryViewHolder extends RecyclerView.ViewHolder {
        private GroupSummaryBinding binding;

        public GroupKmSummaryViewHolder(View view) {
            super(view);

            // Bound once per holder, so every later bind reuses the looked-up views.
            GroupSummaryBinding bind = GroupSummaryBinding.bind(view);
            binding = bind;
        }

        public final GroupSummaryBinding getBinding() {
            return binding;
        }
    }
}
