/*
 * Lists the message kinds, each with a fixed integer code returned by a(), from 0 for UNKNOWN to
 * 3.
 */
package messaging.events;

import s8.c_2;

/**
 * Message types.
 */
public enum MessageType implements c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    /**
     * Code values, not ordinal positions, are what a() reports.
     */
    public final int code;

    MessageType(int value) {
        this.code = value;
    }

    @Override
    public final int a() {
        return code;
    }
}
