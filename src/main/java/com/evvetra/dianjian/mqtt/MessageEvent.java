package com.evvetra.dianjian.mqtt;

/**
 * A pushed message to be shown as a notification. type 1 is an alarm, 2 a diagnosis.
 */
public class MessageEvent {
    private final String title;
    private final String message;
    private final int type;

    public MessageEvent(String title, String message, int type) {
        this.title = title;
        this.message = message;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
