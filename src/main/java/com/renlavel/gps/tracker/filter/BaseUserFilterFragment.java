/*
 * Holds the list side of the filter screen: a FilterAdapter, the client-to-transporter pairs and a
 * key map, both read from AppPreferences in onCreate. onUserSelected turns a filter name into the
 * data set to show and hands it to the subclass through populateVehicles or through
 * updateSelection, together with the stored selection for that filter. AllSelectListener ties the
 * select-all checkbox to the adapter, and the allSelected flag decides whether a checkbox change
 * the user did not press reaches the adapter.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.base.BaseFragment;
import app.binding.UserInfoBinding;
import app.login.AppPreferences;

import com.renlavel.gps.tracker.model.ClientTransporterData;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.MapsKt;

public abstract class BaseUserFilterFragment extends BaseFragment implements
        FilterAdapter.SelectionListener {
    private FilterAdapter adapter;
    private boolean allSelected;

    private List<ClientTransporterData> clientTransporters;
    public UserInfoBinding binding;
    public Map<String, String> keyValueMap;

    public UserInfoBinding getBinding() {
        return binding;
    }

    public void setBinding(UserInfoBinding binding) {
        this.binding = binding;
    }

    public FilterAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    public Map<String, String> getKeyValueMap() {
        return keyValueMap;
    }

    public void setKeyValueMap(Map<String, String> keyValueMap) {
        this.keyValueMap = keyValueMap;
    }

    /**
     * Returns null while no adapter is set; otherwise returns whatever the adapter reports, which
     * may itself be null.
     */
    public Set<String> getSelectedItems() {
        if (adapter == null || adapter == null) {
            return null;
        }
        return adapter.getSelectedOrNull();
    }


    /**
     * Maps selected client usernames to the union of their transporters, scanning every pair for
     * each item. For example, {c1} with pairs c1->[t1,t2] and c2->[t3] gives {t1,t2}. Unknown
     * names, null pairs and null transporter lists add nothing, and the HashSet drops duplicates,
     * so the result is empty when no pairs are loaded.
     */
    public Set<String> expandTransporters(Set<String> selectedItems) {
        Set<String> clientSet = new HashSet<>();

        for (String selectedItem : selectedItems) {
            if (clientTransporters != null) {
                for (ClientTransporterData data : clientTransporters) {
                    if (Objects.equals(selectedItem, data != null ? data.getClientUsername() : null) && data != null) {
                        List<String> transporterNames = data.getTransporterUsernames();
                        if (transporterNames != null) {
                            clientSet.addAll(transporterNames);
                        }
                    }
                }
            }
        }

        return clientSet;
    }


    public Boolean getSelectAllState() {
        return adapter == null ? null : adapter.isAllSelected();
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    /**
     * Filter names are compared with the literal vehicles and with the transporter and client
     * string resources, so the tab text sent here must match those resources exactly; any other
     * name changes nothing.
     */
    public void onUserSelected(String user) {
        Set<String> dataMap = null;
        if (adapter != null) {
            dataMap = adapter.getSelectedOrNull();
        }
        Set data = new HashSet();
        if (user.equals("vehicles")) {
            populateVehicles(getKeyValueMap());
        }
        if (user.equals(getResources().getString(com.hybrid.gps.R.string.filter_transpoter))) {
            // With no current adapter selection, every transporter of every client is listed;
            // otherwise only the transporters of the selected clients are listed.
            if (dataMap == null) {
                if (clientTransporters != null) {
                    for (ClientTransporterData item : clientTransporters) {
                        if (item != null) {
                            List<String> transporterNames = item.getTransporterUsernames();
                            if (transporterNames != null) {
                                data.addAll(transporterNames);
                            }
                        }
                    }
                }
            } else {
                data = expandTransporters(dataMap);

            }
            updateSelection(
                    data,
                    AppPreferences.accessor.getSelectedTransporterKeys(),
                    AppPreferences.accessor.isAllTransporterSelected()
            );

        }

        if (user.equals(getResources().getString(com.hybrid.gps.R.string.filter_Client))) {
            if (clientTransporters != null) {
                for (ClientTransporterData item : clientTransporters) {
                    if (item != null) {
                        String client = item.getClientUsername();
                        if (client != null) {
                            data.add(client);
                        }
                    }
                }
            }
            Log.d("selected clients", "" + AppPreferences.accessor.getSelectedClientSet());

            updateSelection(data,
                    AppPreferences.accessor.getSelectedClientSet(),
                    AppPreferences.accessor.isAllClientSelected()
            );
        }

    }

    public void onActivityChanged(String fragmentName) {
    }

    public abstract void updateSelection(Set<String> datasetClone, Set<String> selectedSet, boolean selectAllChecked);

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // clientTransporters is assigned only here, so later preference changes are seen only
        // after the fragment is created again; the key map is a mutable copy of the stored map.
        clientTransporters = AppPreferences.accessor.getClientTransporters();

        setKeyValueMap(MapsKt.toMutableMap(AppPreferences.accessor.getKeyAndOuid()));
    }

    public abstract void populateVehicles(Map<String, String> map);

    public final class AllSelectListener implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener {
        private CheckBox allSelectCheckBox;

        public AllSelectListener(CheckBox cb, TextView tv) {
            this.allSelectCheckBox = cb;

        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The adapter changes only when the user pressed the checkbox or when allSelected was
            // set beforehand. A setChecked call made while the flag is clear, as
            // onSelectionChanged makes, leaves the adapter untouched and does not feed the
            // adapter's own change back into it.
            if ((adapter != null && isAllSelected()) || compoundButton.isPressed()) {
                //User has performed click or check/uncheck
                if (adapter != null) {
                    adapter.selectAll(allSelectCheckBox.isChecked());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Clicking the text sets allSelected before toggling the checkbox, so the resulting
            // onCheckedChanged passes the guard even though the checkbox itself was not pressed.
            if (allSelectCheckBox.isChecked()) {
                setAllSelected(true);

                allSelectCheckBox.setChecked(false);
            } else {
                setAllSelected(true);
                allSelectCheckBox.setChecked(true);
            }
        }
    }
}
