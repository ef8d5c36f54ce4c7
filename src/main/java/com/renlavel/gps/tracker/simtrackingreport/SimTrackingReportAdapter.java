/*
 * RecyclerView adapter that shows SIM tracking rows and filters them by a case-insensitive
 * substring match on vehicle number, passing the query to a highlighter for the vehicle number
 * text. allItems is the unfiltered source set by updateItems, items is the list currently shown,
 * and searchText is the lowercased query. getFilter builds a fresh Filter whose performFiltering
 * computes matches from allItems, while publishResults swaps items to the result, stores the query
 * and refreshes every row. onBindViewHolder fills each row from items and colours its status cell.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimTrackingDataItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.SimTrackingReportData;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.login.HighlightHelper;

import kotlin.text.StringsKt;

public final class SimTrackingReportAdapter extends RecyclerView.Adapter<SimTrackingReportAdapter.SimTrackingReportViewHolder> implements Filterable {

    /**
     * Used only to inflate row layouts.
     */
    private Context context;

    /**
     * Lowercased query from the last published filter; starts empty and is handed to the
     * highlighter on every bind.
     */
    private String searchText;

    /**
     * Rows currently displayed; bind and count read this list, and it is null after
     * updateItems(null).
     */
    private ArrayList<SimTrackingReportData> items;

    /**
     * Result of the latest performFiltering call, stored alongside the list that publishResults
     * shows.
     */
    private ArrayList<SimTrackingReportData> filteredItems;

    /**
     * Matching always starts from this full list, so shortening a query widens the results again:
     * after typing "ab", deleting back to "a" also brings back rows that contain "a" but not "ab".
     */
    private ArrayList<SimTrackingReportData> allItems;

    /**
     * Built once with CHARACTERS match mode and reused for every bound row.
     */
    private final HighlightHelper highlighter;

    public SimTrackingReportAdapter(Context context) {
        this.context = context;
        this.searchText = "";
        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.highlighter = new HighlightHelper().setMatchMode(HighlightHelper.MatchMode.CHARACTERS);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call, and the activity calls this on every text change.
        return new Filter() {
            
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // The query is lowercased with the default locale to match the lowercased vehicle
                // numbers; a null constraint becomes the text "null" through String.valueOf.
                String query = String.valueOf(constraint).toLowerCase(Locale.getDefault());
                ArrayList<SimTrackingReportData> result = new ArrayList<>();

                // An empty query builds a new result list and fills it with every item,
                // restoring the full list.
                if (query.length() == 0) {
                    ArrayList<SimTrackingReportData> sourceItems = SimTrackingReportAdapter.this.getAllItems();
                    if (sourceItems != null) {
                        result.addAll(sourceItems);
                    }

                } else {
                    Iterable<SimTrackingReportData> allItems = SimTrackingReportAdapter.this.getAllItems();
                    if (allItems != null) {
                        // Null rows and rows without a vehicle number never match. Example: query
                        // "ka0" matches vehicle "KA01AB" because "ka01ab" contains "ka0".
                        for (SimTrackingReportData item : allItems) {
                            boolean matches = false;
                            if (item != null) {
                                String vehicleNo = item.getVehicleNo();
                                if (vehicleNo != null) {
                                    String lowerVehicleNo = vehicleNo.toLowerCase(Locale.getDefault());
                                    // Case-sensitive comparison is enough here because both sides
                                    // were lowercased just above.
                                    matches = StringsKt.contains(lowerVehicleNo, query, false);
                                }
                            }

                            if (matches) {
                                result.add(item);
                            }
                        }
                    }

                }
                SimTrackingReportAdapter.this.setFilteredItems(result);

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;

                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // items now points at the new result list while allItems stays untouched, so later
                // queries still search every row.
                SimTrackingReportAdapter.setItems(SimTrackingReportAdapter.this, results != null ? (ArrayList<SimTrackingReportData>) results.values : null);
                // Stores the query in the same lowercased form used for matching; bound rows read
                // it when highlighting.
                SimTrackingReportAdapter.this.setSearchText(String.valueOf(constraint).toLowerCase(Locale.getDefault()));
                // A full refresh is used because the whole list object was replaced.
                SimTrackingReportAdapter.this.notifyDataSetChanged();
            }
        };
    }

    
    @Override
    public SimTrackingReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.sim_tracking_data_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        
        return new SimTrackingReportViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(SimTrackingReportViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ArrayList<SimTrackingReportData> currentItems = this.items;
        // position indexes the displayed list; with a null list the row is null and every text
        // field is set to null.
        SimTrackingReportData simTrackingReportData = currentItems != null ? currentItems.get(position) : null;
        SimTrackingDataItemBinding vehicleInfoBinding = holder.getBinding();

        vehicleInfoBinding.vehicleNumber.setText(simTrackingReportData != null ? simTrackingReportData.getVehicleNo() : null);
        vehicleInfoBinding.startDate.setText(simTrackingReportData != null ? simTrackingReportData.getStart() : null);
        vehicleInfoBinding.endDate.setText(simTrackingReportData != null ? simTrackingReportData.getEnd() : null);
        vehicleInfoBinding.simNumber.setText(simTrackingReportData != null ? simTrackingReportData.getSimNo() : null);
        // Frequency and track count are boxed and concatenated, so 5 shows as "5"; with a null row
        // the concatenation shows "null".
        vehicleInfoBinding.frequency.setText("" + (simTrackingReportData != null ? Integer.valueOf(simTrackingReportData.getFrequency()) : null));
        vehicleInfoBinding.trackCount.setText("" + (simTrackingReportData != null ? Integer.valueOf(simTrackingReportData.getTrackCount()) : null));
        vehicleInfoBinding.checkStatus.setText(simTrackingReportData != null ? simTrackingReportData.getStatus() : null);

        TextView tvVehicleNumber = holder.getBinding().vehicleNumber;
        Intrinsics.checkNotNullExpressionValue(tvVehicleNumber, "holder.binding.tvVehicleNumber");
        // Runs after the plain text is set, passing the vehicle number, or an empty string when it
        // is missing, together with the current searchText.
        highlight(tvVehicleNumber, simTrackingReportData != null && simTrackingReportData.getVehicleNo() != null ? simTrackingReportData.getVehicleNo() : "");
        
        // A null row counts as inactive.
        boolean active = simTrackingReportData != null && simTrackingReportData.isVehicleStatus();
        if (active) {
            vehicleInfoBinding.vehicleStatus.setText("Active");
            // Green marks an active vehicle and red an inactive one. Both
            // branches set text and colour, so a recycled row never keeps the previous row's
            // status.
            vehicleInfoBinding.vehicleStatus.setBackgroundColor(Color.GREEN);

        } else {
            vehicleInfoBinding.vehicleStatus.setText("Inactive");
            vehicleInfoBinding.vehicleStatus.setBackgroundColor(Color.RED);

        }

    }

    @Override
    public int getItemCount() {
        ArrayList<SimTrackingReportData> currentItems = this.items;
        // A null list reports zero rows.
        return currentItems != null ? currentItems.size() : 0;
    }

    /**
     * Static setter used by publishResults; its raw ArrayList parameter is stored without checks.
     */
    public static final void setItems(SimTrackingReportAdapter adapter, ArrayList items) {
        adapter.items = items;
    }

    public final ArrayList<SimTrackingReportData> getFilteredItems() {
        return this.filteredItems;
    }

    public final void setFilteredItems(ArrayList<SimTrackingReportData> filteredItems) {
        this.filteredItems = filteredItems;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final void setSearchText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.searchText = str;
    }

    /**
     * Both fields receive the same list object, so the filter's source and the displayed rows are
     * reset together; searchText is kept until the filter runs again.
     */
    public final void updateItems(ArrayList<SimTrackingReportData> newItems) {
        this.items = newItems;
        this.allItems = newItems;

        notifyDataSetChanged();
    }

    public final ArrayList<SimTrackingReportData> getAllItems() {
        return this.allItems;
    }

    /**
     * The text must be non-null. The caller passes an empty string for a missing vehicle
     * number.
     */
    public final void highlight(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(str, "text");

        HighlightHelper highlightHelper = this.highlighter;
        if (highlightHelper != null) {
            highlightHelper.setHighlightedText(textView, str, this.searchText);
        }

    }

    /**
     * Binds the row's views once when created, and each onBindViewHolder call reuses that binding.
     */
    public static final class SimTrackingReportViewHolder extends RecyclerView.ViewHolder {

        private SimTrackingDataItemBinding binding;

        public SimTrackingReportViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            SimTrackingDataItemBinding bind = SimTrackingDataItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final SimTrackingDataItemBinding getBinding() {
            return this.binding;
        }
    }
}
