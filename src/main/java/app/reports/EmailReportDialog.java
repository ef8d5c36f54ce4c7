/*
 * Asks for an email address in a small dialog and hands the typed text to the EmailCallback when
 * OK is pressed; cancel just closes it. The callback is a plain field set through setListener, and
 * onViewCreated wires both buttons to onClick.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.EmailReportBinding;

import com.hybrid.gps.R;

public final class EmailReportDialog extends DialogFragment implements View.OnClickListener {
    public static final Factory factory = new Factory();
    /**
     * Optional; when null, OK still closes the dialog without reporting the text.
     */
    private EmailReportDialog.EmailCallback listener;
    public EmailReportBinding binding;
    public final EmailReportBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(EmailReportBinding binding) {
        this.binding = binding;
    }

    public final void setListener(EmailReportDialog.EmailCallback listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_email, container, false);
        EmailReportBinding newBinding = EmailReportBinding.bind(view);
        this.setBinding(newBinding);
        this.getBinding().titleText.setText("Email");
        // A color int of 0 is fully transparent, so only the layout's own drawing shows.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return view;
    }
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().cancelButton.setOnClickListener(this);
        this.getBinding().okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which returns without dismissing.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.email_report_ok) {
            EmailReportDialog.EmailCallback callback = this.listener;
            if (callback != null) {
                // The text is passed as typed; an empty field gives an empty string.
                callback.onComplete(this.getBinding().emailInput.getText().toString());
            }
        } else if (id == null ||
                   id != R.id.email_report_cancel) {
            return;
        }

        this.dismiss();

    }
    /**
     * Called once, on OK, with the entered text.
     */
    public interface EmailCallback {
        void onComplete( String email);
    }

    public static final class Factory {
        private Factory() {
        }
        public final EmailReportDialog newInstance() {
            EmailReportDialog fragment = new EmailReportDialog();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
