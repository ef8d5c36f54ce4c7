/*
 * Provides the app's Realm database. createRealmConfig initialises Realm with the held context and
 * registers a named default configuration; getRealmInstance then opens that default. The context
 * must be set through the constructor or setContext before createRealmConfig runs, because
 * getContext throws when it is unset.
 */
package app.login;

import android.content.Context;

import com.renlavel.gps.tracker.BaseApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class RealmHelper {

    public Context context;

    public RealmHelper() {
    }

    public RealmHelper(Context context) {
        if (context != null) {
            setContext(context);
        }
    }

    public final Context getContext() {

        Context value = this.context;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return value;
    }


    /**
     * If no default instance can be opened, deletes the Realm of the BaseApplication configuration
     * and tries once more. A second failure propagates.
     */
    public final Realm getRealmInstance() {

        Realm realmDb;
        try {
            realmDb = Realm.getDefaultInstance();
        } catch (Exception e) {
            RealmConfiguration config = BaseApplication.Companion.getRealm();
            if (config != null) {
                Realm.deleteRealm(config);
            }
            realmDb = Realm.getDefaultInstance();
        }
        return realmDb;
    }

    public final RealmConfiguration createRealmConfig() {
        Realm.init(this.getContext());
        // The name fixes the database file, and the schema version is what Realm checks the stored
        // file against when opening it.
        RealmConfiguration config = (new RealmConfiguration.Builder()).name("renlavel.realm").schemaVersion(2).build();
        Realm.setDefaultConfiguration(config);
        return config;
    }


    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }
}
