/*
 * Persists a user name and password pair as a Realm object; the class stays non-final because
 * Realm extends model classes.
 */
package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Saved user name and password, kept in Realm.
 */
public class UserLoginDao extends RealmObject {
    /**
     * The primary key makes userName unique among stored records.
     */
    @PrimaryKey
    private String userName;
    private String password;

    public String getUserName() {
        return this.userName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
