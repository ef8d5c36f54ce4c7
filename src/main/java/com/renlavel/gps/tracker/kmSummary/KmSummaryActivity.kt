/*
 * Shows a per-vehicle distance summary for a chosen date range as a horizontal bar chart and a
 * list, with search, sorting and PDF or Excel export. onCreate sets up the presenter, the export
 * launcher and a today-to-today range, then calls requestReport. The presenter answers through
 * onGroupSummaryResult, which sorts the rows with VehicleSortComparator, hands them to the adapter
 * and draws the chart. Sorting depends on the menu's checked sort items, so it has no effect until
 * onCreateOptionsMenu has run. Export sets reportExtension and reportFileName before
 * createDocument, and the launcher callback reads both to write summaryList to the chosen uri.
 */
package com.renlavel.gps.tracker.kmSummary

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.DayEnum
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GroupSummaryKM
import com.renlavel.gps.tracker.model.ReportRequestData
import app.login.AnalyticsLogger
import app.login.AppConstants
import app.login.AppPreferences
import app.login.DateTimeUtils
import app.login.ReportExporter
import app.report.summary.GroupSummaryKmPresenter
import app.report.summary.GroupSummaryKmView
import androidx.activity.result.contract.ActivityResultContracts
import app.errors.ApiError
import java.util.Calendar
import java.util.Collections
import java.util.Random

/**
 * Subclasses supply detailActivityClass; the adapter calls back through onVehicleSelected for row
 * taps and onFilterComplete after a search filter finishes.
 */
abstract class KmSummaryActivity : BaseActivity(), GroupSummaryKmView, KmSummaryAdapter.SummaryListener {

    private val reportRequestData = ReportRequestData()
    private var presenter: GroupSummaryKmPresenter? = null
    private lateinit var myCalendar: Calendar
    /**
     * Range string built by DateTimeUtils.buildDateRange; used as the request range, in export
     * file names and as an extra for the detail screen.
     */
    lateinit var searchDate: String
    lateinit var barChart: HorizontalBarChart
    lateinit var mAdapter: KmSummaryAdapter
    /**
     * Assigned in onCreateOptionsMenu; the comparator only reads it after checking that
     * sortVehicleNoMenuItem is non-null, because both are set together.
     */
    lateinit var sortKmMenuItem: MenuItem
    var sortVehicleNoMenuItem: MenuItem? = null
    /**
     * Replaced by each non-empty result and sorted in place; the source for sorting, the chart and
     * export.
     */
    private var summaryList: List<GroupSummaryKM>? = null
    /**
     * Set by the download menu items before the document picker opens, so the launcher callback
     * knows which format to write.
     */
    private var reportExtension: ReportExtension? = null
    private var exporter: ReportExporter? = null
    private var reportFileName = ""

    private var vehicleNo: String? = null
    /**
     * Vehicle number to ouid map from preferences, used to turn a single vehicleNo into the ouid
     * the request needs.
     */
    private var vehicleNoMap: Map<String, String>? = null
    private var ouids: List<String?>? = null

    abstract val detailActivityClass: Class<*>

    /**
     * Opening the search view turns adapter filtering on and closing turns it off; returning false
     * from the close listener keeps SearchView's own close handling. Each text change goes to the
     * adapter filter, whose completion comes back as onFilterComplete.
     */
    private fun setupSearchView(searchMenuItem: MenuItem) {
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setOnCloseListener {
            mAdapter.filterEnabled = false
            false
        }

        searchView.setOnSearchClickListener {
            mAdapter.filterEnabled = true
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                mAdapter.filter?.filter(newText)
                return true
            }
        })
    }

    /**
     * The list passed in may be the filtered list, so bar index, axis label and tap lookup all
     * index into this same list. Height is 60 dp for fewer than 3 vehicles, otherwise 170 dp; at
     * density 2.0 that is (60*2+0.5).toInt() = 120 px or 340 px.
     */
    private fun drawChart(summaryList: List<GroupSummaryKM?>) {
        val scale = resources.displayMetrics.density
        val pixels = if (summaryList.size < 3) 60 else 170

        barChart.getLayoutParams().height = (pixels * scale + 0.5f).toInt()

        val list = ArrayList<String?>()
        // Labels are index-aligned with the bar entries, so IndexAxisValueFormatter shows the
        // vehicle number for bar x = i.
        summaryList.forEach { it -> list.add(it?.vehicleNo) }

        val dataSet = BarDataSet(buildBarEntries(summaryList), "km Covered")

        dataSet.setColors(
            ContextCompat.getColor(this, R.color.chart_color_1),
            ContextCompat.getColor(this, R.color.chart_color_2)
        )

        // Colour int 0 is fully transparent, so the numeric value labels on the bars are hidden.
        dataSet.setValueTextColor(0)
        val barData = BarData(dataSet)
        barData.setBarWidth(0.5f)
        val left = barChart.axisLeft
        left.setDrawLabels(false)
        left.setEnabled(false)
        left.setDrawAxisLine(false)
        left.setAxisMinimum(0f)
        val right = barChart.axisRight
        right.setDrawAxisLine(true)
        right.setDrawGridLines(true)
        right.setAxisMinimum(0f)
        val bottom = barChart.xAxis
        bottom.setDrawAxisLine(true)
        bottom.setDrawGridLines(false)
        bottom.position = XAxis.XAxisPosition.BOTTOM
        // Granularity 1 keeps the axis to one label per bar index instead of fractional positions.
        bottom.setGranularity(1f)
        bottom.setTextSize(12f)

        bottom.valueFormatter = IndexAxisValueFormatter(list)
        val desc = Description().apply {
            text = resources.getString(R.string.km)
        }
        barChart.setData(barData)
        barChart.setDescription(desc)
        barChart.setExtraOffsets(10f, 10f, 40f, 5f)
        barChart.setDrawBarShadow(false)
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {}

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The highlighted x value is the bar index from buildBarEntries, so it maps
                // straight back to the row in summaryList.
                onVehicleSelected(if (h != null) summaryList[h.getX().toInt()] else null)
            }
        })
        barChart.setDrawGridBackground(false)
        // Between one and six bars are visible at once; longer lists scroll inside the chart.
        barChart.setVisibleXRangeMinimum(1f)
        barChart.setVisibleXRangeMaximum(6f)
        barChart.getLegend().setEnabled(false)
        barChart.animateY(1000)
        barChart.invalidate()
    }

    private fun exportExcel() {
        // A random int is appended so repeated exports of the same range get distinct names;
        // nextInt can be negative, so the name may contain a minus sign.
        reportFileName = searchDate + "-KM summary Report" + Random().nextInt() + excelExtension
        createDocument(reportFileName, AppConstants.instance.excelMimeType)
    }

    private fun exportPdf() {
        reportFileName = searchDate + "-KM summary Report" + Random().nextInt() + ".pdf"
        createDocument(reportFileName, AppConstants.instance.pdfType)
    }

    /**
     * Bar x is the list index and y the row's totalDistance; a null row throws on the !!
     * conversion.
     */
    private fun buildBarEntries(summaryList: List<GroupSummaryKM?>): ArrayList<BarEntry> {
        Log.d("Listsize", "" + summaryList.size)

        val entries: MutableList<BarEntry> = ArrayList<BarEntry>()
        for (i in summaryList.indices) {
            entries.add(BarEntry(i.toFloat(), summaryList.get(i)?.totalDistance!!.toFloat()))
        }
        return entries as ArrayList<BarEntry>
    }

    /**
     * A null summary still starts the detail screen, with null vehicle extras; vehicleNo is sent
     * under both the number and the id key.
     */
    override fun onVehicleSelected(summary: GroupSummaryKM?) {
        val intent = Intent(
            this@KmSummaryActivity, detailActivityClass
        ).also {
            it.putExtra(AppConstants.vehicleNoKey, summary?.vehicleNo)
            it.putExtra(AppConstants.vehicleIdKey, summary?.vehicleNo)
            it.putExtra(AppConstants.vehicleTypeKey, summary?.vehicleType)
            it.putExtra(AppConstants.instance.dateRange, searchDate)
            it.putExtra("mileage", summary?.milage)
        }
        startActivity(intent)
    }

    /**
     * When the screen was opened for one vehicle, the ouid list holds only that vehicle's mapped
     * ouid, or a single null if the map lacks it. Otherwise it copies the saved report filter, and
     * stays null if none is saved, so the request then carries no ouids.
     */
    fun requestReport(timeRange: String?) {
        // a single vehicle's ouid when opened for one vehicle, otherwise the saved report filter
        ouids = if (vehicleNo != null) {
            val list: MutableSet<String?> = HashSet<String?>()
            val ouid: String? = vehicleNo?.let { vehicleNoMap?.get(it) }
            list.add(ouid)
            ArrayList<String?>(list)
        } else {
            AppPreferences.accessor.selectedOuidsForFilterReport?.let { ArrayList<String?>(it) }
        }
        val requestData = ReportRequestData()
        requestData.dateRange = timeRange
        requestData.ouids = ouids?.let { it.toList() }

        // Hidden again in onGroupSummaryResult whether the call succeeds or fails.
        loadingAnimation.show()

        presenter?.requestGroupSummary(requestData)
    }

    override fun onFilterComplete() {
        drawChart(mAdapter.filteredVehicles)
    }

    override fun onGroupSummaryResult(
        response: ApiResponseModel<List<GroupSummaryKM>>?,
        error: ApiError?
    ) {
        AnalyticsLogger.instance.logKmPage()
        loadingAnimation.hide()
        if (error == null) {
            if (response?.getData() != null && (response.getData()?.size ?: 0) > 0) {
                // The cast lets the same list object be sorted in place and handed to the adapter,
                // so sorting, chart and export share one ordering.
                summaryList = response.getData() as MutableList<GroupSummaryKM>?
                summaryList?.let { Collections.sort(it, VehicleSortComparator()) }
                mAdapter.updateVehicles(summaryList as MutableList<GroupSummaryKM>)
                summaryList?.let { drawChart(it) }
            } else {
                // An empty or missing result clears the adapter and shows a toast; summaryList and
                // the chart are left as they were.
                mAdapter.updateVehicles(mutableListOf())
                Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            handleError(error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = GroupSummaryKmPresenter(this)
        myCalendar = Calendar.getInstance()
        // A missing extra means the screen covers all vehicles in the saved filter instead of one
        // vehicle.
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleNoMap = AppPreferences.accessor.keyAndOuid
        val currentDate = DateTimeUtils.instance.currentDate
        searchDate = DateTimeUtils.instance.buildDateRange(currentDate, currentDate)

        // This first request goes out before the options menu exists, so if its result arrives
        // before the menu is built the comparator returns 0 and the server order is kept.
        requestReport(searchDate)
        exporter = ReportExporter(this, vehicleNo)
        // Activity result launchers must be registered before the activity is started, hence here
        // in onCreate instead of at export time.
        createDocumentLauncher = (registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (reportExtension) {
                ReportExtension.pdf ->
                    if (result != null) {
                        val intent = result.data
                        if (intent != null) {
                            val uri = intent.getData()
                            if (uri != null) {
                                summaryList?.let {
                                    exporter?.exportKmSummaryPdf(
                                        reportFileName, uri, it, searchDate
                                    )
                                }
                            }
                        }
                    }

                ReportExtension.excel ->
                    if (result != null) {
                        val intent = result.data
                        if (intent != null) {
                            val uri = intent.getData()
                            if (uri != null) {
                                summaryList?.let {
                                    exporter?.exportKmSummaryExcel(
                                        reportFileName, uri, it, searchDate
                                    )
                                }
                            }
                        }
                    }

                else -> {}
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.km_summary_menu, menu)
        // sort
        sortKmMenuItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_km)!!
        sortVehicleNoMenuItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_vehicleNo)
        // search
        val searchMenuItem = menu.findItem(R.id.action_search)
        setupSearchView(searchMenuItem)
        return true
    }

    override fun onDestroy() {
        // The saved ouid filter outlives this screen only when the persist flag is set.
        if (!AppPreferences.accessor.isReportFilterPersist) {
            AppPreferences.accessor.clearSelectedOuidsForFilterReport()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored; every item, including unknown ones, reports as
        // handled.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                exportExcel()
                return true
            }
            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                exportPdf()
                return true
            }
            R.id.sort_km -> {
                // Checked state is updated before sorting because VehicleSortComparator reads the
                // menu items to decide the order.
                sortKmMenuItem.isChecked = true
                sortVehicleNoMenuItem?.isChecked = false
                val list = summaryList
                if (list != null && list.size != 0) {
                    Collections.sort(list, VehicleSortComparator())
                    mAdapter.updateVehicles(list as MutableList<GroupSummaryKM>)
                    drawChart(list)
                }

                return true
            }
            R.id.sort_vehicleNo -> {
                sortVehicleNoMenuItem?.isChecked = true
                sortKmMenuItem.isChecked = false
                val list = summaryList
                if (list != null && list.size != 0) {
                    Collections.sort(list, VehicleSortComparator())
                    mAdapter.updateVehicles(list as MutableList<GroupSummaryKM>)
                    drawChart(list)
                }

                return true
            }


        }
        return true
    }

    /**
     * Reloads the current range when the user returns to this screen, for example from the detail
     * screen.
     */
    override fun onRestart() {
        super.onRestart()
        requestReport(searchDate)
    }

    /**
     * Rebuilds the range from today's date: WEEK spans 7 days inclusive (on the 10th it is the 4th
     * to the 10th), THIS_MONTH runs from the 1st to today, and LAST_MONTH from the 1st to the last
     * day of the previous month (in March, Feb 1 to Feb 28 or 29). A null or unlisted value leaves
     * both dates empty.
     */
    public fun applyDateRange(dayEnum: DayEnum?) {

        myCalendar = Calendar.getInstance()
        var startDate = ""
        var endDate = ""
        when (dayEnum) {
            DayEnum.TODAY -> {
                startDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
                endDate = startDate
            }

            DayEnum.YESTERDAY -> {
                myCalendar.add(Calendar.DATE, -1)
                startDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
                endDate = startDate
            }

            DayEnum.WEEK -> {
                endDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
                myCalendar.add(Calendar.DAY_OF_MONTH, -6)
                startDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
            }

            DayEnum.THIS_MONTH -> {
                endDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
                myCalendar[Calendar.DAY_OF_MONTH] = 1
                startDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
            }

            DayEnum.LAST_MONTH -> {
                // Calendar clamps the day when stepping back a month, so on March 31 this lands in
                // February before the day is set to 1.
                myCalendar.add(Calendar.MONTH, -1)
                myCalendar[Calendar.DAY_OF_MONTH] = 1
                startDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
                myCalendar[Calendar.DAY_OF_MONTH] = myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                endDate = DateTimeUtils.instance.dateFormat.format(myCalendar.time)
            }

            else -> {}
        }

        searchDate = DateTimeUtils.instance.buildDateRange(startDate, endDate)
        requestReport(searchDate)
    }

    /**
     * Orders by menu state: it returns 0 for every pair until the menu is built. With km checked
     * it sorts by totalDistance descending, counting a null row as 0.0; for 12.5 against 30.0 it
     * returns 1, so 30.0 comes first.
     */
    inner class VehicleSortComparator : Comparator<GroupSummaryKM?> {


        override fun compare(v1: GroupSummaryKM?, v2: GroupSummaryKM?): Int {

            if (sortVehicleNoMenuItem == null) {
                return 0
            } else if (sortKmMenuItem.isChecked) {
                var km1 = 0.0
                if (v1 != null) {
                    km1 = v1.totalDistance
                }
                var km2 = 0.0
                if (v2 != null) {
                    km2 = v2.totalDistance
                }
                // descending by distance
                if (km1 < km2) return 1
                if (km1 > km2) return -1
                return 0

            } else {
                // Compares vehicle numbers as strings; a null v1 or number returns 0, and a null
                // v2 number compares as the text "null".
                if (sortVehicleNoMenuItem != null && sortVehicleNoMenuItem!!.isChecked) {
                    if (v1 != null && v1.vehicleNo != null) {
                        return v1.vehicleNo!!.compareTo(v2?.vehicleNo.toString())
                    }
                }
            }
            return 0
        }

    }


}
