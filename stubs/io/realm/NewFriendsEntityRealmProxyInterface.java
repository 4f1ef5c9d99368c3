// Stand-in for Realm Java (io.realm): not served here; the accessor interface Realm's annotation processor generates for NewFriendsEntity.
package io.realm;

public interface NewFriendsEntityRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$user_id();

    void realmSet$user_id(String value);

    String realmGet$firend_id();

    void realmSet$firend_id(String value);

    String realmGet$firend_name();

    void realmSet$firend_name(String value);

    String realmGet$firend_type_id();

    void realmSet$firend_type_id(String value);

    String realmGet$firend_group_id();

    void realmSet$firend_group_id(String value);

    String realmGet$user_firend_way();

    void realmSet$user_firend_way(String value);

    String realmGet$user_firend_state();

    void realmSet$user_firend_state(String value);

    String realmGet$user_verif();

    void realmSet$user_verif(String value);

    String realmGet$from_time();

    void realmSet$from_time(String value);

    String realmGet$to_time();

    void realmSet$to_time(String value);

    String realmGet$is_read();

    void realmSet$is_read(String value);
}
