/*
 * Runs the repair-handling screen: init stores the repair record, and the image methods keep an
 * in-memory image list in step with the local image table and publish it through imageListLD.
 * Submission runs on a worker thread along addRepair, then toUpload, then checkImages. checkImages
 * uploads any image without a cloud id, and toUpload then sends the handle request. On success a
 * local RepairHandleDB row is inserted and stateLD gets 1. init must come before toUpload or
 * addImage, because both read repairInfo. The wait dialog is shown before the work starts and
 * dismissed after success or failure.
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
import com.evvetra.dianjian.greendao.RepairHandleDB;
import com.evvetra.dianjian.greendao.RepairHandleHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJRepairHandle;
import com.evvetra.dianjian.http.jj.JJRepairInfo;
import com.evvetra.dianjian.http.rx2.FileUploadHelper;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

// 维修处理
public class RepairHandleToVM extends BaseViewModel {
    /**
     * Each post hands over the same imageInfoList instance, not a copy.
     */
    private MutableLiveData<List<ImageInfoM>> imageListLD = new MutableLiveData<>(); // 图片列表
    public MutableLiveData<List<ImageInfoM>> getImageListLD() { return imageListLD;}

    /**
     * The only value posted here is 1, after a successful submit and local insert.
     */
    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();
    public LiveData<Integer> getStateLD() { return stateLD; }

    /**
     * Guarded by synchronizing on the list itself wherever it is changed or scanned.
     */
    private List<ImageInfoM> imageInfoList = new ArrayList<>();
    /**
     * Null until init runs; toUpload and addImage dereference it.
     */
    private JJRepairInfo repairInfo;
    /**
     * Produces local wall-clock text in year-month-day hour:minute:second form for the stored
     * handle time.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void init(JJRepairInfo repairInfo) {
        this.repairInfo = repairInfo;
    }

    /**
     * Set on the caller thread and cleared on the worker thread. A call made in between only
     * toasts the uploading tip.
     */
    private boolean isUpload = false;

    public void addRepair(final String desc, final String paths) {
        if(isUpload) {
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }

        // Set before the task is queued, so a second tap that arrives before the worker starts is
        // already rejected.
        isUpload = true;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Posted from the worker, so the dialog appears only once the task actually runs.
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                try {
                    toUpload(desc, paths);
                }  catch (Exception e) {
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                    waitDialogLD.postValue(waitDialogM.dismiss());
                }
                // Cleared in both outcomes, so a failure never blocks later submits.
                isUpload = false;
            }
        });
    }

    /**
     * Blocks on the network call, so it is meant for the worker thread that addRepair uses.
     */
    public void toUpload(String desc, String paths) throws Exception {
        JJRepairHandle input = new JJRepairHandle();
        input.setId(repairInfo.getId());
        input.setRepairHandleId(repairInfo.getRepairHandleId());
        input.setHandleDesc(desc);

        // Sits outside the try below, so image failures reach addRepair and the handle request is
        // never sent.
        checkImages(paths, input);
        try {
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.repairHandle(input);
            LogUtils.json("repairHandle", new Gson().toJson(input));
            Response<JJBase<Object>> response = call.execute();
            // Success needs HTTP 2xx and body code 200. Anything else is toasted as code and
            // message, and nothing is stored locally.
            if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                // Copies the repair record's fields, together with the description, the image id
                // string and the current user, into a new local row.
                RepairHandleDB handleDB = new RepairHandleDB();
                handleDB.setImagePaths(paths);
                handleDB.setCreateTime(System.currentTimeMillis());
                handleDB.setUpdateTime(System.currentTimeMillis());

                handleDB.setCloudCreateTime(repairInfo.getCreatedTime());
                handleDB.setUserId(AppManager.getUserId());
                handleDB.setCloudId(repairInfo.getId());
                handleDB.setAreaId(repairInfo.getAreaId());
                handleDB.setAreaName(repairInfo.getAreaName());
                handleDB.setCompanyId(repairInfo.getCompanyId());
                handleDB.setCompanyName(repairInfo.getCompanyName());
                handleDB.setCreateName(repairInfo.getCreateName());
                handleDB.setRemark(repairInfo.getRemark());
                handleDB.setRepairHandleId(repairInfo.getRepairHandleId());
                handleDB.setRepairLevel(repairInfo.getRepairLevel());
                handleDB.setContentJson(new Gson().toJson(repairInfo.getContent()));
                handleDB.setRepairName(repairInfo.getRepairName());
                // The image file ids here come from repairInfo, not from the ids checkImages set
                // on input.
                handleDB.setImg1FileId(repairInfo.getImg1FileId());
                handleDB.setFile1(repairInfo.getFile1());
                handleDB.setImg2FileId(repairInfo.getImg2FileId());
                handleDB.setFile2(repairInfo.getFile2());
                handleDB.setImg3FileId(repairInfo.getImg3FileId());
                handleDB.setFile3(repairInfo.getFile3());
                handleDB.setHandleDesc(desc);
                handleDB.setRepairUserName(AppManager.getUserName());
                handleDB.setEquipmentName(repairInfo.getEquipmentName());

                handleDB.setDemandArr(repairInfo.getRepairTypes());
                handleDB.setMeasureArr(repairInfo.getRepairMeasures());
                handleDB.setFaultEffect(repairInfo.getFaultEffect());
                handleDB.setFaultPosition(repairInfo.getFaultPosition());
                // Uses sdf, which is shared across calls on this view model.
                handleDB.setHandleTime(sdf.format(System.currentTimeMillis()));

                RepairHandleHelper.insert(handleDB);
                stateLD.postValue(1);
            } else {
                // With no body the toast shows the HTTP status and reason, for example a 500 with
                // its reason phrase. Otherwise it shows the body's code and msg.
                toastLD.postValue(response.body() == null ? response.code() + " " + response.message() : response.body().getCode() + " " + response.body().getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }
        // Runs after both success and a caught request failure.
        waitDialogLD.postValue(waitDialogM.dismiss());
    }

    /**
     * Links the new row to the repair handle id with link type 5, then appends the image to the
     * list.
     */
    public void addImage(final ImageInfoM infoM) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                ImageFileDB imageFileDB = new ImageFileDB();
                imageFileDB.setCreateTime(System.currentTimeMillis());
                imageFileDB.setUpdateTime(System.currentTimeMillis());
                imageFileDB.setFilePath(infoM.getLocalPath());
                imageFileDB.setId(infoM.getId());
                imageFileDB.setLinkId(repairInfo.getRepairHandleId());
                imageFileDB.setLinkType(5);

                // The returned row id replaces infoM's id, so removeImage can later match this
                // entry by it.
                Long id = ImageFileHelper.add(imageFileDB);
                infoM.setId(id);

                synchronized (imageInfoList) {
                    imageInfoList.add(infoM);
                }
                imageListLD.postValue(imageInfoList);
            }
        });
    }

    public void removeImage(final Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception from the lookup or the file delete is only printed, so the row and
                // list entry are still removed.
                try {
                    ImageFileDB imageFileDB = ImageFileHelper.getByID(id);
                    FileUtils.delete(imageFileDB.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageFileHelper.deleteById(id);

                synchronized (imageInfoList) {
                    for (ImageInfoM infoM : imageInfoList) {
                        if(id.equals(infoM.getId())) {
                            // Breaking right after remove stops iteration over the changed list,
                            // which would otherwise throw ConcurrentModificationException.
                            imageInfoList.remove(infoM);
                            break;
                        }
                    }
                }
                imageListLD.postValue(imageInfoList);
            }
        }); // end execute
    }

    /**
     * Runs on the caller's thread and matches by uuid, not by row id. With no match the list is
     * unchanged but is still posted.
     */
    public void updateImage(ImageInfoM infoM) {
        synchronized (imageInfoList) {
            for(ImageInfoM imageInfoM : imageInfoList) {
                if(infoM.getUuid().equals(imageInfoM.getUuid())) {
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
     * Null or empty paths leave all image ids unset. A non-numeric entry throws
     * NumberFormatException. Images with a null or negative cloud id are uploaded first. A failed
     * upload aborts the whole upload. Only the first three ids are sent: with
     * "7,8,9,10", img1 to img3 get the cloud ids of 7, 8 and 9, and 10 is dropped.
     */
    public static void checkImages(String paths, JJRepairHandle input) throws Exception {
        if(!StringUtils.isEmpty(paths)) {
            String[] arr = paths.split(",");
            LogUtils.i("checkImages", paths, arr.length);
            List<Long> ids = new ArrayList<>();
            for (String idStr : arr) {
                // Long.valueOf rejects padded entries such as " 8", so paths must be
                // comma-separated with no spaces.
                Long id = Long.valueOf(idStr);
                ImageFileDB imageFileDB = ImageFileHelper.getByID(id);
                if(imageFileDB.getCloudId() == null || imageFileDB.getCloudId() < 0) {
                    // The image's creation time in milliseconds, as text, is passed as the second
                    // upload argument.
                    JJFileResult response =  FileUploadHelper.uploadImageFile(imageFileDB.getFilePath(), imageFileDB.getCreateTime()+"");
                    if(response != null && response.getId() != null) {
                        // Storing the cloud id and URL locally lets a later retry reuse them
                        // instead of uploading again.
                        ImageFileHelper.updateCloudId(id, response.getId(), response.getFileUrl());
                        ids.add(response.getId());
                    } else {
                        throw new Exception("image upload failed: " + id);
                    }
                } else {
                    // Ids are collected in the same order as paths, which decides which image
                    // becomes img1.
                    ids.add(imageFileDB.getCloudId());
                }
            }

            if(ids.size() > 0) input.setImg1FileId(ids.get(0));
            if(ids.size() > 1) input.setImg2FileId(ids.get(1));
            if(ids.size() > 2) input.setImg3FileId(ids.get(2));
        }
    }
}
