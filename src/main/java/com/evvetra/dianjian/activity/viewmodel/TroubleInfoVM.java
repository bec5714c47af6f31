/*
 * Manages one trouble record's attached images and saves or deletes the record. Database and file
 * work runs on MyExecutorService, and results are reported through LiveData. imageInfoList is the
 * in-memory image list shared by the worker tasks and updateImage; every change to it happens
 * under its own lock, and observers get a copied snapshot. initImages prunes images the record no
 * longer references and then loads the rest. addTrouble links every listed image to the saved
 * record, and stateLD gets 1 once a save or delete finishes.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.greendao.TroubleHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TroubleInfoVM extends BaseViewModel {
    private  MutableLiveData<List<ImageInfoM>> imageListLD;
    private  MutableLiveData<Integer> stateLD;

    /**
     * Backing list for imageListLD and also the lock object for every change to it, so it must
     * never be reassigned.
     */
    private List<ImageInfoM> imageInfoList;

    public MutableLiveData<List<ImageInfoM>> getImageListLD() {
        return imageListLD;
    }

    public LiveData<Integer> getStateLD() {
        return stateLD;
    }

    public  TroubleInfoVM() {

        imageListLD = new MutableLiveData<List<ImageInfoM>>();

        stateLD = new MutableLiveData<>();

        imageInfoList = new ArrayList<>();
    }

    public void init() {

    }

    public void initImages(TroubleDB troubleDB) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // getImagePaths holds comma-separated image row IDs. A token that fails
                // Long.valueOf is printed and skipped, so "12,x,15" yields {12, 15}. An empty or
                // null value leaves the set empty, so every image linked to the record is pruned
                // below.
                String imageIds = troubleDB.getImagePaths();
                HashSet<Long> imageIdsSet = new HashSet<>();
                if (!StringUtils.isEmpty(imageIds)) {
                    String[] ids = imageIds.split(",");
                    for (String id : ids) {
                        try {
                            imageIdsSet.add(Long.valueOf(id));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Drop stored images that are no longer referenced by the trouble record
                List<ImageFileDB> imageFileDBList = ImageFileHelper.getByLinkId(troubleDB.getId(), 2);
                if (imageFileDBList != null && imageFileDBList.size() > 0) {
                    for (ImageFileDB imageFileDB : imageFileDBList) {
                        if (!imageIdsSet.contains(imageFileDB.getId())) {
                            try {
                                // A failed file delete is only printed, so the row below is still
                                // removed.
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }
                // Reloads from the database after pruning, so the list holds only the images that
                // survived.
                initImages(troubleDB.getId());
            }
        });
    }

    /**
     * Runs on the worker thread and rebuilds the whole list from the rows linked to the record
     * with link type 2.
     */
    private void initImages(Long troubleId) {
        List<ImageFileDB> dbList = ImageFileHelper.getByLinkId(troubleId, 2);

        synchronized (imageInfoList) {
            imageInfoList.clear();
            for (ImageFileDB db : dbList) {
                ImageInfoM m = new ImageInfoM();
                m.setId(db.getId());
                m.setCreateTime(db.getCreateTime());
                m.setLocalPath(db.getFilePath());
                m.setCloudId(db.getCloudId());
                // A row without a cloud ID becomes state 0 with the waiting-upload hint; a row
                // with one becomes state 2 with the uploaded hint.
                m.setState(db.getCloudId() == null ? 0 : 2);
                m.setStateHint(StringUtils.getString(db.getCloudId() == null ? R.string.wait_upload_tip : R.string.success_upload_tip));
                imageInfoList.add(m);
            }
            // Posting a copy keeps observers on the main thread from seeing the list change after
            // the post.
            imageListLD.postValue(snapshot());
        }
    }

    private List<ImageInfoM> snapshot() {
        synchronized (imageInfoList) {
            return new ArrayList<>(imageInfoList);
        }
    }

    public void addTrouble(TroubleDB troubleDB) {
        waitDialogLD.postValue(
                waitDialogM.show(StringUtils.getString(R.string.saving_tip))
        );
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // A null ID means a new record: insert returns the new ID and each listed image is
                // relinked to it. Otherwise the existing row is updated and the images are
                // relinked to its own ID.
                if (troubleDB.getId() == null) {
                    Long troubleId = TroubleHelper.insert(troubleDB);
                    for (ImageInfoM imageInfoM : snapshot()) {
                        ImageFileHelper.updateLinkId(imageInfoM.getId(), troubleId);
                    }
                } else {
                    TroubleHelper.update(troubleDB);
                    for (ImageInfoM imageInfoM : snapshot()) {
                        ImageFileHelper.updateLinkId(imageInfoM.getId(), troubleDB.getId());
                    }
                }

                // The toast, the dialog dismissal and state 1 are posted only after all database
                // work, so a screen that closes on state 1 closes after the save.
                toastLD.postValue(StringUtils.getString(R.string.success_save_tip));
                waitDialogLD.postValue(waitDialogM.dismiss());
                stateLD.postValue(1);
            }
        });
    }

    public void deleteTrouble(TroubleDB troubleDB) {
        waitDialogLD.postValue(
                waitDialogM.show(StringUtils.getString(R.string.deleting_tip))
        );
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // With a null ID nothing is deleted, yet the success toast and state 1 are still
                // posted below.
                if (troubleDB.getId() != null) {
                    TroubleHelper.delete(troubleDB.getId());
                    List<ImageFileDB> imageFileDBList = ImageFileHelper.getByLinkId(troubleDB.getId(), 2);
                    if (imageFileDBList != null && imageFileDBList.size() > 0) {
                        for (ImageFileDB imageFileDB : imageFileDBList) {
                            try {
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }

                toastLD.postValue(StringUtils.getString(R.string.success_delete_tip));
                waitDialogLD.postValue(waitDialogM.dismiss());
                stateLD.postValue(1);
            }
        });
    }

    public void addImage(ImageInfoM m) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                ImageFileDB db = new ImageFileDB();
                db.setCreateTime(System.currentTimeMillis());
                db.setUpdateTime(System.currentTimeMillis());
                db.setFilePath(m.getLocalPath());
                // The image is stored with link type 2 and the caller's ID. The ID returned by add
                // then replaces m's ID, so removeImage and addTrouble use the stored row.
                db.setId(m.getId());
                db.setLinkType(2);
                Long id = ImageFileHelper.add(db);

                m.setId(id);
                synchronized (imageInfoList) {
                    imageInfoList.add(m);
                    imageListLD.postValue(snapshot());
                }
            }
        });
    }

    public void removeImage(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Any failure while reading the row or deleting the file is printed and swallowed;
                // the row delete below still runs.
                try {
                    ImageFileDB db = ImageFileHelper.getByID(id);
                    FileUtils.delete(db.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageFileHelper.deleteById(id);
                synchronized (imageInfoList) {
                    for (ImageInfoM m : imageInfoList) {
                        if (id.equals(m.getId())) {
                            imageInfoList.remove(m);
                            // Breaking right after remove stops the for-each from going on over a
                            // list it just changed, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                    imageListLD.postValue(snapshot());
                }
            }
        });
    }

    /**
     * Unlike the other image methods, this runs on the caller's thread. It matches by UUID and
     * copies only the cloud ID, state and hint onto the first match. With no match the list is
     * unchanged but is still re-posted.
     */
    public void updateImage(ImageInfoM m) {
        synchronized (imageInfoList) {
            for (ImageInfoM imageInfoM : imageInfoList) {
                if (m.getUuid().equals(imageInfoM.getUuid())) {
                    imageInfoM.setCloudId(m.getCloudId());
                    imageInfoM.setState(m.getState());
                    imageInfoM.setStateHint(m.getStateHint());
                    break;
                }
            }

            imageListLD.postValue(snapshot());
        }
    }
}
