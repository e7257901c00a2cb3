/*
 * Lists the platform kinds, each with a fixed integer code returned by a(), from 0 for unknown up
 * to 3.
 */
package messaging.events;

import s8.c_2;

/**
 * Platform types.
 */
public enum PlatformType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    /**
     * Each code matches the constant's position, but a() returns the stored code, not the ordinal.
     */
    public final int code;

    PlatformType(int value) {
        this.code = value;
    }

    @Override
    public final int a() {
        return code;
    }
}
