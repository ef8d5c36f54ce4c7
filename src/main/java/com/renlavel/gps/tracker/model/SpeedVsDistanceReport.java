/*
 * Holds one ouid's figures split into four speed bands: zero to forty, forty to sixty, sixty to
 * eighty, and above eighty. Each band is a plain double set on its own, and nothing here checks
 * that the bands add up to a total.
 */
package com.renlavel.gps.tracker.model;

public final class SpeedVsDistanceReport {
   /**
    * Primitive doubles, so an unset band reads 0.0.
    */
   private double eightyPlus;
   private double fortyToSixty;
   private String ouid;
   private double sixtyToEighty;
   private double zeroToForty;

   public final double getEightyPlus() {
      return this.eightyPlus;
   }

   public final double getFortyToSixty() {
      return this.fortyToSixty;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final double getSixtyToEighty() {
      return this.sixtyToEighty;
   }

   public final double getZeroToForty() {
      return this.zeroToForty;
   }

   public final void setEightyPlus(double eightyPlus) {
      this.eightyPlus = eightyPlus;
   }

   public final void setFortyToSixty(double fortyToSixty) {
      this.fortyToSixty = fortyToSixty;
   }

   public final void setOuid(String ouid) {
      this.ouid = ouid;
   }

   public final void setSixtyToEighty(double sixtyToEighty) {
      this.sixtyToEighty = sixtyToEighty;
   }

   public final void setZeroToForty(double zeroToForty) {
      this.zeroToForty = zeroToForty;
   }
}
