/*
 * Binds travel summary records to list rows and forwards row taps to the listener set on the base
 * adapter. onCreateViewHolder inflates a row and RowViewHolder binds its views; onBindViewHolder
 * fills them from the record at that position in filteredRecords. Each row container carries its
 * record as a tag, and the click handler reads that tag back and hands the record to the listener.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FuelSummaryItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;
import com.renlavel.gps.tracker.vehicleList.VehicleIconResolver;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.login.DateTimeUtils;

/**
 * Every row shows the record's own vehicle number; headerText keeps the vehicle given at
 * construction.
 */
public final class TravelSummaryAdapter extends BaseTravelSummaryAdapter {
    private String headerText;

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once per row view and reused each time the holder is rebound.
         */
        private FuelSummaryItemBinding binding;

        public RowViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            FuelSummaryItemBinding bind = FuelSummaryItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final FuelSummaryItemBinding getBinding() {
            return this.binding;
        }
    }

    public TravelSummaryAdapter(Context context, ArrayList<TravelSummaryRecord> arrayList, String str) {
        super(context, arrayList);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "myDataset");
        this.headerText = str;
    }

    private static final void onItemClick(TravelSummaryAdapter travelSummaryAdapter, View view) {
        OnRecordClickListener listener;
        Intrinsics.checkNotNullParameter(travelSummaryAdapter, "this$0");
        // Nothing happens when no listener is set; a null view passes a null record.
        if (!(travelSummaryAdapter.getListener() == null || (listener = travelSummaryAdapter.getListener()) == null)) {
            listener.onRecordClick((TravelSummaryRecord) (view != null ? view.getTag() : null));
        }
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
        Intrinsics.checkNotNullParameter(holder1, "holder1");
        RowViewHolder rowViewHolder = (RowViewHolder) holder1;
        ArrayList<TravelSummaryRecord> filteredRecords = getFilteredRecords();
        TravelSummaryRecord travelSummaryRecord = null;
        if (filteredRecords != null) {
            // Positions index filteredRecords, the same list getItemCount counts, not the full
            // records list.
            travelSummaryRecord = filteredRecords.get(i);
        }
        Intrinsics.checkNotNull(travelSummaryRecord);
        // onItemClick reads this tag back, so it must be set to this position's record on every
        // bind.
        rowViewHolder.getBinding().itemViewsContainer.setTag(travelSummaryRecord);
        rowViewHolder.getBinding().tvVehicleNumber.setText(travelSummaryRecord.getVehicleNo());
        VehicleType.Companion companion = VehicleType.Companion;
        String vehicleType = travelSummaryRecord.getVehicleType();
        // The record's type string picks the VehicleType, and VehicleIconResolver turns that into
        // the drawable shown.
        VehicleType bytype = companion.getBytype(vehicleType);
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        rowViewHolder.getBinding().ivTravelSummary.setImageDrawable(ContextCompat.getDrawable(context, VehicleIconResolver.INSTANCE.getVehicleIcon(bytype)));
        Log.d("Total distance", "" + bytype);
        // Two decimals in the default locale, then a Km suffix: 12.5 shows as 12.50 Km, with a
        // comma separator in locales that use one.
        String distance = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(travelSummaryRecord.getTotalDistance())}, 1));
        Intrinsics.checkNotNullExpressionValue(distance, "format(format, *args)");
        rowViewHolder.getBinding().kmValue.setText(distance + " Km");
        // The duration fields all go through the same DateTimeUtils formatter; the stoppage count
        // is shown as a plain number.
        rowViewHolder.getBinding().tvRunning.setText(DateTimeUtils.instance.formatDaysHoursMinutes(travelSummaryRecord.getRunningDuration()));
        rowViewHolder.getBinding().tvStop.setText(DateTimeUtils.instance.formatDaysHoursMinutes(travelSummaryRecord.getStopDuration()));
        rowViewHolder.getBinding().tvIdle.setText(DateTimeUtils.instance.formatDaysHoursMinutes(travelSummaryRecord.getIdleDuration()));
        rowViewHolder.getBinding().tvStoppage.setText("" + travelSummaryRecord.getStopCount());
        rowViewHolder.getBinding().tvOverSpeed.setText(DateTimeUtils.instance.formatDaysHoursMinutes(travelSummaryRecord.getOvrSpdDuration()));
        rowViewHolder.getBinding().tvInactive.setText(DateTimeUtils.instance.formatDaysHoursMinutes(travelSummaryRecord.getInactiveDuration()));
        final TravelSummaryAdapter travelSummaryAdapter = this;
        // The listener is set again on every bind, and a recycled row reports its current record
        // through the tag.
        rowViewHolder.getBinding().itemViewsContainer.setOnClickListener(view -> onItemClick(travelSummaryAdapter, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // false leaves attaching the row to the RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.travel_summary_row, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026mmary_row, parent, false)");
        return new RowViewHolder(inflate);
    }
}
