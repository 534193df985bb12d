/*
 * Wraps one named, private SharedPreferences file obtained through the application context from
 * AppInfo. Typed getters read with a caller default, and each setter opens a fresh editor and
 * commits synchronously before returning. String sets fall back to a JSON string below Honeycomb,
 * and lists are always stored as JSON through GsonUtils.
 */
package com.dornemex.jdy.star.utils.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornemex.jdy.star.GsonUtils;
import com.dornemex.jdy.star.utils.AppInfo;

import java.util.List;
import java.util.Set;

/**
 * 封装SharedPreferences
 */
public class SharedPrefsHelper {

    private SharedPreferences prefs;
    /**
     * Reassigned on every put, so it only ever holds the most recent editor.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    private SharedPrefsHelper(String name, int mode) {
        context = AppInfo.getContext(); // 得到Application实例，来获取SharedPreferences实例
        prefs = context.getSharedPreferences(name, mode);// 调用Context父类的函数，来获取SharedPreferences实例
    }

    public SharedPrefsHelper(String name) {
        this(name, Context.MODE_PRIVATE);
    }

    /**
     * 获取String类型的value
     */
    public String getString(String key, String defValue) {
        // If prefs were null, the result would be the empty string rather than defValue.
        if (prefs != null) {
            return prefs.getString(key, defValue);
        }
        return "";
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * 设置String类型的value
     */
    @SuppressLint("NewApi")
    public void putString(String key, String value) {
        // commit() writes to disk on the calling thread and blocks until done; its boolean result
        // is not checked.
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取Long类型的value
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * 获取Int类型的value
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * Returns null for a missing key, unlike getString(key), which substitutes the empty string.
     */
    public String getNullableString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * 设置Long类型的value
     */
    @SuppressLint("NewApi")
    public void putLong(String key, long value) {
        editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取Boolean类型的value
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 获取Set<String>类型的value，支持低版本
     */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        // Honeycomb and later read native string sets. Earlier versions parse the JSON written by
        // putStringSet and return defValue if the key is missing or parsing fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return prefs.getStringSet(key, defValue);
        } else {
            String defResult = prefs.getString(key, null);
            if (defResult == null) {
                return defValue;
            }
            try {
                Set<String> result = (Set) new Gson().fromJson(defResult, (new TypeToken<Set<String>>() {
                }).getType());
                return result;
            } catch (Exception e) {
                Log.e("SharedPrefsHelper", e.getMessage());
                return defValue;
            }
        }
    }


    /**
     * 设置Boolean类型的value
     */
    @SuppressLint("NewApi")
    public void putBoolean(String key, boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 设置Set<String>类型的value，支持低版本
     */
    @SuppressLint("NewApi")
    public void putStringSet(String key, Set<String> value) {
        editor = prefs.edit();
        // Uses the same version check as getStringSet, so each platform reads back the format it
        // wrote.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            editor.putStringSet(key, value);
            editor.commit();
        } else {
            try {
                editor.putString(key, new Gson().toJson(value));
                editor.commit();
            } catch (Exception e) {
                // On failure the exception is only logged and nothing is stored.
                Log.d("SharedPrefsHelper", e.getMessage());
            }
        }
    }

    /**
     * 读取list
     */
    public List<String> getList(String key, List<String> defValue) {
        // An empty value, or the literal "null" that Gson writes for a null list in putList,
        // yields defValue. Other text is parsed as a JSON string array, so malformed JSON throws
        // to the caller.
        String defResult = prefs.getString(key, null);
        if (TextUtils.isEmpty(defResult) || defResult.equals("null")) {
            return defValue;
        }
        List<String> result = GsonUtils.getGson().fromJson(defResult, new TypeToken<List<String>>() {
        }.getType());
        return result;
    }

    /**
     * 存储List<String>类型的value
     */
    @SuppressLint("NewApi")
    public void putList(String key, List<String> list) {
        // A null list is stored as the text "null", which getList turns back into its default.
        String result = GsonUtils.getGson().toJson(list);
        editor = prefs.edit();
        editor.putString(key, result);
        editor.commit();
    }
}
