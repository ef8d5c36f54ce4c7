/*
 * A dialog collects an enquiry type from a spinner and a free-text comment, then posts them as
 * EnquiryData through an EnquiryPresenter. onCreate builds the presenter with this fragment as its
 * listener, so the result of the post comes back in onResponse. onCreateView inflates the layout
 * and stores the binding. onViewCreated and onClick read that binding, so they depend on this
 * order. The OK path validates the comment and hands the data to the presenter. onResponse shows a
 * toast for the outcome and closes the dialog.
 */
package app.reports;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.binding.EnquiryBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.EnquiryTypes;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;

import presenter.ApiResponseListener;
import presenter.EnquiryPresenter;

import app.errors.ApiError;

public final class EnquiryFragment extends DialogFragment
        implements ApiResponseListener, View.OnClickListener {
    public static final Companion Companion = new Companion();
    private EnquiryPresenter presenter;
    public EnquiryBinding binding;

    public EnquiryBinding getBinding() {
        return binding;
    }

    public void setBinding(EnquiryBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this fragment as its ApiResponseListener, so each result of
        // postEnquiry is delivered to onResponse below.
        presenter = new EnquiryPresenter(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.enquiry_view_layout, container, false);
        EnquiryBinding bind = EnquiryBinding.bind(v);
        setBinding(bind);
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onResponse(ApiResponseModel<?> responseModel, ApiError apiError) {
        // A dialog dismissed before the answer arrived has no context left to show it in.
        if (!isAdded()) {
            return;
        }
        final CharSequence toastString;
        Context context;
        // Any non-null apiError gives the same fixed text, whatever the error holds; only success
        // reads a string resource.
        if (apiError == null) {
            context = getContext();
            toastString = getResources().getString(R.string.enquiry_respose_string);
        } else {
            context = getContext();
            toastString = "Unauthorized request";
        }
        Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
        // The dialog closes on failure as well as success, so a rejected enquiry cannot be resent
        // without opening the dialog again.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner items are the enum constants themselves, shown via toString; submitEnquiry
        // sends getSelectedItem().toString(), so the type sent is the same text the user saw.
        ArrayAdapter<EnquiryTypes> arrayAdapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_list_item_1, EnquiryTypes.values());
        getBinding().typeSpinner.setAdapter(arrayAdapter);
        getBinding().cancelButton.setOnClickListener(this);
        getBinding().okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two buttons fall to default and do nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.cancel_button:
                dismissSelf();
                break;
            case R.id.ok_button:
                submitEnquiry();
                break;

        }
    }

    /**
     * Function to dismiss self
     */
    public final void dismissSelf() {
        dismiss();
    }

    /**
     * Function to submit enquiry
     */
    public final void submitEnquiry() {
        final EnquiryData enquiryData = new EnquiryData();
        // TextUtils.isEmpty is true only for null or zero length, so a comment of just spaces
        // passes and is sent; on empty input nothing is posted and the dialog stays open.
        if (TextUtils.isEmpty(getBinding().commentInput.getText())) {
            Toast.makeText(getContext(),
                    getResources().getString(R.string.enquiry_input_comment), Toast.LENGTH_SHORT).show();
        } else {
            enquiryData.setComment(getBinding().commentInput.getText().toString());
            enquiryData.setEnquiryType(getBinding().typeSpinner.getSelectedItem().toString());
            if (presenter != null) {
                // The dialog is not dismissed here; it closes only when onResponse runs.
                presenter.postEnquiry(enquiryData);
            }
        }
    }

    public static EnquiryFragment newInstance(String clockingID) {
        return Companion.newInstance(clockingID);
    }

    public static final class Companion {
        private Companion() {
        }

        public final EnquiryFragment newInstance(String clockingID) {
            return new EnquiryFragment();
        }
    }
}
