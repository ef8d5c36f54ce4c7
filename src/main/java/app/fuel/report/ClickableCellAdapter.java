/*
 * Binds table cells that size to their content and, when tapped, pass their row index to the
 * OnItemClickListener stored in FuelReportTableAdapter.
 */
package app.fuel.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.gps.tracker.model.Cell;

import kotlin.jvm.internal.Intrinsics;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public final class ClickableCellAdapter extends FuelReportTableAdapter {

    public ClickableCellAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int columnPosition, int rowPosition) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FuelReportTableAdapter.CellViewHolder cellHolder = (FuelReportTableAdapter.CellViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = cellHolder.getBinding().root.getLayoutParams();

        // Width and gravity are set on every bind because holders are reused; a recycled cell
        // would otherwise keep another column's settings.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Column 1 is centred and every other column aligns left, on both the root and the text
        // view.
        if (columnPosition == 1) {
            cellHolder.getBinding().root.setGravity(Gravity.CENTER);
        } else {
            cellHolder.getBinding().root.setGravity(Gravity.LEFT);
        }

        int gravity = columnPosition == 1 ? Gravity.CENTER : Gravity.LEFT;
        cellHolder.getBinding().cellData.setGravity(gravity);
        cellHolder.getBinding().root.setLayoutParams(layoutParams);

        TextView textView = cellHolder.getBinding().cellData;
        StringBuilder sb2 = new StringBuilder();
        // A null cell, or a cell with null data, is shown as the text null.
        sb2.append(cell != null ? cell.getmData() : null);
        sb2.append("");

        textView.setText(sb2.toString());
        // Clicking a cell reports its row to the listener
        cellHolder.getBinding().root.setOnClickListener(v -> {
            // rowPosition is the value captured at bind time; getListeners throws if setListeners
            // was never called.
            getListeners().onItemClick(rowPosition);
        });
    }
}
