/*
 * A dialog reads the old and new password fields into a PasswordData and hands it to the callback
 * set with setCallback. onCreateView inflates the layout, stores the binding and makes the dialog
 * window background transparent. onViewCreated then wires both buttons to onClick. onClick
 * dismisses on cancel or calls submitPasswordChange on OK. The fragment does not check the entered
 * text.
 */
package app.reports;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.binding.PasswordChangeDialogBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.PasswordData;

public final class PasswordChangeDialogFragment extends DialogFragment
        implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    private PasswordChangeCallback callback;
    public PasswordChangeDialogBinding binding;

    public interface PasswordChangeCallback {
        void onPasswordChange(PasswordData passwordData);
    }

    public PasswordChangeDialogBinding getBinding() {
        return binding;
    }

    public void setBinding(PasswordChangeDialogBinding binding) {
        this.binding = binding;
    }

    public void setCallback(PasswordChangeCallback passwordChangeCallback) {
        this.callback = passwordChangeCallback;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.password_change_dialog, container, false);
        PasswordChangeDialogBinding bind = PasswordChangeDialogBinding.bind(v);
        setBinding(bind);
        // When the fragment is shown as a dialog, its Dialog already exists at this point; when it
        // is embedded as a plain fragment, getDialog returns null and the window styling is
        // skipped.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // A ColorDrawable with color 0 is fully transparent, so only the layout's own
                // background is visible around the content.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().okButton.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
    }

    @Override 
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.filter_report_cancel:
                dismiss();
                break;
            case R.id.filter_report_ok:
                submitPasswordChange();
                break;
        }
    }

    
    public final void submitPasswordChange() {
        final PasswordData passwordData = new PasswordData();
        passwordData.setOldPassword(getBinding().oldValueInput.getText().toString());
        passwordData.setNewPassword(getBinding().newValueInput.getText().toString());
        passwordData.setConfirmPassword(getBinding().newValueInput.getText().toString());
        if (callback != null) {
            callback.onPasswordChange(passwordData);
        }
        // The dialog closes even when no callback is set, in which case the entered values are
        // discarded.
        dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public final PasswordChangeDialogFragment newInstance() {
            return new PasswordChangeDialogFragment();
        }
    }
}
