/*
 * Base report screen that turns a map of vehicle to due date into a numbered two-column table.
 * onCreate must run first, because it builds the presenter, the empty row lists and the two column
 * headers. When the presenter answers through onReportResponse, the map entries are sorted by date
 * with DueDateComparator. Each entry then becomes one row holding the vehicle key and the due date
 * value, and the rows are handed with the headers to reportExporter. An error goes to handleError
 * instead.
 */
package com.renlavel.gps.tracker.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import app.login.AppPreferences
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.Cell
import com.renlavel.gps.tracker.model.ColumnHeader
import com.renlavel.gps.tracker.model.RowHeader
import app.errors.ApiError
import app.fuel.report.FuelReportCellAdapter
import presenters.ReportListener
import presenters.ReportPresenter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

open class SubscriptionDueDateReport : BaseActivity(), ReportListener {

    var presenter: ReportPresenter? = null
    lateinit var mColumnHeaderList: MutableList<ColumnHeader>
    lateinit var listOfRowList: MutableList<MutableList<Cell>>
    /**
     * Nullable, so row labels are added only while the list exists; onCreate always creates it.
     */
    private var rowHeaders: MutableList<RowHeader>? = null
    var reportExporter: FuelReportCellAdapter? = null
    var clientInfoMap: Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ReportPresenter(this)
        rowHeaders = ArrayList()
        mColumnHeaderList = ArrayList()
        listOfRowList = ArrayList()
        mColumnHeaderList.add(ColumnHeader("Vehicle Number"))
        mColumnHeaderList.add(ColumnHeader("Subscription Due Date"))
        clientInfoMap = AppPreferences.accessor.keyAndOuid
    }

    override fun onReportResponse(
        response: ApiResponseModel<MutableMap<String, String>?>?,
        error: ApiError?
    ) {
        loadingAnimation.hide()
        if (error == null) {
            // Row headers count from 1, so a map with two entries gives rows labelled "1" and "2"
            // in sorted order.
            var index = 1
            val sortedMap: List<MutableMap.MutableEntry<String, String>?> = sortByDueDate(response?.data)
            for (entry in sortedMap) {
                val cells: MutableList<Cell> = ArrayList()
                cells.add(Cell(entry?.key))
                cells.add(Cell(entry?.value))
                listOfRowList.add(cells)
                rowHeaders?.add(RowHeader("" + index))
                index++
            }
            // Nothing is handed over while reportExporter is null.
            reportExporter?.setAllItems(mColumnHeaderList, rowHeaders, listOfRowList)
        } else {
            handleError(error)
        }
    }

    /**
     * Orders entries by a due date parsed as day/month/year. Blank or null dates sort before any
     * dated entry, and two blank dates compare equal.
     */
    class DueDateComparator : Comparator<MutableMap.MutableEntry<String, String>?> {
        @SuppressLint("SimpleDateFormat")
        private var dateFormat: DateFormat? = SimpleDateFormat("dd/MM/yyyy")
        override fun compare(
            first: MutableMap.MutableEntry<String, String>?,
            second: MutableMap.MutableEntry<String, String>?
        ): Int {
            try {
                // Entries without a due date are ordered first
                if (first?.value == "" || first?.value == null) {
                    return if (second?.value == "" || second?.value == null) 0 else -1
                }

                if (second?.value == "" || second?.value == null) {
                    return 1
                }

                val date1 = first.value?.let { dateFormat?.parse(it) }

                return date1?.compareTo(second.value?.let { dateFormat?.parse(it) }) ?: 0
            } catch (e: ParseException) {
                // An unparsable date escapes as IllegalArgumentException, which ends
                // Collections.sort with that exception.
                throw IllegalArgumentException(e)
            }
        }

    }

    /**
     * Returns the entries of [unsortMap] sorted by their due date values.
     */
    private fun sortByDueDate(unsortMap: MutableMap<String, String>?): List<MutableMap.MutableEntry<String, String>?> {
        // Copies the entries into a new list, so sorting leaves the map untouched; a null map
        // gives an empty list.
        val list: LinkedList<MutableMap.MutableEntry<String, String>?>? = unsortMap?.entries?.let { LinkedList(it) }
        if (list != null) {
            Collections.sort(list, DueDateComparator())
        }
        return list ?: LinkedList()
    }

}
