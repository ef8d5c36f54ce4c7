/*
 * Binds a full ticket row in the answer-ticket list: id, creator, phone, email, type, added and
 * updated values, then a status-driven label, colour and popup menu. The parent builds the popup
 * menu for the context icon, and this class adds items by status. Answered tickets get close,
 * closed tickets get delete and reopen, and pending tickets get none, with the icon hidden.
 * Tapping opens the ticket through the listener, and long-pressing copies the displayed id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TicketItemBinding;
import app.callbacks.TicketActionListener;
import app.ticket.AnswerTicketAdapter;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.Objects;

public final class TicketListAdapter extends AnswerTicketAdapter {

    public TicketListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final TicketDetailData data = getFilteredTickets().get(i);
        // Unlike the compact list, a null ticket stops binding with a NullPointerException, so
        // every read below can use data directly.
        Objects.requireNonNull(data);
        final TicketItemBinding binding = ((AnswerViewHolder) holder).getBinding();
        binding.ticketIdText.setText(data.getId());
        binding.raisedByText.setText(data.getCreatedBy());
        binding.phoneText.setText(data.getPhoneNo());
        binding.emailText.setText(data.getEmail());
        binding.ticketTypeText.setText(data.getType());
        // String.valueOf turns the added value into text whatever its type. The other fields are
        // passed straight to setText.
        binding.addedText.setText(String.valueOf(data.getAdded()));
        binding.updatedText.setText(data.getUpdated());
        PopupMenu popupMenu = showPopupMenu(binding.ivContext, data);

        TicketStatus ticketStatus = TicketStatus.Companion.getStatus(data.getStatus());
        // An unknown status skips the switch, leaving the label, colour, icon and menu as they
        // were.
        if (ticketStatus != null) {
            switch (ticketStatus) {
                case ANSWERED:
                    // Menu ids here are 1 for delete, 2 for close and 3 for reopen. The compact
                    // list also uses 3 for reopen, so a selection handler can tell actions apart
                    // by id.
                    popupMenu.getMenu().add(0, 2, 0, getContext().getResources().getString(R.string.close));
                    binding.ivContext.setVisibility(View.VISIBLE);
                    binding.statusText.setText(getContext().getResources().getString(R.string.answered));
                    binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.idle));
                    break;
                case PENDING:
                    // Pending tickets add no menu items, so the icon is hidden instead of opening
                    // an empty menu.
                    binding.ivContext.setVisibility(View.GONE);
                    binding.statusText.setText(getContext().getResources().getString(R.string.pending));
                    binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.pending_side_border));
                    break;
                case CLOSED:
                    popupMenu.getMenu().add(0, 1, 0, getContext().getResources().getString(R.string.delete));
                    popupMenu.getMenu().add(0, 3, 0, getContext().getResources().getString(R.string.reopen));
                    binding.ivContext.setVisibility(View.VISIBLE);
                    binding.statusText.setText(getContext().getResources().getString(R.string.closed));
                    binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.on_duty));
                    break;
            }
        }
        binding.rootView.setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after binding still receives
            // it.
            TicketActionListener listener = getListener();
            if (listener != null) listener.onTicketOpened(data);
        });
        binding.rootView.setOnLongClickListener(v -> {
            // Copies the text shown in the id view. Returning true consumes the long press, so no
            // click follows it.
            copyToClipboard(binding.ticketIdText.getText().toString());
            return true;
        });
    }


}
