/*
 * Shows a one-time-code dialog whose resend link is shown when a countdown ends. onCreateView
 * binds the layout, and onViewCreated wires the clicks and starts a 90-second timer that ticks
 * once a second; each tick rewrites the countdown label, and the finish shows the resend link.
 * Resend and submit clicks are dispatched by view id in onClick and reported to the
 * OtpActionListener given through setListener; with no listener set, they reach nothing outside
 * the dialog. onDestroyView cancels the timer.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.binding.OtpDialogBinding;

import com.hybrid.gps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final OtpDialogFactory Companion = new OtpDialogFactory(null);
    /**
     * Set in onCreateView and read through getBinding, which throws if the view has not been
     * created yet.
     */
    public OtpDialogBinding binding;
    private OtpActionListener listener;
    /**
     * Created in onViewCreated and null before that, which is why resendOtp and onDestroyView
     * check it for null.
     */
    private OtpCountDownTimer timer;

    public static final class OtpDialogFactory {
        private OtpDialogFactory() {
        }

        public OtpDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OtpDialogFragment newInstance() {
            return new OtpDialogFragment();
        }
    }

    public final class OtpCountDownTimer extends CountDownTimer {

        public OtpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            Log.d("MyTimer", "finish");
            // This is the only place the resend link is shown again.
            OtpDialogFragment.this.getBinding().tvResendOtp.setVisibility(View.VISIBLE);
            OtpCountDownTimer timer = OtpDialogFragment.getTimer(OtpDialogFragment.this);
            if (timer != null) {
                timer.cancel();
            }
        }

        @SuppressLint({"SetTextI18n"})
        @Override // android.os.CountDownTimer
        public void onTick(long j) {
            // Shows the minutes and whole seconds left after integer division, seconds padded to
            // two digits. For example, 45300 ms left shows "0:45".
            long seconds = j / 1000;
            // Minutes are not padded: 75000 ms left gives 75 seconds and shows "1:15".
            OtpDialogFragment.this.getBinding().tvTimerStatus.setText((seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60));
        }
    }

    public static final OtpCountDownTimer getTimer(OtpDialogFragment $this) {
        return $this.timer;
    }

    /**
     * The close icon and the resend link call onClick directly. Submit goes through
     * onSubmitClicked, which also ends in onClick, so all three are dispatched there by view id.
     */
    private final void setClickListeners() {
        getBinding().icCloseDialog.setOnClickListener(this);
        getBinding().tvResendOtp.setOnClickListener(this);
        getBinding().tvSubmitOtp.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OtpDialogFragment.onSubmitClicked(OtpDialogFragment.this, view);
            }
        });
    }

    private static final void onSubmitClicked(OtpDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClick(view);
    }

    /**
     * Kotlin's throw helper always throws, so the trailing return null is never reached: callers
     * get either a non-null binding or an UninitializedPropertyAccessException.
     */
    public final OtpDialogBinding getBinding() {
        OtpDialogBinding otpDialogBinding = this.binding;
        if (otpDialogBinding != null) {
            return otpDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * The listener is asked for a new code first, then the timer restarts from the full 90
     * seconds, then the resend link is hidden until the timer finishes. Before onViewCreated the
     * timer is null, so only the listener call and the hiding happen.
     */
    public final void resendOtp() {
        OtpActionListener otpActionListener = this.listener;
        if (otpActionListener != null) {
            otpActionListener.onResend();
        }
        OtpCountDownTimer otpCountDownTimer = this.timer;
        if (otpCountDownTimer != null) {
            otpCountDownTimer.start();
        }
        getBinding().tvResendOtp.setVisibility(View.GONE);
    }

    public final void setBinding(OtpDialogBinding otpDialogBinding) {
        Intrinsics.checkNotNullParameter(otpDialogBinding, "<set-?>");
        this.binding = otpDialogBinding;
    }

    public final void setListener(OtpActionListener otpActionListener) {
        this.listener = otpActionListener;
    }

    /**
     * TextUtils.isEmpty rejects only null or zero-length text, so input made of spaces reaches the
     * listener unchanged; empty input shows a toast and stops here.
     */
    public final void submitOtp() {
        String enteredOtp = getBinding().edtTxtOtp.getText().toString();
        if (TextUtils.isEmpty(enteredOtp)) {
            Toast.makeText(getContext(), "Please enter OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        OtpActionListener otpActionListener = this.listener;
        if (otpActionListener != null) {
            otpActionListener.onOtpSubmitted(enteredOtp);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated view is returned unattached for the fragment to
        // place.
        OtpDialogBinding bind = OtpDialogBinding.bind(inflater.inflate(R.layout.otp_dialog_view, container, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        // 90000 ms in total with a 1000 ms interval gives about 90 ticks, counting the label down
        // from about 1:30 before onFinish runs.
        this.timer = new OtpCountDownTimer(90000L, 1000L);
        this.timer.start();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops further onTick or onFinish calls from
        // writing to the binding of a view that is being torn down.
        OtpCountDownTimer otpCountDownTimer = this.timer;
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.tv_resend_otp) {
            resendOtp();
        } else if (id != null && id.intValue() == R.id.btn_close) {
            dismiss();
        } else if (id != null && id.intValue() == R.id.tv_submit_otp) {
            submitOtp();
        }
    }

    /**
     * Callbacks for the host: onOtpSubmitted receives the non-empty entered text, and onResend
     * fires before the countdown restarts.
     */
    public interface OtpActionListener {
        void onOtpSubmitted(String str);

        void onResend();
    }
}
