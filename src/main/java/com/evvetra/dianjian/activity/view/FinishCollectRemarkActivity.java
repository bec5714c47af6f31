/*
 * Shows a collected item's remark, audio recordings and photos for viewing only. onCreate hides
 * the record, photo and delete controls, disables the remark field, binds CollectRemarkVM LiveData
 * to two RecyclerViewImpl lists and the remark text, then calls collectRemarkVM.init with the id
 * stored in AppManager under "collectId". All audio rows share one MediaPlayer, and playPath holds
 * the file now playing, so each row redraw compares its own path with it to choose the play or
 * pause icon. audioPlay prepares files on MyExecutorService under the player's lock, onStop sets
 * stopped and pauses so a late background load does nothing, and onDestroy releases the player.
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

public class FinishCollectRemarkActivity extends JJBaseActivity {
    private MyLayout_activitycollectremarklay myLayout;
    private ImageUploadHelper imageUploadHelper;
    private RecyclerViewImpl<AudioFileInfoM> mp3RVImpl;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    private RecordDialog recordDialog;
    /**
     * Single player reused for every audio row; its monitor is the lock for the player, stopped
     * and playPath across the UI thread and the executor thread.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Path of the recording now playing, or empty when nothing plays; updateUI matches each row's
     * file path against it.
     */
    private String playPath = "";
    // Guarded by mediaPlayer. True between onStop and the next onStart.
    private boolean stopped;
    /**
     * Read from AppManager in onCreate and passed to collectRemarkVM.init to load this record.
     */
    private Long collectId;
    private CollectRemarkVM collectRemarkVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectremark_lay);
        myLayout = new MyLayout_activitycollectremarklay(this);
        myLayout.backIV.setOnClickListener((View.OnClickListener) v -> FinishCollectRemarkActivity.this.finish());
        collectId = (Long) AppManager.getValue("collectId");

        initDialog();
        // The remark is display-only; the collect observer below fills it, but the user cannot
        // edit it.
        myLayout.reasonET.setEnabled(false);
        collectRemarkVM = getViewMode(CollectRemarkVM.class);
        // These observers use mp3RVImpl and imageRVImpl, which are built further down. LiveData
        // delivers only once the activity is started, after onCreate has returned, so both lists
        // exist by then.
        collectRemarkVM.getCollectLD().observe(this, collectRemarkM -> {
            mp3RVImpl.refreshData(collectRemarkM.getAudioList());
            imageRVImpl.refreshData(collectRemarkM.getImageList());
            // An empty remark leaves the field unchanged rather than clearing it.
            if (!StringUtil.isEmpty(collectRemarkM.getRemark())) {
                myLayout.reasonET.setText(collectRemarkM.getRemark());
            }
        });
        collectRemarkVM.getToastMsgLD().observe(this, s -> showToast(s));
        // Any emitted state finishes the screen; the integer value is not inspected.
        collectRemarkVM.getStateLD().observe(this, integer -> FinishCollectRemarkActivity.this.finish());
        collectRemarkVM.getAudioRecorderLD().observe(this, audioRecorderInfoM -> {
            // State 1 means recording is in progress and only updates the dialog's level and
            // duration. Any other state closes the dialog and reloads the audio list so a new
            // recording shows up.
            if (audioRecorderInfoM.getState() == 1) {
                recordDialog.setVolume(audioRecorderInfoM.getVolume(), audioRecorderInfoM.getDuration());
            } else {
                if (recordDialog != null) {
                    recordDialog.dismiss();
                    collectRemarkVM.getMp3List();
                }
            }
        });
        collectRemarkVM.getImageListLD().observe(this, imageInfoMS -> imageRVImpl.refreshData(imageInfoMS));

        // Set once before any data source is loaded; later plays reuse the same player through
        // reset instead of creating a new one.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp3RVImpl = new RecyclerViewImpl<AudioFileInfoM>(this, myLayout.mp3RV, 1, R.layout.item_audio_lay, new RecyclerViewImpl.Callback<AudioFileInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder itemR, int position, AudioFileInfoM audioFileInfoM) {
                MyLayout_itemaudiolay itemaudiolay = new MyLayout_itemaudiolay(itemR);
                itemaudiolay.timeTV.setText(StringUtil.formatDate(audioFileInfoM.getCreateTime()));
                // Only the playing row shows the pause icon and a seek bar. The bar's max is the
                // player's duration in milliseconds, so its progress can be passed straight to
                // seekTo.
                if (playPath.equals(audioFileInfoM.getFilePath())) {
                    itemaudiolay.playIV.setImageResource(R.drawable.audio_pause);
                    itemaudiolay.processSB.setVisibility(View.VISIBLE);

                    itemaudiolay.processSB.setMax(mediaPlayer.getDuration());
                } else {
                    itemaudiolay.playIV.setImageResource(R.drawable.audio_play);
                    itemaudiolay.processSB.setVisibility(View.GONE);
                }
                itemaudiolay.playIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row other than the playing one switches playback to it, and
                        // tapping the playing row stops it. For example, with A playing, tapping B
                        // stops A and starts B; tapping B again clears playPath, so every row
                        // shows play.
                        if (!playPath.equals(audioFileInfoM.getFilePath())) {
                            audioPlay(audioFileInfoM);
                        } else {
                            audioPause();
                        }
                    }
                });
                itemaudiolay.processSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks only when the drag ends, not on every progress step while the
                        // thumb moves.
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }
                });
            }
        });
        // Recording is not offered on this screen.
        myLayout.soundRecordIV.setVisibility(View.GONE);

        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(this, myLayout.photoRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder itemR, int position, final ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay itemimageinfolay = new MyLayout_itemimageinfolay(itemR);
                GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), itemimageinfolay.imageIV);
                // Deletion is hidden in this view, so the listener below only runs if the icon is
                // shown again.
                itemimageinfolay.deleteIV.setVisibility(View.GONE);
                itemimageinfolay.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FinishCollectRemarkActivity.this.getAlarmHintDialog(StringUtils.getString(R.string.dialog_delete_hint), new AlarmSimpleCallBack() {
                            @Override
                            public boolean leftClick(int id) {
                                return true;
                            }

                            @Override
                            public boolean rightClick(int id) {
                                collectRemarkVM.removeImage(imageInfoM.getId());
                                return true;
                            }
                        }).setRightButton("确认删除")
                                .setLeftButton(StringUtils.getString(R.string.base_dialog_cancel)).show();
                    }
                });
                itemimageinfolay.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageDialog.Callback callback = new ImageDialog.Callback() {

                            @Override
                            public boolean cancel(int id) {
                                // The image dialog's cancel action asks for confirmation first;
                                // only the confirm button calls removeImage.
                                getAlarmHintDialog("是否确认移除该资源？", new AlarmSimpleCallBack() {
                                    @Override
                                    public boolean leftClick(int id) {
                                        return true;
                                    }

                                    @Override
                                    public boolean rightClick(int id) {
                                        collectRemarkVM.removeImage(imageInfoM.getId());
                                        return true;
                                    }
                                }).setRightButton("确认删除")
                                        .setLeftButton(StringUtils.getString(R.string.base_dialog_cancel)).show();
                                return true;
                            }

                            @Override
                            public boolean sure(int id) {
                                return true;
                            }

                            @Override
                            public boolean initItem(View itemV) {
                                return false;
                            }
                        };
                        ImageDialog imageDialog = new ImageDialog(activity, callback);
                        // A non-zero state puts the dialog into sigle mode; state 0 keeps the
                        // default.
                        if (!(0 == imageInfoM.getState())) {
                            imageDialog.sigle();
                        }
                        GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }
        });
        imageUploadHelper = new ImageUploadHelper(activity);
        myLayout.photoIV.setVisibility(View.GONE);
        myLayout.rightLL.setVisibility(View.GONE);
        // Loading starts last, after both lists and the upload helper are in place.
        collectRemarkVM.init(collectId);
    }

    /**
     * Opens the record dialog only after the recording and storage permissions are granted.
     */
    private void permissionRecord() {
        PermissionCheckUtil.checkPermission(AppManager.currentActivity(), "提示", "该应用需要这个权限", new PermissionCheckUtil.OnPermissionListener() {
            @Override
            public void onSuccess() {
                recordDialog.show();
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates the dialog once. Each callback forwards to the view model, which reports progress
     * back through getAudioRecorderLD.
     */
    private void initDialog() {
        if (null == recordDialog) {
            recordDialog = new RecordDialog(weakActivity);
            RecordDialog.Callback callback = new RecordDialog.Callback() {
                @Override
                public void start() {
                    // Each recording gets a new UUID file name under the app's external music
                    // directory, so it does not reuse an earlier file's name.
                    String path = weakActivity.get().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + UUID.randomUUID().toString() + ".mp3";
                    collectRemarkVM.recordStart(path);
                }

                @Override
                public void cancel() {
                    collectRemarkVM.recordCancel();
                }

                @Override
                public void end() {
                    collectRemarkVM.recordEnd();
                }
            };
            recordDialog.setCallback(callback);
        }
    }

    private void audioPlay(final AudioFileInfoM audioFileInfoM) {
        // The wait dialog is closed at the end of the background task on every path, including
        // when stopped skips the load.
        showWaitDialog("加载中...");
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // Holding the lock keeps this stop-load-start sequence from interleaving with
                // audioPause, onStop and onDestroy, which use the same player.
                synchronized (mediaPlayer) {
                    // Nothing is loaded once the screen has stopped; the player may be released.
                    if (!stopped) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            playPath = "";
                        }
                        try {
                            // reset returns the player to the idle state that setDataSource
                            // requires, whatever state the last file left it in.
                            mediaPlayer.reset();
                            LogUtils.e("getFilePath", audioFileInfoM.getFilePath());
                            mediaPlayer.setDataSource(audioFileInfoM.getFilePath());
                            // prepare blocks while the file is read, which is why this runs on the
                            // executor rather than the UI thread.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            // playPath is set only after start succeeds; the list is then redrawn
                            // on the UI thread so the pause icon moves to this row.
                            playPath = audioFileInfoM.getFilePath();
                            weakActivity.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mp3RVImpl.refreshData();
                                }
                            });
                        } catch (final Exception e) {
                            e.printStackTrace();
                            weakActivity.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast("播放失败！" + e.getMessage());
                                }
                            });
                        }
                    }
                }
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitDialog();
                    }
                });
            }
        });
    }

    private void audioPause() {
        // Runs on the UI thread and waits here if audioPlay is in the middle of loading a file.
        synchronized (mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            // playPath is cleared even when nothing was playing, so the redraw below shows the
            // play icon on every row.
            playPath = "";
        }
        mp3RVImpl.refreshData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        synchronized (mediaPlayer) {
            stopped = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stopped is set before pausing, so any audioPlay task still queued sees it and skips
        // loading.
        synchronized (mediaPlayer) {
            stopped = true;
        }
        // audioPause clears playPath, so every row shows the play icon when the screen returns.
        audioPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        synchronized (mediaPlayer) {
            // After release the player cannot be used again. The stopped flag set in onStop keeps
            // a pending audioPlay task from touching it.
            mediaPlayer.release();
            playPath = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are handed to the upload helper.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }
}
