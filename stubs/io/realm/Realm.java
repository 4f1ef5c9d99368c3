// Stand-in for Realm Java (io.realm): not served here; an object store behind the calls this app makes, kept in a file in the app's files folder.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Realm {

    static Context applicationContext;

    final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Called once as the app starts: like a new process, the next getInstance reads the file again. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        RealmStore.reset();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.of(configuration));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.inTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /**
     * The body runs in a transaction of its own right away (after the current one, if this thread is in one);
     * onSuccess or onError is posted to the caller's looper (the main looper for a thread without one).
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        final AsyncTask task = new AsyncTask();
        Runnable write = new Runnable() {
            @Override
            public void run() {
                if (task.cancelled) return;
                Throwable error = null;
                try {
                    executeTransaction(transaction);
                } catch (Throwable e) {
                    error = e;
                }
                final Throwable failure = error;
                if (failure != null && onError == null) {
                    Log.e("Realm", "Async transaction failed", failure);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.cancelled) return;
                        if (failure == null) {
                            if (onSuccess != null) onSuccess.onSuccess();
                        } else if (onError != null) {
                            onError.onError(failure);
                        }
                    }
                });
            }
        };
        if (store.inTransaction()) {
            handler.post(write);
        } else {
            write.run();
        }
        return task;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return store.create(clazz);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return store.copy(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.copy(object, true);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static class AsyncTask implements RealmAsyncTask {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
