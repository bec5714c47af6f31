/*
 * Builds and parses the byte frames exchanged with sensors and gateways. The parsers turn
 * little-endian 16-bit fields of a sensor report into a SensorData, or a run of received chunks
 * into numbered WavePoint triples. Every builder returns a new frame that starts with AA 55 7F and
 * ends with 7F AA ED. The wave and sensor read commands carry a one-byte XOR check computed
 * inline. The gateway and VB24H frames instead leave two zero bytes, which are overwritten with
 * the MyCrc result once the rest of the frame is filled in. All methods are static and share no
 * state, so they can be called in any order.
 */
package com.evvetra.dianjian.ble;

import com.evvetra.dianjian.activity.view.utils.TemParseUtil;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.utils.MyCrc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataUtils {
    /**
     * Decodes the 22-byte report layout, where each field is an unsigned little-endian 16-bit
     * value built as high byte << 8 | low byte. The a and v fields are divided by 100, and the s
     * fields stay raw integers. A report shorter than 22 bytes throws inside the try. The
     * exception is printed and the partly filled object is returned, with fields from the failing
     * index onward and the creation time left unset.
     */
    public static SensorData getSensorData(int type,byte[] bytes){
        SensorData sensorData=new SensorData();
        try {
            // Example: bytes 0x10, 0x27 give 0x2710 = 10000, stored as 100.0.
            sensorData.setaX((float)((bytes[1]&0XFF)<<8|bytes[0]&0XFF)/100);
            sensorData.setaY((float)((bytes[3]&0XFF)<<8|bytes[2]&0XFF)/100);
            sensorData.setaZ((float)((bytes[5]&0XFF)<<8|bytes[4]&0XFF)/100);
            sensorData.setvX((float)((bytes[7]&0XFF)<<8|bytes[6]&0XFF)/100);
            sensorData.setvY((float)((bytes[9]&0XFF)<<8|bytes[8]&0XFF)/100);
            sensorData.setvZ((float)((bytes[11]&0XFF)<<8|bytes[10]&0XFF)/100);
            sensorData.setsX((bytes[13]&0XFF)<<8|bytes[12]&0XFF);
            sensorData.setsY((bytes[15]&0XFF)<<8|bytes[14]&0XFF);
            sensorData.setsZ((bytes[17]&0XFF)<<8|bytes[16]&0XFF);
            // Temperature is the only signed field here. Raw values above 32768 are shifted down
            // by 65536, so 0xFF9C (65436) becomes -100, and after the divide by 10 the value -10.0
            // is passed on with the type.
            float sT=(float)((bytes[19]&0XFF)<<8|bytes[18]&0XFF);
            if (sT>32768){
                sT=sT-65536;
            }
            sensorData.setTem(TemParseUtil.getTem(type,sT/10));
            sensorData.setBattery((float)((bytes[21]&0XFF)<<8|bytes[20]&0XFF)/100);
            // The creation time is the local clock at parse time in epoch milliseconds, not a
            // value taken from the report.
            sensorData.setCreateTime(new Date().getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        return sensorData;
    }
    /**
     * Decodes the 28-byte layout, which puts three f fields (divided by 10) first and moves the a,
     * v and s fields of getSensorData six bytes later. Temperature and battery sit at 24..27.
     * Short input behaves as in getSensorData: the exception is printed and a partly filled object
     * is returned.
     */
    public static SensorData getSensorDataV2(int type,byte[] bytes){
        SensorData sensorData=new SensorData();
        try {
            sensorData.setfX((float)((bytes[1]&0XFF)<<8|bytes[0]&0XFF)/10);
            sensorData.setfY((float)((bytes[3]&0XFF)<<8|bytes[2]&0XFF)/10);
            sensorData.setfZ((float)((bytes[5]&0XFF)<<8|bytes[4]&0XFF)/10);
            sensorData.setaX((float)((bytes[7]&0XFF)<<8|bytes[6]&0XFF)/100);
            sensorData.setaY((float)((bytes[9]&0XFF)<<8|bytes[8]&0XFF)/100);
            sensorData.setaZ((float)((bytes[11]&0XFF)<<8|bytes[10]&0XFF)/100);
            sensorData.setvX((float)((bytes[13]&0XFF)<<8|bytes[12]&0XFF)/100);
            sensorData.setvY((float)((bytes[15]&0XFF)<<8|bytes[14]&0XFF)/100);
            sensorData.setvZ((float)((bytes[17]&0XFF)<<8|bytes[16]&0XFF)/100);
            sensorData.setsX((bytes[19]&0XFF)<<8|bytes[18]&0XFF);
            sensorData.setsY((bytes[21]&0XFF)<<8|bytes[20]&0XFF);
            sensorData.setsZ((bytes[23]&0XFF)<<8|bytes[22]&0XFF);

            //[温度]（单位：℃）=（[TmpDat]*0.02-273.15）
            int sT=((bytes[25]&0XFF)<<8|bytes[24]&0XFF);
            float tt=(float)sT*0.02f-273.15f;
            // Rounds to two decimals. For example, raw 15000 gives about 26.850006, which times
            // 100 rounds to 2685 and is stored as 26.85.
            tt=(float) (Math.round(tt*100))/100;

            sensorData.setTem(TemParseUtil.getTem(type,tt));

            sensorData.setBattery((float)((bytes[27]&0XFF)<<8|bytes[26]&0XFF)/100);

            sensorData.setCreateTime(new Date().getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        return sensorData;
    }

    /**
     * Extends the V2 layout with three signed r fields at 24..29, which moves temperature to
     * 30..31 and battery to 32..33, so at least 34 bytes are read. The total array length also
     * picks the temperature encoding below.
     */
    public static SensorData getSensorDataV3(int type,byte[] bytes){
        SensorData sensorData=new SensorData();
        try {
            sensorData.setfX((float)((bytes[1]&0XFF)<<8|bytes[0]&0XFF)/10);
            sensorData.setfY((float)((bytes[3]&0XFF)<<8|bytes[2]&0XFF)/10);
            sensorData.setfZ((float)((bytes[5]&0XFF)<<8|bytes[4]&0XFF)/10);
            sensorData.setaX((float)((bytes[7]&0XFF)<<8|bytes[6]&0XFF)/100);
            sensorData.setaY((float)((bytes[9]&0XFF)<<8|bytes[8]&0XFF)/100);
            sensorData.setaZ((float)((bytes[11]&0XFF)<<8|bytes[10]&0XFF)/100);
            sensorData.setvX((float)((bytes[13]&0XFF)<<8|bytes[12]&0XFF)/100);
            sensorData.setvY((float)((bytes[15]&0XFF)<<8|bytes[14]&0XFF)/100);
            sensorData.setvZ((float)((bytes[17]&0XFF)<<8|bytes[16]&0XFF)/100);
            sensorData.setsX((bytes[19]&0XFF)<<8|bytes[18]&0XFF);
            sensorData.setsY((bytes[21]&0XFF)<<8|bytes[20]&0XFF);
            sensorData.setsZ((bytes[23]&0XFF)<<8|bytes[22]&0XFF);
            int irX=((bytes[25]&0XFF)<<8|bytes[24]&0XFF);
            int irY=((bytes[27]&0XFF)<<8|bytes[26]&0XFF);
            int irZ=((bytes[29]&0XFF)<<8|bytes[28]&0XFF);
            float rX;
            float rY;
            float rZ;
            // Each r value is the signed 16-bit reading divided by 100. Raw 0xFF9C is 65436, which
            // is above Short.MAX_VALUE, so it becomes -100 and then -1.0.
            rX=(float)(irX>Short.MAX_VALUE?(irX-65536):irX)/100;
            rY=(float)(irY>Short.MAX_VALUE?(irY-65536):irY)/100;
            rZ=(float)(irZ>Short.MAX_VALUE?(irZ-65536):irZ)/100;
            sensorData.setrX(rX);
            sensorData.setrY(rY);
            sensorData.setrZ(rZ);
            //[温度]（单位：℃）=（[TmpDat]*0.02-273.15）
            int sT=((bytes[31]&0XFF)<<8|bytes[30]&0XFF);
            // A 39-byte report carries temperature as signed tenths of a degree, as in
            // getSensorData, and every other length uses the V2 formula with two-decimal rounding.
            // Example: raw 250 gives 25.0 for a 39-byte report but 250*0.02-273.15 = -268.15
            // otherwise.
            if (bytes.length==39) {
                sensorData.setTem(TemParseUtil.getTem(type,(float)(sT>32768?(sT-65536):sT)/10));
            }else {
                float tt=(float)sT*0.02f-273.15f;
                tt=(float) (Math.round(tt*100))/100;
                sensorData.setTem(TemParseUtil.getTem(type,tt));
            }

            sensorData.setBattery((float)((bytes[33]&0XFF)<<8|bytes[32]&0XFF)/100);

            sensorData.setCreateTime(new Date().getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        return sensorData;
    }

    /**
     * Builds a 16-byte acknowledgement that echoes both address bytes, head, s and both length
     * bytes, followed by 01 00 00. Byte 12 is the XOR of bytes 3..11, built up as each byte is
     * placed. addr and byteLen each need at least 2 elements.
     */
    public static byte[] getWaveACK(byte[] addr,byte head,byte s,byte[] byteLen){
        byte[] b=new byte[16];
        b[0]=(byte)0XAA;
        b[1]=(byte)0X55;
        b[2]=(byte)0X7F;
        byte check=addr[0];
        b[3]=addr[0];
        check^=addr[1];
        b[4]=addr[1];
        check^=head;
        b[5]=head;
        check^=s;
        b[6]=s;
        b[7]=byteLen[0];
        check^=b[7];
        b[8]=byteLen[1];
        check^=b[8];
        b[9]=(byte)0X01;
        check^=b[9];
        b[10]=(byte)0X00;
        check^=b[10];
        b[11]=(byte)0X00;
        check^=b[11];
        // The check sits between the payload and the 7F AA ED trailer. Any change to a payload
        // byte must also be applied to check.
        b[12]=check;
        b[13]=(byte)0X7F;
        b[14]=(byte)0XAA;
        b[15]=(byte)0XED;
        return b;
    }
    /**
     * Builds a 16-byte read command with the start index big-endian at 3..4, followed by the fixed
     * bytes 01 01 00 00 01 00 00. Only the low 16 bits of highStartIndex are sent.
     */
    public static byte[] getWaveReadAction(int highStartIndex){
        byte[] b=new byte[16];
        b[0]=(byte)0XAA;
        b[1]=(byte)0X55;
        b[2]=(byte)0X7F;
        byte check=(byte)(highStartIndex>>8);
        b[3]=check;
        check^=(byte)highStartIndex;
        b[4]=(byte)highStartIndex;
        check^=(byte)0X01;
        b[5]=(byte)0X01;
        check^=(byte)0X01;
        b[6]=(byte)0X01;
        check^=(byte)0X00;
        b[7]=(byte)0X00;
        check^=(byte)0X00;
        b[8]=(byte)0X00;
        check^=(byte)0X01;
        b[9]=(byte)0X01;
        check^=(byte)0X00;
        b[10]=(byte)0X00;
        check^=(byte)0X00;
        b[11]=(byte)0X00;
        // The fixed bytes XOR to 0x01, so the check equals high ^ low ^ 0x01. For highStartIndex
        // 0x0102 it is 0x01 ^ 0x02 ^ 0x01 = 0x02.
        b[12]=check;
        b[13]=(byte)0X7F;
        b[14]=(byte)0XAA;
        b[15]=(byte)0XED;
        return b;
    }
    /**
     * Joins the chunks, then reads consecutive 6-byte groups as little-endian signed 16-bit x, y,
     * z values divided by 100, numbering the points from 0. The joined length must be a multiple
     * of 6, because a trailing partial group throws ArrayIndexOutOfBoundsException and nothing
     * here catches it. An empty input gives an empty list.
     */
    public static List<WavePoint> readWave(byte[][] bs){
        int totalLen=0;
        for (byte[] b:bs){
            totalLen+=b.length;
        }
        byte[] smallBytes=new byte[totalLen];
        int index=0;
        // Chunks are copied in array order, so the caller must pass them in sequence for a 6-byte
        // group that spans two chunks to be rejoined correctly.
        for (int i=0;i<bs.length;i++){
            System.arraycopy(bs[i],0,smallBytes,index,bs[i].length);
            index+=bs[i].length;
        }
        List<WavePoint> resultList=new ArrayList<>();
        for (int i=0;i<smallBytes.length;i=i+6){
            WavePoint p=new WavePoint();
            p.setN(i/6);
            // Here the low byte comes first in the expression, unlike in the report parsers, but
            // the result is the same little-endian value.
            int ix=(smallBytes[i]&0XFF)|(smallBytes[i+1]&0XFF)<<8;
            int iy=(smallBytes[i+2]&0XFF)|(smallBytes[i+3]&0XFF)<<8;
            int iz=(smallBytes[i+4]&0XFF)|(smallBytes[i+5]&0XFF)<<8;
            float x;
            float y;
            float z;
            // Example: bytes 0x18 0xFC give 0xFC18 = 64536, which is above Short.MAX_VALUE, so
            // 64536 - 65536 = -1000 and x = -10.0.
            x=(ix>Short.MAX_VALUE?(ix-65536):ix)/(100f);
            y=(iy>Short.MAX_VALUE?(iy-65536):iy)/(100f);
            z=(iz>Short.MAX_VALUE?(iz-65536):iz)/(100f);
            p.setX(x);
            p.setY(y);
            p.setZ(z);
            resultList.add(p);
        }
        return resultList;
    }
    /**
     * Builds a 17-byte read command. It has the start index big-endian at 3..4, the fixed bytes 81
     * 01 11 01 01 00 00 at 5..11 and count at 12. The XOR check is at 13, one byte later than in
     * the 16-byte commands. Only the low byte of count is sent.
     */
    public static byte[] getWaveVB12ReadAction(int highStartIndex,int count) {//highStartIndex 2字节，count 1字节
        byte[] b=new byte[17];
        b[0]=(byte)0XAA;
        b[1]=(byte)0X55;
        b[2]=(byte)0X7F;
        byte check=(byte)(highStartIndex>>8);
        b[3]=check;
        check^=(byte)highStartIndex;
        b[4]=(byte)highStartIndex;
        check^=(byte)0X81;
        b[5]=(byte)0X81;
        check^=(byte)0X01;
        b[6]=(byte)0X01;
        check^=(byte)0X11;
        b[7]=(byte)0X11;
        check^=(byte)0X01;
        b[8]=(byte)0X01;
        check^=(byte)0X01;
        b[9]=(byte)0X01;
        check^=(byte)0X00;
        b[10]=(byte)0X00;
        check^=(byte)0X00;
        b[11]=(byte)0X00;
        check^=(byte)count;
        b[12]=(byte)count;
        // The fixed bytes XOR to 0x91, so the check equals high ^ low ^ 0x91 ^ count. With index 0
        // and count 1 it is 0x90.
        b[13]=check;
        b[14]=(byte)0X7F;
        b[15]=(byte)0XAA;
        b[16]=(byte)0XED;
        return b;
    }
    /**
     * Has the same 16-byte shape as getWaveReadAction, but with the fixed bytes 91 01 11 01 01 00
     * 00 at 5..11 and no count.
     */
    public static byte[] getSensorVB12ReadAction(int highStartIndex) {//highStartIndex 2字节
        byte[] b=new byte[16];
        b[0]=(byte)0XAA;
        b[1]=(byte)0X55;
        b[2]=(byte)0X7F;
        byte check=(byte)(highStartIndex>>8);
        b[3]=check;
        check^=(byte)highStartIndex;
        b[4]=(byte)highStartIndex;
        check^=(byte)0X91;
        b[5]=(byte)0X91;
        check^=(byte)0X01;
        b[6]=(byte)0X01;
        check^=(byte)0X11;
        b[7]=(byte)0X11;
        check^=(byte)0X01;
        b[8]=(byte)0X01;
        check^=(byte)0X01;
        b[9]=(byte)0X01;
        check^=(byte)0X00;
        b[10]=(byte)0X00;
        check^=(byte)0X00;
        b[11]=(byte)0X00;
        // These fixed bytes XOR to 0x81, so the check equals high ^ low ^ 0x81. Index 0x0001 gives
        // 0x80.
        b[12]=check;
        b[13]=(byte)0X7F;
        b[14]=(byte)0XAA;
        b[15]=(byte)0XED;
        return b;
    }
    //获取GateWayID
    public static byte[] getGatewayIdReadAction(long gatewayId, int mtuLen) {
        // The low 32 bits of gatewayId go little-endian into 5..8. mtuLen is not read.
        byte[] b=new byte[18];
        // The frame is 18 bytes. Byte 3 is the only byte that differs among the four gateway read
        // builders, and byte 4 is FE. Bytes 10..12 are zero, and 13..14 stay zero until the CRC is
        // written.
        b[0]=(byte)0xAA;
        b[1]=(byte)0x55;
        b[2]=(byte)0x7F;
        b[3]=(byte)0xD5;
        b[4]=(byte)0xFE;
        b[5]=(byte)gatewayId;
        b[6]=(byte)(gatewayId>>8);
        b[7]=(byte)(gatewayId>>16);
        b[8]=(byte)(gatewayId>>24);
        b[9]=(byte)0x01;
        b[10]=(byte)0x00;
        b[11]=(byte)0x00;
        b[12]=(byte)0x00;
        b[13]=(byte)0x00;
        b[14]=(byte)0x00;
        b[15]=(byte)0x7F;
        b[16]=(byte)0xAA;
        b[17]=(byte)0xED;

        // The CRC is taken only after every other byte is in place, and its two bytes replace the
        // zero placeholders at 13 and 14. In every call in this class, the second argument to
        // addBytes equals the index where the first CRC byte is written.
        byte[] mc=new MyCrc().addBytes(b,13,13).getCrc();
        b[13]=mc[0];
        b[14]=mc[1];
        return b;
    }
    //获取GateWayIsNetWorking
    public static byte[] getGatewayNetworkReadAction(long gatewayId, int mtuLen) {
        // Identical to getGatewayIdReadAction except for 0xD6 at byte 3. The gateway id is
        // likewise sent as its low 32 bits, little-endian.
        byte[] b=new byte[18];
        b[0]=(byte)0xAA;
        b[1]=(byte)0x55;
        b[2]=(byte)0x7F;
        b[3]=(byte)0xD6;
        b[4]=(byte)0xFE;
        b[5]=(byte)gatewayId;
        b[6]=(byte)(gatewayId>>8);
        b[7]=(byte)(gatewayId>>16);
        b[8]=(byte)(gatewayId>>24);
        b[9]=(byte)0x01;
        b[10]=(byte)0x00;
        b[11]=(byte)0x00;
        b[12]=(byte)0x00;
        b[13]=(byte)0x00;
        b[14]=(byte)0x00;
        b[15]=(byte)0x7F;
        b[16]=(byte)0xAA;
        b[17]=(byte)0xED;

        byte[] mc=new MyCrc().addBytes(b,13,13).getCrc();
        b[13]=mc[0];
        b[14]=mc[1];
        return b;
    }

    //获取网关参数
    public static byte[] getGatewayParamReadAction(long gatewayId, int mtuLen) {//0xD4
        byte[] b=new byte[18];
        b[0]=(byte)0xAA;
        b[1]=(byte)0x55;
        b[2]=(byte)0x7F;
        b[3]=(byte)0xD4;
        b[4]=(byte)0xFE;
        b[5]=(byte)gatewayId;
        b[6]=(byte)(gatewayId>>8);
        b[7]=(byte)(gatewayId>>16);
        b[8]=(byte)(gatewayId>>24);
        b[9]=(byte)0x01;
        b[10]=(byte)0x00;
        b[11]=(byte)0x00;
        b[12]=(byte)0x00;
        b[13]=(byte)0x00;
        b[14]=(byte)0x00;
        b[15]=(byte)0x7F;
        b[16]=(byte)0xAA;
        b[17]=(byte)0xED;

        byte[] mc=new MyCrc().addBytes(b,13,13).getCrc();
        b[13]=mc[0];
        b[14]=mc[1];

        return b;

    }
    //获取网关参数
    public static byte[] getGatewayParamReadAction2(long gatewayId, int mtuLen) {//0xD3
        byte[] b=new byte[18];
        b[0]=(byte)0xAA;
        b[1]=(byte)0x55;
        b[2]=(byte)0x7F;
        b[3]=(byte)0xD3;
        b[4]=(byte)0xFE;
        b[5]=(byte)gatewayId;
        b[6]=(byte)(gatewayId>>8);
        b[7]=(byte)(gatewayId>>16);
        b[8]=(byte)(gatewayId>>24);
        b[9]=(byte)0x01;
        b[10]=(byte)0x00;
        b[11]=(byte)0x00;
        b[12]=(byte)0x00;
        b[13]=(byte)0x00;
        b[14]=(byte)0x00;
        b[15]=(byte)0x7F;
        b[16]=(byte)0xAA;
        b[17]=(byte)0xED;

        byte[] mc=new MyCrc().addBytes(b,13,13).getCrc();
        b[13]=mc[0];
        b[14]=mc[1];
        return b;

    }
    //设置上传网络属性 0xc3
    public static byte[] getGatewayNetworkAction(long gatewayId, int[] wIp, int[] wMask, int[] gatewayIp,int dhcp) {//0XC3
        // Payload 13..25 holds three 4-byte addresses and one dhcp byte, matching the length 0x0D
        // (13) at 11..12. wIp, wMask and gatewayIp need at least 4 elements.
        byte[] b=new byte[31];
        // This 31-byte frame shares the gateway header of the read commands. It carries a 13-byte
        // payload, and its CRC placeholders are at 26..27 instead of 13..14.
        b[0]=(byte)0xAA;
        b[1]=(byte)0x55;
        b[2]=(byte)0x7F;
        b[3]=(byte)0xC3;
        b[4]=(byte)0xFE;
        b[5]=(byte)gatewayId;
        b[6]=(byte)(gatewayId>>8);
        b[7]=(byte)(gatewayId>>16);
        b[8]=(byte)(gatewayId>>24);
        b[9]=(byte)0x01;
        b[10]=(byte)0x00;
        b[11]=(byte)0x0D;//数据长度
        b[12]=(byte)0x00;

        // Each address is written in reverse element order, so wIp {192, 168, 1, 10} goes out as
        // 0A 01 A8 C0. Elements above 255 keep only their low byte.
        b[13]=(byte) wIp[3];
        b[14]=(byte) wIp[2];
        b[15]=(byte) wIp[1];
        b[16]=(byte) wIp[0];

        b[17]=(byte) wMask[3];
        b[18]=(byte) wMask[2];
        b[19]=(byte) wMask[1];
        b[20]=(byte) wMask[0];

        b[21]=(byte) gatewayIp[3];
        b[22]=(byte) gatewayIp[2];
        b[23]=(byte) gatewayIp[1];
        b[24]=(byte) gatewayIp[0];

        // Only the low byte of dhcp is sent.
        b[25]=(byte) dhcp;
        b[26]=(byte)0x00;
        b[27]=(byte)0x00;

        b[28]=(byte)0x7F;
        b[29]=(byte)0xAA;
        b[30]=(byte)0xED;

        // The CRC is computed after the payload is complete, and its two bytes replace the zeros
        // at 26 and 27.
        byte[] mc=new MyCrc().addBytes(b,13,26).getCrc();
        b[26]=mc[0];
        b[27]=mc[1];

        return b;
    }
    //设置模式 0XC4
    public static byte[] getGatewayWlanAction(long gatewayId, int wifiState, int simState) {
        // This 20-byte gateway frame has a 2-byte payload: the low bytes of wifiState and simState
        // at 13..14. The CRC goes at 15..16.
        byte[] b=new byte[20];
        b[0]=(byte)0xAA;
        b[1]=(byte)0x55;
        b[2]=(byte)0x7F;
        b[3]=(byte)0xC4;
        b[4]=(byte)0xFE;
        b[5]=(byte)gatewayId;
        b[6]=(byte)(gatewayId>>8);
        b[7]=(byte)(gatewayId>>16);
        b[8]=(byte)(gatewayId>>24);
        b[9]=(byte)0x01;
        b[10]=(byte)0x00;
        b[11]=(byte)0x02;//数据长度
        b[12]=(byte)0x00;

        b[13]=(byte) wifiState;
        b[14]=(byte) simState;
        b[15]=(byte)0x00;
        b[16]=(byte)0x00;

        b[17]=(byte)0x7F;
        b[18]=(byte)0xAA;
        b[19]=(byte)0xED;

        byte[] mc=new MyCrc().addBytes(b,13,15).getCrc();
        b[15]=mc[0];
        b[16]=mc[1];
        return b;
    }
    /**
     * Builds the 19-byte VB24H parameter read from a template. Bytes 7..15 are all overwritten,
     * including the template's C6 25 00 at 9..11 and its 05 at 13. Only bytes 0..6 and the trailer
     * keep their template values.
     */
    public static byte[] getVB24HParamReadAction(int address,int paramId){
        //AA 55 7F 32 01 01 00 00 00 C6 25 00 24 05 00 00 7F AA ED
        byte[] b=new byte[]{(byte)0xAA,0X55,(byte) 0x7F,0X32,0X01,0X01,0X00,0X00,0X00,(byte)0xC6,(byte)0X25,(byte)0X00,(byte)0X24,(byte)0X05,(byte)0X00,(byte)0X00,(byte)0X7F,(byte)0XAA,(byte)0XED};
        // Length 5 covers bytes 9..13: three bytes of address, the channel and paramId.
        b[7]= 0x05;
        b[8]= 0x00;
        // Only the low 24 bits of address are sent, little-endian.
        b[9]=(byte) address;
        b[10]=(byte) (address>>8);
        b[11]=(byte) (address>>16);
        b[12]=(byte) 0X24;//通道
        b[13]=(byte) paramId;//取的什么参数
        b[14]=(byte)0X00;
        b[15]=(byte)0X00;
        // The CRC placeholders at 14..15 are zeroed before the call, and the result replaces them.
        byte[] mc=new MyCrc().addBytes(b,11,14).getCrc();
        b[14]=mc[0];
        b[15]=mc[1];
        return b;
    }
    /**
     * Builds the 21-byte VB24H setting frame. The length 7 at 7..8 counts the address (3 bytes),
     * channel, val1, val3 and val2 at 9..15. The CRC goes to 16..17.
     */
    public static byte[] getVB24HWlanAction(int address,int val1,int val2,int val3){
        byte[] b=new byte[]{(byte)0xAA,0X55,(byte) 0x7F,0X44,0X01,0X01,0X00,0X00,0X00,(byte)0xC6,(byte)0X25,(byte)0X00,(byte)0X24,(byte)0X07,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X7F,(byte)0XAA,(byte)0XED};

        b[7]= 0x07;
        b[8]= 0x00;
        b[9]=(byte) address;
        b[10]=(byte) (address>>8);
        b[11]=(byte) (address>>16);
        b[12]=(byte) 0X24;//通道
        b[13]=(byte) val1;//配置的什么
        // val3 is written before val2, so the parameter order does not match the byte order on the
        // wire.
        b[14]=(byte) val3;
        b[15]=(byte) val2;
        b[16]=(byte) 0X00;
        b[17]=(byte) 0X00;

        byte[] mc=new MyCrc().addBytes(b,11,16).getCrc();
        b[16]=mc[0];
        b[17]=mc[1];
        return b;
    }
    /**
     * Builds a 24-byte frame whose length 10 covers the address, channel, val1 and val2..val6 at
     * 9..18. Each value keeps only its low byte, and the CRC goes to 19..20.
     */
    public static byte[] getVB24HCollectParamAction(int address,int val1,int val2,int val3,int val4,int val5,int val6){
        byte[] b=new byte[]{(byte)0xAA,0X55,(byte) 0x7F,0X41,0X01,0X01,0X00,0X00,0X00,(byte)0xC6,(byte)0X25,(byte)0X00,(byte)0X24,(byte)0X0A,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X7F,(byte)0XAA,(byte)0XED};


        b[7]= 0x0A;
        b[8]= 0x00;
        b[9]=(byte) address;
        b[10]=(byte) (address>>8);
        b[11]=(byte) (address>>16);
        b[12]=(byte) 0X24;//通道
        b[13]=(byte) val1;//配置的什么
        b[14]=(byte) val2;
        b[15]=(byte) val3;
        b[16]=(byte) val4;
        b[17]=(byte) val5;
        b[18]=(byte) val6;
        b[19]=(byte) 0X00;
        b[20]=(byte) 0X00;

        byte[] mc=new MyCrc().addBytes(b,11,19).getCrc();
        b[19]=mc[0];
        b[20]=mc[1];
        return b;
    }
    /**
     * Builds a 43-byte frame. Its length 29 (0x1D) covers the address, channel, val1 and six
     * 4-byte hour values at 14..37. The template byte at 13 is replaced by val1, and the CRC takes
     * 38..39.
     */
    public static byte[] getVB24HCollectIntervalAction(int address,int val1,long hour1day,long hour2day,long hour3day,long hour4day,long hour5day,long hour6day){
        byte[] b=new byte[]{(byte)0xAA,0X55,(byte) 0x7F,0X42,0X01,0X01,0X00,0X00,0X00,(byte)0xC6,(byte)0X25,(byte)0X00,(byte)0X24,(byte)0X00,
                (byte)0X00,(byte)0X00,(byte)0X00, (byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,
                (byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00, (byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,
                (byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00, (byte)0X00,(byte)0X00,(byte)0X00,(byte)0X00,
                (byte)0X00,(byte)0X00,(byte)0X7F,(byte)0XAA,(byte)0XED};


        b[7]= 0x1D;
        b[8]= 0x00;
        b[9]=(byte) address;
        b[10]=(byte) (address>>8);
        b[11]=(byte) (address>>16);
        b[12]=(byte) 0X24;//通道
        b[13]=(byte) val1;//配置的什么
        // Each hour value sends its low 32 bits little-endian. For example, 0x0001E240 (123456)
        // goes out as 40 E2 01 00.
        b[14]=(byte) hour1day;
        b[15]=(byte) (hour1day>>8);
        b[16]=(byte) (hour1day>>16);
        b[17]=(byte) (hour1day>>24);
        b[18]=(byte) hour2day;
        b[19]=(byte) (hour2day>>8);
        b[20]=(byte) (hour2day>>16);
        b[21]=(byte) (hour2day>>24);

        b[22]=(byte) hour3day;
        b[23]=(byte) (hour3day>>8);
        b[24]=(byte) (hour3day>>16);
        b[25]=(byte) (hour3day>>24);

        b[26]=(byte) hour4day;
        b[27]=(byte) (hour4day>>8);
        b[28]=(byte) (hour4day>>16);
        b[29]=(byte) (hour4day>>24);

        b[30]=(byte) hour5day;
        b[31]=(byte) (hour5day>>8);
        b[32]=(byte) (hour5day>>16);
        b[33]=(byte) (hour5day>>24);

        b[34]=(byte) hour6day;
        b[35]=(byte) (hour6day>>8);
        b[36]=(byte) (hour6day>>16);
        b[37]=(byte) (hour6day>>24);


        b[38]=(byte) 0X00;
        b[39]=(byte) 0X00;

        byte[] mc=new MyCrc().addBytes(b,11,38).getCrc();
        b[38]=mc[0];
        b[39]=mc[1];
        return b;
    }
    /**
     * Builds a 43-byte frame with the same length 29 and CRC position as the interval frame.
     * nduration1, ofs1 and nduration2 each take 4 bytes: two value bytes, then two zeros. ofs2
     * through nduration5 take 2 bytes each, filling 14..37. Every value is little-endian, and only
     * its low 16 bits are sent.
     */
    public static byte[] getVB24HAlarmParamAction(int address,int val1,int nduration1,int ofs1,int nduration2,int ofs2,int nduration3,int ofs3,int nduration4,int ofs4,int nduration5){
        byte[] b=new byte[]{
                (byte)0xAA,
                0X55,
                (byte) 0x7F,
                0X43,
                0X01,
                0X01,
                0X00,
                0X00,
                0X00,
                (byte)0xC6,(byte)0X25,(byte)0X00,(byte)0X24,
                (byte)0X28,
                (byte)0X00,//1
                (byte)0X00,//2
                (byte)0X00,//3
                (byte)0X00,//4
                (byte)0X00,//5
                (byte)0X00,//6
                (byte)0X00,//7
                (byte)0X00,//8
                (byte)0X00,//9
                (byte)0X00,//10
                (byte)0X00,//11
                (byte)0X00,//12
                (byte)0X00,//13
                (byte)0X00,//14
                (byte)0X00,//15
                (byte)0X00,//16
                (byte)0X00,//17
                (byte)0X00,//18
                (byte)0X00,//19
                (byte)0X00,//20
                (byte)0X00,//21
                (byte)0X00,//22
                (byte)0X00,//23
                (byte)0X00,//24
                (byte)0X00,
                (byte)0X00,
                (byte)0X7F,
                (byte)0XAA,
                (byte)0XED
        };
        // Template bytes 7..13, including the 0x28 at 13, are overwritten below, so their template
        // values are never returned.
        b[7]= 0x1D;
        b[8]= 0x00;
        b[9]=(byte) address;
        b[10]=(byte) (address>>8);
        b[11]=(byte) (address>>16);
        b[12]=(byte) 0X24;//通道
        b[13]=(byte) val1;//配置的什么
        b[14]=(byte) nduration1;
        b[15]=(byte) (nduration1>>8);
        b[16]=(byte) 0;
        b[17]=(byte) 0;
        b[18]=(byte) ofs1;
        b[19]=(byte) (ofs1>>8);
        b[20]=(byte) 0;
        b[21]=(byte) 0;

        b[22]=(byte) nduration2;
        b[23]=(byte) (nduration2>>8);
        b[24]=(byte) 0;
        b[25]=(byte) 0;

        b[26]=(byte) ofs2;
        b[27]=(byte) (ofs2>>8);

        b[28]=(byte) nduration3;
        b[29]=(byte) (nduration3>>8);

        b[30]=(byte) ofs3;
        b[31]=(byte) (ofs3>>8);

        b[32]=(byte) nduration4;
        b[33]=(byte) (nduration4>>8);

        b[34]=(byte) ofs4;
        b[35]=(byte) (ofs4>>8);

        b[36]=(byte) nduration5;
        b[37]=(byte) (nduration5>>8);


        b[38]=(byte) 0X00;
        b[39]=(byte) 0X00;

        byte[] mc=new MyCrc().addBytes(b,11,38).getCrc();
        b[38]=mc[0];
        b[39]=mc[1];
        return b;
    }
    /**
     * Builds a 23-byte reply carrying val1 and the current time in whole seconds. The length 9
     * covers the address, channel, val1 and the 4-byte time at 9..17. The CRC goes to 18..19.
     */
    public static byte[] getVB24HCharacterACKAction(int address,int val1) {
        // Dividing by 1000 gives seconds since the epoch. Only the low 32 bits are sent,
        // little-endian at 14..17.
        long time=System.currentTimeMillis()/1000L;

        byte[] b = new byte[]{
                (byte) 0xAA,
                0X55,
                (byte) 0x7F,
                0X5C,
                0X03,
                0X01,
                0X00,
                0X00,
                0X00,
                (byte) 0xC6, (byte) 0X25,
                (byte) 0X00,
                (byte) 0X24,
                (byte) val1,
                (byte) time,//14
                (byte) (time >> 8),
                (byte) (time >> 16),
                (byte) (time >> 24),//17

                (byte) 0X00,
                (byte) 0X00,
                (byte) 0X7F,
                (byte) 0XAA,
                (byte) 0XED
        };
        b[7]= 0x09;
        b[8]= 0x00;
        b[9]=(byte) address;
        b[10]=(byte) (address>>8);
        b[11]=(byte) (address>>16);
        // The CRC is computed after the length and address overwrite the template, so it is based
        // on the final bytes.
        byte[] mc=new MyCrc().addBytes(b,11,18).getCrc();
        b[18]=mc[0];
        b[19]=mc[1];
        return b;
    }


}
