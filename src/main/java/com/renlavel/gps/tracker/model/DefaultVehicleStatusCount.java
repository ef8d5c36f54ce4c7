/*
 * Tallies a list of VehicleData into per-status counters for a fleet summary. doStateCount is the
 * only method that derives counts. It zeroes every counter, maps each entry's state string to a
 * VehicleStatus, and increments the matching counter. It then sets total to the list size. The
 * setters can overwrite any counter afterwards, and the getters return whatever the last tally or
 * setter left.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.VehicleStatus;

import java.util.List;

public class DefaultVehicleStatusCount {
    private int idle;
    private int inactive;

    private int noData;
    private int overspeed;
    private int total;

    private int running;
    private int stop;
    private int unr;

    public final int getIdle() {
        return this.idle;
    }

    public final int getInactive() {
        return this.inactive;
    }

    public final int getNoData() {
        return this.noData;
    }

    public final int getOverspeed() {
        return this.overspeed;
    }

    public final int getRunning() {
        return this.running;
    }

    public final int getStop() {
        return this.stop;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getUnr() {
        return this.unr;
    }

    public final void setIdle(int idle) {
        this.idle = idle;
    }

    public final void setInactive(int i) {
        this.inactive = i;
    }

    public final void setNoData(int i) {
        this.noData = i;
    }

    public final void setOverspeed(int i) {
        this.overspeed = i;
    }

    public final void setRunning(int i) {
        this.running = i;
    }

    public final void setStop(int i) {
        this.stop = i;
    }

    public final void setTotal(int i) {
        this.total = i;
    }

    public final void setUnr(int i) {
        this.unr = i;
    }

    /**
     * Recomputes from scratch, so calling it twice with the same list gives the same numbers
     * instead of doubling them. A null list leaves every counter, total included, at zero.
     */
    public final void doStateCount(List<VehicleData> list) {
        this.inactive = 0;
        this.total = 0;
        this.unr = 0;
        this.stop = 0;
        this.idle = 0;
        this.running = 0;
        this.overspeed = 0;
        this.noData = 0;
        if (list != null) {
            for (VehicleData data : list) {
                // A null entry is looked up with a null state rather than being skipped.
                VehicleStatus byUiValue = VehicleStatus.Companion.getByUiValue(data != null ? data.getState() : null);
                // Each case uses continue to move on to the next list entry. For states mapping to
                // RUNNING, RUNNING and IDLE, the result is running 2 and idle 1.
                switch (byUiValue) {
                    case OVERSPEED:
                        this.overspeed++;
                        continue;
                    case RUNNING:
                        this.running++;
                        continue;
                    case IDLE:
                        this.idle++;
                        continue;
                    case STOPPED:
                        this.stop++;
                        continue;
                    case UNREACHABLE:
                        this.unr++;
                        continue;
                    case NEW:
                        this.noData++;
                        continue;
                    case INACTIVE:
                        this.inactive++;
                        continue;
                    // Statuses outside the seven handled cases add to no counter, but they still
                    // count toward total.
                    default:
                        continue;
                }
            }
            // Total is the list size, not the sum of the counters. With a fourth entry that falls
            // to the default branch, total becomes 4 while the counters still sum to 3.
            this.total = list.size();
        }
    }
}
