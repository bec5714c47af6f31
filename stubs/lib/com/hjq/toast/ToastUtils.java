// Stand-in for the hjq ToastUtils library, which no registry serves: only the members this app calls, written from its callers.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows toasts from any thread. A view set by setView is used for the next toasts, its
 * android.R.id.message TextView getting the text; gravity and offsets set by setGravity are kept
 * the same way (else the system's place is used).
 */
public final class ToastUtils {
    private static View view;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static boolean gravitySet;

    private ToastUtils() {
    }

    public static synchronized void setView(View toastView) {
        view = toastView;
    }

    public static synchronized void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
        gravitySet = true;
    }

    public static void show(CharSequence text) {
        final View toastView;
        final int g, x, y;
        final boolean positioned;
        synchronized (ToastUtils.class) {
            toastView = view;
            g = gravity;
            x = xOffset;
            y = yOffset;
            positioned = gravitySet;
        }
        Runnable showIt = () -> {
            Context context = toastView != null ? toastView.getContext() : application();
            Toast toast;
            if (toastView != null) {
                if (toastView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) toastView.getParent()).removeView(toastView);
                }
                View message = toastView.findViewById(android.R.id.message);
                if (message instanceof TextView) ((TextView) message).setText(text);
                toast = new Toast(context);
                toast.setView(toastView);
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
            if (positioned) toast.setGravity(g, x, y);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) showIt.run();
        else new Handler(Looper.getMainLooper()).post(showIt);
    }

    /** The running application, taken from the framework since the app never hands one over. */
    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to show a toast in", e);
        }
    }
}
