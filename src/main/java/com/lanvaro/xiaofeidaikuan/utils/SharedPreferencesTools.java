/*
 * Wraps one private SharedPreferences file, named by SHARED_CONTENT_NAME, behind a lazily created
 * single instance. Callers get it through getInstance and then read or write string values by key.
 * A single save uses apply, which writes to disk in the background. The batch save and clear use
 * commit, which blocks until the write finishes.
 */
package com.lanvaro.xiaofeidaikuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * APP的shared preferences 文件实现
 */
public class SharedPreferencesTools {
    public static final String SHARED_CONTENT_NAME = "Cutton_APP_PLUS_SAHRED";
    public static final String SAVED_USER_LOGIN_MODEL = "USER_LOGIN_MODEL";
    private static SharedPreferencesTools sharedPreferencesToolsInstance = null;
    private SharedPreferences unshuShared = null;

    private SharedPreferencesTools(Context context) {
        if (null == unshuShared) {
            unshuShared = context.getSharedPreferences(SHARED_CONTENT_NAME,
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * Only the first call's context is used to open the file; later calls return the same instance
     * and ignore their context.
     */
    public static SharedPreferencesTools getInstance(Context context) {
        if (null == sharedPreferencesToolsInstance) {
            sharedPreferencesToolsInstance = new SharedPreferencesTools(context);
        }
        return sharedPreferencesToolsInstance;
    }

    /**
     * <p><b>说明</b>: $保存某个key对应的一个String值$</p>
     *
     * @param key   需要存储的key
     * @param value 需要存储的value
     */
    public void saveStringValueForShared(String key, final String value) {
        SharedPreferences.Editor editor = unshuShared.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * <p><b>说明</b>: $获取key对应的value值$</p>
     *
     * @param key 需要获取的key
     */
    public String getValue(String key) {
        // A key that was never stored returns the empty-string default, not null.
        return unshuShared.getString(key, "");
    }

    /**
     * <p><b>说明</b>: $保存多个(String, String)键值对$</p>
     */
    public void saveStringValuesForShared(Map<String, String> keyValues) {
        SharedPreferences.Editor editor = unshuShared.edit();
        // All entries go into one editor, so they are written together by the single commit below.
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // Returns a success flag that is not checked here.
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = unshuShared.edit();
        // Removes every key in this file, including values saved by other callers.
        editor.clear();
        editor.commit();
    }

    public static final String CLIENTID = "CLIENT_ID";

    public static final String HTTP_BASE_URL = "HTTP_BASE_URL";
}
