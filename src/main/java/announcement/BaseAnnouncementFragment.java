package announcement;

import android.os.Bundle;
import android.widget.Toast;

import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base dialog for announcements. The presenter is created in onCreate, so getPresenter returns null
 * before that.
 */
public class BaseAnnouncementFragment extends androidx.fragment.app.DialogFragment implements AnnouncementCallback {
    private AnnouncementPresenter presenter;

    public final AnnouncementPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new AnnouncementPresenter(this);
    }

    @Override
    public void onStringResult(ApiResponseModel<String> responseModel, ApiError error) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        // A null error means success, and the response data is shown as a toast while the host is present.
        if (error == null) {
            if (this.getActivity() != null) Toast.makeText(this.getActivity(), responseModel.getData(), Toast.LENGTH_SHORT).show();
        } else {
            BaseActivity activity = (BaseActivity) this.getActivity();
            // The error is forwarded only when the host is present.
            if (activity != null) {
                activity.handleError(error);
            }
        }

    }

    @Override
    public void onAnnouncementResult(ApiResponseModel<AnnouncementData> model, ApiError error) {

    }
}
