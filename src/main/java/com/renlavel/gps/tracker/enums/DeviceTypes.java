/*
 * Catalogs the supported tracker device models, each with a short stored code (dbValue) and a
 * display name (uiValue). Lookups by either value scan the constants in declaration order, ignore
 * case and fall back to CONCOX when nothing matches, so they never return null. getBlockSms and
 * getUnBlockSms resolve a display name to a model and pick a fixed command string for it, with a
 * shared default for models not listed. getDeviceTypes returns every display name in declaration
 * order.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public enum DeviceTypes {
    CONCOX("cx", "Concox"),
    CONCOXAC("cxa", "Concox Ac"),
    CONCOX_GT06F("cx06f", "Concox GT06F"),
    COBAN("cb", "Coban"),
    GT_02("gt02", "GT-02"),
    RP_01("rp01", "RP-01"),
    TK_103("tk103", "TK-103"),
    RP_01_N("rp01n", "RP-01-N"),
    TELTONIKA("tltnk", "Teltonika"),
    BOFAN("bf", "Bofan"),
    CANTRACK("cnt", "Cantrack"),
    PRIME07("prm07", "Prime07"),
    GB101("gb101", "GB101"),
    RP_05("rp05", "RP-05"),
    RP_05E("rp05e", "RP-05E"),
    RP_01_AC("rp01ac", "RP-01 Ac"),
    ET300("et", "ET-300"),
    BW09("bw09", "BW-09"),
    LT05("lt", "LT-05"),
    JV200("jv", "JV-200"),
    BHARAT_101("br101", "BHARAT-101"),
    ITRI_TS101B("itri101b", "iTRI_TS101B"),
    BD312("blj", "BD-312"),
    GB140("gb140", "GB140"),
    GT_300("gt300", "GT-300"),
    LT05P("ltp", "LT-05P"),
    LOCK_G400("lkg400", "LK-G400"),
    COORDINATE140("cr140", "Coordinate-140"),
    GAGAN01("ggn01", "Gagan-01"),
    WETRACK140("wetrack140", "WeTrack-140"),
    BW602("bw602", "BW-602"),
    EV18("ev18", "EV-18"),
    G19S("g19s", "G19S"),
    SHE_01("she01", "SHE_01"),
    PT06("pt06", "PT-06"),
    TR08("tr08", "TR-08"),
    TR06("tr06", "TR-06"),
    AT06("at06", "AT-06"),
    CTS2020("cts2020", "CTS-2020"),
    GS102("gs102", "GS-102"),
    VISIONTEK("visiontek", "VISIONTEK"),
    TranSync140("transync140", "AIS_TranSync-140"),
    GPS_PUSH("gpsPush", "GPS Push"),
    MAPOUT_AIS_140("mapoutais140", "MAPOUT_AIS-140"),
    MAPOUT_PLUS("mapoutplus", "MAPOUT_PLUS"),
    ATLANTA_LC100("atlantalc100", "ATLANTA_LC-100"),
    PENTODE_99("pentode99", "PENTODE-99"),
    TrackerLite_Plus("trklitpls", "TrackerLite Plus"),
    SecureITLite("securitlit", "SecureITLite"),
    GS03("gs03", "GS03"),
    S102A("s102a", "S102A"),
    MOBILE("mbl", "MOBILE"),
    TR08A("tr08a", "TR-08A"),
    ATLANTA_OBD2("atlantalcobd2", "Atlanta_OBD-2"),
    SIWI("siwi", "SIWI"),
    JOIN_TECH("jointech", "Jointech"),
    WETRACK_800("cx800", "Wetrack 800"),
    ET310("et310", "ET-310"),
    TK_06_A("tk06A", "TK-06A"),
    EV02("ev02", "EV-02"),
    ATLANTA_PORTABLE("atlntprtble", "Atlanta-Portable"),
    MAPOUT_CARD("mpotcrd", "MapOut_Card"),
    RV06("rv06", "RV06"),
    TRANSIGHT("trnsit","Transight" ),
    CONCOX_V5("cxv5","Concox V5" ),
    CONCOX_V7("cxv7","Concox V7" ),
    CANTRACK_PORTABLE("cntprtbl", "Cantrack Portable"),
    BW08("bw08", "BW-08"),
    RDM("rdm", "AIS_RDM-140"),
    BD101("bd101", "BD-101"),
    VT03("vt03", "VT-03"),
    HHD("hhd", "HHD"),
    JT_701_D("jt701d", "JT-701-D"),
    TRAQLOCK01("trqlck", "Traq_lock_01"),
    HOWEN("hwn", "Howen"),
    STREMAX("stmx", "Stremax");

    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut to the Companion lookup by display name.
     */
    public static DeviceTypes getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null deviceType throws. The name is resolved through getByUiValue, so the switch never
         * sees null, and an unknown or misspelled name resolves to CONCOX and takes the default
         * branch. For example, "coban" matches COBAN ignoring case and gets its own branch. GT_02,
         * TELTONIKA, GB101, BHARAT_101 and ITRI_TS101B share one branch that returns an empty
         * string.
         */
        public final String getBlockSms(String deviceType) {
            String str;
            Intrinsics.checkNotNullParameter(deviceType, "deviceType");
            switch (getByUiValue(deviceType)) {
                case RP_01:
                case ET300:
                    str = "#6666#CF#";
                    break;
                case COBAN:
                    str = "stop123456";
                    break;
                case GT_02:
                case TELTONIKA:
                case GB101:
                case BHARAT_101:
                case ITRI_TS101B:
                    str = "";
                    break;
                case RP_05:
                    str = "DYD,123456#";
                    break;
                case TK_103:
                    str = "stopoil123456";
                    break;
                case BOFAN:
                    str = "000000OPC1,1";
                    break;
                case CANTRACK:
                    str = "DY123456 1";
                    break;
                default:
                    str = "Relay,1#";
                    break;
            }
            return str;
        }

        /**
         * Mirrors getByUiValue but matches codes: "TLTNK" yields TELTONIKA, while an unmatched or
         * null code yields CONCOX.
         */
        public final DeviceTypes getByDbValue(String dbValue) {
            for (DeviceTypes deviceType : DeviceTypes.values()) {
                if (StringsKt.equals(deviceType.getDbValue(), dbValue, true)) {
                    return deviceType;
                }
            }
            return DeviceTypes.CONCOX;
        }

        public final DeviceTypes getByUiValue(String uiValue) {
            for (DeviceTypes deviceType : DeviceTypes.values()) {
                if (StringsKt.equals(deviceType.getUiValue(), uiValue, true)) {
                    return deviceType;
                }
            }
            return DeviceTypes.CONCOX;
        }

        /**
         * Builds a new list on each call, one entry per constant, so callers can modify it without
         * touching the enum.
         */
        public final ArrayList<String> getDeviceTypes() {
            ArrayList<String> deviceTypes = new ArrayList<>();
            for (DeviceTypes deviceType : DeviceTypes.values()) {
                deviceTypes.add(deviceType.getUiValue());
            }
            return deviceTypes;
        }

        /**
         * A null or unknown name resolves to CONCOX and the default branch. The grouping differs
         * from getBlockSms: here COBAN shares a branch with RP_01 and ET300, while in getBlockSms
         * it has its own.
         */
        public final String getUnBlockSms(String uiValue) {
            String str;
            switch (getByUiValue(uiValue)) {
                case RP_01:
                case ET300:
                case COBAN:
                    str = "resume123456";
                    break;
                case GT_02:
                case TELTONIKA:
                case GB101:
                case BHARAT_101:
                case ITRI_TS101B:
                    str = "";
                    break;
                case RP_05:
                    str = "Hfyd,123456#";
                    break;
                case TK_103:
                    str = "supplyoil123456";
                    break;
                case BOFAN:
                    str = "000000OPC1,0";
                    break;
                case CANTRACK:
                    str = "TY123456 1";
                    break;
                default:
                    str = "Relay,0#";
                    break;
            }
            return str;
        }
    }

    /**
     * Both values are final and set only by the constructor, so unlike the other enums these
     * lookups cannot be changed at run time.
     */
    private final String dbValue;
    private final String uiValue;

    public final String getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    private DeviceTypes(String str, String str2) {
        this.dbValue = str;
        this.uiValue = str2;
    }
}
