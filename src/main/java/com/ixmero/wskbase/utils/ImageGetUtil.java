/*
 * Gets a picture for a BaseActivity from the camera or the gallery and compresses a copy of it.
 * The dialog's camera and gallery choices only record a permission index on the activity, 0 or 3.
 * onSuccessedPermission with that index then starts the capture intent (request 12302) or the pick
 * intent (request 12301). onActivityResult must receive that result on the same instance. For the
 * camera it reads the path set during the earlier capture request, then compresses the image and
 * returns the compressed path.
 */
package com.ixmero.wskbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.dialog.SelectPictureDialog;

import java.io.File;
import java.util.Date;

public class ImageGetUtil {
    private Uri imageUri;
    /**
     * Absolute path of the camera output file. It is set by onSuccessedPermission(0) and read by
     * onActivityResult for request 12302.
     */
    private String mTempPhotoPath;
    /**
     * Result of the last successful compress. It keeps its old value when a gallery pick cannot be
     * resolved to a path.
     */
    private String imgPathStr;
    private SelectPictureDialog selectPictureDialog;
    private BaseActivity activity;
    /**
     * Only stored and returned through isRun and setRun; nothing in this class reads it.
     */
    private boolean isRun;
    public ImageGetUtil(BaseActivity activity) {
        this.activity = activity;
    }

    public String getImgPathStr() {
        MyLog.err("keke mTempPhotoPath00：   " + mTempPhotoPath);
        return imgPathStr;
    }

    /**
     * Creates the dialog once and reuses it after that. Its camera and picture callbacks set only
     * the permission index and start no intent themselves.
     */
    public SelectPictureDialog getSelectPictureDialog() {
        if (selectPictureDialog == null) {
            selectPictureDialog = new SelectPictureDialog(activity, new SelectPictureDialog.Callback() {
                @Override
                public boolean camera() {
                    activity.setPermissionIndex(0);
                    return true;
                }

                @Override
                public boolean picture() {
                    activity.setPermissionIndex(3);
                    return true;
                }

                @Override
                public boolean cancel() {
                    return true;
                }
            });
        }
        return selectPictureDialog;
    }

    public void onSuccessedPermission(int index) {
        if (index == 0) {//拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            MyLog.err("keke fileDir 1：   " + Utils.getApp().getExternalFilesDir("") + File.separator + "jty" + File.separator);
            // The camera writes to <app external files dir>/jty/photo.jpeg, and the folder is
            // created if it is missing. The file name never changes, so each new capture
            // overwrites the last one.
            File file = new File(Utils.getApp().getExternalFilesDir("") + File.separator + "jty" + File.separator);
            if (!file.exists()) {
                file.mkdirs();
            }
            File photoFile = new File(file, "photo.jpeg");
            mTempPhotoPath = photoFile.getAbsolutePath();
            MyLog.err("keke mTempPhotoPath：   " + mTempPhotoPath);
            // The camera app writes to a FileProvider content URI, so
            // AppManager.getFileProviderPath() must name a configured provider authority.
            Uri uri = FileProvider.getUriForFile(activity, AppManager.getFileProviderPath(), photoFile);
            imageUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, 12302);
        } else if (3 == index) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 12301);
        }
    }

    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12301) {
            // Returns null for cancelled picks. data must be non-null when the result is OK.
            if (resultCode != Activity.RESULT_OK)
                return null;
            Uri uri = data.getData();
            final String img_path = FileUtil.getFilePathByUri(activity, uri);
            MyLog.err("pppp---------------------------   " + img_path);
            // An unresolved path leaves imgPathStr unchanged, so the previous compressed path is
            // returned.
            if (!TextUtils.isEmpty(img_path)) {
                // The compressed copy is named jty/<current millis>_base.jpeg and passed to
                // ImageUtil.compress as a relative path.
                String url = File.separator+ "jty" + File.separator + new Date().getTime() + "_base.jpeg";
                imgPathStr = ImageUtil.compress(img_path, url);
            }
        } else if (requestCode == 12302) {
            if (resultCode != Activity.RESULT_OK)
                return null;
            MyLog.err("keke 12302 >>> " + mTempPhotoPath);
            String url = File.separator+ "jty" + File.separator + new Date().getTime() + "_base.jpeg";
            imgPathStr = ImageUtil.compress(mTempPhotoPath, url);
        } else {
            MyLog.err("rrrr---------------------------   " + resultCode);
            return null;
        }
        return imgPathStr;
    }

    public boolean isRun() {
        return isRun;
    }

    public ImageGetUtil setRun(boolean run) {
        isRun = run;
        return this;
    }
}
