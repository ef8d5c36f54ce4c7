/*
 * Service reminder for one vehicle. Dates are held as text, odometer readings as ints, and the
 * reminder type as a numeric code. getUiValue turns that code into display text through
 * MaintenanceType each time it is called. getServiceEntityId exposes the server's id for the
 * alert.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.MaintenanceType;

/**
 * A service reminder of a vehicle. code is a MaintenanceType code.
 */
public final class MaintenanceAlertData {
    private String vehicleOuid;
    /**
     * A primitive int, so an unset code is 0. Because getUiValue looks the code up afresh on every
     * call, a later setCode changes the display text at once.
     */
    private int code;
    /**
     * All dates are plain strings with no parsing or ordering check, so a due date before the last
     * service date is stored as given.
     */
    private String dueDate;
    private String lastServiceDate;
    private String startDate;
    private String remark;
    /**
     * Whole-number readings; nothing here requires nextOdometerReading to be greater than
     * lastOdometerReading.
     */
    private int lastOdometerReading;
    private int nextOdometerReading;
    private String serviceEntityId;

    public final String getVehicleOuid() {
        return this.vehicleOuid;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String getLastServiceDate() {
        return this.lastServiceDate;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final int getLastOdometerReading() {
        return this.lastOdometerReading;
    }

    public final int getNextOdometerReading() {
        return this.nextOdometerReading;
    }

    public final void setVehicleOuid(String vehicleOuid) {
        this.vehicleOuid = vehicleOuid;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public final void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setLastOdometerReading(int lastOdometerReading) {
        this.lastOdometerReading = lastOdometerReading;
    }

    public final void setNextOdometerReading(int nextOdometerReading) {
        this.nextOdometerReading = nextOdometerReading;
    }

    /**
     * Display text of the reminder type, from code; null for an unknown code.
     */
    public final String getUiValue() {
        // Delegates to MaintenanceType's Companion and stores nothing, so the result always
        // reflects the current code.
        return MaintenanceType.Companion.getTextByCode(this.code);
    }

    /** The server's id of this alert, which a delete names. */
    public final String getServiceEntityId() {
        return this.serviceEntityId;
    }

    public final void setServiceEntityId(String serviceEntityId) {
        this.serviceEntityId = serviceEntityId;
    }
}
