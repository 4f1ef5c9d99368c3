// Stand-in for Realm Java (io.realm): not served here; a to-many link of an entity.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {

    public RealmList() {
    }
}
