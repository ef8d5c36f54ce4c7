/*
 * Maps point-of-interest categories to integer codes and uses the constant name itself as the
 * display text. The Companion converts name to code and code to name by scanning values(). In both
 * directions, empty, null or unmatched input falls back to Other_Places instead of signalling a
 * miss.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum  PoiTypes {
    ATM(0),
    Airport(1),
    Bank(2),
    Beach(3),
    Bus_Stop(4),
    Bulk_Milk_Coolers(5),
    Chinese_Restaurant(6),
    Fast_Food_Restaurant(7),
    Chilling_Center(8),
    Dairies(9),
    District(10),
    Facility(11),
    Factory(12),
    Fuel_Filling_Station(13),
    HCE(14),
    Highway(15),
    Home(16),
    Hospital(17),
    Hotel(18),
    Metro_Dairies(19),
    Mosque(20),
    Office_Building(21),
    Other_Places(22),
    Police_Station(23),
    Post_Office(24),
    Railway_Station(25),
    Recycler(26),
    School(27),
    Signal(28),
    State_Border(29),
    Sub_Division(30),
    Temple(31),
    Theater(32),
    Theme_Park(33),
    Toll_Tax_Station(34),
    Tunnel(35),
    University(36),
    /**
     * University, Waterfall and Waterpark share code 36, so a code lookup for 36 returns
     * "University", the first one declared. Waterpark's name therefore converts to 36 and back to
     * "University".
     */
    Waterfall(36),
    Waterpark(36),
    Way_Bridge(37),
    Indian_Restaurant(38),
    Sensative_Points(39),
    Haddpar(40),
    Mahitgar(41),
    Property_Offence_Top_Ten(42),
    Histry_Sheeter(43),
    Maruti_Dealer(44),
    Dumping_Yard(45),
    Mine(46),
    No_POI_Report(47),
    Entry_Restriction(48),
    Tyre_Shop(49),
    Workshop(50),
    Yard(51),
    Parking_Place(52),
    Driver_House(53),
    Customer(54),
    Puspakom(55);

    private int poiCode;

    PoiTypes(int poiCode) {
        this.poiCode = poiCode;
    }

    public int getPoiCode() {
        return poiCode;
    }

    public void setPoiCode(int poiCode) {
        this.poiCode = poiCode;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // 22 is the code of Other_Places
        public final int getDbValueByUiValue(String uiValue) {
            if (TextUtils.isEmpty(uiValue)) {
                return 22;
            }
            // Compares against e.name() ignoring case, so underscores are required: "bus_stop"
            // gives 4, while "Bus Stop" finds nothing and falls back.
            for (PoiTypes e : values()) {
                if (StringsKt.equals(e.name(), uiValue, true)) {
                    return e.getPoiCode();
                }
            }
            return 22;
        }
        /**
         * A null code skips the scan; otherwise the Integer is unboxed for each comparison.
         * Example: 17 returns "Hospital", and 99 returns "Other_Places".
         */
        public final String getUiValueByDbValue(Integer code) {
            if (code != null) {
                for (PoiTypes e : values()) {
                    if (e.getPoiCode() == code) {
                        return e.name();
                    }
                }
            }
            return PoiTypes.Other_Places.name();
        }

    }
}
