package com.renlavel.gps.tracker.model;

/**
 * One entry of the lock report (getLockReportDetail). No caller reads its members yet.
 */
public final class EvveTixDTO {
}
