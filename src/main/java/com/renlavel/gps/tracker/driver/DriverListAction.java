package com.renlavel.gps.tracker.driver;

/**
 * Constant names are used as spelled; renaming them changes name() and valueOf().
 */
public enum DriverListAction {
    getList,
    assingDriver
}
