/*
 * Names account kinds by a display value, with a Companion that resolves a value back to its
 * constant.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserTypes {
    CLIENT("Client"),
    TRANSPORTER("Transporter"),
    USER("User"),
    GROUP("Group");

    private String value;

    UserTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Compares with Intrinsics.areEqual, which is null-safe and case-sensitive: "Client" gives
         * CLIENT, while "client" or null gives null.
         */
        public final UserTypes getAnnouncementForByValue(String value) {
            for (UserTypes e : values()) {
                if (Intrinsics.areEqual(e.value, value)) {
                    return e;
                }
            }
            return null;
        }
    }
}
