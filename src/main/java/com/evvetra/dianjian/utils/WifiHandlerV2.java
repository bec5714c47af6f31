/*
 * Netty decoder for one TCP sensor connection that pulls two kinds of frames out of the
 * accumulated bytes: 9-byte three-axis wave samples while nowCollectType is 1, and otherwise long
 * frames that open AA 55 7F and close 7F AA ED, carrying characteristic data or parameter replies.
 * Results leave through DataCallback, and each valid long frame also stores its id and version for
 * wifiId. Outgoing commands are built by createAck and createAction, which need ctx plus the id
 * and version bytes idB and vB; sending is skipped while any of them is null. changeToWave and
 * changeToCharacteristic pass a send action to SyncEvent under a key that decode signals once a
 * frame of the requested kind arrives. On the first characteristic frame the handler asks for
 * parameters; a reply with type 1 triggers a parameter write, whose acknowledgement triggers
 * another read.
 */
package com.evvetra.dianjian.utils;

import com.google.gson.Gson;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.greendao.WifiSensorDB;
import com.evvetra.dianjian.greendao.WifiSensorHelper;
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
import java.util.List;

public class WifiHandlerV2 extends ByteToMessageDecoder {

    private String wifiId;

    /**
     * Fills idB and vB from the stored record so commands can be sent before any long frame has
     * arrived; with no record both stay null and every sender returns without writing. Only the
     * byte arrays are set here, while sensorID and sensorVersion keep their field defaults until a
     * frame sets them.
     */
    public WifiHandlerV2(String wifiId, DataCallback callback) {
        this.wifiId = wifiId;
        this.dataCallback = callback;


        /**
         * 初始化 sensorId  sensorVersion
         */
        WifiSensorDB wifiSensorDB = WifiSensorHelper.getWifiSensorDBByWifiId(wifiId);
        if (wifiSensorDB != null) {
            int sensorId = wifiSensorDB.getSensorId();
            int sensorVersion = wifiSensorDB.getSensorVersion();
            // Big-endian split of the low 16 bits, e.g. sensorId 0x1234 gives {0x12, 0x34}; higher
            // bits are dropped by the byte casts.
            idB = new byte[2];
            idB[0] = (byte) (sensorId >> 8);
            idB[1] = (byte) (sensorId >> 0);
            vB = new byte[2];
            vB[0] = (byte) (sensorVersion >> 8);
            vB[1] = (byte) (sensorVersion >> 0);
        }
    }

    /**
     * Set by channelActive and by every decode call, and set to null on close or exception; while
     * null, createAck and createAction do nothing.
     */
    ChannelHandlerContext ctx;

    /**
     * 1 routes bytes after each 0xAA through the wave-sample parser; any other value, including 0,
     * 2 or 3, routes them through dealData.
     */
    private int nowCollectType = 0;

    private DataCallback dataCallback;

    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * Taken from the id bytes of the last valid long frame and passed to notifyData and
     * notifyWave.
     */
    int sensorID = 1;

    /**
     * Last frame type reported in a 0x91 0x10 parameter reply.
     */
    private int waveftype = 1;

    /**
     * Counts wave samples dropped after leaving dealData; dealData resets it to 0, so the first 10
     * valid samples after any long frame are never reported.
     */
    private int justWaveCount = 0;

    private boolean isFirst = true;

    /**
     * Cleared by the first 0x91 0x10 reply; until then each characteristic frame sends a parameter
     * request.
     */
    boolean isFristConnect = true;

    /**
     * 0 selects the 0x01/0x02 command codes and the larger scale factor, any other value the
     * 0xA1/0xA2 codes and the smaller one; set to 1 by 0x5B/0x5C frames and to 0 by 0x01 0x10
     * frames.
     */
    public int sensorVersion = 1;

    private boolean isRun = true;

    private boolean readParamBool = false;

    private boolean changeCharacteristicBool = false;

    private boolean changeWaveBool = false;

    SyncEvent syncEvent = new SyncEvent("event02");


    public int getWaveftype() {
        return waveftype;
    }


    /**
     * Loops over whole frames at the buffer head, discarding consumed bytes after each one; it
     * returns early only when dealData reports an incomplete long frame, leaving the bytes in
     * place for the next call with more data.
     */
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf buf, List<Object> list) throws Exception {
        this.ctx=ctx;
        // The copy made here for logging consumes the readable bytes, so the reader is rewound
        // below before parsing starts.
        int bytesReceived = buf.readableBytes();
        byte[] array = new byte[bytesReceived];
        buf.readBytes(array);

        MyLog.err("wifi  tcp " + (MineApplication.getWifiManage().nowBindWifiSensor == null ? "null" : MineApplication.getWifiManage().nowBindWifiSensor.getIp()) + " _ " + StringUtil.bytesToHexString(array));

        buf.resetReaderIndex();
        while (true) {
            int cutLength = buf.readableBytes();
            // Nine bytes make the smallest frame (0xAA plus 8), so 8 or fewer are left for the
            // next call.
            if (cutLength <= 8)
                break;

            byte[] head = new byte[1];
            buf.readBytes(head);
            // Resynchronises one byte at a time: anything that is not 0xAA is dropped.
            if ((head[0] & 0xFF) != 0xAA) {
                buf.discardReadBytes();
                continue;
            }
            // Wave frame layout after 0xAA: X, Y, Z as big-endian 16-bit values, one check byte,
            // then the low byte of the sensor id.
            if (nowCollectType == 1) {
                //波形数据接收
                byte[] xAray = new byte[2];
                byte[] yAray = new byte[2];
                byte[] zAray = new byte[2];
                byte[] checksum = new byte[1];
                byte[]  idByte = new byte[1];

                buf.readBytes(xAray);
                buf.readBytes(yAray);
                buf.readBytes(zAray);
                buf.readBytes(checksum);
                buf.readBytes(idByte);

                byte exH = xAray[0];
                byte exL = xAray[1];
                byte eyH = yAray[0];
                byte eyL = yAray[1];
                byte ezH = zAray[0];
                byte ezL = zAray[1];
                // The check byte is the 8-bit wrapping sum of the six axis bytes, and idByte must
                // equal the low byte of the sensor id.
                byte expectedChecksum = (byte) (exH + exL + eyH + eyL + ezH + ezL);
                // With idB still null no sample is accepted, since the id byte cannot be checked.
                if (idB == null || idByte[0] != idB[1] || expectedChecksum != checksum[0]) {
                    MyLog.err("异或校验未通过。。。。  " + (idByte[0] & 0xFF) + " - " + (idB == null ? -1 : idB[1] & 0xFF) + "  -  " + expectedChecksum + "  -  " + checksum[0]);
                    // Rewinds to the frame start and drops only the 0xAA, so a real frame starting
                    // inside these 8 bytes is still found.
                    buf.resetReaderIndex();
                    buf.readBytes(head);
                    buf.discardReadBytes();
                    continue;
                }

                // The first 10 valid samples are consumed but not converted or reported.
                if (justWaveCount < 10) {
                    justWaveCount++;
                    buf.discardReadBytes();
                    continue;
                }

                // Raw values are read unsigned, then turned into signed 16-bit below, e.g. bytes
                // FF 38 give 65336, minus 65536 is -200, times 0.00478532777612 is about -0.957.
                int xX = ((exH & 0xFF) << 8) | (exL & 0xFF);
                int yY = ((eyH & 0xFF) << 8) | (eyL & 0xFF);
                int zZ = ((ezH & 0xFF) << 8) | (ezL & 0xFF);

                // Scale factor per raw count depends on sensorVersion: 0.012237889 for version 0,
                // 0.00478532777612 otherwise.
                float readRatio = 0.012237889f;
                if (sensorVersion == 0) {
                    readRatio = 0.012237889f;
                } else {
                    readRatio = 0.00478532777612f;
                }

                if (xX > Short.MAX_VALUE)
                    xX -= 65536;
                float xvv = readRatio * xX;

                if (yY > Short.MAX_VALUE)
                    yY -= 65536;
                float yvv = readRatio * yY;

                if (zZ > Short.MAX_VALUE)
                    zZ -= 65536;
                float zvv = readRatio * zZ;
                WavePoint point = new WavePoint();
                point.setX(xvv);
                point.setY(yvv);
                point.setZ(zvv);
                buf.discardReadBytes();
                // Each accepted sample signals a pending changeToWave call, if one is waiting.
                changeToWaveResult();
                if (dataCallback != null)
                    dataCallback.notifyWave(sensorID, point);
            } else {

                // Stops decoding and keeps the buffered bytes when dealData finds the long frame
                // still incomplete.
                if (! dealData(buf, cutLength))
                    return;

            }
        }

        buf.discardReadBytes();

    }


    /**
     * Parses one long frame whose leading 0xAA is already consumed; cutLength is the readable
     * count taken before that byte. Returns false only when the frame is cut short, after
     * rewinding so it can be parsed again later; every other path consumes bytes and returns true
     * so decode keeps looping.
     */
    public boolean dealData(ByteBuf buf,int cutLength){
        justWaveCount = 0;
        byte[] headDB = new byte[2];
        buf.readBytes(headDB);

        MyLog.err("wifi  特征值 ");

        // Without the 55 7F header, the 9 bytes are checked as a wave sample that arrived while
        // characteristic mode is expected.
        if ((headDB[0] & 0xFF) != 0x55 || (headDB[1] & 0xFF) != 0x7F) {
            MyLog.err("wifi  帧头异常 ");

            byte[] headCB = new byte[6];
            buf.readBytes(headCB);
            // This check is an XOR of the first six bytes after 0xAA, compared with the seventh,
            // and the eighth must equal the low id byte.
            byte ddb0 = headDB[0];
            ddb0 = (byte) (ddb0 ^ headDB[1]);
            ddb0 = (byte) (ddb0 ^ headCB[0]);
            ddb0 = (byte) (ddb0 ^ headCB[1]);
            ddb0 = (byte) (ddb0 ^ headCB[2]);
            ddb0 = (byte) (ddb0 ^ headCB[3]);

            if (idB == null || headCB[5] != idB[1] || ddb0 != headCB[4]) {
                // Below 150 buffered bytes only the 0xAA is skipped so nothing is lost; at 150 or
                // more all 9 consumed bytes are dropped.
                if (cutLength < 150) {
                    //回退并只跳过一个字节
                    buf.resetReaderIndex();
                    headDB = new byte[1];
                    buf.readBytes(headDB);
                }
                buf.discardReadBytes();
                // Both branches resend the switch-to-characteristic command, since wave-like data
                // is still arriving outside wave mode.
                if (sensorVersion == 0) {
                    createAck(ctx, idB, vB, (byte) 0x01);
                } else {
                    createAck(ctx, idB, vB, (byte) 0xA1);
                }
                return true;
            } else {
                MyLog.err("读 特征值时 收到 波形 包 >>>>>>>>>  ");
                if (sensorVersion == 0) {
                    createAck(ctx, idB, vB, (byte) 0x01);
                } else {
                    createAck(ctx, idB, vB, (byte) 0xA1);
                }
                buf.discardReadBytes();
                return true;
            }
        }

        //数据包帧头完整情况
        if (cutLength < 16) {
            //长度不够，下次缓冲再处理
            MyLog.err("wifi  长度不够 ");
            buf.resetReaderIndex();
            return false;
        }
        // Full layout is AA 55 7F, id 2, version 2, command 2, control 1, length 2, data n, check
        // 1, tail 7F AA ED, so a frame spans 16 + n bytes.
        byte[] idBytes = new byte[2];
        byte[] versionBytes = new byte[2];
        byte[] commandBytes = new byte[2];
        byte[] controlByte = new byte[1];
        byte[] bytecount = new byte[2];

        buf.readBytes(idBytes);
        buf.readBytes(versionBytes);
        buf.readBytes(commandBytes);
        buf.readBytes(controlByte);
        buf.readBytes(bytecount);

        int byteLength = ((bytecount[0]& 0xFF) << 8) | (bytecount[1] & 0xFF);
        // A length above 100 is treated as corrupt data: the 0xAA is skipped and scanning resumes
        // at the next byte.
        if (byteLength > 100) {
            MyLog.err("wifi  数据长度异常");
            buf.resetReaderIndex();
            buf.skipBytes(1);
            buf.discardReadBytes();
            return true;
        }

        // E.g. a length of 20 needs at least 36 readable bytes counted from the 0xAA.
        if (cutLength< 16 + byteLength) {
            //长度不够，下次缓冲再处理
            MyLog.err("wifi  长度不够 " + cutLength + "  -  " + byteLength);
            buf.resetReaderIndex();
            return false;
        }

        byte[] dataArray = new byte[byteLength];
        byte[] checksum = new byte[1];
        byte[] tail = new byte[3];
        buf.readBytes(dataArray);
        buf.readBytes(checksum);
        buf.readBytes(tail);
        // On a bad tail the 3 header bytes AA 55 7F are skipped so the search continues right
        // after them.
        if ((tail[0] & 0xFF) != 0x7F || (tail[1] & 0xFF) != 0xAA || (tail[2] & 0xFF) != 0xED) {
            MyLog.err("wifi  帧尾异常 ");
            buf.resetReaderIndex();
            byte[] header = new byte[3];
            buf.readBytes(header);
            buf.discardReadBytes();
            return true;
        }

        // A valid frame replaces the id and version used for every later command and wave check,
        // and the pair is saved for this wifiId.
        idB = idBytes;
        sensorID = ((idBytes[0] & 0xFF) << 8) | (idBytes[1] & 0xFF);
        vB = versionBytes;

        int version = ((versionBytes[0] & 0xFF) << 8) | (versionBytes[1] & 0xFF);
        WifiSensorHelper.insertOrReplace(wifiId, sensorID, version);
        SensorData data = null;
        // 0x5B 0x03 and 0x5C 0x03 carry characteristic data; on the first connection a parameter
        // request is also sent.
        if ((commandBytes[0] & 0xFF) == 0x5B && (commandBytes[1] & 0xFF) == 0x03) {
            int installMode = MineApplication.getWifiInstallMode();
            data = VB31DataParseUtils.parse5B(installMode, dataArray);
            sensorVersion = 1;

            if (isFristConnect) {
                MyLog.err("kkk  isFristConnect -- get");
                aliveGet();
            }
            MyLog.err("data " + new Gson().toJson(data));

        }else if ((commandBytes[0] & 0xFF) == 0x5C && (commandBytes[1] & 0xFF) == 0x03) {
            int installMode = MineApplication.getWifiInstallMode();
            data = VB31DataParseUtils.parse5C(installMode, dataArray);
            sensorVersion = 1;

            if (isFristConnect) {
                MyLog.err("kkk  isFristConnect -- get");
                aliveGet();
            }
            MyLog.err("data " + new Gson().toJson(data));

        }  else if ((commandBytes[0] & 0xFF) == 0x01 && (commandBytes[1] & 0xFF) == 0x10) {
            // 0x01 0x10 frames carry characteristic data and switch sensorVersion to 0.
            int installMode = MineApplication.getWifiInstallMode();
            data = VB31DataParseUtils.parse01(installMode, dataArray);
            sensorVersion = 0;
            MyLog.err("data " + new Gson().toJson(data));

        }  else if ((commandBytes[0] & 0xFF) == 0x91 && (commandBytes[1] & 0xFF) == 0x10) {
            int fType = 1;
            int aliveV = 4;
            // Defaults of type 1 and value 4 are kept when the payload has fewer than 2 bytes, as
            // the out-of-range read is caught.
            try {
                fType =dataArray[0]&0xFF;
                aliveV =dataArray[1]&0xFF;
            }catch (Exception e){
                e.printStackTrace();
                MyLog.err("kkk -- "+e.toString());
            }
            waveftype=fType;
            if (isFristConnect) {
                isFristConnect = false;
                MyLog.err("kkk  isFristConnect -- "+fType);
                // Only on the first reply, and only for type 1, parameters are written as (2,
                // aliveV); the acknowledgement leads to another read.
                if (fType==1){
                    aliveSet(2,aliveV);
                }
            }

            MyLog.err("param  " + fType + "  -  " + aliveV);
            if (dataCallback != null)
                dataCallback.postParam(((idB[0] & 0xff) << 8) | (idB[1] & 0xFF), fType, aliveV);

        } else if ((commandBytes[0] & 0xFF) == 0x81 && (commandBytes[1] & 0xFF) == 0x10) {

            // 0x81 0x10 acknowledges a parameter write; parameters are then read again.
            if (dataCallback != null)
                dataCallback.postParamSetResult(((idB[0] & 0xff) << 8) | (idB[1] & 0xFF));
            aliveGet();

        } else {
            MyLog.err("wifi  命令异常 " + StringUtil.bytesToHexString(commandBytes));
        }

        // Characteristic data signals a pending changeToCharacteristic call before the callback
        // gets it.
        if (data != null) {
            changeToCharacteristicResult();
            if (dataCallback != null)
                dataCallback.notifyData(sensorID, data);
        }

        buf.discardReadBytes();

        return  true;
    }


    //无需关注 直接关闭
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Closes the channel and clears ctx so later commands are dropped instead of written.
        cause.printStackTrace();
        ctx.close();
        this.ctx=null;
        MyLog.err("出现异常 主动关闭连接:" + ctx.channel().remoteAddress() + " / " + ctx.channel().id() + " --  " + cause.getMessage());

    }

    /**
     * Clears ctx when the peer goes away, which makes every sender a no-op until channelActive
     * runs again.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        MyLog.err("主动关闭连接:" + ctx.channel().remoteAddress() + " / " + ctx.channel().id());
        ctx.close();
        this.ctx=null;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        MyLog.err("连接的服务端地址:" + ctx.channel().remoteAddress());
        MyLog.err("连接的服务端ID:" + ctx.channel().id());
        System.out.println("connection");
        this.ctx = ctx;
        super.channelActive(ctx);
    }


    /**
     * collectType 0: 切换到特征指标
     * collectType 1: 切换到波形
     */
    public void changeCollectType(int collectType, int param1, int param2) {

        // Without a channel or id/version bytes nothing is sent, but the requested type is still
        // stored below.
        if (ctx == null || idB == null || vB == null) {
            //通道未建立 或者没有id 不予操作
            MyLog.err("changecollectType >>>>>>>>> null  ");

        } else {
            if (nowCollectType != collectType) {

                MyLog.err("changecollectType >>>>>>>>>  " + collectType + " _ " + param1 + " _ " + param2);
                MyLog.err("kkk  wifiHandler  sensorVersion "+sensorVersion+"  -  "+nowCollectType);

                if (sensorVersion == 0) {

                    {
                        // For version 0 a param1 of 2 sends nothing; otherwise only modes 0 and 1
                        // exist, and every non-zero type is sent and stored as 1.
                        if (param1==2){
                            //param1 为 2 时不发送指令

                        }else {
                            //只区分特征指标和波形两种模式

                            if (collectType == 0){
                                if (nowCollectType != 0) {
                                    createAck(ctx, idB, vB, (byte) 0x01);
                                }
                            }else {
                                collectType = 1;
                                if (nowCollectType != 1) {
                                    createAck(ctx, idB, vB, (byte) 0x02);
                                }
                            }
                        }
                    }
                } else {

                    {

                        // For other versions type 3 sends a parameter write with param1 and
                        // param2; types 0, 1 and 2 map to 0xA1, 0xA2 and 0x91, and any other type
                        // to 0x81 with no parameters.
                        if (collectType == 3) {
                            createAction(ctx, idB, vB, (byte) 0x81,  param1,  param2);
                        }else {

                            createAck(ctx, idB, vB, (collectType == 0 ? (byte) 0xA1 : (collectType == 1?(byte) 0xA2:(collectType == 2?(byte) 0x91:(byte) 0x81))));

                        }
                    }
                }

            }else {
                MyLog.err("changecollectType >>>>>>>>>  == "+nowCollectType);
            }
        }
        // Runs on every path, so decode switches parsing mode even when no command went out.
        nowCollectType = collectType;
    }

    /**
     * Builds and sends a 16-byte command with an empty payload; the fields are id, state, 0x01,
     * version, 0x01 and length 0.
     */
    private void createAck(ChannelHandlerContext ctx, byte[] id, byte[] vb, byte state) {
        if (ctx == null || id == null || vb == null) {
            MyLog.err("kkk -- ack发送 ^^^^^^^^^^" + (ctx == null ? "ctx _ " : " _ ") + (id == null ? "idb _ " : " _ ") + (vb == null ? "vb _ " : " _ "));

            return;
        }
        final byte[] ack = new byte[]{
                (byte) 0xAA,
                (byte) 0x55,
                (byte) 0x7F,
                id[0],
                id[1],
                state,       //采集指令
                0x01,
                vb[0],
                vb[1],        //软件版本

                0x01,
                0x00,
                0x00,         //数据长度
                0x00,       //异或校验
                (byte) 0x7F,
                (byte) 0xAA,
                (byte) 0xED
        };
        // Check byte is the XOR of bytes 3 to 11, e.g. id 00 01, state A1, 01, version 00 01, 01
        // 00 00 gives A1.
        byte checksum = ack[3];
        for (int i = 4; i < 12; i++) {
            checksum ^= ack[i];
        }
        ack[12] = checksum;

        ByteBuf b = Unpooled.buffer();
        b.writeBytes(ack);
        System.out.println("--MNl---" + b);
        // Writing is asynchronous; the listener only logs the outcome and never retries.
        ctx.writeAndFlush(b).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    MyLog.err("kkk -- ack发送  成功11^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ " + StringUtil.bytesToHexString(ack));
                } else {
                    MyLog.err("kkk -- ack发送  失败11^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ " + StringUtil.bytesToHexString(ack));
                }
            }
        });
    }

    /**
     * Writes the two parameters through command 0x81.
     */
    public void aliveSet(int param1 , int param2){
        createAction(ctx, idB, vB, (byte) 0x81,  param1,  param2);
    }

    /**
     * Requests the parameters with 0x91; the reply comes back as a 0x91 0x10 frame.
     */
    public void aliveGet(){
        createAck(ctx, idB, vB, (byte) 0x91);
    }

    /**
     * Same frame as createAck but with length 2 and the low bytes of param1 and param2 as payload,
     * e.g. 300 goes out as 0x2C; 18 bytes in total.
     */
    private void createAction(ChannelHandlerContext ctx, byte[] id, byte[] vb, byte state, int param1, int param2) {
        if (ctx == null || id == null || vb == null) {
            return;
        }
        final byte[] ack = new byte[]{
                (byte) 0xAA,
                (byte) 0x55,
                (byte) 0x7F,
                id[0],
                id[1],
                state,       //采集指令
                0x01,
                vb[0],
                vb[1],        //软件版本

                0x01,
                0x00,
                0x02,         //数据长度
                (byte) param1,  //param1
                (byte) param2,  //param2
                0x00,       //异或校验
                (byte) 0x7F,
                (byte) 0xAA,
                (byte) 0xED
        };
        // Check byte is the XOR of bytes 3 to 13, so it covers both parameter bytes.
        byte checksum = ack[3];
        for (int i = 4; i < 14; i++) {
            checksum ^= ack[i];
        }
        ack[14] = checksum;

        ByteBuf b = Unpooled.buffer();
        b.writeBytes(ack);
        ctx.writeAndFlush(b).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    MyLog.err("kkk -- ack发送  成功^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ " + StringUtil.bytesToHexString(ack));
                } else {
                    MyLog.err("kkk -- ack发送  失败^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ ");
                }
            }
        });
    }

    /**
     * Sets the "changeCharac" key only while changeToCharacteristic has raised its flag.
     */
    private void changeToCharacteristicResult(){
        if (! changeCharacteristicBool)
            return ;
        syncEvent.setModel("changeCharac",new SyncEvent.CallbackSet<Object>() {
            @Override
            public boolean run(Object o) {
                return true;
            }
        });
    }

    /**
     * Sets mode 0 first so decode parses long frames, then passes SyncEvent the key, a 4000
     * timeout and an action that sends the version-specific switch command; a null result means
     * failure.
     */
    public boolean changeToCharacteristic(){
        nowCollectType = 0;
        changeCharacteristicBool = true;
        if (syncEvent.getModel("changeCharac", new Object(), 4000, new SyncEvent.CallbackAction() {
            @Override
            public void run() {
                if (sensorVersion == 0) {
                    createAck(ctx, idB, vB, (byte) 0x01);
                } else {
                    createAck(ctx, idB, vB, (byte) 0xA1);
                }
            }
        }) == null){
            MyLog.err(">>>>>>>>>>>   changeToCharacteristic 失败");
            return false;
        }
        changeCharacteristicBool = false;
        MyLog.err(">>>>>>>>>>>   changeToCharacteristic 成功");
        return true;
    }

    private void changeToWaveResult(){
        if (! changeWaveBool)
            return ;
        syncEvent.setModel("changeWave",new SyncEvent.CallbackSet<Object>() {
            @Override
            public boolean run(Object o) {
                return true;
            }
        });
    }

    /**
     * Same pattern as changeToCharacteristic for mode 1 and the "changeWave" key, which decode
     * sets after each accepted wave sample.
     */
    public boolean changeToWave(){
        nowCollectType = 1;
        changeWaveBool = true;
        if (syncEvent.getModel("changeWave", new Object(), 4000, new SyncEvent.CallbackAction() {
            @Override
            public void run() {
                if (sensorVersion == 0) {
                    createAck(ctx, idB, vB, (byte) 0x02);
                } else {
                    createAck(ctx, idB, vB, (byte) 0xA2);
                }

            }
        }) == null){
            MyLog.err(">>>>>>>>>>>   changeToWave 失败");
            return false;
        }
        changeWaveBool = false;
        MyLog.err(">>>>>>>>>>>   changeToWave 成功");
        return true;
    }

    public void setMaxCount(int maxCount) {
    }



    private void readCharacteristic(){
        if (sensorVersion != 1){
            isFirst = false;
            return ;
        }
        readParamBool = true;
        isFirst = false;
    }


    private boolean  readParam(){
        if (syncEvent.getModel("readParam", new Object(), 2000, new SyncEvent.CallbackAction() {
            @Override
            public void run() {
                createAck(ctx, idB, vB, (byte) 0x91);
            }
        }) == null){
            MyLog.err(">>>>>>>>>>>   readParam 失败");
            return false;
        }
        readParamBool = false;
        MyLog.err(">>>>>>>>>>>   readParam 成功");
        return true;
    }

    private void readParamResult(){
        syncEvent.setModel("readParam",new SyncEvent.CallbackSet<Object>() {
            @Override
            public boolean run(Object o) {
                return true;
            }
        });
    }


    private byte[] idB = null;


    /**
     * Big-endian split of the low 16 bits, e.g. 258 gives {0x01, 0x02}.
     */
    private byte[] getIdB(int idInt){
        byte[] id = new byte[2];
        id[0] = (byte) (idInt>>8);
        id[1] = (byte) (idInt>>0);
        return id;
    }

    private byte[] vB = null;

    private byte[] getVB(int vInt){
        byte[] v= new byte[2];
        v[0] = (byte) (vInt>>8);
        v[1] = (byte) (vInt>>0);
        return v;
    }

    /**
     * Receives decode results; each call runs in decode, inside the channel's handler.
     */
    public interface DataCallback {
        void notifyData(int id, SensorData data);

        void notifyWave(int id, WavePoint wavePoint);

        /**
         * id is rebuilt from idB, param1 is the frame type and param2 the second payload byte.
         */
        void postParam(int id, int param1, int param2);

        void postParamSetResult(int id);
    }


    public interface Callback {
        void postData(int id, SensorData data);

        void postWavePoint(int id, WavePoint wavePoint, int maxCount, boolean isEnd, int sensorVersion);

        void postParamSetResult(int id);

        void postParam(int id, int param1, int param2);

        void openTCP();

        void closeTCP();

        void initSensor();
    }

    public interface WaveCallback {
        void notify(WavePoint wavePoint);
    }



}
