/*
 * Holds one sensor event record: ouid, type, added time, location array, address, ip, result,
 * medium, creator, client username and request type. Values come in through setters and come back
 * unchanged, and toString renders every field into one line.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;

public final class SensorReportData {
   private String added;
   private String address;
   private String clientUsername;
   private String createdBy;
   private String ip;
   /**
    * Coordinate array held by reference. getLoc returns the stored array itself, so writing into
    * the returned array changes this record.
    */
   private double[] loc;
   private String medium;
   private String ouid;
   private String requestType;
   private String result;
   private String type;

   public final String getAdded() {
      return this.added;
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getClientUsername() {
      return this.clientUsername;
   }

   public final String getCreatedBy() {
      return this.createdBy;
   }

   public final String getIp() {
      return this.ip;
   }

   public final double[] getLoc() {
      return this.loc;
   }

   public final String getMedium() {
      return this.medium;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final String getRequestType() {
      return this.requestType;
   }

   public final String getResult() {
      return this.result;
   }

   public final String getType() {
      return this.type;
   }

   public final void setAdded(String added) {
      this.added = added;
   }

   public final void setAddress(String address) {
      this.address = address;
   }

   public final void setClientUsername(String clientUsername) {
      this.clientUsername = clientUsername;
   }

   public final void setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
   }

   public final void setIp(String ip) {
      this.ip = ip;
   }

   /**
    * Stores the caller's array without copying it, so later changes the caller makes to that array
    * show in this record.
    */
   public final void setLoc(double[] loc) {
      this.loc = loc;
   }

   public final void setMedium(String medium) {
      this.medium = medium;
   }

   public final void setOuid(String ouid) {
      this.ouid = ouid;
   }

   public final void setRequestType(String requestType) {
      this.requestType = requestType;
   }

   public final void setResult(String result) {
      this.result = result;
   }

   public final void setType(String type) {
      this.type = type;
   }

   /**
    * Prints all eleven fields in the order ouid, type, added, loc, address, ip, result, medium,
    * createdBy, clientUsername, requestType, with the string values in single quotes.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SensorReportData{ouid='");
      builder.append(this.ouid);
      builder.append("', type='");
      builder.append(this.type);
      builder.append("', added='");
      builder.append(this.added);
      builder.append("', loc=");
      // Arrays.toString prints the element values, so a two-element array becomes [1.5, 2.0] and a
      // null array prints null. Appending the array itself would give only its type and hash code.
      builder.append(Arrays.toString(this.loc));
      builder.append(", address='");
      builder.append(this.address);
      builder.append("', ip='");
      builder.append(this.ip);
      builder.append("', result='");
      builder.append(this.result);
      builder.append("', medium='");
      builder.append(this.medium);
      builder.append("', createdBy='");
      builder.append(this.createdBy);
      builder.append("', clientUsername='");
      builder.append(this.clientUsername);
      builder.append("', requestType='");
      builder.append(this.requestType);
      builder.append("'}");
      return builder.toString();
   }
}
