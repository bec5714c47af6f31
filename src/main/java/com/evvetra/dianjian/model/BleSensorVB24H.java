/*
 * Models one VB24H vibration sensor reached over BLE: it sends a parameter read and four kinds of
 * configuration write, and decodes reply and measurement frames from a Netty byte buffer into its
 * own fields. Each command method stores the given Callback in the shared actionCallback and
 * writes a command built by DataUtils. After a successful write it starts a three-second timer.
 * parseData then cancels that timer and reports success or failure when a reply frame (0x32 or
 * 0x41–0x44) arrives; if none arrives, the timer reports failure. Because the callback field and
 * the timer are shared, a command issued before the previous reply arrives replaces the earlier
 * caller's callback. Measurement frames (0x5C) fill vb24HData and the inherited sensorData,
 * refresh the configuration fields, and are acknowledged back to the device.
 */
package com.evvetra.dianjian.model;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.ble.DataUtils;
import com.evvetra.dianjian.utils.MyCrc;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class BleSensorVB24H extends BleSensor implements IBleSensorExpand {

    /**
     * Latest measurement decoded from a 0x5C frame; it stays null until parseData has handled one.
     */
    private VB24HData vb24HData;

    /**
     * Taken from byte 5 of a 0x32 reply or byte 52 of a 0x5C frame. The (int) cast sign-extends
     * the byte, so a raw 0x80 is stored as -128.
     */
    private Integer middleFLevel;

    /**
     * Byte 6 of a 0x32 reply or byte 53 of a 0x5C frame, stored as a signed byte.
     */
    private Integer highFLevel;

    //中频采集点数
    private Integer middleFPoint;

    //高频采集点数
    private Integer highFPoint;

    /**
     * Byte 11 of a 0x32 reply or byte 58 of a 0x5C frame, stored as a signed byte.
     */
    private Integer highFLongPoint;

    //中频采样间隔
    private Long middleFInterval;
    //高频采样间隔
    private Long highFInterval;
    /**
     * Unsigned 32-bit little-endian value from bytes 20–23 of a 0x32 reply or 67–70 of a 0x5C
     * frame. It is held in a Long so that values above Integer.MAX_VALUE stay positive.
     */
    private Long highFLongInterval;
    /**
     * Unsigned 32-bit little-endian value from bytes 24–27 of a 0x32 reply or 71–74 of a 0x5C
     * frame.
     */
    private Long listerTime;
    /**
     * Unsigned 32-bit little-endian value from bytes 28–31 of a 0x32 reply or 75–78 of a 0x5C
     * frame.
     */
    private Long characterCollectInterval;
    //上传间隔
    private Long characterUploadInterval;

    //频谱坐标最大值
    private Integer middleFEnvelopeMaxX;
    //频谱坐标最小值
    private Integer middleFEnvelopeMinX;
    //频谱坐标最大值
    private Integer middleFEnvelopeMaxY;
    //频谱坐标最小值
    private Integer middleFEnvelopeMinY;
    //频谱坐标最大值
    private Integer middleFEnvelopeMaxZ;
    //频谱坐标最小值
    private Integer middleFEnvelopeMinZ;
    //V值最大值
    private Integer middleFVMaxX;
    /**
     * Unsigned 16-bit little-endian value from bytes 50–51 of a 0x32 reply or 97–98 of a 0x5C
     * frame.
     */
    private Integer middleFVMaxY;
    /**
     * Unsigned 16-bit little-endian value from bytes 52–53 of a 0x32 reply or 99–100 of a 0x5C
     * frame.
     */
    private Integer middleFVMaxZ;

    //A值最大值
    private Integer highFAMaxZ;
    /**
     * Unsigned 16-bit value from bytes 56–57 of a 0x32 reply or 103–104 of a 0x5C frame;
     * updateCollectTask does not send it.
     */
    private Integer middleFAStopZ;
    /**
     * Unsigned 16-bit value from bytes 58–59 of a 0x32 reply or 105–106 of a 0x5C frame.
     */
    private Integer highFAStopZ;
    /**
     * Signed byte 60 of a 0x32 reply or byte 107 of a 0x5C frame.
     */
    private Integer wlanF;
    /**
     * Signed byte 61 of a 0x32 reply or byte 108 of a 0x5C frame.
     */
    private Integer wlanChannel;
    /**
     * Set only by a 0x32 reply, from bytes 62–63; a 0x5C frame leaves it unchanged.
     */
    private Integer wlanRssi;
    //硬件版本
    private String hardwareV;
    //软件版本
    private String softwareV;


    /**
     * Reply timeout of 3000 ms. It is started after each successful command write and cancelled
     * when parseData decodes a 0x32 or 0x41–0x44 frame. If the three seconds pass first, onFinish
     * calls failed on whatever callback is stored at that moment. It ticks every second, but
     * onTick does nothing.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The stored callback is null when the last command was issued with null; in that case
            // the timeout passes silently.
            if (actionCallback != null) {
                actionCallback.failed();
            }
        }
    };

    /**
     * Callback of the most recent command. Each command method overwrites it, and both the write
     * callbacks and parseData read this field rather than the argument they were given, so only
     * the latest caller is notified.
     */
    private Callback actionCallback;

    /**
     * Asks the device for its full parameter set. The answer arrives as a 0x32 frame in parseData,
     * which fills the configuration and version fields before calling success.
     */
    public void readParam(Callback callback) {

        actionCallback = callback;
        // address is the inherited device address, which parseData overwrites with the 24-bit id
        // carried in each reply.
        BleUtils.sendAction(this, DataUtils.getVB24HParamReadAction(address, 1), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    // The timer is started inside the null check, so a command issued with a null
                    // callback runs without a timeout.
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    // A failed write starts no timer, so after sendFailed the timeout path never
                    // calls failed; only a later reply frame could still reach success or failed.
                    actionCallback.sendFailed();
                }
            }
        });
    }


    /**
     * Sends all six interval values in one command. Completion comes from parseData when any
     * 0x41–0x44 frame arrives (status 0x10 gives success, any other status gives failed), or from
     * the timer. The local interval fields keep their old values until a later 0x32 or 0x5C frame
     * reports them.
     */
    public void updateCollectInterval(long middleFInterval, long highFInterval, long highFLongInterval, long listerTime, long characterCollectInterval, long characterUploadInterval, Callback callback) {


        actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getVB24HCollectIntervalAction(address, 1,
                middleFInterval, highFInterval, highFLongInterval, listerTime, characterCollectInterval, characterUploadInterval), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    // Same timeout rule as readParam: the three seconds count from the successful
                    // write, not from the call.
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });
    }

    /**
     * Writes the two level values and three point counts. The matching fields here are refreshed
     * only when the device reports them back in a 0x32 or 0x5C frame.
     */
    public void updateCollectParam(int middleFLevel, int highFLevel, int middleFPoint, int highFPoint, int highFLongPoint, Callback callback) {

        actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getVB24HCollectParamAction(address, 1,
                middleFLevel, highFLevel, middleFPoint, highFPoint, highFLongPoint), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });

    }

    /**
     * Passes the six envelope limits and three V limits to the alarm-parameter command. highFAMaxZ
     * and the two stop fields are not part of this command.
     */
    public void updateCollectTask(int middleFEnvelopeMaxX, int middleFEnvelopeMinX, int middleFEnvelopeMaxY, int middleFEnvelopeMinY, int middleFEnvelopeMaxZ, int middleFEnvelopeMinZ, int middleFVMaxX, int middleFVMaxY, int middleFVMaxZ, Callback callback) {
        actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getVB24HAlarmParamAction(address, 1,
                middleFEnvelopeMaxX, middleFEnvelopeMinX, middleFEnvelopeMaxY, middleFEnvelopeMinY, middleFEnvelopeMaxZ, middleFEnvelopeMinZ, middleFVMaxX, middleFVMaxY, middleFVMaxZ), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });

    }

    /**
     * Sends frequency and channel only; wlanRssi is never written and is read only from a 0x32
     * reply.
     */
    public void updateWlan(int wlanF, int wlanChannel, Callback callback) {

        actionCallback = callback;
        BleUtils.sendAction(this, DataUtils.getVB24HWlanAction(address, 1, wlanF, wlanChannel), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                LogUtils.i("sendAction", "onWriteSuccess", StringUtil.bytesToHexString(bytes));
                if (actionCallback != null) {
                    actionCallback.sendSuccess();
                    countDownTimer.start();
                }
            }

            @Override
            public void onWriteFailure(BleException e) {
                LogUtils.i("sendAction", "onWriteFailure", e.toString());
                if (actionCallback != null) {
                    actionCallback.sendFailed();
                }
            }
        });

    }

    /**
     * 帧格式：AA 55 7F | 命令 1B | 状态 1B | 2B | 长度 2B | 数据 | CRC 2B | 7F AA ED
     */
    @Override
    public boolean parseData(BleSensor sensor, ByteBuf buffer) {
        // Set only when a 0x5C frame is decoded. The return value tells the caller whether a
        // measurement was parsed during this call, not whether a command reply was.
        boolean isParse = false;

        // Each pass either consumes one whole frame or drops bytes to find the next header. The
        // loop ends only by returning, when too few bytes remain.
        while (true) {
            int byteBufferNum = buffer.readableBytes();

            // Needs at least 17 readable bytes before trying a frame, more than the 14-byte frame
            // overhead. Whatever remains stays in the buffer for the next call.
            if (byteBufferNum <= 16) {
                return isParse;
            }
            byte[] head = new byte[1];

            buffer.readBytes(head);

            // The non-0xAA byte has already been read, so discardReadBytes drops exactly that one
            // byte and the scan resumes with the next.
            if (head[0] != (byte) 0xAA)//判断包头
            {
                buffer.discardReadBytes();
                continue;
            }
            byte[] startByte = new byte[2];

            buffer.readBytes(startByte);

            // After 0xAA the next two bytes must be 55 7F. On a mismatch the reader rewinds to its
            // marked index and only the 0xAA is skipped, so a 0xAA among these two bytes can still
            // start the next frame.
            if (startByte[0] != 0x55 || startByte[1] != 0x7F) {
                LogUtils.i("parseData", "完整帧头确认");
                buffer.resetReaderIndex();
                buffer.readBytes(1);
                buffer.discardReadBytes();//清除
                continue;
            }

            byte[] command = new byte[1];

            buffer.readBytes(command);

            byte[] status = new byte[1];
            buffer.readBytes(status);

            byte[] timestamp = new byte[2];
            buffer.readBytes(timestamp);

            byte[] cmdLenByte = new byte[2];

            buffer.readBytes(cmdLenByte);
            // The length is little-endian, with the low byte first: bytes 71 00 give 0x0071 = 113,
            // which is the size of a 0x5C payload.
            int commandLen = (0xFF) & cmdLenByte[1];
            commandLen = (commandLen << 8) | (0xFF & cmdLenByte[0]);

            // Lengths above 200 are rejected. The reader rewinds and drops the three start bytes,
            // so the scan restarts just past this header.
            if (commandLen > 200) {
                LogUtils.i("parseData", "包长异常");
                buffer.resetReaderIndex();
                buffer.readBytes(3);
                buffer.discardReadBytes();//清除
                continue;
            }

            // 14 is 9 header bytes (3 start, command, status, 2 more bytes, 2 length) plus 2 CRC
            // plus 3 tail. A 113-byte payload therefore needs 127 readable bytes.
            int currentCommandLen = commandLen + 14;

            // For an incomplete frame, rewinding keeps all of its bytes, so the next call retries
            // once more BLE data has been appended.
            if (currentCommandLen > byteBufferNum) {
                buffer.resetReaderIndex();
                LogUtils.i("parseData", "包长不够", currentCommandLen, byteBufferNum);
                return isParse;
            }
            LogUtils.i("parseData", "包长", commandLen, byteBufferNum);

            byte[] commandData = new byte[commandLen];
            buffer.readBytes(commandData);

            byte[] crcBytes = new byte[2];
            buffer.readBytes(crcBytes);

            byte[] endByte = new byte[3];
            buffer.readBytes(endByte);

            // A wrong tail drops only the three start bytes, as for a bad length, so a header
            // found inside this frame's payload is examined on the next pass.
            if (endByte[0] != 0x7F || endByte[1] != (byte) 0xAA || endByte[2] != (byte) 0xED) {
                LogUtils.i("parseData", "帧尾校验错误");
                buffer.resetReaderIndex();
                buffer.readBytes(3);
                buffer.discardReadBytes();//清除
                continue;
            }

            //数据除去头尾字节不进行计算不用其他计算

            MyCrc crc = new MyCrc();

            // The CRC covers only the payload, not the header, length or tail. The two computed
            // bytes are compared in order with the two received.
            crc.addBytes(commandData);

            byte[] crcValue = crc.getCrc();

            // On a CRC mismatch the reader rewinds and drops the three start bytes, so a real
            // header inside the rejected frame can still be found.
            if (crcValue[0] != crcBytes[0] || crcValue[1] != crcBytes[1]) {
                LogUtils.i("parseData", "crc校验错误 " + StringUtil.bytesToHexString(crcValue) + " _ " + StringUtil.bytesToHexString(crcBytes));
                buffer.resetReaderIndex();
                buffer.readBytes(3);
                buffer.discardReadBytes();//清除
                continue;
            }
            // Protects the fixed indexes read below: a 0x32 reply reads up to index 67, 0x41–0x44
            // up to 4, and 0x5C up to 112. The frame has been fully read by now, so discarding
            // here drops it whole. An unknown command gets a minimum of 0, passes this test, and
            // is dropped by the final else branch.
            if (commandData.length < minDataLength(command[0])) {
                LogUtils.i("parseData", "数据长度不足", commandData.length);
                buffer.discardReadBytes();//清除
                continue;
            }
            // Reply to readParam, carrying the device's whole configuration.
            if (command[0] == 0x32) {
                int id = 0;

                // The id is 24-bit little-endian: bytes 01 02 03 give 0x030201 = 197121. It
                // becomes both the address used by later commands and the sensor id.
                id = (0xFF & commandData[2]);
                id = id << 16;

                id = id | ((0xFF & commandData[1]) << 8);
                id = id | (0xFF & commandData[0]);

                sensor.setAddress(id);
                // The mac/id pair is recorded with the type the sensor had before the setType call
                // just below.
                MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                sensor.setSensorId(id);
                sensor.setType("VB24H");

                sensor.setExpandType("VB24H");


                byte pid1 = commandData[3];
                byte reserve = commandData[4];

                // Bytes 7 and 8 are not read.
                middleFLevel = (int) commandData[5];
                highFLevel = (int) commandData[6];

                middleFPoint = (int) commandData[9];
                highFPoint = (int) commandData[10];
                highFLongPoint = (int) commandData[11];

                middleFInterval = 0x0L;
                // Each byte is masked with 0xFFL, so it is unsigned and already a long before
                // shifting; bytes 10 27 00 00 give 0x2710 = 10000.
                middleFInterval = middleFInterval | ((0xFFL & commandData[12]) | ((0xFFL & commandData[13]) << 8) | ((0xFFL & commandData[14]) << 16) | ((0xFFL & commandData[15]) << 24));

                highFInterval = 0x0L;
                highFInterval = highFInterval | ((0xFFL & commandData[16]) | ((0xFFL & commandData[17]) << 8) | ((0xFFL & commandData[18]) << 16) | ((0xFFL & commandData[19]) << 24));

                highFLongInterval = 0x0L;
                highFLongInterval = highFLongInterval | ((0xFFL & commandData[20]) | ((0xFFL & commandData[21]) << 8) | ((0xFFL & commandData[22]) << 16) | ((0xFFL & commandData[23]) << 24));

                listerTime = 0x0L;
                listerTime = listerTime | ((0xFFL & commandData[24]) | ((0xFFL & commandData[25]) << 8) | ((0xFFL & commandData[26]) << 16) | ((0xFFL & commandData[27]) << 24));

                characterCollectInterval = 0x0L;
                characterCollectInterval = characterCollectInterval | ((0xFFL & commandData[28]) | ((0xFFL & commandData[29]) << 8) | ((0xFFL & commandData[30]) << 16) | ((0xFFL & commandData[31]) << 24));
                /**
                 * 上传间隔
                 */
                characterUploadInterval = 0x0L;
                characterUploadInterval = characterUploadInterval | ((0xFFL & commandData[32]) | ((0xFFL & commandData[33]) << 8) | ((0xFFL & commandData[34]) << 16) | ((0xFFL & commandData[35]) << 24));
                /**
                 * 频谱坐标最大值
                 */
                middleFEnvelopeMaxX = 0x0;
                // Unsigned 16-bit with the low byte at the even index: E8 03 gives 1000.
                middleFEnvelopeMaxX = middleFEnvelopeMaxX | ((0xFF & commandData[37]) << 8) | (0xFF & commandData[36]);

                middleFEnvelopeMinX = 0x0;
                middleFEnvelopeMinX = middleFEnvelopeMinX | ((0xFF & commandData[39]) << 8) | (0xFF & commandData[38]);

                middleFEnvelopeMaxY = 0x0;
                middleFEnvelopeMaxY = middleFEnvelopeMaxY | ((0xFF & commandData[41]) << 8) | (0xFF & commandData[40]);

                middleFEnvelopeMinY = 0x0;
                middleFEnvelopeMinY = middleFEnvelopeMinY | ((0xFF & commandData[43]) << 8) | (0xFF & commandData[42]);

                middleFEnvelopeMaxZ = 0x0;
                middleFEnvelopeMaxZ = middleFEnvelopeMaxZ | ((0xFF & commandData[45]) << 8) | (0xFF & commandData[44]);

                middleFEnvelopeMinZ = 0x0;
                middleFEnvelopeMinZ = middleFEnvelopeMinZ | ((0xFF & commandData[47]) << 8) | (0xFF & commandData[46]);

                middleFVMaxX = 0x0;
                middleFVMaxX = middleFVMaxX | ((0xFF & commandData[49]) << 8) | (0xFF & commandData[48]);

                middleFVMaxY = 0x0;
                middleFVMaxY = middleFVMaxY | ((0xFF & commandData[51]) << 8) | (0xFF & commandData[50]);

                middleFVMaxZ = 0x0;
                middleFVMaxZ = middleFVMaxZ | ((0xFF & commandData[53]) << 8) | (0xFF & commandData[52]);

                highFAMaxZ = 0x0;
                highFAMaxZ = highFAMaxZ | ((0xFF & commandData[55]) << 8) | (0xFF & commandData[54]);

                middleFAStopZ = 0x0;
                middleFAStopZ = middleFAStopZ | ((0xFF & commandData[57]) << 8) | (0xFF & commandData[56]);
                highFAStopZ = 0x0;
                highFAStopZ = highFAStopZ | ((0xFF & commandData[59]) << 8) | (0xFF & commandData[58]);

                // Signed bytes, like the level and point fields.
                wlanF = (int) commandData[60];
                wlanChannel = (int) commandData[61];

                wlanRssi = 0x0;
                wlanRssi = wlanRssi | ((0xFF & commandData[63]) << 8) | (0xFF & commandData[62]);

                hardwareV = "";
                // The high byte comes first, in lowercase hex without zero padding: bytes 65 =
                // 0x01 and 64 = 0x0A give "1a", while 0x10 and 0x02 give "102".
                hardwareV = hardwareV + Integer.toHexString(0xFF & commandData[65]);
                hardwareV = hardwareV + Integer.toHexString(0xFF & commandData[64]);

                softwareV = "";
                softwareV = softwareV + Integer.toHexString(0xFF & commandData[67]);
                softwareV = softwareV + Integer.toHexString(0xFF & commandData[66]);

                // Cancelling before success keeps the timer from also calling failed for this
                // command.
                countDownTimer.cancel();

                if (actionCallback != null) {
                    actionCallback.success();
                }
            } else if (command[0] == 0x41) {
                int id = 0;

                id = (0xFF & commandData[2]);
                id = id << 16;

                id = id | ((0xFF & commandData[1]) << 8);
                id = id | (0xFF & commandData[0]);

                sensor.setAddress(id);
                MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                sensor.setSensorId(id);
                sensor.setType("VB24H");
                sensor.setExpandType("VB24H");


                byte pid1 = commandData[3];
                byte reserve = commandData[4];

                // parseData does not check which of 0x41–0x44 arrived, so any of them resolves the
                // pending callback.
                countDownTimer.cancel();

                if (actionCallback != null) {

                    // A status byte of 0x10 means success; any other value reports failed.
                    if (status[0] == 0x10) {
                        actionCallback.success();
                    } else {
                        actionCallback.failed();
                    }
                    LogUtils.i("actionCallback 41", "success");
                } else {
                    LogUtils.i("actionCallback 41", "null");
                }

            } else if (command[0] == 0x42) {
                int id = 0;

                id = (0xFF & commandData[2]);
                id = id << 16;

                id = id | ((0xFF & commandData[1]) << 8);
                id = id | (0xFF & commandData[0]);

                sensor.setAddress(id);
                MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                sensor.setSensorId(id);
                sensor.setType("VB24H");
                sensor.setExpandType("VB24H");


                byte pid1 = commandData[3];
                byte reserve = commandData[4];

                countDownTimer.cancel();

                if (actionCallback != null) {
                    if (status[0] == 0x10) {
                        actionCallback.success();
                    } else {
                        actionCallback.failed();
                    }
                }
            } else if (command[0] == 0x43) {
                int id = 0;

                id = (0xFF & commandData[2]);
                id = id << 16;

                id = id | ((0xFF & commandData[1]) << 8);
                id = id | (0xFF & commandData[0]);

                sensor.setAddress(id);
                MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                sensor.setSensorId(id);
                sensor.setType("VB24H");
                sensor.setExpandType("VB24H");


                byte pid1 = commandData[3];
                byte reserve = commandData[4];

                countDownTimer.cancel();

                if (actionCallback != null) {
                    if (status[0] == 0x10) {
                        actionCallback.success();
                    } else {
                        actionCallback.failed();
                    }
                }
            } else if (command[0] == 0x44) {
                int id = 0;

                id = (0xFF & commandData[2]);
                id = id << 16;

                id = id | ((0xFF & commandData[1]) << 8);
                id = id | (0xFF & commandData[0]);

                sensor.setAddress(id);
                MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                sensor.setSensorId(id);
                sensor.setType("VB24H");
                sensor.setExpandType("VB24H");


                byte pid1 = commandData[3];
                byte reserve = commandData[4];

                countDownTimer.cancel();

                if (actionCallback != null) {
                    if (status[0] == 0x10) {
                        actionCallback.success();
                    } else {
                        actionCallback.failed();
                    }
                }

            } else if (command[0] == 0x5C) {

                int id = 0;

                id = (0xFF & commandData[2]);
                id = id << 16;

                id = id | ((0xFF & commandData[1]) << 8);
                id = id | (0xFF & commandData[0]);

                sensor.setAddress(id);
                MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                sensor.setSensorId(id);
                sensor.setType("VB24H");
                sensor.setExpandType("VB24H");

                byte pid1 = commandData[3];
                byte reserve = commandData[4];

                // Measurement report. Its payload is read at fixed offsets: values at 5–51, then a
                // configuration block at 52–112.
                VB24HData data = new VB24HData();

                // Divided by 100: bytes D2 04 give 1234, which becomes 12.34. The bytes are read
                // unsigned, so these values are never negative.
                float middleAX = (0xFF & commandData[5]) | ((0xFF & commandData[6]) << 8);
                middleAX = middleAX / 100;
                data.setMiddleAX(middleAX);

                float middleAY = (0xFF & commandData[7]) | ((0xFF & commandData[8]) << 8);
                middleAY = middleAY / 100;
                data.setMiddleAY(middleAY);

                float middleAZ = (0xFF & commandData[9]) | ((0xFF & commandData[10]) << 8);
                middleAZ = middleAZ / 100;
                data.setMiddleAZ(middleAZ);

                float highAZ = (0xFF & commandData[11]) | ((0xFF & commandData[12]) << 8);
                highAZ = highAZ / 100;
                data.setHighAZ(highAZ);

                float middleVX = (0xFF & commandData[13]) | ((0xFF & commandData[14]) << 8);
                middleVX = middleVX / 100;
                data.setMiddleVX(middleVX);

                float middleVY = (0xFF & commandData[15]) | ((0xFF & commandData[16]) << 8);
                middleVY = middleVY / 100;
                data.setMiddleVY(middleVY);

                float middleVZ = (0xFF & commandData[17]) | ((0xFF & commandData[18]) << 8);
                middleVZ = middleVZ / 100;
                data.setMiddleVZ(middleVZ);

                //频谱

                int middleSX = 0x0;
                // The spectrum values are kept as raw unsigned 16-bit integers, with no scaling.
                middleSX = middleSX | (0xFF & commandData[19]) | ((0xFF & commandData[20]) << 8);
                data.setMiddleSX(middleSX);

                int middleSY = 0x0;
                middleSY = middleSY | (0xFF & commandData[21]) | ((0xFF & commandData[22]) << 8);
                data.setMiddleSY(middleSY);

                int middleSZ = 0x0;
                middleSZ = middleSZ | (0xFF & commandData[23]) | ((0xFF & commandData[24]) << 8);
                data.setMiddleSZ(middleSZ);

                float rX = (0xFF & commandData[25]) | ((0xFF & commandData[26]) << 8);
                rX = rX / 100;
                data.setRX(rX);

                float rY = (0xFF & commandData[27]) | ((0xFF & commandData[28]) << 8);
                rY = rY / 100;
                data.setRY(rY);

                float rZ = (0xFF & commandData[29]) | ((0xFF & commandData[30]) << 8);
                rZ = rZ / 100;
                data.setRZ(rZ);

                int middleEX = 0x0;
                middleEX = middleEX | (0xFF & commandData[31]) | ((0xFF & commandData[32]) << 8);
                data.setMiddleEX(middleEX);

                int middleEY = 0x0;
                middleEY = middleEY | (0xFF & commandData[33]) | ((0xFF & commandData[34]) << 8);
                data.setMiddleEY(middleEY);

                int middleEZ = 0x0;
                middleEZ = middleEZ | (0xFF & commandData[35]) | ((0xFF & commandData[36]) << 8);
                data.setMiddleEZ(middleEZ);

                //温度
                float tem = (0xFF & commandData[37]) | ((0xFF & commandData[38]) << 8);
                // Divided by 10: bytes FD 00 give 253, which becomes 25.3.
                tem = tem / 10;
                data.setTem(tem);

                //电池电压
                float battery = (0xFF & commandData[39]) | ((0xFF & commandData[40]) << 8);
                // Divided by 100: bytes 7C 01 give 380, which becomes 3.80.
                battery = battery / 100;
                data.setBattery(battery);

                // A signed byte, so raw values above 0x7F become negative.
                int batteryPercent = commandData[41];
                data.setBatteryPercent(batteryPercent);

                int wlanRSSI = 0x0;
                wlanRSSI = wlanRSSI | (0xFF & commandData[42]) | ((0xFF & commandData[43]) << 8);
                data.setWlanRSSI(wlanRSSI);

                int SNR = 0x0;
                SNR = SNR | (0xFF & commandData[44]) | ((0xFF & commandData[45]) << 8);
                data.setSnr(SNR);

                int spend = 0x0;
                spend = spend | (0xFF & commandData[46]) | ((0xFF & commandData[47]) << 8);
                data.setRSpend(spend);

                long time = 0;
                // Unsigned 32-bit little-endian value, built in a long.
                time = time | (0xFFL & commandData[48]) | ((0xFFL & commandData[49]) << 8) | ((0xFFL & commandData[50]) << 16) | ((0xFFL & commandData[51]) << 24);
                data.setTime(time);

                vb24HData = data;

                // lastTime is inherited and takes the phone's clock at each measurement.
                lastTime = System.currentTimeMillis();

                SensorData sensorData0 = new SensorData();

                sensorData0.setvX(vb24HData.getMiddleVX());
                sensorData0.setvY(vb24HData.getMiddleVY());
                sensorData0.setvZ(vb24HData.getMiddleVZ());

                sensorData0.setaX(vb24HData.getMiddleAX());
                sensorData0.setaY(vb24HData.getMiddleAY());
                sensorData0.setaZ(vb24HData.getMiddleAZ());

                sensorData0.setsX(vb24HData.getMiddleSX());
                sensorData0.setsY(vb24HData.getMiddleSY());
                sensorData0.setsZ(vb24HData.getMiddleSZ());

                sensorData0.setrX(vb24HData.getRX());
                sensorData0.setrY(vb24HData.getRY());
                sensorData0.setrZ(vb24HData.getRZ());

                sensorData0.setHighA(vb24HData.getHighAZ());

                sensorData0.setBattery(vb24HData.getBattery());

                // createTime uses the phone's clock, not the device time decoded into data.
                sensorData0.setCreateTime(System.currentTimeMillis());

                sensorData0.setTem(vb24HData.getTem());
                sensorData0.setRssi(vb24HData.getWlanRSSI());

                sensorData0.setExpandType("VB24H");

                // The inherited sensorData now refers to sensorData0, so the setVersion call
                // further down still reaches the stored object.
                sensorData = sensorData0;

                // This configuration block follows the 0x32 reply layout with every offset shifted
                // by 47: 52 here matches byte 5 there, and 59–62 match 12–15. Bytes 54–55 are
                // skipped, and there are no RSSI bytes, so wlanRssi keeps its value.
                middleFLevel = (int) commandData[52];
                highFLevel = (int) commandData[53];

                middleFPoint = (int) commandData[56];
                highFPoint = (int) commandData[57];
                highFLongPoint = (int) commandData[58];

                middleFInterval = 0x0L;
                middleFInterval = middleFInterval | (0xFFL & commandData[59]) | ((0xFFL & commandData[60]) << 8) | ((0xFFL & commandData[61]) << 16) | ((0xFFL & commandData[62]) << 24);

                highFInterval = 0x0L;
                highFInterval = highFInterval | (0xFFL & commandData[63]) | ((0xFFL & commandData[64]) << 8) | ((0xFFL & commandData[65]) << 16) | ((0xFFL & commandData[66]) << 24);

                highFLongInterval = 0x0L;
                highFLongInterval = highFLongInterval | (0xFFL & commandData[67]) | ((0xFFL & commandData[68]) << 8) | ((0xFFL & commandData[69]) << 16) | ((0xFFL & commandData[70]) << 24);

                listerTime = 0x0L;
                listerTime = listerTime | (0xFFL & commandData[71]) | ((0xFFL & commandData[72]) << 8) | ((0xFFL & commandData[73]) << 16) | ((0xFFL & commandData[74]) << 24);

                characterCollectInterval = 0x0L;
                characterCollectInterval = characterCollectInterval | ((0xFFL & commandData[75]) | ((0xFFL & commandData[76]) << 8) | ((0xFFL & commandData[77]) << 16) | ((0xFFL & commandData[78]) << 24));
                /**
                 * 上传间隔
                 */
                characterUploadInterval = 0x0L;
                characterUploadInterval = characterUploadInterval | ((0xFFL & commandData[79]) | ((0xFFL & commandData[80]) << 8) | ((0xFFL & commandData[81]) << 16) | ((0xFFL & commandData[82]) << 24));

                /**
                 * 频谱坐标最大值
                 */
                middleFEnvelopeMaxX = 0x0;
                middleFEnvelopeMaxX = middleFEnvelopeMaxX | ((0xFF & commandData[84]) << 8) | (0xFF & commandData[83]);

                middleFEnvelopeMinX = 0x0;
                middleFEnvelopeMinX = middleFEnvelopeMinX | ((0xFF & commandData[86]) << 8) | (0xFF & commandData[85]);

                middleFEnvelopeMaxY = 0x0;
                middleFEnvelopeMaxY = middleFEnvelopeMaxY | ((0xFF & commandData[88]) << 8) | (0xFF & commandData[87]);

                middleFEnvelopeMinY = 0x0;
                middleFEnvelopeMinY = middleFEnvelopeMinY | ((0xFF & commandData[90]) << 8) | (0xFF & commandData[89]);

                middleFEnvelopeMaxZ = 0x0;
                middleFEnvelopeMaxZ = middleFEnvelopeMaxZ | ((0xFF & commandData[92]) << 8) | (0xFF & commandData[91]);

                middleFEnvelopeMinZ = 0x0;
                middleFEnvelopeMinZ = middleFEnvelopeMinZ | ((0xFF & commandData[94]) << 8) | (0xFF & commandData[93]);

                middleFVMaxX = 0x0;
                middleFVMaxX = middleFVMaxX | ((0xFF & commandData[96]) << 8) | (0xFF & commandData[95]);

                middleFVMaxY = 0x0;
                middleFVMaxY = middleFVMaxY | ((0xFF & commandData[98]) << 8) | (0xFF & commandData[97]);

                middleFVMaxZ = 0x0;
                middleFVMaxZ = middleFVMaxZ | ((0xFF & commandData[100]) << 8) | (0xFF & commandData[99]);

                highFAMaxZ = 0x0;
                highFAMaxZ = highFAMaxZ | ((0xFF & commandData[102]) << 8) | (0xFF & commandData[101]);

                middleFAStopZ = 0x0;
                middleFAStopZ = middleFAStopZ | ((0xFF & commandData[104]) << 8) | (0xFF & commandData[103]);
                highFAStopZ = 0x0;
                highFAStopZ = highFAStopZ | ((0xFF & commandData[106]) << 8) | (0xFF & commandData[105]);

                wlanF = (int) commandData[107];
                wlanChannel = (int) commandData[108];

                hardwareV = "";
                hardwareV = hardwareV + Integer.toHexString(0xFF & commandData[110]);
                hardwareV = hardwareV + Integer.toHexString(0xFF & commandData[109]);

                softwareV = "";
                softwareV = softwareV + Integer.toHexString(0xFF & commandData[112]);
                softwareV = softwareV + Integer.toHexString(0xFF & commandData[111]);

                sensorData0.setVersion(softwareV);

                // Acknowledges each measurement frame and ignores the write result. This branch
                // neither cancels the timer nor calls actionCallback, so a pending command is not
                // resolved by a 0x5C frame.
                BleUtils.sendAction(this, DataUtils.getVB24HCharacterACKAction(address, 1), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                    }
                });

                // Only measurement frames set this flag.
                isParse = true;
            } else {
                LogUtils.i("parseData", "未知命令");

                // The unknown frame was already fully read and passed its CRC, so the whole frame
                // is dropped.
                buffer.discardReadBytes();//清除
                continue;

            }
            // Frees the bytes of the frame just handled, so the next pass starts at the following
            // byte.
            buffer.discardReadBytes();//清除
        }
    }

    /**
     * Each minimum is the highest payload index read for that command plus one: index 67 gives 68,
     * index 4 gives 5, and index 112 gives 113.
     */
    private static int minDataLength(byte cmd) {
        switch (cmd) {
            case 0x32:
                return 68;
            case 0x41:
            case 0x42:
            case 0x43:
            case 0x44:
                return 5;
            case 0x5C:
                return 113;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        // Lists only the configuration fields. vb24HData, the timer, the callback and inherited
        // state are left out.
        return "BleSensorVB24H{middleFLevel=" + middleFLevel + ", highFLevel=" + highFLevel + ", middleFPoint="
                + middleFPoint + ", highFPoint=" + highFPoint + ", highFLongPoint=" + highFLongPoint
                + ", middleFInterval=" + middleFInterval + ", highFInterval=" + highFInterval + ", highFLongInterval="
                + highFLongInterval + ", listerTime=" + listerTime + ", characterCollectInterval="
                + characterCollectInterval + ", characterUploadInterval=" + characterUploadInterval
                + ", middleFEnvelopeMaxX=" + middleFEnvelopeMaxX + ", middleFEnvelopeMinX=" + middleFEnvelopeMinX
                + ", middleFEnvelopeMaxY=" + middleFEnvelopeMaxY + ", middleFEnvelopeMinY=" + middleFEnvelopeMinY
                + ", middleFEnvelopeMaxZ=" + middleFEnvelopeMaxZ + ", middleFEnvelopeMinZ=" + middleFEnvelopeMinZ
                + ", middleFVMaxX=" + middleFVMaxX + ", middleFVMaxY=" + middleFVMaxY + ", middleFVMaxZ=" + middleFVMaxZ
                + ", highFAMaxZ=" + highFAMaxZ + ", middleFAStopZ=" + middleFAStopZ + ", highFAStopZ=" + highFAStopZ
                + ", wlanF=" + wlanF + ", wlanChannel=" + wlanChannel + ", wlanRssi=" + wlanRssi + ", hardwareV='"
                + hardwareV + "', softwareV='" + softwareV + "'}";
    }

    /**
     * sendSuccess and sendFailed report the outcome of the BLE write. success and failed report
     * the device's reply, or the three-second timeout, which runs only after sendSuccess.
     */
    public interface Callback {
        void sendSuccess();

        void sendFailed();

        void success();

        void failed();
    }
}
