/*
 * Maps the entity onto a native Realm table with an integer primary key team_id, two nullable
 * strings, two non-null ints and a list of links to MyFriendListEntity rows. The nested
 * column-info class resolves each column's index once per table, and each proxy instance then
 * reads and writes its own row through proxyState and those indices. Static helpers build the
 * schema and the table, check an existing file against them, and move objects in and out of the
 * Realm: from JSON, by copying or updating unmanaged object graphs, by direct native inserts, and
 * back out as detached copies. The copy, insert and detach paths take a caller-supplied identity
 * cache, so an object reached twice through links maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one GroupListEntity row. The realmGet$/realmSet$ accessors first make sure the
 * Realm is still usable, then read or write the row at the indices held in columnInfo, so no field
 * value is kept in the object itself except the cached list wrapper.
 */
public class GroupListEntityRealmProxy extends com.briradex.xunyan.db.realm.entity.GroupListEntity
    implements RealmObjectProxy, GroupListEntityRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields for one table, plus a name-to-index map
     * registered with the base class. Indices are looked up by column name, so they stay correct
     * even when an existing file orders its columns differently from initTable.
     */
    static final class GroupListEntityColumnInfo extends ColumnInfo
        implements Cloneable {

        public long team_idIndex;
        public long team_nameIndex;
        public long numIndex;
        public long signIndex;
        public long is_privateIndex;
        public long listIndex;

        GroupListEntityColumnInfo(String path, Table table) {
            // Sized for exactly the six fields looked up below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.team_idIndex = getValidColumnIndex(path, table, "GroupListEntity", "team_id");
            indicesMap.put("team_id", this.team_idIndex);
            this.team_nameIndex = getValidColumnIndex(path, table, "GroupListEntity", "team_name");
            indicesMap.put("team_name", this.team_nameIndex);
            this.numIndex = getValidColumnIndex(path, table, "GroupListEntity", "num");
            indicesMap.put("num", this.numIndex);
            this.signIndex = getValidColumnIndex(path, table, "GroupListEntity", "sign");
            indicesMap.put("sign", this.signIndex);
            this.is_privateIndex = getValidColumnIndex(path, table, "GroupListEntity", "is_private");
            indicesMap.put("is_private", this.is_privateIndex);
            this.listIndex = getValidColumnIndex(path, table, "GroupListEntity", "list");
            indicesMap.put("list", this.listIndex);

            // The map is registered only after all six lookups have returned; if any lookup
            // throws, the constructor aborts and no map is set.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other holds the column info of a different
            // class.
            final GroupListEntityColumnInfo otherInfo = (GroupListEntityColumnInfo) other;
            this.team_idIndex = otherInfo.team_idIndex;
            this.team_nameIndex = otherInfo.team_nameIndex;
            this.numIndex = otherInfo.numIndex;
            this.signIndex = otherInfo.signIndex;
            this.is_privateIndex = otherInfo.is_privateIndex;
            this.listIndex = otherInfo.listIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final GroupListEntityColumnInfo clone() {
            // Relies on the base class clone; the six index fields are primitive longs and so are
            // copied by value into the clone.
            return (GroupListEntityColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this object's table, taken from the thread's object context in
     * injectObjectContext and used by every accessor.
     */
    private GroupListEntityColumnInfo columnInfo;
    /**
     * Ties this object to its Realm, its row, the construction flag, the accept-default-value flag
     * and the excluded fields; each accessor creates it lazily if it is still null.
     */
    private ProxyState<com.briradex.xunyan.db.realm.entity.GroupListEntity> proxyState;
    /**
     * Wrapper around the row's link list, built on the first realmGet$list call and returned
     * unchanged on every later call.
     */
    private RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listRealmList;

    /**
     * Construction reads BaseRealm.objectContext, so callers such as createOrUpdateUsingJsonObject
     * and copyOrUpdate set that context to the target row before calling new and clear it in a
     * finally block afterwards.
     */
    GroupListEntityRealmProxy() {
        // The superclass constructor runs first and may already have called an overridden
        // accessor, which injects the context itself; injecting again here would replace that
        // state with a second ProxyState.
        if (proxyState == null) {
            injectObjectContext();
        }
        // From here on the setters write through the normal row path instead of the default-value
        // path used during construction.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default-value flag and excluded fields from the
     * per-thread context into a new ProxyState. It works only while that context is set for this
     * object, which is why the constructor or the first accessor call triggers it.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the column info of GroupListEntity; the
        // static helpers pass realm.schema.getColumnInfo for this class.
        this.columnInfo = (GroupListEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.briradex.xunyan.db.realm.entity.GroupListEntity>(com.briradex.xunyan.db.realm.entity.GroupListEntity.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$team_id() {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        // Validity is checked before the row is touched, so a read on an unusable Realm fails here
        // rather than inside the native row access.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.team_idIndex);
    }

    /**
     * The primary key can only be given while the object is being created; once construction has
     * finished, any call throws, even one that passes the current value.
     */
    public void realmSet$team_id(int value) {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        // During construction the call returns without writing: the key is set when the row itself
        // is created, as copy and the JSON path pass team_id to createObjectInternal.
        if (proxyState.isUnderConstruction()) {
            // default value is kept.
            return;
        }
        // Validity is checked first, so a closed or invalid Realm reports that error instead of
        // the primary-key error below.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'team_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$team_name() {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.team_nameIndex);
    }

    /**
     * Two write paths: during construction the value goes through the Table with the trailing true
     * flag, and only if default values are accepted; after construction it goes through the Row
     * after a validity check.
     */
    public void realmSet$team_name(String value) {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as for a proxy wrapped around an existing row,
            // any write from field initialisers is dropped so the stored data is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is nullable, so null is stored with setNull rather than passed to
            // setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.team_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.team_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as the construction path, but written through the Row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.team_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$num() {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numIndex);
    }

    /**
     * Same two-path scheme as realmSet$team_name without the null case, since num is a primitive
     * int in a non-nullable column.
     */
    public void realmSet$num(int value) {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the integer column.
            row.getTable().setLong(columnInfo.numIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sign() {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signIndex);
    }

    /**
     * Mirrors realmSet$team_name for the nullable sign column, including the skip when default
     * values are not accepted during construction.
     */
    public void realmSet$sign(String value) {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.signIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.signIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$is_private() {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_privateIndex);
    }

    /**
     * Same two-path scheme as realmSet$num for the non-nullable is_private column.
     */
    public void realmSet$is_private(int value) {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_privateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_privateIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> realmGet$list() {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listRealmList != null) {
            return listRealmList;
        } else {
            // getLinkList opens the link view of the list column for this object's row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.listIndex);
            listRealmList = new RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity>(com.briradex.xunyan.db.realm.entity.MyFriendListEntity.class, linkView, proxyState.getRealm$realm());
            return listRealmList;
        }
    }

    /**
     * Replaces all links in the row's list with the given objects. During construction, unmanaged
     * elements are first copied into the Realm; after construction every element must already be a
     * valid managed object from this same Realm instance, or IllegalArgumentException is thrown.
     */
    public void realmSet$list(RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> value) {
        if (proxyState == null) {
            // Lazily set up the object context if it is missing.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // A proxy wrapping an existing row does not accept default values, so its list is left
            // as stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded list is not written here at all: the JSON path excludes list whenever
            // the JSON has that key and fills the list itself afterwards.
            if (!proxyState.getExcludeFields$realm().contains("list")) {
                // A managed list is passed on as is; an unmanaged one is rebuilt with each
                // unmanaged element copied in through copyToRealm, while null and already managed
                // elements are kept unchanged.
                if (value != null && !value.isManaged()) {
                    // copyToRealm is a Realm method, so the base realm held by proxyState is cast
                    // to Realm.
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> original = value;
                    value = new RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity>();
                    for (com.briradex.xunyan.db.realm.entity.MyFriendListEntity item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        // From here the same code serves both a constructing and a finished object, so the final
        // links obey the same checks either way.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.listIndex);
        // The old links are dropped before the new ones are added, so the result holds exactly the
        // given elements in their order; a null value leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // An unmanaged or deleted element cannot be linked, since only a row index is stored.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by identity, so an object from another Realm instance is refused even when
            // both instances use the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row's index is stored; the link view refers to rows of the linked
            // table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Adds the class to the schema once and returns the existing entry on later calls. team_id is
     * the only property with all three flags set, matching the search index and primary key made
     * in initTable, and num and is_private carry the last flag like their non-nullable columns.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("GroupListEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("GroupListEntity");
            realmObjectSchema.add(new Property("team_id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("team_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("num", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("sign", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_private", RealmFieldType.INTEGER, false, false, true));
            // The list property needs the MyFriendListEntity schema object as its link target, so
            // that class is registered first when it is absent.
            if (!realmSchema.contains("MyFriendListEntity")) {
                MyFriendListEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("list", RealmFieldType.LIST, realmSchema.get("MyFriendListEntity")));
            return realmObjectSchema;
        }
        return realmSchema.get("GroupListEntity");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Creates the table with its six columns only when it is absent; an existing table is
        // returned unchanged and is not checked here, which validateTable does.
        if (!sharedRealm.hasTable("class_GroupListEntity")) {
            Table table = sharedRealm.getTable("class_GroupListEntity");
            table.addColumn(RealmFieldType.INTEGER, "team_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "team_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "num", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "sign", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "is_private", Table.NOT_NULLABLE);
            // The linked table must exist before addColumnLink can point at it, so it is created
            // first when missing.
            if (!sharedRealm.hasTable("class_MyFriendListEntity")) {
                MyFriendListEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "list", sharedRealm.getTable("class_MyFriendListEntity"));
            // team_id gets a search index and becomes the primary key; validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("team_id"));
            table.setPrimaryKey("team_id");
            return table;
        }
        return sharedRealm.getTable("class_GroupListEntity");
    }

    /**
     * Checks an existing table in the file against this class and returns the resolved column
     * indices on success. Each mismatch throws RealmMigrationNeededException naming the field,
     * except a nullable team_id column that already holds a null, which throws
     * IllegalStateException.
     */
    public static GroupListEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_GroupListEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'GroupListEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_GroupListEntity");
        final long columnCount = table.getColumnCount();
        // Example: a table with 5 columns always fails; one with 7 passes with a debug log only
        // when allowExtraColumns is true, and fails otherwise.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, extra ones included, used by the presence and type
        // checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because its indices feed the nullability and
        // link-target checks that follow.
        final GroupListEntityColumnInfo columnInfo = new GroupListEntityColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("team_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'team_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("team_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'team_id' in existing Realm file.");
        }
        // A nullable team_id column is tolerated only as long as no row holds a null in it.
        if (table.isColumnNullable(columnInfo.team_idIndex) && table.findFirstNull(columnInfo.team_idIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'team_id'. Either maintain the same type for primary key field 'team_id', or remove the object with null value before migration.");
        }
        // getPrimaryKey returns a column index, so it is compared with team_id's index.
        if (table.getPrimaryKey() != table.getColumnIndex("team_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'team_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("team_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'team_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("team_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'team_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("team_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'team_name' in existing Realm file.");
        }
        // team_name and sign are String fields that may hold null, so their columns must be
        // nullable.
        if (!table.isColumnNullable(columnInfo.team_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'team_name' is required. Either set @Required to field 'team_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("num")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("num") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'num' in existing Realm file.");
        }
        // num and is_private are primitive ints with no null value, so a nullable column is
        // refused.
        if (table.isColumnNullable(columnInfo.numIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'num' does support null values in the existing Realm file. Use corresponding boxed type for field 'num' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sign")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sign' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sign") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sign' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.signIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sign' is required. Either set @Required to field 'sign' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_private")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_private' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_private") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_private' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_privateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_private' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_private' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'list'");
        }
        if (columnTypes.get("list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MyFriendListEntity' for field 'list'");
        }
        // The list column can only be checked against its target once the MyFriendListEntity table
        // is known to exist.
        if (!sharedRealm.hasTable("class_MyFriendListEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MyFriendListEntity' for field 'list'");
        }
        Table table_8 = sharedRealm.getTable("class_MyFriendListEntity");
        // The list column's link target must have the same schema as the MyFriendListEntity table
        // in this file.
        if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // The class_ prefix plus the class name is the table name used throughout this file.
        return "class_GroupListEntity";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list built in the static block, so callers cannot change
        // it.
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true, a row whose team_id
     * matches is wrapped and overwritten; otherwise a new row is created with the JSON's team_id,
     * and a JSON object without that key throws. Only keys present in the JSON are written, so
     * absent keys keep their stored or default values.
     */
    @SuppressWarnings("cast")
    public static com.briradex.xunyan.db.realm.entity.GroupListEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 1 because list is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.briradex.xunyan.db.realm.entity.GroupListEntity obj = null;
        if (update) {
            Table table = realm.getTable(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for a JSON null, so either case skips the
            // lookup and falls through to the creation step below.
            if (!json.isNull("team_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("team_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag refuses default values, so field initialisers run during
                    // construction cannot overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.briradex.xunyan.db.realm.entity.GroupListEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.GroupListEntityRealmProxy();
                } finally {
                    // The thread-local context is cleared even if construction throws, so a later
                    // constructor on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding list keeps construction from writing the list; the JSON array is applied
            // below instead.
            if (json.has("list")) {
                excludeFields.add("list");
            }
            if (json.has("team_id")) {
                if (json.isNull("team_id")) {
                    // A JSON null key is passed to createObjectInternal as null; the true flag
                    // accepts default values for the new row.
                    obj = (io.realm.GroupListEntityRealmProxy) realm.createObjectInternal(com.briradex.xunyan.db.realm.entity.GroupListEntity.class, null, true, excludeFields);
                } else {
                    // Example: {"team_id": 7} with no existing row for 7 creates a new row keyed
                    // 7, whose other fields are then set from the remaining keys.
                    obj = (io.realm.GroupListEntityRealmProxy) realm.createObjectInternal(com.briradex.xunyan.db.realm.entity.GroupListEntity.class, json.getInt("team_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'team_id'.");
            }
        }
        if (json.has("team_name")) {
            if (json.isNull("team_name")) {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$team_name(null);
            } else {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$team_name((String) json.getString("team_name"));
            }
        }
        if (json.has("num")) {
            if (json.isNull("num")) {
                // num has no null value, so a JSON null throws instead of writing.
                throw new IllegalArgumentException("Trying to set non-nullable field 'num' to null.");
            } else {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$num((int) json.getInt("num"));
            }
        }
        if (json.has("sign")) {
            if (json.isNull("sign")) {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$sign(null);
            } else {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$sign((String) json.getString("sign"));
            }
        }
        if (json.has("is_private")) {
            if (json.isNull("is_private")) {
                // is_private has no null value either, so a JSON null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_private' to null.");
            } else {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$is_private((int) json.getInt("is_private"));
            }
        }
        if (json.has("list")) {
            // A JSON null empties the list; an array replaces it: the list is cleared, then each
            // element is created or updated through MyFriendListEntityRealmProxy with the same
            // update flag and appended in array order.
            if (json.isNull("list")) {
                ((GroupListEntityRealmProxyInterface) obj).realmSet$list(null);
            } else {
                ((GroupListEntityRealmProxyInterface) obj).realmGet$list().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry must be a JSON object; getJSONObject throws JSONException
                    // otherwise.
                    com.briradex.xunyan.db.realm.entity.MyFriendListEntity item = MyFriendListEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((GroupListEntityRealmProxyInterface) obj).realmGet$list().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged GroupListEntity, then copies it into
     * the Realm. Unknown keys are skipped, a null for team_id, num or is_private throws, and a
     * missing team_id throws only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static com.briradex.xunyan.db.realm.entity.GroupListEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain entity instance, not a proxy; it becomes managed only through copyToRealm at the
        // end.
        final com.briradex.xunyan.db.realm.entity.GroupListEntity obj = new com.briradex.xunyan.db.realm.entity.GroupListEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("team_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'team_id' to null.");
                } else {
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$team_id((int) reader.nextInt());
                }
                // A null team_id has already thrown above, so the flag is only reached after a
                // value was read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("team_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$team_name(null);
                } else {
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$team_name((String) reader.nextString());
                }
            } else if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'num' to null.");
                } else {
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$num((int) reader.nextInt());
                }
            } else if (name.equals("sign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$sign(null);
                } else {
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$sign((String) reader.nextString());
                }
            } else if (name.equals("is_private")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_private' to null.");
                } else {
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$is_private((int) reader.nextInt());
                }
            } else if (name.equals("list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$list(null);
                } else {
                    ((GroupListEntityRealmProxyInterface) obj).realmSet$list(new RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Elements are read from the same reader until the array ends.
                        com.briradex.xunyan.db.realm.entity.MyFriendListEntity item = MyFriendListEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((GroupListEntityRealmProxyInterface) obj).realmGet$list().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are consumed and ignored so the reader stays on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed before the missing
        // key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'team_id'.");
        }
        // The unmanaged object and its list are copied into the Realm here.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed GroupListEntity for object. An object from another thread's Realm is
     * refused, a proxy already in a Realm on the same path is returned as is, and a cache hit
     * returns the earlier result. Otherwise, with update true and a row holding the same team_id,
     * that row is wrapped and overwritten by update; in all other cases copy creates a new row.
     */
    public static com.briradex.xunyan.db.realm.entity.GroupListEntity copyOrUpdate(Realm realm, com.briradex.xunyan.db.realm.entity.GroupListEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by path, not identity, so an object from any Realm instance on the same file is
        // returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed counterparts for the whole copy, so an object
        // reached twice through links gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.briradex.xunyan.db.realm.entity.GroupListEntity) cachedRealmObject;
        } else {
            com.briradex.xunyan.db.realm.entity.GroupListEntity realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Finds the existing row by team_id through the primary key column.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((GroupListEntityRealmProxyInterface) object).realmGet$team_id());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.briradex.xunyan.db.realm.entity.GroupListEntity.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.GroupListEntityRealmProxy();
                        // Cached before update runs, so a link back to this object while the list
                        // is rebuilt resolves to this same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row holds this key, so a new one is created even though an update was
                    // requested.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's team_id and copies every field. Each list element
     * comes from the cache or from MyFriendListEntityRealmProxy.copyOrUpdate with the same update
     * flag.
     */
    public static com.briradex.xunyan.db.realm.entity.GroupListEntity copy(Realm realm, com.briradex.xunyan.db.realm.entity.GroupListEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.briradex.xunyan.db.realm.entity.GroupListEntity) cachedRealmObject;
        } else {
            // default values are not accepted here
            com.briradex.xunyan.db.realm.entity.GroupListEntity realmObject = realm.createObjectInternal(com.briradex.xunyan.db.realm.entity.GroupListEntity.class, ((GroupListEntityRealmProxyInterface) newObject).realmGet$team_id(), false, Collections.<String>emptyList());
            // Cached right after creation and before the list is filled, so links that lead back
            // to newObject reuse this row instead of copying it again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GroupListEntityRealmProxyInterface) realmObject).realmSet$team_name(((GroupListEntityRealmProxyInterface) newObject).realmGet$team_name());
            ((GroupListEntityRealmProxyInterface) realmObject).realmSet$num(((GroupListEntityRealmProxyInterface) newObject).realmGet$num());
            ((GroupListEntityRealmProxyInterface) realmObject).realmSet$sign(((GroupListEntityRealmProxyInterface) newObject).realmGet$sign());
            ((GroupListEntityRealmProxyInterface) realmObject).realmSet$is_private(((GroupListEntityRealmProxyInterface) newObject).realmGet$is_private());

            // A null source list leaves the new row's list empty.
            RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listList = ((GroupListEntityRealmProxyInterface) newObject).realmGet$list();
            if (listList != null) {
                RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listRealmList = ((GroupListEntityRealmProxyInterface) realmObject).realmGet$list();
                for (int i = 0; i < listList.size(); i++) {
                    com.briradex.xunyan.db.realm.entity.MyFriendListEntity listItem = listList.get(i);
                    // An element already copied during this call is linked directly instead of
                    // being copied a second time.
                    com.briradex.xunyan.db.realm.entity.MyFriendListEntity cachelist = (com.briradex.xunyan.db.realm.entity.MyFriendListEntity) cache.get(listItem);
                    if (cachelist != null) {
                        listRealmList.add(cachelist);
                    } else {
                        listRealmList.add(MyFriendListEntityRealmProxy.copyOrUpdate(realm, listList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object straight into the native table without creating proxies and returns its row
     * index. An object already managed by a Realm on the same path is not written, and its
     * existing row index is returned. Otherwise a new row is added with the object's team_id; if a
     * row with that key exists, throwDuplicatePrimaryKeyException is called.
     */
    public static long insert(Realm realm, com.briradex.xunyan.db.realm.entity.GroupListEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GroupListEntityColumnInfo columnInfo = (GroupListEntityColumnInfo) realm.schema.getColumnInfo(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((GroupListEntityRealmProxyInterface) object).realmGet$team_id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the primary key column for the object's int key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GroupListEntityRealmProxyInterface) object).realmGet$team_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((GroupListEntityRealmProxyInterface) object).realmGet$team_id(), false);
        } else {
            // Unlike insertOrUpdate, an existing key is an error here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before the links are written, so a linked object that leads back here
        // reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$team_name = ((GroupListEntityRealmProxyInterface)object).realmGet$team_name();
        // A null string is not written, so the new row keeps its column's initial value.
        if (realmGet$team_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$num(), false);
        String realmGet$sign = ((GroupListEntityRealmProxyInterface)object).realmGet$sign();
        if (realmGet$sign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_privateIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$is_private(), false);

        RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listList = ((GroupListEntityRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            // Each element is taken from the cache or inserted first to get its row index, then
            // appended through the native link view, which is closed once all are added.
            long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
            for (com.briradex.xunyan.db.realm.entity.MyFriendListEntity listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = MyFriendListEntityRealmProxy.insert(realm, listItem, cache);
                }
                LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
            }
            LinkView.nativeClose(listNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the same per-object steps, with the table, native pointer, column info
     * and primary key column fetched once for the whole iterator. Objects already in the cache are
     * skipped, and a managed object from the same path is only recorded with its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GroupListEntityColumnInfo columnInfo = (GroupListEntityColumnInfo) realm.schema.getColumnInfo(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.briradex.xunyan.db.realm.entity.GroupListEntity object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException for an element of another model class.
            object = (com.briradex.xunyan.db.realm.entity.GroupListEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((GroupListEntityRealmProxyInterface) object).realmGet$team_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GroupListEntityRealmProxyInterface) object).realmGet$team_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((GroupListEntityRealmProxyInterface) object).realmGet$team_id(), false);
                } else {
                    // An existing key is an error here, as in the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are written, for the same reason as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$team_name = ((GroupListEntityRealmProxyInterface)object).realmGet$team_name();
                if (realmGet$team_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$num(), false);
                String realmGet$sign = ((GroupListEntityRealmProxyInterface)object).realmGet$sign();
                if (realmGet$sign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_privateIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$is_private(), false);

                RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listList = ((GroupListEntityRealmProxyInterface) object).realmGet$list();
                if (listList != null) {
                    long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
                    // Elements not yet in the cache are inserted and cached by
                    // MyFriendListEntityRealmProxy.insert before they are linked.
                    for (com.briradex.xunyan.db.realm.entity.MyFriendListEntity listItem : listList) {
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = MyFriendListEntityRealmProxy.insert(realm, listItem, cache);
                        }
                        LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
                    }
                    LinkView.nativeClose(listNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same team_id is overwritten instead of raising an error.
     * Every column is written, nulls included, and the link list is cleared and rebuilt, so the
     * row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, com.briradex.xunyan.db.realm.entity.GroupListEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GroupListEntityColumnInfo columnInfo = (GroupListEntityColumnInfo) realm.schema.getColumnInfo(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((GroupListEntityRealmProxyInterface) object).realmGet$team_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GroupListEntityRealmProxyInterface) object).realmGet$team_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((GroupListEntityRealmProxyInterface) object).realmGet$team_id(), false);
        }
        // Cached before the links are written so a link back to this object resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$team_name = ((GroupListEntityRealmProxyInterface)object).realmGet$team_name();
        if (realmGet$team_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
        } else {
            // Writing null clears a value an existing row may already hold, which insert does not
            // need for a fresh row.
            Table.nativeSetNull(tableNativePtr, columnInfo.team_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$num(), false);
        String realmGet$sign = ((GroupListEntityRealmProxyInterface)object).realmGet$sign();
        if (realmGet$sign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_privateIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$is_private(), false);

        // The link view is opened and cleared even when the object's list is null, so a null list
        // empties an existing row's links.
        long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
        LinkView.nativeClear(listNativeLinkViewPtr);
        RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listList = ((GroupListEntityRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            for (com.briradex.xunyan.db.realm.entity.MyFriendListEntity listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    // Elements go through insertOrUpdate as well, so linked rows with existing
                    // keys are overwritten too.
                    cacheItemIndexlist = MyFriendListEntityRealmProxy.insertOrUpdate(realm, listItem, cache);
                }
                LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
            }
        }
        LinkView.nativeClose(listNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table, pointer, column info and primary key column
     * fetched once. Objects already in the cache are skipped, and a managed object from the same
     * path is only recorded with its row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        GroupListEntityColumnInfo columnInfo = (GroupListEntityColumnInfo) realm.schema.getColumnInfo(com.briradex.xunyan.db.realm.entity.GroupListEntity.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.briradex.xunyan.db.realm.entity.GroupListEntity object = null;
        while (objects.hasNext()) {
            object = (com.briradex.xunyan.db.realm.entity.GroupListEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((GroupListEntityRealmProxyInterface) object).realmGet$team_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GroupListEntityRealmProxyInterface) object).realmGet$team_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is added only when no row holds the key; otherwise the found row
                    // is overwritten below.
                    rowIndex = table.addEmptyRowWithPrimaryKey(((GroupListEntityRealmProxyInterface) object).realmGet$team_id(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$team_name = ((GroupListEntityRealmProxyInterface)object).realmGet$team_name();
                if (realmGet$team_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.team_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.numIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$num(), false);
                String realmGet$sign = ((GroupListEntityRealmProxyInterface)object).realmGet$sign();
                if (realmGet$sign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_privateIndex, rowIndex, ((GroupListEntityRealmProxyInterface)object).realmGet$is_private(), false);

                // Cleared before refilling even when the object's list is null, as in the
                // single-object form.
                long listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
                LinkView.nativeClear(listNativeLinkViewPtr);
                RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listList = ((GroupListEntityRealmProxyInterface) object).realmGet$list();
                if (listList != null) {
                    for (com.briradex.xunyan.db.realm.entity.MyFriendListEntity listItem : listList) {
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = MyFriendListEntityRealmProxy.insertOrUpdate(realm, listItem, cache);
                        }
                        LinkView.nativeAdd(listNativeLinkViewPtr, cacheItemIndexlist);
                    }
                }
                LinkView.nativeClose(listNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth. The cache maps
     * each managed object to its copy and the smallest depth at which it was copied, so an object
     * reached through several links gets one copy. Example: with maxDepth 0 the scalar fields are
     * copied and list is set to null; at currentDepth 2 with maxDepth 1 the result is null.
     */
    public static com.briradex.xunyan.db.realm.entity.GroupListEntity createDetachedCopy(com.briradex.xunyan.db.realm.entity.GroupListEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.briradex.xunyan.db.realm.entity.GroupListEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a smaller depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth already reached at least as deep, so
                // it is returned unchanged.
                return (com.briradex.xunyan.db.realm.entity.GroupListEntity)cachedObject.object;
            }
            // Reached now at a smaller depth: the same instance is refilled below so links that
            // were cut off before are followed further.
            unmanagedObject = (com.briradex.xunyan.db.realm.entity.GroupListEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its fields and links are filled, so a link that leads
            // back to this object returns this copy.
            unmanagedObject = new com.briradex.xunyan.db.realm.entity.GroupListEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$team_id(((GroupListEntityRealmProxyInterface) realmObject).realmGet$team_id());
        ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$team_name(((GroupListEntityRealmProxyInterface) realmObject).realmGet$team_name());
        ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$num(((GroupListEntityRealmProxyInterface) realmObject).realmGet$num());
        ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$sign(((GroupListEntityRealmProxyInterface) realmObject).realmGet$sign());
        ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$is_private(((GroupListEntityRealmProxyInterface) realmObject).realmGet$is_private());

        // Deep copy of list
        if (currentDepth == maxDepth) {
            ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$list(null);
        } else {
            // Only read when currentDepth is below maxDepth.
            RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> managedlistList = ((GroupListEntityRealmProxyInterface) realmObject).realmGet$list();
            // A fresh unmanaged list is attached first, then filled in the managed list's order.
            RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> unmanagedlistList = new RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity>();
            ((GroupListEntityRealmProxyInterface) unmanagedObject).realmSet$list(unmanagedlistList);
            // Each element is copied one level deeper, so the depth limit applies along every
            // chain of links.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                com.briradex.xunyan.db.realm.entity.MyFriendListEntity item = MyFriendListEntityRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values except team_id,
     * which as the primary key stays as found. The list is cleared and rebuilt: elements already
     * in the cache are linked directly, and others go through
     * MyFriendListEntityRealmProxy.copyOrUpdate with update true.
     */
    static com.briradex.xunyan.db.realm.entity.GroupListEntity update(Realm realm, com.briradex.xunyan.db.realm.entity.GroupListEntity realmObject, com.briradex.xunyan.db.realm.entity.GroupListEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GroupListEntityRealmProxyInterface) realmObject).realmSet$team_name(((GroupListEntityRealmProxyInterface) newObject).realmGet$team_name());
        ((GroupListEntityRealmProxyInterface) realmObject).realmSet$num(((GroupListEntityRealmProxyInterface) newObject).realmGet$num());
        ((GroupListEntityRealmProxyInterface) realmObject).realmSet$sign(((GroupListEntityRealmProxyInterface) newObject).realmGet$sign());
        ((GroupListEntityRealmProxyInterface) realmObject).realmSet$is_private(((GroupListEntityRealmProxyInterface) newObject).realmGet$is_private());
        RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listList = ((GroupListEntityRealmProxyInterface) newObject).realmGet$list();
        RealmList<com.briradex.xunyan.db.realm.entity.MyFriendListEntity> listRealmList = ((GroupListEntityRealmProxyInterface) realmObject).realmGet$list();
        // Cleared even when newObject's list is null, so a null list empties the stored one.
        listRealmList.clear();
        if (listList != null) {
            for (int i = 0; i < listList.size(); i++) {
                com.briradex.xunyan.db.realm.entity.MyFriendListEntity listItem = listList.get(i);
                com.briradex.xunyan.db.realm.entity.MyFriendListEntity cachelist = (com.briradex.xunyan.db.realm.entity.MyFriendListEntity) cache.get(listItem);
                if (cachelist != null) {
                    listRealmList.add(cachelist);
                } else {
                    listRealmList.add(MyFriendListEntityRealmProxy.copyOrUpdate(realm, listList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * The list is shown only as its element type and size; e.g. a group with three friends prints
     * RealmList<MyFriendListEntity>[3] inside the list entry.
     */
    @Override
    public String toString() {
        // Checked first so the getters below never run on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupListEntity = [");
        stringBuilder.append("{team_id:");
        stringBuilder.append(realmGet$team_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_name:");
        // A null string is shown as the text null.
        stringBuilder.append(realmGet$team_name() != null ? realmGet$team_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{num:");
        stringBuilder.append(realmGet$num());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sign:");
        stringBuilder.append(realmGet$sign() != null ? realmGet$sign() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_private:");
        stringBuilder.append(realmGet$is_private());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<MyFriendListEntity>[").append(realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by the static helpers here to reach another object's realm and row, e.g. for the
     * same-Realm check in realmSet$list.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, so two proxies for the same row hash
     * alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XORing its high and low halves; e.g. row index 5
        // has a zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so an unmanaged GroupListEntity is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        GroupListEntityRealmProxy aGroupListEntity = (GroupListEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGroupListEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGroupListEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table, so the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aGroupListEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Field names in the same order as the columns initTable creates, wrapped unmodifiable in the
     * static block and returned by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("team_id");
        fieldNames.add("team_name");
        fieldNames.add("num");
        fieldNames.add("sign");
        fieldNames.add("is_private");
        fieldNames.add("list");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
