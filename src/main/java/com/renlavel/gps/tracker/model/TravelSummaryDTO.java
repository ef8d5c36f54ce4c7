/*
 * Holds one vehicle's travel summary: durations for the start, stop, idle, inactive and overspeed
 * states, stop count, total distance in two fields, vehicle type and number. Durations and counts
 * are longs, and distances are doubles. getTotalDistance is the only accessor that computes
 * anything: it rounds the stored distance to two decimals on every read.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class TravelSummaryDTO {
   private long idleDuration;
   private long inactiveDuration;
   private String ouid;
   /**
    * Read through getOvrSpdDuration. This class offers no setter for it, and the same holds for
    * totalDistance and totalDistanceKm.
    */
   private long ovrSpdDuration;
   private long startDuration;
   private long stopCount;
   private long stopDuration;
   private double totalDistance;
   private double totalDistanceKm;
   private String vehicleType;
   private String vehileNo;

   public final long getIdleDuration() {
      return this.idleDuration;
   }

   public final long getInactiveDuration() {
      return this.inactiveDuration;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final long getOvrSpdDuration() {
      return this.ovrSpdDuration;
   }

   public final long getStartDuration() {
      return this.startDuration;
   }

   public final long getStopCount() {
      return this.stopCount;
   }

   public final long getStopDuration() {
      return this.stopDuration;
   }

   // Total distance rounded to two decimal places.
   public final double getTotalDistance() {
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String format = "%.2f";
      Object[] args = new Object[]{this.totalDistance};
      // Formats with Locale.US so the decimal separator is a dot. Under a locale that uses a
      // comma, parseDouble below would throw NumberFormatException on text such as 12,35.
      String formatted = String.format(Locale.US, format, Arrays.copyOf(args, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      // Parses the rounded text back: 12.345678 formats to "12.35" and is returned as 12.35. The
      // format and parse run again on each call.
      return Double.parseDouble(formatted);
   }

   public final double getTotalDistanceKm() {
      return this.totalDistanceKm;
   }

   public final String getVehicleType() {
      return this.vehicleType;
   }

   public final String getVehileNo() {
      return this.vehileNo;
   }

   public final void setIdleDuration(long idleDuration) {
      this.idleDuration = idleDuration;
   }

   public final void setInactiveDuration(long inactiveDuration) {
      this.inactiveDuration = inactiveDuration;
   }

   public final void setOuid(String ouid) {
      this.ouid = ouid;
   }

   public final void setStartDuration(long startDuration) {
      this.startDuration = startDuration;
   }

   public final void setStopCount(long stopCount) {
      this.stopCount = stopCount;
   }

   public final void setStopDuration(long stopDuration) {
      this.stopDuration = stopDuration;
   }

   public final void setVehicleType(String vehicleType) {
      this.vehicleType = vehicleType;
   }

   public final void setVehileNo(String vehileNo) {
      this.vehileNo = vehileNo;
   }
}
