/*
 * Holds one notification record: vehicle and driver numbers, message, time, an integer type code,
 * fuel quantity, overspeed text and an optional position with address. Values are only stored and
 * returned, and nothing here interprets the type code.
 */
package com.renlavel.gps.tracker.model;

public final class NotificationData {
   /**
    * Starts as an empty string rather than null, so reading the address before it is set gives
    * empty text. setAddress can still store null.
    */
   private String address = "";
   private String driverNo;
   /**
    * Primitive, so it reads 0.0 when never set.
    */
   private double fuelQty;
   /**
    * Boxed Double, so a missing coordinate stays null instead of defaulting to 0.0. Unboxing a
    * null lat or lng throws NullPointerException.
    */
   private Double lat;
   private Double lng;
   private String message;
   private String notiTime;
   private String overSpeed;
   private int type;
   private String vehicleNo;

   public final String getAddress() {
      return this.address;
   }

   public final String getDriverNo() {
      return this.driverNo;
   }

   public final double getFuelQty() {
      return this.fuelQty;
   }

   public final Double getLat() {
      return this.lat;
   }

   public final Double getLng() {
      return this.lng;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getNotiTime() {
      return this.notiTime;
   }

   public final String getOverSpeed() {
      return this.overSpeed;
   }

   public final int getType() {
      return this.type;
   }

   public final String getVehicleNo() {
      return this.vehicleNo;
   }

   public final void setAddress(String address) {
      this.address = address;
   }

   public final void setDriverNo(String driverNo) {
      this.driverNo = driverNo;
   }

   public final void setFuelQty(double fuelQty) {
      this.fuelQty = fuelQty;
   }

   public final void setLat(Double lat) {
      this.lat = lat;
   }

   public final void setLng(Double lng) {
      this.lng = lng;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final void setNotiTime(String notiTime) {
      this.notiTime = notiTime;
   }

   public final void setOverSpeed(String overSpeed) {
      this.overSpeed = overSpeed;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final void setVehicleNo(String vehicleNo) {
      this.vehicleNo = vehicleNo;
   }
}
