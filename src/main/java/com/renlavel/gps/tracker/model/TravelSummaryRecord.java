/*
 * Carries one vehicle's travel summary: running, stop, idle, inactive, over-speed and total
 * durations, distance, speeds, fuel, start and end points and a list of per-report entries. The
 * Gson annotations show that JSON fills these fields, including under older key names. Apart from
 * stopCount and totalFuelConsumed, which have setters, each value can only be read back through
 * its getter.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TravelSummaryRecord {

    /**
     * Gson fills this from the key "runningDuration" or, if that key is absent, from
     * "startDuration". Either key yields the same field.
     */
    @SerializedName(value = "runningDuration", alternate = {"startDuration"})
    private long runningDuration;


    private long stopDuration;
    private long idleDuration;


    private long totalDuration;


    /**
     * Gson reads distance from either "totalDistance" or "totalDistanceKm", so both payload shapes
     * parse into this one double.
     */
    @SerializedName(alternate = "totalDistanceKm", value = "totalDistance")
    private double totalDistance;

    private List<TravelSummaryReport> travelSummaryReports;
    private String vehicleNo;
    private String vehicleType;

    /**
     * The only numeric field with a setter, so callers can overwrite the parsed count after the
     * fact.
     */
    private long stopCount;

    public String getTotalFuelConsumed() {
        return totalFuelConsumed;
    }

    public void setTotalFuelConsumed(String totalFuelConsumed) {
        this.totalFuelConsumed = totalFuelConsumed;
    }

    /**
     * Kept as text rather than a number, so callers parse or display it as they need.
     */
    private String totalFuelConsumed;
    private int averageSpeed;
    private int maxSpeed;


    private String startAddress;
    /**
     * Both coordinate arrays are handed out by their getters as the same array object, so changing
     * an element changes this record.
     */
    private double[] startLocFirst;
    private double[] endLocLast;
    private String endAddress;

    private long inactiveDuration;
    private long ovrSpdDuration;

    private String ouid;




    public int getAverageSpeed() {
        return averageSpeed;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public double[] getEndLocLast() {
        return endLocLast;
    }

    public long getIdleDuration() {
        return idleDuration;
    }

    public long getInactiveDuration() {
        return inactiveDuration;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public String getOuid() {
        return ouid;
    }

    public long getOvrSpdDuration() {
        return ovrSpdDuration;
    }

    public long getRunningDuration() {
        return runningDuration;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public double[] getStartLocFirst() {
        return startLocFirst;
    }

    public long getStopCount() {
        return stopCount;
    }

    public long getStopDuration() {
        return stopDuration;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    /**
     * Returns the stored list itself. It stays null when no list was ever set.
     */
    public List<TravelSummaryReport> getTravelSummaryReports() {
        return travelSummaryReports;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
         return vehicleType;
     }

    public void setStopCount(long stopCount){
        this.stopCount=stopCount;
    }
}
