// Stands in for the AWS Android SDK's Region (com.amazonaws:aws-android-sdk-core).
package com.amazonaws.regions;

public final class Region {
    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }

    public String getName() {
        return regions.getName();
    }
}
