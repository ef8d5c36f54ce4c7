package com.renlavel.gps.tracker.model;

import java.io.Serializable;
import java.util.List;

/**
 * Document file names of a vehicle's vault. Passed between screens as an intent extra.
 */
public final class Vault implements Serializable {
    private String pollution;
    private String insurance;
    private String roadTax;
    private String fitness;
    private List<String> other;
    /** The vehicle the documents belong to; saveVault sends it. */
    private String ouid;

    public final String getPollution() {
        return this.pollution;
    }

    public final String getInsurance() {
        return this.insurance;
    }

    public final String getRoadTax() {
        return this.roadTax;
    }

    public final String getFitness() {
        return this.fitness;
    }

    public final List<String> getOther() {
        return this.other;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setOther(List<String> other) {
        this.other = other;
    }
}
