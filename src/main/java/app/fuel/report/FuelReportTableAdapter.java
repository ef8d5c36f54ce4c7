/*
 * Base adapter for a TableView of fuel report data, typed by ColumnHeader, RowHeader and Cell. It
 * inflates the corner, column header, row header and cell layouts, each into a holder that binds
 * its views once, and fills header text from each model's data; subclasses bind the cells. Every
 * view type getter returns 0, so each area uses one holder kind, and the bind methods cast to the
 * holder types that the create methods return. The click listener is stored here for subclasses
 * and must be set through setListeners before getListeners is called.
 */
package app.fuel.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.FuelReportTableViewCellBinding;
import app.binding.ColumnHeaderBinding;
import app.binding.RowHeaderBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

import kotlin.jvm.internal.Intrinsics;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public abstract class FuelReportTableAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    /**
     * Read through getListeners, which throws while this is null.
     */
    public OnItemClickListener listeners;

    /**
     * The context argument is not stored.
     */
    public FuelReportTableAdapter(Context context) {
    }

    /**
     * Cell View Holder
     */
    public final class CellViewHolder extends AbstractViewHolder {

        /**
         * Built once per holder, so rebinding a reused cell does not look its views up again.
         */
        private FuelReportTableViewCellBinding binding;

        public CellViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            FuelReportTableViewCellBinding bind = FuelReportTableViewCellBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final FuelReportTableViewCellBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Row Header View Holder
     */
    public final class RowHeaderViewHolder extends AbstractViewHolder {

        /**
         * Holds the row header layout's views; its headerText receives the row label.
         */
        private RowHeaderBinding binding;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            RowHeaderBinding bind = RowHeaderBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");

            this.binding = bind;
        }

        public final RowHeaderBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Column Header View Holder
     */
    public final class ColumnHeaderViewHolder extends AbstractViewHolder {

        /**
         * Holds the column header layout's views; columnHeaderTextView receives the column label.
         */
        private ColumnHeaderBinding binding;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            ColumnHeaderBinding bind = ColumnHeaderBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");

            this.binding = bind;
        }

        public final ColumnHeaderBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Column header click listener
     */
    public interface OnItemClickListener {
        /**
         * pos is the row position the cell had when it was bound.
         */
        void onItemClick(int pos);
    }

    public final OnItemClickListener getListeners() {
        OnItemClickListener onItemClickListener = this.listeners;
        if (onItemClickListener != null) {
            return onItemClickListener;
        }
        // Throws UninitializedPropertyAccessException until setListeners or assignListeners has
        // run; the return below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("listeners");
        return null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast relies on onCreateColumnHeaderViewHolder returning a ColumnHeaderViewHolder, as
        // it does here.
        TextView textView = ((ColumnHeaderViewHolder) holder).getBinding().columnHeaderTextView;
        StringBuilder sb2 = new StringBuilder();
        // A null header or null data shows as the text null; appending the empty string leaves the
        // text unchanged.
        sb2.append(columnHeader != null ? columnHeader.getmData() : null);
        sb2.append("");

        textView.setText(sb2.toString());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Same pattern as the column header: the cast relies on onCreateRowHeaderViewHolder, and a
        // null header shows as null.
        TextView textView = ((RowHeaderViewHolder) holder).getBinding().headerText;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(rowHeader != null ? rowHeader.getmData() : null);
        sb2.append("");

        textView.setText(sb2.toString());
    }

    public final void setListeners(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "listeners");
        // Both setters reject null, so once set, the listener cannot be cleared through them.
        assignListeners(onItemClickListener);
    }

    public final void assignListeners(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "<set-?>");
        this.listeners = onItemClickListener;
    }

    @Override
    public int getCellItemViewType(int position) {
        // A single cell view type, so one cell layout serves every position.
        return 0;
    }

    /**
     * Method to inflate the view for corner cell
     */
    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner cell is where the header row meets the header column; it is inflated without
        // being attached to parent.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflate the layout
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_char_repot_table_view_corner_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026er_layout, parent, false)");
        return inflate;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // Header view types are also 0, giving one layout each for column and row headers.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    /**
     * Method to inflate Column Header View Holder
     * {@link AbstractViewHolder}
     */
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflate the layout
        View columnHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_column_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(columnHeaderView, "view");

        return new ColumnHeaderViewHolder(columnHeaderView);
    }

    /**
     * Method to inflate Cell View Holder
     * {@link AbstractViewHolder}
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflate the layout
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_view_cell, parent, false);
        Intrinsics.checkNotNullExpressionValue(cellView, "view");

        // Each call makes a new holder, which the table's recycler reuses for later positions.
        return new CellViewHolder(cellView);
    }

    /**
     * Method to inflate the row Header View Holders
     * {@link AbstractViewHolder}
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflate the layout
        View rowHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_report_table_row_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(rowHeaderView, "view");

        return new RowHeaderViewHolder(rowHeaderView);
    }

}
