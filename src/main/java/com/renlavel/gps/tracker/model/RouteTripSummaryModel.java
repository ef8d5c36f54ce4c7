/*
 * Holds a trip summary between a source and a destination: the address and date of each end,
 * distance, running time, average and max speed, plus the list of vehicle coordinates along the
 * route. Every summary value is a string set as given, and nothing is computed from the coordinate
 * list.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class RouteTripSummaryModel {
   /**
    * Speeds, distance and running time are strings, so no arithmetic or unit conversion happens
    * here, and the text keeps whatever format the setter received.
    */
   private String avgSpeed;
   private String destinationAddress;
   private String destinationDate;
   private String distance;
   /**
    * Holds the route points. The getter returns this same list reference, so changes a caller
    * makes to it show up in the model, and the reverse.
    */
   private List<VehicleCoordinate> list;
   private String maxSpeed;
   private String runningTime;
   private String sourceAddress;
   private String sourceDate;

   public final String getAvgSpeed() {
      return this.avgSpeed;
   }

   public final String getDestinationAddress() {
      return this.destinationAddress;
   }

   public final String getDestinationDate() {
      return this.destinationDate;
   }

   public final String getDistance() {
      return this.distance;
   }

   public final List<VehicleCoordinate> getList() {
      return this.list;
   }

   public final String getMaxSpeed() {
      return this.maxSpeed;
   }

   public final String getRunningTime() {
      return this.runningTime;
   }

   public final String getSourceAddress() {
      return this.sourceAddress;
   }

   public final String getSourceDate() {
      return this.sourceDate;
   }

   public final void setAvgSpeed(String avgSpeed) {
      this.avgSpeed = avgSpeed;
   }

   public final void setDestinationAddress(String destinationAddress) {
      this.destinationAddress = destinationAddress;
   }

   public final void setDestinationDate(String destinationDate) {
      this.destinationDate = destinationDate;
   }

   public final void setDistance(String distance) {
      this.distance = distance;
   }

   public final void setList(List<VehicleCoordinate> list) {
      this.list = list;
   }

   public final void setMaxSpeed(String maxSpeed) {
      this.maxSpeed = maxSpeed;
   }

   public final void setRunningTime(String runningTime) {
      this.runningTime = runningTime;
   }

   public final void setSourceAddress(String sourceAddress) {
      this.sourceAddress = sourceAddress;
   }

   public final void setSourceDate(String sourceDate) {
      this.sourceDate = sourceDate;
   }
}
