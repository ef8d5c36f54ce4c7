/*
 * Base activity for the home screens: it builds the navigation drawer and toolbar search, sends
 * drawer choices to other activities, and handles switching between saved users. onCreate sets the
 * content view before calling super, then wires the drawer toggle and asks for notification
 * permission. Subclasses fill both the options menu and the drawer menu through populateMenu.
 * Typing in the search view filters the adapter of vehicleListHost. Picking a saved user sets
 * pendingRelogin and sends an ApiClient request; onResponse then either logs in with that user's
 * stored credentials through LoginPresenter or restarts the app.
 */
package com.renlavel.gps.tracker.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.api.ApiClient
import app.binding.MainActivityBinding
import app.binding.NavHeaderBinding
import app.callbacks.ApiResponseCallback
import app.errors.ApiError
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.AppPreferences
import app.login.LoggedUsersDialog
import app.login.LoginPresenter
import app.login.UserClientHolder
import app.reports.EnquiryFragment
import app.vehicle.AbstractVehicleFragment
import com.hybrid.gps.R
import com.squareup.picasso.Picasso
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity
import com.renlavel.gps.tracker.feofence.GeofenceNameListActivity
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.fuel.FuelPriceActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.report.SensorReportActivity
import com.renlavel.gps.tracker.settings.SettingsActivity
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity
import com.renlavel.gps.tracker.subscription.SubscriptionActivity
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity
import com.renlavel.gps.tracker.view.ContactUsActivity
import com.renlavel.gps.tracker.view.LicenseActivity
import com.renlavel.gps.tracker.view.PrivacyActivity
import com.renlavel.gps.tracker.view.VehicleRCActivity

abstract class DrawerBaseActivity() : HomeBaseActivity(), ApiResponseCallback<Any?>,
    LoggedUsersDialog.LoggedUsersListener, LoginPresenter.LoginView {
    /**
     * Assigned as the first step of onCreate, so any access before onCreate throws.
     */
    lateinit var binding: MainActivityBinding

    /**
     * May be null; search filtering and stopRefresh are then skipped without error.
     */
    var vehicleListHost: AbstractVehicleFragment? = null

    /**
     * Stays null until initializeViews binds it, and every use is null-safe, so header updates
     * made before that are skipped silently.
     */
    private var navHeaderBinding: NavHeaderBinding? = null

    lateinit var drawer: DrawerLayout

    /**
     * True only between onUserPicked and the next onResponse, where it selects re-login over
     * restarting the app; both branches of onResponse reset it.
     */
    private var pendingRelogin = false
    /**
     * The user picked in the dialog; its userName and passworkd are passed to LoginPresenter.login
     * on re-login.
     */
    private var loggedInUser: LoginedUserDao? = null
    private var clientData: UserClientData? = null
    private var searchEditText: EditText? = null

    /**
     * Registered as field initializers, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }
    /**
     * Shared by the settings screen and the filter screen; only a RESULT_OK result leads to
     * recreate in onSettingsResult.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSettingsResult(it) }
    private var loginHelper: LoginPresenter? = null

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu); below that
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The request is launched only when no rationale is due, so after a denial that
                // calls for a rationale, no request is made.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * The grant result is received but nothing in this class acts on it.
     */
    private fun onPermissionResult(isGranted: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so binding is
        // initialized by the time the base class's onCreate runs.
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        drawer = binding.drawer
        loadUserProfile()
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            binding.appBar.toolbar.myToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        // With the indicator disabled the toggle draws no hamburger icon, while the listener and
        // syncState still follow the drawer's open and closed state.
        toggle.isDrawerIndicatorEnabled = false
        toggle.syncState()
        setupListeners()
        requestNotificationPermission()

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.main, menu)
        // The subclass's populateMenu runs on the options menu too, after R.menu.main is inflated.
        populateMenu(menu)
       val item = menu.findItem(R.id.action_search)
        // The cast throws if the action_search item has no SearchView as its action view.
        val searchView = item.actionView as SearchView
        // The inner text field is kept so onNewIntent can write a search query into it; it stays
        // null until the options menu is created.
        searchEditText =
            searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        val searchManager =
            getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Ties the SearchView to this activity's searchable configuration through the system
        // SearchManager.
        val searchableInfo = searchManager.getSearchableInfo(componentName)
        searchView.setSearchableInfo(searchableInfo)

        setupSearchView(searchView)
        return true
    }
    @SuppressLint("SetTextI18n")
    override fun initializeViews() {
        val menu = binding.navView
        populateMenu(menu.menu)
        // A null tint list keeps each drawer icon's own colors instead of tinting them.
        menu.itemIconTintList = null
        menu.background = null
        try {
            // The version name is shown prefixed with "v "; if the package lookup fails, the text
            // is left unchanged.
            val pInfo = applicationContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            binding.appVersion.text = "v " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        navHeaderBinding = NavHeaderBinding.bind(binding.navHeader.root)
        binding.navView.background = null
            // Tapping the header icon closes the drawer and opens the saved-users dialog.
            navHeaderBinding?.headerIcon?.setOnClickListener {
                onNavHeaderClick(it)
            }

        menu.setNavigationItemSelectedListener { item ->
            onNavItemSelected(item)

        }
    }

    private fun loadUserProfile() {
        // A new UserClientHolder is created on each call only to read its userData.
        clientData = (UserClientHolder().userData)
        // A missing client or empty image URL clears the stored URL; otherwise the image is loaded
        // resized to 200 by 200 pixels into the header and its URL stored.
        if (clientData == null || TextUtils.isEmpty(clientData?.imgUrl)) {
            AppPreferences.accessor.imageUrl = null
        } else {
            clientData?.imgUrl?.let {
                Picasso.get()
                    .load(clientData?.imgUrl).resize(200, 200)
                    .into(navHeaderBinding?.profileImage)
                AppPreferences.accessor.imageUrl = it
                // The user name is made visible only in the image branch.
                navHeaderBinding?.userName?.visibility = View.VISIBLE
            }
            navHeaderBinding?.profileImage?.background = null
        }
       // The name text is set from preferences in both branches, even when the name view stays
       // hidden.
       navHeaderBinding?.userName?.text = AppPreferences.accessor.userName
    }

    private fun setupSearchView(searchView: SearchView?) {
        if (searchView != null) {
            searchView.setOnCloseListener {
                onSearchClosed()
            }
        }
        if (searchView != null) {
            searchView.setOnSearchClickListener { view -> onSearchOpened(view) }
        }
        if (searchView != null) {
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submission to the SearchView's default handling.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                // Each text change is passed to the adapter's filter; returning true marks the
                // change as handled here.
                override fun onQueryTextChange(newText: String?): Boolean {
                    vehicleListHost?.let {
                        val adapter = it.vehicleListAdapter
                        adapter?.filter?.filter(newText)
                    }
                    return true
                }
            })
        }
    }


    override fun onResponse(model: ApiResponseModel<Any?>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            if (pendingRelogin) {
                pendingRelogin = false
                // Passing null clears both stored values before logging in as the picked user.
                AppPreferences.accessor.setKeyAndOuid(null)
                loginHelper = LoginPresenter(this, this)
                // If loggedInUser is null, login receives two nulls.
                loginHelper!!.login(loggedInUser?.userName, loggedInUser?.passworkd)
            } else {
                // A successful request with no pending re-login, as after logout or add-user,
                // restarts the app.
                restartApp()
            }
        } else {
            pendingRelogin = false
            handleError(error)
        }
    }

    /**
     * Recreating rebuilds the drawer and header for the newly logged-in user.
     */
    override fun navigateToHome() {
        recreate()
    }

    private fun onSearchOpened(view: View) {
        // Marks the adapter's filter as pending while search is open; onSearchClosed clears the
        // mark.
        vehicleListHost?.let {
            val adapter = it.vehicleListAdapter
            adapter?.setFilterPending(true)
        }
    }

    private fun onSearchClosed(): Boolean {
        vehicleListHost?.let {
            val adapter = it.vehicleListAdapter
            adapter?.setFilterPending(false)
        }
        // Returning false lets the SearchView run its default close behavior.
        return false
    }

    /**
     * Called for both the toolbar options menu and the drawer menu, so implementations must handle
     * either.
     */
    abstract fun populateMenu(menu: Menu)


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only role "CLIENT" may open the filter screen; every other role, SUPER_CLIENT included,
        // gets a toast. The item is still passed to super in both cases.
        if (item.itemId == R.id.action_filter) {
            val role = AppPreferences.accessor.role
            if (role == "CLIENT") {
                val intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("activity", "dashboard")
                settingsLauncher.launch(intent)
            } else {
                Toast.makeText(this, "Please login with Client", Toast.LENGTH_SHORT).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // A search intent that arrives before the options menu exists has nowhere to go, so
            // its query is dropped.
            if (searchEditText != null) {
                searchEditText!!.setText(query)
            }
        }
    }

    private fun onNavHeaderClick(v: View) {
        drawer.closeDrawer(GravityCompat.START)
        showUsersDialog()
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        // Every branch, including else, returns true, so any drawer item counts as handled.
        // Settings is the only item launched through settingsLauncher, so only it can cause
        // recreate on return.
        when (item.itemId) {
            R.id.nav_settings -> {
                val intent2 = Intent(this, SettingsActivity::class.java)
                settingsLauncher.launch(intent2)
                return true
            }
            R.id.privacy_policy_menu -> {
                startActivity(Intent(this, PrivacyActivity::class.java))
                return true
            }
            R.id.contact_us_menu -> {
                val contactUsIntent = Intent(this, ContactUsActivity::class.java)
                startActivity(contactUsIntent)
                return true
            }
            R.id.check_license -> {
                startActivity(Intent(this, LicenseActivity::class.java))
                return true
            }

            R.id.check_vehicle -> {
                startActivity(Intent(this, VehicleRCActivity::class.java))
                return true
            }
            R.id.nav_fuel_summary -> {
                val intent1 = createSettingsIntent()
                startActivity(intent1)
                return true
            }
            R.id.nav_km_summary -> {
                val role = AppPreferences.accessor.role
                // KM summary is refused for CLIENT and SUPER_CLIENT and allowed for any other
                // role, including a null role; travel summary below uses the same rule.
                if (role != "CLIENT" && role != "SUPER_CLIENT") {
                    val intent = createHomeIntent()
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.Please_login_with_transporter),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return true
            }
            R.id.nav_check_fuel_price -> {
                val fuelPriceIntent = Intent(this, FuelPriceActivity::class.java)
                startActivity(fuelPriceIntent)
                return true
            }
            R.id.nav_sensor_report -> {
                val gpsReportIntent = Intent(this, SensorReportActivity::class.java)
                startActivity(gpsReportIntent)
                return true
            }
            R.id.nav_driver_list -> {
                val drivers = createTransporterIntent()
                startActivity(drivers)
                return true
            }
            R.id.nav_geofence -> {
                val geofenceList = Intent(this, GeofenceNameListActivity::class.java)
                startActivity(geofenceList)
                return true
            }
            R.id.nav_enquiry -> {
                showEnquiry()
                return true
            }
            R.id.nav_live -> {
                val intent = createLiveMapIntent()
                startActivity(intent)
                return true
            }
            R.id.nav_logout -> {
                // Logout uses the same request as onDefaultActionRequested; with pendingRelogin
                // false, a successful response restarts the app. The drawer closes without
                // animation.
                AnalyticsLogger.instance.logUnregister()
                onDefaultActionRequested()
                drawer.closeDrawer(GravityCompat.START, false)
                return true
            }
            R.id.nav_travel_summary -> {
                val role = AppPreferences.accessor.role
                if (role == "CLIENT" || role == "SUPER_CLIENT") {
                    Toast.makeText(
                        this,
                        getString(R.string.Please_login_with_transporter),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val travelSummary = Intent(this, TravelSummaryActivity::class.java)
                    startActivity(travelSummary)
                }
                return true
            }
            R.id.nav_ans_ticket -> {
                val intent = createAnsweredTicketsIntent()
                startActivity(intent)
                return true
            }
            R.id.nav_raise_ticket -> {
                val createRaisedTicketsIntent = createRaisedTicketsIntent()
                startActivity(createRaisedTicketsIntent)
                return true
            }
            R.id.nav_subscription_due_date -> {
                    val tenureIntent = Intent(this, SubscriptionActivity::class.java)
                    startActivity(tenureIntent)
                return true

            }
            R.id.nav_subscription_expired_report -> {
                val subscriptionReport = Intent(this, SubscriptionExpiredReport::class.java)
                    startActivity(subscriptionReport)
                return true

            }
            R.id.nav_add_sim_device -> {
                val simIntent = Intent(this, SimDetailAddActivity::class.java)
                startActivity(simIntent)
                return true
            }
            R.id.nav_sim_tracking_report -> {
                val simReportIntent = Intent(this, SimTrackingReportActivity::class.java)
                startActivity(simReportIntent)
                return true
            }
            else -> {
                return true
            }
        }
    }

    private fun showEnquiry() {
        // The same string serves as the fragment's argument and its manager tag.
        EnquiryFragment.newInstance("enquiry").show(supportFragmentManager, "enquiry")
    }

    private fun showUsersDialog() {
        val dialog = LoggedUsersDialog.newInstance()
        // Setting the listener routes onUserPicked, onAddUserRequested and
        // onDefaultActionRequested back to this activity.
        dialog.listener = this
        dialog.show(supportFragmentManager, "users")
    }


    private fun onSettingsResult(result: ActivityResult) {
        // Cancelled or other results leave the activity as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            recreate()
        }
    }

    override fun handleError(e: ApiError) {
        super.handleError(e)
        // After base handling, an error with no cause whose model code is 209 restarts the app;
        // errors with a cause get only the base handling.
        if (e.cause == null) {
            val errorModel = e.errorModel
            val code = errorModel?.code
            if (code != null && code == 209) {
                restartApp()
            }
        }
    }

    override fun showError(e: ApiError?) {
        // A null error from LoginPresenter is ignored.
        if (e != null) {
            handleError(e)
        }
    }


    override fun hideProgress() {
        loadingAnimation.hide()
    }

    override fun onAddUserRequested() {
        // Add-user takes the same request path as logout; pendingRelogin is not set here, so
        // success restarts the app.
        onDefaultActionRequested()
    }

    override fun onDefaultActionRequested() {
        // A new ApiClient is made per call with this activity as listener, so the result of
        // requestByAddress(deviceId) arrives in onResponse.
        val apiClient = ApiClient()
        apiClient.setListener(this)
        apiClient.requestByAddress(deviceId)
    }

    override fun onUserPicked(user: LoginedUserDao?) {
        // The flag and user are set before the request so onResponse takes the re-login branch;
        // the host's refresh is stopped first.
        pendingRelogin = true
        loggedInUser = user
        if (vehicleListHost != null) {
            vehicleListHost!!.stopRefresh()
        }
        onDefaultActionRequested()
    }

    override fun onOtpSubmitted() {
        // The loader shown here is hidden again by hideProgress or onResponse.
        loadingAnimation.show()
    }

    //Handling Intent
    open fun createAnsweredTicketsIntent(): Intent {
        // Both ticket intents open the same activity and differ only in the "from" extra;
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and clears the
        // activities above it instead of stacking a new copy.
        val intent = Intent(this, RaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.instance.from, "answeredtickets")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    open fun createRaisedTicketsIntent(): Intent {
        val intent = Intent(this, RaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.instance.from, "raisedtickets")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

}
