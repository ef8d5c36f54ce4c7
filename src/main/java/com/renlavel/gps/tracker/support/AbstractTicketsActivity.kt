/*
 * Base screen for ticket lists that drives a TicketApiPresenter and receives its results through
 * the TicketApiView callbacks. onCreate creates the presenter and reads the ticket type once from
 * the intent. Each list result goes to the shared adapter first and then to the subclass's
 * showTickets. Each raise, complete, reopen or delete result shows a toast and reloads the current
 * list. The loading animation is shown around requests and hidden in the callbacks, and subclasses
 * must assign abstractTicketsAdapter before any list result arrives.
 */
package com.renlavel.gps.tracker.support

import android.os.Bundle
import android.widget.Toast
import com.hybrid.gps.R
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TicketDetailData
import app.errors.ApiError
import app.login.AppConstants
import app.ticket.TicketApiPresenter
import app.ticket.TicketApiView

abstract class AbstractTicketsActivity : BaseActivity(), TicketApiView, RaiseTicketFragment.RaiseTicketListener {

    /**
     * Created in onCreate, so calls made before onCreate fail because the property is
     * uninitialised.
     */
    lateinit var presenter: TicketApiPresenter
    lateinit var abstractTicketsAdapter: AbstractTicketsAdapter
    var ticketType: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = TicketApiPresenter(this)
        // Read only here; it decides which list every later reload fetches.
        ticketType = intent.getStringExtra(AppConstants.instance.getFrom())

    }

    /**
     * Reloads the list on each return to this screen, so changes made on other screens appear.
     */
    override fun onRestart() {
        loadingAnimation.show()
        super.onRestart()
        // Only the exact text "raisedtickets" loads raised tickets; any other value, including
        // null, loads answered tickets.
        if (ticketType == "raisedtickets")
            presenter.loadRaisedTickets()
        else presenter.loadAnsweredTickets()
    }

    override fun onRaiseTicketResult(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        loadingAnimation.hide()
        if (error == null) {
            Toast.makeText(this, resources.getString(R.string.ticket_raised), Toast.LENGTH_SHORT).show()
            refreshTickets()
        } else handleError(error)
    }

    override fun onAnsweredTicketsResult(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val tickets = response?.data as MutableList<TicketDetailData?>
            // The adapter gets the list before showTickets, so its filtered list is reset to the
            // full set by the time the subclass reacts.
            abstractTicketsAdapter.updateTickets(tickets)
            showTickets(tickets)
        } else handleError(error)
    }

    override fun onRaisedTicketsResult(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val tickets = response?.data as MutableList<TicketDetailData?>
            abstractTicketsAdapter.updateTickets(tickets)
            showTickets(tickets)
        } else handleError(error)
    }

    override fun onCompleteResult(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            Toast.makeText(this, resources.getString(R.string.ticket_completed), Toast.LENGTH_SHORT).show()
            refreshTickets()
        } else handleError(error!!)
    }

    /**
     * Hook called after the adapter holds the new list; it may receive an empty list.
     */
    abstract fun showTickets(tickets: List<TicketDetailData?>?)

    override fun onReopenResult(response: ApiResponseModel<TicketDetailData>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            Toast.makeText(this, resources.getString(R.string.ticket_reopened), Toast.LENGTH_SHORT).show()
            refreshTickets()
        } else handleError(error)
    }

    override fun onDeleteResult(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            Toast.makeText(this, resources.getString(R.string.ticket_deleted), Toast.LENGTH_SHORT).show()
            refreshTickets()
        } else handleError(error)
    }

    /**
     * Uses the same branch on ticketType as onRestart; the animation is hidden again by the list
     * callback.
     */
    protected fun refreshTickets() {
        if (ticketType == "raisedtickets")
            presenter.loadRaisedTickets()
        else presenter.loadAnsweredTickets()

        loadingAnimation.show()
    }

    /**
     * Called from RaiseTicketFragment; the result comes back through onRaiseTicketResult.
     */
    override fun submitTicket(ticketDetailData: TicketDetailData?) {
        loadingAnimation.show()
        presenter.raiseTicket(ticketDetailData)
    }
}
