/*
 * Holds a travel summary for one ouid over a period: start and end dates, the first start and last
 * end addresses with their coordinates, total distance, duration and working hours, average and
 * max speed, a list of per-report-type data and an untyped _id. It only stores and returns values.
 * No field is derived from another, so the totals and the per-type list stay consistent only if
 * whoever fills them keeps them in step.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class TravelSummaryModel {
   private int averageSpeed;
   private String endAddressLast;
   private String endDate;
   /**
    * Coordinate arrays are stored and returned by reference without copying, and their length is
    * not checked.
    */
   private double[] endLocLast;
   private int maxSpeed;
   private String ouid;
   /**
    * List held by reference. The getter hands out the stored list, which is null if it was never
    * set.
    */
   private List<ReportTypeData> reportTypeDatas;
   private String startAddressFirst;
   private String startDate;
   private double[] startLocFirst;
   private double totalDistance;
   /**
    * Durations are longs that default to 0, and their unit is whatever the setter was given.
    */
   private long totalDuration;
   private long totalWorkingHours;
   /**
    * Typed as Object, so any identifier shape the source supplies can be stored. Callers must
    * check the runtime type before casting.
    */
   private Object _id;

   public final int getAverageSpeed() {
      return this.averageSpeed;
   }

   public final String getEndAddressLast() {
      return this.endAddressLast;
   }

   public final String getEndDate() {
      return this.endDate;
   }

   public final double[] getEndLocLast() {
      return this.endLocLast;
   }

   public final int getMaxSpeed() {
      return this.maxSpeed;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final List<ReportTypeData> getReportTypeDatas() {
      return this.reportTypeDatas;
   }

   public final String getStartAddressFirst() {
      return this.startAddressFirst;
   }

   public final String getStartDate() {
      return this.startDate;
   }

   public final double[] getStartLocFirst() {
      return this.startLocFirst;
   }

   public final double getTotalDistance() {
      return this.totalDistance;
   }

   public final long getTotalDuration() {
      return this.totalDuration;
   }

   public final long getTotalWorkingHours() {
      return this.totalWorkingHours;
   }

   public final Object get_id() {
      return this._id;
   }

   public final void setAverageSpeed(int averageSpeed) {
      this.averageSpeed = averageSpeed;
   }

   public final void setEndAddressLast(String endAddressLast) {
      this.endAddressLast = endAddressLast;
   }

   public final void setEndDate(String endDate) {
      this.endDate = endDate;
   }

   public final void setEndLocLast(double[] endLocLast) {
      this.endLocLast = endLocLast;
   }

   public final void setMaxSpeed(int maxSpeed) {
      this.maxSpeed = maxSpeed;
   }

   public final void setOuid(String ouid) {
      this.ouid = ouid;
   }

   public final void setReportTypeDatas(List<ReportTypeData> reportTypeDatas) {
      this.reportTypeDatas = reportTypeDatas;
   }

   public final void setStartAddressFirst(String startAddressFirst) {
      this.startAddressFirst = startAddressFirst;
   }

   public final void setStartDate(String startDate) {
      this.startDate = startDate;
   }

   public final void setStartLocFirst(double[] startLocFirst) {
      this.startLocFirst = startLocFirst;
   }

   public final void setTotalDistance(double totalDistance) {
      this.totalDistance = totalDistance;
   }

   public final void setTotalDuration(long totalDuration) {
      this.totalDuration = totalDuration;
   }

   public final void setTotalWorkingHours(long totalWorkingHours) {
      this.totalWorkingHours = totalWorkingHours;
   }

   public final void set_id(Object id) {
      this._id = id;
   }
}
