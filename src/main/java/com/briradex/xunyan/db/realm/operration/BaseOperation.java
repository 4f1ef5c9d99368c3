package com.briradex.xunyan.db.realm.operration;

import com.briradex.xunyan.MyApplicaiton;

import io.realm.Realm;

/**
 * Base of the Realm operation classes: opens the app's Realm and closes it again.
 */
public abstract class BaseOperation {

    /**
     * Each call opens a new reference to myrealm.realm, which the caller closes.
     */
    protected static Realm getRealm() {
        return MyApplicaiton.get().getRealm();
    }

    protected static void closeRealm(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
