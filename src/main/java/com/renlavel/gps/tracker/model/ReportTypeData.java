/*
 * Pairs one report type name with its distance and duration totals.
 */
package com.renlavel.gps.tracker.model;

/**
 * Distance and duration of one report type (e.g. "srt") in a travel summary.
 */
public final class ReportTypeData {
    private String reportType;
    private double distance;
    /**
     * A double, unlike the long totalTime in GroupSummaryKM, so fractional durations are kept.
     * Both values default to 0.0 until set.
     */
    private double duration;

    public final String getReportType() {
        return this.reportType;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }
}
