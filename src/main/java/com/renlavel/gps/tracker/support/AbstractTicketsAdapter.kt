/*
 * Base RecyclerView adapter for tickets that keeps a full list and a filtered list derived from
 * it. updateTickets replaces both lists and redraws. filterByStatus rebuilds only the filtered
 * list from the full one. setAllTickets replaces only the source and neither refilters nor
 * redraws. Clipboard and popup-menu helpers need context to be set first, and menu actions go to
 * the optional TicketActionListener.
 */
package com.renlavel.gps.tracker.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TicketActionListener
import com.renlavel.gps.tracker.enums.TicketStatus
import com.renlavel.gps.tracker.model.TicketDetailData

abstract class AbstractTicketsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Source list that filterByStatus reads; it is never shown directly.
     */
    private var tickets: List<TicketDetailData?>? = null

    fun updateTickets(newTickets: List<TicketDetailData?>?) {
        tickets = newTickets
        filteredTickets = newTickets
        notifyDataSetChanged()
    }

    /**
     * The filtered list keeps its old contents until the next filterByStatus or updateTickets
     * call.
     */
    fun setAllTickets(allTickets: List<TicketDetailData?>?) {
        tickets = allTickets
    }

    var filteredTickets: List<TicketDetailData?>? = null

    /**
     * Compares each ticket's status string with the enum's value. For example, tickets with
     * statuses pending, closed and pending, filtered by PENDING, give two items. A null or any
     * other status restores the full list, keeping null if the source is null.
     */
    fun filterByStatus(ticketStatus: TicketStatus?) {
        filteredTickets =
            when (ticketStatus) {
                TicketStatus.PENDING ->
                    tickets.orEmpty()
                        .filter { t: TicketDetailData? -> t?.status == TicketStatus.PENDING.value }

                TicketStatus.ANSWERED ->
                    tickets.orEmpty()
                        .filter { t: TicketDetailData? -> t?.status == TicketStatus.ANSWERED.value }

                TicketStatus.CLOSED ->
                    tickets.orEmpty()
                        .filter { t: TicketDetailData? -> t?.status == TicketStatus.CLOSED.value }

                else -> tickets
            }
        notifyDataSetChanged()
    }

    /**
     * Must be set before copyToClipboard or showPopupMenu runs, or those calls throw.
     */
    lateinit var context: Context
    /**
     * When null, menu clicks do nothing but are still consumed.
     */
    var listener: TicketActionListener? = null

    fun copyToClipboard(textToCopy: String?) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Item ids 1, 2 and 3 map to delete, close and reopen with the ticket id, so the caller must
     * add items with these ids. Every click is consumed, including clicks on other ids.
     */
    fun showPopupMenu(imageView: ImageView, data: TicketDetailData?): PopupMenu {
        val popupMenu = PopupMenu(context, imageView)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> {
                    listener?.onTicketDeleted(data)
                }

                2 -> {
                    listener?.onTicketClosed(data)
                }

                3 -> {
                    // Reopen passes only the ticket id, while delete and close pass the whole
                    // ticket.
                    listener?.onTicketReopened(data?.id)
                }
            }
            true
        }
        // Each call replaces the view's click listener, so a recycled view opens the menu built
        // for its latest ticket.
        imageView.setOnClickListener { view: View? -> popupMenu.show() }
        // Returned so the caller can add the items with ids 1 to 3.
        return popupMenu
    }
}
