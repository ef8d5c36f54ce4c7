/*
 * Collects the values of a vehicle profile update as mutable fields with plain getters and
 * setters. No setter checks or converts its input, so every value is carried exactly as set.
 */
package com.renlavel.gps.tracker.model;

/**
 * Vehicle profile update request.
 */
public final class VehicleProfileUpdate {
    /**
     * The String fields start as null, so a request that sets only some of them carries null for
     * the rest.
     */
    private String vehicleId;
    private String newVehicleNo;
    private String newAliasName;
    private String driverPhoneNo;
    private String loadingStatus;
    /**
     * mileage is a double, but odometer and overspeed are ints, so the caller must round or cut
     * fractional readings before calling setOdometer or setOverspeed.
     */
    private double mileage;
    /**
     * Numeric fields default to 0, so a value that was never set reads the same as an explicit 0.
     */
    private int odometer;
    private int overspeed;
    /**
     * remark1 and remark2 are free text with no length or format rule here.
     */
    private String remark1;
    private String remark2;
    private String vehicleType;

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getNewVehicleNo() {
        return this.newVehicleNo;
    }

    public final String getNewAliasName() {
        return this.newAliasName;
    }

    public final String getDriverPhoneNo() {
        return this.driverPhoneNo;
    }

    public final String getLoadingStatus() {
        return this.loadingStatus;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final int getOdometer() {
        return this.odometer;
    }

    public final int getOverspeed() {
        return this.overspeed;
    }

    public final String getRemark1() {
        return this.remark1;
    }

    public final String getRemark2() {
        return this.remark2;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setNewVehicleNo(String newVehicleNo) {
        this.newVehicleNo = newVehicleNo;
    }

    public final void setNewAliasName(String newAliasName) {
        this.newAliasName = newAliasName;
    }

    public final void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public final void setLoadingStatus(String loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public final void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public final void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public final void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
