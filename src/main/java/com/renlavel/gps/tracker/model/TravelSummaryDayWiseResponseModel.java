/*
 * Pairs a day's report date text with one TravelSummaryModel; with getters only, both stay null
 * unless filled some other way.
 */
package com.renlavel.gps.tracker.model;

/**
 * Travel summary of one day.
 */
public final class TravelSummaryDayWiseResponseModel {
    private String reportDate;
    private TravelSummaryModel travelSummaryModel;

    public final String getReportDate() {
        return this.reportDate;
    }

    public final TravelSummaryModel getTravelSummaryModel() {
        return this.travelSummaryModel;
    }
}
