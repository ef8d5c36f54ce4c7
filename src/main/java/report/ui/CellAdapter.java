/*
 * Table adapter that lays out each cell before showing its data: the width depends on the index i,
 * content is centred, and the cell's data is written as text.
 */
package report.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.renlavel.gps.tracker.model.Cell;

import app.fuel.report.FuelReportTableAdapter;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public final class CellAdapter extends FuelReportTableAdapter {
    public CellAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindCellViewHolder(AbstractViewHolder viewHolder, Cell cell, int i, int i2) {
        FuelReportTableAdapter.CellViewHolder cellViewHolder = (FuelReportTableAdapter.CellViewHolder) viewHolder;
        // The existing layout params are edited in place and assigned back below so the new width
        // takes effect.
        ViewGroup.LayoutParams layoutParams = cellViewHolder.getBinding().root.getLayoutParams();
        // When i is 2 or 6 the width wraps the content; every other cell is 280 pixels wide.
        if (i == 2 || i == 6) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = 280;
        }
        cellViewHolder.getBinding().root.setGravity(Gravity.CENTER);
        cellViewHolder.getBinding().cellData.setGravity(Gravity.CENTER);
        cellViewHolder.getBinding().root.setLayoutParams(layoutParams);
        // Concatenating with an empty string turns a null cell or null data into the literal text
        // "null".
        cellViewHolder.getBinding().cellData.setText((cell != null ? cell.getmData() : null) + "");
    }
}
