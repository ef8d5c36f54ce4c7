/*
 * Shows fuel fill and fuel consumption reports for one vehicle in a TableView and exports the fill
 * records to Excel or PDF. The presenter calls back onFillResponse or onEjectResponse. Each turns
 * its records into rows of Cell plus numbered RowHeader entries and hands them with
 * mColumnHeaderList to the table adapter. Choosing a download menu item sets extension and starts
 * document creation. The result comes back through the launcher registered in onCreate to
 * handleFileCreated, which picks the exporter by extension, and a row click opens
 * HistoryLocationActivity at that fill record's date.
 */
package com.renlavel.gps.tracker.report

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.errors.ApiError
import com.evrencoskun.tableview.TableView
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RowHeader
import app.login.AppConstants
import app.login.DateTimeUtils
import app.login.GpsLog
import app.login.ReportExporter
import report.ui.FillEjectView
import report.ui.FuelReportPresenter
import app.reports.RouteFilterDialog
import app.fuel.report.FuelReportTableAdapter
import java.util.Random

open class FuelFillEjectReportActivity : BaseActivity(), FillEjectView, FuelReportTableAdapter.OnItemClickListener {
    var reportPresenter: FuelReportPresenter? = null
        private set
    var vehicleId: String? = null
        private set
    var vehicleNo: String? = null
        private set
    private val reportData = ReportRequestData()
    var routeFilterDialog: RouteFilterDialog? = null
    private var rowHeaders: MutableList<RowHeader>? = null
    /**
     * Column headers shared with the table adapter; getColumnHeaders returns the same list cast to
     * MutableList, which holds because onCreate assigns an ArrayList.
     */
    lateinit var mColumnHeaderList: List<ColumnHeader>
    /**
     * Rows of cells and their row headers grow together, one entry each per record, so row i of
     * the table pairs with header i.
     */
    private var cellRows: MutableList<MutableList<Cell>>? = null
    lateinit var adapter: FuelReportTableAdapter
    var tableView: TableView? = null
    var reportSubject: String? = null
    var fileName = ""
    var downloader: ReportExporter? = null
        private set
    var extension: ReportExtension? = null
        private set
    /**
     * Kept after onFillResponse because exports and row clicks read from it.
     */
    private var fuelFillRecords: MutableList<FuelFillReportData?>? = null
    lateinit var fuelConsumptionReportDataList: List<FuelConsumptionReportDTO>
    fun getColumnHeaders() = mColumnHeaderList as MutableList<ColumnHeader> // the name the fuel report screens use

    /**
     * registerSaveLauncher runs here because Activity Result launchers must be registered before
     * the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportPresenter = FuelReportPresenter(this)
        vehicleId = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleIdKey)
        // The exporter is built with vehicleId, so it has to come after the intent extras are
        // read.
        downloader = ReportExporter(this, vehicleId)
        rowHeaders = ArrayList()
        mColumnHeaderList = ArrayList()
        cellRows = ArrayList()
        fuelConsumptionReportDataList = ArrayList()
        registerSaveLauncher()
    }

    /**
     * Appends one six-column row per fill record to the existing row lists, numbering row headers
     * from 1, then pushes all rows to adapter, which as a lateinit must be assigned before a
     * response arrives.
     */
    override fun onFillResponse(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val data = response?.getData()
            // A data value that is not a list leaves fuelFillRecords null, so no rows are added
            // and the table gets the current lists unchanged.
            fuelFillRecords = data as? MutableList<FuelFillReportData?>
            Log.d("FuelFillReportData", fuelFillRecords?.size.toString() + "")
            if (fuelFillRecords != null) {
                var index = 1
                for (record in fuelFillRecords!!) {
                    val cellRow: MutableList<Cell> = ArrayList()
                    cellRow.add(Cell(record?.reportType))
                    cellRow.add(Cell(record?.startDate))
                    cellRow.add(Cell(record?.endDate))
                    // Quantity shown with two decimals, e.g. 12.5 becomes "12.50".
                    cellRow.add(Cell(String.format("%.2f", record?.fuelQuntity)))
                    cellRow.add(Cell(record?.location))
                    // A missing address is shown as the text Not Found, so that column is never
                    // blank.
                    if (record?.address == null) {
                        cellRow.add(Cell("Not Found"))
                    } else {
                        cellRow.add(Cell(record.address))
                    }
                    if (cellRows != null) {
                        cellRows!!.add(cellRow)
                    }
                    if (rowHeaders != null) {
                        rowHeaders!!.add(RowHeader("" + index))
                    }
                    index++
                }
            }

            adapter.setAllItems(
                mColumnHeaderList,
                rowHeaders,
                cellRows
            )
        } else {
            handleError(error)
        }
    }

    /**
     * Builds twelve cells per consumption record, appending and numbering rows the same way as
     * onFillResponse.
     */
    override fun onEjectResponse(response: ApiResponseModel<*>?, error: ApiError?) {
        loadingAnimation.hide()
        if (error == null) {
            val data = response?.getData()
            // Data that is not a list becomes an empty list, so the loop adds nothing.
            fuelConsumptionReportDataList = (data as? List<FuelConsumptionReportDTO>) ?: ArrayList()
            var index = 1
            for (dto in fuelConsumptionReportDataList) {
                val cellRow: MutableList<Cell> = ArrayList()
                cellRow.add(Cell(dto.added))
                cellRow.add(Cell(dto.initialFuel))
                cellRow.add(Cell(dto.finalFuel))
                // The first duration cell is running plus idle time, e.g. running 600 and idle 120
                // are formatted as 720; the next cell holds running time alone.
                cellRow.add(Cell(DateTimeUtils.instance.formatElapsed((dto.runningDuration + dto.idleDuration).toLong())))
                cellRow.add(Cell(DateTimeUtils.instance.formatElapsed(dto.runningDuration.toLong())))
                cellRow.add(Cell(String.format("%.2f", dto.runningFuelConsumption)))
                cellRow.add(Cell(String.format("%.2f", dto.idleFuelConsumption)))
                cellRow.add(Cell(String.format("%.2f", dto.fuelFilled)))
                cellRow.add(Cell(dto.fuelTheft))
                cellRow.add(Cell(String.format("%.2f", dto.fuelConsume)))
                cellRow.add(Cell(dto.fuelFillCount))
                cellRow.add(Cell(dto.fuelEjectCount))
                if (cellRows != null) {
                    cellRows!!.add(cellRow)
                }
                if (rowHeaders != null) {
                    rowHeaders!!.add(RowHeader("" + index))
                }
                index++
            }
            adapter.setAllItems(
                mColumnHeaderList,
                rowHeaders,
                cellRows
            )
        } else {
            handleError(error)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.fuel_fill_eject_report_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item returns true, including ones the when does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.download_excel ->{
                extension = ReportExtension.excel
                exportExcel()
            }
            R.id.download_pdf ->{
                extension = ReportExtension.pdf
                exportPdf()
            }
        }
        return true
    }


    /**
     * The name joins vehicleId, reportSubject, a fixed label, a random integer and the extension,
     * so repeated exports get differing names; createDocument receives the Excel MIME type.
     */
    open fun exportExcel(){
        fileName = vehicleId + reportSubject + "-fuel fill eject Report" + Random().nextInt() + excelExtension
        createDocument(fileName, AppConstants.instance.excelMimeType)
    }

    open fun exportPdf(){
        fileName = vehicleId + reportSubject + "-fuel fill eject Report" + Random().nextInt() + ".pdf"
        createDocument(fileName, AppConstants.instance.pdfType)
    }


    /**
     * The picker result is routed to handleFileCreated, and the launcher is stored in the
     * inherited createDocumentLauncher field.
     */
    open fun registerSaveLauncher() {
        this.createDocumentLauncher = (
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback<ActivityResult> { result: ActivityResult ->
                    handleFileCreated(
                        result
                    )
                })
        )
    }

    /**
     * On RESULT_OK the returned Uri receives the export chosen by extension, and both formats
     * write fuelFillRecords, with null treated as an empty list. A missing Intent, Uri or exporter
     * skips the export without a message, and a null extension does nothing. Any other result code
     * shows a toast.
     */
    private fun handleFileCreated(result: ActivityResult) {
        if (result.getResultCode() == RESULT_OK) {
            when (extension) {
                ReportExtension.excel -> {
                    val intent = result.getData()
                    if (intent != null) {
                        val uri = intent.getData()
                        if (uri != null) {
                            if (downloader != null) {
                                downloader!!.exportFuelFillEjectExcel(
                                    fileName,
                                    uri,
                                    fuelFillRecords.orEmpty().toList() as List<FuelFillReportData>,
                                    reportSubject.toString()
                                )
                            }
                        }
                    }
                }
                ReportExtension.pdf -> {
                    val intent = result.getData()
                    if (intent != null) {
                        val uri = intent.getData()
                        if (uri != null) {
                            if (downloader != null) {
                                downloader!!.exportFuelFillEjectPdf(
                                    fileName,
                                    uri,
                                    fuelFillRecords.orEmpty().toList() as List<FuelFillReportData>,
                                    reportSubject.toString()
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }




    override fun onItemClick(position: Int) {
        openLocationHistory(position)
    }

    /**
     * position indexes fuelFillRecords directly, and that record's added value becomes the start
     * date of the history screen; a null list sends a null start date.
     */
    private fun openLocationHistory(position:Int){
        GpsLog.instance.logError("Selected Date---------" + fuelFillRecords?.get(position)?.added)
        val intent = Intent(this, HistoryLocationActivity::class.java)
        intent.putExtra(AppConstants.instance.startDate, fuelFillRecords?.get(position)?.added)
        intent.putExtra(AppConstants.vehicleNoKey, vehicleId)
        intent.putExtra(AppConstants.behaviourKey, "locate")
        startActivity(intent)
    }



}
