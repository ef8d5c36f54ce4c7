// Stands in for TableView (com.evrencoskun.tableview, v0.8.9), which no registry here serves: the called members only.
// It lays the adapter's items out as plain rows (no scrolling or recycling), so the texts are on screen,
// each line's columns side by side sharing its width (at least 88dp a column).
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableView extends FrameLayout {
    private AbstractTableAdapter mTableAdapter;
    private final LinearLayout mRows;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        // Lines wider than the view scroll sideways, as the library's do.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setFillViewport(true);
        scroll.addView(mRows);
        addView(scroll);
    }

    public void setAdapter(AbstractTableAdapter tableAdapter) {
        mTableAdapter = tableAdapter;
        if (tableAdapter != null) tableAdapter.setTableView(this);
    }

    public AbstractTableAdapter getAdapter() {
        return mTableAdapter;
    }

    /** Lays the adapter's current items out again. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        mRows.removeAllViews();
        AbstractTableAdapter a = mTableAdapter;
        if (a == null) return;
        LinearLayout header = row();
        add(header, a.onCreateCornerView(header));
        List<Object> columns = a.getColumnHeaderRecyclerViewAdapterItems();
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder h = a.onCreateColumnHeaderViewHolder(header, a.getColumnHeaderItemViewType(c));
            a.onBindColumnHeaderViewHolder(h, columns.get(c), c);
            add(header, h.itemView);
        }
        List<Object> rowHeaders = a.getRowHeaderRecyclerViewAdapterItems();
        List<List<Object>> cells = a.getCellRecyclerViewAdapterItems();
        for (int r = 0; r < cells.size(); r++) {
            LinearLayout line = row();
            if (r < rowHeaders.size()) {
                AbstractViewHolder h = a.onCreateRowHeaderViewHolder(line, a.getRowHeaderItemViewType(r));
                a.onBindRowHeaderViewHolder(h, rowHeaders.get(r), r);
                add(line, h.itemView);
            }
            List<Object> cellRow = cells.get(r);
            for (int c = 0; c < cellRow.size(); c++) {
                AbstractViewHolder h = a.onCreateCellViewHolder(line, a.getCellItemViewType(c));
                a.onBindCellViewHolder(h, cellRow.get(c), c, r);
                add(line, h.itemView);
            }
        }
    }

    /** Each column of a line is 88dp wide, and the columns share the room a narrower line leaves. */
    private static void add(LinearLayout line, View column) {
        int width = Math.round(88 * line.getResources().getDisplayMetrics().density);
        line.addView(column, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        mRows.addView(row);
        return row;
    }
}
