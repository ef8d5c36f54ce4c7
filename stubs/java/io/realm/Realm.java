/*
 * Stand-in for Realm's database (io.realm:realm-android-library), which runs only on Android's
 * native code: it keeps the objects of each configuration in memory, with only the calls the app
 * makes. Objects are matched on their @PrimaryKey field.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {
    private static final Map<String, Map<Class<?>, List<RealmObject>>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private final Map<Class<?>, List<RealmObject>> store;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    /**
     * Does nothing, and unlike the library it sets no default configuration.
     */
    public static synchronized void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        return stores.remove(configuration.getRealmFileName()) != null;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        return new Realm(stores.computeIfAbsent(defaultConfiguration.getRealmFileName(), k -> new HashMap<>()));
    }

    /**
     * Does nothing: writes apply at once and are never rolled back, while the library rejects
     * writes made outside a transaction.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (Realm.class) {
            List<RealmObject> objects = store.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
            Object key = primaryKey(object);
            if (key != null) {
                objects.removeIf(o -> key.equals(primaryKey(o)));
            }
            objects.add(object);
            object.store = objects;
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            return new RealmQuery<>(store.computeIfAbsent(clazz, k -> new ArrayList<>()));
        }
    }

    static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass());
    }

    private static Object primaryKey(Object object) {
        for (Field f : object.getClass().getDeclaredFields()) {
            if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return fieldValue(object, f.getName());
            }
        }
        return null;
    }
}
