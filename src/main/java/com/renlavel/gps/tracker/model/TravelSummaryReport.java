/*
 * Plain holder for one entry of a travel summary's report list: date and ignition times as
 * strings, durations, distance, speeds, start and end coordinate arrays and addresses.
 */
package com.renlavel.gps.tracker.model;

public final class TravelSummaryReport {
    private String ouid;
    private String reportDate;
    private String ignStartTime;
    private String ignStopTime;
    private long runningDuration;
    private long stopDuration;
    private long idleDuration;
    private long totalDuration;
    private double totalDistance;
    private int avgSpeed;
    private int maxSpeed;
    private double[] startLocation;
    private double[] endLocation;
    private String startAddress;
    private String endAddress;
    private long ovrSpdDuration;
}
