package com.briradex.xunyan.db.realm.operration;

import static org.junit.Assert.assertEquals;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.db.realm.entity.ConfigCrc32;
import com.briradex.xunyan.db.realm.entity.LangMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigPkOperationTest {

    /** The stored CRCs of the packs, and the language pack, replace each other by key and are found again after a restart. */
    @Test
    public void crc32AndLangPackAreKeptAcrossRestart() {
        ConfigPkOperation.get().updataConfigCrc32(new ConfigCrc32(1, "11", "12", "13"));
        ConfigPkOperation.get().updataConfigCrc32(new ConfigCrc32(1, "21", "22", "23"));
        ConfigPkOperation.get().updataLang(new LangMap(1, "{\"A001\":\"旧\"}", "{}", "zh"));
        ConfigPkOperation.get().updataLang(new LangMap(1, "{\"A001\":\"新\"}", "{}", "zh"));

        MyApplicaiton.get().onCreate(); // the app starts again over the same files folder

        List<ConfigCrc32> rows = MyApplicaiton.get().getRealm().where(ConfigCrc32.class).findAll();
        assertEquals(1, rows.size());
        assertEquals("21", rows.get(0).getApiurl());
        assertEquals("23", rows.get(0).getApilang());
        List<LangMap> langs = MyApplicaiton.get().getRealm().where(LangMap.class).findAll();
        assertEquals(1, langs.size());
        assertEquals("{\"A001\":\"新\"}", langs.get(0).getZhLangJson());
    }
}
