/*
 * Binds one row of a compact ticket list, using the parent ticket adapter for the filtered
 * tickets, the popup menu, the listener and the clipboard helper. For each position it fills the
 * ticket id and type and builds the row's popup menu on the context icon. The ticket status then
 * decides the status label and its colour, whether the icon shows, and whether a reopen entry is
 * added. Tapping a row hands its ticket to the listener, and long-pressing it copies the shown id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TicketActionListener;
import app.ticket.RaisedTicketAdapter;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

public final class CompactTicketListAdapter extends RaisedTicketAdapter {

    public CompactTicketListAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A null filtered list gives a null ticket, and every read below checks for that instead
        // of failing.
        final TicketDetailData data = getFilteredTickets() != null ? getFilteredTickets().get(i) : null;
        RaisedViewHolder viewHolder = (RaisedViewHolder) holder;
        viewHolder.getBinding().tvTicketId.setText(data != null ? data.getId() : null);
        viewHolder.getBinding().tvTicketType.setText(data != null ? data.getType() : null);
        PopupMenu popupMenu = showPopupMenu(viewHolder.getBinding().ivContext, data);


        // When getStatus returns null the switch is skipped, so the status text, colour, icon
        // visibility and menu are not set here.
        TicketStatus ticketStatus = TicketStatus.Companion.getStatus(data != null ? data.getStatus() : null);
        if (ticketStatus != null) {
            switch (ticketStatus) {
                case ANSWERED:
                    viewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    viewHolder.getBinding().tvStatus.setText(getContext().getResources().getString(R.string.answered));
                    viewHolder.getBinding().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.idle));
                    break;
                case PENDING:
                    viewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    viewHolder.getBinding().tvStatus.setText(getContext().getResources().getString(R.string.pending));
                    viewHolder.getBinding().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pending_side_border));
                    break;
                case CLOSED:
                    viewHolder.getBinding().ivContext.setVisibility(View.VISIBLE);
                    // Only closed tickets get a menu entry, with item id 3. TicketListAdapter uses
                    // the same id for reopen. The icon is made visible so that this menu can be
                    // opened.
                    popupMenu.getMenu().add(0, 3, 0, getContext().getResources().getString(R.string.reopen));
                    viewHolder.getBinding().tvStatus.setText(getContext().getResources().getString(R.string.closed));
                    viewHolder.getBinding().tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.on_duty));
                    break;
            }
        }

        viewHolder.getBinding().root.setOnClickListener(v -> {
            TicketActionListener listener = getListener();
            // The listener is read when the click happens, not when the row is bound, so a
            // listener set after binding still gets the click.
            if (listener != null) listener.onTicketOpened(data);
        });

        viewHolder.getBinding().root.setOnLongClickListener(v -> {
            // Copies the text shown in the id view rather than data.getId(). TextView shows null
            // as empty text, so a null ticket copies an empty string.
            copyToClipboard(viewHolder.getBinding().tvTicketId.getText().toString());
            // Returning true marks the long press as consumed, so no click fires after it.
            return true;
        });
    }
}
