/*
 * Base fragment that mirrors the activity base. onCreate calls the initDataProxy hook after super.
 * getViewMode scopes a ViewModel to this fragment, while getParentViewMode scopes it to the host
 * activity, so the activity and its fragments can share one instance. In both cases the
 * wait-dialog LiveData shows or hides this fragment's dialog and ends any given refresh, and the
 * toast LiveData shows a toast.
 */
package com.evvetra.dianjian;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel;
import com.ixmero.wskbase.BaseFragment;

public class JJBaseFragment extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called from onCreate, which comes before onCreateView, so an override sets up data
        // rather than views.
        initDataProxy();
    }

    protected void initDataProxy() {

    }

    protected <T extends BaseViewModel> T getViewMode(Class<T> clazz) {
        return getViewMode(clazz, null);
    }

    protected <T extends BaseViewModel> T getViewMode(Class<T> clazz, SwipeViewImpl swipeView) {
        // Scoped to this fragment: repeated calls return the same instance but add observers
        // again.
        T viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(clazz);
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
        // Toast text is passed straight to showToast, without the logging the activity does.
        viewModel.getToastLD().observe(this, this::showToast);
        return viewModel;
    }

    protected <T extends BaseViewModel> T getParentViewMode(Class<T> clazz) {
        return getParentViewMode(clazz, null);
    }

    protected <T extends BaseViewModel> T getParentViewMode(Class<T> clazz, SwipeViewImpl swipeView) {
        return getParentViewMode(clazz, swipeView, null);
    }

    protected <T extends BaseViewModel> T getParentViewMode(Class<T> clazz, SwipeViewImpl swipeView, String key) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory());
        T viewModel;
        // A null key uses the class's default key. A non-null key keeps a separate instance, so
        // several models of one class can live in the same activity.
        if (key == null) {
            viewModel = provider.get(clazz);
        } else {
            viewModel = provider.get(key, clazz);
        }
        // These observers follow this fragment's lifecycle, so they are removed when the
        // fragment is destroyed, but they stack up with each call.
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
        // Every fragment that calls this for the same model shows that model's toasts.
        viewModel.getToastLD().observe(this, this::showToast);
        return viewModel;
    }

}
