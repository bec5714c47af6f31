// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Collects the log lines that the app's log popup shows and exports. Used as a singleton through
 * INSTANCE; safe to call from any thread.
 */
public final class JJDJLog {
    public static final JJDJLog INSTANCE = new JJDJLog();

    /** Oldest lines are dropped past this many. */
    private static final int MAX_LINES = 1000;

    private final List<String> lines = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    private JJDJLog() {
    }

    /** Adds one line "time level msg". */
    public synchronized void logView(String level, String msg) {
        lines.add(format.format(new Date()) + " " + level + " " + msg);
        if (lines.size() > MAX_LINES) {
            lines.remove(0);
        }
        Log.i("JJDJLog", level + " " + msg);
    }

    public synchronized void logViewClear() {
        lines.clear();
    }

    /** Replaces the content of the given list with the collected lines, oldest first. */
    public synchronized void initList(List<String> out) {
        out.clear();
        out.addAll(lines);
    }
}
