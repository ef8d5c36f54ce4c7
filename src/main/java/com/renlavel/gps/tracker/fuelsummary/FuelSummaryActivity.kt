/*
 * Loads a per-vehicle fuel summary report for a chosen date range, lists it, and exports it to
 * Excel or PDF. onCreate opens the date range dialog. Its onFilterComplete callback stores
 * dateRange and calls requestReport, which passes the ouids to the presenter. onReportLoaded then
 * labels and formats the rows and hands them to the adapter. The export menu items record the
 * format in reportExtension and call createDocument. The launcher registered in onCreate then
 * writes fuelSummaryDataList to the returned uri. Tapping a row opens the day-wise report for that
 * vehicle and date range.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.errors.ApiError
import app.binding.ActivityFuelSummaryBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.login.AppConstants
import app.login.AppPreferences
import app.login.ReportExporter
import app.login.TimeFormatter
import app.presenter.FuelSummaryPresenter
import app.presenter.FuelSummaryPresenterImpl
import app.presenter.FuelSummaryView
import app.reports.RouteFilterDialog
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject

class FuelSummaryActivity : BaseActivity(), FuelSummaryView, RouteFilterDialog.OnCompleteListener, View.OnClickListener, FuelSummaryDataListAdapter.OnItemClickListener<FuelSummaryData> {
    lateinit var binding: ActivityFuelSummaryBinding
    private var presenter: FuelSummaryPresenter? = null

    private var dateRange: String? = null
    private var fileName: String? = null
    /**
     * Maps vehicle number (key) to ouid (value). onReportLoaded searches the values for a row's
     * ouid and takes the matching key as its vehicle number.
     */
    lateinit var keysAndvalues: Map<String, String>
    private var reportExtension: ReportExtension? = null
    private var fileExporter: ReportExporter? = null
    private var adapter: FuelSummaryDataListAdapter? =
        null
    private var dateRangePicker: RouteFilterDialog? = null
    lateinit var fuelSummaryDataList: List<FuelSummaryData>
    private var ouidList: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFuelSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.tl.myToolbar, "Fuel Summary")
        keysAndvalues = AppPreferences.accessor.keyAndOuid
        presenter = FuelSummaryPresenterImpl(this@FuelSummaryActivity)
        setupRecyclerView()
        setupClickListeners()
        fileExporter = ReportExporter(this@FuelSummaryActivity, "")
        dateRangePicker = RouteFilterDialog.newInstance("Select Date Range")
        // requestReport is reached only through onFilterComplete, so no data loads until a date
        // range is chosen.
        showDateRangePicker()

        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity is started.
        createDocumentLauncher = (
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // reportExtension is set by the menu item right before the export starts. It
                    // picks the writer here, and a null value writes nothing.
                    when (reportExtension) {
                        ReportExtension.excel -> {
                            val intent = result.data
                            val uri = intent?.data
                            // If the result carries no uri, nothing is written.
                            // fuelSummaryDataList is lateinit and is assigned only by an
                            // onReportLoaded call without error, so nothing is written until a
                            // report has loaded.
                            if (uri == null || !::fuelSummaryDataList.isInitialized) return@registerForActivityResult
                            fileExporter?.exportFuelSummaryExcel(
                                fileName.toString(),
                                uri,
                                fuelSummaryDataList,
                                dateRange.toString()
                            )
                        }

                        ReportExtension.pdf -> {
                            val intent = result.data
                            val uri = intent?.data
                            if (uri == null || !::fuelSummaryDataList.isInitialized) return@registerForActivityResult
                            fileExporter?.exportFuelSummaryPdf(
                                fileName.toString(),
                                uri,
                                fuelSummaryDataList,
                                dateRange.toString()
                            )
                        }


                        else -> {}
                    }
                } else {
                    // Any result other than RESULT_OK, such as the save dialog being cancelled,
                    // only shows this toast.
                    Toast.makeText(
                        this@FuelSummaryActivity,
                        "Please save file first",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.travel_summary_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        this.setSearchListener(searchView)
        return super.onCreateOptionsMenu(menu)
    }

    private fun setSearchListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(SearchQueryListener())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base handler runs first but its result is dropped. This method returns true for
        // every item, so each one counts as consumed.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_filter -> {
                val intent = Intent(this@FuelSummaryActivity, FilterActivity::class.java)
                intent.putExtra("activity", "report")
                startActivity(intent)
            }

            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                exportExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                exportPdf()
            }
        }
        return true
    }

    /**
     * Both callbacks only return true, which marks the query as handled without touching the list.
     */
    class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            return true
        }
    }

    private fun showDateRangePicker() {
        dateRangePicker?.show(supportFragmentManager, "select Date Range")
    }

    private fun exportExcel() {
        // For a dateRange of "R", the name becomes "R-fuel summary Report" followed by
        // excelExtension. A null dateRange is written as "null".
        fileName = dateRange + "-fuel summary Report" + this.excelExtension
        createDocument(fileName!!, AppConstants.instance.excelMimeType)
    }

    private fun exportPdf() {
        // The PDF name uses a fixed ".pdf" suffix, while the Excel name takes its suffix from
        // excelExtension.
        fileName =  dateRange + "-fuel summary Report.pdf"
        createDocument(fileName!!, AppConstants.instance.pdfType)
    }

    private fun setupClickListeners() {
        binding.btnDateRange.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = FuelSummaryDataListAdapter(this@FuelSummaryActivity)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@FuelSummaryActivity)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The loading animation is shown here and hidden in onReportLoaded on both the success and the
     * error path.
     */
    fun requestReport(dateRange: String?) {
        val preferences = AppPreferences.accessor
        // The stored filter selection wins whenever it is non-null, even when empty. An empty
        // selection sends no ouids rather than falling back to every vehicle in keyAndOuid.
        ouidList =
            if (preferences.selectedOuidsForFilterReport != null) preferences.selectedOuidsForFilterReport?.let {
                ArrayList(it)
            } else ArrayList(preferences.keyAndOuid.values)
        val reportRequestData = ReportRequestData()
        reportRequestData.setDateRange(dateRange)
        // The cast holds because both branches above build a new ArrayList.
        reportRequestData.setOuids(ouidList as ArrayList<String>)
        loadingAnimation.show()
        presenter?.requestFuelSummary(reportRequestData)
    }

    override fun onFilterComplete(routeFilterObject: RouteFilterObject?) {
        // A null routeFilterObject gives a null dateRange, which is still sent in the request.
        dateRange = routeFilterObject?.getDateRange()
        requestReport(dateRange)
    }

    override fun onReportLoaded(
        responseModel: ApiResponseModel<List<FuelSummaryData>>,
        error: ApiError?
    ) {
        loadingAnimation.hide()
        if (error == null) {
            // A null payload, or one that is not a List, becomes an empty list, so export and the
            // adapter still get a value.
            fuelSummaryDataList = (responseModel.getData() as? List<FuelSummaryData>) ?: ArrayList()
            for (data in fuelSummaryDataList) {
                // Every entry whose ouid matches overwrites the vehicle number, so the last
                // matching key in iteration order wins. For example, with {"AB12" to "o1"} and a
                // row ouid of "o1", the row gets "AB12". With no match, the row's vehicle number
                // is left as it was.
                for (entry in keysAndvalues.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (value == data.getOuid()) {
                        data.setVehicleNo(key)
                    }
                }
                // Engine and movement times become hour-minute text in ETime and MTime, which the
                // adapter shows on each card.
                data.setETime(
                    TimeFormatter.instance.formatHourMinute(data.getEngineTime())
                )
                data.setMTime(
                    TimeFormatter.instance.formatHourMinute(data.getMovementTime())
                )
                // Day-wise entries get the same formatting. A null day-wise list is skipped.
                if (data.getDayWiseFuelSummary() != null) {
                    for (summary in data.getDayWiseFuelSummary()!!) {
                        summary.setETime(
                            TimeFormatter.instance
                                .formatHourMinute(summary.getEngineTime())
                        )
                        summary.setMTime(
                            TimeFormatter.instance
                                .formatHourMinute(summary.getMovementTime())
                        )
                    }
                }
            }
            // The adapter gets the same list object that a later export writes, so both use these
            // updated rows.
            adapter?.setItems(fuelSummaryDataList)
        } else {
            // On error, fuelSummaryDataList and the adapter keep their previous contents.
            handleError(error)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_date_range) {
            showDateRangePicker()
        }
    }

    override fun onItemClick(data: FuelSummaryData) {
        val intent = Intent(
            this@FuelSummaryActivity,
            DayWiseFuelSummaryReportActivity::class.java
        )
        // The day-wise screen gets this row's ouid and vehicle number, plus the current dateRange,
        // which may be null.
        intent.putExtra(AppConstants.vehicleIdKey, data.getOuid())
        intent.putExtra(
            AppConstants.vehicleNoKey,
            data.getVehicleNo()
        )
        intent.putExtra(AppConstants.instance.searchingDate, dateRange)
        startActivity(intent)
    }

}
