package com.briradex.xunyan.db.realm.operration;

import static org.junit.Assert.assertEquals;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.db.realm.entity.ConfigCrc32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigPkOperationTest {

    /** The stored CRCs of the packs replace each other by key and are found again after a restart. */
    @Test
    public void crc32IsKeptAcrossRestart() {
        ConfigPkOperation.get().updataConfigCrc32(new ConfigCrc32(1, "11", "12", "13"));
        ConfigPkOperation.get().updataConfigCrc32(new ConfigCrc32(1, "21", "22", "23"));

        MyApplicaiton.get().onCreate(); // the app starts again over the same files folder

        List<ConfigCrc32> rows = MyApplicaiton.get().getRealm().where(ConfigCrc32.class).findAll();
        assertEquals(1, rows.size());
        assertEquals("21", rows.get(0).getApiurl());
        assertEquals("23", rows.get(0).getApilang());
    }
}
