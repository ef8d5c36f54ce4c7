/*
 * Lists one vehicle's fuel summary day by day. onCreate sets up the list, builds a request from
 * the intent's vehicle id and date range, shows the loader and asks FuelSummaryPresenterImpl for
 * the summary. onReportLoaded hides the loader, fills in the display fields of each day and hands
 * the days to the adapter.
 */
package com.renlavel.gps.tracker.fuelsummary

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DayWiseFuelSummaryBinding
import app.errors.ApiError
import app.login.AppConstants
import app.login.TimeFormatter
import app.presenter.FuelSummaryPresenterImpl
import app.presenter.FuelSummaryView
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.ReportRequestData

/**
 * The fuel summary of one vehicle (vehicleIdKey = its ouid) day by day over the range the fuel
 * summary was loaded for (searchingDate).
 */
class DayWiseFuelSummaryReportActivity : BaseActivity(), FuelSummaryView,
    FuelSummaryDataListAdapter.OnItemClickListener<FuelSummaryData> {
    lateinit var binding: DayWiseFuelSummaryBinding
    private lateinit var adapter: FuelSummaryDataListAdapter
    private var vehicleNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DayWiseFuelSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        setupToolbar(binding.tlLayout.myToolbar, "Fuel Summary $vehicleNo")
        adapter = FuelSummaryDataListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        val request = ReportRequestData()
        // A missing id gives an empty ouid list rather than a list that holds null.
        request.ouids = listOfNotNull(intent.getStringExtra(AppConstants.vehicleIdKey))
        // The range string is read under the key AppConstants.instance.searchingDate, so the
        // opening screen has to put it under that same key.
        request.dateRange = intent.getStringExtra(AppConstants.instance.searchingDate)
        loadingAnimation.show()
        FuelSummaryPresenterImpl(this).requestFuelSummary(request)
    }

    override fun onReportLoaded(responseModel: ApiResponseModel<List<FuelSummaryData>>, error: ApiError?) {
        loadingAnimation.hide()
        if (error != null) {
            handleError(error)
            return
        }
        // Only the first vehicle's days are shown; null data, an empty list or a null day list all
        // give no rows.
        val days = responseModel.getData()?.firstOrNull()?.getDayWiseFuelSummary() ?: emptyList()
        for (day in days) {
            day.setVehicleNo(vehicleNo)
            // Engine and movement times are stored back on each day as hour-minute text for the
            // rows to show.
            day.setETime(TimeFormatter.instance.formatHourMinute(day.getEngineTime()))
            day.setMTime(TimeFormatter.instance.formatHourMinute(day.getMovementTime()))
        }
        adapter.setItems(days)
    }

    /**
     * Row taps do nothing on this screen.
     */
    override fun onItemClick(`object`: FuelSummaryData) {}
}
