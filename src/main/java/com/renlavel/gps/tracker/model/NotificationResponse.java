/*
 * One notification with a position, an address, a message and a time. The position and address can
 * be set; the message and notiTime are read-only through this class.
 */
package com.renlavel.gps.tracker.model;

/**
 * One notification of the notification list.
 */
public final class NotificationResponse {
    /**
     * Boxed Doubles, so a notification without a position can hold null in lat and lng. Unboxing
     * them without a check throws NullPointerException.
     */
    private Double lat;
    private Double lng;
    private String address;
    private String message;
    private String notiTime;

    public final Double getLat() {
        return this.lat;
    }

    public final Double getLng() {
        return this.lng;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getNotiTime() {
        return this.notiTime;
    }
}
