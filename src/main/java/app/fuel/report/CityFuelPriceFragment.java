/*
 * Shows a city picker and a price list. onCreateView inflates the layout and stores its binding;
 * onViewCreated then loads two parallel string arrays, one of display names for the spinner and
 * one of request values, and wires up the spinner and the recycler view. Choosing any entry but
 * the first shows the progress overlay and asks the inherited presenter for prices of the value at
 * the same index, with null as the second argument. The presenter, list adapter and overlay come
 * from FuelBaseFragment, so getBinding and getCities work only after onCreateView and
 * onViewCreated have set their fields.
 */
package app.fuel.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CityPriceBinding;

import com.hybrid.gps.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CityFuelPriceFragment extends FuelBaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Request values paired by index with cities; null until onViewCreated, and while null
     * onItemSelected sends a null value.
     */
    private List<String> cityValues;
    public List<String> cities;

    public CityPriceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        CityPriceBinding binding = CityPriceBinding.bind(inflater.inflate(R.layout.city_fuel_price_fragment_layout, group, false));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");

        setBinding(binding);

        FrameLayout root = getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View inflater, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "view");
        super.onViewCreated(inflater, bundle);

        String[] stringArray = getResources().getStringArray(R.array.cities);
        // A copy of the resource array wrapped as a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException.
        List asList = Arrays.asList(Arrays.copyOf(stringArray, stringArray.length));
        Intrinsics.checkNotNullExpressionValue(asList, "asList(*resources.getStringArray(R.array.cities))");
        setCities(asList);


        String[] citiesValues = getResources().getStringArray(R.array.city_value);
        // Must hold at least as many entries as R.array.cities, since onItemSelected reads it with
        // the spinner position.
        cityValues = Arrays.asList(Arrays.copyOf(citiesValues, citiesValues.length));

        Context P1 = requireContext();
        List<String> cities = getCities();

        ArrayAdapter arrayAdapter = new ArrayAdapter(P1, android.R.layout.simple_list_item_1, cities);

        CityPriceBinding binding = getBinding();
        binding.citiesSpinner.setAdapter(arrayAdapter);
        binding.citiesSpinner.setOnItemSelectedListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A Spinner reports its initial selection, position 0, once it is laid out; returning here
        // keeps the first entry from sending a request.
        if (pos == 0) {
            return;
        }
        if (this.progressOverlay != null) {
            progressOverlay.showInFragment();
        }
        FuelPriceDetailPresenter presenter = getPresenter();
        if (presenter != null) {
            List<String> cities = cityValues;
            // Example: picking spinner position 3 sends cityValues.get(3), the value paired with
            // the fourth city name.
            presenter.fetchFuelPriceDetails(cities != null ? cities.get(pos) : null, (String) null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final CityPriceBinding getBinding() {
        CityPriceBinding cityPriceBinding = this.binding;
        if (cityPriceBinding != null) {
            return cityPriceBinding;
        }
        // Throws UninitializedPropertyAccessException before setBinding has run, so the return
        // below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }


    public final List<String> getCities() {
        List<String> list = this.cities;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cities");
        return null;
    }

    public final void setBinding(CityPriceBinding cityPriceBinding) {
        Intrinsics.checkNotNullParameter(cityPriceBinding, "<set-?>");
        this.binding = cityPriceBinding;
    }

    public final void setCities(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.cities = list;
    }
}
