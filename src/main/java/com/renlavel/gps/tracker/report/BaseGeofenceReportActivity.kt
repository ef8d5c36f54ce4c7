/*
 * Shows one vehicle's geofence report as a list, lets the user filter it by date range, re-sort
 * it, and export it to Excel or PDF. onCreate reads the vehicle id and date range from the
 * launching intent and registers the document launcher. requestReport sends a request through the
 * presenter, and onGeofenceResponse stores the first returned entry's reports and hands them to
 * the adapter. Sorting reads the checked state of the two menu items captured in
 * onCreateOptionsMenu. Exporting first asks for a destination file, then writes the chosen format
 * to it.
 */
package com.renlavel.gps.tracker.report

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.errors.ApiError
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.PoiReportResponseModel
import com.renlavel.gps.tracker.model.PoiRequestModel
import com.renlavel.gps.tracker.model.RouteFilterObject
import app.binding.GeofenceReportBinding
import app.reports.RouteFilterDialog
import report.ui.GeofenceReportAdapter
import report.ui.GeofenceReportPresenter
import report.ui.GeofenceReportView
import app.login.AppConstants
import app.login.AppPreferences
import app.login.ReportExporter
import java.util.Collections
import java.util.Random

open class BaseGeofenceReportActivity : BaseActivity(), GeofenceReportView, RouteFilterDialog.OnCompleteListener {

    /**
     * Being lateinit, it must be assigned before onCreate reaches the recycler setup, or that
     * access throws.
     */
    lateinit var binding: GeofenceReportBinding

    var dateRange: String? = null
        private set
    var vehicleId: String? = null
        private set
    /**
     * Maps the intent's vehicle id to the value sent as the request's ids.
     */
    private var vehicleNames: Map<String, String>? = null
    private var vehicleIds: MutableList<String?>? = null
    /**
     * Set when an export starts and reused in handleExportResult, so the exporter gets the same
     * name that was offered for the new document.
     */
    private var fileName = ""
    private var adapter: GeofenceReportAdapter? = null
    /**
     * Stays null until the options menu is built, and the comparator returns 0 while either sort
     * item is null.
     */
    var arrivalSortItem: MenuItem? = null
        private set
    var poiSortItem: MenuItem? = null
        private set

    private var presenter: GeofenceReportPresenter? = null
    private var geofenceReports: MutableList<GeofenceReportModel>? = null
    private var fileSaver: ReportExporter? = null
    /**
     * Chosen when an export menu item is picked, before the file picker opens, so
     * handleExportResult knows which format to write.
     */
    private var reportExtension: ReportExtension? = null

    /**
     * A result without a data URI returns silently. toList passes the exporter a copy of the
     * current reports, and the last requested date range goes in as text.
     */
    private fun handleExportResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {

            when (reportExtension) {

                ReportExtension.excel -> {

                    val uri = result.data?.data ?: return

                    fileSaver?.exportGeofenceExcel(
                        fileName,
                        uri,
                        geofenceReports?.let { it.toList() } as List<GeofenceReportModel>,
                        "$dateRange"
                    )
                }

                ReportExtension.pdf -> {

                    val uri = result.data?.data ?: return

                    fileSaver?.exportGeofencePdf(
                        fileName,
                        uri,
                        geofenceReports?.let { it.toList() } as List<GeofenceReportModel>,
                        "$dateRange"
                    )
                }

                else -> {}
            }

        } else {

            // Any result other than RESULT_OK ends here, for example when the user cancels the
            // picker.
            Toast.makeText(
                this,
                "Please save file first",
                Toast.LENGTH_SHORT
            ).show()

        }

    }

    private fun exportExcel() {

        // With vehicleId "V1", dateRange "R" and random 42, this gives "V1R-Geofence Report42"
        // plus the Excel extension. A negative random adds a minus sign, and a null id or range
        // appears as "null".
        fileName =
            "${vehicleId}$dateRange-Geofence Report${Random().nextInt()}${excelExtension}"

        // The write happens later, in handleExportResult, once the picker returns.
        createDocument(
            fileName,
            AppConstants.instance.getExcelMimeType()
        )
    }

    private fun exportPdf() {

        fileName =
            "${vehicleId}$dateRange-Geofence Report${Random().nextInt()}.pdf"

        createDocument(
            fileName,
            AppConstants.instance.getPdfType()
        )
    }

    fun showFilterDialog() {

        // The chosen filter comes back through onFilterComplete.
        RouteFilterDialog.FACTORY.newInstance(vehicleId)
            .show(supportFragmentManager, "reportFilter")
    }

    override fun onFilterComplete(filter: RouteFilterObject?) {

        // A null filter still sends a request, with a null date range.
        requestReport(filter?.dateRange)

    }

    override fun onGeofenceResponse(
        model: ApiResponseModel<*>?,
        error: ApiError?
    ) {

        // Hidden on every outcome to pair with the show in requestReport.
        loadingAnimation.hide()

        if (error == null) {

            // If data is not a list, the empty fallback leads to the no-data toast.
            val reportResponse =
                (model?.data as? MutableList<PoiReportResponseModel?>) ?: mutableListOf()

            if (reportResponse.size > 0) {

                // Only the first entry is used. A null list here reaches the adapter as null.
                geofenceReports =
                    reportResponse[0]?.geoFenceReportModels

                geofenceReports?.let {
                    // Applies whichever sort item is checked. Before the menu exists every pair
                    // compares equal, and the stable sort keeps the server order.
                    Collections.sort(
                        it,
                        GeofenceSortComparator()
                    )
                }

                adapter?.updateItems(geofenceReports)

                binding.geofenceRecycler.adapter = adapter
                adapter?.notifyDataSetChanged()

            } else {

                Toast.makeText(
                    this,
                    resources.getString(R.string.No_data_found),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {

            handleError(error)

        }

    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        adapter = GeofenceReportAdapter(this)

        binding.geofenceRecycler.layoutManager =
            LinearLayoutManager(this)

        presenter = GeofenceReportPresenter(this)

        // Taken from stored preferences, and looked up by vehicle id in requestReport.
        vehicleNames =
            AppPreferences.accessor.keyAndOuid

        dateRange =
            intent.getStringExtra(
                AppConstants.instance.getDateRange()
            )

        vehicleId =
            intent.getStringExtra(
                AppConstants.vehicleNoKey
            )

        vehicleIds = ArrayList()

        vehicleIds?.add(
            vehicleNames?.get(vehicleId)
        )

        fileSaver =
            ReportExporter(this, vehicleId)

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity starts.
        createDocumentLauncher = (
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleExportResult(it)
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(
            R.menu.geofence_report_menu,
            menu
        )

        // Both items live in the submenu of sort_action. If it has none they stay null, and
        // sorting leaves the order unchanged.
        arrivalSortItem =
            menu.findItem(R.id.sort_action)
                .subMenu
                ?.findItem(R.id.sort_arrival_time)

        poiSortItem =
            menu.findItem(R.id.sort_action)
                .subMenu
                ?.findItem(R.id.sort_poi_name)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.download_excel -> {

                reportExtension =
                    ReportExtension.excel

                // Exporting needs reports, so with none only a toast is shown and no picker opens.
                if (geofenceReports.isNullOrEmpty()) {

                    Toast.makeText(
                        this,
                        resources.getString(R.string.No_data_found),
                        Toast.LENGTH_SHORT
                    ).show()

                } else exportExcel()
            }

            R.id.download_pdf -> {

                reportExtension =
                    ReportExtension.pdf

                if (geofenceReports.isNullOrEmpty()) {

                    Toast.makeText(
                        this,
                        resources.getString(R.string.No_data_found),
                        Toast.LENGTH_SHORT
                    ).show()

                } else exportPdf()
            }

            R.id.sort_arrival_time -> {

                // The check state flips before sorting because the comparator reads it. It flips
                // even when the list is empty, so the next response is sorted by the new choice.
                arrivalSortItem?.isChecked = true
                poiSortItem?.isChecked = false

                if (geofenceReports.isNullOrEmpty())
                    return true

                geofenceReports?.let {
                    Collections.sort(
                        it,
                        GeofenceSortComparator()
                    )
                }

                adapter?.updateItems(geofenceReports)
            }

            R.id.sort_poi_name -> {

                poiSortItem?.isChecked = true
                arrivalSortItem?.isChecked = false

                if (geofenceReports.isNullOrEmpty())
                    return true

                geofenceReports?.let {
                    Collections.sort(
                        it,
                        GeofenceSortComparator()
                    )
                }

                adapter?.updateItems(geofenceReports)
            }
        }

        // Every item, handled or not, also goes through the base class, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    fun requestReport(dateRange: String?) {

        val poiRequestModel = PoiRequestModel()

        poiRequestModel.dateRange = dateRange
        poiRequestModel.type = "VEHICLE"

        // Kept so that later export file names and export contents use the last requested range.
        this.dateRange = dateRange

        val vehicles: MutableList<String?> =
            ArrayList()

        // The id is translated through vehicleNames. An unknown id adds null, which the cast below
        // does not remove.
        vehicles.add(vehicleNames?.get(vehicleId))

        poiRequestModel.ids =
            vehicles.toList() as List<String>

        Log.d(
            "RequestModelData",
            poiRequestModel.toString()
        )

        loadingAnimation.show()

        // The answer comes back through onGeofenceResponse.
        presenter?.requestPois(poiRequestModel)

    }

    // Orders reports by arrival time or by POI name, following the checked sort menu item.
    inner class GeofenceSortComparator :

        Comparator<GeofenceReportModel> {

        /**
         * Arrival times compare as plain strings, so "09:05" sorts before "10:00" only because
         * both have the same format. A null lhs or lhs time gives 0, while a null rhs time is
         * compared as the text "null". Names go through string templates, so a null name is
         * ordered as "null".
         */
        override fun compare(
            lhs: GeofenceReportModel?,
            rhs: GeofenceReportModel?
        ): Int {

            if (
                arrivalSortItem == null ||
                poiSortItem == null
            ) return 0

            return when {

                arrivalSortItem?.isChecked == true -> {

                    lhs?.inTime?.compareTo(
                        "${rhs?.inTime}"
                    ) ?: 0

                }

                poiSortItem?.isChecked == true -> {

                    "${lhs?.name}".compareTo(
                        "${rhs?.name}"
                    )

                }

                else -> 0
            }

        }

    }

}
