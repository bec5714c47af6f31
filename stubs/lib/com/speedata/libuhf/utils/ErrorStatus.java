// Stand-in for the speedata libuhf library, which no registry serves: only the members this app calls, written from its callers.
package com.speedata.libuhf.utils;

import android.content.Context;

/** Text for a reader error status. */
public class ErrorStatus {
    public static String getErrorStatus(Context context, int status) {
        return "UHF error status " + status + " (0x" + Integer.toHexString(status).toUpperCase() + ")";
    }
}
