/*
 * Maps report identifier strings to constants. getDownloadReportType returns the constant whose
 * string equals the argument exactly, and null when none does.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DownloadReportType {
    TRAVEL_SUMMARY_REPORT("travel_summary"),
    KM_SUMMARY_REPORT("km_summary"),
    STATUS_REPORT("status"),
    GEOFENCE_REPORT("geofencee_report"),
    FUEL_FILL("Fuel Fill"),
    FUEL_EJECT("Fuel Eject"),
    FUEL_REPORT("fuel_report"),
    FUEL_FILL_EJECT_REPORT("Fuel_fill_eject_reprot");

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The match is case-sensitive: "Fuel Fill" finds FUEL_FILL, but "fuel fill" gives null,
         * and a null argument throws. The identifiers mix spaces, capitals and underscores, so
         * callers must pass them exactly as declared.
         */
        public final DownloadReportType getDownloadReportType(String report) {
            Intrinsics.checkNotNullParameter(report, "report");
            for (DownloadReportType downloadReportType : DownloadReportType.values()) {
                if (Intrinsics.areEqual(downloadReportType.getReport(), report)) {
                    return downloadReportType;
                }
            }
            return null;
        }
    }

    private String report;

    public final String getReport() {
        return this.report;
    }

    /**
     * Changes the shared constant, which alters what getDownloadReportType matches for every
     * caller.
     */
    public final void setReport(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.report = str;
    }

    private DownloadReportType(String str) {
        this.report = str;
    }
}
