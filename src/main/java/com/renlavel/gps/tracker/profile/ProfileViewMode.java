/*
 * Two profile screen modes: vehicle profile and update.
 */
package com.renlavel.gps.tracker.profile;

public enum ProfileViewMode {
    vehicleProfile,
    update
}
