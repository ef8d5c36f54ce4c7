/*
 * Holds one stop on a route: arrival, departure and halt times, point of interest, distance and
 * duration from the previous stop, average speed, and a sequence number. The number comes from a
 * static counter shared by all instances. resetIndex sets that counter to zero, and each later
 * setIndex call increments it and stores the new value, so stops numbered in order get 1, 2, 3.
 * Without a reset, numbering carries on from the last list.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoppageModel {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Static, so one counter is shared by every instance and every list built in the process.
    */
   private static int index = 0;
   private String arrivalTime;
   private int averageSpeed;
   private String departureTime;
   private String distanceFromPrevious;
   private String durationFromPrevious;
   private int number;
   private String poi;
   private String stoppageHaltTime;

   public final String getArrivalTime() {
      return this.arrivalTime;
   }

   public final int getAverageSpeed() {
      return this.averageSpeed;
   }

   public final String getDepartureTime() {
      return this.departureTime;
   }

   public final String getDistanceFromPrevious() {
      return this.distanceFromPrevious;
   }

   public final String getDurationFromPrevious() {
      return this.durationFromPrevious;
   }

   /**
    * Returns the shared counter, not this stop's number. After setIndex has run on three stops,
    * each of them reports 3 here, while getNumber gives 1, 2 and 3.
    */
   public final int getIndex() {
      return index;
   }

   public final int getNumber() {
      return this.number;
   }

   public final String getPoi() {
      return this.poi;
   }

   public final String getStoppageHaltTime() {
      return this.stoppageHaltTime;
   }

   public final void setArrivalTime(String arrivalTime) {
      this.arrivalTime = arrivalTime;
   }

   public final void setAverageSpeed(int averageSpeed) {
      this.averageSpeed = averageSpeed;
   }

   public final void setDepartureTime(String departureTime) {
      this.departureTime = departureTime;
   }

   public final void setDistanceFromPrevious(String distanceFromPrevious) {
      this.distanceFromPrevious = distanceFromPrevious;
   }

   public final void setDurationFromPrevious(String durationFromPrevious) {
      this.durationFromPrevious = durationFromPrevious;
   }

   // Advances the shared counter and assigns it as this stoppage's number.
   public final void setIndex() {
      index++;
      this.number = index;
   }

   public final void setPoi(String poi) {
      this.poi = poi;
   }

   public final void setStoppageHaltTime(String stoppageHaltTime) {
      this.stoppageHaltTime = stoppageHaltTime;
   }

    /**
     * Static shortcut to the companion's reset, so callers can zero the counter without going
     * through the Companion field.
     */
    public static void resetIndex() {
        Companion.resetIndex();
    }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final int getIndex() {
         return StoppageModel.index;
      }

      public final void resetIndex() {
         this.setIndex(0);
      }

      public final void setIndex(int index) {
         StoppageModel.index = index;
      }
   }
}
