/*
 * Submits the handling of one upkeep item. The screen passes the item to init, adds and removes
 * photos that are stored as ImageFileDB rows, and then calls addService with a description and the
 * comma-separated image ids. imageInfoList is shared by executor tasks and by updateImage; each
 * change is made under its lock, and the same list object is then posted to imageListLD. After the
 * server accepts the handle, a ServiceHandleDB copy is saved and stateLD is set to 1. init must
 * come first, because addImage and toUpload read serviceInfo.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.ServiceHandleDB;
import com.evvetra.dianjian.greendao.ServiceHandleHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJServiceHandle;
import com.evvetra.dianjian.http.jj.JJServiceInfo;
import com.evvetra.dianjian.http.rx2.FileUploadHelper;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceHandleToVM extends BaseViewModel {

    /**
     * Always posted with the same imageInfoList instance, not a copy.
     */
    private MutableLiveData<List<ImageInfoM>> imageListLD = new MutableLiveData<>();
    /**
     * Set to 1 only after the server accepts the handle; the getter exposes it as read-only
     * LiveData.
     */
    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();
    /**
     * Null until init is called.
     */
    private JJServiceInfo serviceInfo;
    private List<ImageInfoM> imageInfoList = new ArrayList<>();

    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MutableLiveData<List<ImageInfoM>> getImageListLD() {
        return imageListLD;
    }

    public LiveData<Integer> getStateLD() {
        return stateLD;
    }

    public void init(JJServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }


    /**
     * Works as in ServiceHandleListVM: set before the task is queued and cleared after toUpload
     * returns or throws.
     */
    private boolean isUpload = false;

    public void addService(String desc, String paths) {
        if (isUpload) {
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }

        isUpload = true;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Shown here and dismissed at the end of toUpload, or in the catch below when
                // checkImages or another step throws.
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                try {
                    toUpload(desc, paths);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                    waitDialogLD.postValue(waitDialogM.dismiss());
                }
                isUpload = false;
            }
        });
    }

    /**
     * Blocking, so it runs on the executor. Images are uploaded before the handle request. On HTTP
     * success with body code 200 a local copy is saved with cloudId set to the server item id.
     * ServiceHandleListVM.getCloudList deletes that copy once the server reports status 3. The
     * img/file fields come from serviceInfo as received, and the newly uploaded ids are kept only
     * through imagePaths.
     */
    public void toUpload(String desc, String imagePaths) throws Exception {
        JJServiceHandle handle = new JJServiceHandle();
        handle.setId(serviceInfo.getId());
        handle.setUpkeepHandleId(serviceInfo.getUpkeepHandleId());
        handle.setHandleDesc(desc);
        checkImages(imagePaths, handle);
        try {
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.upkeepHandle(handle);
            LogUtils.json("serviceHandle",new Gson().toJson(handle));
            Response<JJBase<Object>> response = call.execute();
            if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                ServiceHandleDB db = new ServiceHandleDB();
                db.setImagePaths(imagePaths);
                db.setCreateTime(System.currentTimeMillis());
                db.setUpdateTime(System.currentTimeMillis());
                // The server's creation time is kept here, and getLocalHandleList shows it as this
                // row's time.
                db.setCloudCreateTime(serviceInfo.getCreatedTime());
                db.setUserId(AppManager.getUserId());
                db.setCloudId(serviceInfo.getId());
                db.setAreaId(serviceInfo.getAreaId());
                db.setAreaName(serviceInfo.getAreaName());
                db.setCompanyId(serviceInfo.getCompanyId());
                db.setCompanyName(serviceInfo.getCompanyName());
                db.setCreateName(serviceInfo.getCreateName());
                db.setRemark(serviceInfo.getRemark());
                db.setUpkeepHandleId(serviceInfo.getUpkeepHandleId());
                db.setUpkeepLevel(serviceInfo.getUpkeepLevel());
                db.setContentJson(new Gson().toJson(serviceInfo.getContent()));
                db.setUpkeepName(serviceInfo.getUpkeepName());
                db.setImg1FileId(serviceInfo.getImg1FileId());
                db.setFile1(serviceInfo.getFile1());
                db.setImg2FileId(serviceInfo.getImg2FileId());
                db.setFile2(serviceInfo.getFile2());
                db.setImg3FileId(serviceInfo.getImg3FileId());
                db.setFile3(serviceInfo.getFile3());
                db.setHandleDesc(desc);
                db.setUpkeepUserName(AppManager.getUserName());
                db.setEquipmentName(serviceInfo.getEquipmentName());
                // The handle time is the current time, formatted with sdf as year-month-day
                // hour:minute:second.
                db.setHandleTime(sdf.format(System.currentTimeMillis()));
                ServiceHandleHelper.insert(db);
                stateLD.postValue(1);
            } else {
                // Without a body the toast shows the HTTP status and message; with a body it shows
                // the body code and msg.
                toastLD.postValue(response.body() == null ? response.code() + " " + response.message() : response.body().getCode() + " " + response.body().getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }
        waitDialogLD.postValue(waitDialogM.dismiss());
    }

    /**
     * Stores the photo as an ImageFileDB row linked to the item's upkeepHandleId. The id returned
     * by ImageFileHelper.add is then written back into infoM, so removeImage and the image paths
     * refer to that database id.
     */
    public void addImage(ImageInfoM infoM) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                ImageFileDB db = new ImageFileDB();
                db.setCreateTime(System.currentTimeMillis());
                db.setUpdateTime(System.currentTimeMillis());
                db.setFilePath(infoM.getLocalPath());
                db.setId(infoM.getId());
                db.setLinkId(serviceInfo.getUpkeepHandleId());
                db.setLinkType(5);
                Long id = ImageFileHelper.add(db);
                infoM.setId(id);
                synchronized (imageInfoList) {
                    imageInfoList.add(infoM);
                }
                imageListLD.postValue(imageInfoList);
            }
        });
    }

    /**
     * Deletes the file, the database row and the list entry for id. A failure while reading the
     * row or deleting the file is only logged, and the row and list entry are still removed.
     */
    public void removeImage(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageFileDB db = ImageFileHelper.getByID(id);
                    FileUtils.delete(db.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageFileHelper.deleteById(id);
                synchronized (imageInfoList) {
                    for (ImageInfoM imageInfoM : imageInfoList) {
                        if (id.equals(imageInfoM.getId())) {
                            imageInfoList.remove(imageInfoM);
                            // The break is needed, because removing inside a for-each and then
                            // continuing can throw ConcurrentModificationException. Only the first
                            // entry with this id is removed.
                            break;
                        }
                    }
                }
                imageListLD.postValue(imageInfoList);
            }
        });
    }

    /**
     * Runs on the caller's thread, not the executor. The entry with the same uuid takes cloudId,
     * state and hint from infoM; with no match the list stays as it was but is still posted.
     */
    public void updateImage(ImageInfoM infoM) {
        synchronized (imageInfoList) {
            for (ImageInfoM imageInfoM : imageInfoList) {
                if (infoM.getUuid().equals(imageInfoM.getUuid())) {
                    imageInfoM.setCloudId(infoM.getCloudId());
                    imageInfoM.setState(infoM.getState());
                    imageInfoM.setStateHint(infoM.getStateHint());
                    break;
                }
            }
        }
        imageListLD.postValue(imageInfoList);
    }

    /**
     * Same rules as ServiceHandleListVM.checkImages: comma-separated local ids are uploaded when
     * they have no cloud id, a failed upload aborts, and only the first three ids are
     * attached.
     */
    public static void checkImages(String paths, JJServiceHandle handle) throws Exception {
        if (!StringUtils.isEmpty(paths)) {
            String[] split = paths.split(",");
            LogUtils.i("checkImages", paths, split.length);
            List<Long> idList = new ArrayList<>();
            for (String s : split) {
                Long id = Long.valueOf(s);
                ImageFileDB db = ImageFileHelper.getByID(id);
                // A null or negative cloud id triggers an upload, and the new id is saved before
                // the next image is tried, so a retry skips the images already uploaded.
                if (db.getCloudId() == null || db.getCloudId() < 0) {
                    JJFileResult result = FileUploadHelper.uploadImageFile(db.getFilePath(), "" + db.getCreateTime());
                    if (result != null && result.getId() != null) {
                        ImageFileHelper.updateCloudId(id, result.getId(), result.getFileUrl());
                        idList.add(result.getId());
                    } else {
                        throw new Exception("image upload failed: " + id);
                    }
                } else {
                    idList.add(db.getCloudId());
                }
            }

            // With four or more ids only the first three reach img1 to img3; with fewer ids the
            // later fields stay unset.
            if (idList.size() > 0) {
                handle.setImg1FileId(idList.get(0));
            }

            if (idList.size() > 1) {
                handle.setImg2FileId(idList.get(1));
            }

            if (idList.size() > 2) {
                handle.setImg3FileId(idList.get(2));
            }
        }
    }
}
