/*
 * Records one geofence visit for a report: the fence name, an ouid, entry and exit times and
 * locations, and the halt time. Times are kept as strings and locations as double arrays. The
 * getters and setters pass values through unchanged; toString is the only method that formats
 * them.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;

public final class GeofenceReportModel {
    private String haltTime;
    private double[] inLoc;
    private String inTime;
    private String name;
    private String ouid;
    private double[] outLoc;
    private String outTime;

    public final String getHaltTime() {
        return this.haltTime;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's edits change this model.
     * getOutLoc and both location setters share arrays the same way.
     */
    public final double[] getInLoc() {
        return this.inLoc;
    }

    public final String getInTime() {
        return this.inTime;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final double[] getOutLoc() {
        return this.outLoc;
    }

    public final String getOutTime() {
        return this.outTime;
    }

    public final void setHaltTime(String str) {
        this.haltTime = str;
    }

    public final void setInLoc(double[] dArr) {
        this.inLoc = dArr;
    }

    public final void setInTime(String str) {
        this.inTime = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOuid(String str) {
        this.ouid = str;
    }

    public final void setOutLoc(double[] dArr) {
        this.outLoc = dArr;
    }

    public final void setOutTime(String str) {
        this.outTime = str;
    }

    public String toString() {
        // Arrays.toString prints "null" for an unset location and a bracketed list such as [12.9,
        // 77.6] otherwise.
        return "GeofenceReportModel{name='" + this.name + "', ouid='" + this.ouid + "', inTime='" + this.inTime + "', outTime='" + this.outTime + "', inLoc=" + Arrays.toString(this.inLoc) + ", outLoc=" + Arrays.toString(this.outLoc) + ", haltTime='" + this.haltTime + "'}";
    }
}
