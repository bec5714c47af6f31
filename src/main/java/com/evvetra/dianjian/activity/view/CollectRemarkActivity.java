/*
 * Edits the remark for one collected record: a typed reason, up to three recorded audio clips and
 * up to three photos, all held by CollectRemarkVM and shown in two RecyclerViewImpl lists.
 * onCreate wires LiveData observers that refresh the lists and close the screen, builds both
 * lists, and then calls init with the collectId read from AppManager. Recording goes from a
 * permission check to RecordDialog, whose callbacks drive recordStart, recordEnd and recordCancel
 * on the view model. Playback uses one shared MediaPlayer. playPath names the clip being played
 * and decides each row's icon, and the player, playPath and the stopped flag are changed under the
 * player's lock because loading runs on MyExecutorService.
 */
package com.evvetra.dianjian.activity.view;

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
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitycollectremarklay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemaudiolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.utils.ImageUploadHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.CollectRemarkVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.dialog.RecordDialog;
import com.evvetra.dianjian.utils.PermissionCheckUtil;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;
import com.ixmero.wskbase.utils.StringUtil;

import java.util.UUID;

public class CollectRemarkActivity extends JJBaseActivity {
    private MyLayout_activitycollectremarklay myLayout;
    private CollectRemarkVM collectRemarkVM;

    private RecyclerViewImpl<AudioFileInfoM> mp3RVImpl;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    private RecordDialog recordDialog;
    private Long collectId;
    private ImageUploadHelper imageUploadHelper;

    /**
     * One player is shared by every audio row. Its monitor also guards playPath and stopped across
     * the UI thread and the executor thread, and it is released only in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Path of the clip loaded for playback, cleared to an empty string when nothing plays.
     * updateUI compares each row's file path with it to choose between the pause icon with a
     * visible seek bar and the play icon with a hidden one.
     */
    private String playPath = "";
    // Guarded by mediaPlayer. True between onStop and the next onStart.
    private boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectremark_lay);
        myLayout = new MyLayout_activitycollectremarklay(CollectRemarkActivity.this);
        myLayout.backIV.setOnClickListener(view -> onBack());

        collectId = (Long) AppManager.getValue("collectId");

        // The dialog is created before the observers are registered because the recorder observer
        // calls recordDialog.setVolume.
        initDialog();


        collectRemarkVM = getViewMode(CollectRemarkVM.class);
        // Refreshes both lists from the loaded remark. The reason text is set only when the stored
        // remark is non-empty, so an empty remark leaves the edit field as it is.
        collectRemarkVM.getCollectLD().observe(this, collectRemarkM -> {
            mp3RVImpl.refreshData(collectRemarkM.getAudioList());
            imageRVImpl.refreshData(collectRemarkM.getImageList());
            if (!StringUtil.isEmpty(collectRemarkM.getRemark())) {
                myLayout.reasonET.setText(collectRemarkM.getRemark());
            }
        });
        collectRemarkVM.getToastMsgLD().observe(this, this::showToast);
        // Any value posted on the state stream finishes the activity, whatever it holds.
        collectRemarkVM.getStateLD().observe(this, state -> {
            finish();
        });

        // State 1 means recording is in progress, and the dialog shows its volume and duration.
        // Any other state ends the recording: the dialog is dismissed and the clip list is
        // reloaded from the view model so the new file appears.
        collectRemarkVM.getAudioRecorderLD().observe(this, audioRecorderInfoM -> {
            if (audioRecorderInfoM.getState() == 1) {
                recordDialog.setVolume(audioRecorderInfoM.getVolume(), audioRecorderInfoM.getDuration());
            } else {
                if (recordDialog != null) {
                    recordDialog.dismiss();
                    collectRemarkVM.getMp3List();
                }
            }
        });

        collectRemarkVM.getImageListLD().observe(this, m -> {
            imageRVImpl.refreshData(m);
        });

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // When a clip finishes, playPath is cleared and the list is redrawn so that row returns to
        // the play icon and hides its seek bar.
        mediaPlayer.setOnCompletionListener(mp -> {
            playPath = "";
            mp3RVImpl.refreshData();
        });
        mp3RVImpl = new RecyclerViewImpl<AudioFileInfoM>(this, myLayout.mp3RV, 1, R.layout.item_audio_lay,
                new RecyclerViewImpl.Callback<AudioFileInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, AudioFileInfoM audioFileInfoM) {
                        MyLayout_itemaudiolay myLayout = new MyLayout_itemaudiolay(holder);
                        myLayout.timeTV.setText(StringUtil.formatDate(audioFileInfoM.getCreateTime()));

                        // Only the row whose path matches playPath shows playback controls. The
                        // seek bar max is the player's duration in milliseconds, so its progress
                        // can be passed straight to seekTo.
                        if (playPath.equals(audioFileInfoM.getFilePath())) {
                            myLayout.playIV.setImageResource(R.drawable.audio_pause);
                            myLayout.processSB.setVisibility(View.VISIBLE);
                            myLayout.processSB.setMax(mediaPlayer.getDuration());
                        } else {
                            myLayout.playIV.setImageResource(R.drawable.audio_play);
                            myLayout.processSB.setVisibility(View.GONE);
                        }
                        myLayout.playIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a different row starts that clip, and audioPlay stops
                                // whatever was playing first. Tapping the playing row stops it
                                // instead.
                                if (!playPath.equals(audioFileInfoM.getFilePath())) {
                                    audioPlay(audioFileInfoM);
                                } else {
                                    audioPause();
                                }
                            }
                        });

                        myLayout.processSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            // The position is applied only when the user releases the thumb, not
                            // on every progress change.
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // 将拖动后的进度应用到音频播放位置上
                                mediaPlayer.seekTo(seekBar.getProgress());
                            }
                        });
                    }

                    @Override
                    public void deleteItem(int position, AudioFileInfoM audioFileInfoM) {
                        // Cancel refreshes the list so the row is drawn again as it was. Confirm
                        // asks the view model to remove the clip by its id.
                        getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                            @Override
                            public boolean leftClick(int position) {
                                mp3RVImpl.refreshData();
                                return true;
                            }

                            @Override
                            public boolean rightClick(int position) {
                                collectRemarkVM.removeAudio(audioFileInfoM.getId());
                                return true;
                            }
                        }).setRightButton(StringUtils.getString(R.string.button_delete))
                                .setLeftButton(StringUtils.getString(R.string.button_cancel)).show();
                    }
                });
        mp3RVImpl.rightDelete();


        myLayout.soundRecordIV.setOnClickListener(view -> {
            // The three-clip limit uses the view model's count and is checked before any
            // permission is requested.
            if (collectRemarkVM.getAudioCount() >= 3) {
                showToast(StringUtils.getString(R.string.record_limit_hint));
                return;
            }
            permissionRecord();
        });


        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(this, myLayout.photoRV, 3,
                R.layout.item_imageinfo_lay,
                new RecyclerViewImpl.Callback<ImageInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, ImageInfoM imageInfoM) {
                        MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(holder);
                        // Each photo loads from its local path. The delete icon is hidden, so
                        // deletion in this grid goes through the preview dialog below.
                        GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), myLayout.imageIV);
                        myLayout.deleteIV.setVisibility(View.GONE);
                        myLayout.deleteIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                                    @Override
                                    public boolean leftClick(int position) {
                                        return true;
                                    }

                                    @Override
                                    public boolean rightClick(int position) {
                                        collectRemarkVM.removeImage(imageInfoM.getId());
                                        return true;
                                    }
                                }).setRightButton(StringUtils.getString(R.string.button_delete))
                                        .setLeftButton(StringUtils.getString(R.string.button_cancel)).show();
                            }
                        });
                        myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping a photo opens a preview. Its cancel action asks for
                                // confirmation and then removes the image by id, and its sure
                                // action only closes it.
                                ImageDialog imageDialog = new ImageDialog(activity, new ImageDialog.Callback() {
                                    @Override
                                    public boolean initItem(View view) {
                                        return false;
                                    }

                                    @Override
                                    public boolean cancel(int position) {
                                        getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                                            @Override
                                            public boolean leftClick(int position) {
                                                return true;
                                            }

                                            @Override
                                            public boolean rightClick(int position) {
                                                collectRemarkVM.removeImage(imageInfoM.getId());
                                                return true;
                                            }
                                        }).setRightButton(StringUtils.getString(R.string.button_delete))
                                                .setLeftButton(StringUtils.getString(R.string.button_cancel)).show();
                                        return true;
                                    }

                                    @Override
                                    public boolean sure(int position) {
                                        return true;
                                    }
                                });
                                // Images created in imageSelected start at state 0. Any other
                                // state switches the dialog with sigle before it is shown.
                                if (imageInfoM.getState() != 0) {
                                    imageDialog.sigle();
                                }
                                GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                                imageDialog.show();
                            }
                        });
                    }
                });

        // The helper is created here so onActivityResult can forward picker results to it.
        imageUploadHelper = new ImageUploadHelper(activity);
        myLayout.photoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three-image limit uses the view model's count and is checked before the
                // picture dialog opens.
                if (collectRemarkVM.getImageCount() >= 3) {
                    showToast(StringUtils.getString(R.string.image_limit_hint));
                    return;
                }

                imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                    @Override
                    public void imageSelected(String path) {
                        LogUtils.e("image", path);
                        // A newly picked image gets a random uuid, its local path, state 0 with
                        // the waiting-for-upload hint, and the current time, and is then handed to
                        // the view model.
                        ImageInfoM imageInfoM = ImageInfoM.builder()
                                .uuid(UUID.randomUUID().toString())
                                .localPath(path)
                                .state(0)
                                .stateHint(StringUtils.getString(R.string.wait_upload_tip))
                                .createTime(System.currentTimeMillis())
                                .build();
                        collectRemarkVM.addImage(imageInfoM);
                    }

                    @Override
                    public void failed(int type, String msg) {
                        showToast(type + " " + msg);
                    }
                })
                        .getSelectPictureDialog()
                        .show();
            }
        });

        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current text. The screen closes only when the view model posts on the
                // state stream.
                String reason = myLayout.reasonET.getText().toString();
                collectRemarkVM.save(reason);
            }
        });

        // Called last so that every observer and both lists exist before the first data arrives.
        collectRemarkVM.init(collectId);
    }

    private void permissionRecord() {
        // Asks for the microphone and external storage permissions together. The record dialog
        // opens only from onSuccess.
        PermissionCheckUtil.checkPermission(AppManager.currentActivity(), StringUtils.getString(R.string.base_dialog_title),
                StringUtils.getString(R.string.check_permission_title),
                new PermissionCheckUtil.OnPermissionListener() {
                    @Override
                    public void onSuccess() {
                        recordDialog.show();
                    }
                }, Manifest.permission.RECORD_AUDIO
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initDialog() {
        // The dialog and its callback are built once. Later calls keep the same instance.
        if (recordDialog == null) {
            recordDialog = new RecordDialog(weakActivity);
            recordDialog.setCallback(new RecordDialog.Callback() {
                @Override
                public void start() {
                    // Each recording gets a fresh file in the app's external Music directory,
                    // named by a random UUID with ".mp3", for example "<musicDir>/<uuid>.mp3". The
                    // path is handed to the view model to record into.
                    String appDir = weakActivity.get().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/";
                    String fileName = UUID.randomUUID().toString();
                    String path = appDir + fileName + ".mp3";
                    collectRemarkVM.recordStart(path);
                }

                @Override
                public void end() {
                    collectRemarkVM.recordEnd();
                }

                @Override
                public void cancel() {
                    collectRemarkVM.recordCancel();
                }
            });
        }
    }

    /**
     * The wait dialog is shown on the UI thread, and prepare runs on the executor because it
     * blocks while the file loads. The whole load holds the player's lock, so onStop and onDestroy
     * cannot stop or release the player in the middle of it.
     */
    private void audioPlay(AudioFileInfoM audioFileInfoM) {
        showWaitDialog(StringUtils.getString(R.string.loading_tip));
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (mediaPlayer) {
                    // Nothing is loaded once the screen has stopped; the player may be released.
                    if (!stopped) {
                        // A clip that is still playing is stopped and its path cleared before the
                        // new one loads.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            playPath = "";
                        }
                        try {
                            // Reset is needed before every setDataSource, including after a clip
                            // has completed, when isPlaying is false but the player is not idle.
                            mediaPlayer.reset();
                            LogUtils.e("getFilePath", audioFileInfoM.getFilePath());
                            mediaPlayer.setDataSource(audioFileInfoM.getFilePath());
                            // playPath is set before prepare so the refresh after start marks this row as
                            // playing; on failure it is cleared again.
                            playPath = audioFileInfoM.getFilePath();
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            weakActivity.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mp3RVImpl.refreshData();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            playPath = "";
                            weakActivity.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mp3RVImpl.refreshData();
                                    showToast("failed！" + e.getMessage());
                                }
                            });
                        }
                    }
                }
                // Runs outside the lock and on every path, whether the clip loaded, failed or was
                // skipped, so the wait dialog never stays open.
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitDialog();
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread. It stops and resets only a playing player, but always clears
     * playPath, so a row whose load failed or completed also returns to the play icon. The redraw
     * happens after the lock is released.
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
    protected void onStop() {
        super.onStop();
        // The flag is set before stopping playback so that a load already queued on the executor
        // skips its work.
        synchronized (mediaPlayer) {
            stopped = true;
        }
        audioPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the flag allows clips to be loaded again after the screen returns to the
        // foreground.
        synchronized (mediaPlayer) {
            stopped = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // Release happens under the lock so it cannot interleave with a load running in audioPlay.
        synchronized (mediaPlayer) {
            mediaPlayer.release();
            playPath = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the image helper, which reports a picked path through
        // imageSelected.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBack() {
        // Asks before leaving. Only the confirm button finishes the screen, and the cancel button
        // just closes the dialog.
        getAlarmHintDialog(StringUtils.getString(R.string.edit_dialog_leave), new AlarmSimpleCallBack() {
            @Override
            public boolean leftClick(int position) {
                return super.leftClick(position);
            }

            @Override
            public boolean rightClick(int position) {
                finish();
                return true;
            }
        }).setRightButton(StringUtils.getString(R.string.edit_dialog_leave_sure)).setLeftButton(StringUtils.getString(R.string.edit_dialog_leave_cancel)).show();
        return false;
    }
}
