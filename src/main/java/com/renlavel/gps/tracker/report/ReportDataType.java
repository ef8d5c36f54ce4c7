/*
 * Names the two kinds of report data.
 */
package com.renlavel.gps.tracker.report;

public enum ReportDataType {
    reportData,
    fuelReportData
}
