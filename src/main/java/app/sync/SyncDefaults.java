/*
 * Holds one hour in milliseconds, 3,600,000, derived through TimeUnit.
 */
package app.sync;

import java.util.concurrent.TimeUnit;

public abstract class SyncDefaults {
    public static final long oneHourMillis = TimeUnit.HOURS.toMillis(1L);
}
