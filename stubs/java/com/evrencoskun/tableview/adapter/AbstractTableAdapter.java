// Stands in for TableView (com.evrencoskun.tableview, v0.8.9), which no registry here serves: the called members only.
// The items set here are laid out by the TableView stand-in (one header row, then a row header and
// the cells of each row), through the adapter's own view holders.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    protected List<CH> mColumnHeaderItems = new ArrayList<>();
    protected List<RH> mRowHeaderItems = new ArrayList<>();
    protected List<List<C>> mCellItems = new ArrayList<>();
    private TableView mTableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);
    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);
    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);
    public abstract View onCreateCornerView(ViewGroup parent);

    public int getColumnHeaderItemViewType(int position) { return 0; }
    public int getRowHeaderItemViewType(int position) { return 0; }
    public int getCellItemViewType(int position) { return 0; }

    /**
     * Here the rows are laid out straight away through TableView.refresh; the library instead
     * hands the items to its own RecyclerView adapters.
     */
    public void setTableView(TableView tableView) {
        mTableView = tableView;
        tableView.refresh();
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems == null ? new ArrayList<>() : columnHeaderItems;
        mRowHeaderItems = rowHeaderItems == null ? new ArrayList<>() : rowHeaderItems;
        mCellItems = cellItems == null ? new ArrayList<>() : cellItems;
        if (mTableView != null) mTableView.refresh();
    }

    public List<CH> getColumnHeaderRecyclerViewAdapterItems() { return mColumnHeaderItems; }
    public List<RH> getRowHeaderRecyclerViewAdapterItems() { return mRowHeaderItems; }
    public List<List<C>> getCellRecyclerViewAdapterItems() { return mCellItems; }
}
