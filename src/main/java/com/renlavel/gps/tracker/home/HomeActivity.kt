/*
 * Home screen built on DrawerBaseActivity. The vehicle list fragment fills the content frame, and
 * the toolbar's navigation icon opens the drawer. Each create*Intent override names the activity
 * that a drawer entry starts. The annotated MenuItem fields are read by
 * AuthorityMenuBinder.applyToActivity, which populateMenu calls with this activity and the menu to
 * decide which items stay visible.
 */
package com.renlavel.gps.tracker.home

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.GravityCompat
import announcement.AnnouncementDetailFragment
import announcement.BaseAnnouncementFragment
import app.vehicle.VehicleListFragment
import authority.visibility.AuthorityMenuBinder
import authority.visibility.ShowWithAuthority
import authority.visibility.ShowWithoutAuthority
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.driver.DriverListActivity
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity
import com.renlavel.gps.tracker.livemap.LiveMapActivity
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity
import com.renlavel.gps.tracker.view.SubscriptionDialogFragment
import com.renlavel.gps.tracker.view.SubscriptionNoticeDialog

/**
 * The home: the vehicle list in the content frame, with the drawer that opens the other screens.
 * Each annotated field pairs a drawer item with the authorities that hide it.
 */
open class HomeActivity : DrawerBaseActivity() {

    /**
     * These fields are not used anywhere else in this class; the binder finds each one by its
     * annotation and menu id.
     */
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

    /** Hides the drawer and toolbar items that the user's authorities rule out. */
    override fun populateMenu(menu: Menu) {
        AuthorityMenuBinder.applyToActivity(this, null, menu)
    }

    override fun setupListeners() {
        // Sets the action bar directly instead of calling setupToolbar, whose navigation click
        // would finish this screen; here the same icon opens the drawer.
        val toolbar = binding.appBar.toolbar.myToolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_menu)
        toolbar.setNavigationOnClickListener { drawer.openDrawer(GravityCompat.START) }
    }

    override fun onDefaultActivityOpened() {
        val fragment = VehicleListFragment()
        // vehicleListHost keeps a reference to the new fragment for the drawer base; replace
        // removes whatever fragment content_frame held before.
        vehicleListHost = fragment
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()
    }

    override fun createVehicleListIntent(): Intent = Intent(this, DefaultVehicleListActivity::class.java)

    override fun createLiveMapIntent(): Intent = Intent(this, LiveMapActivity::class.java)

    /** The km summary, the drawer's home of the reports. */
    override fun createHomeIntent(): Intent = Intent(this, GroupSummaryKMActivity::class.java)

    /** The transporter's drivers. */
    override fun createTransporterIntent(): Intent = Intent(this, DriverListActivity::class.java)

    /** The fuel summary (the drawer's nav_fuel_summary item). */
    override fun createSettingsIntent(): Intent = Intent(this, FuelSummaryActivity::class.java)

    /**
     * The announcement data is passed straight to the fragment's factory, even when it is null.
     */
    override fun createAnnouncementDialog(data: AnnouncementAllocationDetailData?): BaseAnnouncementFragment =
        AnnouncementDetailFragment.companion.newInstance(data)

    override fun createMaintenanceFragment(message: String): SubscriptionDialogFragment? =
        SubscriptionNoticeDialog.newInstance(message)
}
