/*
 * Adds status-specific display to a status report row. The parent binds the row first. This class
 * then reads the same report, sets the start address, and switches on the vehicle status to choose
 * whether the distance and end address show and what colour the side line gets. After the switch
 * it matches the distance label to the distance view and fills the duration. It also writes a
 * "start to end" time range in 12- or 24-hour form, following the user preference, and tags the
 * row with its report.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.report.StatusReportAdapter2;

import java.util.ArrayList;

import app.login.AppPreferences;
import app.login.DateTimeUtils;

public final class StatusReportAdapter extends StatusReportAdapter2 {

    public StatusReportAdapter(Context context, ArrayList<StatusReportDTO> items) {
        super(context, items);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(StatusReportAdapter2.ReportViewHolder viewHolder, int position) {
        // Runs first, so everything set below overrides what the parent bound to the same views.
        super.onBindViewHolder(viewHolder, position);

        StatusReportDTO filteredStatusReports = getReports().get(position);
        String endAddress;

        String startAddress;
        // The status is looked up from the report's UI string, and the switch below branches on
        // it.
        VehicleStatus vehicleStatus = VehicleStatus.Companion.getByUiValue(filteredStatusReports != null ? filteredStatusReports.getVehicleStatus() : null);

        // Both address texts are built up front. The start address is always written, and the end
        // address only in the branches that show it.
        endAddress = getEndAddressText(filteredStatusReports);
        startAddress = getStartAddressText(filteredStatusReports);
        TextView startAddressView = viewHolder.getStartAddressView();

        // Each view getter may return null, so every write is guarded and a missing view is simply
        // skipped.
        if (startAddressView != null) startAddressView.setText(startAddress);

        // Statuses with no case here keep the row as the parent bound it, apart from the steps
        // after the switch.
        switch (vehicleStatus) {
            // Running, overspeed and AC-on rows show the distance and end address. Stopped and
            // idle rows hide both, along with the end-address icon.
            case RUNNING:
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setVisibility(View.VISIBLE);
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setText(filteredStatusReports != null ? DateTimeUtils.instance.formatDecimal(filteredStatusReports.getDistance()) : null);

                if (viewHolder.getSideLine() != null) {
                    Drawable bgDrawable = viewHolder.getSideLine().getBackground();
                    // Tinting recolours the side line's existing background drawable, so its shape
                    // stays as the layout defines it.
                    if (bgDrawable != null) bgDrawable.setTint(ContextCompat.getColor(getContext(), R.color.running));
                }
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setVisibility(View.VISIBLE);
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setText(endAddress);
                break;
            case STOPPED:
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setVisibility(View.GONE);
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setVisibility(View.GONE);
                if (viewHolder.getEndAddressIcon() != null) viewHolder.getEndAddressIcon().setVisibility(View.GONE);


                if (viewHolder.getSideLine() != null) {
                    Drawable bgDrawable = viewHolder.getSideLine().getBackground();
                    // The stop colour goes through the same tint step as the other statuses.
                    if (bgDrawable != null) bgDrawable.setTint(ContextCompat.getColor(getContext(), R.color.stop));
                }
                break;
            case OVERSPEED:
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setVisibility(View.VISIBLE);

                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setVisibility(View.VISIBLE);
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setText(filteredStatusReports != null ? DateTimeUtils.instance.formatDecimal(filteredStatusReports.getDistance()) : null);

                if (viewHolder.getSideLine() != null) {
                    Drawable bgDrawable = viewHolder.getSideLine().getBackground();
                    if (bgDrawable != null) bgDrawable.setTint(ContextCompat.getColor(getContext(), R.color.route_overspeed));
                }

                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setVisibility(View.VISIBLE);
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setText(endAddress);
                break;
            case IDLE:
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setVisibility(View.GONE);
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setVisibility(View.GONE);
                if (viewHolder.getEndAddressIcon() != null) viewHolder.getEndAddressIcon().setVisibility(View.GONE);


                if (viewHolder.getSideLine() != null) {
                    Drawable bgDrawable = viewHolder.getSideLine().getBackground();
                    if (bgDrawable != null)
                        bgDrawable.setTint(ContextCompat.getColor(getContext(), R.color.idle));
                }
                break;
            case AC_ON:
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setVisibility(View.VISIBLE);
                if (viewHolder.getTotalDistanceView() != null)
                    viewHolder.getTotalDistanceView().setText(filteredStatusReports != null ? DateTimeUtils.instance.formatDecimal(filteredStatusReports.getDistance()) : null);

                if (viewHolder.getSideLine() != null) {
                    Drawable bgDrawable = viewHolder.getSideLine().getBackground();
                    if (bgDrawable != null) bgDrawable.setTint(ContextCompat.getColor(getContext(), R.color.on_duty));
                }
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setVisibility(View.VISIBLE);
                if (viewHolder.getEndAddressView() != null) viewHolder.getEndAddressView().setText(endAddress);
                break;
            case UNREACHABLE:
                if (viewHolder.getSideLine() != null)
                    viewHolder.getSideLine().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.unr));
                break;
        }
        // Must run after the switch, because the label copies whatever visibility the distance
        // view ended with. Hiding the distance therefore also hides its label.
        viewHolder.itemView.findViewById(R.id.report_distance_label).setVisibility(viewHolder.getBinding().totalDistance.getVisibility());
        // The duration text is set for every status, whatever the switch did.
        viewHolder.getBinding().totalTime.setText(filteredStatusReports != null ? filteredStatusReports.getTime() : null);

        // With the 12-hour preference, both ends are reformatted through convertDateTime12h.
        // Otherwise the raw strings are joined as given. Either way the text reads "<start> to
        // <end>".
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
            String newStartText = dateTimeUtils.convertDateTime12h(filteredStatusReports != null ? filteredStatusReports.getStartDateTime() : null);
            String newEndText = dateTimeUtils.convertDateTime12h(filteredStatusReports != null ? filteredStatusReports.getEndDateTime() : null);
            viewHolder.getBinding().time.setText(newStartText + " to " + newEndText);
        } else {
            viewHolder.getBinding().time.setText((filteredStatusReports != null ? filteredStatusReports.getStartDateTime() : null) + " to " + (filteredStatusReports  != null ? filteredStatusReports.getEndDateTime() : null));
        }

        // The root layout keeps the report as its tag, so code that holds only the view can get
        // the report back.
        viewHolder.getBinding().rootLayout.setTag(filteredStatusReports);
    }
}
