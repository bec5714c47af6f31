/*
 * Decodes VB31 sensor payloads into SensorData objects, with one static method per frame type.
 * Every field is a 16-bit little-endian value built from two bytes, low byte first, then scaled.
 * Fields are read in a fixed order, with the index moving forward two bytes each time. Each method
 * catches any exception, logs it and returns the object as filled so far, so a short array leaves
 * the later fields at their defaults instead of throwing to the caller.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.activity.view.utils.TemParseUtil;
import com.evvetra.dianjian.model.SensorData;
import com.ixmero.wskbase.MyLog;

import java.util.Date;

public class VB31DataParseUtils {

    /**
     * Expects 28 bytes: f, a, v and s for X, Y and Z, then temperature, then battery. All values
     * are unsigned; f is divided by 10, a and v by 100, and s is kept raw. Example: bytes E8 03
     * give 0x03E8 = 1000, so fX becomes 100.0, and the same bytes would give 10.0 for aX.
     */
    public static SensorData parse5B(int temType, byte[] command) {
        SensorData sensorData = new SensorData();
        try {
            int index = 0;
            sensorData.setfX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 10f);
            index += 2;
            sensorData.setfY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 10f);
            index += 2;
            sensorData.setfZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 10f);
            index += 2;
            sensorData.setaX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setaY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setaZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setsX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            sensorData.setsY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            sensorData.setsZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            int temp = ((command[index + 1] & 0xFF) << 8) | (command[index] & 0xFF);
            // Raw temperature is read in 0.02 K units, converted to Celsius, rounded to two
            // decimals, then passed through TemParseUtil according to temType. For example, raw
            // 14900 gives 298.0 - 273.15 = 24.85.
            sensorData.setTem(TemParseUtil.getTem(temType, Math.round((temp * 0.02f - 273.15f) * 100) / 100f));
            index += 2;
            // Battery is stored in hundredths; for example, 360 gives 3.6.
            sensorData.setBattery((((command[index + 1] & 0xFF) << 8) | (command[index] & 0xFF)) / 100f);
            // The timestamp is the time of parsing on this device.
            sensorData.setCreateTime(new Date().getTime());
            sensorData.setExpandType("VB31H");
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk -- " + e.toString());
        }

        return sensorData;
    }

    /**
     * Same layout as parse5B, but with three signed r values for X, Y and Z inserted between s and
     * temperature, for 34 bytes in all.
     */
    public static SensorData parse5C(int temType, byte[] command) {
        SensorData sensorData = new SensorData();
        try {
            int index = 0;
            sensorData.setfX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 10f);
            index += 2;
            sensorData.setfY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 10f);
            index += 2;
            sensorData.setfZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 10f);
            index += 2;
            sensorData.setaX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setaY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setaZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setsX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            sensorData.setsY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            sensorData.setsZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;

            int xt = ((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF));
            index += 2;
            int yt = ((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF));
            index += 2;
            int zt = ((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF));
            index += 2;
            // Converts each unsigned 16-bit value to two's complement. For example, 0xFF38 = 65336
            // exceeds 32767, so it becomes 65336 - 65536 = -200, and rX becomes -2.0.
            xt = xt > Short.MAX_VALUE ? xt - 65536 : xt;
            yt = yt > Short.MAX_VALUE ? yt - 65536 : yt;
            zt = zt > Short.MAX_VALUE ? zt- 65536 : zt;
            sensorData.setrX(xt / 100f);
            sensorData.setrY(yt / 100f);
            sensorData.setrZ(zt / 100f);

            int temp = ((command[index + 1] & 0xFF) << 8) | (command[index] & 0xFF);
            sensorData.setTem(TemParseUtil.getTem(temType, Math.round((temp * 0.02f - 273.15f) * 100) / 100f));
            index += 2;
            sensorData.setBattery((((command[index + 1] & 0xFF) << 8) | (command[index] & 0xFF)) / 100f);
            sensorData.setCreateTime(new Date().getTime());
            sensorData.setExpandType("VB31H");

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk -- " + e.toString());
        }

        return sensorData;
    }

    /**
     * Expects 26 bytes with no f fields: a, v and s for each axis, then temperature, battery, and
     * a 4-byte little-endian sleep value. expandType is set empty instead of VB31H.
     */
    public static SensorData parse01(int temType, byte[] command) {
        SensorData sensorData = new SensorData();
        try {
            int index = 0;
            sensorData.setaX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setaY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setaZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setvZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)) / 100f);
            index += 2;
            sensorData.setsX(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            sensorData.setsY(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            sensorData.setsZ(((command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF)));
            index += 2;
            int temp = ((command[index + 1] & 0xFF) << 8) | (command[index] & 0xFF);
            sensorData.setTem(TemParseUtil.getTem(temType, Math.round((temp * 0.02f - 273.15f) * 100) / 100f));
            index += 2;
            sensorData.setBattery((((command[index + 1] & 0xFF) << 8) | (command[index] & 0xFF)) / 100f);
            index += 2;
            // Bytes combine from low to high; for example, 10 27 00 00 gives 0x2710 = 10000. A top
            // byte of 0x80 or more yields a negative int.
            sensorData.setSleepT((command[index + 3] & 0xFF) << 24 | (command[index + 2] & 0xFF) << 16 | (command[index + 1] & 0xFF) << 8 | (command[index] & 0xFF));
            sensorData.setCreateTime(new Date().getTime());

            sensorData.setExpandType("");

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk -- " + e.toString());
        }

        return sensorData;
    }


}
