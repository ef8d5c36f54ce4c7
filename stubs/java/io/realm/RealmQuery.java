/*
 * Stand-in for Realm's RealmQuery (see Realm.java): filters the kept objects of one class.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RealmQuery<E extends RealmObject> {
    private final List<RealmObject> source;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(List<RealmObject> source) {
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // The results are a snapshot list, not live results that follow later writes as in the
        // library.
        RealmResults<E> results = new RealmResults<>();
        synchronized (Realm.class) {
            for (RealmObject o : source) {
                boolean matches = true;
                for (String[] c : conditions) {
                    matches &= Objects.equals(Realm.fieldValue(o, c[0]), c[1]);
                }
                if (matches) {
                    results.add((E) o);
                }
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
