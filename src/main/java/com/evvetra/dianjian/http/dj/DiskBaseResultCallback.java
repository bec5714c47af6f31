/*
 * Handles Base envelope replies and keeps the last received data on disk as a fallback. Non-null
 * data is written as Gson JSON to the file named by diskPath and diskName before the UI is told.
 * When the request fails, the file is read back, parsed into E and handed to onUIResult as if it
 * were fresh. UI hooks are posted to the activity's UI thread only while the weakly held activity
 * exists.
 */
package com.evvetra.dianjian.http.dj;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.Base;
import com.evvetra.dianjian.utils.dj.ParameterizedTypeImpl;
import com.evvetra.dianjian.utils.dj.TxtFileUtils;
import com.ixmero.wskbase.BaseActivity;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public abstract class DiskBaseResultCallback<E> extends AbstResultCallback<Base<E>> {

    private WeakReference<BaseActivity> weakBaseActivity;
    private String diskPath;
    private String diskName;

    public abstract void onUIResult(E result);

    /**
     * Unlike BaseResultCallback, the reference itself is never null-checked, so a non-null
     * WeakReference must be passed.
     */
    public DiskBaseResultCallback(WeakReference<BaseActivity> weakBaseActivity, String diskPath, String diskName) {
        this.weakBaseActivity = weakBaseActivity;
        this.diskPath = diskPath;
        this.diskName = diskName;
    }

    @Override
    public void onStart() {
        BaseActivity activity = weakBaseActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUIStart();
                }
            });
        }
    }

    public void onUIStart() {
    }

    @Override
    public void onResult(final Base<E> result) {
        // Only non-null data is saved, so a null reply or empty data leaves the previous file in
        // place.
        if (result != null && result.getData() != null) {
            saveToFile(result.getData());
        }

        BaseActivity activity = weakBaseActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The null and code checks run inside the posted task, so nothing at all is
                    // reported once the activity is gone.
                    if (result == null) {
                        onUIFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
                    } else {
                        if (result.getCode() == 200) {
                            onUIResult(result.getData());
                        } else {
                            onUIFailed(result.getCode(), new Exception(result.getMsg()));
                        }
                    }
                }
            });
        }
    }

    /**
     * 存储数据到文件中
     */
    private void saveToFile(E result) {
        TxtFileUtils.saveFile(diskPath, diskName, false, new TxtFileUtils.WriteCallback() {
            @Override
            public void write(FileOutputStream fileOutputStream, boolean isWrote) throws Exception {
                // Only the data part is written, not the envelope, which is why readFromFile
                // parses with getResultType (E) rather than getHttpResultType (Base<E>).
                fileOutputStream.write(new Gson().toJson(result).getBytes());
            }
        });
    }

    /**
     * The code and error passed in are dropped: the user sees either cached data or a RESULT_NULL
     * toast, never the original failure code.
     */
    @Override
    public void onFailed(final int code, final Throwable e) {
        /**
         * 数据获取失败时，网络请求失败，读取文件中的缓存数据
         */
        readFromFile();
    }

    /**
     * 从文件中读取数据，并发送数据
     */
    private void readFromFile() {
        String jsonData = TxtFileUtils.readFileAll(diskPath, diskName);
        if (jsonData == null) {
            // This onUIFailed call is not posted, so the toast is requested from whichever thread
            // reported the failure.
            onUIFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
        } else {
            // Example: an anonymous subclass of DiskBaseResultCallback<User> gets User here,
            // matching what saveToFile wrote.
            Type resultType = getResultType();
            Gson gson = new Gson();
            final E result = gson.fromJson(jsonData, resultType);

            BaseActivity activity = weakBaseActivity.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Gson returns null when the file text is empty, and that case lands here
                        // as RESULT_NULL.
                        if (result == null) {
                            onUIFailed(HttpCode.RESULT_NULL, new Exception(StringUtils.getString(R.string.toast_result_null)));
                        } else {
                            onUIResult(result);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows code and message, for example 99995 followed by the localized empty-result text.
     */
    public void onUIFailed(int code, Throwable e) {
        BaseActivity activity = weakBaseActivity.get();
        if (activity != null) {
            activity.showToast(code + " " + e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        BaseActivity activity = weakBaseActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUIFinish();
                }
            });
        }
    }

    public void onUIFinish() {
    }


    @Override
    public Type getHttpResultType() throws JsonSyntaxException {
        /**
         *    example :     Base<HttpResultDemo>
         */
        Type entityResultType = super.getResultType();
        return new ParameterizedTypeImpl(Base.class, new Type[]{entityResultType}, Base.class);
    }
}
