/*
 * Shared base for stoppage summary adapters, holding the stoppage list, an optional click listener
 * and a location formatter; subclasses supply the view holders and row binding. updateStoppages
 * refills the list in place and refreshes all rows.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import java.util.ArrayList;

import app.login.GpsLog;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseStoppageSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnStoppageClickListener listener;

    /**
     * The list object is created once and never replaced, only cleared and refilled.
     */
    private ArrayList<StoppageSummaryDTO> stoppages;

    public final ArrayList<StoppageSummaryDTO> getStoppages() {
        return this.stoppages;
    }

    /**
     * The context is checked for null but not kept.
     */
    public BaseStoppageSummaryAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.stoppages = new ArrayList<>();
    }

    /**
     * Puts the POI first, then a line break, then the address. Example: POI "Depot" with address
     * "Main St" gives "Depot\nMain St", address alone gives "Main St", and POI alone gives
     * "Depot\n". When both are empty it returns "Not found".
     */
    public final String formatLocation(StoppageSummaryDTO stoppageData) {
        Intrinsics.checkNotNullParameter(stoppageData, "data");
        StringBuilder addressTxt = new StringBuilder();

        if (TextUtils.isEmpty(stoppageData.getAddress()) && TextUtils.isEmpty(stoppageData.getPoi())) {
            return "Not found";
        }

        if (!TextUtils.isEmpty(stoppageData.getPoi())) {
            addressTxt.append(stoppageData.getPoi());
            addressTxt.append("\n");
        }
        if (!TextUtils.isEmpty(stoppageData.getAddress())) {
            addressTxt.append(stoppageData.getAddress());
        }

        String formattedText = addressTxt.toString();
        Intrinsics.checkNotNullExpressionValue(formattedText, "addressTxt.toString()");
        return formattedText;
    }

    public interface OnStoppageClickListener {
        void onStoppageClick(StoppageSummaryDTO stoppageData);
    }

    public final OnStoppageClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnStoppageClickListener onStoppageClickListener) {
        this.listener = onStoppageClickListener;
    }

    public final void updateStoppages(ArrayList<StoppageSummaryDTO> newStoppages) {
        GpsLog.instance.logError("response2==========" + newStoppages);
        // Clearing and copying keeps the same list object, so getStoppages callers see the new
        // contents; null input leaves the list empty.
        this.stoppages.clear();
        if (newStoppages != null) {
            this.stoppages.addAll(newStoppages);
        }

        notifyDataSetChanged();
    }
}
