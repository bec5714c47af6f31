/*
 * Converts device configuration values between raw numbers and the labels shown to the user,
 * mostly by looking them up in fixed label lists. Interval helpers round a seconds value down to
 * the nearest label and also report that label's position in the matching list, while getTimeByStr
 * turns a label back into seconds. Code helpers map a small integer to a list entry and mostly
 * return "-" for null and "--" for an unknown code. The remaining helpers format scaled integers,
 * flags and IPv4 octet arrays.
 */
package com.evvetra.dianjian.activity.view.utils;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.utils.StringUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class ConfigHelper {
    /**
     * Upload interval labels from 30 seconds to 24 hours; getUploadTime returns only strings from
     * this list, so indexOf always finds them.
     */
    public final static List<String> uploadTimeList = Arrays.asList("30秒", "1分钟", "5分钟", "10分钟",
            "15分钟",
            "30分钟", "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时",
            "10小时", "11小时", "12小时", "13小时", "14小时", "15小时", "16小时", "17小时", "18小时",
            "19小时", "20小时", "21小时", "22小时", "23小时", "24小时");
    /**
     * Middle interval labels start at 5 minutes; the "-" that getMiddleIntervalStr gives for
     * shorter times is not in the list.
     */
    public final static List<String> middleIntervalList = Arrays.asList("5分钟", "10分钟",
            "15分钟",
            "30分钟", "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时",
            "10小时", "11小时", "12小时", "13小时", "14小时", "15小时", "16小时", "17小时", "18小时",
            "19小时", "20小时", "21小时", "22小时", "23小时", "24小时");
    /**
     * Whole-hour labels only, from 1 to 24 hours.
     */
    public final static List<String> highIntervalList = Arrays.asList(
            "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时",
            "10小时", "11小时", "12小时", "13小时", "14小时", "15小时", "16小时", "17小时", "18小时",
            "19小时", "20小时", "21小时", "22小时", "23小时", "24小时");
    /**
     * Day labels from 1 to 7, matched by getHighLongIntervalStr.
     */
    public final static List<String> highLongIntervalList = Arrays.asList(
            "1天", "2天", "3天", "4天", "5天", "6天", "7天");
    /**
     * Index 0 is static allocation and index 1 dynamic, matching the codes getDHCP accepts.
     */
    public final static List<String> dhcpList = Arrays.asList("静态分配", "动态分配");
    public final static List<String> wlanFList = Arrays.asList("2450MHz");
    /**
     * Position equals channel number, so code n maps straight to channel n for 0 to 7.
     */
    public final static List<String> wlanChannelList = Arrays.asList("通道0",
            "通道1",
            "通道2",
            "通道3",
            "通道4",
            "通道5",
            "通道6",
            "通道7");
    /**
     * Same layout as wlanChannelList, extended to channels 0 to 20.
     */
    public final static List<String> wlanChannelGatewayList = Arrays.asList("通道0",
            "通道1",
            "通道2",
            "通道3",
            "通道4",
            "通道5",
            "通道6",
            "通道7",
            "通道8",
            "通道9",
            "通道10",
            "通道11",
            "通道12",
            "通道13",
            "通道14",
            "通道15",
            "通道16",
            "通道17",
            "通道18",
            "通道19",
            "通道20"
    );
    /**
     * Frequency labels addressed by 1-based codes, so code 1 is the first entry.
     */
    public final static List<String> middleFList = Arrays.asList("6664Hz", "3332Hz", "1666Hz", "833Hz");
    public final static List<String> highFList = Arrays.asList("2.56kHz", "5.12kHz", "12.8kHz", "25.6kHz", "51.2kHz");
    /**
     * Point-count labels; the Int getters parse them with BigDecimal into integers, the largest
     * being 1048576.
     */
    public final static List<String> middleFPointList = Arrays.asList("1024", "2048", "4096");
    public final static List<String> highFPointList = Arrays.asList("8192", "16384", "32768", "65536");
    public final static List<String> highFPointLongList = Arrays.asList("131072", "262144", "524288", "1048576");
    /**
     * Labels 0 to 10 whose positions match the indexes getMiddleFAStopZIndex returns.
     */
    public final static List<String> middleFAStopZList = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10");

    /**
     * time is in seconds and rounds down to the nearest label: 5400 gives 1 hour, 1200 gives 15
     * minutes, and anything under 60, negatives included, gives 30 seconds.
     */
    public static String getUploadTime(Long time) {
        if (time == null) {
            return "-";
        }
        // Integer division truncates, and a day or more is capped at 24 hours.
        int hour = (int) (time / 3600);
        if (hour >= 24) {
            return "24小时";
        } else if (hour > 0) {
            return hour + "小时";
        }
        if (time >= 1800) {
            return "30分钟";
        } else if (time >= 900) {
            return "15分钟";
        } else if (time >= 600) {
            return "10分钟";
        } else if (time >= 300) {
            return "5分钟";
        } else if (time >= 60) {
            return "1分钟";
        } else {
            return "30秒";
        }
    }

    /**
     * Never -1 for a non-null time, since every string getUploadTime returns is in uploadTimeList.
     */
    public static int getUploadTimeNowIndex(Long time) {
        if (time == null) {
            return -1;
        }
        return uploadTimeList.indexOf(getUploadTime(time));
    }

    /**
     * Inverse of the interval labels: "2天" gives 172800 and "30秒" gives 30; null, an unknown unit
     * or an unparsable number all fall back to 18000 seconds.
     */
    public static long getTimeByStr(String time) {

        if (time == null) {
            return 18000;
        }
        try {
            // Days are tested first; each branch strips its unit and parses what remains as an
            // integer.
            if (time.contains("天")) {
                return Integer.parseInt(time.replace("天", "")) * 24 * 3600L;
            } else if (time.contains("小时")) {
                return Integer.parseInt(time.replace("小时", "")) * 3600L;
            } else if (time.contains("分钟")) {
                return Integer.parseInt(time.replace("分钟", "")) * 60L;
            } else if (time.contains("秒")) {
                return Integer.parseInt(time.replace("秒", ""));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 18000;
    }

    public static String getMiddleIntervalStr(Long time) {
        if (time == null) {
            return "-";
        }
        // Hours are truncated and capped the same way as in getUploadTime.
        int hour = (int) (time / 3600);
        if (hour >= 24) {
            return "24小时";
        } else if (hour > 0) {
            return hour + "小时";
        }
        // Rounds down to the nearest entry, as getUploadTime does; anything under 300 gives "-",
        // which maps to index -1.
        if (time >= 1800) {
            return "30分钟";
        } else if (time >= 900) {
            return "15分钟";
        } else if (time >= 600) {
            return "10分钟";
        } else if (time >= 300) {
            return "5分钟";
        } else {
            return "-";
        }

    }

    /**
     * A null time falls back to timeInt, then to 300 seconds, which lands on index 0; values under
     * 300 give -1.
     */
    public static int getMiddleIntervalNowIndex(Long time, Integer timeInt) {
        if (time == null) {
            if (timeInt != null) {
                time = timeInt * 1l;
            } else {
                time = 5 * 60l;
            }
        }
        return middleIntervalList.indexOf(getMiddleIntervalStr(time));
    }

    public static String getHighIntervalStr(Long time) {
        if (time == null) {
            return "-";
        }
        // Anything under an hour, zero and negatives included, has no label here.
        int hour = (int) (time / 3600);
        if (hour >= 24) {
            return "24小时";
        } else if (hour > 0) {
            return hour + "小时";
        }
        return "-";
    }

    /**
     * A null time falls back to timeInt, then to 3600 seconds, index 0 of highIntervalList.
     */
    public static int getHighIntervalNowIndex(Long time, Integer timeInt) {
        if (time == null) {
            if (timeInt != null) {
                time = timeInt * 1l;
            } else {
                time = 3600l;
            }
        }
        return highIntervalList.indexOf(getHighIntervalStr(time));
    }


    public static String getHighLongIntervalStr(Long time) {
        if (time == null) {
            return "-";
        }
        // Days are truncated, so 129600 seconds (36 hours) gives 1 day, and a week or more is
        // capped at 7 days.
        int day = (int) (time / 3600 / 24);
        if (day >= 7) {
            return "7天";
        } else if (day > 0) {
            return day + "天";
        }
        return "-";
    }

    /**
     * A null time falls back to timeInt, then to one day, index 0; anything under a day gives -1.
     */
    public static int getHighLongIntervalNowIndex(Long time, Integer timeInt) {
        if (time == null) {
            if (timeInt != null) {
                time = timeInt * 1l;
            } else {
                time = 24 * 3600l;
            }
        }
        return highLongIntervalList.indexOf(getHighLongIntervalStr(time));
    }

    /**
     * Codes 0 and 1 index dhcpList; any other code gives "--".
     */
    public static String getDHCP(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 0 && value <= 1) {
            return dhcpList.get(value);
        } else {
            return "--";
        }
    }

    /**
     * "0" and "1" map as in the Integer overload, and any other string is returned unchanged
     * rather than replaced by "--".
     */
    public static String getDHCP(String value) {
        if (value == null) {
            return "-";
        } else {
            if (value.equals("0")) {
                return dhcpList.get(0);
            } else if (value.equals("1")) {
                return dhcpList.get(1);
            }
            return value;
        }
    }

    /**
     * Only code 0 is valid while wlanFList holds a single entry.
     */
    public static String getWlanF(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 0 && value < wlanFList.size()) {
            return wlanFList.get(value);
        } else {
            return "--";
        }
    }

    /**
     * Codes outside 0 to 7 give "--".
     */
    public static String getWlanChannel(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 0 && value <= 7) {
            return wlanChannelList.get(value);
        } else {
            return "--";
        }
    }


    /**
     * Gateway channels accept codes 0 to 20.
     */
    public static String getWlanChannelGateway(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 0 && value <= 20) {
            return wlanChannelGatewayList.get(value);
        } else {
            return "--";
        }
    }

    /**
     * Formatting of the seconds is left to StringUtil.getTimeBySecond.
     */
    public static String getTime(Long value) {
        if (value == null) {
            return "-";
        } else {
            return StringUtil.getTimeBySecond(value);
        }
    }

    /**
     * Falls back from seconds to star, then to end; end is used as given, even when null.
     */
    public static String getTime(Long seconds, Integer star, Long end) {
        if (seconds == null) {
            if (star != null) {
                seconds = star * 1l;
            } else {
                seconds = end;
            }
        }
        return StringUtil.getTimeBySecond(seconds);
    }

    public static String getTime(Integer value) {
        if (value == null) {
            return "-";
        } else {
            return StringUtil.getTimeBySecond((long) value);
        }
    }

    /**
     * Code 1 gives 6664Hz and code 4 gives 833Hz.
     */
    public static String getMiddleF(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 1 && value <= 4) {
            return middleFList.get(value - 1);
        } else {
            return "--";
        }
    }

    /**
     * Same lookup with "Hz" stripped, e.g. code 2 gives "3332"; null and bad codes give an empty
     * string instead of a dash.
     */
    public static String getMiddleFNoUnit(Integer value) {
        if (value == null) {
            return "";
        } else if (value >= 1 && value <= 4) {
            return middleFList.get(value - 1).replace("Hz", "");
        } else {
            return "";
        }
    }

    public static String getHighF(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 1 && value <= 5) {
            return highFList.get(value - 1);
        } else {
            return "--";
        }
    }

    /**
     * Converts kHz to whole hertz: code 1 strips "2.56kHz" to 2.56 and multiplies by 1000 to get
     * "2560", with BigDecimal keeping the decimal exact.
     */
    public static String getHighFNoUnit(Integer value) {
        if (value == null) {
            return "";
        } else if (value >= 1 && value <= 5) {
            String highValue = highFList.get(value - 1).replace("kHz", "");
            BigDecimal b1 = new BigDecimal(highValue);
            BigDecimal b2 = new BigDecimal("1000");
            return "" + b1.multiply(b2).intValue();
        } else {
            return "";
        }
    }

    /**
     * 1-based codes 1 to 3 index middleFPointList.
     */
    public static String getMiddlePoint(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 1 && value <= 3) {
            return middleFPointList.get(value - 1);
        } else {
            return "--";
        }
    }


    /**
     * Same codes as getMiddlePoint, parsed to an integer, so code 3 gives 4096; null for anything
     * else.
     */
    public static Integer getMiddlePointInt(Integer value) {
        if (value == null) {
            return null;
        } else if (value >= 1 && value <= 3) {
            return new BigDecimal(middleFPointList.get(value - 1)).intValue();
        } else {
            return null;
        }
    }

    public static String getHighPoint(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 1 && value <= 4) {
            return highFPointList.get(value - 1);
        } else {
            return "--";
        }
    }

    /**
     * Code 4 gives 65536; null for codes outside 1 to 4.
     */
    public static Integer getHighPointInt(Integer value) {
        if (value == null) {
            return null;
        } else if (value >= 1 && value <= 4) {
            return new BigDecimal(highFPointList.get(value - 1)).intValue();
        } else {
            return null;
        }
    }

    public static String getHighLongPoint(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 1 && value <= 4) {
            return highFPointLongList.get(value - 1);
        } else {
            return "--";
        }
    }

    /**
     * Code 4 gives 1048576, which fits in an int.
     */
    public static Integer getHighLongPointInt(Integer value) {
        if (value == null) {
            return null;
        } else if (value >= 1 && value <= 4) {
            return new BigDecimal(highFPointLongList.get(value - 1)).intValue();
        } else {
            return null;
        }
    }


    /**
     * value is in hundredths: 1234 becomes 12.34 before StringUtil.formatFloat formats it.
     */
    public static String getTwoDecimal(Integer value) {
        if (value == null) {
            return "-";
        } else {
            return StringUtil.formatFloat(value / 100f);
        }
    }

    /**
     * Divides by 100 and truncates toward zero: 1299 gives "12" and -150 gives "-1".
     */
    public static String getZeroDecimal(Integer value) {
        if (value == null) {
            return "-";
        } else {
            return (int) (value / 100f) + "";
        }
    }

    public static String getValue(Integer value) {
        if (value == null) {
            return "-";
        } else {
            return value + "";
        }
    }

    public static String getTwoDecimal(Double value) {
        if (value == null) {
            return "-";
        } else {
            return StringUtil.formatDouble(value);
        }
    }

    public static String getStr(Integer value) {
        if (value == null) {
            return "-";
        } else {
            return value.toString();
        }
    }

    public static String getStr(String value) {
        if (value == null) {
            return "-";
        } else {
            return value;
        }
    }


    /**
     * true selects the state_1 string and false the state_0 string; null gives "-".
     */
    public static String getChaka(Boolean open) {
        if (open == null) {
            return "-";
        } else {
            return StringUtils.getString(open ?
                    R.string.gateway_chaka_state_1 : R.string.gateway_chaka_state_0);
        }
    }

    public static String getRegister(Boolean open) {
        if (open == null) {
            return "-";
        } else {
            return StringUtils.getString(open ?
                    R.string.gateway_register_state_1 : R.string.gateway_register_state_0);
        }
    }

    /**
     * Type 0 maps to install_type_1 and every other non-null type to install_type_2.
     */
    private static String getInstall(Integer type) {
        if (type == null) {
            return "-";
        } else {
            return StringUtils.getString(type == 0 ?
                    R.string.install_type_1 : R.string.install_type_2);
        }
    }

    /**
     * Exact, case-sensitive matches only; any other string is returned as it is.
     */
    public static String getInstallByIM(String type) {
        if (type == null) {
            return "-";
        } else {
            if ("MAGNETISM".equals(type)) {
                return StringUtils.getString(R.string.install_type_1);
            } else if ("BOLET".equals(type)) {
                return StringUtils.getString(R.string.install_type_2);
            } else {
                return type;
            }
        }
    }

    /**
     * Joins the first four elements with dots, so elements a, b, c, d become "a.b.c.d"; the array
     * must hold at least four elements.
     */
    public static String getIps(int[] ip) {
        if (ip == null) {
            return "-";
        } else {
            return ip[0] + "." + ip[1] + "." + ip[2] + "." + ip[3];
        }
    }

    /**
     * value is in hundredths, and only exact multiples of 100 from 0 to 1000 map to an index: 300
     * gives 3.0 and index 3, while 250 gives -1.
     */
    public static int getMiddleFAStopZIndex(Integer value) {
        if (value == null) {
            return -1;
        }
        float FAStopZ = value / 100f;
        if (FAStopZ == 0) {
            return 0;
        } else if (FAStopZ == 1) {
            return 1;
        } else if (FAStopZ == 2) {
            return 2;
        } else if (FAStopZ == 3) {
            return 3;
        } else if (FAStopZ == 4) {
            return 4;
        } else if (FAStopZ == 5) {
            return 5;
        } else if (FAStopZ == 6) {
            return 6;
        } else if (FAStopZ == 7) {
            return 7;
        } else if (FAStopZ == 8) {
            return 8;
        } else if (FAStopZ == 9) {
            return 9;
        } else if (FAStopZ == 10) {
            return 10;
        } else {
            return -1;
        }
    }

    /**
     * Unlike getMiddleFAStopZIndex, value here is unscaled: 3 gives "3", and codes outside 0 to 10
     * give "--".
     */
    public static String getMiddleFAStopZ(Integer value) {
        if (value == null) {
            return "-";
        } else if (value >= 0 && value <= 10) {
            return middleFAStopZList.get(value);
        } else {
            return "--";
        }
    }
}
