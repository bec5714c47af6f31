/*
 * Keeps process-wide static state for the app: a stack of registered BaseActivity instances, an
 * in-memory object map mirrored as Gson JSON into the "app_static" preferences, separate
 * "app_disk" and "app_language" preference stores, lazily loaded user fields, and screen metrics
 * read from the top activity. The private save and read helpers use the appcontext field directly,
 * so setAppcontext must run before anything is persisted. Until then getSharedPreferences throws
 * on null, the helpers catch and print that, and values stay in memory only. All of this state is
 * static and shared by every caller.
 */
package com.ixmero.wskbase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class AppManager {

    /**
     * The top of the stack is the current activity: addActivity pushes, preActivity and
     * finishAllActivity pop, and currentActivity reads the top without removing it.
     */
    private static Stack<BaseActivity> activityStack = new Stack<>();

    /**
     * In-memory objects keyed by string; addValue also writes each entry as JSON to "app_static",
     * putValue does not, and getValueT falls back to the stored JSON when a key is missing here.
     */
    private static Map<String, Object> shareMap = new HashMap<>();
    /**
     * Cache for addDiskValue, written through to the "app_disk" preferences and read back by
     * getDiskValueT.
     */
    private static Map<String, Object> diskMap = new HashMap<>();

    /**
     * Lazily loaded copies of preference values: each getter reads from preferences only while its
     * field is null or, for token, empty.
     */
    private static Long userId;
    private static String token = "";
    private static String userName;
    private static String nickName;
    private static Context appcontext = null;
    private static Integer phoneWidth;
    private static Integer phoneHeight;
    private static String fileProviderPath = null;
    /**
     * Used when setYstoken or getYstoken get a null or empty id; other ids go to ystokenMap.
     */
    private static String ystoken = "";
    private static Map<String, String> ystokenMap = new HashMap<>();
    /**
     * Replaced wholesale by updateLocationMap; the same instance is handed out by getLocationMap.
     */
    private static Map<String, String> locationMap = new HashMap<>();

    public static void setAppcontext(Context context) {
        appcontext = context;
    }

    public static Context getAppcontext() {
        // Before setAppcontext runs, this falls back to the top activity's application context;
        // with an empty stack currentActivity throws NoSuchElementException.
        if (appcontext == null) {
            return currentActivity().getApplicationContext();
        }
        return appcontext;
    }

    public static void setFileProviderPath(String path) {
        fileProviderPath = path;
    }

    public static String getFileProviderPath() {
        return fileProviderPath;
    }

    public static void setUserId(Long id) {
        // Saved right away; a null id stays in memory, but its unboxing in saveUserId throws
        // inside that try, so nothing is written.
        userId = id;
        saveUserId();
    }

    public static Long getUserId() {
        // A missing stored id reads as -1, so after the first read the field is non-null and
        // preferences are not consulted again.
        if (userId == null) {
            readUserId();
        }
        return userId;
    }

    public static String getToken() {
        // An empty token counts as unset, so while none is stored every call rereads preferences
        // and gets the empty default back.
        if (token == null || token.length() < 1) {
            readToken();
        }
        return token;
    }

    public static void setToken(String token) {
        AppManager.token = token;
        saveToken();
    }

    public static String getUserName() {
        // The preference default is null, so with no stored name every call rereads and then
        // returns the fixed placeholder string instead of null.
        if (userName == null) {
            readUserName();
        }
        if (userName == null) return "未知";
        return userName;
    }

    public static void setUserName(String name) {
        userName = name;
        saveUserName();
    }

    public static String getNickName() {
        if (nickName == null) {
            readNickName();
        }
        if (nickName == null) return "未知";
        return nickName;
    }

    public static void setNickName(String nickName) {
        AppManager.nickName = nickName;
        saveNickName();
    }

    private static void saveToken() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("token", token);
            // commit writes synchronously, so the value is on disk when setToken returns; every
            // save helper here does the same.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void readToken() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            token = sp.getString("token", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void saveUserId() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("userId", userId);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void readUserId() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            userId = sp.getLong("userId", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void saveUserName() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("username", userName);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void readUserName() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            userName = sp.getString("username", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void saveNickName() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("nickname", nickName);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void readNickName() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            nickName = sp.getString("nickname", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Serializes a single value to JSON under its key in "app_static"; addValue uses this so
     * getValueT can rebuild the object later.
     */
    private static void saveMap(String key, Object value) {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, new Gson().toJson(value));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every shareMap entry whose key and value are non-null in one commit; entries with a
     * null value are skipped, not cleared.
     */
    private static void saveMap() {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Set keys = shareMap.entrySet();
            for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (key != null && value != null) {
                    editor.putString(key, new Gson().toJson(value));
                }
            }

            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a missing key or a failure; Gson parses "" as null, which is how getValueT
     * reports an absent value.
     */
    private static String readMap(String key) {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_static", Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getYstoken(String id) {
        // A null or empty id selects the single shared token rather than a map entry; unknown ids
        // give null.
        if (id == null || id.length() < 1) {
            return ystoken;
        }
        return ystokenMap.get(id);
    }

    public static void setYstoken(String ystoken, String id) {
        // The map put below runs for every id, so an empty or null id is stored both in the field
        // and as a map key.
        if (id == null || id.length() < 1) {
            AppManager.ystoken = ystoken;
        }
        ystokenMap.put(id, ystoken);
    }


    public static void addActivity(BaseActivity activity) {
        activityStack.push(activity);
    }


    public static void preActivity() {
        // Stack.pop throws EmptyStackException when nothing is registered; the popped activity is
        // finished, and the log marks that the stack is now empty.
        BaseActivity activity = activityStack.pop();
        activity.finish();
        if (activityStack.size() < 1) {
            Log.e("keke-manager", "pre");
        }
    }

    public static BaseActivity currentActivity() {
        return activityStack.lastElement();
    }

    public static void removeActivity(Activity activity) {
        // Unregisters only; the activity is not finished, unlike finishActivity.
        if (activity != null) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
        }
        if (activityStack.size() < 1) {
            Log.e("keke-manager", "remove");
        }
    }

    public static boolean isExist(Activity activity) {
        return activity != null && activityStack.contains(activity);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Avoids calling finish again on an activity that is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        if (activityStack.size() < 1) {
            Log.e("keke-manager", "finish");
        }
    }

    public static void finishActivity(Class<?> cls) {
        // Matches the exact class with equals, so instances of subclasses are not finished; only
        // the first match is finished.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // finishActivity removes from the stack being iterated, so the loop must stop here
                // or the iterator would throw ConcurrentModificationException on its next step.
                break;
            }
        }
    }

    public static void finishAllActivity() {
        // Pops from the top, so activities finish in reverse order of registration, most recent
        // first.
        while (activityStack.size() > 0) {
            BaseActivity activity = activityStack.pop();
            activity.finish();
        }

    }

    public static void exitApp() {
        // Captured before finishAllActivity empties the stack, since it is still needed as a
        // Context for the system service; this read sits outside the try, so an empty stack throws
        // to the caller.
        Activity activity = activityStack.lastElement();
        try {
            finishAllActivity();
            removeAllValue();
            android.app.ActivityManager mActivityMgr = (android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // After shareMap is cleared, background processes of this package are killed and
            // System.exit ends the process; values already written to preferences survive.
            mActivityMgr.killBackgroundProcesses(activity.getPackageName());


            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void editLogin(BaseActivity activity) {
        Context context = activity.getApplicationContext();

        // Both overloads end in the Context version, whose body is empty, so calling either has no
        // effect.
        editLogin(context);
    }

    public static void editLogin(Context context) {
    }


    public static void addValue(Object value) {
        // Keys by fully qualified class name, so an object of class com.example.User is stored
        // under "com.example.User" and one instance per class is kept; value must be non-null
        // because getClass is called on it.
        MyLog.err("addValue : " + value.getClass().getName());
        addValue(value.getClass().getName(), value);
    }

    public static void addValue(String key, Object value) {
        shareMap.put(key, value);

        saveMap(key, value);
    }

    public static void putValue(String key, Object value) {
        // Memory only: nothing is written, so after a restart getValueT sees only whatever JSON an
        // earlier addValue left under this key.
        shareMap.put(key, value);
    }

    public static void putValue(Object value) {
        putValue(value.getClass().getName(), value);
    }

    public static Object getValue(Class cls) {
        return getValue(cls.getName());
    }

    public static Object getValue(String key) {
        // Never consults preferences, unlike getValueT; a missing key gives null.
        if (shareMap.containsKey(key)) {
            return shareMap.get(key);
        }
        return null;
    }

    public static <T> T getValueT(String key, Type cls) {
        // A memory hit is returned through an unchecked cast, so a wrong T fails at the caller,
        // not here. Otherwise the JSON stored by addValue is parsed as cls on every call, and the
        // result is not cached back. A missing key reads as "" and parses to null; parse errors
        // are printed and also give null.
        try {
            if (shareMap.containsKey(key)) {
                return (T) shareMap.get(key);
            }

            String value = readMap(key);

            return new Gson().fromJson(value, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T getValueT(Class cls) {
        // Class-keyed form matching addValue(Object): the name of cls is both the key and, through
        // cls, the parse type.
        return getValueT(cls.getName(), cls);
    }

    public static void removeValue(String key) {
        // Removes from memory only; the JSON saved by addValue remains, so getValueT afterwards
        // returns a freshly parsed copy.
        if (shareMap.containsKey(key)) {
            shareMap.remove(key);
        }
    }

    public static void removeAllValue() {
        // Also memory only; persisted entries in "app_static" are kept.
        shareMap.clear();
    }


    public static void addDiskValue(String key, Object value) {
        diskMap.put(key, value);

        saveDiskMap(key, value);
    }

    public static void addDiskValueForLanguage(String key, String value) {
        // Plain strings in a separate "app_language" store, neither JSON nor cached in memory;
        // missing keys read back as "".
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_language", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDiskValueForLanguage(String key) {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_language", Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static <T> T getDiskValueT(String key, Type cls) {
        // Same memory-then-preferences lookup as getValueT, but against diskMap and "app_disk"; a
        // missing key logs and parses "", giving null.
        try {
            if (diskMap.containsKey(key)) {
                return (T) diskMap.get(key);
            }

            String value = readDiskMap(key);
            MyLog.err(">>>>>> disk     " + value);

            return new Gson().fromJson(value, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String readDiskMap(String key) {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_disk", Context.MODE_PRIVATE);
            return sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static void saveDiskMap(String key, Object value) {
        try {
            SharedPreferences sp = appcontext.getSharedPreferences("app_disk", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, new Gson().toJson(value));
            MyLog.err(">>>>>> disk put     " + key + " _ " + new Gson().toJson(value));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateLocationMap(Map<String, String> map) {
        // Clears and refills the same map object, so references returned earlier by getLocationMap
        // see the new contents.
        locationMap.clear();
        locationMap.putAll(map);
    }

    public static Map<String, String> getLocationMap() {
        return locationMap;
    }

    public static String getLocation(String key) {
        // A missing key gives "" rather than null.
        if (locationMap.containsKey(key)) {
            return locationMap.get(key);
        }
        return "";
    }

    /**
     * Each scale is computed once and never reset, so the first result is kept; if no activity was
     * registered then, the fallback size 1 yields 1/1080 or 1/2135 from then on.
     */
    private static Float wScale = null;
    private static Float hScale = null;

    public static Float gethScale() {
        if (hScale == null) {
            // Ratio of screen height to 2135, e.g. a 1067 px height gives about 0.5.
            hScale = getPhoneHeight() / 2135f;
        }
        return hScale;
    }

    public static Float getwScale() {
        if (wScale == null) {
            // Ratio of screen width to 1080, e.g. 1440 px gives 1440 / 1080 ≈ 1.333.
            wScale = getPhoneWidth() / 1080f;
        }
        return wScale;
    }

    public static int getPhoneWidth() {
        if (phoneWidth != null) {
            // Both dimensions come from one metrics read and are cached together, so the height
            // getter needs no second read afterwards.
            return phoneWidth;
        }
        Activity activity = activityStack.isEmpty() ? null : currentActivity();
        // With no registered activity this returns 1 without caching, so a later call retries the
        // measurement.
        if (activity == null) {
            return 1;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        phoneWidth = dm.widthPixels;
        phoneHeight = dm.heightPixels;

        MyLog.err(" w : " + phoneWidth + "  h : " + phoneHeight);

        return phoneWidth;
    }

    public static int getPhoneHeight() {
        if (phoneHeight != null) {
            return phoneHeight;
        }
        Activity activity = activityStack.isEmpty() ? null : currentActivity();
        if (activity == null) {
            return 1;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        phoneWidth = dm.widthPixels;
        phoneHeight = dm.heightPixels;

        return phoneHeight;
    }
}
