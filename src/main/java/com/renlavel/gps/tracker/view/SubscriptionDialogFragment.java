/*
 * Base dialog that reads subscription data from a JSON argument and joins the entries' messages
 * into one text while tracking their closed flag. Subclasses provide refreshSubscription, which
 * getMessageSummary calls for each closing entry, and may use the stored callback.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionDataModels;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionDialogFragment extends DialogFragment {

    private SubscriptionCallback callback;
    private boolean applicationClosed;
    private ArrayList<SubscriptionDataModels> subscriptionDataModels;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String subscriptionJson = requireArguments().getString("subscriptionJson");
        Gson gson = new Gson();
        // A missing subscriptionJson argument makes fromJson return null, and the chained call
        // then throws.
        subscriptionDataModels = gson.fromJson(subscriptionJson, ApiResponseModel.class).getSubscriptionDataModels();
    }

    /**
     * Each call rebuilds the text and repeats the side effects. Every entry adds its message and a
     * newline, and a null entry or message adds the text null. Every closing entry makes the
     * dialog non-cancelable and calls refreshSubscription, and the flag ends with the last entry's
     * value. Example: entries [closed, open] give applicationClosed false, one refresh call and a
     * dialog that stays non-cancelable.
     */
    public final String getMessageSummary() {
        StringBuilder stringBuilder = new StringBuilder();
        if (subscriptionDataModels != null) {
            for (SubscriptionDataModels subscriptionData : subscriptionDataModels) {
                stringBuilder.append(subscriptionData != null ? subscriptionData.getMessage() : null);
                stringBuilder.append("\n");
                if (subscriptionData != null ? subscriptionData.isApplicationClosed() : false) {
                    applicationClosed = true;
                    setCancelable(false);
                    refreshSubscription();
                } else {
                    applicationClosed = false;
                }
            }
        }
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
        return result;
    }

    public final SubscriptionCallback getCallback() {
        return callback;
    }

    public abstract void refreshSubscription();

    public final boolean isApplicationClosed() {
        return applicationClosed;
    }

    public final void setCallback(SubscriptionCallback callback) {
        this.callback = callback;
    }

    public interface SubscriptionCallback {
        void onFinished();
    }

}
