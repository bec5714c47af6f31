package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.BleSensorVB24HM;
import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.http.jj.EvveTraInfo;
import com.evvetra.dianjian.http.jj.EvveTraSet;
import com.evvetra.dianjian.http.jj.EvveTraUpload;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorVB24H;
import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * View model for the configuration screen of one connected VB24H sensor. Over BLE it reads the
 * sensor's parameters, then loads the cloud record of the sensor. It writes edited parameters back
 * to the sensor in a chain (collect parameters, intervals, alarm limits, WLAN), and uploads the
 * configuration to the cloud.
 */
public class SensorConfigVM extends BaseViewModel {

    /**
     * Interval value that tells the sensor a collection is switched off.
     */
    public static final long INTERVAL_OFF = 0xFFFFFFFFL;

    private MutableLiveData<BleSensorVB24HM> sensorConfigLD = new MutableLiveData<>();
    private MutableLiveData<EvveTraInfo> sensorInfoLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> paramConfigLD = new MutableLiveData<>();

    private BleSensorVB24H bleSensorVB24H;
    private String sensorId;
    private EvveTraInfo evveTraInfo;

    public SensorConfigVM() {
    }

    public LiveData<BleSensorVB24HM> getSensorConfigLD() {
        return sensorConfigLD;
    }

    public LiveData<EvveTraInfo> getSensorInfoLD() {
        return sensorInfoLD;
    }

    public LiveData<Boolean> getParamConfigLD() {
        return paramConfigLD;
    }

    /**
     * Finds the connected sensor by MAC and starts the parameter read. The wait dialog shown here
     * is closed by the read's callbacks.
     */
    public void refresh(String mac) {
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
        BleSensor bleSensor = mac == null ? null : BleUtils.getBleSensorMap().get(mac);
        bleSensorVB24H = bleSensor instanceof BleSensorVB24H ? (BleSensorVB24H) bleSensor : null;
        if (bleSensorVB24H == null) {
            LogUtils.i("bleSensorVB24H is null");
            sensorConfigLD.postValue(null);
            waitDialogLD.postValue(waitDialogM.dismiss());
            toastLD.postValue(StringUtils.getString(R.string.exception_notfound));
            return;
        }
        readParam();
    }

    /**
     * Reads the parameter block (0x32). On success the configuration is built from the sensor's
     * state and the cloud record is loaded for the sensor id it carries.
     */
    public void readParam() {
        bleSensorVB24H.readParam(new BleSensorVB24H.Callback() {
            @Override
            public void sendFailed() {
                sensorConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue("参数读取指令发送失败");
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                MyLog.err("sensor readParam", bleSensorVB24H.toString());
                BleSensorVB24HM sensorM = new BleSensorVB24HM();
                sensorM.init(bleSensorVB24H);
                sensorId = sensorM.getSensorId();
                sensorConfigLD.postValue(sensorM);
                waitDialogLD.postValue(waitDialogM.dismiss());
                getSensorInfo();
            }

            @Override
            public void failed() {
                sensorConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue("参数读取失败");
            }
        });
    }

    /**
     * Posts the last values read from the sensor again, dropping unsaved edits.
     */
    public void resetConfig() {
        if (bleSensorVB24H == null) {
            sensorConfigLD.postValue(null);
            return;
        }
        BleSensorVB24HM sensorM = new BleSensorVB24HM();
        sensorM.init(bleSensorVB24H);
        sensorConfigLD.postValue(sensorM);
    }

    /**
     * Loads the cloud record for sensorId and keeps it for the upload, which needs the ids of its
     * collection sets.
     */
    public void getSensorInfo() {
        new MyApiImpl<EvveTraInfo>(new MyApiImpl.Callback<EvveTraInfo>() {
            @Override
            public Call<JJBase<EvveTraInfo>> http() {
                return MyApi.INSTANCE.api.getSensorInfo(sensorId);
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onFail(int errCode, String msg) {
                toastLD.postValue(errCode + " " + msg);
            }

            @Override
            public void onSuccess(EvveTraInfo result) {
                evveTraInfo = result;
                sensorInfoLD.postValue(result);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });
    }

    /**
     * Writes the edited configuration to the sensor. A switched-off collection is written with
     * the interval INTERVAL_OFF. Every value the sensor needs must be known, else nothing is sent.
     */
    public void updateParam(BleSensorVB24HM m) {
        if (bleSensorVB24H == null) {
            LogUtils.i("bleSensorVB24H is null");
            toastLD.postValue(StringUtils.getString(R.string.exception_notfound));
            return;
        }
        if (m == null
                || m.getMiddleFLevel() == null || m.getHighFLevel() == null
                || m.getMiddleFPoint() == null || m.getHighFPoint() == null || m.getHighFLongPoint() == null
                || (m.isMiddleBool() && m.getMiddleFInterval() == null)
                || (m.isHighBool() && m.getHighFInterval() == null)
                || (m.isHighLongBool() && m.getHighFLongInterval() == null)
                || m.getListerTime() == null || m.getCharacterCollectInterval() == null
                || m.getCharacterUploadInterval() == null
                || m.getMiddleFEnvelopeMaxX() == null || m.getMiddleFEnvelopeMinX() == null
                || m.getMiddleFEnvelopeMaxY() == null || m.getMiddleFEnvelopeMinY() == null
                || m.getMiddleFEnvelopeMaxZ() == null || m.getMiddleFEnvelopeMinZ() == null
                || m.getMiddleFVMaxX() == null || m.getMiddleFVMaxY() == null || m.getMiddleFVMaxZ() == null
                || m.getWlanF() == null || m.getWlanChannel() == null) {
            toastLD.postValue(StringUtils.getString(R.string.request_failed) + "!!");
            return;
        }
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
        updateCollectParam(m);
    }

    private void updateCollectParam(BleSensorVB24HM m) {
        bleSensorVB24H.updateCollectParam(m.getMiddleFLevel(), m.getHighFLevel(),
                m.getMiddleFPoint(), m.getHighFPoint(), m.getHighFLongPoint(),
                stepCallback("采集参数设置", () -> updateCollectInterval(m)));
    }

    private void updateCollectInterval(BleSensorVB24HM m) {
        bleSensorVB24H.updateCollectInterval(
                m.isMiddleBool() ? m.getMiddleFInterval() : INTERVAL_OFF,
                m.isHighBool() ? m.getHighFInterval() : INTERVAL_OFF,
                m.isHighLongBool() ? m.getHighFLongInterval() : INTERVAL_OFF,
                m.getListerTime(),
                m.getCharacterCollectInterval(),
                m.getCharacterUploadInterval(),
                stepCallback("采集间隔设置", () -> updateCollectTask(m)));
    }

    private void updateCollectTask(BleSensorVB24HM m) {
        bleSensorVB24H.updateCollectTask(
                m.getMiddleFEnvelopeMaxX(), m.getMiddleFEnvelopeMinX(),
                m.getMiddleFEnvelopeMaxY(), m.getMiddleFEnvelopeMinY(),
                m.getMiddleFEnvelopeMaxZ(), m.getMiddleFEnvelopeMinZ(),
                m.getMiddleFVMaxX(), m.getMiddleFVMaxY(), m.getMiddleFVMaxZ(),
                stepCallback("报警参数设置", () -> updateWlan(m)));
    }

    /**
     * Last write step. paramConfigLD gets true only when every write succeeded, and the parameters
     * are then read back from the sensor.
     */
    private void updateWlan(BleSensorVB24HM m) {
        bleSensorVB24H.updateWlan(m.getWlanF(), m.getWlanChannel(),
                stepCallback("无线设置", () -> {
                    toastLD.postValue("参数设置成功");
                    paramConfigLD.postValue(true);
                    readParam();
                }));
    }

    /**
     * One write step: success runs next, a failed send or a failed reply ends the chain with a
     * toast naming the step.
     */
    private BleSensorVB24H.Callback stepCallback(String step, Runnable next) {
        return new BleSensorVB24H.Callback() {
            @Override
            public void sendSuccess() {
            }

            @Override
            public void sendFailed() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(step + "指令发送失败");
            }

            @Override
            public void success() {
                next.run();
            }

            @Override
            public void failed() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(step + "失败");
            }
        };
    }

    /**
     * Uploads the configuration to the cloud record of the sensor. Device values in hundredths are
     * sent as decimals; the collection sets keep the ids of the cloud record.
     */
    public void uploadConfigToCloud(BleSensorVB24HM m) {
        if (m == null || sensorId == null) {
            toastLD.postValue(StringUtils.getString(R.string.request_failed) + "!!");
            return;
        }
        EvveTraUpload upload = new EvveTraUpload();
        upload.setSensorId(sensorId);
        upload.setAZHighCMax(hundredths(m.getHighFAMaxZ()));
        upload.setEnvelopeXCMax(hundredths(m.getMiddleFEnvelopeMaxX()));
        upload.setEnvelopeYCMax(hundredths(m.getMiddleFEnvelopeMaxY()));
        upload.setEnvelopeZCMax(hundredths(m.getMiddleFEnvelopeMaxZ()));
        upload.setVXCMax(hundredths(m.getMiddleFVMaxX()));
        upload.setVYCMax(hundredths(m.getMiddleFVMaxY()));
        upload.setVZCMax(hundredths(m.getMiddleFVMaxZ()));
        upload.setLowZSs(hundredths(m.getMiddleFAStopZ()));
        upload.setHighZSs(hundredths(m.getHighFAStopZ()));
        upload.setSleepT(m.getListerTime() == null ? null : m.getListerTime().intValue());
        upload.setWirelessChannel(m.getWlanChannel());
        upload.setWirelessFrequency(m.getWlanF());

        List<EvveTraSet> setList = new ArrayList<>();
        setList.add(buildSet(0, evveTraInfo == null ? null : evveTraInfo.getMiddleSetId(),
                m.isMiddleBool(), m.getMiddleFInterval(),
                ConfigHelper.getMiddleFNoUnit(m.getMiddleFLevel()),
                ConfigHelper.getMiddlePointInt(m.getMiddleFPoint())));
        setList.add(buildSet(1, evveTraInfo == null ? null : evveTraInfo.getHighSetId(),
                m.isHighBool(), m.getHighFInterval(),
                ConfigHelper.getHighFNoUnit(m.getHighFLevel()),
                ConfigHelper.getHighPointInt(m.getHighFPoint())));
        setList.add(buildSet(2, evveTraInfo == null ? null : evveTraInfo.getHighLongSetId(),
                m.isHighLongBool(), m.getHighFLongInterval(),
                ConfigHelper.getHighFNoUnit(m.getHighFLevel()),
                ConfigHelper.getHighLongPointInt(m.getHighFLongPoint())));
        upload.setSensorSetList(setList);

        new MyApiImpl<Object>(new MyApiImpl.Callback<Object>() {
            @Override
            public Call<JJBase<Object>> http() {
                return MyApi.INSTANCE.api.sensorConfigUpload(upload);
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.uploading_tip)));
            }

            @Override
            public void onFail(int errCode, String msg) {
                toastLD.postValue(errCode + " " + msg);
            }

            @Override
            public void onSuccess(Object result) {
                // Reloads the cloud record so sensorInfoLD reflects the uploaded values.
                getSensorInfo();
                toastLD.postValue(StringUtils.getString(R.string.success_upload_tip));
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });
    }

    /**
     * mhfFlag: 0 middle frequency, 1 high frequency, 2 long high-frequency wave.
     */
    private EvveTraSet buildSet(int mhfFlag, Long id, boolean use, Long interval, String hz, Integer wavePoint) {
        EvveTraSet set = new EvveTraSet();
        set.setId(id);
        set.setMhfFlag(mhfFlag);
        set.setMhfUse(use ? 1 : 0);
        set.setSamplingInterval(interval == null ? null : interval.intValue());
        set.setMhfHz(hz);
        set.setWavePoint(wavePoint);
        return set;
    }

    private static Double hundredths(Integer value) {
        return value == null ? null : value / 100d;
    }
}
