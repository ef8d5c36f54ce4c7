/*
 * Carries the parameters of a vehicle report request as plain strings: vehicle number, date range,
 * idle and overspeed ranges, and report types. Every field starts null and is filled through
 * setters, and the companion supplies a prefilled sample instance.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntervalRequest {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private String dateRange;
   private String idleRange;
   private String overspeedRange;
   private String reportTypes;
   private String vehicleNumber;

   public final String getDateRange() {
      return this.dateRange;
   }

   public final String getIdleRange() {
      return this.idleRange;
   }

   public final String getOverspeedRange() {
      return this.overspeedRange;
   }

   public final String getReportTypes() {
      return this.reportTypes;
   }

   public final String getVehicleNumber() {
      return this.vehicleNumber;
   }

   public final void setDateRange(String dateRange) {
      this.dateRange = dateRange;
   }

   public final void setIdleRange(String idleRange) {
      this.idleRange = idleRange;
   }

   public final void setOverspeedRange(String overspeedRange) {
      this.overspeedRange = overspeedRange;
   }

   public final void setReportTypes(String reportTypes) {
      this.reportTypes = reportTypes;
   }

   public final void setVehicleNumber(String vehicleNumber) {
      this.vehicleNumber = vehicleNumber;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds a fixed sample request with only the vehicle number, idle range and date range set,
       * so overspeed range and report types stay null. Each call returns a new instance, so a
       * caller can change it without affecting other callers.
       */
      public final IntervalRequest getDummy() {
         IntervalRequest request = new IntervalRequest();
         request.setVehicleNumber("HR745951");
         // The idle range is held as two comma-separated numbers inside one string, and nothing
         // here parses or checks them.
         request.setIdleRange("0,5");
         request.setDateRange("29/04/2017 12:00 - 29/04/2017 13:00");
         return request;
      }
   }
}
