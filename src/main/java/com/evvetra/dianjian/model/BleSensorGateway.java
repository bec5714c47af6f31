/*
 * Talks to a gateway device over BLE: request methods send a frame built by DataUtils through
 * BleUtils, and parseData decodes the byte frames that come back into the fields below. Every
 * request stores its Callback in the shared actionCallback field and arms the shared
 * countDownTimer once the write succeeds. A recognised reply cancels that timer and reports
 * success or failure through the same callback; if no reply cancels it, the timer reports failed()
 * after three seconds. Starting a second request before the first is answered redirects the
 * first's reply and timeout to the second callback.
 */
package com.evvetra.dianjian.model;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.ble.DataUtils;
import com.evvetra.dianjian.utils.MyCrc;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

/**
 * 网关
 */
public class BleSensorGateway extends BleSensor implements  IBleSensorExpand {

    /**
     * Identifier placed in every outgoing request frame; a valid 0xD5 reply in parseData
     * overwrites it, so later requests carry the id the gateway reported.
     */
    private long gatewayId = 954349467;
    /**
     * Same id as gatewayId, kept as bytes in the reverse of their received order; filled only by
     * the 0xD5 branch of parseData, which writes indices 0 to 3.
     */
    private byte[] idBytes = new byte[4];// id bytes table
    private Integer wirelessChannel;// 无线通道
    private Integer wirelessFrequency;// 无线频率
    private Integer dhcp;// dhcp 1 启用，0 不启用
    /**
     * From a 0xD3 reply, payload bytes 8 to 11 in reverse order.
     */
    private int[] gatewayIp;// ip
    /**
     * From a 0xD3 reply, payload bytes 0 to 3 in reverse order.
     */
    private int[] staticIp;// webIP
    private int[] subnetMask;// 掩码
    /**
     * This field and the three arrays after it come from a 0xD6 reply: byte 0, then bytes 1-4, 5-8
     * and 9-12, each group reversed.
     */
    private Integer wifi_state;// wifi状态
    private int[] ip_wifi;
    private int[] mask_wifi;
    private int[] gateway_wifi;
    /**
     * Bytes 13, 14 and 15 of a 0xD6 payload fill these three fields; bytes 16 to 35 fill sim_id.
     */
    private Integer chaka_state;// 设备是否插卡
    private Integer register_state;// 注册状态
    private Integer sign_value;// 信号值
    private String sim_id;// sim卡号
    /**
     * Bytes 36-39, 40-43 and 44-47 of a 0xD6 payload, each group reversed.
     */
    private int[] ip_4g;
    private int[] mask_4g;
    private int[] gateway_4g;

    /**
     * Reply timeout shared by every request: started after a successful write and cancelled when
     * parseData handles a known command; if it runs the full 3000 ms, the current callback gets
     * failed(). The one-second ticks do nothing.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // The callback is read when the timer finishes, so a request issued in the meantime
            // receives this timeout.
            if (actionCallback != null) {
                actionCallback.failed();
            }
        }
    };

    /**
     * Callback of the most recent request; parseData, the write callbacks and the timer all report
     * to whatever is stored here when they fire.
     */
    private Callback actionCallback;

    /**
     * sendSuccess and sendFailed report the BLE write itself; success and failed report the
     * gateway's reply, and failed also covers the timeout.
     */
    public interface Callback{
        void success();
        void sendSuccess();
        void sendFailed();
        void failed();
    }

    /**
     * Sends the network read request for the current gatewayId; the answer arrives later through
     * parseData, which updates the fields and calls the callback.
     */
    public void readNetwork(Callback callback) {
        this.actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getGatewayNetworkReadAction(gatewayId, 1), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                JJDJLog.INSTANCE.logView("INFO", "写成功");
                // Logs the written frame as hex for tracing.
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    // The timer is armed only after sendSuccess and only when a callback is set,
                    // so with a null callback no timeout is ever reported.
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                JJDJLog.INSTANCE.logView("INFO", "写失败" + e.toString());
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    // A failed write never starts the timer, so this attempt ends with sendFailed
                    // alone and no later failed().
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * Same flow as readNetwork, with the parameter read frame from DataUtils.
     */
    public void readParam(Callback callback) {
        this.actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getGatewayParamReadAction(gatewayId, 1), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                JJDJLog.INSTANCE.logView("INFO", "写成功");
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                JJDJLog.INSTANCE.logView("INFO", "写失败" + e.toString());
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * Same flow with the id read frame; a valid reply replaces gatewayId and idBytes.
     */
    public void readId(Callback callback) {
        this.actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getGatewayIdReadAction(gatewayId, 1), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                JJDJLog.INSTANCE.logView("INFO", "写成功");
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                JJDJLog.INSTANCE.logView("INFO", "写失败" + e.toString());
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * Same flow with the second parameter read frame.
     */
    public void readParam2(Callback callback) {
        this.actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getGatewayParamReadAction2(gatewayId, 1), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                JJDJLog.INSTANCE.logView("INFO", "写成功");
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                JJDJLog.INSTANCE.logView("INFO", "写失败" + e.toString());
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * Writes the wired network settings; with dhcp equal to 1 the caller's address arrays are
     * ignored.
     */
    public void updateNetwork(int[] ipAddr,int[] subnetMask,int[] gatewayIp,int dhcp, Callback callback) {
        this.actionCallback = callback;
        int[] ipArr,subnetMaskArr,gatewayIpArr;
        // Example: dhcp 1 sends {0,0,0,0} for address, mask and gateway; any other dhcp value
        // sends the given arrays unchanged.
        if(dhcp == 1){
            ipArr = new int[]{0, 0, 0, 0};
            subnetMaskArr = new int[]{0, 0, 0, 0};
            gatewayIpArr = new int[]{0, 0, 0, 0};
        }else {
            ipArr = ipAddr;
            subnetMaskArr = subnetMask;
            gatewayIpArr = gatewayIp;
        }
        BleUtils.sendAction(this, DataUtils.getGatewayNetworkAction(gatewayId, ipArr, subnetMaskArr, gatewayIpArr, dhcp), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                JJDJLog.INSTANCE.logView("INFO", "写成功");
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                JJDJLog.INSTANCE.logView("INFO", "写失败" + e.toString());
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * Sends the WLAN mode and SIM selection to the gateway; the reply is handled like any other
     * acknowledgment.
     */
    public void updateWlan(int wifiState,int newSim, Callback callback) {
        this.actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getGatewayWlanAction(gatewayId, wifiState, newSim), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                JJDJLog.INSTANCE.logView("INFO", "写成功");
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                JJDJLog.INSTANCE.logView("INFO", "写失败" + e.toString());
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * 解析数据
     * @param sensor
     * @param data
     */
    @Override
    public boolean parseData(BleSensor sensor, ByteBuf data) {

        // A complete frame is 18 bytes plus payload, so a buffer of 16 bytes or fewer can't hold
        // one and the loop stops; each round either consumes a frame, drops bytes to
        // resynchronise, or returns to wait for more data.
        while (data.readableBytes() > 16){// 开始解析
            // Length available at the start of this round, used later to decide whether the whole
            // frame has arrived.
            int readableBytes = data.readableBytes();// 本轮开始时的可读长度
            byte[] startHead = new byte[1];
            data.readBytes(startHead);
            // Frames start with 0xAA followed by 0x55 0x7F; any other first byte is discarded in
            // the else branch.
            if(startHead[0] == (byte)0xAA){// 头匹配
                byte[] allHead = new byte[2];
                data.readBytes(allHead);
                if(allHead[0] == (byte)0x55 && allHead[1] == (byte)0x7F){// 匹配第二个头

                    byte[] command = new byte[1];
                    data.readBytes(command);// 命令码

                    byte[] ok = new byte[1];
                    data.readBytes(ok);// 是否成功 10 成功 其他失败
                    // Command 0xE0 with status 0x00 clears the whole buffer, including any frames
                    // queued behind it, which ends the loop.
                    if(command[0] == (byte)0xe0 && ok[0] == (byte)0x00){// 命令解析异常
                        data.clear();
                        continue;
                    }
                    // 获取id
                    byte[] idArr = new byte[4];
                    data.readBytes(idArr);

                    // 获取序列号
                    byte[] sequenceArr = new byte[2];
                    data.readBytes(sequenceArr);

                    // 得到packetLenth
                    byte[] packetLenthArr = new byte[2];
                    data.readBytes(packetLenthArr);
                    // Length is little-endian: bytes {0x0D, 0x00} give 13.
                    int packetLenth = ((packetLenthArr[1] & 0xFF) << 8 | packetLenthArr[0] & 0xFF);
                    // Lengths over 200 are rejected without reading further.
                    if(packetLenth > 200){// 异常包
                        LogUtils.i("parseData","包长异常");
                        // Rewinds to the marked reader index and skips the three header bytes, so
                        // the scan resumes just after this false start.
                        data.resetReaderIndex();
                        data.readBytes(3);
                        data.discardReadBytes();
                        continue;
                    }

                    // 13 header bytes (3 start, command, status, 4 id, 2 sequence, 2 length) plus
                    // payload, 2 CRC and 3 tail bytes; a 13-byte payload therefore needs 31
                    // readable bytes.
                    if(packetLenth+18 > readableBytes){// 低于总包长
                        // Leaves the partial frame unread so a later call, with more bytes
                        // appended, parses it again from the header.
                        data.resetReaderIndex();// 重置读取位置
                        LogUtils.i("parseData","包长不够",packetLenth+18,readableBytes);
                        return false;
                    }
                    LogUtils.i("parseData","包长",packetLenth,readableBytes);


                    byte[] dataArr = null;
                    // A zero length leaves dataArr null, which makes every length check in the
                    // switch fail.
                    if(packetLenth != 0){
                        // data
                        dataArr = new byte[packetLenth];
                        data.readBytes(dataArr);
                    }
                    // read crc
                    byte[] crcArr = new byte[2];
                    data.readBytes(crcArr);

                    byte[] endFlag = new byte[3];
                    data.readBytes(endFlag);
                    if(endFlag[0] == 0x7f && endFlag[1] == (byte)0xAA && endFlag[2] == (byte)0xed){// 尾匹配
                        // The CRC covers only the payload bytes, not the header, and the two
                        // computed bytes are compared in the order they arrived.
                        MyCrc crcInstance = new MyCrc();
                        crcInstance.addBytes(dataArr);
                        byte[] calCrcArr = crcInstance.getCrc();
                        if(calCrcArr[0] == crcArr[0] && calCrcArr[1] == crcArr[1]){// crc校验通过

                        }else {
                            LogUtils.i("parseData","crc校验错误 " + StringUtil.bytesToHexString(calCrcArr)+" _ "+StringUtil.bytesToHexString(crcArr));
                            // On a CRC mismatch the frame is dropped by skipping its three start
                            // bytes and scanning again.
                            data.resetReaderIndex();
                            data.readBytes(3);
                            data.discardReadBytes();
                            continue;
                        }

                    }else {// 尾匹配失败，验证失败，进入下个循环
                        LogUtils.i("parseData","帧尾校验错误");
                        // Tail mismatch: skip the three start bytes and rescan from the next byte.
                        data.resetReaderIndex();
                        data.readBytes(3);
                        data.discardReadBytes();
                        continue;
                    }

                    // Each known command cancels the timeout first; a status byte of 0x10 means
                    // success, and a payload of the wrong length is reported as failed.
                    switch (command[0]){
                        case (byte) 0xD4:// 读取当前信道和频率
                            countDownTimer.cancel();
                            if (actionCallback != null) {
                                if(ok[0] == 0x10){
                                    if (dataArr != null && dataArr.length == 2) {
                                        // Payload byte 0 is the channel and byte 1 the frequency,
                                        // both read as unsigned 0 to 255.
                                        this.wirelessChannel = (dataArr[0] & 0xFF);
                                        this.wirelessFrequency = (dataArr[1] & 0xFF);
                                        actionCallback.success();
                                    }else {
                                        actionCallback.failed();
                                    }
                                }else {
                                    actionCallback.failed();
                                }
                            }
                            break;
                        case (byte) 0xC3:
                        // Acknowledgment-only replies: the status byte alone decides success or
                        // failure and no field changes.
                        case (byte) 0xC4:// 仅应答成功与否
                            countDownTimer.cancel();
                            if (actionCallback != null) {
                                if(ok[0] == 0x10){
                                    actionCallback.success();
                                }else {
                                    actionCallback.failed();
                                }
                            }
                            break;
                        case (byte) 0xD6:// 读wlan配置参数
                            countDownTimer.cancel();
                            if (actionCallback != null) {
                                if(ok[0] == 0x10){
                                    // The 48 bytes are: state, three reversed 4-byte Wi-Fi
                                    // addresses, three status bytes, a 20-byte reversed SIM field
                                    // and three reversed 4-byte 4G addresses.
                                    if (dataArr != null && dataArr.length == 48) {
                                        this.wifi_state = (dataArr[0] & 0xFF);
                                        // Each address is stored reversed: payload bytes 1-4 of
                                        // 0x01 0x01 0xA8 0xC0 give {192, 168, 1, 1}.
                                        int[] ip_wifi = {dataArr[4] & 0xFF, dataArr[3] & 0xFF, dataArr[2] & 0xFF, dataArr[1] & 0xFF};
                                        int[] mask_wifi = {dataArr[8] & 0xFF, dataArr[7] & 0xFF, dataArr[6] & 0xFF, dataArr[5] & 0xFF};
                                        int[] gateway_wifi = {dataArr[12] & 0xFF, dataArr[11] & 0xFF, dataArr[10] & 0xFF, dataArr[9] & 0xFF};

                                        this.chaka_state = (dataArr[13] & 0xFF);
                                        this.register_state = (dataArr[14] & 0xFF);
                                        this.sign_value = (dataArr[15] & 0xFF);

                                        // The 20 SIM bytes at payload offsets 16 to 35 are taken
                                        // in reverse, last byte first.
                                        byte[] sim_id = {dataArr[35], dataArr[34], dataArr[33], dataArr[32], dataArr[31], dataArr[30], dataArr[29], dataArr[28],
                                                dataArr[27], dataArr[26], dataArr[25], dataArr[24], dataArr[23], dataArr[22], dataArr[21], dataArr[20],
                                                dataArr[19], dataArr[18], dataArr[17], dataArr[16]};
                                        // Decoded with the platform default charset; padding bytes
                                        // in the field stay in the string.
                                        this.sim_id = new String(sim_id);
                                        this.ip_wifi = ip_wifi;
                                        this.mask_wifi = mask_wifi;
                                        this.gateway_wifi = gateway_wifi;

                                        int[] ip_4g = {dataArr[39] & 0xFF, dataArr[38] & 0xFF, dataArr[37] & 0xFF, dataArr[36] & 0xFF};
                                        int[] mask_4g = {dataArr[43] & 0xFF, dataArr[42] & 0xFF, dataArr[41] & 0xFF, dataArr[40] & 0xFF};
                                        int[] gateway_4g = {dataArr[47] & 0xFF, dataArr[46] & 0xFF, dataArr[45] & 0xFF, dataArr[44] & 0xFF};
                                        this.ip_4g = ip_4g;
                                        this.mask_4g = mask_4g;
                                        this.gateway_4g = gateway_4g;
                                        actionCallback.success();
                                    }else {
                                        actionCallback.failed();
                                    }
                                }else {
                                    actionCallback.failed();
                                }
                            }
                            break;
                        case (byte) 0xD3:// 读设备网络配置参数
                            countDownTimer.cancel();
                            if (actionCallback != null) {
                                if(ok[0] == 0x10){
                                    // A 13-byte payload: reversed static IP, reversed mask,
                                    // reversed gateway, then the DHCP flag.
                                    if (dataArr != null && dataArr.length == 13) {
                                        int[] staticIp = {dataArr[3] & 0xFF, dataArr[2] & 0xFF, dataArr[1] & 0xFF, dataArr[0] & 0xFF};
                                        int[] subnetMask = {dataArr[7] & 0xFF, dataArr[6] & 0xFF, dataArr[5] & 0xFF, dataArr[4] & 0xFF};
                                        int[] gatewayIp = {dataArr[11] & 0xFF, dataArr[10] & 0xFF, dataArr[9] & 0xFF, dataArr[8] & 0xFF};
                                        this.dhcp = dataArr[12] & 0xFF;
                                        this.gatewayIp = gatewayIp;
                                        this.staticIp = staticIp;
                                        this.subnetMask = subnetMask;
                                        actionCallback.success();
                                    }else {
                                        actionCallback.failed();
                                    }
                                }else {
                                    actionCallback.failed();
                                }
                            }
                            break;
                        case (byte) 0xD5:// 读取设备id
                            countDownTimer.cancel();
                            if (actionCallback != null) {
                                if(ok[0] == 0x10){
                                    if (dataArr != null && dataArr.length == 4) {
                                        // Assembled little-endian: payload {0x04, 0x03, 0x02,
                                        // 0x01} gives 0x01020304 (16909060); the long cast on the
                                        // top byte keeps ids of 0x80000000 and above positive.
                                        gatewayId = ((long)(dataArr[3] & 0xFF) << 24)|((dataArr[2] & 0xFF) << 16)|((dataArr[1] & 0xFF) << 8)|(dataArr[0] & 0xFF);
                                        // idBytes keeps the big-endian order, {0x01, 0x02, 0x03,
                                        // 0x04} in the example above.
                                        idBytes[0] = dataArr[3];
                                        idBytes[1] = dataArr[2];
                                        idBytes[2] = dataArr[1];
                                        idBytes[3] = dataArr[0];
                                        actionCallback.success();
                                    }else {
                                        actionCallback.failed();
                                    }
                                }else {
                                    actionCallback.failed();
                                }
                            }
                            break;
                        default:
                            // Unknown commands don't cancel the timer, so a pending request can
                            // still time out after this frame is dropped.
                            LogUtils.i("parseData","未知命令");
                            data.discardReadBytes();
                            continue;
                    }
                    // Drops the bytes of the handled frame so the next round starts at the
                    // following frame.
                    data.discardReadBytes();
                    continue;

                }else {
                    // The second and third bytes didn't match; only the 0xAA is skipped so a 0xAA
                    // among those two bytes can start the next candidate frame.
                    LogUtils.i("parseData","完整帧头确认");// 开启新的一轮判断
                    data.resetReaderIndex();
                    data.readBytes(1);
                    data.discardReadBytes();
                    continue;
                }
            }else {
                // Discards the single non-header byte just read.
                data.discardReadBytes();
                continue;
            }
        }
        // Both exits of this method return false; callers learn about parsed data through the
        // callback and the updated fields.
        return false;
    }

    @Override
    public String toString() {
        // Lists only the id, radio and wired network fields; the Wi-Fi, 4G, SIM and status fields
        // are left out.
        return "BleSensorGateway{" +
                "gatewayId=" + gatewayId +
                ", idBytes=" + Arrays.toString(idBytes) +
                ", wirelessChannel=" + wirelessChannel +
                ", wirelessFrequency=" + wirelessFrequency +
                ", dhcp=" + dhcp +
                ", gatewayIp=" + Arrays.toString(gatewayIp) +
                ", staticIp=" + Arrays.toString(staticIp) +
                ", subnetMask=" + Arrays.toString(subnetMask) +
                '}';

    }

    public long getGatewayId() {
        return gatewayId;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show in this object; the
     * other array getters behave the same.
     */
    public byte[] getIdBytes() {
        return idBytes;
    }

    public Integer getWirelessChannel() {
        return wirelessChannel;
    }

    public Integer getWirelessFrequency() {
        return wirelessFrequency;
    }

    public Integer getDhcp() {
        return dhcp;
    }

    public int[] getGatewayIp() {
        return gatewayIp;
    }

    public int[] getStaticIp() {
        return staticIp;
    }

    public int[] getSubnetMask() {
        return subnetMask;
    }

    public Integer getWifi_state() {
        return wifi_state;
    }

    public int[] getIp_wifi() {
        return ip_wifi;
    }

    public int[] getMask_wifi() {
        return mask_wifi;
    }

    public int[] getGateway_wifi() {
        return gateway_wifi;
    }

    public Integer getChaka_state() {
        return chaka_state;
    }

    public Integer getRegister_state() {
        return register_state;
    }

    public Integer getSign_value() {
        return sign_value;
    }

    public String getSim_id() {
        return sim_id;
    }

    public int[] getIp_4g() {
        return ip_4g;
    }

    public int[] getMask_4g() {
        return mask_4g;
    }

    public int[] getGateway_4g() {
        return gateway_4g;
    }

    /**
     * Exposes the shared timer; cancelling it from outside also suppresses the timeout of the
     * pending request.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public Callback getActionCallback() {
        return actionCallback;
    }

    /**
     * Takes effect for the next request frame built by any request method.
     */
    public void setGatewayId(long gatewayId) {
        this.gatewayId = gatewayId;
    }

    /**
     * Doesn't change gatewayId; the 0xD5 branch of parseData writes indices 0 to 3 into whatever
     * array is set here, so it needs at least four elements.
     */
    public void setIdBytes(byte[] idBytes) {
        this.idBytes = idBytes;
    }

    public void setWirelessChannel(Integer wirelessChannel) {
        this.wirelessChannel = wirelessChannel;
    }

    public void setWirelessFrequency(Integer wirelessFrequency) {
        this.wirelessFrequency = wirelessFrequency;
    }

    public void setDhcp(Integer dhcp) {
        this.dhcp = dhcp;
    }

    public void setGatewayIp(int[] gatewayIp) {
        this.gatewayIp = gatewayIp;
    }

    public void setStaticIp(int[] staticIp) {
        this.staticIp = staticIp;
    }

    public void setSubnetMask(int[] subnetMask) {
        this.subnetMask = subnetMask;
    }

    public void setWifi_state(Integer wifi_state) {
        this.wifi_state = wifi_state;
    }

    public void setIp_wifi(int[] ip_wifi) {
        this.ip_wifi = ip_wifi;
    }

    public void setMask_wifi(int[] mask_wifi) {
        this.mask_wifi = mask_wifi;
    }

    public void setGateway_wifi(int[] gateway_wifi) {
        this.gateway_wifi = gateway_wifi;
    }

    public void setChaka_state(Integer chaka_state) {
        this.chaka_state = chaka_state;
    }

    public void setRegister_state(Integer register_state) {
        this.register_state = register_state;
    }

    public void setSign_value(Integer sign_value) {
        this.sign_value = sign_value;
    }

    public void setSim_id(String sim_id) {
        this.sim_id = sim_id;
    }

    public void setIp_4g(int[] ip_4g) {
        this.ip_4g = ip_4g;
    }

    public void setMask_4g(int[] mask_4g) {
        this.mask_4g = mask_4g;
    }

    public void setGateway_4g(int[] gateway_4g) {
        this.gateway_4g = gateway_4g;
    }

    /**
     * parseData and the request methods use the replacement from then on; a timer already running
     * is not cancelled by this setter.
     */
    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    /**
     * Replacing the callback while a request is pending sends that request's reply or timeout to
     * the new callback.
     */
    public void setActionCallback(Callback actionCallback) {
        this.actionCallback = actionCallback;
    }


    /**
     * Lets a subclass refuse equality with this class so equals stays symmetric in both
     * directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BleSensorGateway;
    }

    /**
     * Compares the inherited state and every field, arrays by content and boxed fields by value
     * with nulls equal only to nulls.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BleSensorGateway)) return false;
        final BleSensorGateway other = (BleSensorGateway) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        if (this.getGatewayId() != other.getGatewayId()) return false;
        final Object this$wirelessChannel = this.getWirelessChannel();
        final Object other$wirelessChannel = other.getWirelessChannel();
        if (this$wirelessChannel == null ? other$wirelessChannel != null : !this$wirelessChannel.equals(other$wirelessChannel))
            return false;
        final Object this$wirelessFrequency = this.getWirelessFrequency();
        final Object other$wirelessFrequency = other.getWirelessFrequency();
        if (this$wirelessFrequency == null ? other$wirelessFrequency != null : !this$wirelessFrequency.equals(other$wirelessFrequency))
            return false;
        final Object this$dhcp = this.getDhcp();
        final Object other$dhcp = other.getDhcp();
        if (this$dhcp == null ? other$dhcp != null : !this$dhcp.equals(other$dhcp)) return false;
        final Object this$wifi_state = this.getWifi_state();
        final Object other$wifi_state = other.getWifi_state();
        if (this$wifi_state == null ? other$wifi_state != null : !this$wifi_state.equals(other$wifi_state))
            return false;
        final Object this$chaka_state = this.getChaka_state();
        final Object other$chaka_state = other.getChaka_state();
        if (this$chaka_state == null ? other$chaka_state != null : !this$chaka_state.equals(other$chaka_state))
            return false;
        final Object this$register_state = this.getRegister_state();
        final Object other$register_state = other.getRegister_state();
        if (this$register_state == null ? other$register_state != null : !this$register_state.equals(other$register_state))
            return false;
        final Object this$sign_value = this.getSign_value();
        final Object other$sign_value = other.getSign_value();
        if (this$sign_value == null ? other$sign_value != null : !this$sign_value.equals(other$sign_value))
            return false;
        if (!java.util.Arrays.equals(this.getIdBytes(), other.getIdBytes())) return false;
        if (!java.util.Arrays.equals(this.getGatewayIp(), other.getGatewayIp())) return false;
        if (!java.util.Arrays.equals(this.getStaticIp(), other.getStaticIp())) return false;
        if (!java.util.Arrays.equals(this.getSubnetMask(), other.getSubnetMask())) return false;
        if (!java.util.Arrays.equals(this.getIp_wifi(), other.getIp_wifi())) return false;
        if (!java.util.Arrays.equals(this.getMask_wifi(), other.getMask_wifi())) return false;
        if (!java.util.Arrays.equals(this.getGateway_wifi(), other.getGateway_wifi())) return false;
        final Object this$sim_id = this.getSim_id();
        final Object other$sim_id = other.getSim_id();
        if (this$sim_id == null ? other$sim_id != null : !this$sim_id.equals(other$sim_id))
            return false;
        if (!java.util.Arrays.equals(this.getIp_4g(), other.getIp_4g())) return false;
        if (!java.util.Arrays.equals(this.getMask_4g(), other.getMask_4g())) return false;
        if (!java.util.Arrays.equals(this.getGateway_4g(), other.getGateway_4g())) return false;
        // The default timer is an anonymous subclass that doesn't override equals, so this
        // compares by identity and two instances match only when they hold the same timer object.
        final Object this$countDownTimer = this.getCountDownTimer();
        final Object other$countDownTimer = other.getCountDownTimer();
        if (this$countDownTimer == null ? other$countDownTimer != null : !this$countDownTimer.equals(other$countDownTimer))
            return false;
        final Object this$actionCallback = this.getActionCallback();
        final Object other$actionCallback = other.getActionCallback();
        if (this$actionCallback == null ? other$actionCallback != null : !this$actionCallback.equals(other$actionCallback))
            return false;
        return true;
    }

    /**
     * Mixes the same fields as equals in the same order, using multiplier 59 and 43 for each null,
     * so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final long $gatewayId = this.getGatewayId();
        // Folds the 64-bit id into an int by XOR-ing its high half into its low half.
        result = result * PRIME + (int) ($gatewayId >>> 32 ^ $gatewayId);
        final Object $wirelessChannel = this.getWirelessChannel();
        result = result * PRIME + ($wirelessChannel == null ? 43 : $wirelessChannel.hashCode());
        final Object $wirelessFrequency = this.getWirelessFrequency();
        result = result * PRIME + ($wirelessFrequency == null ? 43 : $wirelessFrequency.hashCode());
        final Object $dhcp = this.getDhcp();
        result = result * PRIME + ($dhcp == null ? 43 : $dhcp.hashCode());
        final Object $wifi_state = this.getWifi_state();
        result = result * PRIME + ($wifi_state == null ? 43 : $wifi_state.hashCode());
        final Object $chaka_state = this.getChaka_state();
        result = result * PRIME + ($chaka_state == null ? 43 : $chaka_state.hashCode());
        final Object $register_state = this.getRegister_state();
        result = result * PRIME + ($register_state == null ? 43 : $register_state.hashCode());
        final Object $sign_value = this.getSign_value();
        result = result * PRIME + ($sign_value == null ? 43 : $sign_value.hashCode());
        result = result * PRIME + java.util.Arrays.hashCode(this.getIdBytes());
        result = result * PRIME + java.util.Arrays.hashCode(this.getGatewayIp());
        result = result * PRIME + java.util.Arrays.hashCode(this.getStaticIp());
        result = result * PRIME + java.util.Arrays.hashCode(this.getSubnetMask());
        result = result * PRIME + java.util.Arrays.hashCode(this.getIp_wifi());
        result = result * PRIME + java.util.Arrays.hashCode(this.getMask_wifi());
        result = result * PRIME + java.util.Arrays.hashCode(this.getGateway_wifi());
        final Object $sim_id = this.getSim_id();
        result = result * PRIME + ($sim_id == null ? 43 : $sim_id.hashCode());
        result = result * PRIME + java.util.Arrays.hashCode(this.getIp_4g());
        result = result * PRIME + java.util.Arrays.hashCode(this.getMask_4g());
        result = result * PRIME + java.util.Arrays.hashCode(this.getGateway_4g());
        final Object $countDownTimer = this.getCountDownTimer();
        result = result * PRIME + ($countDownTimer == null ? 43 : $countDownTimer.hashCode());
        final Object $actionCallback = this.getActionCallback();
        result = result * PRIME + ($actionCallback == null ? 43 : $actionCallback.hashCode());
        return result;
    }
}
