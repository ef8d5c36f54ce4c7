/*
 * Holds the list backing a RecyclerView of DayWiseKm rows and lets callers swap its contents in
 * place; subclasses supply view creation and binding.
 */
package app.report.summary;

import androidx.recyclerview.widget.RecyclerView;
import com.renlavel.gps.tracker.model.DayWiseKm;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDayWiseKmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<DayWiseKm> items;

    public BaseDayWiseKmAdapter(ArrayList<DayWiseKm> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        ArrayList<DayWiseKm> current = items;
        if (current != null) {
            return current.size();
        }
        return 0;
    }

    /**
     * Clears the held list and copies the new entries into it rather than storing the argument,
     * then redraws every row; with a null held list only the redraw happens.
     */
    public final void replaceItems(List<DayWiseKm> list) {
        ArrayList<DayWiseKm> current = items;
        if (current != null) {
            current.clear();
        }
        if (list != null) {
            ArrayList<DayWiseKm> target = items;
            if (target != null) {
                target.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public final ArrayList<DayWiseKm> getItems() {
        return items;
    }

}
