/*
 * Builds vehicle reports as HSSF Excel workbooks or as PDF tables, and tracks each export with a
 * system notification. Each public export method draws a random notification id and calls
 * showProgressNotification on the calling thread. It then starts a worker thread that lays out a
 * title, an optional subtitle built from rolePrefix, the user name and the date range, a heading
 * row and one row per record. Excel workers hand the finished workbook to writeWorkbook, while PDF
 * workers open the output stream themselves; both paths then call notifyDownloadComplete, which
 * turns the progress entry into one with open and share buttons. notificationManager and
 * progressBuilder are shared fields, so a completion updates whichever builder the most recent
 * showProgressNotification call created.
 */
package app.login

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.pdf.canvas.PdfCanvas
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
import java.util.Random
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.util.CellRangeAddress
import stub.pdf.Cell
import stub.pdf.ColorConstants
import stub.pdf.PageSize
import stub.pdf.Paragraph
import stub.pdf.PdfDocument
import stub.pdf.PdfWriter
import stub.pdf.Table
import stub.pdf.TextAlignment
import stub.pdf.UnitValue
import stub.pdf.WebColors

/**
 * Holds the Context that supplies the content resolver, string resources and the notification
 * service. It also holds vehicleNo, which many reports print in their subtitle and in a per-row
 * vehicle column. vehicleNo may be null: string concatenation then writes it as the text null, and
 * Excel cells receive the null value directly. One exporter can start several exports, each on its
 * own thread.
 */
class ReportExporter(
    private val context: Context,
    private val vehicleNo: String?
) {

    /**
     * Set by showProgressNotification and read by notifyDownloadComplete. Each new export
     * overwrites it. Every use goes through ?., so a completion call with no earlier progress call
     * posts nothing.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * The same builder is edited at completion rather than rebuilt. The finished notification
     * therefore keeps the file name as its title and the small icon set at start, while its text,
     * progress bar, priority and ongoing flag are changed.
     */
    private var progressBuilder: NotificationCompat.Builder? = null

    /**
     * Shared by the builder and by the NotificationChannel created on Android O and later. On
     * those versions a notification only shows if its channel id names an existing channel, so
     * both places must use this same value.
     */
    private val channelId = "234233"

    /**
     * Creates a fresh cell style and font inside the given workbook, because POI ties each style
     * and font to the workbook that created it. Font height is in twentieths of a point, so 400
     * gives 20-point text, centered horizontally. Exports call this once per workbook and apply
     * the result to data cells.
     */
    private fun createHeaderStyle(workbook: HSSFWorkbook): CellStyle =
        workbook.createCellStyle().apply {
            setAlignment(HorizontalAlignment.CENTER)
            setFont(workbook.createFont().apply {
                setFontHeight(400.toShort())
            })
        }

    /**
     * Produces the same centered 20-point style as createHeaderStyle, as a separate style object
     * in the same workbook; the font gets only a height. Exports apply it to the title, subtitle
     * and column-heading cells.
     */
    private fun createBoldStyle(workbook: HSSFWorkbook): CellStyle =
        workbook.createCellStyle().apply {
            setAlignment(HorizontalAlignment.CENTER)
            setFont(workbook.createFont().apply {
                setFontHeight(400.toShort())
            })
        }

    /**
     * Plain accessors that return the constructor values unchanged.
     */
    fun getContext(): Context = context
    fun getVehicleNo(): String? = vehicleNo

    /**
     * Looks up the stored role through Authorities.getRoleByString on each call, so the prefix
     * follows the current preference at the moment a report is built. Only ROLE_TRANSPORTER gives
     * "Transporter : "; any other result gives "Client : ". Both strings end in a space, and
     * callers append the user name right after it.
     */
    private fun rolePrefix(): String =
        if (Authorities.getRoleByString(AppPreferences.accessor.role)
            == Authorities.ROLE_TRANSPORTER
        ) "Transporter : " else "Client : "


    /**
     * Reuses notificationId so that Android replaces the progress entry with the finished one
     * instead of adding a second entry. fileExtension becomes the subtype of an application/ MIME
     * type: PDF exports pass pdf, which gives application/pdf. Callers reach this whether or not
     * the file was written, because writeWorkbook and the PDF workers call it after their catch
     * blocks.
     */
    private fun notifyDownloadComplete(fileUri: Uri, fileExtension: String, notificationId: Int) {
        // A maximum of 0 with indeterminate set to false removes the moving progress bar that
        // showProgressNotification started.
        progressBuilder?.setProgress(0, 0, false)
        progressBuilder?.setContentText("Downloading Completed")

        // The view intent carries the output URI and its MIME type so that a viewer app can be
        // picked. The read grant lets that app open a content URI it does not own. The extra
        // "action" with value "open" is attached for whichever app receives the intent.
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            putExtra("action", "open")
            setDataAndType(fileUri, "application/$fileExtension")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Request code 0 is also used for the share PendingIntent. The two stay distinct because
        // their intents differ in action. From Android 12 on, a mutability flag is required, and
        // FLAG_MUTABLE is the one given here.
        val pendingViewIntent = PendingIntent.getActivity(
            context, 0, viewIntent, PendingIntent.FLAG_MUTABLE
        )

        // ACTION_SEND places the file in EXTRA_STREAM, where share targets read attachments. It
        // also repeats the data, type and read grant used for viewing.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(fileUri, "application/$fileExtension")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }
        val pendingShareIntent = PendingIntent.getActivity(
            context, 0, shareIntent, PendingIntent.FLAG_MUTABLE
        )

        // Priority only matters before Android O; from O on, the channel's IMPORTANCE_HIGH decides
        // how the entry appears. setOngoing(false) makes the finished entry swipeable, unlike the
        // ongoing progress entry.
        progressBuilder?.apply {
            setPriority(NotificationCompat.PRIORITY_MAX)
            setOngoing(false)
            setChannelId(channelId)
        }

        // Both buttons use the notification icon. Actions show in the order they are added, so
        // share appears before open.
        val shareAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon, "share", pendingShareIntent
        ).build()

        val openAction = NotificationCompat.Action.Builder(
            R.drawable.notification_icon, "open", pendingViewIntent
        ).build()

        progressBuilder?.apply {
            addAction(shareAction)
            addAction(openAction)
        }
        // The builder is built again here, so every change made above is part of the notification
        // posted under the id that showProgressNotification used.
        notificationManager?.notify(notificationId, progressBuilder?.build())
    }

    /**
     * Writes a finished HSSF workbook to the caller's URI through the content resolver, opened in
     * w mode. notifyDownloadComplete is called after the try block, so any caught error while
     * opening, writing, flushing or closing is only printed, and the completion notice still
     * appears even if nothing was saved. The extension passed on comes from
     * AppConstants.instance.excelMimeType and is placed after application/ in the MIME type.
     */
    private fun writeWorkbook(outputFile: Uri, workbook: HSSFWorkbook, notificationId: Int) {
        try {
            val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
            // write runs before flush and close. When write throws, flush and close are skipped
            // and control goes to the catch, which only prints the error.
            workbook.write(outputStream)
            outputStream?.flush()
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyDownloadComplete(outputFile, AppConstants.instance.excelMimeType, notificationId)
    }

    /**
     * Called on the caller's thread before each worker starts, so both shared fields already hold
     * this export's manager and builder when the worker finishes. It replaces any values left by
     * an earlier export that may still be running.
     */
    private fun showProgressNotification(fileName: String, notificationId: Int) {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The entry starts as ongoing and not auto-cancelled, so the user cannot swipe it away
        // while the export runs. setProgress(0, 0, true) shows an indeterminate bar because no
        // amount of work is tracked.
        progressBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.mipmap.appicon)
            setContentTitle(fileName)
            setContentText("Downloading in Progress")
            setChannelId(channelId)
            setAutoCancel(false)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setProgress(0, 0, true)
            setOngoing(true)
        }

        // Notification channels exist only from Android O on. Creating a channel whose id already
        // exists does not change its importance, so repeating this for each export keeps the
        // settings from the first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "Report Download", NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            notificationManager?.createNotificationChannel(channel)
        }
        // Posting here, before the worker thread starts, makes the progress entry visible for the
        // whole export.
        notificationManager?.notify(notificationId, progressBuilder?.build())
    }

    // ─── Packet Report Excel ───────────────────────────────────────────────
    fun exportPacketReportExcel(
        fileName: String,
        outputFile: Uri,
        coordinates: ArrayList<VehicleCoordinate>?,
        dateRange: String
    ) {
        // nextInt may return any int, including negative values, and notify accepts any value.
        // Drawing a new id for each export lets simultaneous downloads appear as separate
        // notifications, unless two draws happen to coincide.
        val notificationId = Random().nextInt()
        showProgressNotification(fileName, notificationId)

        // The workbook is built and written on a fresh thread, so the caller returns at once. No
        // reference to the thread is kept, so it cannot be joined or cancelled. An exception
        // thrown before writeWorkbook ends the thread without a completion notice.
        object : Thread() {
            override fun run() {
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                // Widths are in 1/256 of a character width, so 20 * 256 makes column A about 20
                // characters wide. The eight widths line up with the eight headings in row 2.
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 13 * 256)
                sheet.setColumnWidth(2, 6 * 256)
                sheet.setColumnWidth(3, 14 * 256)
                sheet.setColumnWidth(4, 10 * 256)
                sheet.setColumnWidth(5, 14 * 256)
                sheet.setColumnWidth(6, 14 * 256)
                sheet.setColumnWidth(7, 19 * 256)

                // Row 0 holds the title and row 1 the subtitle, and each is merged across columns
                // A to E. CellRangeAddress takes first row, last row, first column and last
                // column. The text goes in the first cell of each merged region, which is where
                // Excel shows it.
                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Packet Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    // With prefix "Client : ", user U and vehicle V, the cell reads "Client : U V
                    // date range between " followed by dateRange, with two spaces before "date". A
                    // null vehicleNo shows as null.
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                // Headings and data cells are both placed by column index. The order of these
                // eight titles must therefore match the order of the cells written for each
                // record.
                val headerRow = sheet.createRow(2)
                listOf(
                    "Vehicle No.", "Status", "Speed",
                    "Lat Lng", "Cumulative Distance",
                    "Cumulative Time", "Packet Time",
                    "Actual Rec. Time"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // Record index 0 lands in row 3, right under the headings. A null coordinates list
                // writes no data rows, leaving only the title, subtitle and headings.
                coordinates?.forEachIndexed { index, coordinate ->
                    val row = sheet.createRow(index + 3)
                    row.createCell(0).apply { setCellValue(vehicleNo); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(coordinate.status); setCellStyle(headerStyle) }
                    // Converting speed to Double selects the numeric setCellValue overload, so
                    // speed stays a number in Excel rather than text.
                    row.createCell(2).apply { setCellValue(coordinate.speed.toDouble()); setCellStyle(headerStyle) }
                    // String.format with no locale argument uses the default locale and rounds to
                    // four places. Latitude 12.345678 and longitude 77.1 become 12.3457,77.1000
                    // where a dot is the decimal mark; in a comma-decimal locale the mark inside
                    // each number changes.
                    val latLng = String.format("%.4f", coordinate.latitude) + "," +
                            String.format("%.4f", coordinate.longitude)
                    row.createCell(3).apply { setCellValue(latLng); setCellStyle(headerStyle) }
                    row.createCell(4).apply {
                        setCellValue(DateTimeUtils.instance.formatMetersAsKm(coordinate.totalDistance))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(5).apply {
                        setCellValue(TimeFormatter.instance.formatHourMinute(coordinate.totalDuration))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(6).apply {
                        // With the 12-hour preference on, added goes through convertDateTime12h;
                        // otherwise the stored value is written unchanged. The preference is read
                        // for each row, so the rows follow its value at the moment each one is
                        // written.
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(coordinate.added) else coordinate.added
                        setCellValue(time)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(7).apply {
                        // The actual receive time is written as stored, with no 12-hour
                        // conversion, unlike the Packet Time column beside it.
                        setCellValue(coordinate.actualRecieved)
                        setCellStyle(headerStyle)
                    }
                }

                // Called only after every row exists, because the workbook is serialized as it
                // stands at the moment it is written.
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
                // Any exception is only printed; the completion step after the try still runs.
                try {
                    // The output stream, writer, document and canvas are each constructed from the
                    // previous one, in this order. Only the canvas is closed, at the end of the
                    // try block.
                    val outputStream = context.contentResolver.openOutputStream(outputFile, "w")
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    // A3 turned to landscape gives room for eight columns. Reports with three to
                    // six columns use A4 landscape instead.
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    // The title goes to the canvas first and the subtitle next, so both print
                    // above the table in that order. The title keeps a margin of 20 below it and
                    // the subtitle a margin of 10.
                    val title = Paragraph("Packet Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " packet report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(subTitle.setMarginBottom(10f))

                    // Eight relative widths, one per heading. Vehicle No and Actual Rec. Time get
                    // the largest share at 90, and Speed the smallest at 45. Cells fill the table
                    // left to right, a new row starting after every eight, so each record must add
                    // exactly eight cells.
                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(90f, 70f, 45f, 50f, 70f, 80f, 80f, 90f)))
                    // The heading background is parsed by WebColors from the color_accent string
                    // resource, and the heading text is drawn in white on it.
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Vehicle No", "Status", "Speed",
                        "Lat Lng", "Cumulative Distance",
                        "Cumulative Time", "Packet Time",
                        "Actual Rec. Time"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // vehicleNo is added as is. Most other values are prefixed with an empty
                    // string, so numbers and nulls become text before addCell. Each record adds
                    // exactly eight cells, which keeps rows aligned with the headings. A null list
                    // leaves an empty table under the headings.
                    coordinates?.forEach { coord ->
                        pdfTable.addCell(vehicleNo)
                        pdfTable.addCell("" + coord.status)
                        pdfTable.addCell("" + coord.speed)
                        val latLng = String.format("%.4f", coord.latitude) + "," +
                                String.format("%.4f", coord.longitude)
                        pdfTable.addCell(latLng)
                        pdfTable.addCell("" + DateTimeUtils.instance.formatMetersAsKm(coord.totalDistance))
                        pdfTable.addCell("" + TimeFormatter.instance.formatHourMinute(coord.totalDuration))
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(coord.added) else "" + coord.added
                        pdfTable.addCell(time)
                        pdfTable.addCell("" + coord.actualRecieved)
                    }

                    // The table is stretched to the full page width and handed to the canvas only
                    // after all rows are added. close is reached only when every earlier step has
                    // succeeded.
                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the try, so a failure still leads to the completion notification for
                // a file that was not written.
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    // This report has no subtitle and uses neither vehicleNo nor a date range, so
                    // the table follows the title directly.
                    val title = Paragraph("Subscription Expired Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    // Five equal widths give each column a fifth of the table width.
                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(200f, 200f, 200f, 200f, 200f)))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Vehicle No", "Transporter", "Status",
                        "Subscription Start", "Subscription End"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // isActive prints as Active or Inactive. Transporter and both dates are
                    // prefixed with an empty string, so a null value prints as null; vehicleNo is
                    // passed without that prefix. A null list leaves only the headings.
                    subscriptionExpiredList?.forEach { item ->
                        pdfTable.addCell(item.vehicleNo)
                        pdfTable.addCell("" + item.transporter)
                        pdfTable.addCell(if (item.isActive) "Active" else "Inactive")
                        pdfTable.addCell("" + item.subscriptionStart)
                        pdfTable.addCell("" + item.subscriptionDue)
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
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
            // Here the workbook, sheet and styles are properties of the anonymous Thread. They are
            // therefore created on the calling thread when the object is constructed, and only run
            // executes on the worker.
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                // The address columns C and F get 50 characters each, the time and coordinate
                // columns get 17 to 22, and the four short columns from H to K get 10 each.
                sheet.setColumnWidth(0, 12 * 256)
                sheet.setColumnWidth(1, 17 * 256)
                sheet.setColumnWidth(2, 50 * 256)
                sheet.setColumnWidth(3, 22 * 256)
                sheet.setColumnWidth(4, 17 * 256)
                sheet.setColumnWidth(5, 50 * 256)
                sheet.setColumnWidth(6, 22 * 256)
                sheet.setColumnWidth(7, 10 * 256)
                sheet.setColumnWidth(8, 10 * 256)
                sheet.setColumnWidth(9, 10 * 256)
                sheet.setColumnWidth(10, 10 * 256)
                // The optional twelfth column is decided from the first record alone; an empty
                // list has none.
                if (reportDataList.firstOrNull()?.consumedFuel != null) sheet.setColumnWidth(11, 12 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Status Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                // Built as a mutable list so that Cons. Fuel can be appended as the twelfth
                // heading, under the same first-record check that set the twelfth column width.
                val columns = mutableListOf(
                    "Status", "Start Date Time",
                    "Start Address", "Start Coordinates",
                    "End Date Time", "End Address",
                    "End Coordinates", "Start POI",
                    "End POI", "Total KM", "Duration"
                )
                if (reportDataList.firstOrNull()?.consumedFuel != null) columns.add("Cons. Fuel")

                columns.forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // i runs from 1 to size and reads index i - 1, so an empty list gives the empty
                // range 1..0 and writes no rows. Row i + 3 puts the first record in row 4, which
                // leaves row 3 empty between the headings and the data.
                for (i in 1..reportDataList.size) {
                    val rowData = reportDataList[i - 1]
                    val row = sheet.createRow(i + 3)

                    row.createCell(0).apply {
                        setCellValue(rowData.vehicleStatus)
                        setCellStyle(headerStyle)
                    }
                    // Start and end times follow the 12-hour preference. With it off, the stored
                    // strings are written unchanged.
                    row.createCell(1).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(rowData.startDateTime)
                        else rowData.startDateTime
                        setCellValue(time)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(2).apply {
                        setCellValue(rowData.startAddress)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(3).apply {
                        setCellValue(rowData.startLocation)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(4).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(rowData.endDateTime)
                        else rowData.endDateTime
                        setCellValue(time)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(5).apply {
                        setCellValue(rowData.endAddress)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(6).apply {
                        setCellValue(rowData.endLocation)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(7).apply {
                        setCellValue(rowData.sPoi)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(8).apply {
                        setCellValue(rowData.ePoi)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(9).apply {
                        setCellValue(rowData.distance)
                        setCellStyle(headerStyle)
                    }
                    // A null duration yields a null cell value. Otherwise formatHourMinute
                    // receives the duration converted to Long.
                    row.createCell(10).apply {
                        val duration = if (rowData.duration != null)
                            TimeFormatter.instance.formatHourMinute(rowData.duration!!.toLong())
                        else null
                        setCellValue(duration)
                        setCellStyle(headerStyle)
                    }
                    // The fuel cell is added for each record whose consumedFuel is non-null,
                    // whether or not the first record gave the sheet a Cons. Fuel heading.
                    rowData.consumedFuel?.let {
                        row.createCell(11).apply {
                            setCellValue(it)
                            setCellStyle(headerStyle)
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Status Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " status report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(subTitle.setMarginBottom(10f))

                    // The number of widths matches the number of headings added below: 12 when the
                    // first record has consumedFuel, 11 without (and for an empty list).
                    val widths = if (reportDataList.firstOrNull()?.consumedFuel != null)
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f, 120f)
                    else
                        floatArrayOf(70f, 90f, 200f, 100f, 100f, 200f, 100f, 90f, 90f, 100f, 100f)

                    val pdfTable = Table(UnitValue.createPercentArray(widths))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Status", "Start Date Time",
                        "Start Address", "Start Coordinates",
                        "End Date Time", "End Address",
                        "End Coordinates", "Start POI",
                        "End POI", "Total KM", "Duration"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }
                    // Added after the eleven fixed headings so that it becomes the twelfth column,
                    // under the same first-record test that chose twelve widths.
                    if (reportDataList.firstOrNull()?.consumedFuel != null) {
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph("Cons. Fuel").setFontColor(borderStyles)
                            )
                        )
                    }

                    // Each record adds eleven cells, plus a twelfth when its own consumedFuel is
                    // non-null. The table wraps by cell count, so rows line up with the headings
                    // only while every record matches the first in having or lacking consumedFuel.
                    for (rowData in reportDataList) {
                        pdfTable.addCell("" + rowData.vehicleStatus)
                        // The start time follows the 12-hour preference, read for each record, and
                        // is wrapped in an empty-string prefix before being added.
                        val startTime = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            "" + DateTimeUtils.instance.convertDateTime12h(rowData.startDateTime)
                        else "" + rowData.startDateTime
                        pdfTable.addCell(startTime)
                        pdfTable.addCell("" + rowData.startAddress)
                        pdfTable.addCell("" + rowData.startLocation)
                        val endTime = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(rowData.endDateTime)
                        else "" + rowData.endDateTime
                        pdfTable.addCell(endTime)
                        pdfTable.addCell("" + rowData.endAddress)
                        pdfTable.addCell("" + rowData.endLocation)
                        pdfTable.addCell("" + rowData.sPoi)
                        pdfTable.addCell("" + rowData.ePoi)
                        pdfTable.addCell("" + rowData.distance)
                        // duration must be non-null here. A null throws NullPointerException,
                        // which the catch below prints, so the PDF is not written.
                        pdfTable.addCell("" + TimeFormatter.instance.formatHourMinute(rowData.duration!!.toLong()))
                        rowData.consumedFuel?.let {
                            pdfTable.addCell("" + it)
                        }
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                // Three columns for time, temperature and location, 10, 13 and 16 characters wide.
                sheet.setColumnWidth(0, 10 * 256)
                sheet.setColumnWidth(1, 13 * 256)
                sheet.setColumnWidth(2, 16 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Temperature Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                headerRow.createCell(0).apply { setCellValue("Time"); setCellStyle(boldStyle) }
                headerRow.createCell(1).apply { setCellValue("Temperature"); setCellStyle(boldStyle) }
                headerRow.createCell(2).apply { setCellValue("Location"); setCellStyle(boldStyle) }

                // index + 3 puts the first reading in row 3. y fills the Temperature column, and
                // added is written as stored, without the 12-hour conversion that other reports
                // apply. A null list writes no data rows.
                routeCoordinateList?.forEachIndexed { index, data ->
                    val row = sheet.createRow(index + 3)
                    row.createCell(0).apply { setCellValue(data.added); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(data.y); setCellStyle(headerStyle) }
                    row.createCell(2).apply { setCellValue(data.loc); setCellStyle(headerStyle) }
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Temperature Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " Temperature report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(subTitle.setMarginBottom(10f))

                    // Three equal widths, one for each heading.
                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(100f, 100f, 100f)))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf("Time", "Temperature", "Location").forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Three cells per record match the three columns. y is prefixed with an empty
                    // string to become text, while added and loc are passed as they are.
                    routeCoordinateList?.forEach { data ->
                        pdfTable.addCell(data.added)
                        pdfTable.addCell("" + data.y)
                        pdfTable.addCell(data.loc)
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 17 * 256)
                sheet.setColumnWidth(2, 17 * 256)
                // Columns D to G, the four duration columns, get 10 characters each.
                for (i in 3..6) sheet.setColumnWidth(i, 10 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Travel Summary Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    // The subtitle leaves out vehicleNo because each record names its own vehicle
                    // in column B.
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Report Date", "Vehicle No",
                    "Total distance", "OverSpeed",
                    "Running", "Idle", "Stop"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // Record index 0 goes to row 3. Column A repeats dateRange on every row.
                reportDataList.forEachIndexed { index, data ->
                    val row = sheet.createRow(index + 3)
                    row.createCell(0).apply {
                        setCellValue(dateRange)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(1).apply {
                        setCellValue(data.vehicleNo)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(2).apply {
                        // %.3f rounds to three places in the default locale, so 12.34567 becomes
                        // 12.346, and the cell holds that text rather than a number.
                        setCellValue(String.format("%.3f", data.totalDistance))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(3).apply {
                        // The over-speed, running, idle and stop durations all go through
                        // formatDaysHoursMinutes, in that column order.
                        setCellValue(DateTimeUtils.instance.formatDaysHoursMinutes(data.ovrSpdDuration))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(4).apply {
                        setCellValue(DateTimeUtils.instance.formatDaysHoursMinutes(data.runningDuration))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(5).apply {
                        setCellValue(DateTimeUtils.instance.formatDaysHoursMinutes(data.idleDuration))
                        setCellStyle(headerStyle)
                    }
                    row.createCell(6).apply {
                        setCellValue(DateTimeUtils.instance.formatDaysHoursMinutes(data.stopDuration))
                        setCellStyle(headerStyle)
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Travel Summary Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName +
                                " travel summary report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Seven widths for seven headings: Report Date and Total Distance get 200, the
                    // other five get 100.
                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(200f, 100f, 200f, 100f, 100f, 100f, 100f)))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Report Date", "Vehicle No",
                        "Total Distance", "OverSpeed",
                        "Running", "Idle", "Stop"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Seven cells per record, with the same values and formatting as the Excel
                    // version, so each row has one cell per heading.
                    reportDataList.forEach { data ->
                        pdfTable.addCell("" + dateRange)
                        pdfTable.addCell("" + data.vehicleNo)
                        pdfTable.addCell(String.format("%.3f", data.totalDistance))
                        pdfTable.addCell("" + DateTimeUtils.instance.formatDaysHoursMinutes(data.ovrSpdDuration))
                        pdfTable.addCell("" + DateTimeUtils.instance.formatDaysHoursMinutes(data.runningDuration))
                        pdfTable.addCell("" + DateTimeUtils.instance.formatDaysHoursMinutes(data.idleDuration))
                        pdfTable.addCell("" + DateTimeUtils.instance.formatDaysHoursMinutes(data.stopDuration))
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 18 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                // The fuel column is decided from the first record; an empty list has none.
                if (reportDataList.firstOrNull()?.totalFuelConsumed != null) {
                    sheet.setColumnWidth(3, 20 * 256)
                }

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Day Wise KM Summary Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                // Headings are written one by one here. The optional fourth heading follows the
                // same first-record test used for the fourth column width.
                headerRow.createCell(0).apply { setCellValue("Date"); setCellStyle(boldStyle) }
                headerRow.createCell(1).apply { setCellValue("Total distance (kms)"); setCellStyle(boldStyle) }
                headerRow.createCell(2).apply { setCellValue("Total Duration(hrs)"); setCellStyle(boldStyle) }
                if (reportDataList.firstOrNull()?.totalFuelConsumed != null) {
                    headerRow.createCell(3).apply { setCellValue("Fuel Consumed"); setCellStyle(boldStyle) }
                }

                // indices starts at 0, so the first record goes to row 3, right under the
                // headings.
                for (i in reportDataList.indices) {
                    val data = reportDataList[i]
                    val row = sheet.createRow(i + 3)
                    row.createCell(0).apply { setCellValue(data.date); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(data.totalDistance); setCellStyle(headerStyle) }
                    row.createCell(2).apply { setCellValue(data.hhmmss); setCellStyle(headerStyle) }
                    // A fourth cell is written for each record with a non-null totalFuelConsumed,
                    // whether or not a Fuel Consumed heading exists.
                    data.totalFuelConsumed?.let {
                        row.createCell(3).apply { setCellValue(it); setCellStyle(headerStyle) }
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    // A4 landscape is used because this table has at most four columns.
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A4.rotate())

                    val title = Paragraph("DayWise KM Summary Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " date range between " + date
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Four or three widths, matching the headings added below (three for an empty
                    // list).
                    val widths = if (reportDataList.firstOrNull()?.totalFuelConsumed != null)
                        floatArrayOf(400f, 400f, 400f, 400f) else floatArrayOf(400f, 400f, 400f)

                    val pdfTable = Table(UnitValue.createPercentArray(widths))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    pdfTable.addHeaderCell(
                        Cell().setBackgroundColor(bgColor).add(
                            Paragraph("Date").setFontColor(borderStyles)
                        )
                    )
                    pdfTable.addHeaderCell(
                        Cell().setBackgroundColor(bgColor).add(
                            Paragraph("Total Distance(kms)").setFontColor(borderStyles)
                        )
                    )
                    pdfTable.addHeaderCell(
                        Cell().setBackgroundColor(bgColor).add(
                            Paragraph("Total Duration(hrs)").setFontColor(borderStyles)
                        )
                    )
                    if (reportDataList.firstOrNull()?.totalFuelConsumed != null) {
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph("Fuel Consumed").setFontColor(borderStyles)
                            )
                        )
                    }

                    // Each record adds three cells, plus a fourth when its totalFuelConsumed is
                    // non-null. Rows stay aligned only when every record matches the first on that
                    // field.
                    reportDataList.forEach { data ->
                        pdfTable.addCell("" + data.date)
                        pdfTable.addCell("" + data.totalDistance)
                        pdfTable.addCell("" + data.hhmmss)
                        data.totalFuelConsumed?.let {
                            pdfTable.addCell("" + it)
                        }
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                // Event Type in column A gets 30 characters and Address in column C gets 40.
                sheet.setColumnWidth(0, 30 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 40 * 256)
                sheet.setColumnWidth(3, 20 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    // The title is the caller's reportType text rather than a fixed report name.
                    setCellValue(reportType)
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                headerRow.createCell(0).apply { setCellValue("Event Type"); setCellStyle(boldStyle) }
                headerRow.createCell(1).apply { setCellValue("Location"); setCellStyle(boldStyle) }
                headerRow.createCell(2).apply { setCellValue("Address"); setCellStyle(boldStyle) }
                headerRow.createCell(3).apply { setCellValue("Created On"); setCellStyle(boldStyle) }

                // With i starting at 1 and the row at i + 3, the first record lands in row 4,
                // leaving row 3 empty.
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    val row = sheet.createRow(i + 3)
                    row.createCell(0).apply {
                        // Only DMS and ADAS records get an event value, dmsEvent or adasEvent
                        // respectively. Any other reportType leaves the styled cell without a
                        // value.
                        when (data.reportType) {
                            "DMS" -> setCellValue(data.dmsEvent)
                            "ADAS" -> setCellValue(data.adasEvent)
                        }
                        setCellStyle(headerStyle)
                    }
                    row.createCell(1).apply {
                        setCellValue(data.loc)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(2).apply {
                        setCellValue(data.address)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(3).apply {
                        // In 12-hour mode the first space-separated part of added is placed before
                        // the converted value, so an added of "D T" yields "D " followed by
                        // convertDateTime12h's result. A null added leaves the cell without a
                        // value.
                        if (AppPreferences.accessor.isTwelveHourTimeFormat) {
                            val parts = data.added?.split(" ")
                            val formatted = DateTimeUtils.instance.convertDateTime12h(data.added)
                            if (parts != null) setCellValue("${parts[0]} $formatted")
                        } else {
                            setCellValue(data.added)
                        }
                        setCellStyle(headerStyle)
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A4.rotate())

                    // Both the title and the subtitle use reportTypeName, so the same method
                    // serves each video report type.
                    val title = Paragraph(reportTypeName)
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                reportTypeName + " between " + date
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(200f, 200f, 300f, 200f)))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Event Type", "Location",
                        "Address", "Created On"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // The event cell is added only for DMS and ADAS. A record of any other type
                    // adds three cells and shifts later cells by one column, so rows line up only
                    // when every record is DMS or ADAS.
                    reportDataList.forEach { data ->
                        when (data.reportType) {
                            "DMS" -> pdfTable.addCell("" + data.dmsEvent)
                            "ADAS" -> pdfTable.addCell("" + data.adasEvent)
                        }
                        pdfTable.addCell("" + data.loc)
                        pdfTable.addCell("" + data.address)
                        // Unlike the Excel export, the 12-hour value is added without the leading
                        // part of added.
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.addCell(time)
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 18 * 256)
                // Columns B to E get 20 characters each, and Address in column F gets 50.
                for (i in 1..4) sheet.setColumnWidth(i, 20 * 256)
                sheet.setColumnWidth(5, 50 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Driving Behaviour Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Violation Type", "Driver Name",
                    "Location", "Remark",
                    "Added", "Address"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // The first record lands in row 4 because i starts at 1 and the row is i + 3.
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    val row = sheet.createRow(i + 3)
                    row.createCell(0).apply { setCellValue(data.violationType); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(data.driverName); setCellStyle(headerStyle) }
                    row.createCell(2).apply { setCellValue(data.location); setCellStyle(headerStyle) }
                    row.createCell(3).apply { setCellValue(data.remark); setCellStyle(headerStyle) }
                    // Only the Added column follows the 12-hour preference; the other five values
                    // are written as stored.
                    row.createCell(4).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else data.added
                        setCellValue(time)
                        setCellStyle(headerStyle)
                    }
                    row.createCell(5).apply { setCellValue(data.address); setCellStyle(headerStyle) }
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A4.rotate())

                    // The title reads the first record's vehicleNo; an empty list has none.
                    val title = Paragraph((reportDataList.firstOrNull()?.vehicleNo ?: "") + "Driving Behaviour Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName +
                                " Driving Behaviour report between " + date
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(subTitle.setMarginBottom(10f))

                    // Six widths for six headings: Location and Added get 100, the rest get 200.
                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(200f, 200f, 100f, 200f, 100f, 200f)))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "violation Type", "Driver Name",
                        "Location", "Remark",
                        "Added", "Address"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Six cells per record in heading order, with the same 12-hour rule as the
                    // Excel version.
                    reportDataList.forEach { data ->
                        pdfTable.addCell("" + data.violationType)
                        pdfTable.addCell("" + data.driverName)
                        pdfTable.addCell("" + data.location)
                        pdfTable.addCell("" + data.remark)
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.addCell(time)
                        pdfTable.addCell("" + data.address)
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                // Five columns. Status gets only 7 characters because it holds Active or Inactive.
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 7 * 256)
                sheet.setColumnWidth(3, 12 * 256)
                sheet.setColumnWidth(4, 12 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Subscription Expired Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                // This report has no subtitle, so the headings sit in row 1 directly under the
                // merged title row.
                val headerRow = sheet.createRow(1)
                listOf(
                    "Vehicle No.", "Transporter",
                    "Status", "Subscription Start",
                    "Subscription End"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // A null list skips the loop and writes only the title and headings.
                subscriptionExpiredList?.let {
                    for (i in it.indices) {
                        val data = it[i]
                        // Data rows start below the header row
                        val row = sheet.createRow(i + 2)
                        row.createCell(0).apply { setCellValue(data.vehicleNo); setCellStyle(headerStyle) }
                        row.createCell(1).apply { setCellValue(data.transporter); setCellStyle(headerStyle) }
                        // isActive becomes the text Active or Inactive rather than a boolean cell.
                        row.createCell(2).apply {
                            setCellValue(if (data.isActive) "Active" else "Inactive")
                            setCellStyle(headerStyle)
                        }
                        row.createCell(3).apply { setCellValue(data.subscriptionStart); setCellStyle(headerStyle) }
                        row.createCell(4).apply { setCellValue(data.subscriptionDue); setCellStyle(headerStyle) }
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 18 * 256)
                sheet.setColumnWidth(1, 15 * 256)
                sheet.setColumnWidth(2, 15 * 256)
                // Columns D to L, from Engine Hrs to Total Thefts, get 20 characters each.
                for (i in 3..11) sheet.setColumnWidth(i, 20 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Fuel Consumption Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    // Here the user name and vehicleNo are joined with no space between them.
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Date", "Initial Fuel(L)", "Final Fuel(L)",
                    "Engine Hrs", "Engine Hrs In Motion",
                    "Consumed In Motion(L)", "Fuel In Idle(L)",
                    "Total Fuel Filled(L)", "Fuel Theft(L)",
                    "Fuel Consumed(L)", "Total Fillings", "Total Thefts"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // With i starting at 1 and the row at i + 2, the first record goes to row 3,
                // directly under the headings.
                for (i in 1..reportDataList.size) {
                    val data = reportDataList[i - 1]
                    val row = sheet.createRow(i + 2)
                    row.createCell(0).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else data.added
                        setCellValue(time); setCellStyle(headerStyle)
                    }
                    // initialFuel, finalFuel, fuelTheft and both counts are written through
                    // toString, so Excel stores them as text.
                    row.createCell(1).apply { setCellValue(data.initialFuel.toString()); setCellStyle(headerStyle) }
                    row.createCell(2).apply { setCellValue(data.finalFuel.toString()); setCellStyle(headerStyle) }
                    row.createCell(3).apply {
                        // Engine Hrs adds the running and idle durations before formatting:
                        // running 30 and idle 15 pass 45 to formatElapsed. Engine Hrs In Motion,
                        // in the next column, uses running alone.
                        setCellValue(DateTimeUtils.instance.formatElapsed((data.runningDuration + data.idleDuration).toLong())); setCellStyle(headerStyle)
                    }
                    row.createCell(4).apply {
                        setCellValue(DateTimeUtils.instance.formatElapsed(data.runningDuration.toLong())); setCellStyle(headerStyle)
                    }
                    row.createCell(5).apply {
                        // The fuel volumes in columns F, G, H and J round to two places in the
                        // default locale, so 3.456 becomes 3.46.
                        setCellValue(String.format("%.2f", data.runningFuelConsumption)); setCellStyle(headerStyle)
                    }
                    row.createCell(6).apply {
                        setCellValue(String.format("%.2f", data.idleFuelConsumption)); setCellStyle(headerStyle)
                    }
                    row.createCell(7).apply {
                        setCellValue(String.format("%.2f", data.fuelFilled)); setCellStyle(headerStyle)
                    }
                    row.createCell(8).apply { setCellValue(data.fuelTheft.toString()); setCellStyle(headerStyle) }
                    row.createCell(9).apply {
                        setCellValue(String.format("%.2f", data.fuelConsume)); setCellStyle(headerStyle)
                    }
                    row.createCell(10).apply { setCellValue(data.fuelFillCount.toString()); setCellStyle(headerStyle) }
                    row.createCell(11).apply { setCellValue(data.fuelEjectCount.toString()); setCellStyle(headerStyle) }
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Fuel Consumption Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + vehicleNo +
                                "Fuel Consumption report between " + date
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Twelve widths for twelve headings, with Date the narrowest at 50.
                    val pdfTable = Table(UnitValue.createPercentArray(
                        floatArrayOf(50f, 100f, 100f, 200f, 300f, 300f, 300f, 300f, 200f, 200f, 200f, 200f)
                    ))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Date", "Initial Fuel(L)", "Final Fuel(L)",
                        "Engine Hrs", "Engine Hrs In Motion",
                        "Consumed In Motion(L)", "Fuel In Idle(L)",
                        "Total Fuel Filled(L)", "Fuel Theft(L)",
                        "Fuel Consumed(L)", "Total Fillings", "Total Thefts"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Twelve cells per record in heading order, with the same rounding and the
                    // same running-plus-idle sum as the Excel export.
                    reportDataList.forEach { data ->
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.addCell(time)
                        pdfTable.addCell("" + data.initialFuel)
                        pdfTable.addCell("" + data.finalFuel)
                        pdfTable.addCell("" + DateTimeUtils.instance.formatElapsed((data.runningDuration + data.idleDuration).toLong()))
                        pdfTable.addCell("" + DateTimeUtils.instance.formatElapsed(data.runningDuration.toLong()))
                        pdfTable.addCell(String.format("%.2f", data.runningFuelConsumption))
                        pdfTable.addCell(String.format("%.2f", data.idleFuelConsumption))
                        pdfTable.addCell(String.format("%.2f", data.fuelFilled))
                        pdfTable.addCell("" + data.fuelTheft)
                        pdfTable.addCell(String.format("%.2f", data.fuelConsume))
                        pdfTable.addCell("" + data.fuelFillCount)
                        pdfTable.addCell("" + data.fuelEjectCount)
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 13 * 256)
                sheet.setColumnWidth(2, 10 * 256)
                sheet.setColumnWidth(3, 30 * 256)
                sheet.setColumnWidth(4, 14 * 256)
                sheet.setColumnWidth(5, 14 * 256)
                sheet.setColumnWidth(6, 14 * 256)
                sheet.setColumnWidth(7, 19 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Fuel Chart Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Vehicle No.", "Status", "Fuel(ltr)",
                    "Time", "Sped(Km/h)", "Distance",
                    "Duration", "Address"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // Rows start at 3 because i begins at 1 and the row is i + 2.
                for (i in 1..routeCoordinateList.size) {
                    val data = routeCoordinateList[i - 1]
                    val row = sheet.createRow(i + 2)
                    row.createCell(0).apply { setCellValue(vehicleNo); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(data.status); setCellStyle(headerStyle) }
                    // y fills the Fuel(ltr) column, written as passed.
                    row.createCell(2).apply { setCellValue(data.y); setCellStyle(headerStyle) }
                    row.createCell(3).apply {
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else data.added
                        setCellValue(time); setCellStyle(headerStyle)
                    }
                    // speed and duration are converted to Double so they stay numeric cells.
                    row.createCell(4).apply { setCellValue(data.speed.toDouble()); setCellStyle(headerStyle) }
                    row.createCell(5).apply { setCellValue(data.distance); setCellStyle(headerStyle) }
                    row.createCell(6).apply { setCellValue(data.duration.toDouble()); setCellStyle(headerStyle) }
                    row.createCell(7).apply { setCellValue(data.address); setCellStyle(headerStyle) }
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.setColumnWidth(0, 10 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                sheet.setColumnWidth(3, 14 * 256)
                sheet.setColumnWidth(4, 30 * 256)
                sheet.setColumnWidth(5, 20 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Fuel Fill Eject Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Report Type", "Start Date", "End Date",
                    "Fuel Qty(ltr)", "Location", "Address"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // Rows start at 3 because i begins at 1 and the row is i + 2.
                for (i in 1..routeCoordinateList.size) {
                    val data = routeCoordinateList[i - 1]
                    val row = sheet.createRow(i + 2)
                    row.createCell(0).apply { setCellValue(data.reportType); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(data.startDate); setCellStyle(headerStyle) }
                    row.createCell(2).apply { setCellValue(data.endDate); setCellStyle(headerStyle) }
                    row.createCell(3).apply {
                        // fuelQuntity rounds to two places in the default locale, so 40.125
                        // becomes 40.13.
                        setCellValue(String.format("%.2f", data.fuelQuntity)); setCellStyle(headerStyle)
                    }
                    row.createCell(4).apply { setCellValue(data.location); setCellStyle(headerStyle) }
                    row.createCell(5).apply {
                        // A null address is written as Not Found.
                        setCellValue(data.address ?: "Not Found"); setCellStyle(headerStyle)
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Fuel Fill Eject Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " fuel fill eject report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    val pdfTable = Table(UnitValue.createPercentArray(
                        floatArrayOf(90f, 100f, 100f, 90f, 200f, 200f)
                    ))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    // The first heading reads Fuel Type here, but the column holds the same
                    // reportType value that the Excel sheet labels Report Type.
                    listOf(
                        "Fuel Type", "Start Date", "End Date",
                        "Fuel Qty(ltr)", "Location", "Address"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Six cells per record, matching the six widths and headings. The address
                    // falls back to Not Found, as in the Excel export.
                    routeCoordinateList.forEach { data ->
                        pdfTable.addCell("" + data.reportType)
                        pdfTable.addCell("" + data.startDate)
                        pdfTable.addCell("" + data.endDate)
                        pdfTable.addCell("" + String.format("%.2f", data.fuelQuntity))
                        pdfTable.addCell("" + data.location)
                        pdfTable.addCell(
                            if (data.address == null) "Not Found" else "" + data.address
                        )
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Fuel Chart Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " Fuel chart report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Eight widths for eight headings, with Time the widest at 200.
                    val pdfTable = Table(UnitValue.createPercentArray(
                        floatArrayOf(90f, 70f, 55f, 200f, 70f, 80f, 80f, 90f)
                    ))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Vehicle No", "Status", "Fuel(ltr)",
                        "Time", "Speed", "Distance",
                        "Duration", "Address"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Eight cells per record. A null address prints as --, where the fill-eject
                    // reports use Not Found.
                    routeCoordinateList.forEach { data ->
                        pdfTable.addCell(vehicleNo)
                        pdfTable.addCell(data.status)
                        pdfTable.addCell("" + data.y)
                        val time = if (AppPreferences.accessor.isTwelveHourTimeFormat)
                            DateTimeUtils.instance.convertDateTime12h(data.added) else "" + data.added
                        pdfTable.addCell(time)
                        pdfTable.addCell("" + data.speed)
                        pdfTable.addCell("" + data.distance)
                        pdfTable.addCell("" + data.duration)
                        pdfTable.addCell(
                            if (data.address != null) "" + data.address
                            else "--"
                        )
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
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
                val workbook = HSSFWorkbook()
                val sheet = workbook.createSheet()
                val boldStyle = createBoldStyle(workbook)
                val headerStyle = createHeaderStyle(workbook)

                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 15 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                sheet.setColumnWidth(3, 20 * 256)
                sheet.setColumnWidth(4, 15 * 256)
                sheet.setColumnWidth(5, 24 * 256)
                sheet.setColumnWidth(6, 16 * 256)
                sheet.setColumnWidth(7, 16 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Fuel Summary Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Vehicle No.", "Mileage", "Avg. Speed(km/h)",
                    "Max. Speed(km/h)", "Movement Time",
                    "Engine operation Time", "Initial Value", "Final Value"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // Each vehicle gets a name row, its day rows and a total row
                var position = 3
                // Rows grow per vehicle. With position 3, the first name row is 4; two day entries
                // fill rows 5 and 6, the total lands in 7, and position becomes 7, so the next
                // vehicle's name row is 8. Row 3 stays empty.
                for (data in fuelSummaryDataList) {
                    var row = position + 1
                    val hRow = sheet.createRow(row)
                    // The vehicle name goes in column E, the fifth column, on a row of its own.
                    hRow.createCell(4).apply {
                        setCellStyle(boldStyle)
                        setCellValue(data.vehicleNo)
                    }

                    // With a null day list, the total row follows the name row directly.
                    if (data.dayWiseFuelSummary != null) {
                        for (dayWise in data.dayWiseFuelSummary) {
                            row++
                            val vRow = sheet.createRow(row)
                            vRow.createCell(0).apply { setCellValue(dayWise.date); setCellStyle(headerStyle) }
                            vRow.createCell(1).apply { setCellValue(dayWise.distance); setCellStyle(headerStyle) }
                            vRow.createCell(2).apply { setCellValue(dayWise.avgSpeed); setCellStyle(headerStyle) }
                            vRow.createCell(3).apply { setCellValue(dayWise.maxSpeed); setCellStyle(headerStyle) }
                            vRow.createCell(4).apply { setCellValue(dayWise.mTime); setCellStyle(headerStyle) }
                            vRow.createCell(5).apply { setCellValue(dayWise.eTime); setCellStyle(headerStyle) }
                            vRow.createCell(6).apply { setCellValue(dayWise.initialVolume); setCellStyle(headerStyle) }
                            vRow.createCell(7).apply { setCellValue(dayWise.finalVolume); setCellStyle(headerStyle) }
                        }
                    }

                    position = row + 1
                    val tRow = sheet.createRow(position)
                    // The total row uses mTime and eTime, as the day rows do; the PDF export reads
                    // movementTime and engineTime instead.
                    tRow.createCell(0).apply { setCellValue("Total"); setCellStyle(boldStyle) }
                    tRow.createCell(1).apply { setCellValue(data.distance); setCellStyle(headerStyle) }
                    tRow.createCell(2).apply { setCellValue(data.avgSpeed); setCellStyle(headerStyle) }
                    tRow.createCell(3).apply { setCellValue(data.maxSpeed); setCellStyle(headerStyle) }
                    tRow.createCell(4).apply { setCellValue(data.mTime); setCellStyle(headerStyle) }
                    tRow.createCell(5).apply { setCellValue(data.eTime); setCellStyle(headerStyle) }
                    tRow.createCell(6).apply { setCellValue(data.initialVolume); setCellStyle(headerStyle) }
                    tRow.createCell(7).apply { setCellValue(data.finalVolume); setCellStyle(headerStyle) }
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Fuel Summary Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " fuel summary report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Eight widths for eight columns; each group of eight cells below fills
                    // exactly one row.
                    val pdfTable = Table(UnitValue.createPercentArray(
                        floatArrayOf(90f, 70f, 45f, 50f, 200f, 200f, 200f, 200f)
                    ))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    WebColors.getRGBColor("#808080")
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Vehicle", "Mileage", "Avg. Speed(km/h)",
                        "Max. Speed(km/h)", "Movement Time",
                        "Engine Operation Time", "Initial Volume", "Final Volume"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // A second background, parsed from the fuel_summary_report_bg string resource,
                    // marks the per-vehicle sub-heading rows.
                    val summaryBgColor = WebColors.getRGBColor(context.resources.getString(R.string.fuel_summary_report_bg))

                    // Each vehicle adds a summary row of eight cells, then a sub-heading row of
                    // eight labels in the second color, then eight cells per day. Every group
                    // therefore fills whole rows and the columns stay aligned.
                    for (data in fuelSummaryDataList) {
                        pdfTable.addCell(data.vehicleNo)
                        pdfTable.addCell("" + data.distance)
                        pdfTable.addCell("" + data.avgSpeed)
                        pdfTable.addCell("" + data.maxSpeed)
                        pdfTable.addCell("" + data.movementTime)
                        pdfTable.addCell("" + data.engineTime)
                        pdfTable.addCell("" + data.initialVolume)
                        pdfTable.addCell("" + data.finalVolume)

                        listOf(
                            "Date", "Mileage", "Avg. Speed(km/h)",
                            "Max. Speed(km/h)", "Movement Time",
                            "Engine Operation Time", "Initial Volume", "Final Volume"
                        ).forEach { heading ->
                            pdfTable.addCell(
                                Cell().setBackgroundColor(summaryBgColor).add(
                                    Paragraph(heading).setFontColor(ColorConstants.WHITE)
                                )
                            )
                        }

                        // A null day list leaves the vehicle with only its summary row and
                        // sub-heading row.
                        if (data.dayWiseFuelSummary != null) {
                            for (dayWise in data.dayWiseFuelSummary) {
                                pdfTable.addCell(dayWise.date)
                                pdfTable.addCell("" + dayWise.distance)
                                pdfTable.addCell("" + dayWise.avgSpeed)
                                pdfTable.addCell("" + dayWise.maxSpeed)
                                pdfTable.addCell("" + dayWise.movementTime)
                                pdfTable.addCell("" + dayWise.engineTime)
                                pdfTable.addCell("" + dayWise.initialVolume)
                                pdfTable.addCell("" + dayWise.finalVolume)
                            }
                        }
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 18 * 256)
                sheet.setColumnWidth(1, 20 * 256)
                // The arrival, departure and halt columns C to E get 17 characters each.
                for (i in 2..4) sheet.setColumnWidth(i, 17 * 256)

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("Geofence Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + " " + vehicleNo + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                listOf(
                    "Vehicle No", "Geofence Name", "Arrival Time",
                    "Departure Time", "Halt Time"
                ).forEachIndexed { index, title ->
                    headerRow.createCell(index).apply {
                        setCellValue(title)
                        setCellStyle(boldStyle)
                    }
                }

                // The first record goes to row 4 because i starts at 1 and the row is i + 3.
                for (i in 1..reportDataList.size) {
                    val model = reportDataList[i - 1]
                    val row = sheet.createRow(i + 3)
                    // The exporter's vehicleNo fills column A on every row; the records supply
                    // only the geofence name and the times.
                    row.createCell(0).apply { setCellValue(vehicleNo); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(model.name); setCellStyle(headerStyle) }
                    row.createCell(2).apply { setCellValue(model.inTime); setCellStyle(headerStyle) }
                    row.createCell(3).apply { setCellValue(model.outTime); setCellStyle(headerStyle) }
                    row.createCell(4).apply { setCellValue(model.haltTime); setCellStyle(headerStyle) }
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A3.rotate())

                    val title = Paragraph("Geofence Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName + " " +
                                vehicleNo + " Geofence report between " + dateRange
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Five widths for five headings, with Arrival Time the widest at 200.
                    val pdfTable = Table(UnitValue.createPercentArray(floatArrayOf(100f, 100f, 200f, 100f, 100f)))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    listOf(
                        "Vehicle No", "Geofence Name",
                        "Arrival Time", "Departure  Time", "Halt Time"
                    ).forEach { heading ->
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph(heading).setFontColor(borderStyles)
                            )
                        )
                    }

                    // Five cells per record. Every value is prefixed with an empty string, so
                    // nulls print as null.
                    reportDataList.forEach { model ->
                        pdfTable.addCell("" + vehicleNo)
                        pdfTable.addCell("" + model.name)
                        pdfTable.addCell("" + model.inTime)
                        pdfTable.addCell("" + model.outTime)
                        pdfTable.addCell("" + model.haltTime)
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, AppConstants.instance.pdfType, notificationId)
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
            private val workbook = HSSFWorkbook()
            private val sheet = workbook.createSheet()
            private val boldStyle = createBoldStyle(workbook)
            private val headerStyle = createHeaderStyle(workbook)

            override fun run() {
                sheet.setColumnWidth(0, 20 * 256)
                sheet.setColumnWidth(1, 18 * 256)
                sheet.setColumnWidth(2, 20 * 256)
                // Whether the fuel column exists depends on the first record's milage; an empty
                // list has none.
                if ((reportDataList.firstOrNull()?.milage ?: 0.0) > 1.1) {
                    sheet.setColumnWidth(3, 20 * 256)
                }

                val row0 = sheet.createRow(0)
                row0.createCell(0).apply {
                    setCellValue("KM Summary Report")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(0, 0, 0, 4))

                val row1 = sheet.createRow(1)
                row1.createCell(0).apply {
                    setCellValue(rolePrefix() + AppPreferences.accessor.userName + "  date range between $dateRange")
                    setCellStyle(boldStyle)
                }
                sheet.addMergedRegion(CellRangeAddress(1, 1, 0, 4))

                val headerRow = sheet.createRow(2)
                headerRow.createCell(0).apply { setCellValue("Vehicle No."); setCellStyle(boldStyle) }
                headerRow.createCell(1).apply { setCellValue("Total distance (kms)"); setCellStyle(boldStyle) }
                headerRow.createCell(2).apply { setCellValue("Total Duration(hrs)"); setCellStyle(boldStyle) }
                // The Fuel Consumed heading appears only when the first record's milage is above
                // 1.1, matching the fourth column width set above.
                if ((reportDataList.firstOrNull()?.milage ?: 0.0) > 1.1) {
                    headerRow.createCell(3).apply {
                        setCellValue("Fuel Consumed(ltr)"); setCellStyle(boldStyle)
                    }
                }

                // indices starts at 0, so the first vehicle goes to row 3.
                for (i in reportDataList.indices) {
                    val data = reportDataList[i]
                    val row = sheet.createRow(i + 3)
                    row.createCell(0).apply { setCellValue(data.vehicleNo); setCellStyle(headerStyle) }
                    row.createCell(1).apply { setCellValue(data.totalDistance); setCellStyle(headerStyle) }
                    row.createCell(2).apply {
                        // totalTime goes through formatHmsDuration before it is written.
                        setCellValue(DateTimeUtils.instance.formatHmsDuration(data.totalTime)); setCellStyle(headerStyle)
                    }
                    // Fuel is distance divided by milage, rounded to two places: 250 km at milage
                    // 12.5 gives 20.00. The > 1.1 test keeps the divisor above zero in this
                    // branch, and it is checked for each record.
                    if (data.milage > 1.1) {
                        row.createCell(3).apply {
                            setCellValue(String.format("%.2f", data.totalDistance / data.milage))
                            setCellStyle(headerStyle)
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
                    val pdfWriter = PdfWriter(outputStream)
                    val pdfDocument = PdfDocument(pdfWriter)
                    // A4 landscape is used because this table has three or four columns.
                    val pdfCanvas = PdfCanvas(pdfDocument, PageSize.A4.rotate())

                    val title = Paragraph("KM Summary Report")
                    title.setFontSize(33f)
                    title.setTextAlignment(TextAlignment.CENTER)
                    pdfCanvas.applyAction(title.setMarginBottom(20f))

                    val subTitle = Paragraph(
                        rolePrefix() + AppPreferences.accessor.userName +
                                " km summary report between " + date
                    )
                    subTitle.setFontSize(20f)
                    subTitle.setTextAlignment(TextAlignment.CENTER)
                    subTitle.setMarginBottom(10f)
                    pdfCanvas.applyAction(subTitle)

                    // Three or four widths, matching the headings added below. The choice uses
                    // only the first record (three for an empty list).
                    val widths = if ((reportDataList.firstOrNull()?.milage ?: 0.0) > 1.1)
                        floatArrayOf(400f, 400f, 400f, 400f)
                    else
                        floatArrayOf(400f, 400f, 400f)

                    val pdfTable = Table(UnitValue.createPercentArray(widths))
                    val bgColor = WebColors.getRGBColor(context.resources.getString(R.string.color_accent))
                    val borderStyles = ColorConstants.WHITE

                    pdfTable.addHeaderCell(
                        Cell().setBackgroundColor(bgColor).add(
                            Paragraph("Vehicle No").setFontColor(borderStyles)
                        )
                    )
                    pdfTable.addHeaderCell(
                        Cell().setBackgroundColor(bgColor).add(
                            Paragraph("Total Distance(kms)").setFontColor(borderStyles)
                        )
                    )
                    pdfTable.addHeaderCell(
                        Cell().setBackgroundColor(bgColor).add(
                            Paragraph("Total Duration(hrs)").setFontColor(borderStyles)
                        )
                    )
                    if ((reportDataList.firstOrNull()?.milage ?: 0.0) > 1.1) {
                        pdfTable.addHeaderCell(
                            Cell().setBackgroundColor(bgColor).add(
                                Paragraph("Fuel Consumed(ltr)").setFontColor(borderStyles)
                            )
                        )
                    }

                    // Each record adds three cells, plus one when its own milage is above 1.1.
                    // Rows align only while every record falls on the same side of 1.1 as the
                    // first.
                    reportDataList.forEach { data ->
                        pdfTable.addCell("" + data.vehicleNo)
                        pdfTable.addCell("" + data.totalDistance)
                        pdfTable.addCell("" + DateTimeUtils.instance.formatHmsDuration(data.totalTime))
                        if (data.milage > 1.1) {
                            // Uses the same division and rounding as the Excel export, so 250 /
                            // 12.5 gives 20.00.
                            pdfTable.addCell("" + String.format("%.2f", data.totalDistance / data.milage))
                        }
                    }

                    pdfCanvas.applyAction(pdfTable.setWidth(UnitValue.createPercentValue(100f)))
                    pdfCanvas.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted even after an exception.
                notifyDownloadComplete(outputFile, "pdf", notificationId)
            }
        }.start()
    }
}
