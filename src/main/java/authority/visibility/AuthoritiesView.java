/*
 * Callback that receives the response model and error the authorities presenter passes on.
 */
package authority.visibility;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

import java.util.Set;

public interface AuthoritiesView {
    void onAuthoritiesLoaded(ApiResponseModel<Set<String>> response, ApiError error);
}
