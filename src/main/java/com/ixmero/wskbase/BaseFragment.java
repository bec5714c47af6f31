/*
 * Base fragment that registers itself with its host BaseActivity in onCreate and unregisters in
 * onDestroy. It turns the user-visible hint plus resume and pause into one deduplicated pair of
 * hooks, visibleToUser and inVisibleToUser. The host must be a BaseActivity, since onCreate casts
 * to it, and dialog and toast calls go straight to that host, so they work only after onCreate. A
 * fragment nested in another reports itself visible only while its parent BaseFragment is visible.
 */
package com.ixmero.wskbase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T> extends Fragment {

    protected BaseActivity parentActivity;
    protected Callback callback;
    protected T t;
    /**
     * Read by findViewById; nothing here assigns it, so a subclass must set it before that call.
     */
    protected View mView;

    /**
     * Last visibility reported through the hooks; onVisibilityChangedToUser compares against it so
     * each change fires once.
     */
    protected boolean mIsVisible = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (BaseActivity) getActivity();
        // Registered here and removed in onDestroy, so the host tracks the fragment from create to
        // destroy.
        parentActivity.addFragment(this);

    }

    public BaseActivity getParentActivity() {
        return parentActivity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public BaseFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public View findViewById(int viewId) {
        return mView.findViewById(viewId);
    }

    public boolean ismIsVisible() {
        return mIsVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored; onResume reports it later.
        if (isResumed()) {
            onVisibilityChangedToUser(getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment whose hint is true reports on resume or pause, so hidden pager pages
        // stay silent.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        // Repeated reports, e.g. setUserVisibleHint(true) after onResume already reported true,
        // return here without calling the hooks again.
        if (mIsVisible == isVisibleToUser) {
            return;
        }

        if (isVisibleToUser) {
            //如果是在viewpager里面的fragment  要求他父类也要可见   就是不能把viewpager的fragment当场普通的fragment来使用
            if (getParentFragment() == null) {
                mIsVisible = isVisibleToUser;

                visibleToUser();
            } else {
                // The parent must itself be a BaseFragment; if it is not yet visible, the child
                // stays marked invisible and needs a later report.
                if (((BaseFragment) getParentFragment()).ismIsVisible()) {
                    mIsVisible = isVisibleToUser;

                    visibleToUser();
                } else {
                    return;
                }
            }
        } else {
            // Hiding needs no parent check.
            mIsVisible = isVisibleToUser;
            inVisibleToUser();
        }
    }

    protected void visibleToUser() {

    }

    protected void inVisibleToUser() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != parentActivity) {
            parentActivity.removeFragment(this);
        }
    }


    public void showWaitDialog(String message) {
        parentActivity.showWaitDialog(message);
    }

    public void showWaitDialog(int resId) {
        parentActivity.showWaitDialog(resId);
    }

    public void dismissWaitDialog() {
        parentActivity.dismissWaitDialog();
    }


    public void showToast(String msg) {
        parentActivity.showToast(msg);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;

    }

    public void refreshData(int type) {

    }

    public void refreshData(int type, T t) {

    }

    public boolean onBack(){
        return true;
    }


    public void onSuccessedPermission(int key){

    }

    public void onFailedPermission(int key){

    }


    /**
     * Listener set through setCallback: one method takes an int type code, the other a payload of
     * type T.
     */
    public interface Callback<T> {
        public void callback(int type);

        public void callback2(T t);
    }
}
