/*
 * Shows the filter tabs and turns the chosen tab into a filter name for the host activity, which
 * the fragment takes as its OnFilterSelectedListener when attached. The activity name from the
 * arguments decides what onStart shows. On the dashboard, a client role sees the client and
 * transporter tabs with client preselected; on any other screen only the vehicle tab appears,
 * selected at once. Only the client and transporter tabs take clicks, which pass through the base
 * class highlighting before reaching onViewSelected.
 */
package com.renlavel.gps.tracker.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.binding.VehicleInfoBinding;
import app.login.AppPreferences;

import com.renlavel.gps.tracker.enums.RenlavelUser;

public final class FilterTabFragment extends BaseFilterFragment {

    public FilterTabFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setListener((OnFilterSelectedListener) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The name is read before super.onCreate and comes from the arguments the factory sets;
        // requireArguments throws if the fragment was made without them.
        setActivityName(requireArguments().getString("activity"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.hybrid.gps.R.layout.fragment_user, container, false);
        setBinding(VehicleInfoBinding.bind(rootView));
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so the initial filter is sent again each time the fragment
        // restarts, not only the first time.
        if ("dashboard".equals(getActivityName())) {
            // valueOf throws if the stored role is null or is not a RenlavelUser constant name.
            RenlavelUser role = RenlavelUser.valueOf(AppPreferences.accessor.getRole());
            // Roles other than CLIENT get no visible tab and no filter call on the dashboard.
            switch (role) {
                case CLIENT:
                    getBinding().transporterView.setVisibility(View.VISIBLE);
                    getBinding().clientView.setVisibility(View.VISIBLE);
                    getBinding().clientView.setBackgroundColor(ContextCompat.getColor(requireContext(),
                            com.hybrid.gps.R.color.white));
                    // Registering the client tab as selected makes a later click on it a no-op in
                    // the base onClick.
                    setSelectedView(getBinding().clientView);
                    onViewSelected(getBinding().clientView.getId());
                    break;
                default:
                    break;
            }
            return;
        }
        getBinding().vehicleView.setVisibility(View.VISIBLE);
        getBinding().vehicleView.setBackgroundColor(ContextCompat.getColor(
                requireContext(), com.hybrid.gps.R.color.white));
        onViewSelected(com.hybrid.gps.R.id.vehicle_view);

    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        super.onViewCreated(view, savedBundle);
        getBinding().transporterView.setOnClickListener(this);
        getBinding().clientView.setOnClickListener(this);
    }

    @Override
    public void onViewSelected(int id) {
        // The client and transporter tabs send their displayed text, which the list fragment
        // compares with its string resources, while the vehicle tab sends the fixed name vehicles;
        // any other id sends nothing.
        switch (id) {
            case com.hybrid.gps.R.id.client_view:
                if(getListener() != null){
                    getListener().onFilterSelected(getBinding().clientView.getText().toString());
                }
                break;
            case com.hybrid.gps.R.id.transpoter_view:
                if(getListener() != null){
                    getListener().onFilterSelected(getBinding().transporterView.getText().toString());
                }
                break;
            case com.hybrid.gps.R.id.vehicle_view:
                if(getListener() != null){
                    getListener().onFilterSelected("vehicles");
                }
                break;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public FilterTabFragment newInstance(String activityName) {
            FilterTabFragment fragment = new FilterTabFragment();
            Bundle args = new Bundle();
            args.putString("activity", activityName);
            fragment.setArguments(args);
            return fragment;
        }
    }
    public static final Factory factory = new Factory();
}
