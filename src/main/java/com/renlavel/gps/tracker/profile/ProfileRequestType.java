/*
 * Names two profile requests: fetching the data and submitting changes.
 */
package com.renlavel.gps.tracker.profile;

public enum ProfileRequestType {
    profileDataGet,
    profiledataSubmit
}
