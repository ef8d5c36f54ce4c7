/*
 * Lists trip summaries, one row per RouteTripSummaryModel, showing its dates, addresses, running
 * time, distance and speeds as text taken from the model. setTrips swaps in a new list and redraws
 * every row. Tapping a row passes that trip's coordinate list to the listener set by
 * setOnTripClickListener, and the tap does nothing while no listener is set.
 */
package com.renlavel.gps.tracker.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RouteTripSummaryItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.RouteTripSummaryModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteTripSummaryAdapter extends RecyclerView.Adapter<RouteTripSummaryAdapter.RouteTripViewHolder> {

    private Context context;
    private List<RouteTripSummaryModel> trips;
    private OnTripClickListener listener;

    public RouteTripSummaryAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Starts empty, so getItemCount is 0 until setTrips is called.
        this.trips = new ArrayList<>();
    }

    public final class RouteTripViewHolder extends RecyclerView.ViewHolder {

        private RouteTripSummaryItemBinding binding;

        public RouteTripViewHolder(View itemView) {
            super(itemView);
            binding = RouteTripSummaryItemBinding.bind(itemView);
        }

        public final RouteTripSummaryItemBinding getBinding() {
            return binding;
        }
    }

    public interface OnTripClickListener {
        void onTripClick(List<VehicleCoordinate> list);
    }

    /**
     * Uses the trip captured when the row was bound, so a tap reports the coordinates of the trip
     * the row currently shows.
     */
    private static final void onTripClicked$lambda$0(RouteTripSummaryAdapter this$0, RouteTripSummaryModel data, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");

        if (this$0.listener != null) {
            OnTripClickListener onTripClickListener = this$0.listener;
            if (onTripClickListener != null) {
                onTripClickListener.onTripClick(data.getList());
            }
        }
    }

    @Override
    public void onBindViewHolder(RouteTripViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        RouteTripSummaryModel data = this.trips.get(position);
        holder.getBinding().sourceDateText.setText(data.getSourceDate());
        holder.getBinding().destinationDateText.setText(data.getDestinationDate());
        holder.getBinding().sourceAddressText.setText(data.getSourceAddress());
        holder.getBinding().destinationAddressText.setText(data.getDestinationAddress());
        holder.getBinding().runningTimeText.setText(data.getRunningTime());
        holder.getBinding().distanceText.setText(data.getDistance());
        holder.getBinding().maxSpeedText.setText(data.getMaxSpeed());
        holder.getBinding().avgSpeedText.setText(data.getAvgSpeed());

        // A new click listener is set on every bind and replaces the one left by the trip this
        // holder showed before, so a reused holder never reports an old trip.
        holder.getBinding().rootView.setOnClickListener((view) -> onTripClicked$lambda$0(this, data, view));
    }

    @Override
    public RouteTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(this.context).inflate(R.layout.route_trip_summary_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RouteTripViewHolder(view);
    }

    public final void setOnTripClickListener(OnTripClickListener listener) {
        this.listener = listener;
    }

    public final void setTrips(List<RouteTripSummaryModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        // The caller's list is kept as given, not copied. notifyDataSetChanged makes RecyclerView
        // rebind all rows from it.
        this.trips = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }
}
