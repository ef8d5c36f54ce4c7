package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An account logged in on this device, kept in Realm (at most five). passworkd is spelt as callers use it.
 */
public class LoginedUserDao extends RealmObject {
    @PrimaryKey
    private String userName;
    private String passworkd;

    public String getUserName() {
        return this.userName;
    }

    public String getPassworkd() {
        return this.passworkd;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassworkd(String passworkd) {
        this.passworkd = passworkd;
    }
}
