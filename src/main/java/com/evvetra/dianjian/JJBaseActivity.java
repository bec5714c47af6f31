/*
 * Base activity for the app's screens. onCreate colours the status bar and then calls the
 * initDataProxy hook. getViewMode builds ViewModels whose wait-dialog and toast LiveData drive
 * this activity's dialog and toasts. getResources keeps the font scale at its defaults, and touch
 * dispatch may hide the keyboard on a down press.
 */
package com.evvetra.dianjian;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel;
import com.evvetra.dianjian.utils.KeyboardUtils;
import com.ixmero.wskbase.BaseActivity;

import java.lang.ref.WeakReference;

public class JJBaseActivity extends BaseActivity {
    /**
     * Set in onCreate, so it is null before then; the weak reference does not keep the activity
     * alive.
     */
    protected WeakReference<BaseActivity> weakActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakActivity = new WeakReference<>(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_topbar)
                .init();
        // Runs last in onCreate, after super and the status bar setup, so an override can rely on
        // both being done.
        initDataProxy();
    }

    protected void initDataProxy() {

    }

    @Override
    public Resources getResources() {//还原字体大小
        // Every call resets the configuration to defaults, so the system font scale never changes
        // text size in these screens; the applied locale is kept.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        config.setLocale(res.getConfiguration().locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected <T extends BaseViewModel> T getViewMode(Class<T> clazz) {
        return getViewMode(clazz, null);
    }

    protected <T extends BaseViewModel> T getViewMode(Class<T> clazz, SwipeViewImpl swipeView) {
        // NewInstanceFactory needs a public no-argument constructor on clazz. Later calls get the
        // same instance for this activity, but each call adds another pair of observers.
        T viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(clazz);
        // A hide event also ends the pull-to-refresh on swipeView when one is given, so the
        // spinner and the dialog stop together.
        viewModel.getWaitDialogLD().observe(this, data -> {
            if (data.isShow()) {
                showWaitDialog(data.getHint());
            } else {
                dismissWaitDialog();
                if (swipeView != null) {
                    swipeView.refreshFinish();
                }
            }
        });

        viewModel.getToastLD().observe(this, data -> {
            // The toast text is also logged at error level under the tag "toast".
            LogUtils.e("toast", data);
            showToast(data);
        });
        return viewModel;
    }


    protected String format(@StringRes int resId, Object... formatArgs) {
        // The resource string comes through the getResources override above, and the args are
        // formatted with the default locale.
        return String.format(getResources().getString(resId), formatArgs);
    }

    /**
     * On ACTION_DOWN, a true result from KeyboardUtils.hideKeyboard consumes the press, so the
     * touched view never receives it; every other event takes the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按下截取，点击的不是输入框，关闭输入法
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this))
            return true;
        return super.dispatchTouchEvent(ev);
    }
}
