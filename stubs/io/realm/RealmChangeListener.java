// Stand-in for Realm Java (io.realm): not served here; told when query results are loaded.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
