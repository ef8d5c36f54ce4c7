/*
 * Wraps an already inflated layout whose root is a FrameLayout and exposes its RecyclerView and
 * Spinner children as final fields. An instance can only come from bind, which looks up each
 * required child by id and throws if one is absent, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hybrid.gps.R;

import androidx.viewbinding.ViewBindings;

public final class CityPriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner citiesSpinner;

  private CityPriceBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Spinner citiesSpinner) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.citiesSpinner = citiesSpinner;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CityPriceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a break out of the block can report which child was
    // missing; if spnr_cities is absent, the message names that id.
    int id;
    missingId: {
      id = R.id.city_price_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.city_price_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spnr_cities;
      Spinner citiesSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnr_cities);
      if (citiesSpinner == null) {
        break missingId;
      }

      return new CityPriceBinding((FrameLayout) rootView, recyclerView, citiesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
