package app.flowcontrol;

public abstract class FetchConstants {
    /**
     * A single shared limit of 50, used by every caller.
     */
    public static final Integer defaultLimit = 50;
}
