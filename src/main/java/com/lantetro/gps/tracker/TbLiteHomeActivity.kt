/*
 * Supplies the TbLite screens for the shared home activity. Each create…Intent override names the
 * activity class that a menu action opens, and onDefaultActivityOpened installs the TbLite vehicle
 * list as the home content. The MenuItem fields are never assigned in this class. Their
 * annotations only pair a navigation menu id with a list of authorities.
 */
package com.lantetro.gps.tracker

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import authority.visibility.ShowWithAuthority
import authority.visibility.ShowWithoutAuthority
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.home.HomeActivity
import app.login.AppConstants

class TbLiteHomeActivity : HomeActivity() {
    @ShowWithoutAuthority(id = R.id.nav_ans_ticket, authorities = [Authorities.ROLE_CLIENT])
    private var ansTicket: MenuItem? = null

    @ShowWithAuthority(id = R.id.nav_driver_list, authorities = [Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT])
    private var driverList: MenuItem? = null

    @ShowWithAuthority(id = R.id.nav_km_summary, authorities = [Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT])
    private var menuItemKmSummaryRT: MenuItem? = null

    @ShowWithoutAuthority(id = R.id.nav_raise_ticket, authorities = [Authorities.TICKET_RAISE_AUTHORITY])
    private var raiseTicket: MenuItem? = null

    @ShowWithoutAuthority(id = R.id.nav_subscription_due_date, authorities = [Authorities.ROLE_TRANSPORTER])
    private var subscriptionDueDate: MenuItem? = null

    @ShowWithoutAuthority(id = R.id.nav_subscription_expired_report, authorities = [Authorities.BASIC_CLIENT_REPORTS_AUTHORITY])
    private var subscriptionExpiredReport: MenuItem? = null
    override fun createLiveMapIntent(): Intent {
        return Intent(this, TbLiteLiveMapActivity::class.java)
    }

    /**
     * The ticket-type extra "answeredtickets" tells the shared tickets screen which list to show.
     */
    override fun createAnsweredTicketsIntent(): Intent {
        val intent = Intent(this, TbLiteRaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.instance.from, "answeredtickets")
        // CLEAR_TOP with SINGLE_TOP means that if the tickets screen is already in the task, the
        // screens above it are closed and the running instance gets the intent instead of a new
        // one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    override fun createRaisedTicketsIntent(): Intent {
        val intent = Intent(this, TbLiteRaisedAnsweredTicketsActivity::class.java)
        // Opens the same activity class as the answered-tickets intent; only this extra value,
        // "raisedtickets", makes it show the raised list.
        intent.putExtra(AppConstants.instance.from, "raisedtickets")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    override fun onDefaultActivityOpened() {
        // Must run before vehicleListHost is read below, which reads the host back and casts it to
        // TbLiteVehicleListFragment.
        vehicleListHost = TbLiteVehicleListFragment()
        // If the holder is null, no transaction exists and nothing is replaced or committed,
        // although vehicleListHost has already been set above.
        val fragmentManager: FragmentManager? = fragmentManagerHolder
        val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        if (fragmentTransaction != null) {
            val vf: TbLiteVehicleListFragment = vehicleListHost as TbLiteVehicleListFragment
            // Replaces whatever is in content_frame and tags the fragment "home_fragment", so it
            // can later be found by that tag.
            fragmentTransaction.replace(R.id.content_frame, vf, "home_fragment")
        }
        // With a null name, a back press pops this replacement and shows the earlier content of
        // content_frame again.
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    override fun createTransporterIntent(): Intent {
        return Intent(this, TbLiteDriverListActivity::class.java)
    }

    override fun createHomeIntent(): Intent {
        return Intent(this, TbLiteGroupSummaryKMActivity::class.java)
    }
}
