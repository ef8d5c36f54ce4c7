/*
 * Plain holder for one violation record: vehicle number, address, driver name, an added value, a
 * remark, a location array and a violation type, each read and written through getters and
 * setters.
 */
package com.renlavel.gps.tracker.model;

public final class DBViolationDetailData {

    private String vehicleNo;
 private String address;
 private String driverName;
 private String added;
 private String remark;
    /**
     * The array is stored and returned as is, without copying, so changes a caller makes through
     * either accessor show up in this object.
     */
    private double[] location;
 private String violationType;

     public final String getAdded() {
         return this.added;
     }

     public final String getAddress() {
         return this.address;
     }

     public final String getDriverName() {
         return this.driverName;
     }

     public final double[] getLocation() {
         return this.location;
     }

     public final String getRemark() {
         return this.remark;
     }

     public final String getVehicleNo() {
         return this.vehicleNo;
     }

     public final String getViolationType() {
         return this.violationType;
     }

     public final void setAdded(String str) {
         this.added = str;
     }

     public final void setAddress(String str) {
         this.address = str;
     }

     public final void setDriverName(String str) {
         this.driverName = str;
     }

     public final void setLocation(double[] dArr) {
        this.location = dArr;
     }

     public final void setOuid(String str) {
     }

     public final void setRemark(String str) {
         this.remark = str;
     }

     public final void setVehicleNo(String str) {
         this.vehicleNo = str;
     }

     public final void setViolationType(String str) {
         this.violationType = str;
     }
}
