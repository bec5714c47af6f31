/*
 * Hides the soft keyboard, either when a touch lands outside a focused text field or on request
 * for any view. Both use the view's window token with the input method service.
 */
package com.evvetra.dianjian.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixmero.wskbase.MyLog;

public class KeyboardUtils {

    public static boolean hideKeyboard(MotionEvent ev,View v,Context context)
    {
        try{
            if(v instanceof EditText)
            {
                int[] location={0,0};
                v.getLocationOnScreen(location);
                int l = location[0];
                int t = location[1];
                int r = l+v.getWidth();
                int b = t+v.getHeight();
                // Edges count as inside. The hide result is returned only for an EditText touched
                // outside; every other case and any exception give false.
                if(ev.getRawX()<l||ev.getRawX()>r||ev.getRawY()<t||ev.getRawY()>b)
                {
                    MyLog.err(">>>> touch test : 隐藏 ");
                    IBinder token=v.getWindowToken();
                    return ((InputMethodManager)context
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;

    }

    public static void hideKeyboard(View view)
    {
        // Flag 0 hides the keyboard even if the user opened it explicitly.
        IBinder token=view.getWindowToken();
        ((InputMethodManager)(view.getContext())
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(token,0);
    }
}
