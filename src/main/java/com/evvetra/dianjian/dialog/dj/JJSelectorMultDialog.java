/*
 * A bottom-anchored multi-select dialog with a title, a list, a progress spinner, a load-failure
 * panel with a retry button, and left and right buttons. Loading is driven through a CallBack. The
 * constructor and the retry button both show the spinner and call initDataList, and the owner then
 * calls loadSucceed or loadFailed to swap the spinner for the list or the failure panel. The right
 * button forwards to sure. showAuto sizes the list to the screen orientation before showing.
 */
package com.evvetra.dianjian.dialog.dj;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.dialog.dj.layout.MyLayout_dialogjjselectormultlay;
import com.ixmero.wskbase.AppManager;

public class JJSelectorMultDialog extends Dialog {
    private Context context;
    private MyLayout_dialogjjselectormultlay myLayout;
    /**
     * May be null; every use checks for null first, so without a callback the spinner stays up and
     * only the left button (dismiss) does anything.
     */
    private CallBack callBack;

    public JJSelectorMultDialog(Context context) {
        this(context,null);
    }

    public JJSelectorMultDialog(Context context, CallBack callBack) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jjselectormult_lay, null);
        setContentView(view);
        myLayout = new MyLayout_dialogjjselectormultlay(view);
        this.callBack = callBack;
        // Retry hides the failure panel and shows the spinner before asking the callback to
        // reload; the spinner stays until loadSucceed or loadFailed is called.
        myLayout.loadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myLayout.loadFailLL.setVisibility(View.GONE);
                myLayout.progressBar.setVisibility(View.VISIBLE);
                if (JJSelectorMultDialog.this.callBack!=null) {
                    JJSelectorMultDialog.this.callBack.initDataList();
                }
            }
        });
        myLayout.loadFailLL.setVisibility(View.GONE);

        // Bottom gravity also stretches the root layout to the full screen width through
        // setGravity.
        setGravity(Gravity.BOTTOM);
        myLayout.loadFailLL.setVisibility(View.GONE);
        myLayout.progressBar.setVisibility(View.VISIBLE);
        // The first load is requested from inside the constructor, so the callback runs before the
        // caller has received this dialog instance.
        if (this.callBack!=null) {
            this.callBack.initDataList();
        }

        myLayout.leftB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only notifies the callback; closing the dialog is left to the callback.
        myLayout.rightB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (JJSelectorMultDialog.this.callBack!=null) {
                    JJSelectorMultDialog.this.callBack.sure();
                }
            }
        });
    }

    /**
     * Matching is by bitmask, so Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL still takes the bottom
     * branch. Top or bottom gives a minimum width equal to the screen width in pixels, and any
     * other gravity resets it to 0 so the layout wraps its content.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.widthPixels);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            myLayout.rootLL.setMinimumWidth(0);
        }
    }

    public JJSelectorMultDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return  this;
    }

    public JJSelectorMultDialog setTit(String tit) {
        myLayout.titleTV.setText(tit);
        return  this;
    }

    public RecyclerView getRecyclerView() {
        return myLayout.recyclerView;
    }

    public ProgressBar getProgressBar() {
        return myLayout.progressBar;
    }

    public void loadFailed() {
        // INVISIBLE rather than GONE keeps the list's space, so the dialog does not collapse while
        // the failure panel shows.
        myLayout.recyclerView.setVisibility(View.INVISIBLE);
        myLayout.progressBar.setVisibility(View.GONE);
        myLayout.loadFailLL.setVisibility(View.VISIBLE);
        myLayout.loadFailTV.setText("加载失败，请重试！");
    }

    public JJSelectorMultDialog loadSucceed(boolean hasData) {
        myLayout.recyclerView.setVisibility(View.VISIBLE);
        myLayout.progressBar.setVisibility(View.GONE);
        // With data, the failure panel's visibility is left as is; the constructor and the retry
        // path hide it before each load. With no data, the panel reappears with an empty message
        // so retry stays reachable.
        if (!hasData) {
            myLayout.loadFailLL.setVisibility(View.VISIBLE);
            myLayout.loadFailTV.setText("空空如也，请重试！");
        }
        return  this;
    }

    /**
     * Portrait sets the list to half of AppManager.getPhoneHeight(), e.g. 1920 gives 960;
     * landscape uses a third of getPhoneWidth() and takes the display's heightPixels as the
     * minimum width. Multiplying before dividing keeps the integer result.
     */
    public void showAuto() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.widthPixels);
            ViewGroup.LayoutParams layoutParams = myLayout.recyclerView.getLayoutParams();
            layoutParams.height = AppManager.getPhoneHeight()*1/2;
            myLayout.recyclerView.setLayoutParams(layoutParams);
            setCanceledOnTouchOutside(true);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.heightPixels);
            ViewGroup.LayoutParams layoutParams = myLayout.recyclerView.getLayoutParams();
            layoutParams.height = AppManager.getPhoneWidth()*1/3;
            myLayout.recyclerView.setLayoutParams(layoutParams);
            setCanceledOnTouchOutside(true);
        }
        super.show();
    }

    /**
     * The initDataList implementation must end in a call to loadSucceed or loadFailed, or the
     * spinner never goes away.
     */
    public interface CallBack {
        void initDataList();

        void sure();
    }
}
