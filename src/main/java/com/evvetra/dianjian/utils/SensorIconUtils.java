/*
 * Maps a sensor model string to a drawable resource by matching its uppercased prefix. A null or
 * unrecognised type gets the generic online sensor icon. The branches are tested top to bottom and
 * the first matching prefix wins, so when one prefix begins with another, the longer one has to
 * come first.
 */
package com.evvetra.dianjian.utils;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.R;

/**
 * @ClassName: SensorIconUtils
 * @Description: 传感器icon工具类
 */

public class SensorIconUtils {

    public static int getIcon(String type) {
        if (type == null) {
            // A null type is logged and returns before toUpperCase, which would otherwise throw.
            LogUtils.e("sensorType>>>> null", type);
            return R.drawable.online_sensor_icon;
        }
        // Uppercasing makes the match case-insensitive; for example "vb12-a" becomes "VB12-A" and
        // matches the VB12 branch.
        type = type.toUpperCase();
        LogUtils.e("sensorType>>>>", type);
        if (type.startsWith("EVT40")) {//二代极速振动-转速

            return R.drawable.evt40_2;
        } else if (type.startsWith("EVT41")) {//基础振动三轴

            return R.drawable.evt41;
        } else if (type.startsWith("GCS40")) {//电流卡片
            return R.drawable.gcs40;
        } else if (type.startsWith("GTS40-A")) {//基础环境

            return R.drawable.gts40_a;
        } else if (type.startsWith("RVT50")) {//尺缆液压数据采集仪卡片
            return R.drawable.rvt50;
        } else if (type.startsWith("VB11")) {//基础振动单轴
            return R.drawable.vb11;
        } else if (type.startsWith("VB12")) {//进阶振动单轴
            return R.drawable.vb12;
        } else if (type.startsWith("VB13")) {//专业振动单轴
            return R.drawable.vb13;
        } else if (type.startsWith("VB21")) {//进阶振动三轴
            return R.drawable.vb21;
        } else if (type.startsWith("VB22H")) {//稳定高频三轴/极速高频
            return R.drawable.vb22h;
        } else if (type.startsWith("VB24H")) {//宽频高频三轴
            return R.drawable.vb24h;
        } else if (type.startsWith("VB31")) {//温湿度传感器
            return R.drawable.vb31;
        } else if (type.startsWith("VB40P")) {//压电封装板
            return R.drawable.vb40p;
        } else if (type.startsWith("VB40S")) {//稳定三轴
            return R.drawable.vb40s;
        } else if (type.startsWith("VB40")) {//极速三轴
            return R.drawable.vb40;
        } else if (type.startsWith("VB43P")) {//压电接头板
            return R.drawable.vb43p;
        } else if (type.startsWith("VB43")) {//外接器件封装板
            return R.drawable.vb43;
        } else if (type.startsWith("VB50")) {//振动电流
            return R.drawable.vb50;
        } else if (type.startsWith("VB60")) {//振动抱箍
            return R.drawable.vb60;
        } else if (type.startsWith("VBE50")) {//振动编码器
            return R.drawable.vbe50;
        } else if (type.startsWith("VBL11")) {//傲视卡
            return R.drawable.vbl11;
        } else if (type.startsWith("VBL12")) {//金雕卡
            return R.drawable.vbl12;
        } else if (type.startsWith("VBL50")) {//纯扭卡
            return R.drawable.vbl50;
        } else if (type.startsWith("VBS40")) {//极速转速
            return R.drawable.vbs40;
        } else if (type.startsWith("VBS41")) {//稳定转速
            return R.drawable.vbs41;
        } else {
            // Any type with no listed prefix, such as an empty string, ends up here.
            return R.drawable.online_sensor_icon;
        }
    }

}
