/*
 * Selects a city in CityFuelPriceFragment's spinner and waits for its single price row. It then
 * switches to the second tab and waits until SecondTabFuelPriceFragment occupies the same frame
 * and has a view. Last, it selects a state there and waits for two city rows.
 */
package summaries;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.fuel.FuelPriceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.fuel.report.CityFuelPriceFragment;
import app.fuel.report.SecondTabFuelPriceFragment;
import testing.StandIn;

/** Fuel prices from the drawer: a city's prices on the first tab, a state's on the second. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

    @Test
    public void cityThenStatePrices() {
        Screens.signIn("transporter1");
        FuelPriceActivity a = Robolectric.buildActivity(FuelPriceActivity.class, new Intent()).setup().get();
        CityFuelPriceFragment city = (CityFuelPriceFragment) a.getSupportFragmentManager().findFragmentById(com.hybrid.gps.R.id.frame_layout);
        // false skips the selection animation; index 2 is the city whose row holds the prices
        // checked below.
        city.getBinding().citiesSpinner.setSelection(2, false); // Pune
        Screens.texts(city.getView()); // the spinner reports its selection once laid out
        RecyclerView list = city.getBinding().recyclerView;
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        List<String> shown = Screens.texts(list);
        // Each value must be the whole text of one view, such as a negative change shown with its
        // sign.
        assertTrue(shown.toString(), shown.contains("104.21") && shown.contains("90.73") && shown.contains("-0.05"));

        // The second tab's fragment replaces the first in frame_layout only after its transaction
        // runs, so both its type and a created view are polled before the cast.
        a.binding.tabLayout.getTabAt(1).select();
        StandIn.await(() -> a.getSupportFragmentManager().findFragmentById(com.hybrid.gps.R.id.frame_layout) instanceof SecondTabFuelPriceFragment
                && a.getSupportFragmentManager().findFragmentById(com.hybrid.gps.R.id.frame_layout).getView() != null);
        SecondTabFuelPriceFragment state = (SecondTabFuelPriceFragment) a.getSupportFragmentManager().findFragmentById(com.hybrid.gps.R.id.frame_layout);
        // The second tab's widgets are found by id on its view, not through a binding.
        android.widget.Spinner spinner = state.getView().findViewById(com.hybrid.gps.R.id.spnr_cities);
        spinner.setSelection(1, false); // Maharashtra: Mumbai and Pune
        Screens.texts(state.getView());
        RecyclerView stateList = state.getView().findViewById(com.hybrid.gps.R.id.city_price_recycler_view);
        // One row per city of the selected state is expected; no values are checked on this tab.
        StandIn.await(() -> stateList.getAdapter().getItemCount() == 2);
    }
}
