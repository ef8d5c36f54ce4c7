/*
 * Shows and edits a user profile held on the server. onCreate inflates the layout, sets up the
 * toolbar and submit button, creates a ProfilePresenter and asks it to fetch the profile while a
 * loading animation shows. onProfileDataResponse caches the profile as JSON in AppPreferences and
 * fills the four text fields. Tapping submit builds a new MyProfileData from those fields and
 * passes it to the presenter. onProfileUpdateResponse then caches the returned profile and closes
 * the screen. Both responses hide the loading animation first and pass any ApiError to
 * handleError.
 */
package com.renlavel.gps.tracker.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.binding.ProfileActivityBinding;
import app.login.AppPreferences;

import com.google.gson.Gson;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

import app.errors.ApiError;

import kotlin.jvm.internal.Intrinsics;

import userprofile.ProfilePresenter;
import userprofile.ProfileView;

public final class ProfileActivity extends BaseActivity implements ProfileView, View.OnClickListener {
    private ProfilePresenter presenter;
    public ProfileActivityBinding binding;
    /**
     * Holds the last profile loaded from the server or built from the form; it is null until a
     * fetch succeeds or submit is pressed.
     */
    private MyProfileData profileData;

    // Stores the profile as JSON in the app preferences.
    private final void saveProfile(MyProfileData myProfileData) {
        // Gson writes a null profile as the JSON literal null, so a response without data
        // overwrites the cached profile with it.
        String profileJson = new Gson().toJson(myProfileData);
        AppPreferences.accessor.setUserProfileData(profileJson);
    }

    private final void setupToolbar() {
        setSupportActionBar(this.getBinding().titleBar.myToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getResources().getString(R.string.profile_title));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getBinding().titleBar.myToolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().titleBar.myToolbar.setNavigationOnClickListener((view) -> {
            onToolbarNavigationClick(this, view);
        });
    }

    /**
     * The back arrow only finishes the activity and discards any unsaved edits in the form.
     */
    private static final void onToolbarNavigationClick(ProfileActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private final void populateFields(MyProfileData myProfileData) {
        if (myProfileData != null) {
            getBinding().nameField.setText(myProfileData.getMyProfileName());
            getBinding().mobileField.setText(myProfileData.getMyProfileMobileNumber());
            getBinding().emailField.setText(myProfileData.getMyProfileEmailId());
            getBinding().addressField.setText(myProfileData.getMyProfileAddress());
        } else {
            // With a null profile the fields keep their current text and only a short toast
            // appears.
            Toast.makeText(this, getResources().getString(R.string.No_data_found) , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProfileUpdateResponse(ApiResponseModel<MyProfileData> responseData, ApiError error) {
        // Hides the animation shown by submitProfile before branching, so it goes away on both
        // success and error.
        getLoadingAnimation().hide();
        if (error == null) {
            // Caches the server's copy of the profile rather than the form values, then closes the
            // screen.
            saveProfile(responseData != null ? responseData.getData() : null);
            Toast.makeText(this, "user profile updated", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            handleError(error);
        }
    }

    @Override
    public void onProfileDataResponse(ApiResponseModel<MyProfileData> responseData, ApiError error) {
        getLoadingAnimation().hide();
        if (error == null) {
            // Kept in the field so the loaded profile stays available until submitProfile replaces
            // it.
            profileData = responseData != null ? responseData.getData() : null;
            saveProfile(profileData);
            populateFields(profileData);
        } else {
            handleError(error);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Acts only when the clicked view has the submit button's id; clicks on any other view are
        // ignored.
        if (v.getId() == R.id.btn_profile_sbmt) {
            submitProfile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(ProfileActivityBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        setupToolbar();
        getBinding().submitButton.setOnClickListener(this);
        // The presenter gets this activity as its ProfileView, which is how the two response
        // callbacks reach this class.
        presenter = new ProfilePresenter(this);
        // Shown before the fetch starts; onProfileDataResponse hides it again.
        getLoadingAnimation().show();
        ProfilePresenter profilePresenter = presenter;
        if (profilePresenter != null) {
            profilePresenter.fetchProfile();
        }

    }

    /**
     * Throws if read before onCreate calls setBinding, so every view access must come after that
     * call.
     */
    public final ProfileActivityBinding getBinding() {
        ProfileActivityBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    public final void setBinding(ProfileActivityBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        binding = value;
    }

    public final void submitProfile() {
        // Starts from a fresh object, so any field not copied from the form keeps the
        // MyProfileData default instead of the loaded value.
        profileData = new MyProfileData();
        profileData.setMyProfileName(getBinding().nameField.getText().toString());
        if(profileData != null)
            profileData.setMyProfileMobileNumber(getBinding().mobileField.getText().toString());
        if(profileData != null)
            profileData.setMyProfileEmailId(getBinding().emailField.getText().toString());
        if(profileData != null)
            profileData.setMyProfileAddress(getBinding().addressField.getText().toString());

        // Stays visible until onProfileUpdateResponse hides it.
        getLoadingAnimation().show();
        ProfilePresenter profilePresenter = presenter;
        if (profilePresenter != null) {
            profilePresenter.updateProfile(profileData);
        }
    }
}
