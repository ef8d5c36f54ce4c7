/*
 * A dialog asks for a password and passes it to the hosting context. onAttach casts that context
 * to PasswordVerifyCallback. onCreateView stores the binding, and onViewCreated routes both
 * buttons to onClick.
 */
package app.reports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.binding.PasswordDialogBinding;

import com.hybrid.gps.R;

public final class PasswordVerifyDialogFragment extends DialogFragment
        implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    private PasswordVerifyCallback callback;
    public PasswordDialogBinding binding;

    public interface PasswordVerifyCallback {
        void onPasswordVerified(String password);
    }

    public PasswordDialogBinding getBinding() {
        return binding;
    }

    public void setBinding(PasswordDialogBinding passwordDialogBinding) {
        this.binding = passwordDialogBinding;
    }

    @Override 
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PasswordVerifyCallback; any other context makes this cast throw
        // ClassCastException during attach.
        this.callback = (PasswordVerifyCallback) context;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.password_verification_layout, container, false);
        PasswordDialogBinding bind = PasswordDialogBinding.bind(v);
        setBinding(bind);
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().cancelButton.setOnClickListener(this);
        getBinding().okButton.setOnClickListener(this);
    }

    @Override 
    public void onClick(View v) {
        // Only the OK button reports the text, which may be empty; every click, cancel included,
        // then dismisses the dialog.
        if (v.getId() == R.id.btn_password_ok) {
            if (callback != null) {
                callback.onPasswordVerified(getBinding().passwordEdit.getText().toString());
            }
        }
        dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public final PasswordVerifyDialogFragment newInstance() {
            return new PasswordVerifyDialogFragment();
        }
    }
}
