/*
 * Holds app-wide timing values, sizes and string keys in static fields, most of them read through
 * getters on one shared object. Both instance and INSTANCE refer to that same object, so callers
 * may use either name, and the getters return the same static values whichever name is used.
 */
package app.login;

public final class AppConstants {

    public static final AppConstants instance = new AppConstants();
    public static final AppConstants INSTANCE = instance;

    private AppConstants() {
    }

    /**
     * Timing values are in milliseconds: 30000 is thirty seconds and 5000 is five seconds.
     */
    private static int requestTimeoutMs = 30000;
    private static int pollIntervalMs = 5000;
    private static int refreshIntervalMs = 30000;
    /**
     * A count of days, not milliseconds, unlike the three values above it.
     */
    private static int maxRangeDays = 7;

    public int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    public int getPollIntervalMs() {
        return pollIntervalMs;
    }

    public int getRefreshIntervalMs() {
        return refreshIntervalMs;
    }

    public int getMaxRangeDays() {
        return maxRangeDays;
    }

    /**
     * These keys are public and non-final, so callers read them directly rather than through
     * getters, and any caller could also reassign them.
     */
    public static String vehicleIdKey = "vehicleId",
            vehicleNoKey = "vehicleNo",
            vehicleStatusKey = "vehicleStatus",
            behaviourKey = "behaviour",
            transferableModelKey = "transferable_model",
            vehicleTypeKey = "vehicleType";

    /**
     * Reachable only through the getters below; nothing in this class assigns them after
     * initialization, so each getter returns the literal written here.
     */
    private static String searchingDate = "searching date",
            apiLock = "apiLock",
            geofenceUser = "geofenceUser",
            ph = "ph",
            startDate = "startDate",
            endDate = "endDate",
            fragmentGroupSummary = "fragment_group_summary",
            dateRange = "daterange",
            reportTypes = "reporttypes",
            isLock = "isLock",
            simNumber = "simNumber",
            pdfType = "pdf",
            excelMimeType = "vnd.ms-excel",
            ticketId = "ticket_id",
            from = "from",
            xlsExtension = ".xls",
            xlsxExtension = ".xlsx",
            assigningFlag = "ISASSIGNING";

    /**
     * A plain item count, returned by getPageSize.
     */
    private static int pageSize = 100;

    /**
     * Returned unchanged by getLatitude and getLongitude, so any code matching these keys must use
     * the exact strings written here.
     */
    private static String latitude = "latitude", longitude = "longi";

    public String getSearchingDate() {
        return searchingDate;
    }

    public String getApiLock() {
        return apiLock;
    }

    public String getGeofenceUser() {
        return geofenceUser;
    }

    public String getPh() {
        return ph;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFragmentGroupSummary() {
        return fragmentGroupSummary;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getReportTypes() {
        return reportTypes;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPdfType() {
        return pdfType;
    }

    public String getExcelMimeType() {
        return excelMimeType;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getFrom() {
        return from;
    }

    public String getXlsExtension() {
        return xlsExtension;
    }

    public String getXlsxExtension() {
        return xlsxExtension;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAssigningFlag() {
        return assigningFlag;
    }
}
