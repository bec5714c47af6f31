/*
 * Backs the screen where a server-side hazard is handled. It keeps the hazard passed to init,
 * manages the photos attached to the handling, and submits the handling description. Photos are
 * stored as ImageFileDB rows and mirrored in an in-memory list, which is reposted to imageListLD
 * after each change. A submission resolves photo ids to server file ids, sends the request
 * synchronously on MyExecutorService, and on success saves a TroubleHandleDB copy that
 * TroubleHandleListVM later lists. init must run before addTrouble or addImage, because both read
 * troubleInfo.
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
import com.evvetra.dianjian.greendao.TroubleHandleDB;
import com.evvetra.dianjian.greendao.TroubleHandleHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJTroubleHandle;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.rx2.FileUploadHelper;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TroubleHandleToVM extends BaseViewModel {
    private JJTroubleInfo troubleInfo;
    private MutableLiveData<List<ImageInfoM>> imageListLD = new MutableLiveData<>();
    public MutableLiveData<List<ImageInfoM>> getImageListLD() {
        return imageListLD;
    }
    /**
     * Copy-on-write lets removeImage delete an element inside its for-each loop and lets executor
     * tasks add entries without ConcurrentModificationException. The same instance is posted on
     * every change.
     */
    private List<ImageInfoM> imageInfoList = new CopyOnWriteArrayList<>();

    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();
    public LiveData<Integer> getStateLD() {
        return stateLD;
    }
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void init(JJTroubleInfo troubleInfo) {
        this.troubleInfo = troubleInfo;
    }
    /**
     * Set on the caller's thread and cleared on the executor thread after toUpload finishes, so a
     * second addTrouble in between only shows the uploading toast.
     */
    private boolean isUpload = false;
    public void addTrouble(String desc, String paths) {
        if (isUpload) {
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }
        isUpload = true;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                // Reached when checkImages throws before the request. The dismiss at the end of
                // toUpload is skipped on that path, so the dialog is closed here.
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
     * paths is the comma-separated list of local image ids. It is also kept unchanged in the saved
     * record.
     */
    public void toUpload(String desc, String paths) throws Exception {
        JJTroubleHandle data = new JJTroubleHandle();
        data.setDangerId(troubleInfo.getId());
        data.setDangerHandleId(troubleInfo.getDangerHandleId());
        data.setHandleDesc(desc);
        checkImages(paths, data);
        try {
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.troubleHandle(data);
            LogUtils.json("troubleHandle", new Gson().toJson(data));
            Response<JJBase<Object>> result = call.execute();
            // Only on HTTP 2xx with body code 200 is a TroubleHandleDB inserted with cloudId set to
            // the trouble id, after which stateLD gets 1.
            if (result.isSuccessful() && result.body() != null && result.body().getCode() == 200) {
                TroubleHandleDB db = new TroubleHandleDB();
                db.setImagePaths(paths);
                db.setCreateTime(System.currentTimeMillis());
                db.setUpdateTime(System.currentTimeMillis());
                db.setUserId(AppManager.getUserId());
                db.setCloudCreateTime(troubleInfo.getCreatedTime());
                db.setCloudId(troubleInfo.getId());
                db.setAreaId(troubleInfo.getAreaId());
                db.setAreaName(troubleInfo.getAreaName());
                db.setCompanyId(troubleInfo.getCompanyId());
                db.setCompanyName(troubleInfo.getCompanyName());
                db.setCreatedUser(troubleInfo.getCreatedUser());
                db.setCreatedUserName(troubleInfo.getCreatedUserName());
                db.setDangerDesc(troubleInfo.getDangerDesc());
                db.setDangerHandleId(troubleInfo.getDangerHandleId());
                db.setDangerLevel(troubleInfo.getDangerLevel());
                db.setDangerLibName(troubleInfo.getDangerLibName());
                db.setDangerLibSn(troubleInfo.getDangerLibSn());
                db.setDangerName(troubleInfo.getDangerName());
                db.setDangerReason(troubleInfo.getDangerReason());
                db.setDangerSn(troubleInfo.getDangerSn());
                db.setDangerSolution(troubleInfo.getDangerSolution());
                // The saved image ids and URLs are the hazard's original ones from troubleInfo,
                // not the handling photos sent in data.
                db.setImg1FileId(troubleInfo.getImg1FileId());
                db.setImg1FileIdUrl(troubleInfo.getImg1FileIdUrl());
                db.setImg2FileId(troubleInfo.getImg2FileId());
                db.setImg2FileIdUrl(troubleInfo.getImg2FileIdUrl());
                db.setImg3FileId(troubleInfo.getImg3FileId());
                db.setImg3FileIdUrl(troubleInfo.getImg3FileIdUrl());
                db.setHandleDesc(desc);
                db.setHandleUserName(AppManager.getUserName());
                db.setEquipmentName(troubleInfo.getEquipmentName());
                // Unlike createTime and updateTime, the upload time is stored as formatted text.
                db.setUploadTime(sdf.format(System.currentTimeMillis()));
                TroubleHandleHelper.insert(db);
                stateLD.postValue(1);
            } else {
                toastLD.postValue(result.body() == null ? result.code() + " " + result.message() : result.body().getCode() + " " + result.body().getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }
        waitDialogLD.postValue(waitDialogM.dismiss());
    }
    /**
     * Inserts the photo as an ImageFileDB row linked to the hazard's handle id with link type 3.
     * The id returned by ImageFileHelper.add is then stored on infoM, so removeImage can find the
     * entry later.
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
                db.setLinkId(troubleInfo.getDangerHandleId());
                db.setLinkType(3);
                Long id = ImageFileHelper.add(db);
                infoM.setId(id);
                imageInfoList.add(infoM);
                imageListLD.postValue(imageInfoList);
            }
        });
    }

    public void removeImage(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // If deleting the file or reading the row fails, the error is only logged, and the
                // row and list entry are still removed.
                try {
                    FileUtils.delete(ImageFileHelper.getByID(id).getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageFileHelper.deleteById(id);
                // Only the first entry with this id is removed.
                for (ImageInfoM one : imageInfoList) {
                    if (id.equals(one.getId())) {
                        imageInfoList.remove(one);
                        break;
                    }
                }
                imageListLD.postValue(imageInfoList);
            }
        });
    }

    /**
     * Runs on the caller's thread. It matches entries by uuid and copies the cloud id, state and
     * hint into the first match. The list is reposted even when nothing matched.
     */
    public void updateImage(ImageInfoM infoM) {
        for (ImageInfoM one : imageInfoList) {
            if (infoM.getUuid().equals(one.getUuid())) {
                one.setCloudId(infoM.getCloudId());
                one.setState(infoM.getState());
                one.setStateHint(infoM.getStateHint());
                break;
            }
        }
        imageListLD.postValue(imageInfoList);
    }

    /**
     * Same rules as TroubleHandleListVM.checkImages, but fills a JJTroubleHandle. An unparsable id
     * throws, a failed upload aborts, and at most three ids are used.
     */
    public static void checkImages(String imagePaths, JJTroubleHandle data) throws Exception {
        if (!StringUtils.isEmpty(imagePaths)) {
            String[] arr = imagePaths.split(",");
            LogUtils.i("checkImages", imagePaths, arr.length);
            List<Long> list = new ArrayList<>();
            for (String imageId : arr) {
                Long id = Long.valueOf(imageId);
                ImageFileDB db = ImageFileHelper.getByID(id);
                if (db.getCloudId() == null || db.getCloudId() < 0) {
                    JJFileResult result = FileUploadHelper.uploadImageFile(db.getFilePath(), db.getCreateTime() + "");
                    if (result != null && result.getId() != null) {
                        ImageFileHelper.updateCloudId(id, result.getId(), result.getFileUrl());
                        list.add(result.getId());
                    } else {
                        throw new Exception("image upload failed: " + imageId);
                    }
                } else {
                    list.add(db.getCloudId());
                }
            }
            if (list.size() > 0) {
                data.setImg1FileId(list.get(0));
            }
            if (list.size() > 1) {
                data.setImg2FileId(list.get(1));
            }
            if (list.size() > 2) {
                data.setImg3FileId(list.get(2));
            }
        }
    }
}
