// Stand-in for Realm Java (io.realm): not served here; the objects of one Realm file, held in memory per class and written to the file as JSON on each commit.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final File file;
    private final long schemaVersion;
    // Rows per class in insertion order; `managed` holds every stored object by identity.
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Set<RealmObject> managed = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
    private final ReentrantLock writeLock = new ReentrantLock();
    // State at beginTransaction, restored by cancel.
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;
    private Map<List<RealmObject>, List<RealmObject>> savedLists;

    static synchronized void reset() {
        STORES.clear();
    }

    static synchronized RealmStore of(RealmConfiguration config) {
        String path = config.file.getAbsolutePath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(config);
            STORES.put(path, store);
        }
        return store;
    }

    private RealmStore(RealmConfiguration config) {
        file = config.file;
        schemaVersion = config.schemaVersion;
        if (file.exists()) {
            try {
                load(config.deleteRealmIfMigrationNeeded);
            } catch (Exception e) {
                if (!config.deleteRealmIfMigrationNeeded) {
                    throw new IllegalStateException("Cannot read Realm file " + file, e);
                }
                tables.clear();
                managed.clear();
            }
        }
    }

    // ---- fields of an entity: its own and its superclasses' up to RealmObject, without static/transient ones

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    // ---- reading

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    // ---- transactions

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            savedValues = new IdentityHashMap<>();
            savedLists = new IdentityHashMap<>();
            for (RealmObject object : managed) {
                List<Field> fs = fields(object.getClass());
                Object[] values = new Object[fs.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fs.get(i), object);
                    if (values[i] instanceof RealmList) {
                        List<RealmObject> list = (List<RealmObject>) values[i];
                        savedLists.put(list, new ArrayList<>(list));
                    }
                }
                savedValues.put(object, values);
            }
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void commit() {
        checkInTransaction();
        try {
            synchronized (this) {
                adoptLinked();
                save();
                savedTables = null;
                savedValues = null;
                savedLists = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    void cancel() {
        checkInTransaction();
        try {
            synchronized (this) {
                tables.clear();
                tables.putAll(savedTables);
                managed.clear();
                for (List<RealmObject> table : tables.values()) {
                    managed.addAll(table);
                }
                for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
                    List<Field> fs = fields(e.getKey().getClass());
                    for (int i = 0; i < fs.size(); i++) {
                        set(fs.get(i), e.getKey(), e.getValue()[i]);
                    }
                }
                for (Map.Entry<List<RealmObject>, List<RealmObject>> e : savedLists.entrySet()) {
                    e.getKey().clear();
                    e.getKey().addAll(e.getValue());
                }
                savedTables = null;
                savedValues = null;
                savedLists = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    // ---- writing (inside a transaction)

    synchronized <E extends RealmObject> E create(Class<E> clazz) {
        checkInTransaction();
        E object = newInstance(clazz);
        add(object);
        return object;
    }

    synchronized <E extends RealmObject> E copy(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        @SuppressWarnings("unchecked")
        E copy = (E) copyObject(object, update, new IdentityHashMap<RealmObject, RealmObject>());
        return copy;
    }

    /** Stores a copy of the object and of what it links to; objects already stored are linked as they are. */
    private RealmObject copyObject(RealmObject source, boolean update, Map<RealmObject, RealmObject> done) {
        if (managed.contains(source)) return source;
        RealmObject target = done.get(source);
        if (target != null) return target;
        Field key = primaryKey(source.getClass());
        if (key != null) {
            target = findByKey(source.getClass(), key, get(key, source));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(key, source));
            }
        }
        if (target == null) {
            target = newInstance(source.getClass());
            add(target);
        }
        done.put(source, target);
        for (Field f : fields(source.getClass())) {
            Object value = get(f, source);
            if (value instanceof RealmObject) {
                value = copyObject((RealmObject) value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmObject> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element == null ? null : copyObject((RealmObject) element, update, done));
                }
                value = list;
            }
            set(f, target, value);
        }
        return target;
    }

    private RealmObject findByKey(Class<?> clazz, Field key, Object value) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) return null;
        for (RealmObject row : table) {
            Object rowValue = get(key, row);
            if (value == null ? rowValue == null : value.equals(rowValue)) return row;
        }
        return null;
    }

    private void add(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        managed.add(object);
    }

    /** Removes the objects; links to them become null and lists drop them, as in Realm. */
    synchronized void delete(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        final Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
        for (RealmObject object : objects) {
            if (managed.remove(object)) gone.add(object);
        }
        for (List<RealmObject> table : tables.values()) {
            table.removeAll(gone);
        }
        for (RealmObject object : managed) {
            for (Field f : fields(object.getClass())) {
                Object value = get(f, object);
                if (value instanceof RealmObject && gone.contains(value)) {
                    set(f, object, null);
                } else if (value instanceof RealmList) {
                    ((RealmList<?>) value).removeAll(gone);
                }
            }
        }
    }

    /** Objects put on a stored object's links or lists after it was stored join the store at commit. */
    private void adoptLinked() {
        Deque<RealmObject> pending = new ArrayDeque<>(managed);
        while (!pending.isEmpty()) {
            RealmObject object = pending.pop();
            for (Field f : fields(object.getClass())) {
                Object value = get(f, object);
                List<?> linked = value instanceof RealmObject ? Collections.singletonList(value)
                        : value instanceof RealmList ? (List<?>) value : Collections.emptyList();
                for (Object element : linked) {
                    if (element != null && !managed.contains(element)) {
                        add((RealmObject) element);
                        pending.push((RealmObject) element);
                    }
                }
            }
        }
    }

    // ---- the file: {"schemaVersion": n, "tables": {"<class>": [ {field: value, link: {"class", "row"}}, ... ]}}

    private void save() {
        Map<RealmObject, Integer> rowOf = new IdentityHashMap<>();
        for (List<RealmObject> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) rowOf.put(table.get(i), i);
        }
        JsonObject tablesJson = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : e.getValue()) {
                JsonObject row = new JsonObject();
                for (Field f : fields(object.getClass())) {
                    Object value = get(f, object);
                    if (value instanceof RealmObject) {
                        row.add(f.getName(), ref((RealmObject) value, rowOf));
                    } else if (value instanceof RealmList) {
                        JsonArray refs = new JsonArray();
                        for (Object element : (RealmList<?>) value) {
                            if (element != null) refs.add(ref((RealmObject) element, rowOf));
                        }
                        row.add(f.getName(), refs);
                    } else {
                        row.add(f.getName(), value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value, f.getGenericType()));
                    }
                }
                rows.add(row);
            }
            tablesJson.add(e.getKey().getName(), rows);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        root.add("tables", tablesJson);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8")) {
            GSON.toJson(root, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write Realm file " + file, e);
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) throw new IllegalStateException("Cannot write Realm file " + file);
        }
    }

    private static JsonElement ref(RealmObject object, Map<RealmObject, Integer> rowOf) {
        Integer row = rowOf.get(object);
        if (row == null) return JsonNull.INSTANCE;
        JsonObject ref = new JsonObject();
        ref.addProperty("class", object.getClass().getName());
        ref.addProperty("row", row);
        return ref;
    }

    private void load(boolean deleteIfMigrationNeeded) throws IOException {
        JsonObject root;
        try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        if (root.get("schemaVersion").getAsLong() != schemaVersion) {
            if (deleteIfMigrationNeeded) return;
            throw new IllegalStateException("Migration is required: schema version " + root.get("schemaVersion") + " on file, " + schemaVersion + " configured");
        }
        // First create every row, then fill the fields, so that links can point to any row.
        Map<String, List<RealmObject>> byName = new HashMap<>();
        List<RealmObject> objects = new ArrayList<>();
        List<JsonObject> jsons = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tables").entrySet()) {
            Class<?> clazz;
            try {
                clazz = Class.forName(e.getKey(), false, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException gone) {
                continue;
            }
            List<RealmObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                RealmObject object = (RealmObject) newInstance(clazz);
                add(object);
                rows.add(object);
                objects.add(object);
                jsons.add(row.getAsJsonObject());
            }
            byName.put(e.getKey(), rows);
        }
        for (int i = 0; i < objects.size(); i++) {
            RealmObject object = objects.get(i);
            JsonObject row = jsons.get(i);
            for (Field f : fields(object.getClass())) {
                JsonElement value = row.get(f.getName());
                if (value == null || (value.isJsonNull() && f.getType().isPrimitive())) continue;
                if (value.isJsonNull()) {
                    set(f, object, null);
                } else if (RealmObject.class.isAssignableFrom(f.getType())) {
                    set(f, object, resolve(value, byName));
                } else if (RealmList.class.isAssignableFrom(f.getType())) {
                    RealmList<RealmObject> list = new RealmList<>();
                    for (JsonElement ref : value.getAsJsonArray()) {
                        RealmObject element = resolve(ref, byName);
                        if (element != null) list.add(element);
                    }
                    set(f, object, list);
                } else {
                    set(f, object, GSON.fromJson(value, f.getGenericType()));
                }
            }
        }
    }

    private static RealmObject resolve(JsonElement ref, Map<String, List<RealmObject>> byName) {
        if (ref == null || !ref.isJsonObject()) return null;
        List<RealmObject> rows = byName.get(ref.getAsJsonObject().get("class").getAsString());
        int row = ref.getAsJsonObject().get("row").getAsInt();
        return rows == null || row >= rows.size() ? null : rows.get(row);
    }
}
