/*
 * Runs a UHF tag reader through the IUHFService to pick one tag EPC and hand it back to the
 * calling activity. Releasing key code 104 toggles inventory on and off, and the first start
 * obtains the service and registers the inventory listener through initUHF. The listener keeps the
 * strongest tag seen: a new EPC replaces cardCode only when its RSSI is at least the stored rssi,
 * with a beep, a vibration and a text update. The next button stops any running inventory and
 * returns cardCode under "result" with RESULT_OK, and onDestroy stops, detaches and closes the
 * reader.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitynfcreadlay;
import com.speedata.libuhf.IUHFService;
import com.speedata.libuhf.UHFManager;
import com.speedata.libuhf.bean.SpdInventoryData;
import com.speedata.libuhf.interfaces.OnSpdInventoryListener;
import com.speedata.libuhf.utils.ErrorStatus;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * 盘点读取NFC标签ID的展示
 */
public class NFCReadActivity extends JJBaseActivity{

    private MyLayout_activitynfcreadlay myLayout;
    /**
     * EPC of the tag currently chosen, and the value returned as "result". It starts as an empty
     * string so the listener can call equals on it without a null check, and the caller receives
     * "" if no tag was ever accepted.
     */
    private String cardCode="";
    /**
     * Signal strength of the chosen tag. It starts at Integer.MIN_VALUE and is reset there on each
     * inventory start, so the first tag read is always accepted, even one whose RSSI fails to
     * parse, since MIN_VALUE >= MIN_VALUE.
     */
    private int rssi = Integer.MIN_VALUE;

    /**
     * Target tag name and code, read from AppManager in onCreate and used only to build the hint
     * text.
     */
    private String aimCardName="";
    private String aimCardCode="";

    ExecutorService executor;
    private IUHFService    iuhfService;

    private MediaPlayer mediaPlayer;
    /**
     * Both flags are set to true in onResume; playBeepSoundAndVibrate checks them before each beep
     * and vibration.
     */
    private boolean playBeep;
    private boolean vibrate;
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_topbar)         //指定状态栏颜色, 不指定则状态栏是透明色
                .init();

        setContentView(R.layout.activity_nfcread_lay);

        myLayout = new MyLayout_activitynfcreadlay(this);

        //初始化视图中的数据
        myLayout.codeResultTV.setText(cardCode);

        TextView title_txt = findViewById(R.id.title_txt);
        title_txt.setText(StringUtils.getString(R.string.tag_code_title));

        aimCardName = (String)AppManager.getValue("aimCardName");
        aimCardCode = (String)AppManager.getValue("aimCardCode");
        // The hint reads as the hint string followed by name(code), for example a name "Pump" and
        // code "07" give "...Pump(07)".
        myLayout.aimHintTV.setText(StringUtils.getString(R.string.tag_code_hint)+ aimCardName + "(" + aimCardCode + ")");

        myLayout.topBar.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        myLayout.nextB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops scanning before the activity finishes so the reader is not left running;
                // isStart guards against stopping an inventory that was never started.
                if (iuhfService!=null && isStart) iuhfService.inventoryStop();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", cardCode);
                intent.putExtras(bundle);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    /**
     * Obtains the reader service, attaches the inventory listener and opens the device. If
     * getUHFService throws or returns null, it returns with iuhfService still null, and the
     * inventoryStart call in onKeyUp then throws into that method's catch, so isStart stays false.
     * A nonzero openDev result only shows a toast; the service and listener are kept.
     */
    private void initUHF(){
        try {
            MyLog.err("UHF UHFManager.getUHFService");
            iuhfService = UHFManager.getUHFService(activity);
        } catch (final Exception e) {
            MyLog.err("UHF UHFManager.getUHFService err "+e.getMessage());
            try{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(StringUtils.getString(R.string.uhf_load_failed_hint) + e.getMessage());
                    }
                });
            }catch (Exception e1){
                e1.printStackTrace();
            }
            e.printStackTrace();
            return;
        }
        if (iuhfService == null) {
            MyLog.err("UHF UHFManager.getUHFService iuhfService = null ");
            return;
        }


        // View updates in these callbacks are posted with runOnUiThread, while cardCode and rssi
        // are written directly in the callback.
        iuhfService.setOnInventoryListener(new OnSpdInventoryListener(){

            @Override
            public void getInventoryData(SpdInventoryData data) {
                String epc = data.getEpc();
                // Worked trace: with "A" chosen at -60, reading "B" at "-55" passes -55 >= -60 and
                // switches to B. A later "B" at "-70" only refreshes rssi to -70, so "A" at "-65"
                // then passes -65 >= -70 and switches back.
                if (epc!=null && !cardCode.equals(epc)) {
                    MyLog.err("kkk:::: "+epc+" _ "+data.rssi);

                    int rssiTmp = Integer.MIN_VALUE;
                    try {
                        // An RSSI that fails to parse leaves rssiTmp at MIN_VALUE, which passes
                        // the check below only while rssi is still MIN_VALUE.
                        rssiTmp = Integer.parseInt(data.rssi);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (rssiTmp>=rssi) {
                        //播放声音
                        playBeepSoundAndVibrate();

                        // rssi and cardCode are updated before the UI post, and the Runnable reads
                        // cardCode when it runs, so it shows the latest chosen EPC.
                        rssi = rssiTmp;

                        cardCode = epc;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myLayout.codeResultTV.setText(cardCode);
                            }
                        });
                    }
                }else if (epc!=null && cardCode.equals(epc)){
                    try {
                        rssi = Integer.parseInt(data.rssi);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onInventoryStatus(final int status) {
                LogUtils.e("盘点失败回调", status, ErrorStatus.getErrorStatus(NFCReadActivity.this, status), UHFManager.getUHFModel());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(StringUtils.getString(R.string.scan_failed_hint)+status);
                    }
                });
                if (status == 65278) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myLayout.nfcHintTV.setText(StringUtils.getString(R.string.uhf_reboot_hint));
                        }
                    });
                    iuhfService.closeDev();
                    // SystemClock.sleep blocks whichever thread delivered this callback for the
                    // full second between close and open.
                    SystemClock.sleep(1000);
                    iuhfService.openDev();
                    iuhfService.inventoryStart();
                    isStart = true;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myLayout.nfcHintTV.setText(StringUtils.getString(R.string.scanning_hint));
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myLayout.nfcHintTV.setText(StringUtils.getString(R.string.uhf_reboot_hint)+status);
                        }
                    });
                    iuhfService.closeDev();
                    SystemClock.sleep(1000);
                    iuhfService.openDev();
                    iuhfService.inventoryStart();
                    isStart = true;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myLayout.nfcHintTV.setText(StringUtils.getString(R.string.scanning_hint));
                        }
                    });
                }
            }

        });


        // openDev reports success as 0; any other value leads only to the toast.
        if (iuhfService.openDev() != 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(StringUtils.getString(R.string.uhf_load_failed_hint2));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // The beep player is built on every resume but only once, because initBeepSound skips
        // creation while mediaPlayer is non-null.
        super.onResume();
        //实例化声音类
        playBeep = true;
        initBeepSound();
        vibrate = true;
    }

    /**
     * 页面销毁时的处理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in this order: stop any running inventory, detach the listener so no
        // callback reaches this activity's views, close the device, then drop the reference and
        // close the shared service.
        if (iuhfService != null) {
            if (isStart)iuhfService.inventoryStop();
            iuhfService.setOnInventoryListener(null);
            iuhfService.closeDev();
            iuhfService = null;
            UHFManager.closeUHFService();
        }
    }

    /**
     * Builds the beep player at most once. It is skipped unless playBeep is set, or when a player
     * already exists. If loading fails the player is dropped and later beeps are skipped.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // Preparing synchronously here lets mediaPlayer.start() in playBeepSoundAndVibrate
                // play without a separate prepare step.
                mediaPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Called from the inventory listener each time a new tag is accepted; if the beep player
     * failed to load, only the vibration happens.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * True while an inventory is believed running. onKeyUp and the status-restart path set it
     * true, and only the key-stop path clears it. The next button and onDestroy read it to decide
     * whether to call inventoryStop.
     */
    boolean isStart = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are only logged here; all scanning control happens on key release.
        MyLog.err(">>>>>> onKeyDown "+keyCode + " _ " + isStart);

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        MyLog.err(">>>>>> onKeyUp "+keyCode + " _ " + isStart);
        // Releasing key 104 toggles scanning. Starting resets rssi so the new scan picks the
        // strongest tag afresh. cardCode is kept, so a first read of the already chosen EPC only
        // refreshes its strength.
        if (keyCode == 104 && !isStart) {
            try {
                MyLog.err(">>>>>> inventoryStart");
                rssi = Integer.MIN_VALUE;
                if (iuhfService==null){
                    initUHF();
                }
                iuhfService.inventoryStart();
                isStart = true;
                myLayout.nfcHintTV.setText(StringUtils.getString(R.string.scanning_hint));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (keyCode == 104 && isStart) {
            try {
                MyLog.err(">>>>>> inventoryStop");
                // The hint changes to the stop text only after inventoryStop returns; if it
                // throws, isStart stays true.
                iuhfService.inventoryStop();
                isStart = false;
                myLayout.nfcHintTV.setText(StringUtils.getString(R.string.scan_stop_hint));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
