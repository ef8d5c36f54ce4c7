/*
 * Lists support-ticket categories by a display string, and the Companion turns them into a list of
 * those strings.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TicketType {
    VEHICLE_OFFLINE("Vehicle Offline"),
    ACCOUNT_RELATED("Account Related"),
    SOFTWARE_DEMO("Software Demo"),
    VIDEO_DEMO_REQUEST("Video Demo Request"),
    EXPLAIN_SOFTWARE_FEATURE("Explain Software Feature"),
    SOFTWARE_ERROR("Software Error");

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    TicketType(String type) {
        this.type = type;
    }

    public static final Companion Companion = new Companion(null);


    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Builds a new list on each call with the six strings in declaration order, starting with
         * "Vehicle Offline". A setType call on any constant changes what later lists contain.
         */
        public final List<String> getListOfUivalues() {
            final ArrayList<String> types = new ArrayList();
            for (TicketType e : values()) {
                types.add(e.getType());
            }
            return types;
        }
    }
}
