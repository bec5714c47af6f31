/*
 * Copies text to the system clipboard as plain text and confirms with a success toast.
 */
package com.evvetra.dianjian.baselibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.evvetra.dianjian.R;

/**
 * Clipboard Tools
 */
public class ClipUtils {


    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection.
     */
    private ClipUtils() {
        throw new UnsupportedOperationException("can't create instance");
    }


    /**
     * 复制内容到剪切板
     *
     * @param context 上下文
     * @param content 复制内容
     */
    public static void copyText(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        cmb.setPrimaryClip(ClipData.newPlainText(null, content));

        // Whitespace-only text such as "  " is still copied but shows no toast; content must not
        // be null, since trim() is called on it.
        if (!TextUtils.isEmpty(content.trim())) {
            ToastHelper.showOk(context.getApplicationContext(), context.getString(R.string.toast_copy_ok));
        }

    }

}
