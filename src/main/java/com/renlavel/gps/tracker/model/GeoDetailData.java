/*
 * Describes one geofence or point of interest: id, name, creator, an int type, a geometry type
 * string, its boundary points or a radius, and an assignment type with the list of ids it is
 * assigned to. GeoFencePoint holds one latitude/longitude pair. The outer toString embeds the
 * points list, whose entries print through GeoFencePoint.toString. Every field passes through
 * plain getters and setters with no checks on its value.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class GeoDetailData {
    private String createdBy;
    private List<String> geoAssignTo;
    private String geoAssignType;
    private String geometryType;
    private String id;
    private String name;
    private boolean poi;
    private List<GeoFencePoint> points;
    /**
     * Boxed, so it is null when no radius was set.
     */
    private Double radius;
    private int type;

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final List<String> getGeoAssignTo() {
        return this.geoAssignTo;
    }

    public final String getGeoAssignType() {
        return this.geoAssignType;
    }

    public final String getGeometryType() {
        return this.geometryType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<GeoFencePoint> getPoints() {
        return this.points;
    }

    public final Double getRadius() {
        return this.radius;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isPoi() {
        return this.poi;
    }

    public final void setCreatedBy(String str) {
        this.createdBy = str;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getGeoAssignTo; setPoints shares its list the same way.
     */
    public final void setGeoAssignTo(List<String> list) {
        this.geoAssignTo = list;
    }

    public final void setGeoAssignType(String str) {
        this.geoAssignType = str;
    }

    public final void setGeometryType(String str) {
        this.geometryType = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPoi(boolean z) {
        this.poi = z;
    }

    public final void setPoints(List<GeoFencePoint> list) {
        this.points = list;
    }

    public final void setRadius(Double d) {
        this.radius = d;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public String toString() {
        return "GeoDetailData{id='" + this.id + "', type=" + this.type + ", poi=" + this.poi + ", name='" + this.name + "', createdBy='" + this.createdBy + "', geometryType='" + this.geometryType + "', points=" + this.points + ", geoAssignType='" + this.geoAssignType + "', geoAssignTo=" + this.geoAssignTo + ", radius=" + this.radius + "}";
    }

    /**
     * Not static, so each GeoFencePoint belongs to an enclosing GeoDetailData instance. Code
     * outside this class must create one as outer.new GeoFencePoint(...).
     */
    public final class GeoFencePoint {
        private Double lat;
        private Double lng;

        /**
         * Leaves lat and lng null until the setters run.
         */
        public GeoFencePoint() {
        }

        public GeoFencePoint(Double d, Double d2) {
            this.lat = d;
            this.lng = d2;
        }

        public final Double getLat() {
            return this.lat;
        }

        public final Double getLng() {
            return this.lng;
        }

        public final void setLat(Double d) {
            this.lat = d;
        }

        public final void setLng(Double d) {
            this.lng = d;
        }

        /**
         * Prints null for any coordinate never set, for example "Points [lat=12.9, lng=null]".
         */
        public String toString() {
            return "Points [lat=" + this.lat + ", lng=" + this.lng + "]";
        }
    }
}
