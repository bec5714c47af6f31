/*
 * Holds the device classes, coupling types and velocity thresholds for the ISO10816-3 rating and
 * turns a batch of readings into an alarm level. getAlarm picks one of three threshold triples
 * from the class and coupling indexes, and getAlarmLevel counts how many readings' VZ exceed each
 * value of that triple. getAlarmC and getAlarmD return the second and third value of the same
 * triple.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.greendao.SensorDataDB;
import com.ixmero.wskbase.MyLog;

import java.util.Arrays;
import java.util.List;

public class ISO10816_3 {

    public static final String TYPE="ISO10816-3";

    public static List<String> dTypeList= Arrays.asList("大型机组", "中型机器","非共轴泵","共轴泵");
    /**
     * Parallel to dTypeList: entry i describes the class at index i.
     */
    public static List dTypeHintList= Arrays.asList(
            "额定功率： 300kW＜PE＜50MW 转轴高度：H≥315mm",
            "额定功率：15kW＜PE≤300kW 转轴高度：160mm≤H<315mm",
            "与原动机分开连接 额定功率：PE≥15kW",
            "与原动机连成一体 额定功率：PE≥15kW");
    public static List<String> dConnList= Arrays.asList("刚性","柔性");

    public static final float bLevel1=1.4f;
    public static final float bLevel2=2.3f;
    public static final float bLevel3=3.5f;

    public static final float cLevel1=2.8f;
    public static final float cLevel2=4.5f;
    public static final float cLevel3=7.1f;

    public static final float dLevel1=4.5f;
    public static final float dLevel2=7.1f;
    public static final float dLevel3=11f;

    /**
     * Each array is one triple rising from first to third threshold: 1.4, 2.8, 4.5; 2.3, 4.5, 7.1;
     * 3.5, 7.1, 11.
     */
    public static final float[] levelArr1=new float[]{bLevel1,cLevel1,dLevel1};
    public static final float[] levelArr2=new float[]{bLevel2,cLevel2,dLevel2};
    public static final float[] levelArr3=new float[]{bLevel3,cLevel3,dLevel3};


    public static String getDTypeStr(Integer i)
    {
        if(i==null||i<0||i>=dTypeList.size()) return "未知";
        return dTypeList.get(i);
    }

    public static String getDConnStr(Integer i)
    {
        if(i==null||i<0||i>=dConnList.size()) return "未知";
        return dConnList.get(i);
    }

    /**
     * 报警等级：
     * 1 超过第三阈值，2 超过第二阈值，3 超过第一阈值，4 未超过阈值（均按2/3数据计）；
     * 列表为空时返回0
     */
    public static int getAlarmLevel(List<SensorDataDB> readings,int dType,int dConn){
        // Counts always satisfy overThird <= overSecond <= overFirst. size*2/3 is integer division: with 5 readings, 3 must
        // exceed. With 1 reading the threshold is 0, so the !=0 checks require one exceedance.
        int level=0;

        int size = readings.size();

        float[] alarmArr = getAlarm(dType, dConn);

        int overFirst=0;
        int overSecond=0;
        int overThird=0;

        for(SensorDataDB reading:readings)
        {
            if(reading.getVZ()>alarmArr[0]) overFirst++;
            if(reading.getVZ()>alarmArr[1]) overSecond++;
            if(reading.getVZ()>alarmArr[2]) overThird++;
        }

        MyLog.err("level   "+size+" - "+overFirst+" - "+overSecond+" - "+overThird);

        if(size!=0){
            level=3;
            // Checked from the third threshold down, so the most severe level met wins; with 6
            // readings the bar is 4, and counts 5, 3, 1 miss the third and second bars but pass
            // the first, leaving level 3.
            if(overThird>=size*2/3&&overThird!=0) level= 1;
            else if(overSecond>=size*2/3&&overSecond!=0) level= 2;
            else if(overFirst<size*2/3||overFirst==0) level= 4;
        }
        return level;
    }

    public static float[] getAlarm(int dType,int dConn)
    {
        float[] alarmArr=levelArr2;

        // Coupling index 0 with class 1 or 3 uses the lowest triple, index 1 with class 0 or 2 the
        // highest; every other pair, unknown indexes included, gets levelArr2.
        if(dConn==0&&(dType==1||dType==3)) alarmArr = levelArr1;
        else if(dConn==1&&(dType==0||dType==2)) alarmArr = levelArr3;

        return alarmArr;
    }

    public static float getAlarmC(int dType,int dConn)
    {
        // Mirrors getAlarm's choice and returns the middle value.
        float alarm=levelArr2[1];
        if(dConn==0&&(dType==1||dType==3)) alarm = levelArr1[1];
        else if(dConn==1&&(dType==0||dType==2)) alarm = levelArr3[1];
        return alarm;
    }

    public static float getAlarmD(int dType,int dConn)
    {
        float alarm=levelArr2[2];
        if(dConn==0&&(dType==1||dType==3)) alarm = levelArr1[2];
        else if(dConn==1&&(dType==0||dType==2)) alarm = levelArr3[2];
        return alarm;
    }

}
