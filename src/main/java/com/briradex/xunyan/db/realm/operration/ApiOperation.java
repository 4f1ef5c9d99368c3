/*
 * Stores ApiEntity records in Realm through a lazily created singleton: get() refreshes the shared
 * static Realm, and upDataApi writes an entity asynchronously, then closes that Realm.
 */
package com.briradex.xunyan.db.realm.operration;

import com.briradex.xunyan.db.realm.entity.ApiEntity;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

public class ApiOperation extends BaseOperation {

    private static ApiOperation apiOperation;

    private static Realm mRealm;


    /**
     * Call before upDataApi, which uses mRealm; the Realm is reassigned even when the instance
     * already exists.
     */
    public static ApiOperation get() {
        mRealm = getRealm();
        if (apiOperation == null) {
            apiOperation = new ApiOperation();
        }
        return apiOperation;
    }

    public static void addApi(ApiEntity apiEntity) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
            }
        });
    }


    public RealmAsyncTask upDataApi(final ApiEntity apiEntity) {
        RealmAsyncTask realmAsyncTask = mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts the entity, or replaces the stored one with the same primary key.
                realm.copyToRealmOrUpdate(apiEntity);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                closeRealm(mRealm);
            }

        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                closeRealm(mRealm);

            }
        });
        // Returned so callers can cancel the pending write.
        return realmAsyncTask;
    }


}
