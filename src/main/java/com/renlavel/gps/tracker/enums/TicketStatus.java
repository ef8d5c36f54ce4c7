/*
 * Names support-ticket states, including ALL, each with a fixed display value that has no setter.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TicketStatus {
    ALL("All"),
    PENDING("Pending"),
    ANSWERED("Answered"),
    CLOSED("Closed");

    private final String value;

    TicketStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Matches the display value exactly and case-sensitively through Intrinsics.areEqual:
         * "Closed" returns CLOSED, while "closed" or null returns null.
         */
        public final TicketStatus getStatus(String value) {
            for (TicketStatus t : values()) {
                if (Intrinsics.areEqual(t.value, value)) {
                    return t;
                }
            }
            return null;
        }

    }
}
