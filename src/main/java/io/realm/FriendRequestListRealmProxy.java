/*
 * Binds the FriendRequestList model to a Realm table named class_FriendRequestList, which holds
 * four nullable string columns: fromUserId, fromUserName, fromUserLogo and fromUserAgin. The
 * static methods create the schema and the table, check the shape of an existing table, and bring
 * data in from a JSONObject, from a JsonReader, by copying an unmanaged object, or by writing rows
 * directly through the native table pointer. The instances are subclasses whose getters and
 * setters read and write the bound row instead of Java fields, using column indices kept in
 * FriendRequestListColumnInfo. Each proxy fills its ProxyState and column info from
 * BaseRealm.objectContext on first use, so that context must describe the proxy's row whenever a
 * proxy is built. createDetachedCopy turns a managed object back into a plain one, and equals and
 * hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.briradex.xunyan.chat.realm.FriendRequestList;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a managed FriendRequestList: every realmGet$/realmSet$ override goes to the
 * underlying row, so the inherited Java fields of a proxy are never read or written here.
 */
public class FriendRequestListRealmProxy extends FriendRequestList
    implements RealmObjectProxy, FriendRequestListRealmProxyInterface {

    /**
     * Caches the column index of each of the four fields, resolved once against a table. The
     * accessors then address columns by number and do not look them up by name on each call.
     */
    static final class FriendRequestListColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is set by the constructor or by copyColumnInfoFrom, and the accessors pass it
         * as the column argument to every row read and write.
         */
        public long fromUserIdIndex;
        public long fromUserNameIndex;
        public long fromUserLogoIndex;
        public long fromUserAginIndex;

        /**
         * Looks up each field's column by name in the given table and records it both in its field
         * and in a name-to-index map sized for the four entries.
         */
        FriendRequestListColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.fromUserIdIndex = getValidColumnIndex(path, table, "FriendRequestList", "fromUserId");
            indicesMap.put("fromUserId", this.fromUserIdIndex);

            this.fromUserNameIndex = getValidColumnIndex(path, table, "FriendRequestList", "fromUserName");
            indicesMap.put("fromUserName", this.fromUserNameIndex);

            this.fromUserLogoIndex = getValidColumnIndex(path, table, "FriendRequestList", "fromUserLogo");
            indicesMap.put("fromUserLogo", this.fromUserLogoIndex);

            this.fromUserAginIndex = getValidColumnIndex(path, table, "FriendRequestList", "fromUserAgin");
            indicesMap.put("fromUserAgin", this.fromUserAginIndex);

            // Hands the name-to-index map to the base class, which exposes it through
            // getIndicesMap; copyColumnInfoFrom reads it back from there.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other belongs to a different ColumnInfo
            // subclass, so only info for this same model can be copied in.
            final FriendRequestListColumnInfo otherInfo = (FriendRequestListColumnInfo) other;
            this.fromUserIdIndex = otherInfo.fromUserIdIndex;
            this.fromUserNameIndex = otherInfo.fromUserNameIndex;
            this.fromUserLogoIndex = otherInfo.fromUserLogoIndex;
            this.fromUserAginIndex = otherInfo.fromUserAginIndex;

            // Takes the other instance's map object as it is, so the map matches the four indices
            // copied just above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final FriendRequestListColumnInfo clone() {
            // Overrides clone only to narrow the return type, so callers get a
            // FriendRequestListColumnInfo without casting.
            return (FriendRequestListColumnInfo) super.clone();
        }

    }
    /**
     * Null until injectObjectContext runs. Every accessor checks proxyState first, and that check
     * also covers this field because the two are set together.
     */
    private FriendRequestListColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags of this proxy. A null value means the
     * context has not been injected yet.
     */
    private ProxyState<FriendRequestList> proxyState;
    /**
     * Field names in the same order as the columns added by initTable and the properties added by
     * createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("fromUserId");
        fieldNames.add("fromUserName");
        fieldNames.add("fromUserLogo");
        fieldNames.add("fromUserAgin");
        // Wrapped as unmodifiable because getFieldNames returns this shared list directly.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs first and may call an overridden setter, which injects the
     * context early. Because proxyState has no initializer, that value survives, so injection is
     * repeated only when it has not happened yet.
     */
    FriendRequestListRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // From this point isUnderConstruction no longer holds, so later setters take the checked
        // path that validates the realm before writing.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies everything the caller staged for this object out of BaseRealm.objectContext: realm,
     * row, column info, whether defaults are accepted, and excluded fields. If the context holds
     * another model's info, the cast on the column info fails.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FriendRequestListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FriendRequestList>(FriendRequestList.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before reading. A null stored in the nullable column
     * comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$fromUserId() {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromUserIdIndex);
    }

    /**
     * Writes fromUserId to the bound row. A null value clears the column through setNull, because
     * setString is only called with non-null values.
     */
    public void realmSet$fromUserId(String value) {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Values set during construction are only written when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction the write goes through the table, using the row's index and
            // a final true flag, and not through the row-level setters used after construction.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromUserIdIndex, row.getIndex(), value, true);
        } else {
            // After construction, every write first checks the realm, so a setter on a closed
            // realm or on the wrong thread fails before touching the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fromUserIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fromUserIdIndex, value);
        }
    }

    /**
     * Reads fromUserName the same way the fromUserId getter reads its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$fromUserName() {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromUserNameIndex);
    }

    /**
     * Same construction and null handling as realmSet$fromUserId, applied to the fromUserName
     * column.
     */
    public void realmSet$fromUserName(String value) {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Values set during construction are only written when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromUserNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromUserNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fromUserNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fromUserNameIndex, value);
        }
    }

    /**
     * Reads fromUserLogo, returning null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$fromUserLogo() {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromUserLogoIndex);
    }

    /**
     * Same two write paths as the other setters, applied to the fromUserLogo column.
     */
    public void realmSet$fromUserLogo(String value) {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Values set during construction are only written when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromUserLogoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromUserLogoIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fromUserLogoIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fromUserLogoIndex, value);
        }
    }

    /**
     * Reads fromUserAgin, returning null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$fromUserAgin() {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromUserAginIndex);
    }

    /**
     * Same two write paths as the other setters, applied to the fromUserAgin column.
     */
    public void realmSet$fromUserAgin(String value) {
        if (proxyState == null) {
            // Called from within the normal Realm constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Values set during construction are only written when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromUserAginIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromUserAginIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fromUserAginIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fromUserAginIndex, value);
        }
    }

    /**
     * Adds the FriendRequestList class and its four STRING properties only when the schema lacks
     * it. An existing entry is returned without any check of its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("FriendRequestList")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("FriendRequestList");
            realmObjectSchema.add(new Property("fromUserId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("fromUserName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("fromUserLogo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("fromUserAgin", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("FriendRequestList");
    }

    /**
     * Creates the table with its four string columns, each added with the nullable flag set to
     * true, on the first call only. Later calls return the existing table as it is, and
     * validateTable checks its shape.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_FriendRequestList")) {
            Table table = sharedRealm.getTable("class_FriendRequestList");
            table.addColumn(RealmFieldType.STRING, "fromUserId", true);
            table.addColumn(RealmFieldType.STRING, "fromUserName", true);
            table.addColumn(RealmFieldType.STRING, "fromUserLogo", true);
            table.addColumn(RealmFieldType.STRING, "fromUserAgin", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_FriendRequestList");
    }

    /**
     * Checks an existing table in a fixed order: the table exists, the column count, then for each
     * field that it is present, that it is STRING and that it is nullable. The first failed check
     * throws RealmMigrationNeededException. With 3 columns it always throws. With 5 columns it
     * only logs when allowExtraColumns is true and throws when it is false.
     */
    public static FriendRequestListColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_FriendRequestList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FriendRequestList' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FriendRequestList");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Collects name-to-type pairs from every column, so the checks below work by name and do
        // not depend on column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here so the nullability checks below can address each column
        // by its index.
        final FriendRequestListColumnInfo columnInfo = new FriendRequestListColumnInfo(sharedRealm.getPath(), table);

        // fromUserId must be present, must be STRING and must be nullable. The three checks that
        // follow apply the same rules to each of the other fields.
        if (!columnTypes.containsKey("fromUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fromUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fromUserId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fromUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fromUserId' is required. Either set @Required to field 'fromUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fromUserName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fromUserName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromUserName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fromUserName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fromUserNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fromUserName' is required. Either set @Required to field 'fromUserName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fromUserLogo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fromUserLogo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromUserLogo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fromUserLogo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fromUserLogoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fromUserLogo' is required. Either set @Required to field 'fromUserLogo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fromUserAgin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fromUserAgin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fromUserAgin") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fromUserAgin' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fromUserAginIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fromUserAgin' is required. Either set @Required to field 'fromUserAgin' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned to the caller, which passes it along as the column info that
        // injectObjectContext later reads into each proxy.
        return columnInfo;
    }

    /**
     * The table name is the class name with a class_ prefix, the same name used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_FriendRequestList";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first and then writes only the keys present in the JSON. An absent
     * key leaves the column as created, and a JSON null stores null. For example,
     * {"fromUserName":"A","x":1} sets only fromUserName, and x is ignored because only the four
     * known keys are read.
     */
    @SuppressWarnings("cast")
    public static FriendRequestList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is left out when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        FriendRequestList obj = realm.createObjectInternal(FriendRequestList.class, true, excludeFields);
        if (json.has("fromUserId")) {
            if (json.isNull("fromUserId")) {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserId(null);
            } else {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserId((String) json.getString("fromUserId"));
            }
        }
        if (json.has("fromUserName")) {
            if (json.isNull("fromUserName")) {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserName(null);
            } else {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserName((String) json.getString("fromUserName"));
            }
        }
        if (json.has("fromUserLogo")) {
            if (json.isNull("fromUserLogo")) {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserLogo(null);
            } else {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserLogo((String) json.getString("fromUserLogo"));
            }
        }
        if (json.has("fromUserAgin")) {
            if (json.isNull("fromUserAgin")) {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserAgin(null);
            } else {
                ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserAgin((String) json.getString("fromUserAgin"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain, unmanaged FriendRequestList from the stream and copies it into the realm
     * only after the whole object has been read. A parse error partway through therefore throws
     * IOException before anything is written.
     */
    @SuppressWarnings("cast")
    public static FriendRequestList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FriendRequestList obj = new FriendRequestList();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fromUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token still has to be consumed, otherwise the next nextName call
                    // would find the reader stuck on the value.
                    reader.skipValue();
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserId(null);
                } else {
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserId((String) reader.nextString());
                }
            } else if (name.equals("fromUserName")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before storing null, as for fromUserId.
                    reader.skipValue();
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserName(null);
                } else {
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserName((String) reader.nextString());
                }
            } else if (name.equals("fromUserLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before storing null, as for fromUserId.
                    reader.skipValue();
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserLogo(null);
                } else {
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserLogo((String) reader.nextString());
                }
            } else if (name.equals("fromUserAgin")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before storing null, as for fromUserId.
                    reader.skipValue();
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserAgin(null);
                } else {
                    ((FriendRequestListRealmProxyInterface) obj).realmSet$fromUserAgin((String) reader.nextString());
                }
            } else {
                // Skips the value of an unknown key, including a whole nested object or array, so
                // the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed one, and that managed
        // object is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when a realm with the same path already manages it. It throws
     * when the object belongs to a realm on another thread. Otherwise it returns the copy already
     * recorded for this object in cache, or makes a new copy.
     */
    public static FriendRequestList copyOrUpdate(Realm realm, FriendRequestList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy that has a realm counts as managed. A plain FriendRequestList, or a proxy
        // without a realm, goes on to be copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object bound to another thread's realm cannot be read here, so the call
            // fails early with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already lives in this realm file, so no copy is
            // needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this same source object was copied earlier in the current operation, and
        // that earlier copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FriendRequestList) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies the four values into it through the proxy setters,
     * reading them through the source's getters.
     */
    public static FriendRequestList copy(Realm realm, FriendRequestList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FriendRequestList) cachedRealmObject;
        }
        FriendRequestList realmObject = realm.createObjectInternal(FriendRequestList.class, false, Collections.<String>emptyList());
        // The source is recorded in cache before its fields are copied, so a repeat of the same
        // source in this operation maps to this row and not to a new one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((FriendRequestListRealmProxyInterface) realmObject).realmSet$fromUserId(((FriendRequestListRealmProxyInterface) newObject).realmGet$fromUserId());
        ((FriendRequestListRealmProxyInterface) realmObject).realmSet$fromUserName(((FriendRequestListRealmProxyInterface) newObject).realmGet$fromUserName());
        ((FriendRequestListRealmProxyInterface) realmObject).realmSet$fromUserLogo(((FriendRequestListRealmProxyInterface) newObject).realmGet$fromUserLogo());
        ((FriendRequestListRealmProxyInterface) realmObject).realmSet$fromUserAgin(((FriendRequestListRealmProxyInterface) newObject).realmGet$fromUserAgin());
        return realmObject;
    }

    /**
     * Writes the object straight into the native table and returns its row index. If a realm with
     * the same path already manages the object, its existing row index is returned and no row is
     * added.
     */
    public static long insert(Realm realm, FriendRequestList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FriendRequestList.class);
        // Every write below goes through this native pointer and not through proxy objects.
        long tableNativePtr = table.getNativeTablePointer();
        FriendRequestListColumnInfo columnInfo = (FriendRequestListColumnInfo) realm.schema.getColumnInfo(FriendRequestList.class);
        // Adds exactly one empty row and returns its index, which all four writes below target.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Maps the source object to its new row index for the caller.
        cache.put(object, rowIndex);
        String realmGet$fromUserId = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserId();
        // A null value is skipped, so the column keeps whatever the new empty row holds.
        // insertOrUpdate writes an explicit null in this case.
        if (realmGet$fromUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
        }
        String realmGet$fromUserName = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserName();
        if (realmGet$fromUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserNameIndex, rowIndex, realmGet$fromUserName, false);
        }
        String realmGet$fromUserLogo = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserLogo();
        if (realmGet$fromUserLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserLogoIndex, rowIndex, realmGet$fromUserLogo, false);
        }
        String realmGet$fromUserAgin = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserAgin();
        if (realmGet$fromUserAgin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserAginIndex, rowIndex, realmGet$fromUserAgin, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for the whole
     * iterator. An object already in cache is skipped, so the iterator [a, b, a] adds two rows,
     * one for a and one for b.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FriendRequestList.class);
        long tableNativePtr = table.getNativeTablePointer();
        FriendRequestListColumnInfo columnInfo = (FriendRequestListColumnInfo) realm.schema.getColumnInfo(FriendRequestList.class);
        FriendRequestList object = null;
        while (objects.hasNext()) {
            object = (FriendRequestList) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by a realm with this path adds no row, and its
                // existing index is recorded in cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets its own row, and each non-null field is written into it.
                // Null fields are skipped, as in the single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$fromUserId = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserId();
                if (realmGet$fromUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
                }
                String realmGet$fromUserName = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserName();
                if (realmGet$fromUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserNameIndex, rowIndex, realmGet$fromUserName, false);
                }
                String realmGet$fromUserLogo = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserLogo();
                if (realmGet$fromUserLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserLogoIndex, rowIndex, realmGet$fromUserLogo, false);
                }
                String realmGet$fromUserAgin = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserAgin();
                if (realmGet$fromUserAgin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserAginIndex, rowIndex, realmGet$fromUserAgin, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a null field is written as an explicit null instead of being skipped.
     * For example, an object with only fromUserName set produces a row whose other three columns
     * are written as null.
     */
    public static long insertOrUpdate(Realm realm, FriendRequestList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FriendRequestList.class);
        long tableNativePtr = table.getNativeTablePointer();
        FriendRequestListColumnInfo columnInfo = (FriendRequestListColumnInfo) realm.schema.getColumnInfo(FriendRequestList.class);
        // A new row is added for every object that is not already managed by this realm.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$fromUserId = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserId();
        if (realmGet$fromUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
        } else {
            // The null is written explicitly, so every column of the new row is set by this
            // method.
            Table.nativeSetNull(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, false);
        }
        String realmGet$fromUserName = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserName();
        if (realmGet$fromUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserNameIndex, rowIndex, realmGet$fromUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromUserNameIndex, rowIndex, false);
        }
        String realmGet$fromUserLogo = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserLogo();
        if (realmGet$fromUserLogo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserLogoIndex, rowIndex, realmGet$fromUserLogo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromUserLogoIndex, rowIndex, false);
        }
        String realmGet$fromUserAgin = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserAgin();
        if (realmGet$fromUserAgin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUserAginIndex, rowIndex, realmGet$fromUserAgin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromUserAginIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, using the same cache skip and managed-object handling as the
     * batch insert, and writing nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FriendRequestList.class);
        long tableNativePtr = table.getNativeTablePointer();
        FriendRequestListColumnInfo columnInfo = (FriendRequestListColumnInfo) realm.schema.getColumnInfo(FriendRequestList.class);
        FriendRequestList object = null;
        while (objects.hasNext()) {
            object = (FriendRequestList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets one new row, and all four columns are written: either
                // the string or an explicit null.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$fromUserId = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserId();
                if (realmGet$fromUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, realmGet$fromUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromUserIdIndex, rowIndex, false);
                }
                String realmGet$fromUserName = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserName();
                if (realmGet$fromUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserNameIndex, rowIndex, realmGet$fromUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromUserNameIndex, rowIndex, false);
                }
                String realmGet$fromUserLogo = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserLogo();
                if (realmGet$fromUserLogo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserLogoIndex, rowIndex, realmGet$fromUserLogo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromUserLogoIndex, rowIndex, false);
                }
                String realmGet$fromUserAgin = ((FriendRequestListRealmProxyInterface) object).realmGet$fromUserAgin();
                if (realmGet$fromUserAgin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUserAginIndex, rowIndex, realmGet$fromUserAgin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromUserAginIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes a plain FriendRequestList holding the managed object's four values. It returns null
     * for a null input or when currentDepth exceeds maxDepth: with maxDepth 0, depth 0 is copied
     * and depth 1 gives null. If the object was cached at depth 2 and is now reached at depth 1,
     * the same copy is refilled and minDepth drops to 1. Reaching it again at depth 3 returns the
     * cached copy as it is.
     */
    public static FriendRequestList createDetachedCopy(FriendRequestList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FriendRequestList unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy; refresh it only when reached at a smaller depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FriendRequestList) cachedObject.object;
            }
            unmanagedObject = (FriendRequestList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FriendRequestList();
            // The new cache entry records the depth at which this object was first reached, for
            // the minDepth comparison on later visits.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FriendRequestListRealmProxyInterface) unmanagedObject).realmSet$fromUserId(((FriendRequestListRealmProxyInterface) realmObject).realmGet$fromUserId());
        ((FriendRequestListRealmProxyInterface) unmanagedObject).realmSet$fromUserName(((FriendRequestListRealmProxyInterface) realmObject).realmGet$fromUserName());
        ((FriendRequestListRealmProxyInterface) unmanagedObject).realmSet$fromUserLogo(((FriendRequestListRealmProxyInterface) realmObject).realmGet$fromUserLogo());
        ((FriendRequestListRealmProxyInterface) unmanagedObject).realmSet$fromUserAgin(((FriendRequestListRealmProxyInterface) realmObject).realmGet$fromUserAgin());
        // The result is a plain FriendRequestList, not a proxy, and it keeps no link to the realm
        // row.
        return unmanagedObject;
    }

    /**
     * A proxy whose object is no longer valid prints "Invalid object" and reads no columns.
     * Otherwise a null value prints as the word null, for example FriendRequestList =
     * [{fromUserId:7},{fromUserName:null},{fromUserLogo:x},{fromUserAgin:null}]. A non-null
     * field's getter is called twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FriendRequestList = [");
        stringBuilder.append("{fromUserId:");
        stringBuilder.append(realmGet$fromUserId() != null ? realmGet$fromUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromUserName:");
        stringBuilder.append(realmGet$fromUserName() != null ? realmGet$fromUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromUserLogo:");
        stringBuilder.append(realmGet$fromUserLogo() != null ? realmGet$fromUserLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromUserAgin:");
        stringBuilder.append(realmGet$fromUserAgin() != null ? realmGet$fromUserAgin() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from realm path, table name and row index, not from the field values, so two
     * proxies on the same row hash alike even after a value changes. The 64-bit index is folded
     * into an int by XOR of its halves; for index 5 this adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode. Two proxies are equal only when they are the same class and share the
     * realm path, the table name and the row index. A plain FriendRequestList is never equal to a
     * proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        FriendRequestListRealmProxy aFriendRequestList = (FriendRequestListRealmProxy)o;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFriendRequestList.proxyState.getRealm$realm().getPath();
        // A null path matches only another null path, and any other path must be equal by value.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFriendRequestList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Rows are compared by index last, after the realm and the table have matched.
        if (proxyState.getRow$realm().getIndex() != aFriendRequestList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
