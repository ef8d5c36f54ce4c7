/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query found.
 */
package io.realm;

import java.util.ArrayList;

public final class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults() {
    }

    public boolean deleteAllFromRealm() {
        for (E e : new ArrayList<>(this)) {
            e.deleteFromRealm();
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
