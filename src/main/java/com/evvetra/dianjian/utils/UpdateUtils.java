/*
 * Asks the server for the latest app version, lets the user choose what to do, then downloads the
 * package with a progress dialog and hands it to the system installer. checkVersion() starts the
 * flow: on success it compares the installed versionName with the server's and either shows the
 * notice dialog or reports that the app is up to date. Choosing immediate update calls
 * showDownloadDialog(), which calls downloadApk(); downloadListener then drives the progress
 * dialog and installApk(). Each outcome is reported through DownloadCallBack. The fields version,
 * oldVersion, request and filePath are shared state filled in step by step, so later steps depend
 * on earlier ones having set them.
 */
package com.evvetra.dianjian.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.dialog.ProgressDialog;
import com.evvetra.dianjian.http.JJHttp;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJVersion;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.dialog.AlarmDialog;
import com.ixmero.wskbase.http.KeFileCallBack;
import com.ixmero.wskbase.utils.MyStringMap;

import java.io.File;

import okhttp3.Call;

public class UpdateUtils {

    public interface DownloadCallBack {
        /**
         * Callers pass type 0 for version-check outcomes and 1 for download or manual-update
         * outcomes. must is true when no version info has arrived or the server marks the update
         * as forced; the up-to-date case passes false.
         */
        void next(String info, String version, int type, boolean must);
    }

    private ProgressDialog progressDialog;
    /**
     * Stays "0" until onSuccess reads the installed versionName; downloadApk also uses it to name
     * the stale files it deletes.
     */
    private String oldVersion = "0";
    /**
     * Null until the server answers, which is why callbacks test it before reading isForceUpdate.
     */
    private JJVersion version;
    private BaseActivity activity;
    private DownloadCallBack downloadCallBack;
    private AlarmDialog alarmDialog;
    /**
     * Kept so that cancelling in the progress dialog can stop the running download.
     */
    private Call request;
    /**
     * Holds only a file name until a download succeeds, then the full path that the install button
     * uses.
     */
    private String filePath;

    public UpdateUtils(BaseActivity activity, DownloadCallBack downloadCallBack) {
        this.activity = activity;
        this.downloadCallBack = downloadCallBack;
    }


    /**
     * Ends either by reporting through downloadCallBack or by showing the notice dialog. The wait
     * dialog is shown in onStart and dismissed in onFinish, each on the UI thread.
     */
    public void checkVersion() {
        try {
            activity.getResources().getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApiImpl<JJVersion> myApi = new MyApiImpl<>(new MyApiImpl.Callback<JJVersion>() {

            @Override
            public retrofit2.Call<JJBase<JJVersion>> http() {
                return MyApi.INSTANCE.api.getVersion("YOUR_APP_ID");
            }

            @Override
            public void onStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showWaitDialog("正在获取应用信息");
                    }
                });
            }

            @Override
            public void onFail(int id, final String massage) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a first check version is still null here, so must is true.
                        downloadCallBack.next(massage, "0", 0, version == null || version.isForceUpdate());
                    }
                });
            }

            @Override
            public void onSuccess(JJVersion success) {
                // Stored before switching threads so that the dialogs and downloadApk can read it
                // later.
                version = success;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PackageManager packageManager = activity.getPackageManager();

                            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                            oldVersion = packageInfo.versionName;
                            version.setNowVersion(oldVersion);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            // If the app's own package cannot be found, an error is reported
                            // instead of comparing versions.
                            downloadCallBack.next(StringUtils.getString(R.string.version_error), "0", 0, version == null || version.isForceUpdate());
                            return;
                        }

                        // A positive result means the server version is newer, for example "1.10"
                        // against an installed "1.9".
                        if (compareVersion(version.getAppVersion(), oldVersion) > 0) {
                            showNoticeDialog();
                        } else {
                            downloadCallBack.next(StringUtils.getString(R.string.version_new) + oldVersion, oldVersion, 0, false);
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissWaitDialog();
                    }
                });
            }
        });

    }

    /**
     * Compares dotted versions segment by segment; only the sign of the result matters, and it is
     * positive when a is newer. Each segment is cut at its first non-digit and stripped of leading
     * zeros, so "3-beta" becomes "3" and "007" becomes "7". A shorter digit string is the smaller
     * number, and equal lengths compare character by character. Missing segments count as empty,
     * the same as a zero segment, so "1.0" and "1" compare as 0. Example: "1.10.2" against "1.9"
     * reaches "10" against "9", lengths 2 and 1, and returns 1.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D.*", "").replaceFirst("^0+", "") : "";
            if (p.length() != q.length()) return p.length() - q.length();
            int c = p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * The dialog is created once and reused, while the message is rebuilt on every call. The click
     * handlers read the version field at click time.
     */
    private void showNoticeDialog() {
        if (alarmDialog == null)
            alarmDialog = new AlarmDialog(activity, new AlarmDialog.AlarmCallBack() {
                @Override
                public boolean leftClick(int code) {
                    // "Later" reports type 0 and leaves the decision to the caller, based on must.
                    downloadCallBack.next("", "0", 0, version == null || version.isForceUpdate());
                    return true;
                }

                @Override
                public boolean middleClick(int code) {
                    Intent intent = new Intent();//创建Intent对象
                    intent.setAction(Intent.ACTION_VIEW);//为Intent设置Action属性
                    // Uses the server's default download path when the version gives no file URL;
                    // otherwise it appends that URL to the server address. downloadApk uses the
                    // same rule.
                    intent.setData(Uri.parse(version.getFileUrl() == null ? MyApi.INSTANCE.getAddress() + "/down/jjapp" : MyApi.INSTANCE.getAddress() + "/" + version.getFileUrl()));//为Intent设置DATA属性
                    activity.startActivity(intent);
                    downloadCallBack.next("", "0", 1, version == null || version.isForceUpdate());
                    return true;
                }

                @Override
                public boolean rightClick(int code) {
                    // "Update now" starts the in-app download.
                    showDownloadDialog();
                    return true;
                }
            });

        // The middle manual-update button is configured but hidden with GONE, so only two buttons
        // show. Touching outside does not cancel, so the user must pick one.
        alarmDialog
                .setMessage(
                        Html.fromHtml(
                                "检测到新版本，是否立即更新？" +
                                        "<br />" +
                                        "<br />" +
                                        "<font color= '#888888' ><small>" +
                                        version.getVersionDescription() +
                                        "</small></font>" +
                                        "<br />" +
                                        "<br />"))
                .typeWithThreeButton()
                .setLeftButton("以后再说")
                .setMiddleButton("手动更新")
                .setMiddleButtonVisibility(View.GONE)
                .setRightButton("立即更新")
                .setCanceledOutside(false)
                .show();
    }

    /**
     * Shows the progress dialog and starts the download. The dialog's right button acts on its
     * "what" code: 1 while downloading, and 2 once onDownloadSuccess switches it.
     */
    private void showDownloadDialog() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(activity, new ProgressDialog.ProgressCallBack() {
                @Override
                public void rightClick(int code) {
                    switch (code) {
                        // Cancel: stops the request if there is one, reports type 1 and closes the
                        // dialog.
                        case 1:
                            if (request != null) request.cancel();
                            downloadCallBack.next("", "0", 1, version == null || version.isForceUpdate());
                            progressDialog.dismiss();
                            break;
                        // Install: reached only after a success, when filePath holds the full
                        // path.
                        case 2:
                            if (filePath == null) activity.showToast("失败，未知原因");
                            else installApk(filePath);
                            break;
                    }
                }
            });

        progressDialog.setRightButton("取消")
                .setWhat(1)
                .show();
        downloadApk();
    }


    public void downloadApk() {
        Log.e("keke-down", "down");
        // A name only, without a directory. It uses the server version, or "01" if none has
        // arrived.
        filePath = "jjapk_" + (version != null ? version.getAppVersion() : "01") + ".ke";
        try {
            // getExternalFilesDir returns app-specific storage; mkdir creates only the final jjdj
            // level under it.
            String dirPath = activity.getExternalFilesDir("") + "/jjdj";
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdir();
            }

            // Removes packages named after the installed version, both with and without the .ke
            // suffix.
            file = new File(dirPath + "/jjapk_" + oldVersion);
            if (file.exists()) {
                file.delete();
            }
            file = new File(dirPath + "/jjapk_" + (oldVersion) + ".ke");
            if (file.exists()) {
                file.delete();
            }
            // Download id 2 comes back in every listener call, and the Token header carries the
            // bearer token from AppManager.
            request = JJHttp.apkDown(activity, 2,
                    new MyStringMap().putItem("Token", "Bearer " + AppManager.getToken()),
                    version.getFileUrl() == null ? MyApi.INSTANCE.getAddress() + "/down/jjapp" : MyApi.INSTANCE.getAddress() + "/" + version.getFileUrl(),
                    dirPath, "jjapk_" + (version != null ? version.getAppVersion() : "01") + ".ke",
                    downloadListener);
        } catch (Exception e) {
            // Errors while preparing the download are only printed; downloadCallBack is not
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Initialized along with the instance, so it exists before downloadApk passes it on. It reads
     * progressDialog, which showDownloadDialog creates first.
     */
    KeFileCallBack downloadListener = new KeFileCallBack() {
        @Override
        public void onStart(int id) {

        }

        @Override
        public void onDownloading(int id, int progress) {
            // Shows progress as a percentage; for example, 42 displays "正在下载42%".
            progressDialog.setProgress(progress, "正在下载" + progress + "%");
        }

        @Override
        public void onFinish(int id) {

        }

        @Override
        public void onDownloadSuccess(int id, File file) {
            // Switching to what 2 turns the right button into install, so the user can start the
            // installer again if it is dismissed.
            progressDialog.setWhat(2).setRightButton("安装");

            Log.e("ke", file.getPath());
            filePath = file.getPath();

            // Also launches the installer right away.
            installApk(file.getPath());
        }

        @Override
        public void onDownloadFailed(int id, String info) {
            MyLog.err("--- " + info);
            // Reported as type 1; the progress dialog stays open.
            downloadCallBack.next(info, "0", 1, version == null || version.isForceUpdate());
        }

        @Override
        public void tokenExpire(int id, String msg) {

        }
    };

    /**
     * Returns without any feedback when the file no longer exists.
     */
    private void installApk(String path) {
        File apkfile = new File(path);
        if (!apkfile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 在新的任务栈中启动安装界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 授予安装程序读取该Uri的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置intent的data和Type属性。
        intent.setDataAndType(FileProvider.getUriForFile(activity, AppManager.getFileProviderPath(), new File(path)), "application/vnd.android.package-archive");
        // 跳转
        activity.startActivity(intent);
    }
}
