/*
 * Runs an abstract travel-summary report screen, whose subclasses supply mAdapter, the stoppage
 * screen Intent and a loadTravelRecords hook. On creation it reads the key-to-ouid map and the
 * optional vehicle from the intent, then requests today's range. loadReportData builds a
 * ReportRequestData for the presenter, and the presenter calls back onReportLoaded, which updates
 * the adapter and the records kept for export. The menu drives export, filtering and search. An
 * export stores its extension and file name before createDocument, and handleFileResult reads both
 * when the save location returns. Tapping a record opens a bottom sheet leading to the trip or
 * stoppage screens.
 */
package com.renlavel.gps.tracker.TravelSummary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import app.login.AppConstants
import app.login.AppPreferences
import app.login.AnalyticsLogger
import app.login.DateTimePicker
import app.login.DateTimeUtils
import app.login.ReportExporter
import app.errors.ApiError
import presenter.TravelSummaryPresenter
import presenter.TravelSummaryView

abstract class TravelSummaryBaseActivity : BaseActivity(), TravelSummaryView,
    View.OnClickListener, DateTimePicker.DateChangeCallback,
    BaseTravelSummaryAdapter.OnRecordClickListener {


    /**
     * This presenter receives this activity as its view and answers fetchReport through
     * onReportLoaded.
     */
    private var reportRequester: TravelSummaryPresenter? = null
    /**
     * Subclasses must assign this before the menu is built or a report arrives. Otherwise search
     * and onReportLoaded throw UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseTravelSummaryAdapter
    /**
     * This holds the date-range string used for requests, file names and detail screens. onCreate
     * sets it, and setVehicleNumber changes it.
     */
    private var vehicleNumber: String? = null

    private var summaryViews: DateTimePicker? = null
    private var selectedVehicle: String? = null
    private var reportFileName: String? = null
    /**
     * The menu sets this just before createDocument, and handleFileResult reads it to choose the
     * exporter.
     */
    private var pendingExtension: ReportExtension? = null
    private var ouids: List<String>? = null
    /**
     * This keeps the last non-empty result. It is set to null after an empty or failed load, so a
     * later export shows "No data found to save".
     */
    private var records: List<TravelSummaryRecord>? = null
    private var reportExporter: ReportExporter? = null
    /**
     * This map turns selectedVehicle into the ouid sent in requests.
     */
    private var vehicleOuidMap: Map<String, String>? = null

    init {
        ReportRequestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportRequester =
            TravelSummaryPresenter(this)
        Calendar.getInstance()
        vehicleOuidMap = AppPreferences.accessor.keyAndOuid
        selectedVehicle = intent.getStringExtra(AppConstants.vehicleNoKey)
        val date = DateTimeUtils.instance.currentDate

        // Both ends are the current date, so the first load covers today only.
        vehicleNumber = DateTimeUtils.instance.buildDateRange(date, date)
        loadReportData(vehicleNumber)

        reportExporter = ReportExporter(
            context = this,
            vehicleNo = selectedVehicle,
        )
        // Registration must happen during creation, before the activity is STARTED, under the
        // Activity Result API.
        createDocumentLauncher = (
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleFileResult(result)
            })
    }


    private fun handleFileResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // handled stays false when records, the URI or the exporter is missing, and that case
            // shows the toast. An unset extension counts as handled and shows nothing.
            var handled = false
            records?.let { data ->
                when (pendingExtension) {
                    ReportExtension.excel -> {
                        val uri = result.data?.data
                        uri?.let {
                            reportExporter?.let { exporter ->
                                exporter.exportTravelSummaryExcel(
                                    reportFileName.toString(), it, data, vehicleNumber.toString()
                                )
                                handled = true
                            }
                        }
                    }

                    ReportExtension.pdf -> {
                        val uri = result.data?.data
                        uri?.let {
                            reportExporter?.let { exporter ->
                                exporter.exportTravelSummaryPdf(
                                    reportFileName.toString(), it, data, vehicleNumber.toString()
                                )
                                handled = true
                            }
                        }
                    }

                    else -> {
                        handled = true
                    }
                }
            }
            if (!handled) {
                Toast.makeText(this, "No data found to save", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onTripClick(iTravelSummaryRecord: TravelSummaryRecord?, view: View) {
        // The detail screen gets the record's vehicle number, type and ouid and the current range.
        val intent = Intent(this, TripSummaryActivity::class.java)

        intent.putExtra(AppConstants.vehicleNoKey, iTravelSummaryRecord?.vehicleNo)

        intent.putExtra(
            AppConstants.vehicleTypeKey, iTravelSummaryRecord?.vehicleType
        )
        // The current range goes under the dateRange key, so the detail screen covers the same
        // period.
        intent.putExtra(AppConstants.instance.dateRange, vehicleNumber)
        intent.putExtra(AppConstants.vehicleIdKey, iTravelSummaryRecord?.ouid)
        startActivity(intent)
    }

    /**
     * Subclasses choose the stoppage screen, and onStoppageClick adds the same extras as the trip
     * screen.
     */
    abstract fun createStoppageIntent(): Intent
    private fun onStoppageClick(iTravelSummaryRecord: TravelSummaryRecord?, view: View) {
        val intent: Intent = createStoppageIntent()

        intent.putExtra(AppConstants.vehicleNoKey, iTravelSummaryRecord?.vehicleNo)

        intent.putExtra(
            AppConstants.vehicleTypeKey, iTravelSummaryRecord?.vehicleType
        )
        intent.putExtra(AppConstants.instance.dateRange, vehicleNumber)
        intent.putExtra(AppConstants.vehicleIdKey, iTravelSummaryRecord?.ouid)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        val item =
            menu.findItem(R.id.action_search).actionView


        // The cast throws ClassCastException if action_search's action view is not an AppCompat
        // SearchView.
        setupSearch(item as SearchView)
        return true
    }

    private fun setupSearch(searchView: SearchView) {
        searchView.setOnCloseListener {
            // Returning false keeps SearchView's default close behaviour of clearing and
            // collapsing the field.
            return@setOnCloseListener onSearchClose()
        }
        searchView.setOnSearchClickListener { onSearchOpen() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting is left to SearchView's default handling, because filtering already
                // happens on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                mAdapter.filter?.filter(newText)
                return true
            }
        })
    }

    private fun onSearchClose(): Boolean {
        mAdapter.setFiltering(false)
        return false
    }

    private fun onSearchOpen() {
        mAdapter.setFiltering(true)
    }

    override fun onDestroy() {
        val accessor = AppPreferences.accessor

        // Unless filter persistence is on, the stored ouid selection is cleared, so the next
        // report screen starts without it.
        if (!accessor.isReportFilterPersist) {
            accessor.clearSelectedOuidsForFilterReport()
        }

        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base result is ignored, and every item is reported as handled.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.download_excel -> {
                pendingExtension = ReportExtension.excel
                downloadExcelReport()
            }

            R.id.download_pdf -> {
                pendingExtension = ReportExtension.pdf
                downloadPdfReport()
            }

            R.id.action_filter -> {
                val intent: Intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("activity", "report")
                startActivity(intent)
            }
        }
        return true
    }

    private fun downloadExcelReport() {
        // With range "R", the name is "R-travel summary Report" followed by excelExtension. It is
        // kept so the exporter can reuse it.
        val fileName = vehicleNumber + "-travel summary Report" + excelExtension
        reportFileName = fileName
        createDocument(fileName, AppConstants.instance.excelMimeType)
    }


    private fun downloadPdfReport() {
        val fileName = vehicleNumber + "-travel summary Report.pdf"
        reportFileName = fileName
        createDocument(fileName, AppConstants.instance.pdfType)
    }


    override fun onReportLoaded(
        response: ApiResponseModel<List<TravelSummaryRecord>>?,
        error: ApiError?
    ) {

        // The page is logged on every callback, including failed ones.
        AnalyticsLogger.instance.logKmPage()

        loadingAnimation.hide()
        if (null == error) {
            // Null data returns early, leaving the list, records and export data as they were.
            val records = response?.data ?: return
            if (records.isNotEmpty()) {
                mAdapter.updateRecords(records)
                // The subclass hook runs after the adapter is updated but before this.records
                // changes, so during the hook the field still holds the previous result.
                loadTravelRecords()
                this.records = records
            } else {
                this.records = null
                mAdapter.updateRecords(
                    ArrayList<TravelSummaryRecord?>()
                )
                Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            this.records = null
            mAdapter.updateRecords(
                ArrayList<TravelSummaryRecord?>()
            )
            handleError(error)
        }
    }

    abstract fun loadTravelRecords()


    /**
     * Returning to this screen, for instance from the filter screen, refetches with the current
     * range and the stored selection.
     */
    override fun onRestart() {
        super.onRestart()
        loadReportData(vehicleNumber)
    }

    fun loadReportData(dateRange: String?) {
        // With a vehicle from the intent, the request carries only its mapped ouid, or an empty
        // list if the map has no entry. Otherwise it uses a copy of the stored filter selection,
        // which may be null.
        ouids = if (null != selectedVehicle) {
            val strings: MutableSet<String> = HashSet<String>()
            vehicleOuidMap?.get(selectedVehicle)?.let { strings.add(it) }
            ArrayList(strings)
        } else {
            AppPreferences.accessor.selectedOuidsForFilterReport?.let { ArrayList(it) }
        }
        val requestData: ReportRequestData = ReportRequestData()
        requestData.ouids = this.ouids
        requestData.dateRange = dateRange
        // The loading animation shown here is hidden in onReportLoaded.
        loadingAnimation.show()
        this.reportRequester?.fetchReport(requestData)
    }


    @SuppressLint("InflateParams")
    override fun onRecordClick(iTravelSummaryRecord: TravelSummaryRecord?) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.HomeBottomDialog)

        val sheetView: View =
            layoutInflater.inflate(
                R.layout.travel_summary_bottom_sheet_layout,
                null
            )

        // The !! throws if the sheet layout lacks these ids.
        val lnlTripSummary: LinearLayout = sheetView.findViewById(R.id.lnl_trip_summary)!!
        val lnlStoppageSummary: LinearLayout =
            sheetView.findViewById(R.id.lnl_stoppage_summary)!!
        // The click handlers capture the record directly rather than reading these tags.
        lnlTripSummary.tag = iTravelSummaryRecord
        lnlStoppageSummary.tag = iTravelSummaryRecord
        lnlTripSummary.setOnClickListener { view: View ->
            onTripClick(
                iTravelSummaryRecord,
                view
            )
        }
        lnlStoppageSummary.setOnClickListener { view: View ->
            onStoppageClick(
                iTravelSummaryRecord,
                view
            )
        }

        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    fun getSummaryViews(): DateTimePicker? {
        return summaryViews
    }
    fun getVehicleNumber(): String? {
        return vehicleNumber
    }
    fun getSelectedVehicle(): String? {
        return selectedVehicle
    }

    fun setVehicleNumber(vehicleNumber: String?) {
        this.vehicleNumber = vehicleNumber
    }

    fun initSummaryViews(
        activity: Activity?,
        adapter1sRange: TextView?,
        adapter1eRange: TextView?,
        adapter2sRange: TextView?,
        adapter2eRange: TextView?
    ) {
        // The picker reports date changes back through this activity's DateChangeCallback. A null
        // activity clears the picker.
        summaryViews = if (activity == null) null else DateTimePicker(
            activity, this,
            adapter1sRange, adapter1eRange, adapter2sRange, adapter2eRange
        )
    }

}
