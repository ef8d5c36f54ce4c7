/*
 * Shows one vehicle's speed-versus-distance report as a list and a pie chart. onCreate reads the
 * vehicle key from the intent and the key-to-id map from preferences. A completed
 * RouteFilterDialog calls requestReport, which sends the matching id and the date range through
 * the presenter. onReportResponse then passes the returned list to the adapter and to showReport,
 * which sums four speed bands into the chart's center text and draws one slice for each band above
 * zero.
 */
package com.renlavel.gps.tracker.report

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.errors.ApiError
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport
import app.reports.RouteFilterDialog
import report.ui.ReportContractView
import report.ui.ReportRequestPresenter
import report.ui.SpeedVsDistanceAdapter
import app.login.AppConstants
import app.login.AppPreferences
import com.hybrid.gps.R

open class BaseSpeedVsDistanceReportActivity : BaseActivity(),
    ReportContractView,
    RouteFilterDialog.OnCompleteListener {

    /**
     * Because pieChart is lateinit, it must be assigned before showReport runs, or reading it
     * throws.
     */
    lateinit var pieChart: PieChart
    /**
     * entries and colors are replaced with new lists on each showReport call, so slices from an
     * earlier report never carry over.
     */
    private var entries: ArrayList<PieEntry>? = null
    private var colors: ArrayList<Int>? = null
    private var adapter: SpeedVsDistanceAdapter? = null
    private var vehicleId: String? = null
    var filterDialog: RouteFilterDialog? = null
    private var presenter: ReportRequestPresenter? = null
    private var vehicleNames: Map<String, String>? = null

    /**
     * A vehicle with no entry in the id map leaves ouids empty rather than holding null.
     */
    private fun requestReport(dateRange: String?) {

        val reportRequestData = ReportRequestData()

        val data: MutableList<String> =
            ArrayList()

        vehicleNames?.get(vehicleId)?.let { data.add(it) }

        // ouids holds at most one id, since only the vehicle from the intent is looked up.
        reportRequestData.ouids = data
        // A null filter, or one with no range, leaves dateRange null, and it is sent that way.
        reportRequestData.dateRange = dateRange

        loadingAnimation.show()

        presenter?.requestReport(reportRequestData)

    }

    override fun onFilterComplete(filter: RouteFilterObject?) {

        requestReport(filter?.dateRange)

    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        adapter = SpeedVsDistanceAdapter(this)

        // vehicleId is read once here and reused by every later request.
        vehicleId =
            intent.getStringExtra(
                AppConstants.vehicleNoKey
            )

        presenter = ReportRequestPresenter(this)

        vehicleNames =
            AppPreferences.accessor.keyAndOuid
    }

    override fun onReportResponse(
        model: ApiResponseModel<*>?,
        error: ApiError?
    ) {

        // Hidden before the error check so the spinner stops either way.
        loadingAnimation.hide()

        if (error == null) {

            Log.d(
                "SpeedVsDistance",
                "${model?.data}"
            )

            // The same list feeds both the adapter and the pie chart.
            adapter?.setItems(
                model?.data as? MutableList<SpeedVsDistanceReport?>
            )

            // notifyDataSetChanged runs after setItems so the list redraws with the new rows.
            adapter?.notifyDataSetChanged()

            // If data is null, the cast gives null and showReport charts every band as 0.0.
            showReport(
                model?.data as? MutableList<SpeedVsDistanceReport?>
            )

        } else {

            handleError(error)

        }
    }

    /**
     * getAdapter and getVehicleId give subclasses read access to these private fields.
     */
    fun getAdapter() = adapter

    fun getVehicleId() = vehicleId

    /**
     * Takes a nullable list, and null or empty input charts zeros rather than failing.
     */
    fun showReport(
        reportResponse: MutableList<SpeedVsDistanceReport?>?
    ) {

        // Only the first report in the list is charted.
        val speedVsDistanceReport =
            reportResponse?.firstOrNull()

        // Missing band values count as 0.0 so the total still adds up.
        val zeroTo40 =
            speedVsDistanceReport?.zeroToForty ?: 0.0

        val fortyTo60 =
            speedVsDistanceReport?.fortyToSixty ?: 0.0

        val sixtyTo80 =
            speedVsDistanceReport?.sixtyToEighty ?: 0.0

        val above80 =
            speedVsDistanceReport?.eightyPlus ?: 0.0

        // Example: bands of 12.5, 3.25, 0 and 0 give 15.75, shown as "15.75". String.format
        // follows the default locale, so the decimal separator can differ.
        val totalDistance =
            zeroTo40 + above80 + fortyTo60 + sixtyTo80

        // The center shows the sum of all four bands, including any band that gets no slice, which
        // happens only for values of zero or less.
        pieChart.setCenterText(
            String.format("%.2f", totalDistance)
        )

        entries =
            ArrayList()

        colors =
            ArrayList()

        // Only bands above zero get a slice. Each slice's color is added in the same branch so
        // entries and colors stay index-aligned, because PieDataSet pairs them by position.
        if (zeroTo40 > 0) {

            entries?.add(
                PieEntry(
                    zeroTo40.toFloat(),
                    "Normal"
                )
            )

            colors?.add(
                ContextCompat.getColor(
                    this,
                    R.color.n_green_dot
                )
            )
        }

        // Example: bands of 12.5, 0, 3.25 and 0 skip this branch and the last one, so entries get
        // two slices, Normal then Speed 60-80, with green at index 0 and orange at index 1.
        if (fortyTo60 > 0) {

            entries?.add(
                PieEntry(
                    fortyTo60.toFloat(),
                    "Within Normal and OverSpeed"
                )
            )

            colors?.add(
                ContextCompat.getColor(
                    this,
                    R.color.n_yellow_dot
                )
            )
        }

        if (sixtyTo80 > 0) {

            entries?.add(
                PieEntry(
                    sixtyTo80.toFloat(),
                    "Speed 60-80"
                )
            )

            colors?.add(
                ContextCompat.getColor(
                    this,
                    R.color.n_orange_dot
                )
            )
        }

        if (above80 > 0) {

            entries?.add(
                PieEntry(
                    above80.toFloat(),
                    "Speed 80+"
                )
            )

            colors?.add(
                ContextCompat.getColor(
                    this,
                    R.color.n_red_dot
                )
            )
        }

        // If every band is zero, the data set is empty while the center still shows "0.00".
        val pieDataSet =
            PieDataSet(entries, "")

        // Slice values are drawn in bold white at size 22, on top of the slice colors.
        pieDataSet.setValueTextColor(Color.WHITE)
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD)
        pieDataSet.setValueTextSize(22f)
        // setColors takes the list built alongside entries, so each slice gets the color of its
        // band.
        pieDataSet.setColors(colors)

        pieChart.setCenterTextColor(
            ContextCompat.getColor(
                this,
                R.color.title_color
            )
        )

        pieChart.setCenterTextSize(25f)
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD)

        val data =
            PieData(pieDataSet)

        // setData only stores the data, and invalidate below makes the chart redraw with it.
        pieChart.setData(data)
        pieChart.getLegend()
        pieChart.invalidate()
    }

}
