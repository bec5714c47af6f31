/*
 * Maps a stored standard name and device codes to display labels, going to ISO10816_3 only when
 * the name equals its TYPE and otherwise returning 未知.
 */
package com.evvetra.dianjian.utils;

public class ISOUtils {

    public static String getDeviceType(String iso,Integer type){
        if(iso==null) return "未知";
        else if(iso.equals(ISO10816_3.TYPE)) return ISO10816_3.getDTypeStr(type);
        else return "未知";
    }

    public static String getDeviceConn(String iso,Integer conn){
        if(iso==null) return "未知";
        else if(iso.equals(ISO10816_3.TYPE)) return ISO10816_3.getDConnStr(conn);
        else return "未知";
    }
    public static String getISO(String type){
        if(type==null) return "未知";
        else return type;
    }
}
