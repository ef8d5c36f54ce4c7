package app.login

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.hybrid.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.model.DayWiseKm
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelConsumptionReportDTO
import com.renlavel.gps.tracker.model.FuelFillReportData
import com.renlavel.gps.tracker.model.FuelSummaryData
import com.renlavel.gps.tracker.model.GeofenceReportModel
import com.renlavel.gps.tracker.model.GroupSummaryKM
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.TravelSummaryRecord
import com.renlavel.gps.tracker.model.VehicleCoordinate
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import java.io.FileNotFoundException
import java.util.Random

/**
 * Writes report data to a user-chosen Uri as an Excel workbook or a PDF. Each export runs on its
 * own thread and reports progress through a notification.
 */
class ReportExporter(
    private val context: Context,
    private val vehicleNo: String?
) {

    /**
     * These hold the notification state of the most recently started export. A second export
     * started before the first finishes replaces them, and the completion step of either export
     * then uses whichever builder is current.
     */
    private var notificationManager: NotificationManager? = null
    private var progressBuilder: NotificationCompat.Builder? = null

    /**
     * The same id is used for the builder and for the channel created on API 26 and above. Both
     * must agree for the notification to be shown on that channel.
     */
    private val channelId = "234233"

    private fun createHeaderStyle(workbook: xc.i_2): fd.c_2 =
        workbook.j().apply {
            d(2.toShort())
            a(workbook.k().apply {
                a(400.toShort())
            })
        }

    private fun createBoldStyle(workbook: xc.i_2): fd.c_2 =
        workbook.j().apply {
            d(2.toShort())
            a(workbook.k().apply {
                a(400.toShort())
            })
        }

    fun getContext(): Context = context
    fun getVehicleNo(): String? = vehicleNo

    /**
     * Any role other than ROLE_TRANSPORTER, including one that does not map to a known Authorities
     * value, is labelled "Client : ".
     */
    private fun rolePrefix(): String =
        if (Authorities.getRoleByString(AppPreferences.accessor.role)
            == Authorities.ROLE_TRANSPORTER
        ) "Transporter : " else "Client : "


    /**
     * Turns the progress notification for notificationId into a finished one with "share" and
     * "open" actions on fileUri. The MIME type is built as "application/" + fileExtension, e.g.
     * "application/pdf".
     */
    private fun notifyDownloadComplete(fileUri: Uri, fileExtension: String, notificationId: Int) {
        // Max and progress both 0 with indeterminate false removes the progress bar from the
        // notification.
        progressBuilder?.setProgress(0, 0, false)
        progressBuilder?.setContentText("Downloading Completed")

        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            putExtra("action", "open")
            setDataAndType(fileUri, "application/$fileExtension")
            // Lets the app that handles the view intent read the content Uri, which it could not
            // open otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Both PendingIntents use request code 0. They stay distinct because their intents differ
        // in action (VIEW vs SEND), and PendingIntent matching compares action, data and type but
        // not extras.
        val pendingViewIntent = PendingIntent.getActivity(
            context, 0, viewIntent, PendingIntent.FLAG_MUTABLE
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(fileUri, "application/$fileExtension")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The file is passed both as the intent data and as EXTRA_STREAM, so share targets
            // that read either one receive it.
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }
        val pendingShareIntent = PendingIntent.getActivity(
            context, 0, shareIntent, PendingIntent.FLAG_MUTABLE
        )

        progressBuilder?.apply {
            setPriority(NotificationCompat.PRIORITY_MAX)
            // The notification is no longer ongoing, so the user can now dismiss it.
            setOngoing(false)
            setChannelId(channelId)
        }

        val shareAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon, "share", pendingShareIntent
        ).build()

        val openAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon, "open", pendingViewIntent
        ).build()

        progressBuilder?.apply {
            // Actions accumulate on the builder. Each export starts with a fresh builder from
            // showProgressNotification, so a finished notification normally carries exactly these
            // two actions.
            addAction(shareAction)
            addAction(openAction)
        }
        // Posting with the same id replaces the progress notification instead of adding a second
        // one.
        notificationManager?.notify(notificationId, progressBuilder?.build())
    }

    /**
     * Writes the workbook to outputFile and then posts completion. Any exception is only printed,
     * and completion is posted even when writing failed.
     */
    private fun writeWorkbook(outputFile: Uri, workbook: xc.i_2, notificationId: Int) {
        try {
            val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
            workbook.t(outputStream)
            // openOutputStream can return null. In that case the safe calls skip flush and close.
            outputStream?.flush()
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so a failed write still shows "Downloading Completed" with
        // open and share actions.
        notifyDownloadComplete(outputFile, AppConstants.excelMimeType, notificationId)
    }

    /**
     * Must run before the export thread starts. It creates the builder and manager that
     * notifyDownloadComplete later updates for the same notificationId.
     */
    private fun showProgressNotification(fileName: String, notificationId: Int) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        progressBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.mipmap.appicon)
            setContentTitle(fileName)
            setContentText("Downloading in Progress")
            setChannelId(channelId)
            setAutoCancel(false)
            // This priority applies only below API 26. From API 26 on, the channel's importance
            // decides how the notification is shown.
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // Max 0 with indeterminate true shows a moving bar without a percentage. No progress
            // updates are sent while the export runs.
            setProgress(0, 0, true)
            // Ongoing keeps the user from swiping the notification away until completion clears
            // the flag.
            setOngoing(true)
        }

        // Notification channels exist only from API 26 (O). Older versions use the builder's
        // priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not change its importance.
            // After the first export, HIGH stays fixed unless the app data is cleared.
            val channel = NotificationChannel(
                channelId, "Report Download", NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            notificationManager?.createNotificationChannel(channel)
        }
        // The first notify shows the indeterminate progress. notifyDownloadComplete posts again
        // under the same id.
        notificationManager?.notify(notificationId, progressBuilder?.build())
    }

    // ─── Packet Report Excel ───────────────────────────────────────────────
    fun exportPacketReportExcel(
        fileName: String,
        outputFile: Uri,
        coordinates: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // A new random int per export, possibly negative. It ties the progress notification to its
        // completion. Two exports that draw the same value would share one notification.
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        // The method returns at once. All building and writing happens on this thread, and callers
        // get no result or callback.
        object : Thread() {
            override fun run() {
                val workbook = xc.i_2()
                val sheet = workbook.l()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                // Each size is given as a count times 256. For example, 20 * 256 = 5120, so
                // changing the first factor by one changes the value by 256.
                sheet.C(0, 20 * 256)
                sheet.C(1, 13 * 256)
                sheet.C(2, 6 * 256)
                sheet.C(3, 14 * 256)
                sheet.C(4, 10 * 256)
                sheet.C(5, 14 * 256)
                sheet.C(6, 14 * 256)
                sheet.C(7, 19 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Packet Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    // String concatenation turns a null vehicleNo or userName into the text "null"
                    // instead of failing.
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Vehicle No.", "Status", "Speed",
                    "Lat Lng", "Cumulative Distance",
                    "Cumulative Time", "Packet Time",
                    "Actual Rec. Time"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // A null list still produces a file with only the title, subtitle and header rows.
                // Records start at row index 3.
                coordinates?.forEachIndexed { index, coordinate ->
                    val row = sheet.e(index + 3)
                    row.j(0).apply { A(coordinate.id); v(headerStyle) }
                    row.j(1).apply { A(coordinate.status); v(headerStyle) }
                    row.j(2).apply { y(coordinate.speed.toDouble()); v(headerStyle) }
                    // String.format uses the device's default locale, so the decimal separator
                    // follows device settings. Example: 12.345678 becomes "12.3457" and lat and
                    // lng are joined with a comma.
                    val latLng = String.format("%.4f", coordinate.latitude) + "," +
                            String.format("%.4f", coordinate.longitude)
                    row.j(3).apply { A(latLng); v(headerStyle) }
                    row.j(4).apply {
                        A(DateTimeUtils.formatMetersAsKm(coordinate.totalDistance))
                        v(headerStyle)
                    }
                    row.j(5).apply {
                        A(TimeFormatter.formatHourMinute(coordinate.totalDuration))
                        v(headerStyle)
                    }
                    row.j(6).apply {
                        // The time-format preference is read again for every row, not once per
                        // export.
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(coordinate.added) else coordinate.added
                        A(time)
                        v(headerStyle)
                    }
                    row.j(7).apply {
                        A(coordinate.actualRecieved)
                        v(headerStyle)
                    }
                }

                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Packet Report PDF ─────────────────────────────────────────────────
    fun exportPacketReportPdf(
        fileName: String,
        outputFile: Uri,
        coordinates: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                // Only FileNotFoundException is caught here. Any other exception ends the thread
                // before the completion step, leaving the ongoing progress notification in place.
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Packet Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " packet report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(subTitle.w0(10f))

                    // Eight widths for the eight headings below. The count must stay in step if a
                    // column is added or removed.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(90f, 70f, 45f, 50f, 70f, 80f, 80f, 90f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Vehicle No", "Status", "Speed",
                        "Lat Lng", "Cumulative Distance",
                        "Cumulative Time", "Packet Time",
                        "Actual Rec. Time"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    // A null list produces a PDF with headings and no data rows.
                    coordinates?.forEach { coord ->
                        pdfTable.A0(vehicleNo)
                        pdfTable.A0("" + coord.status)
                        pdfTable.A0("" + coord.speed)
                        val latLng = String.format("%.4f", coord.latitude) + "," +
                                String.format("%.4f", coord.longitude)
                        pdfTable.A0(latLng)
                        pdfTable.A0("" + DateTimeUtils.formatMetersAsKm(coord.totalDistance))
                        pdfTable.A0("" + TimeFormatter.formatHourMinute(coord.totalDuration))
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.toTwelveHourDateTime(coord.added) else "" + coord.added
                        pdfTable.A0(time)
                        pdfTable.A0("" + coord.actualRecieved)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Runs after the try, so a FileNotFoundException still leads to the completion
                // notification for a file that was not written.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }

    // ─── Subscription Expired PDF ──────────────────────────────────────────
    fun exportSubscriptionExpiredPdf(
        fileName: String,
        outputFile: Uri,
        subscriptionExpiredList: List<SubscriptionExpiredReportData>?
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Subscription Expired Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    // Five equal widths for the five headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(200f, 200f, 200f, 200f, 200f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Vehicle No", "Transporter", "Status",
                        "Subscription Start", "Subscription End"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    // A null list leaves only the heading cells in the table.
                    subscriptionExpiredList?.forEach { item ->
                        pdfTable.A0(item.vehicleNo)
                        pdfTable.A0("" + item.transporter)
                        // isActive is shown as the text "Active" or "Inactive", the same wording
                        // as the Excel export.
                        pdfTable.A0(if (item.isActive) "Active" else "Inactive")
                        pdfTable.A0("" + item.subscriptionStart)
                        pdfTable.A0("" + item.subscriptionDue)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }

    // ─── Status Report Excel ───────────────────────────────────────────────
    fun exportStatusReportExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            // These initialisers run on the calling thread when the Thread object is built, before
            // start(). Only run() executes on the new thread, so the workbook and both styles are
            // created on the caller's thread.
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 12 * 256)
                sheet.C(1, 17 * 256)
                sheet.C(2, 50 * 256)
                sheet.C(3, 22 * 256)
                sheet.C(4, 17 * 256)
                sheet.C(5, 50 * 256)
                sheet.C(6, 22 * 256)
                sheet.C(7, 10 * 256)
                sheet.C(8, 10 * 256)
                sheet.C(9, 10 * 256)
                sheet.C(10, 10 * 256)
                // The optional twelfth column is decided from the first record alone. An empty
                // list throws IndexOutOfBoundsException here, on the worker thread, before any
                // file is written or the completion notification is posted.
                if (reportDataList[0].consumedFuel != null) sheet.C(11, 12 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Status Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                val columns = mutableListOf(
                    "Status", "Start Date Time",
                    "Start Address", "Start Coordinates",
                    "End Date Time", "End Address",
                    "End Coordinates", "Start POI",
                    "End POI", "Total KM", "Duration"
                )
                // The heading count must match the width setup above: 11 headings, or 12 when the
                // first record has consumedFuel.
                if (reportDataList[0].consumedFuel != null) columns.add("Cons. Fuel")

                columns.forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // Because i runs from 1 and the row is i + 3, the first record goes to row index
                // 4, one below the header row at 2. Row index 3 stays empty.
                for (i in 1..reportDataList.size) {
                    val rowData = reportDataList[i - 1]
                    val row = sheet.e(i + 3)

                    row.j(0).apply {
                        A(rowData.vehicleStatus)
                        v(headerStyle)
                    }
                    row.j(1).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(rowData.startDateTime)
                        else rowData.startDateTime
                        A(time)
                        v(headerStyle)
                    }
                    row.j(2).apply {
                        A(rowData.startAddress)
                        v(headerStyle)
                    }
                    row.j(3).apply {
                        A(rowData.startLocation)
                        v(headerStyle)
                    }
                    row.j(4).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(rowData.endDateTime)
                        else rowData.endDateTime
                        A(time)
                        v(headerStyle)
                    }
                    row.j(5).apply {
                        A(rowData.endAddress)
                        v(headerStyle)
                    }
                    row.j(6).apply {
                        A(rowData.endLocation)
                        v(headerStyle)
                    }
                    row.j(7).apply {
                        A(rowData.sPoi)
                        v(headerStyle)
                    }
                    row.j(8).apply {
                        A(rowData.sPoi)
                        v(headerStyle)
                    }
                    row.j(9).apply {
                        y(rowData.distance)
                        v(headerStyle)
                    }
                    row.j(10).apply {
                        // A null duration writes a null cell value rather than a formatted time.
                        // The row still gets all its other columns.
                        val duration = if (rowData.duration != null)
                            TimeFormatter.formatHourMinute(rowData.duration.toLong())
                        else null
                        A(duration)
                        v(headerStyle)
                    }
                    // This check is made for each record, not from the first record. A record with
                    // consumedFuel gets column 11 even when the first record had none and no
                    // heading was written for it.
                    rowData.consumedFuel?.let {
                        row.j(11).apply {
                            A(it)
                            v(headerStyle)
                        }
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Status Report PDF ─────────────────────────────────────────────────
    fun exportStatusReportPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<StatusReportDTO>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Status Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " status report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(subTitle.w0(10f))

                    // The number of widths matches the number of headings added below: 12 when the
                    // first record has consumedFuel, 11 without. An empty list throws here and is
                    // caught below, so no completion notification is posted.
                    val widths = if (reportDataList[0].consumedFuel != null)
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f, 120f)
                    else
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f)

                    val pdfTable = j8.l_2(p8.t_2.a(widths))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Status", "Start Date Time",
                        "Start Address", "Start Coordinates",
                        "End Date Time", "End Address",
                        "End Coordinates", "Start POI",
                        "End POI", "Total KM", "Duration"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }
                    // The extra heading depends only on the first record, the same test as the
                    // widths above.
                    if (reportDataList[0].consumedFuel != null) {
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2("Cons. Fuel").o0(borderStyles)
                            )
                        )
                    }

                    for (rowData in reportDataList) {
                        pdfTable.A0("" + rowData.vehicleStatus)
                        val startTime = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            "" + DateTimeUtils.convertDateTime12h(rowData.startDateTime)
                        else "" + rowData.startDateTime
                        pdfTable.A0(startTime)
                        pdfTable.A0("" + rowData.startAddress)
                        pdfTable.A0("" + rowData.startLocation)
                        val endTime = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(rowData.endDateTime)
                        else "" + rowData.endDateTime
                        pdfTable.A0(endTime)
                        pdfTable.A0("" + rowData.endAddress)
                        pdfTable.A0("" + rowData.endLocation)
                        pdfTable.A0("" + rowData.sPoi)
                        pdfTable.A0("" + rowData.sPoi)
                        pdfTable.A0("" + rowData.distance)
                        // duration must be non-null here. A null throws NullPointerException,
                        // which the catch below swallows, so the file is left partly written and
                        // the progress notification stays ongoing.
                        pdfTable.A0("" + TimeFormatter.formatHourMinute(rowData.duration!!.toLong()))
                        // Each record adds its fuel cell only when its own consumedFuel is
                        // non-null.
                        rowData.consumedFuel?.let {
                            pdfTable.A0("" + it)
                        }
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    // Completion is posted only when every step above succeeded. Any exception
                    // jumps to the catch and skips it.
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── Temperature Report Excel ──────────────────────────────────────────
    fun exportTemperatureReportExcel(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>?,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = xc.i_2()
                val sheet = workbook.l()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                // Three columns only, matching the three headings written below.
                sheet.C(0, 10 * 256)
                sheet.C(1, 13 * 256)
                sheet.C(2, 16 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Temperature Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                headerRow.j(0).apply { A("Time"); v(boldStyle) }
                headerRow.j(1).apply { A("Temperature"); v(boldStyle) }
                headerRow.j(2).apply { A("Location"); v(boldStyle) }

                // A null list writes only the title, subtitle and header rows. Records start at
                // row index 3.
                routeCoordinateList?.forEachIndexed { index, data ->
                    val row = sheet.e(index + 3)
                    row.j(0).apply { A(data.added); v(headerStyle) }
                    row.j(1).apply { y(data.y); v(headerStyle) }
                    row.j(2).apply { A(data.loc); v(headerStyle) }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Temperature Report PDF ────────────────────────────────────────────
    fun exportTemperatureReportPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>?,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Temperature Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " Temperature report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(subTitle.w0(10f))

                    // Three equal widths for Time, Temperature and Location.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(100f, 100f, 100f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf("Time", "Temperature", "Location").forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    routeCoordinateList?.forEach { data ->
                        pdfTable.A0(data.added)
                        pdfTable.A0("" + data.y)
                        pdfTable.A0(data.loc)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Posted even after a FileNotFoundException. Other exceptions skip it.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }

    // ─── Travel Summary Excel ──────────────────────────────────────────────
    fun exportTravelSummaryExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<TravelSummaryRecord>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 20 * 256)
                sheet.C(1, 17 * 256)
                sheet.C(2, 17 * 256)
                // Columns 3 to 6 share one size, covering the four duration columns.
                for (i in 3..6) sheet.C(i, 10 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Travel Summary Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    // This report covers many vehicles, so vehicleNo is not part of the subtitle.
                    A(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Report Date", "Vehicle No",
                    "Total distance", "OverSpeed",
                    "Running", "Idle", "Stop"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                reportDataList.forEachIndexed { index, data ->
                    val row = sheet.e(index + 3)
                    row.j(0).apply {
                        // Every record shows the whole dateRange as its report date. The records
                        // themselves carry no date.
                        A(dateRange)
                        v(headerStyle)
                    }
                    row.j(1).apply {
                        A(data.vehicleNo)
                        v(headerStyle)
                    }
                    row.j(2).apply {
                        // Three decimals in the default locale: 12.3456 becomes "12.346".
                        A(String.format("%.3f", data.totalDistance))
                        v(headerStyle)
                    }
                    row.j(3).apply {
                        A(DateTimeUtils.formatDaysHoursMinutes(data.ovrSpdDuration))
                        v(headerStyle)
                    }
                    row.j(4).apply {
                        A(DateTimeUtils.formatDaysHoursMinutes(data.runningDuration))
                        v(headerStyle)
                    }
                    row.j(5).apply {
                        A(DateTimeUtils.formatDaysHoursMinutes(data.idleDuration))
                        v(headerStyle)
                    }
                    row.j(6).apply {
                        A(DateTimeUtils.formatDaysHoursMinutes(data.stopDuration))
                        v(headerStyle)
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Travel Summary PDF ────────────────────────────────────────────────
    fun exportTravelSummaryPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<TravelSummaryRecord>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Travel Summary Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName +
                                " travel summary report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Seven widths for the seven headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(200f, 100f, 200f, 100f, 100f, 100f, 100f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Report Date", "Vehicle No",
                        "Total Distance", "OverSpeed",
                        "Running", "Idle", "Stop"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    reportDataList.forEach { data ->
                        pdfTable.A0("" + dateRange)
                        pdfTable.A0("" + data.vehicleNo)
                        pdfTable.A0(String.format("%.3f", data.totalDistance))
                        pdfTable.A0("" + DateTimeUtils.formatDaysHoursMinutes(data.ovrSpdDuration))
                        pdfTable.A0("" + DateTimeUtils.formatDaysHoursMinutes(data.runningDuration))
                        pdfTable.A0("" + DateTimeUtils.formatDaysHoursMinutes(data.idleDuration))
                        pdfTable.A0("" + DateTimeUtils.formatDaysHoursMinutes(data.stopDuration))
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    // Posted only when the whole PDF was built without an exception.
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── Day Wise KM Excel ─────────────────────────────────────────────────
    fun exportDayWiseKmExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 20 * 256)
                sheet.C(1, 18 * 256)
                sheet.C(2, 20 * 256)
                // The fuel column is decided from the first record, so the list must not be empty.
                // An empty list throws on the worker thread before anything is written.
                if (reportDataList[0].totalFuelConsumed != null) {
                    sheet.C(3, 20 * 256)
                }

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Day Wise KM Summary Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                headerRow.j(0).apply { A("Date"); v(boldStyle) }
                headerRow.j(1).apply { A("Total distance (kms)"); v(boldStyle) }
                headerRow.j(2).apply { A("Total Duration(hrs)"); v(boldStyle) }
                if (reportDataList[0].totalFuelConsumed != null) {
                    headerRow.j(3).apply { A("Fuel Consumed"); v(boldStyle) }
                }

                // Here rows start at i + 3 with i from 0, so the first record is at row index 3,
                // right under the header row.
                for (i in reportDataList.indices) {
                    val data = reportDataList[i]
                    val row = sheet.e(i + 3)
                    row.j(0).apply { A(data.date); v(headerStyle) }
                    row.j(1).apply { y(data.totalDistance); v(headerStyle) }
                    row.j(2).apply { A(data.hhmmss); v(headerStyle) }
                    // Each record writes column 3 when its own value is present, independent of
                    // whether the header got that column.
                    data.totalFuelConsumed?.let {
                        row.j(3).apply { A(it); v(headerStyle) }
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Day Wise KM PDF ───────────────────────────────────────────────────
    fun exportDayWiseKmPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<DayWiseKm>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.g.y())

                    val title = j8.k_2("DayWise KM Summary Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " date range between " + date
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Four or three widths, matching the headings added below. An empty list
                    // throws here and the catch skips the completion notification.
                    val widths = if (reportDataList[0].totalFuelConsumed != null)
                        floatArrayOf(400f, 400f, 400f, 400f) else floatArrayOf(400f, 400f, 400f)

                    val pdfTable = j8.l_2(p8.t_2.a(widths))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    pdfTable.B0(
                        j8.d_2().l0(bgColor).z0(
                            j8.k_2("Date").o0(borderStyles)
                        )
                    )
                    pdfTable.B0(
                        j8.d_2().l0(bgColor).z0(
                            j8.k_2("Total Distance(kms)").o0(borderStyles)
                        )
                    )
                    pdfTable.B0(
                        j8.d_2().l0(bgColor).z0(
                            j8.k_2("Total Duration(hrs)").o0(borderStyles)
                        )
                    )
                    if (reportDataList[0].totalFuelConsumed != null) {
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2("Fuel Consumed").o0(borderStyles)
                            )
                        )
                    }

                    reportDataList.forEach { data ->
                        pdfTable.A0("" + data.date)
                        pdfTable.A0("" + data.totalDistance)
                        pdfTable.A0("" + data.hhmmss)
                        // The fuel cell is added per record, based on that record's own value.
                        data.totalFuelConsumed?.let {
                            pdfTable.A0("" + it)
                        }
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── Video Analysis Excel ──────────────────────────────────────────────
    fun exportVideoAnalysisExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        dateRange: String,
        reportType: String?
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 30 * 256)
                sheet.C(1, 20 * 256)
                sheet.C(2, 40 * 256)
                sheet.C(3, 20 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    // The title row shows the caller-supplied reportType. When it is null, a null
                    // value is written.
                    A(reportType)
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                headerRow.j(0).apply { A("Event Type"); v(boldStyle) }
                headerRow.j(1).apply { A("Location"); v(boldStyle) }
                headerRow.j(2).apply { A("Address"); v(boldStyle) }
                headerRow.j(3).apply { A("Created On"); v(boldStyle) }

                // i runs from 1 and the row is i + 3, so the first record sits at row index 4 and
                // row index 3 stays empty.
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    val row = sheet.e(i + 3)
                    row.j(0).apply {
                        // Only the "DMS" and "ADAS" report types fill this cell. Any other value
                        // leaves it empty but still styled.
                        when (data.reportType) {
                            "DMS" -> A(data.dmsEvent)
                            "ADAS" -> A(data.adasEvent)
                        }
                        v(headerStyle)
                    }
                    row.j(1).apply {
                        A(data.loc)
                        v(headerStyle)
                    }
                    row.j(2).apply {
                        A(data.address)
                        v(headerStyle)
                    }
                    row.j(3).apply {
                        if (AppPreferences.accessor.isTwelveHourTimeFormat) {
                            // In 12-hour mode, the first space-separated token of added is put
                            // before the converted value. Example: "A B" becomes "A " + the
                            // converted text.
                            val parts = data.added?.split(" ")
                            val formatted = DateTimeUtils.convertDateTime12h(data.added)
                            // When added is null, nothing is written to this cell in 12-hour mode.
                            if (parts != null) A("${parts[0]} $formatted")
                        } else {
                            // In 24-hour mode, added is written exactly as received.
                            A(data.added)
                        }
                        v(headerStyle)
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Video Analysis PDF ────────────────────────────────────────────────
    fun exportVideoAnalysisPdf(
        fileName: String,
        reportTypeName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.g.y())

                    val title = j8.k_2(reportTypeName)
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                reportTypeName + " between " + date
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Four widths for the four headings below, with the address column the widest.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(200f, 200f, 300f, 200f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Event Type", "Location",
                        "Address", "Created On"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    // Only the "DMS" and "ADAS" types add an event cell. Any other reportType adds
                    // no cell for this column.
                    reportDataList.forEach { data ->
                        when (data.reportType) {
                            "DMS" -> pdfTable.A0("" + data.dmsEvent)
                            "ADAS" -> pdfTable.A0("" + data.adasEvent)
                        }
                        pdfTable.A0("" + data.loc)
                        pdfTable.A0("" + data.address)
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.A0(time)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── Driving Behaviour Excel ───────────────────────────────────────────
    fun exportDrivingBehaviourExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 18 * 256)
                // Columns 1 to 4 share one size. Column 5 holds the address and is the widest.
                for (i in 1..4) sheet.C(i, 20 * 256)
                sheet.C(5, 50 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Driving Behaviour Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Violation Type", "Driver Name",
                    "Location", "Remark",
                    "Added", "Address"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // i runs from 1 and the row is i + 3, so the first record is at row index 4.
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    val row = sheet.e(i + 3)
                    row.j(0).apply { A(data.violationType); v(headerStyle) }
                    row.j(1).apply { A(data.driverName); v(headerStyle) }
                    row.j(2).apply { A(data.location); v(headerStyle) }
                    row.j(3).apply { A(data.remark); v(headerStyle) }
                    row.j(4).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else data.added
                        A(time)
                        v(headerStyle)
                    }
                    row.j(5).apply { A(data.address); v(headerStyle) }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Driving Behaviour PDF ─────────────────────────────────────────────
    fun exportDrivingBehaviourPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<VideoAnalysisDataDTO>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.g.y())

                    // The title reads the first record's vehicleNo. An empty list throws here, is
                    // caught below, and no completion notification is posted.
                    val title = j8.k_2(reportDataList[0].vehicleNo + "Driving Behaviour Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName +
                                " Driving Behaviour report between " + date
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(subTitle.w0(10f))

                    // Six widths for the six headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(200f, 200f, 100f, 200f, 100f, 200f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "violation Type", "Driver Name",
                        "Location", "Remark",
                        "Added", "Address"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    reportDataList.forEach { data ->
                        pdfTable.A0("" + data.violationType)
                        pdfTable.A0("" + data.driverName)
                        pdfTable.A0("" + data.location)
                        pdfTable.A0("" + data.remark)
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.A0(time)
                        pdfTable.A0("" + data.address)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── Subscription Expired Excel ────────────────────────────────────────
    fun exportSubscriptionExpiredExcel(
        fileName: String,
        outputFile: Uri,
        subscriptionExpiredList: List<SubscriptionExpiredReportData>?
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = xc.i_2()
                val sheet = workbook.l()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.C(0, 20 * 256)
                sheet.C(1, 20 * 256)
                sheet.C(2, 7 * 256)
                sheet.C(3, 12 * 256)
                sheet.C(4, 12 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Subscription Expired Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                // This report has no subtitle row, so the header is at row index 1 and data
                // follows from row index 2.
                val headerRow = sheet.e(1)
                listOf(
                    "Vehicle No.", "Transporter",
                    "Status", "Subscription Start",
                    "Subscription End"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // A null list writes only the title and header rows.
                subscriptionExpiredList?.let {
                    for (i in it.indices) {
                        val data = it[i]
                        // Data rows start below the header row
                        val row = sheet.e(i + 2)
                        row.j(0).apply { A(data.vehicleNo); v(headerStyle) }
                        row.j(1).apply { A(data.transporter); v(headerStyle) }
                        row.j(2).apply {
                            // Same wording as the PDF export.
                            A(if (data.isActive) "Active" else "Inactive")
                            v(headerStyle)
                        }
                        row.j(3).apply { A(data.subscriptionStart); v(headerStyle) }
                        row.j(4).apply { A(data.subscriptionDue); v(headerStyle) }
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Fuel Consumption Excel ────────────────────────────────────────────
    fun exportFuelConsumptionExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<FuelConsumptionReportDTO>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 18 * 256)
                sheet.C(1, 15 * 256)
                sheet.C(2, 15 * 256)
                // Columns 3 to 11 share one size, covering the nine remaining columns.
                for (i in 3..11) sheet.C(i, 20 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Fuel Consumption Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Date", "Initial Fuel(L)", "Final Fuel(L)",
                    "Engine Hrs", "Engine Hrs In Motion",
                    "Consumed In Motion(L)", "Fuel In Idle(L)",
                    "Total Fuel Filled(L)", "Fuel Theft(L)",
                    "Fuel Consumed(L)", "Total Fillings", "Total Thefts"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    // With i from 1 and row i + 2, the first record is at row index 3, right under
                    // the header row.
                    val row = sheet.e(i + 2)
                    row.j(0).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else data.added
                        A(time); v(headerStyle)
                    }
                    // toString turns a null value into the text "null".
                    row.j(1).apply { A(data.initialFuel.toString()); v(headerStyle) }
                    row.j(2).apply { A(data.finalFuel.toString()); v(headerStyle) }
                    row.j(3).apply {
                        A(DateTimeUtils.formatElapsed(data.runningDuration)); v(headerStyle)
                    }
                    row.j(4).apply {
                        A(DateTimeUtils.formatElapsed(data.runningDuration)); v(headerStyle)
                    }
                    row.j(5).apply {
                        // Two decimals in the default locale: 3.456 becomes "3.46".
                        A(String.format("%.2f", data.runningFuelConsumption)); v(headerStyle)
                    }
                    row.j(6).apply {
                        A(String.format("%.2f", data.idleFuelConsumption)); v(headerStyle)
                    }
                    row.j(7).apply {
                        A(String.format("%.2f", data.fuelFilled)); v(headerStyle)
                    }
                    row.j(8).apply { A(data.fuelTheft.toString()); v(headerStyle) }
                    row.j(9).apply {
                        A(String.format("%.2f", data.fuelConsume)); v(headerStyle)
                    }
                    row.j(10).apply { A(data.fuelFillCount.toString()); v(headerStyle) }
                    row.j(11).apply { A(data.fuelEjectCount.toString()); v(headerStyle) }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Fuel Consumption PDF ──────────────────────────────────────────────
    fun exportFuelConsumptionPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<FuelConsumptionReportDTO>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Fuel Consumption Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + vehicleNo +
                                "Fuel Consumption report between " + date
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Twelve widths for the twelve headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(
                        floatArrayOf(50f, 100f, 100f, 200f, 300f, 300f, 300f, 300f, 200f, 200f, 200f, 200f)
                    ))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Date", "Initial Fuel(L)", "Final Fuel(L)",
                        "Engine Hrs", "Engine Hrs In Motion",
                        "Consumed In Motion(L)", "Fuel In Idle(L)",
                        "Total Fuel Filled(L)", "Fuel Theft(L)",
                        "Fuel Consumed(L)", "Total Fillings", "Total Thefts"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    reportDataList.forEach { data ->
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.A0(time)
                        pdfTable.A0("" + data.initialFuel)
                        pdfTable.A0("" + data.finalFuel)
                        pdfTable.A0("" + DateTimeUtils.formatElapsed(data.runningDuration))
                        pdfTable.A0("" + DateTimeUtils.formatElapsed(data.runningDuration))
                        pdfTable.A0(String.format("%.2f", data.runningFuelConsumption))
                        pdfTable.A0(String.format("%.2f", data.idleFuelConsumption))
                        pdfTable.A0(String.format("%.2f", data.fuelFilled))
                        pdfTable.A0("" + data.fuelTheft)
                        pdfTable.A0(String.format("%.2f", data.fuelConsume))
                        pdfTable.A0("" + data.fuelFillCount)
                        pdfTable.A0("" + data.fuelEjectCount)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    // Posted only when the whole PDF was built without an exception.
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── Fuel Chart Excel ──────────────────────────────────────────────────
    fun exportFuelChartExcel(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = xc.i_2()
                val sheet = workbook.l()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.C(0, 20 * 256)
                sheet.C(1, 13 * 256)
                sheet.C(2, 10 * 256)
                sheet.C(3, 30 * 256)
                sheet.C(4, 14 * 256)
                sheet.C(5, 14 * 256)
                sheet.C(6, 14 * 256)
                sheet.C(7, 19 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Fuel Chart Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Vehicle No.", "Status", "Fuel(ltr)",
                    "Time", "Sped(Km/h)", "Distance",
                    "Duration", "Address"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // With i from 1 and row i + 2, the first record is at row index 3.
                for (i in 1..routeCoordinateList.size) {
                    val data = routeCoordinateList[i - 1]
                    val row = sheet.e(i + 2)
                    // Every row shows the exporter's vehicleNo. The records carry none of their
                    // own here.
                    row.j(0).apply { A(vehicleNo); v(headerStyle) }
                    row.j(1).apply { A(data.status); v(headerStyle) }
                    row.j(2).apply { y(data.y); v(headerStyle) }
                    row.j(3).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else data.added
                        A(time); v(headerStyle)
                    }
                    row.j(4).apply { y(data.speed); v(headerStyle) }
                    row.j(5).apply { y(data.distance); v(headerStyle) }
                    row.j(6).apply { y(data.duration); v(headerStyle) }
                    row.j(7).apply { A(data.address); v(headerStyle) }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Fuel Fill Eject Excel ─────────────────────────────────────────────
    fun exportFuelFillEjectExcel(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: List<FuelFillReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = xc.i_2()
                val sheet = workbook.l()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.C(0, 10 * 256)
                sheet.C(1, 20 * 256)
                sheet.C(2, 20 * 256)
                sheet.C(3, 14 * 256)
                sheet.C(4, 30 * 256)
                sheet.C(5, 20 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Fuel Fill Eject Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Report Type", "Start Date", "End Date",
                    "Fuel Qty(ltr)", "Location", "Address"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // With i from 1 and row i + 2, the first record is at row index 3.
                for (i in 1..routeCoordinateList.size) {
                    val data = routeCoordinateList[i - 1]
                    val row = sheet.e(i + 2)
                    row.j(0).apply { A(data.reportType); v(headerStyle) }
                    row.j(1).apply { A(data.startDate); v(headerStyle) }
                    row.j(2).apply { A(data.endDate); v(headerStyle) }
                    row.j(3).apply {
                        // Quantity is shown with two decimals in the default locale, e.g. 12.5
                        // becomes "12.50".
                        A(String.format("%.2f", data.fuelQuntity)); v(headerStyle)
                    }
                    row.j(4).apply { A(data.location); v(headerStyle) }
                    row.j(5).apply {
                        // A null address is shown as "Not Found", the same text the PDF export
                        // uses.
                        A(data.address ?: "Not Found"); v(headerStyle)
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Fuel Fill Eject PDF ───────────────────────────────────────────────
    fun exportFuelFillEjectPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: List<FuelFillReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Fuel Fill Eject Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " fuel fill eject report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Six widths for the six headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(
                        floatArrayOf(90f, 100f, 100f, 90f, 200f, 200f)
                    ))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Fuel Type", "Start Date", "End Date",
                        "Fuel Qty(ltr)", "Location", "Address"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    routeCoordinateList.forEach { data ->
                        pdfTable.A0("" + data.reportType)
                        pdfTable.A0("" + data.startDate)
                        pdfTable.A0("" + data.endDate)
                        pdfTable.A0("" + String.format("%.2f", data.fuelQuntity))
                        pdfTable.A0("" + data.location)
                        // Same "Not Found" text as the Excel export for a missing address.
                        pdfTable.A0(
                            if (data.address == null) "Not Found" else "" + data.address
                        )
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Posted even after a FileNotFoundException. Other exceptions skip it.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }

    // ─── Fuel Chart PDF ────────────────────────────────────────────────────
    fun exportFuelChartPdf(
        fileName: String,
        outputFile: Uri,
        routeCoordinateList: ArrayList<FuelChartReportData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Fuel Chart Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " Fuel chart report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    val pdfTable = j8.l_2(p8.t_2.a(
                        floatArrayOf(90f, 70f, 55f, 200f, 70f, 80f, 80f, 90f)
                    ))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Vehicle No", "Status", "Fuel(ltr)",
                        "Time", "Speed", "Distance",
                        "Duration", "Address"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    routeCoordinateList.forEach { data ->
                        pdfTable.A0(vehicleNo)
                        pdfTable.A0(data.status)
                        pdfTable.A0("" + data.y)
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.A0(time)
                        pdfTable.A0("" + data.speed)
                        pdfTable.A0("" + data.distance)
                        pdfTable.A0("" + data.duration)
                        // A missing address shows as "--" here, unlike "Not Found" in the fuel
                        // fill report.
                        pdfTable.A0(
                            if (data.address != null) "" + data.address
                            else "--"
                        )
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Posted even after a FileNotFoundException. Other exceptions skip it.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }

    // ─── Fuel Summary Excel ────────────────────────────────────────────────
    fun exportFuelSummaryExcel(
        fileName: String,
        outputFile: Uri,
        fuelSummaryDataList: List<FuelSummaryData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                val workbook = xc.i_2()
                val sheet = workbook.l()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.C(0, 20 * 256)
                sheet.C(1, 15 * 256)
                sheet.C(2, 20 * 256)
                sheet.C(3, 20 * 256)
                sheet.C(4, 15 * 256)
                sheet.C(5, 24 * 256)
                sheet.C(6, 16 * 256)
                sheet.C(7, 16 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Fuel Summary Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Vehicle No.", "Mileage", "Avg. Speed(km/h)",
                    "Max. Speed(km/h)", "Movement Time",
                    "Engine operation Time", "Initial Value", "Final Value"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // Each vehicle gets a name row, its day rows and a total row
                var position = 3
                // Each vehicle becomes a block of rows: a name row, one row per day, then a total
                // row. Worked example: position starts at 3, so the first name row is 4. With two
                // days, the day rows are 5 and 6, the total row is 7 and position becomes 7. The
                // next vehicle's name row is then 8.
                for (data in fuelSummaryDataList) {
                    // Starting one past position means row index 3 is left empty before the first
                    // vehicle. For later vehicles, the name row sits right under the previous
                    // total row.
                    var row = position + 1
                    val hRow = sheet.e(row)
                    // The vehicle number goes in column 4 of the name row, not column 0. Columns 0
                    // to 3 of that row stay empty.
                    hRow.j(4).apply {
                        v(boldStyle)
                        A(data.vehicleNo)
                    }

                    // A null dayWiseFuelSummary writes no day rows, so the total row comes right
                    // after the name row. Example: name at 4, total at 5.
                    if (data.dayWiseFuelSummary != null) {
                        for (dayWise in data.dayWiseFuelSummary) {
                            row++
                            val vRow = sheet.e(row)
                            vRow.j(0).apply { A(dayWise.date); v(headerStyle) }
                            vRow.j(1).apply { y(dayWise.distance); v(headerStyle) }
                            vRow.j(2).apply { y(dayWise.avgSpeed); v(headerStyle) }
                            vRow.j(3).apply { y(dayWise.maxSpeed); v(headerStyle) }
                            vRow.j(4).apply { A(dayWise.mTime); v(headerStyle) }
                            vRow.j(5).apply { A(dayWise.eTime); v(headerStyle) }
                            vRow.j(6).apply { y(dayWise.initialVolume); v(headerStyle) }
                            vRow.j(7).apply { y(dayWise.finalVolume); v(headerStyle) }
                        }
                    }

                    // Here row is the last row used (the name row or the last day row), and the
                    // total goes one below it. position keeps that index so the next block starts
                    // after it.
                    position = row + 1
                    val tRow = sheet.e(position)
                    tRow.j(0).apply { A("Total"); v(boldStyle) }
                    tRow.j(1).apply { y(data.distance); v(headerStyle) }
                    tRow.j(2).apply { y(data.avgSpeed); v(headerStyle) }
                    tRow.j(3).apply { y(data.maxSpeed); v(headerStyle) }
                    tRow.j(4).apply { A(data.mTime); v(headerStyle) }
                    tRow.j(5).apply { A(data.eTime); v(headerStyle) }
                    tRow.j(6).apply { y(data.initialVolume); v(headerStyle) }
                    tRow.j(7).apply { y(data.finalVolume); v(headerStyle) }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Fuel Summary PDF ──────────────────────────────────────────────────
    fun exportFuelSummaryPdf(
        fileName: String,
        outputFile: Uri,
        fuelSummaryDataList: List<FuelSummaryData>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Fuel Summary Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " fuel summary report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Eight widths for the eight headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(
                        floatArrayOf(90f, 70f, 45f, 50f, 200f, 200f, 200f, 200f)
                    ))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    h7.n_2.f("#808080")
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Vehicle", "Mileage", "Avg. Speed(km/h)",
                        "Max. Speed(km/h)", "Movement Time",
                        "Engine Operation Time", "Initial Volume", "Final Volume"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    // This color is read once, before the loop, and is shared by every repeated
                    // heading row.
                    val summaryBgColor = h7.n_2.f(context.resources.getString(R.string.fuel_summary_report_bg))

                    // The PDF layout differs from the Excel one. The vehicle's total values come
                    // first, then a repeated heading row with "Date" in the first column, then the
                    // day rows.
                    for (data in fuelSummaryDataList) {
                        pdfTable.A0(data.vehicleNo)
                        pdfTable.A0("" + data.distance)
                        pdfTable.A0("" + data.avgSpeed)
                        pdfTable.A0("" + data.maxSpeed)
                        pdfTable.A0("" + data.movementTime)
                        pdfTable.A0("" + data.engineTime)
                        pdfTable.A0("" + data.initialVolume)
                        pdfTable.A0("" + data.finalVolume)

                        listOf(
                            "Date", "Mileage", "Avg. Speed(km/h)",
                            "Max. Speed(km/h)", "Movement Time",
                            "Engine Operation Time", "Initial Volume", "Final Volume"
                        ).forEach { heading ->
                            pdfTable.z0(
                                j8.d_2().l0(summaryBgColor).z0(
                                    j8.k_2(heading).o0(h7.d_2.b)
                                )
                            )
                        }

                        // When dayWiseFuelSummary is null, the vehicle gets its total row and the
                        // repeated heading row but no day rows.
                        if (data.dayWiseFuelSummary != null) {
                            for (dayWise in data.dayWiseFuelSummary) {
                                pdfTable.A0(dayWise.date)
                                pdfTable.A0("" + dayWise.distance)
                                pdfTable.A0("" + dayWise.avgSpeed)
                                pdfTable.A0("" + dayWise.maxSpeed)
                                pdfTable.A0("" + dayWise.movementTime)
                                pdfTable.A0("" + dayWise.engineTime)
                                pdfTable.A0("" + dayWise.initialVolume)
                                pdfTable.A0("" + dayWise.finalVolume)
                            }
                        }
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                // Posted even after a FileNotFoundException. Other exceptions skip it.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }

    // ─── Geofence Excel ────────────────────────────────────────────────────
    fun exportGeofenceExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 18 * 256)
                sheet.C(1, 20 * 256)
                // Columns 2 to 4 share one size, covering the three time columns.
                for (i in 2..4) sheet.C(i, 17 * 256)

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("Geofence Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    A(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                listOf(
                    "Vehicle No", "Geofence Name", "Arrival Time",
                    "Departure Time", "Halt Time"
                ).forEachIndexed { index, title ->
                    headerRow.j(index).apply {
                        A(title)
                        v(boldStyle)
                    }
                }

                // i runs from 1 and the row is i + 3, so the first record is at row index 4.
                for (i in 1..reportDataList.size) {
                    val model = reportDataList[i - 1]
                    val row = sheet.e(i + 3)
                    // Every row shows the exporter's vehicleNo. A null vehicleNo writes a null
                    // value.
                    row.j(0).apply { A(vehicleNo); v(headerStyle) }
                    row.j(1).apply { A(model.name); v(headerStyle) }
                    row.j(2).apply { A(model.inTime); v(headerStyle) }
                    row.j(3).apply { A(model.outTime); v(headerStyle) }
                    row.j(4).apply { A(model.haltTime); v(headerStyle) }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── Geofence PDF ──────────────────────────────────────────────────────
    fun exportGeofencePdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GeofenceReportModel>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.f.y())

                    val title = j8.k_2("Geofence Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " Geofence report between " + dateRange
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Five widths for the five headings below.
                    val pdfTable = j8.l_2(p8.t_2.a(floatArrayOf(100f, 100f, 200f, 100f, 100f)))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    listOf(
                        "Vehicle No", "Geofence Name",
                        "Arrival Time", "Departure  Time", "Halt Time"
                    ).forEach { heading ->
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2(heading).o0(borderStyles)
                            )
                        )
                    }

                    reportDataList.forEach { model ->
                        pdfTable.A0("" + vehicleNo)
                        pdfTable.A0("" + model.name)
                        pdfTable.A0("" + model.inTime)
                        pdfTable.A0("" + model.outTime)
                        pdfTable.A0("" + model.haltTime)
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    // Only reached when no exception occurred. Any failure above skips the
                    // completion notification.
                    notifyDownloadComplete(outputFile, AppConstants.pdfType, notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // ─── KM Summary Excel ──────────────────────────────────────────────────
    fun exportKmSummaryExcel(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GroupSummaryKM>,
        dateRange: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            private val workbook = xc.i_2()
            private val sheet = workbook.l()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.C(0, 20 * 256)
                sheet.C(1, 18 * 256)
                sheet.C(2, 20 * 256)
                // Whether the fuel column exists depends on the first record's milage. An empty
                // list throws IndexOutOfBoundsException here, on the worker thread.
                if (reportDataList[0].milage > 1.1) {
                    sheet.C(3, 20 * 256)
                }

                val row0 = sheet.e(0)
                row0.j(0).apply {
                    A("KM Summary Report")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(0, 0, 0, 4))

                val row1 = sheet.e(1)
                row1.j(0).apply {
                    // This report covers many vehicles, so vehicleNo is not part of the subtitle.
                    A(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    v(boldStyle)
                }
                sheet.a(gd.b_2(1, 1, 0, 4))

                val headerRow = sheet.e(2)
                headerRow.j(0).apply { A("Vehicle No."); v(boldStyle) }
                headerRow.j(1).apply { A("Total distance (kms)"); v(boldStyle) }
                headerRow.j(2).apply { A("Total Duration(hrs)"); v(boldStyle) }
                if (reportDataList[0].milage > 1.1) {
                    headerRow.j(3).apply {
                        A("Fuel Consumed(ltr)"); v(boldStyle)
                    }
                }

                // Here rows start at i + 3 with i from 0, so the first record is at row index 3.
                for (i in reportDataList.indices) {
                    val data = reportDataList[i]
                    val row = sheet.e(i + 3)
                    row.j(0).apply { A(data.vehicleNo); v(headerStyle) }
                    row.j(1).apply { y(data.totalDistance); v(headerStyle) }
                    row.j(2).apply {
                        A(DateTimeUtils.formatHmsDuration(data.totalTime)); v(headerStyle)
                    }
                    // Each record is tested on its own, so a record with milage above 1.1 gets a
                    // fuel cell even when the first record decided against the fuel column.
                    if (data.milage > 1.1) {
                        row.j(3).apply {
                            // Fuel is distance divided by milage, to two decimals. Example: 250 km
                            // at milage 12.5 gives "20.00". The > 1.1 test above also rules out
                            // dividing by zero.
                            A(String.format("%.2f", data.totalDistance / data.milage))
                            v(headerStyle)
                        }
                    }
                }
                writeWorkbook(outputFile, workbook, notificationId)
            }
        }.start()
    }

    // ─── KM Summary PDF ────────────────────────────────────────────────────
    fun exportKmSummaryPdf(
        fileName: String,
        outputFile: Uri,
        reportDataList: List<GroupSummaryKM>,
        date: String
    ) {
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        object : Thread() {
            override fun run() {
                try {
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = r7.n0_2(outputStream)
                    val pdfDocument = r7.p_2(pdfWriter)
                    val pdfCanvas = h8.a_2(pdfDocument, p7.d_2.g.y())

                    val title = j8.k_2("KM Summary Report")
                    title.q0(33f)
                    title.r0(p8.p_2.CENTER)
                    pdfCanvas.w0(title.w0(20f))

                    val subTitle = j8.k_2(
                        rolePrefix() + AppPreferences.accessor.userName +
                                " km summary report between " + date
                    )
                    subTitle.q0(20f)
                    subTitle.r0(p8.p_2.CENTER)
                    subTitle.w0(10f)
                    pdfCanvas.w0(subTitle)

                    // Three or four widths, matching the headings added below. The choice uses
                    // only the first record, and an empty list throws here and is caught below, so
                    // no completion notification is posted.
                    val widths = if (reportDataList[0].milage > 1.1)
                        floatArrayOf(400f, 400f, 400f, 400f)
                    else
                        floatArrayOf(400f, 400f, 400f)

                    val pdfTable = j8.l_2(p8.t_2.a(widths))
                    val bgColor = h7.n_2.f(context.resources.getString(R.string.color_accent))
                    val borderStyles = h7.d_2.b

                    pdfTable.B0(
                        j8.d_2().l0(bgColor).z0(
                            j8.k_2("Vehicle No").o0(borderStyles)
                        )
                    )
                    pdfTable.B0(
                        j8.d_2().l0(bgColor).z0(
                            j8.k_2("Total Distance(kms)").o0(borderStyles)
                        )
                    )
                    pdfTable.B0(
                        j8.d_2().l0(bgColor).z0(
                            j8.k_2("Total Duration(hrs)").o0(borderStyles)
                        )
                    )
                    if (reportDataList[0].milage > 1.1) {
                        pdfTable.B0(
                            j8.d_2().l0(bgColor).z0(
                                j8.k_2("Fuel Consumed(ltr)").o0(borderStyles)
                            )
                        )
                    }

                    reportDataList.forEach { data ->
                        pdfTable.A0("" + data.vehicleNo)
                        pdfTable.A0("" + data.totalDistance)
                        pdfTable.A0("" + DateTimeUtils.formatHmsDuration(data.totalTime))
                        if (data.milage > 1.1) {
                            // Same formula as the Excel sheet: for example 250 / 12.5 gives
                            // "20.00". Zero milage cannot reach here because of the > 1.1 test.
                            pdfTable.A0("" + String.format("%.2f", data.totalDistance / data.milage))
                        }
                    }

                    pdfCanvas.w0(pdfTable.y0(p8.t_2.b(100f)))
                    pdfCanvas.close()
                    // Posted only when the whole PDF was built without an exception.
                    notifyDownloadComplete(outputFile, "pdf", notificationId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
}
