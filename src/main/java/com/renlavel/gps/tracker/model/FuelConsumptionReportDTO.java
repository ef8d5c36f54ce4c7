/*
 * Read-only summary of fuel use for one record, identified by an ouid and an added string. It
 * covers initial and final fuel; amounts filled, consumed and recorded as theft; fill and eject
 * counts; and running versus idle durations and fuel consumption. It has only getters. The boxed
 * Double and Integer ones return null for any value never filled in, while the two int durations
 * default to 0.
 */
package com.renlavel.gps.tracker.model;

public final class FuelConsumptionReportDTO {
    private String added;
    private Double finalFuel;
    private Double fuelConsume;
    /**
     * Both counts are boxed Integers, so callers must check for null before unboxing them into an
     * int.
     */
    private Integer fuelEjectCount;
    private Integer fuelFillCount;
    private Double fuelFilled;
    private Double fuelTheft;
    private int idleDuration;
    private Double idleFuelConsumption;
    private Double initialFuel;
    private String ouid;
    private int runningDuration;
    private Double runningFuelConsumption;

    public final String getAdded() {
        return this.added;
    }

    public final Double getFinalFuel() {
        return this.finalFuel;
    }

    public final Double getFuelConsume() {
        return this.fuelConsume;
    }

    public final Integer getFuelEjectCount() {
        return this.fuelEjectCount;
    }

    public final Integer getFuelFillCount() {
        return this.fuelFillCount;
    }

    public final Double getFuelFilled() {
        return this.fuelFilled;
    }

    public final Double getFuelTheft() {
        return this.fuelTheft;
    }

    public final int getIdleDuration() {
        return this.idleDuration;
    }

    public final Double getIdleFuelConsumption() {
        return this.idleFuelConsumption;
    }

    public final Double getInitialFuel() {
        return this.initialFuel;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final int getRunningDuration() {
        return this.runningDuration;
    }

    public final Double getRunningFuelConsumption() {
        return this.runningFuelConsumption;
    }
}
