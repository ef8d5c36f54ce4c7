/*
 * Holds one day's petrol and diesel prices and their changes. There are no setters, so the values
 * are read-only through this class.
 */
package com.renlavel.gps.tracker.model;

/**
 * Fuel prices of one day. Prices arrive as text, the changes as numbers.
 */
public final class FuelPriceDetailData {
    private String priceDate;
    private String petrolPrice;
    /**
     * A primitive double, so an unset change reads as 0.0 rather than null, unlike the text
     * prices, which can be null.
     */
    private double petrolChange;
    private String dieselPrice;
    private double dieselChange;

    public final String getPriceDate() {
        return this.priceDate;
    }

    public final String getPetrolPrice() {
        return this.petrolPrice;
    }

    public final double getPetrolChange() {
        return this.petrolChange;
    }

    public final String getDieselPrice() {
        return this.dieselPrice;
    }

    public final double getDieselChange() {
        return this.dieselChange;
    }
}
