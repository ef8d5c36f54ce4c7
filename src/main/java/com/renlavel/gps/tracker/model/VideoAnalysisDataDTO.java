/*
 * Carries one video-analysis event record: vehicle, driver, remark, image path, event and
 * violation types and address. Two coordinate arrays are stored as given and read back as
 * comma-joined text. Every other field is a plain string with a matching getter and setter.
 */
package com.renlavel.gps.tracker.model;

public final class VideoAnalysisDataDTO {
    private String vehicleNo;
    private String added;
    private String driverName;
    private String remark;
    private String imagePath;
    private String dmsEvent;
    private String adasEvent;
    private String violationType;
    private String reportType;
    /**
     * Both coordinate arrays are set as arrays but read back as strings, so the getter and the
     * setter for each differ in type.
     */
    private double[] loc;
    private String address;
     private double[] location;

    public String getAdasEvent() {
        return adasEvent;
    }

    public String getAdded() {
        return added;
    }

    public String getAddress() {
        return address;
    }

    public String getDmsEvent() {
        return dmsEvent;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLoc() {
         // Joins a two-element array as "first,second". For example, {12.5, 77.25} gives
         // "12.5,77.25". A null array, or any length other than 2, gives an empty string.
         return (loc!=null && loc.length==2) ? loc[0]+","+loc[1]:"";
    }

    public String  getLocation() {
         // Uses the same formatting and empty-string rule as getLoc, applied to the separate
         // location array.
         return (location!=null && location.length==2) ? location[0]+","+location[1]:"";
    }

    public String getRemark() {
        return remark;
    }

    public String getReportType() {
        return reportType;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getViolationType() {
        return violationType;
    }

    public void setAdasEvent(String adasEvent) {
        this.adasEvent = adasEvent;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDmsEvent(String dmsEvent) {
        this.dmsEvent = dmsEvent;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLoc(double[] loc) {
        // Stores the caller's array as it is, so later changes to that array show up in getLoc.
        this.loc = loc;
    }

    public void setLocation(double[] location) {
        // Stores the array as given, so changes the caller makes to it show up in getLocation.
        this.location = location;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }
}
