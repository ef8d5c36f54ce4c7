/*
 * Generic envelope for API responses. It holds a status, a code, a message and a typed payload T,
 * plus named list and summary fields that a given response may fill. Only fields whose keys appear
 * in the JSON are set, and the rest stay null. Gson maps the key serviceAlertResponseDTOList onto
 * the maintenance alert list, while the other fields use their own names as keys.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ApiResponseModel<T> {
    private String status;
    /**
     * 0 when the response has no code.
     */
    private int code;
    private String message;
    /**
     * With Gson, T is filled as the intended type only when the caller supplies the full generic
     * type, for example through a TypeToken; otherwise a JSON object lands here as a map.
     */
    private T data;
    @SerializedName("serviceAlertResponseDTOList")
    private ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList;
    private ArrayList<VehicleData> vehicleDataList;
    /**
     * Read from the JSON key notifications, even though the accessors call it notificationsData.
     */
    private ArrayList<NotificationResponse> notifications;
    private ArrayList<SubscriptionDataModels> subscriptionDataModels;
    private TotalSummeryDashboard dashboardData;
    private ArrayList<VehicleCoordinate> coordinates;
    private ArrayList<TravelSummaryDTO> statusGroupReportResponseModels;
    private ArrayList<StoppageSummaryDTO> stoppageModels;

    public final int getCode() {
        return this.code;
    }

    public final ArrayList<VehicleCoordinate> getCoordinates() {
        return this.coordinates;
    }

    public final T getData() {
        return this.data;
    }

    public final ArrayList<MaintenanceAlertData> getMaintenanceAlertDataArrayList() {
        return this.maintenanceAlertDataArrayList;
    }

    public final String getMessage() {
        return this.message;
    }

    public final ArrayList<NotificationResponse> getNotificationsData() {
        return this.notifications;
    }

    public final String getStatus() {
        return this.status;
    }

    public final ArrayList<TravelSummaryDTO> getStatusGroupReportResponseModels() {
        return this.statusGroupReportResponseModels;
    }

    public final ArrayList<StoppageSummaryDTO> getStoppageModels() {
        return this.stoppageModels;
    }

    public final ArrayList<SubscriptionDataModels> getSubscriptionDataModels() {
        return this.subscriptionDataModels;
    }

    public final ArrayList<VehicleData> getVehicleDataList() {
        return this.vehicleDataList;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setCoordinates(ArrayList<VehicleCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMaintenanceAlertDataArrayList(ArrayList<MaintenanceAlertData> arrayList) {
        this.maintenanceAlertDataArrayList = arrayList;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setNotificationsData(ArrayList<NotificationResponse> arrayList) {
        this.notifications = arrayList;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setStatusGroupReportResponseModels(ArrayList<TravelSummaryDTO> arrayList) {
        this.statusGroupReportResponseModels = arrayList;
    }

    public final void setStoppageModels(ArrayList<StoppageSummaryDTO> arrayList) {
        this.stoppageModels = arrayList;
    }

    public final void setSubscriptionDataModels(ArrayList<SubscriptionDataModels> arrayList) {
        this.subscriptionDataModels = arrayList;
    }

    public final void setVehicleDataList(ArrayList<VehicleData> arrayList) {
        this.vehicleDataList = arrayList;
    }

    @Override 
    public String toString() {
        // Prints only status, code, message, vehicleDataList and coordinates; data and the other
        // lists are left out.
        return "ApiResponseModel{status='" + this.status + "', code=" + this.code + ", message='" + this.message + "', vehicleDataList=" + this.vehicleDataList + ", coordinates=" + this.coordinates + "}";
    }
}
