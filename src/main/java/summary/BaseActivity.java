/*
 * Wires the trip summary screen. onCreate makes the presenter with this activity as its view,
 * createAdapter makes and keeps the adapter, and onSummaryLoaded fills that adapter. createAdapter
 * must run before a result arrives, or the rows are dropped.
 */
package summary;

import android.os.Bundle;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;
import com.renlavel.gps.tracker.tripSummary.TripSummaryAdapter;

import java.util.List;

import app.errors.ApiError;
import app.login.ProgressOverlay;

/**
 * Base of the trip summary screen: its presenter, its adapter, and the result that fills the
 * adapter (one card a day).
 */
public abstract class BaseActivity extends com.renlavel.gps.tracker.home.BaseActivity implements TripSummaryView {
    private TripSummaryPresenter presenter;
    private TripSummaryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before the parent's onCreate runs, so it already exists during
        // that call.
        presenter = new TripSummaryPresenter(this);
        super.onCreate(savedInstanceState);
    }

    public final ProgressOverlay getLoader() {
        return getLoadingAnimation();
    }

    public final TripSummaryPresenter getPresenter() {
        return presenter;
    }

    public final TripSummaryAdapter createAdapter() {
        adapter = new TripSummaryAdapter(this);
        return adapter;
    }

    @Override
    public void onSummaryLoaded(ApiResponseModel<List<TravelSummaryDayWiseResponseModel>> response, ApiError error) {
        // The loader is hidden on every outcome, error or not.
        getLoader().hide();
        if (error != null) {
            handleError(error);
        } else if (response != null && adapter != null) {
            adapter.setItems(response.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
