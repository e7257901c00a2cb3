/*
 * Declares a closeable source with read(Buffer2, long), which returns a long, and a Timeout
 * accessor.
 */
package okio.shaded;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();
}
