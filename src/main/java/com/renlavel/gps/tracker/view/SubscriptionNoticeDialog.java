package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.hybrid.gps.R;

/**
 * The subscription notice the home shows after the subscription check: the messages of the
 * account's subscriptions. A closed subscription makes it one the user cannot dismiss; its only
 * button ends the session through the callback.
 */
public final class SubscriptionNoticeDialog extends SubscriptionDialogFragment {
    private boolean closed;

    public static SubscriptionNoticeDialog newInstance(String json) {
        SubscriptionNoticeDialog fragment = new SubscriptionNoticeDialog();
        Bundle args = new Bundle();
        args.putString("subscriptionJson", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.subscription_notice_title)
                .setMessage(getMessageSummary());
        if (closed) {
            builder.setPositiveButton(R.string.subscription_logout, (dialog, which) -> close());
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }

    /** Called for a closed subscription: the notice's button now leads out of the app. */
    @Override
    public void refreshSubscription() {
        closed = true;
    }

    private void close() {
        dismiss();
        if (getCallback() != null) {
            getCallback().onFinished();
        }
    }
}
