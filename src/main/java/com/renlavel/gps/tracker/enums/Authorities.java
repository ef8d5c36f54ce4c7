/*
 * Enumerates roles and permission flags, each tied to a text label. getRoleByString maps a label
 * back to its constant by exact, case-sensitive match and falls back to ROLE_CLIENT.
 * isAuthorityExist checks whether a given string is in the authority set stored in AppPreferences.
 * The static methods on the enum forward to the Companion, so Java callers need no Companion
 * reference.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.login.AppPreferences;

public enum Authorities {
    ROLE_ADMIN("Admin"),
    ROLE_CLIENT("CLIENT"),
    ROLE_SCHOOLUSER("role school user"),
    ROLE_TRANSPORTER("TRANSPORTER"),
    ROLE_TEMPUSER("TEMPUSER"),
    ROLE_RESELLER("RESELLER"),
    ROLE_SUPPORT("SUPPORT"),
    CREATE_CLIENT_AUTHORITY("Create Client"),
    GEOFENCE_VIEW_AUTHORITY("Geofence View Authority"),
    GEOFENCE_CREATE_AUTHORITY("Geofence Write Authority"),
    POI_CREATE_AUTHORITY("Poi Create Authority"),
    TOUR_AUTHORITY("Tour Authority"),
    CLIENT_PAYMENT_AUTHORITY("Payment Authority"),
    FUEL_CREATE_AUTHORITY("Fuel Create Authority"),
    FUEL_VIEW_AUTHORITY("Fuel Report View Authority"),
    LOAD_VIEW_AUTHORITY("Load Authority"),
    /**
     * Shares its label with LOAD_VIEW_AUTHORITY, so looking up "Load Authority" returns
     * LOAD_VIEW_AUTHORITY, the earlier constant in the scan.
     */
    LOAD_CREATE_AUTHORITY("Load Authority"),
    E_LOCK_AUTHORITY("E_Lock Authority"),
    ALERT_CREATE_AUTHORITY("Alert Create Authority"),
    SMS_AND_EMAIL_AUTHORITY("Sms And Email create Authority"),
    SCHEDULED_REPORT_AUTHORITY("Scheduled Report Authority"),
    CLIENT_THEME_CHANGE_AUTHORITY("Theme Change Authority"),
    CLIENT_VEHICLE_CONFIG_AUTHORITY("Vehicle Config Create Authority"),
    CLIENT_PACKET_LOG_REPORT_AUTHORITY("Packet Log Report View Authority"),
    USER_CHANGE_PASSWORD_AUTHORITY("Change Password Authority for User"),
    USER_VEHICLE_LOCK_AUTHORITY("Vehicle Lock Authority for User"),
    PARKED_SCHEDULAR_AUTHORITY("Parked Schedular Authority"),
    VEHICLE_SOFT_DELETE_AUTHORITY("Vehicle soft delete Authority"),
    DEVICE_SOFT_DELETE_AUTHORITY("Device soft delete Authority"),
    DEVICE_INVENTORY_AUTHORITY("Device Inventory Authority"),
    CLIENT_CRETIFICATE_CREATE_AUTHORITY("Client Certificate Authority"),
    ATTENDENCE_REPORT_VIEW_AUTHORITY("Attendance report view authority"),
    TRANSPORTER_SOFT_DELETE_AUTHORITY("Transporter soft delete"),
    POLICE_REPORT_AUTHORITY("Beed police report authority"),
    BASIC_REPORTS_AUTHORITY("Basic report"),
    CLIENT_ANNOUNCEMENT_AUTHORITY("Client Announcement Authority"),
    TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY("Transporter Service Enquiry Create Authority"),
    CLIENT_SERVICE_ENQUIRY_VIEW_AUTORITY("Client Service Enquiry View Authority"),
    VAULT_ACCESS_AUTHORITY("Vault Access Authority"),
    ROLE_SIM_TRACKING("Role Sim Tracking"),
    SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY("fuel price,license and rc authority"),
    VEHICLE_LOCK_PASSWORD_AUTHORITY("vehicle lock password authority"),
    TICKET_RAISE_AUTHORITY("Ticket Raise Authority"),
    TICKET_ANSWER_AUTHORITY("Ticket Answer Authority"),
    REPORTS_NO_ACCESS("No Report Access"),
    SHARE_NO_ACCESS("No Share Access"),
    SERVICE_ALERT_NO_ACCESS("No Service Alerts Access"),
    PARKING_NO_ACCESS("No Parking Access"),
    DRIVER_NO_ACCESS("No Driver Access"),
    SETTING_NO_ACCESS("No Setting Access"),
    NOTIFICATION_NO_ACCESS("No Notification Access"),
    BASIC_CLIENT_REPORTS_AUTHORITY("basic client_reports_authority"),
    TEMPERATURE_VIEW_AUTHORITY("temperature view authority"),
    DB_VIOLATION_REPORT_AUTHORITY("db violation report authority"),
    DMS_REPORT_AUTHORITY("dms report authority"),
    ADAS_REPORT_AUTHORITY("adas report authority"),
    HISTORY_NO_ACCESS("No History Access");

    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut to the Companion lookup.
     */
    public static Authorities getRoleByString(String st) {
        return Companion.getRoleByString(st);
    }

    public static boolean isAuthorityExist(String authority) {
        return Companion.isAuthorityExist(authority);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null argument throws through checkNotNullParameter. The scan runs in declaration order
         * and returns the first exact match. Any unmatched label returns ROLE_CLIENT, including
         * one that differs only in case, such as "admin" against "Admin". So callers cannot tell
         * an unknown label from the real client role.
         */
        public final Authorities getRoleByString(String st) {
            Intrinsics.checkNotNullParameter(st, "st");
            for (Authorities authority1 : Authorities.values()) {
                if (Intrinsics.areEqual(authority1.getAuthority(), st)) {
                    return authority1;
                }
            }
            return Authorities.ROLE_CLIENT;
        }

        /**
         * Gives false when the stored set is null or lacks the string. The argument is compared as
         * given against the stored strings, with no label conversion here, and the accessor is
         * read again before the membership test.
         */
        public final boolean isAuthorityExist(String authority) {
            AppPreferences.PreferenceAccessor accessor = AppPreferences.accessor;
            Set<String> authorities = accessor.getAuthorities();
            if (authorities != null) {
                Set<String> current = accessor.getAuthorities();
                if (current != null && CollectionsKt.contains(current, authority)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Mutable label; setAuthority changes it for every user of the constant, and so changes what
     * getRoleByString matches.
     */
    private String authority;

    public final String getAuthority() {
        return this.authority;
    }

    public final void setAuthority(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.authority = str;
    }

    private Authorities(String str) {
        this.authority = str;
    }
}
