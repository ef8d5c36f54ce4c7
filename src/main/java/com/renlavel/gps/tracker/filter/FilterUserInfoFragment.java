/*
 * Implements the list fragment of the filter screen. It creates a FilterAdapter with an empty list
 * in onCreate and wires the RecyclerView and select-all checkbox in onViewCreated. It reloads the
 * adapter whenever the base class asks for vehicles or for a client or transporter data set.
 */
package com.renlavel.gps.tracker.filter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.UserInfoBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Fragment listing the clients, transporters or vehicles that can be selected in the filter.
 * Use the {@link Factory#newInstance(String)} method to create an instance of this fragment.
 */
public final class FilterUserInfoFragment extends BaseUserFilterFragment {

    public FilterUserInfoFragment() {
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void updateSelection(Set<String> datasetClone, Set<String> selectedSet, boolean selectAllChecked) {
        // The checkbox is ticked when the stored selection holds every item in the data set, and
        // this result replaces the selectAllChecked value passed in. For example, stored {a,b,c}
        // with data {a,b} ticks it, while stored {a} does not. An empty data set with a non-null
        // stored set also counts as all selected.
        if (selectedSet != null && selectedSet.containsAll(datasetClone)) {
            getBinding().selectAllCheckBox.setChecked(true);
            selectAllChecked = true;
        } else {
            getBinding().selectAllCheckBox.setChecked(false);
            selectAllChecked = false;
        }
        if (getAdapter() != null) {
            getAdapter().updateData(
                    datasetClone,
                    selectedSet,
                    selectAllChecked);
        }
        // The adapter is set on the list again at each update, and a full refresh then redraws
        // every row.
        getBinding().userInfoRecyclerView.setAdapter(getAdapter());

        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        onActivityChanged(requireArguments().getString("activity"));
        setAdapter(new FilterAdapter(
                getContext(),
                new ArrayList<>()
        ));
        if (getAdapter() != null) {
            // The fragment registers itself so that adapter selection changes reach
            // onSelectionChanged.
            getAdapter().setListener(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedBundle) {
        View rootView = inflater.inflate(
                com.hybrid.gps.R.layout.fragment_user_info,
                container,
                false
        );
        setBinding(UserInfoBinding.bind(rootView));
        return rootView;
    }

    @Override
    public void onSelectionChanged(boolean isAllSelected) {
        // allSelected is cleared before the checkbox is set, so the AllSelectListener guard
        // ignores this change and does not push a select-all back into the adapter that reported
        // it.
        setAllSelected(false);
        getBinding().selectAllCheckBox.setChecked(isAllSelected);
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        super.onViewCreated(view, savedBundle);
        getBinding().userInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // One listener serves both the label, whose click toggles the box, and the checkbox
        // itself.
        AllSelectListener listener = new AllSelectListener(getBinding().selectAllCheckBox,
                getBinding().selectAllText
        );
        getBinding().selectAllText.setOnClickListener(listener);
        getBinding().selectAllCheckBox.setOnCheckedChangeListener(listener);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void populateVehicles(Map<String, String> mapData) {
        if (getAdapter() != null) {
            getAdapter().loadValueMap(mapData);
        }
        getBinding().userInfoRecyclerView.setAdapter(getAdapter());

        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }


    public static final class Factory {
        private Factory() {
        }

        public FilterUserInfoFragment newInstance(String activityName) {
            FilterUserInfoFragment fragment = new FilterUserInfoFragment();
            Bundle args = new Bundle();
            args.putString("activity", activityName);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Factory factory = new Factory();
}
