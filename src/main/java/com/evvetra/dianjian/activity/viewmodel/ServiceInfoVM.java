/*
 * Keeps the images attached to one service record in step with the image table, and publishes them
 * to the UI as LiveData. The public initImages first compares the stored image rows with the
 * record's comma-separated id list and deletes the rows and files that are no longer listed. It
 * then rebuilds the shared imageInfoList from what remains. addImage, updateImage and removeImage
 * change that same list and post it again. addService and deleteService run on the shared
 * executor, link or delete the images, and report the end of the work by posting 1 to stateLD.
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
import com.evvetra.dianjian.greendao.ServiceDB;
import com.evvetra.dianjian.greendao.ServiceHelper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceInfoVM extends BaseViewModel {
    private MutableLiveData<List<ImageInfoM>> imageListLD = new MutableLiveData<>();
    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();
    /**
     * A copy-on-write list, so loops on the executor thread and on the caller thread do not throw
     * when the other side changes it. The same instance is posted every time, so observers hold a
     * list that keeps changing after delivery.
     */
    private List<ImageInfoM> imageInfoList = new CopyOnWriteArrayList<>();

    public MutableLiveData<List<ImageInfoM>> getImageListLD() {
        return imageListLD;
    }

    public LiveData<Integer> getStateLD() {
        return stateLD;
    }

    /**
     * Turns the id string into a set, for example "12,abc,15" gives {12, 15}; "abc" fails to
     * parse, its stack trace is printed and it is skipped. A null or empty string leaves the set
     * empty, so every image linked to the record is deleted.
     */
    public void initImages(ServiceDB serviceDB) {
        String imagePaths = serviceDB.getImagePaths();
        LogUtils.e("kkkkkk imagePaths ", imagePaths);
        Set<Long> keptImageIds = new HashSet<>();
        if (!StringUtils.isEmpty(imagePaths)) {
            String[] arr = imagePaths.split(",");
            for (String item : arr) {
                try {
                    // Long.valueOf does not trim, so an entry such as " 15" also fails and is
                    // dropped.
                    keptImageIds.add(Long.valueOf(item));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Link type 4 marks images attached to a service record; drop the ones no longer referenced
        List<ImageFileDB> list = ImageFileHelper.getByLinkId(serviceDB.getId(), 4);
        if (list != null && list.size() > 0) {
            for (ImageFileDB item : list) {
                if (!keptImageIds.contains(item.getId())) {
                    try {
                        // If the file cannot be deleted, the failure is only printed; the row
                        // below is removed anyway.
                        FileUtils.delete(item.getFilePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageFileHelper.deleteById(item.getId());
                }
            }
        }
        // Runs on the caller's thread right after the cleanup, so the rebuilt list holds only the
        // images that survived.
        initImages(serviceDB.getId());
    }

    private void initImages(Long id) {
        List<ImageFileDB> list = ImageFileHelper.getByLinkId(id, 4);
        LogUtils.json("kkkkkk imagePaths ", new Gson().toJson(ImageFileHelper.all()));
        // Clearing first keeps repeated calls from adding duplicate entries.
        imageInfoList.clear();
        for (ImageFileDB item : list) {
            ImageInfoM infoM = new ImageInfoM();
            infoM.setId(item.getId());
            infoM.setCreateTime(item.getCreateTime());
            infoM.setLocalPath(item.getFilePath());
            infoM.setCloudId(item.getCloudId());
            // No cloud id means the image has not been uploaded yet, so it gets state 0 and the
            // waiting hint; otherwise it gets state 2 and the success hint.
            infoM.setState(item.getCloudId() == null ? 0 : 2);
            infoM.setStateHint(StringUtils.getString(item.getCloudId() == null ? R.string.wait_upload_tip : R.string.success_upload_tip));
            imageInfoList.add(infoM);
        }
        imageListLD.postValue(imageInfoList);
    }

    public void init() {

    }

    public void addService(ServiceDB serviceDB) {
        // The dialog is shown before the background task starts and is dismissed only after the
        // save finishes.
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.saving_tip)));
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // A null id means a new record. The id returned by insert is written to every
                // listed image, which also links images that addImage stored without a link id.
                if (serviceDB.getId() == null) {
                    Long id = ServiceHelper.insert(serviceDB);
                    for (ImageInfoM item : imageInfoList) {
                        ImageFileHelper.updateLinkId(item.getId(), id);
                    }
                } else {
                    ServiceHelper.update(serviceDB);
                    for (ImageInfoM item : imageInfoList) {
                        ImageFileHelper.updateLinkId(item.getId(), serviceDB.getId());
                    }
                }
                toastLD.postValue(StringUtils.getString(R.string.success_save_tip));
                waitDialogLD.postValue(waitDialogM.dismiss());
                // Posting 1 tells the observer that the save or delete has finished.
                stateLD.postValue(1);
            }
        });
    }

    public void deleteService(ServiceDB serviceDB) {
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.deleting_tip)));
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // A record that was never saved skips all database work but still gets the success
                // toast and state 1.
                if (serviceDB.getId() != null) {
                    ServiceHelper.delete(serviceDB.getId());
                    // The image rows are looked up by the id alone, so this still works after the
                    // record itself has been deleted.
                    List<ImageFileDB> list = ImageFileHelper.getByLinkId(serviceDB.getId(), 4);
                    if (list != null && list.size() > 0) {
                        for (ImageFileDB item : list) {
                            try {
                                FileUtils.delete(item.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageFileHelper.deleteById(item.getId());
                        }
                    }
                }
                toastLD.postValue(StringUtils.getString(R.string.success_delete_tip));
                waitDialogLD.postValue(waitDialogM.dismiss());
                stateLD.postValue(1);
            }
        });
    }

    public void addImage(ImageInfoM infoM) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                ImageFileDB imageFileDB = new ImageFileDB();
                imageFileDB.setCreateTime(System.currentTimeMillis());
                imageFileDB.setUpdateTime(System.currentTimeMillis());
                imageFileDB.setFilePath(infoM.getLocalPath());
                imageFileDB.setId(infoM.getId());
                imageFileDB.setLinkType(4);
                // The id returned by the add replaces whatever id infoM carried. The entry is
                // added to the list only after that, so it holds the database id that removeImage
                // and addService use.
                Long id = ImageFileHelper.add(imageFileDB);
                infoM.setId(id);
                imageInfoList.add(infoM);
                imageListLD.postValue(imageInfoList);
            }
        });
    }

    /**
     * Runs on the caller's thread. It copies the upload result into the first entry whose uuid
     * matches, and does nothing to the list if no entry matches.
     */
    public void updateImage(ImageInfoM imageInfoM) {
        for (ImageInfoM item : imageInfoList
        ) {
            if (imageInfoM.getUuid().equals(item.getUuid())) {
                item.setCloudId(imageInfoM.getCloudId());
                item.setState(imageInfoM.getState());
                item.setStateHint(imageInfoM.getStateHint());
                break;
            }
        }
        imageListLD.postValue(imageInfoList);

    }

    public void removeImage(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file path is read from the stored row before that row is deleted below.
                    FileUtils.delete(ImageFileHelper.getByID(id).getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageFileHelper.deleteById(id);
                // Removing inside this for-each loop is allowed because the copy-on-write iterator
                // walks a snapshot of the list.
                for (ImageInfoM item : imageInfoList) {
                    if (id.equals(item.getId())) {
                        imageInfoList.remove(item);
                        // Stopping right after the remove ends the search at the first
                        // matching id.
                        break;
                    }
                }
                imageListLD.postValue(imageInfoList);
            }
        });
    }

}
