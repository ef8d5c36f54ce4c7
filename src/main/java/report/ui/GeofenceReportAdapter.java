/*
 * RecyclerView adapter for geofence report rows. Each row is inflated from geofece_report_item,
 * bound through StopDetailBinding and filled with the name, in time, out time and halt time of the
 * model at its position. updateItems replaces the whole list and redraws every row; with no list
 * the count is zero.
 */
package report.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StopDetailBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.GeofenceReportModel;

import java.util.List;

public final class GeofenceReportAdapter extends RecyclerView.Adapter<GeofenceReportAdapter.GeofenceViewHolder> {
    /**
     * Null until updateItems is first called; getItemCount then reports zero, so no row is bound.
     */
    private List<GeofenceReportModel> items;
    private Context context;

    public GeofenceReportAdapter(Context mContext) {
        this.context = mContext;
    }

    public static final class GeofenceViewHolder extends RecyclerView.ViewHolder {
        private StopDetailBinding binding;

        public GeofenceViewHolder(View view) {
            super(view);
            StopDetailBinding bind = StopDetailBinding.bind(view);
            this.binding = bind;
        }

        public final StopDetailBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public GeofenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // resolves the row's layout parameters.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.geofece_report_item, viewGroup, false);
        return new GeofenceViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<GeofenceReportModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void updateItems(List<GeofenceReportModel> list) {
        this.items = list;
        // The list is not diffed; every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GeofenceViewHolder geofenceViewHolder, int i) {
        GeofenceReportModel geofenceReportModel;
        List<GeofenceReportModel> list = this.items;
        TextView textView = geofenceViewHolder.getBinding().nameView;
        String str = null;
        if (list != null) {
            geofenceReportModel = list.get(i);
        } else {
            geofenceReportModel = null;
        }
        textView.setText(geofenceReportModel != null ? geofenceReportModel.getName() : null);
        TextView textView2 = geofenceViewHolder.getBinding().arribalValue;
        // In time goes to arribalValue and out time to departureValue; a missing value sets null
        // text, which a TextView shows as empty.
        String inTime = geofenceReportModel != null ? geofenceReportModel.getInTime() : null;
        textView2.setText(inTime);
        TextView textView3 = geofenceViewHolder.getBinding().departureValue;
        String outTime = geofenceReportModel != null ? geofenceReportModel.getOutTime() : null;
        textView3.setText(outTime);
        TextView textView4 = geofenceViewHolder.getBinding().haltsValue;
        if (geofenceReportModel != null) {
            str = geofenceReportModel.getHaltTime();
        }
        textView4.setText(str);
    }
}
