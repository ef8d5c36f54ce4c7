/*
 * Dialog for picking vehicles from a checkable list, with buttons to select or deselect all, save,
 * view a single vehicle, and cancel. The host fills it in through setters: the binding, the
 * CheckableAdapter, the save listener, the title-to-value map and the see listener. onClick
 * handles each button by its view id. Save hands the adapter's selection to OnSaveListener and
 * leaves the dialog open. See resolves exactly one selection to a title and value for
 * OnSeeListener, then dismisses. Cancel only dismisses.
 */
package com.renlavel.gps.tracker.feofence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.binding.MultiSelectBinding;

import com.hybrid.gps.R;

import geofence.ui.CheckableAdapter;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class VehicleSelectDialog extends DialogFragment implements View.OnClickListener {
    public MultiSelectBinding binding;
    private String selectedType;

    static {
        new Companion(null);
    }

    /**
     * When true, the next select-all tap selects every row. Example: the first tap calls
     * selectAll(true), sets the label to "Deselect All" and flips this to false; the second tap
     * calls selectAll(false) and restores "Select All".
     */
    private boolean allSelected = true;
    private OnSaveListener saveListener;

    /**
     * Maps each vehicle title to its value. The see button searches this map by value to recover
     * the title.
     */
    public Map<String, String> keyAndValueData;
    public OnSeeListener onSeeBtnListeners;

    private Set<String> selectedVehicles;

    private CheckableAdapter vehicleSelector;

    public interface OnSaveListener {
        void onSave(Set<String> selectedItems);
    }

    /**
     * Throws if setBinding has not been called before any code reads the binding.
     */
    public final MultiSelectBinding getBinding() {
        MultiSelectBinding multiSelectBinding = this.binding;
        if (multiSelectBinding != null) {
            return multiSelectBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    // setter for binding
    public final void setBinding(MultiSelectBinding multiSelectBinding) {
        Intrinsics.checkNotNullParameter(multiSelectBinding, "<set-?>");
        this.binding = multiSelectBinding;
    }

    // getter for selectedType
    public final String getSelectedType() {
        return this.selectedType;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
    }

    // setter for selectedType
    public final void setSelectedType(String str) {
        this.selectedType = str;
    }

    // setter for saveListener
    public final void setSaveListener(OnSaveListener onSaveListener) {
        this.saveListener = onSaveListener;
    }

    // getter for keyAndValueData
    public final Map<String, String> getKeyAndValueData() {
        Map<String, String> map = this.keyAndValueData;
        if (map != null) {
            return map;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyAndValueData");
        return null;
    }

    // setter for keyAndValueData
    public final void setKeyAndValueData(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.keyAndValueData = map;
    }

    // getter for vehicleSelector
    public final CheckableAdapter getVehicleSelector() {
        return this.vehicleSelector;
    }

    // setter for vehicleSelector
    public final void setVehicleSelector(CheckableAdapter checkableAdapter) {
        this.vehicleSelector = checkableAdapter;
    }

    // getter for onSeeBtnListeners
    public final OnSeeListener getOnSeeBtnListeners() {
        OnSeeListener onSeeListener = this.onSeeBtnListeners;
        if (onSeeListener != null) {
            return onSeeListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onSeeBtnListeners");
        return null;
    }

    // setter for onSeeBtnListeners
    public final void setOnSeeBtnListeners(OnSeeListener onSeeListener) {
        Intrinsics.checkNotNullParameter(onSeeListener, "<set-?>");
        this.onSeeBtnListeners = onSeeListener;
    }

    // on see interface
    public interface OnSeeListener {
        void onSee(String vehicleName, String imei);
    }

    // setListeners method
    public final void setListeners(OnSeeListener listeners) {
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        setOnSeeBtnListeners(listeners);
    }

    // setter for selectedVehicles
    public final void setSelectedVehicles(Set<String> set) {
        this.selectedVehicles = set;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        Set set = null;
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.btn_to_select_all:
                CheckableAdapter checkableAdapter = vehicleSelector;
                if (checkableAdapter != null) {
                    // Without an adapter, the label and flag still toggle even though no rows
                    // change.
                    checkableAdapter.selectAll(allSelected);
                }
                if (allSelected) {
                    getBinding().selectAllButton.setText("Deselect All");
                    allSelected = false;
                    return;
                } else {
                    getBinding().selectAllButton.setText("Select All");
                    allSelected = true;
                    return;
                }
            case R.id.btn_save_selected:
                // With a listener but no adapter, onSave receives null. With no listener, the tap
                // does nothing. Either way the method returns before dismiss, so the dialog stays
                // open.
                if (saveListener != null) {
                    OnSaveListener onSaveListener = saveListener;
                    CheckableAdapter checkableAdapter2 = vehicleSelector;
                    if (checkableAdapter2 != null) {
                        set = checkableAdapter2.getSelectedItems();
                    }
                    onSaveListener.onSave(set);
                    return;
                }
                return;
            case R.id.btn_see:
                CheckableAdapter checkableAdapter3 = vehicleSelector;
                // Overwrites the stored selectedVehicles with the adapter's current selection.
                selectedVehicles = checkableAdapter3 != null ? checkableAdapter3.getSelectedItems() : null;
                // Zero selections, two or more selections, or a missing adapter all show the toast
                // and return early, so the dialog stays open.
                if (selectedVehicles == null || (selectedVehicles != null && selectedVehicles.size() != 1)) {
                    Toast.makeText(getContext(), "you can select only one vehicle", Toast.LENGTH_SHORT).show();
                    return;
                }
                Set<String> set2 = selectedVehicles;
                String str = null;
                if (set2 != null) {
                    Iterator<String> iterator = set2.iterator();
                    if (iterator != null) {
                        str = iterator.next();
                    }
                }
                // The adapter hands back the selected row's value (its IMEI); the title is the key
                // that maps to it. Throws if keyAndValueData was never set.
                String selectedVehicleTitle = null;
                // Keeps the last key whose value matches. If two titles share one value, the map's
                // iteration order decides which title is used. If none match, the title stays
                // null.
                for (Map.Entry<String, String> entry : getKeyAndValueData().entrySet()) {
                    if (entry.getValue().equals(str)) selectedVehicleTitle = entry.getKey();
                }
                // When a title was found, this lookup returns the same value as str.
                String selectedVehiclemei = getKeyAndValueData().get(selectedVehicleTitle);
                getOnSeeBtnListeners().onSee(selectedVehicleTitle, selectedVehiclemei);
                break;
            // Cancel sends no callback and drops straight to dismiss.
            case R.id.btn_cancel_selected_and_dialog:
                break;
            // Any other view id is ignored and the dialog stays open.
            default:
                return;
        }
        dismiss();
    }

    // companion object
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
