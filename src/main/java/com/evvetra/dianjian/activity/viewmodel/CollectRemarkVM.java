/*
 * Backs a screen for editing one collect record's remark, audio recordings and images, keeping one
 * shared CollectRemarkM and several LiveData streams in step with database rows and files. init
 * loads the record on a background executor. It first deletes linked audio and image rows and
 * files whose ids are absent from the record's saved comma-separated id lists, then rebuilds both
 * lists and posts them. Recording runs as a one-second polling loop on the executor, stopped by
 * recordEnd, recordCancel, a newer recordStart or a 61-tick cap; recordEnd stores the finished
 * file as an audio row. save rebuilds the lists from the database and writes their ids back, and
 * every query depends on the collectId that init sets.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.Mp3Recorder;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.AudioFileInfoM;
import com.evvetra.dianjian.activity.model.AudioRecorderInfoM;
import com.evvetra.dianjian.activity.model.CollectRemarkM;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.greendao.AudioFileDB;
import com.evvetra.dianjian.greendao.AudioFileHelper;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class CollectRemarkVM extends BaseViewModel {
    /**
     * init, getMp3List and getImageList (and so removeAudio and removeImage) all post the same
     * collectRemarkM instance here, so observers receive one shared object whose lists change
     * underneath it.
     */
    private MutableLiveData<CollectRemarkM> collectLD = new MutableLiveData<>();
    private MutableLiveData<AudioRecorderInfoM> audioRecorderLD = new MutableLiveData<>();
    private MutableLiveData<String> toastMsgLD = new MutableLiveData<>();
    /**
     * Posted 1 once a save has finished; nothing else in this class writes it.
     */
    private MutableLiveData<Integer> stateLD = new MutableLiveData<>();
    /**
     * Kept as one instance for the whole view model: initMp3 clears and refills it rather than
     * replacing it, so collectRemarkM keeps pointing at the current audio.
     */
    private List<AudioFileInfoM> audioList = new ArrayList<>();
    private CollectRemarkM collectRemarkM = new CollectRemarkM();
    private MutableLiveData<List<ImageInfoM>> imageListLD = new MutableLiveData<>();
    /**
     * Replaced wholesale by initImages and addImage instead of being grown in place, so a reader
     * holding the old reference can iterate it while a new list is built; volatile makes the new
     * reference visible to other threads.
     */
    private volatile List<ImageInfoM> imageInfoList = new ArrayList<>();
    /**
     * Set by init and read by every database query and insert in this class; null until init runs.
     */
    private Long collectId;


    /**
     * Also serves as the lock in recordStart, so a newer recording does not start until the
     * previous loop has stopped the recorder.
     */
    private Mp3Recorder mMp3Recorder = new Mp3Recorder();
    private AudioRecorderInfoM audioRecorderInfoM = new AudioRecorderInfoM();
    /**
     * Incremented by each recordStart; a loop or finish callback whose captured value no longer
     * matches belongs to a superseded recording and backs off.
     */
    private volatile int recordSession;

    /**
     * Puts the recorder model into idle state 0 with zero duration, which recordStart's busy check
     * and loop condition rely on.
     */
    public CollectRemarkVM() {
        audioRecorderInfoM.setState(0);
        audioRecorderInfoM.setStateHint("");
        audioRecorderInfoM.setDuration(0);
    }

    public MutableLiveData<Integer> getStateLD() {
        return stateLD;
    }

    public LiveData<CollectRemarkM> getCollectLD() {
        return collectLD;
    }

    public LiveData<AudioRecorderInfoM> getAudioRecorderLD() {
        return audioRecorderLD;
    }

    public LiveData<String> getToastMsgLD() {
        return toastMsgLD;
    }

    /**
     * Runs entirely on the executor: reconciles stored media against the record's saved ids,
     * restores the remark, rebuilds both lists and posts the model once.
     */
    public void init(Long collectId) {
        this.collectId = collectId;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                TaskCollectDB taskCollectDB = TaskCollectHelper.get(collectId);
                String imagePaths = taskCollectDB.getImagePaths();
                String audioPaths = taskCollectDB.getAudioPaths();
                // Example: saved audioPaths "3,5" with linked rows 3, 5 and 7 removes row 7 and
                // its file. An empty or null string keeps nothing, and a token that fails to parse
                // is logged and skipped.
                Set<Long> keptAudioIds = new HashSet<>();
                if (!StringUtils.isEmpty(audioPaths)) {
                    String[] audArr = audioPaths.split(",");
                    for (String id : audArr) {
                        try {
                            keptAudioIds.add(Long.valueOf(id));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Set<Long> keptImageIds = new HashSet<>();
                if (!StringUtils.isEmpty(imagePaths)) {
                    String[] images = imagePaths.split(",");
                    for (String img : images) {
                        try {
                            keptImageIds.add(Long.valueOf(img));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                //删除音频
                List<AudioFileDB> dbAudio = AudioFileHelper.getByLinkId(collectId);
                // Rows linked to this record but absent from the saved list are unsaved additions.
                // The file is deleted first, and a failure there is only logged, so the row is
                // still removed.
                if (dbAudio != null && dbAudio.size() > 0) {
                    for (AudioFileDB audioFileDB : dbAudio) {
                        if (!keptAudioIds.contains(audioFileDB.getId())) {
                            try {
                                FileUtils.delete(audioFileDB.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AudioFileHelper.deleteById(audioFileDB.getId());
                        }
                    }
                }

                //图片处理
                List<ImageFileDB> dbImages = ImageFileHelper.getByLinkId(collectId, 1);
                // Images are looked up with link type 1, the type addImage writes, and are pruned
                // the same way as audio.
                if (dbImages != null && dbImages.size() > 0) {
                    for (ImageFileDB imageFileDB : dbImages) {
                        if (!keptImageIds.contains(imageFileDB.getId())) {
                            try {
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }
                //回显
                collectRemarkM.setRemark(taskCollectDB.getRemarks());
                // The lists are rebuilt after pruning, so the posted model holds only the kept
                // media.
                initMp3();
                initImages();
                collectLD.postValue(collectRemarkM);
            }
        });

    }

    /**
     * Stores the remark together with the ids of every audio and image row currently linked to the
     * record, in the comma-separated form init parses back.
     */
    public void save(String remark) {
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onStart() {
                // The wait dialog shown here is dismissed in onFinish.
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.saving_tip)));
            }

            @Override
            public void onRun() {
                initMp3();
                initImages();
                // Example: audio rows 3 and 5 give "3,5". No rows give an empty string, which init
                // later treats as keeping nothing.
                String audioIds = audioList.stream().map(s -> "" + s.getId()).collect(Collectors.joining(","));
                String imageIds = imageInfoList.stream().map(s -> "" + s.getId()).collect(Collectors.joining(","));
                TaskCollectHelper.updateById(collectId, remark, imageIds, audioIds);
            }

            @Override
            public void onFinish() {
                toastMsgLD.postValue(StringUtils.getString(R.string.success_save_tip));
                waitDialogLD.postValue(waitDialogM.dismiss());
                // Signals completion to the observer after the toast and the dialog dismissal are
                // posted.
                stateLD.postValue(1);
            }
        });
    }

    /**
     * 开始录音
     */
    public void recordStart(String mp3FilePath) {
        // Refuses a second start while state is 1. setValue requires this call to come from the
        // main thread.
        if (audioRecorderInfoM.getState() == 1) {
            toastMsgLD.setValue("正在录音中！");
            return;
        }
        // Captures this recording's session number; any later start increments the counter and
        // makes this one stale.
        final int session = ++recordSession;
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onStart() {
                // State 1 is what keeps the loop below running and what blocks another
                // recordStart.
                audioRecorderInfoM.setState(1);
                audioRecorderInfoM.setStateHint("正在录音");
                audioRecorderInfoM.setDuration(0);
                audioRecorderInfoM.setFilePath(mp3FilePath);
            }

            @Override
            public void onRun() {
                // Holding the recorder lock means a newer session's onRun waits here until this
                // one has called stopRecording.
                synchronized (mMp3Recorder) {
                    try {
                        audioRecorderInfoM.setFilePath(mp3FilePath);
                        mMp3Recorder.startRecording(mp3FilePath);
                        mMp3Recorder.setVolumeListener(new Mp3Recorder.OnVolumeListener() {
                            @Override
                            public void onVolume(int volume) {
                                audioRecorderInfoM.setVolume(volume);
                                audioRecorderLD.postValue(audioRecorderInfoM);
                            }
                        });
                        // Exits when recordEnd or recordCancel sets state to 0, when a newer
                        // session begins, or at the cap. Starting from 0, duration reaches 61
                        // after 61 ticks, and the check then fails.
                        while (audioRecorderInfoM.getState() == 1 && audioRecorderInfoM.getDuration() < 61 && session == recordSession) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Rechecked after the sleep so a superseded session neither adds a
                            // tick nor posts over the newer session's model.
                            if (session != recordSession) {
                                break;
                            }
                            audioRecorderInfoM.setDuration(audioRecorderInfoM.getDuration() + 1);
                            audioRecorderLD.postValue(audioRecorderInfoM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stopping runs however the loop ended, including an exception from
                    // startRecording, and a stop failure is only logged.
                    try {
                        mMp3Recorder.stopRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                // A stale session returns here so it cannot reset the state of the recording that
                // replaced it.
                if (session != recordSession) {
                    return;
                }
                audioRecorderInfoM.setState(0);
                audioRecorderInfoM.setStateHint("录音结束");
                audioRecorderLD.postValue(audioRecorderInfoM);
            }
        });

    }

    /**
     * Queues an insert of the current file path and duration as an audio row of link type 1, then
     * sets state 0 at once, which makes the recording loop exit on its next check. The insert
     * reads the shared recorder model when it runs, not at call time, and audioList is not
     * refreshed here; getMp3List rebuilds it.
     */
    public void recordEnd() {
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onRun() {
                AudioFileDB audioFileDB = new AudioFileDB();
                audioFileDB.setFilePath(audioRecorderInfoM.getFilePath());
                audioFileDB.setCreateTime(System.currentTimeMillis());
                audioFileDB.setLinkId(collectId);
                audioFileDB.setLinkType(1);
                audioFileDB.setUpdateTime(System.currentTimeMillis());
                audioFileDB.setDuration(audioRecorderInfoM.getDuration());
                AudioFileHelper.add(audioFileDB);
            }
        });
        audioRecorderInfoM.setState(0);
        audioRecorderInfoM.setStateHint("录音结束");
        audioRecorderLD.postValue(audioRecorderInfoM);
    }

    /**
     * Setting state 0 stops the recording loop. The file at the recorded path is deleted and,
     * unlike in recordEnd, no row is written.
     */
    public void recordCancel() {
        audioRecorderInfoM.setState(0);
        audioRecorderInfoM.setStateHint("录音取消");
        String filePath = audioRecorderInfoM.getFilePath();
        if (filePath != null) {
            try {
                FileUtils.delete(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        audioRecorderLD.postValue(audioRecorderInfoM);
    }

    /**
     * Rebuilds audioList from the database on the executor and reposts the whole model.
     */
    public void getMp3List() {
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onRun() {
                initMp3();
                collectLD.postValue(collectRemarkM);
            }
        });

    }

    /**
     * Reads every audio row for collectId, logs the rows as JSON, and refills audioList in place.
     */
    private void initMp3() {
        List<AudioFileDB> byLinkId = AudioFileHelper.getByLinkId(collectId);
        LogUtils.json("mp3", new Gson().toJson(byLinkId));
        audioList.clear();

        for (AudioFileDB audioFile : byLinkId) {
            AudioFileInfoM infoM = new AudioFileInfoM();
            infoM.setId(audioFile.getId());
            infoM.setDuration(audioFile.getDuration());
            infoM.setFilePath(audioFile.getFilePath());
            infoM.setCreateTime(audioFile.getCreateTime());
            infoM.setUpdateTime(audioFile.getUpdateTime());
            infoM.setLinkId(audioFile.getLinkId());
            infoM.setLinkType(audioFile.getLinkType());
            audioList.add(infoM);
        }
        collectRemarkM.setAudioList(audioList);
    }

    /**
     * The file path is looked up in the in-memory audioList, so an id missing there leaves the
     * file but still deletes the row.
     */
    public void removeAudio(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // The file and the row are deleted here. The list is then rebuilt from the database
                // and posted.
                try {
                    for (AudioFileInfoM infoM : audioList) {
                        if (id.equals(infoM.getId())) {
                            FileUtils.delete(infoM.getFilePath());
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AudioFileHelper.deleteById(id);
                // Queues a second task that rebuilds the list and posts collectLD.
                getMp3List();
            }
        });
    }

    public MutableLiveData<List<ImageInfoM>> getImageListLD() {
        return imageListLD;
    }

    /**
     * Rebuilds the image list from the database and posts it through collectLD, not imageListLD.
     */
    public void getImageList() {
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {
            @Override
            public void onRun() {
                initImages();
                collectLD.postValue(collectRemarkM);
            }
        });
    }

    /**
     * Builds a fresh list from the image rows of link type 1 and swaps it in. It is synchronized
     * on this, matching the block in addImage, so a rebuild and an insert-plus-append cannot
     * interleave.
     */
    private synchronized void initImages() {
        List<ImageFileDB> fileDBList = ImageFileHelper.getByLinkId(collectId, 1);
        List<ImageInfoM> list = new ArrayList<>();
        for (ImageFileDB dbImage : fileDBList) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setId(dbImage.getId());
            imageInfoM.setCreateTime(dbImage.getCreateTime());
            imageInfoM.setLocalPath(dbImage.getFilePath());
            imageInfoM.setCloudId(dbImage.getCloudId());
            // No cloud id means not yet uploaded and gives state 0 with the waiting hint;
            // otherwise the image gets state 2 with the uploaded hint.
            imageInfoM.setState(dbImage.getCloudId() == null ? 0 : 2);
            imageInfoM.setStateHint(StringUtils.getString(dbImage.getCloudId() == null ? R.string.wait_upload_tip : R.string.success_upload_tip));
            list.add(imageInfoM);
        }
        imageInfoList = list;
        collectRemarkM.setImageList(list);
    }

    /**
     * Writes the image as a row, takes the id the helper returns, and appends the image to a copy
     * of the list, posting the new list on imageListLD rather than collectLD.
     */
    public void addImage(ImageInfoM imageInfoM) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                ImageFileDB fileDB = new ImageFileDB();
                fileDB.setCreateTime(System.currentTimeMillis());
                fileDB.setUpdateTime(System.currentTimeMillis());
                fileDB.setFilePath(imageInfoM.getLocalPath());
                // The id already on the model is passed to the row before the insert, and the
                // helper's returned id then overwrites it on the model.
                fileDB.setId(imageInfoM.getId());
                fileDB.setLinkId(collectId);
                fileDB.setLinkType(1);
                List<ImageInfoM> list;
                synchronized (CollectRemarkVM.this) {
                    Long id = ImageFileHelper.add(fileDB);
                    imageInfoM.setId(id);
                    // Copies, appends and swaps instead of adding to the current list, so readers
                    // iterating the old reference are unaffected.
                    list = new ArrayList<>(imageInfoList);
                    list.add(imageInfoM);
                    imageInfoList = list;
                    collectRemarkM.setImageList(list);
                }
                imageListLD.postValue(list);
            }
        });
    }

    /**
     * Deletes the file using the row's stored path. Any exception from the lookup or the delete is
     * only logged, so the row delete still runs; getImageList then posts the rebuilt list through
     * collectLD.
     */
    public void removeImage(Long id) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtils.delete(ImageFileHelper.getByID(id).getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageFileHelper.deleteById(id);
                getImageList();
            }
        });
    }

    /**
     * Matches by uuid, not database id, and updates only the first match in place on the calling
     * thread. With no match, the unchanged list is still posted.
     */
    public void updateImage(ImageInfoM imageInfoM) {
        for (ImageInfoM infoM : imageInfoList) {
            if (imageInfoM.getUuid().equals(infoM.getUuid())) {
                infoM.setCloudId(imageInfoM.getCloudId());
                infoM.setState(imageInfoM.getState());
                infoM.setStateHint(imageInfoM.getStateHint());
                break;
            }
        }
        imageListLD.postValue(imageInfoList);
    }

    /**
     * The counts reflect the last rebuild or append, not a fresh database read.
     */
    public int getImageCount() {
        return imageInfoList.size();
    }

    public int getAudioCount() {
        return audioList.size();
    }

}
