/*
 * Binds report table cells with per-column widths and centred text; unlike ClickableCellAdapter,
 * it sets no click listener.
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

public final class FuelReportCellAdapter extends FuelReportTableAdapter {
    public FuelReportCellAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int columnPosition, int rowPosition) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FuelReportTableAdapter.CellViewHolder cellHolder = (FuelReportTableAdapter.CellViewHolder) holder;

        // The same params object is changed and set back, which makes the view lay out again with
        // the new width.
        ViewGroup.LayoutParams layoutParams = cellHolder.getBinding().root.getLayoutParams();
        // Columns 1, 2 and 6 wrap their content and align left. Other columns
        // get a fixed width of 210 pixels and are centred.
        if (columnPosition == 1 || columnPosition == 2 || columnPosition == 6) {
            // Both branches set width and gravity, so a recycled holder never keeps an earlier
            // column's layout.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            cellHolder.getBinding().root.setGravity(Gravity.LEFT);
        } else {
            layoutParams.width = 210;
            cellHolder.getBinding().root.setGravity(Gravity.CENTER);
        }

        // Text inside the cell is always centred, even in columns whose root aligns left.
        cellHolder.getBinding().cellData.setGravity(Gravity.CENTER);

        cellHolder.getBinding().root.setLayoutParams(layoutParams);

        TextView textView = cellHolder.getBinding().cellData;
        StringBuilder sb2 = new StringBuilder();
        // A null cell, or a cell with null data, is shown as the text null.
        sb2.append(cell != null ? cell.getmData() : null);
        sb2.append("");

        textView.setText(sb2.toString());
    }
}
