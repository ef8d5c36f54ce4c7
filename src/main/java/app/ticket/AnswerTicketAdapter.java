/*
 * Binds the rows of the answered-tickets list, reading each row from the filtered list that the
 * base adapter holds. Binding fills the text fields and shows the added and updated times in
 * 12-hour form when the preference asks for it. The ticket's status then picks the badge, whether
 * the context icon shows and which entries go into its popup menu. A tap passes the ticket to the
 * base adapter's listener if one is set, and a long press copies the shown ticket id to the
 * clipboard.
 */
package app.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketItemBinding;
import app.login.AppPreferences;
import app.login.DateTimeUtils;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.support.AbstractTicketsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.TicketActionListener;

public class AnswerTicketAdapter extends AbstractTicketsAdapter {
    /**
     * Both lists start empty, so counting and binding work before any tickets arrive; the context
     * passed here is the one used later for inflating rows and looking up strings.
     */
    public AnswerTicketAdapter(Context mContext) {
        super();
        setContext(mContext);
        setAllTickets(new ArrayList<>());
        setFilteredTickets(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list rather than the full one, so the row count follows any filter;
        // a null list gives zero rows.
        List<TicketDetailData> filteredTickets = getFilteredTickets();
        return filteredTickets != null ? filteredTickets.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<TicketDetailData> filteredTickets = getFilteredTickets();
        // Position comes from getItemCount, so it indexes the filtered list; data is null only
        // when that list is null.
        TicketDetailData data = filteredTickets != null ? filteredTickets.get(position) : null;
        AnswerViewHolder itemViewHolder = (AnswerViewHolder) holder;

        itemViewHolder.getBinding().ticketIdText.setText(data != null ? data.getId() : null);
        itemViewHolder.getBinding().raisedByText.setText(data != null ? data.getCreatedBy() : null);
        itemViewHolder.getBinding().phoneText.setText(data != null ? data.getPhoneNo() : null);
        itemViewHolder.getBinding().emailText.setText(data != null ? data.getEmail() : null);
        itemViewHolder.getBinding().ticketTypeText.setText(data != null ? data.getType() : null);
        // The preference is read on every bind, so rows bound after it changes use the new format.
        if (AppPreferences.accessor.isTwelveHourTimeFormat()) {
            DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
            String addedDate = dateTimeUtils.convertDateTime12h(String.valueOf(data != null ? data.getAdded() : null));
            itemViewHolder.getBinding().addedText.setText(addedDate);
            String updatedDate = dateTimeUtils.convertDateTime12h(data != null ? data.getUpdated() : null);
            itemViewHolder.getBinding().updatedText.setText(updatedDate);
        } else {
            itemViewHolder.getBinding().addedText.setText(String.valueOf(data != null ? data.getAdded() : null));
            itemViewHolder.getBinding().updatedText.setText(data != null ? data.getUpdated() : null);
        }

        ImageView contextIcon = itemViewHolder.getBinding().contextIcon;
        // The base adapter supplies the menu for this icon and ticket; entries are added below
        // depending on the status.
        PopupMenu popupMenu = showPopupMenu(contextIcon, data);

        TicketStatus.Companion companion = TicketStatus.Companion;

        // An unknown status maps to null and skips the switch, leaving the badge, icon visibility
        // and menu as the last binding of this recycled holder left them.
        TicketStatus status = companion.getStatus(data != null ? data.getStatus() : null);
        if (status != null) {
            switch (status) {
                case PENDING:
                    // Pending tickets hide the context icon and get no menu entries.
                    itemViewHolder.getBinding().contextIcon.setVisibility(View.GONE);
                    itemViewHolder.getBinding().statusText.setBackgroundResource(R.drawable.ticket_status_pending);
                    itemViewHolder.getBinding().statusText.setText(getContext().getResources().getString(R.string.pending));
                    break;
                case ANSWERED:
                    // The item ids used in this adapter are 2 for close, 1 for delete and 3 for
                    // reopen.
                    popupMenu.getMenu().add(0, 2, 0, getContext().getResources().getString(R.string.close));
                    itemViewHolder.getBinding().contextIcon.setVisibility(View.VISIBLE);
                    itemViewHolder.getBinding().statusText.setBackgroundResource(R.drawable.ticket_status_response);
                    itemViewHolder.getBinding().statusText.setText(getContext().getResources().getString(R.string.answered));
                    break;
                case CLOSED:
                    popupMenu.getMenu().add(0, 1, 0, getContext().getResources().getString(R.string.delete));
                    popupMenu.getMenu().add(0, 3, 0, getContext().getResources().getString(R.string.reopen));
                    itemViewHolder.getBinding().contextIcon.setVisibility(View.VISIBLE);
                    itemViewHolder.getBinding().statusText.setBackgroundResource(R.drawable.ticket_status_closed);
                    itemViewHolder.getBinding().statusText.setText(getContext().getResources().getString(R.string.closed));
                    break;
            }
        }

        // Listeners are set again on every bind so that the click captures the ticket at the
        // current position and not one shown earlier in this recycled view.
        itemViewHolder.getBinding().rootView.setOnClickListener(view -> {
            onItemClick(this, data, view);
        });
        itemViewHolder.getBinding().rootView.setOnLongClickListener(view -> {
            onItemLongClick(this, itemViewHolder, view);
            return true;
        });


    }
    /**
     * Takes the adapter as an explicit parameter; does nothing when no listener is registered.
     */
    private static final void onItemClick(AnswerTicketAdapter this$0,TicketDetailData ticketDetail,View view) {
        TicketActionListener listener = this$0.getListener();
        if (listener != null) {
            listener.onTicketOpened(ticketDetail);
        }
    }

    private static final boolean onItemLongClick(AnswerTicketAdapter this$0,AnswerViewHolder itemViewHolder,View view) {
        // Copies the text shown in the id field, which binding set from the ticket id.
        this$0.copyToClipboard(itemViewHolder.getBinding().ticketIdText.getText().toString());
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ticket_ans_item_layout, parent, false);
        return new AnswerViewHolder(view);
    }

    /**
     * Keeps the binding made once per inflated row, so each bind reuses the same view references.
     */
    public final class AnswerViewHolder extends RecyclerView.ViewHolder {
        private TicketItemBinding binding;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            TicketItemBinding bind = TicketItemBinding.bind(itemView);
            binding = bind;
        }

        public final TicketItemBinding getBinding() {
            return binding;
        }

    }
}
