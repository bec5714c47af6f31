/*
 * Lets the user pick an image from the gallery or take a photo, then compresses it and reports the
 * resulting path. getSelectPictureDialog builds the chooser once, and each choice first passes a
 * permission check; only on success is the gallery pick or camera capture launched, with request
 * code 12301 or 12302. The host activity must forward its onActivityResult here, where the codes
 * are matched, the image is compressed, and the path is both passed to the Callback and returned.
 * The camera path relies on mTempPhotoPath having been set by the same instance that launched the
 * capture.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.evvetra.dianjian.utils.PermissionCheckUtil;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.dialog.SelectPictureDialog;
import com.ixmero.wskbase.utils.FileUtil;
import com.ixmero.wskbase.utils.ImageUtil;

import java.io.File;
import java.util.Date;

public class ImageUploadHelper {
    private BaseActivity baseActivity;
    private SelectPictureDialog selectPictureDialog;
    private Callback callback;
    /**
     * Content URI for the capture file, given to the camera intent as EXTRA_OUTPUT so that the
     * camera app writes the photo there.
     */
    private Uri imageUri;

    /**
     * Absolute path of the capture file; set only when the camera is launched and read back when
     * result 12302 arrives, so it is null until this instance has launched a capture.
     */
    private String mTempPhotoPath;
    // 压缩后的图片路径
    private String imgPathStr;

    public ImageUploadHelper(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Created on first call and reused afterwards; the camera and picture choices each start a
     * permission check for their own permission.
     */
    public SelectPictureDialog getSelectPictureDialog() {
        if (null == selectPictureDialog) {
            selectPictureDialog = new SelectPictureDialog(baseActivity, new SelectPictureDialog.Callback() {
                @Override
                public boolean camera() {
                    check(Manifest.permission.CAMERA);
                    return true;
                }

                @Override
                public boolean picture() {
                    check(Manifest.permission_group.STORAGE);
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

    /**
     * Returns this for chaining; the callback may stay unset, and every call site checks it for
     * null.
     */
    public ImageUploadHelper setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * The prompt strings go to PermissionCheckUtil, and the camera or gallery is launched only
     * from onSuccess.
     */
    private void check(String manifest) {
        PermissionCheckUtil.checkPermission(baseActivity, "提示", "需要权限",
                new PermissionCheckUtil.OnPermissionListener() {
                    @Override
                    public void onSuccess() {
                        // Branches on which of the two permission constants was passed; only these
                        // two reach here, from the camera and picture choices.
                        if (manifest == Manifest.permission.CAMERA) {
                            // 从相机获取
                            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 指定图片保存路径
                            MyLog.err("keke fileDir 1：   " + Utils.getApp().getExternalFilesDir("") + File.separator + "jty" + File.separator );
                            // The photo goes into a jty folder under the app's external files
                            // directory, created first when absent.
                            File fileDir = new File(Utils.getApp().getExternalFilesDir("") + File.separator + "jty" + File.separator);
                            if (!fileDir.exists()) {
                                // 目录不存在则创建目录
                                fileDir.mkdirs();
                            }
                            // The file name is fixed, so each capture overwrites the previous
                            // photo.
                            File imgFile = new File(fileDir, "photo.jpeg");
                            mTempPhotoPath =imgFile.getAbsolutePath();
                            MyLog.err("keke mTempPhotoPath：   " + mTempPhotoPath);
                            // Camera apps get a FileProvider content URI with the authority from
                            // AppManager rather than a raw file path, since Android blocks sharing
                            // file URIs with other apps.
                            imageUri = FileProvider.getUriForFile(baseActivity,
                                    AppManager.getFileProviderPath(), imgFile);

                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            // 12302：拍照请求码
                            baseActivity.startActivityForResult(intentCamera, 12302);

                        } else if (manifest == Manifest.permission_group.STORAGE) {
                            // ACTION_PICK over external images; the chosen image comes back as the
                            // URI in data.getData().
                            Intent intentAlbum = new Intent(Intent.ACTION_PICK, null);
                            intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // 12301：相册请求码
                            baseActivity.startActivityForResult(intentAlbum, 12301);
                        }
                    }
                }, manifest);
    }

    /**
     * Returns the compressed image path, or null for a cancelled or failed pick or an unrelated
     * request code.
     */
    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12301) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked URI is resolved to a file path; an empty result is reported with
                // status 999 and returns null.
                String imagePath = FileUtil.getFilePathByUri(baseActivity,data.getData());
                MyLog.err("pppp---------------------------   " + imagePath);

                if (!TextUtils.isEmpty(imagePath)) {
                    // The compressed copy is named from the current time in milliseconds, so a
                    // timestamp T gives /jjdj/T_base.jpeg as the destination handed to
                    // ImageUtil.compress.
                    imgPathStr = ImageUtil.compress(imagePath, File.separator + "jjdj" + File.separator + new Date().getTime() + "_base.jpeg" );
                    if (null != callback) {
                        callback.imageSelected(imgPathStr);
                    }
                } else  {
                    if (null != callback) {
                        callback.failed(999, "获取图片为空！");
                    }
                    return null;
                }
            } else {
                // 失败值
                if (null != callback) {
                    // The activity result code is passed on as the status, for example 0
                    // (RESULT_CANCELED) when the user backs out.
                    callback.failed(resultCode, "失败！");
                }
                return null;
            }

        } else if (requestCode == 12302) {
            // 拍照返回
            if (resultCode == Activity.RESULT_OK) {
                MyLog.err("keke 12302 >>> " + mTempPhotoPath);
                // Reads the path stored when the camera was launched, since the camera wrote the
                // photo to that file and returns no data.
                imgPathStr = ImageUtil.compress(mTempPhotoPath, File.separator + "jjdj" + File.separator + new Date().getTime() + "_base.jpeg" );
                if (null != callback) {
                    callback.imageSelected(imgPathStr);
                }
            } else {
                // 失败值
                if (null != callback) {
                    callback.failed(resultCode, "失败！");
                }
                return null;
            }
        } else {
            // Request codes not handled here are only logged; the callback is not called.
            MyLog.err("rrrr---------------------------   " + resultCode);
            return null;
        }
        // Returns the same path already given to imageSelected, so a caller can use either the
        // return value or the callback.
        return imgPathStr;
    }


    /**
     * imageSelected receives the compressed image path; failed receives either the activity result
     * code or 999 for an empty gallery path, with a message.
     */
    public interface Callback {
        void imageSelected(String fullPath);

        void failed(int status, String message);
    }
}
