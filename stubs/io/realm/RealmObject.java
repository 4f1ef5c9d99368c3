// Stand-in for Realm Java (io.realm): not served here; the base class of stored entities (it holds no state, so Gson and Parcel see only the entity's own fields).
package io.realm;

public abstract class RealmObject {
}
