/*
 * Shows each sensor reading in the platform's two-line list item. The first line joins the vehicle
 * name, sensor type and result; the second holds the time and, when there is one, the address. The
 * list is kept by reference, so rows follow the caller's list.
 */
package report.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

/**
 * Rows of the sensor report: the sensor type and its result for the vehicle, then when and where.
 */
public final class SensorReportAdapter extends RecyclerView.Adapter<SensorReportAdapter.ViewHolder> {
    private final Context context;
    private final List<SensorReportData> items;
    private final String vehicleName;

    public SensorReportAdapter(Context context, List<SensorReportData> items, String vehicleName) {
        this.context = context;
        this.items = items;
        this.vehicleName = vehicleName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 provides text1 and text2, which the holder looks up once.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SensorReportData item = items.get(position);
        // With vehicle "A", type "T" and result "R", the title reads "A  T: R". A null type or
        // result prints as "null".
        holder.title.setText(vehicleName + "  " + item.getType() + ": " + item.getResult());
        // Without an address the detail is just the added time, with no trailing newline.
        holder.detail.setText(item.getAdded() + (item.getAddress() != null ? "\n" + item.getAddress() : ""));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
