/*
 * Lists the message event kinds, each exposing a fixed integer code through a().
 */
package messaging.events;

import s8.c_2;

/**
 * Message event types.
 */
public enum EventType implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    /**
     * These codes identify the constants, so existing codes must stay unchanged.
     */
    public final int code;

    EventType(int value) {
        this.code = value;
    }

    @Override
    public final int a() {
        return code;
    }
}
