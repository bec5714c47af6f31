/*
 * Reads a Bluetooth gateway's identity, network and parameter settings over BLE, fetches its cloud
 * record over HTTP, and writes new network and wireless settings either to the gateway over BLE or
 * to the cloud. refresh finds the gateway by MAC in BleUtils' sensor map and starts a chain of
 * asynchronous reads, where each callback starts the next step: readId, readNetworkInfo,
 * readParam, readParam2, then getGatewayInfo. Results reach the screen through four LiveData
 * streams plus the inherited wait-dialog and toast streams, all set with postValue, which may be
 * called off the main thread. refresh must run before the read and update methods, since only
 * updateParam checks bleSensorGateway for null.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.GatewayM;
import com.evvetra.dianjian.activity.model.GatewayNetworkM;
import com.evvetra.dianjian.activity.view.JJGatewayUpload;
import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJGateway;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorGateway;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;

import retrofit2.Call;

public class GatewayInfoVM extends BaseViewModel {

    /**
     * Cloud record of the gateway, posted after each successful getGatewayInfo.
     */
    private MutableLiveData<JJGateway> gatewayInfoLD = new MutableLiveData<>();
    /**
     * Parameters read over BLE; null means the gateway was not found or a step of the read chain
     * failed.
     */
    private MutableLiveData<GatewayM> gatewayConfigLD = new MutableLiveData<>();
    /**
     * Posted true only after updateNetwork and updateWlan both succeed; the failure paths never
     * post false.
     */
    private MutableLiveData<Boolean> paramConfigLD = new MutableLiveData<>();
    /**
     * Network settings read over BLE, or null when that read fails.
     */
    private MutableLiveData<GatewayNetworkM> gatewayNetworkLD = new MutableLiveData<>();

    /**
     * Set by refresh; null when the MAC is missing from the sensor map or is not a gateway.
     */
    private BleSensorGateway bleSensorGateway;
    /**
     * Taken from the caller's model in refresh, then replaced by the id read in readParam2; used
     * by the cloud lookup and the upload.
     */
    private String gatewayId;
    /**
     * Last cloud record received, kept alongside the posted value.
     */
    private JJGateway jjGateway;

    public GatewayInfoVM() {
    }

    public LiveData<JJGateway> getGatewayInfoLD() {
        return gatewayInfoLD;
    }

    public LiveData<GatewayM> getGatewayConfigLD() {
        return gatewayConfigLD;
    }

    public LiveData<Boolean> getParamConfigLD() {
        return paramConfigLD;
    }

    public LiveData<GatewayNetworkM> getGatewayNetworkLD() {
        return gatewayNetworkLD;
    }

    /**
     * The wait dialog shown here stays up until the step that ends the read chain dismisses it.
     */
    public void refresh(GatewayM gatewayM) {
        gatewayId = gatewayM.getId();
        BleSensor bleSensor;
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
        bleSensor = BleUtils.getBleSensorMap().get(gatewayM.getMac());
        // instanceof is false for null as well, so a MAC that is not in the map and a sensor that
        // is not a gateway both take the null branch below.
        if (bleSensor instanceof BleSensorGateway) {
            bleSensorGateway = (BleSensorGateway) bleSensor;
        } else {
            bleSensorGateway = null;
        }
        if (bleSensorGateway == null) {
            LogUtils.i("bleSensorGateway is null");
            gatewayConfigLD.postValue(null);
            waitDialogLD.postValue(waitDialogM.dismiss());
            return;
        }
        LogUtils.i("bleSensorGateway readParam");
        readId();
    }

    public void readId() {
        // First step of the read chain. Success moves on to readNetworkInfo. Either failure ends
        // the chain with a null config, a dismissed dialog and its own message.
        bleSensorGateway.readId(new BleSensorGateway.Callback() {
            @Override
            public void sendFailed() {
                gatewayConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_1));
            }

            // The chain ignores sendSuccess; only the final success or failure moves it on.
            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                readNetworkInfo();
            }

            @Override
            public void failed() {
                gatewayConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_2));
            }
        });
    }

    /**
     * A failure here does not stop the chain, unlike the other steps: the network stream gets
     * null, a toast is shown and readParam still runs, so the parameters can load without network
     * info.
     */
    public void readNetworkInfo() {
        GatewayNetworkM gatewayNetworkM = new GatewayNetworkM();
        bleSensorGateway.readNetwork(new BleSensorGateway.Callback() {
            @Override
            public void sendFailed() {
                gatewayNetworkLD.postValue(null);
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_11));
                readParam();
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                // Starts the parameter read first, then fills the network model from the values
                // the gateway object holds and posts it.
                readParam();
                gatewayNetworkM.init(bleSensorGateway);
                gatewayNetworkLD.postValue(gatewayNetworkM);
            }

            @Override
            public void failed() {
                gatewayNetworkLD.postValue(null);
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_12));
                readParam();
            }
        });
    }

    public void readParam() {
        new GatewayM();
        // Third step; only success continues, to readParam2.
        bleSensorGateway.readParam(new BleSensorGateway.Callback() {
            @Override
            public void sendFailed() {
                gatewayConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_3));
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                readParam2();
            }

            @Override
            public void failed() {
                gatewayConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_4));
            }
        });
    }

    public void readParam2() {
        GatewayM gatewayM = new GatewayM();
        // Last BLE read; success is the only path that posts a non-null config.
        bleSensorGateway.readParam2(new BleSensorGateway.Callback() {
            @Override
            public void sendFailed() {
                gatewayConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_5));
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                MyLog.err("gateway readParam2", bleSensorGateway.toString());
                // Built from the values the gateway object holds once both parameter reads have
                // finished.
                gatewayM.init(bleSensorGateway);

                // The id the gateway reports replaces the one from refresh, so the cloud lookup
                // and later uploads use it.
                gatewayId = gatewayM.getId();
                // This request's onStart and onFinish drive the same wait dialog, so the dialog
                // may appear again after the dismiss below.
                getGatewayInfo();
                gatewayConfigLD.postValue(gatewayM);
                waitDialogLD.postValue(waitDialogM.dismiss());
            }

            @Override
            public void failed() {
                gatewayConfigLD.postValue(null);
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_6));
            }
        });
    }

    public void getGatewayInfo() {
        // MyApiImpl takes the request from http() and reports back through these hooks. The hooks
        // edit the shared waitDialogM directly instead of calling show and dismiss.
        new MyApiImpl<JJGateway>(new MyApiImpl.Callback<JJGateway>() {
            @Override
            public Call<JJBase<JJGateway>> http() {
                // Reads the gatewayId field when the request is built, so it uses the id that was
                // stored last.
                return MyApi.INSTANCE.api.getGatewayInfo(gatewayId);
            }

            @Override
            public void onStart() {
                waitDialogM.setShow(true);
                waitDialogM.setHint(StringUtils.getString(R.string.loading_tip));
                waitDialogLD.postValue(waitDialogM);
            }

            @Override
            public void onFail(int errCode, String msg) {
                toastLD.postValue(errCode + " " + msg);
            }

            @Override
            public void onSuccess(JJGateway result) {
                // Also stored through AppManager under the key jjGatewayInfo, besides the local
                // cache and the stream.
                AppManager.addValue("jjGatewayInfo", result);
                jjGateway = result;
                gatewayInfoLD.postValue(jjGateway);
            }

            @Override
            public void onFinish() {
                waitDialogM.setShow(false);
                waitDialogLD.postValue(waitDialogM);
            }
        });
    }

    /**
     * Sends the chosen settings to the cloud, not to the gateway, so it needs gatewayId but not
     * bleSensorGateway.
     */
    public void uploadConfigToCloud(Integer wirelessChannel, Integer wirelessFrequency, Integer dhcp, int[] wiredGatewayIp, int[] wiredIp, int[] wiredMask) {
        // Both rejections show the same message. Two or three exclamation marks tell a missing
        // scalar apart from a missing address.
        if (wirelessChannel == null || wirelessFrequency == null || dhcp == null) {
            toastLD.postValue(StringUtils.getString(R.string.request_failed) + "!!");
            return;
        }
        if (dhcp == 1) {
            if (wiredGatewayIp == null) {
                wiredGatewayIp = new int[]{0, 0, 0, 0};
            }
            if (wiredIp == null) {
                wiredIp = new int[]{0, 0, 0, 0};
            }
            if (wiredMask == null) {
                wiredMask = new int[]{0, 0, 0, 0};
            }
        } else if (wiredGatewayIp == null || wiredIp == null || wiredMask == null) {
            toastLD.postValue(StringUtils.getString(R.string.request_failed) + "!!!");
            return;
        }
        JJGatewayUpload jjGatewayUpload = new JJGatewayUpload();
        jjGatewayUpload.setDhcp(dhcp);
        jjGatewayUpload.setGatewayId(gatewayId);
        // Each octet array is turned into the request's address form by ConfigHelper.getIps.
        jjGatewayUpload.setGatewayIp(ConfigHelper.getIps(wiredGatewayIp));
        jjGatewayUpload.setSubnetMask(ConfigHelper.getIps(wiredMask));
        jjGatewayUpload.setStaticIp(ConfigHelper.getIps(wiredIp));
        jjGatewayUpload.setWirelessChannel(wirelessChannel);
        jjGatewayUpload.setWirelessFrequency(wirelessFrequency);

        new MyApiImpl<Object>(new MyApiImpl.Callback<Object>() {
            @Override
            public Call<JJBase<Object>> http() {
                return MyApi.INSTANCE.api.gatewayConfigUpload(jjGatewayUpload);
            }

            @Override
            public void onStart() {
                waitDialogM.setShow(true);
                waitDialogM.setHint(StringUtils.getString(R.string.uploading_tip));
                waitDialogLD.postValue(waitDialogM);
            }

            @Override
            public void onFail(int errCode, String msg) {
                toastLD.postValue(errCode + " " + msg);
            }

            @Override
            public void onSuccess(Object result) {
                // Fetches the cloud record again so gatewayInfoLD shows the uploaded values.
                getGatewayInfo();
                toastLD.postValue(StringUtils.getString(R.string.success_upload_tip));
            }

            @Override
            public void onFinish() {
                waitDialogM.setShow(false);
                waitDialogLD.postValue(waitDialogM);
            }
        });
    }

    /**
     * Checks the gateway, channel, frequency, DHCP and then the addresses, in that order. It stops
     * at the first problem with its own toast, and nothing is written to the gateway unless every
     * check passes.
     */
    public void updateParam(Integer updateChannel, Integer updateFrequency, Integer updateDhcp, int[] updateGatewayIp, int[] updateIp, int[] updateMask) {
        if (bleSensorGateway == null) {
            LogUtils.i("bleSensorGateway is null");
            gatewayConfigLD.postValue(null);
            toastLD.postValue(StringUtils.getString(R.string.gateway_tip_1));
            return;
        }
        if (updateChannel == null) {
            toastLD.postValue(StringUtils.getString(R.string.gateway_tip_2));
            return;
        }
        if (updateFrequency == null) {
            toastLD.postValue(StringUtils.getString(R.string.gateway_tip_3));
            return;
        }
        if (updateDhcp == null) {
            toastLD.postValue(StringUtils.getString(R.string.gateway_tip_4));
            return;
        }
        int[] gatewayIp;
        int[] ip;
        int[] mask;
        // Same zero-fill rule as the upload. With a static address each array must hold exactly
        // four octets, so for example {192, 168, 1} fails the length check.
        if (updateDhcp == 1) {
            if (updateGatewayIp == null) {
                updateGatewayIp = new int[]{0, 0, 0, 0};
            }
            if (updateIp == null) {
                updateIp = new int[]{0, 0, 0, 0};
            }
            if (updateMask == null) {
                updateMask = new int[]{0, 0, 0, 0};
            }
            gatewayIp = updateGatewayIp;
            ip = updateIp;
            mask = updateMask;
        } else {
            if (updateGatewayIp == null || updateGatewayIp.length != 4) {
                toastLD.postValue(StringUtils.getString(R.string.gateway_tip_5));
                return;
            }
            if (updateIp == null || updateIp.length != 4) {
                toastLD.postValue(StringUtils.getString(R.string.gateway_tip_6));
                return;
            }
            if (updateMask == null || updateMask.length != 4) {
                toastLD.postValue(StringUtils.getString(R.string.gateway_tip_7));
                return;
            }
            gatewayIp = updateGatewayIp;
            ip = updateIp;
            mask = updateMask;
        }

        // The dialog stays up through both writes and is dismissed by the callback that ends them.
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
        // Unboxing into updateNetwork's int parameters cannot hit null, because nulls were
        // rejected above.
        updateNetwork(updateChannel, updateFrequency, updateDhcp, gatewayIp, ip, mask);
    }

    /**
     * Writes the addresses and DHCP first, passing them to the gateway in ip, mask, gateway order.
     * Channel and frequency are only passed along for updateWlan, which runs after this succeeds,
     * so a failure here leaves the wireless settings unwritten.
     */
    public void updateNetwork(int updateChannel, int updateFrequency, int updateDhcp, int[] updateGatewayIp, int[] updateIp, int[] updateMask) {
        bleSensorGateway.updateNetwork(updateIp, updateMask, updateGatewayIp, updateDhcp, new BleSensorGateway.Callback() {
            @Override
            public void sendFailed() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_7));
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                updateWlan(updateChannel, updateFrequency);
            }

            @Override
            public void failed() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_8));
            }
        });
    }

    public void updateWlan(int updateChannel, int updateFrequency) {
        // Second write; success closes the dialog, shows a success toast and posts true to
        // paramConfigLD.
        bleSensorGateway.updateWlan(updateChannel, updateFrequency, new BleSensorGateway.Callback() {
            @Override
            public void sendFailed() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_9));
            }

            @Override
            public void sendSuccess() {
            }

            @Override
            public void success() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_success_2));
                paramConfigLD.postValue(true);
            }

            // Failure here comes after the network write has already succeeded, so the gateway may
            // hold new addresses with the old wireless settings.
            @Override
            public void failed() {
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.gateway_error_10));
            }
        });
    }
}
