/*
 * Maps each vehicle category to the label shown in the UI, and maps a label back to its category.
 * Both lookups walk values() in declaration order, and the static methods pass straight through to
 * one shared Companion instance. A label that matches nothing resolves to Truck rather than null,
 * so any string yields a usable type.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum VehicleType {
    Sonographic("Sonographic"),
    Jeep("Jeep"),
    Truck("Truck"),
    Trailer("Trailer"),
    Tempo("Tempo"),
    Tractor("Tractor"),
    PersonalCar("Personal Car"),
    Taxi("Taxi"),
    Bike("Bike"),
    SchoolBus("School Bus"),
    PublicBus("Public Bus"),
    Ambulance("Ambulance"),
    ThreeWheeler("3 Wheeler"),
    Machinery("Machinery"),
    Mobile("Mobile"),
    Asset("Asset"),
    Tanker("Tanker"),
    Pickup("Pickup"),
    Garbage("Garbage"),
    Dumper("Dumper"),
    Mixer("Mixer"),
    Crane("Crane"),
    Person("Person"),
    Pet("Pet"),
    MPV("MPV"),
    Traveller("Traveller"),
    SUV("SUV"),
    EBike("E Bike"),
    BiCycle("BiCycle"),
    ALS("ALS"),
    CCA("CCA"),
    DBV("DBV"),
    FR("FR"),
    HVV("HVV"),
    NNV("NNV"),
    Bulldozer("Bulldozer");


    // Define the uiValue as a private final property
    private final String uiValue;

    // Private constructor to assign the string values
    private VehicleType(String uiValue) {
        this.uiValue = uiValue;
    }

    // Function to get the UI value of the vehicle type
    private String getUiValue() {
        return this.uiValue;
    }

    // Companion object
    public static final Companion Companion = new Companion(null);

    // Companion class

    public static VehicleType getBytype(String value) {
        return Companion.getBytype(value);
    }

    public static ArrayList<String> getUiValues() {
        return Companion.getUiValues();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The match ignores case, so "personal car" returns PersonalCar and "3 WHEELER" returns
         * ThreeWheeler. A null or unknown label such as "Van" falls through to Truck, so callers
         * can't tell an unknown label from a real Truck.
         */
        public final VehicleType getBytype(String value) {
            for (VehicleType type : values()) {
                if (StringsKt.equals(type.getUiValue(), value, true)) {
                    return type;
                }
            }
            return VehicleType.Truck;
        }

        /**
         * Builds a new list on each call, in declaration order. Entry i is therefore the label of
         * the constant with ordinal i, and callers may change the list without affecting the enum.
         */
        public final ArrayList<String> getUiValues() {
            ArrayList<String> newList = new ArrayList<>();
            for (VehicleType type : values()) {
                newList.add(type.getUiValue());
            }
            return newList;
        }
    }
}
