/*
 * Tab that inflates its layout through CityPriceBinding, fills the spinner with state names and
 * shows the base adapter in a vertical list. Choosing a state shows the overlay and asks the
 * presenter for that state's prices, using the matching entry of the state_value array. The base
 * class then fills the list.
 */
package app.fuel.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CityPriceBinding;

import com.hybrid.gps.R;

/**
 * The second fuel price tab: a state spinner and the diesel and petrol prices of the chosen
 * state's cities. Position 0 of the spinner is the placeholder.
 */
public final class SecondTabFuelPriceFragment extends FuelBaseFragment implements AdapterView.OnItemSelectedListener {
    private String[] stateValues;
    private CityPriceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        binding = CityPriceBinding.bind(inflater.inflate(R.layout.city_fuel_price_fragment_layout, group, false));
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Indexed by spinner position, so state_value must have an entry for every entry in
        // states, including the placeholder at index 0.
        stateValues = getResources().getStringArray(R.array.state_value);
        binding.citiesSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.states)));
        // A spinner reports its initial selection, position 0, once it is laid out, so the
        // placeholder check below also stops a fetch on first display.
        binding.citiesSpinner.setOnItemSelectedListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        if (pos == 0) {
            return;
        }
        if (progressOverlay != null) {
            progressOverlay.showInFragment();
        }
        // The position picks the value in the parallel array: choosing the third entry (pos 2)
        // sends stateValues[2].
        getPresenter().fetchFuelPriceDetails(null, stateValues[pos]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
