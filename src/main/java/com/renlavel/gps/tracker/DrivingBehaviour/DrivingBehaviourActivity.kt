/*
 * Shows a driving-behaviour report list and exports it to Excel or PDF. On creation it wires the
 * list to a DrivingBehaviourAdapter, opens the filter dialog and registers the file-save launcher.
 * Data is requested through loadReportData, which hands the request to the presenter; onReportList
 * receives the result, stores it in reportDataList and pushes it to the adapter. An export request
 * builds a file name, keeps it in filterText and calls createDocument. The chosen location comes
 * back to handleFileResult, which picks the Excel or PDF exporter from the base class's extension
 * value.
 */
package com.renlavel.gps.tracker.DrivingBehaviour

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.AppConstants
import app.reports.DrivingBehaviourFilterFragment
import app.reports.ReportDialogFragment
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import app.errors.ApiError
import report.ui.BaseReportActivity
import adapters.DrivingBehaviourAdapter

class DrivingBehaviourActivity : BaseReportActivity(), ReportDialogFragment.FuelReportListener {

    private var adapter: DrivingBehaviourAdapter? = null
    private var editNameFragment: DrivingBehaviourFilterFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbarLayout.myToolbar, "DB " + reportKey)
        adapter = DrivingBehaviourAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // One dialog instance is created here and reused, both for the first display and for every
        // onRefresh.
        editNameFragment = DrivingBehaviourFilterFragment.factory.newInstance(reportKey)
        editNameFragment?.setSelectAll(false)
        editNameFragment?.show(supportFragmentManager, "fragment_edit_name")
        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this has to stay in onCreate.
        createDocumentLauncher = (registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleFileResult(result)
        })
    }

    override fun onRefresh() {
        // When fragmentManagerHolder is null, a refresh does nothing at all.
        fragmentManagerHolder?.let { fm ->
            editNameFragment?.show(
                fm,
                "fragment_edit_name"
            )
        }
    }

    override fun onExcelRequested() {
        // With dateRange "R", the name becomes "R-driving behaviour Report" followed by
        // excelExtension. filterText keeps this name so that handleFileResult can pass it on to
        // the exporter.
        val fileName = "$dateRange-driving behaviour Report$excelExtension"
        filterText = fileName
        createDocument(fileName, AppConstants.instance.excelMimeType)
    }

    override fun onPdfRequested() {
        val fileName = "$dateRange-driving behaviour Report.pdf"
        filterText = fileName
        createDocument(fileName, AppConstants.instance.pdfType)
    }

    private fun handleFileResult(result: ActivityResult) {
        // A cancelled save shows a toast. A successful result that carries no URI, or an extension
        // other than excel or pdf, does nothing.
        if (result.resultCode == RESULT_OK) {
            val uri: Uri?
            when (extension) {
                ReportExtension.excel -> {
                    uri = result.data?.data
                    uri?.let {
                        reportHelper?.exportDrivingBehaviourExcel(
                            filterText,
                            it,
                            reportDataList,
                            dateRange.toString()
                        )
                    }

                }

                ReportExtension.pdf -> {
                    uri = result.data?.data
                    uri?.let {
                        reportHelper?.exportDrivingBehaviourPdf(
                            filterText,
                            it,
                            reportDataList,
                            dateRange.toString()
                        )
                    }

                }

                else -> {
                }
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFuelReportRequested(requestData: FuelReportRequestData?) {
    }

    override fun onReportList(
        response: ApiResponseModel<List<VideoAnalysisDataDTO>>?,
        error: ApiError?
    ) {
        loadingAnimation.hide()
        error?.let {
            handleError(it)
        } ?: run {
            // A new list is copied out of the response, and missing data becomes an empty list
            // rather than null.
            this.reportDataList = ArrayList(response?.data.orEmpty())
            adapter?.updateData(this.reportDataList)
        }
    }

    override fun loadReportData(requestData: ReportRequestData?) {
        // The request's ouids are replaced by a list holding at most one entry, extraTitle. If
        // extraTitle is null the list is empty, and if requestData is null the presenter receives
        // null.
        val ouidList = mutableListOf<String>()
        extraTitle?.let { ouidList.add(it) }
        requestData?.let { it.ouids = ouidList }

        this.presenter?.fetchDetails(requestData)
    }
}
