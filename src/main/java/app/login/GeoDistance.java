/*
 * Computes the great-circle distance between two latitude/longitude points using the spherical law
 * of cosines, then scales it to the requested unit.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

public final class GeoDistance {

    public static final GeoDistance instance = new GeoDistance();

    private GeoDistance() {

    }

    public static final double calculateDistance(
        double lat1,
        double lng1,
        double lat2,
        double lng2,
        DistanceUnit unit
    ) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Identical points return 0 before reaching acos, where rounding can push the cosine just
        // above 1 and give NaN.
        if (lat1 == lat2 && lng1 == lng2) return 0.0;
        double theta = lng1 - lng2;
        double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        dist = Math.acos(dist);
        dist = toDegrees(dist);
        // MILES gets no further factor, so the value here is in miles; the branches below convert
        // it to kilometres, nautical miles or metres.
        dist = dist * 60 * 1.1515;
        if (unit == DistanceUnit.KILO_METER) {
            dist = dist * 1.609344;
        } else if (unit == DistanceUnit.NAUTICAL) {
            dist = dist * 0.8684;
        } else if (unit == DistanceUnit.METER) {
            dist = dist * 1.609344 * 1000;
        }
        return dist;
    }

    private static final double toRadians(double degrees) {
        return degrees * 3.141592653589793 / 180;
    }

    private static final double toDegrees(double radius) {
        return radius * 180 / 3.141592653589793;
    }
}
