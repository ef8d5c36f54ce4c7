/*
 * Stand-in for Realm's RealmObject (see Realm.java): an object kept by the in-memory Realm.
 */
package io.realm;

import java.util.List;

public abstract class RealmObject {
    transient List<RealmObject> store;

    public final void deleteFromRealm() {
        synchronized (Realm.class) {
            if (store != null) {
                store.remove(this);
                store = null;
            }
        }
    }
}
