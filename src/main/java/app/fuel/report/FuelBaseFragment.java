/*
 * Shared base of the fuel price tabs. onCreate builds the price adapter and a presenter that
 * reports back to this fragment, and onViewCreated builds the loading overlay over the tab's view.
 * A subclass attaches getAdapter() to its list, shows the overlay and asks getPresenter() for
 * prices. The answer returns through onFuelPriceDetailResponse, which either forwards the error or
 * refills the adapter.
 */
package app.fuel.report;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.List;

import app.errors.ApiError;
import app.login.ProgressOverlay;

/**
 * Base of the fuel price tabs: the price list adapter, the presenter that fetches the prices, and
 * the loading overlay of the tab's view. A response fills the list and hides the overlay.
 */
public abstract class FuelBaseFragment extends Fragment implements FuelPriceDetailView {
    protected ProgressOverlay progressOverlay;
    private FuelPriceDetailAdapter adapter;
    private FuelPriceDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FuelPriceDetailAdapter(requireContext());
        presenter = new FuelPriceDetailPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressOverlay = new ProgressOverlay(requireActivity(), view);
    }

    public final FuelPriceDetailAdapter getAdapter() {
        return adapter;
    }

    public final FuelPriceDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onFuelPriceDetailResponse(ApiResponseModel<?> response, ApiError error) {
        // The overlay exists only after onViewCreated, so a response that arrives earlier skips
        // hiding instead of failing.
        if (progressOverlay != null) {
            progressOverlay.hide();
        }
        // On error the list keeps its previous rows. The error reaches handleError only when the
        // host is a BaseActivity; otherwise it is dropped.
        if (error != null) {
            if (getActivity() instanceof com.renlavel.gps.tracker.home.BaseActivity) {
                ((com.renlavel.gps.tracker.home.BaseActivity) getActivity()).handleError(error);
            }
            return;
        }
        // Unchecked cast of the payload. A null response or null data becomes an empty list, so
        // the list is cleared rather than left showing the previous state.
        List<FuelPriceDetailData> prices = response != null ? (List<FuelPriceDetailData>) response.getData() : null;
        adapter.setPriceDetails(prices != null ? prices : new ArrayList<>());
        adapter.notifyDataSetChanged();
    }
}
