/*
 * Three action constants, named in lowercase: list, save and delete.
 */
package com.renlavel.gps.tracker.maintenance;

public enum MaintenanceAction {
    list, save, delete;
}
