/*
 * Decodes a TCP byte stream from a vibration sensor into feature readings, parameter replies and
 * wave points, and writes command frames back on the same channel. decode works in one of two
 * modes chosen by nowCollectType: the value 1 reads 9-byte wave packets, and any other value reads
 * variable-length frames that start AA 55 7F and end 7F AA ED. Each valid feature frame updates
 * idB, vB and sensorVersion, which later command frames and wave decoding depend on; decoded
 * results leave through the Callback. changeCollectType, aliveGet and aliveSet send commands only
 * after channelActive has stored the context and idB and vB are set, though changeCollectType
 * switches the local mode even when nothing is sent.
 */
package com.evvetra.dianjian.utils;

import com.google.gson.Gson;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.WavePoint;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * A ByteToMessageDecoder that never adds anything to out, so handlers after it in the pipeline get
 * nothing from decode; every result goes to the Callback instead.
 */
public class WifiHandler extends ByteToMessageDecoder {

    /**
     * Context of the live channel, kept so the public command methods can write. It is nulled when
     * the channel closes or fails, and createAck and createAction then return without sending.
     */
    ChannelHandlerContext ctx;
    boolean isFrist = true;
    /**
     * Number of the current wave point within a capture; it is posted as the point's n.
     */
    int count = 0;
    /**
     * Points per wave capture, read on every wave point. The value -1 selects endless 8192-point
     * blocks instead of a single capture.
     */
    int maxCount = 999000;
    /**
     * Set by the first accepted wave point of a capture. changeCollectType clears it on entering
     * wave mode, so numbering restarts at 0.
     */
    boolean isStartWave = false;

    /**
     * Cleared only by the first 0x91 parameter reply. Until then every 0x5b or 0x5c frame calls
     * aliveGet, so the sensor is queried again with each reading until it answers.
     */
    boolean isFristConnect = true;

    /**
     * Capture start time in milliseconds, used only for the elapsed time in the log lines.
     */
    long startTime = 0;
    private Callback callback;


    private int waveftype = 1;
    /**
     * 1 means wave packets are expected; any other value, including 2 and 3, parses feature
     * frames.
     */
    private int nowCollectType = 0;//中间切换类型
    /**
     * Valid wave packets dropped at the start of a capture. It is reset to 0 whenever a 0xAA
     * packet is handled in feature mode.
     */
    private int justWaveCount = 0;


    public WifiHandler(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fallback id and function values, used to build idB and vB when a wave packet arrives before
     * any feature frame. For example, id 1 gives idB {0x00, 0x01} and v -1 gives vB {0xFF, 0xFF}.
     */
    int id = 1;
    int v = -1;
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        this.ctx = ctx;
        // Copies all readable bytes only for the hex log, then rewinds. No mark is set in this
        // class and each handled packet is discarded, so resetReaderIndex returns to the start of
        // the bytes still unprocessed.
        byte[] allBB = new byte[in.readableBytes()];
        in.readBytes(allBB);
        MyLog.err("  bbb  " + StringUtil.bytesToHexString(allBB));
        in.resetReaderIndex();

        int len = 0;
        // At least nine bytes are required, the size of a wave packet and of the unmatched-header
        // path. Without this limit, the fixed reads that follow the first byte could run past the
        // end of the buffer.
        while ((len = in.readableBytes()) > 8) {

            byte[] bb = new byte[1];
            in.readBytes(bb);
            int s0 = ((0xFF) & bb[0]);
            byte xorB;
            // Every packet, wave or feature, starts with 0xAA. Any other byte is dropped by the
            // last branch of this loop.
            if (s0 == 0xaa) {
                if (nowCollectType == 1) {
                    //波形包
                    byte[] xb = new byte[2];
                    byte[] yb = new byte[2];
                    byte[] zb = new byte[2];
                    byte[] sumB = new byte[1];
                    byte[] idByte = new byte[1];
                    in.readBytes(xb);
                    in.readBytes(yb);
                    in.readBytes(zb);
                    in.readBytes(sumB);
                    in.readBytes(idByte);
                    // The checksum is the sum of the six axis bytes truncated to one byte. For
                    // example, 0x80 + 0x80 + 0x01 + 0 + 0 + 0 gives 0x01.
                    byte sum = (byte) (xb[0] + xb[1] + yb[0] + yb[1] + zb[0] + zb[1]);
                    if (idB == null) {
                        // With no usable id there is no fallback. The mode drops to feature
                        // parsing, and the rewind makes the same bytes be read again as a frame.
                        if (id < 0) {
                            nowCollectType = 0;
                            isStartWave = false;
                            in.resetReaderIndex();
                            continue;
                        } else {

                            idB = new byte[2];
                            idB[0] = (byte) (id >> 8);
                            idB[1] = (byte) (id >> 0);
                            vB = new byte[2];
                            vB[0] = (byte) (v >> 8);
                            vB[1] = (byte) (v >> 0);
                        }
                    }
                    // A packet is accepted only if its last byte equals the low byte of the sensor
                    // id and the sum matches.
                    if (idByte[0] == idB[1] && sum == sumB[0]) {
                        // The first ten valid packets of each capture are consumed without being
                        // numbered or posted.
                        if (justWaveCount < 10) {
                            justWaveCount++;
                            in.discardReadBytes();
                            continue;
                        } else {
                            // Counts-to-g factor. Version 0 sensors use the larger factor.
                            float scale = 0.0047853277f;
                            if (sensorVersion == 0) {
                                scale = 0.012237889f;
                            }

                            // Wave samples are big-endian, unlike the little-endian fields in
                            // feature frames.
                            int x = (xb[1] & 0xFF) | ((xb[0] & 0xFF) << 8);
                            int y = (yb[1] & 0xFF) | ((yb[0] & 0xFF) << 8);
                            int z = (zb[1] & 0xFF) | ((zb[0] & 0xFF) << 8);


                            // Converts to a signed 16-bit value. For xb {0xFF, 0x38}, x is 65336,
                            // which becomes -200, and gX is about -0.957 (or about -2.448 with the
                            // version 0 factor).
                            float gX = scale * (x > Short.MAX_VALUE ? x - 0x10000 : x);
                            float gY = scale * (y > Short.MAX_VALUE ? y - 0x10000 : y);
                            float gZ = scale * (z > Short.MAX_VALUE ? z - 0x10000 : z);

                            boolean isEnd = false;
                            if (isStartWave) {
                                //波形保存中
                                count++;
                                // Endless mode: count reaches 8192, the point is flagged as the
                                // end, and count is reset before setN. The closing point of each
                                // block is therefore posted with n 0, and capture continues
                                // without leaving wave mode.
                                if (maxCount == -1) {
                                    if (count >= 8192) {
                                        isEnd = true;
                                        MyLog.err("-----------------------------3332 " + (new Date().getTime() - startTime));
                                        count = 0;
                                    }
                                } else {
                                    // With maxCount 1024, the first point is posted as n 0 and
                                    // later points as 1 to 1023. The point at 1023 ends the
                                    // capture, so 1024 points are posted in all.
                                    if (count >= maxCount - 1) {


                                        MyLog.err("读 波形 结束 >>>>>>>>>  " );
                                        if (sensorVersion == 0) {
                                            // Sends the feature-mode command code, the same one
                                            // changeCollectType uses for kv 0. The sensor stops
                                            // streaming, and the mode reset below makes the next
                                            // bytes parse as frames.
                                            createAck(ctx, idB, vB, (byte) 0x01);
                                        } else {
                                            createAck(ctx, idB, vB, (byte) 0xa1);
                                        }

                                        isEnd = true;
                                        nowCollectType = 0;
                                        isStartWave = false;

                                        MyLog.err("-----------------------------" + " " + (new Date().getTime() - startTime));
                                    }
                                }
                            } else {
                                // The first accepted point only starts the capture and is posted
                                // with n 0 without counting up.
                                isStartWave = true;
                                count = 0;
                                startTime = new Date().getTime();
                            }
                            WavePoint point = new WavePoint();
                            point.setN(count);
                            point.setX(gX);
                            point.setY(gY);
                            point.setZ(gZ);

                            if (count % 400 == 0) MyLog.err("?????????????????????????? " + count);

                            if (isEnd) {
                                MyLog.err("-----------------------------[[[ " + maxCount);
                            }
                            if (callback != null) {
                                // The id is rebuilt big-endian from idB. The total passed is 8192
                                // in endless mode, otherwise maxCount.
                                callback.postWavePoint(((idB[0] & 0xFF) << 8) | (idB[1] & 0xFF), point, maxCount == -1 ? 8192 : maxCount, isEnd, sensorVersion);
                            }
                            // Drops the consumed packet, so a later rewind starts after it rather
                            // than re-reading it.
                            in.discardReadBytes();
                            continue;
                        }
                    } else {
                        MyLog.err("异或校验未通过。。。。  " + (idByte[0] & 0xFF) + " - " + (idB[1] & 0xFF) + "  -  " + sum + "  -  " + sumB[0]);
                        // A 55 7F after 0xAA means a feature frame arrived in wave mode. The wave
                        // command (0x02 or 0xa2, as for kv 1) is sent again, and the nine bytes
                        // are discarded. The rest of that frame then fails the checks and is
                        // skipped a byte at a time.
                        if ((xb[0] & 0xFF) == 0x55 && (xb[1] & 0xFF) == 0x7F) {
                            MyLog.err("读 波形时 收到 特征值 包 >>>>>>>>>  " );
                            if (sensorVersion == 0) {
                                createAck(ctx, idB, vB, (byte) 0x02);
                            } else {
                                createAck(ctx, idB, vB, (byte) 0xa2);
                            }
                            in.discardReadBytes();
                            continue;
                        }
                        // Rewinds and consumes only the 0xAA, so parsing resynchronises from the
                        // next byte.
                        in.resetReaderIndex();
                        in.readBytes(bb);
                        in.discardReadBytes();
                        continue;
                    }
                } else {
                    justWaveCount = 0;
                    //数据包
                    byte[] all = new byte[2];
                    in.readBytes(all);
                    MyLog.err("wifi  特征值 ");
                    if ((all[0] & 0xFF) == 0x55 && (all[1] & 0xFF) == 0x7F) {
                        // A frame with no data is 16 bytes: 12 header bytes, one checksum byte and
                        // three tail bytes. Returning after the rewind leaves the bytes buffered
                        // until more arrive.
                        if (len < 16) {
                            MyLog.err("wifi  长度不够 ");
                            in.resetReaderIndex();
                            return;
                        }
                        //id，控制码，功能码，数据长度
                        byte[] sensorIdBytes = new byte[2];
                        byte[] codeB = new byte[2];
                        byte[] funcB = new byte[2];
                        byte[] controlByte = new byte[1];
                        byte[] len_b = new byte[2];
                        in.readBytes(sensorIdBytes);

                        in.readBytes(codeB);
                        in.readBytes(funcB);
                        in.readBytes(controlByte);
                        in.readBytes(len_b);
                        // Big-endian data length. For example, 0x00 0x1C is 28.
                        int dataLen = (len_b[0] & 0xff) << 8 | (len_b[1] & 0xff);
                        // A length over 100 is treated as noise. Only the 0xAA is skipped, and the
                        // search restarts at the next byte.
                        if (dataLen > 100) {
                            MyLog.err("wifi  数据长度异常");
                            in.resetReaderIndex();
                            byte[] c0 = new byte[1];
                            in.readBytes(c0);
                            in.discardReadBytes();
                            continue;
                        }
                        // The whole frame must be buffered, 16 + dataLen bytes. Otherwise the
                        // decoder rewinds and waits.
                        if (len < 16 + dataLen) {
                            MyLog.err("wifi  长度不够 " + len + "  -  " + dataLen);
                            in.resetReaderIndex();
                            return;
                        }
                        byte[] contextB = new byte[dataLen];
                        byte[] checksum = new byte[1];
                        byte[] tail = new byte[3];

                        in.readBytes(contextB);
                        in.readBytes(checksum);
                        in.readBytes(tail);
                        //校验帧尾
                        if ((tail[0] & 0xFF) != 0x7F || (tail[1] & 0xFF) != 0xAA || (tail[2] & 0xFF) != 0xED) {
                            MyLog.err("wifi  帧尾异常 ");
                            in.resetReaderIndex();
                            in.readBytes(new byte[3]);
                            in.discardReadBytes();

                            continue;
                        }
                        // The sensor's own id and function bytes replace the fallbacks. They are
                        // used to match wave packets and are echoed in every command frame.
                        idB = sensorIdBytes;
                        vB = funcB;
                        byte command = codeB[0];
                        // Readings use little-endian 16-bit fields over 28 data bytes. A shorter
                        // payload throws inside the try; the exception is logged, and the partly
                        // filled SensorData is still posted below.
                        if ((command & 0xFF) == 0x5b && (codeB[1] & 0xff) == 0x3) {
                            //传感器1.0
                            SensorData sensorData = new SensorData();
                            try {
                                sensorData.setfX(((contextB[1] & 0xff) << 8 | (contextB[0] & 0xff)) / 10.0f);
                                sensorData.setfY(((contextB[3] & 0xff) << 8 | (contextB[2] & 0xff)) / 10.0f);
                                sensorData.setfZ(((contextB[5] & 0xff) << 8 | (contextB[4] & 0xff)) / 10.0f);
                                sensorData.setaX(((contextB[7] & 0xff) << 8 | (contextB[6] & 0xff)) / 100.0f);
                                sensorData.setaY(((contextB[9] & 0xff) << 8 | (contextB[8] & 0xff)) / 100.0f);
                                sensorData.setaZ(((contextB[11] & 0xff) << 8 | (contextB[10] & 0xff)) / 100.0f);
                                sensorData.setvX(((contextB[13] & 0xff) << 8 | (contextB[12] & 0xff)) / 100.0f);
                                sensorData.setvY(((contextB[15] & 0xff) << 8 | (contextB[14] & 0xff)) / 100.0f);
                                sensorData.setvZ(((contextB[17] & 0xff) << 8 | (contextB[16] & 0xff)) / 100.0f);
                                sensorData.setsX((contextB[19] & 0xff) << 8 | (contextB[18] & 0xff));
                                sensorData.setsY((contextB[21] & 0xff) << 8 | (contextB[20] & 0xff));
                                sensorData.setsZ((contextB[23] & 0xff) << 8 | (contextB[22] & 0xff));
                                // Temperature is raw × 0.02 − 273.15, rounded to two decimals. For
                                // example, bytes 0x3E 0x3A give raw 14910, so 298.2 − 273.15 =
                                // 25.05.
                                sensorData.setTem(Math.round((((contextB[25] & 0xff) << 8 | (contextB[24] & 0xff)) * 0.02f - 273.15f) * 100.0f) / 100.0f);
                                sensorData.setBattery(((contextB[27] & 0xff) << 8 | (contextB[26] & 0xff)) / 100.0f);
                                sensorData.setCreateTime(new Date().getTime());


                                sensorData.setExpandType("VB31H");
                                sensorVersion = 1;
                                if (isFristConnect) {
                                    MyLog.err("kkk  isFristConnect -- get");
                                    // Asks for the sensor's parameters with a 0x91 command until
                                    // the first reply clears isFristConnect.
                                    aliveGet();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyLog.err("kkk -- " + e.toString());
                            }
                            MyLog.err("data " + new Gson().toJson(sensorData));
                            if (callback != null) {
                                callback.postData(((idB[0] & 0xFF) << 8) | (idB[1] & 0xFF), sensorData);
                            }

                        } else if ((command & 0xFF) == 0x5c && (codeB[1] & 0xff) == 0x3) {
                            //传感器1.0
                            SensorData sensorData = new SensorData();
                            // Same layout as 0x5b, plus three signed values at bytes 24–29.
                            // Temperature moves to byte 30 and battery to byte 32, so 34 data
                            // bytes are needed.
                            try {
                                sensorData.setfX(((contextB[1] & 0xff) << 8 | (contextB[0] & 0xff)) / 10.0f);
                                sensorData.setfY(((contextB[3] & 0xff) << 8 | (contextB[2] & 0xff)) / 10.0f);
                                sensorData.setfZ(((contextB[5] & 0xff) << 8 | (contextB[4] & 0xff)) / 10.0f);
                                sensorData.setaX(((contextB[7] & 0xff) << 8 | (contextB[6] & 0xff)) / 100.0f);
                                sensorData.setaY(((contextB[9] & 0xff) << 8 | (contextB[8] & 0xff)) / 100.0f);
                                sensorData.setaZ(((contextB[11] & 0xff) << 8 | (contextB[10] & 0xff)) / 100.0f);
                                sensorData.setvX(((contextB[13] & 0xff) << 8 | (contextB[12] & 0xff)) / 100.0f);
                                sensorData.setvY(((contextB[15] & 0xff) << 8 | (contextB[14] & 0xff)) / 100.0f);
                                sensorData.setvZ(((contextB[17] & 0xff) << 8 | (contextB[16] & 0xff)) / 100.0f);
                                sensorData.setsX((contextB[19] & 0xff) << 8 | (contextB[18] & 0xff));
                                sensorData.setsY((contextB[21] & 0xff) << 8 | (contextB[20] & 0xff));
                                sensorData.setsZ((contextB[23] & 0xff) << 8 | (contextB[22] & 0xff));


                                int rxs = (contextB[25] & 0xff) << 8 | (contextB[24] & 0xff);
                                int rys = (contextB[27] & 0xff) << 8 | (contextB[26] & 0xff);
                                int rzs = (contextB[29] & 0xff) << 8 | (contextB[28] & 0xff);
                                // Signed conversion, then divided by 100. For example, raw 0xFF9C
                                // is 65436, which becomes -100, then -1.0.
                                float rx = rxs > Short.MAX_VALUE ? rxs - 0x10000 : rxs;
                                float ry = rys > Short.MAX_VALUE ? rys - 0x10000 : rys;
                                float rz = rzs > Short.MAX_VALUE ? rzs - 0x10000 : rzs;
                                rx /= 100.0f;
                                ry /= 100.0f;
                                rz /= 100.0f;
                                sensorData.setrX(rx);
                                sensorData.setrY(ry);
                                sensorData.setrZ(rz);

                                sensorData.setTem(Math.round((((contextB[31] & 0xff) << 8 | (contextB[30] & 0xff)) * 0.02f - 273.15f) * 100.0f) / 100.0f);
                                sensorData.setBattery(((contextB[33] & 0xff) << 8 | (contextB[32] & 0xff)) / 100.0f);
                                sensorData.setCreateTime(new Date().getTime());


                                sensorData.setExpandType("VB31H");
                                if (isFristConnect) {
                                    MyLog.err("kkk  isFristConnect -- get");
                                    aliveGet();
                                }
                                sensorVersion = 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyLog.err("kkk -- " + e.toString());
                            }
                            MyLog.err("data " + new Gson().toJson(sensorData));
                            if (callback != null) {
                                callback.postData(((idB[0] & 0xFF) << 8) | (idB[1] & 0xFF), sensorData);
                            }

                        } else if ((command & 0xFF) == 0x01 && (codeB[1] & 0xff) == 0x10) {
                            //传感器0.5
                            SensorData sensorData = new SensorData();
                            // Version 0 layout: acceleration at bytes 0–5, velocity at 6–11, the s
                            // values at 12–17, temperature at 18, battery at 20 and a 32-bit value
                            // at 22–25.
                            try {
                                sensorData.setaX(((contextB[1] & 0xff) << 8 | (contextB[0] & 0xff)) / 100.0f);
                                sensorData.setaY(((contextB[3] & 0xff) << 8 | (contextB[2] & 0xff)) / 100.0f);
                                sensorData.setaZ(((contextB[5] & 0xff) << 8 | (contextB[4] & 0xff)) / 100.0f);
                                sensorData.setvX(((contextB[7] & 0xff) << 8 | (contextB[6] & 0xff)) / 100.0f);
                                sensorData.setvY(((contextB[9] & 0xff) << 8 | (contextB[8] & 0xff)) / 100.0f);
                                sensorData.setvZ(((contextB[11] & 0xff) << 8 | (contextB[10] & 0xff)) / 100.0f);
                                sensorData.setsX((contextB[13] & 0xff) << 8 | (contextB[12] & 0xff));
                                sensorData.setsY((contextB[15] & 0xff) << 8 | (contextB[14] & 0xff));
                                sensorData.setsZ((contextB[17] & 0xff) << 8 | (contextB[16] & 0xff));
                                sensorData.setTem(Math.round((((contextB[19] & 0xff) << 8 | (contextB[18] & 0xff)) * 0.02f - 273.15f) * 100.0f) / 100.0f);
                                sensorData.setBattery(((contextB[21] & 0xff) << 8 | (contextB[20] & 0xff)) / 100.0f);
                                // 32-bit little-endian value. Bytes 0x10 0x0E 0x00 0x00 give 3600.
                                sensorData.setSleepT((contextB[25] & 0xff) << 24 | (contextB[24] & 0xff) << 16 | (contextB[23] & 0xff) << 8 | (contextB[22] & 0xff));
                                sensorData.setCreateTime(new Date().getTime());


                                sensorData.setExpandType("");
                                // Version 0 switches the wave scale and makes later commands use
                                // codes 0x01 and 0x02 instead of 0xa1 and 0xa2.
                                sensorVersion = 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyLog.err("kkk -- " + e.toString());
                            }
                            MyLog.err("data " + new Gson().toJson(sensorData));
                            if (callback != null) {
                                callback.postData(((idB[0] & 0xFF) << 8) | (idB[1] & 0xFF), sensorData);
                            }


                        } else if ((command & 0xFF) == 0x91 && (codeB[1] & 0xff) == 0x10) {
                            //参数反馈
                            int b = 1;
                            // Defaults of 1 and 4 remain when the payload is shorter than two
                            // bytes, because the exception is caught.
                            int s = 4;
                            try {
                                b = contextB[0] & 0xFF;
                                s = contextB[1] & 0xFF;
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyLog.err("kkk -- " + e.toString());
                            }
                            // Only the first reply on a connection gets here. If the reported type
                            // is 1, a 0x81 set command with type 0x02 and the reported value s is
                            // sent back.
                            if (isFristConnect) {
                                isFristConnect = false;
                                MyLog.err("kkk  isFristConnect -- " + b);
                                if (b == 1) {
                                    aliveSet(0x02, s);
                                }
                            }
                            MyLog.err("param  " + b + "  -  " + s);
                            if (callback != null) {
                                callback.postParam(((idB[0] & 0xFF) << 8) | (idB[1] & 0xFF), b, s);
                            }
                        } else if ((command & 0xFF) == 0x81 && (codeB[1] & 0xff) == 0x10) {
                            //参数设置结果
                            if (callback != null) {
                                // sensorIdBytes holds the same bytes that were just stored in idB.
                                callback.postParamSetResult(((sensorIdBytes[0] & 0xFF) << 8) | (sensorIdBytes[1] & 0xFF));
                            }
                        } else {
                            MyLog.err("wifi  命令异常 " + StringUtil.bytesToHexString(codeB));
                        }


                        // Drops the handled frame, including frames with an unknown command.
                        in.discardReadBytes();

                    } else {
                        // Nine bytes starting 0xAA without 55 7F may be a wave packet arriving in
                        // feature mode. It is checked with the byte-truncated sum of the axis
                        // bytes and the id byte.
                        MyLog.err("wifi  帧头异常 ");
                        // 头异常
                        byte[] restB = new byte[6];
                        // Together with the 0xAA and the two bytes already read, this consumes
                        // nine bytes, the loop's minimum.
                        in.readBytes(restB);
                        xorB = (byte) (all[0] + all[1] + restB[0] + restB[1] + restB[2] + restB[3]);
                        // Same fallback as in wave mode, so a stray wave packet can be recognised
                        // before any feature frame has arrived.
                        if (idB == null) {
                            if (id > -1) {
                                //设置的id
                                idB = new byte[2];
                                idB[0] = (byte) (id >> 8);
                                idB[1] = (byte) (id >> 0);
                                vB = new byte[2];
                                vB[0] = (byte) (v >> 8);
                                vB[1] = (byte) (v >> 0);
                            }
                        }

                        if (idB != null && restB[5] == idB[1]) {
                            // A wave packet arrived in feature mode. The feature-mode command is
                            // sent so the sensor stops streaming.
                            if (xorB == restB[4]) {
                                MyLog.err("读 特征值时 收到 波形 包 >>>>>>>>>  " );
                                if (sensorVersion == 0) {
                                    createAck(ctx, idB, vB, (byte) 0x01);
                                } else {
                                    createAck(ctx, idB, vB, (byte) 0xa1);
                                }
                                in.discardReadBytes();
                                continue;
                            }

                        }
                        // Below 150 buffered bytes, only the 0xAA is consumed. With a larger
                        // backlog all nine bytes are dropped, so the backlog drains faster.
                        if (len < 150) {
                            in.resetReaderIndex();
                            in.readBytes(new byte[1]);

                        }


                        in.discardReadBytes();
                        // The feature-mode command is also sent after every unmatched header. It
                        // sends nothing while idB is still null.
                        if (sensorVersion == 0) {
                            createAck(ctx, idB, vB, (byte) 0x01);
                        } else {
                            createAck(ctx, idB, vB, (byte) 0xa1);
                        }

                        continue;
                    }
                }


            } else {
                //其他
                in.discardReadBytes();
            }
        }

        // Removes whatever was consumed before the loop ended. The remaining fewer than nine bytes
        // stay for the next call.
        in.discardReadBytes();
    }


    /**
     * Set to 1 by 0x5b and 0x5c frames and to 0 by 0x01 frames. It chooses the wave scale and the
     * command codes in changeCollectType and decode.
     */
    public int sensorVersion = 1;//1是1.0版本

    /**
     * The new value takes effect on the next wave point, including in the middle of a capture.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    /**
     * On any pipeline error the channel is closed and ctx is cleared, so later command calls do
     * nothing until a new connection becomes active.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        //打印异常信息
        cause.printStackTrace();
        ctx.close();//出现异常时断开连接
        this.ctx = null;
        MyLog.err("出现异常 主动关闭连接:" + ctx.channel().remoteAddress() + " / " + ctx.channel().id() + " --  " + cause.getMessage());

        if (callback != null) {
            callback.closeTCP();
        }
    }


    /**
     * Called when the connection drops. The context is cleared and the owner is told through
     * closeTCP.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        MyLog.err("主动关闭连接:" + ctx.channel().remoteAddress() + " / " + ctx.channel().id());

        ctx.close();
        this.ctx = null;

        if (callback != null) {
            callback.closeTCP();
        }
    }


    //连接建立时触发
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        MyLog.err("连接的服务端地址:" + ctx.channel().remoteAddress());
        MyLog.err("连接的服务端ID:" + ctx.channel().id());
        System.out.println("connection");
        // Stored here so commands can be sent before any data has arrived, once idB is known.
        this.ctx = ctx;
        if (callback != null) {
            callback.openTCP();
        }

        // Passes the event on to the next handlers in the pipeline.
        super.channelActive(ctx);
    }

    /**
     * Two bytes each, taken from the last valid feature frame or built from id and v. A null value
     * blocks all command sending.
     */
    private byte[] idB;
    private byte[] vB;

    /**
     * 该call 方法不在主线程回调
     */
    public interface Callback {
        /**
         * Receives the sensor id (big-endian from the frame) and the decoded readings.
         */
        void postData(int id, SensorData data);

        /**
         * maxCount here is the effective capture length: 8192 in endless mode.
         */
        void postWavePoint(int id, WavePoint wavePoint, int maxCount, boolean isEnd, int sensorVersion);

        void closeTCP();

        void openTCP();

        void initSensor();

        /**
         * Carries the type and value from a 0x91 reply. changeCollectType also calls it for
         * version 0 sensors, with type 1 and the caller's n.
         */
        void postParam(int id, int type, int value);

        void postParamSetResult(int id);
    }

    /**
     * kv = 0 特征值，1 波形，2 获取参数，3 设置参数
     */
    public void changeCollectType(int kv, int time, int n) {
        // Without a connection or a known sensor id, nothing is sent, but the mode is still stored
        // at the end.
        if (ctx != null && idB != null && vB != null) {
            // Requesting the current mode again sends nothing.
            if (nowCollectType != kv) {
                MyLog.err("changecollectType >>>>>>>>>  " + kv + " _ " + time + " _ " + n);
                MyLog.err("kkk  wifiHandler  sensorVersion " + sensorVersion + "  -  " + nowCollectType);
                if (sensorVersion == 0) {
                    // For version 0 with time 2, no frame is sent; n is only reported to the
                    // callback as parameter type 1.
                    if (time == 2) {
                        if (callback != null) {
                            callback.postParam(((idB[0] & 0xFF) << 8) | (idB[1] & 0xFF), 0x01, n);
                        }
                    } else {
                        // Version 0 knows only two modes. Every non-zero kv becomes wave mode, so
                        // kv 0 sends 0x01 and anything else sends 0x02.
                        kv = kv == 0 ? 0 : 1;
                        // Checked again because the mapping above can make kv equal the current
                        // mode. For example, a current mode of 1 with a request of 2 sends
                        // nothing.
                        if (nowCollectType != kv) {
                            createAck(ctx, idB, vB, kv == 0 ? (byte) 0x01 : (byte) 0x02);
                        }
                    }
                } else {
                    // Version 1 mapping: kv 0 sends 0xa1, 1 sends 0xa2, 2 sends 0x91 and any other
                    // value sends 0x81. kv 3 sends 0x81 with time and n as its two data bytes.
                    if (kv == 3) {
                        createAction(ctx, idB, vB, (byte) 0x81, time, n);
                    } else {
                        createAck(ctx, idB, vB, kv == 0 ? (byte) 0xa1 : kv == 1 ? (byte) 0xa2 : kv == 2 ? (byte) 0x91 : (byte) 0x81);

                    }
                }
                // Entering wave mode clears the capture state, so the next valid packet starts a
                // new capture at n 0.
                if (kv == 1) {
                    if (nowCollectType != kv) {
                        count = 0;
                        isStartWave = false;
                    }
                }

            } else {
                MyLog.err("changecollectType >>>>>>>>> " + " == " + nowCollectType);
            }
        } else {
            MyLog.err("changecollectType >>>>>>>>> null  ");

        }
        // The mode is stored even when no command was sent, so decode switches its parsing
        // regardless.
        nowCollectType = kv;
    }

    /**
     * 发送命令帧，第 12 字节为第 3~11 字节的异或校验
     */
    private void createAck(ChannelHandlerContext ctx, byte[] id, byte[] v, byte kvOrChange) {
        if (ctx == null || id == null || v == null) {
            return;
        }
        // Uses the same layout the decoder reads: header, id, code, 0x01, function bytes, 0x01, a
        // zero data length, a checksum slot and the tail. That makes 16 bytes.
        byte[] b = new byte[]{(byte) 0xAA, 0x55, 0x7F, id[0], id[1], kvOrChange, 0x01, v[0], v[1], 0x01, 0x00, 0x00, 0x00, 0x7F, (byte) 0xAA, (byte) 0xED};

        // Starts from the first id byte, so all of bytes 3–11 are XORed. For id 00 01, code 0xa1
        // and v FF FF, the result is 0xA0.
        byte s = id[0];
        for (int i = 4; i < 12; i++) {
            s = (byte) (s ^ b[i]);

        }
        b[12] = s;

        ByteBuf buf = Unpooled.buffer();
        buf.writeBytes(b);
        // The listener only logs the result. A failed write is not retried and does not undo a
        // mode change.
        ctx.writeAndFlush(buf).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    MyLog.err("kkk -- ack发送  成功^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ " + StringUtil.bytesToHexString(b));
                } else {
                    MyLog.err("kkk -- ack发送  失败^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ ");
                }

            }
        });
    }

    /**
     * Sends a 0x81 set command whose two data bytes are type and num1.
     */
    public void aliveSet(int type, int num1) {
        createAction(ctx, idB, vB, (byte) 0x81, type, num1);
    }

    /**
     * Sends a 0x91 parameter query. The reply arrives in decode as a 0x91 frame and goes to
     * postParam.
     */
    public void aliveGet() {
        createAck(ctx, idB, vB, (byte) 0x91);
    }

    /**
     * 发送带两个参数的命令帧，第 14 字节为第 3~13 字节的异或校验
     */
    private void createAction(ChannelHandlerContext ctx, byte[] id, byte[] v, byte kvOrChange, int type, int num1) {
        if (ctx == null || id == null || v == null) {
            return;
        }
        // Eighteen bytes, with data length 2. type and num1 are cut to their low byte, so 300 is
        // sent as 44.
        byte[] b = new byte[]{(byte) 0xAA, 0x55, 0x7F, id[0], id[1], kvOrChange, 0x01, v[0], v[1], 0x01, 0x00, 0x02, (byte) type, (byte) num1, 0x00, 0x7F, (byte) 0xAA, (byte) 0xED};

        byte s = id[0];
        // XOR over bytes 3–13, starting from the first id byte, written into byte 14 just before
        // the tail.
        for (int i = 4; i < 14; i++) {
            s = (byte) (s ^ b[i]);

        }
        b[14] = s;

        ByteBuf buf = Unpooled.buffer();
        buf.writeBytes(b);
        ctx.writeAndFlush(buf).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    MyLog.err("kkk -- ack发送  成功^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ " + StringUtil.bytesToHexString(b));
                } else {
                    MyLog.err("kkk -- ack发送  失败^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ ");
                }

            }
        });
    }

}
