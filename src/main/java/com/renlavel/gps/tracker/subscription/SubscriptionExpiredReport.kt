/*
 * Screen for the expired-subscription report: the user picks a client, then a transporter, and the
 * selection is sent to TransporterSelectorImpl. Results come back through onReportResponse and
 * fill ExpiredReportAdapter, and the toolbar search feeds each typed query to the adapter's
 * filter. Exporting takes two steps: a menu item records the format and a time-stamped file name
 * and asks for a save location with createDocument, then onSaveResult writes the current
 * reportData to the chosen URI as Excel or PDF. Index 0 of both spinners is a prompt and starts no
 * work.
 */
package com.renlavel.gps.tracker.subscription

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubscriptionExpiredReportBinding
import app.login.AppConstants
import app.login.AppPreferences
import app.login.ReportExporter
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import app.errors.ApiError
import presenters.ExpiredReportListener
import presenters.TransporterSelector
import presenters.TransporterSelectorImpl
import java.util.Date

class SubscriptionExpiredReport : BaseActivity(), ExpiredReportListener {

    lateinit var binding: SubscriptionExpiredReportBinding
    /**
     * Client entries read from preferences in onCreate; the client spinner looks up the chosen
     * client's transporters here.
     */
    var clientList: List<ClientTransporterData?>? = null
    var selectedClient: String? = null
    private var clientNames: MutableList<String>? = null
    private var clientAdapter: ArrayAdapter<String>? = null
    private var transporterAdapter: ArrayAdapter<String>? = null
    /**
     * Rebuilt on every client choice: the prompt at 0, "all" at 1, then the client's transporter
     * names.
     */
    lateinit var transporters: MutableList<String>
    private var exportFormat: ReportExtension? = null
    private var fileName = ""
    lateinit var adapter: ExpiredReportAdapter
    private var reportExporter: ReportExporter? = null
    /**
     * Latest list from the server; exports use a copy of this list, not the filtered rows shown on
     * screen.
     */
    private var reportData: MutableList<SubscriptionExpiredReportData>? = null
    var transporterSelector: TransporterSelector? = null

    private fun setupSearch(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filtering runs on every keystroke; submit returns false, which leaves the default
            // handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
    }

    private fun setupClientSpinner() {
        // Null usernames are dropped, and the names are appended after the prompt added in
        // onCreate, so clientNames must be created first.
        val usernames = AppPreferences.accessor.clientTransporters?.mapNotNull { it?.clientUsername }
        if (usernames != null)
            clientNames?.addAll(usernames)
        clientAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, clientNames as List<String>)
        binding.clientsSpinner.adapter = clientAdapter
        binding.clientsSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the prompt row, so choosing it changes nothing.
                    if (position == 0) return
                    selectedClient = parent?.selectedItem.toString()
                    clientList?.let {
                        for (clientTransporters in it) {
                            // Names compare ignoring case; each matching client rebuilds the
                            // transporter list and its spinner.
                            if (clientTransporters?.clientUsername.equals(selectedClient, true)) {
                                transporters = ArrayList<String>()
                                transporters.add("Select Transporter")
                                transporters.add("all")
                                clientTransporters?.transporterUsernames?.let { names ->
                                    transporters.addAll(names)
                                }
                                setupTransporterSpinner()
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    private fun setupTransporterSpinner() {
        transporterAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, transporters)
        binding.transportersSpinner.adapter = transporterAdapter
        binding.transportersSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only a real transporter or "all" starts a request; onReportResponse hides
                    // the loading animation again.
                    if (position == 0) return
                    loadingAnimation.show()
                    transporterSelector?.selectTransporter(
                        selectedClient,
                        parent?.selectedItem.toString()
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionExpiredReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.titleLayout.myToolbar, resources.getString(R.string.subscription_expired_report))

        // The prompt must be the first entry before setupClientSpinner appends usernames and casts
        // the list to List<String>.
        clientNames = mutableListOf()
        clientNames?.add(resources.getString(R.string.select_client))
        clientList = AppPreferences.accessor.clientTransporters
        setupClientSpinner()

        transporterSelector = TransporterSelectorImpl(this)

        adapter = ExpiredReportAdapter(this)
        binding.reportRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.reportRecyclerView.adapter = adapter

        reportExporter = ReportExporter(this, null)

        // Registered during onCreate, because the Activity Result API requires registration before
        // the activity starts; the callback forwards the save dialog's result to onSaveResult.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onSaveResult(result)
        }
        createDocumentLauncher = launcher
    }

    private fun exportExcel() {
        // The name starts with Date().toString(), so each export gets a time-stamped name. It is
        // kept in fileName because onSaveResult needs it after the dialog returns.
        fileName = Date().toString() + "-" + "Subscription Expired Report" + excelExtension
        createDocument(fileName, AppConstants.instance.excelMimeType)
    }

    private fun onSaveResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val resultIntent = result.data
            // exportFormat was set by the menu choice before the dialog opened; with no format
            // recorded, nothing is written.
            when (exportFormat) {
                ReportExtension.excel -> {
                    resultIntent?.data?.let { uri ->
                        reportExporter?.exportSubscriptionExpiredExcel(
                            fileName,
                            uri,
                            reportData?.let { it.toList() }
                        )
                    }
                }
                ReportExtension.pdf -> {
                    resultIntent?.data?.let { uri ->
                        reportExporter?.exportSubscriptionExpiredPdf(
                            fileName,
                            uri,
                            reportData?.let { it.toList() }
                        )
                    }
                }

                else -> {}
            }
        } else {
            // A cancelled or failed dialog writes nothing and only shows a toast.
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.subscription_expired_report_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        // The cast assumes the menu's search item uses a SearchView as its action view.
        val searchView: SearchView = searchItem.actionView as SearchView
        setupSearch(searchView)
        return true
    }

    private fun exportPdf() {
        // Same naming as exportExcel, with the PDF extension written into the literal.
        fileName = Date().toString() + "-" + "Subscription Expired Report.pdf"
        createDocument(fileName, AppConstants.instance.pdfType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The format must be stored before the dialog is launched, so onSaveResult can pick
            // the matching exporter.
            R.id.download_excel -> {
                exportFormat = ReportExtension.excel
                exportExcel()
            }
            R.id.download_pdf -> {
                exportFormat = ReportExtension.pdf
                exportPdf()
            }
        }
        // Returns true for every item, including items not handled here.
        return true
    }

    override fun onReportResponse(
        response: ApiResponseModel<MutableList<SubscriptionExpiredReportData>?>,
        error: ApiError?
    ) {
        loadingAnimation.hide()
        if (error == null) {
            // Replaces the report and resets the adapter's visible rows to the full list, which
            // drops any active search filter until the query changes.
            reportData = response.data
            adapter.setSubscriptionData(reportData)
        } else {
            handleError(error)
        }
    }
}
