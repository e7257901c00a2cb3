/*
 * Declares a closeable, flushable sink that writes byteCount bytes from a Buffer2 and exposes a
 * Timeout.
 */
package okio.shaded;

import java.io.Closeable;
import java.io.Flushable;

public interface BufferedSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer2 source, long byteCount);
}
