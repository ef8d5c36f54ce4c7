/*
 * Holds one driver's profile (identity, contact, dates kept as strings, insurance, license,
 * mediclaim and verification flags) and moves it between Android components as a Parcelable. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must handle fields in
 * exactly the same sequence. CREATOR routes unparceling into that constructor. getAge derives age
 * from dob whenever dob is set and stores the result. The age field, toString and the parcel
 * therefore reflect the last getAge call or setAge value.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.login.DateTimeUtils;

public class DriverData implements Parcelable {
    /**
     * Shared companion instance with no members; it is built through the marker-taking constructor
     * because the no-argument one is private.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android reads this static CREATOR field to rebuild single DriverData objects and arrays of
     * them from a Parcel.
     */
    public static final Parcelable.Creator<DriverData> CREATOR = new Parcelable.Creator<DriverData>() {
        @Override
        public DriverData createFromParcel(Parcel parcel) {
            // Throws at once, naming "in", when the parcel is null, instead of failing later
            // inside the constructor.
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new DriverData(parcel);
        }

        @Override
        public DriverData[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new DriverData[size];
        }
    };

    private String id;
    private String firstName;
    private String lastName;
    private String clientUsername;
    private String vehicleNo;
    private String transUsername;
    private String ouid;
    private String phoneNo;
    private String address;
    /**
     * Like the other dates here, dob is kept as text; dob is the only one this class parses.
     */
    private String dob;
    private String dateOfJoining;
    private String dateOfLeaving;
    private String insuranceNo;
    private String insuranceExpiry;
    private String licenseNumber;
    private String licenseType;
    private String licenseIssue;
    private String licenseExpiry;
    private String mediclaimNo;
    private String mediclaimExpiry;
    private String aadhaarNo;
    private String finId;
    /**
     * Age in whole years. getAge overwrites it whenever dob is non-empty; otherwise it holds
     * whatever setAge or the parcel supplied.
     */
    private int age;
    private int experience;
    private boolean licenseAvailable;
    private boolean enabled;
    private boolean aadhaarVerificationStatus;
    private boolean licenseVerificationStatus;
    private int salary;
    private boolean assigned;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every String null, every int 0 and every boolean false until the setters run.
     */
    public DriverData() {
    }


    public final String getAadhaarNo() {
        return this.aadhaarNo;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getAge() {
        // TextUtils.isEmpty treats both null and "" as empty; in either case the stored age is
        // returned unchanged.
        if (!TextUtils.isEmpty(this.dob)) {
            Calendar calendar = Calendar.getInstance();
            // Parsing the dob text is left to DateTimeUtils.parseDateOrNow; only the year of its
            // result is used.
            calendar.setTime(DateTimeUtils.instance.parseDateOrNow(this.dob));
            // Subtracts calendar years only, ignoring month and day. A birth year 30 years before
            // the current one gives 30 even if the birthday has not yet come this year. The result
            // is written back into age, so this getter changes state.
            this.age = Calendar.getInstance().get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        }
        return this.age;
    }

    public final String getClientUsername() {
        return this.clientUsername;
    }

    public final String getDateOfJoining() {
        return this.dateOfJoining;
    }

    public final String getDateOfLeaving() {
        return this.dateOfLeaving;
    }

    public final String getDob() {
        return this.dob;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final String getFinId() {
        return this.finId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInsuranceExpiry() {
        return this.insuranceExpiry;
    }

    public final String getInsuranceNo() {
        return this.insuranceNo;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLicenseExpiry() {
        return this.licenseExpiry;
    }

    public final String getLicenseIssue() {
        return this.licenseIssue;
    }

    public final String getLicenseNumber() {
        return this.licenseNumber;
    }

    public final String getLicenseType() {
        return this.licenseType;
    }

    public final String getMediclaimExpiry() {
        return this.mediclaimExpiry;
    }

    public final String getMediclaimNo() {
        return this.mediclaimNo;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final int getSalary() {
        return this.salary;
    }

    public final String getTransUsername() {
        return this.transUsername;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final boolean isAadhaarVerificationStatus() {
        return this.aadhaarVerificationStatus;
    }

    public final boolean isAssigned() {
        return this.assigned;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLicenseAvailable() {
        return this.licenseAvailable;
    }

    public final boolean isLicenseVerificationStatus() {
        return this.licenseVerificationStatus;
    }

    public final void setAadhaarNo(String str) {
        this.aadhaarNo = str;
    }

    public final void setAadhaarVerificationStatus(boolean z) {
        this.aadhaarVerificationStatus = z;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    /**
     * Lasts only while dob is empty, because getAge overwrites age whenever dob has text.
     */
    public final void setAge(int i) {
        this.age = i;
    }

    public final void setAssigned(boolean z) {
        this.assigned = z;
    }

    public final void setClientUsername(String str) {
        this.clientUsername = str;
    }

    public final void setDateOfJoining(String str) {
        this.dateOfJoining = str;
    }

    public final void setDateOfLeaving(String str) {
        this.dateOfLeaving = str;
    }

    public final void setDob(String str) {
        this.dob = str;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setExperience(int i) {
        this.experience = i;
    }

    public final void setFinId(String str) {
        this.finId = str;
    }

    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setInsuranceExpiry(String str) {
        this.insuranceExpiry = str;
    }

    public final void setInsuranceNo(String str) {
        this.insuranceNo = str;
    }

    public final void setLastName(String str) {
        this.lastName = str;
    }

    public final void setLicenseAvailable(boolean z) {
        this.licenseAvailable = z;
    }

    public final void setLicenseExpiry(String str) {
        this.licenseExpiry = str;
    }

    public final void setLicenseIssue(String str) {
        this.licenseIssue = str;
    }

    public final void setLicenseNumber(String str) {
        this.licenseNumber = str;
    }

    public final void setLicenseType(String str) {
        this.licenseType = str;
    }

    public final void setLicenseVerificationStatus(boolean z) {
        this.licenseVerificationStatus = z;
    }

    public final void setMediclaimExpiry(String str) {
        this.mediclaimExpiry = str;
    }

    public final void setMediclaimNo(String str) {
        this.mediclaimNo = str;
    }

    public final void setOuid(String str) {
        this.ouid = str;
    }

    public final void setPhoneNo(String str) {
        this.phoneNo = str;
    }

    public final void setSalary(int i) {
        this.salary = i;
    }

    public final void setTransUsername(String str) {
        this.transUsername = str;
    }

    public final void setVehicleNo(String str) {
        this.vehicleNo = str;
    }

    /**
     * Lists only some fields. id, clientUsername, vehicleNo, licenseNumber, aadhaarNo, finId,
     * salary, assigned and both verification flags are left out. The age shown is the stored
     * field, not a fresh getAge result.
     */
    public String toString() {
        return "\nDriverData [firstName=" + this.firstName + ", \nlastName=" + this.lastName + ", \ntransUsername=" + this.transUsername + ",\n phoneNo=" + this.phoneNo + ",\n address=" + this.address + ",\n age=" + this.age + ",\n dob=" + this.dob + ",\n dateOfJoining=" + this.dateOfJoining + ",\n dateOfLeaving=" + this.dateOfLeaving + ",\n experience=" + this.experience + ",\n insuranceNo=" + this.insuranceNo + ",\n insuranceExpiry=" + this.insuranceExpiry + ",\n licenseAvailable=" + this.licenseAvailable + ",\n licenseType=" + this.licenseType + ",\n licenseIssue=" + this.licenseIssue + ",\n licenseExpiry=" + this.licenseExpiry + ",\n mediclaimNo=" + this.mediclaimNo + ",\n mediclaimExpiry=" + this.mediclaimExpiry + ",\n ouid=" + this.ouid + ",\n enabled=" + this.enabled + "]";
    }


    /**
     * Reads fields back in the order writeToParcel wrote them. Adding, removing or reordering a
     * field on one side but not the other shifts every later read onto the wrong data.
     */
    protected DriverData(Parcel parcel) {

        Intrinsics.checkNotNullParameter(parcel, "in");
        this.id = parcel.readString();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.clientUsername = parcel.readString();
        this.transUsername = parcel.readString();
        this.ouid = parcel.readString();
        // Booleans travel as one byte each; any non-zero byte reads as true, matching the 1
        // written for true.
        this.enabled = parcel.readByte() != 0;
        this.phoneNo = parcel.readString();
        this.address = parcel.readString();
        // Takes age exactly as written; it is not recomputed from dob here.
        this.age = parcel.readInt();
        this.dob = parcel.readString();
        this.dateOfJoining = parcel.readString();
        this.dateOfLeaving = parcel.readString();
        this.experience = parcel.readInt();
        this.insuranceNo = parcel.readString();
        this.insuranceExpiry = parcel.readString();
        this.licenseAvailable = parcel.readByte() != 0;
        this.licenseNumber = parcel.readString();
        this.licenseType = parcel.readString();
        this.licenseIssue = parcel.readString();
        this.licenseExpiry = parcel.readString();
        this.mediclaimNo = parcel.readString();
        this.mediclaimExpiry = parcel.readString();
        this.aadhaarNo = parcel.readString();
        this.aadhaarVerificationStatus = parcel.readByte() != 0;
        this.licenseVerificationStatus = parcel.readByte() != 0;
        this.salary = parcel.readInt();
        this.assigned = parcel.readByte() != 0;
        // finId is preceded by a presence flag, as written in writeToParcel
        this.finId = parcel.readByte() == 0 ? null : parcel.readString();
        // vehicleNo is the last value on both sides, after the finId flag and its optional string.
        this.vehicleNo = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.clientUsername);
        parcel.writeString(this.transUsername);
        parcel.writeString(this.ouid);
        // Writes 1 for true and 0 for false, one byte per flag, to match the != 0 test on the
        // reading side.
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
        parcel.writeString(this.phoneNo);
        parcel.writeString(this.address);
        // Writes the stored age field and does not call getAge. A dob changed since the last
        // getAge call is therefore not reflected here until someone calls getAge.
        parcel.writeInt(this.age);
        parcel.writeString(this.dob);
        parcel.writeString(this.dateOfJoining);
        parcel.writeString(this.dateOfLeaving);
        parcel.writeInt(this.experience);
        parcel.writeString(this.insuranceNo);
        parcel.writeString(this.insuranceExpiry);
        parcel.writeByte(this.licenseAvailable ? (byte) 1 : 0);
        parcel.writeString(this.licenseNumber);
        parcel.writeString(this.licenseType);
        parcel.writeString(this.licenseIssue);
        parcel.writeString(this.licenseExpiry);
        parcel.writeString(this.mediclaimNo);
        parcel.writeString(this.mediclaimExpiry);
        parcel.writeString(this.aadhaarNo);
        parcel.writeByte(this.aadhaarVerificationStatus ? (byte) 1 : 0);
        parcel.writeByte(this.licenseVerificationStatus ? (byte) 1 : 0);
        parcel.writeInt(this.salary);
        parcel.writeByte(this.assigned ? (byte) 1 : 0);
        // finId is the only string given a presence byte; every other string goes through
        // writeString directly, even when null.
        if (this.finId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeString(this.finId);
        }
        parcel.writeString(this.vehicleNo);
    }

    /**
     * Has no members of its own. Its public constructor takes a DefaultConstructorMarker and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
