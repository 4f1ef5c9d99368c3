/*
 * Saves configuration-package data into Realm and records that it exists. A caller gets the shared
 * instance through get(), which also refreshes the static Realm reference, and then calls the save
 * methods. The settings, CRC32 and language-map updates run as blocking transactions that insert
 * or replace a row by primary key. The four JSON savers queue background transactions that each
 * add a new row. Only the settings update also sets the hasConfig flag in the general preference
 * store.
 */
package com.briradex.xunyan.db.realm.operration;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.realm.entity.ApiConfigJsonEntity;
import com.briradex.xunyan.db.realm.entity.ApiDataJsonEntity;
import com.briradex.xunyan.db.realm.entity.ApiUrlJsonEntity;
import com.briradex.xunyan.db.realm.entity.AppSettingEntity;
import com.briradex.xunyan.db.realm.entity.ConfigCrc32;
import com.briradex.xunyan.db.realm.entity.LangJsonEntity;
import com.briradex.xunyan.db.realm.entity.LangMap;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.utils.LogUtils;

import io.realm.Realm;

public class ConfigPkOperation extends BaseOperation {

    /**
     * Created lazily; get() builds it once and returns the same object on every later call.
     */
    private static ConfigPkOperation configPkOperation;
    /**
     * Shared by all callers and reassigned from getRealm() on every get() call; the blocking
     * transactions pass it to closeRealm.
     */
    private static Realm mRealm;

    public static ConfigPkOperation get() {
        mRealm = getRealm();
        if (configPkOperation == null) {
            configPkOperation = new ConfigPkOperation();
        }
        return configPkOperation;
    }

    /*
    更新配置包db
     */
    public void updataConfigEntity(final AppSettingEntity entity) {
        // executeTransaction blocks until the write commits. If the block throws, Realm cancels
        // the transaction and rethrows, so the flag below is set only after a successful write.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces the stored row whose primary key matches the
                // entity, or inserts the entity when no row matches.
                realm.copyToRealmOrUpdate(entity);
                closeRealm(mRealm);
            }
        });
        // The flag key comes from a string resource and is written to the general store, so
        // readers must call SpUtils.getBoolean with the same resource.
        SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.hasConfig), true);
        LogUtils.showLog("已保存配置包");
    }

    /*
    保存api_config的json
     */
    public void saveApConfigJson(final String apiConfigJoson) {
        // The async transaction returns at once and commits on a background thread, so the JSON
        // may not be readable yet when this method returns.
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // createObject adds a new row on every call, so two calls leave two
                // ApiConfigJsonEntity rows.
                ApiConfigJsonEntity apiConfigEntity = realm.createObject(ApiConfigJsonEntity.class);
                apiConfigEntity.setApiConfigJosn(apiConfigJoson);
            }
        });
    }

    /*
    保存apiUrl的json
     */
    public void saveApiUrlJson(final String apiUrlJoson) {
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ApiUrlJsonEntity apiUrlEntity = realm.createObject(ApiUrlJsonEntity.class);
                apiUrlEntity.setApiUrlJosn(apiUrlJoson);
            }
        });
    }

    /*
    保存apiData的json
     */
    public void saveApiDataJson(final String apiDataJson) {
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ApiDataJsonEntity apiDataEntity = realm.createObject(ApiDataJsonEntity.class);
                apiDataEntity.setApiDataJosn(apiDataJson);
            }
        });
    }

    /*
    保存lang的json
     */
    public void saveLangJson(final String langJson) {
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LangJsonEntity langJsonEntity = realm.createObject(LangJsonEntity.class);
                langJsonEntity.setApiLangJosn(langJson);
            }
        });
    }

    /*
    保存配置包的crc32
     */
    public void updataConfigCrc32(final ConfigCrc32 configCrc32) {
        // Blocks in the same way as updataConfigEntity, so the log line runs only after the CRC32
        // row is written.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(configCrc32);
                closeRealm(mRealm);
            }
        });
        LogUtils.showLog("Crc32已保存");
    }

    /*
    保存语言包lang
     */
    public void updataLang(final LangMap langMap) {
        // Uses the same blocking insert-or-replace as the other updaters, but logs nothing and
        // sets no preference flag.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(langMap);
                closeRealm(mRealm);
            }
        });
    }
}
