/*
 * Shows a list of status filter rows, each with an icon, a label and a checkbox, and keeps the
 * chosen filter values in selectedValues. onBindViewHolder fills a row, checks its box when the
 * row's value is already chosen, and attaches a new StatusReportItemListener for that position.
 * That listener adds or removes the value as the box changes, and a tap on the label toggles the
 * box. Callers read the choice with getSelectedValues, or as one comma-joined string from
 * getSelectedValuesCsv.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StatusReportItemBinding;

import com.hybrid.gps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import report.ui.StatusFilterItem;

import kotlin.collections.CollectionsKt;

public final class StatusReportAdapter extends RecyclerView.Adapter<StatusReportAdapter.StatusReportViewHolder> {

    private Context context;
    private List<StatusFilterItem> items;
    private List<String> selectedValues;

    public StatusReportAdapter(Context context, List<StatusFilterItem> items) {
        this.context = context;
        this.items = items;
        // The selection starts with one preset value, so a row whose value equals it is shown
        // checked on its first bind.
        this.selectedValues = new ArrayList<>();
        selectedValues.add("srt");
    }

    /**
     * A new listener is made on each bind. Its position is fixed at bind time and indexes items
     * whenever the box changes.
     */
    public final class StatusReportItemListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private CheckBox checkBox;
        private TextView textView;
        private int position;

        public StatusReportItemListener(CheckBox checkBox, TextView textView, int position) {
            this.checkBox = checkBox;
            this.textView = textView;
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            StatusFilterItem obj = getItems().get(position);
            String value = obj != null ? obj.getValue() : null;
            // The box itself is read rather than isChecked. The contains check keeps a value from
            // being added twice, and a null item or null value is never added.
            boolean isContainsValues = CollectionsKt.contains(getSelectedValues(), value);

            if (checkBox.isChecked()) {
                if (!isContainsValues) {
                    if (value != null) {
                        getSelectedValues().add(value);
                    }
                }
            }
            else if (CollectionsKt.contains(getSelectedValues(), value)) {
                if (!checkBox.isChecked()) {
                    TypeIntrinsics.asMutableCollection(getSelectedValues()).remove(value);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Setting the box here fires onCheckedChanged through the listener on it, so a label
            // tap updates selectedValues the same way a box tap does. The log uses the label text
            // as its tag.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                Log.d(textView.getText() + "", checkBox.isChecked() + "");
            } else {
                checkBox.setChecked(true);
                Log.d(textView.getText() + "", checkBox.isChecked() + "");
            }
        }
    }

    public final class StatusReportViewHolder extends RecyclerView.ViewHolder {

        private StatusReportItemBinding binding;

        public StatusReportViewHolder(View itemView) {
            super(itemView);
            binding = StatusReportItemBinding.bind(itemView);
        }

        public final StatusReportItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(StatusReportViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        StatusFilterItem obj = items.get(position);
        if (obj != null) {
            int iconResId = obj.getIconResId();
            viewHolder.getBinding().statusIcon.setImageResource(iconResId);
        }
        viewHolder.getBinding().statusText.setText(obj != null ? obj.getLabel() : null);
        // The listener is cleared before setChecked because a recycled holder still carries the
        // previous row's listener, which would otherwise add or remove that row's value.
        viewHolder.getBinding().checkBox.setOnCheckedChangeListener(null);
        viewHolder.getBinding().checkBox.setChecked(false);
        // The box ends checked only when this item's value is in selectedValues. A null item stays
        // unchecked, since null is never stored.
        for (String value : selectedValues) {
            if (CollectionsKt.contains(selectedValues, obj != null ? obj.getValue() : null)) {
                viewHolder.getBinding().checkBox.setChecked(true);
            }
        }

        CheckBox checkBox = viewHolder.getBinding().checkBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "holder.binding.checkBox");
        TextView textView = viewHolder.getBinding().statusText;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.statusText");

        StatusReportItemListener obj2 = new StatusReportItemListener(checkBox, textView, position);
        viewHolder.getBinding().checkBox.setOnCheckedChangeListener(obj2);
        viewHolder.getBinding().statusText.setOnClickListener(obj2);
    }

    @Override
    public StatusReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.status_report_multiple_selection_item, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StatusReportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<StatusFilterItem> getItems() {
        return items;
    }

    public final List<String> getSelectedValues() {
        return selectedValues;
    }

    /**
     * Every value is followed by a comma, the last one included: ["a","b"] gives "a,b,", and an
     * empty selection gives "".
     */
    public final String getSelectedValuesCsv() {
        StringBuilder sb = new StringBuilder();
        for (String value : selectedValues) {
            sb.append(value);
            sb.append(",");
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
        return sb2;
    }
}
