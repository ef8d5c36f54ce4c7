/*
 * Shows user names in a RecyclerView, marks the row equal to the stored user name with an icon,
 * and reports taps to an optional listener. setItems replaces the list and redraws every row. The
 * selected name is read only once, at construction, so later changes to the stored name do not
 * move the mark.
 */
package app.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CurrentUserBinding;

import com.hybrid.gps.R;

import java.util.List;
import java.util.Objects;

public final class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    private List<String> items;
    private Context context;
    /**
     * Compared with each row's name through Objects.equals, so a null selection matches only a
     * null item.
     */
    private String selectedItem;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public UserListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.selectedItem = AppPreferences.accessor.getUserName();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.logined_user_item, parent, false);
        return new UserViewHolder(view);
    }

    public final void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<String> items) {
        this.items = items;
        // The whole list is refreshed because setItems swaps in a new list with no per-item change
        // information.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        String user = items != null ? items.get(position) : null;

        holder.getBinding().userName.setText(items != null ? items.get(position) : null);

        // Unselected rows use INVISIBLE rather than GONE, so the icon still takes up its space in
        // every row.
        if (Objects.equals(selectedItem, user)) {
            holder.getBinding().userIcon.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().userIcon.setVisibility(View.INVISIBLE);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // taps; the lambda reads the name at the position it was bound with.
        holder.getBinding().rootLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(items != null ? items.get(position) : null);
            }
        });
    }

    /**
     * Binds the inflated row to CurrentUserBinding once, and each later bind reuses that binding.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {
        private CurrentUserBinding binding;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = CurrentUserBinding.bind(itemView);
        }

        public final CurrentUserBinding getBinding() {
            return binding;
        }
    }
}
