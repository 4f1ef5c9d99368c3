// Stand-in for Realm Java (io.realm): not served here; the objects a query found, read-only like Realm's.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> rows;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmStore store, Class<E> clazz, List<E> rows) {
        this.store = store;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Ascending by the field; nulls first. */
    public RealmResults<E> sort(String fieldName) {
        final Field field = RealmStore.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) RealmStore.get(field, a);
                Object y = RealmStore.get(field, b);
                if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
                return x.compareTo(y);
            }
        });
        return new RealmResults<>(store, clazz, sorted);
    }

    /** Must run inside a transaction, as in Realm. */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) return false;
        store.delete(rows);
        rows.clear();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    void load(List<E> found) {
        rows.clear();
        rows.addAll(found);
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
