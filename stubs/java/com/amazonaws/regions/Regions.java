// Stands in for the AWS Android SDK's Regions (com.amazonaws:aws-android-sdk-core): the region the app names.
package com.amazonaws.regions;

public enum Regions {
    AP_SOUTH_1("ap-south-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
