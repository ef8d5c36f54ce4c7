/*
 * Declares private fields for one stoppage entry: address, arrival and departure times,
 * coordinates, average and max speed, stop count, halt time, and distance and duration from the
 * previous stop.
 */
package com.renlavel.gps.tracker.model;

public final class StoppageReport {
   private String address;
   private String arrivalTime;
   private int averageSpeed;
   private String departureTime;
   private double distanceFromPrevious;
   private int durationFromPrevious;
   private double latitude;
   private double longitude;
   private int maxSpeed;
   private String poi;
   private int stopCount;
   private int stoppageHaltTime;
}
