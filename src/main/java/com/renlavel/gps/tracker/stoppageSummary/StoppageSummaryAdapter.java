/*
 * Concrete stoppage adapter that inflates stoppage_summary_row and fills it with arrival and
 * departure times, halt time, duration and distance from the previous stop, a serial number and
 * the formatted location. The time format follows the AppPreferences 12-hour setting: times are
 * either converted through DateTimeUtils or shown raw with spaces turned into line breaks. Tapping
 * a row passes its stoppage to the listener set on the base class.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StoppageSummaryRowBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import kotlin.jvm.internal.Intrinsics;

import app.login.AppPreferences;
import app.login.DateTimeUtils;
import app.login.GpsLog;

import kotlin.text.StringsKt;

public final class StoppageSummaryAdapter extends BaseStoppageSummaryAdapter {

    public StoppageSummaryAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public StoppageSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stoppage_summary_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…mmary_row, parent, false)");

        return new StoppageSummaryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often.
        GpsLog.instance.logError("size===================" + getStoppages().size());
        return getStoppages().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The cast holds because onCreateViewHolder only creates StoppageSummaryViewHolder.
        StoppageSummaryViewHolder holder = (StoppageSummaryViewHolder) viewHolder;
        StoppageSummaryDTO stoppage = getStoppages().get(position);
        // In 12-hour mode, times are converted through DateTimeUtils. Arrival is skipped when null
        // and departure when it is the placeholder "--"; a skipped arrival shows as empty and a
        // skipped departure shows the placeholder.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            if ((stoppage != null ? stoppage.getArrivalTime() : null) != null) {
                String convertDateTime12h = DateTimeUtils.instance.convertDateTime12h(stoppage.getArrivalTime());
                holder.getBinding().arrivalTime.setText(convertDateTime12h);
            } else {
                holder.getBinding().arrivalTime.setText("");
            }
            if (!Intrinsics.areEqual(stoppage != null ? stoppage.getDepartureTime() : null, "--")) {
                String convertDateTime12hDeparture = DateTimeUtils.instance.convertDateTime12h(stoppage != null ? stoppage.getDepartureTime() : null);
                holder.getBinding().departureTime.setText(convertDateTime12hDeparture);
            } else {
                holder.getBinding().departureTime.setText("--");
            }
        } else {
            String arrivalTime = stoppage != null ? stoppage.getArrivalTime() : null;
            // Each space becomes a line break, so a date and a time separated by one space show on
            // two lines; a null arrival shows as empty text, while a null departure sets null
            // text.
            holder.getBinding().arrivalTime.setText(arrivalTime != null ? StringsKt.replace(arrivalTime, " ", "\n", false) : "");
            String departureTime = stoppage != null ? stoppage.getDepartureTime() : null;
            holder.getBinding().departureTime.setText(departureTime != null ? StringsKt.replace(departureTime, " ", "\n", false) : null);
        }
        holder.getBinding().haltTime.setText(stoppage != null ? stoppage.getStoppageHaltTime() : null);
        holder.getBinding().durationFromPrevious.setText(stoppage != null ? stoppage.getDurationFromPrevious() : null);
        holder.getBinding().distanceFromPrevious.setText(stoppage != null ? stoppage.getDistanceFromPrevious() : null);
        // The serial number is 1-based, so position 0 shows "1".
        holder.getBinding().serialNumber.setText(String.valueOf(position + 1));
        holder.getBinding().location.setText(stoppage != null ? formatLocation(stoppage) : null);
        // A new listener is set on every bind and captures this row's stoppage, so a recycled row
        // reports its current data; the click listener is read at click time, so one set after
        // binding still applies.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnStoppageClickListener listener = getListener();
                if (listener != null) {
                    listener.onStoppageClick(stoppage);
                }
            }
        });
    }

    public static final class StoppageSummaryViewHolder extends RecyclerView.ViewHolder {

        private StoppageSummaryRowBinding binding;

        public StoppageSummaryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            StoppageSummaryRowBinding bind = StoppageSummaryRowBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final StoppageSummaryRowBinding getBinding() {
            return this.binding;
        }
    }
}
