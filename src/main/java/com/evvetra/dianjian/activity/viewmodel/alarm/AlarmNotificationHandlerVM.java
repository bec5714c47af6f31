/*
 * Collects voice recordings and photos for handling an alarm and submits them with the handling
 * form. Recording runs on MyExecutorService and updates the shared audioRecorderInfoM once a
 * second; recordEnd copies the finished take into audioList, and recordCancel deletes its file.
 * Images live only in memory in imageInfoList. collectRemarkM gathers both lists for collectLD and
 * is rebuilt by init, getMp3List and getImageList. save uploads each audio and image file,
 * attaches the returned file IDs to the form and posts it, while isUpload blocks a second save
 * that starts before the first ends.
 */
package com.evvetra.dianjian.activity.viewmodel.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.Mp3Recorder;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.AudioFileInfoM;
import com.evvetra.dianjian.activity.model.AudioRecorderInfoM;
import com.evvetra.dianjian.activity.model.CollectRemarkM;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.alarm.E_AttachType;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmProcessVO;
import com.evvetra.dianjian.http.jj.alarm.JJAttachVO;
import com.evvetra.dianjian.http.rx2.FileUploadHelper;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class AlarmNotificationHandlerVM extends BaseViewModel{

    private Mp3Recorder mMp3Recorder;

    private MutableLiveData<CollectRemarkM> collectLD;

    private MutableLiveData<AudioRecorderInfoM> audioRecorderLD;
    
    private MutableLiveData<String> toastMsgLD;

    private MutableLiveData<Integer> stateLD;

    /**
     * Finished recordings, added only by recordEnd. save uploads each entry, and initMp3 converts
     * them for collectRemarkM.
     */
    private List<AudioRecorderInfoM> audioList;

    private CollectRemarkM collectRemarkM;

    /**
     * Set by save before the worker starts and cleared on each return path of the worker, so a
     * second save in between only shows the saving toast.
     */
    private boolean isUpload =false;

    private MutableLiveData<List<ImageInfoM>> imageListLD;

    private List<ImageInfoM> imageInfoList;

    public LiveData<Integer> getStateLD() {
        return stateLD;
    }

    public LiveData<CollectRemarkM> getCollectLD() {
        return collectLD;
    }

    public LiveData<AudioRecorderInfoM> getAudioRecorderLD() {
        return audioRecorderLD;
    }

    /**
     * The single recorder state object, changed by the recording thread and by recordEnd and
     * recordCancel; state 1 means recording and 0 means idle.
     */
    private AudioRecorderInfoM audioRecorderInfoM;

    public LiveData<String> getToastMsgLD(){
        return toastMsgLD;
    }

    public  AlarmNotificationHandlerVM(){

        mMp3Recorder = new Mp3Recorder();

        collectLD = new MutableLiveData<>();

        audioRecorderLD = new MutableLiveData<>();

        toastMsgLD = new MutableLiveData<>();

        stateLD = new MutableLiveData<>();

        audioList = new ArrayList<>();

        collectRemarkM = new CollectRemarkM();

        imageListLD = new MutableLiveData<>();

        imageInfoList = new ArrayList<>();

        // Starting at state 0 lets the first recordStart pass its busy check.
        audioRecorderInfoM = new AudioRecorderInfoM();
        audioRecorderInfoM.setState(0);
        audioRecorderInfoM.setStateHint("");
        audioRecorderInfoM.setDuration(0);

        collectRemarkM.setAudioList(new ArrayList<>());
        collectRemarkM.setImageList(new ArrayList<>());

    }

    public void init(){
        MyExecutorService.INSTANCE.execute(() -> {
            initMp3();
            imageInfoList.clear();
            initImages();
            collectLD.postValue(collectRemarkM);
        });
    }

    /**
     * Rebuilds the audio list from scratch each time, so removals from audioList show up. Every
     * entry gets link type 1, link ID 0 and an update time equal to its create time.
     */
    private void initMp3() {
        List<AudioFileInfoM> audioFileInfoMList = new ArrayList<>();
        for (AudioRecorderInfoM audioRecorderInfoM : audioList) {
            AudioFileInfoM audioFileInfoM = new AudioFileInfoM();
            audioFileInfoM.setFilePath(audioRecorderInfoM.getFilePath());
            audioFileInfoM.setCreateTime(audioRecorderInfoM.getCreateTime());
            audioFileInfoM.setLinkType(1);
            audioFileInfoM.setLinkId(0L);
            audioFileInfoM.setUpdateTime(audioRecorderInfoM.getCreateTime());
            audioFileInfoM.setDuration(audioRecorderInfoM.getDuration());
            audioFileInfoMList.add(audioFileInfoM);
        }
        collectRemarkM.setAudioList(audioFileInfoMList);
    }

    private void initImages() {
        collectRemarkM.setImageList(imageInfoList);
    }

    /**
     * Uploads happen one by one on the worker. An exception from any upload aborts the whole save
     * and posts its message, and then no form is sent.
     */
    public void save(JJAlarmProcessVO param) {
        if(isUpload){
            toastLD.postValue(StringUtils.getString(R.string.saving_tip));
            return;
        }
        isUpload = true;

        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    E_AttachType.Image.getValue();
                    List<JJAttachVO> attachList = new ArrayList<>();
                    for(AudioRecorderInfoM m : audioList){
                        // Audio is uploaded with its create time as text in the UUID argument. A
                        // null file ID, from an empty path or an upload that returns no ID, just
                        // drops that attachment.
                        Long fileId = checkAudios(m.getFilePath(),""+m.getCreateTime());
                        if (fileId == null) continue;
                        attachList.add(new JJAttachVO(fileId.longValue(),  StringUtil.formatDate(m.getCreateTime()), E_AttachType.Record));
                    }
                    for(ImageInfoM m : imageInfoList){
                        Long fileId = checkImages(m.getLocalPath(),  m.getUuid());
                        if (fileId == null) continue;
                        attachList.add(new JJAttachVO(fileId.longValue(),  StringUtil.formatDate(m.getCreateTime()), E_AttachType.Image));
                    }

                    param.setAttachVOList(attachList);

                    Response<JJBase<Object>> res = MyApi.INSTANCE.api.postAlarmProcessing(param).execute();
                    // A failure toast uses the body's code and message when there is a body,
                    // otherwise the HTTP status, such as "404 Not Found".
                    if (!res.isSuccessful() || res.body() == null || res.body().getCode() != 200) {
                        toastLD.postValue(res.body() == null ? res.code() + " " + res.message() : res.body().getCode() + " " + res.body().getMsg());
                        isUpload = false;
                        return;
                    }
                    // State 1 tells the screen the form was accepted; the success toast follows
                    // after the try block.
                    stateLD.postValue(1);

                }catch (Exception ex){
                    ex.printStackTrace();
                    toastLD.postValue(ex.getMessage());
                    isUpload = false;
                    return;
                }
                toastLD.postValue(StringUtils.getString(R.string.success_save_tip));
                isUpload = false;
            }
        });
    }

    public void recordStart(String filePath) {
        // The busy check reads state 1, which onStart sets. Because setValue is used here,
        // recordStart must be called on the main thread.
        if (audioRecorderInfoM.getState() == 1) {//正在录音中
            toastMsgLD.setValue("正在录音中！");
            return;
        }
        MyExecutorService.INSTANCE.async(new MyExecutorService.MyRunnable() {

            @Override
            public void onStart() {
                audioRecorderInfoM.setState(1);
                audioRecorderInfoM.setStateHint("正在录音");
                audioRecorderInfoM.setDuration(0);
            }

            @Override
            public void onRun() {
                try {
                    audioRecorderInfoM.setFilePath(filePath);
                    mMp3Recorder.startRecording(filePath);
                    mMp3Recorder.setVolumeListener(new Mp3Recorder.OnVolumeListener() {
                        @Override
                        public void onVolume(int volume) {
                            audioRecorderInfoM.setVolume(volume);
                            audioRecorderLD.postValue(audioRecorderInfoM);
                        }
                    });
                    // The loop ticks once a second and stops when recordEnd or recordCancel sets
                    // state 0, or when duration reaches 61. Starting at 0 it passes at most 61
                    // ticks, so a take lasts at most about 61 seconds.
                    while (audioRecorderInfoM.getState() == 1 && audioRecorderInfoM.getDuration() < 61) { //等到录音结束
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        audioRecorderInfoM.setDuration(audioRecorderInfoM.getDuration() + 1);
                        audioRecorderLD.postValue(audioRecorderInfoM);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // stopRecording sits outside the first try, so the recorder is stopped even when
                // starting or waiting threw.
                try {
                    mMp3Recorder.stopRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Resets the recorder to idle and stamps the create time once the loop ends. When the
            // 61-second limit ends a take, only this runs and nothing is added to audioList.
            @Override
            public void onFinish() {
                audioRecorderInfoM.setState(0);
                audioRecorderInfoM.setStateHint("录音结束");
                audioRecorderInfoM.setCreateTime(System.currentTimeMillis());
                audioRecorderLD.postValue(audioRecorderInfoM);

            }
        });
    }

    public void recordEnd() {
        audioRecorderInfoM.setState(0);
        audioRecorderInfoM.setStateHint("录音结束");
        audioRecorderInfoM.setCreateTime(System.currentTimeMillis());
        // The copy keeps the saved take from changing when the shared recorder object is reused by
        // the next recording; removeAudio later finds it by this create time.
        AudioRecorderInfoM tempMp3Info = new AudioRecorderInfoM();
        tempMp3Info.setCreateTime(audioRecorderInfoM.getCreateTime());
        tempMp3Info.setDuration(audioRecorderInfoM.getDuration());
        tempMp3Info.setState(audioRecorderInfoM.getState());
        tempMp3Info.setVolume(audioRecorderInfoM.getVolume());
        tempMp3Info.setStateHint(audioRecorderInfoM.getStateHint());
        tempMp3Info.setFilePath(audioRecorderInfoM.getFilePath());
        audioList.add(tempMp3Info);
        audioRecorderLD.postValue(tempMp3Info);
    }

    public void recordCancel() {
        audioRecorderInfoM.setState(0);
        audioRecorderInfoM.setStateHint("录音取消");
        // Only the file is deleted; audioList is untouched because a cancelled take was never
        // added to it.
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

    public void getMp3List() {
        MyExecutorService.INSTANCE.async(() -> {
            initMp3();
            collectLD.postValue(collectRemarkM);
        });
    }

    public void removeAudio(Long createTime) {
        MyExecutorService.INSTANCE.execute(() -> {
            // Removes every take with this create time, then rebuilds and posts collectRemarkM.
            audioList.removeIf(m -> m.getCreateTime() == createTime);
            getMp3List();
        });
    }

    public LiveData<List<ImageInfoM>> getImageListLD() {
        return imageListLD;
    }

    public void getImageList() {
        MyExecutorService.INSTANCE.async(() -> {
            initImages();
            collectLD.postValue(collectRemarkM);
        });
    }

    public void addImage(ImageInfoM m) {
        MyExecutorService.INSTANCE.execute(() -> {
            // The current time in milliseconds becomes the image's ID, and removeImage matches
            // against that ID.
            m.setId(System.currentTimeMillis());
            imageInfoList.add(m);
            imageListLD.postValue(imageInfoList);
        });
    }

    public void removeImage(Long id) {
        MyExecutorService.INSTANCE.execute(() -> {
            // Objects.equals also matches a null ID against null IDs. All matches are removed
            // before collectRemarkM is re-posted.
            imageInfoList.removeIf(m -> Objects.equals(m.getId(), id));
            getImageList();
        });
    }

    /**
     * Re-posts the current list so that observers redraw it.
     */
    public void updateImage(ImageInfoM m) {
        imageListLD.postValue(imageInfoList);
    }


    /**
     * Returns null for an empty path, or when the upload gives no result or no ID, so callers skip
     * that file; upload exceptions propagate to save.
     */
    public static Long checkImages(String ImagePath, String imageUUID) throws Exception {
        if (StringUtils.isEmpty(ImagePath)) {
            return null;
        }
        JJFileResult result = FileUploadHelper.uploadImageFile(ImagePath, imageUUID);

        if (result == null || result.getId() == null) {
            return null;
        }
        return result.getId();
    }
    public static Long checkAudios(String audioPath, String audioUUID) throws Exception {
        if (StringUtils.isEmpty(audioPath)) {
            return null;
        }
        JJFileResult result = FileUploadHelper.uploadAudioFile(audioPath, audioUUID);

        if (result == null || result.getId() == null) {
            return null;
        }
        return result.getId();
    }
    public Integer getImageCount() {
        return imageInfoList.size();
    }

    public Integer getAudioCount() {
        return audioList.size();
    }
}
