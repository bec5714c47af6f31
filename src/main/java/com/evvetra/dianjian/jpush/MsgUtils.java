/*
 * Schedules one JPush local notification with the given title and text, attaches a fixed pair of
 * extra fields, and shows a toast with the notification id.
 */
package com.evvetra.dianjian.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.evvetra.dianjian.baselibrary.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgUtils {

    private MsgUtils() { }

    public static void buildLocalNotification(Context mContext, String title, String message) {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setContent(message);
        ln.setTitle(title);
        // The id is the current time in seconds, so calls made within the same second produce the
        // same id.
        long notifiId = System.currentTimeMillis()/1000;
        ln.setNotificationId(notifiId);

        ln.setBroadcastTime(System.currentTimeMillis());// 设置广播时间，默认为当前时间。毫秒为单位。
        Map<String, Object> map = new HashMap<>();//附加字段
        map.put("name", "jpush");
        map.put("test", "111");
        JSONObject obj = new JSONObject(map);
        // Extras are handed to JPush as the JSON text of the fixed two-entry map built above.
        ln.setExtras(obj.toString()); // 最终设置到api中的其实是String类型的 Json数据。
        JPushInterface.addLocalNotification(mContext, ln);
        ToastHelper.showOk(mContext,"添加本地通知，notification_id:" + notifiId);
    }
}
