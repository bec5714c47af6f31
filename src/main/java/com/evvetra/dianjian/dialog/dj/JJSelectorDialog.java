/*
 * Bottom-anchored dialog with a title, a RecyclerView and a loading area that switches among a
 * progress bar, a failure panel and the list. Callers fill the RecyclerView themselves and report
 * the outcome through loadFailed or loadSucceed. The retry button and the constructor both ask the
 * CallBack for data. showAuto sizes the list from the screen orientation before showing.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.dialog.dj.layout.MyLayout_dialogjjselectorlay;
import com.ixmero.wskbase.AppManager;

public class JJSelectorDialog extends Dialog {
    private MyLayout_dialogjjselectorlay myLayout;
    private Context context;
    private CallBack callBack;

    public JJSelectorDialog(@NonNull Context context) {
        this(context, null);
    }

    public JJSelectorDialog(@NonNull final Context context, CallBack callBack) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jjselector_lay, null);
        setContentView(view);
        myLayout = new MyLayout_dialogjjselectorlay(view);
        this.callBack = callBack;
        // Retry hides the failure panel and shows the progress bar before asking for data again,
        // so each reload starts from the loading state.
        myLayout.loadB.setOnClickListener(new View.OnClickListener() {// [重新加载] 按钮监听
            @Override
            public void onClick(View view) {
                myLayout.loadFailLL.setVisibility(View.GONE);
                myLayout.progressBar.setVisibility(View.VISIBLE);
                if (JJSelectorDialog.this.callBack != null) {
                    JJSelectorDialog.this.callBack.initDataList();
                }
            }
        });
        myLayout.loadFailLL.setVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);
        myLayout.loadFailLL.setVisibility(View.GONE);
        myLayout.progressBar.setVisibility(View.VISIBLE);
        // The first load is requested inside the constructor, so the callback runs before the
        // caller receives the dialog and must not depend on anything the caller assigns
        // afterwards.
        if (this.callBack != null) {
            this.callBack.initDataList();
        }
    }

    /**
     * called when the list data should be (re)loaded
     */
    public interface CallBack {
        void initDataList();
    }

    public void setGravity(int gravity) {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(gravity);
        // Gravity bits are tested by mask. BOTTOM or TOP combined with a horizontal flag, such as
        // BOTTOM|CENTER_HORIZONTAL, gives full screen width. CENTER (0x11) matches neither 0x50
        // nor 0x30, so the minimum width is reset to 0.
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.widthPixels);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            myLayout.rootLL.setMinimumWidth(0);
        }
    }

    public JJSelectorDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public JJSelectorDialog setTit(String tit) {
        myLayout.titleTV.setText(tit);
        return this;
    }

    public RecyclerView getRecyclerView() {
        return myLayout.recyclerView;
    }

    public ProgressBar getProgressBar() {
        return myLayout.progressBar;
    }

    public void loadFailed() {
        // INVISIBLE, unlike GONE, keeps the list's space in the layout while the failure panel is
        // shown.
        myLayout.recyclerView.setVisibility(View.INVISIBLE);
        myLayout.progressBar.setVisibility(View.GONE);
        myLayout.loadFailLL.setVisibility(View.VISIBLE);
        myLayout.loadFailTV.setText("加载失败，请重试！");
    }

    /**
     * An empty result reuses the failure panel with an empty-data message, so the retry button is
     * offered. A non-empty result leaves the panel as it was, which the constructor and retry have
     * already hidden.
     */
    public JJSelectorDialog loadSucceed(boolean haveDatas) {
        myLayout.recyclerView.setVisibility(View.VISIBLE);
        myLayout.progressBar.setVisibility(View.GONE);
        if (!haveDatas) {
            myLayout.loadFailLL.setVisibility(View.VISIBLE);
            myLayout.loadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }

    /**
     * auto show according the orientation
     */
    public void showAuto() {
        // In portrait, the width is the full screen width and the list is half the phone height:
        // if AppManager reports 1920, the list is 960 px. In landscape, the width comes from
        // heightPixels and the list is a third of the phone width: 1920 gives 640 px. Integer
        // division truncates the results.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.widthPixels);
            ViewGroup.LayoutParams lp = myLayout.recyclerView.getLayoutParams();
            lp.height = AppManager.getPhoneHeight() * 1 / 2;
            myLayout.recyclerView.setLayoutParams(lp);
            setCanceledOnTouchOutside(true);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(dm);
            myLayout.rootLL.setMinimumWidth(dm.heightPixels);
            ViewGroup.LayoutParams lp = myLayout.recyclerView.getLayoutParams();
            lp.height = AppManager.getPhoneWidth() * 1 / 3;
            myLayout.recyclerView.setLayoutParams(lp);
            setCanceledOnTouchOutside(true);
        }
        // Sizing is applied before super.show() so the first layout pass already uses it.
        super.show();
    }
}
