/*
 * Holds one permission kind keyed by a lowercase string, with a Companion that resolves a string
 * back to its constant.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PermissionTypes {
    LOCATION("location");

    private String permission;

    PermissionTypes(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Uses Objects.equals, so matching is exact and case-sensitive: "location" returns
         * LOCATION, while "Location", any other string or null returns null.
         */
        public final PermissionTypes getTypeBySt(String st) {
            for (PermissionTypes e : values()) {
                if (Objects.equals(e.getPermission(), st)) {
                    return e;
                }
            }
            return null;
        }
    }
}
