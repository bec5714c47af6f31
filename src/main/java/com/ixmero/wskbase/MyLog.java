/*
 * Logs to Android Log under tags starting with "keke", all gated by one static switch that
 * setIsLog turns off. Messages over 4000 characters are split into 4000-character pieces, each
 * logged with its start offset appended to the tag. For example, a 9000-character message becomes
 * pieces at 0, 4000 and 8000, the last one 1000 characters long. Only err(String, String) accepts
 * a null message; the others call msg.length() first.
 */
package com.ixmero.wskbase;

import android.util.Log;

public class MyLog {
    /**
     * Starts true, so logging is on until setIsLog(false); every method checks it first.
     */
    private static boolean isLog = true;


    public static void setIsLog(boolean isLog) {
        MyLog.isLog = isLog;
    }


    public static void out(Class cls, String msg) {
        if (!isLog) {
            return;
        }
        if (msg.length() > 4000) {
            int i = 0;
            while (i < msg.length()) {
                // The last piece ends at msg.length() rather than i + 4000, which would run past
                // the end in substring.
                if (i + 4000 < msg.length())
                    Log.i("keke_" + cls.getName() + "----" + i, msg.substring(i, i + 4000));
                else
                    Log.i("keke_" + cls.getName() + "----" + i, msg.substring(i, msg.length()));
                i += 4000;
            }

        } else
            Log.i("keke_" + cls.getName(), msg);
    }

    public static void err(Class cls, String msg) {
        if (!isLog) {
            return;
        }

        if (msg.length() > 4000) {
            int i = 0;
            while (i < msg.length()) {
                if (i + 4000 < msg.length())
                    Log.e("keke_" + cls.getName() + "----" + i, msg.substring(i, i + 4000));
                else
                    Log.e("keke_" + cls.getName() + "----" + i, msg.substring(i, msg.length()));
                i += 4000;
            }

        } else
            Log.e("keke_" + cls.getName(), msg);
    }

    public static void err(String classname, String msg) {
        if (!isLog) {
            return;
        }
        if (msg == null) {
            // A null message is logged as the text "null" instead of being split.
            Log.e("keke_" + classname, "null");
            return;
        }

        if (msg.length() > 4000) {
            int i = 0;
            while (i < msg.length()) {
                if (i + 4000 < msg.length())
                    Log.e("keke_" + classname + "----" + i, msg.substring(i, i + 4000));
                else
                    Log.e("keke_" + classname + "----" + i, msg.substring(i, msg.length()));
                i += 4000;
            }

        } else
            Log.e("keke_" + classname, msg);
    }


    /**
     * Tags carry no class name: plain "keke", or "keke----" plus the offset for split pieces.
     */
    public static void err(String msg) {
        if (!isLog) {
            return;
        }
        if (msg.length() > 4000) {
            int i = 0;
            while (i < msg.length()) {
                if (i + 4000 < msg.length())
                    Log.e("keke----" + i, msg.substring(i, i + 4000));
                else
                    Log.e("keke----" + i, msg.substring(i, msg.length()));
                i += 4000;
            }

        } else
            Log.e("keke", msg);
    }


    /**
     * Same splitting, logged at warning level.
     */
    public static void warn(String classname, String msg) {
        if (!isLog) {
            return;
        }
        if (msg.length() > 4000) {
            int i = 0;
            while (i < msg.length()) {
                if (i + 4000 < msg.length())
                    Log.w("keke_" + classname + "----" + i, msg.substring(i, i + 4000));
                else
                    Log.w("keke_" + classname + "----" + i, msg.substring(i, msg.length()));
                i += 4000;
            }

        } else
            Log.w("keke_" + classname, msg);
    }

}
