/*
 * A screen for handling one alarm notification, where the user records audio clips, attaches
 * photos, enters a handler name and remark, and submits. User actions call the view model
 * (recording, adding or removing items, saving), and its LiveData observers refresh the audio and
 * image lists, show toasts, drive the record dialog and close the screen. Audio playback shares
 * one MediaPlayer between the UI thread and a background executor, with the player itself as the
 * lock. playPath marks which clip is playing so list rows can show their play state. onStop stops
 * playback, and onDestroy releases the player.
 */
package com.evvetra.dianjian.activity.view.alarm;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.AudioFileInfoM;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.view.utils.ImageUploadHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationHandlerSimpleVM;
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationHandlerVM;
import com.evvetra.dianjian.databinding.ActivityAlarmNotificationHandlerBinding;
import com.evvetra.dianjian.databinding.ItemAudioLayBinding;
import com.evvetra.dianjian.databinding.ItemImageinfoLayBinding;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.dialog.RecordDialog;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmProcessVO;
import com.evvetra.dianjian.utils.PermissionCheckUtil;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;
import com.ixmero.wskbase.utils.StringUtil;

import java.util.Collections;
import java.util.UUID;

public class AlarmNotificationHandlerActivity extends JJBaseActivity {
    ActivityAlarmNotificationHandlerBinding binding;
    AlarmNotificationHandlerVM alarmHandlerVM;
    AlarmNotificationHandlerSimpleVM vmSimple;

    //声音
    RecyclerViewImpl<AudioFileInfoM> mp3RVImpl;
    /**
     * Created with the activity and reused for every clip; also the monitor that audioPlay,
     * audioPause and onDestroy synchronize on.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Empty means nothing is playing; each audio row compares its file path against this to pick
     * its icon and seek bar visibility.
     */
    private String playPath = "";
    /**
     * Set only in onDestroy after release(), so a play task still queued on the executor returns
     * instead of touching a released player.
     */
    private boolean playerReleased = false;

    //图片
    RecyclerViewImpl<ImageInfoM> imageRVImpl;

    ImageUploadHelper imageUploadHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmNotificationHandlerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here and captured by the submit listener, so the saved record uses the id
        // present when the screen was created.
        Integer id = AppManager.getValueT("alarm_notification_id", Integer.class);

        binding.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // Must run before the recorder observer below, which calls recordDialog.setVolume without
        // a null check.
        initDialog();

        alarmHandlerVM = getViewMode(AlarmNotificationHandlerVM.class);

        // LiveData delivers values only once the activity is at least started, which is after
        // onCreate returns, so mp3RVImpl and imageRVImpl are assigned by the time this runs. The
        // remark replaces the hint only when non-empty, so the layout's default text otherwise
        // stays.
        alarmHandlerVM.getCollectLD().observe(this, m -> {
            mp3RVImpl.refreshData(m.getAudioList());
            imageRVImpl.refreshData(m.getImageList());
            if (!StringUtil.isEmpty(m.getRemark())) {
                binding.reasonHintTV.setText(m.getRemark());
            }
        });

        alarmHandlerVM.getToastMsgLD().observe(this, msg -> showToast(msg));

        // Any emitted state closes the screen; the value itself is ignored.
        alarmHandlerVM.getStateLD().observe(this, state -> {
            finish();
        });

        // State 1 streams volume and duration into the open dialog; any other state closes it and
        // reloads the clip list from the view model.
        alarmHandlerVM.getAudioRecorderLD().observe(this, audio -> {
            if (audio.getState() == 1) {
                recordDialog.setVolume(audio.getVolume(), audio.getDuration());
            } else {
                if (recordDialog != null) {
                    recordDialog.dismiss();
                    alarmHandlerVM.getMp3List();
                }
            }

        });

        alarmHandlerVM.getImageListLD().observe(this, imageList -> {
            imageRVImpl.refreshData(imageList);
        });
        // Set on the fresh player before any data source is assigned.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp3RVImpl = new RecyclerViewImpl(this, binding.mp3RV, 1, R.layout.item_audio_lay, new RecyclerViewImpl.Callback<AudioFileInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, AudioFileInfoM m) {
                ItemAudioLayBinding binding = ItemAudioLayBinding.bind(holder.itemView);
                binding.timeTV.setText(StringUtil.formatDate(m.getCreateTime()));

                // Only the row whose file is playing shows the pause icon and a seek bar; its max
                // is the player's duration in milliseconds, so seek bar progress maps directly to
                // seekTo positions.
                if (playPath.equals(m.getFilePath())) {
                    binding.playIV.setImageResource(R.drawable.audio_pause);
                    binding.processSB.setVisibility(View.VISIBLE);
                    binding.processSB.setMax(mediaPlayer.getDuration());

                } else {
                    binding.playIV.setImageResource(R.drawable.audio_play);
                    binding.processSB.setVisibility(View.GONE);
                }

                // Tapping another clip switches playback to it; tapping the playing clip stops it.
                binding.playIV.setOnClickListener(v -> {
                    if (!playPath.equals(m.getFilePath())) {
                        audioPlay(m);
                    } else {
                        audioPause();
                    }
                });

                binding.processSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks only when the user releases the thumb, not on every progress
                        // change.
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                });
            }

            @Override
            public void deleteItem(int pos, AudioFileInfoM audioFileInfoM) {
                getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                    @Override
                    public boolean leftClick(int pos) {
                        alarmHandlerVM.removeAudio(audioFileInfoM.getCreateTime());
                        return true;
                    }

                    @Override
                    public boolean rightClick(int pos) {
                        mp3RVImpl.refreshData();
                        return true;
                    }
                }).setRightButton(StringUtils.getString(R.string.button_cancel)).setLeftButton(StringUtils.getString(R.string.button_delete)).show();
            }
        });
        mp3RVImpl.rightDelete();

        binding.soundRecordIV.setOnClickListener(v -> {
            // Blocks recording once the view model already holds three clips; a count of 2 still
            // opens the recorder.
            if (alarmHandlerVM.getAudioCount() >= 3) {
                showToast(StringUtils.getString(R.string.record_limit_hint));
                return;
            }
            permissionRecord();
        });

        imageRVImpl = new RecyclerViewImpl(this, binding.photoRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, ImageInfoM imageInfoM) {
                ItemImageinfoLayBinding binding = ItemImageinfoLayBinding.bind(holder.itemView);
                GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), binding.imageIV);
                // The per-row delete icon is always hidden, so deleting an image goes through the
                // preview dialog below.
                binding.deleteIV.setVisibility(View.GONE);
                binding.deleteIV.setOnClickListener(v -> {
                    getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                        @Override
                        public boolean leftClick(int pos) {
                            alarmHandlerVM.removeImage(imageInfoM.getId());
                            return true;
                        }

                        @Override
                        public boolean rightClick(int pos) {
                            return true;
                        }
                    }).setRightButton(StringUtils.getString(R.string.button_delete)).setLeftButton(StringUtils.getString(R.string.button_cancel)).show();
                });


                // Opens a full-size preview; its cancel action asks for confirmation, and the
                // dialog's right button (labelled Delete) removes the image by id.
                binding.getRoot().setOnClickListener(v -> {
                    ImageDialog dialog = new ImageDialog(activity, new ImageDialog.Callback() {
                        @Override
                        public boolean sure(int state) {
                            return true;
                        }

                        @Override
                        public boolean cancel(int state) {
                            getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                                @Override
                                public boolean rightClick(int pos) {
                                    alarmHandlerVM.removeImage(imageInfoM.getId());
                                    return true;
                                }

                                @Override
                                public boolean leftClick(int pos) {
                                    return true;
                                }
                            }).setRightButton(StringUtils.getString(R.string.button_delete)).setLeftButton(StringUtils.getString(R.string.button_cancel)).show();
                            return true;
                        }

                        @Override
                        public boolean initItem(View view) {
                            return false;
                        }
                    });
                    // Images still at state 0, the state given to freshly picked photos, keep the
                    // default dialog; any other state switches it with sigle().
                    if (imageInfoM.getState() != 0) {
                        dialog.sigle();
                    }
                    GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), dialog.getImageView(), null);
                    dialog.show();
                });


            }
        });

        // Created once; onActivityResult forwards picker results to it, which then reach the
        // callback set on each photo tap.
        imageUploadHelper = new ImageUploadHelper(activity);

        binding.photoIV.setOnClickListener(v -> {
            // Same three-item cap as audio, checked before the picker opens.
            if (alarmHandlerVM.getImageCount() >= 3) {
                showToast(StringUtils.getString(R.string.image_limit_hint));
                return;
            }
            // The callback is set again on every tap before the picker dialog is shown.
            imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                @Override
                public void imageSelected(String fileName) {
                    LogUtils.e("image", fileName);
                    // Each picked photo gets a random uuid, its local file path, state 0 with the
                    // waiting-to-upload hint, and the current time, then goes to the view model,
                    // whose image list update refreshes the grid.
                    ImageInfoM imageInfoM = ImageInfoM.builder().uuid(UUID.randomUUID().toString())
                            .localPath(fileName)
                            .state(0).stateHint(StringUtils.getString(R.string.wait_upload_tip))
                            .createTime(System.currentTimeMillis()).build();
                    alarmHandlerVM.addImage(imageInfoM);
                }

                @Override
                public void failed(int code, String msg) {
                    // Code and message are joined with no separator, e.g. code 2 with "denied"
                    // shows "2denied".
                    showToast(code + msg);
                }
            }).getSelectPictureDialog().show();

        });

        // Submits the handling record; only the user name is required, while an empty remark is
        // sent as is.
        binding.rightLL.setOnClickListener(v -> {
            String remark = binding.processingRemark.getText().toString();
            String userName = binding.processingUser.getText().toString();
            if (StringUtils.isEmpty(userName)) {
                showToast(StringUtils.getString(R.string.alarm_toast_4));
                return;
            }

            // The record is built with an empty list; clips and photos held by the view model are
            // not placed in this object here.
            JJAlarmProcessVO vo = new JJAlarmProcessVO(id, remark, userName, Collections.emptyList());
            alarmHandlerVM.save(vo);

        });

    }


    private RecordDialog recordDialog;

    /**
     * Shows the record dialog only after the recording and storage permissions are granted.
     */
    private void permissionRecord() {
        PermissionCheckUtil.checkPermission(AppManager.currentActivity(), StringUtils.getString(R.string.base_dialog_title), StringUtils.getString(R.string.check_permission_title), () -> recordDialog.show(),
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initDialog() {
        // The null check keeps one dialog and one callback for the activity's lifetime.
        if (recordDialog == null) {
            recordDialog = new RecordDialog(weakActivity);
            recordDialog.setCallback(new RecordDialog.Callback() {
                @Override
                public void start() {
                    // Each recording gets a unique file name under the app's external music
                    // directory, e.g. a random UUID followed by ".mp3".
                    String path = weakActivity.get().getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + "/" + UUID.randomUUID().toString() + ".mp3";
                    alarmHandlerVM.recordStart(path);
                }

                @Override
                public void end() {
                    alarmHandlerVM.recordEnd();
                }

                @Override
                public void cancel() {
                    alarmHandlerVM.recordCancel();
                }

            });

        }
    }




    /**
     * Shows a loading dialog on the UI thread, then prepares and starts the clip on the executor
     * under the player lock, because prepare() blocks until the file is ready. On success playPath
     * is set after start() so the refreshed rows show the new clip as playing; on failure playPath
     * is cleared and the error is toasted. The loading dialog is dismissed after either outcome.
     */
    private void audioPlay(AudioFileInfoM audioFileInfoM) {
        showWaitDialog(StringUtils.getString(R.string.loading_tip));
        MyExecutorService.INSTANCE.execute(() -> {
            synchronized (mediaPlayer) {
            if (playerReleased) {
                return;
            }
            // Stops any clip still playing before switching files.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                playPath = "";
            }
            try {
                // Reset again unconditionally so the player is back in its idle state even when
                // the previous clip had already finished or failed.
                mediaPlayer.reset();
                LogUtils.e("getFilePath", audioFileInfoM.getFilePath());
                mediaPlayer.setDataSource(audioFileInfoM.getFilePath());
                mediaPlayer.prepare();
                mediaPlayer.start();
                playPath = audioFileInfoM.getFilePath();
                runOnUiThread(()->{
                    mp3RVImpl.refreshData();
                });
            } catch (Exception e) {
                e.printStackTrace();
                playPath = "";
                runOnUiThread(() -> {
                    mp3RVImpl.refreshData();
                    showToast("failed！" + e.getMessage());
                });

            }
            runOnUiThread(() -> {
                dismissWaitDialog();
            });
            }
        });

    }

    /**
     * Runs on the UI thread and takes the same lock, so it waits for any prepare in progress.
     * playPath is cleared even when nothing is playing, for example after a clip ends, so every
     * row returns to the play icon.
     */
    private void audioPause() {
        synchronized (mediaPlayer) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        playPath = "";
        }
        mp3RVImpl.refreshData();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback whenever the screen leaves the foreground.
        audioPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Under the lock, so a play task already running finishes before release; playerReleased
        // then makes any later queued task return early.
        synchronized (mediaPlayer) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        mediaPlayer.release();
        playerReleased = true;
        playPath = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results so the image helper can deliver the chosen photo to its callback.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBack() {
        // Shared by the back icon; only the right (confirm) button closes the screen, and the left
        // button just dismisses the dialog.
        getAlarmHintDialog(StringUtils.getString(R.string.edit_dialog_leave), new AlarmSimpleCallBack() {


            @Override
            public boolean rightClick(int pos) {
                finish();
                return true;
            }
        }).setRightButton(StringUtils.getString(R.string.edit_dialog_leave_sure)).setLeftButton(StringUtils.getString(R.string.edit_dialog_leave_cancel)).show();
        return false;
    }

}
