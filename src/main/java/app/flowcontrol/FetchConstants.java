package app.flowcontrol;

import B3.d1_2;

public abstract class FetchConstants {
    /**
     * A single shared d1_2 built with 50, used by every caller.
     */
    public static final d1_2 defaultLimit = new d1_2(50);
}
