// Stand-in for the JPush client library, which no registry serves: only the members this app calls, written from its callers.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The push client. No push service can be reached here, so it only keeps what the app hands it:
 * the alias set at login, the local notifications added and the opened messages reported, each
 * readable through a static getter.
 */
public class JPushInterface {
    private static String alias;
    private static final List<JPushLocalNotification> localNotifications = new ArrayList<>();
    private static final List<String> openedMsgIds = new ArrayList<>();

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized void addLocalNotification(Context context, JPushLocalNotification notification) {
        localNotifications.add(notification);
    }

    public static synchronized List<JPushLocalNotification> getLocalNotifications() {
        return new ArrayList<>(localNotifications);
    }

    /** Records that the user opened the message msgId (whichPushSDK: the channel it came by). */
    public static synchronized void reportNotificationOpened(Context context, String msgId, byte whichPushSDK, String data) {
        openedMsgIds.add(msgId);
    }

    public static synchronized List<String> getOpenedMsgIds() {
        return new ArrayList<>(openedMsgIds);
    }
}
