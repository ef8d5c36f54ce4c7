/*
 * Binds the rows of the raised-tickets list from the base adapter's filtered list, showing the
 * ticket id, the type and a status badge. The status sets the badge background and text and
 * decides whether the context icon shows. Closed tickets are the only status that gets a menu
 * entry, reopen, with item id 3. A tap hands the ticket to the registered listener, and a long
 * press copies the shown id to the clipboard.
 */
package app.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RaiseTicketDetailItemBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.support.AbstractTicketsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.TicketActionListener;

public class RaisedTicketAdapter extends AbstractTicketsAdapter {

    /**
     * Starting with empty lists lets counting and binding run before tickets arrive; the given
     * context is used for inflation and string lookups.
     */
    public RaisedTicketAdapter(Context mContext) {
        super();
        setContext(mContext);
        setAllTickets(new ArrayList<>());
        setFilteredTickets(new ArrayList<>());
    }

    @Override
    public RaisedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.raise_ticket_detail_item, parent, false);
        return new RaisedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List<TicketDetailData> filteredTickets = getFilteredTickets();
        // Counts the filtered list, so rows follow the active filter; a null list gives zero rows.
        return filteredTickets != null ? filteredTickets.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<TicketDetailData> filteredTickets = getFilteredTickets();
        // data is null only when the filtered list itself is null.
        TicketDetailData data = filteredTickets != null ? filteredTickets.get(position) : null;

        RaisedViewHolder viewHolder = (RaisedViewHolder) holder;
        viewHolder.getBinding().tvTicketId.setText(data != null ? data.getId() : null);
        viewHolder.getBinding().tvTicketType.setText(data != null ? data.getType() : null);

        ImageView contextIcon = viewHolder.getBinding().ivContext;
        // The base adapter supplies the menu for this icon and ticket; only the closed case adds
        // to it.
        PopupMenu popupMenu = showPopupMenu(contextIcon, data);
        TicketStatus.Companion companion = TicketStatus.Companion;
        // An unknown status skips the switch, so the badge and icon keep whatever the recycled
        // holder last showed.
        TicketStatus status = companion.getStatus(data != null ? data.getStatus() : null);

        // Shared by the three cases. When resources are null, the answered and closed cases leave
        // it null, which clears the badge text, while the pending case falls back to an empty
        // string.
        String str = null;
        if (status != null) {
            switch (status) {
                case PENDING:
                    viewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    viewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_pending);
                    TextView textView = viewHolder.getBinding().tvStatus;
                    Resources resources1 = getContext().getResources();
                    if (resources1 != null) {
                        str = resources1.getString(R.string.pending);
                        if (str == null) {
                            str = "";
                        }
                    } else {
                        str = "";
                    }
                    textView.setText(str);
                    break;
                case ANSWERED:
                    // Answered tickets hide the context icon in this list, so they get no menu
                    // entry.
                    viewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    viewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_response);
                    TextView textView2 = viewHolder.getBinding().tvStatus;
                    Resources resources2 = getContext().getResources();
                    if (resources2 != null) {
                        str = resources2.getString(R.string.answered);
                    }
                    textView2.setText(str);
                    break;
                case CLOSED:
                    viewHolder.getBinding().ivContext.setVisibility(View.VISIBLE);
                    Menu menu = popupMenu.getMenu();
                    Resources resources3 = getContext().getResources();
                    // Reopen uses item id 3, the same id the answered-tickets adapter gives it.
                    menu.add(0, 3, 0, resources3 != null ? resources3.getString(R.string.reopen) : null);
                    viewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_closed);
                    TextView textView3 = viewHolder.getBinding().tvStatus;
                    Resources resources4 = getContext().getResources();
                    if (resources4 != null) {
                        str = resources4.getString(R.string.closed);
                    }
                    textView3.setText(str);
                    break;
            }
        }


        // Set on every bind so that the click carries the ticket now shown in this recycled row.
        viewHolder.getBinding().relativeLayout.setOnClickListener(view -> {
            onItemClick(this, data, view);
        });
        viewHolder.getBinding().relativeLayout.setOnLongClickListener(view->{
            onItemLongClick(this, viewHolder,view);
            return true;
        });


    }

    private static final void onItemClick(RaisedTicketAdapter this$0,TicketDetailData ticket, View view) {
        TicketActionListener mListener = this$0.getListener();
        if (mListener != null) {
            mListener.onTicketOpened(ticket);
        }
    }

    private static final boolean onItemLongClick(RaisedTicketAdapter this$0,RaisedViewHolder viewHolder,View view) {
        // Copies the id text that binding placed in the row.
        this$0.copyToClipboard(viewHolder.getBinding().tvTicketId.getText().toString());
        return true;
    }

    /**
     * Keeps the row's binding so that binds reuse the same view references.
     */
    public final class RaisedViewHolder extends RecyclerView.ViewHolder {
        private RaiseTicketDetailItemBinding binding;

        public RaisedViewHolder(View itemView) {
            super(itemView);
            RaiseTicketDetailItemBinding bind = RaiseTicketDetailItemBinding.bind(itemView);
            this.binding = bind;
        }

        public final RaiseTicketDetailItemBinding getBinding() {
            return this.binding;
        }

    }
}
