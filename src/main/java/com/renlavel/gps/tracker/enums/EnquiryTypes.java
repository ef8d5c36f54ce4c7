/*
 * Lists enquiry categories by display label; the label is final and has no setter, so it is fixed
 * per constant.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EnquiryTypes {
    FASTAG("Fastag"),
    INSURANCE("Insurance"),
    TYRES("Tyres"),
    GPS("Gps"),
    BATTERY("Battery");

    private final String uiValue;

    public final String getUiValue() {
        return this.uiValue;
    }

    EnquiryTypes(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a fresh list of the five labels in declaration order, ready for a selection
         * list. Edits to the returned list don't touch the enum, and each call builds a new one.
         */
        public final List<String> getEnquiryTypes() {
            final ArrayList<String> types = new ArrayList();
            for (EnquiryTypes e : values()) {
                types.add(e.getUiValue());
            }
            return types;
        }
    }
}
