/*
 * Shows one row per day of trip summary data in a RecyclerView. The owner sets the list through
 * setItems. onBindViewHolder reads the day at a position and fills the date, total duration,
 * distance, maximum speed, average speed, the first start address and the last end address. A
 * field is left empty or shows "null" when the day or its summary is missing. Each holder keeps
 * the view binding of its inflated row, so binding only sets field values.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TripDetailBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.ReportTypeData;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.login.GpsLog;
import app.login.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TripSummaryAdapter extends RecyclerView.Adapter<TripSummaryAdapter.TripSummaryViewHolder> {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount is 0 before setItems; setItems keeps the caller's
     * list reference rather than copying it.
     */
    private List<TravelSummaryDayWiseResponseModel> items;

    public TripSummaryAdapter(Context mContext) {
        super();
        this.context = mContext;
        this.items = (new ArrayList<TravelSummaryDayWiseResponseModel>());
    }

    public final void setItems(List<TravelSummaryDayWiseResponseModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        List<TravelSummaryDayWiseResponseModel> list = this.items;
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(TripSummaryViewHolder holder, int position) {
        TravelSummaryDayWiseResponseModel dayWiseResponseModel = null;
        if (this.items != null) {
            dayWiseResponseModel = this.items.get(position);
        }
        // A null day leaves the date empty.
        holder.getBinding().tvDate.setText(dayWiseResponseModel != null ? dayWiseResponseModel.getReportDate() : null);
        TravelSummaryModel summaryModel = null;
        if (this.items != null) {
            TravelSummaryDayWiseResponseModel dayModel = this.items.get(position);
            if (dayModel != null) {
                summaryModel = dayModel.getTravelSummaryModel();
            }
        }

        TextView durationView = holder.getBinding().tvTotalDurationValue;
        String text = null;
        if (summaryModel != null) {
            long totalWorkingHours = summaryModel.getTotalWorkingHours();
            TimeFormatter instance = TimeFormatter.instance;
            // Total working hours go through TimeFormatter.formatHourMinute; without a summary the
            // duration view is cleared.
            text = instance.formatHourMinute(totalWorkingHours);
        }

        durationView.setText(text);
        TextView distanceView = holder.getBinding().tvTotalDistanceValue;
        StringBuilder distanceBuilder = new StringBuilder();
        // Distance is rounded to two decimals and the km string is appended with no space, e.g.
        // 12.345 becomes "12.35" followed by the km text.
        String distance = String.format("%.2f", Arrays.copyOf(new Object[]{summaryModel != null ? summaryModel.getTotalDistance() : null}, 1));
        distanceView.setText(distanceBuilder.append(distance).append(this.context.getResources().getString(R.string.km)).toString());
        TextView maxSpeedView = holder.getBinding().tvMxSpeedValue;
        StringBuilder maxSpeedBuilder = new StringBuilder();
        Integer maxSpeed = summaryModel != null ? summaryModel.getMaxSpeed() : null;
        // Unlike distance, speed gets a space before its unit; a missing summary prints "null" as
        // the value.
        maxSpeedView.setText(maxSpeedBuilder.append(maxSpeed).append(' ').append(this.context.getResources().getString(R.string.km_per_hour)).toString());
        // Cleared first because rows are recycled: without this, a day with no "srt" entry would
        // show the average speed left over from an earlier row.
        holder.getBinding().tvAvgSpdValue.setText(null);
        if (this.items != null) {
            TravelSummaryDayWiseResponseModel rowModel = this.items.get(position);
            if (rowModel != null) {
                TravelSummaryModel rowSummary = rowModel.getTravelSummaryModel();
                if (rowSummary != null) {
                    Iterable reportTypeDatas = rowSummary.getReportTypeDatas();
                    if (reportTypeDatas != null) {
                        Iterator iterator = reportTypeDatas.iterator();

                        // Every entry is scanned without breaking, so the last "srt" entry decides
                        // the average speed. If no such entry exists, the average-speed view stays
                        // empty for this row.
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            ReportTypeData it = (ReportTypeData) element;
                            if (Intrinsics.areEqual(it != null ? it.getReportType() : null, "srt")) {
                                GpsLog instance1 = GpsLog.instance;
                                instance1.logError("distance=====" + it.getDistance());
                                GpsLog instance2 = GpsLog.instance;
                                instance2.logError("duration=====" + it.getDuration());
                                TextView avgSpeedView = holder.getBinding().tvAvgSpdValue;
                                // Average speed is the distance divided by (duration / 3600),
                                // truncated to an int; distance 90 and duration 7200 give 90 / 2 =
                                // 45, shown as "45" plus the km per hour text. Both inputs are
                                // also logged at error level first.
                                avgSpeedView.setText(String.valueOf((int) (it.getDistance() / (it.getDuration() / 3600))) + " " + context.getResources().getString(R.string.km_per_hour));
                            }
                        }
                    }
                }
            }
        }
            // The source is the summary's first start address and the destination its last end
            // address; both are cleared when there is no summary.
            TextView sourceView = holder.getBinding().tvSourceAddress;
            text = null;
            if (summaryModel != null) {
                text = summaryModel.getStartAddressFirst();
            }

            sourceView.setText(text);
            TextView destinationView = holder.getBinding().tvDestinationAddress;
            text = null;
            if (summaryModel != null) {
                text = summaryModel.getEndAddressLast();
            }

            destinationView.setText(text);
        }

    @Override
    public TripSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(this.context).inflate(R.layout.trip_summary_item, viewGroup, false);
        return new TripSummaryViewHolder(v);
    }

    public final class TripSummaryViewHolder extends RecyclerView.ViewHolder {
        private TripDetailBinding binding;

        public TripSummaryViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder, so each bind reuses the views it already looked
            // up.
            final TripDetailBinding b = TripDetailBinding.bind(itemView);
            this.binding = b;
        }

        public final TripDetailBinding getBinding() {
            return this.binding;
        }
    }
}
