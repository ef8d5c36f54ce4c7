package com.renlavel.gps.tracker.model;

/**
 * Dashboard totals (ApiResponseModel.dashboardData). No caller reads its members.
 */
public final class TotalSummeryDashboard {
}
