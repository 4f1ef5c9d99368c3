// Stand-in for Realm Java (io.realm): not served here; a filter over the stored objects of one class.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, evaluate());
    }

    /** The results fill in later on this thread's looper (the main looper for a thread without one), then tell their listeners. */
    public RealmResults<E> findAllAsync() {
        final RealmResults<E> results = new RealmResults<>(store, clazz, new ArrayList<E>());
        Looper looper = Looper.myLooper();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                results.load(evaluate());
            }
        });
        return results;
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Long for whole-number fields, Double otherwise; null when nothing matches. */
    public Number max(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        boolean whole = field.getType() != double.class && field.getType() != float.class
                && field.getType() != Double.class && field.getType() != Float.class;
        Number max = null;
        for (E object : evaluate()) {
            Number value = (Number) RealmStore.get(field, object);
            if (value == null) continue;
            if (max == null || value.doubleValue() > max.doubleValue()) max = value;
        }
        if (max == null) return null;
        return whole ? (Number) max.longValue() : (Number) max.doubleValue();
    }

    private List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (E object : store.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = matches(RealmStore.get(fields.get(i), object), values.get(i));
            }
            if (match) found.add(object);
        }
        return found;
    }

    private static boolean matches(Object actual, Object expected) {
        if (expected == null || actual == null) {
            return expected == actual;
        }
        if (actual instanceof Number && expected instanceof Number) {
            return ((Number) actual).longValue() == ((Number) expected).longValue()
                    && ((Number) actual).doubleValue() == ((Number) expected).doubleValue();
        }
        return expected.equals(actual);
    }
}
