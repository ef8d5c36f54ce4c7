package com.renlavel.gps.tracker.enums;

/**
 * File formats a report can be exported to.
 */
public enum ReportExtension {
    excel,
    pdf
}
