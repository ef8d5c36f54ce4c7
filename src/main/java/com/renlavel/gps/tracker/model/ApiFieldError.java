package com.renlavel.gps.tracker.model;

/**
 * One element of APIErrorModel.errors. No caller reads its members.
 */
public final class ApiFieldError {
}
