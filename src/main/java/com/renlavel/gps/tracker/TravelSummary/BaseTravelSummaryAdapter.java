/*
 * Holds travel summary records for a RecyclerView and filters them by vehicle number. records
 * keeps the full list and filteredRecords the rows shown; getItemCount counts filteredRecords and
 * TravelSummaryAdapter binds from it. updateRecords copies new data into both lists and, when
 * filtering is on, reruns the last search so the shown rows still match it. The Filter from
 * getFilter searches on a worker thread and hands its list to publishResults, which replaces
 * filteredRecords and refreshes the view.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.TravelSummaryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@SuppressLint("NotifyDataSetChanged")
public abstract class BaseTravelSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Set through setFiltering; updateRecords reads it to choose between rerunning the search and
     * a plain refresh.
     */
    private boolean filtering;
    private ArrayList<TravelSummaryRecord> filteredRecords;
    private OnRecordClickListener listener;
    /**
     * The same list object passed to the constructor, not a copy, so updateRecords clears and
     * refills the caller's list.
     */
    private ArrayList<TravelSummaryRecord> records;
    /**
     * Last query seen by the filter; it is null until the first filter run, and updateRecords
     * passes it back to filter.
     */
    private String searchText;

    public interface OnRecordClickListener {
        void onRecordClick(TravelSummaryRecord record);
    }

    public BaseTravelSummaryAdapter(Context context, ArrayList<TravelSummaryRecord> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "mDataset");
        this.context = context;
        this.records = arrayList;
        // Starts empty, so no rows show until updateRecords or a filter run fills it.
        this.filteredRecords = new ArrayList<>();
    }

    public final void updateRecords(List<TravelSummaryRecord> list) {
        // Passing null empties both lists, so no rows are shown.
        this.records.clear();
        if (list != null) {
            this.records.addAll(list);
        }
        ArrayList<TravelSummaryRecord> arrayList = this.filteredRecords;
        if (arrayList != null) {
            arrayList.clear();
        }
        if (list != null) {
            ArrayList<TravelSummaryRecord> arrayList2 = this.filteredRecords;
            if (arrayList2 != null) {
                arrayList2.addAll(list);
            }
        }
        // With filtering on there is no direct notify here; the refresh comes from publishResults
        // once the search has been rerun.
        if (this.filtering) {
            Filter filter = getFilter();
            if (filter != null) {
                filter.filter(this.searchText);
                return;
            }
            return;
        }
        notifyDataSetChanged();
    }

    public final OnRecordClickListener getListener() {
        return this.listener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ArrayList<TravelSummaryRecord> getRecords() {
        return this.records;
    }

    public final ArrayList<TravelSummaryRecord> getFilteredRecords() {
        return this.filteredRecords;
    }

    public final void setFilteredRecords(ArrayList<TravelSummaryRecord> arrayList) {
        this.filteredRecords = arrayList;
    }

    public final void setListener(OnRecordClickListener onRecordClickListener) {
        this.listener = onRecordClickListener;
    }

    public final void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    @Override
    public int getItemCount() {
        // publishResults can set filteredRecords to null, so an empty list is put back and the
        // count is 0.
        if (this.filteredRecords == null) {
            this.filteredRecords = new ArrayList<>();
        }
        ArrayList<TravelSummaryRecord> arrayList = this.filteredRecords;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on every call; each one reads and writes the adapter's
        // searchText.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null query (a re-run before any text was typed) counts as empty. An empty
                // query restores the full list.
                BaseTravelSummaryAdapter.this.searchText = charSequence != null ? charSequence.toString() : "";
                ArrayList<TravelSummaryRecord> newRecords = new ArrayList<>();
                if (Intrinsics.areEqual(BaseTravelSummaryAdapter.this.searchText, "")) {
                    newRecords.addAll(BaseTravelSummaryAdapter.this.getRecords());
                } else {
                    ArrayList<TravelSummaryRecord> arrayList = new ArrayList<>();
                    Iterable<TravelSummaryRecord> records = BaseTravelSummaryAdapter.this.getRecords();
                    BaseTravelSummaryAdapter baseTravelSummaryAdapter = BaseTravelSummaryAdapter.this;
                    // A record matches when the query appears anywhere in its vehicle number,
                    // ignoring case under the default locale. Example: the query ab matches
                    // XY12AB34 but not XY12A34.
                    for (TravelSummaryRecord travelSummaryRecord : records) {
                        // bool stays false for a null record or a null vehicle number.
                        Boolean bool = Boolean.FALSE;
                        if (travelSummaryRecord != null) {
                            String vehicleNo = travelSummaryRecord.getVehicleNo();
                            if (vehicleNo != null) {
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                String str = vehicleNo.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(locale)");
                                if (str != null) {
                                    String str2 = baseTravelSummaryAdapter.searchText;
                                    Intrinsics.checkNotNull(str2);
                                    bool = Boolean.valueOf(StringsKt.contains(str, str2.toLowerCase(locale), false));
                                }
                            }
                        }
                        Intrinsics.checkNotNull(bool);
                        if (bool.booleanValue()) {
                            arrayList.add(travelSummaryRecord);
                        }
                    }
                    newRecords.addAll(arrayList);
                }
                FilterResults filterResults = new FilterResults();
                // The result is a new list, which publishResults stores as filteredRecords on
                // the UI thread.
                filterResults.values = newRecords;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null results object stores null, which getItemCount turns back into an empty
                // list.
                BaseTravelSummaryAdapter.this.setFilteredRecords((ArrayList) (filterResults != null ? filterResults.values : null));
                BaseTravelSummaryAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
