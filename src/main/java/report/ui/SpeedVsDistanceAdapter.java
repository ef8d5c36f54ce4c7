/*
 * RecyclerView adapter for speed-versus-distance rows: each row shows the distance in four speed
 * bands and their total, each formatted to two decimals. Rows are inflated from
 * speed_vs_distance_report_item and bound through KmSummaryBinding. The list starts empty and is
 * replaced by setItems, which does not notify the adapter, so displayed rows change only once the
 * adapter is notified.
 */
package report.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.KmSummaryBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SpeedVsDistanceAdapter extends RecyclerView.Adapter<SpeedVsDistanceAdapter.SpeedViewHolder> {
    private Context context;
    private List<SpeedVsDistanceReport> items;

    public SpeedVsDistanceAdapter(Context context) {
        this.context = context;
        // Starts as an empty list so the count is zero before setItems; setItems may still store
        // null, which getItemCount also treats as zero.
        this.items = new ArrayList<>();
    }

    public final void setItems(List<SpeedVsDistanceReport> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        List<SpeedVsDistanceReport> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final class SpeedViewHolder extends RecyclerView.ViewHolder {
        private KmSummaryBinding binding;

        public SpeedViewHolder(View view) {
            super(view);
            KmSummaryBinding bind = KmSummaryBinding.bind(view);
            this.binding = bind;
        }

        public final KmSummaryBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public void onBindViewHolder(SpeedViewHolder speedViewHolder, int i) {
        List<SpeedVsDistanceReport> list = this.items;
        double d;
        SpeedVsDistanceReport speedVsDistanceReport;
        Double value;
        if (list != null) {
            speedVsDistanceReport = list.get(i);
        } else {
            speedVsDistanceReport = null;
        }
        if (speedVsDistanceReport != null) {
            // The total is built in two steps: 0–40 plus 80+ here, then 40–60 and 60–80 are added
            // in the format call; 12.5 + 3 + 20 + 8.25 shows "43.75".
            d = speedVsDistanceReport.getZeroToForty() + speedVsDistanceReport.getEightyPlus();
        } else {
            d = 0.0d;
        }
        TextView textView = speedViewHolder.getBinding().valueTotalKm;
        // String.format without a Locale uses the default locale, so the decimal separator may be
        // a comma.
        textView.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d + (speedVsDistanceReport != null ? speedVsDistanceReport.getFortyToSixty() : 0.0d) + (speedVsDistanceReport != null ? speedVsDistanceReport.getSixtyToEighty() : 0.0d))}, 1)));
        TextView textView2 = speedViewHolder.getBinding().value040;
        if (speedVsDistanceReport != null) {
            value = Double.valueOf(speedVsDistanceReport.getZeroToForty());
        } else {
            value = null;
        }
        // With no report the value is null, and %.2f then prints the text "null" instead of a
        // number.
        textView2.setText(String.format("%.2f", Arrays.copyOf(new Object[]{value}, 1)));
        TextView textView3 = speedViewHolder.getBinding().value4060;
        if (speedVsDistanceReport != null) {
            value = Double.valueOf(speedVsDistanceReport.getFortyToSixty());
        } else {
            value = null;
        }
        textView3.setText(String.format("%.2f", Arrays.copyOf(new Object[]{value}, 1)));
        TextView textView4 = speedViewHolder.getBinding().value6080;
        if (speedVsDistanceReport != null) {
            value = Double.valueOf(speedVsDistanceReport.getSixtyToEighty());
        } else {
            value = null;
        }
        textView4.setText(String.format("%.2f", Arrays.copyOf(new Object[]{value}, 1)));
        if (speedVsDistanceReport != null) {
            value = Double.valueOf(speedVsDistanceReport.getEightyPlus());
        } else {
            value = null;
        }
        speedViewHolder.getBinding().value80Plus.setText(String.format("%.2f", Arrays.copyOf(new Object[]{value}, 1)));
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.speed_vs_distance_report_item, viewGroup, false);
        return new SpeedViewHolder(inflate);
    }
}
