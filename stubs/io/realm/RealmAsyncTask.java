// Stand-in for Realm Java (io.realm): not served here; a handle on an asynchronous transaction.
package io.realm;

public interface RealmAsyncTask {
    /** Drops the callbacks that have not run yet. */
    void cancel();

    boolean isCancelled();
}
