/*
 * Holds a per-date route summary: start and end coordinates, total kilometres, total running time
 * and the date as a string.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

public final class RoutePerDate {
   /**
    * All values are boxed Doubles, so each stays null when absent from the source data rather than
    * becoming 0.0.
    */
   private Double endLat;
   private Double endLong;
   private Double startLat;
   private Double startLong;
   private Double totalKm;
   private Double totalRunningTime;
   /**
    * Gson reads and writes this field under the JSON key rDate. The annotation fixes the key, so
    * renaming the field or applying a naming policy does not change it.
    */
   @SerializedName("rDate")
   private String rDate;

   public final Double getEndLat() {
      return this.endLat;
   }

   public final Double getEndLong() {
      return this.endLong;
   }

   public final Double getStartLat() {
      return this.startLat;
   }

   public final Double getStartLong() {
      return this.startLong;
   }

   public final Double getTotalKm() {
      return this.totalKm;
   }

   public final Double getTotalRunningTime() {
      return this.totalRunningTime;
   }

   public final String getrDate() {
      return this.rDate;
   }

   public final void setEndLat(Double endLat) {
      this.endLat = endLat;
   }

   public final void setEndLong(Double endLong) {
      this.endLong = endLong;
   }

   public final void setStartLat(Double startLat) {
      this.startLat = startLat;
   }

   public final void setStartLong(Double startLong) {
      this.startLong = startLong;
   }

   public final void setTotalKm(Double totalKm) {
      this.totalKm = totalKm;
   }

   public final void setTotalRunningTime(Double totalRunningTime) {
      this.totalRunningTime = totalRunningTime;
   }

   /**
    * The accessor names keep the lower-case r prefix, getrDate and setrDate, which is what any
    * reflective caller has to use.
    */
   public final void setrDate(String rDate) {
      this.rDate = rDate;
   }
}
