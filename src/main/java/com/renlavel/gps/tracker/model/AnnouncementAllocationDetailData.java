/*
 * Parcelable announcement record with an id, client and transporter lists, a message title, body
 * and image, hour and day counts, an added value, a target user type, a message type, a TimeUnit
 * and three flags. writeToParcel and the Parcel constructor must move through the same sequence of
 * fields. Android rebuilds instances from a parcel through CREATOR. The nullable Integer counts
 * carry a one-byte presence marker, booleans travel as single bytes, and the three enum-typed
 * fields go through Java serialization. Companion holds nothing and has a private constructor.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.enums.UserTypes;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AnnouncementAllocationDetailData implements Parcelable {
    
    public static final Companion Companion = new Companion();
    /**
     * Android rebuilds instances through this field, which must be named CREATOR. It calls the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AnnouncementAllocationDetailData> CREATOR = new Parcelable.Creator<AnnouncementAllocationDetailData>() {
        @Override // android.os.Parcelable.Creator
        public AnnouncementAllocationDetailData createFromParcel(Parcel source) {
            return new AnnouncementAllocationDetailData(source);
        }

        @Override // android.os.Parcelable.Creator
        public AnnouncementAllocationDetailData[] newArray(int size) {
            return new AnnouncementAllocationDetailData[size];
        }
    };
    private String added;
    private UserTypes announcementFor;
    /**
     * Null means no value; a presence byte keeps that distinction across a parcel round trip.
     */
    private Integer announcementForDays;
    private Integer announcementForHours;
    private boolean active;
    private List<String> clientsList;
    private String id;
    private boolean myProfileView;
    private MessageTypes messageType;
    private List<String> transportersList;
    private String messageTitle;
    private String messageBody;
    private String messageImage;
    private TimeUnit validityTimeUnit;
    private boolean dontShowAgainOption;

    
    public static final class Companion {
        private Companion() {
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order written: id, the two lists, title, body, image, hours, days, added,
     * active, messageType, announcementFor, validityTimeUnit, dontShowAgainOption, myProfileView.
     * Changing one side alone shifts every later read.
     */
    public AnnouncementAllocationDetailData(Parcel parcel) {
        this.id = parcel.readString();
        // A null list written by writeStringList comes back as null here, not as an empty list.
        this.clientsList = parcel.createStringArrayList();
        this.transportersList = parcel.createStringArrayList();
        this.messageTitle = parcel.readString();
        this.messageBody = parcel.readString();
        this.messageImage = parcel.readString();
        // The marker byte decides whether an int follows. Example: hours of 5 were written as byte
        // 1 then int 5 and read back as 5. Null was written as byte 0 alone, so no int is read and
        // the next read starts at the right place.
        this.announcementForHours = parcel.readByte() == 0 ? null : Integer.valueOf(parcel.readInt());
        this.announcementForDays = parcel.readByte() == 0 ? null : Integer.valueOf(parcel.readInt());
        this.added = parcel.readString();
        this.active = parcel.readByte() != 0;
        // readSerializable returns the enum constant, or null, as written; the casts must match
        // the types written for the same slots.
        this.messageType = (MessageTypes) parcel.readSerializable();
        this.announcementFor = (UserTypes) parcel.readSerializable();
        this.validityTimeUnit = (TimeUnit) parcel.readSerializable();
        this.dontShowAgainOption = parcel.readByte() != 0;
        this.myProfileView = parcel.readByte() != 0;
    }

    
    public final String getAdded() {
        return this.added;
    }

    
    public final UserTypes getAnnouncementFor() {
        return this.announcementFor;
    }

    
    public final Integer getAnnouncementForDays() {
        return this.announcementForDays;
    }

    
    public final Integer getAnnouncementForHours() {
        return this.announcementForHours;
    }

    
    public final List<String> getClientsList() {
        return this.clientsList;
    }

    
    public final String getId() {
        return this.id;
    }

    
    public final String getMessageBody() {
        return this.messageBody;
    }

    
    public final String getMessageImage() {
        return this.messageImage;
    }

    
    public final String getMessageTitle() {
        return this.messageTitle;
    }

    
    public final MessageTypes getMessageType() {
        return this.messageType;
    }

    
    public final List<String> getTransportersList() {
        return this.transportersList;
    }

    
    public final TimeUnit getValidityTimeUnit() {
        return this.validityTimeUnit;
    }

    
    public final boolean isActive() {
        return this.active;
    }

    
    public final boolean isDontShowAgainOption() {
        return this.dontShowAgainOption;
    }

    
    public final boolean isMyProfileView() {
        return this.myProfileView;
    }

    
    public final void setActive(boolean z) {
        this.active = z;
    }

    
    public final void setAdded(String str) {
        this.added = str;
    }

    
    public final void setAnnouncementFor(UserTypes announcementFor) {
        this.announcementFor = announcementFor;
    }

    
    public final void setAnnouncementForDays(Integer num) {
        this.announcementForDays = num;
    }

    
    public final void setAnnouncementForHours(Integer num) {
        this.announcementForHours = num;
    }

    
    public final void setClientsList(List<String> list) {
        this.clientsList = list;
    }

    
    public final void setDontShowAgainOption(boolean z) {
        this.dontShowAgainOption = z;
    }

    
    public final void setId(String str) {
        this.id = str;
    }

    
    public final void setMessageBody(String str) {
        this.messageBody = str;
    }

    
    public final void setMessageImage(String str) {
        this.messageImage = str;
    }

    
    public final void setMessageTitle(String str) {
        this.messageTitle = str;
    }

    
    public final void setMessageType(MessageTypes messageType) {
        this.messageType = messageType;
    }

    
    public final void setMyProfileView(boolean z) {
        this.myProfileView = z;
    }

    
    public final void setTransportersList(List<String> list) {
        this.transportersList = list;
    }

    
    public final void setValidityTimeUnit(TimeUnit timeUnit) {
        this.validityTimeUnit = timeUnit;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeStringList pairs with createStringArrayList, so the lists come back as ArrayLists.
        dest.writeStringList(this.clientsList);
        dest.writeStringList(this.transportersList);
        dest.writeString(this.messageTitle);
        dest.writeString(this.messageBody);
        dest.writeString(this.messageImage);
        // Writes byte 0 for null, otherwise byte 1 followed by the value, the layout the
        // constructor expects.
        if (this.announcementForHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            Integer num = this.announcementForHours;
            dest.writeInt(num != null ? num.intValue() : 0);
        }
        if (this.announcementForDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            Integer num2 = this.announcementForDays;
            dest.writeInt(num2 != null ? num2.intValue() : 0);
        }
        dest.writeString(this.added);
        // Each boolean takes one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        // The enum-typed fields go through Java serialization and may be null.
        dest.writeSerializable(this.messageType);
        dest.writeSerializable(this.announcementFor);
        dest.writeSerializable(this.validityTimeUnit);
        dest.writeByte(this.dontShowAgainOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.myProfileView ? (byte) 1 : (byte) 0);
    }
}
