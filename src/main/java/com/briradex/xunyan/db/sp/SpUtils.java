/*
 * Wraps two app-private SharedPreferences files plus stores named by the caller. The general store
 * and the short store take their file names from string resources. The singleton from get()
 * exposes typed put/get pairs: put methods write through a cached Editor and commit synchronously,
 * and the Short-prefixed methods target the second file. Doubles are kept as their raw 64-bit
 * pattern in a long slot. The static helpers that take a name open that store on each call, and
 * clearUserData uses them.
 */
package com.briradex.xunyan.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

public class SpUtils {
    private static SpUtils utils;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences.Editor shortEditor;
    private static SharedPreferences sp;
    private static SharedPreferences shortSp;

    /**
     * Creation is double-checked under the class lock. The instance itself holds no state, because
     * every store and editor lives in a static field.
     */
    public static SpUtils get() {
        if (utils == null) {
            synchronized (SpUtils.class) {
                if (utils == null) {
                    utils = new SpUtils();
                }
            }
        }
        return utils;
    }

    //获取一般数据保存的sp
    private static SharedPreferences.Editor getEditor() {
        // The editor is created once and reused, so every general put call goes through the same
        // Editor before it commits.
        if (editor == null) {
            editor = MyApplicaiton.get().getSharedPreferences(MyApplicaiton.get().getString(R.string.spName), Context.MODE_PRIVATE).edit();
        }
        return editor;
    }

    /*
    获取一些配置，语音，keyBorad等等类型存储的sp
     */
    private static SharedPreferences.Editor getShortEditor() {
        if (shortEditor == null) {
            shortEditor = MyApplicaiton.get().getSharedPreferences(MyApplicaiton.get().getString(R.string.shortDb), Context.MODE_PRIVATE).edit();
        }
        return shortEditor;
    }

    //获取一般数据保存的sp
    private static SharedPreferences getSp() {
        // Cached reader for the same file the general editor writes, named by R.string.spName.
        if (sp == null) {
            sp = MyApplicaiton.get().getSharedPreferences(MyApplicaiton.get().getString(R.string.spName), Context.MODE_PRIVATE);
        }
        return sp;
    }

    /*
   获取一些配置，语音，keyBorad等等类型存储的sp
    */
    private static SharedPreferences getShortSp() {
        // Reader for the short store, named by R.string.shortDb. Values written with the general
        // methods are not visible here.
        if (shortSp == null) {
            shortSp = MyApplicaiton.get().getSharedPreferences(MyApplicaiton.get().getString(R.string.shortDb), Context.MODE_PRIVATE);
        }
        return shortSp;
    }

    /*
    获取每个用户为名的sp
     */
    public static SharedPreferences getSp(String dbName) {
        // Not cached: each call looks up the store with the given name, which lets each user have
        // a separate store.
        return MyApplicaiton.get().getSharedPreferences(dbName,
                Context.MODE_PRIVATE);
    }


    public static SharedPreferences.Editor getEditor(String dbName) {
        return MyApplicaiton.get().getSharedPreferences(dbName, Context.MODE_PRIVATE).edit();
    }

    public void putStr(String key, String value) {
        // commit() writes to disk on the calling thread and returns only after the write finishes.
        getEditor().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

    public void putDouble(String key, Double value) {
        // Stores the bit pattern; for example, 1.5 becomes the long 0x3FF8000000000000. A null
        // Double throws when it is unboxed.
        getEditor().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public double getDouble(String key, Double defaultValue) {
        // contains() is checked first because the 0 fallback below would decode to 0.0 instead of
        // the caller's default.
        if (!getSp().contains(key)) {
            return defaultValue;
        }
        // Reverses putDouble. Reading a key that was written with putLong reinterprets the bits
        // rather than converting the number.
        return Double.longBitsToDouble(getSp().getLong(key, 0));
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public int getInt(String key) {
        // Returns -1 when the key is missing, so a stored -1 cannot be told apart from a missing
        // key.
        return getSp().getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public String getStr(String key, String defaultValue) {
        return getSp().getString(key, defaultValue);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return getSp().getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getSp().getLong(key, defaultValue);
    }

    public void putShortStr(String key, String value) {
        getShortEditor().putString(key, value).commit();
    }

    public void putShortInt(String key, int value) {
        getShortEditor().putInt(key, value).commit();
    }

    public void putShortLong(String key, long value) {
        getShortEditor().putLong(key, value).commit();
    }

    public void putShortBoolean(String key, boolean value) {
        getShortEditor().putBoolean(key, value).commit();
    }

    public int getShortInt(String key) {
        // Uses the same -1 fallback as getInt, but reads from the short store.
        return getShortSp().getInt(key, -1);
    }

    public String getShortStr(String key, String defaultValue) {
        return getShortSp().getString(key, defaultValue);
    }

    public Boolean getShortBoolean(String key, boolean defaultValue) {
        return getShortSp().getBoolean(key, defaultValue);
    }

    public long getShortLong(String key, long defaultValue) {
        return getShortSp().getLong(key, defaultValue);
    }

    public void clearUserData(String spName) {
        // Removes every key from the named store, leaving the general and short stores alone, and
        // commits synchronously.
        getEditor(spName).clear().commit();
    }
}
