package evvetix;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EvveTixDTO;

import java.util.List;

import app.errors.ApiError;

/**
 * Callbacks of LockPresenter. The lock screen takes the lock answers and the history screen the
 * history, so each callback does nothing unless the screen overrides it.
 */
public interface EvveTixContract {
    default void onLockResponse(ApiResponseModel<?> response, ApiError error) {
    }

    default void onHistoryResult(ApiResponseModel<List<EvveTixDTO>> history, ApiError error) {
    }

    default void onResponse(ApiResponseModel<?> response, ApiError error) {
    }
}
