/*
 * Holds vehicle load and work states with display labels, and converts constant names to those
 * labels. The static getUiValues forwards to the Companion, which builds the label list in
 * declaration order.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum  LoadingStatus {
    LOADING("Loading"),
    UNLOADING("Unloading"),
    HALT("Halt"),
    INTRANSIT("In Transit"),
    MAINTENANCE("Maintenance"),
    RTO("RTO"),
    REPAIR("Repair"),
    WORKSHOP("Workshop");

    private String uiValue;

    LoadingStatus(String uiValue) {
        this.uiValue = uiValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    /**
     * Changing a label alters the shared constant, and the next getUiValues call reflects the
     * change.
     */
    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final Companion Companion=new Companion(null);

    public static ArrayList<String> getUiValues() {
        return Companion.getUiValues();
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Resolves by constant name through valueOf, which is exact and case-sensitive.
         * "INTRANSIT" gives "In Transit", but "In Transit" or "intransit" throws
         * IllegalArgumentException, which is caught and leaves null. Empty or null input skips the
         * lookup and also returns null.
         */
        public final String getUiValue(String dbVal) {
            String st=null;
            if (!TextUtils.isEmpty(dbVal)) {
                try {
                    LoadingStatus item =  LoadingStatus.valueOf(dbVal);
                    st=item.uiValue;
                } catch (Exception ignored) {

                }
            }
            return st;
        }

        public final ArrayList<String> getUiValues() {
            ArrayList arrayList = new ArrayList();
            for ( LoadingStatus e :  LoadingStatus.values()) {
                arrayList.add(e.getUiValue());
            }
            return arrayList;
        }
    }

}
