/*
 * Tells LockPresenter which view callback should receive the next response.
 */
package com.renlavel.gps.tracker.lock;

public enum LockAction {
    lock,
    history
}
