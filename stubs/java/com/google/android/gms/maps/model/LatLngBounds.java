/*
 * Stand-in for the Google Maps SDK's LatLngBounds (see LatLng.java): a lat/lng rectangle.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getCenter() {
        double lng = (southwest.longitude + northeast.longitude) / 2.0;
        if (southwest.longitude > northeast.longitude) lng += 180.0;
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, lng);
    }

    /**
     * No point fits when west lies east of east; the SDK wraps across 180°.
     */
    public boolean contains(LatLng p) {
        return p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        /**
         * Plain min and max, while the SDK may instead span the antimeridian.
         */
        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
            return this;
        }

        /** As the SDK: no point included is an error. */
        public LatLngBounds build() {
            if (Double.isInfinite(south)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
