/*
 * A dialog form for raising a support ticket. It takes its host as the submit listener, and reads
 * the branch map from preferences before creating a profile presenter. Once its view exists it
 * shows a progress overlay and fetches the profile; the response hides the overlay and keeps the
 * profile data. The spinners are filled from the ticket type list and the branch map's keys. For
 * the CLIENT role only, client and transporter spinners are filled from the saved selections.
 * Submitting requires a profile with both a mobile number and an e-mail, and a non-empty
 * description. The ticket then goes to the listener and the dialog closes.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.binding.TicketFormBinding;

import app.login.AppPreferences;
import app.login.ProgressOverlay;

import com.renlavel.gps.tracker.enums.TicketType;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;

import app.errors.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import userprofile.ProfilePresenter;
import userprofile.ProfileView;

public final class RaiseTicketFragment extends DialogFragment implements ProfileView {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled from preferences, and only when the role is CLIENT; otherwise both sets stay null.
     */
    private Set<String> clientSubTypes;
    private Set<String> clientTypes;
    public TicketFormBinding binding;
    /**
     * Read from preferences in onCreate; its keys fill the vehicle spinner.
     */
    private Map<String, String> branchNames;
    private RaiseTicketListener listener;
    /**
     * Null until a successful profile response arrives. Submit treats a null profile as missing
     * contact data.
     */
    private MyProfileData profile;
    private ProfilePresenter profilePresenter;
    private ProgressOverlay progressHelper;

    public interface RaiseTicketListener {
        void submitTicket(TicketDetailData ticketDetailData);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments; the dialog gets all its data from preferences and the profile
         * request.
         */
        public final RaiseTicketFragment newInstance() {
            return new RaiseTicketFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Throws an uninitialized-property exception if read before onCreateView has stored the
     * binding.
     */
    public final TicketFormBinding getBinding() {
        TicketFormBinding ticketFormBinding = this.binding;
        if (ticketFormBinding != null) {
            return ticketFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TicketFormBinding ticketFormBinding) {
        Intrinsics.checkNotNullParameter(ticketFormBinding, "<set-?>");
        this.binding = ticketFormBinding;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must implement RaiseTicketListener; otherwise this cast throws a
        // ClassCastException when the dialog attaches.
        this.listener = (RaiseTicketListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.branchNames = AppPreferences.accessor.getKeyAndOuid();
        this.profilePresenter = new ProfilePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the parent, because the returned root is added by the
        // fragment machinery.
        TicketFormBinding bind = TicketFormBinding.bind(inflater.inflate(com.hybrid.gps.R.layout.raise_ticket_dialog_layout, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        // Created here because it needs the root view, and it must exist before onViewCreated
        // shows it.
        this.progressHelper = new ProgressOverlay(getActivity(), getBinding().getRoot());
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onProfileDataResponse(ApiResponseModel<MyProfileData> apiResponseModel, ApiError apiError) {
        ProgressOverlay progressOverlay = this.progressHelper;
        if (progressOverlay != null) {
            progressOverlay.hide();
        }
        // Only a success replaces the profile. On an error the stored profile stays as it was, and
        // the host, cast to BaseActivity, handles the error.
        if (apiError == null) {
            this.profile = apiResponseModel != null ? apiResponseModel.getData() : null;
        } else {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.handleError(apiError);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Shown in the fragment until onProfileDataResponse hides it.
        ProgressOverlay progressOverlay = this.progressHelper;
        if (progressOverlay != null) {
            progressOverlay.showInFragment();
        }
        ProfilePresenter profilePresenter = this.profilePresenter;
        if (profilePresenter != null) {
            profilePresenter.fetchProfile();
        }

        List listOfUivalues = TicketType.Companion.getListOfUivalues();

        getBinding().ticketTypeSpinner.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, listOfUivalues));
        Map<String, String> map = this.branchNames;
        // The branch names, that is the map's keys, are copied into a list in the map's iteration
        // order.
        getBinding().spnrVehicle.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, new ArrayList(map != null ? map.keySet() : null)));

        AppPreferences.PreferenceAccessor preferenceAccessor = AppPreferences.accessor;
        // Only the CLIENT role sees the client and transporter pickers. For other roles these
        // views keep their layout visibility and get no adapters.
        if (Intrinsics.areEqual(preferenceAccessor.getRole(), "CLIENT")) {
            this.clientTypes = preferenceAccessor.getSelectedClientSet();
            this.clientSubTypes = preferenceAccessor.getSelectedTransporterKeys();
            getBinding().spnrClient.setVisibility(View.VISIBLE);
            getBinding().tvSpnrClient.setVisibility(View.VISIBLE);
            getBinding().tvSpnTransporter.setVisibility(View.VISIBLE);
            getBinding().spnrTransporter.setVisibility(View.VISIBLE);
            getBinding().spnrClient.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, new ArrayList(this.clientTypes)));
            getBinding().spnrTransporter.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, new ArrayList(this.clientSubTypes)));
        }
        getBinding().btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                RaiseTicketFragment.onViewCreated$lambda$6(RaiseTicketFragment.this, clickedView);
            }
        });
    }

    private static final void onViewCreated$lambda$6(RaiseTicketFragment raiseTicketFragment, View view) {
        Intrinsics.checkNotNullParameter(raiseTicketFragment, "this$0");
        MyProfileData myProfileData = raiseTicketFragment.profile;
        // With no profile loaded yet, both contact values default to empty, so the check below
        // opens the profile screen.
        String myProfileMobileNumber = myProfileData != null ? myProfileData.getMyProfileMobileNumber() : "";
        MyProfileData profileData = raiseTicketFragment.profile;
        String myProfileEmailId = profileData != null ? profileData.getMyProfileEmailId() : "";
        String description = raiseTicketFragment.getBinding().etDescription.getText().toString();
        // without a phone number and e-mail the profile has to be completed first
        if (TextUtils.isEmpty(myProfileMobileNumber) || TextUtils.isEmpty(myProfileEmailId)) {
            // The dialog stays open and keeps the typed description while the profile screen is
            // shown.
            raiseTicketFragment.startActivity(new Intent(raiseTicketFragment.getActivity(), ProfileActivity.class));
            return;
        }
        // Any non-empty description passes, even one made only of spaces. The ticket carries the
        // phone, e-mail, description and the text of the selected ticket type.
        if (!TextUtils.isEmpty(description)) {
            TicketDetailData ticketDetailData = new TicketDetailData();
            ticketDetailData.setPhoneNo(myProfileMobileNumber);
            ticketDetailData.setEmail(myProfileEmailId);
            ticketDetailData.setDescription(description);
            ticketDetailData.setType(raiseTicketFragment.getBinding().ticketTypeSpinner.getSelectedItem().toString());
            RaiseTicketListener raiseTicketListener = raiseTicketFragment.listener;
            if (raiseTicketListener != null) {
                raiseTicketListener.submitTicket(ticketDetailData);
            }
            // Closes after the ticket is handed over, whether or not a listener is set.
            raiseTicketFragment.dismiss();
            return;
        }
        // Reached only when contact data exists but the description is empty.
        Toast.makeText(raiseTicketFragment.getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
    }

    /**
     * This dialog never updates the profile.
     */
    @Override
    public void onProfileUpdateResponse(ApiResponseModel<MyProfileData> apiResponseModel, ApiError apiError) {
    }
}
