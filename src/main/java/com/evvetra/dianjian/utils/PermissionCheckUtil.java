/*
 * Checks runtime permissions through utilcode's PermissionUtils and calls the caller's listener
 * when they are granted. If the permissions are already granted, a toast is shown and the listener
 * runs at once. Otherwise a request is made; a confirm dialog appears when the system asks for a
 * rationale, and permanent denial leads to a dialog offering the app settings screen.
 */
package com.evvetra.dianjian.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.AlarmDialog;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;

import java.util.List;

public class PermissionCheckUtil {
    private OnPermissionListener onPermissionListner;

    /**
     * The listener is called without a null check, so it must not be null. Success can arrive
     * synchronously, before this method returns, or later from the request callback.
     */
    public static void checkPermission(BaseActivity context, String title, String message, OnPermissionListener onPermissionListner, String... permissions) {
        if (PermissionUtils.isGranted(permissions)) {
            ToastUtils.showShort(StringUtils.getString(R.string.check_permission));
            onPermissionListner.onSuccess();
        } else {
            PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            // The listener runs before the toast, which appends the number of
                            // granted permissions to the message.
                            onPermissionListner.onSuccess();
                            ToastUtils.showShort(StringUtils.getString(R.string.check_permission_success) + granted.size());
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            // Only permanent denials get feedback; when permissions are merely
                            // denied, neither the listener nor a dialog is invoked.
                            if (deniedForever.size() != 0) {
                                ToastUtils.showShort(StringUtils.getString(R.string.check_permission_denied));
                                context.getAlarmHintDialog(message + StringUtils.getString(R.string.check_permission_denied_hint), new AlarmSimpleCallBack() {
                                    @Override
                                    public boolean rightClick(int which) {
                                        // Sends the user to the app's system settings page, where
                                        // a permanently denied permission can still be granted.
                                        PermissionUtils.launchAppDetailsSettings();
                                        return true;
                                    }
                                }).show();
                            }
                        }
                    })
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            new AlarmDialog(activity)
                                    .setAlarmCallBack(new AlarmSimpleCallBack() {
                                        @Override
                                        public boolean rightClick(int which) {
                                            // again(true) repeats the request, while the left
                                            // button's again(false) stops it.
                                            shouldRequest.again(true);
                                            return true;
                                        }

                                        @Override
                                        public boolean leftClick(int which) {
                                            shouldRequest.again(false);
                                            return true;
                                        }
                                    })
                                    .typeWithAlarm()
                                    .setMessage(message + StringUtils.getString(R.string.check_permission_failed_hint))
                                    .setLeftButton(StringUtils.getString(R.string.button_cancel))
                                    .setRightButton(StringUtils.getString(R.string.button_sure))
                                    .setWhat(2)
                                    .setCanceledOutside(true)
                                    .setBackCancelable(true)
                                    .show();
                        }
                    })
                    .request();
        }
    }


    /**
     * Single callback for the granted case; there is no callback for denial.
     */
    public interface OnPermissionListener {
        void onSuccess();
    }
}
