/*
 * Pairs each vehicle upkeep item with an integer code and a display text; the constructor fills
 * both through the setters. The Companion scans values() to convert text to code, code to text,
 * code to constant and text to constant, and to list all texts. The static getTypes forwards to
 * the Companion. The two text lookups differ in case rules. A miss returns 0 for a code and null
 * otherwise.
 */
package com.renlavel.gps.tracker.enums;

import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum MaintenanceType {
    INSURANCE(1,"Insurance"),
    POLLUTION(2,"Pollution"),
    SERVICE(3,"Service"),
    ROAD_TAX(4,"Road Tax"),
    FITNESS_PERMIT(5,"Fitness Permit"),
    All_INDIA_PERMIT(6,"All India Permit"),
    LOCAL_PERMIT(7,"Local Permit");

    private int code;
    private String text;

    MaintenanceType(int code, String text) {
        setCode(code);
        setText(text);
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Companion Companion=new Companion(null);

    public static ArrayList<String> getTypes() {
        return Companion.getTypes();
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Matches text ignoring case, so "road tax" returns 4. No constant has code 0, so 0
         * signals no match, including for null input.
         */
        public final int getCodeByText(String st) {
            for (MaintenanceType e : values()) {
                if (StringsKt.equals(e.text, st, true)) {
                    return e.code;
                }
            }
            return 0;
        }

        /**
         * Example: 5 returns "Fitness Permit", and 8 returns null.
         */
        public final String getTextByCode(int code) {
            for (MaintenanceType e : values()) {
                if (e.code == code) {
                    return e.text;
                }
            }
            return null;
        }

        /**
         * Returns a new list of all seven texts in declaration order, each passed through
         * String.valueOf, so a text set to null by setText would appear as the string "null".
         */
        public final ArrayList<String> getTypes () {
            ArrayList arrayList = new ArrayList();
            Log.d("MaintenaceType:value",""+ values());
            for (MaintenanceType e : values()) {
                arrayList.add(String.valueOf(e.text));
            }
            return arrayList;

        }

        public final MaintenanceType getByCode(int code) {
            for (MaintenanceType e : values()) {
                if (e.code == code) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Unlike getCodeByText, this match is case-sensitive: "Road Tax" returns ROAD_TAX, but
         * "road tax" returns null.
         */
        public final MaintenanceType getByText(String st) {
            for (MaintenanceType e : values()) {
                if (Intrinsics.areEqual(e.text, st)) {
                    return e;
                }
            }
            return null;
        }
    }


}
