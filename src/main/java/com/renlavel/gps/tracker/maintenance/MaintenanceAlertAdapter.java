/*
 * RecyclerView adapter that renders a list of MaintenanceAlertData rows, each showing the item's
 * UI value and a status line built from its maintenance type and dates. The list given to the
 * constructor is edited in place by setItems, addItem and removeItem, each followed by the
 * matching notify call. A tap on a row hands the item stored in the row container's tag to
 * OnMaintenanceClickListener. SwipeHelperCallback casts holders to this adapter's view holder to
 * move the row container during swipes.
 */
package com.renlavel.gps.tracker.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MaintenanceAlertRowBinding;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.MaintenanceType;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MaintenanceAlertAdapter extends RecyclerView.Adapter<MaintenanceAlertAdapter.MaintenanceAlertViewHolder> {
    
    /**
     * Stored by reference; every method checks it for null, and getItemCount reports 0 in that
     * case.
     */
    private final ArrayList<MaintenanceAlertData> items;
    
    private final OnMaintenanceClickListener clickListener;

    
    public static final class MaintenanceAlertViewHolder extends RecyclerView.ViewHolder {
                
        private MaintenanceAlertRowBinding binding;

        
        public MaintenanceAlertViewHolder(View view) {
            super(view);
            MaintenanceAlertRowBinding bind = MaintenanceAlertRowBinding.bind(view);
            this.binding = bind;
        }

        
        public final MaintenanceAlertRowBinding getBinding() {
            return this.binding;
        }
    }

    
    public interface OnMaintenanceClickListener {
        
        void onItemClick(MaintenanceAlertData data);
    }

    
    public MaintenanceAlertAdapter(Context context, ArrayList<MaintenanceAlertData> items, OnMaintenanceClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    
    /**
     * Recovers the row's item from the tag set in onBindViewHolder, so the listener gets the data
     * bound to that exact row; a null view gives null.
     */
    private static final void dispatchClick(MaintenanceAlertAdapter this$0, View view) {
        this$0.clickListener.onItemClick((MaintenanceAlertData) (view != null ? view.getTag() : null));
    }

    @Override
    public void onBindViewHolder(MaintenanceAlertViewHolder holder, int position) {
        ArrayList<MaintenanceAlertData> arrayList = this.items;
        MaintenanceAlertData maintenanceAlertData = arrayList != null ? arrayList.get(position) : null;
        holder.getBinding().rowContainer.setTag(maintenanceAlertData);
        holder.getBinding().valueText.setText(maintenanceAlertData != null ? maintenanceAlertData.getUiValue() : null);
        // byCode is null when there is no item, which skips the date suffix below.
        MaintenanceType byCode = maintenanceAlertData != null ? MaintenanceType.Companion.getByCode(maintenanceAlertData.getCode()) : null;
        String str;
        // Service rows never show the expired icon and report
        // the last service date instead of the due date.
        if (MaintenanceType.SERVICE == byCode) {
            holder.getBinding().expiredIcon.setVisibility(View.GONE);
            str = "Last service on : ";
        } else if (DateTimeUtils.instance.parseDateOrNow(maintenanceAlertData != null ? maintenanceAlertData.getDueDate() : null).compareTo(new Date()) < 0) {
            holder.getBinding().expiredIcon.setVisibility(View.VISIBLE);
            str = "Expired on : ";
        } else {
            holder.getBinding().expiredIcon.setVisibility(View.GONE);
            str = "Renewal on : ";
        }
        // The six document types append the due date, and SERVICE appends the last service date.
        // Other types, or a null byCode, leave only the prefix. A null date is concatenated as the
        // text null.
        if (byCode != null) {
            switch (byCode) {
                case ROAD_TAX:
                case POLLUTION:
                case INSURANCE:
                case FITNESS_PERMIT:
                case All_INDIA_PERMIT:
                case LOCAL_PERMIT:
                    str = str + (maintenanceAlertData != null ? maintenanceAlertData.getDueDate() : null);
                    break;
                case SERVICE:
                    str = str + (maintenanceAlertData != null ? maintenanceAlertData.getLastServiceDate() : null);
                    break;
                default:
                    break;
            }
        }
        holder.getBinding().statusText.setText(str);
        // Set on every bind, replacing the listener left from the row's previous item.
        holder.getBinding().rowContainer.setOnClickListener((view) -> {
            dispatchClick(MaintenanceAlertAdapter.this, view);
        });
    }

    @Override
    public MaintenanceAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.maintenance_alert_row, parent, false);
        return new MaintenanceAlertViewHolder(inflate);
    }

    /**
     * Edits the shared list and then notifies, so RecyclerView animates just that row; i must lie
     * within 0 to size minus 1 or ArrayList throws.
     */
    public final void removeItem(int i) {
        ArrayList<MaintenanceAlertData> arrayList = this.items;
        if (arrayList != null) {
            arrayList.remove(i);
        }
        notifyItemRemoved(i);
    }

    /**
     * Accepts 0 to size. Calling addItem with the same item and index right after removeItem(i)
     * puts the row back where it was.
     */
    public final void addItem(MaintenanceAlertData maintenanceAlertData, int i) {
        ArrayList<MaintenanceAlertData> arrayList = this.items;
        if (arrayList != null) {
            arrayList.add(i, maintenanceAlertData);
        }
        notifyItemInserted(i);
    }

    @Override 
    public int getItemCount() {
        ArrayList<MaintenanceAlertData> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Clears and refills the stored list in place, so the caller's original list changes too.
     * Passing that same list object would clear it before addAll and leave it empty.
     */
    public final void setItems(List<MaintenanceAlertData> list) {
        ArrayList<MaintenanceAlertData> arrayList = this.items;
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList<MaintenanceAlertData> arrayList2 = this.items;
        if (arrayList2 != null) {
            arrayList2.addAll(list);
        }
        notifyDataSetChanged();
    }
}
