/*
 * Sends a request through a fresh ApiClient and passes whatever response and error come back,
 * unchanged, to the AuthoritiesView given at construction.
 */
package authority.visibility;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

import java.util.Set;

import kotlin.Unit;

public final class AuthoritiesPresenter implements ApiResponseCallback<Set<? extends String>> {
    private AuthoritiesView view;

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        AuthoritiesView authoritiesView = this.view;
        // The raw cast retypes the Object response as the Set<String> model the view expects; no
        // element is checked here.
        authoritiesView.onAuthoritiesLoaded((ApiResponseModel) response, error);
    }

    public AuthoritiesPresenter(AuthoritiesView authoritiesView) {
        this.view = authoritiesView;
    }

    public Unit loadAuthorities() {
        ApiClient apiClient = new ApiClient();
        // The presenter is registered as listener before the request goes out, so the answer
        // reaches onResponse.
        apiClient.setListener(this);
        apiClient.requestConfig();
        return Unit.INSTANCE;
    }
}
